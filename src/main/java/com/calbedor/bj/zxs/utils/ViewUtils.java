/*
 * Builds the configuration for the JVerification one-tap phone-number screen in either sign-in or
 * phone-binding mode, and also provides a small tip popup shown at the top of a window. Every
 * public builder overload funnels into the four-argument buildAuthUIConfigForMode. That method
 * picks a night or day theme from the skin manager, adds hidden and visible custom views, and
 * returns the builder unbuilt. Views created here share state through closures: the loading view
 * is made visible when the saved third-party sign-in row is tapped, and each listener callback
 * hides it again. The optional PointGuideEvent is read only after a third-party sign-in through
 * that row succeeds.
 */
package com.calbedor.bj.zxs.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.api.entity.LoginEntity;
import com.bilibili.magicasakura.manage.SkinCompatManager;
import com.bilibili.magicasakura.manage.SkinCompatResources;
import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.activity.BindPhoneActivity;
import com.calbedor.bj.zxs.activity.user.UserLoginActivity;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.event.PointGuideEvent;
import com.calbedor.bj.zxs.listener.ZxsUmAuthListener;
import com.calbedor.bj.zxs.presenter.PointsManager;

/**
 * Holds no fields; every method is static and works only from its arguments and from app-wide
 * singletons such as the skin manager and the stored preferences.
 */
public class ViewUtils {

    /**
     * Sign-in mode with no points reporting; equivalent to buildAuthUIConfigForMode(activity,
     * true, null).
     */
    public static JVerifyUIConfig.Builder buildAuthUIConfig(final Activity activity) {
        return buildAuthUIConfigForMode(activity, true, null);
    }

    /**
     * Sign-in mode that also reports the event's points action, but only after a successful
     * sign-in through the last-used third-party row.
     */
    public static JVerifyUIConfig.Builder buildAuthUIConfigWithPointGuide(final Activity activity, final PointGuideEvent event) {
        return buildAuthUIConfigForMode(activity, true, event);
    }

    /**
     * Lets the caller choose sign-in (true) or phone binding (false) without a points event.
     */
    public static JVerifyUIConfig.Builder buildAuthUIConfigForMode(final Activity activity, final boolean isLogin) {
        return buildAuthUIConfigForMode(activity, isLogin, null);
    }

    /**
     * activity must be non-null, because its resources, its inflater and its startActivity calls
     * are used directly, and the click callbacks below capture it.
     */
    public static JVerifyUIConfig.Builder buildAuthUIConfigForMode(final Activity activity, final boolean isLogin, final PointGuideEvent event) {
        // Vertical anchor for the stacked elements below. With isLogin true the logo sits at 50,
        // the number field at 125, the slogan at 170 and the button at 210. With false, each of
        // these moves down by 50, to 100, 175, 220 and 260, which leaves room at the top for the
        // bind tip added at the end.
        int phoneOffset = isLogin ? 50 : 100;
        JVerifyUIConfig.Builder configBuilder = new JVerifyUIConfig.Builder();
        // Read once; the whole theme of this builder is fixed from this value at build time.
        boolean isNight = SkinCompatManager.getInstance().isInNightMode();
        final Resources resources = activity.getResources();
        //更多登录方式
        final TextView tipTextView = new TextView(activity);
        // The link under the button, centred horizontally and pinned 110 dp above the bottom of
        // the screen.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, 0, UIUtils.dip2px(activity, 110));
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        tipTextView.setLayoutParams(layoutParams);
        // The text depends on the mode, and a ">" is appended after the localized string.
        tipTextView.setText(resources.getString(isLogin ? R.string.more_login_method : R.string.bind_other_phone) + ">");
        tipTextView.setTextColor(resources.getColorStateList(R.color.color_398bdd));
        tipTextView.setTextSize(14);
        //加载对话对话框
        final View loadingView = LayoutInflater.from(activity).inflate(R.layout.dialog_loading, null);
        View loadBg = loadingView.findViewById(R.id.loadBg);
        loadBg.setBackgroundResource(R.drawable.bg_corner_all);
        RelativeLayout.LayoutParams loadingLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        loadingLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        loadingLayoutParams.topMargin = Utils.dp2px(200, activity);
        loadingView.setLayoutParams(loadingLayoutParams);
        TextView tipTextView2 = loadingView.findViewById(R.id.tipTextView);
        tipTextView2.setText("登录中...");
        // Starts hidden and is added before the theme settings; only a tap on the last-login row
        // makes it visible.
        loadingView.setVisibility(View.GONE);
        // Added with no click callback of its own.
        configBuilder.addCustomView(loadingView, false, null);
        // Both branches use the same sizes and offsets. They differ in background image, nav and
        // number colours, button image, the spacing around the privacy separator and the privacy
        // link colour. The return-button X offset is set only at night. In both branches the
        // privacy box starts unchecked.
        if (isNight) {
            configBuilder.setAuthBGImgPath("bg_one_key_login_night")
                    .setNavColor(0x00ffffff)
                    .setNavText(resources.getString(R.string.appname))//title
                    .setNavTextColor(0xff898989)
                    .setNavReturnImgPath("back_white")
                    .setNavReturnBtnOffsetX(20)
                    .setLogoWidth(60)
                    .setLogoHeight(60)
                    .setLogoHidden(false)
                    .setLogoOffsetY(phoneOffset)
                    .setNumberColor(0xff898989)
                    .setLogoImgPath("user")
                    .setNumFieldOffsetY(phoneOffset + 75)
                    .setNumberSize(15)
                    .setSloganTextColor(0xff898989)
                    .setSloganOffsetY(phoneOffset + 120)
                    .setSloganTextSize(12)
                    .setLogBtnText(resources.getString(isLogin ? R.string.one_key_login_by_phone : R.string.one_key_bind_by_phone))
                    .setLogBtnTextSize(16)
                    .setLogBtnWidth(240)
                    .setLogBtnHeight(39)
                    .setLogBtnOffsetY(phoneOffset + 160)
                    .setLogBtnTextColor(Color.WHITE)
                    .setLogBtnImgPath("night_bg_log_btn")
                    .setPrivacyText(resources.getString(R.string.login_and_accept), resources.getString(R.string.and_chinanews), "和", "")
                    .setPrivacyTextSize(13)
                    .setPrivacyCheckboxSize(13)
                    .setPrivacyTextWidth(220)
                    .setAppPrivacyOne(resources.getString(R.string.user_agreement), "http://www.portal.example/part/m/fabu/34/2019/0506/1278.html")
                    .setAppPrivacyTwo(resources.getString(R.string.privacy_policy), "http://www.portal.example/part/m/fabu/34/2019/0417/1261.html")
                    .setAppPrivacyColor(0xff898989, 0xff398bdd)
                    .setUncheckedImgPath("uncheck_grey")
                    .setCheckedImgPath("check_grey")
                    .setPrivacyState(false)
                    .setPrivacyWithBookTitleMark(true)
                    .setNavTransparent(false)
                    .setPrivacyOffsetY(60)
                    .addCustomView(tipTextView, true, new JVerifyUIClickCallback() {
                        @Override
                        public void onClicked(Context context, View view) {
                            // Sign-in mode opens UserLoginActivity for a result with request code
                            // 0, so the result arrives in the host activity's onActivityResult.
                            if (isLogin) {
                                Intent intent = new Intent(activity, UserLoginActivity.class);
                                activity.startActivityForResult(intent, 0);
                            } else {
                                // Bind mode starts BindPhoneActivity with the showTips extra set
                                // to true. The intent is built with the application context but
                                // started from the host activity.
                                Intent intent = new Intent(AppApplication.getContext(), BindPhoneActivity.class);
                                intent.putExtra("showTips", true);
                                activity.startActivity(intent);
                                // When the host is itself UserLoginActivity, it finishes 500 ms
                                // after the bind screen is started, posted through the tip view's
                                // message queue; any other host stays open.
                                if (activity instanceof UserLoginActivity) {
                                    tipTextView.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            activity.finish();
                                        }
                                    }, 500l);
                                }
                            }
                        }
                    });
        } else {
            configBuilder.setAuthBGImgPath("bg_one_key_login")
                    .setNavColor(0x00ffffff)
                    .setNavText(resources.getString(R.string.appname))//title
                    .setNavTextColor(0xff333333)
                    .setNavReturnImgPath("back_white")
                    .setLogoWidth(60)
                    .setLogoHeight(60)
                    .setLogoHidden(false)
                    .setLogoOffsetY(phoneOffset)
                    .setNumberColor(0xff000000)
                    .setLogoImgPath("user")
                    .setNumFieldOffsetY(phoneOffset + 75)
                    .setNumberSize(15)
                    .setSloganTextColor(0xff898989)
                    .setSloganOffsetY(phoneOffset + 120)
                    .setSloganTextSize(12)
                    .setLogBtnText(resources.getString(isLogin ? R.string.one_key_login_by_phone : R.string.one_key_bind_by_phone))
                    .setLogBtnTextSize(16)
                    .setLogBtnWidth(240)
                    .setLogBtnHeight(39)
                    .setLogBtnOffsetY(phoneOffset + 160)
                    .setLogBtnTextColor(Color.WHITE)
                    .setLogBtnImgPath("bg_log_btn")
                    .setPrivacyText(resources.getString(R.string.login_and_accept), resources.getString(R.string.and_chinanews), " 和 ", "")
                    .setPrivacyTextSize(13)
                    .setPrivacyCheckboxSize(13)
                    .setPrivacyTextWidth(220)
                    .setAppPrivacyOne(resources.getString(R.string.user_agreement), "http://www.portal.example/part/m/fabu/34/2019/0506/1278.html")
                    .setAppPrivacyTwo(resources.getString(R.string.privacy_policy), "http://www.portal.example/part/m/fabu/34/2019/0417/1261.html")
                    .setAppPrivacyColor(0xff1d1d1d, 0xff398bdd)
                    .setUncheckedImgPath("uncheck_grey")
                    .setCheckedImgPath("check_grey")
                    .setPrivacyState(false)
                    .setPrivacyWithBookTitleMark(true)
                    .setNavTransparent(false)
                    .setPrivacyOffsetY(60)
                    .addCustomView(tipTextView, true, new JVerifyUIClickCallback() {
                        @Override
                        public void onClicked(Context context, View view) {
                            // Same routing as the night branch: a change to either branch's click
                            // handling needs the matching change in the other.
                            if (isLogin) {
                                Intent intent = new Intent(activity, UserLoginActivity.class);
                                activity.startActivityForResult(intent, 0);
                            } else {
                                Intent intent = new Intent(AppApplication.getContext(), BindPhoneActivity.class);
                                intent.putExtra("showTips", true);
                                activity.startActivity(intent);
                                if (activity instanceof UserLoginActivity) {
                                    tipTextView.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            activity.finish();
                                        }
                                    }, 500l);
                                }
                            }
                        }
                    });

        }
        //是否需要添加上次登录方式
        String lastLoginType = UserConfigurationUtils.getString(activity, "last_login_type", "");
        // Shown only in sign-in mode and only when a non-empty type was stored under
        // "last_login_type"; bind mode never shows this row.
        if (!TextUtils.isEmpty(lastLoginType) && isLogin) {
            // The nickname saved at the last sign-in, shown after the platform label.
            String nickName = SharePreferences.getNickNameLastLogin(activity, "").toString();
            String showName = null;
            int imgRes = -1;
            // Matching ignores case. Any other stored value leaves showName null and imgRes at -1,
            // so the row below is skipped and nothing is added.
            if ("qq".equalsIgnoreCase(lastLoginType)) {
                showName = "QQ";
                imgRes = R.drawable.qq_one_key_login;
            } else if ("wechat".equalsIgnoreCase(lastLoginType)) {
                showName = "微信";
                imgRes = R.drawable.wechat_one_key_login;
            } else if ("weibo".equalsIgnoreCase(lastLoginType)) {
                showName = "微博";
                imgRes = R.drawable.weibo_one_key_login;
            }
            if (showName != null) {
                // Final copy so that the failure toast inside the anonymous listener can use the
                // label.
                final String label = showName;
                LinearLayout lastLoginLayout = new LinearLayout(activity);
                // Full-width container aligned to the bottom with 30 dp side margins. Its 200 dp
                // bottom margin places it above the "more" link at 110 dp.
                RelativeLayout.LayoutParams lastLoginLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lastLoginLayoutParams.setMargins(UIUtils.dip2px(activity, 30), 0, UIUtils.dip2px(activity, 30), UIUtils.dip2px(activity, 200));
                lastLoginLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                lastLoginLayout.setOrientation(LinearLayout.VERTICAL);
                lastLoginLayout.setGravity(Gravity.CENTER_HORIZONTAL);
                lastLoginLayout.setLayoutParams(lastLoginLayoutParams);

                // Title row: a rule, the label text, then a second rule, centred vertically.
                LinearLayout titleLayout = new LinearLayout(activity);
                LinearLayout.LayoutParams titleLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                titleLayout.setGravity(Gravity.CENTER_VERTICAL);
                titleLayout.setOrientation(LinearLayout.HORIZONTAL);
                titleLayout.setLayoutParams(titleLayoutParams);

                View lineView1 = new View(activity);
                lineView1.setBackgroundColor(SkinCompatResources.getColor(activity, R.color.d_e6e6e6_n_343434_skin));
                LinearLayout.LayoutParams lineParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UIUtils.dip2px(activity, 1));
                // Both rules have weight 1 with match_parent width, so they share the space left
                // beside the label equally.
                lineParams1.weight = 1;
                lineView1.setLayoutParams(lineParams1);

                View lineView2 = new View(activity);
                lineView2.setBackgroundColor(SkinCompatResources.getColor(activity, R.color.d_e6e6e6_n_343434_skin));
                LinearLayout.LayoutParams lineParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UIUtils.dip2px(activity, 1));
                lineParams2.weight = 1;
                lineView2.setLayoutParams(lineParams2);

                TextView textView = new TextView(activity);
                LinearLayout.LayoutParams textViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // The 15 dp side margins keep the label clear of the two rules.
                textViewParams.setMargins(UIUtils.dip2px(activity, 15), 0, UIUtils.dip2px(activity, 15), 0);
                textView.setText(resources.getString(R.string.last_login_type));
                textView.setTextColor(SkinCompatResources.getColor(activity, R.color.d_b2b2b2_n_878787));
                textView.setTextSize(14);
                textView.setLayoutParams(textViewParams);

                titleLayout.addView(lineView1);
                titleLayout.addView(textView);
                titleLayout.addView(lineView2);


                // Platform row: a 25 dp icon with an 8 dp gap, then the clickable name text,
                // placed 15 dp below the title row.
                LinearLayout linearLayout = new LinearLayout(activity);
                LinearLayout.LayoutParams linearlayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                linearlayoutParams.setMargins(0, UIUtils.dip2px(activity, 15), 0, 0);
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                linearLayout.setGravity(Gravity.CENTER_VERTICAL);
                ImageView imageView = new ImageView(activity);
                imageView.setImageResource(imgRes);
                LinearLayout.LayoutParams iconLayoutParams = new LinearLayout.LayoutParams(UIUtils.dip2px(activity, 25), UIUtils.dip2px(activity, 25));
                iconLayoutParams.setMargins(0, 0, UIUtils.dip2px(activity, 8), 0);
                imageView.setLayoutParams(iconLayoutParams);

                // Builds label, then the login_in string, then two spaces, then the nickname. For
                // example, label "QQ" and nickname "abc" give "QQ", then login_in, then "  abc".
                StringBuilder stringBuilder = new StringBuilder(showName);
                stringBuilder.append(resources.getString(R.string.login_in)).append("  ").append(nickName);
                TextView loginNamew = new TextView(activity);
                LinearLayout.LayoutParams nameParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                loginNamew.setText(stringBuilder);
                loginNamew.setTextColor(SkinCompatResources.getColor(activity, R.color.d_1d1d1d_n_898989_skin));
                loginNamew.setTextSize(13);
                loginNamew.setLayoutParams(nameParams);
                // Only the name text reacts to taps; the icon does not.
                loginNamew.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Made visible before the platform call; each of the three callbacks below
                        // hides it again.
                        loadingView.setVisibility(View.VISIBLE);
                        // A new listener is created on each tap, bound to the host activity.
                        ZxsUmAuthListener umAuthLoginListener = new ZxsUmAuthListener(activity) {

                            @Override
                            public void onLoginSuccess(LoginEntity.DataBean dataBean) {//登录成功
                                // Points are reported only when a PointGuideEvent was passed.
                                // READ_ARTICLE reports with the event's id, and any other type
                                // goes through reportEnabledAction without an id.
                                if (event != null) {
                                    PointsManager.PointsActionType pointsActionType = event.getType();
                                    if (pointsActionType == PointsManager.PointsActionType.READ_ARTICLE) {
                                        PointsManager.reportAction(event.getId(), pointsActionType, activity);
                                    } else {
                                        PointsManager.reportEnabledAction(pointsActionType, activity);
                                    }
                                }
                                loadingView.setVisibility(View.GONE);
                                // Closes the one-tap screen only on success; on failure the screen
                                // stays open and a toast names the platform.
                                JVerificationInterface.dismissLoginAuthActivity();
                            }

                            @Override
                            public void onLoginFailed() {//登录失败
                                loadingView.setVisibility(View.GONE);
                                ToastUtils.showMessage(label + "登录失败");
                            }

                            @Override
                            public void onLoginFinished() {
                                // Hides the loading view on the finished callback too, so it is
                                // cleared on a path other than success or failure as well.
                                loadingView.setVisibility(View.GONE);
                            }
                        };
                        // Repeats the stored-type match to pick the ShareSDK platform. The
                        // listener is set before showUser(null) so that it receives the result.
                        if ("qq".equalsIgnoreCase(lastLoginType)) {
                            Platform qq = ShareSDK.getPlatform(QQ.NAME);
                            qq.setPlatformActionListener(umAuthLoginListener);
                            qq.showUser(null);
                        } else if ("wechat".equalsIgnoreCase(lastLoginType)) {
                            Platform weChat = ShareSDK.getPlatform(Wechat.NAME);
                            weChat.setPlatformActionListener(umAuthLoginListener);
                            weChat.showUser(null);
                        } else if ("weibo".equalsIgnoreCase(lastLoginType)) {
                            Platform sinaWeibo = ShareSDK.getPlatform(SinaWeibo.NAME);
                            sinaWeibo.setPlatformActionListener(umAuthLoginListener);
                            sinaWeibo.showUser(null);
                        }
                    }
                });
                // Icon is added before the name, and the title row before the platform row; this
                // order of addView calls sets the on-screen order.
                linearLayout.addView(imageView);
                linearLayout.addView(loginNamew);
                lastLoginLayout.addView(titleLayout, titleLayoutParams);
                lastLoginLayout.addView(linearLayout, linearlayoutParams);
                // Added with no SDK click callback; taps are handled by the name view's own
                // listener.
                configBuilder.addCustomView(lastLoginLayout, false, null);
            }
        }
        // Bind mode only: a tip aligned to the top with 30 dp side margins and a 20 dp top margin.
        if (!isLogin) {
            TextView tipTextView3 = new TextView(activity);
            RelativeLayout.LayoutParams layoutParams33 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams33.setMargins(UIUtils.dip2px(activity, 30), UIUtils.dip2px(activity, 20), UIUtils.dip2px(activity, 30), UIUtils.dip2px(activity, 50));
            layoutParams33.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            tipTextView3.setLayoutParams(layoutParams33);
            tipTextView3.setText(activity.getResources().getString(R.string.bind_tip));
            tipTextView3.setTextColor(SkinCompatResources.getColor(activity, R.color.d_b2b2b2_n_555555_skin));
            tipTextView3.setTextSize(15);
            configBuilder.addCustomView(tipTextView3, false, null);
        }

        // Returned as a builder, so a caller can still add settings before building it.
        return configBuilder;
    }

    /** A tip (title and text) across the top of the window, e.g. why a permission is asked; the caller dismisses it. */
    public static PopupWindow showTipPopup(Context context, View parent, String title, String content) {
        // Inflated with a null parent; the popup supplies its width and height below.
        View view = LayoutInflater.from(context).inflate(R.layout.pop_persion_tip, null);
        ((TextView) view.findViewById(R.id.tv_tips_title)).setText(title);
        ((TextView) view.findViewById(R.id.tv_tips_content)).setText(content);
        // Full width, with height wrapping the title and content.
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Shown at the top edge of parent's window with no offset, so parent must already be
        // attached to a window when this is called.
        popupWindow.showAtLocation(parent, Gravity.TOP, 0, 0);
        return popupWindow;
    }

}
