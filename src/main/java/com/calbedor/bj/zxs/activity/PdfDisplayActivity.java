/*
 * Shows a PDF whose address comes from the launching Intent. onCreate reads the extras, binds the
 * views and configures the WebView. Unless the network type is 0, it then downloads the file into
 * the cache directory behind a looping loading animation. When the download finishes, the local
 * file URL is appended as the query of the bundled pdf.html asset, which the WebView loads. The
 * chrome client ends the progress bar and animation at 100 percent. The view client hides the
 * content layout after an error-free page finish. The settings button opens a share dialog whose
 * callbacks return to this activity.
 */
package com.calbedor.bj.zxs.activity;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.twitter.Twitter;

import com.api.downloadservice.DownloadApiNew;
import com.api.downloadservice.DownloadListener;
import com.bribevan.mc.activity.R;
import com.albetor.sdk.instrumentation.Instrumented;
import com.albetor.sdk.instrumentation.WebviewInstrumentation;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.networkbench.agent.impl.instrumentation.NBSWebChromeClient;
import com.zalsario.sdk.monitor.MonitorWebChromeClient;
import com.zalsario.sdk.monitor.MonitorWebViewClient;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.base.BaseSwipeBackActivity;
import com.calbedor.bj.zxs.listener.SettingListener;
import com.calbedor.bj.zxs.utils.NetUtil;
import com.calbedor.bj.zxs.utils.Utils;

import java.io.File;
import java.net.MalformedURLException;

/**
 * PDF文件展示
 */
@Instrumented
@NBSInstrumented
public class PdfDisplayActivity extends BaseSwipeBackActivity implements View.OnClickListener, SettingListener {
    private ImageView backButton;
    private ImageView closeButton;
    private TextView titleView;
    /**
     * Set by either error callback and read and cleared by onPageFinished, so each page load is
     * judged on its own errors.
     */
    private boolean hasLoadError = false;
    private WebView webView;
    private ImageView settingButton;

    /**
     * Visible when the network type is 0 or before the download starts. Tapping it starts a
     * download, and an error-free page finish hides it.
     */
    private ConstraintLayout contentLayout;
    private ProgressBar progressBar;
    private ImageView loadingView;
    /**
     * Assigned only on the automatic download path, so it stays null when the network type is 0;
     * the null checks in onProgressChanged rely on that.
     */
    private AnimationDrawable loadingAnimation;

    /**
     * Read from the "isLinked" extra and used as the download source, the shared link, the copied
     * text and the browser target. It stays null if the Intent lacks that extra.
     */
    private String url;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setStatusBarStyle(0);
        // 设置正文内容
        View contentView = LayoutInflater.from(this)
                .inflate(R.layout.activity_news_zt_detailes, null, false);
        setView(contentView);

        // 初始化布局
        readIntentExtras();
        initViews();
        configureWebView(); // 关于WebView的设置，比较关键

        // A type of 0 leaves the content layout showing and waits for a tap to download; any other
        // value hides it and starts the download at once.
        int netType = NetUtil.getNetworkType(this);
        if (netType == 0) {
            contentLayout.setVisibility(View.VISIBLE);
            loadingView.setVisibility(View.GONE);
        } else {
            // 执行下载
            contentLayout.setVisibility(View.GONE);
            loadingView.setVisibility(View.VISIBLE);
            // The cast expects an animation drawable; the isRunning guard avoids restarting an
            // animation that is already playing.
            loadingAnimation = (AnimationDrawable) getResources().getDrawable(R.drawable.xinwen_details_loading);
            loadingView.setBackground(loadingAnimation);
            if (loadingAnimation != null && !loadingAnimation.isRunning()) {
                loadingAnimation.start();
            }

            initScreenshotViews();
        }

        // Set on both paths, so every tap starts another download into a new timestamped file
        // rather than reusing an earlier one.
        contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                initScreenshotViews();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initScreenshotViews() {
        // The millisecond timestamp gives each download its own file, e.g. cacheDir/<millis>.pdf,
        // and earlier files are left in place.
        String savePath = getCacheDir() + File.separator + System.currentTimeMillis() + ".pdf";
        new DownloadApiNew(url, savePath, new DownloadListener() {
            @Override
            public void onStart() {

            }


            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onFinish(File file) {
                try {
                    WebviewInstrumentation.loadUrl(webView, "file:///android_asset/pdf.html?" + file.toURI().toURL());
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String errorInfo) {

            }
        }).startDownload();
    }

    /**
     * Both fields stay null when the Intent is null or lacks the extras.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            url = intent.getStringExtra("isLinked");
            title = intent.getStringExtra("title");
        }
    }

    private void initViews() {
        backButton = findViewById(R.id.onback);
        closeButton = findViewById(R.id.onClose);
        titleView = findViewById(R.id.detail_title);
        settingButton = findViewById(R.id.detail_setting);
        contentLayout = findViewById(R.id.activity_news_zt_detailes_content);
        loadingView = findViewById(R.id.center_loading);
        progressBar = findViewById(R.id.myProgressBar);

        // The progress bar starts visible, and the title is hidden but keeps its space because
        // INVISIBLE is used, not GONE.
        progressBar.setVisibility(View.VISIBLE);
        titleView.setVisibility(View.INVISIBLE);
        closeButton.setVisibility(View.VISIBLE);
        webView = findViewById(R.id.webView);

        backButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        settingButton.setOnClickListener(this);
    }

    /**
     * WebView的基本设置
     */
    public void configureWebView() {
        // On KITKAT and above, images load automatically and remote debugging follows the app's
        // debuggable flag; below it, automatic image loading is off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.getSettings().setLoadsImagesAutomatically(true);
            WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        } else {
            webView.getSettings().setLoadsImagesAutomatically(false);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets pages served over https load http subresources.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true); // 支持JavaScript

        // File access stays on so the asset page and the cached PDF can be opened, while scripts
        // on file: pages are barred from other file: or cross-origin URLs.
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        // Every load bypasses the WebView cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        MonitorWebViewClient webViewClient = new MonitorWebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                // With no error, the content layout is hidden; after an error it keeps its state.
                // The flag is then cleared for the next load.
                if (!hasLoadError) {
                    contentLayout.setVisibility(View.GONE);
                }

                hasLoadError = false;
            }

            // Both the request-based and the errorCode-based error callbacks set the same flag, so
            // whichever one the platform delivers counts.
            @Override
            public void maaOnReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.maaOnReceivedError(view, request, error);
                hasLoadError = true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                hasLoadError = true;
            }
        };
        WebviewInstrumentation.setWebViewClient(webView, webViewClient);

        // Progress reports from this client drive the top progress bar and end the loading
        // animation.
        webView.setWebChromeClient(new ProgressWebChromeClient());

    }


    /**
     * Reports progress to the JS monitor first. At 100 it hides the bar and loading view and stops
     * the animation. For any lower value, e.g. 40, it re-shows the bar if hidden and sets it to
     * 40.
     */
    @Instrumented
    public class ProgressWebChromeClient extends MonitorWebChromeClient {
        @Override
        public void onProgressChanged(WebView webview, int progress) {
            NBSWebChromeClient.initJSMonitor(webview, progress);
            if (progress == 100) {
                progressBar.setVisibility(View.INVISIBLE);
                loadingView.setVisibility(View.GONE);
                if (loadingAnimation != null && loadingAnimation.isRunning()) {
                    loadingAnimation.stop();
                }
            } else {
                if (View.INVISIBLE == progressBar.getVisibility()) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                progressBar.setProgress(progress);
            }
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected boolean isSimpleSpeakMode() {
        return false;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed after the superclass teardown, so nothing may touch it
        // afterwards.
        webView.destroy();
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Back and close both just finish the activity; only the settings button opens the share
        // dialog.
        switch (view.getId()) {
            case R.id.onback:
                finish();
                break;
            case R.id.onClose:
                finish();
                break;
            case R.id.detail_setting:
                showShareDialog();
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void showShareDialog() {
        String from = "";
        // from stays an empty string when AppApplication.textFont matches neither constant.
        if (AppConstant.JIAN.equals(AppApplication.textFont)) {
            from = getResources().getString(R.string.j_come_from_zxsapp);
        } else if (AppConstant.FAN.equals(AppApplication.textFont)) {
            from = getResources().getString(R.string.f_come_from_zxsapp);
        }
        // This activity is registered as both the share callback and the setting listener, so
        // share events return to the onShare methods and menu choices return to onSettingChanged.
        shareDialog = shareBuilder
                .setType(6)
                .setTitle(title)
                .setUrl(url)
                .setText(from)
                .setImageUrl("http://static.newsapp.example/resource/img/logo.png")
                .setImageUrl("http://static.newsapp.example/resource/img/logo.png")
                .setCallback(this)
                .setSettingListener(this)
                .build();
        shareDialog.show2();
    }


    /**
     * 灰白状态设置
     *
     * @param alpha 窗口透明度
     */
    public void setWindowAlpha(float alpha) {
        // Reads the window's current layout params, changes only alpha, and reapplies them so the
        // change takes effect; e.g. 0.5f makes the window half transparent.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    @Override
    public void onShareStart(String platform) {
        // The page's turnplate.app_shared function is called whenever a share starts. The loading
        // dialog is shown only for Twitter and Facebook, matching the success, error and cancel
        // callbacks, which hide it only for those two.
        if (webView != null) {
            WebviewInstrumentation.loadUrl(webView, "javascript:turnplate.app_shared()");
        }
        if (platform.equals(Twitter.NAME) || platform.equals(Facebook.NAME)) {
            showLoadingDialog();
        }
    }

    @Override
    public void onShareSuccess(String platform) {
        if (platform.equals(Twitter.NAME) || platform.equals(Facebook.NAME)) {
            hideLoadingDialog();
        }
    }

    @Override
    public void onShareError(String platform) {
        if (platform.equals(Twitter.NAME) || platform.equals(Facebook.NAME)) {
            hideLoadingDialog();
        }
    }

    @Override
    public void onShareCancel(String platform) {
        // A cancelled share triggers the same page call as a started one.
        WebviewInstrumentation.loadUrl(webView, "javascript:turnplate.app_shared()");
        if (platform.equals(Twitter.NAME) || platform.equals(Facebook.NAME)) {
            hideLoadingDialog();
        }
    }

    @Override
    public void onSettingChanged(String flag) {
        // 设置
        if ("copy".equals(flag)) {
            // Copies url as text, then confirms with a short toast.
            Utils.copyToClipboard(url, this);
            Toast.makeText(this, "链接已复制到剪切板", Toast.LENGTH_SHORT).show();
        } else if ("openinbrowser".equals(flag)) {
            // Uri.parse does not validate, so which app handles ACTION_VIEW depends on the URL's
            // scheme.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(intent);
        } else if ("refresh".equals(flag)) {
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        // Back first walks the WebView history and finishes only when none is left. Menu is
        // consumed with no action, and other keys go to the superclass; returning true marks the
        // key as handled.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (webView != null && webView.canGoBack()) {
                    //返回上一页面
                    webView.goBack();

                } else {
                    finish();
                }
                return true;
            case KeyEvent.KEYCODE_MENU:
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }
    public NBSTraceUnit traceUnit;
    /**
     * Each lifecycle override only wraps the superclass call in NBS begin/end or state-monitor
     * calls. Keep those calls on the same side of super so the recorded interval still covers it.
     */
    @Override
    public void onRestart(){
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart(){
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop(){
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
