/*
 * Builds the personal-center screen. It inflates the layout, sends every row and login icon to one
 * click handler, and refreshes the login-dependent views, the label wording and the night-mode
 * switch each time the fragment resumes. Login state, nickname, avatar URL, token and the cached
 * lucky-draw JSON are all read from SharePreferences, so other screens change what this one shows
 * by writing there. The login and profile screens are started with request code 0, and
 * onActivityResult then fetches the user from the server and updates both the cache and the
 * header. A ChangeTextFont event arriving through EventBus re-runs the label refresh while the
 * fragment is registered.
 */
package com.calbedor.bj.zxs.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.api.entity.LuckyBean;
import com.bilibili.magicasakura.manage.SkinCompatManager;
import com.bribevan.mc.activity.R;
import com.google.gson.Gson;
import com.lidroid.xutils.http.RequestParams;
import com.calbedor.bj.zxs.activity.MoreSettingActivity;
import com.calbedor.bj.zxs.activity.MyCollectionActivity;
import com.calbedor.bj.zxs.activity.SkinShopActivity;
import com.calbedor.bj.zxs.activity.UserAboutActivity;
import com.calbedor.bj.zxs.activity.user.UserLoginActivity;
import com.calbedor.bj.zxs.activity.UserPushActivity;
import com.calbedor.bj.zxs.activity.user.UserSettingActivity;
import com.calbedor.bj.zxs.activity.UserYiJianActivity;
import com.calbedor.bj.zxs.activity.XinWenTTMoreTuiJianAppActivity;
import com.calbedor.bj.zxs.activity.XinWenZTDetailsActivity;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.base.BaseFragment;
import com.calbedor.bj.zxs.event.ChangeTextFont;
import com.calbedor.bj.zxs.glide.GlideHelper;
import com.calbedor.bj.zxs.listener.ResponseContentCallBack;
import com.calbedor.bj.zxs.listener.SettingListener;
import com.calbedor.bj.zxs.listener.ShareCallback;
import com.calbedor.bj.zxs.listener.ZxsUmAuthListener;
import com.calbedor.bj.zxs.react.ReactHistoryReadActivity;
import com.calbedor.bj.zxs.utils.DialogUtil;
import com.calbedor.bj.zxs.utils.SPUtil;
import com.calbedor.bj.zxs.utils.SharePreferences;
import com.calbedor.bj.zxs.utils.ToastUtils;
import com.calbedor.bj.zxs.utils.XutilsRequestUtil;
import com.calbedor.bj.zxs.view.CircleImageView;
import com.calbedor.bj.zxs.view.ShareDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

@SuppressWarnings("ResourceAsColor")
public class UserFragment extends BaseFragment implements View.OnClickListener, ShareCallback, SettingListener {

    private LinearLayout ll_login_heads;
    private ImageView mine_setting;

    /**
     * Refreshed from preferences in each onResume; the mine_setting click reads it, and it stays
     * false until the first onResume.
     */
    private boolean isLogin = false;//判断是否登录
    private RelativeLayout mMyActivity;
    /**
     * Parsed from the cached lucky-draw JSON in initMyLucky; it stays null when that cache is
     * empty, and my_activity clicks then do nothing.
     */
    private LuckyBean luckyBean;

    private TextView mTvLoginTips; //登陆提示语

    private TextView mCollection ;
    private TextView mHistoryTv ;
    private TextView mRecommendTv ;
    private TextView tv_activity ;
    private TextView mThemeChangeTv ;
    private TextView mShareToFriendTv ;
    private TextView tv_night_mode;
    private TextView tv_push_setting;
    private TextView tv_feedback ;
    private TextView tv_about;
    private TextView mMoreSettingTv;

    private TextView tvAuthorName; //昵称
    private CircleImageView m_iconHead;
    /**
     * Holds the nickname last read in onResume, where a missing preference yields "新朋友".
     */
    private String nickname = "";

    /**
     * Created and shown only if the host activity has window focus when the view is built, so
     * onResume null-checks it before dismissing.
     */
    private ProgressDialog myDialog; //加载Dialog

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Paired with the unregister in onDestroy, so ChangeTextFont events reach this fragment
        // from attach until destroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_user_login_reg, container, false);
        // The loading dialog appears only when the window already has focus; onResume dismisses
        // it.
        if (activity.hasWindowFocus()) {
            myDialog = getProgressBar();
            myDialog.show();
        }
        // Seeds the toggle from the current skin, true meaning night skin is active, so the first
        // tap switches away from the mode actually in use.
        isBtnOn2=SkinCompatManager.getInstance().isInNightMode();
        // initView must run first, because initMyLucky and initListener use mMyActivity and the
        // switch views it looks up.
        initView(view);
        initMyLucky();
        initListener();
        // Created before any click can arrive; the Weibo, QQ and WeChat cases in onClick attach it
        // to their platform.
        authListener = new ZxsUmAuthListener(activity);
        // The flag defaults to true, so the full-screen tips dialog shows on the first creation
        // only; the flag is cleared right after showing it.
        if(SPUtil.getBoolean(activity,"first_in_user_fragment_theme",true)){
            DialogUtil.showFullScreenDialog(activity, R.layout.layout_first_tips_user_fragment);
            SPUtil.putBoolean(activity,"first_in_user_fragment_theme",false);
        }
        return view;

    }

    /**
     * 获取幸运大抽奖数据
     */
    private void initMyLucky() {
        // Reads the lucky-draw payload cached as a JSON string; an empty string skips parsing and
        // leaves the entrance's visibility as the layout defines it.
        String lucky = (String) SharePreferences.getLuckyInfo(activity, "");
        if (!TextUtils.isEmpty(lucky)) {
            Gson gson = new Gson();
            luckyBean = gson.fromJson(lucky, LuckyBean.class);
            // The entrance is shown only when parsing gave a bean, msgcode is "0" and the entrance
            // data contains "3"; any other parsed result hides it.
            if (null != luckyBean && "0".equals(luckyBean.getMsgcode()) && luckyBean.getData().getEntrance().contains("3")) {
                mMyActivity.setVisibility(View.VISIBLE);
            } else {
                mMyActivity.setVisibility(View.GONE);
            }
        }
    }

    //个人中心控件
    public void initView(View view) {
        ScrollView null_ll = (ScrollView) view.findViewById(R.id.user_scroll);
        applyStatusBarMargin(null_ll);

        mTvLoginTips = (TextView) view.findViewById(R.id.tv_login_register);

        mCollection = (TextView) view.findViewById(R.id.tv_collection);
        mHistoryTv = (TextView) view.findViewById(R.id.tv_history);
        tv_activity = (TextView) view.findViewById(R.id.tv_activity);
        mRecommendTv = (TextView) view.findViewById(R.id.tv_recommend);
        mShareToFriendTv = (TextView) view.findViewById(R.id.tv_share_to_friends);
        mThemeChangeTv = (TextView) view.findViewById(R.id.tv_theme_change);
        tv_push_setting=(TextView) view.findViewById(R.id.tv_push_setting);
        tv_night_mode=(TextView) view.findViewById(R.id.tv_night_mode);
        tv_feedback=(TextView) view.findViewById(R.id.tv_feedback);
        tv_about=(TextView) view.findViewById(R.id.tv_about);
        mMoreSettingTv = (TextView) view.findViewById(R.id.tv_more_setting);

        ll_login_heads = (LinearLayout) view.findViewById(R.id.ll_login_heads);
        ImageView hs_weibo = (ImageView) view.findViewById(R.id.weibo_head);
        ImageView hs_qq = (ImageView) view.findViewById(R.id.qq_head);
        ImageView hs_phone = (ImageView) view.findViewById(R.id.shouji_head);
        ImageView hs_weixin = (ImageView) view.findViewById(R.id.weixin_head);

        //个人中心设置
        mine_setting = (ImageView) view.findViewById(R.id.mine_setting);
        //个人活动
        mMyActivity = (RelativeLayout) view.findViewById(R.id.my_activity);
        //昵称
        tvAuthorName = (TextView) view.findViewById(R.id.author_name);
        //夜间模式切换
        switchBtn2 = (ImageView) view.findViewById(R.id.iv_switch2);
        switchOn2 = (ImageView) view.findViewById(R.id.iv_switch_btn_on2);
        switchOff2 = (ImageView) view.findViewById(R.id.iv_switch_btn_off2);
        //头像
        m_iconHead = (CircleImageView) view.findViewById(R.id.author_head);

        // These four login icons sit inside ll_login_heads, which onResume shows only while logged
        // out; each click reaches onClick and is told apart by view id.
        hs_weibo.setOnClickListener(this);
        hs_qq.setOnClickListener(this);
        hs_phone.setOnClickListener(this);
        hs_weixin.setOnClickListener(this);
        view.findViewById(R.id.rl_share_to_friends).setOnClickListener(this);
        view.findViewById(R.id.rl_theme_change).setOnClickListener(this);
        view.findViewById(R.id.about).setOnClickListener(this);
        view.findViewById(R.id.yijian).setOnClickListener(this);
        view.findViewById(R.id.rl_user_push).setOnClickListener(this);
        view.findViewById(R.id.rl_user_more_setting).setOnClickListener(this);

        // The author_head avatar is not wired here; onResume attaches its listener only when
        // logged in.
        mHistoryTv.setOnClickListener(this);
        mCollection.setOnClickListener(this);
        mMyActivity.setOnClickListener(this);
        mine_setting.setOnClickListener(this);
        mRecommendTv.setOnClickListener(this);
    }

    /**
     * 初始化夜间模式开关
     **/
    private boolean isBtnOn2 = true;

    /**
     * The switch is three views: switchBtn2 is the track image and tap target, while switchOn2 and
     * switchOff2 are knob images. The click handler and onResume each show one knob and hide the
     * other.
     */
    private ImageView switchBtn2,switchOn2,switchOff2;

    public void initListener() {
        switchBtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The switch image and isBtnOn2 flip first, then the skin change starts; the
                // switch does not wait for the skin load to finish.
                if (isBtnOn2) {
                    isBtnOn2 = false;
                    switchBtn2.setImageResource(R.drawable.bg_switch_off);
                    switchOff2.setVisibility(View.VISIBLE);
                    switchOn2.setVisibility(View.GONE);
                    // Turning night mode off restores the default theme; if that load reports
                    // failure, onFailed loads the red skin instead.
                    SkinCompatManager.getInstance().restoreDefaultTheme(new SkinCompatManager.SkinLoaderListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onFailed(String errMsg) {
                           SkinCompatManager.getInstance().loadRedSkin();
                        }
                    });
                } else {
                    isBtnOn2 = true;
                    switchBtn2.setImageResource(R.drawable.bg_switch_on);
                    switchOn2.setVisibility(View.VISIBLE);
                    switchOff2.setVisibility(View.GONE);
                    // Turning night mode on loads the night skin with no listener, so its outcome
                    // is not observed here.
                    SkinCompatManager.getInstance().loadNightSkin();
                }
            }
        });
    }

    private ZxsUmAuthListener authListener;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null Intent returns at once, so a child activity that finishes without result data
        // triggers no profile refresh.
        if (data == null) {
            return;
        }
        // Only result code 0 starts the refresh, and requestCode is not checked; both
        // startActivityForResult calls in onClick use 0.
        if (resultCode == 0) {
            //判断一下修改的头像，修改昵称，修改手机号

            String token = (String) SharePreferences.getToken(getActivity(), "0");
            // The token defaults to "0" when none is cached, and it is sent as the "token" body
            // parameter to the GETUSER endpoint.
            String reqURL = AppConstant.GETUSER;
            RequestParams requestParams = new RequestParams();
            requestParams.addBodyParameter("token", token);

            XutilsRequestUtil.requestParamsData(requestParams, reqURL, new ResponseContentCallBack() {

                @Override
                public void getResponseContent(String result) throws Exception {
                    JSONObject jsonObject = new JSONObject(result);
                    // JSONObject.getString throws when a key is absent, so a response lacking
                    // success, data or any field read below stops processing there, with earlier
                    // updates already applied.
                    String msg = jsonObject.getString("success");

                    if (null != msg && "true".equals(jsonObject.getString("success"))) {
                        JSONObject object = jsonObject.getJSONObject("data");
                        //看下数据有没有改变
                        String obtIcon = object.getString("nickName");

                        String oriIcon = (String) SharePreferences.getNickName(activity, "");
                        // Changes only when the server nickname differs from the cached one.
                        // Example: cached "Ann", server "Bo" stores and shows "Bo"; server ""
                        // stores and shows "新朋友"; equal values change nothing.
                        if (null != obtIcon && !oriIcon.equals(obtIcon)) {
                            if (!TextUtils.isEmpty(obtIcon)) {
                                //判断昵称是否有修改
                                SharePreferences.setNickName(getActivity(), obtIcon);
                                tvAuthorName.setText(obtIcon);
                            } else {
                                SharePreferences.setNickName(getActivity(), "新朋友");
                                tvAuthorName.setText("新朋友");
                            }
                        }

                        String icon = object.getString("headImg");

                        String originalIcon = (String) SharePreferences.getHeadimg(activity, "");
                        // A different non-empty URL is cached and loaded over the placeholder. A
                        // different empty value only resets the avatar drawable and leaves the
                        // cached URL as it was, so the next onResume loads that cached URL again.
                        if (null != icon && !originalIcon.equals(icon)) {
                            if (!TextUtils.isEmpty(icon)) {
                                //判断头像是否有修改
                                SharePreferences.setHeadimg(activity, icon);
                                GlideHelper.loadImageWithPlaceholder(getActivity(), icon, R.drawable.minehead, m_iconHead);
                            } else {
                                m_iconHead.setImageResource(R.drawable.minehead);
                            }
                        }

                        String oriPhone = object.getString("isTelephoneBinding");
                        if (null != oriPhone) {
                            // Only "1" and "0" change the bound-phone flag; any other value leaves
                            // the stored flag as it was.
                            if ("1".equals(oriPhone)) {
                                SharePreferences.setIsBindPhone(getActivity(), true);
                            } else if ("0".equals(oriPhone)) {
                                SharePreferences.setIsBindPhone(getActivity(), false);
                            }
                        }

                        String obtphone = object.getString("telephone");
                        // An empty telephone from the server keeps the previously cached number.
                        if (null != obtphone && !TextUtils.isEmpty(obtphone)) {
                            SharePreferences.setUserPhone(getActivity(), obtphone);
                        }
                    }

                }

                @Override
                public void getFailContent(String ex) {
                    // On request failure nothing cached changes; the user only sees a toast.
                    ToastUtils.showMessage("获取用户信息失败");
                }
            });
        }
    }

    //个人中心添加点击事件
    @Override
    public void onClick(View v) {
        // Dispatches by view id for every view that registered this fragment as its click
        // listener; ids not listed fall through and nothing happens.
        switch (v.getId()) {
            case R.id.about:
                Intent intent_about = new Intent(activity, UserAboutActivity.class);
                startActivity(intent_about);
                break;

            case R.id.yijian:
                Intent intent_yijian = new Intent(activity, UserYiJianActivity.class);
                startActivity(intent_yijian);
                break;
            case R.id.rl_user_push:
                Intent intent_push = new Intent(activity, UserPushActivity.class);
                startActivity(intent_push);
                break;
            case R.id.rl_user_more_setting:
                Intent intent_setting = new Intent(activity, MoreSettingActivity.class);
                startActivity(intent_setting);
                break;
            case R.id.rl_share_to_friends:
                String title = "";
                String content = "";
                // Share text follows the simplified or traditional mode in
                // AppApplication.mTextFont; if it matches neither constant, title and content stay
                // empty strings.
                if (AppConstant.JIAN.equals(AppApplication.mTextFont)) {
                    title = activity.getResources().getString(R.string.j_tuijian_friend_title);
                    content = activity.getResources().getString(R.string.j_tuijian_friend_content);
                } else if (AppConstant.FAN.equals(AppApplication.mTextFont)) {
                    title = activity.getResources().getString(R.string.f_tuijian_friend_title);
                    content = activity.getResources().getString(R.string.f_tuijian_friend_content);
                }
                // This fragment is the share callback, and its four ShareCallback methods below
                // are empty, so share outcomes cause no UI change here.
                ShareDialog dialog = new ShareDialog.ShareBuilder(activity).setCallback(this)
                        .setType(3)
                        .setTitle(title)
                        .setText(content)
                        .setWeiboImg("http://static.app.example/resource/img/logo512x512_ra.jpg")
                        .setImgUrl("http://static.app.example/resource/img/logo512x512_ra.jpg")
                        .setUrl("http://www.app.example/m/apps/?isPage=1&target=_blank").build();
                dialog.show2();
                break;

            case R.id.rl_theme_change:
                SkinShopActivity.startActivity(activity);
                break;

            case R.id.tv_recommend:
                Intent intent_recommend = new Intent(activity, XinWenTTMoreTuiJianAppActivity.class);
                activity.startActivity(intent_recommend);
                break;

            // Started for result with request code 0, so returning from phone login with data and
            // result code 0 runs the profile refresh in onActivityResult.
            case R.id.shouji_head:
                Intent intent = new Intent(activity, UserLoginActivity.class);
                startActivityForResult(intent, 0);
                break;

            case R.id.weibo_head:
                // Each social-login case gets its platform from ShareSDK, attaches the shared
                // authListener and calls showUser(null); all handling of the outcome happens in
                // that listener.
                Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
                weibo.setPlatformActionListener(authListener);
                weibo.showUser(null);
                break;

            case R.id.qq_head:
                Platform qq = ShareSDK.getPlatform(QQ.NAME);
                qq.setPlatformActionListener(authListener);
                qq.showUser(null);
                break;

            case R.id.weixin_head:
                Platform weixin = ShareSDK.getPlatform(Wechat.NAME);
                weixin.setPlatformActionListener(authListener);
                weixin.showUser(null);
                break;

            // Reached only while logged in, since onResume wires the avatar only then; the profile
            // screen is also started with request code 0 so edits refresh the header.
            case R.id.author_head:
                Intent head = new Intent(getActivity(), UserSettingActivity.class);
                startActivityForResult(head, 0);
                break;

            case R.id.tv_collection:
                getCollection();
                break;

            case R.id.tv_history:
                Intent history = new Intent(activity, ReactHistoryReadActivity.class);
                startActivity(history);
                break;

            case R.id.mine_setting:
                // Uses the login state from the last onResume rather than reading preferences now.
                if (isLogin) {
                    Intent setting = new Intent(activity, UserSettingActivity.class);
                    startActivity(setting);
                } else {
                    Toast.makeText(activity, "请先登录", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.my_activity:
                // Does nothing until the lucky-draw bean and its data have been parsed.
                if (null != luckyBean && null != luckyBean.getData()) {
                    LuckyBean.ResultData data = luckyBean.getData();
                    Intent intent1;
                    // Login is read from preferences into a local that shadows the field. The
                    // detail page opens only when the flag is true and both user name and token
                    // are non-empty; for example, logged in with an empty token opens
                    // UserLoginActivity instead.
                    boolean isLogin = (Boolean) SharePreferences.getIsLoginApp(AppApplication.getApp(), "isLogin", false);
                    String userName = SharePreferences.getUserName(AppApplication.getApp(), "");
                    String token = SharePreferences.getToken(AppApplication.getApp(), "").toString();
                    if (isLogin && !TextUtils.isEmpty(userName) && !TextUtils.isEmpty(token)) {
                        // The share picture goes into both "picture" and "shareImage", and
                        // "isLinked" carries the activity URL.
                        intent1 = new Intent(activity, XinWenZTDetailsActivity.class);
                        intent1.putExtra("id", data.getId());
                        intent1.putExtra("type", data.getType());
                        intent1.putExtra("title", data.getShareTitle());
                        intent1.putExtra("picture", data.getSharePic());
                        intent1.putExtra("shareUrl", data.getShareUrl());
                        intent1.putExtra("isFromLucky", true);
                        intent1.putExtra("shareImage", data.getSharePic());
                        intent1.putExtra("isLinked", data.getUrl());
                    } else {
                        intent1 = new Intent(activity, UserLoginActivity.class);
                    }
                    startActivity(intent1);
                }
                break;
        }
    }


    /**
     * Builds a spinner dialog with a fixed loading message that the user can cancel with back.
     */
    private ProgressDialog getProgressBar() {
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage("页面加载中，请稍后..");
        dialog.setIndeterminate(false);
        dialog.setCancelable(true);
        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Labels are refreshed on every resume, so a text-mode change made on another screen shows
        // on return.
        changeTextFont();
        // Closes the creation-time dialog; after the first resume it is no longer showing, so
        // later resumes skip this.
        if (myDialog != null && myDialog.isShowing()) {
            myDialog.dismiss();
        }
        // The switch images are re-synced from the skin manager's current mode, which covers skin
        // changes made on other screens.
        if (!SkinCompatManager.getInstance().isInNightMode()) {
            switchBtn2.setImageResource(R.drawable.bg_switch_off);
            switchOff2.setVisibility(View.VISIBLE);
            switchOn2.setVisibility(View.GONE);
        }else{
            switchBtn2.setImageResource(R.drawable.bg_switch_on);
            switchOn2.setVisibility(View.VISIBLE);
            switchOff2.setVisibility(View.GONE);
        }
        // Login state is re-read each resume; logging in or out elsewhere flips the header between
        // avatar-and-nickname and the login icons.
        isLogin = (Boolean) SharePreferences.getIsLoginApp(activity, "isLogin", false);
        if (isLogin) {
            mine_setting.setVisibility(View.VISIBLE);
            m_iconHead.setVisibility(View.VISIBLE);
            m_iconHead.setClickable(true);
            // The avatar becomes clickable only in the logged-in branch, opening the profile
            // screen for result.
            m_iconHead.setOnClickListener(this);
            ll_login_heads.setVisibility(View.GONE);
            mTvLoginTips.setVisibility(View.GONE);
            tvAuthorName.setVisibility(View.VISIBLE);

            // The "新朋友" default applies only when no nickname is stored; a stored empty string
            // also falls back to it through the check below.
            nickname = (String) SharePreferences.getNickName(activity, "新朋友");
            if (!TextUtils.isEmpty(nickname)) {
                tvAuthorName.setText(nickname);
            } else {
                tvAuthorName.setText("新朋友");
            }

            // An empty cached avatar URL shows the local placeholder without calling Glide.
            String icon = (String) SharePreferences.getHeadimg(getActivity(), "");
            if (!TextUtils.isEmpty(icon)) {
                GlideHelper.loadImageWithPlaceholder(getActivity(), icon, R.drawable.minehead, m_iconHead);
            } else {
                m_iconHead.setImageResource(R.drawable.minehead);
            }
        } else {
            // Logged out: setting, avatar and nickname are hidden, and the login tips and
            // social-login icons are shown.
            mine_setting.setVisibility(View.GONE);
            m_iconHead.setVisibility(View.GONE);
            mTvLoginTips.setVisibility(View.VISIBLE);
            ll_login_heads.setVisibility(View.VISIBLE);
            tvAuthorName.setVisibility(View.GONE);
        }
    }

    /**
     * This and the next three ShareCallback methods are empty, so share start, success, cancel and
     * error are ignored here.
     */
    @Override
    public void onSuccess(String result) {

    }

    @Override
    public void onStart(String result) {

    }

    @Override
    public void onCancel(String result) {

    }

    @Override
    public void onError(String result) {

    }


    //切换字体
    private void changeTextFont(){

        // These three labels come from the application's resources and have no simplified or
        // traditional variant, so they are set whatever the mode.
        mMoreSettingTv.setText(AppApplication.getApp().getResources().getString(R.string.more_setting));
        tv_feedback.setText(AppApplication.getApp().getResources().getString(R.string.setting_feedback));
        mTvLoginTips.setText(AppApplication.getApp().getResources().getString(R.string.user_login_tips));
        // The nine labels below switch between simplified and traditional strings; when mTextFont
        // matches neither constant they keep their current text.
        if (AppConstant.JIAN.equals(AppApplication.mTextFont)) {
            mCollection.setText(activity.getResources().getString(R.string.j_mycollection));
            mHistoryTv.setText(activity.getResources().getString(R.string.j_my_history));
            mRecommendTv.setText(activity.getResources().getString(R.string.j_recommend));
            mShareToFriendTv.setText(activity.getResources().getString(R.string.j_recommendedto_friends));
            mThemeChangeTv.setText(activity.getResources().getString(R.string.j_theme_change));
            tv_activity .setText(activity.getResources().getString(R.string.j_activity));
            tv_push_setting.setText(activity.getResources().getString(R.string.j_pushsettings));
            tv_night_mode.setText(activity.getResources().getString(R.string.j_nightmode));
            tv_about.setText(activity.getResources().getString(R.string.j_about));
        } else if (AppConstant.FAN.equals(AppApplication.mTextFont)) {
            mCollection.setText(activity.getResources().getString(R.string.f_mycollection));
            mHistoryTv.setText(activity.getResources().getString(R.string.f_my_history));
            mRecommendTv.setText(activity.getResources().getString(R.string.f_recommend));
            mShareToFriendTv.setText(activity.getResources().getString(R.string.f_recommendedto_friends));
            mThemeChangeTv.setText(activity.getResources().getString(R.string.f_theme_change));
            tv_activity .setText(activity.getResources().getString(R.string.f_activity));
            tv_push_setting.setText(activity.getResources().getString(R.string.f_pushsettings));
            tv_night_mode.setText(activity.getResources().getString(R.string.f_nightmode));
            tv_about.setText(activity.getResources().getString(R.string.f_about));
        }



    }


    /**
     * Opens the collection screen through the host activity rather than through the fragment.
     */
    public void getCollection() {
        Intent intent = new Intent(activity, MyCollectionActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in onAttach.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSetting(String result) {

    }

    @Subscribe
    public void onEventMainThread(ChangeTextFont event){
        changeTextFont();
    }
}
