/*
 * Shows and edits the signed-in user's profile: nickname, sex, birthday, avatar, phone binding,
 * QQ, WeChat and Weibo account links, the password identity check, account cancellation and
 * logout. Each resume re-reads the stored profile from SharePreferences and repaints every label
 * and binding row. Edits go through popups or dialogs to UserSettingApi calls keyed by
 * AppConstant.ACCOUNT_TOKEN, and their callbacks update the labels or, on a relogin error, close
 * the screen. The avatar path chains a permission request, the camera or gallery, a square UCrop
 * crop into the cache directory, then a Base64 upload. Binding runs an authorization step, a
 * server pre-check, an optional choose-account dialog, then bindAccount.
 */
package com.calbedor.bj.zxs.activity.user;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.LoginSettings;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.api.CallBack;
import com.api.entity.BaseUserEntity;
import com.api.entity.CheckBeforeBindEntity;
import com.api.entity.LoginEntity;
import com.api.exception.ApiException;
import com.api.exception.FactoryException;
import com.api.usercenter.UserSettingApi;
import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.calbedor.bj.zxs.activity.BindPhoneActivity;
import com.calbedor.bj.zxs.activity.FindPasswordActivity;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.base.BaseActivity;
import com.calbedor.bj.zxs.glide.GlideHelper;
import com.calbedor.bj.zxs.listener.NoDoubleClickListener;
import com.calbedor.bj.zxs.utils.BitmapUtil;
import com.calbedor.bj.zxs.utils.DeviceInfoUtil;
import com.calbedor.bj.zxs.utils.NetUtil;
import com.calbedor.bj.zxs.utils.OperationUtil;
import com.calbedor.bj.zxs.utils.ScreenUtil;
import com.calbedor.bj.zxs.utils.SharePreferences;
import com.calbedor.bj.zxs.utils.StringUtil;
import com.calbedor.bj.zxs.utils.ToastUtils;
import com.calbedor.bj.zxs.utils.UserInfoUtils;
import com.calbedor.bj.zxs.utils.ViewUtils;
import com.calbedor.bj.zxs.view.ClearEditText;
import com.calbedor.bj.zxs.view.CustomDialog;
import com.calbedor.bj.zxs.view.dialog.ChooseBindAccountDialog;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

@NBSInstrumented
public class UserSettingActivity extends BaseActivity {

    /**
     * Local tags for the three third-party platforms. The click handler passes them to
     * showUnbindDialog and unbindAccount only to pick the dialog title and the row label to reset;
     * they are never sent to the server.
     */
    private static final int PLATFORM_QQ = 22;
    private static final int PLATFORM_WECHAT = 23;
    private static final int PLATFORM_SINA = 24;

    /**
     * Request codes for startActivityForResult. onActivityResult matches them, together with
     * UCrop.REQUEST_CROP, to route camera, gallery and crop results.
     */
    public static final int REQUEST_CAMERA = 1;
    public static final int REQUEST_GALLERY = 2;
    /**
     * Request codes for ActivityCompat.requestPermissions, matched in onRequestPermissionsResult
     * to resume opening the camera or gallery once permission is granted.
     */
    private static final int PERMISSION_CAMERA_REQUEST = 101;
    private static final int PERMISSION_STORAGE_REQUEST = 102;
    /**
     * Edit types for updateUserField. Each one chooses which API call is made and which view the
     * shared success callback updates.
     */
    private static final int EDIT_NICKNAME = 3;
    private static final int EDIT_SEX = 4;
    private static final int EDIT_BIRTHDAY = 5;

    public TextView nickNameText;
    private TextView sexText;
    private TextView birthdayText;
    private Button logoutButton;
    private TextView unRegisterText;
    public RelativeLayout bindPhoneLayout;
    private TextView bindPhoneText;
    private ImageView bindPhoneMoreIcon;
    private RelativeLayout passwordLayout;
    public RelativeLayout nickNameLayout;
    private RelativeLayout wechatBindLayout;
    private RelativeLayout qqBindLayout;
    private RelativeLayout sinaBindLayout;
    /**
     * nicknamePopup is rebuilt on every nickname tap. sexPopup and headPopup are built on first
     * use and reused after that.
     */
    private PopupWindow nicknamePopup;
    private PopupWindow sexPopup;
    private PopupWindow headPopup;
    /**
     * Built once by showLogoutDialog and reused; both logout callbacks dismiss it before
     * finishing.
     */
    private AlertDialog logoutDialog;
    private ImageView headImage;
    private TextView qqBindText;
    private TextView wechatBindText;
    private TextView sinaBindText;
    /**
     * Holds the latest choose-account dialog so onDestroy can close it if it is still showing.
     */
    private ChooseBindAccountDialog bindAccountDialog;

    /**
     * Snapshot of the stored profile, refreshed by refreshUserInfo on each resume. For sex, "0"
     * means female, "1" means male and any other value is shown as secret.
     */
    private String nickname;
    private String sex;
    private String birthday;
    private String headImageUrl;
    /**
     * Refreshed by refreshBindStatus. The phone row click re-reads phoneBound from storage instead
     * of trusting this field, and the password row uses its own local phoneNumber.
     */
    private String phoneNumber;
    private boolean phoneBound;

    /**
     * 裁剪后图片的路径
     **/
    private String imagePath = "";
    /**
     * Content Uri reserved in MediaStore by openCamera before the camera launches.
     * onActivityResult crops it after a successful REQUEST_CAMERA; null means no capture was
     * started, so nothing is cropped.
     */
    private Uri cameraImageUri;
    /**
     * 裁剪后图片的名称
     **/
    public String imageFileName;

    public NBSTraceUnit _nbs_trace;
    /**
     * Shared API client for every server call in this screen except onPhoneAuthResult, which
     * creates its own instance.
     */
    private UserSettingApi userSettingApi = new UserSettingApi();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Instrumentation calls bracket creation: tracing starts before super.onCreate, and
        // activityCreateEndIns runs as the last step.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);

        // The layout is attached through the base class method, so every findViewById below
        // depends on this call running first.
        addContentLayout(R.layout.activity_user_setting);
        setStatusBarStyle(1);

        // Every tappable row shares the single clickListener, which dispatches on the view id.
        // Labels and icons are kept in fields for later repaints. No data is loaded here; onResume
        // fills the views.
        logoutButton = findViewById(R.id.longinout);
        logoutButton.setOnClickListener(clickListener);
        unRegisterText = (TextView) findViewById(R.id.unRegister);
        unRegisterText.setOnClickListener(clickListener);
        bindPhoneLayout = findViewById(R.id.rl_bind_phone);
        bindPhoneLayout.setOnClickListener(clickListener);
        bindPhoneText = findViewById(R.id.tv_bind_phone);
        bindPhoneMoreIcon = findViewById(R.id.bindPhoneMoreIv);
        passwordLayout = (RelativeLayout) findViewById(R.id.tv_psw);
        passwordLayout.setOnClickListener(clickListener);
        nickNameLayout = findViewById(R.id.rl_nick_name);
        nickNameLayout.setOnClickListener(clickListener);
        nickNameText = findViewById(R.id.tv_nick_name);
        headImage = findViewById(R.id.icon_head);
        // The sex and birthday rows are locals because only their clicks matter; the values they
        // show live in sexText and birthdayText.
        RelativeLayout sexLayout = findViewById(R.id.rl_sex);
        RelativeLayout birthdayLayout = findViewById(R.id.rl_birthday);
        sexText = findViewById(R.id.tv_sex_more);
        birthdayText = findViewById(R.id.tv_birthday_more);
        sexLayout.setOnClickListener(clickListener);
        birthdayLayout.setOnClickListener(clickListener);
        qqBindText = findViewById(R.id.tv_bind_QQ_more);
        wechatBindText = findViewById(R.id.tv_bind_wechat_more);
        sinaBindText = findViewById(R.id.tv_bind_sina_more);
        qqBindLayout = findViewById(R.id.rl_bind_QQ);
        wechatBindLayout = findViewById(R.id.rl_bind_wechat);
        sinaBindLayout = findViewById(R.id.rl_bind_sina);
        qqBindLayout.setOnClickListener(clickListener);
        wechatBindLayout.setOnClickListener(clickListener);
        sinaBindLayout.setOnClickListener(clickListener);
        // googleplay 渠道不显示QQ绑定
        if ("googleplay".equals(DeviceInfoUtil.getChannel(activity))) {
            qqBindLayout.setVisibility(View.GONE);
        }

        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * 刷新绑定状态
     */
    private void refreshBindStatus() {
        // Each platform row shows the stored platform nickname in the muted color when bound, or
        // the bind-now prompt in the tag color when not. Missing preferences default to false and
        // "".
        boolean isBindQQAccount = (Boolean) SharePreferences.getBindQq(activity, false);
        boolean isBindWechatAccount = (Boolean) SharePreferences.getBindWechat(activity, false);
        boolean isBindSinaAccount = (Boolean) SharePreferences.getBindSina(activity, false);
        // qq绑定状态
        if (isBindQQAccount) {
            // 已绑定
            qqBindText.setText((String) SharePreferences.getQqNickname(activity, ""));
            qqBindText.setTextColor(getResources().getColor(R.color.color_878787));
        } else {
            // 未绑定
            qqBindText.setText(getResources().getString(R.string.user_bind_right_now));
            qqBindText.setTextColor(getResources().getColor(R.color.detail_tag));
        }
        // 微信绑定状态
        if (isBindWechatAccount) {
            wechatBindText.setText((String) SharePreferences.getWechatNickname(activity, ""));
            wechatBindText.setTextColor(getResources().getColor(R.color.color_878787));
        } else {
            wechatBindText.setText(getResources().getString(R.string.user_bind_right_now));
            wechatBindText.setTextColor(getResources().getColor(R.color.detail_tag));
        }
        // 微博绑定状态
        if (isBindSinaAccount) {
            sinaBindText.setText((String) SharePreferences.getSinaNickname(activity, ""));
            sinaBindText.setTextColor(getResources().getColor(R.color.color_878787));
        } else {
            sinaBindText.setText(getResources().getString(R.string.user_bind_right_now));
            sinaBindText.setTextColor(getResources().getColor(R.color.detail_tag));
        }
        // 手机绑定状态
        phoneNumber = (String) SharePreferences.getUserBindPhone(this, "");
        phoneBound = (Boolean) SharePreferences.getBindPhone(this, false);
        // Phone row. A bound phone is shown masked with the arrow hidden; an unbound phone shows
        // the bind prompt with the arrow visible.
        if (phoneBound) {
            // The stored bind phone is expected in the form prefix-number. If it is empty or has
            // no "-", the bound branch leaves the row as it already was.
            if (!StringUtil.isEmpty(phoneNumber) && phoneNumber.split("-").length > 1) {
                String[] bindPhone = phoneNumber.split("-");
                // Masks the part after the first "-". An 11-character number keeps its first 3 and
                // last 4 characters, so "86-12345678901" becomes "123****8901". A number longer
                // than 4 keeps its first len-4 characters, so "12345678" becomes "1234****". A
                // number of 4 or fewer becomes "****". StringBuilder.replace clamps an end index
                // past the length, so len + 1 is accepted.
                StringBuilder bindPhoneRaw = new StringBuilder(bindPhone[1]);
                StringBuilder newStr;
                int len = bindPhoneRaw.length();
                if (len == 11) {
                    newStr = bindPhoneRaw.replace(3, 7, "****");
                } else {
                    if (len > 4) {
                        newStr = bindPhoneRaw.replace(len - 4, len + 1, "****");
                    } else {
                        newStr = bindPhoneRaw.replace(0, len + 1, "****");
                    }
                }
                bindPhoneText.setText(newStr);
                bindPhoneText.setTextColor(getResources().getColor(R.color.color_878787));
                // The arrow is hidden because tapping a bound phone row does nothing; the click
                // handler acts only when the phone is unbound.
                bindPhoneMoreIcon.setVisibility(View.GONE);
            }
        } else {
            // 未绑定
            bindPhoneText.setText(getResources().getString(R.string.user_bind_right_now));
            bindPhoneText.setTextColor(getResources().getColor(R.color.detail_tag));
            bindPhoneMoreIcon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        // The profile is reloaded on every resume, so values stored while another screen was in
        // front show up when the user returns.
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        refreshUserInfo();
        NBSAppInstrumentation.activityResumeEndIns();

    }

    private void refreshUserInfo() {
        // Defaults when nothing is stored: nickname "新朋友", sex "2" (shown as secret) and an empty
        // birthday.
        nickname = (String) SharePreferences.getNickName(this, "新朋友");
        sex = (String) SharePreferences.getSex(this, "2");
        birthday = (String) SharePreferences.getBirthday(this, "");

        // A null, empty or literal "null" nickname all show the default name.
        if (nickname == null || "".equals(nickname) || "null".equals(nickname)) {
            nickNameText.setText("新朋友");
        } else {
            nickNameText.setText(nickname);
        }

        if ("0".equals(sex)) {
            sexText.setText(getResources().getString(R.string.user_sex_female));
        } else if ("1".equals(sex)) {
            sexText.setText(getResources().getString(R.string.user_sex_male));
        } else {
            sexText.setText(getResources().getString(R.string.user_sex_secret));
        }

        // The birthday is shown exactly as stored. The birthday picker writes it as year-month-day
        // without zero padding.
        birthdayText.setText(birthday);

        // The avatar loads only when a URL is stored; otherwise the ImageView keeps its current
        // drawable.
        headImageUrl = (String) SharePreferences.getHeadImg(this, "");
        if (!TextUtils.isEmpty(headImageUrl)) {
            GlideHelper.loadImageWithPlaceholder(this, headImageUrl, R.drawable.minehead, headImage);
        }

        // 刷新绑定状态
        refreshBindStatus();
    }

    /**
     * 身份验证提示弹窗
     *
     * @param isBindPhoneTips 是否是去绑定手机号弹窗
     * @param phoneNumber     用户手机号
     */
    public void showIdentifyDialog(boolean isBindPhoneTips, String phoneNumber) {
        // One layout serves two modes. With isBindPhoneTips, the title is hidden and the body asks
        // the user to bind a phone. Otherwise the body asks for identity confirmation and shows a
        // masked phone. In both modes, the btn_cancel button carries the action and btn_update
        // only dismisses.
        CustomDialog dialog = new CustomDialog(activity, R.style.custom_dialog_style);
        @SuppressLint("InflateParams")
        View content = LayoutInflater.from(activity).inflate(R.layout.dialog_style_common, null);
        // The title id comes from the com.lihang library's R class; the other ids come from the
        // app's R.
        TextView mTitle = content.findViewById(com.lihang.R.id.title);
        TextView desc = content.findViewById(R.id.subTitle);
        Button confirm = content
                .findViewById(R.id.btn_update);
        Button cancel = content
                .findViewById(R.id.btn_cancel);

        if (isBindPhoneTips) {
            mTitle.setVisibility(View.GONE);
            desc.setText(activity.getResources().getString(R.string.pls_bind_phone));
            cancel.setText(activity.getResources().getString(R.string.to_bind));
        } else {
            mTitle.setVisibility(View.VISIBLE);
            mTitle.setText(activity.getResources().getString(R.string.user_need_identify));
            cancel.setText(activity.getResources().getString(R.string.ok));

            // If the phone is empty or shorter than 4 characters, the subtitle keeps its layout
            // text. An 11-character "12345678901" is shown as "123****8901". Any other length of 4
            // or more shows the last four characters followed by "****", so "12345678" gives
            // "5678****".
            if (!StringUtil.isEmpty(phoneNumber) && phoneNumber.length() >= 4) {
                int len = phoneNumber.length();
                if (len == 11) {
                    String string = phoneNumber.substring(phoneNumber.length() - 11, phoneNumber.length() - 8) +
                            "****" +
                            phoneNumber.substring(phoneNumber.length() - 4);
                    desc.setText(String.format(activity.getResources().getString(R.string.cancellation_confirm_subtitle), string));
                } else {
                    String string =
                            phoneNumber.substring(len - 4, len) +
                                    "****";
                    desc.setText(String.format(activity.getResources().getString(R.string.cancellation_confirm_subtitle), string));
                }
            }
        }
        cancel.setOnClickListener(view -> onIdentifyDialogClick(dialog, isBindPhoneTips, view));
        confirm.setOnClickListener(view -> dismissDialog(dialog, view));
        // The dialog width is two thirds of the screen by integer math; for example, 1080 px gives
        // 720.
        dialog.addContentView(content, new ViewGroup.LayoutParams(ScreenUtil.getScreenWidth() * 2 / 3, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Dismisses first. Then it either starts phone binding or opens UserIdentificationActivity
     * with the nextType extra set to FindPasswordActivity.NEXT_TYPE.
     */
    private void onIdentifyDialogClick(CustomDialog dialog, boolean isBindPhoneTips, View view) {
        dialog.dismiss();
        if (isBindPhoneTips) {
            startPhoneBind();
        } else {
            Intent intent = new Intent(activity, UserIdentificationActivity.class);
            intent.putExtra("nextType", FindPasswordActivity.NEXT_TYPE);
            startActivity(intent);
        }
    }

    /**
     * Only closes the dialog; the non-action button uses it.
     */
    private static void dismissDialog(CustomDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * 开启极光的手机号绑定
     */
    private void startPhoneBind() {
        // One-tap verification is used only when JVerificationInterface reports that it is
        // initialized and verification is available; otherwise the manual BindPhoneActivity opens.
        if (JVerificationInterface.isInitSuccess() && JVerificationInterface.checkVerifyEnable(activity)) {
            // A one-element array works as a mutable flag shared by the listener and the result
            // lambda, because captured locals must be effectively final. It records whether the
            // last page event was cmd 2 (page gone) rather than cmd 1 (page shown).
            final boolean[] loginMsgFinish = {false};
            LoginSettings loginSettings = new LoginSettings();
            loginSettings.setAutoFinish(true);//设置登录完成后是否自动关闭授权页
            // 15 * 1000 ms gives a 15-second timeout.
            loginSettings.setTimeout(15 * 1000);//设置超时时间，单位毫秒

            loginSettings.setAuthPageEventListener(new AuthPageEventListener() {
                @Override
                public void onEvent(int cmd, String msg) {
                    if (cmd == 2) {//授权页消失时触发
                        loginMsgFinish[0] = true;
                    } else if (cmd == 1) {//授权页拉起时触发
                        loginMsgFinish[0] = false;
                    }
                }
            });
            // The auth page UI is configured before loginAuth so the page opens with this look.
            // The result and the shared flag are handed to onPhoneAuthResult.
            JVerificationInterface.setCustomUIWithConfig(ViewUtils.buildAuthUIConfigForMode(activity, false).build());
            JVerificationInterface.loginAuth(activity, loginSettings, (code, content, operator) -> onPhoneAuthResult(loginMsgFinish, code, content, operator));
        } else {
            startActivity(new Intent(activity, BindPhoneActivity.class));
        }
    }

    /**
     * Code 6000 sends the returned token string s to checkJpushBinding, and 6002 does nothing. Any
     * other code shows the bind failure if the last page event was a close. If the page was never
     * reported as closed, the manual BindPhoneActivity opens instead.
     */
    private void onPhoneAuthResult(boolean[] loginMsgFinish, int code, String s, String operator) {
        if (code == 6000) {
            // 授权登录成功
            UserSettingApi userSettingApi = new UserSettingApi();
            // A pre-check code of "1" binds the returned account directly as type "phone", with an
            // empty token and backup false. A code of "0" first asks the user in
            // ChooseBindAccountDialog and passes the chosen isCover as backup. Any other code does
            // nothing.
            userSettingApi.checkJpushBinding(activity, AppConstant.ACCOUNT_TOKEN, s, new CallBack<CheckBeforeBindEntity>() {
                @Override
                public void onSuccess(CheckBeforeBindEntity checkBeforeBindEntity) {
                    String checkBeforeBindEntityCode = checkBeforeBindEntity.getCode();
                    if ("1".equals(checkBeforeBindEntityCode)) {
                        // 不需要弹窗提示
                        bindAccount(checkBeforeBindEntity.getData().getUserSearch().getAccount(), "phone", "", false);
                    } else if ("0".equals(checkBeforeBindEntityCode)) {
                        // 需要弹窗提示
                        bindAccountDialog = new ChooseBindAccountDialog(activity, isCover -> {
                            // 进行绑定操作
                            bindAccount(checkBeforeBindEntity.getData().getUserSearch().getAccount(), "phone", "", isCover);
                        });
                        bindAccountDialog.setBindData(checkBeforeBindEntity.getData());
                        bindAccountDialog.show();
                    }
                }

                // Pre-check errors only toast the server message. Unlike checkAndBindAccount, a
                // relogin error does not close the screen here.
                @Override
                public void onError(ApiException e) {
                    Toast.makeText(activity, e.getDisplayMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        } else if (code == 6002) {
            // 点击取消
        } else {
            if (loginMsgFinish[0]) {
                Toast.makeText(activity, activity.getString(R.string.user_bind_fail), Toast.LENGTH_SHORT).show();
            } else {
                // 拉起授权页失败，跳转绑定手机页
                startActivity(new Intent(activity, BindPhoneActivity.class));
            }
        }
    }

    /**
     * Builds the sex chooser once; the click handler shows it. The secret, male and female buttons
     * send "2", "1" and "0" through updateUserField, which dismisses the popup only when the
     * server accepts the change. Cancel just dismisses.
     */
    private void showSexPopup(int width) {
        View view = getLayoutInflater().inflate(R.layout.select_sex_dialog, null);
        sexPopup = new PopupWindow(view, width, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView btnSecret = (TextView) view.findViewById(R.id.btn_sex_secret);
        TextView btnMale = (TextView) view.findViewById(R.id.btn_sex_male);
        TextView btnFemale = (TextView) view.findViewById(R.id.btn_sex_female);
        TextView btnCancel = (TextView) view.findViewById(R.id.btn_cancel);
        btnSecret.setOnClickListener(view1 -> onPointTipClose(view1));
        btnMale.setOnClickListener(view1 -> onPointContainerClick(view1));
        btnFemale.setOnClickListener(view1 -> onPushDialogConfirm(view1));
        btnCancel.setOnClickListener(view1 -> onPushDialogCancel(view1));
        //设置PopupWindow可以获取焦点
        sexPopup.setFocusable(true);
        sexPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        sexPopup.setOutsideTouchable(true);
        sexPopup.setBackgroundDrawable(new BitmapDrawable(getResources()));
        // Restores full window opacity, undoing the 0.7 dim the click handler applies before each
        // show.
        sexPopup.setOnDismissListener(() -> onSexPopupDismiss());
    }


    /**
     * The label changes at once, before the server answers. The next refreshUserInfo repaints it
     * from the stored value.
     */
    private void onPointTipClose(View v) {
        sexText.setText(getResources().getString(R.string.user_sex_secret));
        updateUserField("2", EDIT_SEX);
    }

    private void onPointContainerClick(View v) {
        sexText.setText(getResources().getString(R.string.user_sex_male));
        updateUserField("1", EDIT_SEX);
    }

    private void onSexPopupDismiss() {//退出时恢复窗口透明度
        setWindowAlpha(1.0f);
    }

    private void onPushDialogConfirm(View v) {
        sexText.setText(getResources().getString(R.string.user_sex_female));
        updateUserField("0", EDIT_SEX);
    }

    private void onPushDialogCancel(View v) {
        sexPopup.dismiss();
    }

    private void authorizeThirdParty(String platform) {
        // 第三方授权
        Platform shareSDKPlatform = ShareSDK.getPlatform(platform);
        // Dropping any cached authorization forces a fresh sign-in, so the user id and name below
        // come from the account just chosen.
        if (shareSDKPlatform.isAuthValid()) {
            //如果授权就删除授权资料
            shareSDKPlatform.removeAccount(true);
        }
        shareSDKPlatform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform authPlatform, int action, HashMap<String, Object> userInfo) {
                // Maps platform names to the type strings the bind API takes: qq, wechat and
                // weibo; any other name is sent unchanged. The platform user id becomes the
                // openId, and the platform user name fills the accessToken argument of
                // checkAndBindAccount.
                if (authPlatform != null && userInfo != null) {
                    String platformName = authPlatform.getName();
                    if (authPlatform.getName().equals(QQ.NAME)) {
                        platformName = "qq";
                    } else if (authPlatform.getName().equals(Wechat.NAME)) {
                        platformName = "wechat";
                    } else if (authPlatform.getName().equals(SinaWeibo.NAME)) {
                        platformName = "weibo";
                    }
                    // 检查后调用绑定接口
                    checkAndBindAccount(authPlatform.getDb().getUserId(), platformName, authPlatform.getDb().getUserName());
                } else {
                    ToastUtils.showMessage("用户授权失败");
                }
            }

            // Only an error from the platform named "QQ" shows a message; errors from the other
            // platforms are silent.
            @Override
            public void onError(Platform authPlatform, int action, Throwable throwable) {
                // 未安装客户端提示
                if ("QQ".equals(authPlatform.getName())) {
                    ToastUtils.showMessage("您未安装QQ应用或者您的QQ版本过低，请安装最新正式版QQ");
                }
            }

            @Override
            public void onCancel(Platform authPlatform, int action) {
                ToastUtils.showMessage("授权取消");
            }
        });

        // Starts authorization and the user-info fetch; the outcome arrives in the listener set
        // above.
        shareSDKPlatform.showUser(null);
    }

    /**
     * 显示解绑提示框
     */
    public void showUnbindDialog(int platform, String openId, String accessToken) {
        // Fills the title template with the platform name chosen from the local tag; an unknown
        // tag leaves the title at its layout text. Confirm calls unbindAccount and then closes the
        // dialog; cancel only closes it.
        CustomDialog dialog = new CustomDialog(activity, R.style.custom_dialog_style);
        @SuppressLint("InflateParams")
        View content = LayoutInflater.from(activity).inflate(R.layout.dialog_zhandian_delete_new, null);
        TextView mTitle = content.findViewById(com.lihang.R.id.title);
        TextView desc = content.findViewById(R.id.version_shuoming);
        Button confirm = content
                .findViewById(R.id.btn_update);
        Button cancel = content
                .findViewById(R.id.btn_cancel);

        String title = activity.getResources().getString(R.string.user_unbind_dialog_title);
        if (platform == PLATFORM_QQ) {
            mTitle.setText(String.format(title, activity.getResources().getString(R.string.QQ)));
        } else if (platform == PLATFORM_WECHAT) {
            mTitle.setText(String.format(title, activity.getResources().getString(R.string.wechat)));
        } else if (platform == PLATFORM_SINA) {
            mTitle.setText(String.format(title, activity.getResources().getString(R.string.sina)));
        }
        desc.setText(activity.getResources().getString(R.string.user_unbind_dialog_summary));
        confirm.setText(activity.getResources().getString(R.string.user_unbind_right_now));
        cancel.setText(activity.getResources().getString(R.string.update_dialog_cancel_btn));

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 进行解绑操作
                unbindAccount(platform, openId, accessToken);
                dialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.addContentView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * 解绑第三方账号
     */
    public void unbindAccount(int platform, String openId, String accessToken) {
        // On success, only the matching row's label and color revert to the bind-now prompt; the
        // stored bind flags are not written here, so the next resume repaints from whatever they
        // hold. A RELOGIN error shows the server message and closes the screen; other errors show
        // the generic unbind failure.
        userSettingApi.unbindThirdAccount(this, AppConstant.ACCOUNT_TOKEN, openId, accessToken, new CallBack<String>() {
            @Override
            public void onSuccess(String response) {
                ToastUtils.showSubscribeStateToast(activity, 5, getResources().getString(R.string.user_unbind_success));
                switch (platform) {
                    case PLATFORM_QQ:
                        qqBindText.setText(getResources().getString(R.string.user_bind_right_now));
                        qqBindText.setTextColor(getResources().getColor(R.color.detail_tag));
                        break;
                    case PLATFORM_WECHAT:
                        wechatBindText.setText(getResources().getString(R.string.user_bind_right_now));
                        wechatBindText.setTextColor(getResources().getColor(R.color.detail_tag));
                        break;
                    case PLATFORM_SINA:
                        sinaBindText.setText(getResources().getString(R.string.user_bind_right_now));
                        sinaBindText.setTextColor(getResources().getColor(R.color.detail_tag));
                        break;
                }
            }

            @Override
            public void onError(ApiException e) {
                if (e.getCode() == FactoryException.RELOGIN) {
                    // 提示错误信息并关闭页面
                    ToastUtils.showSubscribeStateToast(activity, 6, e.getDisplayMessage());
                    finish();
                } else {
                    ToastUtils.showSubscribeStateToast(activity, 6, getResources().getString(R.string.user_unbind_fail));
                }
            }
        });
    }

    /**
     * 绑定第三方账号
     *
     * @param openId  第三方账号ID
     * @param type    绑定类型：qq,wechat,weibo,phone
     * @param backup  绑定账号弹窗中的选择结果
     */
    public void bindAccount(String openId, String type, String accessToken, boolean backup) {
        // backup carries the isCover choice from the choose-account dialog, or false when no
        // choice was needed. Success re-reads the stored profile to repaint every row and then
        // toasts. A RELOGIN error closes the screen.
        userSettingApi.bindAccount(this, AppConstant.ACCOUNT_TOKEN, openId, type, accessToken, backup, new CallBack<LoginEntity.DataBean>() {
            @Override
            public void onSuccess(LoginEntity.DataBean dataBean) {
                refreshUserInfo();
                ToastUtils.showSubscribeStateToast(activity, 5, getResources().getString(R.string.user_bind_success));
            }

            @Override
            public void onError(ApiException e) {
                if (e.getCode() == FactoryException.RELOGIN) {
                    // 提示错误信息并关闭页面
                    ToastUtils.showSubscribeStateToast(activity, 6, e.getDisplayMessage());
                    finish();
                } else {
                    ToastUtils.showSubscribeStateToast(activity, 6, getResources().getString(R.string.user_bind_fail));
                }
            }
        });
    }

    /**
     * 绑定前检查账号，需要时弹窗选择后再绑定
     *
     * @param openId  第三方账号ID
     * @param type    绑定类型：qq,wechat,weibo,phone
     */
    private void checkAndBindAccount(String openId, String type, String accessToken) {
        // Same decision as the phone flow: "1" binds at once, and "0" asks through
        // ChooseBindAccountDialog first. Every error toasts the server message, and only RELOGIN
        // also closes the screen.
        userSettingApi.checkBeforeBind(this, AppConstant.ACCOUNT_TOKEN, openId, type, new CallBack<CheckBeforeBindEntity>() {
            @Override
            public void onSuccess(CheckBeforeBindEntity checkBeforeBindEntity) {
                String checkBeforeBindEntityCode = checkBeforeBindEntity.getCode();
                if ("1".equals(checkBeforeBindEntityCode)) {
                    // 不需要弹窗提示
                    bindAccount(openId, type, accessToken, false);
                } else if ("0".equals(checkBeforeBindEntityCode)) {
                    // 需要弹窗提示
                    bindAccountDialog = new ChooseBindAccountDialog(activity, new ChooseBindAccountDialog.OnSubmitListener() {
                        @Override
                        public void onSubmitClick(boolean isCover) {
                            // 进行绑定操作
                            bindAccount(openId, type, accessToken, isCover);
                        }
                    });
                    bindAccountDialog.setBindData(checkBeforeBindEntity.getData());
                    bindAccountDialog.show();
                }
            }

            @Override
            public void onError(ApiException e) {
                Toast.makeText(activity, e.getDisplayMessage(), Toast.LENGTH_SHORT).show();
                if (e.getCode() == FactoryException.RELOGIN) {
                    // 关闭页面
                    finish();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes a choose-account dialog that is still showing, so its window does not outlive the
        // activity.
        if (bindAccountDialog != null && bindAccountDialog.isShowing()) {
            bindAccountDialog.dismiss();
        }
    }

    /**
     * 修改生日
     */
    public void initScreenshotViews() {
        // Edits the birthday. The picker opens on today's date unless the stored birthday splits
        // into at least three "-" parts. For example, "1990-5-7" opens at year 1990, month index 4
        // and day 7, because Calendar months count from 0. The parts must be numeric, or
        // Integer.valueOf throws NumberFormatException.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);//获取年月日
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        String currentBirthday = (String) SharePreferences.getBirthday(activity, "");
        if (!StringUtil.isEmpty(currentBirthday)) {
            String[] birthday = currentBirthday.split("-");
            if (birthday.length > 2) {
                year = Integer.valueOf(birthday[0]);
                month = Integer.valueOf(birthday[1]) - 1;
                day = Integer.valueOf(birthday[2]);
            }
        }
        // No date-set listener is given; the positive button reads the DatePicker directly.
        @SuppressLint("NewApi") DatePickerDialog picker = new DatePickerDialog(this, null, year, month, day);
        picker.setButton(DialogInterface.BUTTON_POSITIVE, "完成", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                DatePicker picker1 = picker.getDatePicker();
                // The month is shifted back to 1-based and nothing is zero-padded, so picking the
                // third of June 2001 gives "2001-6-3". The label is set at once here and again by
                // updateUserField on success.
                String date = picker1.getYear() + "-" + (picker1.getMonth() + 1) + "-" + picker1.getDayOfMonth();
                updateUserField(date, EDIT_BIRTHDAY);
                birthdayText.setText(date);
            }
        });

        // The negative button has an empty body, so the dialog just closes without saving.
        picker.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });
        picker.show();
    }

    /**
     * 修改昵称
     */
    public void showNicknameDialog() {
        // Builds a new popup on every call, replacing the nicknamePopup that updateUserField
        // dismisses on success. The width is three quarters of the screen, computed as width / 4 *
        // 3, so 1080 px gives 810. The popup is shown 400 px below the top and centered
        // horizontally, with the window dimmed to 0.7 until it is dismissed.
        View view = LayoutInflater.from(this).inflate(R.layout.pop_change, null);
        int width = ScreenUtil.getScreenWidth() / 4 * 3;
        nicknamePopup = new PopupWindow(view, width, ViewGroup.LayoutParams.WRAP_CONTENT);
        final ClearEditText clearEditText = view.findViewById(R.id.cet_nick_name);
        TextView noButton = view.findViewById(R.id.tv_no_button);
        TextView title = view.findViewById(R.id.change_nickname_tv);
        TextView yesButton = view.findViewById(R.id.tv_yes_button);
        title.setText(getResources().getString(R.string.change_nickname));
        clearEditText.setHint(getResources().getString(R.string.enter_your_nickname));
        yesButton.setText(getResources().getString(R.string.ok));
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nicknamePopup.dismiss();
            }
        });

        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is sent exactly as typed, with no emptiness check. The popup stays open
                // until the server accepts the change; then the label shows the new value.
                String newNickname = clearEditText.getText().toString();
                updateUserField(newNickname, EDIT_NICKNAME);
            }
        });

        // 背景变暗
        setWindowAlpha(0.7f);
        //设置PopupWindow可以获取焦点
        nicknamePopup.setFocusable(true);
        nicknamePopup.setOutsideTouchable(true);
        nicknamePopup.setBackgroundDrawable(new BitmapDrawable(getResources()));
        nicknamePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {//退出时恢复窗口透明度
                setWindowAlpha(1.0f);
            }
        });
        //设置PopupWindow弹出窗体的位置
        nicknamePopup.showAtLocation(getWindow().getDecorView(), Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 400);
    }

    /**
     * 更新用户资料
     *
     * @param field 更新字段
     * @param type  更新类型：3-更新昵称 4-更新性别 5-更新生日
     */
    public void updateUserField(String field, int type) {
        // One callback serves all three edit types. Its success branch picks the view to update by
        // type, and the switch below picks the API call; an unknown type sends nothing. On
        // RELOGIN, local user data is cleared and the screen closes. Any other error shows the
        // change_nickname_fail string.
        CallBack callBack = new CallBack<LoginEntity>() {
            @Override
            public void onSuccess(LoginEntity loginEntity) {
                switch (type) {
                    case EDIT_NICKNAME:
                        nickNameText.setText(field);
                        // nicknamePopup is never null here, because only its yes button sends
                        // EDIT_NICKNAME.
                        nicknamePopup.dismiss();
                        break;
                    case EDIT_SEX:
                        // sexPopup is never null here, because only its buttons send EDIT_SEX.
                        sexPopup.dismiss();
                        break;
                    case EDIT_BIRTHDAY:
                        birthdayText.setText(field);
                        break;
                }
            }

            @Override
            public void onError(ApiException e) {
                if (e.getCode() == FactoryException.RELOGIN) {
                    // token失效清除本地数据
                    UserInfoUtils.clearUserData();
                    ToastUtils.showMessage(e.getDisplayMessage());
                    finish();
                } else {
                    ToastUtils.showMessageRes(R.string.change_nickname_fail);
                }
            }
        };
        switch (type) {
            case EDIT_NICKNAME:
                // 调用修改昵称API
                userSettingApi.changeNickname(this, AppConstant.ACCOUNT_TOKEN, field, callBack);
                break;
            case EDIT_SEX:
                // 调用修改性别API
                userSettingApi.changeGender(this, AppConstant.ACCOUNT_TOKEN, field, callBack);
                break;
            case EDIT_BIRTHDAY:
                // 调用修改生日API
                userSettingApi.changeBirthday(this, AppConstant.ACCOUNT_TOKEN, field, callBack);
                break;
        }
    }

    /**
     * 退出登录
     */
    public void logout() {
        // With an empty token, nothing happens and the dialog stays open. Either server outcome
        // dismisses the dialog and closes the screen; only success shows the logout message.
        if ("".equals(AppConstant.ACCOUNT_TOKEN)) {
            return;
        }
        userSettingApi.logout(this, AppConstant.ACCOUNT_TOKEN, new CallBack<BaseUserEntity>() {
            @Override
            public void onSuccess(BaseUserEntity baseUserEntity) {
                if (logoutDialog != null) {
                    logoutDialog.dismiss();
                }
                ToastUtils.showMessageRes(R.string.loginout_success);
                finish();
            }

            @Override
            public void onError(ApiException e) {
                if (logoutDialog != null) {
                    logoutDialog.dismiss();
                }
                finish();
            }
        });
    }

    /**
     * 显示退出登录弹窗
     */
    public void showLogoutDialog() {
        // The dialog is built on the first call only. show() runs before window.setContentView
        // because an AlertDialog installs its own content when first shown, and the custom layout
        // must replace it afterwards. The body and confirm labels follow AppApplication.textFont,
        // and the layout text stays when it matches neither theme value. Later calls only show the
        // dialog again.
        if (logoutDialog == null) {
            logoutDialog = new AlertDialog.Builder(this).create();
            logoutDialog.show();
            Window window = logoutDialog.getWindow();
            window.setContentView(R.layout.dialog_login_out);

            TextView tipsTv = window.findViewById(com.lihang.R.id.title);
            tipsTv.setText(getResources().getString(R.string.tips));
            if (AppConstant.THEME_JIAN.equals(AppApplication.textFont)) {
                TextView tipsContentTv = window.findViewById(R.id.version_shuoming);
                tipsContentTv.setText(getResources().getString(R.string.j_if_loginout));
                ((Button) window.findViewById(R.id.btn_cancel)).setText(getResources().getString(R.string.j_ok));
            } else if (AppConstant.THEME_FAN.equals(AppApplication.textFont)) {
                TextView tipsContentTv = window.findViewById(R.id.version_shuoming);
                tipsContentTv.setText(getResources().getString(R.string.f_if_loginout));
                ((Button) window.findViewById(R.id.btn_cancel)).setText(getResources().getString(R.string.f_ok));
            }
            ((TextView) window.findViewById(R.id.tv_groupname)).setVisibility(View.GONE);
            ((Button) window.findViewById(R.id.btn_update)).setText("取消");

            // The btn_update button is relabelled "取消" and only closes the dialog; btn_cancel
            // carries the confirm label and starts logout.
            window.findViewById(R.id.btn_update).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (logoutDialog != null) {
                        logoutDialog.dismiss();
                    }
                }
            });

            window.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // When NetUtil.getNetworkType returns NETWORK_NONE, no logout is attempted; the dialog closes and the
                    // failure message is shown.
                    if (!(NetUtil.getNetworkType(activity) != NetUtil.NETWORK_NONE)) {
                        if (logoutDialog != null) {
                            logoutDialog.dismiss();
                        }
                        ToastUtils.showMessageRes(R.string.login_out_fail);
                    } else {
                        logout();
                    }
                }
            });
        }
        logoutDialog.show();
    }

    /**
     * Initialized as a field, so it already exists when onCreate hands it to the rows.
     */
    private NoDoubleClickListener clickListener = new NoDoubleClickListener() {


        @Override
        protected void onSingleClick(View v) {
            switch (v.getId()) {
                // Records the operation before opening the cancellation tips screen.
                case R.id.unRegister:
                    OperationUtil.recordType13();
                    startActivity(new Intent(activity, UserCancellationTipsActivity.class));
                    break;
                case R.id.rl_nick_name:
                    // 显示昵称修改弹出框
                    showNicknameDialog();
                    break;
                case R.id.rl_sex:
                    // 显示性别修改弹出框
                    if (sexPopup == null) {
                        // The popup width is 19/20 of the tapped row by integer math: a 1080 px
                        // row gives 1080 / 20 * 19 = 1026. The width is fixed at the first tap,
                        // and the popup is shown 50 px above the bottom.
                        showSexPopup(v.getWidth() / 20 * 19);
                    }
                    setWindowAlpha(0.7f);
                    sexPopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 50);
                    break;
                case R.id.rl_birthday:
                    initScreenshotViews();
                    break;
                case R.id.rl_bind_phone:
                    // 手机是否已经绑定
                    phoneBound = (Boolean) SharePreferences.getBindPhone(activity, false);
                    // The flag is read from storage at tap time. When the phone is already bound,
                    // the tap does nothing.
                    if (!phoneBound) {
                        // 未绑定，调用绑定逻辑
                        startPhoneBind();
                    }
                    break;
                case R.id.rl_bind_QQ:
                    // QQ是否已经绑定
                    boolean isBindQQ = (Boolean) SharePreferences.getBindQq(activity, false);
                    // A bound row offers to unbind, using the stored account id as openId and the
                    // platform type string as the third argument. An unbound row starts
                    // authorization. The WeChat and Weibo cases below follow the same pattern.
                    if (isBindQQ) {
                        // 已绑定，显示是否解绑弹窗
                        String openId = (String) SharePreferences.getQqAccount(activity, "");
                        showUnbindDialog(PLATFORM_QQ, openId, "qq");
                    } else {
                        // 未绑定，调用第三方授权
                        authorizeThirdParty(QQ.NAME);
                    }
                    break;
                case R.id.rl_bind_wechat:
                    // 微信是否已经绑定
                    boolean isBindWechat = (Boolean) SharePreferences.getBindWechat(activity, false);
                    if (isBindWechat) {
                        // 已绑定，显示是否解绑弹窗
                        String openId = (String) SharePreferences.getWechatAccount(activity, "");
                        showUnbindDialog(PLATFORM_WECHAT, openId, "wechat");
                    } else {
                        // 未绑定，调用第三方授权
                        authorizeThirdParty(Wechat.NAME);
                    }
                    break;
                case R.id.rl_bind_sina:
                    // 微博是否已经绑定
                    boolean isBindSina = (Boolean) SharePreferences.getBindSina(activity, false);
                    if (isBindSina) {
                        // 已绑定，显示是否解绑弹窗
                        String openId = (String) SharePreferences.getSinaAccount(activity, "");
                        showUnbindDialog(PLATFORM_SINA, openId, "weibo");
                    } else {
                        // 未绑定，调用第三方授权
                        authorizeThirdParty(SinaWeibo.NAME);
                    }
                    break;
                case R.id.longinout:
                    // 退出登录
                    showLogoutDialog();
                    break;
                case R.id.tv_psw:
                    // The password row counts as unbound only when both the user phone and the
                    // bind phone are empty. Otherwise the user phone is preferred and cut to the
                    // part after its first "-" if it has one; the bind phone, kept as stored, is
                    // the fallback.
                    boolean notBind = TextUtils.isEmpty(SharePreferences.getUserPhone(activity, ""))
                            && TextUtils.isEmpty((String) SharePreferences.getUserBindPhone(activity, ""));
                    String phoneNumber = "";
                    if (!notBind) {
                        phoneNumber = SharePreferences.getUserPhone(activity, "");
                        if (StringUtil.isEmpty(phoneNumber)) {
                            phoneNumber = (String) SharePreferences.getUserBindPhone(activity, "");
                        } else if (phoneNumber.contains("-")) {
                            phoneNumber = phoneNumber.split("-")[1];
                        }
                    }
                    showIdentifyDialog(notBind, phoneNumber);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Dims the whole activity window: 0.7 while a chooser shows, 0.0 behind the full-screen
     * avatar, and 1.0 restored by each dismiss listener.
     */
    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = alpha;
        getWindow().setAttributes(params);
    }

    /**
     * 点击上传头像
     */
    public void onChangeHead(View view) {
        // Builds the avatar chooser on first use, with a width of 19/20 of the tapped view by
        // integer math. It then dims the window and shows the chooser 50 px above the bottom.
        if (headPopup == null) {
            // 创建弹窗
            showHeadPopup(view.getWidth() / 20 * 19);
        }
        setWindowAlpha(0.7f);
        headPopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 50);
    }

    /**
     * Each of the four actions dismisses the popup first: view the large avatar, take a photo
     * after a permission check, pick from the gallery after a permission check, or cancel. The
     * gallery and camera labels follow AppApplication.textFont.
     */
    private void showHeadPopup(int width) {
        View view = getLayoutInflater().inflate(R.layout.select_pic_dialog, null);
        headPopup = new PopupWindow(view, width, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView showBigPicBtn = view.findViewById(R.id.btn_show_big_pic);
        TextView cameraBtn = view.findViewById(R.id.btn_take_photo);
        TextView galleryBtn = view.findViewById(R.id.btn_pick_photo);
        TextView cancel = view.findViewById(R.id.btn_cancel);
        if (AppConstant.THEME_JIAN.equals(AppApplication.textFont)) {
            galleryBtn.setText(getResources().getString(R.string.j_choose_from_album));
            cameraBtn.setText(getResources().getString(R.string.j_upload_photos));
        } else if (AppConstant.THEME_FAN.equals(AppApplication.textFont)) {
            galleryBtn.setText(getResources().getString(R.string.f_choose_from_album));
            cameraBtn.setText(getResources().getString(R.string.f_upload_photos));
        }
        showBigPicBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                headPopup.dismiss();
                // Reads the URL from storage at tap time rather than from the headImageUrl field.
                String url = (String) SharePreferences.getHeadImg(UserSettingActivity.this, "");
                showBigHeadImage(url);
            }
        });
        cameraBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                headPopup.dismiss();
                requestCameraPermission();
            }
        });

        galleryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                headPopup.dismiss();
                requestGalleryPermission();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                headPopup.dismiss();
            }
        });
        //设置PopupWindow可以获取焦点
        headPopup.setFocusable(true);
        headPopup.setOutsideTouchable(true);
        headPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        headPopup.setBackgroundDrawable(new BitmapDrawable(getResources()));
        headPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {//退出时恢复窗口透明度
                setWindowAlpha(1.0f);
            }
        });
    }

    private void showBigHeadImage(String url) {
        View view = getLayoutInflater().inflate(R.layout.user_head_big_pic, null);
        // Full-screen popup that closes when its view is tapped; the window behind goes fully
        // transparent while it shows.
        PopupWindow bigHeadPopup = new PopupWindow(view, ScreenUtil.getScreenWidth(), ScreenUtil.getScreenHeight());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bigHeadPopup.dismiss();
            }
        });
        // 设置图片
        GlideHelper.loadUrlImage(this, url, (ImageView) view.findViewById(R.id.iv_head_big_pic));
        setWindowAlpha(0.0f);
        //设置PopupWindow可以获取焦点
        bigHeadPopup.setFocusable(true);
        bigHeadPopup.setOutsideTouchable(true);
        bigHeadPopup.setBackgroundDrawable(new BitmapDrawable(getResources()));
        bigHeadPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {//退出时恢复窗口透明度
                setWindowAlpha(1.0f);
            }
        });
        bigHeadPopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 请求相机权限
     */
    private void requestCameraPermission() {
        // Asks for CAMERA and READ_EXTERNAL_STORAGE together. If either is missing, both are
        // requested and the camera opens later from onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE},
                    PERMISSION_CAMERA_REQUEST);
        } else {
            // 已获得权限，打开相机
            openCamera();
        }
    }

    /**
     * 请求相册权限
     */
    private void requestGalleryPermission() {
        // Needs only READ_EXTERNAL_STORAGE. Once granted, whether already or later, the gallery
        // opens.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    PERMISSION_STORAGE_REQUEST);
        } else {
            // 已获得权限，选择图片
            openGallery();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only grantResults[0] is checked, which is CAMERA for the camera request. A denial ends
        // the flow without any message.
        switch (requestCode) {
            case PERMISSION_CAMERA_REQUEST:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openCamera();
                }
                break;
            case PERMISSION_STORAGE_REQUEST:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openGallery();
                }
                break;
        }
    }

    /**
     * Requires mounted external storage. An empty MediaStore row is inserted to get a content Uri,
     * which is passed as EXTRA_OUTPUT for the photo and kept in cameraImageUri for the crop step.
     * Any exception shows the permission hint.
     */
    private void openCamera() {
        try {
            // 拍照
            if (Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                ContentValues values = new ContentValues();
                cameraImageUri = this.getContentResolver().insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
                startActivityForResult(intent, UserSettingActivity.REQUEST_CAMERA);
            } else {
                Toast.makeText(this, "拍照失败", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showMessage("请检查是否开启相机权限");
        }
    }

    private void openGallery() {
        Intent intent;
        intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        intent.putExtra("return-data", true);
        startActivityForResult(intent, UserSettingActivity.REQUEST_GALLERY);
    }

    /**
     * Names the output "zxs" plus ten digits of month, day, 12-hour hour, minute and second, then
     * ".jpg", in the cache directory. The path goes to imagePath and the name to imageFileName,
     * both read by uploadHeadImage. UCrop opens with a 1:1 ratio and a circular dim overlay and
     * reports back under UCrop.REQUEST_CROP.
     */
    private void startImageCrop(Uri uri, Context context) {
        // 裁剪后图片名称
        SimpleDateFormat sdf = new SimpleDateFormat("MMddhhmmss", Locale.CHINA);
        String date = sdf.format(new Date());
        imageFileName = "zxs" + date + ".jpg";
        File file = new File(getCacheDir(), imageFileName);
        imagePath = file.getAbsolutePath();
        // 裁剪配置参数
        UCrop.Options options = new UCrop.Options();
        options.setCircleDimmedLayer(true);
        UCrop.of(uri, Uri.fromFile(file)).withAspectRatio(1.0F, 1.0F).withOptions(options).start(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Camera results crop cameraImageUri only on RESULT_OK. Gallery results ignore the result
        // code, crop whatever Uri came back, and return early when there is none. Crop results
        // upload on RESULT_OK or show a toast on UCrop.RESULT_ERROR.
        switch (requestCode) {
            case REQUEST_CAMERA: //拍照
                if (resultCode == Activity.RESULT_OK) {
                    if (cameraImageUri == null) {
                        return;
                    }
                    startImageCrop(cameraImageUri, this);
                }
                break;
            case REQUEST_GALLERY: //相册
                if (data == null) {
                    return;
                }
                Uri picUri = data.getData();
                if (picUri == null) {
                    return;
                }
                startImageCrop(picUri, this);
                break;
            case UCrop.REQUEST_CROP: //裁剪
                if (resultCode == Activity.RESULT_OK) {
                    uploadHeadImage();
                } else if (resultCode == UCrop.RESULT_ERROR) {
                    Toast.makeText(this, "裁剪失败", Toast.LENGTH_SHORT).show();
                }
                break;
            case UCrop.RESULT_ERROR:
                Toast.makeText(this, "裁剪失败", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }

    private void uploadHeadImage() {
        // Decodes the cropped file at imagePath, encodes it as Base64 and sends it with
        // imageFileName, but only while a token is set. A response with the success flag loads the
        // returned avatar URL. Otherwise, the relogin marker clears user data and closes the
        // screen, and any other failure shows the avatar failure message.
        Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeFile(imagePath);
        String base64Pic = BitmapUtil.bitmapToBase64(bitmap);
        if (!TextUtils.isEmpty(AppConstant.ACCOUNT_TOKEN)) {
            userSettingApi.changeHeadImage(this, AppConstant.ACCOUNT_TOKEN, base64Pic, imageFileName, new CallBack<LoginEntity>() {
                @Override
                public void onSuccess(LoginEntity loginEntry) {
                    if (loginEntry.getSuccess()) {
                        if (!TextUtils.isEmpty(loginEntry.getData().getHeadImg())) {
                            GlideHelper.loadImageWithPlaceholder(UserSettingActivity.this, loginEntry.getData().getHeadImg(), R.drawable.minehead, headImage);
                        }
                    } else {
                        if (loginEntry.isIsRelogin()) {
                            UserInfoUtils.clearUserData();
                            ToastUtils.showMessage(loginEntry.getMessage());
                            finish();
                        } else {
                            ToastUtils.showMessageRes(R.string.change_headImg_fail);
                        }
                    }
                }

                @Override
                public void onError(ApiException e) {
                    ToastUtils.showMessageRes(R.string.change_headImg_fail);
                }
            });
        }

    }

    @Override
    protected boolean isSimpleSpeakMode() {
        // Returns true to the base class hook for this screen.
        return true;
    }

    /**
     * Instrumentation calls surround the super call in each lifecycle and key override below;
     * apart from them, behavior is the base class's.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
