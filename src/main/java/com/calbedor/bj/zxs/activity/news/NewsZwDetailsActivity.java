/*
 * Shows one news article: launch extras become a provisional NewsContentEntity, rendered at once
 * when they already carry body HTML, and then one of two detail APIs (chosen by isEcns) returns
 * content, video sets, read count, events, ads, editor picks and recommendations through separate
 * callbacks. The body is an HTML template loaded into a WebView that sits in the list as a header.
 * Each later section is guarded by a "loaded" flag and an "added" flag, so it is attached exactly
 * once, by whichever comes last: its network reply or the WebView's display-finished callback. The
 * activity also observes the shared speech manager, saves the scroll position for each article,
 * holds like and dislike taps until destroy, and follows video download state through bus events.
 */
package com.calbedor.bj.zxs.activity.news;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.LinearInterpolator;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.api.CallBack;
import com.api.entity.Collect4Show;
import com.api.entity.ContentAdEntity;
import com.api.entity.ContentReadCountEntity;
import com.api.entity.DataPics;
import com.api.entity.GetQiangEntity;
import com.api.entity.HistoryReadEntity;
import com.api.entity.HistoryReadRedTipEntity;
import com.api.entity.MyLoadEntity;
import com.api.entity.NewsContentEntity;
import com.api.entity.NewsEventEntity;
import com.api.entity.NewsListEntity;
import com.api.entity.ScrollRecordEntity;
import com.api.entity.SpeakContentEntity;
import com.api.entity.VideoSetEntity;
import com.api.exception.ApiException;
import com.api.exception.FactoryException;
import com.api.service.GetEcnsNewsDetailApi;
import com.api.service.GetNewsDetailesApi;
import com.api.service.GetQiangApi;
import com.api.stringservice.SetQiangApi;
import com.api.stringservice.UserActionCollectionApi;
import com.bilibili.magicasakura.manage.SkinCompatManager;
import com.bilibili.magicasakura.manage.SkinCompatResources;
import com.bilibili.magicasakura.sizechange.ChangeTextSizeManager;
import com.bilibili.magicasakura.sizechange.SizeChangeable;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bribevan.mc.activity.R;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.albetor.sdk.instrumentation.Instrumented;
import com.albetor.sdk.instrumentation.WebviewInstrumentation;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zalsario.sdk.monitor.MonitorWebViewClient;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.sohu.cyan.android.sdk.api.CyanSdk;
import com.sohu.cyan.android.sdk.exception.CyanException;
import com.sohu.cyan.android.sdk.http.CyanRequestListener;
import com.sohu.cyan.android.sdk.http.response.TopicCountResp;
import com.sohu.cyan.android.sdk.http.response.TopicLoadResp;
import com.calbedor.bj.zxs.activity.LiveActivity;
import com.calbedor.bj.zxs.activity.PdfDisplayActivity;
import com.calbedor.bj.zxs.adapter.NewsListAdapter;
import com.calbedor.bj.zxs.adapter.VideoSetVerticalAdapter;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.base.BaseWebViewActivity;
import com.calbedor.bj.zxs.db.DownloadManager;
import com.calbedor.bj.zxs.db.HistoryReadManager;
import com.calbedor.bj.zxs.db.HistoryReadRedTipManager;
import com.calbedor.bj.zxs.db.ScrollRecordManager;
import com.calbedor.bj.zxs.download.MyDownloadService;
import com.calbedor.bj.zxs.event.CancelDingYueEvent;
import com.calbedor.bj.zxs.event.UpdataDownloadStatus;
import com.calbedor.bj.zxs.glide.GlideHelper;
import com.calbedor.bj.zxs.netstate.NetWorkUtil;
import com.calbedor.bj.zxs.presenter.CollectPresenter;
import com.calbedor.bj.zxs.presenter.PointsManager;
import com.calbedor.bj.zxs.presenter.ReadPresenter;
import com.calbedor.bj.zxs.presenter.TextSpeechManager;
import com.calbedor.bj.zxs.utils.CySDKUtil;
import com.calbedor.bj.zxs.utils.LocaleUtils;
import com.calbedor.bj.zxs.utils.NetUtil;
import com.calbedor.bj.zxs.utils.OperationSdkUtil;
import com.calbedor.bj.zxs.utils.OperationUtil;
import com.calbedor.bj.zxs.utils.ReadFromFile;
import com.calbedor.bj.zxs.utils.ReadRecordUtil;
import com.calbedor.bj.zxs.utils.RouterUtils;
import com.calbedor.bj.zxs.utils.ScreenUtil;
import com.calbedor.bj.zxs.utils.StringUtil;
import com.calbedor.bj.zxs.utils.TimeUtil;
import com.calbedor.bj.zxs.utils.ToastUtils;
import com.calbedor.bj.zxs.utils.UIUtils;
import com.calbedor.bj.zxs.utils.UserConfigurationUtils;
import com.calbedor.bj.zxs.view.CommentView;
import com.calbedor.bj.zxs.view.CustomPopupWindow;
import com.calbedor.bj.zxs.view.DetailVideoPlayer;
import com.calbedor.bj.zxs.view.JustifyTextView;
import com.calbedor.bj.zxs.view.MyLinearLayoutManager;
import com.calbedor.bj.zxs.view.ShowFinishWebview;
import com.calbedor.bj.zxs.view.SpeakAnimView;
import com.calbedor.bj.zxs.view.zwheader.BottomAdView;
import com.calbedor.bj.zxs.view.zwheader.EventsView;
import com.calbedor.bj.zxs.view.zwheader.ExtendNewsView;
import com.calbedor.bj.zxs.view.zwheader.LikeView;
import com.calbedor.bj.zxs.view.zwheader.SearchLabelView;
import com.calbedor.bj.zxs.view.zwheader.TitleView;
import com.calbedor.bj.zxs.view.zwheader.VideoSetView;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.Subscribe;

//新闻：详情
@Instrumented
@NBSInstrumented
public class NewsZwDetailsActivity extends BaseWebViewActivity implements View.OnClickListener, SizeChangeable, Observer {
    /**
     * Header placed first in the list by addTitleHeader; it later receives the read count, the top
     * ad and subscription-state refreshes.
     */
    private TitleView titleView;
    private CommentView commentView;
    private ImageView collectButton;
    private ImageView settingButton, backButton, shareButton;
    private ConstraintLayout errorLayout;
    private ImageView errorImage;
    private TextView errorText;
    private ImageView loadingImage;
    /**
     * Full detail from the server, null until a detail callback arrives; code that can run earlier
     * (sharing, collecting, speech) falls back to intentContent.
     */
    private NewsContentEntity contentEntity;
    private String freshTime;
    private String classify;
    private String title;
    private String newsTitle;

    private LikeView likeView;
    /**
     * Like and dislike totals as displayed: they start from the GetQiangApi reply and are bumped
     * locally on each tap.
     */
    private int zanCount;// 点赞数
    private int unlikeCount;// 踩数
    /**
     * Taps made on this screen only; onDestroy submits both counts in one request when either is
     * positive and a network is connected at that moment.
     */
    private int pendingZan;// 待提交的赞
    private int pendingUnlike;// 待提交的踩

    /**
     * Built in code rather than inflated, and added to the list as a header; onDestroy detaches
     * it, destroys it and sets this field to null.
     */
    private ShowFinishWebview contentWebView;
    private String htmlContent;
    private BottomAdView bottomAdView;
    private String commentId;
    private TextView commentCountView;
    private RelativeLayout moreCommentLayout;

    /**
     * Filled from the detail entity in bindNewsContent and shown as a header by addExtendHeaders.
     */
    private List<NewsListEntity> extendNews;//扩展阅读
    private List<VideoSetEntity> videoSets;//视频集锦

    /**
     * Which five-item page of relatedItems is on screen; it starts at 0 and advances modulo the
     * page count each time the change button is tapped.
     */
    private int relatedPage;//底部相关阅读当前页
    /**
     * Set only in the WebView's display-finished callback; every deferred header method returns
     * early while this is false.
     */
    private boolean contentShown; //正文是否显示完成
    /**
     * Each of these four is set when its network callback arrives and pairs with the matching
     * *Added flag declared near the end of the class.
     */
    private boolean relatedLoaded;//相关阅读
    private boolean adLoaded;//广告
    private boolean eventsLoaded;//事件
    private boolean videoSetLoaded;//视频集锦
    private ImageView speechButton;//文字转语音按钮
    private SpeakAnimView speechAnimView;//正在播放图标
    private MyLinearLayoutManager listLayoutManager;
    /**
     * Built from launch extras in readIntentExtras, so title, content, share data and speech are
     * available before the server reply.
     */
    private NewsContentEntity intentContent;
    private long topicId;
    private String commentType;
    private String fromAppName;
    private ImageView commentNumIcon;
    /**
     * Captured in onPause before all videos are released, so onResume can restart playback.
     */
    private boolean wasPlaying;//是否正在播放视频
    private boolean isEcns;

    private TextView detailTitleView;
    private ImageView sourceImageView;//来源图标
    private LinearLayout toolbarCenter;
    private String source;
    private JZVideoPlayerStandard videoPlayer;
    /**
     * Top pixel offset and adapter position of the first attached list child, refreshed on each
     * scroll-state change and saved for this article in onDestroy.
     */
    private int scrollOffset, scrollPosition;//scrollOffset记录顶部偏移量，待还原滑动位置使用。
    /**
     * Offset restored from the saved record; its absolute value is added to totalScroll so the
     * toolbar fade accounts for where the list reopened.
     */
    private int initialOffset;//进入新闻时的偏移量
    private ScrollRecordEntity scrollRecord;//滚动持久化对象
    /**
     * Running sum of vertical scroll deltas since the list was shown, accumulated only for
     * articles whose id starts with "hm".
     */
    private int totalScroll;
    private String dtp;
    private String shareUrl;
    private AnimationDrawable loadingAnimation;
    private boolean imageOpened;
    private String pageType;
    private ObjectAnimator downloadAnimator;
    private RelativeLayout placeholderLayout;
    private ExtendNewsView extendNewsView;
    private SearchLabelView searchLabelView;
    private List<NewsContentEntity.KeywordsBean> keywords;
    private ContentAdEntity contentAd;
    private NewsEventEntity newsEvent;
    private String picture;
    private String pubtime;
    /**
     * Result of setupSpeechButton; it also gates the one-time speech tip in showSpeechTip.
     */
    boolean speechEnabled;//是否开启文字转语音功能
    public NBSTraceUnit traceUnit;
    private boolean isHmArticle;
    private RecyclerView recyclerView;//底部正文及相关阅读等
    private NewsListAdapter listAdapter;

    public String newsId = "";
    public String extraText = "";
    private String titleName = "";
    private String fallbackTitle = "";
    /**
     * Same list instance the adapter displays, so footer items appended here and page swaps
     * written in place show after the matching notify call.
     */
    private List<NewsListEntity> listItems = new ArrayList<>();//最底部列表数据集合
    /**
     * Staging list for editor picks and recommendations; nothing here is shown until
     * appendFooterItems copies it into listItems.
     */
    private List<NewsListEntity> footerItems = new ArrayList<>();
    /**
     * Complete recommendation list, filled only when it holds more than one page of five, and used
     * as the source for page switching.
     */
    private List<NewsListEntity> relatedItems = new ArrayList<>();//相关阅读列表集合
    /**
     * One-element array so CollectPresenter can read and write the collected flag in place;
     * shareNews passes it on to the share dialog.
     */
    private final boolean[] collectState = new boolean[1];
    /**
     * Stays -1 until a stored download record is read. The code treats 0 as finished (complete
     * icon), 2 and 3 as in progress (spinning icon), and any other value as startable;
     * onDownloadEnded sets 0 on completion and 1 otherwise.
     */
    private int downloadStatus = -1;
    /**
     * Turned into a concrete path once in readIntentExtras; for id "123" the result is
     * "newsContent/id=123/dtp=6".
     */
    private String contentUrlTemplate = "newsContent/id=%1$s/dtp=%2$s";
    /**
     * Copy of the latest recommendation list, passed to the image pager as a Serializable extra.
     */
    private ArrayList<NewsListEntity> relatedNews = new ArrayList<>();
    /**
     * True once the title and content headers exist, whether built from extras or from the server;
     * it stops them being added twice and keeps a later failed request from covering shown content
     * with the error layout.
     */
    private boolean contentLoaded = false;
    private String indexNum = "";
    private String fromSource = "";
    private String scene = "";
    private String algGroup = "";
    private boolean isInHistory = true;
    /**
     * Weak handle used to construct the WebView; onDestroy clears it and drops it together with
     * the WebView.
     */
    private WeakReference<NewsZwDetailsActivity> activityRef = new WeakReference<>(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here: readIntentExtras sets classify, source, titleName and isHmArticle,
        // which initViews reads. initViews creates the views that initListeners wires up.
        // loadNewsData needs both, so it runs last.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        addContentLayout(R.layout.activity_news_zw_details);
        setStatusBarStyle(1);
        readIntentExtras();
        initViews();
        initListeners();
        loadNewsData();
        // Registration is limited to the same two classify values that onDestroy uses to
        // unregister, so the observer list stays balanced.
        if ("zw".equals(classify) || "zwsp".equals(classify)) {
            TextSpeechManager.INSTANCE.addObserver(this);
        }
        ReadPresenter.markRead(newsId, classify);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    // 记录阅读历史
    public void initScreenshotViews() {
        // History is written only when some title is known and the launch did not opt out through
        // "isInHistory". It runs from bindNewsContent after picture and pubtime have been copied
        // from the server entity. newsTitle takes priority over title, and a second record stores
        // the same date string for the language in use.
        if ((!StringUtil.isEmpty(title) || !StringUtil.isEmpty(newsTitle)) && isInHistory) {
            long current = System.currentTimeMillis();
            String currentDateTime = TimeUtil.formatDate(current);
            HistoryReadEntity historyRead = new HistoryReadEntity();
            historyRead.setClassfy(classify);
            historyRead.setNewsId(newsId);
            historyRead.setTitle(!StringUtil.isEmpty(newsTitle) ? newsTitle : title);
            historyRead.setSource(source);
            historyRead.setIsEcns(isEcns);
            historyRead.setLanguage(AppApplication.textFont);
            historyRead.setOpenTime(TimeUtil.formatTimeOfDay(current));
            historyRead.setClickTimeYMD(currentDateTime);
            historyRead.setClickTime(current);
            historyRead.setPubtime(pubtime);
            historyRead.setPicture(picture);
            HistoryReadManager.getInstance().saveOrUpdate(historyRead);

            HistoryReadRedTipEntity tip = new HistoryReadRedTipEntity();
            tip.setLanguage(AppApplication.textFont);
            tip.setTime(currentDateTime);
            HistoryReadRedTipManager.getInstance().saveOrUpdate(tip);
        }
    }

    @Override
    public void changeTextSize() {
        // Applies the global text scale to the article HTML; the list headers are not touched
        // here.
        contentWebView.setWordSize(ChangeTextSizeManager.getInstance().getScale());
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initListeners() {
        contentWebView.setOnGestureListener(new ShowFinishWebview.OnGestureListener() {
            @Override
            public void onDoubleTap2() {
                // Double-tap closes the screen only for zw, pic and zwsp articles, only when the
                // "double_click_exit" preference is on (default false), and not while an image is
                // open; onResume clears imageOpened again.
                if (("zw".equals(classify) || "pic".equals(classify) || "zwsp".equals(classify)) & UserConfigurationUtils.getBoolean(activity, "double_click_exit", false) && !imageOpened) {
                    NewsZwDetailsActivity.this.finish();
                }
            }

            @Override
            public void onLongPress() {
            }

            @Override
            public void onSingleTap() {
            }

            @Override
            public void onTextSizeChanged() {
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {//返回
            @Override
            public void onClick(View v) {
                // Each click handler is wrapped in enter/exit instrumentation calls, and each
                // early return in this file makes the exit call first.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                NewsZwDetailsActivity.this.finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        moreCommentLayout.setOnClickListener(new View.OnClickListener() {//更多评论
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                // When commentType is anything other than "yes", tapping the more-comments row
                // does nothing.
                if ("yes".equals(commentType)) {
                    Intent intent = new Intent(NewsZwDetailsActivity.this, NewsCommentActivity.class);
                    intent.putExtra("id", commentId);
                    intent.putExtra("url", "");
                    startActivity(intent);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        collectButton.setOnClickListener(new View.OnClickListener() {//点击收藏
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                collectNews();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        settingButton.setOnClickListener(new View.OnClickListener() {//文字大小设置
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                // Share data is rebuilt from the current entity on every tap. This button and the
                // share button differ only in the dialog type passed to the builder (4 here, 7
                // below).
                shareNews();
                setShareInfo();
                shareDialog = shareBuilder.setType(4).setHeader(classify).build();
                shareDialog.show2();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Both buttons are enabled again in loadNewsData when extras already carry content, or in
        // bindNewsContent when the server reply arrives.
        settingButton.setClickable(false);//数据加载完成前不能点击
        shareButton.setOnClickListener(new View.OnClickListener() {//分享
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                shareNews();
                setShareInfo();
                shareDialog = shareBuilder.setType(7).setHeader(classify).build();
                shareDialog.show2();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        shareButton.setClickable(false);//数据加载完成前不能点击

        // 最底部列表点击事件
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter position excludes headers, so the row refresh adds the header count
                // back; with 3 headers, tapping item 2 refreshes adapter row 5.
                RouterUtils.openNewsListWithTitles(activity, (NewsListEntity) adapter.getData().get(position), titleName,
                        fallbackTitle);
                if (!StringUtil.isEmpty(listItems.get(position).getId())) {
                    ReadRecordUtil.recordRead(listItems.get(position).getId());
                    adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());
                }
            }
        });
        // 最底部列表子视图点击事件
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_logo_speak://相关阅读文字转语音
                        // The speaker on a list row checks the network first. Playback is tagged
                        // "zwdetail", and refreshSpeakStates compares this tag to decide which row
                        // shows the playing animation.
                        if (!NetWorkUtil.isNetworkAvailable(activity)) {
                            ToastUtils.showMessageRes(cn.jzvd.R.string.video_loading_faild);
                            return;
                        }
                        if (adapter.getData().size() > position) {
                            TextSpeechManager.INSTANCE.playWithKeyword(new SpeakContentEntity((NewsListEntity) adapter.getData().get(position)),
                                    "zwdetail");
                        }
                        toggleSpeakControls(true, false);
                        break;
                    case R.id.associated_change:
                        // 每页5条，切换到下一页并替换当前展示的相关阅读
                        int pageCount = relatedItems.size() / 5;

                        relatedPage = (relatedPage + 1) % pageCount;
                        int begin = relatedPage * 5;
                        List<NewsListEntity> change = relatedItems.subList(begin, begin + 5);
                        for (int i = 0; i < 5; i++) {
                            NewsListEntity item = change.get(i);
                            listItems.set(position + i + 1, item);//position对应的是标题Item，相关Item是从+1开始的
                        }
                        // Adapter positions count headers, so the refresh range starts after them
                        // and after the header row itself.
                        listAdapter.notifyItemRangeChanged(position + 1 + listAdapter.getHeaderLayoutCount(), 5);
                        break;
                }
            }
        });

        //滚动监听，记录滚动位置，并计算顶部栏的透明度
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Saving only on state changes records the position where a drag or fling starts
                // and where it settles, not every intermediate frame.
                super.onScrollStateChanged(recyclerView, newState);
                if (recyclerView.getLayoutManager() != null) {
                    recordScrollPosition();
                }
            }

            @Override
            public void onScrolled(RecyclerView list, int dx, int dy) {
                super.onScrolled(list, dx, dy);
                if (isHmArticle) {
                    // Example: a restored offset of -200 and 100 px scrolled since then give a
                    // fade distance of 300 px.
                    totalScroll += dy;
                    updateToolbarAlpha(totalScroll + Math.abs(initialOffset));
                }
            }
        });
        errorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // A tap on the error layout hides it, shows the loading placeholder and requests
                // the detail again.
                retryLoad();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        videoPlayer.setOnUrlErrorListener(new JZVideoPlayerStandard.onUrlErrorListener() {
            @Override
            public void onUrlError() {
                // A bad video URL triggers the same full reload as the error layout.
                retryLoad();
            }
        });
        // A download starts only when a network is present, nothing is finished (0) or running (2
        // or 3), and the entity has a video URL. The spinner starts before the service, and the
        // status event later stops it. A tap while a download is running does nothing.
        videoPlayer.downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (NetUtil.getNetworkType(activity) == NetUtil.NETWORK_NONE) {
                    ToastUtils.showMessageRes(R.string.net_error);
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                if (downloadStatus == 0) {
                    ToastUtils.showMessageRes(R.string.user_download_success_tip);
                } else if (downloadStatus != 3
                        && downloadStatus != 2
                        && !TextUtils.isEmpty(contentEntity.getVideo())
                        ) {
                    ToastUtils.showMessageRes(R.string.user_download_start_tip);
                    startDownloadAnimation();
                    Intent intent = new Intent(NewsZwDetailsActivity.this, MyDownloadService.class);
                    intent.putExtra("url", contentEntity.getVideo());
                    intent.putExtra("newsId", newsId);
                    intent.putExtra("title", title);
                    intent.putExtra("picture", contentEntity.getPicture());
                    intent.putExtra("pubtime", contentEntity.getPubtime());
                    intent.putExtra("source", contentEntity.getSource());
                    intent.putExtra("isEcns", isEcns);
                    // newsId is sent under both "newsId" and "mId".
                    intent.putExtra("mId", newsId);
                    startService(intent);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        speechAnimView.setOnClickListener(this);
        speechButton.setOnClickListener(this);
    }

    /**
     * Prefers the server entity over the one built from extras, and overwrites the title field as
     * a side effect. The picture is the search/poster image when present, otherwise the main
     * picture; if neither entity exists, null values reach the builder.
     */
    private void setShareInfo() {
        String source = null, content = null, picture = null;
        if (contentEntity != null) {
            source = contentEntity.getSource();
            title = contentEntity.getTitle();
            content = contentEntity.getContentNoTag();
            picture = TextUtils.isEmpty(contentEntity.getAppImgSearch()) ? contentEntity.getPicture() : contentEntity.getAppImgSearch();
        } else if (intentContent != null) {
            source = intentContent.getSource();
            title = intentContent.getTitle();
            content = intentContent.getContentNoTag();
            picture = TextUtils.isEmpty(intentContent.getAppImgSearch()) ? intentContent.getPicture() : intentContent.getAppImgSearch();
        }
        shareBuilder.setCaption(source).setTag(content).setQrUrl(picture);
    }

    /**
     * 播放状态则暂停，暂停状态则播放
     */
    private void toggleSpeech() {
        // A play state of "0" is treated as playing, so the same button pauses in that state and
        // resumes in any other. If this article is not the current task, the detail entity (or the
        // extras entity) starts playing directly.
        if (isCurrentSpeaking()) {
            if (TextSpeechManager.INSTANCE.getPlayState().equals("0")) {
                TextSpeechManager.INSTANCE.pause();
            } else {
                TextSpeechManager.INSTANCE.resume();
            }
        } else if ((intentContent != null || contentEntity != null) && classify != null) {
            TextSpeechManager.INSTANCE.playDirect(new SpeakContentEntity(contentEntity != null ? contentEntity : intentContent, classify));
        }
    }

    /**
     * True only when there is an entity, the manager's state is not "2", a task exists, and that
     * task's id equals this article's id.
     */
    public boolean isCurrentSpeaking() {
        if (contentEntity == null && intentContent == null) {
            return false;
        }
        if (TextSpeechManager.INSTANCE.getPlayState().equals("2")) {
            return false;
        }
        if (!TextSpeechManager.INSTANCE.hasTask()) {
            return false;
        }
        return TextSpeechManager.INSTANCE.getCurrentId().equals(newsId);
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            // The animated icon and the static icon share one handler, so a tap toggles playback
            // whichever of the two is visible.
            case R.id.speech_anim:
            case R.id.speech_normal:
                toggleSpeech();
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 重新加载
     */
    private void retryLoad() {
        errorLayout.setVisibility(View.GONE);
        showPlaceholder();
        // Because contentLoaded persists, a retry after partial success does not add the title and
        // content headers a second time.
        loadNewsData();
    }

    /**
     * The toolbar center fades in linearly over the first 130 dp of distance. Example: at a
     * density of 3 that is 390 px, so a distance of 195 px gives alpha 0.5. The sign is dropped
     * because restored offsets are negative list tops.
     */
    private void updateToolbarAlpha(int distance) {
        if (isHmArticle) {
            if (Math.abs(distance) >= UIUtils.toPx(activity, 130.0F)) {
                toolbarCenter.setAlpha(1.0f);
            } else if (Math.abs(distance) == 0) {
                toolbarCenter.setAlpha(0f);
            } else {
                float alphaPercent = ((float) Math.abs(distance) / UIUtils.toPx(activity, 130.0F)) * 1.0f;
                toolbarCenter.setAlpha(alphaPercent);
            }
        }
    }

    private void startDownloadAnimation() {
        // The animator is created and started only while the field is null, so repeated calls
        // during one download do not stack animations. It spins every 2 s until the status event
        // ends it or onDestroy cancels it.
        if (downloadAnimator == null) {
            videoPlayer.downloadButton.setImageResource(cn.jzvd.R.drawable.jz_download_ing);
            downloadAnimator = ObjectAnimator.ofFloat(videoPlayer.downloadButton, "rotation", 0f, 360f);
            downloadAnimator.setDuration(2000L);
            downloadAnimator.setInterpolator(new LinearInterpolator());
            downloadAnimator.setRepeatCount(ValueAnimator.INFINITE);
            downloadAnimator.start();
        }
    }


    @Override
    public void onShareCancel(String platform) {
        // Records share statistics in three places after the base class handles the cancel
        // callback.
        super.onShareCancel(platform);
        OperationUtil.recordType7(pageType, newsId);
        OperationSdkUtil.reportForward(newsId);
        new UserActionCollectionApi(newsId).share();
    }

    private void showPlaceholder() {
        placeholderLayout.setVisibility(View.VISIBLE);
        // The frame animation is started only if it is not already running, so a retry does not
        // restart it.
        if (loadingAnimation != null && !loadingAnimation.isRunning()) {
            loadingAnimation.start();
        }
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // Returning from the image pager makes double-tap exit work again.
        imageOpened = false;
        //-------------【运营维护统计】--------------
        OperationUtil.recordType3Detail(StringUtil.isEmpty(fromSource) ? pageType : fromSource, newsId, indexNum);
        OperationSdkUtil.reportComeIn(newsId);
        // Playback resumes by simulating a tap on the start button, and only when video was
        // playing at pause and a network is available.
        if (wasPlaying && NetUtil.getNetworkType(this) != NetUtil.NETWORK_NONE) {
            videoPlayer.startButton.performClick();
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //-------------【运营维护统计】--------------
        OperationUtil.recordType4Detail(StringUtil.isEmpty(fromSource) ? pageType : fromSource, newsId, indexNum);
        OperationSdkUtil.reportLeave(newsId);
        // The state has to be read before releaseAllVideos, which stops the player.
        wasPlaying = videoPlayer.currentState == JZVideoPlayer.CURRENT_STATE_PLAYING;
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A record is created when none was loaded, then keyed by newsId and saved with the last
        // recorded scroll position, so the next opening of this article can restore it.
        if (scrollRecord == null) {
            scrollRecord = new ScrollRecordEntity();
        }
        scrollRecord.setId(newsId);
        scrollRecord.setOffset(scrollOffset);
        scrollRecord.setPosition(scrollPosition);
        ScrollRecordManager.getInstance().saveEntity(scrollRecord);

        // 有网络则提交赞和踩
        if (NetWorkUtil.isNetworkConnected(NewsZwDetailsActivity.this)) {
            // Likes and dislikes go in one request; if no network is connected at this point, the
            // pending counts are not sent.
            if (pendingZan > 0 || pendingUnlike > 0) {
                submitQiang(newsId, classify, pendingZan, pendingUnlike);
            }
        }
        // 取消动画
        if (downloadAnimator != null && downloadAnimator.isRunning()) {
            downloadAnimator.cancel();
        }
        if ("zw".equals(classify) || "zwsp".equals(classify)) {
            TextSpeechManager.INSTANCE.deleteObserver(this);
        }
        if (contentWebView != null) {
            // 销毁WebView，避免内存泄漏
            ViewParent parent = contentWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(contentWebView);
            }
            contentWebView.stopLoading();
            contentWebView.getSettings().setJavaScriptEnabled(false);
            contentWebView.clearHistory();
            contentWebView.clearView();
            contentWebView.removeAllViews();

            try {
                contentWebView.destroy();
            } catch (Throwable ex) {

            }
            contentWebView = null;
            activityRef.clear();
            activityRef = null;
        }
        // Removing all callbacks drops any pending tip dismissals scheduled by showZwSettingTip
        // and showSpeechTip.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    private void submitQiang(String newsId, String classify, int qiangNum, int unflowerNum) {
        // Passes the counts for this article and classify with a null callback, so the result is
        // never checked.
        new SetQiangApi(getApplicationContext()).setQiang(newsId, qiangNum, unflowerNum, classify, null);
    }

    @Override
    public void collect() {
        collectNews();
    }

    @Override
    public void copyLink() {
        // 复制链接
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("Label", shareUrl);
        if (cm != null) {
            cm.setPrimaryClip(mClipData);
        }
    }


    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            // Missing string extras come back as null; only the two boolean extras have defaults.
            isEcns = intent.getBooleanExtra("isEcns", false);
            newsId = intent.getStringExtra("id");
            freshTime = intent.getStringExtra("freshTime");
            titleName = intent.getStringExtra("titlename");
            // For isEcns articles the alternate title is simply titleName.
            fallbackTitle = isEcns ? titleName : intent.getStringExtra("titleFname");
            source = intent.getStringExtra("source");
            classify = intent.getStringExtra("classify");
            title = intent.getStringExtra("title");
            newsTitle = intent.getStringExtra("newstitle");
            indexNum = intent.getStringExtra("indexnum");
            fromSource = intent.getStringExtra("from");
            scene = intent.getStringExtra("scene");
            algGroup = intent.getStringExtra("alg_group");
            isInHistory = intent.getBooleanExtra("isInHistory", true);
            intentContent = new NewsContentEntity();
            intentContent.setSource(source);
            intentContent.setId(newsId);
            intentContent.setTopicId(intent.getStringExtra("topicId"));
            intentContent.setTopicName(intent.getStringExtra("topicName"));
            intentContent.setHmName(intent.getStringExtra("hmName"));
            intentContent.setContent(intent.getStringExtra("content"));
            intentContent.setContentNoTag(intent.getStringExtra("contentNoTag"));
            intentContent.setPubtime(intent.getStringExtra("pubtime"));
            intentContent.setExid(intent.getStringExtra("exid"));
            intentContent.setExpicture(intent.getStringExtra("expicture"));
            intentContent.setAudioUrl(intent.getStringExtra("audioUrl"));
            intentContent.setAppImgSearch(intent.getStringExtra("posterImg"));
            intentContent.setTitle(title);
            // A "cmid" extra lets the comment topic load before the detail arrives; the "ft" text
            // is stripped first, so "ft123" becomes "123".
            String lightingCmId = intent.getStringExtra("cmid");
            if (!TextUtils.isEmpty(lightingCmId)) {
                commentId = lightingCmId.replace("ft", "");
                loadCySdkTopic();
            }
            commentType = intent.getStringExtra("cmtp");
            intentContent.setShareUrl(intent.getStringExtra("shareUrl"));
            intentContent.setPicture(intent.getStringExtra("picture"));
            intentContent.setCollectPic(intent.getStringExtra("picture"));
            intentContent.setSharePic(intent.getStringExtra("picture"));
        }
        // After formatting, the field holds a concrete path, so formatting it a second time would
        // have no placeholders left to fill.
        contentUrlTemplate = String.format(contentUrlTemplate, newsId, "6");

        if ("sp".equals(classify) || "zwsp".equals(classify)) {
            setSpeakControlsSimpleMode(false);
        }
        fromAppName = getResources().getString(R.string.come_from_zxsapp);
        if (newsId != null) {
            // Only ids starting with "hm" get the fading toolbar, the source icon and the summary
            // header.
            isHmArticle = newsId.startsWith("hm");
        }


        // Page type used in statistics: pic maps to "4", sp to "5", and every other classify to
        // "3".
        if ("pic".equals(classify)) {
            pageType = "4";
        } else if ("sp".equals(classify)) {
            pageType = "5";
        } else {
            pageType = "3";
        }
        // 点击计数
        new UserActionCollectionApi(newsId).click(scene, algGroup);
    }

    private void initViews() {
        videoPlayer = findViewById(R.id.video_player);
        // For sp and video items the player from the layout is shown and readPointPending is
        // cleared, so no read-article points are reported for them.
        if ("sp".equals(classify) || "video".equals(classify)) {
            readPointPending = false;
            videoPlayer.setVisibility(View.VISIBLE);
            ((DetailVideoPlayer) videoPlayer).setId(newsId);
        }
        recyclerView = findViewById(R.id.recyclerView);
        listLayoutManager = new MyLinearLayoutManager(this);
        recyclerView.setLayoutManager(listLayoutManager);//初始化recyclerview布局
        listAdapter = new NewsListAdapter(listItems, NewsZwDetailsActivity.this, "zwdetail");
        listAdapter.bindToRecyclerView(recyclerView);
        collectButton = findViewById(R.id.collect);
        errorLayout = findViewById(R.id.error_layout);
        errorImage = findViewById(R.id.error_image);
        errorText = findViewById(R.id.error_text);
        loadingImage = findViewById(R.id.center_loading);
        // Loaded as a drawable so the loading placeholder can start and stop its frames in
        // showPlaceholder and hideLoadingPlaceholder.
        loadingAnimation = (AnimationDrawable) getResources().getDrawable(R.drawable.xinwen_details_loading);
        loadingImage.setBackground(loadingAnimation);
        placeholderLayout = findViewById(R.id.rl_placeholder);
        commentView = findViewById(R.id.mComment);
        commentCountView = findViewById(R.id.more_pinglun);
        commentNumIcon = findViewById(R.id.iv_comment_num);
        moreCommentLayout = findViewById(R.id.rl_more_comment);
        settingButton = findViewById(R.id.detail_setting);
        shareButton = findViewById(R.id.shared);
        backButton = findViewById(R.id.onback);

        detailTitleView = findViewById(R.id.detail_title);
        sourceImageView = findViewById(R.id.source_img);
        toolbarCenter = findViewById(R.id.ll_toolbar_center);
        speechButton = findViewById(R.id.speech_normal);
        speechAnimView = findViewById(R.id.speech_anim);
        // Articles with an "hm" id start with a transparent toolbar title showing the source, in a
        // color that depends on night mode. Others show a fully opaque title: titleName in
        // simplified language, fallbackTitle otherwise, or a fixed app name when titleName is
        // empty.
        if (isHmArticle) {
            toolbarCenter.setAlpha(0f);
            sourceImageView.setVisibility(View.VISIBLE);
            detailTitleView.setText(source);
            if (SkinCompatManager.getInstance().isInNightMode()) {
                detailTitleView.setTextColor(activity.getResources().getColor(R.color.feed_hint_normal));
            } else {
                detailTitleView.setTextColor(activity.getResources().getColor(R.color.black));
            }
        } else {
            toolbarCenter.setAlpha(1f);
            if (titleName == null || "".equals(titleName)) {
                detailTitleView.setText(isEcns ? "en.news.example" : getResources().getString(R.string.appname));
            } else {
                String tempTitleString = AppConstant.LANGUAGE_SIMPLIFIED.equals(AppApplication.textFont) ? titleName : fallbackTitle;
                detailTitleView.setText(tempTitleString);
            }
        }
        // These header views are only constructed here; they are attached to the list later, once
        // data or the display-finished callback is available.
        titleView = new TitleView(this);
        likeView = new LikeView(this);
        contentWebView = new ShowFinishWebview(activityRef.get());
        contentWebView.setTag("content");
        extendNewsView = new ExtendNewsView(this);
        searchLabelView = new SearchLabelView(this);
        // Full width and content height let the WebView grow to its rendered HTML inside the list,
        // and turning focus off keeps it from taking focus there.
        ViewGroup.LayoutParams byWidth = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentWebView.setLayoutParams(byWidth);
        contentWebView.setFocusable(false);
        contentWebView.setFocusableInTouchMode(false);
        bottomAdView = new BottomAdView(this);
    }

    /**
     * 加载web内容
     */
    private void loadHtmlContent(String htmlText) {
        if (contentWebView != null) {
            // The text scale is applied before loading, so the first render already uses the
            // user's size.
            contentWebView.setWordSize(ChangeTextSizeManager.getInstance().getScale());
            // 去除jpg后面的“/”
            htmlText = htmlText.replaceAll(".jpg/", ".jpg");

            // The asset template depends on night mode, and the article HTML replaces its
            // "#CONTENT#" marker; empty content just removes the marker.
            if (SkinCompatManager.getInstance().isInNightMode()) {
                htmlContent = ReadFromFile.readFromAssets(this, "xhwDetailedViewNight.html");
            } else {
                htmlContent = ReadFromFile.readFromAssets(this, "xhwDetailedView.html");
            }

            // 把正文内容替换到html中
            if (!StringUtil.isEmpty(htmlText)) {
                htmlText = htmlText.replaceAll("https://", "http://");
                htmlContent = htmlContent.replace("#CONTENT#", htmlText);
            } else {
                htmlContent = htmlContent.replace("#CONTENT#", "");
            }

            // For isEcns articles every centered-paragraph style attribute is removed from the
            // merged page.
            if (isEcns) {
                htmlContent = htmlContent.replace("style=\"text-align: center;\"", "");
            }
            // Loaded with no base URL and no history URL; then the client that blocks navigation
            // and watches page finish is installed, and this activity is registered as the
            // JavaScript callback.
            WebviewInstrumentation.loadDataWithBaseURL(contentWebView, null, htmlContent, "text/html", "utf-8", null);
            WebviewInstrumentation.setWebViewClient(contentWebView, new MyWebViewClient());
            contentWebView.setJsCallback(this);
        }
    }

    private void setupVideo(String videoUrl) {
        // Articles without a video URL skip player setup, including the download icon update.
        if (TextUtils.isEmpty(videoUrl)) {
            return;
        }
        if ("sp".equals(classify)) {
            // Only sp articles set player type 5; zwsp uses the player created in
            // addContentHeader.
            videoPlayer.setType(5);
        }
        videoPlayer.setUp(videoUrl, 0, new Object[]{""});
        videoPlayer.setVideoDuration(contentEntity.getVideoDuration());
        // Each of the four share buttons on the player refreshes share data, builds a type 0
        // dialog and shares straight to one platform, with no chooser.
        videoPlayer.shareWechatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                shareNews();
                shareDialog = shareBuilder.setType(0).build();
                shareDialog.shareToWechat();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        videoPlayer.shareMomentsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                shareNews();
                shareDialog = shareBuilder.setType(0).build();
                shareDialog.shareToWechatMoments();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        videoPlayer.shareQqButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                shareNews();
                shareDialog = shareBuilder.setType(0).build();
                shareDialog.shareToQq();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        videoPlayer.shareWeiboButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                shareNews();
                shareDialog = shareBuilder.setType(0).build();
                shareDialog.shareToWeibo();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Autoplay needs Wi-Fi and the "wifi_autoplay" preference, which is off by default.
        if (NetUtil.getNetworkType(this) == NetUtil.NETWORK_WIFI && UserConfigurationUtils.getBoolean(this, "wifi_autoplay", false)) {
            videoPlayer.startButton.performClick();
        }
        updateDownloadIcon(videoPlayer.currentState);
    }

    /**
     * 更新下载icon
     */
    public void updateDownloadIcon(int newState) {
        // The icon comes from the first stored download record for this video URL; with no record,
        // downloadStatus and the icon stay unchanged.
        List<MyLoadEntity> loadEntityList = DownloadManager.getInstance().queryByUrl(contentEntity.getVideo());
        if (loadEntityList != null && loadEntityList.size() > 0) {
            downloadStatus = loadEntityList.get(0).getDownloadStatus();
            if (downloadStatus == 3 || downloadStatus == 2) {
                startDownloadAnimation();
            } else if (downloadStatus == 0) {
                videoPlayer.downloadButton.setImageResource(cn.jzvd.R.drawable.jz_download_complete);
            } else {
                videoPlayer.downloadButton.setImageResource(cn.jzvd.R.drawable.jz_download_start);
            }
        }
    }

    private void loadCoverImage() {
        // The cover is loaded without cache into the player's thumbnail; when there is no picture,
        // the thumbnail is left unchanged.
        if (!TextUtils.isEmpty(contentEntity.getPicture())) {
            GlideHelper.loadImageNoCache(this, contentEntity.getPicture(), R.drawable.placehold16_9,
                    videoPlayer.thumbImageView);
        }
    }

    /**
     * 点击content中的图片大图显示浏览。
     */
    @Override
    public void onOpenImage(String imgSrc, int index) {
        super.onOpenImage(imgSrc, index);
        // Marking the image as open stops a double tap in the pager transition from closing this
        // screen.
        imageOpened = true;
        List<DataPics> pics = contentEntity != null ? contentEntity.getDataPics() : null;
        if (pics != null && pics.size() > 0) {
            // The start index is the first picture whose src matches the tapped one, or 0 when
            // none matches; nothing opens when the entity has no picture list.
            int imgIndex = 0;
            for (int i = 0; i < pics.size(); i++) {
                if (imgSrc.equals(pics.get(i).getSrc())) {
                    imgIndex = i;
                    break;
                }
            }
            Intent imageIT = new Intent(this, NewsImagePagerActivity.class);
            imageIT.putExtra("image_index", imgIndex);
            imageIT.putExtra("id", newsId);
            imageIT.putExtra("docId", contentEntity.getCmid());

            Bundle newsBundle = new Bundle();
            newsBundle.putSerializable("rlvcs", relatedNews);
            imageIT.putExtras(newsBundle);

            imageIT.putExtra("dataPics", (Serializable) pics);
            startActivity(imageIT);
        }
    }

    @Override
    public void onHrefTo(String hrefLink, String title) {
        super.onHrefTo(hrefLink, title);
        // Routing order: the app's own scheme opens through ACTION_VIEW, PDFs open in the PDF
        // screen, links on the site's own host are sent by their id and classify query parameters,
        // and every other link opens in the web screen.
        if (hrefLink.contains("com.newsreader://")) { // 应用内部协议
            Intent indexIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(hrefLink));
            activity.startActivity(indexIntent);
        } else if (hrefLink.endsWith(".pdf")) {
            Intent aIntent = new Intent(activity, PdfDisplayActivity.class);
            aIntent.putExtra("isLinked", hrefLink);
            aIntent.putExtra("title", title);
            activity.startActivity(aIntent);
        } else if (hrefLink.contains("news.example")) {
            // 根据URL参数再启动相应类型的页面
            Uri uri = Uri.parse(hrefLink);
            String upId = uri.getQueryParameter("id");
            String upClassify = uri.getQueryParameter("classify");
            Intent aIntent;
            // A site link missing either parameter, or with an unknown classify, opens as a plain
            // web page. zw, pic, sp and zwsp open a new instance of this activity with the same
            // isEcns flag.
            if (TextUtils.isEmpty(upId) || TextUtils.isEmpty(upClassify)) {
                aIntent = new Intent(activity, NewsZTWebActivity.class);
                aIntent.putExtra("isLinked", hrefLink);
                aIntent.putExtra("title", title);
            } else if ("zw".equals(upClassify) || "pic".equals(upClassify) || "sp".equals(upClassify) || "zwsp".equals(upClassify)) {
                aIntent = new Intent(this, NewsZwDetailsActivity.class);
                aIntent.putExtra("id", upId);
                aIntent.putExtra("isEcns", isEcns);
                aIntent.putExtra("classify", upClassify);
            } else if ("zb".equals(upClassify)) {
                aIntent = new Intent(this, LiveActivity.class);
                aIntent.putExtra("id", upId);
            } else if ("zy".equals(upClassify)) {
                aIntent = new Intent(this, NewsZTActivity.class);
                aIntent.putExtra("id", upId);
            } else if ("hotnewszy".equals(upClassify)) {
                aIntent = new Intent(this, NewsZTScrollActivity.class);
                aIntent.putExtra("id", upId);
            } else {
                aIntent = new Intent(activity, NewsZTWebActivity.class);
                aIntent.putExtra("isLinked", hrefLink);
                aIntent.putExtra("title", title);
            }
            activity.startActivity(aIntent);
        } else {
            Intent aIntent = new Intent(activity, NewsZTWebActivity.class);
            aIntent.putExtra("isLinked", hrefLink);
            aIntent.putExtra("title", title);
            activity.startActivity(aIntent);
        }
    }

    private void initCommentView() {
        // Needs the server entity. This runs both when the detail arrives and when the comment
        // topic loads, so the view can be bound twice, first with topicId 0 if the topic has not
        // loaded yet.
        if (contentEntity == null) {
            return;
        }
        // The listener refreshes the comment count badge whenever the comment view asks for it.
        commentView.bind(this, newsId, "3", commentType, topicId, new CommentView.CommentListener() {
            @Override
            public void refreshPriority() {
                refreshCommentCount();
            }
        });
    }

    private void loadNewsData() {
        // If the extras already carry body HTML, the article is shown at once and the buttons are
        // enabled. The server reply then only refreshes the title view, because contentLoaded is
        // set. Without body HTML the loading placeholder stays until a callback hides it.
        if (intentContent != null && !TextUtils.isEmpty(intentContent.getContent())) {
            if (!contentLoaded) {
                hideLoadingPlaceholder();
                contentLoaded = true;
                loadHmIcon(intentContent);
                setupSpeechButton(intentContent);
                addTitleHeader(intentContent);
                addContentHeader(intentContent);
                findViewById(R.id.include_foot).setVisibility(View.VISIBLE);
                pubtime = intentContent.getPubtime();

                shareButton.setClickable(true);
                settingButton.setClickable(true);
            }
        } else {
            showPlaceholder();
        }
        // Set on every call, including retries, before it is passed to the non-isEcns detail
        // request.
        dtp = AppConstant.DETAIL_DTP;
        // 去加载内容
        if (isEcns) {
            new GetEcnsNewsDetailApi(this).getNewsDetail(
                    newsId, classify, LocaleUtils.getLocale(), freshTime, new GetEcnsNewsDetailApi.GetNewsDetailCallback() {
                        @Override
                        public void onNewsContent(NewsContentEntity contentEntity2) {
                            // The entity must be assigned before initCommentView, which returns
                            // early while it is null. If the WebView finished displaying before
                            // this reply (content from extras, or a retry), onDisplayed skipped
                            // the extension headers, so they are added here.
                            contentEntity = contentEntity2;
                            initCommentView();
                            bindNewsContent(contentEntity2);

                            if (!extendHeadersAdded && contentShown) {
                                addExtendHeaders();
                            }

                            hideLoadingPlaceholder();
                        }

                        @Override
                        public void onVideoList(@Nullable List<VideoSetEntity> videoList) {
                            // The loaded flag is set before the attempt, so if the content is not
                            // displayed yet, onDisplayed can add the header later.
                            videoSetLoaded = true;
                            videoSets = videoList;
                            if (!videoSetAdded) {
                                addVideoSetHeader();
                            }
                        }

                        @Override
                        public void onReadCount(ContentReadCountEntity contentReadCount) {
                            // Title view shows pubtime and source from the detail entity together
                            // with the returned count.
                            titleView.setReadInfo(contentEntity.getPubtime(), contentEntity.getSource(), contentReadCount.getReadCount());
                        }

                        @Override
                        public void onNewsEvent(NewsEventEntity eventEntity) {
                            eventsLoaded = true;
                            newsEvent = eventEntity;
                            if (!eventsAdded) {
                                addEventsHeader();
                            }
                        }

                        @Override
                        public void onAd(ContentAdEntity contentAd) {
                            adLoaded = true;
                            NewsZwDetailsActivity.this.contentAd = contentAd;
                            if (!adAdded) {
                                addAdHeader();
                            }
                        }

                        @Override
                        public void onEditorPicks(List<NewsListEntity> editorPicks) {
                            // Editor picks are only staged, as a section header entity plus one
                            // horizontal-list entity, and only when the detail says "yes". They
                            // reach the screen when appendFooterItems runs.
                            if (editorPicks != null && editorPicks.size() > 0) {
                                if (contentEntity != null && "yes".equals(contentEntity.getShowEditorPick())) {
                                    NewsListEntity editorPickHeaderEntity = new NewsListEntity();
                                    editorPickHeaderEntity.setClassify("extend_news");
                                    footerItems.add(editorPickHeaderEntity);
                                    NewsListEntity editorPickEntity = new NewsListEntity();
                                    editorPickEntity.setClassify("horizontalList_zw");
                                    editorPickEntity.setDlfHorizontalList(editorPicks);
                                    editorPickEntity.setDlfType("zw");
                                    footerItems.add(editorPickEntity);
                                }
                            }
                        }

                        @Override
                        public void onRecommendList(List<NewsListEntity> recommondList) {
                            // Rows shown depend on size: 3 items show all 3; 7 show 5 with no page
                            // switching (7/5 is 1); 12 show 5, mark the header "showNext" and keep
                            // all 12 in relatedItems for paging. A footer entity carrying the
                            // article id closes the section.
                            relatedLoaded = true;
                            if (recommondList != null && recommondList.size() > 0) {
                                if (contentEntity != null && "yes".equals(contentEntity.getShowRecommed())) {
                                    int size = recommondList.size();
                                    NewsListEntity headerEntity = new NewsListEntity();
                                    headerEntity.setClassify("related_news");
                                    int toListIndex = size;
                                    if (size / 5 > 1) {// 多于一页时可切换
                                        headerEntity.setShowType("showNext");
                                        toListIndex = 5;
                                        relatedItems.addAll(recommondList);
                                    } else if (size / 5 == 1) {
                                        toListIndex = 5;
                                    }
                                    footerItems.add(headerEntity);
                                    for (int i = 0; i < toListIndex; i++) {
                                        footerItems.add(recommondList.get(i));
                                    }

                                    NewsListEntity footerEntity = new NewsListEntity();
                                    footerEntity.setId(newsId);
                                    footerEntity.setClassify("newsdetail_footer");
                                    footerItems.add(footerEntity);
                                }
                            }
                            // Recommendations are the trigger for adding footer items; if content
                            // is not displayed yet, onDisplayed appends them later.
                            if (!footerAdded) {
                                appendFooterItems();
                            }
                            if (recommondList != null && recommondList.size() > 0) {
                                relatedNews.clear();
                                relatedNews.addAll(recommondList);
                            }
                        }

                        @Override
                        public void onError2(ApiException e) {
                            // On failure the placeholder is hidden and the video player for sp and
                            // zwsp is put in its error state. The error layout appears only when
                            // no content was shown. NO_DATA and NETWORK_ERROR set their own image
                            // and text; other codes keep whatever the layout already shows.
                            hideLoadingPlaceholder();
                            if ("sp".equals(classify) || "zwsp".equals(classify)) {
                                videoPlayer.onStateError();
                            }
                            if (!contentLoaded) {
                                errorLayout.setVisibility(View.VISIBLE);
                                if (e.getCode() == FactoryException.NO_DATA) {
                                    errorImage.setImageResource(R.drawable.nodata);
                                    errorText.setText(getResources().getString(R.string.nodata));
                                } else if (e.getCode() == FactoryException.NETWORK_ERROR) {
                                    errorImage.setImageResource(R.drawable.nonetwork);
                                    errorText.setText(getResources().getString(R.string.nonetwork));
                                }
                            }
                        }
                    });
        } else {
            // Same callback handling as the isEcns branch; only this request takes the dtp value.
            new GetNewsDetailesApi(this).getNewsDetail(newsId, dtp, classify, LocaleUtils.getLocale(), freshTime, new GetNewsDetailesApi.GetNewsDetailCallback() {
                @Override
                public void onNewsContentLoaded(NewsContentEntity contentEntity2) {
                    contentEntity = contentEntity2;
                    initCommentView();
                    bindNewsContent(contentEntity2);

                    if (!extendHeadersAdded && contentShown) {
                        addExtendHeaders();
                    }

                    hideLoadingPlaceholder();
                }

                @Override
                public void onVideoListLoaded(@Nullable List<VideoSetEntity> videoList) {
                    videoSetLoaded = true;
                    videoSets = videoList;
                    if (!videoSetAdded) {
                        addVideoSetHeader();
                    }
                }

                @Override
                public void onReadCountLoaded(ContentReadCountEntity contentReadCount) {
                    // Title view shows pubtime and source from the detail entity together with the
                    // returned count.
                    titleView.setReadInfo(contentEntity.getPubtime(), contentEntity.getSource(), contentReadCount.getReadCount());
                }

                @Override
                public void onNewsEventLoaded(NewsEventEntity eventEntity) {
                    eventsLoaded = true;
                    newsEvent = eventEntity;
                    if (!eventsAdded) {
                        addEventsHeader();
                    }
                }

                @Override
                public void onAdLoaded(ContentAdEntity contentAd) {
                    adLoaded = true;
                    NewsZwDetailsActivity.this.contentAd = contentAd;
                    if (!adAdded) {
                        addAdHeader();
                    }
                }

                @Override
                public void onEditorPicksLoaded(List<NewsListEntity> editorPicks) {
                    if (editorPicks != null && editorPicks.size() > 0) {
                        if (contentEntity != null && "yes".equals(contentEntity.getShowEditorPick())) {
                            NewsListEntity editorPickHeaderEntity = new NewsListEntity();
                            editorPickHeaderEntity.setClassify("extend_news");
                            footerItems.add(editorPickHeaderEntity);
                            NewsListEntity editorPickEntity = new NewsListEntity();
                            editorPickEntity.setClassify("horizontalList_zw");
                            editorPickEntity.setDlfHorizontalList(editorPicks);
                            editorPickEntity.setDlfType("zw");
                            footerItems.add(editorPickEntity);
                        }
                    }
                }

                @Override
                public void onRecommondLoaded(List<NewsListEntity> recommondList) {
                    // Same paging rule as the isEcns branch: more than one page of five keeps the
                    // full list for switching, exactly one page or more shows five rows, fewer
                    // shows all.
                    relatedLoaded = true;
                    if (recommondList != null && recommondList.size() > 0) {
                        if (contentEntity != null && "yes".equals(contentEntity.getShowRecommed())) {
                            int size = recommondList.size();
                            NewsListEntity headerEntity = new NewsListEntity();
                            headerEntity.setClassify("related_news");
                            int toListIndex = size;
                            if (size / 5 > 1) {// 多于一页时可切换
                                headerEntity.setShowType("showNext");
                                toListIndex = 5;
                                relatedItems.addAll(recommondList);
                            } else if (size / 5 == 1) {
                                toListIndex = 5;
                            }
                            footerItems.add(headerEntity);
                            for (int i = 0; i < toListIndex; i++) {
                                footerItems.add(recommondList.get(i));
                            }

                            NewsListEntity footerEntity = new NewsListEntity();
                            footerEntity.setId(newsId);
                            footerEntity.setClassify("newsdetail_footer");
                            footerItems.add(footerEntity);
                        }
                    }
                    if (!footerAdded) {
                        appendFooterItems();
                    }
                    if (recommondList != null && recommondList.size() > 0) {
                        relatedNews.clear();
                        relatedNews.addAll(recommondList);
                    }
                }

                @Override
                public void onError3(ApiException e) {
                    hideLoadingPlaceholder();
                    if ("sp".equals(classify) || "zwsp".equals(classify)) {
                        videoPlayer.onStateError();
                    }
                    // Only a screen that never showed content switches to the error layout.
                    if (!contentLoaded) {
                        errorLayout.setVisibility(View.VISIBLE);
                        if (e.getCode() == FactoryException.NO_DATA) {
                            errorImage.setImageResource(R.drawable.nodata);
                            errorText.setText(getResources().getString(R.string.nodata));
                        } else if (e.getCode() == FactoryException.NETWORK_ERROR) {
                            errorImage.setImageResource(R.drawable.nonetwork);
                            errorText.setText(getResources().getString(R.string.nonetwork));
                        }
                    }
                }
            });
        }
        // The presenter gets the collect button to show the state, and the result is also kept in
        // collectState for the share dialog; errors are ignored, so the flag stays false.
        CollectPresenter.getCollectStatus(newsId, classify, collectButton, isEcns, new CallBack<Boolean>() {
            @Override
            public void onSuccess(Boolean response) {
                collectState[0] = response;
            }

            @Override
            public void onError(ApiException e2) {
                e2.getMessage();
            }
        });
    }


    public void addExtendHeaders() {
        // The flag is set first, so this runs once even when there is nothing to add. Extended
        // reading, search labels and, when the entity's isaq value equals "Y" in any case, the
        // like view are added in that order. Callers check that contentEntity is non-null.
        extendHeadersAdded = true;
        if (extendNews != null && extendNews.size() > 0) {
            extendNewsView.setExtendData(extendNews);
            listAdapter.addHeaderView(extendNewsView);
        }
        if (keywords != null && keywords.size() > 0) {
            searchLabelView.setSearchLabelData(keywords);
            listAdapter.addHeaderView(searchLabelView);
        }
        if ("Y".equalsIgnoreCase(contentEntity.getIsaq())) {
            setupLikeButtons();
            listAdapter.addHeaderView(likeView);
        }
    }

    public void loadHmIcon(NewsContentEntity contentEntity) {
        // The icon address is a fixed URL with the "xxx" token replaced by the name, and it is
        // loaded only when the name is non-empty.
        if (contentEntity.getHmName() != null &&
                !TextUtils.isEmpty(contentEntity.getHmName())) {
            String icNetUrl = "http://i2.news.example/app/icon/xxx.jpg".replace("xxx", contentEntity.getHmName());
            GlideHelper.loadImageNoAnimate(this, icNetUrl, sourceImageView);
        }
    }

    public void addTitleHeader(NewsContentEntity contentEntity) {
        // Uses both title variants and isEcns so the view can choose the language to show.
        titleView.setNewsContent(contentEntity, fallbackTitle, titleName, isEcns);
        listAdapter.addHeaderView(titleView);
    }

    public void addContentHeader(NewsContentEntity contentEntity) {
        // Loading the HTML before adding the WebView means rendering starts while the headers are
        // being added.
        loadHtmlContent(contentEntity.getContent());
        // zwsp replaces the videoPlayer field with a new in-list player sized 16:9 to the screen
        // width (1080 px wide gives 1080*9/16 = 607 px high). It sits between the title and the
        // WebView, and gets its own URL-error listener because it is a new instance. sp reuses the
        // player from the layout.
        if ("zwsp".equals(classify)) {
            videoPlayer = new DetailVideoPlayer(AppApplication.getInstance());
            videoPlayer.setLayoutParams(new ViewGroup.LayoutParams(-1, ScreenUtil.getScreenWidth() * 9 / 16));
            listAdapter.addHeaderView(videoPlayer);
            videoPlayer.setOnUrlErrorListener(new JZVideoPlayerStandard.onUrlErrorListener() {
                @Override
                public void onUrlError() {
                    retryLoad();
                }
            });
        } else if ("sp".equals(classify)) {
            videoPlayer = findViewById(R.id.video_player);
            videoPlayer.setVisibility(View.VISIBLE);
        }
        listAdapter.addHeaderView(contentWebView);
    }

    public void bindNewsContent(NewsContentEntity contentEntity) {
        // The first bind adds the title and content headers. Later binds, after content from
        // extras, only refresh the title view, so headers are never duplicated.
        if (!contentLoaded) {
            contentLoaded = true;
            addTitleHeader(contentEntity);
            addContentHeader(contentEntity);
        } else {
            titleView.setNewsContent(contentEntity, fallbackTitle, titleName, isEcns);
        }
        setupSpeechButton(contentEntity);

        loadHmIcon(contentEntity);
        setupVideo(contentEntity.getVideo());
        loadCoverImage();

        // 获取当前详情页关键字和扩展阅读数据
        keywords = contentEntity.getKeywords();
        extendNews = contentEntity.getDataExtend();

        findViewById(R.id.include_foot).setVisibility(View.VISIBLE);
        // A comment id taken from the "cmid" extra wins; otherwise it comes from the entity with
        // "ft" removed, and the topic is loaded.
        if (TextUtils.isEmpty(commentId)) {
            commentId = contentEntity.getCmid().replace("ft", "");
            loadCySdkTopic();
        }
        commentType = contentEntity.getCmtp();
        refreshCommentCount();

        shareButton.setClickable(true);
        settingButton.setClickable(true);
        // The badge icon reflects whether comments are enabled, while refreshCommentCount decides
        // whether the number is shown.
        if ("yes".equals(commentType)) {
            commentNumIcon.setImageResource(R.drawable.comment_yes);
        } else {
            commentNumIcon.setImageResource(R.drawable.comment_no);
        }
        picture = contentEntity.getPicture();
        pubtime = contentEntity.getPubtime();
        initScreenshotViews();
    }

    private void loadCySdkTopic() {
        // On success the topic id is stored and the comment view is bound again with it; failures
        // are ignored and topicId stays at its last value.
        CySDKUtil.loadTopic3(activity, commentId, "", new CyanRequestListener<TopicLoadResp>() {
            @Override
            public void onRequestSucceeded(TopicLoadResp topicLoadResp) {
                onTopicLoaded(topicLoadResp);
            }

            public void onTopicLoaded(TopicLoadResp topicLoadResp) {
                topicId = topicLoadResp.topic_id;
                initCommentView();
            }

            @Override
            public void onRequestFailed(CyanException e) {

            }
        });
    }

    private void hideLoadingPlaceholder() {
        placeholderLayout.setVisibility(View.GONE);
        // The animation is stopped only if running, matching the guard in showPlaceholder.
        if (loadingAnimation != null && loadingAnimation.isRunning()) {
            loadingAnimation.stop();
        }
    }

    public void setupSpeechButton(NewsContentEntity contentEntity) {
        // All four conditions must hold: text or audio present, simplified-language UI, not
        // isEcns, and classify zw or zwsp. Otherwise only the static button is hidden here.
        speechEnabled = !TextUtils.isEmpty(contentEntity.getContentNoTag()) || !TextUtils.isEmpty(contentEntity.getAudioUrl());
        speechEnabled &= AppConstant.LANGUAGE_SIMPLIFIED.equals(AppApplication.textFont);
        speechEnabled &= !isEcns;
        speechEnabled &= "zw".equals(classify) || "zwsp".equals(classify);
        if (speechEnabled) {
            // Play state "0" first asks showSpeakingAnim, which still falls back to the static
            // icon when the playing task belongs to another article.
            if (TextSpeechManager.INSTANCE.getPlayState().equals("0")) {
                showSpeakingAnim();
            } else {
                showSpeechButton();
            }
        } else {
            speechButton.setVisibility(View.GONE);
        }
    }

    /**
     * 设置分享的标题、图片和链接
     */
    private void shareNews() {
        String shareTitle = null, sharePic = null, picUrl = null;
        NewsContentEntity entityToShare = null;
        if (contentEntity != null) {
            entityToShare = contentEntity;
        } else if (intentContent != null) {
            entityToShare = intentContent;
        }
        if (entityToShare != null) {
            // Image fallbacks: share picture, then collect picture, then main picture, then a
            // fixed logo. The collect picture falls back to the main picture, and the title
            // prefers the collect title.
            sharePic = StringUtil.isEmpty(entityToShare.getSharePic()) ? entityToShare.getCollectPic() : entityToShare.getSharePic();
            if (StringUtil.isEmpty(sharePic)) {//没有sharePic的话取collectPic，再没有的话用首图
                sharePic = entityToShare.getPicture();
            }
            picUrl = StringUtil.isEmpty(entityToShare.getCollectPic()) ? entityToShare.getPicture() : entityToShare.getCollectPic();
            // Stored in the field so copyLink can reuse it; an empty value is replaced below with
            // a fixed app page address.
            shareUrl = entityToShare.getShareUrl();

            shareTitle = TextUtils.isEmpty(entityToShare.getCollectTtl()) ? entityToShare.getTitle() : entityToShare.getCollectTtl();
        }

        if (TextUtils.isEmpty(sharePic)) {
            sharePic = "http://dw.news.example/resource/img/logo.png";
        }
        if (shareUrl == null || "".equals(shareUrl)) {
            shareUrl = "http://www.news.example/m/apps/?isPage=1&target=_blank";
        }
        shareBuilder.setTitle(shareTitle).setText(fromAppName).setImageUrl(sharePic).setCollectPic(picUrl).setUrl(shareUrl).setCollected(collectState[0]);
    }

    private void setupLikeButtons() {
        // Each tap immediately counts one more for the pending submit and the local total, and
        // reports it to the statistics and user-action APIs; only likes go to the operation
        // statistics.
        likeView.setOnZanClickListener(new LikeView.onZanClickLintener() {

            @Override
            public void onZanClicked() {
                pendingZan++;
                zanCount = zanCount + 1;
                //-------------【运营维护统计】--------------
                OperationUtil.recordLike(pageType, newsId, title, pubtime);
                OperationSdkUtil.reportPraise(newsId);
                new UserActionCollectionApi(newsId).up(true);
            }
        });
        likeView.setOnUnLikeClickListener(new LikeView.onZanClickLintener() {

            @Override
            public void onZanClicked() {
                pendingUnlike++;
                unlikeCount = unlikeCount + 1;
                new UserActionCollectionApi(newsId).up(false);
            }
        });
        // Server totals replace the local ones when they arrive and are shown only when greater
        // than zero.
        new GetQiangApi(this).getQiang(newsId, classify, new CallBack<GetQiangEntity>() {
            @Override
            public void onSuccess(GetQiangEntity response) {
                zanCount = Integer.parseInt(response.getQiang());
                unlikeCount = Integer.parseInt(response.getDislike());
                if (zanCount > 0) {
                    likeView.setZanCount(zanCount);
                }
                if (unlikeCount > 0) {
                    likeView.setUnlikeCount(unlikeCount);
                }
            }

            @Override
            public void onError(ApiException e2) {
                e2.getMessage();
            }
        });

    }

    /**
     * 显示视频集锦
     */
    private void addVideoSetHeader() {
        // Needs the content to be displayed and the list to have arrived. The added flag is set
        // even for an empty list, so there is no later retry.
        if (!contentShown || !videoSetLoaded) {
            return;
        }
        videoSetAdded = true;
        if (videoSets != null && videoSets.size() > 0) {
            VideoSetView videoSetView = new VideoSetView(activity, videoSets);
            videoSetView.setOnExpandClickLinstener(new VideoSetView.OnExpandClickLinstener() {
                @Override
                public void onExpandClick() {
                    View popupWindowView = View.inflate(activity, R.layout.layout_popupwindow_video_set, null);
                    RecyclerView videoSetRlv = popupWindowView.findViewById(R.id.rlv_video_set);
                    // The popup fills the width and the height of the content container minus the
                    // player, and it is placed just below the player's on-screen bottom edge.
                    final PopupWindow popupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.MATCH_PARENT,
                            ScreenUtil.getViewHeight(contentContainer) - ScreenUtil.getViewHeight(videoPlayer), true);
                    popupWindow.setTouchable(true);
                    popupWindow.setOutsideTouchable(true);
                    int[] location = new int[2];
                    videoPlayer.getLocationOnScreen(location);
                    popupWindow.showAtLocation(videoPlayer, Gravity.NO_GRAVITY, 0,
                            location[1] + videoPlayer.getHeight());
                    popupWindow.setAnimationStyle(android.R.style.Animation_Translucent);
                    videoSetRlv.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
                    DividerItemDecoration itemDecoration = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
                    itemDecoration.setDrawable(new ColorDrawable(SkinCompatResources.getColor(activity, R.color.bg_divider_news_list_skin)));
                    videoSetRlv.addItemDecoration(itemDecoration);
                    VideoSetVerticalAdapter adapter = new VideoSetVerticalAdapter(R.layout.layout_item_vertical_video_set, videoSets);
                    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            VideoSetEntity videoSetEntity = (VideoSetEntity) adapter.getItem(position);
                            if (videoSetEntity != null) {
                                // Choosing an item opens a new instance of this activity for that
                                // video with the same isEcns flag.
                                Intent intent = new Intent(activity, NewsZwDetailsActivity.class);
                                intent.putExtra("id", videoSetEntity.getId());
                                intent.putExtra("freshTime", videoSetEntity.getFreshTime());
                                intent.putExtra("source", videoSetEntity.getSource());
                                intent.putExtra("classify", videoSetEntity.getClassify());
                                intent.putExtra("title", videoSetEntity.getTitle());
                                intent.putExtra("isInHistory", true);
                                intent.putExtra("isEcns", isEcns);
                                intent.putExtra("id", videoSetEntity.getId());
                                intent.putExtra("id", videoSetEntity.getId());
                                intent.putExtra("id", videoSetEntity.getId());
                                activity.startActivity(intent);
                            }
                        }
                    });
                    videoSetRlv.setAdapter(adapter);
                    popupWindowView.findViewById(R.id.iv_collection).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            NBSActionInstrumentation.onClickEventEnter(view, this);
                            if (popupWindow != null && popupWindow.isShowing()) {
                                popupWindow.dismiss();
                            }
                            NBSActionInstrumentation.onClickEventExit();
                        }
                    });
                }
            });
            listAdapter.addHeaderView(videoSetView);
        }
    }

    private void addAdHeader() {
        // Same two-flag guard as the other deferred sections. Ads also need a connected network, a
        // zw or zwsp article and showAd set to "yes"; the top ad goes into the title view and the
        // bottom ad becomes its own header.
        if (!contentShown || !adLoaded) {
            return;
        }
        adAdded = true;
        if (NetWorkUtil.isNetworkConnected(activity) && ("zw".equals(classify) || "zwsp".equals(classify)) && "yes".equals(contentEntity.getShowAd())) {
            if (contentAd != null && contentAd.getTopAd() != null) {
                titleView.setAdEntity(contentAd.getTopAd());
            }
            if (contentAd != null && contentAd.getBottomAd() != null) {
                bottomAdView.bindAd(contentAd.getBottomAd());
                listAdapter.addHeaderView(bottomAdView.getView());
            }
        }
    }

    private void addEventsHeader() {
        // Events are added only with a connected network and a non-empty news list; if there is no
        // layout manager, the flag stays set and nothing is added.
        if (!contentShown || !eventsLoaded) {
            return;
        }
        eventsAdded = true;
        if (NetWorkUtil.isNetworkConnected(activity) && newsEvent != null && newsEvent.getNewsList() != null && newsEvent.getNewsList().size() > 0) {
            EventsView eventsView = new EventsView(activity);
            eventsView.setEventData(newsEvent);
            eventsView.setShareText(StringUtil.isEmpty(contentEntity.getShareUrl())
                    ? "http://www.news.example/m/apps/?isPage=1&target=_blank" : contentEntity.getShareUrl());
            // Index 2 is right after the title and WebView headers. zwsp adds its player between
            // them, so it is one higher, and the summary view, when found in the first attached
            // child, moves it one more; zwsp with a summary gives 4.
            int headerIndex = 2;
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (layoutManager == null) {
                return;
            }
            View viewAt = layoutManager.getChildAt(0);//当前的recyclerView可视范围内的第一个子view
            if (viewAt != null && viewAt.findViewWithTag("hmSummary") != null) {
                headerIndex = 3;
            }

            int location = ("zwsp".equals(classify)) ? headerIndex + 1 : headerIndex;
            listAdapter.addHeaderView(eventsView, location);
        }
    }

    private void appendFooterItems() {
        // Footer items are appended once, after every header, and only after both the display and
        // the recommendations have arrived.
        if (!contentShown || !relatedLoaded) {
            return;
        }
        footerAdded = true;
        if (footerItems.size() > 0) {
            listItems.addAll(footerItems);
            listAdapter.notifyItemRangeInserted(listAdapter.getHeaderLayoutCount(), listItems.size());
        }
    }

    private void collectNews() {
        // The record uses the server entity when present, else the extras entity; the presenter
        // gets collectState so it can read and update the flag.
        NewsContentEntity entityToShare = null;
        if (contentEntity != null) {
            entityToShare = contentEntity;
        } else if (intentContent != null) {
            entityToShare = intentContent;
        }
        if (entityToShare == null) {
            return;
        }

        Collect4Show show = new Collect4Show();
        show.setId(newsId);
        show.setPicture(entityToShare.getPicture());
        show.setTitle(entityToShare.getTitle());
        show.setPubtime(entityToShare.getPubtime());
        show.setSource(entityToShare.getSource());
        show.setIsEcns(isEcns);
        show.setClassify(classify);
        show.setLanguage(AppApplication.textFont);
        CollectPresenter.collect(collectState, newsId, classify, pageType, collectButton, isEcns, show);
    }

    private void refreshCommentCount() {
        // Called after commentId is set in bindNewsContent, and whenever the comment view asks. A
        // count of 0 hides the badge, and a positive count is shown only when commentType is
        // "yes"; failures leave the badge unchanged.
        CyanSdk.getInstance(AppApplication.getInstance()).getCommentCount(commentId, "", 0L, new CyanRequestListener<TopicCountResp>() {
            @Override
            public void onRequestSucceeded(TopicCountResp topicCountResp) {
                onCountLoaded(topicCountResp);
            }

            public void onCountLoaded(TopicCountResp topicCountResp) {
                if ("0".equals(String.valueOf(topicCountResp.count))) {
                    commentCountView.setVisibility(View.GONE);
                } else {
                    if ("yes".equals(commentType)) {
                        commentCountView.setVisibility(View.VISIBLE);
                        commentCountView.setText(String.valueOf(topicCountResp.count));
                    } else {
                        commentCountView.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onRequestFailed(CyanException e) {

            }
        });
    }

    private void recordScrollPosition() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // Called only after the list has a layout manager, as checked in the scroll listener.
        View firstView = layoutManager.getChildAt(0);

        if (firstView != null) {
            scrollOffset = firstView.getTop();
            scrollPosition = layoutManager.getPosition(firstView);

            // The read-article check applies when the content WebView is the first attached child,
            // or inside it.
            View contentView = firstView.findViewWithTag("content");

            if (readPointPending && contentView != null) {
                int readDistance = contentView.getBottom();
                int heightPixels = ScreenUtil.getScreenHeight();
                // 正文底部已进入屏幕，视为阅读完成
                if (scrollOffset + contentView.getBottom() < ScreenUtil.getScreenHeight()) {
                    PointsManager.reportAction(newsId, PointsManager.PointsActionType.READ_ARTICLE, this);
                    readPointPending = false;
                }
            }
        }
    }

    private void restoreScrollPosition() {
        // With no saved record the position stays 0 and the offset 0, so the list scrolls to the
        // top.
        if (recyclerView.getLayoutManager() != null && scrollPosition >= 0) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            layoutManager.scrollToPositionWithOffset(scrollPosition, scrollOffset);
        }
    }

    @Override
    public void update(Observable observable, Object msg) {
        // State "1" and "2" show the static button and freeze row icons. State "0" shows the
        // animation, opens the playback controls if they are not visible, and animates the
        // matching row. A new SpeakContentEntity task is handled like playback starting.
        if (msg instanceof String) {
            switch ((String) msg) {
                case "1":
                case "2":
                    showSpeechButton();
                    refreshSpeakStates(true);
                    break;
                case "0":
                    showSpeakingAnim();
                    if (speakControlsFragment == null || !speakControlsFragment.isVisible()) {
                        toggleSpeakControls(true, false);
                    }
                    refreshSpeakStates(false);
                    break;
                default:
                    break;
            }
        } else if (msg instanceof SpeakContentEntity) {//新的任务
            showSpeakingAnim();
            refreshSpeakStates(false);
        }
    }

    public void showSpeechButton() {//话筒图标
        // Stops the animation before hiding it, so the frames do not keep running.
        speechButton.setVisibility(View.VISIBLE);
        speechAnimView.stop();
        speechAnimView.setVisibility(View.GONE);
    }

    public void showSpeakingAnim() {//播放动画
        // Animation is shown only when the task in progress belongs to this article; otherwise the
        // static button stays.
        if (isCurrentSpeaking()) {
            speechButton.setVisibility(View.GONE);
            speechAnimView.start();
            speechAnimView.setVisibility(View.VISIBLE);
        } else {
            showSpeechButton();
        }
    }

    /**
     * 刷新列表中可见条目的朗读图标状态
     */
    private void refreshSpeakStates(boolean static_mode) {
        if (listAdapter == null || listAdapter.getData().size() <= 0 || recyclerView == null) {
            return;
        }
        // Only attached, visible rows are updated; off-screen rows pick up their state when the
        // adapter binds them.
        int firstVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        int lastVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
        for (int i = firstVisibleItemPosition; i <= lastVisibleItemPosition; i++) {
            int header = listAdapter.getHeaderLayoutCount();
            // Adapter positions include headers, so item index = position - header count. With 3
            // headers, position 5 maps to item 2, and positions 0 to 2 are skipped.
            if (i - header < 0) {
                continue;
            }
            View itemView = recyclerView.getLayoutManager().findViewByPosition(i);
            if (itemView != null) {

                SpeakAnimView speakAnimView = itemView.findViewById(R.id.speak_anim);
                ImageView imageView = itemView.findViewById(R.id.iv_logo_speak);
                NewsListEntity item = (NewsListEntity) listAdapter.getItem(i - header);
                if (item != null && speakAnimView != null && imageView != null) {
                    if (isSpeakable(item)) {
                        SpeakContentEntity entity = TextSpeechManager.INSTANCE.getCurrentEntity();
                        boolean keyword_match = TextSpeechManager.INSTANCE.getKeyword() != null &&
                                TextSpeechManager.INSTANCE.getKeyword().equals("zwdetail");
                        // A row animates only outside static mode, when the task was started from
                        // this screen's list (keyword "zwdetail") and its id equals the row's id.
                        if (static_mode || !keyword_match || entity == null || !item.getId().equals(entity.getId())) {
                            //静态话筒图标
                            speakAnimView.stop();
                            speakAnimView.setVisibility(View.GONE);
                            imageView.setVisibility(View.VISIBLE);
                        } else {
                            //动态会持续播放
                            speakAnimView.start();
                            speakAnimView.setVisibility(View.VISIBLE);
                            imageView.setVisibility(View.GONE);
                        }
                    } else {//某些Item不显示动态图标也不显示话筒图标
                        speakAnimView.stop();
                        speakAnimView.setVisibility(View.GONE);
                        imageView.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    private boolean isSpeakable(NewsListEntity item) {
        //不开启朗读
        if (!AppConstant.LANGUAGE_SIMPLIFIED.equals(AppApplication.textFont)) {
            return false;
        }
        if (item == null) {
            return false;
        }

        if (StringUtil.isEmpty(item.getContent()) && StringUtil.isEmpty(item.getAudioUrl())) {
            return false;
        }
        String classify = item.getClassify();
        return "zw".equals(classify) || "zwsp".equals(classify);
    }

    /**
     * 下载状态更新
     */
    @Subscribe
    public void onDownloadStatusUpdate(UpdataDownloadStatus event) {
        // Only sp articles react, and only to the event whose task id equals this article's video
        // URL. The spinner is ended before the icon and status are updated.
        if (contentEntity != null && !StringUtil.isEmpty(contentEntity.getVideo()) && "sp".equals(classify) &&
                contentEntity.getVideo().equals(event.getTaskId())) {
            if (downloadAnimator != null && downloadAnimator.isRunning()) {
                downloadAnimator.end();
            }
            onDownloadEnded(event.getCause());
        }
    }

    /**
     * 退订时对应的回调，修改退订状态
     */
    @Subscribe
    public void onCancelDingYue(CancelDingYueEvent event) {
        // The @Subscribe default delivers on the posting thread, so the view update is moved to
        // the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (titleView != null) {
                    titleView.updateSubscribeState();
                }
            }
        });
    }

    /**
     * 下载结束
     */
    private void onDownloadEnded(EndCause cause) {
        // Any end cause other than completion resets the icon to "start" and status to 1, so the
        // download button offers a new download.
        if (cause == EndCause.COMPLETED) {
            videoPlayer.downloadButton.setImageResource(cn.jzvd.R.drawable.jz_download_complete);
            downloadStatus = 0;
        } else {
            videoPlayer.downloadButton.setImageResource(cn.jzvd.R.drawable.jz_download_start);
            downloadStatus = 1;
        }
    }

    public void showFontTipIfNeeded() {
        // Runs each time the article finishes displaying. The font dialog appears only on the
        // first run ever; after that the speech tip is tried, and it has its own show-once flag.
        if (UserConfigurationUtils.getBoolean(activity, "first_tip_zw_font_dialog", true)) {
            textSizeChanged = true;
            showFontDialog();
            UserConfigurationUtils.putBoolean(activity, "first_tip_zw_font_dialog", false);
        } else {
            showSpeechTip();
        }
    }

    @Override
    public void showZwSettingTip() {
        super.showZwSettingTip();
        // The tip appears under the settings button and closes after 2 s through the handler.
        CustomPopupWindow.Builder builder = new CustomPopupWindow.Builder();
        builder.setContext(activity);
        builder.setLayoutId(R.layout.tip_setting_layout);
        CustomPopupWindow popupWindow = builder.build();
        popupWindow.showViewAtAnchor(settingButton, Gravity.BOTTOM, 0, 0);
        handler.postDelayed(popupWindow::dismiss, 2000L);
    }

    public void showSpeechTip() {//语音图标
        boolean firstShow = UserConfigurationUtils.getBoolean(activity, "first_tip_zw_speech_btn", true);
        if (speechEnabled && firstShow) {
            UserConfigurationUtils.putBoolean(activity, "first_tip_zw_speech_btn", false);
            CustomPopupWindow.Builder builder = new CustomPopupWindow.Builder();
            builder.setContext(activity);
            builder.setLayoutId(R.layout.tip_speech_layout);
            CustomPopupWindow popupWindow = builder.build();
            // Shifted 75 dp to the left of the anchor and closed after 5 s; the flag is cleared
            // before showing, so it never appears twice.
            popupWindow.showViewAtAnchor(settingButton, Gravity.BOTTOM, -DensityUtil.dp2px(75.0F), 0);
            handler.postDelayed(popupWindow::dismiss, 5000L);
        }
    }

    /**
     * Returning false leaves messages unhandled; the handler is used only for delayed dismiss
     * runnables.
     */
    private static boolean handleMessage2(Message msg) {
        return false;
    }

    @Override
    protected boolean isSimpleSpeakMode() {
        return true;
    }

    /**
     * Created during construction on the main thread, so its posted runnables run there.
     */
    private Handler handler = new Handler(msg -> handleMessage2(msg));
    private boolean extendHeadersAdded = false;
    private boolean videoSetAdded = false;
    private boolean adAdded = false;
    private boolean eventsAdded = false;
    private boolean footerAdded = false;
    /**
     * Starts true so a read is reported once per opening; initViews clears it for sp and video
     * items.
     */
    private boolean readPointPending = true;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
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

    @Instrumented
    private class MyWebViewClient extends MonitorWebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Returning true keeps the WebView from loading any navigated URL itself, so the
            // article page is the only page it shows.
            return true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // 读取页面中的分享地址并回传
            WebviewInstrumentation.loadUrl(view, "javascript:var obj = document.getElementById(\"duiba-share-url\"); " +
                    "if(obj == undefined){window.local_obj.getShareData(\"\");}" +
                    "else{window.local_obj.getShareData(obj.getAttribute(\"content\"));};");

            contentWebView.setDf(new ShowFinishWebview.DisplayFinish() {
                @Override
                public void onDisplayed() {
                    // From here, all deferred sections that were waiting on the display can
                    // attach.
                    contentShown = true;

                    // Articles with a name for the icon get a summary header, tagged so
                    // addEventsHeader can detect it.
                    if (contentEntity != null && !StringUtil.isEmpty(contentEntity.getHmName())) {
                        JustifyTextView hmSummaryView = new JustifyTextView(activity);
                        hmSummaryView.setText(activity.getResources().getString(R.string.hm_summary));
                        hmSummaryView.setTextColor(activity.getResources().getColor(R.color.d_b2b2b2_n_555555_skin));
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams.setMargins(DensityUtil.dp2px(12.0F), DensityUtil.dp2px(20.0F), DensityUtil.dp2px(12.0F), 0);
                        hmSummaryView.setLayoutParams(layoutParams);
                        hmSummaryView.setTag("hmSummary");
                        listAdapter.addHeaderView(hmSummaryView);
                    }

                    // Each deferred section is retried in this order, and only when the detail
                    // entity exists; each method checks its own loaded flag, so sections whose
                    // data is still missing are added later by their callbacks.
                    if (contentEntity != null && !eventsAdded) {
                        addEventsHeader();
                    }
                    if (contentEntity != null && !extendHeadersAdded) {
                        addExtendHeaders();
                    }
                    if (contentEntity != null && !videoSetAdded) {
                        addVideoSetHeader();
                    }
                    if (contentEntity != null && !adAdded) {
                        addAdHeader();
                    }
                    if (contentEntity != null && !footerAdded) {
                        appendFooterItems();
                    }

                    // The saved record for this article restores the position and offset; the
                    // offset also becomes initialOffset and sets the toolbar fade for "hm"
                    // articles.
                    scrollRecord = ScrollRecordManager.getInstance().findByKey(newsId);
                    if (scrollRecord != null) {
                        scrollOffset = scrollRecord.getOffset();
                        initialOffset = scrollOffset;
                        scrollPosition = scrollRecord.getPosition();
                        if (isHmArticle) {
                            updateToolbarAlpha(scrollOffset);
                        }
                    }

                    // Scrolling comes after all headers and footer items are added, so the saved
                    // position refers to the full list.
                    restoreScrollPosition();
                    showFontTipIfNeeded();
                }
            });
        }

        @Override
        public void maaOnPageStarted(WebView view, String url, Bitmap favicon) {
            super.maaOnPageStarted(view, url, favicon);

        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    }

}
