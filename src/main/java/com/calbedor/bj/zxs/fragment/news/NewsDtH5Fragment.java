/*
 * Shows a web page in a pull-to-refresh layout, taking its URL from the "content" argument that
 * onAttach reads before onCreateView builds the views. initViews sets up the refresh layout, the
 * WebView settings and the clients, then loads the URL, and each pull or onPrepare reloads that
 * same URL. MyWebViewClient handles links that start with "com.chinanewszxsapp" inside the app:
 * with a "channel" parameter it switches a MainActivity tab, and otherwise it opens a detail
 * activity chosen by "classify". Other links load in the same view. Main-frame load errors swap in
 * about:blank and show a placeholder, which the next non-blank page start hides, and each page
 * start ends the refresh animation. The lifecycle overrides report to NBSFragmentSession around
 * their super calls.
 */
package com.calbedor.bj.zxs.fragment.news;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.bribevan.mc.activity.R;
import com.albetor.sdk.instrumentation.Instrumented;
import com.albetor.sdk.instrumentation.WebviewInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.networkbench.agent.impl.instrumentation.NBSWebChromeClient;
import com.zalsario.sdk.monitor.MonitorWebChromeClient;
import com.zalsario.sdk.monitor.MonitorWebViewClient;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.calbedor.bj.zxs.activity.EventActivity;
import com.calbedor.bj.zxs.activity.LiveActivity;
import com.calbedor.bj.zxs.activity.MainActivity;
import com.calbedor.bj.zxs.activity.WebToAppActivity;
import com.calbedor.bj.zxs.activity.news.NewsZTActivity;
import com.calbedor.bj.zxs.activity.news.NewsZTScrollActivity;
import com.calbedor.bj.zxs.activity.news.NewsZTWebActivity;
import com.calbedor.bj.zxs.activity.news.NewsZwDetailsActivity;
import com.calbedor.bj.zxs.base.BaseFragment;
import com.calbedor.bj.zxs.fragment.VideoFragment;
import com.calbedor.bj.zxs.utils.NetUtil;
import com.calbedor.bj.zxs.view.RefreshHeader;

import java.util.ArrayList;
import java.util.HashMap;

@Instrumented
@NBSInstrumented
public class NewsDtH5Fragment extends BaseFragment {

    public NBSTraceUnit traceUnit;
    private View rootView;
    /**
     * Made visible by the error callbacks and hidden by maaOnPageStarted for any page other than
     * about:blank.
     */
    private View placeholderView;
    /**
     * Stays null when the fragment has no arguments bundle, and every load and reload uses this
     * value unchanged.
     */
    private String url;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Bundle bundle = getArguments();
        if (bundle != null) {
            url = bundle.getString("content");
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "com.calbedor.bj.zxs.fragment.news.NewsDtH5Fragment", container);
        // The layout must provide refresh_layout, placehold and webview, which initViews looks up
        // by id.
        rootView = inflater.inflate(R.layout.fragment_channel_zt,container,false);
        initViews();
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
                "com.calbedor.bj.zxs.fragment.news.NewsDtH5Fragment");
        return rootView;
    }

    private SmartRefreshLayout refreshLayout;
    private WebView webView;
    private void initViews() {
        refreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.refresh_layout);
        refreshLayout.setDragRate(0.5f);
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setRefreshHeader(new RefreshHeader(activity));
        // The refresh animation is not stopped here but in maaOnPageStarted, once the reload
        // actually begins.
        refreshLayout.setOnRefreshListener(layout -> reloadPage(layout));
        placeholderView = rootView.findViewById(R.id.placehold);

        webView = (WebView) rootView.findViewById(R.id.webview);
        initWebSettings();
        // The client is installed before the first loadUrl, so the initial load already goes
        // through MyWebViewClient's link handling and error handling.
        MyWebViewClient client = new MyWebViewClient();
        if (webView instanceof WebView) {
            WebviewInstrumentation.setWebViewClient((WebView)webView, client);
        } else {
            webView.setWebViewClient(client);
        }
        webView.setWebChromeClient(new MyWebChromeClient(activity));
        if (webView instanceof WebView) {
            WebviewInstrumentation.loadUrl((WebView)webView, url);
        } else {
            webView.loadUrl(url);
        }
    }


    /**
     * The original URL is reloaded rather than the page now shown, so after following links inside
     * the view, a pull returns to the start page.
     */
    private void reloadPage(RefreshLayout layout) {
        if (webView instanceof WebView) {
            WebviewInstrumentation.loadUrl((WebView)webView, url);
        } else {
            webView.loadUrl(url);
        }
    }

    /**
     * WebSettings设置
     */
    public void initWebSettings() {
        WebSettings settings = webView.getSettings();
        // Before KitKat, images load once the page has finished. Remote debugging is turned on only in
        // debuggable builds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            settings.setLoadsImagesAutomatically(true); // 图片自动加载
            if ((activity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                WebView.setWebContentsDebuggingEnabled(true);
            }
        } else {
            settings.setLoadsImagesAutomatically(false);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // An https page may load http images and media, but no http scripts.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        settings.setDomStorageEnabled(true);// 开启 DOM storage API 功能
        settings.setAppCacheEnabled(false);
        // 设置启用或禁用缩放的控件
        settings.setDisplayZoomControls(false);
        settings.setUseWideViewPort(true);
        settings.setSupportZoom(true);// 支持缩放
        settings.setBuiltInZoomControls(true);// 启用内置缩放装置
        settings.setUseWideViewPort(true);// 将图片调整到适合webview的大小
        settings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        settings.setJavaScriptEnabled(true);// 是否允许执行js
        NetUtil.checkNetwork(activity);
        // Each load goes to the network and skips the WebView cache, so a reload always fetches
        // fresh content.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        String ua = settings.getUserAgentString();
        // Keeps the default user agent and appends ";cns-app" to it, which lets the page tell the
        // app's WebView apart from a browser.
        settings.setUserAgentString(ua+";cns-app");
    }


    /**
     * Before onCreateView runs, refreshLayout is null and nothing happens. After it runs,
     * autoRefresh fires the refresh listener, which reloads the URL through reloadPage.
     */
    @Override
    public void onPrepare() {
        super.onPrepare();
        if(refreshLayout != null){
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so that the superclass setup is included in the
        // traced span.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
                "com.calbedor.bj.zxs.fragment.news.NewsDtH5Fragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "com.calbedor.bj.zxs.fragment.news.NewsDtH5Fragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance()
                .fragmentSessionStarted(getClass().getName(), "com.calbedor.bj.zxs.fragment.news.NewsDtH5Fragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.calbedor.bj.zxs.fragment.news.NewsDtH5Fragment");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Instrumented
    public class MyWebViewClient extends MonitorWebViewClient{
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Leading and trailing spaces are trimmed before the prefix test. Matching links
            // always return true, so the WebView never tries to navigate to this scheme.
            if (url.trim().startsWith("com.chinanewszxsapp")) {
                HashMap<String, String> paramsMap = WebToAppActivity.parseQuery(url);
                // This branch runs only when the url has a "channel" parameter.
                if (paramsMap.get("channel") != null) {
                    String channelIdentify = paramsMap.get("channel");
                    String type = paramsMap.get("type");
                    // The cast requires the fragment to be hosted by MainActivity.
                    MainActivity mainActivity =(MainActivity) activity;
                    if ("sp".equals(type)) {
                        ArrayList<BaseFragment> fragmentList = mainActivity.getFragments();
                        if (fragmentList != null) {
                            // At least two fragments are needed, because the video tab is read at
                            // index 1. The channel name is set as that fragment's "cname" argument
                            // before tab 1 is selected.
                            if (fragmentList.size() > 1) {
                                VideoFragment videoFragment = (VideoFragment) fragmentList.get(1);
                                Bundle bundle = new Bundle();
                                bundle.putString("cname", channelIdentify);
                                videoFragment.setArguments(bundle);
                                mainActivity.selectTab(1);
                            }
                        }
                    } else {
                        ArrayList<BaseFragment> fragmentList = mainActivity.getFragments();
                        if (fragmentList != null) {
                            // The news fragment at index 0 is asked to select the channel in
                            // place, with no tab switch.
                            if (fragmentList.size() > 0) {
                                NewsFragment newsFragment = (NewsFragment) fragmentList.get(0);
                                newsFragment.selectChannel(channelIdentify);
                            }
                        }
                    }
                } else {
                    String classify = paramsMap.get("classify");
                    String id = paramsMap.get("id");
                    Intent intent = null;
                    // Article, picture and video classifies share one detail screen, which gets
                    // both the id and the classify.
                    if ("zw".equals(classify) || "pic".equals(classify) || "sp".equals(classify) || "zwsp".equals(classify)) {
                        intent = new Intent(activity, NewsZwDetailsActivity.class);
                        intent.putExtra("id",id);
                        intent.putExtra("classify", classify);
                    } else {
                        if ("zb".equals(classify)) {
                            intent = new Intent(activity, LiveActivity.class);
                            intent.putExtra("id",id);
                        } else if ("zy".equals(classify)) {
                            intent = new Intent(activity, NewsZTActivity.class);
                            intent.putExtra("id",id);
                        } else if ("hotnewszy".equals(classify)) {
                            intent = new Intent(activity, NewsZTScrollActivity.class);
                            intent.putExtra("id",id);
                        } else if ("zt".equals(classify)) {
                            intent = new Intent(activity, NewsZTWebActivity.class);
                            // For "zt" and "duiba", the id is passed under the extra key
                            // "isLinked" rather than "id".
                            intent.putExtra("isLinked",id);
                        } else if ("duiba".equals(classify)) {
                            intent = new Intent(activity, EventActivity.class);
                            intent.putExtra("isLinked",id);
                        }
                    }
                    // A missing or unknown classify leaves intent null, so nothing opens, yet the
                    // link is still consumed by the return true below.
                    if (intent != null) {
                        startActivity(intent);
                    }
                }
                return true;
            }
            // Every other link loads in this same WebView instead of an external browser.
            if (view instanceof WebView) {
                WebviewInstrumentation.loadUrl((WebView)view, url);
            } else {
                view.loadUrl(url);
            }
            return true;
        }
        @Override
        @RequiresApi(api = 21)
        public void maaOnReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.maaOnReceivedError(view, request, error);
            // Only errors for the main document blank the page, so a failing image or script
            // leaves the page on screen.
            if(request.isForMainFrame()) {
                if (view instanceof WebView) {
                    // Loading about:blank fires maaOnPageStarted with that URL. This stops the
                    // refresh spinner but leaves the placeholder shown just below visible.
                    WebviewInstrumentation.loadUrl((WebView)view, "about:blank");
                } else {
                    view.loadUrl("about:blank");
                }
                placeholderView.setVisibility(View.VISIBLE);
            }
        }

        /**
         * The older callback carries no request to test, so every error it reports blanks the page
         * and shows the placeholder.
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            if (view instanceof WebView) {
                WebviewInstrumentation.loadUrl((WebView)view, "about:blank");
            } else {
                view.loadUrl("about:blank");
            }
            placeholderView.setVisibility(View.VISIBLE);
        }

        @Override
        public void maaOnPageStarted(WebView view, String url, Bitmap favicon) {
            super.maaOnPageStarted(view, url, favicon);
            // Each page start other than the blank error page hides the placeholder, so a
            // successful reload clears an earlier error view.
            if (!"about:blank".equals(url)) {
                placeholderView.setVisibility(View.GONE);
            }
            // This runs for every page start, including the blank error page, so the spinner stops
            // on failures too.
            refreshLayout.finishRefresh();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // On devices where initWebSettings turned image loading off, it is turned on after the
            // first page finishes and stays on for later pages.
            if (!view.getSettings().getLoadsImagesAutomatically()) {
                view.getSettings().setLoadsImagesAutomatically(true);
            }
        }
    }

    @Instrumented
    public class MyWebChromeClient extends MonitorWebChromeClient {
        /**
         * Set from the constructor and separate from the outer fragment's activity field.
         */
        Activity activity;

        private MyWebChromeClient(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Each progress update goes to the NBS JavaScript monitor for this view.
            NBSWebChromeClient.initJSMonitor(view,newProgress);
        }
    }
}
