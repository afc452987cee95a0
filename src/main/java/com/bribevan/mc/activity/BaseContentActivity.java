package com.bribevan.mc.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.FloatMath;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bribevan.mc.R;
import com.bribevan.mc.application.MyApp;
import com.bribevan.mc.http.RequestByHttpGet;
import com.bribevan.mc.sqlite.DBManager_History;
import com.bribevan.mc.utils.CustomShareBoard;
import com.bribevan.mc.utils.SocializeConfigUtil;
import com.bribevan.mc.utils.Utils;
import com.bribevan.mc.xmlparser.Item;
import com.albetor.sdk.instrumentation.Instrumented;
import com.albetor.sdk.instrumentation.WebviewInstrumentation;
import com.umeng.socialize.bean.RequestType;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 应用内新闻通用内容页基类
 */
@Instrumented
public class BaseContentActivity extends BaseActivity {

    /**
     * Static, so it is shared by every content page; onShareClick passes it to SocializeConfigUtil
     * as the share context rather than using this.
     */
    protected static Activity mActivity = null;

    /**
     * Null until onResume runs; changeNotArrayDateToJson reads the "deviceId" entry from it.
     */
    protected SharedPreferences sp = null;
    /**
     * Created in onResume; the pinch handler, zoomIn, zoomOut and every menu button commit
     * "fontSize" through it, so none of them may run before onResume.
     */
    protected SharedPreferences.Editor editor = null;

    /**
     * Rebuilt on each showMenu call; the touch listener on pop_view and the no-network check
     * dismiss it.
     */
    protected PopupWindow popupWindow;

    /**
     * Built in onCreate and fed every event by MyOnTouchListener before the listener does its own
     * handling.
     */
    protected GestureDetector mGestureDetector;

    protected RelativeLayout shareBtn;

    protected WebView webView;

    // 从网页中读取的分享信息
    protected String wapUrl = "";
    /**
     * These share fields take priority in onShareClick whenever they are non-blank; the
     * page-finish script supplies the same named values, joined by '<>', to
     * window.local_obj.showSource.
     */
    protected String shareTitle = "";
    protected String shareDes = "";
    protected String newsId = "";
    protected String bbsId = "";
    protected String bbsCount = "";
    /**
     * Only used when it starts with "http"; if it holds several '|'-separated addresses, only the
     * first is shared.
     */
    protected String shareImgNotes = "";// 分享图片，以http开头时优先于新闻图片

    /**
     * One static share service for all content pages; onShareClick sets its content and platforms
     * before each share.
     */
    protected static UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.share",
            RequestType.SOCIAL);

    /**
     * One of the five labels 小, 中, 大, 超大, 巨大; zoomIn and zoomOut step along that order and
     * Utils.getFontSize turns a label into the number sent to the page.
     */
    protected String fontSize = "中";
    /**
     * Set to false by zoomIn at 巨大 or zoomOut at 小, which suppresses the page update and shows the
     * limit toast; only the pinch handler sets it back to true, just before each pinch step.
     */
    protected boolean zoomFlag = true;
    // 为true时通过changeAppMode调整字体大小，否则通过changeSize
    protected boolean useUrl = false;
    // 是否已通过changeAppMode调整过字体大小
    protected boolean hasZoomed = false;

    /**
     * Shared by both showTextToast methods so a new message replaces the visible one instead of
     * queuing another toast.
     */
    protected Toast toast = null;

    /**
     * When true, openImage returns at once, so taps on images do nothing.
     */
    protected boolean isTemplateVideo = false;

    String imgUrl = null;

    /**
     * changeSC switches its icon between the favorite and non-favorite drawables.
     */
    protected ImageButton scBtn; // 收藏

    /**
     * nightmode recolors commentBarLayout and commentBtn; a finger lift while commentBarLayout is
     * GONE hides commentLayout and brings the bar back.
     */
    protected View commentBarLayout, commentLayout, closeCommentPanel;
    protected TextView showCommentLayout, commentBtn;

    /**
     * Fallback source for share image, title, description and URL, and the source of every
     * statistics field; when null no statistics are posted.
     */
    protected Item news;

    /**
     * Index into the '|'-separated image list of news; -1 selects the first entry. For
     * "a.jpg|b.jpg", 1 gives b.jpg and -1 gives a.jpg.
     */
    protected int imgIndex;

    protected ImageView fontSizeChange;
    protected boolean isVideo = false;

    protected MyApp myApp;

    /**
     * When non-blank it becomes the share image ahead of the news images, though a usable
     * shareImgNotes still overrides it.
     */
    protected String collectVideoUrl = null;

    /**
     * Set by postShare on every share and dismissed and cleared in onStop so the board does not
     * outlive the visible page.
     */
    protected CustomShareBoard shareBoard = null;

    /**
     * Updated only on ACTION_SCROLL events from the pointer offsets in isUpDown.
     */
    protected boolean isUpDown = false;// 是否上下滑

    protected WebSettings mWebSettings = null;

    /**
     * titleLayout is made visible by vertical swipes in the gesture detector; divider is hidden in
     * night mode.
     */
    protected View titLayout, titleLayout, rootLayout, divider;

    protected ImageView zwBackBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The static mActivity points at the most recently created or resumed content page. It is
        // the context used for sharing.
        mActivity = this;
        myApp = (MyApp) getApplication();
        // A vertical drag of more than 60 px shows the title bar; for example a drag from raw y
        // 300 to 400 (100 > 60) takes the downward branch, which also shows the font button if
        // showFontBtn is set. A horizontal or short drag falls through to the default handling.
        mGestureDetector = new GestureDetector(BaseContentActivity.this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                try {
                    if ((e2.getRawY() - e1.getRawY()) > 60) {
                        Log.d("testtesttest", "手势向下 down");
                        titleLayout.setVisibility(View.VISIBLE);
                        fontSizeChange.setVisibility(showFontBtn ? View.VISIBLE : View.GONE);

                        return true;
                    } else if ((e1.getRawY() - e2.getRawY()) > 60) {
                        Log.d("testtesttest", "手势向上 up");
                        titleLayout.setVisibility(View.VISIBLE);

                        return true;
                    }
                } catch (Exception ex) {

                }

                return super.onScroll(e1, e2, distanceX, distanceY);
            }
        });

    }

    public void onShareClick(View v, SHARE_MEDIA share_MEDIA) {

        String img = null;

        // Image choice, lowest to highest priority: news image (picked by imgIndex), then
        // collectVideoUrl in its place, then shareImgNotes if it starts with "http", then the
        // fixed default when nothing matched.
        if (collectVideoUrl != null && collectVideoUrl.trim().length() > 0) {
            img = collectVideoUrl;
        } else {

            if (news != null) {
                if (news.getImg() != null && news.getImg().trim().length() > 0) {
                    // For a '|'-separated list the entry at imgIndex is used, so imgIndex must be
                    // -1 or below the entry count or the array access throws.
                    if (news.getImg().contains("|")) {
                        if (imgIndex == -1) {
                            img = news.getImg().split("\\|")[0];
                        } else {
                            img = news.getImg().split("\\|")[imgIndex];
                        }
                    } else {
                        img = news.getImg();
                    }
                }
            }
        }

        // Checked after the other sources so a usable page image always wins; "x.jpg|y.jpg" gives
        // x.jpg.
        if (shareImgNotes != null && shareImgNotes.trim().length() > 0 && shareImgNotes.startsWith("http")) {
            if (shareImgNotes.contains("|")) {
                img = shareImgNotes.split("\\|")[0];
            } else {
                img = shareImgNotes;
            }
        }

        // Reached when there is no video URL, no news image and no http shareImgNotes.
        if (img == null) {
            img = "http://img.news.example/images/share_default.png";
        }

        String title = shareTitle;
        // A null shareTitle is always replaced by the news title; a blank one is replaced only
        // when news exists, otherwise the blank title is kept.
        if (title == null || (title.trim().length() == 0 && news != null)) {
            title = news.getTitle();
        }

        // Description fallback: the news share description if non-blank, else the title.
        String content = shareDes;
        if (content == null || (content.trim().length() == 0 && news != null)) {
            if (news.getShareDes() != null && news.getShareDes().trim().length() > 0) {
                content = news.getShareDes();
            } else {
                content = title;
            }

        }

        // Second pass catches a description that is still blank or is the literal text "null",
        // replacing it with the title.
        if (content == null || content.trim().length() == 0 || content.equalsIgnoreCase("null")) {
            content = title;
        }

        // URL fallback chain: wapUrl, then the news wap URL, then its share URL, then its plain
        // URL, each step taken only while the current value is null or blank with news present.
        String shareUrl = wapUrl;
        if (shareUrl == null || (shareUrl.trim().length() == 0 && news != null)) {
            shareUrl = news.getWapurl();
        }

        if (shareUrl == null || (shareUrl.trim().length() == 0 && news != null)) {
            shareUrl = news.getShareUrl();
        }

        if (shareUrl == null || (shareUrl.trim().length() == 0 && news != null)) {
            shareUrl = news.getUrl();
        }

        // The share content and the platforms must be set on mController before postShare, because
        // the board or the direct share reads them from the shared service.
        SocializeConfigUtil.setShareContent3(mController, mActivity, title, content, shareUrl, img);

        SocializeConfigUtil.configPlatforms(mController, mActivity);

        // The share URL, not the description, is what postShare receives as the board's content.
        postShare(shareUrl, share_MEDIA);

    }

    @Override
    protected void onResume() {
        super.onResume();
        mActivity = this;

        // MODE_MULTI_PROCESS makes the read pick up a size saved by another process; reading on
        // every resume lets a size changed on another page apply here.
        sp = getSharedPreferences("cns_app", MODE_MULTI_PROCESS);
        fontSize = sp.getString("fontSize", "中");
        editor = sp.edit();

        // dayMode is called after fontSize is loaded so the mode setup sees the current size.
        dayMode();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dismissed in onStop and set to null so the next share creates a fresh board.
        if (shareBoard != null) {
            shareBoard.dismiss();
            shareBoard = null;
        }
    }

    /**
     * content must contain a paragraph opened by seven &nbsp; entities, and text must follow it.
     * Otherwise temp[1] or the substring throws.
     */
    protected String processContent(String content) {
        // Takes the text after the first paragraph that opens with seven &nbsp; entities; any
        // later such paragraphs are ignored.
        String[] temp = content.split("<p>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;");
        // Keeps at most 40 characters; a shorter piece loses its last character, so 25 characters
        // become 24 and 100 become 40. An empty piece gives substring(0, -1) and throws.
        String s = temp[1].substring(0, (temp[1].length() <= 40 ? temp[1].length() - 1 : 40));
        // Entities of 1 to 10 letters, such as &nbsp;, are removed first. Tags are removed next,
        // then stray '(', ')', '/', '<' and '>' left by the cut.
        s = s.replaceAll("\\&[a-zA-Z]{1,10};", "");
        String content1 = s.replaceAll("<[^>]*>", "");
        String content2 = content1.replaceAll("[(/>)<]", "");

        // The cut is marked as a summary with a trailing ellipsis.
        return content2 + "... ...";
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * 一键分享的弹出框
     */
    private void postShare(String content, SHARE_MEDIA platform) {

        // The board is stored in both paths below so onStop can dismiss it.
        shareBoard = new CustomShareBoard(BaseContentActivity.this, content);

        // isPinShare is a one-shot switch on MyApp: it is cleared here and the share goes straight
        // to the given platform through the static performShare, without showing the board.
        if (((MyApp) getApplication()).isPinShare) {
            ((MyApp) getApplication()).isPinShare = false;
            CustomShareBoard.performShare(platform);
            return;
        }

        // Otherwise the board is shown anchored to the bottom of the window's decor view.
        shareBoard.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

    }

    // 数据统计
    public void changeNotArrayDateToJson() {

        // Uses sp, so this must run after onResume; a missing deviceId is sent as an empty token.
        String deviceId = sp.getString("deviceId", "");
        JSONObject object = new JSONObject();
        // Nothing is posted when news is null.
        if (news != null) {
            try {
                object.put("newsid", news.getId());
                object.put("title", news.getTitle());
                object.put("pubtime", news.getPubtime());
                object.put("url", news.getUrl());
                object.put("token", deviceId);

            } catch (JSONException e) {
                e.printStackTrace();
            }

            // If a put threw, the object built so far is still sent.
            String jsonString = object.toString();
            RequestParams params = new RequestParams(MyApp.statisticsUrl);
            params.addBodyParameter("data", jsonString);

            // Fire-and-forget POST through xUtils to MyApp.statisticsUrl with the JSON as the
            // "data" form field; success, error and cancel are all ignored.
            x.http().post(params, new Callback.CommonCallback<String>() {

                @Override
                public void onCancelled(Callback.CancelledException arg0) {

                }

                @Override
                public void onError(Throwable arg0, boolean arg1) {

                }

                @Override
                public void onFinished() {

                }

                @Override
                public void onSuccess(String arg0) {

                }

            });

        }

    }

    /**
     * Methods here are called from page scripts through window.imagelistner; both start activities
     * from the context given to the constructor.
     */
    public class JavascriptImageInterface {

        private Context context;

        public JavascriptImageInterface(Context context) {
            this.context = context;
        }

        /**
         * Opens VideoPlayer1 with the video address in the "url" extra.
         */
        @JavascriptInterface
        public void openVideo(String videourl) {
            Intent intent = new Intent();
            intent.putExtra("url", videourl);
            intent.setClass(context, VideoPlayer1.class);
            context.startActivity(intent);
        }

        /**
         * The clicked image goes in "image" and the whole list in "images"; index is not passed
         * on, so ShowWebImageActivity must locate the image itself.
         */
        @JavascriptInterface
        public void openImage(String img, String[] objs, final int index) {
            // 视频模板页不可点击查看大图
            if (isTemplateVideo) {
                return;
            }

            Intent intent = new Intent();
            intent.putExtra("image", img);
            intent.putExtra("images", objs);
            intent.setClass(context, ShowWebImageActivity.class);
            context.startActivity(intent);

        }

    }

    /*
     * Url拦截
     */
    @Instrumented
    class MyWebViewClient extends WebViewClient {

        @SuppressWarnings("unused")
        private List<View> views;
        @SuppressWarnings("unused")
        private int position;

        public MyWebViewClient() {
            super();
        }

        public MyWebViewClient(List<View> views, int position) {
            this.views = views;
            this.position = position;
        }

        /**
         * Returns true in every case, so the WebView never navigates on its own; each link is
         * either dropped or opened in another activity.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // Links ending in jpg, png or gif are swallowed with no navigation, which leaves image
            // taps to the injected onclick handlers.
            if (url.endsWith("jpg") || url.endsWith("png") || url.endsWith("gif")) {
                return true;
            }

            // Utils.processUrl decides the target: "blank", "top", "self" or anything else.
            String target = Utils.processUrl(url);

            // "blank" opens another content page, flagged with fromcontent so it knows it came
            // from an article.
            if ("blank".equals(target)) {
                Intent intent = new Intent(getApplicationContext(), AbsContentActivity.class);
                intent.putExtra("zwUrl", url);
                intent.putExtra("fromcontent", true);
                startActivity(intent);
            } else if ("top".equals(target)) {
                // "top" hands the URL to whatever outside app handles ACTION_VIEW; if none can,
                // the exception is dropped and the tap does nothing.
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(intent);
                } catch (Exception e) {
                }
            } else if ("self".equals(target) || (url.contains("m.news.example") && url.contains("2016ayapp"))) {
                // "self", or a URL containing both markers in the test, opens the
                // related-and-detail news page.
                Intent intent = new Intent(getApplicationContext(), RelateAndDetailNewsActivity.class);
                intent.putExtra("zwUrl", url);
                startActivity(intent);
            } else {

                // 其他链接，进入自定义浏览器
                Intent intent = new Intent(getApplicationContext(), ToSpecialActivity.class);
                intent.putExtra("zwUrl", url + "?f=cnsapp");
                startActivity(intent);
            }

            return true;

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // The progress dialog started here is closed by stopProgressDialog at the end of
            // onPageFinished.
            super.onPageStarted(view, url, favicon);
            Log.e("MyLog", "------basecontent------webview开始加载－－－－－－－－－");

            showProgressDialog(getString(R.string.loadDataMsg));

        }

        /**
         * The order matters: statistics, share bar, share-field extraction, then image or bbs
         * handling, then video handlers, then the video icons, and only then the progress dialog
         * is closed.
         */
        @Override
        public void onPageFinished(WebView view, String url) {

            // 数据统计
            changeNotArrayDateToJson();

            // The share bar is shown only once a page has loaded, in the night or day background.
            RelativeLayout vLayout = (RelativeLayout) findViewById(R.id.sishi_share_layout);
            vLayout.setVisibility(View.VISIBLE);
            if (MyApp.nightMode) {
                vLayout.setBackgroundColor(Color.parseColor("#161616"));
            } else {
                vLayout.setBackgroundColor(Color.parseColor("#f8f8f8"));
            }

            // The page must have hidden inputs with these ids; if one is missing, getElementById
            // returns null, the script throws and showSource is never called. The seven values are
            // joined by '<>', so a value containing '<>' would split into two fields.
            if (!(view instanceof WebView)) {
                view.loadUrl(
                        "javascript:window.local_obj.showSource(" + "document.getElementById('wapUrl').value+'<>'+"
                                + "document.getElementById('shareTitle').value+'<>'+"
                                + "document.getElementById('newsId').value+'<>'+"
                                + "document.getElementById('bbsId').value+'<>'+"
                                + "document.getElementById('bbsCount').value+'<>'+"
                                + "document.getElementById('shareDes').value+'<>'+"
                                + "document.getElementById('shareImgNotes').value)");
            } else {
                // Because the view parameter is a WebView, this branch is the one taken and the
                // load goes through WebviewInstrumentation.loadUrl.
                WebviewInstrumentation.loadUrl((WebView) view,
                        "javascript:window.local_obj.showSource(" + "document.getElementById('wapUrl').value+'<>'+"
                                + "document.getElementById('shareTitle').value+'<>'+"
                                + "document.getElementById('newsId').value+'<>'+"
                                + "document.getElementById('bbsId').value+'<>'+"
                                + "document.getElementById('bbsCount').value+'<>'+"
                                + "document.getElementById('shareDes').value+'<>'+"
                                + "document.getElementById('shareImgNotes').value)");
            }

            // isSpecialInZw selects between image click handlers and sending document.title to
            // setBbsCount; it is cleared right after, so it covers only one page load.
            if (!MyApp.isSpecialInZw) {
                addImageClickListner();
            } else {
                if (!(view instanceof WebView)) {
                    view.loadUrl("javascript:window.local_obj.setBbsCount(document.title)");
                } else {
                    WebviewInstrumentation.loadUrl((WebView) view,
                            "javascript:window.local_obj.setBbsCount(document.title)");
                }
            }
            MyApp.isSpecialInZw = false;

            // Video clicks are wired before pagePrepar adds the overlay icons, so both the video
            // and its icon open the player.
            addVideoClickListener();

            pagePrepar();

            stopProgressDialog();

            super.onPageFinished(view, url);

        }

    }

    /**
     * Because webView is typed WebView, the instanceof test passes for any non-null value, so the
     * WebviewInstrumentation branch runs.
     */
    private void addImageClickListner() {
        // The script keeps images whose parent is not a link, or whose parent link's href contains
        // jpg or png; an image inside a link to a page is left alone so the tap follows the link.
        // The kept sources form the list passed to openImage.
        if (!(webView instanceof WebView)) {
            // 这段js函数的功能就是，遍历所有的img节点，并添加onclick函数，函数的功能是在图片点击的时候调用本地java接口并传递url过去
            webView.loadUrl("javascript:(function(){" + "var objs = document.getElementsByTagName(\"img\"); "
                    + "var objAry = new Array();" + "var j = 0;" + "for(var i=0;i<objs.length;i++){"
                    + "var par = objs[i].parentNode;" + "if((par.tagName=='A' && "
                    + "(par.href.indexOf('jpg')>-1 || par.href.indexOf('png')>-1))||par.tagName!='A')"
                    + "{objAry[j]=objs[i];j++;}" + "}" + "var images=new Array();"
                    + "for(var i=0;i<objAry.length;i++){images[i]=objAry[i].src;}"
                    + "for(var i=0;i<objAry.length;i++)" + "{objAry[i].onclick=function()" + "{"
                    + "window.imagelistner.openImage(this.src,images,i); " + " } " + " }" + "})()");
        } else {
            // 这段js函数的功能就是，遍历所有的img节点，并添加onclick函数，函数的功能是在图片点击的时候调用本地java接口并传递url过去
            WebviewInstrumentation.loadUrl((WebView) webView,
                    "javascript:(function(){" + "var objs = document.getElementsByTagName(\"img\"); "
                            + "var objAry = new Array();" + "var j = 0;" + "for(var i=0;i<objs.length;i++){"
                            + "var par = objs[i].parentNode;" + "if((par.tagName=='A' && "
                            + "(par.href.indexOf('jpg')>-1 || par.href.indexOf('png')>-1))||par.tagName!='A')"
                            + "{objAry[j]=objs[i];j++;}" + "}" + "var images=new Array();"
                            + "for(var i=0;i<objAry.length;i++){images[i]=objAry[i].src;}"
                            + "for(var i=0;i<objAry.length;i++)" + "{objAry[i].onclick=function()" + "{"
                            + "window.imagelistner.openImage(this.src,images,i); " + " } " + " }" + "})()");
        }
    }

    /**
     * Puts an 80 by 80 play icon before each video element; tapping it calls openVideo with the
     * video's src.
     */
    public void pagePrepar() {
        // Each setAttribute("style") replaces the previous one, so only the second pair counts:
        // the video ends relative at z-index 1 and the icon absolute at 140px top, 30px left,
        // z-index 2.
        if (!(webView instanceof WebView)) {
            // 在每个video节点前插入播放图标，点击图标时调用本地java接口打开视频
            webView.loadUrl("javascript:(function(){" + "var objs = document.getElementsByTagName(\"video\"); "
                    + "for(var i=0;i<objs.length;i++) " + " {" + "var vid=objs[i]; var videourl=objs[i].src;"
                    + "var parent=vid.parentNode;" + "var newImg=document.createElement(\"img\");"
                    + "parent.setAttribute(\"style\",\"overflow:hidden;\");"
                    + "parent.insertBefore(newImg,vid);"
                    + "newImg.setAttribute(\"src\",\"http://www.haotu.net/up/4250/72/72-circle-triangle-right.png\");"
                    + "vid.setAttribute(\"style\",\"position:absolute; z-index:1;\"); "
                    + "newImg.setAttribute(\"style\",\"position:absolute; margin-top:140px; margin-left:140px; z-index:2\");"
                    + "vid.setAttribute(\"style\",\"position:relative; z-index:1;\"); "
                    + "newImg.setAttribute(\"style\",\"position:absolute; margin-top:140px; margin-left:30px; z-index:2\");"
                    + "newImg.setAttribute(\"width\",\"80;\");" + "newImg.setAttribute(\"height\",\"80;\"); "
                    + "newImg.onclick=function() "
                    + "{   window.imagelistner.openVideo(videourl); "
                    + " } " + " }" + "})()");

        } else {
            // 在每个video节点前插入播放图标，点击图标时调用本地java接口打开视频
            WebviewInstrumentation.loadUrl((WebView) webView,
                    "javascript:(function(){" + "var objs = document.getElementsByTagName(\"video\"); "
                            + "for(var i=0;i<objs.length;i++) " + " {" + "var vid=objs[i]; var videourl=objs[i].src;"
                            + "var parent=vid.parentNode;" + "var newImg=document.createElement(\"img\");"
                            + "parent.setAttribute(\"style\",\"overflow:hidden;\");"
                            + "parent.insertBefore(newImg,vid);"
                            + "newImg.setAttribute(\"src\",\"http://www.haotu.net/up/4250/72/72-circle-triangle-right.png\");"
                            + "vid.setAttribute(\"style\",\"position:absolute; z-index:1;\"); "
                            + "newImg.setAttribute(\"style\",\"position:absolute; margin-top:140px; margin-left:140px; z-index:2\");"
                            + "vid.setAttribute(\"style\",\"position:relative; z-index:1;\"); "
                            + "newImg.setAttribute(\"style\",\"position:absolute; margin-top:140px; margin-left:30px; z-index:2\");"
                            + "newImg.setAttribute(\"width\",\"80;\");" + "newImg.setAttribute(\"height\",\"80;\"); "
                            + "newImg.onclick=function() "
                            + "{   window.imagelistner.openVideo(videourl); "
                            + " } " + " }" + "})()");

        }
    }

    /**
     * Removes the native controls from every video so a tap goes to openVideo instead of the
     * built-in player.
     */
    private void addVideoClickListener() {
        if (!(webView instanceof WebView)) {
            // 去掉所有video节点的控制条，点击视频时调用本地java接口打开视频
            webView.loadUrl("javascript:(function(){" + "var objs = document.getElementsByTagName(\"video\"); "
                    + "for(var i=0;i<objs.length;i++) " + " {" + "var vid=objs[i]; var videourl=objs[i].src;"
                    + " objs[i].removeAttribute(\"controls\"); " + "objs[i].onclick=function() " + "{"
                    + "   window.imagelistner.openVideo(videourl); " + " } " + " }" + "})()");
        } else {
            // 去掉所有video节点的控制条，点击视频时调用本地java接口打开视频
            WebviewInstrumentation.loadUrl((WebView) webView,
                    "javascript:(function(){" + "var objs = document.getElementsByTagName(\"video\"); "
                            + "for(var i=0;i<objs.length;i++) " + " {" + "var vid=objs[i]; var videourl=objs[i].src;"
                            + " objs[i].removeAttribute(\"controls\"); " + "objs[i].onclick=function() " + "{"
                            + "   window.imagelistner.openVideo(videourl); " + " } " + " }" + "})()");
        }

    }

    /**
     * Tracks how many fingers are down to detect a pinch and change font size, and uses the
     * finger-up event to restore the comment bar.
     */
    protected class MyOnTouchListener implements View.OnTouchListener {

        /**
         * Finger gap at the last second-finger press or the last font step.
         */
        private float startDist = 0f;
        /**
         * Finger count: set to 1 on first touch, raised per extra finger, lowered per lifted extra
         * finger, reset to 0 on the last lift.
         */
        private int flagCount = 0;

        @Override
        public boolean onTouch(View v, MotionEvent event) {

            // The gesture detector sees every event first so title-bar swipes work alongside
            // pinching.
            mGestureDetector.onTouchEvent(event);
            // The listener must be attached to a WebView, or this cast throws.
            WebView view = (WebView) v;
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_POINTER_DOWN:
                    // A new finger resets the baseline gap the next moves are measured against.
                    startDist = distance(event);
                    flagCount++;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Worked pinch: baseline 100 px, move to 125 (25 > 20) gives zoomIn and a new
                    // baseline of 125; a move to 140 (15) gives no step.
                    float dist = distance(event);
                    // A pinch step fires only with at least two fingers down, and only when their
                    // gap differs from the gap at the last second-finger press or last step by more
                    // than 20 px.
                    if (flagCount >= 2) {
                        zoomFlag = true;
                        if (dist - startDist > 20) {
                            zoomIn();
                            startDist = dist;
                        } else if (startDist - dist > 20) {
                            zoomOut();
                            startDist = dist;
                        }
                        // Saved on every two-finger move, whether or not a step happened.
                        editor.putString("fontSize", fontSize).commit();
                    }

                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    Log.d("logloglog", "ACTION_POINTER_UP");
                    flagCount--;
                    break;
                case MotionEvent.ACTION_DOWN:
                    flagCount = 1;
                    break;
                case MotionEvent.ACTION_UP:
                    flagCount = 0;

                    // While the comment bar is hidden, a finger lift closes the comment panel,
                    // shows the bar, hides the keyboard and consumes the event.
                    if (commentBarLayout.getVisibility() == View.GONE) {

                        commentLayout.setVisibility(View.GONE);
                        commentBarLayout.setVisibility(View.VISIBLE);

                        InputMethodManager imm = (InputMethodManager) getSystemService(
                                Context.INPUT_METHOD_SERVICE);
                        if (imm != null) {
                            try {
                                // getCurrentFocus can be null; the resulting exception is dropped.
                                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                            } catch (Exception e) {

                            }

                        }
                        return true;
                    }
                    // Only logs; no action depends on it.
                    if (isUp(event)) {
                        Log.d("video", "上滑判断'");
                    }
                    break;
                case MotionEvent.ACTION_SCROLL:
                    isUpDown = isUpDown(event);
                    break;

                default:
                    break;
            }
            // Returning false leaves the event for the WebView, so scrolling and link taps still
            // work.
            return false;
        }

        /**
         * Gap between pointers 0 and 1: pointers at (0,0) and (30,40) give 50. With only one
         * pointer, getX(1) throws IllegalArgumentException, which is caught, so the result is 0.
         */
        private float distance(MotionEvent event) {
            float x = 0;
            float y = 0;
            try {
                x = event.getX(1) - event.getX(0);
                y = event.getY(1) - event.getY(0);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            return FloatMath.sqrt(x * x + y * y);
        }

        /*
         * 判断滑动角度是否向上滑
         */
        private boolean isUp(MotionEvent event) {
            // Compares the offset of pointer 1 from pointer 0, not the motion over time: an offset
            // of (10,50) gives true, and (50,10) gives false.
            float x = 0;
            float y = 0;
            try {
                x = event.getX(1) - event.getX(0);
                y = event.getY(1) - event.getY(0);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }

            if (y > x && y > 0) {

                return true;
            } else {

                return false;
            }
        }

        /*
         * 判断是否上下滑动
         */

        private boolean isUpDown(MotionEvent event) {
            // True when the vertical offset between pointers exceeds the horizontal one; with one
            // pointer both stay 0 and the result is false.
            Log.d("video", "上下滑判断'");
            float x = 0;
            float y = 0;
            try {
                x = event.getX(1) - event.getX(0);
                y = event.getY(1) - event.getY(0);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }

            if (y > x) {

                return true;
            } else {

                return false;
            }
        }

        /**
         * Same behavior as the activity's own showTextToast, sharing the toast field.
         */
        private void showTextToast(String msg) {
            if (toast == null) {
                toast = Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT);
            } else {
                toast.setText(msg);
            }
            toast.show();
        }

    }

    /**
     * Bound by showMenu; searchTag reads their layout params, so it must not run before showMenu
     * has set them.
     */
    private View pop_smallest_v, pop_small_v, pop_normal_v, pop_big_v, pop_biggest_v;

    /**
     * When false, a downward swipe shows the title bar but keeps the font button hidden.
     */
    protected boolean showFontBtn = true;

    // 字体大小设置菜单
    protected void showMenu(boolean nightmode) {
        // Inflates the night or day layout depending on the argument.
        LayoutInflater mLayoutInflater = (LayoutInflater) this.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View menuView = mLayoutInflater.inflate(nightmode ? R.layout.pop_up_font_night : R.layout.pop_up_font, null,
                true);
        Button pop_smallest = (Button) menuView.findViewById(R.id.pop_smallest);
        Button pop_small = (Button) menuView.findViewById(R.id.pop_small);
        Button pop_normal = (Button) menuView.findViewById(R.id.pop_normal);
        Button pop_big = (Button) menuView.findViewById(R.id.pop_big);
        Button pop_biggest = (Button) menuView.findViewById(R.id.pop_biggest);

        pop_smallest_v = (View) menuView.findViewById(R.id.pop_smallest_v);
        pop_small_v = (View) menuView.findViewById(R.id.pop_small_v);
        pop_normal_v = (View) menuView.findViewById(R.id.pop_normal_v);
        pop_big_v = (View) menuView.findViewById(R.id.pop_big_v);
        pop_biggest_v = (View) menuView.findViewById(R.id.pop_biggest_v);

        // Tag "3" is only a fallback: the current fontSize overrides it, and the dot for tag 3
        // stays marked only if Utils.getFontSize gives a value outside 14, 17, 20, 23, 26.
        searchTag("3", fontSize);

        // 中字体
        pop_small.setOnClickListener(new View.OnClickListener() {
            // Each of the five listeners works the same way: mark the dot from the button's tag,
            // push the new size to the page only when it differs, then always save and show a
            // toast. Here pop_small sets 中, pop_big sets 超大, pop_smallest sets 小, pop_normal sets
            // 大 and pop_biggest sets 巨大.
            @Override
            public void onClick(View v) {
                // The tag comes from the layout and must be a numeric string from 1 to 5, or
                // searchTag throws or marks nothing.
                String tag = (String) v.getTag();
                searchTag(tag, null);
                if (!"中".equals(fontSize)) {
                    fontSize = "中";
                    // With useUrl, changeAppMode gets the size and 1 or 0 for night mode and
                    // hasZoomed records it; otherwise changeSize gets the size alone.
                    if (useUrl) {
                        hasZoomed = true;
                        if (!(webView instanceof WebView)) {
                            webView.loadUrl("javascript:changeAppMode(" + Utils.getFontSize("中") + ","
                                    + (MyApp.nightMode ? "1)" : "0)"));
                        } else {
                            WebviewInstrumentation.loadUrl((WebView) webView, "javascript:changeAppMode("
                                    + Utils.getFontSize("中") + "," + (MyApp.nightMode ? "1)" : "0)"));
                        }

                    } else {
                        if (!(webView instanceof WebView)) {
                            webView.loadUrl("javascript:changeSize('" + Utils.getFontSize("中") + "')");
                        } else {
                            WebviewInstrumentation.loadUrl((WebView) webView,
                                    "javascript:changeSize('" + Utils.getFontSize("中") + "')");
                        }

                    }
                }
                editor.putString("fontSize", fontSize);
                editor.commit();
                showTextToast("当前中字号！");
            }
        });
        // 超大字体
        pop_big.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String tag = (String) v.getTag();
                searchTag(tag, null);
                if (!"超大".equals(fontSize)) {
                    fontSize = "超大";
                    if (useUrl) {
                        hasZoomed = true;
                        if (!(webView instanceof WebView)) {
                            webView.loadUrl("javascript:changeAppMode(" + Utils.getFontSize("超大") + ","
                                    + (MyApp.nightMode ? "1)" : "0)"));
                        } else {
                            WebviewInstrumentation.loadUrl((WebView) webView, "javascript:changeAppMode("
                                    + Utils.getFontSize("超大") + "," + (MyApp.nightMode ? "1)" : "0)"));
                        }

                    } else {
                        if (!(webView instanceof WebView)) {
                            webView.loadUrl("javascript:changeSize('" + Utils.getFontSize("超大") + "')");
                        } else {
                            WebviewInstrumentation.loadUrl((WebView) webView,
                                    "javascript:changeSize('" + Utils.getFontSize("超大") + "')");
                        }

                    }
                }
                editor.putString("fontSize", fontSize);
                editor.commit();
                showTextToast("当前超大字号！");
            }
        });
        // 小字体
        pop_smallest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String tag = (String) v.getTag();
                searchTag(tag, null);
                if (!"小".equals(fontSize)) {
                    fontSize = "小";
                    if (useUrl) {
                        hasZoomed = true;
                        if (!(webView instanceof WebView)) {
                            webView.loadUrl("javascript:changeAppMode(" + Utils.getFontSize("小") + ","
                                    + (MyApp.nightMode ? "1)" : "0)"));
                        } else {
                            WebviewInstrumentation.loadUrl((WebView) webView, "javascript:changeAppMode("
                                    + Utils.getFontSize("小") + "," + (MyApp.nightMode ? "1)" : "0)"));
                        }

                    } else {
                        if (!(webView instanceof WebView)) {
                            webView.loadUrl("javascript:changeSize('" + Utils.getFontSize("小") + "')");
                        } else {
                            WebviewInstrumentation.loadUrl((WebView) webView,
                                    "javascript:changeSize('" + Utils.getFontSize("小") + "')");
                        }

                    }
                }
                editor.putString("fontSize", fontSize);
                editor.commit();
                showTextToast("当前小字号！");
            }
        });
        // 大字体
        pop_normal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String tag = (String) v.getTag();
                searchTag(tag, null);
                if (!"大".equals(fontSize)) {
                    fontSize = "大";
                    if (useUrl) {
                        hasZoomed = true;
                        if (!(webView instanceof WebView)) {
                            webView.loadUrl("javascript:changeAppMode(" + Utils.getFontSize("大") + ","
                                    + (MyApp.nightMode ? "1)" : "0)"));
                        } else {
                            WebviewInstrumentation.loadUrl((WebView) webView, "javascript:changeAppMode("
                                    + Utils.getFontSize("大") + "," + (MyApp.nightMode ? "1)" : "0)"));
                        }

                    } else {
                        if (!(webView instanceof WebView)) {
                            webView.loadUrl("javascript:changeSize('" + Utils.getFontSize("大") + "')");
                        } else {
                            WebviewInstrumentation.loadUrl((WebView) webView,
                                    "javascript:changeSize('" + Utils.getFontSize("大") + "')");
                        }

                    }
                }
                editor.putString("fontSize", fontSize);
                editor.commit();
                showTextToast("当前大字号！");
            }
        });
        // 巨大字体
        pop_biggest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String tag = (String) v.getTag();

                searchTag(tag, null);

                if (!"巨大".equals(fontSize)) {
                    fontSize = "巨大";
                    if (useUrl) {
                        hasZoomed = true;
                        if (!(webView instanceof WebView)) {
                            webView.loadUrl("javascript:changeAppMode(" + Utils.getFontSize("巨大") + ","
                                    + (MyApp.nightMode ? "1)" : "0)"));
                        } else {
                            WebviewInstrumentation.loadUrl((WebView) webView, "javascript:changeAppMode("
                                    + Utils.getFontSize("巨大") + "," + (MyApp.nightMode ? "1)" : "0)"));
                        }

                    } else {
                        if (!(webView instanceof WebView)) {
                            webView.loadUrl("javascript:changeSize('" + Utils.getFontSize("巨大") + "')");
                        } else {
                            WebviewInstrumentation.loadUrl((WebView) webView,
                                    "javascript:changeSize('" + Utils.getFontSize("巨大") + "')");
                        }

                    }
                }
                editor.putString("fontSize", fontSize);
                editor.commit();
                showTextToast("当前巨大字号！");
            }
        });
        // Full-screen and focusable so it takes all touches while it is open; tapping pop_view
        // closes it.
        popupWindow = new PopupWindow(menuView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setAnimationStyle(R.style.fadeinout);
        // Shown just below the title bar.
        popupWindow.showAsDropDown(findViewById(R.id.titleLayout));
        popupWindow.update();
        // Returns false so the touch is still delivered after dismissal.
        menuView.findViewById(R.id.pop_view).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                popupWindow.dismiss();
                return false;
            }
        });
        // Checked after showing, so with no network the menu is closed again at once and a toast
        // explains why.
        if (!Utils.checkInternetConnect(getApplicationContext())) {
            popupWindow.dismiss();
            showTextToast("恢复网络再修改字体大小！");
        }
    }

    /**
     * The fontSize parameter shadows the field; a non-null value is turned into a number with
     * Utils.getFontSize and mapped 14→1, 17→2, 20→3, 23→4, 26→5, replacing the tag. For example a
     * label whose size is "20" gives num 3 and marks pop_normal_v.
     */
    private void searchTag(String tag, String fontSize) {
        // Parsed first, so a non-numeric tag throws even when fontSize overrides it.
        int num = Integer.parseInt(tag);

        if (fontSize != null) {
            fontSize = Utils.getFontSize(fontSize);
            switch (Integer.parseInt(fontSize)) {
                case 14: {
                    num = 1;
                    break;
                }
                case 17: {
                    num = 2;
                    break;
                }
                case 20: {
                    num = 3;
                    break;
                }
                case 23: {
                    num = 4;
                    break;
                }
                case 26: {
                    num = 5;
                    break;
                }

                default:
                    break;
            }
        }

        // Both parameter sets copy pop_smallest_v's margins; the selected dot is 18 dp square, the
        // others 10 dp.
        LinearLayout.LayoutParams layoutParamsSelected = new LinearLayout.LayoutParams(
                new ViewGroup.MarginLayoutParams((ViewGroup.MarginLayoutParams) pop_smallest_v.getLayoutParams()));
        layoutParamsSelected.height = Utils.dip2px(BaseContentActivity.this, 18);
        layoutParamsSelected.width = Utils.dip2px(BaseContentActivity.this, 18);

        LinearLayout.LayoutParams layoutParamsNormal = new LinearLayout.LayoutParams(
                new ViewGroup.MarginLayoutParams((ViewGroup.MarginLayoutParams) pop_smallest_v.getLayoutParams()));
        layoutParamsNormal.height = Utils.dip2px(BaseContentActivity.this, 10);
        layoutParamsNormal.width = Utils.dip2px(BaseContentActivity.this, 10);

        // The chosen dot gets the red shape and the large size, the other four the gray shape and
        // the small size.
        switch (num) {
            case 1: {
                pop_smallest_v.setBackgroundResource(R.drawable.bg_change_fontsize_red_shape);
                pop_small_v.setBackgroundResource(R.drawable.bg_change_fontsize_gray_shape);
                pop_normal_v.setBackgroundResource(R.drawable.bg_change_fontsize_gray_shape);
                pop_big_v.setBackgroundResource(R.drawable.bg_change_fontsize_gray_shape);
                pop_biggest_v.setBackgroundResource(R.drawable.bg_change_fontsize_gray_shape);

                pop_smallest_v.setLayoutParams(layoutParamsSelected);

                pop_small_v.setLayoutParams(layoutParamsNormal);
                pop_normal_v.setLayoutParams(layoutParamsNormal);
                pop_big_v.setLayoutParams(layoutParamsNormal);
                pop_biggest_v.setLayoutParams(layoutParamsNormal);

                break;
            }
            case 2: {
                pop_small_v.setBackgroundResource(R.drawable.bg_change_fontsize_red_shape);
                pop_normal_v.setBackgroundResource(R.drawable.bg_change_fontsize_gray_shape);
                pop_big_v.setBackgroundResource(R.drawable.bg_change_fontsize_gray_shape);
                pop_biggest_v.setBackgroundResource(R.drawable.bg_change_fontsize_gray_shape);
                pop_smallest_v.setBackgroundResource(R.drawable.bg_change_fontsize_gray_shape);

                pop_small_v.setLayoutParams(layoutParamsSelected);

                pop_normal_v.setLayoutParams(layoutParamsNormal);
                pop_smallest_v.setLayoutParams(layoutParamsNormal);
                pop_big_v.setLayoutParams(layoutParamsNormal);
                pop_biggest_v.setLayoutParams(layoutParamsNormal);

                break;
            }
            case 3: {
                pop_normal_v.setBackgroundResource(R.drawable.bg_change_fontsize_red_shape);
                pop_small_v.setBackgroundResource(R.drawable.bg_change_fontsize_gray_shape);
                pop_big_v.setBackgroundResource(R.drawable.bg_change_fontsize_gray_shape);
                pop_biggest_v.setBackgroundResource(R.drawable.bg_change_fontsize_gray_shape);
                pop_smallest_v.setBackgroundResource(R.drawable.bg_change_fontsize_gray_shape);

                pop_normal_v.setLayoutParams(layoutParamsSelected);

                pop_small_v.setLayoutParams(layoutParamsNormal);
                pop_smallest_v.setLayoutParams(layoutParamsNormal);
                pop_big_v.setLayoutParams(layoutParamsNormal);
                pop_biggest_v.setLayoutParams(layoutParamsNormal);

                break;
            }
            case 4: {
                pop_big_v.setBackgroundResource(R.drawable.bg_change_fontsize_red_shape);
                pop_small_v.setBackgroundResource(R.drawable.bg_change_fontsize_gray_shape);
                pop_normal_v.setBackgroundResource(R.drawable.bg_change_fontsize_gray_shape);
                pop_biggest_v.setBackgroundResource(R.drawable.bg_change_fontsize_gray_shape);
                pop_smallest_v.setBackgroundResource(R.drawable.bg_change_fontsize_gray_shape);

                pop_big_v.setLayoutParams(layoutParamsSelected);

                pop_small_v.setLayoutParams(layoutParamsNormal);
                pop_smallest_v.setLayoutParams(layoutParamsNormal);
                pop_normal_v.setLayoutParams(layoutParamsNormal);
                pop_biggest_v.setLayoutParams(layoutParamsNormal);

                break;
            }
            case 5: {
                pop_biggest_v.setBackgroundResource(R.drawable.bg_change_fontsize_red_shape);
                pop_small_v.setBackgroundResource(R.drawable.bg_change_fontsize_gray_shape);
                pop_normal_v.setBackgroundResource(R.drawable.bg_change_fontsize_gray_shape);
                pop_big_v.setBackgroundResource(R.drawable.bg_change_fontsize_gray_shape);
                pop_smallest_v.setBackgroundResource(R.drawable.bg_change_fontsize_gray_shape);

                pop_biggest_v.setLayoutParams(layoutParamsSelected);

                pop_small_v.setLayoutParams(layoutParamsNormal);
                pop_smallest_v.setLayoutParams(layoutParamsNormal);
                pop_normal_v.setLayoutParams(layoutParamsNormal);
                pop_big_v.setLayoutParams(layoutParamsNormal);

                break;
            }

            // A number outside 1 to 5 leaves all dots as they were.
            default:
                break;
        }

    }

    /**
     * 字体大小调整----放大
     */
    protected void zoomIn() {

        // Steps one label up; at 巨大 there is nothing higher, so zoomFlag is cleared and the page
        // is not touched. For example 大 becomes 超大.
        if ("小".equals(fontSize)) {
            fontSize = "中";
        } else if ("中".equals(fontSize)) {
            fontSize = "大";
        } else if ("大".equals(fontSize)) {
            fontSize = "超大";
        } else if ("超大".equals(fontSize)) {
            fontSize = "巨大";
        } else if ("巨大".equals(fontSize)) {
            zoomFlag = false;
        }

        // The same page update as the menu buttons, with the new label.
        if (zoomFlag) {
            if (useUrl) {
                hasZoomed = true;
                if (!(webView instanceof WebView)) {
                    webView.loadUrl("javascript:changeAppMode(" + Utils.getFontSize(fontSize) + ","
                            + (MyApp.nightMode ? "1)" : "0)"));
                } else {
                    WebviewInstrumentation.loadUrl((WebView) webView, "javascript:changeAppMode("
                            + Utils.getFontSize(fontSize) + "," + (MyApp.nightMode ? "1)" : "0)"));
                }

            } else {
                if (!(webView instanceof WebView)) {
                    webView.loadUrl("javascript:changeSize('" + Utils.getFontSize(fontSize) + "')");
                } else {
                    WebviewInstrumentation.loadUrl((WebView) webView,
                            "javascript:changeSize('" + Utils.getFontSize(fontSize) + "')");
                }

            }
            showTextToast("当前" + fontSize + "字号！");

        } else {

            showTextToast("当前已经是最大字号！");
        }

        // Saved even when the limit was hit, so the stored value always matches the field.
        editor.putString("fontSize", fontSize);
        editor.commit();

    }

    /**
     * 字体大小调整----缩小
     */
    protected void zoomOut() {
        // Mirror of zoomIn: steps one label down, and at 小 clears zoomFlag and shows the minimum
        // toast. A label outside the five leaves fontSize unchanged and sends the same size again.
        Log.d("fragment", "缩小");
        if ("小".equals(fontSize)) {
            zoomFlag = false;
        } else if ("中".equals(fontSize)) {
            fontSize = "小";
        } else if ("大".equals(fontSize)) {
            fontSize = "中";
        } else if ("超大".equals(fontSize)) {
            fontSize = "大";
        } else if ("巨大".equals(fontSize)) {
            fontSize = "超大";
        }

        if (zoomFlag) {
            if (useUrl) {
                hasZoomed = true;

                if (!(webView instanceof WebView)) {
                    webView.loadUrl("javascript:changeAppMode(" + Utils.getFontSize(fontSize) + ","
                            + (MyApp.nightMode ? "1)" : "0)"));
                } else {
                    WebviewInstrumentation.loadUrl((WebView) webView, "javascript:changeAppMode("
                            + Utils.getFontSize(fontSize) + "," + (MyApp.nightMode ? "1)" : "0)"));
                }

            } else {
                if (!(webView instanceof WebView)) {
                    webView.loadUrl("javascript:changeSize('" + Utils.getFontSize(fontSize) + "')");
                } else {
                    WebviewInstrumentation.loadUrl((WebView) webView,
                            "javascript:changeSize('" + Utils.getFontSize(fontSize) + "')");
                }

            }
            showTextToast("当前" + fontSize + "字号！");

        } else {

            showTextToast("当前已经是最小字号！");
        }

        editor.putString("fontSize", fontSize);
        editor.commit();

    }

    /**
     * Reuses the single toast field so rapid font changes replace one message instead of stacking
     * toasts.
     */
    private void showTextToast(String msg) {
        if (toast == null) {
            toast = Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT);
        } else {
            toast.setText(msg);
        }
        toast.show();
    }

    /**
     * A null or blank URL leaves the icon unchanged; otherwise the URL is expanded against
     * MyApp.preZwUrl and looked up in the local history database as a favorite.
     */
    protected void changeSC(String zwUrl) {
        if (zwUrl != null && zwUrl.trim().length() > 0) {
            String fullUrl = RequestByHttpGet.getFullUrl(zwUrl, MyApp.preZwUrl, null);
            DBManager_History dba = new DBManager_History(BaseContentActivity.this);
            boolean isFavoriteNews = dba.isFavoriteNews(fullUrl);
            changeSC(isFavoriteNews);
        }

    }

    /**
     * Filled icon for a favorite, outline icon otherwise.
     */
    protected void changeSC(boolean isFavoriteNews) {
        if (isFavoriteNews) {
            scBtn.setImageResource(R.drawable.tab_collection_h);
        } else {
            scBtn.setImageResource(R.drawable.tab_collection);
        }
    }

    /**
     * Hides the divider and gives the title bar and comment bar the night bar color, with a dark
     * comment button.
     */
    protected void nightmode() {
        divider.setVisibility(View.GONE);
        titleLayout.setBackgroundColor(getResources().getColor(R.color.bottom_bar_nightmode));
        commentBtn.setBackgroundResource(R.drawable.circle_background_black_selector);

        commentBarLayout.setBackgroundColor(getResources().getColor(R.color.bottom_bar_nightmode));

    }

}
