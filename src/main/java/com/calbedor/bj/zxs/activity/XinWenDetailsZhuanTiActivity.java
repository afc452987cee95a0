package com.calbedor.bj.zxs.activity;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jzvd.JZVideoPlayerStandard;
import com.api.entity.HistoryReadEntity;
import com.api.entity.HistoryReadRedTipEntity;
import com.api.entity.XinWenZhuanTiBean;
import com.api.entity.XinWenZhuanTiListBean;
import com.api.entity.XinWenZhuanTiListItemBean;
import com.bilibili.magicasakura.manage.SkinCompatManager;
import com.bribevan.mc.activity.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.calbedor.bj.zxs.adapter.XinWenZT_MoreListAdapter;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.base.BaseSwipeBackActivity;
import com.calbedor.bj.zxs.db.HistoryReadManager;
import com.calbedor.bj.zxs.db.HistoryReadRedTipManager;
import com.calbedor.bj.zxs.listener.OnScrollYListener;
import com.calbedor.bj.zxs.listener.SettingListener;
import com.calbedor.bj.zxs.listener.ShareCallback;
import com.calbedor.bj.zxs.utils.NetUtil;
import com.calbedor.bj.zxs.utils.ScreenUtil;
import com.calbedor.bj.zxs.utils.SharePreferences;
import com.calbedor.bj.zxs.utils.StringUtil;
import com.calbedor.bj.zxs.utils.TimeUtil;
import com.calbedor.bj.zxs.utils.ToastUtils;
import com.calbedor.bj.zxs.utils.Utils;
import com.calbedor.bj.zxs.view.OtherGridView;
import com.calbedor.bj.zxs.view.PingLunDialog;
import com.calbedor.bj.zxs.view.RefreshFooterSecond;
import com.calbedor.bj.zxs.view.RefreshHeader;
import com.calbedor.bj.zxs.view.TagCloudLayout;
import com.calbedor.bj.zxs.view.xlistview.XExpandableListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/*
 * Detail page of a special news topic.
 */
@NBSInstrumented
public class XinWenDetailsZhuanTiActivity extends BaseSwipeBackActivity implements View.OnClickListener, ShareCallback, SettingListener {
    public NBSTraceUnit _nbs_trace;
    public AlertDialog toDeleteDialog;
    private AlertDialog toLoginDialog;
    private Map<Integer, List<XinWenZhuanTiListItemBean>> childData;
    private ArrayList<XinWenZhuanTiListItemBean> itemBeans = new ArrayList<>();
    private ArrayList<XinWenZhuanTiListBean> beans = new ArrayList<>();
    private TextView title, zt_desc;
    MyExpandableAdapter myAdpter;
    private LinearLayout hearderViewLayout;
    private ImageView zt_top_image;
    private RelativeLayout no_data_lay;
    private OtherGridView otherGridView;
    private TagCloudLayout flowlayout;
    private ImageView setting;
    private ImageView iv_no_content;
    private ImageView iv_no_network;
    private TextView tv_no_data;
    @ViewInject(R.id.detail_foot_layout)
    private LinearLayout detail_foot_layout;
    @ViewInject(R.id.progress)
    private ProgressBar mProgress;
    @ViewInject(R.id.shared)
    private ImageView shared;

    @ViewInject(R.id.xw_pull_list)
    private ListView xw_pull_list;

    @ViewInject(R.id.refreshLayout_single)
    private SmartRefreshLayout refreshLayout_single;
    @ViewInject(R.id.mBack)
    private ImageView mBack;
    @ViewInject(R.id.write_comment)
    private TextView write_comment;
    @ViewInject(R.id.more_pinglun)        //更多评论
    private TextView more_pinglun;
    @ViewInject(R.id.rl_more_comment)    //更多评论布局
    private RelativeLayout rl_more_pinglun;
    @ViewInject(R.id.iv_comment_num)        //评论图标
    private ImageView iv_comment_num;
    @ViewInject(R.id.zt_bg)
    private RelativeLayout zt_bg;
    @ViewInject(R.id.liner_channel_content)
    private XExpandableListView mExpandableListView;
    @ViewInject(R.id.collect)
    private ImageView collect;

    private ImageView ivClickToHead;//点击回到顶部
    private TextView zt_title;//专题标题


    private String id;
    private String uid;
    private String newsTitle;
    private String user;
    private String picture;
    private String url, url_single_list;
    private String pubtime;
    private String list_title;
    private String list_source;
    private String mLanguage;
    private String shareImag;
    private String shareTitle;
    private String shareContent;
    private String shareUrl;
    private String come_from_zxsapp;
    private LayoutInflater mInflater;
    private int mScreenWidth = 0;
    private int mChannlWidth = 0;
    /**
     * 收藏标志
     */
    private boolean isCollect = false;

    //分享文档id
    private String docId = "";
    //分享文档地址链接
    private String docUrl = "";

    //评论文档id
    private String cy_id = "";
    //评论文档id
    private String cy_docId = "";
    //评论文档地址链接
    private String cy_docUrl = "";


    private PingLunDialog mPingLunDialog;
    /**
     * The page counter starts at 1 and goes back to 1 on every pull-to-refresh.
     */
    private int count = 1; //加载更多的页数
    private ArrayList<XinWenZhuanTiListBean> listBeans;

    private XinWenZT_MoreListAdapter mAdapter_single;
    private boolean isNight;
    String json;
    private int lastSize;
    /**
     * This field is static, so it is shared by every instance of this activity, not kept per page.
     */
    public static int nowSize;

    private int currentPosition = 0;//当前可见项
    private int currentParentPosition = 0;//当前可见父项位置
    private int currentCount = 0;//当前可见数量

    private XinWenZhuanTiBean ztBean;


    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 2:
                    if ("yes".equals(ztBean.getCmtp())) {
                        String s = (String) msg.obj;
                        more_pinglun.setVisibility(View.VISIBLE);
                        more_pinglun.setText(s);

                    } else {
                        more_pinglun.setVisibility(View.GONE);
                    }
                    break;
                case 1:
                    more_pinglun.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Every return path out of onCreate must reach NBSTraceEngine.exitMethod() to close this
        // trace, including the early exit on a missing id.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        setBarStyle(0);
        View view = LayoutInflater.from(this).inflate(R.layout.xinwen_activity_zhuan_ti, null, false);
        setView(view);
        // Injection has to follow setView, because the @ViewInject fields are looked up in that
        // layout. write_comment is used right after this, so moving this call down would make it
        // null.
        ViewUtils.inject(this);
        mInflater = LayoutInflater.from(this);

        ivClickToHead = (ImageView) findViewById(R.id.iv_click_to_head);

        write_comment.setText("  " + getResources().getString(R.string.give_you_two_sentences) + "               ");
        come_from_zxsapp = getResources().getString(R.string.come_from_zxsapp);

        // Only the simplified font setting gives "chs"; every other value of mTextFont falls back
        // to "cht".
        mLanguage = AppConstant.JIAN.equals(AppApplication.mTextFont) ? "chs" : "cht";

        url = AppConstant.ZXS_ZT_DETAIL_URL + AppConstant.ZXS_ADD_NEW_PARAMS2;
        url_single_list = AppConstant.ZXS_ZHUANTI_MORE_URL + AppConstant.ZXS_ADD_NEW_PARAMS2;
        uid = (String) SharePreferences.getUserId(this, "");


        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        newsTitle = intent.getStringExtra("title");
        // A null or empty id leaves nothing to load, so the activity closes before any view setup.
        if (TextUtils.isEmpty(id)) {
            finish();
            NBSTraceEngine.exitMethod();
            return;
        }

        //根据专题ft id,去掉ft,获取文章Id
        cy_id = id.replace("ft", "");
        zt_title = (TextView) findViewById(R.id.zt_title);

        hearderViewLayout = (LinearLayout) LayoutInflater.from(XinWenDetailsZhuanTiActivity.this).inflate(R.layout.expandablelistview_headview, null);
        zt_top_image = (ImageView) hearderViewLayout.findViewById(R.id.zt_top_image);
        title = (TextView) hearderViewLayout.findViewById(R.id.title);
        zt_desc = (TextView) hearderViewLayout.findViewById(R.id.zt_desc);
        otherGridView = (OtherGridView) hearderViewLayout.findViewById(R.id.otherGridView);
        flowlayout = (TagCloudLayout) hearderViewLayout.findViewById(R.id.flowlayout);

        // The same header instance is also added to xw_pull_list below. initView then shows only
        // one of the two lists, depending on the topic type.
        mExpandableListView.addHeaderView(hearderViewLayout);

        //分组标题点击不收起
        mExpandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true consumes the click, so groups can never be collapsed by tapping
                // their title.
                return true;
            }
        });
        //去掉版本自带的指示图标
        mExpandableListView.setGroupIndicator(null);

        mExpandableListView.setXListViewListener(new XExpandableListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Playing videos are released before reloading, since their rows are about to be
                // rebuilt.
                JZVideoPlayerStandard.releaseAllVideos();
                initData();

                // The refresh indicator stops right away, without waiting for initData's result.
                mExpandableListView.stopRefresh();
                mExpandableListView.setRefreshTime(System.currentTimeMillis());
            }

            @Override
            public void onLoadMore() {
            }


        });

        // This records the visible window so the player can tell whether the video row is still on
        // screen.
        mExpandableListView.setOnScrollListener(new OnScrollYListener(mExpandableListView) {
            @Override
            protected void onScrollY(int scrollY, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                //获取影响可视界面当前显示的视频项所用刷新数据
                currentParentPosition = firstVisibleItem;
                currentCount = visibleItemCount;
                //滑动时，判断videoItem是否可见
                if (currentPosition == 0 ||
                        (currentPosition >= (firstVisibleItem - 1) && currentPosition <= (firstVisibleItem + visibleItemCount + 2))) {
                    //如果可见则不做任何操作
                } else {
                    //如果不可见则释放播放器
                    JZVideoPlayerStandard.releaseAllVideos();
                }
                // The back-to-top button appears only after scrolling past 1.5 screen heights,
                // e.g. beyond 2880 px on a 1920 px tall screen.
                if (scrollY > Double.valueOf(ScreenUtil.getScreenHeight() * 1.5).intValue()) {
                    ivClickToHead.setVisibility(View.VISIBLE);
                } else {
                    ivClickToHead.setVisibility(View.GONE);
                }
            }
        });


        RefreshHeader header = new RefreshHeader(activity);
        RefreshFooterSecond footerSecond = new RefreshFooterSecond(activity);

        //设置 Header 样式
        refreshLayout_single.setRefreshHeader(header);

        //设置 Footer 样式
        refreshLayout_single.setRefreshFooter(footerSecond);
        // Lets the footer follow the content once loading has finished, instead of staying pinned
        // at the bottom.
        refreshLayout_single.setEnableFooterFollowWhenLoadFinished(true);

        xw_pull_list.addHeaderView(hearderViewLayout);
        mAdapter_single = new XinWenZT_MoreListAdapter(this, itemBeans, "");
        xw_pull_list.setAdapter(mAdapter_single);
        xw_pull_list.setOnScrollListener(new OnScrollYListener(xw_pull_list) {
            @Override
            protected void onScrollY(int scrollY, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (scrollY > Double.valueOf(ScreenUtil.getScreenHeight() * 1.5).intValue()) {
                    ivClickToHead.setVisibility(View.VISIBLE);
                } else {
                    ivClickToHead.setVisibility(View.GONE);
                }
            }
        });

        isNight = SkinCompatManager.getInstance().isInNightMode();
        user = (String) SharePreferences.getUserId(this, "");

        // These copy whatever picture and list_title hold at this moment; later assignments to
        // those fields do not reach shareImag or shareTitle.
        shareImag = picture;
        shareTitle = list_title;
        docId = "zt" + id;
        docUrl = "http://portal.example/app/specialTopic?id=2130";
        // cy_id is id with every "ft" removed, not just a leading one, so id "ft123" gives
        // cy_docId "zt123".
        cy_docId = "zt" + cy_id;
        cy_docUrl = "http://portal.example/app/specialTopic?id=" + cy_docId;
        collect = (ImageView) findViewById(R.id.collect);
        no_data_lay = (RelativeLayout) findViewById(R.id.no_data_lay);
        iv_no_content = (ImageView) findViewById(R.id.iv_no_content);
        iv_no_network = (ImageView) findViewById(R.id.iv_no_network);
        tv_no_data = (TextView) findViewById(R.id.tv_no_data);

        // Retry tap: with no network, the progress bar shows for 1000 ms and then the empty view
        // returns. Otherwise the page reloads.
        no_data_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                no_data_lay.setVisibility(View.GONE);
                mProgress.setVisibility(View.VISIBLE);
                if (NetUtil.getNetworkState(activity) == 0) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            no_data_lay.setVisibility(View.VISIBLE);
                            mProgress.setVisibility(View.GONE);

                        }
                    }, 1000);
                } else {
                    initData();
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        mBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        mScreenWidth = ScreenUtil.getScreenWidth();

        // A network state of 0 is treated as offline. The no-network view and toast are shown, the
        // footer is hidden, and no data request is made.
        if (NetUtil.getNetworkState(this) == 0) {
            no_data_lay.setVisibility(View.VISIBLE);
            iv_no_network.setVisibility(View.VISIBLE);
            iv_no_content.setVisibility(View.GONE);
            detail_foot_layout.setVisibility(View.GONE);
            tv_no_data.setText(getResources().getString(R.string.nonetwork));
            ToastUtils.showShortToast(R.string.no_network_connection_check_network_status);
        } else {
            no_data_lay.setVisibility(View.GONE);
            detail_foot_layout.setVisibility(View.VISIBLE);
            initData();
        }


        NBSTraceEngine.exitMethod();
    }


    /**
     * This needs ztBean to be loaded first. "general" topics use the expandable list and "single"
     * topics use the pull-to-refresh list. Any other topic type changes neither list's visibility
     * and sets no back-to-top handler.
     */
    private void initView() {
        setCommentCount();
        if ("general".equals(ztBean.getTopicType())) {
            mExpandableListView.setVisibility(View.VISIBLE);
            refreshLayout_single.setVisibility(View.GONE);
            //isShowJp 为 no 时隐藏标签
            if (!"no".equals(ztBean.getIsShowJp())) {
                flowlayout.setVisibility(View.VISIBLE);
            } else {
                flowlayout.setVisibility(View.GONE);
            }
            //返回顶部
            ivClickToHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    //将列表滑动到顶部
                    mExpandableListView.smoothScrollToPosition(0);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });

        } else if ("single".equals(ztBean.getTopicType())) {
            mExpandableListView.setVisibility(View.GONE);
            refreshLayout_single.setVisibility(View.VISIBLE);
            flowlayout.setVisibility(View.GONE);
            // Single topics fetch their list separately, through url_single_list, rather than from
            // the detail response.
            initSingleListData();
            //返回顶部
            ivClickToHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    //将列表滑动到顶部
                    xw_pull_list.smoothScrollToPosition(0);
                    // The list slides down from 60 dp above its resting position to 0 while it
                    // scrolls to the top.
                    ObjectAnimator.ofFloat(xw_pull_list, "translationY", -Utils.dp2px(60, activity), 0).start();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }


        setting = (ImageView) findViewById(R.id.detail_setting);
        setting.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);

                // Missing share image or URL gets a default. The default is written back to the
                // field, so it persists for later taps.
                if (shareImag == null || "".equals(shareImag)) {
                    shareImag = "http://portal.example/app/resource/img/logo.png";
                }

                if (shareUrl == null || "".equals(shareUrl)) {
                    shareUrl = "http://www.portal.example/m/apps/?isPage=1&target=_blank";
                }

                mShareDialog = mShareBuilder.setShareType(1)
                        .setUrl(shareUrl)
                        .setWeiboImg(shareImag)
                        .setImgUrl(shareImag)
                        .setTitle(shareTitle)
                        .setContent(come_from_zxsapp)
                        .setCollect(isCollect)
                        .setSettingListener(XinWenDetailsZhuanTiActivity.this)
                        .build();
                mShareDialog.show();
                NBSActionInstrumentation.onClickEventExit();
            }
        });


        // Night mode only recolours zt_bg, and day mode only sets the footer to white; each branch
        // leaves the other view alone.
        if (isNight) {
            zt_bg.setBackgroundColor(getResources().getColor(R.color.zt_bg));
        } else {
            detail_foot_layout.setBackgroundColor(getResources().getColor(R.color.white));
        }


        shared.setOnClickListener(this);
        write_comment.setOnClickListener(this);
        collect.setOnClickListener(this);
        iv_comment_num.setOnClickListener(this);
        // Listeners are attached here, after the data has arrived, so the refresh and load-more
        // callbacks never run before ztBean exists.
        initListener();
        //保存历史记录
        saveHistoryRead();
    }

    //本地保存历史记录
    public void saveHistoryRead() {
        // History is saved only when the title passed in the intent is present. The day string,
        // clock string and click time all come from one timestamp, so the history row and the
        // red-tip row agree on the day.
        if (!StringUtil.isNull(newsTitle)) {
            long clickTime = System.currentTimeMillis();
            String time = TimeUtil.getDayTime(clickTime);
            HistoryReadEntity entity = new HistoryReadEntity();
            entity.setClassfy("zy");
            entity.setNewsId(id);
            entity.setTitle(newsTitle);
            entity.setLanguage(AppApplication.mTextFont);
            entity.setOpenTime(TimeUtil.getTimeStringHM(clickTime));
            entity.setClickTimeYMD(time);
            entity.setClickTime(clickTime);
            HistoryReadManager.getInstance().saveHistory(entity);

            //记录阅读历史的红点提示数据
            HistoryReadRedTipEntity redTipEntity = new HistoryReadRedTipEntity();
            redTipEntity.setLanguage(AppApplication.mTextFont);
            redTipEntity.setTime(time);
            // The red-tip record stores only the language and day, and it is written on every
            // visit that saves history.
            HistoryReadRedTipManager.getInstance().saveHistory(redTipEntity);
        }
    }

    /**
     * Load-more fetches the next page using count. Refresh resets count to 1 before fetching, so
     * paging restarts from the first page.
     */
    public void initListener() {
        refreshLayout_single.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getAddMoreDatas();
            }

            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
                count = 1;
                getRefreshDatas();
            }
        });
    }

}
