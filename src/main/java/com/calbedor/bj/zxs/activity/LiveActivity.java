/*
 * Drives the screen for one live broadcast. It reads the live id and metadata from the launching
 * Intent and fetches the live detail; on success it sets up the video player, a tab pager of
 * fragments, the comment bar and the like, collect and share controls. Control runs from onCreate
 * into the detail callback, which builds tabTitles before setupIndicator and setupViewPager read
 * them, and starts a CyanSdk topic load that fills commentList for the barrage. The resize
 * animation, the start button and the barrage toggle share fullScreen, barrageShowing,
 * firstPlayClick and the player's currentScreen. Like taps pile up in likeCount, are sent in
 * onPause and are folded into serverLikeCount in onResume.
 */
package com.calbedor.bj.zxs.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.api.CallBack;
import com.api.entity.ChatRoomListEntity;
import com.api.entity.Collect4Show;
import com.api.entity.Collect4Upload;
import com.api.entity.ContentReadCountEntity;
import com.api.entity.GetQiangEntity;
import com.api.entity.HistoryReadEntity;
import com.api.entity.HistoryReadRedTipEntity;
import com.api.entity.NewsLiveEntity;
import com.api.exception.ApiException;
import com.api.exception.FactoryException;
import com.api.service.GetNewsLiveApi;
import com.api.stringservice.SetCollectApi;
import com.api.stringservice.SetQiangApi;
import com.api.stringservice.UserActionCollectionApi;
import com.bilibili.magicasakura.manage.SkinCompatManager;
import com.bribevan.mc.activity.R;
import com.gyf.barlibrary.BarHide;
import com.gyf.barlibrary.ImmersionBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sohu.cyan.android.sdk.api.CyanSdk;
import com.sohu.cyan.android.sdk.entity.Comment;
import com.sohu.cyan.android.sdk.exception.CyanException;
import com.sohu.cyan.android.sdk.http.CyanRequestListener;
import com.sohu.cyan.android.sdk.http.response.TopicLoadResp;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.base.BaseActivity;
import com.calbedor.bj.zxs.base.BaseFragment;
import com.calbedor.bj.zxs.db.CollectDataManager;
import com.calbedor.bj.zxs.db.HistoryReadManager;
import com.calbedor.bj.zxs.db.HistoryReadRedTipManager;
import com.calbedor.bj.zxs.event.ChangeVideoEvent;
import com.calbedor.bj.zxs.event.RefreshLiveDetail;
import com.calbedor.bj.zxs.fragment.ChatRoomFragment;
import com.calbedor.bj.zxs.fragment.LivePreviewFragment;
import com.calbedor.bj.zxs.fragment.LiveRelateNewsFragment;
import com.calbedor.bj.zxs.fragment.RelateLiveFragment;
import com.calbedor.bj.zxs.fragment.ZhiBoZBJFragmentNew;
import com.calbedor.bj.zxs.glide.GlideHelper;
import com.calbedor.bj.zxs.presenter.CollectPresenter;
import com.calbedor.bj.zxs.presenter.PointsManager;
import com.calbedor.bj.zxs.presenter.ReadPresenter;
import com.calbedor.bj.zxs.utils.CySDKUtil;
import com.calbedor.bj.zxs.utils.LocaleUtils;
import com.calbedor.bj.zxs.utils.NetUtil;
import com.calbedor.bj.zxs.utils.OperationSdkUtil;
import com.calbedor.bj.zxs.utils.OperationUtil;
import com.calbedor.bj.zxs.utils.ScreenUtil;
import com.calbedor.bj.zxs.utils.StringUtil;
import com.calbedor.bj.zxs.utils.TimeUtil;
import com.calbedor.bj.zxs.utils.ToastUtils;
import com.calbedor.bj.zxs.utils.UserConfigurationUtils;
import com.calbedor.bj.zxs.view.BarrageControl;
import com.calbedor.bj.zxs.view.CommentView;
import com.calbedor.bj.zxs.view.LiveIndicator;
import com.calbedor.bj.zxs.view.LiveVideoPlayer;
import com.calbedor.bj.zxs.view.zananimator.HeartView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.concurrent.ScheduledExecutorService;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.greenrobot.eventbus.Subscribe;

/**
 * Most fields hold views found in initViews, values read in readIntent, or state filled by the
 * detail callbacks. Most views are used without null checks, so initViews must run before any
 * listener or callback touches them.
 */
@NBSInstrumented
public class LiveActivity extends BaseActivity {
    private LiveVideoPlayer videoPlayer;
    /**
     * Public, and handed to each new BarrageControl as the list it scrolls comments in;
     * startBarrage makes it visible.
     */
    public ListView barrageListView;
    private RelativeLayout titleBar;
    private TextView titleView;
    private ImageView commentIcon;
    private CommentView commentView;
    private ImageView collectIcon;
    private ImageView zanIcon;
    private HeartView heartView;
    private ImageView arrowIcon;
    private ImageView shareIcon;
    private TextView zanCountView;
    private MagicIndicator magicIndicator;
    private ViewPager viewPager;
    /**
     * Tab labels in display order, rebuilt on every detail load. Both the indicator adapter and
     * setupViewPager read it, and setupViewPager picks each fragment by matching these exact
     * resource strings.
     */
    private ArrayList<String> tabTitles = new ArrayList<>();
    /**
     * One fragment per entry of tabTitles at the same index; the pager adapter reads this list
     * directly.
     */
    private ArrayList<BaseFragment> fragments = new ArrayList<>();
    private NewsLiveEntity liveEntity;
    private String liveId;
    private String pubtime;
    private String source;
    /**
     * Set in onPause when the player was in state 3, so that onResume can start playback again.
     */
    private boolean resumePlayOnResume;
    /**
     * Both flags are assigned only in the playable-stream branch of setupVideoPlayer; elsewhere
     * they keep their earlier values, which are false on a first load. The automatic barrage and
     * the barrage button need both to be true.
     */
    private boolean showBarrage;
    private boolean commentEnabled;
    /**
     * Cleared by the first startButton tap of this activity, whether the user taps or performClick
     * does.
     */
    private boolean firstPlayClick = true;
    /**
     * True between startBarrage and stopBarrage; the barrage button and the delayed enqueue task
     * both read it.
     */
    private boolean barrageShowing = false;
    /**
     * Comments from the CyanSdk topic, converted to ChatRoomListEntity. The list is cleared and
     * refilled on each topic load and fed to the barrage 300 ms after it starts.
     */
    private ArrayList<ChatRoomListEntity> commentList = new ArrayList<>();
    /**
     * True while the arrow toggle has the player shrunk to a third of the screen width, false at
     * full width. Only onAnimationEnd flips it, so during the 300 ms animation it still holds the
     * old size.
     */
    private boolean fullScreen = false;
    private ConstraintLayout errorLayout;
    private ImageView emptyIcon;
    private TextView emptyText;
    private ConstraintLayout placeholderLayout;
    private String title;
    private String newsTitle;
    private ImageView backIcon;
    private String readCount;
    private ImageView centerLoading;
    private AnimationDrawable loadingAnimation;
    private String indexNum = "";
    private String fromSource = "";
    private String sceneName = "";
    BarrageControl barrageControl;
    /**
     * Copied from AppConstant.ACCOUNT_NAME in readIntent. A non-empty value sends collect changes
     * through SetCollectApi; an empty one keeps them only in the local CollectDataManager.
     */
    private String collectKey;
    /**
     * Whether the live is collected. The status query in loadLiveDetail sets it and toggleCollect
     * flips it.
     */
    private boolean collected;
    private String algGroup = "";
    /**
     * QiangImg value from the detail: "pray" and "heart" pick their own icons, and any other value
     * picks the zan_08 icon.
     */
    private String praiseType;
    private String picture;
    public NBSTraceUnit traceUnit;
    private View rootView;
    /**
     * Like taps since the last onResume that are not yet counted in serverLikeCount. Example:
     * serverLikeCount 12 plus two taps shows 14.
     */
    private int likeCount;
    /**
     * Like total from the server, plus the local taps that each onResume folds in.
     */
    private int serverLikeCount;

    private ScheduledExecutorService scheduler;

    /**
     * CyanSdk topic id. It is 0 until the topic load succeeds and is passed to commentView.bind
     * each time loadComments runs.
     */
    private long topicId;

    /**
     * From the isInHistory extra, default true. saveHistoryRecord consults it only when title is
     * empty.
     */
    private boolean isInHistory = true;

    /**
     * readIntent must run before loadLiveDetail and the read mark because all of them use liveId.
     * initViews must run before initScreenshotViews because the listeners go on the views it
     * finds. The NBS calls at the start and end only bracket the method for tracing.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        rootView = LayoutInflater.from(this).inflate(R.layout.activity_news_live, null, false);
        setView(rootView);
        readIntent();
        initImmersionBar();
        initViews();
        initScreenshotViews();
        loadLiveDetail();
        // Marks the live as read under the same "zb" classify tag used for history, collect and
        // share.
        ReadPresenter.markRead(liveId, "zb");
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Writes a history entry for this live plus a red-tip entry for its day. It returns early only
     * when title is empty and either newsTitle is empty or isInHistory is false, so a non-empty
     * title always saves. Example: title "", newsTitle "X" and isInHistory false return early; the
     * same values with isInHistory true save an entry titled X.
     */
    public void saveHistoryRecord() {
        if (StringUtil.isEmpty(title) && (StringUtil.isEmpty(newsTitle) || !isInHistory)) {
            return;
        }
        // One timestamp feeds the click time, the time-of-day string and the date string, so all
        // three agree.
        long current = System.currentTimeMillis();
        String time = TimeUtil.formatDate(current);
        HistoryReadEntity entity = new HistoryReadEntity();
        entity.setClassfy("zb");
        entity.setNewsId(liveId);
        entity.setPubtime(pubtime);
        entity.setSource(source);
        // newsTitle wins over title when both are set.
        entity.setTitle(StringUtil.isEmpty(newsTitle) ? title : newsTitle);
        entity.setLanguage(AppApplication.textFont);
        entity.setClickTime(current);
        entity.setOpenTime(TimeUtil.formatTimeOfDay(current));
        entity.setClickTimeYMD(time);
        entity.setPicture(picture);
        // Runs on each successful detail load, so a retry or a RefreshLiveDetail event inserts
        // again.
        HistoryReadManager.getInstance().insert(entity);

        //创建一个历史阅读的小红点的数据并保存
        HistoryReadRedTipEntity readRedTipEntity = new HistoryReadRedTipEntity();
        readRedTipEntity.setLanguage(AppApplication.textFont);
        readRedTipEntity.setTime(time);
        HistoryReadRedTipManager.getInstance().insert(readRedTipEntity);
    }

    /**
     * Wires the screen's click handlers, including videoPlayer's child buttons. It must follow
     * initViews, which finds these views.
     */
    private void initScreenshotViews() {
        collectIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Ignored until the detail has loaded, because toggleCollect reads liveEntity.
                if (liveEntity != null) {
                    toggleCollect();
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // Starts the 300 ms resize; animateVideoLayout's listener makes every size state change.
        arrowIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // When restoring, the title bar is hidden at once and stays hidden after the
                // animation. When shrinking, onAnimationEnd makes it visible.
                if (fullScreen) {
                    titleBar.setVisibility(View.GONE);
                }
                // currentScreen is set to 4 before the animation starts, so a tap on startButton during the resize does
                // not start the barrage. onAnimationEnd later sets currentScreen to 4 or 0 to match the new
                // fullScreen value.
                videoPlayer.currentScreen = 4;
                int originalState = videoPlayer.currentState;
                // bottomContainer and topContainer are shown only when the player is paused and about to grow back. Every
                // other case hides them.
                videoPlayer.bottomContainer.setVisibility(fullScreen && videoPlayer.currentState == JZVideoPlayer.CURRENT_STATE_PAUSE ? View.VISIBLE : View.INVISIBLE);
                videoPlayer.topContainer.setVisibility(fullScreen && videoPlayer.currentState == JZVideoPlayer.CURRENT_STATE_PAUSE ?
                        View.VISIBLE : View.INVISIBLE);
                animateVideoLayout();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        videoPlayer.startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The barrage starts automatically only on the first tap of startButton, and only when the
                // live allows both barrage and comments and currentScreen is not 4. The automatic taps from
                // Wi-Fi autoplay, onResume and a stream change go through this same handler, so
                // any one of them can use up the first tap.
                if (firstPlayClick && showBarrage && commentEnabled && videoPlayer.currentScreen != 4) {
                    startBarrage();
                }
                // Cleared on the first tap even when no barrage was started. Later taps never
                // start it; only the mBarrageBtn toggle does.
                firstPlayClick = false;
                // Hands the tap to the player's own click handling after the barrage check, so
                // play, pause and resume work as usual.
                videoPlayer.onClick(videoPlayer.startButton);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // Turns the barrage on or off according to barrageShowing. setupVideoPlayer shows this
        // button only when the live allows both barrage and comments.
        videoPlayer.mBarrageBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (barrageShowing) {
                    stopBarrage();
                } else {
                    startBarrage();
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        videoPlayer.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Leaves the screen only when JZVideoPlayerStandard.backPress() returns false. onKeyDown
                // applies the same test to the back key.
                if (!JZVideoPlayerStandard.backPress()) {
                    finish();
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Builds and shows the share dialog for the loaded live; it returns early before the
        // detail arrives.
        shareIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (liveEntity == null) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }

                String shareUrl = liveEntity.getShareUrl();
                String shareTitle = liveEntity.getShareTitle();
                String inputContent = getResources().getString(R.string.come_from_zxsapp);
                // The share text is only the come_from_zxsapp string.
                StringBuilder builder = new StringBuilder();
                builder.append(inputContent);

                String summary = builder.toString();
                // An empty share picture falls back to a fixed logo URL, and an empty share URL
                // falls back to a fixed app page.
                String shr_logo = TextUtils.isEmpty(liveEntity.getShrPic())
                        ? "http://static.news.example/resource/img/logo.png" : liveEntity.getShrPic();
                if (TextUtils.isEmpty(shareUrl)) {
                    shareUrl = "http://www.news.example/m/apps/?isPage=1&target=_blank";
                }
                // Sets the QR image on shareBuilder before build(), so the built dialog carries
                // it.
                setSharePicture();
                shareDialog = shareBuilder
                        .setType(11)
                        .setTitle(shareTitle)
                        .setNote(shareTitle)
                        .setText(summary)
                        .setImageUrl(shr_logo)
                        .setUrl(shareUrl)
                        .setHeader("zb")
                        .setFooter(liveEntity.getPubtime())
                        .build();
                shareDialog.show2();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Each tap counts one like locally; onPause sends the total.
        zanIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                onLikeClicked();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Tapping the error view retries the whole detail load, including the collect status
        // query.
        errorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                loadLiveDetail();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    // Picks the first live stream's picture for sharing, falling back to the live's own picture
    private void setSharePicture() {
        String picture = "";
        // Each link is checked, so an empty stream list, a null first stream or a null first
        // picture all fall through to the live's own picture.
        if (null != liveEntity && null != liveEntity.getDataLivs()
                && !liveEntity.getDataLivs().isEmpty() && null != liveEntity.getDataLivs().get(0) && null != liveEntity.getDataLivs().get(0).getPic()) {
            picture = liveEntity.getDataLivs().get(0).getPic();
        } else {
            picture = liveEntity.getPicture();
        }
        shareBuilder.setQrUrl(picture);
    }

    /**
     * Shows centerLoading and starts its frame animation only if it is not already running.
     */
    private void showLoading() {
        centerLoading.setVisibility(View.VISIBLE);
        if (null != loadingAnimation && !loadingAnimation.isRunning()) {
            loadingAnimation.start();
        }
    }

    /**
     * Hides centerLoading and stops the animation only while it runs, so repeated calls change
     * nothing more.
     */
    private void hideLoading() {
        centerLoading.setVisibility(View.GONE);
        if (null != loadingAnimation && loadingAnimation.isRunning()) {
            loadingAnimation.stop();
        }
    }

    /**
     * Updates the shown count at once from serverLikeCount plus likeCount, plays the heart
     * animation and reports each tap to PointsManager. The server total is sent only in onPause.
     * Example: 12 from the server and a third tap show 15.
     */
    private void onLikeClicked() {
        likeCount++;
        zanCountView.setText((serverLikeCount + likeCount) + "");
        heartView.addHearts();
        PointsManager.reportAction(liveId, PointsManager.PointsActionType.LIKE, activity);
    }

    /**
     * Collect toggle with two paths, chosen by collectKey. With a key, collected is flipped before
     * the request, the success callback reads the new value for its toast, icon and reports, and
     * the failure callback flips it back. Example: false becomes true and the request asks to
     * collect; a failure restores false and leaves the icon unchanged. Without a key, the local
     * store is changed according to the current value and collected is flipped afterwards.
     */
    private void toggleCollect() {
        final String newstitle;
        // The collect report uses the share title, or the Intent title when the share title is
        // empty.
        if (liveEntity.getShareTitle().isEmpty()) {
            newstitle = title;
        } else {
            newstitle = liveEntity.getShareTitle();
        }
        if (null != collectKey && !"".equals(collectKey)) {
            collected = !collected;
            new SetCollectApi(AppApplication.getInstance()).setCollect(collectKey, liveId, collected, "zb", false, new SetCollectApi.SetCollectCallback() {
                @Override
                public void onCollectSuccess() {
                    // 收藏
                    if (collected) {
                        ToastUtils.showMessage("收藏成功");
                        OperationUtil.recordSave("6", liveId, newstitle, pubtime);
                        new UserActionCollectionApi(liveId).collect(true);
                        collectIcon.setImageResource(R.drawable.collection_yes);
                    } else {
                        ToastUtils.showMessage("取消收藏成功");
                        new UserActionCollectionApi(liveId).collect(false);
                        // Removing a collect also deletes the local copy keyed by liveId.
                        CollectDataManager.getInstance().deleteByKey(liveId);
                        collectIcon.setImageResource(R.drawable.collection_no);
                    }
                }

                @Override
                public void onCollectFailure() {
                    if (collected)
                        ToastUtils.showMessage("收藏失败");
                    else
                        ToastUtils.showMessage("取消收藏失败");
                    collected = !collected;
                }
            });
        } else {
            // Local path: each branch acts on the old value, and the flip after the branches runs
            // in both cases.
            if (collected) {
                CollectDataManager.getInstance().deleteByKey(liveId);
                collectIcon.setImageResource(R.drawable.collection_no);
                ToastUtils.showMessage("取消收藏成功");
                new UserActionCollectionApi(liveId).collect(false);
            } else {
                OperationUtil.recordSave("6", liveId, newstitle, pubtime);
                new UserActionCollectionApi(liveId).collect(true);
                // Collect4Show carries the display fields and Collect4Upload carries the id,
                // classify and current time in milliseconds; the two are saved together.
                Collect4Show collect4Show = new Collect4Show();
                collect4Show.setId(liveId);
                collect4Show.setPicture(liveEntity.getCollectPic());
                collect4Show.setTitle(liveEntity.getShareTitle());
                collect4Show.setPubtime(liveEntity.getPubtime());
                collect4Show.setSource(source);
                collect4Show.setClassify("zb");
                collect4Show.setLanguage(AppApplication.textFont);
                String curtime = String.valueOf(System.currentTimeMillis());
                Collect4Upload collect4Upload = new Collect4Upload();
                collect4Upload.setId(liveId);
                collect4Upload.setClassify("zb");
                collect4Upload.setCurtime(curtime);
                collect4Upload.setIsEcns(false);
                CollectDataManager.getInstance().save(collect4Show, collect4Upload);
                collectIcon.setImageResource(R.drawable.collection_yes);
                ToastUtils.showMessage("收藏成功");
            }
            collected = !collected;
        }
    }

    /**
     * Reads the launch extras; without an Intent every field keeps its default. collectKey and the
     * click report are set in every case, with liveId null if no id was passed.
     */
    private void readIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            liveId = intent.getStringExtra("id");
            pubtime = intent.getStringExtra("pubtime");
            source = intent.getStringExtra("source");
            title = intent.getStringExtra("title");
            newsTitle = intent.getStringExtra("newstitle");
            indexNum = intent.getStringExtra("indexnum");
            fromSource = intent.getStringExtra("from");
            // Defaults to true when the extra is absent.
            isInHistory = intent.getBooleanExtra("isInHistory", true);
            sceneName = intent.getStringExtra("scene");
            algGroup = intent.getStringExtra("alg_group");
        }
        collectKey = AppConstant.ACCOUNT_NAME;
        // Reports the open to UserActionCollectionApi with sceneName and algGroup from the Intent.
        new UserActionCollectionApi(liveId).click(sceneName, algGroup);
    }

    /**
     * After the base handling, records a share for this liveId through OperationUtil,
     * OperationSdkUtil and UserActionCollectionApi.
     */
    @Override
    public void onShareCancel(String shareType) {
        super.onShareCancel(shareType);
        OperationUtil.recordType7("7", liveId);
        //检测到分享事件,上报分享的操作平台
        OperationSdkUtil.reportForward(liveId);
        new UserActionCollectionApi(liveId).share();
    }

    /**
     * Black status bar with light text and fitsSystemWindows. onResume and the return to portrait
     * reapply it, because landscape replaces it.
     */
    private void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.black)
                .flymeOSStatusBarFontColor(R.color.white)
                .fitsSystemWindows(true, R.color.black)
                .hideBar(BarHide.FLAG_SHOW_BAR)
                .statusBarDarkFont(false)
                .init();
    }

    /**
     * Finds every view that the listeners and callbacks use; must run before initScreenshotViews
     * and loadLiveDetail.
     */
    private void initViews() {
        //init View
        videoPlayer = findViewById(R.id.video);
        barrageListView = findViewById(R.id.lv_barrage);
        titleBar = findViewById(R.id.rl_title);
        titleView = findViewById(R.id.tv_title);
        commentIcon = findViewById(R.id.ll_comments);
        commentView = findViewById(R.id.write_comment);
        collectIcon = findViewById(R.id.collect);
        zanIcon = findViewById(R.id.zan);
        heartView = findViewById(R.id.heart_layout);
        arrowIcon = findViewById(R.id.iv_arrow);
        shareIcon = findViewById(R.id.zb_shared);
        zanCountView = findViewById(R.id.zanCount);
        // Both back views close the screen directly, without the backPress check that backButton
        // and onKeyDown use.
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        magicIndicator = findViewById(R.id.indicator);
        viewPager = findViewById(R.id.viewpager);
        errorLayout = findViewById(R.id.clError);
        emptyIcon = findViewById(R.id.ivEmpty);
        emptyText = findViewById(R.id.tvEmptyInfo);
        placeholderLayout = findViewById(R.id.placeholdLay);
        backIcon = findViewById(R.id.onback);
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        centerLoading = findViewById(R.id.center_loading);
        // The animation drawable becomes centerLoading's background, so showLoading and
        // hideLoading can start and stop it.
        loadingAnimation = (AnimationDrawable) getResources().getDrawable(R.drawable.xinwen_details_loading);
        centerLoading.setBackground(loadingAnimation);
    }

    //伸缩的动画
    private void animateVideoLayout() {
        // Resizes the player between full width and a third of the screen width at 16:9 and moves
        // its top and right margins. All the animators run together for 300 ms.
        AnimatorSet videoSet = new AnimatorSet();
        float currentVideoTranslationX = videoPlayer.getTranslationX();
        videoPlayer.getTranslationY();
        // Targets come from fullScreen before the flip: false shrinks and true restores. Example
        // on a 1080-pixel-wide screen: shrinking goes to 360 by 202 (3240/16 in integer division),
        // and restoring goes to 1080 by 607.
        ValueAnimator videoWidthAnimator = ValueAnimator.ofInt(videoPlayer.getWidth(), fullScreen ? ScreenUtil.getScreenWidth() : ScreenUtil.getScreenWidth() / 3);
        ValueAnimator videoHeightAnimator = ValueAnimator.ofInt(videoPlayer.getHeight(), (fullScreen ? ScreenUtil.getScreenWidth() : ScreenUtil.getScreenWidth() / 3) * 9 / 16);
        // Shrinking animates 0 to 30 and uses the value as the top and right margins. Restoring
        // animates 0 to -30 and adds 30, so the margins run from 30 down to 0.
        ValueAnimator videoMargin = ValueAnimator.ofInt(0, fullScreen ? -30 : 30);
        ValueAnimator videoTranslationY = ValueAnimator.ofFloat(0, fullScreen ? currentVideoTranslationX - 30 : currentVideoTranslationX + 30);
        videoWidthAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // The layout params are changed in place, and requestLayout applies them on each
                // frame.
                videoPlayer.getLayoutParams().width = (int) valueAnimator.getAnimatedValue();
                videoPlayer.requestLayout();
            }
        });
        videoHeightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                videoPlayer.getLayoutParams().height = (int) valueAnimator.getAnimatedValue();
                videoPlayer.requestLayout();
            }
        });
        videoMargin.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                ConstraintLayout.LayoutParams videoLayoutParams = (ConstraintLayout.LayoutParams) videoPlayer.getLayoutParams();
                // Frames with the value 0 are skipped, so the first frame leaves the current
                // margins in place.
                if (((int) valueAnimator.getAnimatedValue()) != 0) {
                    videoLayoutParams.setMargins(0,
                            fullScreen ? ((int) valueAnimator.getAnimatedValue() + 30) : ((int) valueAnimator.getAnimatedValue()),
                            fullScreen ? ((int) valueAnimator.getAnimatedValue() + 30) : ((int) valueAnimator.getAnimatedValue()),
                            0);
                    videoPlayer.requestLayout();
                }
            }
        });
        videoSet.playTogether(videoWidthAnimator, videoHeightAnimator, videoMargin, videoTranslationY);
        videoSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // titleBar reads fullScreen before it is flipped. Example for a shrink: the old
                // value false makes the title bar visible, then fullScreen becomes true, the
                // player's fullscreen button hides, currentScreen becomes 4 and the arrow shows
                // the down icon.
                titleBar.setVisibility(fullScreen ? View.GONE : View.VISIBLE);
                fullScreen = !fullScreen;
                videoPlayer.fullscreenButton.setVisibility(fullScreen ? View.GONE : View.VISIBLE);
                videoPlayer.currentScreen = fullScreen ? 4 : 0;
                arrowIcon.setImageResource(fullScreen ? R.drawable.down : R.drawable.up);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                super.onAnimationRepeat(animation);

            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // Every resize turns the barrage off; it comes back only through the mBarrageBtn toggle.
                stopBarrage();
            }

            @Override
            public void onAnimationPause(Animator animation) {
                super.onAnimationPause(animation);

            }

            @Override
            public void onAnimationResume(Animator animation) {
                super.onAnimationResume(animation);
            }
        });
        videoSet.setDuration(300).start();
    }

    /**
     * Binds the comment bar to this live. The detail callback calls it before the topic load, when
     * topicId still holds its earlier value, 0 on a first load, and it runs again once the CyanSdk
     * topic supplies the real id.
     */
    private void loadComments() {
        if (liveEntity == null) return;
        commentView.bind(this, liveId, "6", liveEntity.getCmtp(), topicId, new CommentView.CommentListener() {
            @Override
            public void refreshPriority() {
            }
        });
    }

    /**
     * Starts the detail request with the account key, or an empty string, and the current
     * language; the callbacks fill the screen. The collect status query starts alongside it
     * without waiting.
     */
    private void loadLiveDetail() {
        new GetNewsLiveApi(this).fetchLiveDetail(liveId, TextUtils.isEmpty(collectKey) ? "" : collectKey, LocaleUtils.getLanguage(), new GetNewsLiveApi.GetLiveDetailCallback() {

            @Override
            public void onNewsLiveLoaded(NewsLiveEntity newsLiveEntity) {
                // Hides the placeholder and the loading view before building the screen.
                placeholderLayout.setVisibility(View.GONE);
                hideLoading();
                // liveEntity must be set before loadComments, which returns early while it is
                // null, and before loadCyanComments, which reads its cmid.
                liveEntity = newsLiveEntity;
                loadComments();
                setupVideoPlayer(newsLiveEntity);
                titleView.setText(newsLiveEntity.getTitle());
                praiseType = newsLiveEntity.getQiangImg();
                if ("pray".equals(praiseType)) {
                    zanIcon.setImageResource(R.drawable.qidao_08);
                    heartView.setDrawable(R.drawable.qidao_08);
                    heartView.setBoomEnable(false);
                } else if ("heart".equals(praiseType)) {
                    zanIcon.setImageResource(R.drawable.xin_08);
                    heartView.setDrawable(R.drawable.xin_08);
                    heartView.setBoomEnable(true);
                } else {
                    zanIcon.setImageResource(R.drawable.zan_08);
                    heartView.setDrawable(R.drawable.zan_08);
                    heartView.setBoomEnable(true);
                }

                // Tabs are rebuilt in a fixed order, and each is added only when its condition
                // holds. Example: status "yg", cmtp "yes", two related lives and one stream give
                // the preview, zbj, chat and related-news tabs; the multi-stream tab needs more
                // than one stream.
                tabTitles.clear();
                if ("yg".equals(newsLiveEntity.getStatus()))
                    tabTitles.add(activity.getResources().getString(R.string.zhibo_advance_notice));
                tabTitles.add(activity.getResources().getString(R.string.zhibo_zbj));
                if ("yes".equals(newsLiveEntity.getCmtp()))
                    tabTitles.add(activity.getResources().getString(R.string.zhibo_lts));
                if (newsLiveEntity.getRelatedLives().size() > 0)
                    tabTitles.add(activity.getResources().getString(R.string.zhibo_relate_news));
                if (newsLiveEntity.getDataLivs().size() > 1)
                    tabTitles.add(activity.getResources().getString(R.string.duoluzhibo));

                // Both calls read tabTitles, so they must follow the list built above;
                // setupViewPager also replaces the fragments.
                setupIndicator(newsLiveEntity);
                setupViewPager(newsLiveEntity);
                loadCyanComments();
                // picture is set before saveHistoryRecord so that the history entry carries it.
                picture = newsLiveEntity.getPicture();
                saveHistoryRecord();
            }

            @Override
            public void onReadCountLoaded(ContentReadCountEntity contentReadCountEntity) {
                // Kept for the setReadCount calls in setupVideoPlayer and onChangeVideoEvent.
                readCount = contentReadCountEntity.getReadCount();
            }

            @Override
            public void onQiangLoaded(GetQiangEntity getQiangEntity) {
                // An empty value counts as 0. The text is replaced only for a positive count, so 0
                // keeps whatever zanCountView already showed.
                serverLikeCount = StringUtil.isEmpty(getQiangEntity.getQiang()) ? 0 : Integer.parseInt(getQiangEntity.getQiang());
                if (serverLikeCount > 0) {
                    zanCountView.setText(getQiangEntity.getQiang());
                }
            }

            @Override
            public void onError4(ApiException e) {
                // Shows the placeholder with the error view, whose tap retries. Only NO_DATA and
                // NETWORK_ERROR change the icon and text; other codes leave the current contents.
                hideLoading();
                placeholderLayout.setVisibility(View.VISIBLE);
                errorLayout.setVisibility(View.VISIBLE);
                if (e.getCode() == FactoryException.NO_DATA) {
                    emptyIcon.setImageResource(R.drawable.nodata);
                    emptyText.setText(getResources().getString(R.string.nodata));
                } else if (e.getCode() == FactoryException.NETWORK_ERROR) {
                    emptyIcon.setImageResource(R.drawable.nonetwork);
                    emptyText.setText(getResources().getString(R.string.nonetwork));
                }
            }
        });
        // 查询这条直播是否已经被收藏过
        CollectPresenter.getCollectStatus(this.liveId,
                "zb",
                collectIcon,
                false,
                new CallBack<Boolean>() {
                    // Only success updates collected; an error leaves the earlier value, which is
                    // false on a first load.
                    @Override
                    public void onSuccess(Boolean success) {
                        collected = success;
                    }

                    @Override
                    public void onError(ApiException e) {
                    }
                });
    }

    /**
     * Loads the CyanSdk topic for this live, using the cmid with "ft" removed and a topic URL
     * built from NEWS_LIVE_URL plus the id. Failures are ignored, and commentList keeps its
     * contents.
     */
    private void loadCyanComments() {
        CyanSdk.getInstance(this).loadTopic(liveEntity.getCmid().replace("ft", ""),
                AppConstant.NEWS_LIVE_URL + "id=" + liveId,
                "", null, 100, 0, null, null, 0, 0, new CyanRequestListener() {
                    @Override
                    public void onRequestSucceeded(Object response) {
                        onTopicLoaded((TopicLoadResp) response);
                    }

                    @Override
                    public void onRequestFailed(CyanException e) {
                    }

                    // Stores the topic id, rebinds the comment bar with it, then replaces
                    // commentList; a null comments list leaves the list empty.
                    public void onTopicLoaded(TopicLoadResp response) {
                        topicId = response.topic_id;
                        loadComments();
                        commentList.clear();
                        if (response.comments == null) {
                            return;
                        }
                        for (Comment comment : response.comments) {
                            commentList.add(CySDKUtil.toChatRoomEntity(comment));
                        }
                    }
                });
    }

    /**
     * Three layouts. With streams and status LANG_YG, a 16:9 cover with no start button; with
     * streams and any other status, a playable first stream; with no streams, a cover 5/16 of the
     * width tall. The arrow is shown in both stream cases and hidden without streams.
     */
    private void setupVideoPlayer(NewsLiveEntity liveEntity) {
        if (!liveEntity.getDataLivs().isEmpty()) {
            if (AppConstant.LANG_YG.equals(liveEntity.getStatus())) {
                arrowIcon.setVisibility(View.VISIBLE);
                // The size is reset only at full width, so a reload while shrunk keeps the small
                // player. Example: a width of 1080 gives a height of 1080*9/16 = 607.
                if (!fullScreen) {
                    ViewGroup.LayoutParams layoutParams = videoPlayer.getLayoutParams();
                    layoutParams.width = ScreenUtil.getScreenWidth();
                    layoutParams.height = ScreenUtil.getScreenWidth() * 9 / 16;
                    videoPlayer.setLayoutParams(layoutParams);
                    videoPlayer.setNormalSize(layoutParams.width, layoutParams.height);
                }
                videoPlayer.setType(2);
                videoPlayer.setUp("", 0, "");
                videoPlayer.startButton.setVisibility(View.GONE);
                String urlPic = liveEntity.getDataLivs().get(0).getPic();
                if (!TextUtils.isEmpty(urlPic)) {
                    GlideHelper.loadImageNoCache(this, urlPic, R.drawable.placehold16_9, videoPlayer.thumbImageView);
                }
            } else {
                // CYDAREX_CHANNEL uses player type 4 and hides the progress bar and times; other
                // statuses use type 2 and show them.
                if (AppConstant.CYDAREX_CHANNEL.equals(liveEntity.getStatus())) {
                    videoPlayer.setType(4);
                    videoPlayer.progressBar.setVisibility(View.INVISIBLE);
                    videoPlayer.currentTimeTextView.setVisibility(View.INVISIBLE);
                    videoPlayer.totalTimeTextView.setVisibility(View.INVISIBLE);
                } else {
                    videoPlayer.setType(2);
                    videoPlayer.progressBar.setVisibility(View.VISIBLE);
                    videoPlayer.currentTimeTextView.setVisibility(View.VISIBLE);
                    videoPlayer.totalTimeTextView.setVisibility(View.VISIBLE);
                }
                if (!fullScreen) {
                    ViewGroup.LayoutParams layoutParams = videoPlayer.getLayoutParams();
                    layoutParams.width = ScreenUtil.getScreenWidth();
                    layoutParams.height = ScreenUtil.getScreenWidth() * 9 / 16;
                    videoPlayer.setLayoutParams(layoutParams);
                    videoPlayer.setNormalSize(layoutParams.width, layoutParams.height);
                }
                NewsLiveEntity.DataLivsEntity videoData = liveEntity.getDataLivs().get(0);
                String urlPic = videoData.getPic();
                if (!TextUtils.isEmpty(urlPic)) {
                    GlideHelper.loadImageNoCache(this, urlPic, R.drawable.placehold16_9, videoPlayer.thumbImageView);
                }
                // Plays the first stream's address. The overlay title is the live title only when
                // showTitle is "yes".
                videoPlayer.setUp(videoData.getAdds(), 0, "yes".equals(liveEntity.getShowTitle()) ? liveEntity.getTitle() : "");
                videoPlayer.setReadCount(readCount);
                // showBarrage needs "y" and commentEnabled needs "yes"; the barrage button is
                // shown only when both hold.
                showBarrage = "y".equals(liveEntity.getShowBarrage());
                commentEnabled = "yes".equals(liveEntity.getCmtp());
                if (showBarrage && commentEnabled) {
                    videoPlayer.mBarrageBtn.setVisibility(View.VISIBLE);
                } else {
                    videoPlayer.mBarrageBtn.setVisibility(View.GONE);
                }
                // Wi-Fi autoplay, when the wifi_autoplay setting is on, goes through startButton's
                // handler, so it uses up firstPlayClick and may start the barrage.
                if (NetUtil.getNetworkType(this) == NetUtil.NETWORK_WIFI && UserConfigurationUtils.getBoolean(this, "wifi_autoplay", false)) {
                    videoPlayer.startButton.performClick();
                }
            }
            arrowIcon.setVisibility(View.VISIBLE);
        } else {
            arrowIcon.setVisibility(View.GONE);
            ViewGroup.LayoutParams layoutParams = videoPlayer.getLayoutParams();
            layoutParams.width = ScreenUtil.getScreenWidth();
            // Example: a width of 1080 gives a height of 1080*5/16 = 337. The start button is
            // hidden and the arrow is gone, so no resize can start.
            layoutParams.height = ScreenUtil.getScreenWidth() * 5 / 16;
            videoPlayer.setLayoutParams(layoutParams);
            videoPlayer.setType(2);
            videoPlayer.setUp("", 0, "yes".equals(liveEntity.getShowTitle()) ? liveEntity.getTitle() : "", liveEntity.getReadCount());
            videoPlayer.setReadCount(readCount);
            videoPlayer.startButton.setVisibility(View.GONE);
            GlideHelper.loadImageNoCache(activity, liveEntity.getPicture(), R.drawable.placehold16_5, videoPlayer.thumbImageView);
        }
        // Without a title overlay, topContainer loses its background and backButton uses the no-title back icon.
        if (!"yes".equals(liveEntity.getShowTitle())) {
            videoPlayer.topContainer.setBackgroundResource(cn.jzvd.R.drawable.shape_transparent);
            videoPlayer.backButton.setImageResource(cn.jzvd.R.drawable.ic_back_live_no_title);
        }
    }

    /**
     * Creates one fragment per tab title by comparing it with the same resource strings used to
     * build tabTitles, which keeps fragments in the same order as the titles. Each bundle carries
     * the title under "channel", except for the chat tab, which ChatRoomFragment.newInstance
     * builds.
     */
    private void setupViewPager(NewsLiveEntity liveEntity) {
        int tabCount = tabTitles.size();
        fragments.clear();
        for (int i = 0; i < tabCount; i++) {
            Bundle bundle = new Bundle();
            bundle.putString("channel", tabTitles.get(i));
            if (activity.getResources().getString(R.string.zhibo_zbj).equals(tabTitles.get(i))) {
                ZhiBoZBJFragmentNew fragment = new ZhiBoZBJFragmentNew();
                bundle.putString("id", liveId);
                fragment.setArguments(bundle);
                fragments.add(fragment);
            } else if (activity.getResources().getString(R.string.zhibo_lts).equals(tabTitles.get(i))) {
                // Reads the field liveEntity, which onNewsLiveLoaded has already set to the same
                // object as the parameter.
                ChatRoomFragment fragment = ChatRoomFragment.newInstance(liveId, this.liveEntity.getCmid().replace("ft", ""));
                fragments.add(fragment);
            } else if (activity.getResources().getString(R.string.zhibo_relate_news).equals(tabTitles.get(i))) {
                LiveRelateNewsFragment fragment = new LiveRelateNewsFragment();
                bundle.putSerializable("relate_news_data", (Serializable) liveEntity.getRelatedLives());
                fragment.setArguments(bundle);
                fragments.add(fragment);
            } else if (activity.getResources().getString(R.string.zhibo_advance_notice).equals(tabTitles.get(i))) {
                LivePreviewFragment fragment = new LivePreviewFragment();
                bundle.putString("title", liveEntity.getTitle());
                bundle.putString("summary", liveEntity.getSummary());
                bundle.putString("id", liveId);
                bundle.putString("picture", liveEntity.getPicture());
                bundle.putString("pubtime", liveEntity.getPubtime());
                fragment.setArguments(bundle);
                fragments.add(fragment);
            } else if (activity.getResources().getString(R.string.duoluzhibo).equals(tabTitles.get(i))) {
                RelateLiveFragment fragment = new RelateLiveFragment();
                bundle.putSerializable("data", (Serializable) liveEntity.getDataLivs());
                fragment.setArguments(bundle);
                fragments.add(fragment);
            }
        }
        // Reattaching the adapter makes the pager read the new fragments list.
        viewPager.setAdapter(pagerAdapter);
    }

    /**
     * Built with the activity's support fragment manager. getItem and getCount read the fragments
     * list at call time, so setupViewPager refills it before setAdapter.
     */
    private FragmentStatePagerAdapter pagerAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }
    };

    /**
     * Builds the tab strip from tabTitles in adjust mode. Each title tap moves the pager to its
     * index, and ViewPagerHelper.bind keeps the strip in step with swipes.
     */
    private void setupIndicator(NewsLiveEntity liveEntity) {
        magicIndicator.setBackgroundColor(Color.TRANSPARENT);
        CommonNavigator commonNavigator = new CommonNavigator(activity);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return null == tabTitles ? 0 : tabTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                LiveIndicator livePagerTitleView = new LiveIndicator(context);
                livePagerTitleView.setText(tabTitles.get(index));
                livePagerTitleView.setTextSize(15f);
                // The unselected title color follows the night-mode state when the view is
                // created; the selected color and the indicator line color are fixed.
                if (SkinCompatManager.getInstance().isInNightMode()) {
                    livePagerTitleView.setNormalColor(Color.parseColor("#878787"));
                } else {
                    livePagerTitleView.setNormalColor(getResources().getColor(R.color.black));
                }
                livePagerTitleView.setSelectedColor(Color.parseColor("#d8413a"));
                livePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NBSActionInstrumentation.onClickEventEnter(view, this);
                        viewPager.setCurrentItem(index);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });

                return livePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(1.3f));
                linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 1.0));
                linePagerIndicator.setColors(getResources().getColor(R.color.color_ff0000));
                return linePagerIndicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * Acts only while the player is visible. Landscape hides the system bars, the bottom group and
     * the hearts, and portrait restores them; the player is also told whether the barrage is
     * showing.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (videoPlayer != null && videoPlayer.getVisibility() == View.VISIBLE) {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                ImmersionBar.with(this).reset().hideBar(BarHide.FLAG_HIDE_BAR).init();
                findViewById(R.id.group_bottom).setVisibility(View.GONE);
                heartView.setVisibility(View.GONE);
            } else {
                initImmersionBar();
                findViewById(R.id.group_bottom).setVisibility(View.VISIBLE);
                heartView.setVisibility(View.VISIBLE);
            }
            videoPlayer.onConfigurationChanged(newConfig, this, barrageShowing);
        }
    }

    /**
     * Each start creates a fresh BarrageControl and sets barrageShowing at once, so a second tap on
     * the mBarrageBtn toggle stops it. The delayed task 300 ms later enqueues comments only if that
     * control is still the one showing.
     */
    private void startBarrage() {
        // The button icon switches to the on state before the null checks.
        videoPlayer.mBarrageBtn.setImageResource(R.drawable.dan_01);
        if (videoPlayer != null && null != barrageListView) {
            barrageControl = new BarrageControl(this, barrageListView);
            final BarrageControl control = barrageControl;
            barrageControl.startBarrage();
            barrageListView.setVisibility(View.VISIBLE);
            barrageShowing = true;
            // Example: start, stop and start again within 300 ms; the first task finds a different
            // barrageControl and returns, so only the latest control receives commentList.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!barrageShowing || barrageControl != control) {
                        return;
                    }
                    barrageControl.enqueueBatch(commentList);
                }
            }, 300);
        }
    }

    /**
     * The flag is cleared first so the mBarrageBtn toggle reads the barrage as off at once.
     */
    private void stopBarrage() {
        barrageShowing = false;
        videoPlayer.mBarrageBtn.setImageResource(R.drawable.dan_02);
        if (null != barrageControl) {
            barrageControl.refreshAdapter();
            barrageControl.stopBarrage();
        }
    }

    /**
     * Stops the barrage if one was ever created, then destroys the immersion bar.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != barrageControl) {
            barrageControl.stopBarrage();
        }
        ImmersionBar.with(this).destroy();
    }

    /**
     * Folds the likes counted before the pause into serverLikeCount and clears the local count;
     * for example, 12 and 3 become 15 and 0. It then records the view with fromSource, or "6" when
     * that is empty, and resumes playback if onPause found the player in state 3.
     */
    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        serverLikeCount += likeCount;
        likeCount = 0;
        OperationUtil.recordType3Detail(!StringUtil.isEmpty(fromSource) ? fromSource : "6", liveId, indexNum);
        // Network type 0 means no connection
        if (resumePlayOnResume && NetUtil.getNetworkType(this) != NetUtil.NETWORK_NONE) {
            // This tap goes through startButton's handler, so it can use up firstPlayClick; the
            // two size calls then set the normal button sizes.
            videoPlayer.startButton.performClick();
            videoPlayer.changeStartButtonSize((int) getResources().getDimension(R.dimen.jz_start_button_w_h_normal));
            videoPlayer.setBottomButtonSize((int) getResources().getDimension(R.dimen.jz_bottom_button_w_h_normal));
        }
        initImmersionBar();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * Records the leave with the same source rule as onResume, releases all videos and sends the
     * pending likes.
     */
    @Override
    protected void onPause() {
        super.onPause();
        OperationUtil.recordType4Detail(!StringUtil.isEmpty(fromSource) ? fromSource : "6", liveId, indexNum);
        // currentState is read before JZVideoPlayer.releaseAllVideos() is called. onResume taps startButton again only when currentState was 3
        // here.
        resumePlayOnResume = (3 == videoPlayer.currentState);
        JZVideoPlayer.releaseAllVideos();
        // Only a positive count is sent. likeCount is reset in onResume, not here. On success the
        // like is recorded through the three report helpers; failure does nothing.
        if (likeCount > 0) {
            new SetQiangApi(getApplicationContext()).setQiang(liveId, likeCount, 0, "zb", new SetQiangApi.setQiangCallback() {
                @Override
                public void onSuccess() {
                    OperationUtil.recordLike("6", liveId, title, pubtime);
                    OperationSdkUtil.reportPraise(liveId);
                    new UserActionCollectionApi(liveId).up(true);
                }

                @Override
                public void onFailure() {
                }
            });
        }
    }

    /**
     * Tells the NBS state monitor before the base onStop runs.
     */
    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        // Mirrors the backButton handler: while JZVideoPlayerStandard.backPress() returns true, the back key is
        // consumed and the activity stays open.
        if (keyCode == KeyEvent.KEYCODE_BACK && JZVideoPlayerStandard.backPress()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Switches the player to another stream from an EventBus event. The event is ignored when the
     * stream has no address or the player is not visible. The title bar shows the new stream's
     * title, while the player overlay keeps the live title.
     */
    @Subscribe
    public void onChangeVideoEvent(ChangeVideoEvent event) {
        if (!TextUtils.isEmpty(event.getLiveData().getAdds()) && videoPlayer != null && videoPlayer.getVisibility() == View.VISIBLE) {
            titleView.setText(event.getLiveData().getTitle());
            videoPlayer.setUp(event.getLiveData().getAdds(), 0, "yes".equals(liveEntity.getShowTitle()) ? liveEntity.getTitle() : "");
            videoPlayer.setReadCount(readCount);
            GlideHelper.loadImageNoCache(this, event.getLiveData().getPic(), R.drawable.placehold16_9, videoPlayer.thumbImageView);
            // currentScreen is reset to match fullScreen before the tap, so the barrage rule in startButton's handler
            // sees the current size.
            videoPlayer.currentScreen = fullScreen ? 4 : 0;
            // Goes through startButton's handler, so the barrage starts here only if no earlier
            // tap has used up firstPlayClick.
            videoPlayer.startButton.performClick();
        }
    }

    /**
     * Re-runs the whole detail load, which rebuilds the tabs and fragments, saves history again
     * and queries the collect status again.
     */
    @Subscribe
    public void onRefreshLiveDetail(RefreshLiveDetail event) {
        loadLiveDetail();
    }

    @Override
    protected boolean isSimpleSpeakMode() {
        return true;
    }

    /**
     * onRestart and onStart only wrap the base calls with NBS tracing hooks.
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
}
