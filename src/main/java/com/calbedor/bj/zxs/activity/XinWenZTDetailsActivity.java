/*
 * Shows a topic page in a WebView. onCreate reads the link and share data from the launching
 * Intent. In the lucky-draw case it appends user and device query parameters, then shows either a
 * loading animation or a no-network image, loads the page and records it in reading history. The
 * WebView client takes over all in-page navigation, and the chrome client drives the progress bar
 * and an image-only file picker. A JavaScript bridge lets the page save images and open sharing,
 * and share callbacks report back to the page through a JavaScript call. current_url is the shared
 * state that navigation, copy, open-in-browser and refresh all read.
 */
package com.calbedor.bj.zxs.activity;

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
import android.util.Log;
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.twitter.Twitter;

import com.api.entity.HistoryReadEntity;
import com.api.entity.HistoryReadRedTipEntity;
import com.api.entity.NewsContentEntity;
import com.api.entity.NewsListEntity;
import com.api.exception.ApiException;
import com.api.stringservice.GetNewsContentApi;
import com.bribevan.mc.activity.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.networkbench.agent.impl.instrumentation.NBSWebChromeClient;
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument;
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.base.BaseSwipeBackActivity;
import com.calbedor.bj.zxs.db.HistoryReadManager;
import com.calbedor.bj.zxs.db.HistoryReadRedTipManager;
import com.calbedor.bj.zxs.listener.SettingListener;
import com.calbedor.bj.zxs.utils.DeviceInfoUtil;
import com.calbedor.bj.zxs.utils.DownloadEngine;
import com.calbedor.bj.zxs.utils.FileUtilCache;
import com.calbedor.bj.zxs.utils.NetUtil;
import com.calbedor.bj.zxs.utils.OperationUtil;
import com.calbedor.bj.zxs.utils.SharePreferences;
import com.calbedor.bj.zxs.utils.StringUtil;
import com.calbedor.bj.zxs.utils.TimeUtil;
import com.calbedor.bj.zxs.utils.Utils;

import java.io.File;
import java.util.List;

/**
 * The NBS annotation and the NBS calls in the lifecycle methods wrap each callback with tracing,
 * and the activity's own logic sits between those enter and exit calls. It listens for its own
 * toolbar clicks and, through SettingListener, for the share dialog's setting actions and share
 * results.
 */
@SuppressLint("SetJavaScriptEnabled") @NBSInstrumented public class XinWenZTDetailsActivity extends BaseSwipeBackActivity
        implements View.OnClickListener, SettingListener {
    /**
     * Request code for the single-Uri chooser path (the openFileChooser overloads), handled first
     * in onActivityResult.
     */
    public static final int FILECHOOSER_RESULTCODE = 2;
    /**
     * Request code for the Uri[] chooser path started by onShowFileChooser.
     */
    public static final int FILECHOOSER_RESULTCODE_5 = 3;
    public static final int REQUEST_FILE_PICKER = 1;
    @ViewInject(R.id.onClose)
    private ImageView onClose;

    @ViewInject(R.id.detail_setting)
    private ImageView detail_setting;

    @ViewInject(R.id.onback)
    private ImageView onback;

    /**
     * Item id from the Intent; used in the lucky-draw query, in history records and in the
     * analytics calls in onPause and onResume.
     */
    private String id;
    /**
     * Page link after the jump: prefix is stripped. In lucky-draw mode it also carries the user
     * query, and that extended value is what saveHistoryRead stores.
     */
    private String linked;

    private String picture;

    private String shareTitle;

    private WebView webview;

    /**
     * Pending callback for the single-Uri picker; cleared once a result is delivered so a later
     * chooser can set it again.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Pending callback for the Uri[] picker, delivered through FileChooserParams.parseResult in
     * onActivityResult.
     */
    private ValueCallback<Uri[]> mUmUploadMessages;

    @ViewInject(R.id.detail_title)
    private TextView detailTitle;

    private ProgressBar mProgressBar;

    private boolean isFromLucky;
    private WebSettings webSettings;

    /**
     * Last image URL passed to the bridge's saveImage.
     */
    private String mPicUrl = "";
    /**
     * Share text. The no-argument showShareDialog fills it with the language default when it is
     * empty or the literal "null".
     */
    private String shareContent;
    /**
     * Link offered for sharing: the stripped link, or in lucky-draw mode the Intent's shareUrl
     * extra.
     */
    private String shareUrl;
    /**
     * Address of the page the user last navigated to, without the f marker parameter; copy,
     * open-in-browser and refresh use it.
     */
    private String current_url;
    private FrameLayout fl_noContent;
    @ViewInject(R.id.iv_no_content)
    private ImageView iv_no_content;
    @ViewInject(R.id.center_loading)
    private ImageView center_loading;
    /**
     * Loading animation shown only when a network is present at creation; stopped when progress
     * reaches 100.
     */
    private AnimationDrawable animationDrawable;

    /** File Choose Related Variable BEGIN **/
    private WebChromeClient.FileChooserParams mChooserParams;

    private OpenFileWebChromeClient mOpenFileWebChromeClient;
    public NBSTraceUnit _nbs_trace;

    public static long topic_id;//当前专题id

    /**
     * The order matters. ViewUtils.inject must fill the annotated views before initView touches
     * them, and linked must be final before workWebView loads it and saveHistoryRead stores it.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setStatusBarStyle(2);
        LayoutInflater mLayoutInflater = LayoutInflater.from(this);
        setView(mLayoutInflater.inflate(R.layout.activity_news_zt_detailes, null, false));
        ViewUtils.inject(this);
        initView();

        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        shareTitle = intent.getStringExtra("title");
        picture = intent.getStringExtra("picture");
        linked = intent.getStringExtra("isLinked");
        isFromLucky = intent.getBooleanExtra("isFromLucky", false);
        String shareUrl = intent.getStringExtra("shareUrl");
        if (linked.contains("jump:")) {
            linked = linked.replace("jump:", "");
        }
        // shareUrl and current_url take the link before the user query is added, so copy, refresh
        // and default sharing do not carry it.
        this.shareUrl = linked;
        current_url = linked;
        if (isFromLucky) {
            this.shareUrl = shareUrl;
            // Builds the query of user name, device id, app version, token, activity id, a fixed
            // code and user id from stored preferences.
            String ticket = "username=" + SharePreferences.getUserName(this, "") + "&deviceid=" + DeviceInfoUtil
                    .getDeviceId(this) + "&version=" + Utils.getAppVersionName(this) + "&token=" + SharePreferences
                    .getToken(activity, "").toString() + "&activityId=" + id + "&code=chinanews" + "&uid="
                    + SharePreferences.getUserId(this, "");
            if (linked.contains("?")) {
                linked = linked + "&" + ticket;
            } else {
                linked = linked + "?" + ticket;
            }
        }

        //判断网络是否连接
        if (NetUtil.getNetworkState(this) != NetUtil.NETWORK_NONE) {
            iv_no_content.setVisibility(View.GONE);
            center_loading.setVisibility(View.VISIBLE);
            animationDrawable =
                    (AnimationDrawable) getResources().getDrawable(R.drawable.xinwen_details_loading);

            center_loading.setBackground(animationDrawable);//设置动画背景

            //判断是否有动画在播放
            if (animationDrawable != null && animationDrawable.isRunning() == false) {
                animationDrawable.start();//开始播放
            }
        } else {
            //没有网络连接
            iv_no_content.setVisibility(View.VISIBLE);
            center_loading.setVisibility(View.GONE);
        }

        // Tapping the no-content image recreates the activity, which reruns onCreate, including
        // the network check and the page load.
        iv_no_content.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                XinWenZTDetailsActivity
                        .this.recreate();//重新创建activity
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        workWebView(linked);
        saveHistoryRead();
        NBSTraceEngine.exitMethod();
    }

    /*
     * 更加id获取详情
     * */
    private void initData() {
        // Requests the item's content by id with the "zt" type and only replaces shareTitle on
        // success. Errors are dropped and the Intent title stays in place.
        new GetNewsContentApi(this).getNewsContent(id, "", "zt", new GetNewsContentApi.getNewsContentCallBack() {

            @Override
            public void onSuccess(List<NewsListEntity> mCurTopics, List<NewsListEntity> mAds,
                    NewsContentEntity mCurNewsEntity, String mPicRule) {
                shareTitle = mCurNewsEntity.getTitle();
            }

            @Override public void onError(ApiException exception) {

            }

        });
    }

    /*******保存阅读历史********/
    public void saveHistoryRead() {
        if (!StringUtil.isNull(shareTitle)) {
            long time = System.currentTimeMillis();
            String timeYmd = TimeUtil.formatDate(time);
            HistoryReadEntity history = new HistoryReadEntity();
            history.setClassfy("zt");
            history.setNewsId(id);
            history.setLink(linked);
            history.setTitle(shareTitle);
            history.setPicture(picture);
            history.setLanguage(AppApplication.mTextFont);
            history.setOpenTime(TimeUtil.formatTimeOfDay(time));
            history.setClickTimeYMD(timeYmd);
            history.setClickTime(time);

            HistoryReadManager.getInstance().saveOrUpdate(history);

            HistoryReadRedTipEntity tipEntity = new HistoryReadRedTipEntity();
            tipEntity.setLanguage(AppApplication.mTextFont);
            tipEntity.setTime(timeYmd);
            HistoryReadRedTipManager.getInstance().saveHistory(tipEntity);
        }
    }

    /**
     * Uses fields filled by ViewUtils.inject, so it must run after injection. The footer, centred
     * title and no-content frame start hidden, and the close button is shown.
     */
    private void initView() {
        //底部栏隐藏
        findViewById(R.id.include_foot).setVisibility(View.GONE);

        mProgressBar = (ProgressBar) findViewById(R.id.myProgressBar);

        fl_noContent = (FrameLayout) findViewById(R.id.fl_nocontent);
        /* 居中详情标题改为不可见 */
        detailTitle.setVisibility(View.INVISIBLE);

        fl_noContent.setVisibility(View.GONE);

        onClose.setVisibility(View.VISIBLE);
        // 获取控件
        webview = (WebView) findViewById(R.id.webView);

        onback.setOnClickListener(this);
        onClose.setOnClickListener(this);
        detail_setting.setOnClickListener(this);
    }

    /**
     * An empty URL leaves the WebView unconfigured and unloaded. Otherwise initWebView sets the
     * version-dependent options first, then the shared settings, clients and bridge are installed
     * before the first load.
     */
    @SuppressLint({ "NewApi", "AddJavascriptInterface" }) private void workWebView(String url) {
        if (!TextUtils.isEmpty(url)) {
            initWebView();

            webSettings = webview.getSettings();
            //打开localStorage
            webSettings.setDomStorageEnabled(true);

            // With the app cache off and LOAD_NO_CACHE below, every load goes to the network
            // rather than to cached copies.
            webSettings.setAppCacheEnabled(false);
            webSettings.setDisplayZoomControls(false);
            webSettings.setUseWideViewPort(true);
            //默认支持缩放
            webSettings.setSupportZoom(true);
            //打开webview里有缩放功能。
            webSettings.setBuiltInZoomControls(true);
            // 如果页面中内容非常多，webView能够支持在一个页面中将内容全部显示下来。
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true);
            // 支持javascript
            webSettings.setJavaScriptEnabled(true);

            NetUtil.getNetworkState(activity);
            // 不使用缓存
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

            String userAgent = webSettings.getUserAgentString();//获得webview的userAgent
            // Appends a fixed suffix to the WebView's default user agent, so every request from
            // this WebView carries it.
            String newUserAgent = userAgent + ";cns-app";//添加公司和产品标识字符串。
            webSettings.setUserAgentString(newUserAgent); //重新设置webview的useragent
            //js交互
            webview.addJavascriptInterface(new CnsJs(), "CnsBridge");
            NBSWebViewClient mWebView = new NBSWebViewClient() {

                @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    if (!url.equals(current_url)) {
                        if (url.startsWith("jump:")) {
                            url = url.replace("jump:", "");
                            if (!url.startsWith("http:") && !url.startsWith("https:")) {
                                url = "http:" + url;
                            }
                            Uri uri = Uri.parse(url);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            activity.startActivity(intent);
                            return true;
                        } else {
                            if (url.startsWith("share:")) {
                                XinWenZTDetailsActivity.this.showShareDialog();
                            } else {
                                current_url = url;
                                Log.e("获取地址url", url);
                                if (url.contains("?")) {
                                    webview.loadUrl(url + "&f=cnsapp");
                                } else {
                                    webview.loadUrl(url + "?f=cnsapp");
                                }
                            }
                        }
                    }
                    return true;
                }

                // Turns image loading back on after the first page finishes, for the
                // older-platform case where initWebView left it off so text appears first.
                @Override public void onPageFinished(WebView view, String url) {
                    if (!webview.getSettings().getLoadsImagesAutomatically()) {
                        webview.getSettings().setLoadsImagesAutomatically(true);
                    }
                    super.onPageFinished(view, url);
                }

                // This overload is only called on API 23 and above. The error frame is shown only
                // for lucky-draw pages; other pages keep the WebView's own error display.
                @Override public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(view, request, error);
                    if (isFromLucky) {
                        fl_noContent.setVisibility(View.VISIBLE);
                    }
                }
            };
            if (!(webview instanceof WebView)) {
                webview.setWebViewClient(mWebView);
            } else {
                // Hands the client to NBSWebLoadInstrument rather than calling setWebViewClient
                // directly.
                NBSWebLoadInstrument.setWebViewClient((WebView) webview, mWebView);
            }
            /** File Choose Related Variable BEGIN **/
            mOpenFileWebChromeClient = new OpenFileWebChromeClient(this);/** 创建一个OpenFileWebChromeClient */
            webview.setWebChromeClient(mOpenFileWebChromeClient);

            if (url.contains("?")) {
                webview.loadUrl(url + "&f=cnsapp");
            } else {
                webview.loadUrl(url + "?f=cnsapp");
            }
        }
    }

    /*
     * 分享
     * */
    private void showShareDialog(String shareUrl, String picUrl, String title) {
        String shareContent = "";
        if (picUrl == null || "".equals(picUrl)) {
            picUrl = "http://static.newsapp.example/resource/img/logo.png";
        }
        if (shareUrl == null || "".equals(shareUrl)) {
            shareUrl = "http://www.newsapp.example/m/apps/?isPage=1&target=_blank";
        }
        if (AppConstant.JIAN.equals(AppApplication.mTextFont)) {
            shareContent = getResources().getString(R.string.j_come_from_zxsapp);
        } else if (AppConstant.FAN.equals(AppApplication.mTextFont)) {
            shareContent = getResources().getString(R.string.f_come_from_zxsapp);
        }
        // Dialog type 5 is used for lucky-draw pages and 6 for all other pages.
        shareDialog = shareBuilder.setType(this.isFromLucky ? 5 : 6).setTitle(title).setUrl(shareUrl)
                .setText(shareContent).setImageUrl(picUrl).build();
        shareDialog.show2();
    }

    /*
     * webview 下载图片
     * */
    private void donwloadImage(final String savePath, final String newsImgUrl) {
        if (FileUtilCache.getSdcardState()) {
            new AsyncTask<String, Void, String>() {
                @Override protected String doInBackground(String... params) {
                    String url = params[0];
                    DownloadEngine downloadEngine = DownloadEngine.getInstance();
                    // The engine is obtained through getInstance, so the timeout and listener set
                    // here go to that shared engine before each download.
                    downloadEngine.setTimeout(100000);
                    downloadEngine.setOnDownloadProcessListener(new DownloadEngine.OnDownloadProcessListener() {

                        @Override public void onProgress(long total, long progress) {

                        }

                        @Override public void onComplete(long total, long progress, String savePath) {
                            XinWenZTDetailsActivity.this.runOnUiThread(new Runnable() {

                                @Override public void run() {
                                    Toast.makeText(XinWenZTDetailsActivity.this, "保存成功！", Toast.LENGTH_SHORT)
                                            .show();
                                }
                            });
                        }

                        @Override public void onError(String errorMsg) {
                            XinWenZTDetailsActivity.this.runOnUiThread(new Runnable() {

                                @Override public void run() {
                                    Toast.makeText(XinWenZTDetailsActivity.this, "保存失败！", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }

                        @Override public void onStart() {

                        }
                    });
                    downloadEngine.download(url, savePath);
                    // The returned string carries no result; success or failure is reported only
                    // by the listener toasts.
                    return "";
                }

                @Override protected void onPostExecute(String result) {
                    super.onPostExecute(result);
                }

                @Override protected void onPreExecute() {
                    super.onPreExecute();
                }

            }.execute(newsImgUrl);
        }
    }

    class CnsJs {
        @JavascriptInterface public void saveImage(String url) {
            mPicUrl = url;
            // Saves under the app's private files directory in a zxs_news folder, named by the
            // current time in milliseconds plus .png.
            String filePath = XinWenZTDetailsActivity.this.activity.getFilesDir() + File.separator + "zxs_news";
            String imgName = System.currentTimeMillis() + ".png";
            String savePath = filePath + File.separator + imgName;
            donwloadImage(savePath, url);
        }

        /**
         * Posts to the UI thread because the dialog must be built there. The third argument is
         * used as the dialog's title, not its text.
         */
        @JavascriptInterface public void cnsShare(final String shareUrl, final String imageUrl, final String shareContent) {
            XinWenZTDetailsActivity.this.runOnUiThread(new Runnable() {

                @Override public void run() {
                    XinWenZTDetailsActivity.this.showShareDialog(shareUrl, imageUrl, shareContent);
                }
            });
        }
    }

    /**
     * Drives the progress bar and loading animation from page progress, and routes every file
     * request to an image picker whose result arrives in onActivityResult.
     */
    public class OpenFileWebChromeClient extends WebChromeClient {

        Activity mContext;

        public OpenFileWebChromeClient(Activity activity) {
            mContext = activity;
        }

        /**
         * At 100 the progress bar and loading image are hidden and the animation stops. Below 100
         * the bar is made visible again if hidden, so each new navigation shows progress from its
         * first update.
         */
        @Override public void onProgressChanged(WebView view, int newProgress) {
            NBSWebChromeClient.initJSMonitor(view, newProgress);

            if (newProgress == 100) {
                mProgressBar.setVisibility(View.INVISIBLE);
                center_loading.setVisibility(View.GONE);
                //判断是否有动画在播放
                if (animationDrawable != null && animationDrawable.isRunning() == true) {
                    animationDrawable.stop();//停止动画
                }
            } else {
                if (View.INVISIBLE == mProgressBar.getVisibility()) {
                    mProgressBar.setVisibility(View.VISIBLE);
                }
                mProgressBar.setProgress(newProgress);
            }

        }

        // For Android 5.0
        @Override public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                WebChromeClient.FileChooserParams fileChooserParams) {

            // Keeps the callback and params for onActivityResult. Returning true tells the WebView
            // this client will deliver the result.
            mUmUploadMessages = filePathCallback;
            mChooserParams = fileChooserParams;

            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.putExtra("return-data", true);
            i.setType("image/*");
            // The picker is always limited to gallery images, whatever accept types the page asked
            // for.
            i.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(Intent.createChooser(i, "选择相册"), FILECHOOSER_RESULTCODE_5);

            return true;
        }

        /**
         * These three openFileChooser overloads are not part of the public WebChromeClient API;
         * older WebViews look them up by name. All three behave the same way and use
         * FILECHOOSER_RESULTCODE.
         */
        public void openFileChooser(ValueCallback<Uri> uploadFile) {
            XinWenZTDetailsActivity.this.mUploadMessage = uploadFile;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.putExtra("return-data", true);
            i.setType("image/*");
            i.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(Intent.createChooser(i, "选择相册"), FILECHOOSER_RESULTCODE);
        }

        public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType) {
            XinWenZTDetailsActivity.this.mUploadMessage = uploadFile;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.putExtra("return-data", true);
            i.setType("image/*");
            i.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(Intent.createChooser(i, "选择相册"), FILECHOOSER_RESULTCODE);
        }

        public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
            XinWenZTDetailsActivity.this.mUploadMessage = uploadFile;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.putExtra("return-data", true);
            i.setType("image/*");
            i.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(Intent.createChooser(i, "选择相册"), FILECHOOSER_RESULTCODE);
        }
    }

    /**
     * For the single-Uri path, a cancel or missing intent delivers null and the callback is
     * cleared. For the Uri[] path, parseResult turns the result code and intent into the URI
     * array, and a null intent delivers null.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == FILECHOOSER_RESULTCODE) {
            if (null == mUploadMessage)
                return;
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            mUploadMessage.onReceiveValue(result);
            mUploadMessage = null;
        } else if (requestCode == FILECHOOSER_RESULTCODE_5 && mUmUploadMessages != null) {
            if (intent != null) {
                intent.getStringArrayListExtra("data");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    mUmUploadMessages.onReceiveValue(
                            WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
                }
                mUmUploadMessages = null;
            } else {
                mUmUploadMessages.onReceiveValue(null);
            }
        }
    }

    /**
     * On KitKat and above, images load at once and remote WebView debugging is enabled only when
     * the app's FLAG_DEBUGGABLE flag is set. Below KitKat, images wait until onPageFinished turns
     * them on.
     */
    public void initWebView() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {// 4.4系统以上，直接加载图片
            webview.getSettings().setLoadsImagesAutomatically(true);
            WebView.setWebContentsDebuggingEnabled(
                    (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        } else {// 4.4系统以下，先浏览文字，然后再加载图片
            webview.getSettings().setLoadsImagesAutomatically(false);
        }

        //允许混合内容中的图片和媒体，不允许 http 脚本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets some insecure content such as images and media load on a
            // secure page, while other kinds stay blocked.
            webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    @Override protected void onPause() {
        super.onPause();
        // Pairs with recordType3 in onResume, sending type "7" with this item's id each time the
        // page leaves the foreground.
        OperationUtil.recordType4("7", id);
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and releases the WebView's native resources, so the WebView
        // must not be used afterwards.
        webview.destroy();
    }

    @Override public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {

            case R.id.onClose:
                finish();
                break;

            case R.id.detail_setting:
                showShareDialog();
                break;
            // Steps back through the WebView's history first and closes the screen only when there
            // is no page to return to.
            case R.id.onback:
                if (webview != null && webview.canGoBack()) {
                    webview.goBack();
                } else {
                    finish();
                }
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /*
     * 分享
     * */
    private void showShareDialog() {
        if (picture == null || "".equals(picture)) {
            picture = "http://static.newsapp.example/resource/img/logo.png";
        }
        if (shareUrl == null || "".equals(shareUrl)) {
            shareUrl = "http://www.newsapp.example/m/apps/?isPage=1&target=_blank";
        }
        if (shareContent == null || "".equals(shareContent) || "null".equals(shareContent)) {
            if (AppConstant.JIAN.equals(AppApplication.mTextFont)) {
                shareContent = getResources().getString(R.string.j_come_from_zxsapp);
            } else if (AppConstant.FAN.equals(AppApplication.mTextFont)) {
                shareContent = getResources().getString(R.string.f_come_from_zxsapp);
            }
        }
        shareDialog = shareBuilder.setType(isFromLucky ? 5 : 6).setTitle(shareTitle).setUrl(shareUrl)
                .setText(shareContent).setImageUrl(picture).setCallback(this)
                .setSettingListener(this).build();
        shareDialog.show2();
    }

    /*
     * 暗色
     * */
    public void setAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Tells the page through its turnplate.app_shared script function. The loading dialog is shown
     * only for Twitter and Facebook and is hidden again in the error, cancel and success
     * callbacks.
     */
    @Override public void onShareStart(String platform) {
        // 通知页面已分享
        if (webview != null) {
            webview.loadUrl("javascript:turnplate.app_shared()");
        }
        if (platform.equals(Twitter.NAME) || platform.equals(Facebook.NAME)) {
            showLoadingDialog();
        }
    }

    @Override public void onShareError(String platform) {
        if (platform.equals(Twitter.NAME) || platform.equals(Facebook.NAME)) {
            hideLoadingDialog();
        }
    }

    @Override public void onShareCancel(String platform) {
        if (platform.equals(Twitter.NAME) || platform.equals(Facebook.NAME)) {
            hideLoadingDialog();
        }
    }

    @Override public void onShareSuccess(String platform) {
        // 通知页面已分享
        webview.loadUrl("javascript:turnplate.app_shared()");
        if (platform.equals(Twitter.NAME) || platform.equals(Facebook.NAME)) {
            hideLoadingDialog();
        }
    }

    /**
     * Each resume appends "zt" plus the id and a comma to the isReading preference. With id 42 and
     * an empty value it becomes "zt42,", and a second resume makes it "zt42,zt42,".
     */
    @Override protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        SharePreferences.putUserInfo(this, "isReading",
                (String) SharePreferences.getUserInfo(this, "isReading", "") + "zt" + id + ",");
        String isReading = (String) SharePreferences.getUserInfo(this, "isReading", "");
        OperationUtil.recordType3("7", id);
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * Acts on current_url, the last page the user navigated to. Refresh adds the f marker back
     * with & or ? in the same way as the first load; other type names are ignored.
     */
    @Override public void onSettingChanged(String typeName) {
        if ("copy".equals(typeName)) {
            Utils.copy(current_url, this);
            Toast.makeText(this, "链接已复制到剪切板", Toast.LENGTH_SHORT).show();
        } else if ("openinbrowser".equals(typeName)) {
            Uri uri = Uri.parse(current_url);
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(it);
        } else if ("refresh".equals(typeName)) {
            webview.loadUrl(current_url + (current_url.contains("?") ? "&f=cnsapp" : "?f=cnsapp"));
        }

    }

    /**
     * Back follows the same rule as the onback button and is always consumed. The menu key is
     * consumed with no action, and other keys go to the default handling.
     */
    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webview != null && webview.canGoBack()) {
                webview.goBack();
            } else {
                finish();
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_MENU) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The remaining lifecycle overrides only report to the NBS monitors and then call through to
     * the base class.
     */
    @Override protected void onPostCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.onPostCreateEvent(getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override protected void onPostResume() {
        NBSAppInstrumentation.onPostResumeEvent(getClass().getName());
        super.onPostResume();
    }

    @Override protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }

    @Override protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
