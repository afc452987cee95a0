/*
 * Plays a news item's video above its article page and handles commenting and sharing for it.
 * onCreate picks the item from intent extras, derives the video, article and share URLs, and posts
 * a message to zwHandler, which loads the article HTML into the WebView through initWebview. When
 * the page finishes loading, the video starts and a JavaScript bridge pushes page metadata (ids,
 * share text, comment count) back into fields. Comment totals and submissions run on background
 * threads and hand results to Handlers on the main thread. Once the player is prepared, a polling
 * thread keeps the seek bar in step with playback, while full() and the lifecycle callbacks switch
 * full screen and pause, stop or reload the player.
 */
package com.bribevan.mc.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;
import android.widget.Toast;

import com.bribevan.mc.R;
import com.bribevan.mc.activity.viewer.widget.MyVideoView1;
import com.bribevan.mc.application.MyApp;
import com.bribevan.mc.http.RequestByHttpGet;
import com.bribevan.mc.http.RequestByHttpPost;
import com.bribevan.mc.utils.CustomShareBoard;
import com.bribevan.mc.utils.FileCacheUtil;
import com.bribevan.mc.utils.ShowDialog;
import com.bribevan.mc.utils.SocializeConfigUtil;
import com.bribevan.mc.utils.Utilities;
import com.bribevan.mc.utils.Utils;
import com.bribevan.mc.xmlparser.Comment;
import com.bribevan.mc.xmlparser.Item;
import com.albetor.sdk.instrumentation.Instrumented;
import com.albetor.sdk.instrumentation.WebviewInstrumentation;
import com.nineoldandroids.view.ViewHelper;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * The activity is its own click listener for the share and player buttons and its own seek bar
 * listener. Several fields it uses (mController, shareBtn, shareBoard, closeCommentPanel, wapUrl,
 * bbsCount, shareDes, shareImgNotes) are not declared here, so they come from BaseContentActivity.
 */
@Instrumented
public class ClickVideoIntentAnotherActivity extends BaseContentActivity implements OnClickListener,OnSeekBarChangeListener{
    /**
     * The only message type zwHandler handles. Its obj carries the article URL, and that URL only
     * decides whether a load is attempted.
     */
    private static final int USE_URL = 0;
    /**
     * from is "JPush" when the launch supplies its own videoUrl, zwUrl and shareUrl extras, which
     * then replace the values taken from the item.
     */
    private String from,video_url,newsUrl,newsCount,newsId,bbsId,shareUrl;
    private String shareTitle,shareCotent;
    private MyVideoView1 videoview1;

    private TextView home_currentTime;
    private TextView home_maxTime;
    private SeekBar home_player_seekbar;
    private ImageView video_back_img;
    private RelativeLayout  commentBarLayout;
    private Button submitLayout,button_play,button_full;
    private FrameLayout commentLayout;
    private RelativeLayout click_comment_layout,share_layout;
    private TextView click_qq,click_weixin,click_xinlang,click_pyq,showCommentLayout,comment_numCount;
    /**
     * Static, so it is shared by every instance. onStop sets it, onPause clears it, onResume reads
     * it to decide on a reload, and the poll thread consumes it to seek back to currentPosition.
     */
    public static boolean isOnStop =false;
    private LinearLayout play_progressDialog;
    private RelativeLayout playControl;
    /**
     * Last playback position in milliseconds seen by the poll thread. It is the point the player
     * returns to after a stop.
     */
    private int currentPosition;
    private EditText commentContent;
    private RelativeLayout surface_viewLyout;
    private ImageView showImg;

    private WebView webView;
    private List<Item> itemList;
    private Item news;
    private MyApp myApp;
    private View refreshContentLayout;
    private ImageButton refreshContent;
    private View commentLayout_lay;
    /**
     * Screen size from Utilities.theRealayCrocs: index 0 is the width and index 1 the height. Both
     * stay 0 if that call throws, which gives the video layouts zero size.
     */
    private int realWidth;
    private int realHeight;
    /**
     * A second share service used by the four direct platform buttons. onShareClick and the share
     * board use the inherited mController instead.
     */
    private UMSocialService mController2 = UMServiceFactory.getUMSocialService("com.umeng.share2");
    private View divider;
    /**
     * Counts ACTION_DOWN touches on the activity. The first touch hides playControl, the second
     * shows it and resets the count to 0.
     */
    private int touchTime = 0;
    /**
     * Comment total for the item. -1 disables commenting, -2 asks for a server lookup, and any
     * value of 0 or more is shown. It is set from the intent, the page bridge or the server.
     */
    private int count = 0;
    private TextView commentBtn;
    private String img;
    private ScrollView click_scrollview;
    @SuppressLint("HandlerLeak")
    private Handler commentTotalHandler = new Handler() {
        @SuppressLint("NewApi")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                @SuppressWarnings("unchecked")
                List<Comment> commentList = (List<Comment>) msg.obj;
                int commentIndex = msg.arg1;

                if (commentList != null && commentList.size() != 0) {
                    Comment comment = commentList.get(0);
                    String status = comment.getCode();
                    if ("".equals(status)) {
                        // Only an all-digit total is parsed, so "12" gives 12 while "abc" or null
                        // gives 0. An all-digit value too large for int would still throw and be
                        // caught below.
                        count = (comment != null && comment.getCommenttotal() != null
                                && comment.getCommenttotal().matches("\\d+")) ? Integer.parseInt(comment.getCommenttotal()) : 0;
                        commentBtn.setClickable(true);
                        ViewHelper.setAlpha(commentBtn , 1);
                        showCommentLayout.setClickable(true);
                        // The write-comment entry is set to 0.8 alpha here, while the page
                        // bridge's normal case uses 1.
                        ViewHelper.setAlpha(showCommentLayout , 0.8f);
                        commentBtn.setText(count + "");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    @SuppressLint("HandlerLeak")
    private Handler commentHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            commentContent.setText("");
            commentLayout.setVisibility(View.GONE);
            commentBarLayout.setVisibility(View.VISIBLE);
            // 停止进度条
            stopProgressDialog();

            @SuppressWarnings("unchecked")
            List<Comment> commentList = (List<Comment>) msg.obj;
            Comment comment = commentList.get(0);
            String status = comment.getCode();
            String commentStatus = comment.getStatus();
            // An empty code means the server answered. Its status "1" is then success and anything
            // else failure. A non-empty code is turned into a message by Utils.checkCode.
            if ("".equals(status)) {
                // 评论成功
                if ("1".equals(commentStatus)) {
                    Toast.makeText(ClickVideoIntentAnotherActivity.this, "评论成功！", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(ClickVideoIntentAnotherActivity.this, "评论失败！", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(ClickVideoIntentAnotherActivity.this, Utils.checkCode(status), Toast.LENGTH_SHORT).show();
            }
        }
    };
    @SuppressLint("HandlerLeak")
    private Handler zwHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case USE_URL:
                    if (Utils.checkInternetConnect(ClickVideoIntentAnotherActivity.this.getApplicationContext())) {// \u67E5\u770B\u7F51\u7EDC\u662F\u5426\u53EF\u7528
                        String html = (String) msg.obj;
                        if (html != null && html.trim().length() > 0) {
                            initWebview();
                            refreshContentLayout.setVisibility(View.GONE);
                        } else {// webview没有数据显示
                            refreshContentLayout.setVisibility(View.VISIBLE);
                            findViewById(R.id.refreshContent).setBackgroundResource(MyApp.nightMode?R.drawable.re_get_content_bg2_night:R.drawable.re_get_content_bg2);
                        }
                    } else {
                        // 网络不可用
                        refreshContentLayout.setVisibility(View.VISIBLE);
                        findViewById(R.id.refreshContent).setBackgroundResource(MyApp.nightMode?R.drawable.re_get_content_bg2_night:R.drawable.re_get_content_bg2);
                        Toast.makeText(ClickVideoIntentAnotherActivity.this, getString(R.string.errorNetMsg), Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        };
    };

    @SuppressLint("NewApi")
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_secondui);
        myApp = (MyApp) getApplication();

        Intent intent = getIntent();
        itemList = (List<Item>) intent.getSerializableExtra("newslist");
        index = intent.getIntExtra("index", 0);
        if(itemList != null && itemList.size() > 0){
            news = itemList.get(index);
        }
        if(news != null){
            video_url = news.getSpaddress();
            // One-shot flag: it is reset right away, so only this launch takes the item's videoUrl
            // instead of its spaddress.
            if(MyApp.isNewsToContentVideo){
                MyApp.isNewsToContentVideo = false;
                video_url = news.getVideoUrl();
            }
            newsUrl = RequestByHttpGet.getFullUrl(news.getUrl(), MyApp.preZwUrl, null);
            shareUrl = RequestByHttpGet.getFullUrl(news.getShareUrl(), MyApp.preZwUrl,  null );
        }else{
            news = (Item)intent.getSerializableExtra("newsItem");
            // The video field may hold several URLs joined by '|'. Only the first is used, so
            // "a.mp4|b.mp4" gives "a.mp4".
            video_url = news.getVideoUrl().split("\\|")[0];
            newsUrl = intent.getStringExtra("zwUrl");
            shareUrl = news.getShareUrl();
        }
        // Only http URLs that do not end in "xml" are cached and loaded. The cache file is written
        // only when none exists for that URL yet.
        if(newsUrl.startsWith("http") && !newsUrl.endsWith("xml")){
            String cacheFileName = newsUrl;
            File File = FileCacheUtil.getCacheFile(cacheFileName);
            if (File == null) {
                FileCacheUtil.setFileCache(newsUrl, cacheFileName);
            }
            // Posted rather than called directly. The handler uses refreshContentLayout and the
            // other views that initView assigns later in onCreate, and the message is handled only
            // after onCreate returns.
            Message msg = this.zwHandler.obtainMessage(USE_URL, newsUrl);
            zwHandler.sendMessage(msg);
        }
        newsCount = news.getBbscount();
        newsId = news.getId();
        bbsId = news.getBbsid();
        img = news.getImg();

        from = intent.getStringExtra("from");
        // These push overrides come after the load message was posted. Because initWebview reads
        // the newsUrl field when the message is handled, the overriding zwUrl is the page that
        // actually loads.
        if(from != null && from.equals("JPush")){
            video_url = intent.getStringExtra("videoUrl");
            newsUrl = intent.getStringExtra("zwUrl");
            shareUrl = intent.getStringExtra("shareUrl");
        }
        shareTitle = news.getTitle();
        shareCotent = news.getShareDes();
        // The item's comment count seeds count. A non-numeric value throws NumberFormatException
        // here, because nothing catches it in onCreate.
        if(newsCount != null && newsCount.trim().length() > 0){
            count = Integer.parseInt(newsCount);
        }
        else{
            count = news.getBbscount() != null && !"".equals(news.getBbscount()) ? Integer.parseInt(news.getBbscount()) : 0;
        }
        // Looked up before initView because initView may call nightmode(), which restyles
        // commentBtn.
        commentBtn = (TextView) findViewById(R.id.commentBtn1);
        // The screen size must be known before onResume sizes the video with
        // setVideoViewLaoutParam.
        GetWeightAndHeight();
        initView();
    }
    /**
     * Position of the item in the launch list. It is also passed to getComment as arg1.
     */
    private int index;
    /**
     * Fetches the comment total for bbsId on a new thread and hands the list to
     * commentTotalHandler. When offline, nothing is sent and the button keeps its previous state.
     */
    private void getComment(final int commentIndex) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if(Utils.checkInternetConnect(getApplicationContext())){// 查看网络是否可用
                    String url = "http://ku.m.newsportal.example/forapp/api/comment-total.jsp?newsid="+bbsId;
                    List<Comment> commentList = RequestByHttpGet.doGet3(url);
                    Message msg = new Message();
                    msg.obj = commentList;
                    msg.arg1 = commentIndex;
                    commentTotalHandler.sendMessage(msg);
                }
            }
        }).start();
    }
    private void GetWeightAndHeight(){
        try{
            int[] screenSize = Utilities.theRealayCrocs(this);
            realWidth = screenSize[0];
            realHeight = screenSize[1];
        }catch(Exception e){
            e.printStackTrace();
        }
    }
    /**
     * The share image falls back from the item image, to the page's shareImgNotes, to a fixed
     * default. Blank content or the literal text "null" is replaced by the title. A blank shareUrl
     * is replaced by newsUrl and stays replaced for later shares.
     */
    public void onShareClick(View v) {
        String currentShareImgNotes = this.img;
        if (currentShareImgNotes == null || currentShareImgNotes.length() == 0) {
            currentShareImgNotes = shareImgNotes;
        }
        if (currentShareImgNotes == null || currentShareImgNotes.length() == 0) {
            currentShareImgNotes = "http://i2.newsportal.example/2014/wap/images/zxw08192.png";
        }
        String cShareTitle = shareTitle;
        String cShareCotent = shareCotent;

        if (cShareCotent == null || cShareCotent.trim().length()==0 ||
                cShareCotent.equalsIgnoreCase("null")) {
            cShareCotent = cShareTitle;
        }
        if (TextUtils.isEmpty(shareUrl)) {
            shareUrl = newsUrl;
        }
        SocializeConfigUtil.setShareContent3(mController, ClickVideoIntentAnotherActivity.this, cShareTitle, cShareCotent, shareUrl, currentShareImgNotes);
        SocializeConfigUtil.configPlatforms(mController, ClickVideoIntentAnotherActivity.this);
        postShare(shareUrl);
    }
    /**
     * Shows the custom share board anchored to the bottom of the window, bound to the given
     * article URL.
     */
    public void postShare(String articleUrl) {
        shareBoard = new CustomShareBoard(ClickVideoIntentAnotherActivity.this,articleUrl);
        shareBoard.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
    /**
     * The JavaScript bridge is registered before any content loads, so the script run in
     * onPageFinished can reach local_obj. The page is fetched with Utilities.getHtml on the
     * calling thread and then loaded as data.
     */
    private void initWebview(){
        webView = (WebView) findViewById(R.id.webView6);
        if(MyApp.nightMode){
            webView.setBackgroundColor(Color.parseColor("#202020"));
        }
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new InJavaScriptLocalObj(), "local_obj");

        int nightmode = MyApp.nightMode ? 1 : 0;
        // The night-mode query is appended only if absent, so repeated loads from onResume or
        // retry do not stack it. For example, ".../a.html" becomes ".../a.html?cns_nightmode=1".
        if(nightmode == 1){
            newsUrl = newsUrl.contains("?cns_nightmode=1")? newsUrl : newsUrl +"?cns_nightmode=1";
        }else{
            newsUrl = newsUrl.contains("?cns_nightmode=0")? newsUrl : newsUrl +"?cns_nightmode=0";
        }

        try {
            String html = Utilities.getHtml(newsUrl);
            // Every video tag in the page is turned into an HTML comment, so the page's own player
            // never shows beside the native one. For example, "<video src=x></video>" becomes
            // "<!--<video src=x></video>-->".
            html = html.replace("<video","<!--<video");
            html = html.replace("</video>","</video>-->");
            if(!(webView instanceof WebView)) {
                webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
            } else {
                WebviewInstrumentation.loadDataWithBaseURL((WebView) webView,null, html, "text/html", "utf-8", null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        // shouldOverrideUrlLoading always returns true, so the WebView never navigates by itself.
        // Non-image links that Utils.processUrl marks "self", or that point to the site's mobile
        // host, open in RelateAndDetailNewsActivity. All other links are dropped.
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if(!(url.endsWith("jpg") || url.endsWith("png") || url.endsWith("gif"))){
                    String target = Utils.processUrl(url);
                    if("self".equals(target) || url.contains("m.newsportal.example")){
                        Intent intent = new Intent(getApplicationContext(), RelateAndDetailNewsActivity.class);
                        intent.putExtra("zwUrl", url);
                        startActivity(intent);
                    }
                }
                return true;
            }
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }
            @SuppressWarnings("static-access")
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                videoview1.setVideoPath(video_url);
                videoview1.requestFocus() ;
                videoview1.start() ;
                webView.setVisibility(View.VISIBLE);
                if(MyApp.nightMode){
                    share_layout.setBackgroundColor(Color.parseColor("#161616"));
                }else{
                    share_layout.setBackgroundColor(Color.parseColor("#f8f8f8"));
                }
                if(!(view instanceof WebView)) {
                    view.loadUrl("javascript:window.local_obj.showSource(" +
                            "document.getElementById('wapUrl').value+'<>'+" +
                            "document.getElementById('shareTitle').value+'<>'+" +
                            "document.getElementById('newsId').value+'<>'+" +
                            "document.getElementById('bbsId').value+'<>'+" +
                            "document.getElementById('bbsCount').value+'<>'+" +
                            "document.getElementById('shareDes').value+'<>'+" +
                            "document.getElementById('shareImgNotes').value)");
                } else {
                    WebviewInstrumentation.loadUrl((WebView) view,

                            "javascript:window.local_obj.showSource(" +
                            "document.getElementById('wapUrl').value+'<>'+" +
                            "document.getElementById('shareTitle').value+'<>'+" +
                            "document.getElementById('newsId').value+'<>'+" +
                            "document.getElementById('bbsId').value+'<>'+" +
                            "document.getElementById('bbsCount').value+'<>'+" +
                            "document.getElementById('shareDes').value+'<>'+" +
                            "document.getElementById('shareImgNotes').value)");
                }
            }
        });
    }
    @SuppressLint("AddJavascriptInterface")
    final class InJavaScriptLocalObj {
        @SuppressLint("NewApi")
        @JavascriptInterface
        public void showSource(String html) {
            // A limit of -1 keeps trailing empty fields, so "u<>t<>n<>b<>3<><>" still yields
            // entries at indexes 5 and 6. Fewer than five parts throws
            // ArrayIndexOutOfBoundsException.
            String [] param = html.split("<>", -1);
            wapUrl = param[0];
            shareTitle = param[1];
            newsId = param[2];
            bbsId = param[3];
            bbsCount = param[4];

            if(param.length > 5){
                shareDes = param[5];
            }
            if(param.length > 6){
                shareImgNotes = param[6];
            }
            // A blank page count leaves count as set in onCreate. A non-numeric one throws
            // NumberFormatException.
            if (bbsCount != null && bbsCount.trim().length() > 0) {
                count = Integer.parseInt(bbsCount);
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // -1 greys out commenting and shows "0". -2 fetches the real total from the
                    // server. Any other value is shown as it is, with both controls enabled.
                    if(count == -1){
                        commentBtn.setClickable(false);
                        ViewHelper.setAlpha(commentBtn , 0.22f);
                        commentBtn.setText("0");
                        showCommentLayout.setClickable(false);
                        ViewHelper.setAlpha(showCommentLayout , 0.8f);
                    }else if(count == -2){
                        getComment(index);
                    }else{
                        commentBtn.setClickable(true);
                        ViewHelper.setAlpha(commentBtn , 1);
                        showCommentLayout.setClickable(true);
                        ViewHelper.setAlpha(showCommentLayout , 1);
                        commentBtn.setText(count + "");
                    }
                }
            });
        }
    }
    /**
     * Binds every view and listener. It runs once from onCreate, after which the views that
     * zwHandler and initWebview touch exist.
     */
    private void initView() {
        share_layout = (RelativeLayout)findViewById(R.id.sishi_share_layout);
        click_scrollview = (ScrollView)findViewById(R.id.click_scrollview);
        commentBarLayout = (RelativeLayout) findViewById(R.id.commentBarLayout);
        refreshContentLayout = findViewById(R.id.refreshContentLayout);
        refreshContent = (ImageButton) findViewById(R.id.refreshContent);

        ImageView returnBack = (ImageView) findViewById(R.id.refreshContent_back);
        returnBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                finish();
            }
        });
        if(MyApp.nightMode){
            refreshContent.setBackgroundResource(R.drawable.re_get_content_bg2_night);
        }
        // Retry posts the same load message, so the connectivity and empty-URL checks run again.
        refreshContent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Message msg = zwHandler.obtainMessage(USE_URL, newsUrl);
                zwHandler.sendMessage(msg);
            }
        });
        if(MyApp.nightMode){
            click_scrollview.setBackgroundColor(Color.parseColor("#202020"));
        }

        videoview1 = (MyVideoView1) findViewById(R.id.videoview);
        surface_viewLyout = (RelativeLayout) findViewById(R.id.surface_viewLyout);
        play_progressDialog = (LinearLayout) findViewById(R.id.play_progressDialog);
        playControl = (RelativeLayout) findViewById(R.id.playControl);

        button_play = (Button) findViewById(R.id.button_play);
        button_full = (Button) findViewById(R.id.button_full);
        home_player_seekbar = (SeekBar) findViewById(R.id.home_player_seekbar);
        home_maxTime = (TextView) findViewById(R.id.home_maxTime);
        home_currentTime = (TextView) findViewById(R.id.home_currentTime);

        click_qq = (TextView) findViewById(R.id.click_qq);
        click_weixin = (TextView) findViewById(R.id.click_weixin);
        click_xinlang = (TextView) findViewById(R.id.click_xinlang);
        click_pyq = (TextView) findViewById(R.id.click_pyq);

        click_qq.setOnClickListener(this);
        click_weixin.setOnClickListener(this);
        click_xinlang.setOnClickListener(this);
        click_pyq.setOnClickListener(this);

        button_full.setOnClickListener(this);
        button_play.setOnClickListener(this);
        home_player_seekbar.setOnSeekBarChangeListener(this);
        video_back_img = (ImageView) findViewById(R.id.video_back_img);
        commentLayout = (FrameLayout) findViewById(R.id.commentLayout1);
        commentContent = (EditText) findViewById(R.id.commentContent1);
        commentLayout_lay = findViewById(R.id.commentLayout_lay);

        click_comment_layout = (RelativeLayout) findViewById(R.id.click_comment_layout);
        showImg = (ImageView) findViewById(R.id.showImg);
        showCommentLayout = (TextView) findViewById(R.id.iv_comt_write_icon1);
        comment_numCount = (TextView) findViewById(R.id.comment_numCount);
        // Updates the counter after every edit against a budget of 200. For example, 150
        // characters show "150/200" with 50 remaining.
        commentContent.addTextChangedListener(new TextWatcher() {

            private int maxEditNum = 200;

            @Override
            public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int arg1, int arg2,
                                          int arg3) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int num = s.length();
                num = maxEditNum - num;
                comment_numCount.setText(s.length() + "/200" + " ( " + "您还能输入" + num + "个字 ) ");
            }
        });
        shareBtn = (RelativeLayout) findViewById(R.id.shareBtn1);
        shareBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onShareClick(v);
            }
        });
        // 提交评论
        submitLayout = (Button) findViewById(R.id.submitBtn1);
        // Falls back to the item's bbsId when the page gave none. It then rejects an empty id
        // before empty content, and otherwise posts the comment on a new thread while a progress
        // dialog is shown. commentHandler closes that dialog.
        submitLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if((bbsId == null || bbsId.trim().length() == 0) && news !=null){
                    bbsId = news.getBbsid();
                }

                String content = commentContent.getText().toString();
                String userName = MyApp.userName;
                if ("".equals(bbsId)) {
                    Toast.makeText(ClickVideoIntentAnotherActivity.this, "获取新闻评论ID失败！", Toast.LENGTH_SHORT).show();
                } else if ("".equals(content)) {
                    Toast.makeText(ClickVideoIntentAnotherActivity.this, "请输入评论内容！", Toast.LENGTH_SHORT).show();
                } else {
                    List<NameValuePair> params = new ArrayList<NameValuePair>();
                    params.add(new BasicNameValuePair("newsid", bbsId));
                    params.add(new BasicNameValuePair("username", userName));
                    params.add(new BasicNameValuePair("content", content));
                    params.add(new BasicNameValuePair("commentType", "submit"));

                    // 开启进度条
                    showProgressDialog("正在提交评论，请稍候...");
                    // 开启线程提交评论
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            List<Comment> commentList = RequestByHttpPost.doPost(MyApp.commentUrl,params);
                            Message msg = new Message();
                            msg.obj = commentList;
                            commentHandler.sendMessage(msg);
                        }
                    }).start();
                }
            }
        });
        // 切换评论输入界面
        closeCommentPanel = (ImageView) findViewById(R.id.cancel1);
        // Closes the input panel, restores the comment bar and hides the soft keyboard for the
        // focused view.
        closeCommentPanel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                commentLayout.setVisibility(View.GONE);
                commentBarLayout.setVisibility(View.VISIBLE);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }
        });
        //点击获取更多评论
        click_comment_layout.setOnClickListener(new OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                if (ClickVideoIntentAnotherActivity.this.img == null || img.length() == 0) {
                    img = shareImgNotes;
                }
                if (img == null || img.length() == 0) {
                    img = "http://m.newsportal.example/huodong/201412/QRC.jpg";
                }
                if(count >= 0 && news != null) {
                    Intent intent = new Intent(ClickVideoIntentAnotherActivity.this, CommentListActivity.class);
                    intent.putExtra("newsTitle", news.getTitle());
                    intent.putExtra("newsId", newsId);
                    intent.putExtra("bbsId", bbsId);
                    intent.putExtra("zwUrl", shareUrl);
                    intent.putExtra("img", img);
                    intent.putExtra("commentTotal", count + "");
                    startActivity(intent);
                }else if(newsUrl.startsWith("http") && newsId != null && newsId.trim().length()>0 && bbsId != null && bbsId.trim().length()>0) {
                    Intent intent = new Intent(ClickVideoIntentAnotherActivity.this, CommentListActivity.class);
                    String newsTitle = "新闻评论";
                    if (shareTitle != null && shareTitle.trim().length() > 0) {
                        newsTitle = shareTitle;
                        // Drops the first three characters when the title starts with that prefix.
                        // For example, "分享：标题" becomes "标题".
                        if (newsTitle.startsWith("分享")) {
                            newsTitle = newsTitle.substring(3);
                        }
                    }
                    intent.putExtra("newsTitle", newsTitle);
                    intent.putExtra("newsId", newsId);
                    intent.putExtra("bbsId", bbsId);
                    intent.putExtra("zwUrl", shareUrl);
                    intent.putExtra("img", img);
                    intent.putExtra("commentTotal", count + "");
                    startActivity(intent);
                }
            }
        });
        // The cover image, loading indicator and controls stay visible until the prepared listener
        // and poll thread hide them.
        showImg.setImageResource(R.drawable.video_play_bg);
        showImg.setVisibility(View.VISIBLE);
        play_progressDialog.setVisibility(View.VISIBLE);
        playControl.setVisibility(View.VISIBLE);


        // Steps back through the WebView's history first and closes the screen only when there is
        // none.
        video_back_img.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if(webView != null && webView.canGoBack()){
                    webView.goBack();
                }else{
                    finish();
                }
            }
        });
        // Logged-in users get the input panel with night or day colours and the keyboard opened.
        // Other users see the login dialog instead.
        showCommentLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(myApp.loginInfo != null){
                    commentBarLayout.setVisibility(View.GONE);
                    commentLayout.setVisibility(View.VISIBLE);

                    if(MyApp.nightMode){
                        commentLayout_lay.setBackgroundColor(Color.parseColor("#000000"));
                        commentContent.setBackgroundColor(Color.parseColor("#333333"));
                    }else{
                        commentLayout_lay.setBackgroundColor(Color.parseColor("#f8f8f8"));
                        commentContent.setBackgroundColor(Color.parseColor("#ffffff"));
                    }
                    commentContent.requestFocus();
                    InputMethodManager imm = (InputMethodManager) commentContent.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);
                }else {
                    ShowDialog dialog = new ShowDialog(ClickVideoIntentAnotherActivity.this, R.style.add_dialog);
                    dialog.show();
                }
            }
        });

        divider = findViewById(R.id.divider3);
        if(MyApp.nightMode){
            nightmode();
        }
    }

    @Override
    protected void nightmode() {
        divider.setVisibility(View.GONE);
        commentBtn.setBackgroundResource(R.drawable.circle_background_black_selector);
        commentBarLayout.setBackgroundColor(getResources().getColor(R.color.bottom_bar_nightmode));
    }

    /** The running poll of the player; a newer one, started by the next preparation, or the screen's destroy ends it. */
    private volatile Thread playThread;

    @SuppressLint("NewApi")
    public void play(){
        playThread = new Thread(){
            public void run() {
                try {
                    while(playThread == this && !isDestroyed()){
                        if(videoview1 !=null && videoview1.isPlaying()){
                            // After onStop has reset playback, the first playing tick seeks back
                            // to the saved position and clears the flag, so the seek happens once.
                            if(isOnStop){
                                isOnStop = false;
                                videoview1.seekTo(currentPosition);
                            }
                            currentPosition = videoview1.getCurrentPosition();
                            home_player_seekbar.setProgress(currentPosition);
                            // The cover is a view of the screen, so it is hidden on the main thread.
                            if(showImg.getVisibility() != View.GONE){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        showImg.setVisibility(View.GONE);
                                    }
                                });
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            };
        };
        playThread.start();
    }

    private void setVideoViewLaoutParam(){
        // Sizes the video area to 16:9 of the screen width. For example, a width of 1080 gives
        // 1080*9/16 = 607 after integer division.
        LayoutParams params=new LayoutParams(realWidth, realWidth*9/16);
        surface_viewLyout.setLayoutParams(params);
        LayoutParams paramsVideo=new LayoutParams(realWidth, realWidth*9/16);
        videoview1.setLayoutParams(paramsVideo);
    }
    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.videoview:
                playControl.setVisibility(View.GONE);
            case R.id.click_qq:
                clickShareClick(v);
                performShare(SHARE_MEDIA.QQ);
                break;
            case R.id.button_play:
                if(videoview1.isPlaying()){
                    videoview1.pause();
                    button_play.setBackgroundResource(R.drawable.newplay);
                }else{
                    videoview1.start();
                    button_play.setBackgroundResource(R.drawable.newpause);
                }
                break;
            case R.id.button_full:
                full();
                break;
            case R.id.click_weixin:
                clickShareClick(v);
                performShare(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.click_xinlang:
                clickShareClick(v);
                performShare(SHARE_MEDIA.SINA);
                break;
            case R.id.click_pyq:
                clickShareClick(v);
                performShare(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
        }
    }

    @SuppressLint("NewApi")
    public void clickShareClick(View v){
        if (shareCotent == null || shareCotent.trim().length()==0 ||
                shareCotent.equalsIgnoreCase("null")) {
            shareCotent = shareTitle;
        }
        if (img == null) {
            img = "http://m.newsportal.example/huodong/201412/QRC.jpg";
        }
        SocializeConfigUtil.setShareContent3(mController2, ClickVideoIntentAnotherActivity.this, shareTitle, shareCotent,  newsUrl, img);//分享的内容设置（标题，内容，跳转位置）
        SocializeConfigUtil.configPlatforms(mController2, ClickVideoIntentAnotherActivity.this);
    }
    /**
     * Posts directly to one platform with the library toast switched off. Success is toasted
     * except for WEIXIN and WEIXIN_CIRCLE. The listed codes give a failure toast, -103 a
     * no-response toast and 10086 its own toast, while any other code shows nothing.
     */
    public  void performShare(SHARE_MEDIA platform)
    {
        mController2.getConfig().closeToast();
        mController2.postShare(ClickVideoIntentAnotherActivity.this, platform, new SocializeListeners.SnsPostListener() {
            @Override
            public void onStart() {
            }
            @Override
            public void onComplete(SHARE_MEDIA platform, int eCode, SocializeEntity entity) {
                String showText = platform.toString();
                switch (eCode) {
                    case 200:
                        showText = "分享成功";
                        if (platform != SHARE_MEDIA.WEIXIN && platform != SHARE_MEDIA.WEIXIN_CIRCLE) {
                            Toast.makeText(ClickVideoIntentAnotherActivity.this, showText, Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case -105:
                    case -104:
                    case -102:
                    case -101:
                    case 505:
                    case 5014:
                    case 5016:
                    case 5027:
                    case 5028:
                    case 5029:
                    case 5037:
                    case 40001:
                    case 40002:
                        showText = "分享失败";
                        Toast.makeText(ClickVideoIntentAnotherActivity.this, showText, Toast.LENGTH_SHORT).show();
                        break;
                    case -103:
                        showText = "服务器无响应";
                        Toast.makeText(ClickVideoIntentAnotherActivity.this, showText, Toast.LENGTH_SHORT).show();
                        break;
                    case 10086:
                        showText="无卡";
                        Toast.makeText(ClickVideoIntentAnotherActivity.this,showText, Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        break;
                }
            }
        });
    }
    @SuppressLint("NewApi")
    private void full() {
        if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){
            surface_viewLyout.setTranslationX(0);
            surface_viewLyout.setTranslationY(0);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);// 设置全屏
            button_full.setBackgroundResource(R.drawable.out);
            commentBarLayout.setVisibility(View.GONE);

            LayoutParams params=new LayoutParams(realHeight, realWidth);
            surface_viewLyout.setLayoutParams(params);
            LayoutParams paramsVideo=new LayoutParams(realHeight, realWidth);
            videoview1.setLayoutParams(paramsVideo);
        }else{
            surface_viewLyout.setTranslationX(0);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(attrs);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            button_full.setBackgroundResource(R.drawable.in);
            commentBarLayout.setVisibility(View.VISIBLE);
            setVideoViewLaoutParam();
        }
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                touchTime++;
                if(touchTime == 1){
                    playControl.setVisibility(View.GONE);
                } else if(touchTime == 2){
                    playControl.setVisibility(View.VISIBLE);
                    touchTime = 0;
                }
                break;
            default:
                break;
        }
        return true;
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A first Back press in landscape leaves full screen instead of closing the screen. All
        // other keys go to the superclass.
        boolean flag = (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0);
        if (flag && getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            full();
            return flag;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (progress >= 0) {
            if(fromUser){
                videoview1.seekTo(progress);
            }
            home_currentTime.setText(secToTime(progress / 1000));
        }
    }
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
    /**
     * Formats seconds as "mm:ss" under an hour and "hh:mm:ss" otherwise. For example, 75 gives
     * "01:15" and 3725 gives hour 1, minute 2, second 5, so "01:02:05". Zero or negative gives
     * "00:00:00", and 360000 or more (hour over 99) gives "99:59:59".
     */
    public static String secToTime(int time) {
        String timeStr = null;
        int hour = 0;
        int minute = 0;
        int second = 0;
        if (time <= 0){
            return "00:00:00";
        }else {
            minute = time / 60;
            if (minute < 60) {
                second = time % 60;
                timeStr = unitFormat(minute) + ":" + unitFormat(second);
            } else {
                hour = minute / 60;
                if (hour > 99)
                    return "99:59:59";
                minute = minute % 60;
                second = time + 0 - hour * 3600 - minute * 60;
                timeStr = unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(second);
            }
        }
        return timeStr;
    }

    /**
     * Pads 0 to 9 to two digits, so 5 becomes "05". Other values, negatives included, are printed
     * as they are.
     */
    public static String unitFormat(int i) {
        String retStr = null;
        if (i >= 0 && i < 10)
            retStr = "0" + Integer.toString(i);
        else
            retStr = "" + i;
        return retStr;
    }
    /**
     * On prepare, playback starts, the loading indicator hides, the seek bar's max becomes the
     * duration in milliseconds, and a fresh poll thread starts. On completion, the bar is pushed
     * to the end and the play icon is restored.
     */
    private void setListener() {
        videoview1.setOnPreparedListener(new OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                button_play.setBackgroundResource(R.drawable.newpause);
                videoview1.requestFocus();
                videoview1.start();
                play_progressDialog.setVisibility(View.GONE);
                home_maxTime.setText(secToTime(videoview1.getDuration() / 1000));
                home_player_seekbar.setMax(videoview1.getDuration());
                play();
            }
        });
        videoview1.setOnCompletionListener(new OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                home_player_seekbar.setProgress(videoview1.getDuration());
                button_play.setBackgroundResource(R.drawable.newplay);
            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
        if(!isOnPause || isOnStop){
            initWebview();
            commentBarLayout.setVisibility(View.VISIBLE);
            button_full.setBackgroundResource(R.drawable.in);
            setVideoViewLaoutParam();
            setListener();
        }
    }
    private boolean isOnPause = false;
    @Override
    protected void onPause() {
        super.onPause();
        isOnPause = true;
        isOnStop = false;
        videoview1.pause();
        button_play.setBackgroundResource(R.drawable.newplay);
    }
    @Override
    protected void onStop() {
        super.onStop();
        showImg.setVisibility(View.VISIBLE);
        play_progressDialog.setVisibility(View.VISIBLE);
        isOnStop = true;
        videoview1.stopPlayback();
    }
}
