/*
 * Shows one article: it reads the intent extras, sets up the toolbar, and fills a RecyclerView
 * whose header views stack a title block, an optional video player and a WebView with the article
 * HTML, followed by related news items that page in on scroll. onCreate runs initArgs, initView,
 * initListener and initData in that order. Views and the adapter must exist before listeners
 * attach, and most handlers depend on mContentData, which only initData's success callback fills.
 * Once the page reports it has been displayed, MyWebViewClient adds the like bar and ad, inserts
 * the related items and restores the saved scroll position. onDestroy saves that position and
 * pushes the zan and unlike click counts; the collect state lives in a local store for anonymous
 * users and on the server for logged-in ones.
 */
package com.calbedor.bj.zxs.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jzvd.JZVideoPlayerStandard;

import com.bilibili.magicasakura.sizechange.ChangeTextSizeManager;
import com.bilibili.magicasakura.sizechange.SizeChangeable;
import com.api.entity.AdEntity;
import com.api.entity.Collect4Show;
import com.api.entity.Collect4Upload;
import com.api.entity.DataPics;
import com.api.entity.HistoryReadEntity;
import com.api.entity.HistoryReadRedTipEntity;
import com.api.entity.NewsContentEntity;
import com.api.entity.NewsListEntity;
import com.api.entity.ScrollRecordEntity;
import com.api.entity.SpeakContentEntity;
import com.api.exception.ApiException;
import com.api.service.GetAbsNewsListApi;
import com.api.stringservice.GetNewsContentApi;
import com.api.stringservice.SetCollectApi;
import com.api.stringservice.UserActionCollectionApi;
import com.bilibili.magicasakura.manage.SkinCompatManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bribevan.mc.activity.R;
import com.lidroid.xutils.http.RequestParams;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;
import com.sohu.cyan.android.sdk.api.CyanSdk;
import com.sohu.cyan.android.sdk.exception.CyanException;
import com.sohu.cyan.android.sdk.http.CyanRequestListener;
import com.sohu.cyan.android.sdk.http.response.TopicCountResp;
import com.calbedor.bj.zxs.adapter.NewsListAdapterMain;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.base.BaseWebViewActivity;
import com.calbedor.bj.zxs.db.CollectDataManager;
import com.calbedor.bj.zxs.db.HistoryReadManager;
import com.calbedor.bj.zxs.db.HistoryReadRedTipManager;
import com.calbedor.bj.zxs.db.ScrollRecordManager;
import com.calbedor.bj.zxs.glide.GlideHelper;
import com.calbedor.bj.zxs.listener.ResponseContentCallBack;
import com.calbedor.bj.zxs.listener.TextSpeechStateListener;
import com.calbedor.bj.zxs.netstate.NetWorkUtil;
import com.calbedor.bj.zxs.utils.CySDKUtil;
import com.calbedor.bj.zxs.utils.NetUtil;
import com.calbedor.bj.zxs.utils.OperationUtil;
import com.calbedor.bj.zxs.utils.ReadFromFile;
import com.calbedor.bj.zxs.utils.ReadRecordUtil;
import com.calbedor.bj.zxs.utils.RouterUtils;
import com.calbedor.bj.zxs.utils.SPUtil;
import com.calbedor.bj.zxs.utils.ScreenUtil;
import com.calbedor.bj.zxs.utils.SharePreferences;
import com.calbedor.bj.zxs.utils.StringUtil;
import com.calbedor.bj.zxs.utils.TextSpeechUtils;
import com.calbedor.bj.zxs.utils.TimeUtil;
import com.calbedor.bj.zxs.utils.ToastUtils;
import com.calbedor.bj.zxs.utils.Utils;
import com.calbedor.bj.zxs.utils.XutilsRequestUtil;
import com.calbedor.bj.zxs.view.LoadMoreFooter;
import com.calbedor.bj.zxs.view.PingLunDialog;
import com.calbedor.bj.zxs.view.ShowFinishWebview;
import com.calbedor.bj.zxs.view.zwheader.BottomAdView;
import com.calbedor.bj.zxs.view.zwheader.LikeView;
import com.calbedor.bj.zxs.view.zwheader.TitleView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Detail screen for the article in mId. The classify code ("zw", "zwsp", "sp" or "pic") decides
 * which gesture, speech, video and ad features are switched on.
 */
public class NewsZwDetailsActivity extends BaseWebViewActivity implements View.OnClickListener, TextSpeechStateListener, SizeChangeable {
    private ImageView shared, onback, collect, setting, iv_no_content, iv_no_network;
    /**
     * Article id taken from the "id" extra; it keys the history, scroll record, collect store and
     * every request made here.
     */
    public String mId = "";
    /**
     * cy_id is mId with every "ft" removed. The titles come from intent extras and pick between
     * titlename and titleFname by the current text font.
     */
    private String cy_id = "", titlename = "", titleFname = "";
    private TextView write_comment, more_pinglun, tv_no_data;
    private RelativeLayout rl_more_pinglun;
    private RelativeLayout no_data_lay;
    /**
     * Collected state for mId. initSaveStatus sets it after load, setCollectStatus toggles it, and
     * the share dialog builders receive it.
     */
    private boolean isCollect;

    private ShowFinishWebview mWebview;
    private String wordSize;
    /**
     * Asset HTML template with #CONTENT# replaced by the article body, built in initWebSetting.
     */
    private String mHtmlString;

    /**
     * Related items from the first response and from each loaded page. The first batch goes into
     * the adapter only after the WebView has displayed, so it is held here until then.
     */
    private List<NewsListEntity> mListData = new ArrayList<>();

    private String classify, title, source;
    /**
     * Filled from the comma-separated keyword string; onHrefTo only checks whether it has any
     * entries.
     */
    private List<String> keywords = new ArrayList<>();
    /**
     * Value returned by each list response and sent back with the next page request.
     */
    private String mIdString = "";
    /**
     * Starts at 1 for the content request; each success increments it, so later loadMoreData calls
     * ask for pages 2, 3 and so on.
     */
    private int pageIndex = 1;
    private int unlike_count;
    private RecyclerView mRecyclerView;
    private NewsListAdapterMain mAdapter;
    private TitleView mHeaderView;
    private LikeView mLikeView;
    private BottomAdView mBottomAdView;
    private PingLunDialog mPingLunDialog;
    /**
     * Passed unchanged from the intent extras to the content request.
     */
    private String freshTimeAdBottom, freshTimeAdTop, freshTime;
    /**
     * Running sum of vertical scroll in pixels since the list top; it drives the toolbar fade.
     */
    private int tempY;
    /**
     * When true, the toolbar centre starts transparent, shows the source name and icon, and fades
     * in as the list scrolls.
     */
    private boolean isToHaveHmTop;
    /**
     * "4" for pic, "5" for sp and zwsp, "3" for everything else; passed to every OperationUtil
     * record.
     */
    private String articalType;
    private TextView mBarTitle;
    private ImageView mBarSourceImg;
    private LinearLayout mToolBarCenterLL;
    private ImageView center_loading;
    private AnimationDrawable animationDrawable2;
    private GestureDetector gestureDetector;
    /**
     * Set when an image in the page is opened and cleared in onResume, so a double tap that opens
     * an image does not also finish the activity.
     */
    private boolean isClickWebviewImg;
    /**
     * Format template filled once in initArgs; for example, id "123" gives
     * "newsContent/id=123/dtp=6".
     */
    private String cacheUrl = "newsContent/id=%1$s/dtp=%2$s";
    /**
     * Top in pixels and adapter position of the first visible child; sampled on scroll state
     * changes, saved in onDestroy and restored after display.
     */
    private int lastOffset;
    private int lastPosition;
    private ScrollRecordEntity mScrollRecordEntity;
    private String mUserId;
    /**
     * Clicks made on this screen only; onDestroy sends both in one request if either is positive.
     */
    private int zanClickCount;
    private int unlikeClickCount;
    private JZVideoPlayerStandard mVideoPlayer;
    /**
     * Second list from the content response; only a pic article passes it on to the image pager.
     */
    private ArrayList<NewsListEntity> mRlvcs = new ArrayList<>();
    private NewsContentEntity mContentData;
    private String mShareContent;
    private String mShareUrl;
    private String docId;
    /**
     * Starts as classify + "-" + cy_id; after load it becomes the Cmid with "ft" removed, with no
     * classify prefix.
     */
    private String cy_docId;
    /**
     * Displayed zan total: set from the count request and raised by one on each tap.
     */
    private int zan_count;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addContentLayout(R.layout.activity_news_zw_details);
        setStatusBarStyle(1);
        // initView reads classify, titlename and isToHaveHmTop set here, and initListener needs
        // the views and adapter that initView creates.
        initArgs();
        initView();
        initListener();
        initData();
    }

    /**
     * Runs on every onResume and does nothing without a title extra. It stores a history entry
     * with the current time as a millisecond stamp, a day string and a time of day, then a red-tip
     * entry for the same day and text font.
     */
    public void saveHistoryRead() {
        if (!StringUtil.isNull(title)) {
            long currentTimeMillis = System.currentTimeMillis();
            String dayTime = TimeUtil.formatDate(currentTimeMillis);
            HistoryReadEntity entity = new HistoryReadEntity();
            entity.setClassfy(classify);
            entity.setNewsId(mId);
            entity.setTitle(title);
            entity.setSource(source);
            entity.setLanguage(AppApplication.mTextFont);
            entity.setOpenTime(TimeUtil.formatTimeOfDay(currentTimeMillis));
            entity.setClickTimeYMD(dayTime);
            entity.setClickTime(currentTimeMillis);
            HistoryReadManager.getInstance().saveOrUpdate(entity);

            HistoryReadRedTipEntity entity1 = new HistoryReadRedTipEntity();
            entity1.setLanguage(AppApplication.mTextFont);
            entity1.setTime(dayTime);
            HistoryReadRedTipManager.getInstance().saveHistory(entity1);
        }
    }

    private void initListener() {
        // Double tap to finish is wired only for zw, pic and zwsp, and only when the
        // double_click_exit preference is on. onTouch returns the detector's result, so when that
        // is false the WebView still handles the touch.
        if ((("zw".equals(classify)) || ("pic".equals(classify)) || "zwsp".equals(classify)) && SPUtil.getBoolean(activity, "double_click_exit", false)) {
            gestureDetector = new GestureDetector(this, new MyGestureListener());
            mWebview.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return gestureDetector.onTouchEvent(event);
                }
            });
        }

        onback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        rl_more_pinglun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both comment entry points do nothing before content has loaded and act only when
                // Cmtp is "yes".
                if (mContentData == null) {
                    return;
                }
                if ("yes".equals(mContentData.getCmtp())) {
                    Intent intent = new Intent(NewsZwDetailsActivity.this, XinWenPingLunActivity.class);
                    // After load cy_docId holds the Cmid with "ft" removed, so the comment list
                    // opens on the same key that setCommentCount queries.
                    intent.putExtra("id", cy_docId);
                    intent.putExtra("url", "");
                    startActivity(intent);
                }
            }
        });
        write_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mContentData == null) {
                    return;
                }
                if ("yes".equals(mContentData.getCmtp())) {
                    // The callback refreshes the count badge once a comment is submitted.
                    mPingLunDialog = new PingLunDialog(activity, new PingLunDialog.PriorityListener() {
                        @Override
                        public void onCommentSubmitted() {
                            setCommentCount();
                        }
                    }, "3", mId, CySDKUtil.topicId);
                    mPingLunDialog.showDialog();
                    mPingLunDialog.showSoftInput();
                }
            }
        });
        collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCollectStatus();
            }
        });

        setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap rebuilds the dialog from shareBuilder, which initShareData filled. The
                // settings button uses type 4 with the current collect flag and the share button
                // uses type 0.
                shareDialog = shareBuilder.setCollected(isCollect).setType(4).build();
                shareDialog.show2();
            }
        });
        shared.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog = shareBuilder.setType(0).build();
                shareDialog.show2();
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is a data index, so the row refresh adds the header count to reach
                // the adapter position. A read record is only added when the item has an id.
                RouterUtils.openNewsListWithTitles(activity, (NewsListEntity) adapter.getData().get(position), titlename, titleFname);
                if (!StringUtil.isNull(mListData.get(position).getId())) {
                    ReadRecordUtil.addRecord(mListData.get(position).getId());
                    adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());
                }
            }
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (recyclerView.getLayoutManager() != null) {
                    // Sampling on every state change keeps lastPosition and lastOffset at the spot
                    // where scrolling last started or stopped.
                    getPositionAndOffset();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                tempY = tempY + dy;
                if (isToHaveHmTop) {
                    // Fades in over the first 130dp of scroll. With 130dp equal to 390px, a tempY
                    // of 195 gives alpha 0.5; 390px or more gives 1, and back at 0 gives 0.
                    if (Math.abs(tempY) >= Utils.dp2px(130, activity)) {
                        mToolBarCenterLL.setAlpha(1);
                    } else if (Math.abs(tempY) == 0) {
                        mToolBarCenterLL.setAlpha(0);
                    } else {
                        float alpha = (float) Math.abs(tempY) / (float) Utils.dp2px(130, activity) * 1.0f;
                        mToolBarCenterLL.setAlpha(alpha);
                    }
                }
            }
        });

        // The adapter calls loadMoreData when the list nears its end; the RecyclerView argument
        // ties that trigger to this list.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMoreData();
            }
        }, mRecyclerView);
        no_data_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry after a failed load: hide the error layout, restart the spinner and repeat
                // the content request with the same pageIndex.
                no_data_lay.setVisibility(View.GONE);
                startLoadingAnim();
                initData();
            }
        });
    }

    @Override
    public void onShareSuccess(String platform) {
        super.onShareSuccess(platform);
        // A completed share is recorded with type 7 and also reported as a share action for mId.
        OperationUtil.recordType7("7", mId);
        new UserActionCollectionApi(mId).share();
    }

    /**
     * Loads the drawable fresh on each call and starts it if it is not already running;
     * stopLoadingAnim stops the instance stored here.
     */
    private void startLoadingAnim() {
        center_loading.setVisibility(View.VISIBLE);
        animationDrawable2 = (AnimationDrawable) getResources().getDrawable(R.drawable.xinwen_details_loading);
        center_loading.setBackground(animationDrawable2);
        if (animationDrawable2 != null && !animationDrawable2.isRunning()) {
            animationDrawable2.start();
        }
    }

    protected void onResume() {
        super.onResume();
        // Runs on first show and on every return. It re-enables double-tap finish, records history
        // and registers for speech events for zw and zwsp; onPause removes the listener.
        isClickWebviewImg = false;
        saveHistoryRead();
        OperationUtil.recordType3(articalType, mId);
        if ("zw".equals(classify) || "zwsp".equals(classify)) {
            TextSpeechUtils.setTextSpeechStateListener(this);
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with recordType3 in onResume.
        OperationUtil.recordType4(articalType, mId);
        if ("zw".equals(classify) || "zwsp".equals(classify)) {
            TextSpeechUtils.removeTextSpeechStateListener(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Reuses the record found after display, if there is one, so reopening the same article
        // scrolls back to where it was left.
        if (mScrollRecordEntity == null) {
            mScrollRecordEntity = new ScrollRecordEntity();
        }
        mScrollRecordEntity.setId(mId);
        mScrollRecordEntity.setOffset(lastOffset);
        mScrollRecordEntity.setPosition(lastPosition);
        ScrollRecordManager.getInstance().saveEntity(mScrollRecordEntity);

        // Counts are sent only when the network is up and at least one tap was made.
        if (NetWorkUtil.isNetworkAvailable(this) && (zanClickCount > 0 || unlikeClickCount > 0)) {
            PushZanData(mId, classify, zanClickCount, unlikeClickCount);
        }
    }

    /**
     * Posts the user id (empty string when none is stored), id, classify and both counts as form
     * fields; the response and any failure are ignored. The count parameters hide the fields of
     * the same names, and onDestroy passes the click counts from this screen, not the totals.
     */
    private void PushZanData(String id, String classify, int zan_count, int unlike_count) {
        String user_id = SharePreferences.getUserId(AppApplication.getApp(), "");

        RequestParams params = new RequestParams();
        params.addBodyParameter("user", user_id);
        params.addBodyParameter("id", id);
        params.addBodyParameter("classify", classify);
        params.addBodyParameter("count", String.valueOf(zan_count));
        params.addBodyParameter("discount", String.valueOf(unlike_count));
        XutilsRequestUtil.requestParamsData(params, AppConstant.ZXS_QIANG_URL, new ResponseContentCallBack() {
            @Override
            public void getResponseContent(String responseContent) throws Exception {
            }

            @Override
            public void getFailContent(String errorContent) {
            }
        });
    }

    @Override
    public void changeTextSize() {
        // Applies the global text scale to the WebView whenever the size setting changes.
        mWebview.setWordSize(ChangeTextSizeManager.getInstance().getScale());
    }

    @Override
    public void collect() {
        // Entry point from the share dialog; it behaves the same as tapping the collect icon.
        setCollectStatus();
    }

    @Override
    public void copyLink() {
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // mShareUrl is set by initShareData once content has loaded.
        cmb.setPrimaryClip(ClipData.newPlainText("Label", mShareUrl));
    }

    private void initArgs() {
        Intent intent = getIntent();
        if (intent == null) {
            // Without an intent, every field keeps its default and the later steps run with an
            // empty id.
            return;
        }
        mId = intent.getStringExtra("id");
        if (mId != null) {
            // replace removes every "ft", so "ft123" gives "123".
            cy_id = mId.replace("ft", "");
        }
        freshTime = intent.getStringExtra("freshTime");
        titlename = intent.getStringExtra("titlename");
        titleFname = intent.getStringExtra("titleFname");
        isToHaveHmTop = intent.getBooleanExtra("isToHaveHmTop", false);
        freshTimeAdBottom = intent.getStringExtra("freshTimeAdBottom");
        freshTimeAdTop = intent.getStringExtra("freshTimeAdTop");
        source = intent.getStringExtra("source");
        classify = intent.getStringExtra("classify");
        title = intent.getStringExtra("title");
        // Replaces the template, so it is formatted only once per activity.
        cacheUrl = String.format(cacheUrl, mId, "6");
        if ("sp".equals(classify) || "zwsp".equals(classify)) {
            // Swipe-back is turned off for the video classifies.
            setSwipeBackEnable(false);
        }
        mShareContent = getResources().getString(R.string.come_from_zxsapp);
        docId = classify + "-" + mId;
        cy_docId = classify + "-" + cy_id;

        // Maps classify to the type code used by the operation records.
        if ("pic".equals(classify)) {
            articalType = "4";
        } else {
            if ("sp".equals(classify) || "zwsp".equals(classify)) {
                articalType = "5";
            } else {
                articalType = "3";
            }
        }
        // Reports the open as a click action for mId.
        new UserActionCollectionApi(mId).click(null, null);
    }

    private void initView() {
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Created with no data; the headers are added in initData's success callback and the items
        // after the WebView has displayed.
        mAdapter = new NewsListAdapterMain(null, this);
        mAdapter.setLoadMoreView(new LoadMoreFooter());
        mAdapter.bindToRecyclerView(mRecyclerView);

        collect = (ImageView) findViewById(R.id.collect);
        no_data_lay = (RelativeLayout) findViewById(R.id.no_data_lay);
        iv_no_content = (ImageView) findViewById(R.id.iv_no_content);
        iv_no_network = (ImageView) findViewById(R.id.iv_no_network);
        tv_no_data = (TextView) findViewById(R.id.tv_no_data);
        center_loading = ((ImageView) findViewById(R.id.center_loading));
        write_comment = (TextView) findViewById(R.id.write_comment);
        write_comment.setText("  " + getResources().getString(R.string.give_you_two_sentences) + "               ");
        more_pinglun = (TextView) findViewById(R.id.more_pinglun);
        rl_more_pinglun = (RelativeLayout) findViewById(R.id.rl_more_comment);
        setting = (ImageView) findViewById(R.id.detail_setting);
        shared = (ImageView) findViewById(R.id.shared);
        onback = (ImageView) findViewById(R.id.onback);
        // JIAN shows titlename and FAN shows titleFname; the app name is used when there is no
        // titlename. mBarTitle below is the same detail_title view, so its text replaces this one.
        if (titlename != null && !"".equals(titlename)) {
            if (AppConstant.JIAN.equals(AppApplication.mTextFont)) {
                ((TextView) findViewById(R.id.detail_title)).setText(titlename);
            } else if (AppConstant.FAN.equals(AppApplication.mTextFont)) {
                ((TextView) findViewById(R.id.detail_title)).setText(titleFname);
            }
        } else {
            if (AppConstant.JIAN.equals(AppApplication.mTextFont)) {
                ((TextView) findViewById(R.id.detail_title)).setText(getResources().getString(R.string.j_appname));
            } else {
                ((TextView) findViewById(R.id.detail_title)).setText(getResources().getString(R.string.f_appname));
            }
        }
        mBarTitle = (TextView) findViewById(R.id.detail_title);
        mBarSourceImg = (ImageView) findViewById(R.id.source_img);
        mToolBarCenterLL = (LinearLayout) findViewById(R.id.ll_toolbar_center);
        // Starts transparent and shows the source name and icon, coloured for night or day mode;
        // the scroll listener fades it in.
        if (isToHaveHmTop) {
            mToolBarCenterLL.setAlpha(0);
            mBarSourceImg.setVisibility(View.VISIBLE);
            mBarTitle.setText(source);
            if (SkinCompatManager.getInstance().isInNightMode()) {
                mBarTitle.setTextColor(activity.getResources().getColor(R.color.feed_hint_normal));
            } else {
                mBarTitle.setTextColor(activity.getResources().getColor(R.color.black));
            }
        } else {
            // Otherwise the centre is fully visible and shows the list title, or the app name when
            // there is none.
            mToolBarCenterLL.setAlpha(1);
            if (titlename != null && !"".equals(titlename)) {
                if (AppConstant.JIAN.equals(AppApplication.mTextFont)) {
                    mBarTitle.setText(titlename);
                } else {
                    mBarTitle.setText(titleFname);
                }
            } else {
                if (AppConstant.JIAN.equals(AppApplication.mTextFont)) {
                    mBarTitle.setText(getResources().getString(R.string.j_appname));
                } else {
                    mBarTitle.setText(getResources().getString(R.string.f_appname));
                }
            }
        }
        // The spinner runs until initData's callback stops it on success or error.
        startLoadingAnim();
        mHeaderView = new TitleView(this);
        mLikeView = new LikeView(this);
        // Made in code with wrap-content height and no focus, so it cannot take focus once it
        // becomes a list header.
        mWebview = new ShowFinishWebview(this);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mWebview.setLayoutParams(params);
        mWebview.setFocusable(false);
        mWebview.setFocusableInTouchMode(false);
        mBottomAdView = new BottomAdView(this);

        // Speech control exists only for zw and zwsp. The title header joins the list only after
        // mContentData is set, so it is non-null when tapped.
        if ("zw".equals(classify) || "zwsp".equals(classify)) {
            mHeaderView.setOnSpeakClickListener(new TitleView.onSpeakClickListener() {
                @Override
                public void onSpeakClick() {
                    // If this article is already being spoken, state 0 pauses it and any other
                    // state resumes it. Otherwise speech starts afresh with the article's text
                    // without tags, picture, title and classify, and the controls are shown.
                    if (TextSpeechUtils.getCurrentState() == 0) {
                        if (TextSpeechUtils.isZWSpeaking() && TextSpeechUtils.getCurrentSpeak().equals(mId)) {
                            TextSpeechUtils.pauseSpeaking();
                        } else {
                            SpeakContentEntity entity = new SpeakContentEntity();
                            entity.setId(mId);
                            entity.setContent(mContentData.getContentNoTag());
                            entity.setPicture(mContentData.getPicture());
                            entity.setTitle(mContentData.getTitle());
                            entity.setClassify(classify);
                            TextSpeechUtils.startSpeak(entity);
                            toggleSpeakControls(true, true);
                        }
                    } else {
                        if (TextSpeechUtils.isZWSpeaking() && TextSpeechUtils.getCurrentSpeak().equals(mId)) {
                            TextSpeechUtils.resumeSpeaking();
                        } else {
                            SpeakContentEntity entity = new SpeakContentEntity();
                            entity.setId(mId);
                            entity.setContent(mContentData.getContentNoTag());
                            entity.setPicture(mContentData.getPicture());
                            entity.setTitle(mContentData.getTitle());
                            entity.setClassify(classify);
                            TextSpeechUtils.startSpeak(entity);
                            toggleSpeakControls(true, true);
                        }
                    }
                }
            });
        }
        // Sharing stays disabled until initShareData has filled shareBuilder in initData's
        // onSuccess.
        shared.setClickable(false);
    }

    private void initWebSetting() {
        // Called once from initData's success callback, after mContentData is set.
        if (mWebview != null) {

            // The text size scale is applied before the HTML is loaded.
            mWebview.setWordSize(ChangeTextSizeManager.getInstance().getScale());
            String content = mContentData.getContent();
            String keyword = mContentData.getKeyword();
            if (!TextUtils.isEmpty(keyword)) {
                keywords.clear();
                int end;
                // Splits on commas by hand: "a,b,c" gives [a, b, c], "a,,b" keeps an empty entry,
                // and a trailing comma adds an empty last word.
                while (keyword.contains(",")) {
                    end = keyword.indexOf(",");
                    String word = keyword.substring(0, end);
                    keywords.add(word);
                    keyword = keyword.substring(end + 1, keyword.length());
                }
                keywords.add(keyword);
            }
            if (content != null) {
                // replaceAll takes a regular expression; for example, "x.jpg/y" becomes "x.jpgy".
                content = content.replaceAll(".jpg/", ".jpg");
            }
            // Night mode picks a different asset template; both use the #CONTENT# placeholder.
            if (SkinCompatManager.getInstance().isInNightMode()) {
                mHtmlString = ReadFromFile.getFromAssets(this, "xhwDetailedViewNight.html");
            } else {
                mHtmlString = ReadFromFile.getFromAssets(this, "xhwDetailedView.html");
            }

            // With no body the placeholder is still removed, so the page loads with empty content.
            if (!StringUtil.isNull(content)) {
                mHtmlString = mHtmlString.replace("#CONTENT#", content);
            } else {
                mHtmlString = mHtmlString.replace("#CONTENT#", "");
            }
            // Loaded as inline HTML with no base URL. MyWebViewClient then drives the rest of the
            // list setup once the page finishes.
            mWebview.loadDataWithBaseURL(null, mHtmlString, "text/html", "utf-8", null);
            mWebview.setWebViewClient(new MyWebViewClient());
            mWebview.setJsCallback(this);
        }
    }

    private void initVideoPlayer() {
        // Does nothing without a video URL. The player's share button taps the toolbar share icon,
        // which works only after initShareData has enabled it.
        if (!TextUtils.isEmpty(mContentData.getVideo())) {
            mVideoPlayer.setUp(mContentData.getVideo(), 0, "");
            mVideoPlayer.mShareBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    shared.performClick();
                }
            });
            // autoplay only on Wi-Fi when the user enabled it
            if (NetUtil.getNetworkState(this) == NetUtil.NETWORK_WIFI && SPUtil.getBoolean(this, "wifi_autoplay", false)) {
                // Autoplay is triggered by pressing the player's own start button.
                mVideoPlayer.startButton.performClick();
            }
        }
    }

    private void initVideoThumbImg() {
        if (!TextUtils.isEmpty(mContentData.getPicture())) {
            // Thumbnail of the player, with a 16:9 placeholder shown while it loads.
            GlideHelper.loadImageWithPlaceholder(this, mContentData.getPicture(), R.drawable.placehold16_9, mVideoPlayer.thumbImageView);
        }
    }

    @Override
    public void onOpenImage(String img, int mFlag) {
        super.onOpenImage(img, mFlag);
        // Stops the double tap that opened the image from also finishing this screen.
        isClickWebviewImg = true;
        List<DataPics> dataPics = mContentData.getDataPics();
        if (dataPics != null && dataPics.size() > 0) {
            // Index of the tapped image among dataPics, matched by src. It stays 0 when nothing
            // matches; a match on the third entry gives 2.
            int pageIndex = 0;
            int i;
            int length = dataPics.size();
            for (i = 0; i < length; i++) {
                DataPics dp = dataPics.get(i);
                if (img.equals(dp.getSrc())) {
                    pageIndex = i;
                    break;
                }
            }
            Intent intent = new Intent(this, XinWenImagePagerActivity.class);
            intent.putExtra("image_index", pageIndex);
            intent.putExtra("id", mId);
            intent.putExtra("docId", mContentData.getCmid());
            Bundle bundle = new Bundle();
            // Only a pic article hands the related list to the pager; other classifies put null.
            bundle.putSerializable("rlvcs", "pic".equals(classify) ? mRlvcs : null);
            intent.putExtras(bundle);
            intent.putExtra("dataPics", (Serializable) dataPics);
            startActivity(intent);
        }
    }

    @Override
    public void onHrefTo(String word, String mFlag1) {
        super.onHrefTo(word, mFlag1);
        // Drops the first character of the link word, so "#abc" searches for "abc". The search
        // opens only when the article had keywords.
        String searchword = word.substring(1, word.length());
        if (keywords != null && keywords.size() > 0) {
            Intent intent = new Intent(this, NewsSearchActivity.class);
            intent.putExtra("searchword", searchword);
            startActivity(intent);
        }
    }

    private void loadMoreData() {
        // Requests page pageIndex with the last mIdString. On success it appends to the adapter
        // and to mListData, stores the new mIdString and moves to the next page; an error marks
        // the list as finished.
        new GetAbsNewsListApi(this).getAbsNewsLiist(mId, mIdString, classify, pageIndex, new GetAbsNewsListApi.GetAbsCallback() {
            @Override
            public void onSuccess(List<NewsListEntity> mAbsListData, String mIdString) {
                NewsZwDetailsActivity.this.mIdString = mIdString;
                mAdapter.addData(mAbsListData);
                mAdapter.loadMoreComplete();
                mListData.addAll(mAbsListData);
                pageIndex++;
            }

            @Override
            public void onError(ApiException e) {
                mAdapter.loadMoreEnd();
            }
        });
    }

    private void initData() {
        // The user id is read again on each call, so a retry after logging in sends the new id.
        mUserId = SharePreferences.getUserId(this, "");
        new GetNewsContentApi(this).getNewsContent(pageIndex, mId, mUserId, classify, cacheUrl, freshTime, freshTimeAdTop, freshTimeAdBottom, new GetNewsContentApi.getNewsContentCallBack() {
            @Override
            public void onSuccess(List<NewsListEntity> result, List<NewsListEntity> rlvcs, NewsContentEntity contentData, String mIdString) {
                findViewById(R.id.include_foot).setVisibility(View.VISIBLE);
                // Comment count, comment list and topic lookup all use this key from now on.
                cy_docId = contentData.getCmid().replace("ft", "");
                CySDKUtil.getTopic_id(activity, cy_docId, "");
                // mListData is only stored here; the items reach the adapter when MyWebViewClient
                // sees the page displayed.
                mRlvcs.addAll(rlvcs);
                mListData.addAll(result);
                stopLoadingAnim();
                NewsZwDetailsActivity.this.mIdString = mIdString;
                mContentData = contentData;
                setCommentCount();
                // Builds the source icon URL by putting hmName into a fixed template.
                if (contentData.getHmName() != null && !TextUtils.isEmpty(contentData.getHmName())) {
                    String hmImgUrl = "http://i2.newsapp.example/app/icon/xxx.jpg".replace("xxx", contentData.getHmName());
                    GlideHelper.loadUrlImage(NewsZwDetailsActivity.this, hmImgUrl, NewsZwDetailsActivity.this.mBarSourceImg);
                }
                // Sharing needs mContentData, so it is filled and enabled only here.
                initShareData();
                NewsZwDetailsActivity.this.shared.setClickable(true);
                initWebSetting();

                // Header order is title, then the inline player for zwsp, then the WebView. The
                // like bar and ad are appended after display, so a zwsp article ends up with
                // title, player, WebView, like bar and ad.
                mHeaderView.setNewsContent(contentData, titleFname, titlename, false);
                mAdapter.addHeaderView(mHeaderView);
                if ("zwsp".equals(classify)) {
                    mVideoPlayer = new JZVideoPlayerStandard(NewsZwDetailsActivity.this);
                    // Height is 9/16 of the screen width with integer division; a width of 1080
                    // gives 607.
                    mVideoPlayer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.getScreenWidth() * 9 / 16));
                    mAdapter.addHeaderView(mVideoPlayer);
                    initVideoThumbImg();
                    initVideoPlayer();
                } else if ("sp".equals(classify)) {
                    // sp uses the player from the layout instead of a header; its video is set up
                    // only after the page displays.
                    mVideoPlayer = (JZVideoPlayerStandard) findViewById(R.id.video_player);
                    mVideoPlayer.setVisibility(View.VISIBLE);
                    initVideoThumbImg();
                }
                mAdapter.addHeaderView(mWebview);
                initSaveStatus();
                // Makes the first loadMoreData call request page 2.
                pageIndex++;
                setting.setClickable(true);
            }

            @Override
            public void onError(ApiException e) {
                // Any error shows the no-network state with the retry layout and hides the footer
                // bar.
                no_data_lay.setVisibility(View.VISIBLE);
                iv_no_network.setVisibility(View.VISIBLE);
                iv_no_content.setVisibility(View.GONE);
                tv_no_data.setText(getResources().getString(R.string.nonetwork));
                stopLoadingAnim();
                findViewById(R.id.include_foot).setVisibility(View.GONE);
            }
        });
    }

    private void stopLoadingAnim() {
        center_loading.setVisibility(View.GONE);
        if (animationDrawable2 != null && animationDrawable2.isRunning()) {
            animationDrawable2.stop();
        }
    }

    private void initSaveStatus() {
        // Anonymous users read the flag from the local collect store; logged-in users take it from
        // the response, where "Y" means collected.
        if (TextUtils.isEmpty(mUserId)) {
            if (CollectDataManager.getInstance().isCollected(mId)) {
                isCollect = true;
            } else {
                isCollect = false;
            }
        } else {
            isCollect = "Y".equals(mContentData.getIsCollect());
        }

        if (isCollect) {
            collect.setImageResource(R.drawable.collection_yes);
        } else {
            collect.setImageResource(R.drawable.collection_no);
        }
    }

    private void initShareData() {
        String collectPic = "";
        String collectTtl = "";
        String imgUrl = "";
        String shareImg = "";
        // For video classifies the image falls back from sharePic to collectPic to picture; for
        // the others it is collectPic, or picture when that is empty.
        if ("zwsp".equals(classify) || "sp".equals(classify)) {
            imgUrl = mContentData.getSharePic();
            if (StringUtil.isNull(imgUrl)) {
                imgUrl = mContentData.getCollectPic();
            }
            if (StringUtil.isNull(imgUrl)) {
                imgUrl = mContentData.getPicture();
            }
            shareImg = StringUtil.isNull(mContentData.getCollectPic()) ? mContentData.getPicture() : mContentData.getCollectPic();
        } else {
            collectPic = StringUtil.isNull(mContentData.getCollectPic()) ? mContentData.getPicture() : mContentData.getCollectPic();
            imgUrl = collectPic;
            shareImg = collectPic;
        }
        collectTtl = mContentData.getCollectTtl();
        mShareUrl = mContentData.getShareUrl();

        // An empty image or share URL is replaced by a fixed default, so the share dialog always
        // gets non-empty values for both.
        if (TextUtils.isEmpty(imgUrl)) {
            imgUrl = "http://dw.newsapp.example/newsapp/resource/img/logo.png";
        }
        if (mShareUrl == null || "".equals(mShareUrl)) {
            mShareUrl = "http://www.newsapp.example/m/apps/?isPage=1&target=_blank";
        }
        // Uses collectTtl as the title when present, else the article title, and the fixed
        // come-from string as the text.
        shareBuilder.setTitle(TextUtils.isEmpty(collectTtl) ? mContentData.getTitle() : collectTtl).setText(mShareContent).setImageUrl(imgUrl).setUrl(mShareUrl).setCollected(isCollect);
    }

    @Override
    public void onClick(View view) {
    }

    private void initZanCount() {
        // Runs once the page has displayed and Isaq is "Y". Each tap raises both the click counter
        // for onDestroy and the displayed total, and reports the action.
        mLikeView.setOnZanClickListener(new LikeView.onZanClickLintener() {
            @Override
            public void onZanClicked() {
                zanClickCount++;
                zan_count++;
                OperationUtil.recordLike(articalType, mId, "", "");
                new UserActionCollectionApi(mId).up(true);
            }
        });
        mLikeView.setOnUnLikeClickListener(new LikeView.onZanClickLintener() {
            @Override
            public void onZanClicked() {
                unlikeClickCount++;
                unlike_count++;
                new UserActionCollectionApi(mId).up(false);
            }
        });
        // The counts apply only when msgcode is "0"; qiang and dislike are parsed from data and
        // shown only when above 0. Failures leave the view as it is.
        XutilsRequestUtil.requestParamsData2("http://dw.newsapp.example/newsapp/getQiang?id=" + mId + "&classify=" + classify, new ResponseContentCallBack() {
            @Override
            public void getResponseContent(String result) throws Exception {
                JSONObject jsonObject = new JSONObject(result);
                String msgcode = jsonObject.getString("msgcode");
                if ("0".equalsIgnoreCase(msgcode)) {
                    JSONObject jzan = jsonObject.getJSONObject("data");
                    zan_count = Integer.parseInt(jzan.getString("qiang"));
                    unlike_count = Integer.parseInt(jzan.getString("dislike"));
                    if (zan_count > 0) {
                        mLikeView.setZanCount(zan_count);
                    }
                    if (unlike_count > 0) {
                        mLikeView.setUnlikeCount(unlike_count);
                    }
                }
            }

            @Override
            public void getFailContent(String errorContent) {
            }
        });
    }

    private void setCollectStatus() {
        String userId = SharePreferences.getUserId(this, "");
        // Anonymous: the local store and the icon change at once, and the flag flips after the
        // branch. The early return when content has not loaded leaves isCollect unchanged.
        if (userId == null || "".equals(userId)) {
            if (isCollect) {
                // Removing also reports an uncollect action for mId.
                CollectDataManager.getInstance().deleteByKey(mId);
                collect.setImageResource(R.drawable.collection_no);
                new UserActionCollectionApi(mId).collect(false);
                ToastUtils.showMessage("取消收藏成功");
            } else {
                if (mContentData == null) {
                    return;
                }
                if (mContentData != null) {
                    Collect4Show collect4Show = new Collect4Show();
                    collect4Show.setId(mId);
                    collect4Show.setPicture(mContentData.getPicture());
                    collect4Show.setTitle(mContentData.getTitle());
                    collect4Show.setPubtime(mContentData.getPubtime());
                    collect4Show.setSource(mContentData.getSource());
                    collect4Show.setClassify(classify);
                    collect4Show.setLanguage(AppApplication.mTextFont);
                    String curTime = String.valueOf(System.currentTimeMillis());
                    Collect4Upload collect4Upload = new Collect4Upload();
                    collect4Upload.setId(mId);
                    collect4Upload.setClassify(classify);
                    collect4Upload.setCurtime(curTime);
                    // Saves both the display record and the upload record with the current time in
                    // milliseconds.
                    CollectDataManager.getInstance().save(collect4Show, collect4Upload);
                    OperationUtil.recordSave(articalType, mId, "", "");
                    new UserActionCollectionApi(mId).collect(true);
                }

                collect.setImageResource(R.drawable.collection_yes);
                ToastUtils.showMessage("收藏成功");
            }
            // Flipped after the toast, so the branch above saw the value from before the click.
            isCollect = !isCollect;

        } else {
            // For a logged-in user the flag is flipped before the request, and the callbacks read
            // the new value. onCollectFailure flips it back, so a failed request leaves isCollect as it was
            // before the click.
            isCollect = !isCollect;
            new SetCollectApi(AppApplication.getApp()).setCollect(userId, mId, isCollect, classify, false, new SetCollectApi.SetCollectCallback() {

                @Override
                public void onCollectSuccess() {
                    // At this point isCollect holds the requested state: true means the request
                    // was to collect.
                    if (isCollect) {
                        ToastUtils.showMessage("收藏成功");

                        OperationUtil.recordSave(articalType, mId, "", "");
                        new UserActionCollectionApi(mId).collect(true);

                        collect.setImageResource(R.drawable.collection_yes);
                    } else {
                        ToastUtils.showMessage("取消收藏成功");
                        new UserActionCollectionApi(mId).collect(false);

                        // Uncollecting on the server also removes any local copy of the record.
                        CollectDataManager.getInstance().deleteByKey(mId);

                        collect.setImageResource(R.drawable.collection_no);
                    }
                }

                @Override
                public void onCollectFailure() {
                    // The toast names the attempted action, and then the flag goes back to its
                    // value before the click.
                    if (isCollect) {
                        ToastUtils.showMessage("收藏失败");
                    } else {
                        ToastUtils.showMessage("取消收藏失败");
                    }
                    isCollect = !isCollect;
                }
            });
        }
    }

    private void setCommentCount() {
        // Called after load and after each submitted comment, and both times mContentData is set.
        // A count of 0 hides the badge; otherwise it shows only when Cmtp is "yes". Failures are
        // ignored.
        CyanSdk.getInstance(activity).getCommentCount(cy_docId, "", 0, new CyanRequestListener<TopicCountResp>() {
            @Override
            public void onRequestSucceeded(TopicCountResp resp) {
                if ("0".equals(String.valueOf(resp.count))) {
                    more_pinglun.setVisibility(View.GONE);
                } else {
                    if ("yes".equals(mContentData.getCmtp())) {
                        more_pinglun.setVisibility(View.VISIBLE);
                        more_pinglun.setText(String.valueOf(resp.count));
                    } else {
                        more_pinglun.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onRequestFailed(CyanException arg0) {
            }
        });
    }

    private void getPositionAndOffset() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        // Child 0 is the first attached view, and its top can be negative when it is partly off
        // screen: top -40 at position 3 restores to position 3 with offset -40.
        View firstVisibleChild = layoutManager.getChildAt(0);
        if (firstVisibleChild != null) {
            lastOffset = firstVisibleChild.getTop();
            lastPosition = layoutManager.getPosition(firstVisibleChild);
        }
    }

    private void scrollToPosition() {
        // With no saved record lastPosition is 0, so the list starts at the top.
        if (mRecyclerView.getLayoutManager() != null && lastPosition >= 0) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
            layoutManager.scrollToPositionWithOffset(lastPosition, lastOffset);
        }
    }

    @Override
    public void onSpeakBegin(final SpeakContentEntity entity) {

    }

    @Override
    public void onSpeakPaused(final SpeakContentEntity entity) {
        // Posted to the UI thread because they change the header views. Only zw speech counts:
        // this article shows the paused state and any other article shows the stopped state.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (TextSpeechUtils.isZWSpeaking()) {
                    if (entity.getId().equals(mId)) {
                        mHeaderView.changeUiToPause();
                    } else {
                        mHeaderView.changeUiToStop();
                    }
                }
            }
        });
    }

    @Override
    public void onSpeakResumed(final SpeakContentEntity entity) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (TextSpeechUtils.isZWSpeaking()) {
                    if (entity.getId().equals(mId)) {
                        mHeaderView.changeUiToPlay();
                    } else {
                        mHeaderView.changeUiToStop();
                    }
                }
            }
        });
    }

    @Override
    public void onBuffer(final SpeakContentEntity entity) {
        // Buffering shows the play state for this article, the same as a resume.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (TextSpeechUtils.isZWSpeaking()) {
                    if (entity.getId().equals(mId)) {
                        mHeaderView.changeUiToPlay();
                    } else {
                        mHeaderView.changeUiToStop();
                    }
                }
            }
        });
    }

    @Override
    public void onSpeakCompleted(SpeakContentEntity entity) {
        // Completion and stop always reset the control, whatever article was being spoken.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mHeaderView.changeUiToStop();
            }
        });
    }

    @Override
    public void onSpeakStop(SpeakContentEntity entity) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mHeaderView.changeUiToStop();
            }
        });
    }

    @Override
    public void onNextStateChange(boolean hasNext) {
    }

    /**
     * 普通新闻正文, 图集正文页点击手势监听器
     */
    private class MyGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // Finishes only when no page image has been opened since the last onResume.
            if (!isClickWebviewImg) {
                finish();
            }
            return super.onDoubleTap(e);
        }
    }

    @NBSInstrumented
    private class MyWebViewClient extends NBSWebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The rest of the list setup waits for ShowFinishWebview to report that the content
            // has been displayed, not just loaded.
            mWebview.setDf(new ShowFinishWebview.DisplayFinish() {
                public void onDisplayed() {
                    if ("Y".equalsIgnoreCase(mContentData.getIsaq())) {
                        initZanCount();
                        mAdapter.addHeaderView(mLikeView);
                    }
                    // The bottom ad is added only when online, only for zw and zwsp, and only when
                    // the response has one.
                    if (NetWorkUtil.isNetworkAvailable(activity) && ("zw".equals(classify) || "zwsp".equals(classify))) {
                        AdEntity bottomAd = mContentData.getBottomAd();
                        if (bottomAd != null) {
                            mBottomAdView.bindAd(bottomAd);
                            mAdapter.addHeaderView(mBottomAdView.getView());
                        }
                    }
                    List<NewsListEntity> data = mAdapter.getData();
                    data.addAll(mListData);
                    // The insert starts at the new data size minus the added count plus the header
                    // count: with no items and 4 headers, 5 items go in at positions 4 to 8.
                    mAdapter.notifyItemRangeInserted(data.size() - mListData.size() + mAdapter.getHeaderLayoutCount(), mListData.size());

                    // A position saved by an earlier onDestroy for mId overrides the current
                    // values before scrolling.
                    mScrollRecordEntity = ScrollRecordManager.getInstance().findByKey(mId);
                    if (mScrollRecordEntity != null) {
                        lastOffset = mScrollRecordEntity.getOffset();
                        lastPosition = mScrollRecordEntity.getPosition();
                    }
                    scrollToPosition();
                    if ("sp".equals(classify)) {
                        initVideoPlayer();
                    }
                }
            });
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

    }

}
