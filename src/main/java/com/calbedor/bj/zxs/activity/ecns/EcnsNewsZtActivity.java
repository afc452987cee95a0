/*
 * Shows a special-topic screen: it reads a topic id from the launching intent, fetches the topic's
 * first page of news with its metadata, and renders a header (banner, description) above a news
 * list. The first fetch in loadPageData fills specialData and the share and collect fields. The
 * comment button, the comment-count label, the comment list and offline favouriting all stay
 * inactive until specialData is set. Paging is tracked in pageIndex, and pull-to-refresh reloads
 * page 1. Comment counts arrive asynchronously and reach the label through a weak-reference
 * Handler. Favouriting flips the collected flag, through a server call when an account name is set
 * and through the local collect store otherwise.
 */
package com.calbedor.bj.zxs.activity.ecns;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZUtils;
import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerManager;
import cn.jzvd.JZVideoPlayerStandard;
import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.twitter.Twitter;

import com.api.ApiConfig;
import com.api.CallBack;
import com.api.entity.Collect4Show;
import com.api.entity.Collect4Upload;
import com.api.entity.EcnsNewsSpecialDataEntity;
import com.api.entity.HistoryReadEntity;
import com.api.entity.HistoryReadRedTipEntity;
import com.api.entity.NewsListEntity;
import com.api.entity.NewsSpecialParentListEntity;
import com.api.exception.ApiException;
import com.api.exception.FactoryException;
import com.api.service.GetEcnsZtDetailNewsListApi;
import com.api.stringservice.SetCollectApi;
import com.api.stringservice.UserActionCollectionApi;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.sohu.cyan.android.sdk.api.CyanSdk;
import com.sohu.cyan.android.sdk.exception.CyanException;
import com.sohu.cyan.android.sdk.http.CyanRequestListener;
import com.sohu.cyan.android.sdk.http.response.TopicCountResp;
import com.sohu.cyan.android.sdk.http.response.TopicLoadResp;
import com.calbedor.bj.zxs.activity.ScreenshotEditActivity;
import com.calbedor.bj.zxs.activity.news.NewsCommentActivity;
import com.calbedor.bj.zxs.adapter.NewsListAdapter;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.base.BaseActivity;
import com.calbedor.bj.zxs.db.CollectDataManager;
import com.calbedor.bj.zxs.db.HistoryReadManager;
import com.calbedor.bj.zxs.db.HistoryReadRedTipManager;
import com.calbedor.bj.zxs.glide.GlideApp;
import com.calbedor.bj.zxs.glide.GlideHelper;
import com.calbedor.bj.zxs.listener.SettingListener;
import com.calbedor.bj.zxs.listener.ShareCallback;
import com.calbedor.bj.zxs.presenter.CollectPresenter;
import com.calbedor.bj.zxs.utils.BitmapUtil;
import com.calbedor.bj.zxs.utils.CySDKUtil;
import com.calbedor.bj.zxs.utils.LocaleUtils;
import com.calbedor.bj.zxs.utils.NetUtil;
import com.calbedor.bj.zxs.utils.OperationUtil;
import com.calbedor.bj.zxs.utils.ReadRecordUtil;
import com.calbedor.bj.zxs.utils.RouterUtils;
import com.calbedor.bj.zxs.utils.ScreenUtil;
import com.calbedor.bj.zxs.utils.StringUtil;
import com.calbedor.bj.zxs.utils.TimeUtil;
import com.calbedor.bj.zxs.utils.ToastUtils;
import com.calbedor.bj.zxs.utils.UIUtils;
import com.calbedor.bj.zxs.view.CommentView;
import com.calbedor.bj.zxs.view.LoadMoreFooter;
import com.calbedor.bj.zxs.view.RefreshHeader;
import com.calbedor.bj.zxs.view.TagCloudLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class EcnsNewsZtActivity extends BaseActivity implements View.OnClickListener, SettingListener, ShareCallback {
    public NBSTraceUnit _nbs_trace;

    /**
     * Holds the activity only weakly, so queued messages do not keep a finished activity in
     * memory. Message 1 hides the comment-count label. Message 2 carries the count as a String in
     * obj, and shows it only while commenting is enabled.
     */
    static class MyHandler extends Handler {
        private WeakReference<EcnsNewsZtActivity> activityRef;

        MyHandler(EcnsNewsZtActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (activityRef == null) return;
            EcnsNewsZtActivity activity = activityRef.get();
            switch (msg.what) {
                case 1:
                    activity.moreCommentText.setVisibility(View.GONE);
                    break;
                case 2:
                    // Only an exact "yes" shows the count here; any other value, including "y",
                    // hides the label.
                    if ("yes".equals(activity.specialData.getCmtp())) {
                        String count = (String) msg.obj;
                        activity.moreCommentText.setVisibility(View.VISIBLE);
                        activity.moreCommentText.setText(count);
                    } else {
                        activity.moreCommentText.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    }

    /**
     * Stays null until the first-page fetch succeeds. While it is null, loadCommentList returns
     * early, loadCommentCount posts no message, the comment button does nothing and offline
     * favouriting returns without change.
     */
    private EcnsNewsSpecialDataEntity specialData;
    private AlertDialog dialog;
    private Animatable animatable;
    /**
     * Rebuilt by renderPage from rawParentList: it keeps every section that is not "tonglan", each
     * stamped with its start position in the list.
     */
    private ArrayList<NewsSpecialParentListEntity> visibleParentList = new ArrayList<>();
    private ArrayList<NewsSpecialParentListEntity> rawParentList = new ArrayList<>();
    private List<NewsSpecialParentListEntity> pendingParentList = new ArrayList<>();
    /**
     * Mirrors the favourite state shown on collectButton. It is set from the collect-status
     * lookup, flipped by toggleCollect and forced by the "Y" and "N" settings.
     */
    private boolean collected = false;
    private LayoutInflater inflater;
    private String locale;
    private GridLayoutManager layoutManager;
    private ImageView backButton;
    private ImageView collectButton;
    private SmartRefreshLayout refreshLayout;
    private NewsListAdapter adapter;
    private ConstraintLayout headView;
    private ImageView backToTopButton;
    private ImageView settingButton;
    private ProgressBar progressBar;
    private ConstraintLayout footLayout;
    private ConstraintLayout errorLayout;
    private ImageView errorImage;
    private TextView errorText;
    private TextView descView;
    private View palaceView;
    private CommentView commentView;
    private ImageView commentNumIcon;
    private TagCloudLayout tagCloud;
    private TextView moreCommentText;
    private ImageView shareIcon;
    // 当前新闻id
    private String newsId;
    private String title;
    /**
     * The comment ids start as placeholders. onCreate derives them from newsId, and loadPageData
     * later replaces commentId and cyanTopicId with values from the server.
     */
    private String commentId = "";
    private String commentTopicId = "";
    private String cyanTopicId = "";
    private String cyanUrl = "";
    private String shareUrl;
    private String shareTitle;
    private String shareSubtitle;
    private String sharePic;
    private String collectTitle;
    private String shareDesc;
    private String shareNewsTitle;
    private String pubTime;
    private String source;
    private String collectKey;
    private String collectPic;
    private long topicId;
    /**
     * Number of the last page appended. loadMoreData asks for pageIndex + 1 and advances the
     * counter only when that page returns items; a refresh resets it to 1.
     */
    private int pageIndex = 1;
    private String indexNum = "";
    private String fromSource = "";
    /**
     * When the intent passes false for this flag, saveReadHistory writes nothing.
     */
    private boolean inHistory = true;
    private String comeFrom;
    private String desc;
    protected TextView titleView;
    private String newsTitle;
    protected RecyclerView recyclerView;
    /**
     * Category key shared by the history entry, the collect-status lookup and both collect paths,
     * so all of them use the same value for this topic.
     */
    protected String classify = "zy";
    private String tabName;
    private Handler handler = new MyHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        // The content view must be set before initScreenshotViews runs its findViewById lookups.
        setView(LayoutInflater.from(this).inflate(R.layout.xinwen_activity_zhuan_ti, null, false));

        setDefaultStatusBar();
        Intent intent = getIntent();
        newsId = intent.getStringExtra("id");
        title = intent.getStringExtra("title");
        newsTitle = intent.getStringExtra("newstitle");
        tabName = intent.getStringExtra("tabName");
        indexNum = intent.getStringExtra("indexnum");
        fromSource = intent.getStringExtra("from");
        inHistory = intent.getBooleanExtra("isInHistory", true);
        // Without an id nothing can be fetched, so the activity finishes and returns before any
        // view setup. The create-end tracing call is still made on this path.
        if (TextUtils.isEmpty(newsId)) {
            finish();
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        // Must be assigned before initScreenshotViews, which inflates the list header with this
        // inflater.
        this.inflater = LayoutInflater.from(this);
        locale = LocaleUtils.getLocale();
        collectKey = AppConstant.ACCOUNT_NAME;
        initScreenshotViews();
        comeFrom = getResources().getString(R.string.come_from_zxsapp);
        // Worked example: newsId "ft123" gives commentTopicId "123", commentId "ztft123",
        // cyanTopicId "zt123", and cyanUrl is the base plus "specialTopic?id=zt123". replace
        // removes every "ft" in the id, not only a leading one.
        commentTopicId = newsId.replace("ft", "");
        commentId = "zt" + newsId;
        cyanTopicId = "zt" + commentTopicId;
        cyanUrl = ApiConfig.dwBaseUrlMutable + "specialTopic?id=" + cyanTopicId;
        // When offline, only the error layout is shown and no fetch starts. Tapping the error
        // layout later retries through onPointTipClose.
        if (NetUtil.getNetworkType(this) == NetUtil.NETWORK_NONE) {
            errorLayout.setVisibility(View.VISIBLE);
            errorImage.setImageResource(R.drawable.nonetwork);
            footLayout.setVisibility(View.GONE);
            errorText.setText(getResources().getString(R.string.nonetwork));
            ToastUtils.showMessageRes(R.string.no_network_connection_check_network_status);
        } else {
            errorLayout.setVisibility(View.GONE);
            footLayout.setVisibility(View.VISIBLE);
            loadPageData();
        }
        // The history entry is written whether or not the page loads.
        saveReadHistory();
        NBSAppInstrumentation.activityCreateEndIns();

    }

    /**
     * Clears the global SHOW_POP_PICTURE flag first, so loadPageData will not open the popup again
     * while the flag stays false. The image is loaded with submit() and no view target. The dialog
     * is built only in onResourceReady, so a failed load shows nothing.
     */
    public void showCelebrateDialog(String imgUrl) {
        AppConstant.SHOW_POP_PICTURE = false;
        final View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_celebrate_china, null);
        final ImageView popImage = (ImageView) dialogView.findViewById(R.id.ivChina);
        ImageView btnCancel = (ImageView) dialogView.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(this::onPushNewsClick);

        GlideApp.with(this)
                .load(imgUrl)
                .dontAnimate().listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(final Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // Sizing the image and showing the dialog touch views, so this work is posted to
                // the UI thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (popImage == null) {
                            return;
                        }
                        ViewGroup.LayoutParams params = popImage.getLayoutParams();
                        // The image must fit inside the screen, less 40dp in width and 95dp in
                        // height.
                        int maxWidth = ScreenUtil.getScreenWidth() - UIUtils.dp2px(activity, 40.0F);
                        int maxHeight = ScreenUtil.getScreenHeight() - UIUtils.dp2px(activity, 95.0F);
                        int intrinsicWidth = resource.getIntrinsicWidth();
                        int intrinsicHeight = resource.getIntrinsicHeight();
                        float imageWidthRatio = intrinsicWidth;
                        float imageHeightRatio = intrinsicHeight;
                        float widthListRatio = maxWidth;
                        float heightListRatio = maxHeight;
                        float heightRatio = imageHeightRatio / imageWidthRatio;
                        // Fit-inside scaling uses whichever axis limits first. With a 1000x1800
                        // box and a 400x1200 image, 2.5 > 1.5, so height becomes 1800 and width
                        // 1800/3 = 600. With a 500x500 image, 2 > 3.6 is false, so width becomes
                        // 1000 and height 1000*1 = 1000.
                        if ((widthListRatio / imageWidthRatio) > (heightListRatio / imageHeightRatio)) {
                            params.height = maxHeight;
                            params.width = (int) (heightListRatio / heightRatio);
                        } else {
                            params.width = maxWidth;
                            params.height = (int) (widthListRatio * heightRatio);
                        }
                        popImage.setLayoutParams(params);

                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setView(dialogView);
                        dialog = builder.create();
                        try {
                            // A failure to show is only printed; the code after it still runs.
                            dialog.show();
                        } catch (Exception ex) {
                            System.out.println(ex.getMessage());
                        }
                        Window window = dialog.getWindow();
                        if (dialog != null && window != null) {
                            WindowManager.LayoutParams parms = window.getAttributes();
                            if (parms != null) {
                                parms.height = WindowManager.LayoutParams.WRAP_CONTENT;
                                parms.width = WindowManager.LayoutParams.WRAP_CONTENT;
                                parms.gravity = Gravity.CENTER;
                            }
                            window.setAttributes(parms);
                            window.setBackgroundDrawableResource(R.color.transparent);
                            window.setGravity(Gravity.CENTER);
                        }
                        popImage.setImageDrawable(resource);
                        // Animated drawables are started here and stopped in the dismiss listener.
                        // A GIF is limited to a single loop.
                        if (resource instanceof Animatable) {
                            animatable = (Animatable) resource;
                            animatable.start();
                        }
                        if (resource instanceof GifDrawable) {
                            ((GifDrawable) resource).setLoopCount(1);
                        }

                        // On dismiss, the listener stops and drops the animation, clears the image
                        // so the drawable is released, and cancels the pending auto-dismiss.
                        dialog.setOnDismissListener(dialogInterface -> {
                            if (animatable != null) {
                                animatable.stop();
                                animatable = null;
                            }
                            if (popImage != null) {
                                popImage.setImageDrawable(null);
                            }
                            handler.removeCallbacks(dismissTask);
                        });

                        // The popup closes itself after 5 seconds unless the user dismisses it
                        // first.
                        handler.postDelayed(dismissTask, 5000);
                    }
                });


                return false;
            }
        }).submit();

    }

    /**
     * Close button of the popup; dialog is always set by the time this button can be tapped.
     */
    private void onPushNewsClick(View view) {
        dialog.dismiss();
    }


    /**
     * Looks up every view and configures the list and refresh header. headView is inflated
     * detached here and attached as the adapter header in setupAdapter. The grid has 2 spans, but
     * setupAdapter makes each row span both.
     */
    public void initScreenshotViews() {
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout_single);
        backButton = (ImageView) findViewById(R.id.mBack);
        progressBar = findViewById(R.id.progress);
        footLayout = findViewById(R.id.detail_foot_layout);
        commentView = findViewById(R.id.mComment);
        collectButton = findViewById(R.id.collect);
        shareIcon = findViewById(R.id.shared);
        moreCommentText = findViewById(R.id.more_pinglun);
        commentNumIcon = findViewById(R.id.iv_comment_num);
        settingButton = findViewById(R.id.detail_setting);
        backToTopButton = findViewById(R.id.iv_click_to_head);
        titleView = findViewById(R.id.zt_title);
        headView = (ConstraintLayout) inflater.inflate(R.layout.expandablelistview_headview, null);
        bannerImage = headView.findViewById(R.id.zt_top_image);
        descView = headView.findViewById(R.id.zt_desc);
        palaceView = headView.findViewById(R.id.palaceView);
        tagCloud = headView.findViewById(R.id.flowlayout);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);
        RefreshHeader refreshHeader = new RefreshHeader(activity);
        refreshLayout.setRefreshHeader(refreshHeader);
        refreshLayout.setEnableOverScrollDrag(false);
        collectButton = (ImageView) this.findViewById(R.id.collect);
        errorLayout = (ConstraintLayout) this.findViewById(R.id.error_layout);
        errorImage = (ImageView) this.findViewById(R.id.error_img);
        errorText = (TextView) this.findViewById(R.id.error_text);
        // Tapping the error layout retries the load, and the back arrow finishes the screen.
        errorLayout.setOnClickListener(this::onPointTipClose);
        backButton.setOnClickListener(this::onPointContainerClick);
    }

    /**
     * Retry handler. If still offline, the spinner stays up for 1 second before the error layout
     * returns, so the tap gives visible feedback. Otherwise the full first-page load runs again.
     */
    private void onPointTipClose(View view) {
        errorLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        if (NetUtil.getNetworkType(activity) == NetUtil.NETWORK_NONE) {
            new Handler().postDelayed(() -> showNetworkError(), 1000);
        } else {
            loadPageData();
        }
    }

    private void showNetworkError() {
        errorLayout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    private void onPointContainerClick(View view) {
        this.finish();
    }

    /**
     * Creates the adapter only once. A span size of 2 on a 2-span grid makes every item full
     * width, so the grid behaves as a single column. Listeners are bound on every call, and
     * onSetupComplete runs last.
     */
    private void setupAdapter() {
        loadCommentCount();
        tagCloud.setVisibility(View.GONE);
        if (adapter == null) {
            // The adapter starts with no data; loadPageData fills it once page 1 arrives.
            adapter = new NewsListAdapter(null, activity, "ZT_DETAIL");
            adapter.addHeaderView(headView);
            adapter.setLoadMoreView(new LoadMoreFooter());
            adapter.setEnableLoadMore(true);
            recyclerView.setAdapter(adapter);
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int i) {
                    return 2;
                }
            });
        }
        bindListeners();
        onSetupComplete();
    }

    /**
     * Writes a read-history entry and then a red-tip record for the same date. It skips the write
     * when both titles are empty or history is turned off. newsTitle is used as the title when
     * present, and title otherwise.
     */
    public void saveReadHistory() {
        if (StringUtil.isEmpty(title) && StringUtil.isEmpty(newsTitle)) {
            return;
        }

        if (!inHistory) return;

        long time = System.currentTimeMillis();
        String date = TimeUtil.formatDate(time);

        HistoryReadEntity readEntity = new HistoryReadEntity();
        readEntity.setClassfy(classify);
        readEntity.setNewsId(newsId);
        readEntity.setIsEcns(true);
        readEntity.setTitle(StringUtil.isEmpty(newsTitle) ? title : newsTitle);
        readEntity.setLanguage(AppApplication.textFont);
        readEntity.setOpenTime(TimeUtil.formatTimeOfDay(time));
        readEntity.setClickTimeYMD(date);
        readEntity.setClickTime(time);
        readEntity.setPubtime(pubTime);
        HistoryReadManager.getInstance().saveOrUpdate(readEntity);

        HistoryReadRedTipEntity readRedTip = new HistoryReadRedTipEntity();
        readRedTip.setLanguage(AppApplication.textFont);
        readRedTip.setTime(date);
        HistoryReadRedTipManager.getInstance().save(readRedTip);
    }

    /**
     * Wires the settings button, the back-to-top button, pull-to-refresh, paging, item clicks,
     * video release on scroll-off, the back-to-top visibility, and the share, collect and comment
     * buttons (the last three go through onClick).
     */
    @SuppressLint("ClickableViewAccessibility")
    public void bindListeners() {
        settingButton.setOnClickListener(this::onPushDialogConfirm);
        backToTopButton.setOnClickListener(this::onPushDialogCancel);
        refreshLayout.setOnRefreshListener(layout -> onRefresh(layout));
        if (adapter != null) {
            adapter.setOnLoadMoreListener(this::loadMore, recyclerView);
            adapter.setOnItemClickListener(this::onItemClick);
        }
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            // When the row holding the playing video scrolls off screen, all videos are released.
            // A player in full screen is left playing.
            @Override
            public void onChildViewDetachedFromWindow(View view) {
                JZVideoPlayerStandard jzVideoPlayerStandard = (JZVideoPlayerStandard) view.findViewById(R.id.video_player_normal);
                if (jzVideoPlayerStandard != null && JZUtils.dataSourceObjectsContainsUri(jzVideoPlayerStandard.dataSourceObjects, JZMediaManager.getCurrentDataSource())) {
                    JZVideoPlayer videoPlayer = JZVideoPlayerManager.getCurrentJzvd();
                    if (videoPlayer != null && videoPlayer.currentScreen != JZVideoPlayer.SCREEN_WINDOW_FULLSCREEN) {
                        JZVideoPlayer.releaseAllVideos();
                    }
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Back-to-top appears once the scroll offset passes 1.5 screen heights. On a
                // 1920px-tall screen, that is beyond 2880px.
                int totalDy = recyclerView.computeVerticalScrollOffset();
                if (totalDy > ScreenUtil.getScreenHeight() * 1.5) {
                    backToTopButton.setVisibility(View.VISIBLE);
                } else {
                    backToTopButton.setVisibility(View.GONE);
                }
            }
        });
        shareIcon.setOnClickListener(this);
        collectButton.setOnClickListener(this);
        commentNumIcon.setOnClickListener(this);
    }

    /**
     * Opens the share/settings dialog (type 1), falling back to a default link and logo when they
     * are missing. It passes the collected state and this as the settings listener, so the
     * dialog's actions come back through onSettingChanged.
     */
    private void onPushDialogConfirm(View view) {
        if (this.shareUrl == null || "".equals(this.shareUrl)) {
            this.shareUrl = "http://www.chinanews.com/m/apps/?isPage=1&target=_blank";
        }
        if (this.sharePic == null || "".equals(this.sharePic)) {
            this.sharePic = "http://dw.chinanews.com/chinanews/resource/img/logo.png";
        }
        this.shareDialog = shareBuilder
                .setType(1)
                .setUrl(this.shareUrl)
                .setHeader("zt")
                .setTag(this.shareDesc)
                .setNote(this.shareNewsTitle)
                .setQrUrl(this.sharePic)
                .setImageUrl(this.sharePic)
                .setTitle(shareTitle)
                .setText(comeFrom)
                .setCollected(collected)
                .setSettingListener(this)
                .build();

        this.shareDialog.show2();
    }

    private void onPushDialogCancel(View view) {
        layoutManager.scrollToPositionWithOffset(0, 0);
    }

    /**
     * Pull-to-refresh starts again from page 1.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        pageIndex = 1;
        loadData();
    }

    private void loadMore() {
        loadMoreData();
    }

    /**
     * Marks the item read, opens it, and redraws its row. position indexes the data list, so the
     * header count is added to reach the adapter row. With one header, data item 0 is row 1.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        NewsListEntity newsItem = (NewsListEntity) adapter.getData().get(position);
        ReadRecordUtil.markRead(newsItem.getId());
        RouterUtils.openNewsList(activity, newsItem);
        adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());
    }

    /**
     * Refresh path: only the list is replaced with page 1. specialData and the header are not
     * re-rendered. The refresh indicator closes after a 1000ms delay whether the request succeeds
     * or fails.
     */
    private void loadData() {
        new GetEcnsZtDetailNewsListApi(activity)
                .loadZtDetailNews(newsId, "1", new CallBack<EcnsNewsSpecialDataEntity>() {
                    @Override
                    public void onSuccess(EcnsNewsSpecialDataEntity result) {
                        refreshLayout.finishRefresh(1000);
                        adapter.setNewData(result.getNewsList());
                        if (progressBar != null) {
                            progressBar.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        refreshLayout.finishRefresh(1000);
                        ToastUtils.showMessageRes(R.string.net_error);
                    }
                });
    }

    /**
     * Fetches page pageIndex + 1. With pageIndex 1, it requests "2" and sets pageIndex to 2 only
     * when that page has items. An empty page or a NO_DATA error ends paging; any other error
     * marks the load as failed so the footer can retry.
     */
    private void loadMoreData() {
        new GetEcnsZtDetailNewsListApi(activity)
                .loadZtDetailNews(newsId, pageIndex + 1 + "", new CallBack<EcnsNewsSpecialDataEntity>() {
                    @Override
                    public void onSuccess(EcnsNewsSpecialDataEntity result) {
                        if (result.getNewsList() == null || result.getNewsList().size() == 0) {
                            adapter.loadMoreEnd();
                        } else {
                            pageIndex += 1;
                            adapter.addData(result.getNewsList());
                            adapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (e.getCode() == FactoryException.NO_DATA) {
                            adapter.loadMoreEnd();
                        } else {
                            ToastUtils.showMessageRes(R.string.net_error);
                            adapter.loadMoreFail();
                        }
                    }
                });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays the slide-back animation after the default back handling finishes the activity.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * Asks the comment SDK for the topic's comment count. A count of "0" hides the label directly.
     * A nonzero count is posted to the handler as message 2, but only once specialData is loaded.
     * A failed request changes nothing.
     */
    private void loadCommentCount() {
        CyanSdk.getInstance(AppApplication.getInstance()).getCommentCount(cyanTopicId, cyanUrl, 0L, new CyanRequestListener() {
            @Override
            public void onRequestSucceeded(Object object) {
                handleTopicCount((TopicCountResp) object);
            }

            public void handleTopicCount(TopicCountResp countResp) {
                if ("0".equals(String.valueOf(countResp.count))) {
                    moreCommentText.setVisibility(View.GONE);
                } else if (specialData != null) {
                    Message msg = new Message();
                    msg.what = 2;
                    msg.obj = String.valueOf(countResp.count);
                    handler.sendMessage(msg);
                }
            }

            @Override
            public void onRequestFailed(CyanException e) {
            }
        });
    }

    /**
     * Needs specialData and the topicId resolved by loadTopic3. The callback reloads the count, so
     * the label follows any change made in the comment view.
     */
    private void loadCommentList() {
        if (specialData == null) return;
        commentView.bind(this, newsId, "7", "yes", topicId, () -> {
            loadCommentCount();
        });
    }

    /**
     * Auto-dismiss for the popup. It is scheduled with a 5000ms delay and cancelled on dismiss and
     * in onDestroy.
     */
    private Runnable dismissTask = new Runnable() {
        @Override
        public void run() {
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    };

    /**
     * Main load. It sets up the adapter, shows the spinner and requests page 1. On success it
     * stores specialData and the share and collect fields, resolves the comment topic, renders the
     * header, loads the comment count and may show the popup. The collect-status lookup runs
     * alongside the page request, not after it.
     */
    private void loadPageData() {
        setupAdapter();
        progressBar.setVisibility(View.VISIBLE);
        new GetEcnsZtDetailNewsListApi(activity)
                .loadZtDetailNews(newsId, "1", new CallBack<EcnsNewsSpecialDataEntity>() {
                    @Override
                    public void onSuccess(EcnsNewsSpecialDataEntity result) {
                        adapter.setNewData(result.getNewsList());
                        if (progressBar != null) {
                            progressBar.setVisibility(View.GONE);
                        }

                        // specialData is stored only after the list has been set, and is required
                        // by renderPage, loadCommentCount and loadCommentList below.
                        specialData = result;
                        shareUrl = result.getShareUrl();
                        desc = result.getDesc();
                        shareTitle = result.getShareTtl();
                        sharePic = result.getSharePic();
                        shareSubtitle = result.getShareTtl();
                        shareDesc = result.getDesc();
                        // The collect picture and title keep their earlier values when the server
                        // sends empty ones.
                        if (!StringUtil.isEmpty(result.getCollectPic())) {
                            collectPic = result.getCollectPic();
                        }
                        shareNewsTitle = result.getTitle();
                        titleView.setText(result.getTitle());
                        if (!StringUtil.isEmpty(result.getCollectTtl())) {
                            collectTitle = result.getCollectTtl();
                        }
                        // The server comment id replaces the one built in onCreate. Here
                        // cyanTopicId is that id with "ft" removed and no "zt" prefix, while
                        // cyanUrl keeps the value built in onCreate.
                        commentId = result.getCmid();
                        cyanTopicId = commentId.replace("ft", "");
                        // Resolving the topic yields topic_id, which loadCommentList needs; if the
                        // request fails, the comment list is never bound.
                        CySDKUtil.loadTopic3(EcnsNewsZtActivity.this, cyanTopicId, cyanUrl, new CyanRequestListener() {
                            @Override
                            public void onRequestSucceeded(Object o) {
                                handleTopicLoad((TopicLoadResp) o);
                            }

                            public void handleTopicLoad(TopicLoadResp topicLoadResp) {
                                topicId = topicLoadResp.topic_id;
                                loadCommentList();
                            }

                            @Override
                            public void onRequestFailed(CyanException e) {
                            }
                        });
                        errorLayout.setVisibility(View.GONE);
                        renderPage();
                        loadCommentCount();
                        progressBar.setVisibility(View.GONE);
                        String picPop = result.getPopPicture();
                        // The popup needs both the global flag and a non-empty picture URL.
                        if (AppConstant.SHOW_POP_PICTURE) {
                            if (!StringUtil.isEmpty(picPop)) {
                                showCelebrateDialog(picPop);
                            }
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // On failure the spinner is hidden and the error layout is shown, and
                        // tapping it retries.
                        if (progressBar != null) {
                            progressBar.setVisibility(View.GONE);
                        }
                        showNetworkError();
                    }
                });
        CollectPresenter.getCollectStatus(newsId, classify, collectButton, true, new CallBack<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                collected = result;
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }

    private ImageView bannerImage;

    /**
     * Renders the header from specialData: the comment icon, the banner size and image, the
     * description, and the section start positions. It does nothing while specialData is null.
     */
    private void renderPage() {
        if (specialData != null) {
            if ("yes".equals(specialData.getCmtp()) || "y".equals(specialData.getCmtp())) {
                commentNumIcon.setImageResource(R.drawable.comment_yes);
            } else {
                commentNumIcon.setImageResource(R.drawable.comment_no);
            }

            if (!StringUtil.isEmpty(specialData.getBannerBl())) {
                // The banner ratio is width over height. On a 1080px screen, a value of "2.16"
                // gives a height of 1080/2.16 = 500px.
                float bl = Float.parseFloat(specialData.getBannerBl());
                ViewGroup.LayoutParams params = bannerImage.getLayoutParams();
                params.width = ScreenUtil.getScreenWidth();
                params.height = (int) (params.width / bl);
                bannerImage.setLayoutParams(params);
            }

            String pic = StringUtil.isEmpty(specialData.getBanner()) ? specialData.getBannerDft() : specialData.getBanner();
            if (pic.contains("https://")) {
                pic = pic.replace("https://", "http://");
            }
            // Glide is skipped once the activity is finishing. On API 17 and above it is also
            // skipped once the activity is destroyed, since isDestroyed exists only from that
            // level.
            if (!isFinishing()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    if (!isDestroyed()) {
                        GlideHelper.loadImageWithPlaceholder(this, pic, R.drawable.placehold16_5, bannerImage);
                    }
                } else {
                    GlideHelper.loadImageWithPlaceholder(this, pic, R.drawable.placehold16_5, bannerImage);
                }
            }

            if (!StringUtil.isEmpty(specialData.getDesc())) {
                descView.setVisibility(View.VISIBLE);
                palaceView.setVisibility(View.VISIBLE);
                descView.setText(specialData.getDesc());
            } else {
                descView.setVisibility(View.GONE);
                // palaceView stays visible while either the description or the tag cloud is shown;
                // setupAdapter hides the tag cloud, so with no description it is usually hidden.
                if (tagCloud.getVisibility() == View.GONE) {
                    palaceView.setVisibility(View.GONE);
                } else {
                    palaceView.setVisibility(View.VISIBLE);
                }

            }

            if (visibleParentList != null && visibleParentList.size() > 0) {
                visibleParentList.clear();
            }
            // 依次累计各栏目在列表中的起始位置
            int sequenceCount = 0;
            int parentCount = rawParentList.size();
            if (parentCount > 0) {
                for (int i = 0; i < parentCount; i++) {
                    NewsSpecialParentListEntity parent = rawParentList.get(i);
                    if (!"tonglan".equals(parent.getNewstype())) {
                        parent.setPosition(sequenceCount);
                        visibleParentList.add(parent);
                    }

                    // A swiper counts as one list row, plus a title row unless it is "lmHidden".
                    // Other sections count their items, one extra row for "dynamiclanmu" or
                    // "recent", and a title row unless hidden.
                    if ("swiperbar".equals(parent.getNewstype())) {
                        if ("lmHidden".equals(parent.getIsShow())) {
                            sequenceCount += 1;
                        } else {
                            sequenceCount += 2;
                        }
                    } else {
                        int delta = parent.getItemBeans().size()
                                + ("dynamiclanmu".equals(parent.getNewstype())
                                || "recent".equals(parent.getNewstype()) ? 1 : 0)
                                + ("lmHidden".equals(parent.getIsShow()) ? 0 : 1);
                        sequenceCount += delta;
                    }
                }
            }
        }
    }

    /**
     * The click handling sits between the tracing enter and exit calls, so the exit call runs
     * after every case.
     */
    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.collect:
                this.toggleCollect();
                break;
            case R.id.iv_comment_num:
                // 是否开放评论
                if (specialData != null
                        && ("yes".equalsIgnoreCase(specialData.getCmtp())
                        || "y".equalsIgnoreCase(specialData.getCmtp()))) {
                    openComments();
                }
                break;
            case R.id.shared:
                this.share();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();

    }

    /**
     * Opens the comment screen with the resolved comment-topic id and the URL built in onCreate.
     */
    private void openComments() {
        Intent intent = new Intent(this, NewsCommentActivity.class);
        intent.putExtra("id", cyanTopicId);
        intent.putExtra("url", cyanUrl);
        startActivity(intent);
    }

    /**
     * 专题收藏
     */
    private void toggleCollect() {
        // A non-empty account name selects the server path; otherwise the favourite is stored only
        // in the local collect store.
        String userId = AppConstant.ACCOUNT_NAME;
        if (userId != null && !"".equals(userId)) {
            // The flag is flipped before the request, so the callbacks read the new state. A
            // failure flips it back.
            collected = !collected;
            new SetCollectApi(AppApplication.getInstance())
                    .setCollect(collectKey, this.newsId, collected, classify, true, new SetCollectApi.SetCollectCallback() {
                        @Override
                        public void onCollectSuccess() {
                            if (collected) {
                                ToastUtils.showMessage("收藏成功");
                                OperationUtil.recordSave("7",
                                        newsId, "", pubTime);
                                new UserActionCollectionApi(newsId).collect(true);
                                collectButton.setImageResource(R.drawable.collection_yes);
                            } else {
                                ToastUtils.showMessage("取消收藏成功");
                                new UserActionCollectionApi(newsId).collect(false);
                                CollectDataManager.getInstance().deleteByKey(newsId);
                                collectButton.setImageResource(R.drawable.collection_no);
                            }
                        }

                        @Override
                        public void onCollectFailure() {
                            if (collected) {
                                ToastUtils.showMessage("收藏失败");
                            } else {
                                ToastUtils.showMessage("取消收藏失败");
                            }
                            // Reverts the optimistic flip so the flag again matches the unchanged
                            // button image.
                            collected = !collected;
                        }
                    });
        } else {
            if (collected) {
                CollectDataManager.getInstance().deleteByKey(newsId);
                collectButton.setImageResource(R.drawable.collection_no);
                new UserActionCollectionApi(newsId).collect(false);
                ToastUtils.showMessage("取消收藏成功");
            } else {
                // Saving offline needs the collect title and picture from specialData. Before the
                // page loads, the method returns without flipping the flag.
                if (specialData == null) return;
                Collect4Show collect4Show = new Collect4Show();
                collect4Show.setId(newsId);
                collect4Show.setPicture(this.specialData.getCollectPic());
                collect4Show.setTitle(this.specialData.getCollectTtl());
                collect4Show.setPubtime(pubTime);
                collect4Show.setSource(source);
                collect4Show.setClassify(classify);
                collect4Show.setIsEcns(true);
                collect4Show.setLanguage(AppApplication.textFont);
                String curTime = String.valueOf(System.currentTimeMillis());

                Collect4Upload collect4Upload = new Collect4Upload();
                collect4Upload.setClassify(classify);
                collect4Upload.setId(newsId);
                collect4Upload.setCurtime(curTime);
                collect4Upload.setIsEcns(true);
                CollectDataManager.getInstance().save(collect4Show, collect4Upload);

                OperationUtil.recordSave("7",
                        newsId, "", pubTime);
                new UserActionCollectionApi(newsId).collect(true);
                collectButton.setImageResource(R.drawable.collection_yes);
                ToastUtils.showMessage("收藏成功");
            }

            // On the local path the flag flips only after the store has been written, so it ends
            // up matching the image that was just set.
            collected = !collected;
        }
    }

    /**
     * Records the detail-leave event, using source "7" when no source came with the intent, and
     * stops any playing video.
     */
    @Override
    protected void onPause() {
        super.onPause();
        OperationUtil.recordType4Detail(StringUtil.isEmpty(fromSource) ? "7" : fromSource, newsId, indexNum);
        JZVideoPlayerStandard.releaseAllVideos();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        // Records the detail-view event with the same source rule as onPause.
        OperationUtil.recordType3Detail(StringUtil.isEmpty(fromSource) ? "7" : fromSource, newsId, indexNum);
        NBSAppInstrumentation.activityResumeEndIns();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any queued comment-count message and the pending popup auto-dismiss, so neither
        // runs after the activity is gone.
        handler.removeCallbacksAndMessages(null);
        handler.removeCallbacks(dismissTask);
    }

    /**
     * 分享专题
     */
    private void share() {
        if (this.sharePic == null || "".equals(this.sharePic)) {
            this.sharePic = "http://dw.chinanews.com/chinanews/resource/img/logo.png";
        }
        this.shareDialog = shareBuilder
                .setType(7)
                .setText(comeFrom + "  ")
                .setTitle(this.shareTitle)
                .setQrUrl(this.sharePic)
                .setImageUrl(this.sharePic)
                .setUrl(this.shareUrl)
                .setTag(this.shareDesc)
                .setNote(this.shareNewsTitle)
                .setHeader("zt")
                .build();
        this.shareDialog.show2();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Only the Twitter and Facebook shares show a loading dialog. The success, error and cancel
     * callbacks hide it for those same two types.
     */
    @Override
    public void onShareStart(String type) {
        if (type.equals(Twitter.NAME) || type.equals(Facebook.NAME)) {
            showLoadingDialog();
        }
    }

    @Override
    public void onShareSuccess(String type) {
        if (type.equals(Twitter.NAME) || type.equals(Facebook.NAME)) {
            hideLoadingDialog();
        }
    }

    @Override
    public void onShareError(String type) {
        if (type.equals(Twitter.NAME) || type.equals(Facebook.NAME)) {
            hideLoadingDialog();
        }
    }

    @Override
    public void onShareCancel(String type) {
        if (type.equals(Twitter.NAME) || type.equals(Facebook.NAME)) {
            hideLoadingDialog();
        }
        // A cancelled share is recorded for every share type, not only the two above.
        OperationUtil.recordType7("7", newsId);
    }

    /**
     * Receives actions from the settings dialog. "Y" and "N" set the favourite state and its icon,
     * and "collect" runs the normal toggle. "screenshot" captures the screen and opens the editor
     * with the saved path, or shows a toast when capture returned no path.
     */
    @Override
    public void onSettingChanged(String params) {
        if ("Y".equals(params)) {
            collectButton.setImageResource(R.drawable.collection_yes);
            collected = true;
        } else if ("N".equals(params)) {
            collectButton.setImageResource(R.drawable.collection_no);
            collected = false;
        } else if ("collect".equals(params)) {
            this.toggleCollect();
        } else if ("screenshot".equals(params)) {
            screenshotPicPath = BitmapUtil.captureScreen(this);
            if (!TextUtils.isEmpty(screenshotPicPath)) {
                Intent shotIntent = new Intent(this, ScreenshotEditActivity.class);
                shotIntent.putExtra("snap_shot_path_key", screenshotPicPath);
                startActivity(shotIntent);
            } else {
                Toast.makeText(this, "截屏失败，请重试", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Empty hook called at the end of setupAdapter; subclasses can override it to run after the
     * adapter and listeners are set up.
     */
    protected void onSetupComplete() {
    }

    /**
     * Always reports true to the base class.
     */
    @Override
    protected boolean isSimpleSpeakMode() {
        return true;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }


    /**
     * These lifecycle overrides only wrap the super call with tracing hooks and otherwise keep the
     * default behaviour.
     */
    @Override

    public void onRestart() {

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
