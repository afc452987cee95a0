/*
 * Shows an H5 page in a WebView. The link comes from the launching intent, and a title bar, a
 * loading animation, a progress bar and a reload view sit around it. parseIntent fills the link,
 * title and share fields first; initViews binds the views; initWebView then configures the
 * WebView, installs a client that routes "jump:", "share:" and portal-host links, and loads the
 * page. Page scripts call the inner CnsJs object as window.CnsBridge to save images, share, supply
 * share data or open a mini program. Share fields set by the page are read later by
 * showShareDialog. Image picks started by the chrome client come back through onActivityResult to
 * the stored WebView callback.
 */
package com.calbedor.bj.zxs.activity.news;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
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

import com.api.ApiConfig;
import com.api.entity.MiniProgramConfigEntity;
import com.bribevan.mc.activity.R;
import com.google.gson.Gson;
import com.albetor.sdk.instrumentation.Instrumented;
import com.albetor.sdk.instrumentation.WebviewInstrumentation;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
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
import com.calbedor.bj.zxs.utils.DownloadEngine;
import com.calbedor.bj.zxs.utils.FileUtilCache;
import com.calbedor.bj.zxs.utils.MiniProgramUtils;
import com.calbedor.bj.zxs.utils.NetUtil;
import com.calbedor.bj.zxs.utils.OperationSdkUtil;
import com.calbedor.bj.zxs.utils.OperationUtil;
import com.calbedor.bj.zxs.utils.StringUtil;
import com.calbedor.bj.zxs.utils.Utils;

import java.io.File;

/**
 * @类名: NewsZTWebActivity
 * @包名: com.calbedor.bj.zxs.activity.news
 * @Description: 加载ZT、皇 H5页面Activity
 */
@SuppressLint("SetJavaScriptEnabled")
@Instrumented
@NBSInstrumented
public class NewsZTWebActivity extends BaseSwipeBackActivity implements
        View.OnClickListener, SettingListener {
    /**
     * Id from the "id" extra; it is only passed to the enter and leave reports in onResume and
     * onPause.
     */
    private String newsId;
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;
    public static final int TYPE_5 = 5;
    public static final int STATE_1 = 1;
    public static final int STATE_2 = 2;
    public static final int STATE_3 = 3;

    public NBSTraceUnit traceUnit;
    private TextView titleView;
    private ImageView backButton;
    private ImageView closeButton;
    private ImageView settingButton;
    /**
     * Used as the bar title when showUserCopyright is set, and as the share title. getShareData
     * overwrites it with the page's third segment; getStringExtra gives null when the extra is
     * missing, replacing the "" default.
     */
    private String title = "";
    /**
     * Share image from the "picture" extra, replaced by getShareData's second segment;
     * showShareDialog writes a default logo into it when null or empty.
     */
    private String pictureUrl;
    private String linkUrl;
    /**
     * Starts equal to linkUrl, and getShareData may replace it with the page's own share link.
     * showShareDialog writes a default into it when empty.
     */
    private String shareUrl;
    /**
     * Filled only by showShareDialog's fallback, which runs while it is null, empty or the literal
     * text "null", so it keeps the first string chosen from the text font.
     */
    private String shareSource;
    /**
     * Last image URL a page passed to CnsJs.saveImage.
     */
    private String imageUrl = "";
    /**
     * Set by either error callback and cleared at the end of each onPageFinished, so it describes
     * one load only; while true the reload view is left as it is.
     */
    private boolean loadError = false;
    private ConstraintLayout reloadLayout;
    private ImageView loadingImage;// 加载中，指定的图片
    private AnimationDrawable loadingAnimation;
    private ProgressBar progressBar;
    private WebView webView;
    private WebSettings webSettings;
    // 需要上传图片URI值
    private ValueCallback<Uri> uploadMessage;
    /**
     * Filled by onShowFileChooser and answered in onActivityResult for request code 3.
     */
    private ValueCallback<Uri[]> uploadMessageArray;
    /**
     * Kept from onShowFileChooser; the chooser intent itself is always built for images.
     */
    private WebChromeClient.FileChooserParams fileChooserParams;
    /**
     * indexNum and fromSource come from the intent and are only passed on to the operation record
     * calls.
     */
    private String indexNum = ""; //推荐栏目标识
    private String fromSource = ""; //来源

    /**
     * Holds the link after "jump:" has been stripped but before loadUrl appends its parameters.
     * shouldOverrideUrlLoading compares navigations against it.
     */
    private String originalUrl;//记录原始的url，复制、在浏览器打开、刷新等功能用这个

    //为true时显示标题并隐藏更多按钮
    private boolean showUserCopyright;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and is closed by activityCreateEndIns at the end,
        // so the measured span covers the whole setup.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        setStatusBarStyle(0);
        setView(LayoutInflater.from(this).inflate(R.layout.activity_news_zt_detailes, null, false));
        // parseIntent must run before initViews, which reads showUserCopyright and title, and
        // initWebView must run last because it needs both webView and linkUrl.
        parseIntent();
        initViews();
        // A network type of 0 shows the reload view and hides the loading image; any other value
        // starts the loading animation instead.
        if (0 == NetUtil.getNetworkType(this)) {
            reloadLayout.setVisibility(View.VISIBLE);
            loadingImage.setVisibility(View.GONE);
        } else {
            reloadLayout.setVisibility(View.GONE);
            loadingImage.setVisibility(View.VISIBLE);
            // The animation is started only if not already running; onProgressChanged stops it
            // when progress reaches 100.
            loadingAnimation = (AnimationDrawable) getResources().getDrawable(R.drawable.xinwen_details_loading);
            loadingImage.setBackground(loadingAnimation);
            if (null != loadingAnimation && !loadingAnimation.isRunning()) {
                loadingAnimation.start(); // 播放动画
            }
        }
        // Tapping the reload view goes through loadUrl, so portal links get their parameters
        // again; an empty link makes the tap do nothing.
        reloadLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (!StringUtil.isEmpty(linkUrl)) {
                    loadUrl(linkUrl);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // For an empty link initWebView returns at once, leaving the WebView unconfigured and
        // blank.
        initWebView(linkUrl);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Description: 接收从其他界面跳转进来后的数据
     */
    private void parseIntent() {
        Intent intent = this.getIntent();
        if (null != intent) {
            // getStringExtra returns null for any missing extra, so these fields can be null after
            // this point.
            newsId = intent.getStringExtra("id");
            title = intent.getStringExtra("title");
            pictureUrl = intent.getStringExtra("picture");
            linkUrl = intent.getStringExtra("isLinked");
            indexNum = intent.getStringExtra("indexnum");
            fromSource = intent.getStringExtra("from");

            showUserCopyright = intent.getBooleanExtra("isShowUserCopyright", false);

            // 去掉linkUrl中的字符串"jump:"
            if (null != linkUrl && linkUrl.contains("jump:")) {
                linkUrl = linkUrl.replace("jump:", "");
            }
            // shareUrl and originalUrl start out equal; only shareUrl can later be changed by the
            // page.
            shareUrl = linkUrl;
            originalUrl = linkUrl;
        }
    }

    /**
     * Description: 初始化 UI
     */
    private void initViews() {
        backButton = (ImageView) findViewById(R.id.onback);
        closeButton = (ImageView) findViewById(R.id.onClose);
        titleView = (TextView) findViewById(R.id.detail_title);
        settingButton = (ImageView) findViewById(R.id.detail_setting);
        reloadLayout = (ConstraintLayout) findViewById(R.id.ll_zt_reload_view);
        loadingImage = (ImageView) findViewById(R.id.center_loading);
        progressBar = (ProgressBar) findViewById(R.id.myProgressBar);
        if (showUserCopyright) {
            settingButton.setVisibility(View.GONE);
            titleView.setText(title);
        } else {
            titleView.setVisibility(View.INVISIBLE);
            closeButton.setVisibility(View.VISIBLE);
        }
        // Bound here but configured in initWebView, which also decides whether anything is loaded.
        webView = (WebView) findViewById(R.id.webView);

        backButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        settingButton.setOnClickListener(this);

    }

    /**
     * Description: 初始化WebView
     */
    @SuppressLint({"NewApi", "AddJavascriptInterface"})
    private void initWebView(final String pageUrl) {
        // Without a link, no settings, clients or bridge are installed.
        if (TextUtils.isEmpty(pageUrl)) {
            return;
        }

        // configWebView runs first because it sets image loading and mixed-content mode by API
        // level before the settings below.
        configWebView();
        webSettings = webView.getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheEnabled(false);
        webSettings.setDisplayZoomControls(false);// 隐藏ZoomControls
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportZoom(true);  //设置可以支持缩放
        webSettings.setBuiltInZoomControls(true);  //设置出现缩放工具
        webSettings.setLoadWithOverviewMode(true); //自适应屏幕
        webSettings.setJavaScriptEnabled(true);
        NetUtil.getNetworkType(activity);
        //不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Pages receive the default user agent followed by ";cns-app".
        webSettings.setUserAgentString(webSettings.getUserAgentString() + ";cns-app");
        // Exposes CnsJs to page scripts as window.CnsBridge; the script injected in onPageFinished
        // calls window.CnsBridge.getShareData through it.
        webView.addJavascriptInterface(new CnsJs(), "CnsBridge");

        WebviewInstrumentation.setWebViewClient(webView, new MonitorWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A navigation whose URL equals originalUrl exactly is consumed; returning true
                // stops the WebView from loading it.
                if (url.equals(originalUrl)) {
                    return true;
                } else {
                    if (url.startsWith("jump:")) {
                        String finalUrl = url.replace("jump:", "");
                        if (!finalUrl.startsWith("http:") && !finalUrl.startsWith("https:")) {
                            finalUrl = "http:" + finalUrl;
                        }
                        Uri uri = Uri.parse(finalUrl);
                        //调用系统自带的浏览器
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        activity.startActivity(intent);
                        return true;
                    } else if (url.startsWith("share:")) {
                        showShareDialog();
                        return true;
                    } else {
                        // pageUrl is the first link this client was built with, not the page now
                        // shown. When it lacks the portal host, returning false lets the WebView
                        // load every other link by itself.
                        if (!pageUrl.contains("www.portal.example")) { // 当前页面不是自己域名的就交给WebView自己处理吧
                            return false;
                        }
                        if (url.contains("?")) { // 跳转链接参数中包含 ？
                            String newUrl = url + "&f=cnsapp";
                            WebviewInstrumentation.loadUrl(view, newUrl);
                            return true;
                        } else { // 跳转链接参数中不包含 ？
                            String newUrl = url + "?f=cnsapp";
                            WebviewInstrumentation.loadUrl(view, newUrl);
                            return true;
                        }
                    }
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Injects a script that reads the content attribute of the element with id
                // cns-share-url and passes it, or "" if the element is absent, to getShareData.
                // This runs on every finished page when the first link was on the portal host.
                if (pageUrl.contains("www.portal.example")) { // 当前页面在自己域名中
                    // 解析HTML
                    String showSharing = "javascript:var obj = document.getElementById(\"cns-share-url\"); if(obj == undefined){window.CnsBridge.getShareData(\"\");}else{window.CnsBridge.getShareData(obj.getAttribute(\"content\"));};";
                    WebviewInstrumentation.loadUrl(view, showSharing);
                }
                // Below API level 19, configWebView turns image loading off, so images wait until
                // the first page finishes; from then on they load automatically.
                if (!webView.getSettings().getLoadsImagesAutomatically()) {
                    webView.getSettings().setLoadsImagesAutomatically(true);
                }
                // This only hides the reload view after an error-free load. loadError is reset
                // afterwards so the next load starts fresh.
                if (!loadError) {
                    reloadLayout.setVisibility(View.GONE);
                }
                loadError = false;
            }

            // Both error callbacks, this request-based one and the code-based one below, set
            // loadError so the following onPageFinished leaves the reload view alone.
            @Override
            public void maaOnReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.maaOnReceivedError(view, request, error);
                loadError = true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                loadError = true;
            }
        });
        // The chrome client is kept in a field; its file-chooser methods store callbacks that
        // onActivityResult answers.
        chromeClient = new OpenFileWebChromeClient(this);
        webView.setWebChromeClient(chromeClient);

        // The first load starts only after both clients are installed, so its progress and finish
        // callbacks reach them.
        loadUrl(pageUrl);
    }


    /**
     * Description: 调用此方法来加载URL
     */
    private void loadUrl(String url) {

        if (url.contains("www.portal.example")) { // 链接在自己域名中

            if (url.contains("?")) { // 链接参数中包含 ？
                String newUrl = url + "&f=cnsapp&platform=android";
                WebviewInstrumentation.loadUrl(webView, newUrl);
            } else { // 链接参数中不包含 ？
                String newUrl = url + "?f=cnsapp&platform=android";
                WebviewInstrumentation.loadUrl(webView, newUrl);
            }
        } else {
            WebviewInstrumentation.loadUrl(webView, url);
        }
    }

    /**
     * Description: 构建分享对话框
     */
    private void buildShareDialog(String url, String picture, String title) {
        // Builds a share dialog from values a page passed to cnsShare, without touching the
        // activity's share fields. Empty picture or URL get the default logo and apps page. The
        // text is the j_ string for THEME_JIAN, the f_ string for THEME_FAN, or stays "" for any
        // other font. Unlike showShareDialog, no callback or setting listener is attached.
        String fromText = "";
        if (null == picture || "".equals(picture)) {
            picture = "http://dw.portal.example/portal/resource/img/logo.png";
        }
        if (null == url || "".equals(url)) {
            url = "http://www.portal.example/m/apps/?isPage=1&target=_blank";
        }
        if (AppConstant.THEME_JIAN.equals(AppApplication.textFont)) {
            fromText = getResources().getString(
                    R.string.j_come_from_zxsapp);
        } else if (AppConstant.THEME_FAN.equals(AppApplication.textFont)) {
            fromText = getResources().getString(
                    R.string.f_come_from_zxsapp);
        }

        shareDialog = shareBuilder.setType(6).setTitle(title)
                .setUrl(url).setText(fromText).setImageUrl(picture)
                .build();
        shareDialog.show2();
    }

    /**
     * 保存图片到手机上
     *
     * @param fileName 文件名
     * @param url      文件地址
     */
    private void saveImage(String fileName, String url) {
        // Does nothing when storage is unavailable. Otherwise the download runs in the AsyncTask's
        // background thread, and the listener reports the outcome as a toast.
        if (FileUtilCache.isStorageAvailable()) {
            AsyncTask asyncTask = new AsyncTask() {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                }

                @Override
                protected Object doInBackground(Object[] objects) {
                    // The String[] given to execute arrives as Object[] and is cast back;
                    // params[0] is the image URL.
                    return downloadImage((String[]) objects);
                }

                @Override
                protected void onPostExecute(Object o) {
                    handleResult((String) o);
                }

                protected String downloadImage(String... params) {
                    String url = params[0];
                    DownloadEngine downloadEngine = DownloadEngine.getInstance();
                    downloadEngine.setTimeout(100000);
                    // The listener is set before download starts so that completion and errors can
                    // post their toasts.
                    downloadEngine.setOnDownloadProcessListener(new DownloadEngine.OnDownloadProcessListener() {
                        @Override
                        public void onStart() {
                        }

                        /**
                         * 下载进度
                         */
                        @Override
                        public void onProgress(long curLen, long totalLen) {

                        }

                        /**
                         * 下载完成
                         */
                        @Override
                        public void onComplete(long statusCode, final long totalLen, String path) {
                            // runOnUiThread lets the toast show whichever thread the engine
                            // reports from.
                            NewsZTWebActivity.this.runOnUiThread(new Runnable() {
                                public void run() {
                                    Toast.makeText(NewsZTWebActivity.this, "保存成功！", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }

                        /**
                         * 下载出错
                         */
                        @Override
                        public void onError(final String error) {
                            NewsZTWebActivity.this.runOnUiThread(new Runnable() {
                                public void run() {
                                    Toast.makeText(NewsZTWebActivity.this, "保存失败！", Toast.LENGTH_SHORT).show();
                                }

                            });
                        }
                    });
                    // fileName is the full target path built by CnsJs.saveImage.
                    downloadEngine.download(url, fileName); // 下载文件
                    return "";
                }

                protected void handleResult(String result) {
                    super.onPostExecute(result);
                }
            };
            asyncTask.execute(new String[]{url});
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request code 2 pairs with the openFileChooser overloads. The result is null when the
        // intent is null or the result is not RESULT_OK, otherwise the picked URI.
        if (requestCode == 2) {
            if (uploadMessage == null)
                return;
            Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();

            // Both branches answer the callback and then clear it; with a null intent the value
            // sent is null either way.
            if (null == intent) {
                uploadMessage.onReceiveValue(null);
                uploadMessage = null;
            } else {
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }

        } else if (requestCode == 3) {
            // Request code 3 pairs with onShowFileChooser. FileChooserParams.parseResult gives
            // null for a cancelled pick, and below API level 21 no value is sent. A null intent
            // answers the callback with null.
            if (uploadMessageArray != null) {
                if (intent != null) {
                    intent.getStringArrayListExtra("data");
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                        uploadMessageArray.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
                    }
                    uploadMessageArray = null;
                } else {
                    uploadMessageArray.onReceiveValue(null);
                }
            }
        }
    }

    /**
     * From API level 19, images load at once and remote debugging follows the app's debuggable
     * flag; below it, images start off until onPageFinished turns them on. From API level 21,
     * mixed content uses the WebView's compatibility mode.
     */
    public void configWebView() {
        if (Build.VERSION.SDK_INT >= 19) {
            webView.getSettings().setLoadsImagesAutomatically(true);
            //如果SDK版本 >= 19 则让 Webview 支持 Chrome 调试
            WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        }else {
            webView.getSettings().setLoadsImagesAutomatically(false);
        }

        if (Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the type-3 record and reportComeIn in onResume, so each resume and pause
        // cycle gives one enter and one leave for newsId; an empty fromSource is reported as "7".
        OperationUtil.recordType4Detail(StringUtil.isEmpty(fromSource) ? "7" : fromSource, newsId, indexNum);
        OperationSdkUtil.reportLeave(newsId);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed after super.onDestroy and is not used again.
        webView.destroy();
    }

    private boolean isTrustedPage() {
        // Returns true only when the WebView's current URL has a host equal to the portal host or
        // to the host of ApiConfig.dwBaseUrlMutable. Hosts are compared exactly, so
        // "m.portal.example" gives false, and a null URL or a URL with no host also gives false.
        // WebView methods must run on the UI thread, which is why callers check this inside
        // runOnUiThread.
        String current = webView.getUrl();
        if (null == current) {
            return false;
        }
        String host = Uri.parse(current).getHost();
        return "www.portal.example".equals(host) || (null != host && host.equals(Uri.parse(ApiConfig.dwBaseUrlMutable).getHost()));
    }

    @NBSInstrumented
    class CnsJs {
        @JavascriptInterface
        public void saveImage(final String url) {
            NewsZTWebActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!isTrustedPage()) {
                        return;
                    }
                    imageUrl = url;
                    // Saves to files dir/zxs_news/<current millis>.png, so each save gets a new
                    // name.
                    NewsZTWebActivity.this.saveImage(activity.getFilesDir() + File.separator + "zxs_news" + File.separator + System.currentTimeMillis() + ".png", url);
                }
            });
        }

        @JavascriptInterface
        public void cnsShare(final String url, final String picture, final String title) {

            NewsZTWebActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Page values go straight to buildShareDialog, which fills in defaults for an
                    // empty picture or URL.
                    buildShareDialog(url, picture, title);
                }
            });
        }

        @JavascriptInterface
        public void getShareData(final String data) {
            NewsZTWebActivity.this.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Splits data on "|": the first segment becomes shareUrl, the second
                    // pictureUrl and the third title. Empty data changes nothing. Java's split
                    // drops trailing empty segments, so "u|p|" sets only shareUrl and pictureUrl,
                    // while "u||t" sets pictureUrl to "", which showShareDialog later replaces
                    // with the logo.
                    if (!TextUtils.isEmpty(data)) {
                        String[] jsonArs = data.split("\\|");
                        shareUrl = jsonArs[0];
                        if (jsonArs.length > 1) {
                            pictureUrl = jsonArs[1];
                        }
                        if (jsonArs.length > 2) {
                            title = jsonArs[2];
                        }
                    }
                }
            });
            System.out.print(data);
        }

        /**
         * 启动小程序
         */
        @JavascriptInterface
        public void postMessage(final String data) {

            NewsZTWebActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!isTrustedPage()) {
                        return;
                    }
                    // The JSON is parsed into a MiniProgramConfigEntity, and a null result stops
                    // before anything is opened; the entity's original id, path and type go to
                    // MiniProgramUtils.
                    Gson gson = new Gson();
                    MiniProgramConfigEntity config = NBSGsonInstrumentation.fromJson(gson, data, MiniProgramConfigEntity.class);
                    if (null == config) {
                        return;
                    }

                    MiniProgramUtils.openMiniProgram(NewsZTWebActivity.this,
                            config.getOriginalID(),
                            config.getPath(),
                            config.getType());
                }
            });
        }
    }

    /**
     * Description: 点击事件回调方法
     */
    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view,this);
        // The back button steps back through WebView history while there is any and finishes the
        // activity otherwise, the same rule onKeyDown applies to the back key. The close button
        // always finishes.
        switch (view.getId()) {
            case R.id.onback: // 返回按钮
                //当前可以返回，返回按钮变成后退
                if ((webView != null) && webView.canGoBack()) {
                    webView.goBack();
                } else {
                    this.finish();
                }
                break;
            case R.id.onClose: // 关闭按钮
                this.finish();
                break;
            case R.id.detail_setting: // 更多功能按钮
                showShareDialog();
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void showShareDialog() {
        // Defaults are written back into the fields, so later calls keep them. The dialog
        // registers this activity as share callback and setting listener, so share events reach
        // the onShare methods and menu actions reach onSettingChanged. Reached from the setting
        // button and from "share:" links.
        if (null == pictureUrl || "".equals(pictureUrl)) {
            pictureUrl = "http://dw.portal.example/portal/resource/img/logo.png";
        }
        if (null == shareUrl || "".equals(shareUrl)) {
            shareUrl = "http://www.portal.example/m/apps/?isPage=1&target=_blank";
        }
        if (null == shareSource || "".equals(shareSource) || "null".equals(shareSource)) {
            if (AppConstant.THEME_JIAN.equals(AppApplication.textFont)) {
                shareSource = getResources().getString(
                        R.string.j_come_from_zxsapp);
            } else if (AppConstant.THEME_FAN.equals(AppApplication.textFont)) {
                shareSource = getResources().getString(
                        R.string.f_come_from_zxsapp);
            }
        }
        shareDialog = shareBuilder.setType(6).setTitle(title)
                .setUrl(shareUrl).setText(shareSource).setImageUrl(pictureUrl)
                .setCallback(this).setSettingListener(this).build();
        shareDialog.show2();
    }

    private OpenFileWebChromeClient chromeClient;

    /**
     * 处理拍照和上传图片的方法
     */
    @Instrumented
    public class OpenFileWebChromeClient extends MonitorWebChromeClient {
        /**
         * Stored from the constructor; the chooser methods launch through NewsZTWebActivity.this
         * instead.
         */
        Activity activity;

        public OpenFileWebChromeClient(Activity activity) {
            this.activity = activity;
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg,
                                    String acceptType, String capture) {
            uploadMessage = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.putExtra("return-data", true);
            i.setType("image/*");
            i.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            NewsZTWebActivity.this.startActivityForResult(
                    Intent.createChooser(i, "选择相册"), 2);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            uploadMessage = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.putExtra("return-data", true);
            i.setType("image/*");
            i.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            NewsZTWebActivity.this.startActivityForResult(
                    Intent.createChooser(i, "选择相册"), 2);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg,
                                    String acceptType) {
            uploadMessage = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.putExtra("return-data", true);
            i.setType("image/*");
            // 设置Intent的data为image,action为GET_CONTENT
            i.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            NewsZTWebActivity.this.startActivityForResult(
                    Intent.createChooser(i, "选择相册"), 2);
        }

        @Override
        public boolean onShowFileChooser(WebView webView,
                                         ValueCallback<Uri[]> filePathCallback,
                                         WebChromeClient.FileChooserParams fileChooserParams) {
            // Returning true tells the WebView that the app will answer filePathCallback, which
            // onActivityResult does for request code 3.
            uploadMessageArray = filePathCallback;
            NewsZTWebActivity.this.fileChooserParams = fileChooserParams;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.putExtra("return-data", true);
            intent.setType("image/*");
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            NewsZTWebActivity.this.startActivityForResult(
                    Intent.createChooser(intent, "选择相册"), 3);
            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Below 100, the bar is shown if hidden and set to the value; for example 40 shows it
            // at 40. At 100 the bar becomes INVISIBLE, so it keeps its layout space, and the
            // loading image is removed with its animation stopped.
            NBSWebChromeClient.initJSMonitor(view, newProgress);

            if (newProgress == 100) {
                progressBar.setVisibility(View.INVISIBLE);
                loadingImage.setVisibility(View.GONE);
                if (null != loadingAnimation && loadingAnimation.isRunning()) {
                    loadingAnimation.stop(); // 停止动画
                }
            } else {
                if (View.INVISIBLE == progressBar.getVisibility()) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                progressBar.setProgress(newProgress);
            }
        }
    }

    public void setWindowAlpha(float alpha) {
        // Alpha is set on a copy of the window attributes, and setAttributes must be called for
        // the change to take effect.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    // 分享回调方法
    @Override
    public void onShareStart(String platform) {
        // Calls the page's turnplate.app_shared() when a share starts. For the Twitter and
        // Facebook platform names only, a loading dialog is shown, which success, error and cancel
        // then hide.
        if (null != webView) {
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
        // Cancel calls turnplate.app_shared() as well, so the page is told on start and on cancel
        // but not on success or error.
        WebviewInstrumentation.loadUrl(webView, "javascript:turnplate.app_shared()");
        if (platform.equals(Twitter.NAME) || platform.equals(Facebook.NAME)) {
            hideLoadingDialog();
        }
    }

    /**
     * Description: 恢复方法回调
     */
    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        // The type-3 record and reportComeIn here pair with the type-4 record and reportLeave in
        // onPause, both using "7" for an empty fromSource.
        OperationUtil.recordType3Detail(StringUtil.isEmpty(fromSource) ? "7" : fromSource, newsId, indexNum);
        OperationSdkUtil.reportComeIn(newsId);
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onSettingChanged(String action) {
        if ("copy".equals(action)) {
            Utils.copyToClipboard(originalUrl, this);
            Toast.makeText(NewsZTWebActivity.this, "链接已复制到剪切板", Toast.LENGTH_SHORT).show();
        } else if ("openinbrowser".equals(action)) {
            try {
                Uri uri = Uri.parse(originalUrl);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                activity.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if ("refresh".equals(action)) {
            if (originalUrl.contains("www.portal.example")) {
                WebviewInstrumentation.loadUrl(webView, originalUrl + (originalUrl.contains("?") ? "&f=cnsapp" : "?f=cnsapp"));
            } else {
                WebviewInstrumentation.loadUrl(webView, originalUrl);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());
        // The back key is always consumed: it steps back through WebView history or finishes. The
        // menu key is consumed with no action, and other keys go to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (null != webView && webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_MENU) { // 屏蔽menu按钮
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected boolean isSimpleSpeakMode() {
        return true;
    }

    @Override
    public void onRestart() {
        // onRestart, onStart and onStop only forward to super, wrapped in monitoring calls that
        // record each lifecycle step.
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
