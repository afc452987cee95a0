/*
 * Shows a web page inside a WebView after first exchanging the incoming link for an auto-login
 * URL, and lets the page drive login and sharing. onCreate reads the intent extras and wires the
 * views. It shows either the no-network panel or a loading animation, then asks GetAutoLoginUrl
 * for a URL and passes the result to loadPage. loadPage configures the WebView, registers a
 * JavaScript bridge named local_obj, and installs a client that catches a login scheme. When a
 * page finishes, injected script calls back into JsInterface, whose share fields showShareDialog
 * later reads. A LoginSuccessEvent makes reloadAfterLogin fetch a fresh auto-login URL and swap
 * the page location, while login() and getPointsClick() hand a closure to CheckLoginAspect using
 * join points built in the static initializer.
 */
package com.calbedor.bj.zxs.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.twitter.Twitter;

import com.api.CallBack;
import com.api.exception.ApiException;
import com.api.usercenter.GetAutoLoginUrl;
import com.bribevan.mc.activity.R;
import com.albetor.sdk.instrumentation.Instrumented;
import com.albetor.sdk.instrumentation.WebviewInstrumentation;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zalsario.sdk.monitor.MonitorWebViewClient;
import com.calbedor.bj.zxs.aop.CheckLogin;
import com.calbedor.bj.zxs.aop.aspect.CheckLoginAspect;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.base.BaseSwipeBackActivity;
import com.calbedor.bj.zxs.event.LoginSuccessEvent;
import com.calbedor.bj.zxs.listener.SettingListener;
import com.calbedor.bj.zxs.utils.NetUtil;
import com.calbedor.bj.zxs.utils.OperationUtil;
import com.calbedor.bj.zxs.utils.SharePreferences;
import com.calbedor.bj.zxs.utils.StringUtil;
import com.calbedor.bj.zxs.utils.Utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the click listener for the header buttons and as the SettingListener for the share
 * dialog's setting actions; showShareDialog also registers it as the dialog callback, which
 * delivers the onShare* methods below.
 */
@Instrumented
@NBSInstrumented
public class EventActivity extends BaseSwipeBackActivity implements View.OnClickListener, SettingListener {

    public NBSTraceUnit _nbs_trace;
    /**
     * Set to true in maaOnPageStarted and back to false in onPageFinished; while it is true,
     * shouldOverrideUrlLoading lets the WebView follow navigations itself, so redirects during a
     * load are not loaded a second time.
     */
    private boolean pageLoading;
    private TextView titleView;
    private ImageView backButton;
    private ImageView settingButton;
    private ImageView closeButton;
    private ConstraintLayout noNetworkLayout;
    private ImageView loadingView;
    private WebView webView;
    private TextView toGetPointsView;
    private WebSettings webSettings;
    private AnimationDrawable loadingAnimation;
    /**
     * Starts as the "isLinked" extra; a login-scheme URL from the page replaces it with the
     * redirect target, and the copy, open and refresh settings, as well as reloadAfterLogin, all
     * read the current value.
     */
    private String linkUrl;
    /**
     * getStringExtra returns null for a missing extra, so after initScreenshotViews these can be
     * null rather than ""; onPause and onResume check them with StringUtil.isEmpty before
     * recording.
     */
    private String from = "";
    private String indexNum = "";
    private String newsId;
    /**
     * The four share fields are filled by JsInterface from the page; showShareDialog substitutes
     * defaults for the empty ones and stores them back.
     */
    private String shareUrl;
    private String shareImage;
    private String shareTitle;
    private String shareDesc;

    /**
     * Built once when the class loads; each call to login() or getPointsClick() wraps its part
     * with Factory.makeJP to make a per-call join point.
     */
    private static JoinPoint.StaticPart loginJoinPoint = null;
    private static JoinPoint.StaticPart getPointsClickJoinPoint = null;

    static {
        initJoinPoints();
    }

    /**
     * A Factory bound to this class creates one "method-execution" static part per method; the
     * signature arguments give the method name, the declaring type and a void return.
     */
    private static  void initJoinPoints() {
        Factory factory = new Factory("EventActivity.java", EventActivity.class);
        loginJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "login", "com.calbedor.bj.zxs.activity.EventActivity", "", "", "", "void"), 277);
        getPointsClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "getPointsClick", "com.calbedor.bj.zxs.activity.EventActivity",
                        "", "", "", "void"), 359);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setStatusBarStyle(0);
        // The layout must be set before initViews, because findViewById only finds views once they
        // are inflated.
        setView(LayoutInflater.from(this).inflate(R.layout.activity_news_zt_detailes, null, false));
        // Runs before initViews because initViews tests linkUrl to choose between shop mode and
        // the plain page.
        initScreenshotViews();
        initViews();
        // 加载页面
        if (NetUtil.getNetworkType(this) == NetUtil.NETWORK_NONE) {
            // 无网络
            noNetworkLayout.setVisibility(View.VISIBLE);
            loadingView.setVisibility(View.GONE);
        } else {
            // 有网络
            noNetworkLayout.setVisibility(View.GONE);
            loadingView.setVisibility(View.VISIBLE);
            loadingAnimation = (AnimationDrawable) this.getResources().getDrawable(
                    R.drawable.xinwen_details_loading);
            loadingView.setBackground(loadingAnimation);
            if (loadingAnimation != null && !loadingAnimation.isRunning()) {
                loadingAnimation.start();
            }
        }
        // Tapping the no-network panel recreates the activity, which reruns onCreate and with it
        // the network check and the auto-login request.
        noNetworkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                EventActivity.this.recreate();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // The request runs whatever the network check found; on error, the callback switches to
        // the no-network panel and hides the loading view.
        String token = AppConstant.ACCOUNT_TOKEN;
        new GetAutoLoginUrl().fetchAutoLoginUrl(this, token, linkUrl, new CallBack<String>() {
            @Override
            public void onSuccess(String obj) {
                // loadPage ignores an empty URL, so an empty success result loads nothing.
                loadPage(obj);
            }

            @Override
            public void onError(ApiException e) {
                noNetworkLayout.setVisibility(View.VISIBLE);
                loadingView.setVisibility(View.GONE);
            }
        });
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initScreenshotViews() {
        Intent intent = getIntent();
        if (intent != null) {
            linkUrl = intent.getStringExtra("isLinked");
            indexNum = intent.getStringExtra("indexnum");
            newsId = intent.getStringExtra("id");
            from = intent.getStringExtra("from");
        }
    }

    private void initViews() {
        backButton = (ImageView) findViewById(R.id.onback);
        closeButton = findViewById(R.id.onClose);
        titleView = (TextView) findViewById(R.id.detail_title);
        settingButton = (ImageView) findViewById(R.id.detail_setting);
        noNetworkLayout = (ConstraintLayout) findViewById(R.id.detail_no_network);
        loadingView = (ImageView) findViewById(R.id.center_loading);
        closeButton.setVisibility(View.VISIBLE);
        webView = (WebView) findViewById(R.id.webView);
        toGetPointsView = findViewById(R.id.toGetPoints);

        backButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        toGetPointsView.setOnClickListener(this);
        settingButton.setOnClickListener(this);
        settingButton.setVisibility(View.GONE);

        // A link containing the fixed marker switches to shop mode: it sets the title from
        // integration_shop, shows the points button and hides the close button. Otherwise the
        // title turns INVISIBLE, which hides it but keeps its layout space.
        if (linkUrl != null && linkUrl.contains("14679")) {
            titleView.setText(activity.getResources().getString(R.string.integration_shop));
            toGetPointsView.setVisibility(View.VISIBLE);
            closeButton.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * POSTING delivers on whatever thread posts the event; only an event that reports a logged-in
     * state triggers the reload.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onLoginSuccess(LoginSuccessEvent event) {
        if (event.getLoggedIn()) {
            reloadAfterLogin();
        }
    }


    @SuppressLint({"NewApi", "AddJavascriptInterface", "JavascriptInterface"})
    private void loadPage(String url) {
        if (!TextUtils.isEmpty(url)) {
            // configureWebView runs first to set image loading and debugging; the settings below
            // add DOM storage, wide viewport and zoom, JavaScript and no caching.
            configureWebView();
            webSettings = webView.getSettings();
            webSettings.setDomStorageEnabled(true);
            webSettings.setAppCacheEnabled(false);
            webSettings.setDisplayZoomControls(false);
            webSettings.setUseWideViewPort(true);
            webSettings.setSupportZoom(true);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setJavaScriptEnabled(true);
            // The bridge name local_obj must match the object the script injected in
            // onPageFinished calls.
            webView.addJavascriptInterface(new JsInterface(), "local_obj");
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            MonitorWebViewClient webViewClient = new MonitorWebViewClient() {
                @Override
                public void maaOnPageStarted(WebView webView, String s, Bitmap bitmap) {
                    super.maaOnPageStarted(webView, s, bitmap);
                    pageLoading = true;
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String newUrl) {
                    if (!TextUtils.isEmpty(newUrl) && newUrl.startsWith("cnsshare://login?redirect=")) {
                        linkUrl = newUrl.replace("cnsshare://login?redirect=", "");
                        login();
                        return true;
                    }
                    if (pageLoading) {
                        return false;
                    }
                    if (!url.equals(newUrl)) {
                        WebviewInstrumentation.loadUrl(webView, newUrl);
                    }
                    return true;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    pageLoading = false;
                    // Turns image loading back on where configureWebView turned it off on older
                    // SDKs, so text renders before images.
                    if (!webView.getSettings().getLoadsImagesAutomatically()) {
                        webView.getSettings().setLoadsImagesAutomatically(true);
                    }
                    /* 页面加载完成 */
                    loadingView.setVisibility(View.GONE);
                    // The script reads the content attribute of the element with id
                    // duiba-share-url and passes it to getShareData, or passes "" when the element
                    // is absent.
                    WebviewInstrumentation.loadUrl(view, "javascript:" +
                            "var obj = document.getElementById(\"duiba-share-url\");" +
                            " " +
                            "if(obj == undefined){window.local_obj.getShareData(\"\");}" +
                            "else{window.local_obj.getShareData(obj.getAttribute(\"content\"));};");
                }

                @Override
                public void maaOnReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                    super.maaOnReceivedError(webView, webResourceRequest, webResourceError);
                }
            };
            WebviewInstrumentation.setWebViewClient(webView, webViewClient);
            WebviewInstrumentation.loadUrl(webView, url);
        }
    }


    /**
     * Wraps this call in a join point and an AjcClosure1 and gives it to
     * CheckLoginAspect.onCheckLogin; whether onLoginChecked then runs depends on the aspect. Any
     * Throwable thrown is rethrown unchecked through sneakyThrow.
     */
    @CheckLogin
    private void login() {
        try {
            CheckLoginAspect.getAspect().onCheckLogin(new AjcClosure1(new Object[]{
                    this, Factory.makeJP(loginJoinPoint, this, this)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Target of AjcClosure1.run; its body is empty, so reaching it after the aspect does nothing
     * further.
     */
    static final void onLoginChecked(EventActivity eventActivity, JoinPoint joinPoint) {
    }

    /**
     * A null or empty image or url falls back to fixed defaults. The footer text is the simplified
     * or traditional "from the app" string, chosen by AppApplication.textFont, or "" for any other
     * setting. It then builds a type 6 dialog with description as its title.
     */
    private void prepareShare(String url, String image, String description) {
        if (image == null || "".equals(image)) {
            image = "http://dw.newsapp.example/resource/img/logo.png";
        }

        if (url == null || "".equals(url)) {
            url = "http://www.newsapp.example/m/apps/?isPage=1&target=_blank";
        }

        String desc = "";
        if (AppConstant.LANGUAGE_SIMPLIFIED.equals(AppApplication.textFont)) {
            desc = getResources().getString(R.string.j_come_from_zxsapp);
        } else if (AppConstant.LANGUAGE_TRADITIONAL.equals(AppApplication.textFont)) {
            desc = getResources().getString(R.string.f_come_from_zxsapp);
        }

        shareDialog = shareBuilder.setType(6).setTitle(description).setUrl(url).setText(desc).setImageUrl(image).build();
        shareDialog.show2();
    }


    public void configureWebView() {
        // On API 19 and above, images load at once and remote WebView debugging is on only when
        // the app's FLAG_DEBUGGABLE bit is set. Older versions defer images until onPageFinished.
        if (Build.VERSION.SDK_INT >= 19) {
            webView.getSettings().setLoadsImagesAutomatically(true);
            WebView.setWebContentsDebuggingEnabled(
                    (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        } else {
            webView.getSettings().setLoadsImagesAutomatically(false);
        }
        // From Lollipop on, compatibility mode lets a secure page load some insecure subresources
        // instead of blocking all mixed content.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    @Override
    protected boolean isSimpleSpeakMode() {
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with onResume: type 3 is recorded on resume and type 4 on pause, but only when
        // the activity was opened with a non-empty from.
        if (!StringUtil.isEmpty(from)) {
            OperationUtil.recordType4Detail(from, newsId, indexNum);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy; webView is never null here because initViews assigns it in
        // onCreate.
        webView.destroy();
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.onback:
                // Back steps through the page history first and closes the activity only when
                // there is nothing to go back to.
                if (webView != null && webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
                break;

            case R.id.onClose:
                finish();
                break;

            case R.id.detail_setting:
                showShareDialog();
                break;

            case R.id.toGetPoints:
                // The stored "isLogin" preference comes back as an Object and is cast to Boolean;
                // when it is false, login() goes through CheckLoginAspect.
                if ((Boolean) SharePreferences.getExitApp(activity, "isLogin", false)) {
                    PointsCenterActivity.launch(activity);
                } else {
                    login();
                }
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Target of AjcClosure3.run, so the points center opens only if CheckLoginAspect lets
     * getPointsClick go ahead.
     */
    static final void openPointsCenter(EventActivity eventActivity, JoinPoint joinPoint) {
        PointsCenterActivity.launch(eventActivity.activity);
    }

    /**
     * Built the same way as login(), but its closure ends in openPointsCenter instead of the empty
     * onLoginChecked.
     */
    @CheckLogin
    private void getPointsClick() {
        try {
            CheckLoginAspect.getAspect().onCheckLogin(new AjcClosure3(new Object[]{
                    this, Factory.makeJP(getPointsClickJoinPoint, this, this)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }


    private void showShareDialog() {
        // Defaults are written back into the fields, so later dialogs reuse them until the page
        // sends new share data.
        if (StringUtil.isEmpty(shareImage))
            shareImage = "http://dw.newsapp.example/resource/img/logo.png";
        if (StringUtil.isEmpty(shareUrl))
            shareUrl = "http://www.newsapp.example/m/apps/?isPage=1&target=_blank";
        // If textFont matches neither language constant, shareDesc stays empty and the dialog gets
        // empty text.
        if (StringUtil.isEmpty(shareDesc)) {
            if (AppConstant.LANGUAGE_SIMPLIFIED.equals(AppApplication.textFont)) {
                shareDesc = getResources().getString(R.string.j_come_from_zxsapp);
            } else if (AppConstant.LANGUAGE_TRADITIONAL.equals(AppApplication.textFont)) {
                shareDesc = getResources().getString(R.string.f_come_from_zxsapp);
            }
        }

        // Type 5 registers this activity both as the share callback and as the SettingListener, so
        // copy, open-in-browser and refresh actions come back to onSettingChanged.
        shareDialog = shareBuilder.setType(5).setTitle(shareTitle).setUrl(shareUrl).setText(shareDesc).setImageUrl(shareImage).setCallback(this).setSettingListener(this).build();

        shareDialog.show2();
    }

    @Override
    public void onShareStart(String paltformName) {
        // The loading dialog is shown only for Twitter and Facebook, and the success, error and
        // cancel handlers hide it only for the same two, keeping show and hide paired.
        if (paltformName.equals(Twitter.NAME) || paltformName.equals(Facebook.NAME)) {
            showLoadingDialog();
        }
    }

    @Override
    public void onShareSuccess(String paltformName) {
        if (paltformName.equals(Twitter.NAME) || paltformName.equals(Facebook.NAME)) {
            hideLoadingDialog();
        }
    }

    @Override
    public void onShareError(String paltformName) {
        if (paltformName.equals(Twitter.NAME) || paltformName.equals(Facebook.NAME)) {
            hideLoadingDialog();
        }
    }

    @Override
    public void onShareCancel(String paltformName) {
        if (paltformName.equals(Twitter.NAME) || paltformName.equals(Facebook.NAME)) {
            hideLoadingDialog();
        }
    }

    /**
     * Bridge methods run on a WebView background thread, so view changes are posted to the UI
     * thread with runOnUiThread.
     */
    final class JsInterface {

        @JavascriptInterface
        public void getShareData(final String data) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!TextUtils.isEmpty(data)) {
                        settingButton.setVisibility(View.GONE);
                        // The data is split on a literal pipe and needs at least three parts in
                        // the order url, image, title: "a|b|c" sets shareUrl "a", shareImage "b"
                        // and shareTitle "c". With fewer parts the earlier values stay, and any
                        // extra parts are ignored.
                        String[] shareData = data.split("\\|");
                        if (shareData.length >= 3) {
                            shareUrl = shareData[0];
                            shareImage = shareData[1];
                            shareTitle = shareData[2];
                        }

                    } else {
                        settingButton.setVisibility(View.GONE);
                    }
                }
            });
            System.out.print(data);
        }

        @JavascriptInterface
        public void shareInApp(String title, String desc, String url, String imageUrl) {
            // The fields are set on the bridge thread before the UI thread runs showShareDialog,
            // so the dialog sees these values, with defaults filling any that are empty.
            shareUrl = url;
            shareImage = imageUrl;
            shareTitle = title;
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showShareDialog();
                }
            });
        }

    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        if (!StringUtil.isEmpty(from)) {
            OperationUtil.recordType3Detail(from, newsId, indexNum);
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }


    /**
     * 登录时的自动登录
     */
    private void reloadAfterLogin() {
        // Runs only when the stored "isLogin" flag is true. It asks for an auto-login URL for the
        // current linkUrl, which may be the redirect target saved from the login scheme. The
        // result is URL-encoded and applied through window.location.replace, which swaps the
        // current history entry instead of adding one. An encoding exception is ignored, so
        // nothing loads in that case.
        if ((Boolean) SharePreferences.getExitApp(activity, "isLogin", false)) {
            String token = AppConstant.ACCOUNT_TOKEN;
            new GetAutoLoginUrl().fetchAutoLoginUrl(this, token, linkUrl, new CallBack<String>() {
                @Override
                public void onSuccess(String obj) {
                    try {
                        String recomendURL =
                                "javascript:window.location.replace('" + URLEncoder.encode(obj, "utf-8") + "');";
                        WebviewInstrumentation.loadUrl(webView, recomendURL);
                    } catch (UnsupportedEncodingException e) {
                    }
                }

                @Override
                public void onError(ApiException e) {
                    noNetworkLayout.setVisibility(View.VISIBLE);
                    loadingView.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Sets the whole window's opacity, where 1.0 is fully opaque and 0.0 is fully transparent;
     * 0.5, for example, shows it half transparent.
     */
    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.alpha = alpha;
        getWindow().setAttributes(layoutParams);
    }

    /**
     * 系统设置回调
     */
    @Override
    public void onSettingChanged(String type) {
        // Only "copy", "openinbrowser" and "refresh" are handled, and any other type is ignored.
        // All three use linkUrl rather than the WebView's current page, so after in-page
        // navigation they act on the last stored link.
        if ("copy".equals(type)) {
            Utils.copyToClipboard(linkUrl, this);
            Toast.makeText(this, "链接已复制到剪切板", Toast.LENGTH_SHORT).show();
        } else if ("openinbrowser".equals(type)) {
            Uri uri = Uri.parse(linkUrl);
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(it);
        } else if ("refresh".equals(type)) {
            WebviewInstrumentation.loadUrl(webView, linkUrl);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        // The Back key behaves like the back button: it goes back in the page history, otherwise
        // it finishes. The Menu key is consumed with no action, and both cases return true so the
        // base class never sees them.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_MENU) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // The restart, start and stop overrides only surround the superclass calls with the
        // monitoring agent's begin, end and state hooks.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

    // Rethrows a checked throwable from the around advice without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure, the cast to T is not checked at runtime, so the original Throwable
        // is thrown as is; the RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }

    /**
     * The constructor's array is kept as the closure state, here [activity, join point]; run
     * ignores its own args and calls onLoginChecked with those two.
     */
    public static class AjcClosure1 extends AroundClosure {
        public AjcClosure1(Object[] args) {
            super(args);
        }

        @Override
        public Object run(Object[] args) {
            EventActivity.onLoginChecked((EventActivity) this.state[0], (JoinPoint) this.state[1]);
            return null;
        }
    }

    /**
     * Same layout as AjcClosure1, with state [activity, join point], but run goes to
     * openPointsCenter, which launches the points center for that activity.
     */
    public static class AjcClosure3 extends AroundClosure {
        public AjcClosure3(Object[] args) {
            super(args);
        }

        @Override
        public Object run(Object[] args) {
            EventActivity.openPointsCenter((EventActivity) this.state[0], (JoinPoint) this.state[1]);
            return null;
        }
    }
}
