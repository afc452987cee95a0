/*
 * Shows one topic, identified by the "id" extra. It fetches the topic detail and then renders one
 * of two views in a two-column RecyclerView that shares one header holding the banner, description
 * and tag cloud: a grouped "general" layout, or a paged "single" news list. loadData drives the
 * flow: its success callback stores topicData and the share and collect fields, loads the Cyan
 * topic so the comment view can be bound, flattens the groups with buildSpecialList, and then
 * calls updateContentView, bindTopicData and scrollToColumnByName in that order. The comment count
 * reaches the UI through MyHandler as message 2. The lifecycle overrides report to the NBS agent
 * and release video playback.
 */
package com.calbedor.bj.zxs.activity.news;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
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
import com.api.entity.HistoryReadEntity;
import com.api.entity.HistoryReadRedTipEntity;
import com.api.entity.NewsListEntity;
import com.api.entity.NewsSpecialChildLisEntity;
import com.api.entity.NewsSpecialDataEntity;
import com.api.entity.NewsSpecialParentListEntity;
import com.api.exception.ApiException;
import com.api.exception.FactoryException;
import com.api.service.GetZtDetailNewsListApi;
import com.api.service.GetZtSingleListApi;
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
import com.calbedor.bj.zxs.adapter.NewsListAdapter;
import com.calbedor.bj.zxs.adapter.NewsListSpecialAdapter;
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
import com.calbedor.bj.zxs.view.LiveListDecoration;
import com.calbedor.bj.zxs.view.LoadMoreFooter;
import com.calbedor.bj.zxs.view.RefreshHeader;
import com.calbedor.bj.zxs.view.TagCloudLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 专题详情页
 */

@NBSInstrumented
public class NewsZTActivity extends BaseActivity implements View.OnClickListener, SettingListener, ShareCallback {

    protected TextView titleView;
    protected RecyclerView recyclerView;
    /**
     * Classify code written into read-history and collect records and passed to the collect-status
     * query; it stays "zy" unless a subclass changes it.
     */
    protected String channelType = "zy";
    private TextView commentCountText;
    private ImageView commentIcon;
    public NBSTraceUnit traceUnit;
    private SmartRefreshLayout refreshLayout;
    private ImageView collectButton;
    private ConstraintLayout footLayout;
    private ConstraintLayout errorLayout;
    private ImageView errorIcon, shareButton, settingButton, backButton, bannerImage, backToTopButton;
    private TextView errorText, descText;
    private ProgressBar progressBar;
    /**
     * cmid and cyanTopicId are first derived from newsId in onCreate and are replaced by server
     * values once the detail loads. cyanUrl and topicCode are set only in onCreate.
     */
    private String newsId, localeCode, comeFromText, cmid = "", cyanTopicId = "", title, newsTitle, tabName, regionName, cyanUrl = "", topicCode = "", collectType,
            pubTime, shareUrl, sharePic, shareTitle, shareContent, shareImageUrl;
    /**
     * Last page of the single-topic list that loaded successfully. A refresh resets it to 1, and
     * loadNextPage increments it only after a page arrives.
     */
    private int pageIndex = 1;
    private String indexNum = "";
    private String fromSource = "";
    /**
     * collected mirrors the collect button, so the share dialog and toggleCollect can read it.
     * When fromHistory is false, no read-history entry is written.
     */
    private boolean collected = false, fromHistory = true;
    private LayoutInflater layoutInflater;
    private ConstraintLayout headerView;
    private AlertDialog popupDialog;
    /**
     * Receives message 2 carrying the comment count text, so the count view is updated on the main
     * thread where this handler was created.
     */
    private Handler handler = new MyHandler(this);
    /**
     * Closes the image popup. It is posted 5000 ms after the popup shows and removed on dismiss
     * and in onDestroy, so it cannot fire on a stale dialog.
     */
    private Runnable dismissTask = new Runnable() {
        @Override
        public void run() {
            if (popupDialog != null) {
                popupDialog.dismiss();
            }
        }
    };
    /**
     * Groups other than "tonglan", each stamped by bindTopicData with the index of its first row
     * in specialItems; the tag cloud and the tabName scroll read these positions.
     */
    private ArrayList<NewsSpecialParentListEntity> parentList = new ArrayList<>();
    /**
     * Server group list copied from topicData, kept so that bindTopicData can recount positions
     * after buildSpecialList.
     */
    private ArrayList<NewsSpecialParentListEntity> newsList = new ArrayList<>();
    /**
     * Flattened row list backing specialAdapter; buildSpecialList clears and refills this same
     * list instance on every load.
     */
    private List<NewsSpecialParentListEntity> specialItems = new ArrayList<>();
    private CommentView commentView;
    private NewsSpecialDataEntity topicData;
    private NewsListAdapter singleAdapter;
    private NewsListSpecialAdapter specialAdapter;
    private GridLayoutManager layoutManager;
    private View palaceView;
    private TagCloudLayout tagCloudLayout;
    private String picture;
    /**
     * Topic id returned by the Cyan topic load; initCommentView needs it to bind the comment view.
     */
    private long topicId;
    private String collectPic;
    private String collectTitle;
    private String shareHeadline;
    private String shareDescription;
    /**
     * bindListeners runs on every updateContentView, including refreshes, so this flag stops the
     * add-style RecyclerView listeners from stacking; the set-style listeners simply replace the
     * previous ones.
     */
    private boolean recyclerListenersAdded = false;


    @Override
    protected boolean isSimpleSpeakMode() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the whole creation is measured; every exit path
        // below ends it with activityCreateEndIns.
        NBSTraceEngine.startTracing(this.getClass().getName());

        super.onCreate(savedInstanceState);
        View contentView = LayoutInflater.from(this).inflate(R.layout.xinwen_activity_zhuan_ti, null, false);
        setView(contentView);
        setDefaultStatusBar();

        Intent mIntent = getIntent();
        newsId = mIntent.getStringExtra("id");
        title = mIntent.getStringExtra("title");
        newsTitle = mIntent.getStringExtra("newstitle");
        tabName = mIntent.getStringExtra("tabName");
        indexNum = mIntent.getStringExtra("indexnum");
        fromSource = mIntent.getStringExtra("from");
        fromHistory = mIntent.getBooleanExtra("isInHistory", true);

        // Without a topic id nothing can be requested. The create trace is still closed before
        // returning so the agent's start and end calls stay paired.
        if (TextUtils.isEmpty(newsId)) {
            finish();
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        // Must be assigned before initScreenshotViews, which inflates the list header with it.
        layoutInflater = LayoutInflater.from(this);
        localeCode = LocaleUtils.getLocaleCode();
        collectType = AppConstant.ACCOUNT_NAME;
        initScreenshotViews();
        comeFromText = getResources().getString(R.string.come_from_zxsapp);
        // For newsId "ft123": topicCode is "123", cmid is "ztft123" and cyanTopicId is "zt123".
        // replace removes every "ft", not only a leading one.
        topicCode = newsId.replace("ft", "");
        cmid = "zt" + newsId;
        cyanTopicId = "zt" + topicCode; //设置cyanTopicId

        // Comment-count and comment-page requests identify the topic by this URL together with
        // cyanTopicId.
        cyanUrl = ApiConfig.dwBaseUrlMutable + "specialTopic?id=" + cyanTopicId;

        // When offline at start, no request is made. The error layout shows the no-network state
        // and the footer is hidden; tapping the error layout retries through onPointTipClose.
        if (NetUtil.getNetworkType(this) == NetUtil.NETWORK_NONE) {
            errorLayout.setVisibility(View.VISIBLE);
            errorIcon.setImageResource(R.drawable.nonetwork);
            footLayout.setVisibility(View.GONE);
            errorText.setText(getResources().getString(R.string.nonetwork));
            ToastUtils.showMessageRes(R.string.no_network_connection_check_network_status);
        } else {
            errorLayout.setVisibility(View.GONE);
            footLayout.setVisibility(View.VISIBLE);
            loadData();
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }


    // 弹出专题图片对话框，5秒后自动关闭
    public void showCelebrateDialog(String url) {
        // Cleared first so the popup is offered once; loadData shows it only while FLAG_AK is
        // true, so a later refresh or another topic screen skips it.
        AppConstant.FLAG_AK = false;
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_celebrate_china, null);
        final ImageView chinaImage = dialogView.findViewById(R.id.ivChina);
        ((ImageView) dialogView.findViewById(R.id.btn_cancel)).setOnClickListener(view -> onPushNewsClick(view));
        // The dialog is built only after Glide delivers the image. If the load fails, onLoadFailed
        // returns false and no dialog appears.
        GlideApp.with(this).load(url).dontAnimate().listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(final Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (chinaImage == null) return;
                        ViewGroup.LayoutParams layoutParams = chinaImage.getLayoutParams();
                        // The image is fitted inside the screen minus 40 dp of width and 95 dp of
                        // height. For example, with 1000x1800 px available and a 400x1200 image,
                        // widthBL is 2.5 and heightBL is 1.5, so height becomes 1800 and width
                        // 1800/3 = 600.
                        int screeWidth = ScreenUtil.getScreenWidth() - UIUtils.dip2px(activity, 40f);
                        int screenHeight = ScreenUtil.getScreenHeight() - UIUtils.dip2px(activity, 95f);
                        int width = drawable.getIntrinsicWidth();
                        int height = drawable.getIntrinsicHeight();
                        float widthBL = screeWidth / (float) width;
                        float heightBL = screenHeight / (float) height;
                        float heightBL2 = height / (float) width;
                        // The smaller of the two ratios limits the image. With a 500x500 image in
                        // 1000x1800, widthBL 2 is below heightBL 3.6, so width is 1000 and height
                        // is 1000*1.0 = 1000.
                        if (widthBL > heightBL) {
                            layoutParams.height = screenHeight;
                            layoutParams.width = (int) (screenHeight / heightBL2);
                        } else {
                            layoutParams.width = screeWidth;
                            layoutParams.height = (int) (screeWidth * heightBL2);
                        }
                        chinaImage.setLayoutParams(layoutParams);
                        AlertDialog.Builder localBuilder = new AlertDialog.Builder(activity);
                        localBuilder.setView(dialogView);
                        popupDialog = localBuilder.create();
                        // A failure to show is only printed, and window setup still continues on
                        // the created dialog.
                        try {
                            popupDialog.show();
                        } catch (Exception e) {
                            System.out.println(e.getMessage());
                        }
                        Window window = popupDialog.getWindow();

                        if (popupDialog != null && window != null) {
                            // Wrap-content, centred and on a transparent background, so the
                            // dialog's window frames nothing but the sized image and its close
                            // button.
                            WindowManager.LayoutParams layoutParams1 = window.getAttributes();
                            if (layoutParams1 != null) {
                                layoutParams1.height = WindowManager.LayoutParams.WRAP_CONTENT;
                                layoutParams1.width = WindowManager.LayoutParams.WRAP_CONTENT;
                                layoutParams1.gravity = Gravity.CENTER;
                            }
                            window.setAttributes(layoutParams1);
                            window.setBackgroundDrawableResource(R.color.transparent);
                            window.setGravity(Gravity.CENTER);
                        }

                        chinaImage.setImageDrawable(drawable);
                        if (drawable instanceof Animatable) {
                            // Kept in a field so the dismiss listener can stop the animation
                            // later.
                            animatable = (Animatable) drawable;
                            animatable.start();
                        }
                        if (drawable instanceof GifDrawable) {
                            GifDrawable gifDrawable = (GifDrawable) drawable;
                            // An animated GIF plays one loop and then stays on its last frame.
                            gifDrawable.setLoopCount(1);
                        }
                        // On dismiss, whether by the close button, by dismissTask or by the user,
                        // the animation is stopped, the drawable is released, and the pending
                        // auto-close is removed.
                        popupDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialogInterface) {
                                if (animatable != null) {
                                    animatable.stop();
                                    animatable = null;
                                }
                                if (chinaImage != null) {
                                    chinaImage.setImageDrawable(null);
                                }
                                handler.removeCallbacks(dismissTask);
                            }
                        });
                        handler.postDelayed(dismissTask, 5000);
                    }
                });
                // Returning false leaves Glide's own delivery to the submit() target in place; the
                // image is shown only through the dialog set up above.
                return false;
            }
        }).submit();
    }

    /**
     * Close button of the image popup; popupDialog is assigned before the dialog can be shown, so
     * it is set whenever this button is tapped.
     */
    private void onPushNewsClick(View view) {
        popupDialog.dismiss();
    }

    private Animatable animatable;
    private String source;

    //初始化View
    public void initScreenshotViews() {
        // Binds the activity's views. The header is inflated detached and is only attached when
        // updateContentView adds it to an adapter.
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout_single);
        backButton = (ImageView) findViewById(R.id.mBack);
        progressBar = (ProgressBar) findViewById(R.id.progress);
        footLayout = (ConstraintLayout) findViewById(R.id.detail_foot_layout);
        commentView = (CommentView) findViewById(R.id.mComment);
        collectButton = (ImageView) findViewById(R.id.collect);
        shareButton = (ImageView) findViewById(R.id.shared);
        commentCountText = (TextView) findViewById(R.id.more_pinglun);
        commentIcon = (ImageView) findViewById(R.id.iv_comment_num);
        settingButton = (ImageView) findViewById(R.id.detail_setting);
        backToTopButton = (ImageView) findViewById(R.id.iv_click_to_head);
        titleView = (TextView) findViewById(R.id.zt_title);
        headerView = (ConstraintLayout) layoutInflater.inflate(R.layout.expandablelistview_headview, null);
        bannerImage = (ImageView) headerView.findViewById(R.id.zt_top_image);
        descText = (TextView) headerView.findViewById(R.id.zt_desc);
        palaceView = (View) headerView.findViewById(R.id.palaceView);
        tagCloudLayout = (TagCloudLayout) headerView.findViewById(R.id.flowlayout);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // Two columns; updateContentView installs the span lookup that decides which rows take one
        // column and which take both.
        layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);
        RefreshHeader refreshHeader = new RefreshHeader(activity);
        refreshLayout.setRefreshHeader(refreshHeader);
        // Over-scroll drag is turned off, so the layout moves only for pull-to-refresh.
        refreshLayout.setEnableOverScrollDrag(false);
        collectButton = (ImageView) findViewById(R.id.collect);
        errorLayout = (ConstraintLayout) findViewById(R.id.error_layout);
        errorIcon = (ImageView) findViewById(R.id.error_icon);
        errorText = (TextView) findViewById(R.id.error_text);
        // Tapping the error layout retries the load; the back button simply finishes.
        errorLayout.setOnClickListener(view -> onPointTipClose(view));
        backButton.setOnClickListener(view -> onPointContainerClick(view));
    }

    private void onPointTipClose(View view) {
        // The progress bar shows first so a retry is visible. Offline, the error returns after one
        // second; otherwise the full load runs again.
        errorLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        if (NetUtil.getNetworkType(activity) == NetUtil.NETWORK_NONE) {
            new Handler().postDelayed(() -> showErrorLayout(), 1000);
        } else {
            loadData();
        }
    }

    private void showErrorLayout() {
        errorLayout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    private void onPointContainerClick(View view) {
        finish();
    }

    private void updateContentView() {
        // Runs after topicData is set. It fetches the comment count, picks the adapter by topic
        // type, then binds listeners and calls the subclass hook; any other topic type gets no
        // adapter.
        loadCommentCount();
        if ("general".equals(topicData.getTopicType())) {
            // Only the literal "no" hides the tag cloud; any other value, including null, shows
            // it.
            if (!"no".equals(topicData.getIsShowJp())) {
                tagCloudLayout.setVisibility(View.VISIBLE);
            } else {
                tagCloudLayout.setVisibility(View.GONE);
            }
            // The adapter, header, span lookup and decoration are set up once. A refresh only
            // swaps in specialItems, so the decoration is not added twice.
            if (specialAdapter == null) {
                specialAdapter = new NewsListSpecialAdapter(this, specialItems);
                specialAdapter.addHeaderView(headerView);
                recyclerView.setAdapter(specialAdapter);
                layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int i) {
                        // Rows of view type 30 take one of the two columns, so two of them share a
                        // line; the header and every other row span both columns.
                        if (specialAdapter.getItemViewType(i) == 30) {
                            return 1;
                        } else {
                            return 2;
                        }
                    }
                });
                recyclerView.addItemDecoration(new LiveListDecoration(24));
            } else {
                specialAdapter.setNewData(specialItems);
            }
        } else if ("single".equals(topicData.getTopicType())) {
            // The single-topic list starts empty with the header and a load-more footer; each call
            // then reloads page 1 through loadSingleList.
            tagCloudLayout.setVisibility(View.GONE);
            if (singleAdapter == null) {
                singleAdapter = new NewsListAdapter(null, activity, "ZT_DETAIL");
                singleAdapter.addHeaderView(headerView);
                singleAdapter.setLoadMoreView(new LoadMoreFooter());
                singleAdapter.setEnableLoadMore(true);
                recyclerView.setAdapter(singleAdapter);
                layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int i) {
                        return 2;
                    }
                });
            }
            loadSingleList();
        }
        bindListeners();
        // Empty here; subclasses can override it to act after the list and listeners are in place.
        onContentUpdated();
    }


    public void saveReadHistory() {
        // No entry is written when both titles are empty or when the caller passed
        // isInHistory=false. loadData calls this after every successful response, even a null one.
        if (StringUtil.isEmpty(title) && StringUtil.isEmpty(newsTitle)) {
            return;
        }

        if (!fromHistory) {
            return;
        }

        // One timestamp is used throughout, so the history record and the red-tip record carry the
        // same formatted date string.
        long nowTimeLong = System.currentTimeMillis();
        String nowTime = TimeUtil.formatDate(nowTimeLong);

        HistoryReadEntity history = new HistoryReadEntity();
        history.setClassfy(channelType);
        history.setNewsId(newsId);
        // The title taken from the "newstitle" extra wins over "title" when present.
        history.setTitle(StringUtil.isEmpty(newsTitle) ? title : newsTitle);
        history.setLanguage(AppApplication.textFont);
        history.setOpenTime(TimeUtil.formatTimeOfDay(nowTimeLong));
        history.setClickTimeYMD(nowTime);
        history.setClickTime(nowTimeLong);
        history.setPicture(picture);
        history.setPubtime(pubTime);
        HistoryReadManager.getInstance().saveOrUpdate(history);

        HistoryReadRedTipEntity historyReadRedTipEntity = new HistoryReadRedTipEntity();
        historyReadRedTipEntity.setLanguage(AppApplication.textFont);
        historyReadRedTipEntity.setTime(nowTime);
        // Besides the history entry, a per-language red-tip record is stamped with the same day
        // string.
        HistoryReadRedTipManager.getInstance().saveOrUpdate(historyReadRedTipEntity);
    }


    @SuppressLint("ClickableViewAccessibility")
    public void bindListeners() {
        // The setting button opens the full share and settings dialog; the back-to-top button
        // scrolls to the header.
        settingButton.setOnClickListener(view -> onPushDialogConfirm(view));
        backToTopButton.setOnClickListener(view -> onPushDialogCancel(view));
        refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        // Only the adapter that updateContentView created gets item and load-more listeners;
        // before the first load neither exists.
        if (singleAdapter != null) {
            singleAdapter.setOnLoadMoreListener(() -> loadMore(), recyclerView);
            singleAdapter.setOnItemClickListener((adapter, view, position) -> onSingleItemClick(adapter, view, position));
        }
        if (specialAdapter != null) {
            specialAdapter.setOnItemChildClickListener((adapter, view, position) -> onSpecialItemChildClick(adapter, view, position));
            specialAdapter.setOnItemClickListener((adapter, view, position) -> onSpecialItemClick(adapter, view, position));
        }
        if (!recyclerListenersAdded) recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // When a row holding the player for the currently playing source scrolls out, all
                // videos are released unless that player is in full screen, where the row
                // detaching should not stop playback.
                JZVideoPlayerStandard jzVideoPlayerStandard = view.findViewById(R.id.video_player_normal);
                if (jzVideoPlayerStandard != null && JZUtils.dataSourceObjectsContainsUri(jzVideoPlayerStandard.dataSourceObjects, JZMediaManager.getCurrentDataSource())) {
                    JZVideoPlayer currentJzvd = JZVideoPlayerManager.getCurrentJzvd();
                    if (currentJzvd != null && currentJzvd.currentScreen != JZVideoPlayer.SCREEN_WINDOW_FULLSCREEN) {
                        JZVideoPlayer.releaseAllVideos();
                    }
                }
            }
        });
        if (!recyclerListenersAdded) recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Back-to-top appears once the list has scrolled beyond 1.5 screen heights. On a
                // 2000 px screen, that means an offset above 3000 px.
                int scioned = recyclerView.computeVerticalScrollOffset();
                if (scioned > ScreenUtil.getScreenHeight() * 1.5) {
                    backToTopButton.setVisibility(View.VISIBLE);
                } else {
                    backToTopButton.setVisibility(View.GONE);
                }
            }
        });
        recyclerListenersAdded = true;
        shareButton.setOnClickListener(this);
        collectButton.setOnClickListener(this);
        commentIcon.setOnClickListener(this);
    }

    private void onPushDialogConfirm(View view) {
        // Empty share fields fall back to fixed defaults before the dialog is built. The collect
        // state and this listener are passed so that dialog actions come back through
        // onSettingChanged.
        if (sharePic == null || "".equals(sharePic)) {
            sharePic = "http://static.example/resource/img/logo.png";
        }
        if (shareUrl == null || "".equals(shareUrl)) {
            shareUrl = "http://www.portal.example/m/apps/?isPage=1&target=_blank";
        }
        shareDialog = shareBuilder.setType(1)
                .setUrl(shareUrl).setHeader("zt").setTag(shareDescription)
                .setNote(shareHeadline).setQrUrl(shareImageUrl).setImageUrl(sharePic).setTitle(shareTitle)
                .setText(comeFromText).setCollected(collected).setSettingListener(this).build();
        shareDialog.show2();
    }

    private void onPushDialogCancel(View view) {
        // Position 0 is the header, so this returns to the very top.
        layoutManager.scrollToPositionWithOffset(0, 0);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // The refresh listener is bound only after topicData is set. Single topics reload page 1
        // only, while general topics rerun the full detail load.
        if ("single".equals(topicData.getTopicType())) {
            pageIndex = 1;
            loadFirstPage();
        } else if ("general".equals(topicData.getTopicType())) {
            loadData();
        }
    }

    private void loadMore() {
        loadNextPage();
    }

    private void onSingleItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position is a data index. notifyItemChanged adds the header count to reach the adapter
        // position, so the row redraws in its read state.
        NewsListEntity entity = singleAdapter.getData().get(position);
        ReadRecordUtil.markRead(entity.getId());
        RouterUtils.openNewsList(activity, entity);
        singleAdapter.notifyItemChanged(position + singleAdapter.getHeaderLayoutCount());
    }

    private void onSpecialItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.more) {
            // Ignores positions past the row list. The "more" page receives the group's type,
            // share URL, exid and name; if shareTitle is empty or the literal text "null", the
            // page title is used instead.
            if (position >= specialItems.size()) return;
            NewsSpecialParentListEntity entity = specialItems.get(position);
            Intent intent = new Intent(this, NewsZTMoreActivity.class);
            intent.putExtra("id", newsId);
            intent.putExtra("newsType", entity.getNewstype());
            intent.putExtra("shareUrl", entity.getTabShareUrl());
            intent.putExtra("shareImg", sharePic);
            intent.putExtra("shareContent", shareContent);
            intent.putExtra("shareTitle", TextUtils.isEmpty(shareTitle) || "null".equals(shareTitle) ? title : shareTitle);
            intent.putExtra("exid", entity.getExid());
            intent.putExtra("name", entity.getColname());
            startActivity(intent);
        }
    }

    private void onSpecialItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only item rows carry a child bean. Header, footer and swiperbar rows have none, so
        // tapping them does nothing.
        if (specialItems.size() > position) {
            NewsSpecialParentListEntity part = specialItems.get(position);
            if (part != null && part.getNewsSpecialChildListBean() != null) {
                NewsSpecialChildLisEntity childEntity = part.getNewsSpecialChildListBean();
                ReadRecordUtil.markRead(childEntity.getId());
                RouterUtils.openEntity(childEntity);
                specialAdapter.notifyItemChanged(position + specialAdapter.getHeaderLayoutCount());
            }
        }
    }

    private void loadFirstPage() {
        GetZtSingleListApi api = new GetZtSingleListApi(this);
        // Pull-to-refresh for the single list: page "1" with no existing data. The refresh
        // indicator closes after 1000 ms; on error, the old rows stay and only a toast appears.
        api.fetchZtSingleList(newsId, localeCode, "recent", "", "1", null, new CallBack<List<NewsListEntity>>() {
            @Override
            public void onSuccess(List<NewsListEntity> newsListBeans) {
                refreshLayout.finishRefresh(1000);
                singleAdapter.setNewData(newsListBeans);
                if (progressBar != null)
                    progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onError(ApiException e) {
                refreshLayout.finishRefresh(1000);
                ToastUtils.showMessageRes(R.string.net_error);
            }
        });
    }

    private void loadNextPage() {
        GetZtSingleListApi api = new GetZtSingleListApi(this);
        // Requests pageIndex+1 with the rows already shown, and increments pageIndex only on
        // success. From page 1, it requests "2" and pageIndex becomes 2. NO_DATA ends load-more
        // for good; other errors mark it failed so the footer can retry.
        api.fetchZtSingleList(newsId, localeCode, "recent", "", "" + (pageIndex + 1), singleAdapter.getData(), new CallBack<List<NewsListEntity>>() {
            @Override
            public void onSuccess(List<NewsListEntity> newsListBeans) {
                pageIndex++;
                singleAdapter.addData(newsListBeans);
                singleAdapter.loadMoreComplete();
            }

            @Override
            public void onError(ApiException e) {
                if (e.getCode() == FactoryException.NO_DATA) {
                    singleAdapter.loadMoreEnd();
                } else {
                    ToastUtils.showMessageRes(R.string.net_error);
                    singleAdapter.loadMoreFail();
                }
            }
        });
    }

    private void loadSingleList() {
        GetZtSingleListApi api = new GetZtSingleListApi(this);
        // First fill after updateContentView. The progress bar is hidden whether or not the
        // request succeeds, and on error the list stays empty.
        api.fetchZtSingleList(newsId, localeCode, "recent", "", "1", null, new CallBack<List<NewsListEntity>>() {
            @Override
            public void onSuccess(List<NewsListEntity> newsListBeans) {
                singleAdapter.setNewData(newsListBeans);
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super, so the finishing activity leaves with a slide-out-right animation.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    private void buildTagCloud() {
        // Rebuilt from parentList: one label per group that has a non-blank name and at least one
        // item. Each label scrolls to its group's stored position.
        if (tagCloudLayout != null) {
            tagCloudLayout.removeAllViews();
        }
        if (parentList == null || parentList.size() == 0) {
            return;
        }
        for (int i = 0; i < parentList.size(); i++) {
            NewsSpecialParentListEntity groupItem = parentList.get(i);
            String groupName = groupItem.getColname();
            if (groupName == null || "".equals(groupName.trim())) {
                continue;
            }
            if (groupItem.getItemBeans().size() <= 0) {
                continue;
            }
            final NewsSpecialParentListEntity groupBeans = this.parentList.get(i);
            TextView tv = (TextView) layoutInflater.inflate(R.layout.search_label_tv, tagCloudLayout, false);
            tv.setText(groupBeans.getColname());
            tv.setOnClickListener(view -> scrollToTag(groupBeans, view));
            tagCloudLayout.addView(tv);
        }
    }

    private void scrollToTag(NewsSpecialParentListEntity newsSpecialRoot, View view) {
        // A group's position indexes specialItems, so the header count is added to turn it into an
        // adapter position.
        layoutManager.scrollToPositionWithOffset(newsSpecialRoot.getPosition() + specialAdapter.getHeaderLayoutCount(), 0);
    }

    private void scrollToColumnByName() {
        // Scrolls to the group whose trimmed name equals the "tabName" extra. Every match triggers
        // a scroll, so with duplicate names the last one wins.
        if (parentList != null && parentList.size() > 0) {
            int groupCount = parentList.size();
            for (int i = 0; i < groupCount; i++) {
                NewsSpecialParentListEntity group = this.parentList.get(i);
                String groupName = group.getColname();
                if (!StringUtil.isEmpty(tabName) && tabName.equals(groupName.trim())) {
                    layoutManager.scrollToPositionWithOffset(group.getPosition() + specialAdapter.getHeaderLayoutCount(), 0);
                }
            }
        }
    }

    private void loadCommentCount() {
        // A failure is ignored and leaves the count view as it is. A count of 0 hides it. Any
        // other count goes to the handler only once topicData exists, because the handler reads
        // topicData.getCmtp().
        CyanSdk.getInstance(AppApplication.getInstance()).getCommentCount(cyanTopicId, cyanUrl, 0L, new CyanRequestListener() {
            @Override
            public void onRequestSucceeded(Object object) {
                TopicCountResp response = (TopicCountResp) object;
                onTopicCount(response);
            }

            @Override
            public void onRequestFailed(CyanException cyanException) {

            }

            public void onTopicCount(TopicCountResp topicCountResp) {
                if ("0".equals(String.valueOf(topicCountResp.count))) {
                    commentCountText.setVisibility(View.GONE);
                } else if (topicData != null) {
                    Message msg = new Message();
                    msg.what = 2;
                    msg.obj = String.valueOf(topicCountResp.count);
                    handler.sendMessage(msg);
                }
            }
        });
    }

    private void initCommentView() {
        // Called from the Cyan topic load callback, after topicId is set. The comment view gets a
        // callback that re-fetches the count, so the badge can be refreshed after commenting.
        if (topicData == null) {
            return;
        }
        NewsZTActivity activity = this;
        commentView.bind(this, newsId, "7", topicData.getCmtp(), topicId, () -> activity.loadCommentCount());
    }

    private void loadData() {
        // Starts the detail request and, alongside it, the collect-status query. Their results
        // arrive independently: the detail fills topicData, and the status fills collected.
        progressBar.setVisibility(View.VISIBLE);
        CallBack<NewsSpecialDataEntity> callBack = new CallBack<NewsSpecialDataEntity>() {
            @Override
            public void onSuccess(NewsSpecialDataEntity newsDetailBean) {
                refreshLayout.finishRefresh(1000);
                // A null body is treated as having no data: the error layout shows the no-data
                // state and the old content stays.
                if (newsDetailBean != null) {
                    topicData = newsDetailBean;
                    //获取数据参数
                    picture = topicData.getPicture();
                    shareUrl = topicData.getShareUrl();
                    regionName = topicData.getDifang();
                    shareContent = topicData.getDesc();
                    shareTitle = topicData.getShareTtl();
                    sharePic = topicData.getSharePic();

                    // Copied again into separate fields because the two share dialogs read them as
                    // tag, note and QR URL.
                    shareImageUrl = topicData.getSharePic();
                    shareDescription = topicData.getDesc();
                    shareHeadline = topicData.getShareTtl();
                    //从服务器中获取收藏信息
                    if (!StringUtil.isEmpty(topicData.getCollectPic())) {
                        collectPic = topicData.getCollectPic();
                    }
                    String title;
                    // With a region name, the title is built from it in simplified or traditional
                    // form depending on the app's text setting; without one, the navigation title
                    // from the server is used.
                    if (!TextUtils.isEmpty(regionName)) {
                        if (AppConstant.THEME_JIAN.equals(AppApplication.textFont)) {
                            title = "示例网·" + regionName + "专题";
                        } else {
                            title = "示例網·" + regionName + "專題";
                        }
                    } else {
                        title = topicData.getDaohlTtl();
                    }
                    titleView.setText(title);
                    if (!StringUtil.isEmpty(topicData.getCollectTtl())) {
                        collectTitle = topicData.getCollectTtl();
                    }
                    cmid = topicData.getCmid();
                    // The server cmid with every "ft" removed replaces the id derived in onCreate
                    // for the topic load and comments; cyanUrl keeps its onCreate value.
                    cyanTopicId = cmid.replace("ft", "");
                    CySDKUtil.loadTopic3(NewsZTActivity.this, cyanTopicId, cyanUrl, new CyanRequestListener() {
                                @Override
                                public void onRequestSucceeded(Object object) {
                                    TopicLoadResp response = (TopicLoadResp) object;
                                    onTopicLoaded(response);
                                }

                                @Override
                                public void onRequestFailed(CyanException cyanException) {

                                }

                                public void onTopicLoaded(TopicLoadResp topicLoadResp) {
                                    topicId = topicLoadResp.topic_id;
                                    initCommentView();
                                }
                            }
                    );
                    errorLayout.setVisibility(View.GONE);
                    // Lists are replaced only when the server sends at least one group; otherwise
                    // the rows from the previous load are kept.
                    ArrayList<NewsSpecialParentListEntity> temp = topicData.getNewsList();
                    if (temp != null && temp.size() > 0) {
                        newsList.clear();
                        newsList.addAll(temp);
                        buildSpecialList(newsList);
                    }

                    // The order matters. updateContentView sets tag-cloud visibility and the
                    // adapters. bindTopicData reads that visibility for palaceView and stamps
                    // group positions. scrollToColumnByName needs those positions.
                    updateContentView();
                    bindTopicData();
                    scrollToColumnByName();
                    progressBar.setVisibility(View.GONE);

                    String popPicture = topicData.getPopPicture();
                    // The popup image is shown only while FLAG_AK is still set and the topic
                    // supplies a pop picture.
                    if (AppConstant.FLAG_AK && !StringUtil.isEmpty(popPicture)) {
                        showCelebrateDialog(popPicture);
                    }
                } else {
                    errorLayout.setVisibility(View.VISIBLE);
                    errorIcon.setImageResource(R.drawable.nodata);
                    errorText.setText(getResources().getString(R.string.nodata));
                    ToastUtils.showMessage("获取数据失败");
                }
                saveReadHistory();
            }

            @Override
            public void onError(ApiException e) {
                refreshLayout.finishRefresh();
                progressBar.setVisibility(View.GONE);
                // NO_DATA shows the no-data state; any other error shows the no-network state.
                if (e.getCode() == FactoryException.NO_DATA) {
                    errorLayout.setVisibility(View.VISIBLE);
                    errorIcon.setImageResource(R.drawable.nodata);
                    errorText.setText(getResources().getString(R.string.nodata));
                    ToastUtils.showMessage("获取数据失败");
                } else {
                    errorLayout.setVisibility(View.VISIBLE);
                    errorIcon.setImageResource(R.drawable.nonetwork);
                    errorText.setText(getResources().getString(R.string.nonetwork));
                    ToastUtils.showMessage("网络连接失败,请稍后重试");
                }
            }
        };

        requestDetail(newsId, collectType, localeCode, callBack);

        // The collect button is handed over with the query; the returned flag seeds collected so
        // that toggling starts from the server's state.
        CollectPresenter.getCollectStatus(newsId, channelType, collectButton, false, new CallBack<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                collected = aBoolean;
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    protected void requestDetail(String newsId, String collectType, String localeCode, CallBack<NewsSpecialDataEntity> callBack) {
        // loadData hands its callback here. This version calls fetchZtDetail with newsId,
        // localeCode and an empty third argument.
        GetZtDetailNewsListApi api = new GetZtDetailNewsListApi(activity);
        api.fetchZtDetail(newsId, localeCode, "", callBack);
    }

    public void buildSpecialList(List<NewsSpecialParentListEntity> newsList) {
        // Rebuilds specialItems in display order. A visible group with items gets a "specialHead"
        // row. A swiperbar group becomes one row holding the whole group. Other groups get one row
        // per item, and dynamiclanmu or recent groups add a "special_group_Footer" row. For
        // example, a shown recent group with 3 items gives 1+3+1 = 5 rows.
        specialItems.clear();
        int newsGroupSize = newsList.size();
        for (int i = 0; i < newsGroupSize; i++) {
            NewsSpecialParentListEntity groupItem = newsList.get(i);
            if (!"lmHidden".equals(groupItem.getIsShow()) && groupItem.getItemBeans() != null && groupItem.getItemBeans().size() > 0) {
                NewsSpecialParentListEntity groupBean = new NewsSpecialParentListEntity();
                groupBean.setColname(groupItem.getColname());
                groupBean.setIsShow(groupItem.getIsShow());
                groupBean.setNewstype(groupItem.getNewstype());
                groupBean.setId(groupItem.getId());
                groupBean.setTabShareUrl(groupItem.getTabShareUrl());
                groupBean.setExid(groupItem.getExid());
                groupBean.setClassify("specialHead");
                specialItems.add(groupBean);
            }
            if ("swiperbar".equals(groupItem.getNewstype())) {
                specialItems.add(groupItem);
            } else if (groupItem.getItemBeans().size() > 0) {
                for (NewsSpecialChildLisEntity itemBean : groupItem.getItemBeans()) {
                    NewsSpecialParentListEntity newsItemBeans = new NewsSpecialParentListEntity();
                    // Item rows copy the group's type only for tonglan, which also carries the
                    // title flag and ratio, and for videoTwoPic; other item rows keep no type.
                    if ("tonglan".equals(groupItem.getNewstype())) {
                        newsItemBeans.setNewstype(groupItem.getNewstype());
                        newsItemBeans.setIsShowTitle(groupItem.getIsShowTitle());
                        newsItemBeans.setRatio(groupItem.getRatio());
                    } else if ("videoTwoPic".equals(groupItem.getNewstype())) {
                        newsItemBeans.setNewstype(groupItem.getNewstype());
                    }
                    newsItemBeans.setNewsSpecialChildListBean(itemBean);
                    specialItems.add(newsItemBeans);
                }

                if ("dynamiclanmu".equals(groupItem.getNewstype()) || "recent".equals(groupItem.getNewstype())) {
                    NewsSpecialParentListEntity groupBeans = new NewsSpecialParentListEntity();
                    groupBeans.setColname(groupItem.getColname());
                    groupBeans.setIsShow(groupItem.getIsShow());
                    groupBeans.setNewstype(groupItem.getNewstype());
                    groupBeans.setId(groupItem.getId());
                    groupBeans.setTabShareUrl(groupItem.getTabShareUrl());
                    groupBeans.setExid(groupItem.getExid());
                    groupBeans.setClassify("special_group_Footer");
                    specialItems.add(groupBeans);
                }
            }
        }

        // A trailing "specialFooter" row is added when isShowButton is "y", ignoring case; it
        // carries the topic id.
        if ("y".equalsIgnoreCase(topicData.getIsShowButton())) {
            NewsSpecialParentListEntity groupBeans = new NewsSpecialParentListEntity();
            groupBeans.setId(newsId);
            groupBeans.setClassify("specialFooter");
            specialItems.add(groupBeans);
        }
    }

    private void bindTopicData() {
        if (topicData == null) {
            return;
        }

        // The comment icon shows the enabled or disabled drawable depending on whether cmtp is
        // "yes".
        if ("yes".equals(topicData.getCmtp())) {
            commentIcon.setImageResource(R.drawable.comment_yes);
        } else {
            commentIcon.setImageResource(R.drawable.comment_no);
        }

        // The banner is full screen width, with its height set by the server ratio. With bl "2"
        // and a 1080 px width, the height is 540. The ratio must parse as a float, or
        // Float.parseFloat throws.
        float bl = Float.parseFloat(topicData.getBannerBl());
        ViewGroup.LayoutParams params = bannerImage.getLayoutParams();
        params.width = ScreenUtil.getScreenWidth();
        params.height = (int) (params.width / bl);
        bannerImage.setLayoutParams(params);
        String banner;

        // An empty banner falls back to the default banner, and https addresses are rewritten to
        // http before loading.
        banner = StringUtil.isEmpty(topicData.getBanner()) ? topicData.getBannerDft() : topicData.getBanner();
        if (banner.contains("https://")) {
            banner = banner.replace("https://", "http://");
        }
        // The banner is not loaded once the activity is finishing or, from API 17 on, destroyed,
        // because Glide refuses to start a load for a destroyed activity.
        if (!isFinishing()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (!isDestroyed()) {
                    GlideHelper.loadImageNoCache(this, banner, R.drawable.placehold16_5, bannerImage);
                }
            } else {
                GlideHelper.loadImageNoCache(this, banner, R.drawable.placehold16_5, bannerImage);
            }
        }
        // The divider shows when there is a description or when the tag cloud is visible.
        if (!StringUtil.isEmpty(topicData.getDesc())) {
            descText.setVisibility(View.VISIBLE);
            palaceView.setVisibility(View.VISIBLE);
            descText.setText(topicData.getDesc());
        } else {
            descText.setVisibility(View.GONE);
            if (tagCloudLayout.getVisibility() == View.GONE) {
                palaceView.setVisibility(View.GONE);
            } else {
                palaceView.setVisibility(View.VISIBLE);
            }
        }
        // itemCount counts the rows that buildSpecialList emits, so each group's position is the
        // index of its first row. For example: a shown recent group with 3 items is at 0 and adds
        // 5; a shown swiperbar is then at 5 and adds 2; the next group is at 7.
        int itemCount = 0;
        if (parentList != null && parentList.size() > 0) {
            parentList.clear();
        }
        int newsGroupSize = newsList.size();
        if (newsGroupSize > 0) {
            int i = 0;
            for (i = 0; i < newsGroupSize; i++) {
                NewsSpecialParentListEntity newsGroupBean = newsList.get(i);
                if (!"tonglan".equals(newsGroupBean.getNewstype())) {
                    // tonglan groups still add to the count but get no tag label or position.
                    newsGroupBean.setPosition(itemCount);
                    parentList.add(newsGroupBean);
                }
                if ("swiperbar".equals(newsGroupBean.getNewstype())) {
                    // A swiperbar group is one row, plus one header row unless it is "lmHidden" or
                    // has no items.
                    itemCount += ("lmHidden".equals(newsGroupBean.getIsShow()) || newsGroupBean.getItemBeans() == null || newsGroupBean.getItemBeans().size() == 0 ? 1 : 2);
                } else {
                    itemCount += newsGroupBean.getItemBeans().size();
                    if (newsGroupBean.getItemBeans().size() > 0 && ("dynamiclanmu".equals(newsGroupBean.getNewstype()) || "recent".equals(newsGroupBean.getNewstype()))) {
                        ++itemCount;
                    }
                    if (!"lmHidden".equals(newsGroupBean.getIsShow()) && newsGroupBean.getItemBeans().size() > 0) {
                        ++itemCount;
                    }
                }
            }
            // The tag cloud is rebuilt only when there are groups; if newsList is empty, the
            // earlier labels remain.
            buildTagCloud();
        }
    }

    @Override
    public void onClick(View v) {
        // Every path, including the early return below, calls onClickEventExit, so the agent's
        // enter and exit calls stay paired.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.iv_comment_num: {
                // Comments open only when cmtp is "yes", ignoring case; otherwise the tap is
                // ignored.
                if ("yes".equalsIgnoreCase(topicData.getCmtp())) {
                    openComments();
                } else {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                break;
            }

            case R.id.collect: {
                toggleCollect();
                break;
            }

            case R.id.shared: {
                showShareSheet();
                break;
            }
            default:
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void openComments() {
        Intent intent = new Intent(this, NewsCommentActivity.class);
        // The comment screen gets the Cyan topic id and URL, not newsId.
        intent.putExtra("id", cyanTopicId);
        intent.putExtra("url", cyanUrl);
        startActivity(intent);
    }

    private void toggleCollect() {
        String collectType = AppConstant.ACCOUNT_NAME;
        // With a non-empty account name, collected is flipped before the request; failure flips it
        // back. For example, false becomes true, the request fails, the toast reports a failed
        // collect, and collected returns to false.
        if (collectType != null && !"".equals(collectType)) {
            collected = !collected;
            new SetCollectApi(AppApplication.getInstance()).setCollect(this.collectType, newsId, collected, channelType, false, new SetCollectApi.SetCollectCallback() {
                @Override
                public void onCollectSuccess() {
                    // On success, collected already holds the new state. A collect records the
                    // save and sets the filled icon; an uncollect deletes the local record and
                    // clears the icon.
                    if (collected) {
                        ToastUtils.showMessage("收藏成功");
                        OperationUtil.recordSave("7", newsId, "", pubTime);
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
                    collected = !collected;
                }
            });
        } else {
            // The local-only path saves or deletes the record in CollectDataManager according to
            // the current state and flips collected only afterwards.
            if (collected) {
                CollectDataManager.getInstance().deleteByKey(newsId);
                collectButton.setImageResource(R.drawable.collection_no);
                new UserActionCollectionApi(newsId).collect(false);
                ToastUtils.showMessage("取消收藏成功");
            } else {
                Collect4Show collectData = new Collect4Show();
                collectData.setId(newsId);
                collectData.setPicture(topicData.getCollectPic());
                collectData.setTitle(topicData.getCollectTtl());
                collectData.setPubtime(pubTime);
                collectData.setSource(source);
                collectData.setClassify(channelType);
                collectData.setLanguage(AppApplication.textFont);

                // Upload data is stamped with the current epoch milliseconds as a string and
                // marked not ecns.
                String curTime = String.valueOf(System.currentTimeMillis());
                Collect4Upload uploadData = new Collect4Upload();
                uploadData.setClassify(channelType);
                uploadData.setId(newsId);
                uploadData.setCurtime(curTime);
                uploadData.setIsEcns(false);
                CollectDataManager.getInstance().save(collectData, uploadData);
                OperationUtil.recordSave("7", newsId, "", pubTime);
                new UserActionCollectionApi(newsId).collect(true);
                collectButton.setImageResource(R.drawable.collection_yes);
                ToastUtils.showMessage("收藏成功");
            }
            collected = !collected;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen records a detail event with the source (or "7" when none was given)
        // and stops any playing video.
        OperationUtil.recordType4Detail(!StringUtil.isEmpty(fromSource) ? fromSource : "7", newsId, indexNum);
        JZVideoPlayerStandard.releaseAllVideos();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());

        super.onResume();
        // Resuming records the matching detail event with the same source fallback.
        OperationUtil.recordType3Detail(!StringUtil.isEmpty(fromSource) ? fromSource : "7", newsId, indexNum);

        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears every pending message and runnable, including a queued comment count and
        // dismissTask, so none of them runs against a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        handler.removeCallbacks(dismissTask);
    }

    private void showShareSheet() {
        // The share-button variant (type 7) fills in a default only for the picture; the URL goes
        // in as it is, and the title is followed by two spaces.
        if (sharePic == null || "".equals(sharePic)) {
            sharePic = "http://static.example/resource/img/logo.png";
        }
        shareDialog = shareBuilder.setType(7).setText(comeFromText + "  ").setTitle(shareTitle).setImageUrl(sharePic)
                .setUrl(shareUrl).setTag(shareDescription)
                .setNote(shareHeadline).setQrUrl(shareImageUrl).setHeader("zt").build();
        shareDialog.show2();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onShareStart(String platform) {
        // The loading dialog is used only for the Twitter and Facebook platforms: start shows it,
        // and success, error and cancel hide it.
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
        if (platform.equals(Twitter.NAME) || platform.equals(Facebook.NAME)) {
            hideLoadingDialog();
        }
        // A cancelled share is recorded for every platform.
        OperationUtil.recordType7("7", newsId);
    }

    @Override
    public void onSettingChanged(String value) {
        // "Y" and "N" set the collect state directly; "collect" runs the full toggle; "screenshot"
        // captures the screen into screenshotPicPath and opens the editor, or shows a toast if the
        // capture returned an empty path.
        if ("Y".equals(value)) {
            collectButton.setImageResource(R.drawable.collection_yes);
            collected = true;
        } else if ("N".equals(value)) {
            collectButton.setImageResource(R.drawable.collection_no);
            collected = false;
        } else if ("collect".equals(value)) {
            toggleCollect();
        } else if ("screenshot".equals(value)) {
            screenshotPicPath = BitmapUtil.captureScreen(this);
            if (!TextUtils.isEmpty(screenshotPicPath)) {
                Intent intent = new Intent(this, ScreenshotEditActivity.class);
                intent.putExtra("snap_shot_path_key", screenshotPicPath);
                startActivity(intent);
            } else {
                Toast.makeText(this, "截屏失败，请重试", Toast.LENGTH_SHORT).show();
            }
        }
    }

    protected void onContentUpdated() {
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key presses are reported to the agent, then handled as usual.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // The restart is wrapped by begin and end calls on either side of super.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());

        super.onRestart();

        NBSAppInstrumentation.activityRestartEndIns();
    }


    @Override
    public void onStart() {
        //首先是这个App的检测引擎
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        //首先是这个App的检测引擎
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());

        super.onStop();
    }

    /**
     * Holds the activity weakly, so queued messages do not keep a finished screen alive. The
     * constructor casts the context, so it must be given a NewsZTActivity.
     */
    static class MyHandler extends Handler {
        private WeakReference<NewsZTActivity> activityRef;

        MyHandler(Context context) {
            activityRef = new WeakReference<>((NewsZTActivity) context);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (activityRef == null) {
                return;
            }
            NewsZTActivity activity = activityRef.get();
            String count;
            // Message 1 hides the count. Message 2 shows the count text only when comments are
            // enabled ("yes") and hides it otherwise.
            switch (msg.what) {
                case 1:
                    activity.commentCountText.setVisibility(View.GONE);
                    break;
                case 2:
                    if ("yes".equals(activity.topicData.getCmtp())) {
                        count = (String) msg.obj;
                        activity.commentCountText.setVisibility(View.VISIBLE);
                        activity.commentCountText.setText(count);
                    } else {
                        activity.commentCountText.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    }

}
