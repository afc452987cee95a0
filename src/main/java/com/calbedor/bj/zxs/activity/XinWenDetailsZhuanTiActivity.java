/*
 * Shows one topic page identified by the "id" extra. onCreate builds the views and calls initData,
 * whose response fills ztBean, the share fields and listBeans; initView, setViewData and
 * workChannelData then render them. A "general" topic is drawn as an XExpandableListView whose
 * groups come from newsList and whose rows the inner MyExpandableAdapter builds by newstype,
 * classify and showType. A "single" topic shows a flat SmartRefreshLayout list that
 * initSingleListData, getRefreshDatas and getAddMoreDatas fill through the shared itemBeans list
 * and the page counter count. The comment count reaches the UI through mHandler, and read marks
 * live in the comma-separated "isReading" preference, which onResume re-applies to every loaded
 * row.
 */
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
import com.calbedor.bj.zxs.activity.user.UserLoginActivity;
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
import android.content.Context;
import android.content.DialogInterface;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;
import com.lidroid.xutils.http.RequestParams;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.calbedor.bj.zxs.listener.ResponseContentCallBack;
import com.calbedor.bj.zxs.utils.XutilsRequestUtil;
import java.util.LinkedHashSet;
import java.util.Set;
import org.json.JSONArray;
import org.json.JSONObject;
import com.sohu.cyan.android.sdk.api.CyanSdk;
import com.sohu.cyan.android.sdk.exception.CyanException;
import com.sohu.cyan.android.sdk.http.CyanRequestListener;
import com.sohu.cyan.android.sdk.http.response.TopicCountResp;
import com.calbedor.bj.zxs.utils.CySDKUtil;
import java.util.HashMap;
import org.json.JSONException;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.BaseExpandableListAdapter;
import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.twitter.Twitter;
import com.api.entity.Collect4Show;
import com.api.entity.Collect4Upload;
import com.api.stringservice.SetCollectApi;
import com.api.stringservice.UserActionCollectionApi;
import com.bumptech.glide.Glide;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.calbedor.bj.zxs.db.CollectDataManager;
import com.calbedor.bj.zxs.utils.BitmapUtil;
import com.calbedor.bj.zxs.utils.OperationUtil;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.calbedor.bj.zxs.glide.GlideHelper;
import com.calbedor.bj.zxs.utils.ReadRecordUtil;
import com.calbedor.bj.zxs.utils.RouterUtils;
import com.calbedor.bj.zxs.view.CircleIndicator;
import com.calbedor.bj.zxs.view.LoopViewPager;
import android.graphics.drawable.Drawable;
import com.calbedor.bj.zxs.utils.LogoUtils;

/*
 * Detail page of a special news topic.
 */
@NBSInstrumented
public class XinWenDetailsZhuanTiActivity extends BaseSwipeBackActivity implements View.OnClickListener, ShareCallback, SettingListener {
    public NBSTraceUnit _nbs_trace;
    /**
     * Confirmation dialog built lazily by showDeleteDialog. Every button and the cancel path
     * dismiss it and set this field back to null, so the next call builds a fresh dialog instead
     * of reusing a dismissed one.
     */
    public AlertDialog toDeleteDialog;
    /**
     * Sign-in prompt built lazily by showStartDialog and reused while non-null. onPause dismisses
     * it if it is showing and drops the reference, so the next call inflates it again.
     */
    private AlertDialog toLoginDialog;
    /**
     * Children of each expandable group, keyed by group index 0..n-1. initData rebuilds it so that
     * key i holds listBeans.get(i).getItemBeans(). The adapter and onResume both index it with
     * those same integers, so the keys must stay dense and match the group order.
     */
    private Map<Integer, List<XinWenZhuanTiListItemBean>> childData;
    /**
     * Backing list of the flat single-topic list. mAdapter_single was built around this exact
     * instance, so the loaders clear and refill it in place rather than assigning a new list.
     * onResume also walks it to refresh read marks.
     */
    private ArrayList<XinWenZhuanTiListItemBean> itemBeans = new ArrayList<>();
    /**
     * Groups shown as tags in the header. setViewData refills it from listBeans, leaving out
     * entries whose newstype is null or "tonglan", and loadData draws one tag per remaining entry
     * that has a non-blank colname.
     */
    private ArrayList<XinWenZhuanTiListBean> beans = new ArrayList<>();
    private TextView title, zt_desc;
    /**
     * Adapter for the expandable list. workChannelData creates a new one after each successful
     * initData; onResume only notifies it once it exists.
     */
    MyExpandableAdapter myAdpter;
    /**
     * Header inflated once in onCreate. It holds the banner, the title, the description and the
     * tag cloud, and it is added as header to both the expandable list and the flat list. initView
     * makes only one of the two lists visible for a "general" or "single" topic.
     */
    private View hearderViewLayout;
    private ImageView zt_top_image;
    private RelativeLayout no_data_lay;
    private OtherGridView otherGridView;
    /**
     * initView hides this tag cloud for single topics, and for general topics whose isShowJp is
     * exactly "no".
     */
    private TagCloudLayout flowlayout; // tag层
    private ImageView setting;
    private ImageView iv_no_content;
    private ImageView iv_no_network;
    private TextView tv_no_data;
    /**
     * Footer bar with the comment, collect and share controls. onCreate hides it when there is no
     * network at start, and initView gives it a white background in day mode.
     */
    @ViewInject(R.id.detail_foot_layout)
    private View detail_foot_layout;
    /**
     * Spinner shown while initData or initSingleListData is running and hidden in their callbacks.
     * The empty-state click handler also toggles it while it retries.
     */
    @ViewInject(R.id.progress)
    private ProgressBar mProgress;
    @ViewInject(R.id.shared)
    private ImageView shared;

    @ViewInject(R.id.xw_pull_list)
    private ListView xw_pull_list;

    /**
     * Pull-to-refresh wrapper around xw_pull_list, used for single topics. initListener wires its
     * refresh to getRefreshDatas and its load-more to getAddMoreDatas.
     */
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
    /**
     * Expandable list used for general topics. Its header is hearderViewLayout, and its groups
     * stay expanded because the group click listener consumes every click.
     */
    @ViewInject(R.id.liner_channel_content)
    private XExpandableListView mExpandableListView;
    @ViewInject(R.id.collect)
    private ImageView collect;

    private ImageView ivClickToHead;//点击回到顶部
    private TextView zt_title;//专题标题


    private String id; // 专题id
    /**
     * User id read from preferences once in onCreate; the signed-in branch of collect sends it to
     * SetCollectApi.
     */
    private String uid;
    private String newsTitle;
    /**
     * User id sent as the "user" parameter of the topic request. When it is empty, setViewData
     * takes the collect state from the local CollectDataManager instead of from the response.
     */
    private String user;
    private String picture;
    private String url, url_single_list;
    private String pubtime;
    private String list_title;
    private String list_source;
    /**
     * Language code for every request: "chs" when AppApplication.mTextFont equals
     * AppConstant.JIAN, and "cht" for any other value, including FAN or null.
     */
    private String mLanguage;
    private String shareImag;
    private String shareTitle;
    private String shareContent;
    private String shareUrl;
    /**
     * Text from R.string.come_from_zxsapp, used as the body text of both the settings sheet and
     * the plain share sheet.
     */
    private String come_from_zxsapp;
    private LayoutInflater mInflater; // 动态生成标签所需要的
    /**
     * Screen width in pixels, read in onCreate and divided among the groups in workChannelData.
     */
    private int mScreenWidth = 0;
    private int mChannlWidth = 0;
    /**
     * 收藏标志
     */
    private boolean isCollect = false;

    //分享文档id
    private String docId = "";//请求评论数需要的docId
    //分享文档地址链接
    private String docUrl = "";

    //评论文档id
    private String cy_id = "";
    //评论文档id
    private String cy_docId = "";//请求评论数需要的docId
    //评论文档地址链接
    private String cy_docUrl = "";//请求评论数需要的docUrl


    /**
     * Comment editor created by write_comment on each call. onDestroy dismisses the last one
     * created, if any.
     */
    private PingLunDialog mPingLunDialog;
    /**
     * Last page loaded into the flat list. It starts at 1 and returns to 1 on pull-to-refresh. It
     * rises by one only after a load-more that actually grew the list, and getAddMoreDatas asks
     * for page count + 1.
     */
    private int count = 1; //加载更多的页数
    /**
     * Groups parsed from newsList by initData, in response order. workChannelData hands this same
     * list to the adapter, so group i here is group i on screen and also the position stored in
     * each bean.
     */
    private ArrayList<XinWenZhuanTiListBean> listBeans;

    /**
     * Adapter over itemBeans for single topics. It is created in onCreate while the list is still
     * empty, and later changes to itemBeans reach it through notifyDataSetChanged.
     */
    private XinWenZT_MoreListAdapter mAdapter_single;
    /**
     * Night-mode flag sampled once in onCreate. initView uses it to pick background colours, while
     * the adapters query SkinCompatManager again on each bind.
     */
    private boolean isNight;
    String json;
    /**
     * Size of itemBeans before a load-more appended its page. It is compared with nowSize to
     * decide whether the page added anything.
     */
    private int lastSize;
    /**
     * Size of itemBeans after a load-more and de-duplication. The field is static, so its value is
     * shared by every instance of this activity.
     */
    public static int nowSize;

    /**
     * Flat-list position of the last inline video row bound by getChildView. It starts at 0, and
     * while it is 0 the scroll listener leaves the players alone; bound video rows give values of
     * 2 or more.
     */
    private int currentPosition = 0;//当前可见项
    /**
     * The first visible position and the visible count are copied here from the last scroll event
     * so that getChildView can estimate where a zwsp video row sits.
     */
    private int currentParentPosition = 0;//当前可见父项位置
    private int currentCount = 0;//当前可见数量

    /**
     * Topic header parsed by initData. It stays null until the first response arrives, and a new
     * bean replaces it on each reload; mHandler's producer and setViewData's header block check it
     * for null.
     */
    private XinWenZhuanTiBean ztBean;


    /**
     * The Handler is created with the no-argument constructor while the activity object is built,
     * so it binds to the main looper. Comment-count results posted to it from the SDK callback
     * therefore update more_pinglun on that thread. onDestroy clears its queue.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 2 carries the count as a String in obj and shows it only when cmtp equals
            // "yes" case-sensitively; otherwise the counter is hidden. Message 1 hides the counter
            // unconditionally.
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
        // Tracing starts before super.onCreate, and both exits from this method call
        // NBSTraceEngine.exitMethod so the trace is closed.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        setStatusBarStyle(0);
        View view = LayoutInflater.from(this).inflate(R.layout.xinwen_activity_zhuan_ti, null, false);
        setView(view);
        // Resolves the @ViewInject fields from the layout just set. write_comment,
        // mExpandableListView, refreshLayout_single and the other injected views are null until
        // this line has run.
        ViewUtils.inject(this);
        mInflater = LayoutInflater.from(this);

        ivClickToHead = (ImageView) findViewById(R.id.iv_click_to_head);

        write_comment.setText("  " + getResources().getString(R.string.give_you_two_sentences) + "               ");
        come_from_zxsapp = getResources().getString(R.string.come_from_zxsapp);

        mLanguage = AppConstant.JIAN.equals(AppApplication.mTextFont) ? "chs" : "cht";

        // Both endpoints are AppConstant base URLs with the same ZXS_ADD_NEW_PARAMS2 suffix. url
        // serves the topic header and groups, and url_single_list serves the paged flat list.
        url = AppConstant.ZXS_ZT_DETAIL_URL + AppConstant.ZXS_ADD_NEW_PARAMS2;
        url_single_list = AppConstant.ZXS_ZHUANTI_MORE_URL + AppConstant.ZXS_ADD_NEW_PARAMS2;
        uid = SharePreferences.getUserId(this, "");


        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        newsTitle = intent.getStringExtra("title");
        // Without an id there is nothing to request, so the page closes at once. After this check
        // cy_id is id with every "ft" removed; for example "ft123" gives "123". String.replace
        // removes all occurrences, not just a prefix.
        if (TextUtils.isEmpty(id)) {
            finish();
            // exitMethod runs before the early return so the trace started above is also closed on
            // this path.
            NBSTraceEngine.exitMethod();
            return;
        }

        //根据专题ft id,去掉ft,获取文章Id
        cy_id = id.replace("ft", "");
        zt_title = (TextView) findViewById(R.id.zt_title);

        // The header is inflated without a parent and searched with its own findViewById. These
        // fields therefore point into the header, not into the activity layout.
        hearderViewLayout = LayoutInflater.from(XinWenDetailsZhuanTiActivity.this).inflate(R.layout.expandablelistview_headview, null);
        zt_top_image = (ImageView) hearderViewLayout.findViewById(R.id.zt_top_image);
        title = (TextView) hearderViewLayout.findViewById(R.id.title);
        zt_desc = (TextView) hearderViewLayout.findViewById(R.id.zt_desc);
        otherGridView = (OtherGridView) hearderViewLayout.findViewById(R.id.otherGridView);
        flowlayout = (TagCloudLayout) hearderViewLayout.findViewById(R.id.flowlayout);

        // The header is added before any adapter is set on the list, which older platform versions
        // require for header views.
        mExpandableListView.addHeaderView(hearderViewLayout);

        //分组标题点击不收起
        mExpandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            // Returning true consumes the group click, so the default expand/collapse toggle does
            // not run and the groups that workChannelData expanded stay open.
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });
        //去掉版本自带的指示图标
        mExpandableListView.setGroupIndicator(null);

        // Pulling down on the expandable list stops any playing video and reloads the whole topic.
        // stopRefresh and setRefreshTime run right after initData issues its request, not from its
        // callback.
        mExpandableListView.setXListViewListener(new XExpandableListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                JZVideoPlayerStandard.releaseAllVideos();
                initData();

                mExpandableListView.stopRefresh();
                mExpandableListView.setRefreshTime(System.currentTimeMillis());
            }

            // Load-more on the expandable list is left empty, because initData delivers all groups
            // in one response.
            @Override
            public void onLoadMore() {
            }


        });

        // This scroll listener handles two things: inline videos are released when their row
        // leaves the area around the screen, and the back-to-top button is shown once the list is
        // scrolled far enough.
        mExpandableListView.setOnScrollListener(new OnScrollYListener(mExpandableListView) {
            @Override
            protected void onScrollY(int scrollY, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                //获取影响可视界面当前显示的视频项所用刷新数据
                currentParentPosition = firstVisibleItem;
                // A video keeps playing while currentPosition is 0 or lies within firstVisibleItem
                // - 1 to firstVisibleItem + visibleItemCount + 2. With firstVisibleItem 10 and
                // visibleItemCount 5 that window is 9..17, so position 12 keeps playing and
                // position 20 triggers releaseAllVideos.
                currentCount = visibleItemCount;
                //滑动时，判断videoItem是否可见
                if (currentPosition == 0 ||
                        (currentPosition >= (firstVisibleItem - 1) && currentPosition <= (firstVisibleItem + visibleItemCount + 2))) {
                    //如果可见则不做任何操作
                } else {
                    //如果不可见则释放播放器
                    JZVideoPlayerStandard.releaseAllVideos();
                }
                // The back-to-top button appears once the scroll exceeds one and a half screen
                // heights. On a 1920-pixel screen that is 2880 pixels; intValue truncates any
                // fraction.
                if (scrollY > Double.valueOf(ScreenUtil.getScreenHeight() * 1.5).intValue()) {
                    ivClickToHead.setVisibility(View.VISIBLE);
                } else {
                    ivClickToHead.setVisibility(View.GONE);
                }
            }
        });


        // The SmartRefreshLayout gets the custom header and footer views. The flag set below makes
        // the footer follow the content once finishLoadMoreWithNoMoreData has been called.
        RefreshHeader header = new RefreshHeader(activity);
        RefreshFooterSecond footerSecond = new RefreshFooterSecond(activity);

        //设置 Header 样式
        refreshLayout_single.setRefreshHeader(header);

        //设置 Footer 样式
        refreshLayout_single.setRefreshFooter(footerSecond);
        refreshLayout_single.setEnableFooterFollowWhenLoadFinished(true);

        // The same header view is attached to the flat list. The still-empty itemBeans list is
        // bound now, so later notifyDataSetChanged calls on mAdapter_single see the list as it was
        // filled in place.
        xw_pull_list.addHeaderView(hearderViewLayout);
        mAdapter_single = new XinWenZT_MoreListAdapter(this, itemBeans, "");
        xw_pull_list.setAdapter(mAdapter_single);
        xw_pull_list.setOnScrollListener(new OnScrollYListener(xw_pull_list) {
            @Override
            protected void onScrollY(int scrollY, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The flat list uses the same 1.5-screen threshold; this listener does not touch
                // the video players.
                if (scrollY > Double.valueOf(ScreenUtil.getScreenHeight() * 1.5).intValue()) {
                    ivClickToHead.setVisibility(View.VISIBLE);
                } else {
                    ivClickToHead.setVisibility(View.GONE);
                }
            }
        });

        // Night mode and user are read once here and are not re-read later in this class.
        isNight = SkinCompatManager.getInstance().isInNightMode();
        user = SharePreferences.getUserId(this, "");

        // shareImag and shareTitle are copied from picture and list_title as they stand now.
        // initData later sets them from sharePic and shareTtl when those keys are present.
        shareImag = picture;
        shareTitle = list_title;
        // docId and cy_docId get a "zt" prefix: id "ft123" gives docId "ztft123" and cy_docId
        // "zt123". initData replaces both from cmid when the response has it.
        docId = "zt" + id;
        docUrl = "http://portal.example/app/specialTopic?id=2130";
        cy_docId = "zt" + cy_id;
        // cy_docUrl ends with the cy_docId computed here. initData may later change cy_docId, but
        // this URL keeps the value built now.
        cy_docUrl = "http://portal.example/app/specialTopic?id=" + cy_docId;
        collect = (ImageView) findViewById(R.id.collect);
        no_data_lay = (RelativeLayout) findViewById(R.id.no_data_lay);
        iv_no_content = (ImageView) findViewById(R.id.iv_no_content);
        iv_no_network = (ImageView) findViewById(R.id.iv_no_network);
        tv_no_data = (TextView) findViewById(R.id.tv_no_data);

        // Tapping the empty state retries. Without a network it shows the spinner for 1000 ms and
        // then restores the empty state, so the tap still gives visible feedback. With a network
        // it reruns initData, whose callbacks set the empty state and the spinner again.
        no_data_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                no_data_lay.setVisibility(View.GONE);
                mProgress.setVisibility(View.VISIBLE);
                if (NetUtil.getNetworkState(activity) == NetUtil.NETWORK_NONE) {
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

        // The back icon calls finish directly, so it skips the slide animation that onBackPressed
        // adds.
        mBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        mScreenWidth = ScreenUtil.getScreenWidth();

        // With no network at start, the page shows its no-network empty state, hides the footer
        // and skips initData. With a network, the footer appears before any data has arrived.
        if (NetUtil.getNetworkState(this) == NetUtil.NETWORK_NONE) {
            no_data_lay.setVisibility(View.VISIBLE);
            iv_no_network.setVisibility(View.VISIBLE);
            iv_no_content.setVisibility(View.GONE);
            detail_foot_layout.setVisibility(View.GONE);
            tv_no_data.setText(getResources().getString(R.string.nonetwork));
            ToastUtils.showMessageRes(R.string.no_network_connection_check_network_status);
        } else {
            no_data_lay.setVisibility(View.GONE);
            detail_foot_layout.setVisibility(View.VISIBLE);
            initData();
        }


        NBSTraceEngine.exitMethod();
    }


    /**
     * Runs after every successful initData response. It requests the comment count, switches
     * between the expandable and flat list by topicType, wires the settings and footer buttons,
     * and records the visit in history. initData also runs on pull-to-refresh, so these listeners
     * are set again and the history write repeats each time.
     */
    private void initView() {
        setCommentCount();
        // A topicType other than "general" or "single", including null when the response had no
        // data object, matches neither branch and leaves both lists as they were.
        if ("general".equals(ztBean.getTopicType())) {
            mExpandableListView.setVisibility(View.VISIBLE);
            refreshLayout_single.setVisibility(View.GONE);
            //isShowJp 为 no 时隐藏标签
            if (!"no".equals(ztBean.getIsShowJp())) {
                // The tags are hidden only for the exact value "no"; a missing isShowJp, which is
                // null, keeps them visible.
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
            // Single topics load their rows separately through initSingleListData, which appends
            // its rows to itemBeans.
            mExpandableListView.setVisibility(View.GONE);
            refreshLayout_single.setVisibility(View.VISIBLE);
            flowlayout.setVisibility(View.GONE);
            initSingleListData();
            //返回顶部
            ivClickToHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    //将列表滑动到顶部
                    xw_pull_list.smoothScrollToPosition(0);
                    // After scrolling to the top, the flat list is also slid in from 60 dp above
                    // its resting place; the expandable-list button only scrolls.
                    ObjectAnimator.ofFloat(xw_pull_list, "translationY", -Utils.dp2px(60, activity), 0).start();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }


        // The settings sheet gets a fallback image and URL when the response gave none. The
        // fallback is written back into shareImag and shareUrl, so a later share() call uses it as
        // well.
        setting = (ImageView) findViewById(R.id.detail_setting);
        setting.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);

                if (shareImag == null || "".equals(shareImag)) {
                    shareImag = "http://portal.example/app/resource/img/logo.png";
                }

                if (shareUrl == null || "".equals(shareUrl)) {
                    shareUrl = "http://www.portal.example/m/apps/?isPage=1&target=_blank";
                }

                // The sheet receives the current isCollect flag and this activity as its
                // SettingListener, so the choices made in it come back through onSettingChanged.
                shareDialog = shareBuilder.setType(1)
                        .setUrl(shareUrl)
                        .setImageUrl(shareImag)
                        .setTitle(shareTitle)
                        .setText(come_from_zxsapp)
                        .setCollected(isCollect)
                        .setSettingListener(XinWenDetailsZhuanTiActivity.this)
                        .build();
                shareDialog.show2();
                NBSActionInstrumentation.onClickEventExit();
            }
        });


        // Night mode sets the zt_bg colour on the page background; day mode instead sets a white
        // background on the footer.
        if (isNight) {
            zt_bg.setBackgroundColor(getResources().getColor(R.color.zt_bg));
        } else {
            detail_foot_layout.setBackgroundColor(getResources().getColor(R.color.white));
        }


        // The four footer controls route to this activity's onClick, which dispatches by view id.
        shared.setOnClickListener(this);
        write_comment.setOnClickListener(this);
        collect.setOnClickListener(this);
        iv_comment_num.setOnClickListener(this);
        // The refresh callbacks and the history write come last. saveHistoryRead needs only
        // newsTitle from the launching intent, not anything from the response.
        initListener();
        //保存历史记录
        saveHistoryRead();
    }

    //本地保存历史记录
    public void saveHistoryRead() {
        // Stores a history entity with classify "zy", the topic id, title and language, and times
        // formatted from one System.currentTimeMillis() value. It then stores a red-tip entity
        // with the same language and date string. When StringUtil.isNull(newsTitle) is true, both
        // writes are skipped, so a launch without a "title" extra leaves no history.
        if (!StringUtil.isNull(newsTitle)) {
            long clickTime = System.currentTimeMillis();
            String time = TimeUtil.formatDate(clickTime);
            HistoryReadEntity entity = new HistoryReadEntity();
            entity.setClassfy("zy");
            entity.setNewsId(id);
            entity.setTitle(newsTitle);
            entity.setLanguage(AppApplication.mTextFont);
            entity.setOpenTime(TimeUtil.formatTimeOfDay(clickTime));
            entity.setClickTimeYMD(time);
            entity.setClickTime(clickTime);
            HistoryReadManager.getInstance().saveOrUpdate(entity);

            //记录阅读历史的红点提示数据
            HistoryReadRedTipEntity redTipEntity = new HistoryReadRedTipEntity();
            redTipEntity.setLanguage(AppApplication.mTextFont);
            redTipEntity.setTime(time);
            HistoryReadRedTipManager.getInstance().saveHistory(redTipEntity);
        }
    }

    /**
     * Pull-to-refresh resets count to 1 before reloading the first page. Load-more leaves count to
     * getAddMoreDatas, which requests page count + 1 and increments count only when the page added
     * rows.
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


    /**
     * 返回时使用滑出动画
     */
    @Override
    public void onBackPressed() {
        // The transition is overridden right after super.onBackPressed() has started finishing the
        // activity, which is when overridePendingTransition applies to the closing animation.
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // 知识标签处理
        if (flowlayout != null) {
            // The tag cloud is emptied first, so the repeated calls from each refresh do not stack
            // old tags under the new ones.
            flowlayout.removeAllViews();
        }

        // beans不为空时描画tag
        if (beans == null || beans.size() == 0) {
        } else {
            // Each tag carries its bean's stored position, which is the group index in listBeans.
            // A click therefore selects the right group even though tonglan groups and blank names
            // get no tag. Example: groups [A, tonglan, B] give tags A and B with positions 0 and
            // 2.
            for (int i = 0; i < beans.size(); i++) {
                String colname = beans.get(i).getColname();
                if (colname == null || "".equals(colname.trim())) {
                    continue;
                }
                final XinWenZhuanTiListBean bean = beans.get(i);
                TextView tv = (TextView) mInflater.inflate(R.layout.search_label_tv, flowlayout, false);
                tv.setText(beans.get(i).getColname());
                tv.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        mExpandableListView.setSelectedGroup(bean.getPosition());// 定位到选中的组
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });

                flowlayout.addView(tv);
            }
        }
    }

    //获取页面评论数
    private void setCommentCount() {
        // Asks CyanSdk for the comment count of the cy_docId and cy_docUrl pair. A count of 0,
        // compared as text, hides the counter directly. Any other count is posted to mHandler as
        // message 2 with the count string, but only while ztBean is non-null. A failed request
        // changes nothing.
        CyanSdk.getInstance(this).getCommentCount(cy_docId, cy_docUrl, 0, new CyanRequestListener<TopicCountResp>() {
            @Override
            public void onRequestSucceeded(TopicCountResp response) {
                if ("0".equals(response.count + "")) {
                    more_pinglun.setVisibility(View.GONE);

                } else {
                    if (ztBean != null) {
                        Message message = new Message();
                        message.what = 2;
                        message.obj = response.count + "";
                        mHandler.sendMessage(message);
                    }
                }
            }

            @Override
            public void onRequestFailed(CyanException error) {
            }
        });
    }

    /**
     * 初始化话数据
     */
    @SuppressLint("UseSparseArrays")
    private void initData() {
        // Posts id, user, dtp "1" and language to url. On success the response replaces ztBean and
        // listBeans with new objects, childData is rebuilt, and then initView, setViewData and
        // workChannelData run in that order. setViewData reads listBeans, and workChannelData
        // binds the childData built just before it. On failure the no-network empty state is
        // shown.
        mProgress.setVisibility(View.VISIBLE);
        // 获取数据
        // 请求参数添加
        RequestParams params = new RequestParams();
        params.addBodyParameter("id", id);
        params.addBodyParameter("user", user);
        params.addBodyParameter("dtp", "1");
        params.addBodyParameter("language", mLanguage);

        XutilsRequestUtil.requestParamsData(params, url, new ResponseContentCallBack() {
            @Override
            public void getResponseContent(String responseContent) {
                // New objects for every response mean that nothing from an earlier load survives
                // in ztBean or listBeans. Keys absent from the JSON leave the matching bean fields
                // null.
                ztBean = new XinWenZhuanTiBean();
                listBeans = new ArrayList<>();
                if (listBeans.size() != 0) {
                    listBeans.clear();
                }
                JSONObject jsonObject;
                try {
                    // The envelope's data member is re-parsed from getString. This works whether
                    // the server sends an object or an object encoded as a string.
                    jsonObject = NBSJSONObjectInstrumentation.init(responseContent);
                    if (jsonObject.has("data")) {
                        JSONObject jsonData = NBSJSONObjectInstrumentation.init(jsonObject.getString("data"));
                        // Each header field is copied only when its key exists. getString turns a
                        // JSON null into the text "null", which is why later checks also reject
                        // that literal.
                        if (jsonData.has("banner")) {
                            ztBean.setBanner(jsonData.getString("banner"));
                        }
                        if (jsonData.has("descTitle")) {
                            ztBean.setDescTitle(jsonData.getString("descTitle"));
                        }


                        if (jsonData.has("bannerDft")) {
                            ztBean.setBannerDft(jsonData.getString("bannerDft"));
                        }
                        if (jsonData.has("desc")) {
                            ztBean.setDesc(jsonData.getString("desc"));
                            // desc also becomes shareContent, which the group "more" button passes
                            // on to XinWenDetailsZTMoreActivity.
                            shareContent = jsonData.getString("desc");
                        }
                        if (jsonData.has("title")) {
                            ztBean.setTitle(jsonData.getString("title"));
                        }
                        if (jsonData.has("id")) {
                            ztBean.setId(jsonData.getString("id"));
                        }
                        // setViewData treats only the value "Y" as collected, and only for
                        // signed-in users.
                        if (jsonData.has("isCollect")) {
                            ztBean.setIsCollect(jsonData.getString("isCollect"));
                        }

                        // cmtp gates comments: it controls the comment icon, the counter in
                        // mHandler, the comment list and the comment editor.
                        if (jsonData.has("cmtp")) {
                            ztBean.setCmtp(jsonData.getString("cmtp"));
                        }
                        if (jsonData.has("cmid")) {
                            ztBean.setCmid(jsonData.getString("cmid"));
                        }
                        if (jsonData.has("shareUrl")) {
                            ztBean.setShareUrl(jsonData.getString("shareUrl"));
                            // shareUrl is used by both share sheets; the settings sheet
                            // substitutes a fixed URL when it is empty.
                            shareUrl = jsonData.getString("shareUrl");
                        }
                        if (jsonData.has("picture")) {
                            ztBean.setPicture(jsonData.getString("picture"));
                        }
                        if (jsonData.has("sharePic")) {
                            shareImag = jsonData.getString("sharePic");
                        }

                        if (jsonData.has("shareTtl")) {
                            shareTitle = jsonData.getString("shareTtl");
                        }

                        // collectPic becomes the collect thumbnail only when it is present,
                        // non-empty and not the literal "null"; otherwise picture keeps its
                        // previous value.
                        if (jsonData.has("collectPic") && jsonData.getString("collectPic") != null && !"".equals(jsonData.getString("collectPic")) && !"null".equals(jsonData.getString("collectPic"))) {
                            picture = jsonData.getString("collectPic");
                        }

                        if (jsonData.has("topicType")) {
                            ztBean.setTopicType(jsonData.getString("topicType"));
                        }

                        if (jsonData.has("daohlTtl")) {
                            ztBean.setDaohlTtl(jsonData.getString("daohlTtl"));
                        }


                        // The bar title prefers daohlTtl. When daohlTtl is missing, empty or
                        // "null", a fixed string for the current script is used, and an mTextFont
                        // that matches neither JIAN nor FAN leaves the title text unchanged.
                        if (ztBean.getDaohlTtl() != null && !"".equals(ztBean.getDaohlTtl()) && !"null".equals(ztBean.getDaohlTtl())) {
                            zt_title.setText(ztBean.getDaohlTtl());
                        } else {
                            if (AppConstant.JIAN.equals(AppApplication.mTextFont)) {
                                zt_title.setText(getResources().getString(R.string.j_chinanews_zt));
                            } else if (AppConstant.FAN.equals(AppApplication.mTextFont)) {
                                zt_title.setText(getResources().getString(R.string.f_chinanews_zt));
                            }

                        }

                        // isShowJp is read later by initView to show or hide the header tags.
                        if (jsonData.has("isShowJp")) {
                            ztBean.setIsShowJp(jsonData.getString("isShowJp"));
                        }

                        //设置专题类型
                        if ("single".equals(ztBean.getTopicType())) {
                            mExpandableListView.setVisibility(View.GONE);
                            refreshLayout_single.setVisibility(View.VISIBLE);
                        } else if ("general".equals(ztBean.getTopicType())) {
                            mExpandableListView.setVisibility(View.VISIBLE);
                            refreshLayout_single.setVisibility(View.GONE);
                        }

                        // isShowButton is read by the adapter; the value "n", in any case, hides
                        // the all-news footer on the last row.
                        if (jsonData.has("isShowButton")) {
                            ztBean.setIsShowButton(jsonData.getString("isShowButton"));
                        }

                        if (jsonData.has("collectTtl")) {
                            ztBean.setCollectTtl(jsonData.getString("collectTtl"));
                            // collectTtl is also kept in list_title, which a signed-out collect
                            // saves as the entry title.
                            list_title = jsonData.getString("collectTtl");
                        }

                        // When cmid is present it replaces docId, and cy_docId becomes cmid with
                        // every "ft" removed; for example "ft456" gives cy_docId "456".
                        // CySDKUtil.getTopic_id is then called with that id and the cy_docUrl
                        // built in onCreate.
                        docId = ztBean.getCmid();
                        if (docId != null) {
                            cy_docId = docId.replace("ft", "");
                            CySDKUtil.getTopic_id(XinWenDetailsZhuanTiActivity.this, cy_docId, cy_docUrl);
                        }

                        // A data object clears the empty state. Without one, the content-empty
                        // variant is shown with a toast, yet parsing still continues to newsList
                        // below.
                        no_data_lay.setVisibility(View.GONE);
                    } else {
                        no_data_lay.setVisibility(View.VISIBLE);
                        iv_no_network.setVisibility(View.GONE);
                        iv_no_content.setVisibility(View.VISIBLE);
                        tv_no_data.setText(getResources().getString(R.string.nodata));
                        ToastUtils.showMessage("获取数据失败");
                    }

                    // newsList sits beside data at the top level. getJSONArray throws
                    // JSONException when it is missing; the catch below prints it and the rebuild
                    // after the try still runs with the groups completed so far.
                    JSONArray newsList = jsonObject.getJSONArray("newsList");
                    if (newsList.length() > 0) {
                        for (int i = 0; i < newsList.length(); i++) {
                            XinWenZhuanTiListBean xinWenZhuanTiListBean = new XinWenZhuanTiListBean();
                            JSONObject object = newsList.getJSONObject(i);
                            // A group's index in newsList is stored as its position; loadData's
                            // tags use it to select the group.
                            xinWenZhuanTiListBean.setPosition(i);
                            if (object.has("colname")) {
                                xinWenZhuanTiListBean.setColname(object.getString("colname"));
                            }
                            if (object.has("id")) {
                                xinWenZhuanTiListBean.setId(object.getString("id"));
                            }

                            if (object.has("exid")) {
                                xinWenZhuanTiListBean.setExid(object.getString("exid"));
                            }

                            // newstype controls how the adapter lays out the group: "swiperbar",
                            // "videoTwoPic" and "tonglan" have their own row styles, and
                            // "dynamiclanmu" and "recent" get a "more" button.
                            if (object.has("newstype")) {
                                xinWenZhuanTiListBean.setNewstype(object.getString("newstype"));
                            }
                            // isShow "lmHidden" hides the group's header bar and shows a thin line
                            // instead.
                            if (object.has("isShow")) {
                                xinWenZhuanTiListBean.setIsShow(object.getString("isShow"));
                            }
                            if (object.has("tabShareUrl")) {
                                xinWenZhuanTiListBean.setTabShareUrl(object.getString("tabShareUrl"));
                            }
                            // ratio is height divided by width for tonglan and swiperbar images
                            // and must parse as a float there.
                            if (object.has("ratio")) {
                                xinWenZhuanTiListBean.setRatio(object.getString("ratio"));
                            }
                            if (object.has("isShowTitle")) {
                                xinWenZhuanTiListBean.setIsShowTitle(object.getString("isShowTitle"));
                            }

                            // Every group needs a "list" array, or the JSONException ends parsing.
                            // Its children keep response order in a list private to this group;
                            // the local name shadows the itemBeans field.
                            JSONArray childList = object.getJSONArray("list");
                            ArrayList<XinWenZhuanTiListItemBean> itemBeans = new ArrayList<>();
                            for (int x = 0; x < childList.length(); x++) {
                                // Child fields are copied key by key. classify, showType,
                                // picCount, video and status drive getChildView, and classify
                                // together with id drives the read mark.
                                XinWenZhuanTiListItemBean zhuanTiItemBean = new XinWenZhuanTiListItemBean();
                                JSONObject itemObject = childList.getJSONObject(x);
                                if (itemObject.has("appPic3")) {
                                    zhuanTiItemBean.setAppPic3(itemObject.getString("appPic3"));
                                }

                                if (itemObject.has("classify")) {
                                    zhuanTiItemBean.setClassify(itemObject.getString("classify"));
                                }
                                if (itemObject.has("isLink")) {
                                    zhuanTiItemBean.setIsLink(itemObject.getString("isLink"));
                                }
                                if (itemObject.has("appPic2")) {
                                    zhuanTiItemBean.setAppPic2(itemObject.getString("appPic2"));
                                }
                                if (itemObject.has("picCount")) {
                                    zhuanTiItemBean.setPicCount(itemObject.getString("picCount"));
                                }
                                if (itemObject.has("appPic1")) {
                                    zhuanTiItemBean.setAppPic1(itemObject.getString("appPic1"));
                                }
                                if (itemObject.has("source")) {
                                    zhuanTiItemBean.setSource(itemObject.getString("source"));
                                }
                                if (itemObject.has("video")) {
                                    zhuanTiItemBean.setVideo(itemObject.getString("video"));
                                }
                                if (itemObject.has("title")) {
                                    zhuanTiItemBean.setTitle(itemObject.getString("title"));
                                }
                                if (itemObject.has("readCount")) {
                                    zhuanTiItemBean.setReadCount(itemObject.getString("readCount"));
                                }
                                if (itemObject.has("picture")) {
                                    zhuanTiItemBean.setPicture(itemObject.getString("picture"));
                                }

                                if (itemObject.has("isLive")) {
                                    zhuanTiItemBean.setIsLive(itemObject.getString("isLive"));
                                }
                                if (itemObject.has("topicColumn")) {
                                    zhuanTiItemBean.setTopicColumn(itemObject.getString("topicColumn"));
                                }
                                if (itemObject.has("pubtime")) {
                                    zhuanTiItemBean.setPubtime(itemObject.getString("pubtime"));
                                }

                                if (itemObject.has("topicName")) {
                                    zhuanTiItemBean.setTopicName(itemObject.getString("topicName"));
                                }

                                if (itemObject.has("titleStyle")) {
                                    zhuanTiItemBean.setTitleStyle(itemObject.getString("titleStyle"));
                                }

                                if (itemObject.has("id")) {
                                    zhuanTiItemBean.setId(itemObject.getString("id"));
                                }
                                if (itemObject.has("showType")) {
                                    zhuanTiItemBean.setShowType(itemObject.getString("showType"));
                                }

                                if (itemObject.has("status")) {
                                    zhuanTiItemBean.setStatus(itemObject.getString("status"));
                                }

                                // 已读标记
                                String isReading = (String) SharePreferences.getUserInfo(XinWenDetailsZhuanTiActivity.this.activity,
                                        "isReading", "");
                                // An item counts as read when the "isReading" preference string
                                // contains its classify followed by its id. For example "zw" and
                                // "123" match the stored "zy88,zw123,". The preference is read
                                // again for every child.
                                if (isReading.contains(zhuanTiItemBean.getClassify() + zhuanTiItemBean.getId())) {
                                    zhuanTiItemBean.setIsReading(true);
                                } else {
                                    zhuanTiItemBean.setIsReading(false);
                                }

                                itemBeans.add(zhuanTiItemBean);
                            }
                            xinWenZhuanTiListBean.setItemBeans(itemBeans);
                            listBeans.add(xinWenZhuanTiListBean);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // 重建数据
                childData = new HashMap<>();
                for (int i = 0; i < listBeans.size(); i++) {
                    childData.put(i, listBeans.get(i).getItemBeans());
                }
                // These three calls also run when the JSON had no data object; in that case ztBean
                // holds only nulls and listBeans may be empty.
                initView();
                setViewData();
                workChannelData(listBeans);
                mProgress.setVisibility(View.GONE);

            }

            @Override
            public void getFailContent(String responseContent) {
                // Failure shows the no-network variant of the empty state with a long toast;
                // ztBean and listBeans keep the values from any earlier load.
                mProgress.setVisibility(View.GONE);
                Toast.makeText(XinWenDetailsZhuanTiActivity.this, "网络连接失败,请稍后重试",
                        Toast.LENGTH_LONG).show();
                no_data_lay.setVisibility(View.VISIBLE);
                iv_no_network.setVisibility(View.VISIBLE);
                iv_no_content.setVisibility(View.GONE);
                tv_no_data.setText(getResources().getString(R.string.nonetwork));
            }
        });
    }
    /**
     * Reloads the first page of the flat list with newstype "recent", an empty exid, pageSize 20
     * and no pageIndex. Any response closes the refresh header after 1000 ms and clears the
     * no-more-data state, so load-more works again. itemBeans is cleared and refilled in place
     * only when the data array is non-empty; an empty array keeps the old rows.
     */
    private void getRefreshDatas() {
        RequestParams get_params = new RequestParams();
        get_params.addBodyParameter("id", id);
        get_params.addBodyParameter("newstype", "recent");
        get_params.addBodyParameter("exid", "");
        get_params.addBodyParameter("pageSize", "20");
        get_params.addBodyParameter("language", mLanguage);
        XutilsRequestUtil.requestParamsData(get_params, url_single_list, new ResponseContentCallBack() {

            @Override
            public void getResponseContent(String content) throws Exception {
                refreshLayout_single.setNoMoreData(false);
                refreshLayout_single.finishRefresh(1000);
                JSONObject object = NBSJSONObjectInstrumentation.init(content);
                // Unlike getAddMoreDatas, this callback does not read msgcode. A missing data
                // array throws out of the callback to XutilsRequestUtil.
                JSONArray array = object.getJSONArray("data");
                if (array.length() > 0) {
                    // The itemBeans field is assigned only at its declaration. Clearing it in
                    // place keeps mAdapter_single pointing at the list it was built with.
                    if (itemBeans != null) {
                        itemBeans.clear();
                    }
                    for (int i = 0; i < array.length(); i++) {
                        XinWenZhuanTiListItemBean bean = new XinWenZhuanTiListItemBean();
                        JSONObject json = array.getJSONObject(i);
                        if (json.has("appPic3")) {
                            bean.setAppPic3(json.getString("appPic3"));
                        }
                        if (json.has("classify")) {
                            bean.setClassify(json.getString("classify"));
                        }
                        if (json.has("isLink")) {
                            bean.setIsLink(json.getString("isLink"));
                        }
                        if (json.has("appPic2")) {
                            bean.setAppPic2(json.getString("appPic2"));
                        }
                        if (json.has("picCount")) {
                            bean.setPicCount(json.getString("picCount"));
                        }
                        if (json.has("appPic1")) {
                            bean.setAppPic1(json.getString("appPic1"));
                        }
                        if (json.has("source")) {
                            bean.setSource(json.getString("source"));
                        }
                        if (json.has("video")) {
                            bean.setVideo(json.getString("video"));
                        }
                        if (json.has("title")) {
                            bean.setTitle(json.getString("title"));
                        }
                        if (json.has("readCount")) {
                            bean.setReadCount(json.getString("readCount"));
                        }
                        if (json.has("picture")) {
                            bean.setPicture(json.getString("picture"));
                        }
                        if (json.has("isLive")) {
                            bean.setIsLive(json.getString("isLive"));
                        }
                        if (json.has("topicColumn")) {
                            bean.setTopicColumn(json.getString("topicColumn"));
                        }
                        if (json.has("pubtime")) {
                            bean.setPubtime(json.getString("pubtime"));
                        }
                        if (json.has("topicName")) {
                            bean.setTopicName(json.getString("topicName"));
                        }
                        if (json.has("titleStyle")) {
                            bean.setTitleStyle(json.getString("titleStyle"));
                        }
                        if (json.has("id")) {
                            bean.setId(json.getString("id"));
                        }
                        if (json.has("showType")) {
                            bean.setShowType(json.getString("showType"));
                        }
                        // The read mark uses the same classify-plus-id substring test as initData,
                        // against the preference as it stands now.
                        String isReading = (String) SharePreferences.getUserInfo(activity, "isReading", "");
                        String isReadingId = bean.getClassify()+bean.getId();
                        if (isReading.contains(isReadingId)) {
                            bean.setIsReading(true);
                        } else {
                            bean.setIsReading(false);
                        }
                        itemBeans.add(bean);
                    }
                    // One notification after the loop redraws the whole refilled list.
                    mAdapter_single.notifyDataSetChanged();
                }

            }

            @Override
            public void getFailContent(String content) {
                refreshLayout_single.finishRefresh(1000);
                Toast.makeText(XinWenDetailsZhuanTiActivity.this, "网络连接异常,请检查网络设置", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Appends the next page. After the first page count is 1, so pageIndex "2" is sent; if that
     * page adds rows, count becomes 2 and the next call asks for "3". msgcode "-1" shows a network
     * toast in the current script, "0" appends rows, and "1" marks the end of the data.
     */
    private void getAddMoreDatas() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("id", id);
        params.addBodyParameter("newstype", "recent");
        params.addBodyParameter("exid", "");
        params.addBodyParameter("pageSize", "20");
        params.addBodyParameter("pageIndex", (count + 1) + "");
        params.addBodyParameter("language", mLanguage);
        XutilsRequestUtil.requestParamsData(params, url_single_list, new ResponseContentCallBack() {
            @Override
            public void getResponseContent(String content) throws Exception {
                JSONObject object = NBSJSONObjectInstrumentation.init(content);
                // The msgcode branches each close the footer in their own way: "-1" with a 1000 ms
                // delay, "0" by growth, and "1" as no more data.
                if ("-1".equals(object.getString("msgcode"))) {
                    if (AppConstant.JIAN.equals(AppApplication.mTextFont)){
                        ToastUtils.showMessageRes(com.bribevan.mc.activity.R.string.j_network_anomalies);
                    } else if (AppConstant.FAN.equals(AppApplication.mTextFont)){
                        ToastUtils.showMessageRes(com.bribevan.mc.activity.R.string.f_network_anomalies);
                    }
                    refreshLayout_single.finishLoadMore(1000);
                } else if ("0".equals(object.getString("msgcode"))) {
                    // lastSize is taken before appending so that the growth check below can tell
                    // whether this page added anything.
                    lastSize = itemBeans.size();
                    if (object.has("data")) {
                        JSONArray array = object.getJSONArray("data");
                        for (int i = 0; i < array.length(); i++) {
                            XinWenZhuanTiListItemBean bean = new XinWenZhuanTiListItemBean();
                            JSONObject json = array.getJSONObject(i);
                            if (json.has("appPic3")) {
                                bean.setAppPic3(json.getString("appPic3"));
                            }
                            if (json.has("classify")) {
                                bean.setClassify(json.getString("classify"));
                            }
                            if (json.has("isLink")) {
                                bean.setIsLink(json.getString("isLink"));
                            }
                            if (json.has("appPic2")) {
                                bean.setAppPic2(json.getString("appPic2"));
                            }
                            if (json.has("picCount")) {
                                bean.setPicCount(json.getString("picCount"));
                            }
                            if (json.has("appPic1")) {
                                bean.setAppPic1(json.getString("appPic1"));
                            }
                            if (json.has("source")) {
                                bean.setSource(json.getString("source"));
                            }
                            if (json.has("video")) {
                                bean.setVideo(json.getString("video"));
                            }
                            if (json.has("title")) {
                                bean.setTitle(json.getString("title"));
                            }
                            if (json.has("readCount")) {
                                bean.setReadCount(json.getString("readCount"));
                            }
                            if (json.has("picture")) {
                                bean.setPicture(json.getString("picture"));
                            }
                            if (json.has("isLive")) {
                                bean.setIsLive(json.getString("isLive"));
                            }
                            if (json.has("topicColumn")) {
                                bean.setTopicColumn(json.getString("topicColumn"));
                            }
                            if (json.has("pubtime")) {
                                bean.setPubtime(json.getString("pubtime"));
                            }
                            if (json.has("topicName")) {
                                bean.setTopicName(json.getString("topicName"));
                            }
                            if (json.has("titleStyle")) {
                                bean.setTitleStyle(json.getString("titleStyle"));
                            }
                            if (json.has("id")) {
                                bean.setId(json.getString("id"));
                            }
                            if (json.has("showType")) {
                                bean.setShowType(json.getString("showType"));
                            }
                            String isReading = (String) SharePreferences.getUserInfo(activity, "isReading", "");
                            String isReadingId = bean.getClassify()+bean.getId();
                            if (isReading.contains(isReadingId)) {
                                bean.setIsReading(true);
                            } else {
                                bean.setIsReading(false);
                            }
                            itemBeans.add(bean);
                        }
                    }
                    // drop duplicates while keeping the original order
                    Set set = new LinkedHashSet();
                    // Uniqueness is decided by XinWenZhuanTiListItemBean's equals and hashCode.
                    // LinkedHashSet keeps the first occurrence of each, so rows already on screen
                    // win over repeats from the new page, and order is preserved.
                    set.addAll(itemBeans);
                    List list2 = new ArrayList();
                    list2.addAll(set);
                    itemBeans.clear();
                    itemBeans.addAll(list2);
                    nowSize = itemBeans.size();
                    // Growth means new rows. With 20 rows and a page of 20 of which 5 repeat,
                    // nowSize is 35, the adapter is notified and count advances. If every row
                    // repeated, nowSize equals lastSize and the footer switches to no-more-data
                    // without advancing count.
                    if (nowSize > lastSize) {
                        mAdapter_single.notifyDataSetChanged();
                        count++;
                        refreshLayout_single.finishLoadMore(1000);
                    } else {
                        refreshLayout_single.finishLoadMoreWithNoMoreData();
                    }
                } else if ("1".equals(object.getString("msgcode"))) {
                    // msgcode "1" ends paging without touching the list.
                    refreshLayout_single.finishLoadMoreWithNoMoreData();
                }
            }
            @Override
            public void getFailContent(String content) {
                // A failed request closes the footer after 1000 ms and leaves count unchanged, so
                // the next load-more asks for the same page again.
                refreshLayout_single.finishLoadMore(1000);
                Toast.makeText(XinWenDetailsZhuanTiActivity.this, "网络连接异常,请检查网络设置", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Builds a yes/no dialog from dialog_zhandian_delete_new, with the cancel-collect message for
     * the given script key. Every exit (yes, no, close or cancel) dismisses it, clears
     * toDeleteDialog and finishes this activity; "yes" first sets isCollect and reruns
     * setViewData. While a dialog is still held, a second call does nothing. Exceptions during
     * setup are printed and swallowed.
     */
    public void showDeleteDialog(final Context context, final String textSize_key) {
        try {
            if (toDeleteDialog == null) {
                toDeleteDialog = new AlertDialog.Builder(context).create();
                // show() comes first because the AlertDialog installs its own content when it is
                // first shown; calling window.setContentView afterwards makes the custom layout
                // replace it.
                toDeleteDialog.show();
                Window window = toDeleteDialog.getWindow();
                window.setContentView(com.bribevan.mc.activity.R.layout.dialog_zhandian_delete_new);
                toDeleteDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (toDeleteDialog != null) {
                            toDeleteDialog.dismiss();
                            toDeleteDialog = null;
                        }
                        finish();
                    }
                });

                TextView version_shuoming = (TextView) window.findViewById(com.bribevan.mc.activity.R.id.version_shuoming);
                Button btn_update = (Button) window.findViewById(com.bribevan.mc.activity.R.id.btn_update);
                Button btn_cancel = (Button) window.findViewById(com.bribevan.mc.activity.R.id.btn_cancel);
                ImageView mClose = (ImageView) window.findViewById(com.bribevan.mc.activity.R.id.close);
                // A textSize_key matching neither JIAN nor FAN leaves the message with the
                // layout's own text.
                if (AppConstant.JIAN.equals(textSize_key)) {
                    version_shuoming.setText(context.getResources().getString(com.bribevan.mc.activity.R.string.j_cancel_collect));
                } else if (AppConstant.FAN.equals(textSize_key)) {
                    version_shuoming.setText(context.getResources().getString(com.bribevan.mc.activity.R.string.f_cancel_collect));
                }
                btn_update.setText("是");
                btn_cancel.setText("否");
                btn_update.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NBSActionInstrumentation.onClickEventEnter(view, this);
                        isCollect = true;
                        setViewData();
                        if (toDeleteDialog != null) {
                            toDeleteDialog.dismiss();
                            toDeleteDialog = null;
                        }
                        finish();
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
                btn_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NBSActionInstrumentation.onClickEventEnter(view, this);
                        if (toDeleteDialog != null) {
                            toDeleteDialog.dismiss();
                            toDeleteDialog = null;
                        }
                        finish();
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
                mClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        if (toDeleteDialog != null) {
                            toDeleteDialog.dismiss();
                            toDeleteDialog = null;
                        }
                        finish();
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
                toDeleteDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * First load of the flat list for single topics, sent with the same parameters as
     * getRefreshDatas. Rows are appended to itemBeans without clearing it. msgcode "0" with an
     * empty array shows a no-data toast, and any other msgcode shows a request-failure toast. Both
     * callbacks hide the spinner when they complete normally.
     */
    private void initSingleListData() {
        RequestParams get_params = new RequestParams();
        get_params.addBodyParameter("id", id);
        get_params.addBodyParameter("newstype", "recent");
        get_params.addBodyParameter("exid", "");
        get_params.addBodyParameter("pageSize", "20");
        get_params.addBodyParameter("language", mLanguage);
        XutilsRequestUtil.requestParamsData(get_params, url_single_list, new ResponseContentCallBack() {

            @Override
            public void getResponseContent(String content) throws Exception {
                JSONObject object = NBSJSONObjectInstrumentation.init(content);
                // Only msgcode "0" is treated as success here; getRefreshDatas reads the data
                // array without this check.
                if ("0".equals(object.getString("msgcode"))) {
                    JSONArray array = object.getJSONArray("data");
                    if (array.length() > 0) {
                        for (int i = 0; i < array.length(); i++) {
                            XinWenZhuanTiListItemBean bean = new XinWenZhuanTiListItemBean();
                            JSONObject json = array.getJSONObject(i);
                            if (json.has("appPic3")) {
                                bean.setAppPic3(json.getString("appPic3"));
                            }
                            if (json.has("classify")) {
                                bean.setClassify(json.getString("classify"));
                            }
                            if (json.has("isLink")) {
                                bean.setIsLink(json.getString("isLink"));
                            }
                            if (json.has("appPic2")) {
                                bean.setAppPic2(json.getString("appPic2"));
                            }
                            if (json.has("picCount")) {
                                bean.setPicCount(json.getString("picCount"));
                            }
                            if (json.has("appPic1")) {
                                bean.setAppPic1(json.getString("appPic1"));
                            }
                            if (json.has("source")) {
                                bean.setSource(json.getString("source"));
                            }
                            if (json.has("video")) {
                                bean.setVideo(json.getString("video"));
                            }
                            if (json.has("title")) {
                                bean.setTitle(json.getString("title"));
                            }
                            if (json.has("readCount")) {
                                bean.setReadCount(json.getString("readCount"));
                            }
                            if (json.has("picture")) {
                                bean.setPicture(json.getString("picture"));
                            }
                            if (json.has("isLive")) {
                                bean.setIsLive(json.getString("isLive"));
                            }
                            if (json.has("topicColumn")) {
                                bean.setTopicColumn(json.getString("topicColumn"));
                            }
                            if (json.has("pubtime")) {
                                bean.setPubtime(json.getString("pubtime"));
                            }
                            if (json.has("topicName")) {
                                bean.setTopicName(json.getString("topicName"));
                            }
                            if (json.has("titleStyle")) {
                                bean.setTitleStyle(json.getString("titleStyle"));
                            }
                            if (json.has("id")) {
                                bean.setId(json.getString("id"));
                            }
                            if (json.has("showType")) {
                                bean.setShowType(json.getString("showType"));
                            }
                            String isReading = (String) SharePreferences.getUserInfo(activity, "isReading", "");
                            String isReadingId = bean.getClassify()+bean.getId();
                            if (isReading.contains(isReadingId)) {
                                bean.setIsReading(true);
                            } else {
                                bean.setIsReading(false);
                            }
                            // Read marks are set while parsing so the first draw already shows
                            // read rows in the read colour.
                            itemBeans.add(bean);
                        }
                    } else {
                        Toast.makeText(XinWenDetailsZhuanTiActivity.this, "暂无数据", Toast.LENGTH_SHORT).show();
                    }
                    // upDatalist receives the same itemBeans instance the adapter already holds.
                    mAdapter_single.upDatalist(itemBeans);
                } else {
                    Toast.makeText(XinWenDetailsZhuanTiActivity.this, "网络请求失败,请稍后重试", Toast.LENGTH_SHORT).show();
                }
                if (mProgress != null) {
                    mProgress.setVisibility(View.GONE);
                }
            }

            @Override
            public void getFailContent(String content) {
                if (mProgress != null) {
                    mProgress.setVisibility(View.GONE);
                }
                Toast.makeText(XinWenDetailsZhuanTiActivity.this, "网络连接异常,请检查网络设置", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Fills the collect icon and the header from ztBean and rebuilds the tag groups. A signed-in
     * user gets the server's isCollect, where only "Y" counts. A signed-out user gets
     * CollectDataManager's record for this id. The header block is skipped while ztBean is null.
     */
    private void setViewData() {
        if (user != null && (!"".equals(user))) {
            if ("Y".equals(ztBean.getIsCollect())){
                collect.setImageResource(R.drawable.collection_yes);
                isCollect = true;
            }else {
                collect.setImageResource(R.drawable.collection_no);
                isCollect = false;
            }
        } else {
            // For signed-out users the local collect store is the only source, so a collect made
            // on another device does not show here.
            isCollect = CollectDataManager.getInstance().isCollected(id);
            if (isCollect) {
                collect.setImageResource(R.drawable.collection_yes);
            } else {
                collect.setImageResource(R.drawable.collection_no);
            }
        }

        if (ztBean != null) {
            // The comment icon shows its enabled image only when cmtp equals "yes".
            if ("yes".equals(ztBean.getCmtp())) {
                ((ImageView) findViewById(R.id.iv_comment_num)).setImageResource(R.drawable.comment_yes);

            } else {
                ((ImageView) findViewById(R.id.iv_comment_num)).setImageResource(R.drawable.comment_no);
            }
            String imgUrl = null;
            // A usable banner, meaning non-empty and not "null", is shown on its own. Otherwise
            // bannerDft is loaded and the topic title is shown as text over the header.
            if (ztBean.getBanner() != null && !"".equals(ztBean.getBanner()) && !("null").equals(ztBean.getBanner())) {
                imgUrl = ztBean.getBanner();
                title.setVisibility(View.GONE);
            } else {
                imgUrl = ztBean.getBannerDft();
                title.setVisibility(View.VISIBLE);
                title.setText(ztBean.getTitle());
            }

            if (imgUrl != null && imgUrl.contains("https://")) {
                imgUrl=imgUrl.replace("https://","http://");
            }

            // Glide is started only while the activity is alive. isFinishing is checked on every
            // version, and isDestroyed only from API 17, the first level that has it.
            if(!isFinishing()) {
                if (Build.VERSION.SDK_INT >= 17) {
                    if(!isDestroyed()) {
                        Glide.with(XinWenDetailsZhuanTiActivity.this).load(imgUrl).into(zt_top_image);
                    }
                } else {
                    Glide.with(XinWenDetailsZhuanTiActivity.this).load(imgUrl).into(zt_top_image);
                }
            }

            // The description is hidden when desc is null, empty or "null". descTitle, when
            // usable, is prefixed to it with two spaces and coloured.
            if (ztBean.getDesc() != null && !"".equals(ztBean.getDesc()) && !("null").equals(ztBean.getDesc())) {
                zt_desc.setVisibility(View.VISIBLE);
                if (ztBean.getDescTitle() != null && !"".equals(ztBean.getDescTitle()) && !("null").equals(ztBean.getDescTitle())) {
                    String sp = ztBean.getDescTitle() + "  " + ztBean.getDesc();
                    // sp starts with descTitle, so start is 0. Example: descTitle "Intro" and desc
                    // "Body" give "Intro  Body" with the colour on characters 0..5.
                    int start = sp.indexOf(ztBean.getDescTitle());
                    int end = start + ztBean.getDescTitle().length();
                    SpannableStringBuilder style = new SpannableStringBuilder(sp);
                    ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.zt_blue));
                    // SPAN_EXCLUSIVE_INCLUSIVE stops the colour from spreading to text inserted
                    // before the title but lets it grow if text is inserted right after the title.
                    style.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    zt_desc.setText(style);
                } else {
                    String smallString = ztBean.getDesc();
                    zt_desc.setText(smallString);
                }
            } else {
                zt_desc.setVisibility(View.GONE);
            }
            // beans is rebuilt from scratch each time, so tags follow the latest groups. Groups
            // with a null newstype and tonglan groups get no tag.
            if (beans != null && beans.size() > 0) {
                beans.clear();
            }
            for (int i = 0; i < listBeans.size(); i++) {
                if (listBeans.get(i).getNewstype() == null || "tonglan".equals(listBeans.get(i).getNewstype()))
                    continue;
                beans.add(listBeans.get(i));
            }
            loadData();
        }
    }

    private void workChannelData(List<XinWenZhuanTiListBean> channls) {

        // workChannelData creates a new MyExpandableAdapter over the group list and childData,
        // binds it, and then expands every group.
        int item_nums = channls.size();
        // Divides by the group count, counting an empty list as one group. Example: 1080 / 4 + 20 =
        // 290.
        mChannlWidth = mScreenWidth / Math.max(item_nums, 1) + 20;


        // The adapter keeps references to the list and map, not copies. onResume's read-mark
        // updates on childData therefore show after notifyDataSetChanged.
        myAdpter = new MyExpandableAdapter(XinWenDetailsZhuanTiActivity.this, channls, childData, id);
        mExpandableListView.setAdapter(myAdpter);

        // The loop variable count shadows the paging field of the same name, which stays
        // untouched. Expanding after setAdapter opens every group, and the consuming group click
        // keeps them open.
        for (int count = 0; count < myAdpter.getGroupCount(); count++) {
            mExpandableListView.expandGroup(count);
        }

    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.collect:
                collect();
                break;
            case R.id.write_comment:
                write_comment();
                break;
            case R.id.iv_comment_num:
                if (!"yes".equalsIgnoreCase(ztBean.getCmtp())) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                morePinglun();
                break;
            case R.id.shared:
                share();
                break;


            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void morePinglun() {
        // Opens the comment list with cy_docId and cy_docUrl, the same pair used to fetch the
        // count.
        Intent intent = new Intent(this, XinWenPingLunActivity.class);
        intent.putExtra("id", cy_docId);
        intent.putExtra("url", cy_docUrl);
        startActivity(intent);
    }

    private void collect() {
        // Toggles the collect state. The branch depends on the user id read at this moment, so
        // signing in after onCreate changes which branch runs. Signed-out users are handled
        // locally, signed-in users through SetCollectApi.
        String userId = SharePreferences.getUserId(this, "");
        if (userId == null || "".equals(userId)) {
            if (isCollect) {
                // Removing a local collect deletes the CollectDataManager record for this id and
                // switches the icon immediately.
                CollectDataManager.getInstance().deleteByKey(id);
                collect.setImageResource(R.drawable.collection_no);
                ToastUtils.showMessage("取消收藏成功");
            } else {
                // A local collect saves a display record (id, picture from collectPic, title from
                // collectTtl, pubtime, source, classify "zy", language) together with an upload
                // record stamped with the current milliseconds as text.
                Collect4Show bean = new Collect4Show();
                bean.setId(id);
                bean.setPicture(picture);
                bean.setTitle(list_title);
                bean.setPubtime(pubtime);
                bean.setSource(list_source);
                bean.setClassify("zy");
                bean.setLanguage(AppApplication.mTextFont);

                String curtime = String
                        .valueOf(System.currentTimeMillis());
                Collect4Upload b = new Collect4Upload();
                b.setClassify("zy");
                b.setId(id);
                b.setCurtime(curtime);
                CollectDataManager.getInstance().save(bean, b);
                collect.setImageResource(R.drawable.collection_yes);

                ToastUtils.showMessage("收藏成功");

            }

            // isCollect flips only after the local store has changed, so the next tap takes the
            // opposite branch.
            isCollect = !isCollect;
        } else {
            // For a signed-in user the flag is flipped before the request, so both callbacks read
            // the new state. onCollectFailure flips it back, and the icon only changes on success.
            isCollect = !isCollect;
            // The request sends uid, the already-flipped isCollect, classify "zy" and false. On
            // success the new state is also reported through UserActionCollectionApi, and a
            // removal also deletes any local record for this id.
            new SetCollectApi(AppApplication.getApp()).setCollect(
                    uid, id, isCollect, "zy", false,
                    new SetCollectApi.SetCollectCallback() {
                        @Override
                        public void onCollectSuccess() {
                            if (isCollect) {
                                ToastUtils.showMessage("收藏成功");
                                // A successful collect records recordSave with "7" and the topic
                                // id before switching the icon.
                                OperationUtil.recordSave("7", id, "", "");

                                //收藏上传
                                new UserActionCollectionApi(id).collect(true);

                                collect.setImageResource(R.drawable.collection_yes);
                            } else {
                                ToastUtils.showMessage("取消收藏成功");

                                //收藏上传
                                new UserActionCollectionApi(id).collect(false);

                                CollectDataManager.getInstance().deleteByKey(id);

                                collect.setImageResource(R.drawable.collection_no);
                            }
                        }

                        @Override
                        public void onCollectFailure() {
                            // The failure toast names the attempted action, read from the flipped
                            // flag, and then the flag is flipped back. The icon was never changed,
                            // so it still matches.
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

    private void write_comment() {
        // Opens the comment editor only when cmtp is "yes" ignoring case. The dialog gets "7", the
        // topic id and CySDKUtil.topicId as read at this moment; a submitted comment requests the
        // count again.
        if (!"yes".equalsIgnoreCase(ztBean.getCmtp())) {
            return;
        }
        mPingLunDialog = new PingLunDialog(this, new PingLunDialog.PriorityListener() {
            @Override
            public void onCommentSubmitted() {
                setCommentCount();
            }
        }, "7", id, CySDKUtil.topicId);
        mPingLunDialog.showDialog();
        mPingLunDialog.showSoftInput();
    }

    public void showStartDialog() {
        // Shows a "please sign in" prompt from dialog_delete, built once and kept in
        // toLoginDialog. Confirm dismisses it and opens UserLoginActivity; cancel only dismisses
        // it. onPause discards the instance.
        if (toLoginDialog == null) {
            toLoginDialog = new AlertDialog.Builder(this).create();
            toLoginDialog.show();
            Window window = toLoginDialog.getWindow();
            window.setContentView(R.layout.dialog_delete);
            TextView des = (TextView) window.findViewById(R.id.tv_groupname);
            des.setText("请先登录");

            // 确认按钮：跳转到登录页
            View ok = window.findViewById(R.id.btn_delete);
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    toLoginDialog.dismiss();

                    Intent intent = new Intent(XinWenDetailsZhuanTiActivity.this, UserLoginActivity.class);
                    startActivity(intent);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });

            View canel = window.findViewById(R.id.btn_cancel);
            canel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    toLoginDialog.dismiss();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
        toLoginDialog.show();
    }


    @Override
    protected void onPause() {
        // Leaving the page records recordType4 with "7" and the topic id, stops every video player
        // and discards the sign-in prompt so it is rebuilt on next use.
        super.onPause();
        OperationUtil.recordType4("7", id);
        JZVideoPlayerStandard.releaseAllVideos();
        if (toLoginDialog != null) {
            if (toLoginDialog.isShowing()) {
                toLoginDialog.dismiss();
            }
            toLoginDialog = null;
        }
    }

    @Override
    protected void onResume() {
        // Runs on first display and on each return, with the resume markers bracketing the whole
        // body. It appends this topic's key to the isReading preference, re-evaluates read marks
        // on every loaded row, and refreshes the comment count.
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();

        String hasReading = (String) SharePreferences.getUserInfo(this,
                "isReading", "");
        // The key "zy" + id + "," is appended on every resume; for example "" becomes "zy123,",
        // and a second resume adds "zy123," again.
        SharePreferences.putUserInfo(this, "isReading",
                hasReading + "zy" + id + ",");
        // recordType3 is recorded with "7" and the id on each resume; onPause records recordType4
        // with the same pair.
        OperationUtil.recordType3("7", id);
        if (childData != null) {
            // Read marks are compared with hasReading, the string as it was before the append
            // above. childData's keys are 0..size-1, so indexing by i reaches every group.
            for (int i = 0; i < childData.size(); i++) {
                List<XinWenZhuanTiListItemBean> item = childData.get(i);
                for (int j = 0; j < item.size(); j++) {
                    XinWenZhuanTiListItemBean bean = item.get(j);
                    if (hasReading.contains(bean.getClassify()
                            + bean.getId())) {
                        bean.setIsReading(true);
                    } else {
                        bean.setIsReading(false);
                    }
                }
            }
        }
        if (myAdpter != null) {
            myAdpter.notifyDataSetChanged();
        }

        // Flat-list rows get the same treatment, and the notification below redraws them with
        // their new colours.
        if (itemBeans != null) {
            for (int i = 0; i < itemBeans.size(); i++) {
                XinWenZhuanTiListItemBean bean = itemBeans.get(i);
                if (hasReading.contains(bean.getClassify() + bean.getId())) {
                    bean.setIsReading(true);
                } else {
                    bean.setIsReading(false);
                }
            }
        }
        if (mAdapter_single != null) {
            mAdapter_single.notifyDataSetChanged();
        }

        // more_pinglun is injected in onCreate, so the count is requested on every resume once the
        // layout exists.
        if (more_pinglun != null) {
            setCommentCount();
        }

        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onDestroy() {
        // Clearing the handler queue keeps a pending comment-count message from touching views
        // after destruction. The comment dialog is dismissed only if one was ever created.
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
        if (mPingLunDialog != null) {
            mPingLunDialog.dismissDialog();
        }
    }




    /**
     * 分享
     */
    private void share() {


        // Plain share sheet of type 0 with the topic's share title, image and URL. A missing image
        // falls back to a fixed logo and is stored back into shareImag. The URL is passed as
        // shareUrl holds it, which the settings sheet may already have replaced with its fallback.
        if (shareImag == null || "".equals(shareImag)) {
            shareImag = "http://img.newsapp.example/resource/img/logo.png";
        }
        shareDialog = shareBuilder.setType(0).setText(come_from_zxsapp+"  ").setTitle(shareTitle)
                .setImageUrl(shareImag+" ").setUrl(shareUrl+" ").build();
        shareDialog.show2();
    }

    /**
     * Adapter for general topics. Groups are the newsList sections, and childMap holds their items
     * by group index. The number of rows per group depends on newstype: "swiperbar" has one row
     * holding a pager of all its items, "videoTwoPic" packs two items per row, and every other
     * type has one row per item.
     */
    private class MyExpandableAdapter extends BaseExpandableListAdapter {
        private Context mContext;
        private Map<Integer, List<XinWenZhuanTiListItemBean>> childMap;
        private List<XinWenZhuanTiListBean> groupBean;
        public int parent_height;
        private int p;
        private int lines;
		/**
		 * Topic id handed in by the activity; the "more" and all-news buttons send it as the "id"
		 * extra.
		 */
		private String id;

        public MyExpandableAdapter(Context context,
                                   List<XinWenZhuanTiListBean> groupBean,
                                   Map<Integer, List<XinWenZhuanTiListItemBean>> childMap, String id) {
            super();
            this.groupBean = groupBean;
            this.childMap = childMap;
            this.mContext = context;
            this.id = id;
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {

            // Returns the item at the raw child position; for videoTwoPic groups that position is
            // a row number.
            return childMap.get(groupPosition).get(childPosition);
        }

        /**
         * Cached views of one group header row, stored in the row's tag.
         */
        class ViewHolderParent {
            TextView tv;
            LinearLayout tv_lin;
            private View line;
            TextView tv_more;
        }

        /**
         * Cached views of the child layout layout_my_child, which contains every row style.
         * Binding shows one style's container and hides the others, so each branch must set the
         * visibility of every container.
         */
        class ViewHolder {

            ImageView item_image_0, item_image_1, item_image_2;
            TextView images_title, images_source, images_time, picCount;
            ImageView titleStyle, images_titleStyle;
            ConstraintLayout item_images_layout;

            RelativeLayout fram2, fram1;
            LinearLayout item_text_layout;
            TextView text_title, text_source, text_time, text_desc;
            ImageView text_titlestyle;

            LinearLayout item_left_layout, child_lin;
            ImageView left_image, left_titleStyle;
            TextView left_title, left_source, left_time, left_picCount;

            LinearLayout video_large;
            JZVideoPlayerStandard jcVideoPlayer;
            ImageView video_image1, video_image2, video_titleStyle;
            TextView video_source;

            LinearLayout large_bottom;
            ImageView large_image, large_play_button, tonglan_image, large_zhibo, large_titlestyle;
            TextView large_title, large_source, large_time, large_picCount;
            LinearLayout tonglan_layout, item_large_layout, item_large_zb_layout;

            CircleIndicator indicator_item_swiperbar;
            LinearLayout layout_hot_swiperbar;
            TextView tonglan_title;
            LoopViewPager vp_item_swiperbar;

            ImageView large_pic_image, large_pic_titleStyle;
            TextView large_pic_title, large_pic_source, large_pic_time, large_pic_picCount, large_pic_comment_count;
            LinearLayout item_large_pic_layout;

            ImageView large_zb_image, large_zb_titleStyle, zb_biaoshi_now, zb_biaoshi_history, zhibo_img;
            TextView large_zb_title, large_zb_source, large_zb_time, zb_wait, zb_now, zb_history;

            TextView tv_title_swiperbar,two_images_title,two_img_picCount,two_images_source,two_images_time;
            View sp_two_image_jg,two_image_jg,zy_item_line,zy_item_line_up;
            ImageView two_item_image_0,two_item_image_1,sp_img,two_images_titleStyle;
            LinearLayout item_two_images_layout;
            TextView all_textview, tv1, tv2;
            LinearLayout videoTwoPic;
            TextView yxPubTime;
            TextView yxVideoTitle;
            ImageView yxVideoShare;
        }

        public void setTitleStyleImg(ImageView imageView, String imgUrl) {
            // Shows the title-style badge next to a row title. There is no badge for null, empty
            // or "null". Otherwise LogoUtils is asked for a bundled drawable matching the URL, and
            // GlideHelper loads the URL with the placehold3_2 placeholder when none is returned.
            if (imgUrl == null || "".equals(imgUrl) || "null".equals(imgUrl)) {
                imageView.setVisibility(View.GONE);
            } else {
                imageView.setVisibility(View.VISIBLE);
                Drawable drawable = LogoUtils.getListItemDrawable(mContext, imgUrl);
                if (drawable != null) {
                    imageView.setImageDrawable(drawable);
                } else {
                    GlideHelper.loadImageWithPlaceholder(activity, imgUrl, R.drawable.placehold3_2, imageView);
                }
            }
        }

        /**
         * 取得某个group下child元素的个数
         */
        @Override
        public int getChildrenCount(int groupPosition) {
            // Example counts: a swiperbar group has 1 row whatever its size; a videoTwoPic group
            // has 2 rows for 4 items and 3 rows for 5, that is, size divided by 2 rounded up;
            // other groups have one row per item.
            if ("swiperbar".equals(groupBean.get(groupPosition).getNewstype())) {
                return 1;
            }
            if ("videoTwoPic".equals(groupBean.get(groupPosition).getNewstype())) {
                if (childMap.get(groupPosition).size() % 2 == 0) {
                    return childMap.get(groupPosition).size() / 2;
                } else {
                    return childMap.get(groupPosition).size() / 2+1;
                }
            }
            return childMap.get(groupPosition).size();
        }

        /**
         * 返回group的总数
         */
        @Override
        public Object getGroup(int groupPosition) {
            return groupBean.size();
        }

        /**
         * 取得group的总数
         */
        @Override
        public int getGroupCount() {
            return groupBean.size();
        }

        /**
         * 取得某个group的ID
         */
        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        /**
         * 在ListView上显示的group
         */
        @Override
        public View getGroupView(final int groupPosition, boolean isExpanded, View convertView,
                                 ViewGroup parent) {
            // Binds a group header, reusing the recycled holder when there is one. Colours follow
            // the current night-mode state on every bind: item_title_disabled text on color_333333
            // at night, black on color_F8F8F8 by day.
            ViewHolderParent holderParent;
            if (convertView == null) {
                convertView = ((LayoutInflater) mContext
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                        .inflate(R.layout.layout_parent, null);
                holderParent = new ViewHolderParent();
                holderParent.tv = (TextView) convertView.findViewById(R.id.parent_textview);
                holderParent.tv_more = (TextView) convertView.findViewById(R.id.more);
                holderParent.tv_lin = (LinearLayout)convertView.findViewById(R.id.parent_lin);
                holderParent.line = convertView.findViewById(R.id.zy_item_line);
                convertView.setTag(holderParent);
            } else {
                holderParent = (ViewHolderParent) convertView.getTag();
            }
            if (SkinCompatManager.getInstance().isInNightMode()) {
                holderParent.tv.setTextColor(mContext.getResources().getColor(R.color.item_title_disabled));
                holderParent.tv_lin.setBackgroundColor(mContext.getResources().getColor(R.color.color_333333));
                holderParent.tv.setTextColor(mContext.getResources().getColor(R.color.item_title_disabled));
                holderParent.tv_more.setBackgroundColor(mContext.getResources().getColor(R.color.color_333333));
            } else {
                holderParent.tv.setTextColor(mContext.getResources().getColor(R.color.black));
                holderParent.tv_lin.setBackgroundColor(mContext.getResources().getColor(R.color.color_F8F8F8));
                holderParent.tv.setTextColor(mContext.getResources().getColor(R.color.black));
                holderParent.tv_more.setBackgroundColor(mContext.getResources().getColor(R.color.color_F8F8F8));
            }
            holderParent.tv.setText(groupBean.get(groupPosition).getColname());
            parent_height = holderParent.tv.getHeight();
            XinWenZhuanTiListBean bean = groupBean.get(groupPosition);
            final String newsType = bean.getNewstype();
            final String exid = bean.getExid();
            // "lmHidden" hides the whole header bar and shows the thin line in its place; any
            // other value shows the bar and hides the line.
            if ("lmHidden".equals(bean.getIsShow())) {
                holderParent.tv_lin.setVisibility(View.GONE);
                holderParent.line.setVisibility(View.VISIBLE);
            } else {
                holderParent.tv_lin.setVisibility(View.VISIBLE);
                holderParent.line.setVisibility(View.GONE);
            }
            // Tonglan groups keep their bar but hide the title text.
            if ("tonglan".equals(newsType)) {
                holderParent.tv.setVisibility(View.GONE);
            } else {
                holderParent.tv.setVisibility(View.VISIBLE);
            }
            // Only "dynamiclanmu" and "recent" groups get the "more" button.
            if("dynamiclanmu".equals(newsType))
            {
                holderParent.tv_more.setVisibility(View.VISIBLE);
            }
            else if("recent".equals(newsType))
            {
                holderParent.tv_more.setVisibility(View.VISIBLE);
            }
            else
            {
                holderParent.tv_more.setVisibility(View.GONE);
            }
            // The "more" page receives the topic id, the group's newstype, exid, name and tab
            // share URL, plus the topic's share image and content. The share title falls back to
            // the launching title when shareTitle is empty or the text "null".
            holderParent.tv_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    Intent intent = new Intent(mContext, XinWenDetailsZTMoreActivity.class);
                    intent.putExtra("id", id);
                    intent.putExtra("newsType", newsType);
                    intent.putExtra("shareUrl",groupBean.get(groupPosition).getTabShareUrl());
                    intent.putExtra("shareImg",shareImag);
                    intent.putExtra("shareContent",shareContent);
                    intent.putExtra("shareTitle",!TextUtils.isEmpty(shareTitle)&&!"null".equals(shareTitle)?shareTitle:newsTitle);
                    intent.putExtra("exid",exid);
                    intent.putExtra("name",groupBean.get(groupPosition).getColname());
                    mContext.startActivity(intent);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            return convertView;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        /**
         * 取得某个child的ID
         */
        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        /**
         * 设置子元素是否可选中
         */
        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }


		@Override
		public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup parent) {
			ViewHolder holder = null;
			if (view == null) {
				LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				view = inflater.inflate(R.layout.layout_my_child, null);
				holder = new ViewHolder();
                holder.all_textview = (TextView) view.findViewById(R.id.all_textview);
				holder.child_lin = (LinearLayout) view.findViewById(R.id.lin);
				//左图片右标题
				holder.item_left_layout = (LinearLayout) view.findViewById(R.id.item_left_image_layout);
				holder.left_title = (TextView) view.findViewById(R.id.left_title);
				holder.left_source = (TextView) view.findViewById(R.id.left_source);
				holder.left_image = (ImageView) view.findViewById(R.id.left_image);
				holder.left_time = (TextView) view.findViewById(R.id.left_time);
				holder.left_picCount = (TextView) view.findViewById(R.id.left_picCount);
				holder.zhibo_img = (ImageView) view.findViewById(R.id.left_zhibo);
				holder.sp_img = (ImageView) view.findViewById(R.id.button_play);
				holder.left_titleStyle = (ImageView) view.findViewById(R.id.left_titlestyle);

                // Image sizes come from ScreenUtil and are applied only when a row is first
                // inflated, because they do not depend on the item being bound.
                ViewGroup.LayoutParams leftImageParams = holder.left_image.getLayoutParams();
                leftImageParams.width = ScreenUtil.getLeft_image_width();
                leftImageParams.height = ScreenUtil.getLeft_image_height();
                holder.left_image.setLayoutParams(leftImageParams);
									
				//两张图
				holder.item_two_images_layout = (LinearLayout) view.findViewById(R.id.item_two_images_layout);
				holder.two_images_title = (TextView) view.findViewById(R.id.two_images_title);
				holder.two_images_source = (TextView) view.findViewById(R.id.two_images_source);
				holder.two_item_image_0 = (ImageView) view.findViewById(R.id.two_item_image_0);
				holder.two_item_image_1 = (ImageView) view.findViewById(R.id.two_item_image_1);
				holder.two_images_time = (TextView) view.findViewById(R.id.two_images_time);
				holder.two_img_picCount = (TextView) view.findViewById(R.id.two_img_picCount);
				holder.two_images_titleStyle = (ImageView) view.findViewById(R.id.two_images_titlestyle);
                holder.two_image_jg = view.findViewById(R.id.two_image_jg);
                ViewGroup.LayoutParams twoImageJgParams = holder.two_image_jg.getLayoutParams();
                twoImageJgParams.width = ScreenUtil.getTwo_image_jg_image_width();
                twoImageJgParams.height = ScreenUtil.getTwo_image_jg_image_height();
                holder.two_image_jg.setLayoutParams(twoImageJgParams);
                ViewGroup.LayoutParams twoImage0Params = holder.two_item_image_0.getLayoutParams();
                twoImage0Params.width = ScreenUtil.getTwo_image_width();
                twoImage0Params.height = ScreenUtil.getTwo_image_height();
                holder.two_item_image_0.setLayoutParams(twoImage0Params);
                ViewGroup.LayoutParams twoImage1Params = holder.two_item_image_1.getLayoutParams();
                twoImage1Params.width = ScreenUtil.getTwo_image_width();
                twoImage1Params.height = ScreenUtil.getTwo_image_height();
                holder.two_item_image_1.setLayoutParams(twoImage1Params);
				//三张图
				holder.item_images_layout = (ConstraintLayout) view.findViewById(R.id.item_images_layout);
				holder.images_title = (TextView) view.findViewById(R.id.images_title);
				holder.images_source = (TextView) view.findViewById(R.id.images_source);
				holder.images_time = (TextView) view.findViewById(R.id.images_time);
				holder.item_image_0 = (ImageView) view.findViewById(R.id.item_image_0);
				holder.item_image_1 = (ImageView) view.findViewById(R.id.item_image_1);
				holder.item_image_2 = (ImageView) view.findViewById(R.id.item_image_2);
				holder.picCount = (TextView) view.findViewById(R.id.picCount);
				holder.images_titleStyle = (ImageView) view.findViewById(R.id.images_titlestyle);

				//大图模式
				holder.item_large_layout = (LinearLayout) view.findViewById(R.id.item_large_image_layout);
				holder.large_bottom = (LinearLayout) view.findViewById(R.id.large_bottom);
				holder.large_title = (TextView) view.findViewById(R.id.large_title);
				holder.large_source = (TextView) view.findViewById(R.id.large_source);
				holder.large_image = (ImageView) view.findViewById(R.id.large_image);
				holder.large_time = (TextView) view.findViewById(R.id.large_time);
				holder.large_picCount = (TextView) view.findViewById(R.id.large_picCount);
				holder.large_play_button = (ImageView) view.findViewById(R.id.large_play_button);
				holder.large_titlestyle = (ImageView) view.findViewById(R.id.large_titlestyle);

                ViewGroup.LayoutParams largeImageParams = holder.large_image.getLayoutParams();
                largeImageParams.width = ScreenUtil.getLarge_image_width();
                largeImageParams.height = ScreenUtil.getLarge_image_height();
                holder.large_image.setLayoutParams(largeImageParams);

				//组图模式
				holder.item_large_pic_layout = (LinearLayout) view.findViewById(R.id.item_large_pic_layout);
				holder.large_pic_title = (TextView) view.findViewById(R.id.large_pic_title);
				holder.large_pic_source = (TextView) view.findViewById(R.id.large_pic_source);
				holder.large_pic_comment_count = (TextView) view.findViewById(R.id.large_pic_comment_count);
				holder.large_pic_image = (ImageView) view.findViewById(R.id.large_pic_image);
				holder.large_pic_time = (TextView) view.findViewById(R.id.large_pic_time);
				holder.large_pic_titleStyle = (ImageView) view.findViewById(R.id.large_pic_titleStylr);
				holder.large_pic_picCount = (TextView) view.findViewById(R.id.pic_picCount);
                ViewGroup.LayoutParams largePicParams = holder.large_pic_image.getLayoutParams();
                largePicParams.width = ScreenUtil.getLarge_image_width();
                // The group-picture image keeps a 6:4 shape with integer division done first; for
                // example a width of 1000 gives 1000 / 6 = 166, times 4 = 664 pixels.
                largePicParams.height = ScreenUtil.getLarge_image_width() / 6 * 4;
                holder.large_pic_image.setLayoutParams(largePicParams);
				//专家直播模式(直播)
				holder.item_large_zb_layout = (LinearLayout) view.findViewById(R.id.item_large_zb_layout);
				holder.large_zb_title = (TextView) view.findViewById(R.id.large_zb_title);
				holder.large_zb_source = (TextView) view.findViewById(R.id.large_zb_source);
				holder.large_zb_image = (ImageView) view.findViewById(R.id.large_zb_image);
				holder.large_zb_time = (TextView) view.findViewById(R.id.large_zb_time);
				holder.large_zb_titleStyle = (ImageView) view.findViewById(R.id.large_zb_titlestyle);
				holder.zb_biaoshi_now = (ImageView) view.findViewById(R.id.zb_biaoshi_now);
				holder.zb_biaoshi_history = (ImageView) view.findViewById(R.id.zb_biaoshi_history);
				holder.zb_history = (TextView) view.findViewById(R.id.zb_history);
				holder.zb_now = (TextView) view.findViewById(R.id.zb_now);
				holder.zb_wait = (TextView) view.findViewById(R.id.zb_wait);
				holder.large_zhibo = (ImageView) view.findViewById(R.id.large_zhibo);

                // large_zb_image sits in a FrameLayout, so its params are cast to
                // FrameLayout.LayoutParams; a different parent type would throw ClassCastException
                // here.
                FrameLayout.LayoutParams layoutParams_large_zb = (FrameLayout.LayoutParams) holder.large_zb_image.getLayoutParams();
                layoutParams_large_zb.width = ScreenUtil.getZb_image_width();
                layoutParams_large_zb.height = ScreenUtil.getZb_image_height();
                holder.large_zb_image.setLayoutParams(layoutParams_large_zb);

				//无图模式
				holder.item_text_layout = (LinearLayout) view.findViewById(R.id.item_text_layout);
				holder.text_title = (TextView) view.findViewById(R.id.text_title);
				holder.text_source = (TextView) view.findViewById(R.id.text_source);
				holder.text_desc = (TextView) view.findViewById(R.id.text_desc);
				holder.text_time = (TextView) view.findViewById(R.id.text_time);
				holder.text_titlestyle = (ImageView) view.findViewById(R.id.text_titlestyle);

				//新增两张图
				holder.videoTwoPic = (LinearLayout) view.findViewById(R.id.videoTwoPic);
				holder.video_image2 = (ImageView) view.findViewById(R.id.video_image2);
				holder.video_image1 = (ImageView) view.findViewById(R.id.video_image1);
				holder.fram1=(RelativeLayout) view.findViewById(R.id.fram1);
				holder.fram2= (RelativeLayout) view.findViewById(R.id.fram2);
				holder.tv1=(TextView) view.findViewById(R.id.tv1);
				holder.tv2=(TextView) view.findViewById(R.id.tv2);
				holder.sp_two_image_jg  = view.findViewById(R.id.sp_two_image_jg);
				ViewGroup.LayoutParams spTwoImageJgParams = holder.sp_two_image_jg.getLayoutParams();
				spTwoImageJgParams.width = ScreenUtil.getTwo_image_jg_image_width();
				spTwoImageJgParams.height = ScreenUtil.getTwo_image_jg_image_height();
				holder.sp_two_image_jg.setLayoutParams(spTwoImageJgParams);

				ViewGroup.LayoutParams videoImage1Params = holder.video_image1.getLayoutParams();
				videoImage1Params.width = ScreenUtil.getTwo_image_width();
				videoImage1Params.height = ScreenUtil.getTwo_image_height();
				holder.video_image1.setLayoutParams(videoImage1Params);
				ViewGroup.LayoutParams videoImage2Params = holder.video_image2.getLayoutParams();
				videoImage2Params.width = ScreenUtil.getTwo_image_width();
				videoImage2Params.height = ScreenUtil.getTwo_image_height();
				holder.video_image2.setLayoutParams(videoImage2Params);
				//视频播布局
				holder.video_large = (LinearLayout) view.findViewById(R.id.video_large);
				holder.jcVideoPlayer=(JZVideoPlayerStandard) view.findViewById(R.id.jc_video);
				holder.yxVideoTitle=(TextView) view.findViewById(R.id.yingxiang_video_title);
				holder.yxPubTime=(TextView) view.findViewById(R.id.yingxiang_video_time);
				holder.yxVideoShare=(ImageView) view.findViewById(R.id.yingxiang_video_share);
				holder.video_source = (TextView) view.findViewById(R.id.video_source);
				holder.video_titleStyle = (ImageView) view.findViewById(R.id.video_titlestyle);
                ViewGroup.LayoutParams jcVideoLayoutParams = holder.jcVideoPlayer.getLayoutParams();
                jcVideoLayoutParams.width = ScreenUtil.getLarge_image_width();
                jcVideoLayoutParams.height = ScreenUtil.getLarge_image_height();
                holder.jcVideoPlayer.setLayoutParams(jcVideoLayoutParams);
                //通栏布局
                holder.tonglan_layout = (LinearLayout) view.findViewById(R.id.item_tonglan_layout);
                holder.tonglan_image=(ImageView) view.findViewById(R.id.tonglan_image);
                holder.tonglan_title = (TextView) view.findViewById(R.id.tonglan_title);

                holder.zy_item_line = (View) view.findViewById(R.id.zy_item_line);
								holder.zy_item_line_up = (View) view.findViewById(R.id.zy_item_line_up);

								//轮播
								holder.layout_hot_swiperbar = (LinearLayout) view.findViewById(R.id.layout_hot_swiperbar);
								holder.tv_title_swiperbar = (TextView) view.findViewById(R.id.tv_title_swiperbar);
								holder.vp_item_swiperbar = (LoopViewPager) view.findViewById(R.id.vp_item_swiperbar);
								holder.indicator_item_swiperbar = (CircleIndicator) view.findViewById(R.id.indicator_item_swiperbar);

								// The holder is stored in the row tag so later binds skip every
								// findViewById call.
								view.setTag(holder);
			} else {
				holder = (ViewHolder) view.getTag();
			}
			// Night mode is read once per bind and captured for the colour choices below.
			final boolean isNightMode = SkinCompatManager.getInstance().isInNightMode();
			final XinWenZhuanTiListBean conunt = groupBean.get(groupPosition);
			String newstype = conunt.getNewstype();
			// news is the item at childPosition in this group; for videoTwoPic rows that position
			// is a row index.
			final XinWenZhuanTiListItemBean news = childMap.get(groupPosition).get(childPosition);
			String classify = news.getClassify();
			// The all-news footer and upper divider go only on the last row of the last group. For
			// videoTwoPic that row is size/2 - 1 when size is even and size/2 when odd, so 4 items
			// end at row 1 and 5 items at row 2; other types end at size - 1. isShowButton "n" in
			// any case hides the footer.
			if ("videoTwoPic".equals(newstype)) {
				if (childMap.get(groupPosition).size() % 2 ==0){
					if(childPosition==(childMap.get(groupPosition).size() / 2 -1)&& groupPosition  == childMap.size() - 1){
						if ("n".equalsIgnoreCase(ztBean.getIsShowButton())) {
							holder.all_textview.setVisibility(View.GONE);
							holder.zy_item_line_up.setVisibility(View.GONE);
						} else{
							holder.zy_item_line_up.setVisibility(View.VISIBLE);
							if (AppConstant.JIAN.equals(AppApplication.mTextFont)) {
								holder.all_textview.setText(getResources().getString(R.string.j_all_news));
							} else if (AppConstant.FAN.equals(AppApplication.mTextFont)) {
								holder.all_textview.setText(getResources().getString(R.string.f_all_news));
							}
							holder.all_textview.setVisibility(View.VISIBLE);
						}
					// The footer's click opens XinWenDetailsZTMoreActivity as newsType "recent"
					// with an empty exid and the all-news label in the current script.
					holder.all_textview.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								NBSActionInstrumentation.onClickEventEnter(v, this);
								Intent intent = new Intent(mContext, XinWenDetailsZTMoreActivity.class);
								intent.putExtra("id", id);//专题id
								intent.putExtra("newsType", "recent");
								intent.putExtra("exid", "");//专题内关联id
								if (AppConstant.JIAN.equals(AppApplication.mTextFont)) {
									intent.putExtra("name", getResources().getString(R.string.j_all_news));
								} else if (AppConstant.FAN.equals(AppApplication.mTextFont)) {
									intent.putExtra("name", getResources().getString(R.string.f_all_news));
								}
								mContext.startActivity(intent);
								NBSActionInstrumentation.onClickEventExit();
							}
						});
					}else{
						holder.all_textview.setVisibility(View.GONE);
					}
					// The lower divider is hidden on the last row of every group, not just the
					// last group, so adjacent groups are separated by their headers instead.
					if(childPosition==(childMap.get(groupPosition).size() / 2 -1)){
						holder.zy_item_line.setVisibility(View.GONE);
					}else{
						holder.zy_item_line.setVisibility(View.VISIBLE);
					}
				}else{
					// With an odd item count the final row is size/2; it holds a single tile.
					if(childPosition==(childMap.get(groupPosition).size() / 2 )&& groupPosition  == childMap.size() - 1){
						if ("n".equalsIgnoreCase(ztBean.getIsShowButton())) {
							holder.all_textview.setVisibility(View.GONE);
							holder.zy_item_line_up.setVisibility(View.GONE);
						} else{
							if (AppConstant.JIAN.equals(AppApplication.mTextFont)) {
								holder.all_textview.setText(getResources().getString(R.string.j_all_news));
							} else if (AppConstant.FAN.equals(AppApplication.mTextFont)) {
								holder.all_textview.setText(getResources().getString(R.string.f_all_news));
							}
							holder.all_textview.setVisibility(View.VISIBLE);
							holder.zy_item_line_up.setVisibility(View.VISIBLE);
						}
						holder.all_textview.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								NBSActionInstrumentation.onClickEventEnter(v, this);
								Intent intent = new Intent(mContext, XinWenDetailsZTMoreActivity.class);
								intent.putExtra("id", id);//专题id
								intent.putExtra("newsType", "recent");
								intent.putExtra("exid", "");//专题内关联id
								if (AppConstant.JIAN.equals(AppApplication.mTextFont)) {
									intent.putExtra("name", getResources().getString(R.string.j_all_news));
								} else if (AppConstant.FAN.equals(AppApplication.mTextFont)) {
									intent.putExtra("name", getResources().getString(R.string.f_all_news));
								}
								mContext.startActivity(intent);
								NBSActionInstrumentation.onClickEventExit();
							}
						});
					}else{
						holder.all_textview.setVisibility(View.GONE);
					}
					if(childPosition==(childMap.get(groupPosition).size() / 2 )){
						holder.zy_item_line.setVisibility(View.GONE);
					}else{
						holder.zy_item_line.setVisibility(View.VISIBLE);
					}
				}
			}else{
				// For every other newstype the last row is the last item, at index size - 1.
				if(childPosition==(childMap.get(groupPosition).size() -1)&& groupPosition  == childMap.size() - 1){
					if ("n".equalsIgnoreCase(ztBean.getIsShowButton())) {
						holder.all_textview.setVisibility(View.GONE);
						holder.zy_item_line_up.setVisibility(View.GONE);
					} else{
						if (AppConstant.JIAN.equals(AppApplication.mTextFont)) {
							holder.all_textview.setText(getResources().getString(R.string.j_all_news));
						} else if (AppConstant.FAN.equals(AppApplication.mTextFont)) {
							holder.all_textview.setText(getResources().getString(R.string.f_all_news));
						}
						holder.all_textview.setVisibility(View.VISIBLE);
						holder.zy_item_line_up.setVisibility(View.VISIBLE);
					}
					holder.all_textview.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							NBSActionInstrumentation.onClickEventEnter(v, this);
							Intent intent = new Intent(mContext, XinWenDetailsZTMoreActivity.class);
							intent.putExtra("id", id);//专题id
							intent.putExtra("newsType", "recent");
							intent.putExtra("exid", "");//专题内关联id
							if (AppConstant.JIAN.equals(AppApplication.mTextFont)) {
								intent.putExtra("name", getResources().getString(R.string.j_all_news));
							} else if (AppConstant.FAN.equals(AppApplication.mTextFont)) {
								intent.putExtra("name", getResources().getString(R.string.f_all_news));
							}
							mContext.startActivity(intent);
							NBSActionInstrumentation.onClickEventExit();
						}
					});
				}else{
					holder.all_textview.setVisibility(View.GONE);
				}
				if(childPosition==(childMap.get(groupPosition).size() -1)){
					holder.zy_item_line.setVisibility(View.GONE);
				}else{
					holder.zy_item_line.setVisibility(View.VISIBLE);
				}
			}

			//新增两张图
			if("videoTwoPic".equals(newstype)) {
				// A videoTwoPic row shows two tiles: row c uses item 2c on the left and item 2c +
				// 1 on the right. The other containers are hidden first because the row may have
				// been recycled from another style.
				holder.item_left_layout.setVisibility(View.GONE);
				holder.item_two_images_layout.setVisibility(View.GONE);
				holder.item_large_layout.setVisibility(View.GONE);
				holder.item_images_layout.setVisibility(View.GONE);
				holder.item_large_pic_layout.setVisibility(View.GONE);
				holder.videoTwoPic.setVisibility(View.VISIBLE);
				holder.item_text_layout.setVisibility(View.GONE);
				holder.item_large_zb_layout.setVisibility(View.GONE);
				holder.tonglan_layout.setVisibility(View.GONE);

				holder.video_large.setVisibility(View.GONE);
				holder.layout_hot_swiperbar.setVisibility(View.GONE);
				lines=childPosition/2+1;
				p=childPosition%2;

				// The first test hides both tiles when row c has no left item, meaning size - 1 <
				// 2c. For example, with 5 items row 2 has item 4 on the left and passes.
				if(childMap.get(groupPosition).size()-1 <= childPosition * 2 &&  (childMap.get(groupPosition).size()-1 != childPosition * 2)){
					holder.fram1.setVisibility(View.GONE);
					holder.fram2.setVisibility(View.GONE);
				}else{
					holder.fram1.setVisibility(View.VISIBLE);
					GlideHelper.loadImageWithPlaceholder(mContext, childMap.get(groupPosition).get(childPosition * 2).getPicture(), R.drawable.placehold3_2, holder.video_image1);
					if (childMap.get(groupPosition).get(childPosition * 2).getTitle() == null || "".equals(childMap.get(groupPosition).get(childPosition * 2).getTitle()) || "null".equals(childMap.get(groupPosition).get(childPosition * 2).getTitle())) {
						holder.tv1.setVisibility(View.GONE);
					} else {
						holder.tv1.setText(childMap.get(groupPosition).get(childPosition * 2).getTitle());
						holder.tv1.setVisibility(View.VISIBLE);
					}
					// Titles of read items use a dimmer colour. In night mode read titles are
					// night_mode_icon_dark and unread ones item_title_disabled, on zt_bg; by day
					// read titles are zxs_fragment_item_time and unread ones black, on white. The
					// same scheme repeats in every row style below.
					if (isNightMode){
						if (news.isReading()) {
							holder.tv1.setTextColor(mContext.getResources().getColor(R.color.night_mode_icon_dark));
						} else {
							holder.tv1.setTextColor(mContext.getResources().getColor(R.color.item_title_disabled));
						}
						holder.tv1.setBackgroundColor(mContext.getResources().getColor(R.color.zt_bg));
					}else{
						if (news.isReading()) {
							holder.tv1.setTextColor(mContext.getResources().getColor(R.color.zxs_fragment_item_time));
						} else {
							holder.tv1.setTextColor(mContext.getResources().getColor(R.color.black));
						}
						holder.tv1.setBackgroundColor(mContext.getResources().getColor(R.color.white));
					}
					// A missing right item, meaning size - 1 < 2c + 1, makes fram2 INVISIBLE
					// rather than GONE, so it keeps its space and the lone left tile stays half
					// width. With 5 items, row 2 shows item 4 on the left and an empty right half.
					if(childMap.get(groupPosition).size()-1 <=( childPosition * 2 + 1) &&  (childMap.get(groupPosition).size()-1 != ( childPosition * 2 + 1))){
						holder.fram2.setVisibility(View.INVISIBLE);
						holder.fram1.setVisibility(View.VISIBLE);
					}else{
						holder.fram2.setVisibility(View.VISIBLE);
						holder.fram1.setVisibility(View.VISIBLE);
						GlideHelper.loadImageWithPlaceholder(mContext, childMap.get(groupPosition).get(childPosition * 2 + 1).getPicture(), R.drawable.placehold3_2, holder.video_image2);
						if (childMap.get(groupPosition).get(childPosition * 2 + 1).getTitle() == null || "".equals(childMap.get(groupPosition).get(childPosition * 2 + 1).getTitle()) || "null".equals(childMap.get(groupPosition).get(childPosition * 2 + 1).getTitle())) {
							holder.tv2.setVisibility(View.GONE);
						} else {
							holder.tv2.setText(childMap.get(groupPosition).get(childPosition * 2 + 1).getTitle());
							holder.tv2.setVisibility(View.VISIBLE);
						}
						if (isNightMode){
							if (news.isReading()) {
								holder.tv2.setTextColor(mContext.getResources().getColor(R.color.night_mode_icon_dark));
							} else {
								holder.tv2.setTextColor(mContext.getResources().getColor(R.color.item_title_disabled));
							}
							holder.tv2.setBackgroundColor(mContext.getResources().getColor(R.color.zt_bg));
						}else{
							if (news.isReading()) {
								holder.tv2.setTextColor(mContext.getResources().getColor(R.color.zxs_fragment_item_time));
							} else {
								holder.tv2.setTextColor(mContext.getResources().getColor(R.color.black));
							}
							holder.tv2.setBackgroundColor(mContext.getResources().getColor(R.color.white));
						}

					}

				}
				// Tile clicks record the item as read and open NewsZwDetailsActivity. The item's
				// fields are looked up from groupPosition and childPosition at click time.
				holder.video_image1.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						NBSActionInstrumentation.onClickEventEnter(v, this);
						ReadRecordUtil.addRecord(childMap.get(groupPosition).get(childPosition * 2).getId());
						Intent intent = new Intent(mContext, NewsZwDetailsActivity.class);
						intent.putExtra("id", childMap.get(groupPosition).get(childPosition * 2).getId());
						intent.putExtra("titleStyle", childMap.get(groupPosition).get(childPosition * 2).getTitleStyle());
						intent.putExtra("pubtime", childMap.get(groupPosition).get(childPosition * 2).getPubtime());
						intent.putExtra("source", childMap.get(groupPosition).get(childPosition *2).getSource());
						intent.putExtra("picture", childMap.get(groupPosition).get(childPosition * 2).getPicture());
						intent.putExtra("title", childMap.get(groupPosition).get(childPosition * 2).getTitle());
						intent.putExtra("classify", childMap.get(groupPosition).get(childPosition * 2).getClassify());
						mContext.startActivity(intent);
						NBSActionInstrumentation.onClickEventExit();
					}
				});
				holder.video_image2.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						NBSActionInstrumentation.onClickEventEnter(v, this);
						ReadRecordUtil.addRecord(childMap.get(groupPosition).get(childPosition * 2 + 1).getId());
						Intent intent = new Intent(mContext,NewsZwDetailsActivity.class);
						intent.putExtra("id", childMap.get(groupPosition).get(childPosition * 2 + 1).getId());
						intent.putExtra("titleStyle", childMap.get(groupPosition).get(childPosition * 2 + 1).getTitleStyle());
						intent.putExtra("pubtime", childMap.get(groupPosition).get(childPosition * 2 + 1).getPubtime());
						intent.putExtra("source", childMap.get(groupPosition).get(childPosition * 2 + 1).getSource());
						intent.putExtra("picture", childMap.get(groupPosition).get(childPosition * 2 + 1).getPicture());
						intent.putExtra("title", childMap.get(groupPosition).get(childPosition * 2 + 1).getTitle());
						intent.putExtra("classify", childMap.get(groupPosition).get(childPosition * 2 + 1).getClassify());
						mContext.startActivity(intent);
						NBSActionInstrumentation.onClickEventExit();
					}
				});
			} else if ("tonglan".equals(newstype)) { //头条通栏
				// The tonglan image spans the zb image width with height width × ratio; for
				// example ratio "0.5" and a width of 1000 give 500. ratio must parse as a float,
				// or Float.parseFloat throws.
				String upPicRatio = conunt.getRatio();
				float ratio = Float.parseFloat(upPicRatio);
				ViewGroup.LayoutParams imageParams = holder.tonglan_image.getLayoutParams();
				imageParams.width = ScreenUtil.getZb_image_width();
				imageParams.height = (int) (imageParams.width * ratio);
				holder.tonglan_image.setLayoutParams(imageParams);

				holder.item_left_layout.setVisibility(View.GONE);
				holder.item_two_images_layout.setVisibility(View.GONE);
				holder.item_large_layout.setVisibility(View.GONE);
				holder.item_images_layout.setVisibility(View.GONE);
				holder.item_large_pic_layout.setVisibility(View.GONE);
				holder.item_text_layout.setVisibility(View.GONE);
				holder.videoTwoPic.setVisibility(View.GONE);
				holder.item_large_zb_layout.setVisibility(View.GONE);
				holder.large_bottom.setVisibility(View.GONE);
				holder.tonglan_layout.setVisibility(View.VISIBLE);
				holder.video_large.setVisibility(View.GONE);
				holder.layout_hot_swiperbar.setVisibility(View.GONE);

				// The title under a tonglan image is shown only for isShowTitle exactly "y".
				String isShowTitle = conunt.getIsShowTitle();
				//大图是否显示标题
				if (!TextUtils.isEmpty(isShowTitle) && "y".equals(isShowTitle)) {
					holder.tonglan_title.setText(news.getTitle());
					holder.tonglan_title.setVisibility(View.VISIBLE);
				} else {
					holder.tonglan_title.setVisibility(View.GONE);
				}

				if (isNightMode) {  //夜间模式
					if (news.isReading()) {
						holder.tonglan_title.setTextColor(mContext.getResources().getColor(R.color.night_mode_icon_dark));
					} else {
						holder.tonglan_title.setTextColor(mContext.getResources().getColor(R.color.item_title_disabled));
					}
					holder.tonglan_title.setBackgroundColor(mContext.getResources().getColor(R.color.zt_bg));
				} else {
					if (news.isReading()) {
						holder.tonglan_title.setTextColor(mContext.getResources().getColor(R.color.zxs_fragment_item_time));
					} else {
						holder.tonglan_title.setTextColor(mContext.getResources().getColor(R.color.black));
					}
					holder.tonglan_title.setBackgroundColor(mContext.getResources().getColor(R.color.white));
				}
				GlideHelper.loadImageWithPlaceholder(mContext, news.getPicture(), R.drawable.placehold3_2, holder.tonglan_image);
				// A tonglan click records the item as read and lets RouterUtils.openEntity choose
				// the target screen.
				holder.tonglan_image.setOnClickListener(new View.OnClickListener(){
					@Override
					public void onClick(View v) {
						NBSActionInstrumentation.onClickEventEnter(v, this);
						ReadRecordUtil.addRecord(news.getId());
						String classify = news.getClassify();
						RouterUtils.openEntity(news);
						NBSActionInstrumentation.onClickEventExit();
					}
				});
			}  else if ("swiperbar".equals(newstype)) { //首页轮播组件
				// A swiperbar row is one pager over every item of the group, sized like a large
				// image with height width × ratio.
				holder.item_left_layout.setVisibility(View.GONE);
				holder.item_two_images_layout.setVisibility(View.GONE);
				holder.item_large_layout.setVisibility(View.GONE);
				holder.item_images_layout.setVisibility(View.GONE);
				holder.item_large_pic_layout.setVisibility(View.GONE);
				holder.item_text_layout.setVisibility(View.GONE);
				holder.videoTwoPic.setVisibility(View.GONE);
				holder.item_large_zb_layout.setVisibility(View.GONE);
				holder.tonglan_layout.setVisibility(View.GONE);

				holder.video_large.setVisibility(View.GONE);
				holder.sp_img.setVisibility(View.GONE);
				holder.zhibo_img.setVisibility(View.GONE);
				holder.left_picCount.setVisibility(View.GONE);

				holder.layout_hot_swiperbar.setVisibility(View.VISIBLE);

				String isShowTitle = conunt.getIsShowTitle();
				float ratio = Float.parseFloat(conunt.getRatio());

				// The pager is reset to page 0 because a recycled row may still sit on a page from
				// an earlier bind.
				holder.vp_item_swiperbar.setCurrentItem(0);
				ViewGroup.LayoutParams layoutParams = holder.vp_item_swiperbar.getLayoutParams();
				layoutParams.width = ScreenUtil.getLarge_image_width();
				layoutParams.height = (int) (layoutParams.width * ratio);
				holder.vp_item_swiperbar.setLayoutParams(layoutParams);

				// The cast needs the group's list to be an ArrayList; initData creates an
				// ArrayList for every group.
				final ArrayList<XinWenZhuanTiListItemBean> swwiperList = (ArrayList<XinWenZhuanTiListItemBean>) childMap.get(groupPosition);

				//轮播是否显示标题
				if ("y".equals(isShowTitle)) {
					holder.tv_title_swiperbar.setVisibility(View.VISIBLE);
					final ViewHolder mHolder = holder;
					// With titles enabled, each page change puts that page's item title in
					// tv_title_swiperbar, or blank text for a position outside the list.
					holder.vp_item_swiperbar.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
						@Override
						public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

						}

						@Override
						public void onPageSelected(int position) {
							NBSActionInstrumentation.onPageSelectedEnter(position, this);
							if (swwiperList != null && swwiperList.size() > position) {
								mHolder.tv_title_swiperbar.setText(swwiperList.get(position).getTitle());
							} else {
								mHolder.tv_title_swiperbar.setText("");
							}
							NBSActionInstrumentation.onPageSelectedExit();
						}

						@Override
						public void onPageScrollStateChanged(int state) {

						}
					});
				} else {
					holder.tv_title_swiperbar.setVisibility(View.GONE);
				}

				// size is captured when the pager adapter is built, so the page count reflects the
				// list length at bind time. The position checks against it guard both image
				// loading and clicks.
				final int size = swwiperList.size();
				PagerAdapter mPagerAdapter = new PagerAdapter() {
					@Override
					public int getCount() {
						return size;
					}

					@Override
					public Object instantiateItem(ViewGroup container, final int position) {

						// Each page is a new ImageView stretched with FIT_XY to fill the pager; a
						// click opens the item through RouterUtils.
						ImageView img = new ImageView(mContext);
						img.setScaleType(ImageView.ScaleType.FIT_XY);
						img.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
						img.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								NBSActionInstrumentation.onClickEventEnter(view, this);
								if (size > position){
									 XinWenZhuanTiListItemBean itemBean = swwiperList.get(position);
									RouterUtils.openEntity(itemBean);
								}
								NBSActionInstrumentation.onClickEventExit();
							}
						});
						if (size > position){
							GlideHelper.loadUrlImage(mContext, swwiperList.get(position).getPicture() , img);
						}
						container.addView(img);
						return img;
					}

					@Override
					public void destroyItem(ViewGroup container, int position, Object object) {
						// Destroyed pages are removed from the container, so the pager holds only
						// the views it currently keeps.
						container.removeView((View) object);
					}

					@Override
					public boolean isViewFromObject(View view, Object object) {
						//当前的view必须等于当前的object
						return view == object;
					}
				};
				holder.vp_item_swiperbar.setAdapter(mPagerAdapter);
				// The indicator is bound after the adapter so that it counts the new pages.
				holder.indicator_item_swiperbar.setViewPager(holder.vp_item_swiperbar);
			} else {
				// Switching on a String requires classify to be non-null here. Each case hides the
				// pager and then picks a layout by showType, testing m1, m2, m3, m0 and -1. A
				// classify with no case changes no container.
				switch (classify) {
					case "sp":
						holder.layout_hot_swiperbar.setVisibility(View.GONE);
						// An "sp" m1 item is an inline video row: only video_large is shown, with
						// the title, the source, the time and a JZVideoPlayerStandard.
						if ("m1".equals(news.getShowType())) {
							currentPosition =  currentParentPosition + currentCount - 1;
							currentPosition = 0;
							// The row's flat-list position counts every child plus one header for
							// each earlier group, then childPosition + 2 for the list header and
							// this group's header. Example: group 2 after groups of 3 and 4 items,
							// child 1, gives (3+1) + (4+1) + 1 + 2 = 12.
							if (groupPosition == 0){
								currentPosition = childPosition + 1 + 1;
							} else {
								for (int i = 0; i < groupPosition; i++){
									currentPosition += (childMap.get(i).size() + 1);
								}
								currentPosition += childPosition + 1 + 1;
							}
							holder.item_left_layout.setVisibility(View.GONE);
							holder.item_two_images_layout.setVisibility(View.GONE);
							holder.item_large_layout.setVisibility(View.GONE);
							holder.item_images_layout.setVisibility(View.GONE);
							holder.item_large_pic_layout.setVisibility(View.GONE);
							holder.item_text_layout.setVisibility(View.GONE);
							holder.videoTwoPic.setVisibility(View.GONE);
							holder.item_large_zb_layout.setVisibility(View.GONE);
							holder.tonglan_layout.setVisibility(View.GONE);
							holder.large_picCount.setVisibility(View.GONE);
							holder.video_large.setVisibility(View.VISIBLE);
							holder.zhibo_img.setVisibility(View.GONE);
							if (news.getTitle() == null || "null".equals(news.getTitle()) || "".equals(news.getTitle())) {
								holder.yxVideoTitle.setVisibility(View.GONE);
							} else {
								holder.yxVideoTitle.setText(news.getTitle());
								holder.yxVideoTitle.setVisibility(View.VISIBLE);
							}

							if (isNightMode) {
								if (news.isReading()) {
									holder.yxVideoTitle.setTextColor(mContext.getResources().getColor(R.color.night_mode_icon_dark));
								} else {
									holder.yxVideoTitle.setTextColor(mContext.getResources().getColor(R.color.item_title_disabled));
								}
								holder.yxVideoTitle.setBackgroundColor(mContext.getResources().getColor(R.color.zt_bg));
							} else {
								if (news.isReading()) {
									holder.yxVideoTitle.setTextColor(mContext.getResources().getColor(R.color.zxs_fragment_item_time));
								} else {
									holder.yxVideoTitle.setTextColor(mContext.getResources().getColor(R.color.black));
								}
								holder.yxVideoTitle.setBackgroundColor(mContext.getResources().getColor(R.color.white));
							}

							// Clicks on the video title and on the thumbnail open
							// NewsZwDetailsActivity with classify "sp" and record the item as
							// read; tapping the player elsewhere is left to the player.
							holder.yxVideoTitle.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									NBSActionInstrumentation.onClickEventEnter(v, this);
									ReadRecordUtil.addRecord(news.getId());
									Intent intent = new Intent(mContext,
											NewsZwDetailsActivity.class);
									intent.putExtra("id", news.getId());
									intent.putExtra("picture", news.getPicture());
									intent.putExtra("title", news.getTitle());
									intent.putExtra("classify", "sp");
									mContext.startActivity(intent);
									NBSActionInstrumentation.onClickEventExit();
								}
							});
							//封面图点击事件
							holder.jcVideoPlayer.thumbImageView.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View view) {
									NBSActionInstrumentation.onClickEventEnter(view, this);
									ReadRecordUtil.addRecord(news.getId());
									Intent intent = new Intent(mContext,
											NewsZwDetailsActivity.class);
									intent.putExtra("id", news.getId());
									intent.putExtra("picture", news.getPicture());
									intent.putExtra("title", news.getTitle());
									intent.putExtra("classify", "sp");
									mContext.startActivity(intent);
									NBSActionInstrumentation.onClickEventExit();
								}
							});
							setTitleStyleImg(holder.video_titleStyle, news.getTitleStyle());
							if (news.getSource() == null || "".equals(news.getSource()) || "null".equals(news.getSource())) {
								holder.video_source.setVisibility(View.GONE);
							} else {
								String source = news.getSource();
								holder.video_source.setText(source + "   ");
								holder.video_source.setVisibility(View.VISIBLE);
							}
							if (news.getPubtime() == null || "null".equals(news.getPubtime()) || "".equals(news.getPubtime())) {
								holder.yxPubTime.setVisibility(View.GONE);
							} else {
								String time = TimeUtil.getTime(news.getPubtime());
								holder.yxPubTime.setText(time);
								holder.yxPubTime.setVisibility(View.VISIBLE);
							}

							// Only the part before the first "|" is played; for example
							// "a.mp4|b.mp4" plays "a.mp4". getVideo must be non-null for contains
							// to run.
							String videoPlay = news.getVideo();
							if (videoPlay.contains("|")){
								videoPlay = videoPlay.substring(0,videoPlay.indexOf("|"));
							}

							// setUp receives the URL, the mode argument 1 and an empty title; the
							// title is shown in yxVideoTitle instead.
							holder.jcVideoPlayer.setUp(videoPlay, 1, "");

							String thumbUrl = news.getPicture();
							// The thumbnail loads with the activity as context and the
							// placehold16_9 placeholder, matching the player's shape.
							GlideHelper.loadImageWithPlaceholder(XinWenDetailsZhuanTiActivity.this, thumbUrl, R.drawable.placehold16_9,
									holder.jcVideoPlayer.thumbImageView);
						} else if ("m3".equals(news.getShowType())) {
							// The sp m3 style shows three images from appPic1, appPic2 and appPic3
							// in item_images_layout.
							holder.item_left_layout.setVisibility(View.GONE);
							holder.item_two_images_layout.setVisibility(View.GONE);
							holder.item_large_layout.setVisibility(View.GONE);
							holder.item_images_layout.setVisibility(View.VISIBLE);
							holder.item_large_pic_layout.setVisibility(View.GONE);
							holder.item_text_layout.setVisibility(View.GONE);
							holder.videoTwoPic.setVisibility(View.GONE);
							holder.item_large_zb_layout.setVisibility(View.GONE);
							holder.tonglan_layout.setVisibility(View.GONE);

							holder.video_large.setVisibility(View.GONE);
							holder.picCount.setVisibility(View.VISIBLE);

							setTitleStyleImg(holder.images_titleStyle, news.getTitleStyle());
							if (news.getPubtime() == null || "".equals(news.getPubtime()) || "null".equals(news.getPubtime())) {
								holder.images_time.setVisibility(View.GONE);
							} else {
								String time = TimeUtil.getTime(news.getPubtime());
								holder.images_time.setText(time);
								holder.images_time.setVisibility(View.VISIBLE);
							}
							if (news.getTitle() == null || "".equals(news.getTitle()) || "null".equals(news.getTitle())) {
								holder.images_title.setVisibility(View.GONE);
							} else {
								holder.images_title.setText(news.getTitle());
								holder.images_title.setVisibility(View.VISIBLE);
							}
							if (isNightMode) {
								if (news.isReading()) {
									holder.images_title.setTextColor(mContext.getResources().getColor(R.color.night_mode_icon_dark));
								} else {
									holder.images_title.setTextColor(mContext.getResources().getColor(R.color.item_title_disabled));
								}
								holder.images_title.setBackgroundColor(mContext.getResources().getColor(R.color.zt_bg));
							} else {
								if (news.isReading()) {
									holder.images_title.setTextColor(mContext.getResources().getColor(R.color.zxs_fragment_item_time));
								} else {
									holder.images_title.setTextColor(mContext.getResources().getColor(R.color.black));
								}
								holder.images_title.setBackgroundColor(mContext.getResources().getColor(R.color.white));
							}
							if (news.getSource() == null || "".equals(news.getSource()) || "null".equals(news.getSource())) {
								holder.images_source.setVisibility(View.GONE);
							} else {
								String source = news.getSource();
								holder.images_source.setText(source + "   ");
								holder.images_source.setVisibility(View.VISIBLE);
							}
							GlideHelper.loadImageWithPlaceholder(mContext, news.getAppPic1(), R.drawable.placehold3_2, holder.item_image_0);
							GlideHelper.loadImageWithPlaceholder(mContext, news.getAppPic2(), R.drawable.placehold3_2, holder.item_image_1);
							GlideHelper.loadImageWithPlaceholder(mContext, news.getAppPic3(), R.drawable.placehold3_2, holder.item_image_2);
						} else if ("m2".equals(news.getShowType())) {
							// The sp m2 style shows two images from appPic1 and appPic2, with the
							// picture count hidden.
							holder.item_left_layout.setVisibility(View.GONE);
							holder.item_two_images_layout.setVisibility(View.VISIBLE);
							holder.item_large_layout.setVisibility(View.GONE);
							holder.item_images_layout.setVisibility(View.GONE);
							holder.item_large_pic_layout.setVisibility(View.GONE);
							holder.item_text_layout.setVisibility(View.GONE);
							holder.videoTwoPic.setVisibility(View.GONE);
							holder.item_large_zb_layout.setVisibility(View.GONE);
							holder.tonglan_layout.setVisibility(View.GONE);
							holder.two_img_picCount.setVisibility(View.GONE);
							holder.video_large.setVisibility(View.GONE);
							setTitleStyleImg(holder.two_images_titleStyle, news.getTitleStyle());
							if (news.getPubtime() == null || "null".equals(news.getPubtime()) || "".equals(news.getPubtime())) {
								holder.two_images_time.setVisibility(View.GONE);
							} else {
								String time = TimeUtil.getTime(news.getPubtime());
								holder.two_images_time.setText(time);
								holder.two_images_time.setVisibility(View.VISIBLE);
							}
							if (news.getTitle() == null || "null".equals(news.getTitle()) || "".equals(news.getTitle())) {
								holder.two_images_title.setVisibility(View.GONE);
							} else {
								holder.two_images_title.setText(news.getTitle());
								holder.two_images_title.setVisibility(View.VISIBLE);
							}
							if (isNightMode) {
								if (news.isReading()) {
									holder.two_images_title.setTextColor(mContext.getResources().getColor(R.color.night_mode_icon_dark));
								} else {
									holder.two_images_title.setTextColor(mContext.getResources().getColor(R.color.item_title_disabled));
								}
								holder.two_images_title.setBackgroundColor(mContext.getResources().getColor(R.color.zt_bg));
							} else {
								if (news.isReading()) {
									holder.two_images_title.setTextColor(mContext.getResources().getColor(R.color.zxs_fragment_item_time));
								} else {
									holder.two_images_title.setTextColor(mContext.getResources().getColor(R.color.black));
								}
								holder.two_images_title.setBackgroundColor(mContext.getResources().getColor(R.color.white));
							}
							if (news.getSource() == null || "".equals(news.getSource()) || "null".equals(news.getSource())) {
								holder.two_images_source.setVisibility(View.GONE);
							} else {
								String source = news.getSource();
								holder.two_images_source.setText(source + "   ");
								holder.two_images_source.setVisibility(View.VISIBLE);
							}
							GlideHelper.loadImageWithPlaceholder(mContext, news.getAppPic1(), R.drawable.placehold3_2, holder.two_item_image_0);
							GlideHelper.loadImageWithPlaceholder(mContext, news.getAppPic2(), R.drawable.placehold3_2, holder.two_item_image_1);
						} else if ("m0".equals(news.getShowType())) {
							// The sp m0 style is the left-image row with the play marker sp_img
							// shown and the picture count and live marker hidden.
							holder.item_left_layout.setVisibility(View.VISIBLE);
							holder.item_two_images_layout.setVisibility(View.GONE);
							holder.item_large_layout.setVisibility(View.GONE);
							holder.item_images_layout.setVisibility(View.GONE);
							holder.item_large_pic_layout.setVisibility(View.GONE);
							holder.item_text_layout.setVisibility(View.GONE);
							holder.videoTwoPic.setVisibility(View.GONE);
							holder.item_large_zb_layout.setVisibility(View.GONE);
							holder.tonglan_layout.setVisibility(View.GONE);
							holder.left_picCount.setVisibility(View.GONE);

							holder.video_large.setVisibility(View.GONE);
							holder.zhibo_img.setVisibility(View.GONE);

							setTitleStyleImg(holder.left_titleStyle, news.getTitleStyle());
							if (news.getPubtime() == null || "null".equals(news.getPubtime()) || "".equals(news.getPubtime())) {
								holder.left_time.setVisibility(View.GONE);
							} else {
								String time = TimeUtil.getTime(news.getPubtime());
								holder.left_time.setText(time);
								holder.left_time.setVisibility(View.VISIBLE);
							}
							if (news.getTitle() == null || "null".equals(news.getTitle()) || "".equals(news.getTitle())) {
								holder.left_title.setVisibility(View.GONE);
							} else {
								holder.left_title.setText(news.getTitle());
								holder.left_title.setVisibility(View.VISIBLE);
							}
							if (isNightMode) {
								if (news.isReading()) {
									holder.left_title.setTextColor(mContext.getResources().getColor(R.color.night_mode_icon_dark));
								} else {
									holder.left_title.setTextColor(mContext.getResources().getColor(R.color.item_title_disabled));
								}
								holder.left_title.setBackgroundColor(mContext.getResources().getColor(R.color.zt_bg));
							} else {
								if (news.isReading()) {
									holder.left_title.setTextColor(mContext.getResources().getColor(R.color.zxs_fragment_item_time));
								} else {
									holder.left_title.setTextColor(mContext.getResources().getColor(R.color.black));
								}
								holder.left_title.setBackgroundColor(mContext.getResources().getColor(R.color.white));
							}
							if (news.getSource() == null || "".equals(news.getSource()) || "null".equals(news.getSource())) {
								holder.left_source.setVisibility(View.GONE);
							} else {
								String source = news.getSource();
								holder.left_source.setText(source + "   ");
								holder.left_source.setVisibility(View.VISIBLE);
							}
							GlideHelper.loadImageWithPlaceholder(mContext, news.getPicture(), R.drawable.placehold3_2, holder.left_image);
							holder.sp_img.setVisibility(View.VISIBLE);
						} else if ("-1".equals(news.getShowType())) {
							// The sp -1 style is text only: the title, source and time in
							// item_text_layout.
							holder.item_left_layout.setVisibility(View.GONE);
							holder.item_two_images_layout.setVisibility(View.GONE);
							holder.item_large_layout.setVisibility(View.GONE);
							holder.item_images_layout.setVisibility(View.GONE);
							holder.item_large_pic_layout.setVisibility(View.GONE);
							holder.videoTwoPic.setVisibility(View.GONE);
							holder.item_text_layout.setVisibility(View.VISIBLE);
							holder.item_large_zb_layout.setVisibility(View.GONE);
							holder.tonglan_layout.setVisibility(View.GONE);
							holder.video_large.setVisibility(View.GONE);
							setTitleStyleImg(holder.text_titlestyle, news.getTitleStyle());
							if (news.getPubtime() == null || "".equals(news.getPubtime()) || "null".equals(news.getPubtime())) {
								holder.text_time.setVisibility(View.GONE);
							} else {
								String time = TimeUtil.getTime(news.getPubtime());
								holder.text_time.setText(time);
								holder.text_time.setVisibility(View.VISIBLE);
							}
							if (news.getSource() == null || "".equals(news.getSource()) || "null".equals(news.getSource())) {
								holder.text_source.setVisibility(View.GONE);
							} else {
								String source = news.getSource();
								holder.text_source.setText(source + "   ");
								holder.text_source.setVisibility(View.VISIBLE);
							}
							if (news.getTitle() == null || "".equals(news.getTitle()) || "null".equals(news.getTitle())) {
								holder.text_title.setVisibility(View.GONE);
							} else {
								holder.text_title.setText(news.getTitle());
								holder.text_title.setVisibility(View.VISIBLE);
							}
							if (isNightMode) {
								if (news.isReading()) {
									holder.text_title.setTextColor(mContext.getResources().getColor(R.color.night_mode_icon_dark));
								} else {
									holder.text_title.setTextColor(mContext.getResources().getColor(R.color.item_title_disabled));
								}
								holder.text_title.setBackgroundColor(mContext.getResources().getColor(R.color.zt_bg));
							} else {
								if (news.isReading()) {
									holder.text_title.setTextColor(mContext.getResources().getColor(R.color.zxs_fragment_item_time));
								} else {
									holder.text_title.setTextColor(mContext.getResources().getColor(R.color.black));
								}
								holder.text_title.setBackgroundColor(mContext.getResources().getColor(R.color.white));
							}
						}
						break;
					// "pic" items show their picCount in every style except -1, padded to two
					// characters: "7" becomes " 7" and "12" stays "12".
					case "pic":
						holder.layout_hot_swiperbar.setVisibility(View.GONE);
						if ("m1".equals(news.getShowType())) {
							//大图组图模式
							holder.item_left_layout.setVisibility(View.GONE);
							holder.item_two_images_layout.setVisibility(View.GONE);
							holder.item_large_layout.setVisibility(View.GONE);
							holder.item_images_layout.setVisibility(View.GONE);
							holder.item_large_pic_layout.setVisibility(View.VISIBLE);
							holder.item_text_layout.setVisibility(View.GONE);
							holder.videoTwoPic.setVisibility(View.GONE);
							holder.item_large_zb_layout.setVisibility(View.GONE);
							holder.tonglan_layout.setVisibility(View.GONE);
							holder.video_large.setVisibility(View.GONE);

							holder.large_picCount.setVisibility(View.VISIBLE);

							// picCount must hold a decimal integer here; Integer.parseInt throws
							// NumberFormatException otherwise.
							if (Integer.parseInt(news.getPicCount()) >= 10) {
								holder.large_pic_picCount.setText(news.getPicCount());
							} else {
								holder.large_pic_picCount.setText(" " + news.getPicCount());
							}
							setTitleStyleImg(holder.large_pic_titleStyle, news.getTitleStyle());
							if (news.getPubtime() == null || "null".equals(news.getPubtime()) || "".equals(news.getPubtime())) {
								holder.large_pic_time.setVisibility(View.GONE);
							} else {
								String time = TimeUtil.getTime(news.getPubtime());
								holder.large_pic_time.setText(time);
								holder.large_pic_time.setVisibility(View.VISIBLE);
							}
							if (news.getTitle() == null || "null".equals(news.getTitle()) || "".equals(news.getTitle())) {
								holder.large_pic_title.setVisibility(View.GONE);
							} else {
								holder.large_pic_title.setText(news.getTitle());
								holder.large_pic_title.setVisibility(View.VISIBLE);
							}
							if (isNightMode) {
								if (news.isReading()) {
									holder.large_pic_title.setTextColor(mContext.getResources().getColor(R.color.night_mode_icon_dark));
								} else {
									holder.large_pic_title.setTextColor(mContext.getResources().getColor(R.color.item_title_disabled));
								}
								holder.large_pic_title.setBackgroundColor(mContext.getResources().getColor(R.color.zt_bg));
							} else {
								if (news.isReading()) {
									holder.large_pic_title.setTextColor(mContext.getResources().getColor(R.color.zxs_fragment_item_time));
								} else {
									holder.large_pic_title.setTextColor(mContext.getResources().getColor(R.color.black));
								}
								holder.large_pic_title.setBackgroundColor(mContext.getResources().getColor(R.color.white));
							}
							if (news.getSource() == null || "".equals(news.getSource()) || "null".equals(news.getSource())) {
								holder.large_pic_source.setVisibility(View.GONE);
							} else {
								String source = news.getSource();
								holder.large_pic_source.setText(source + "   ");
								holder.large_pic_source.setVisibility(View.VISIBLE);
							}
							// The group-picture style uses the single picture field, not
							// appPic1..3.
							GlideHelper.loadImageWithPlaceholder(mContext, news.getPicture(), R.drawable.placehold3_2, holder.large_pic_image);
						} else if ("m3".equals(news.getShowType())) {
							holder.item_left_layout.setVisibility(View.GONE);
							holder.item_two_images_layout.setVisibility(View.GONE);
							holder.item_large_layout.setVisibility(View.GONE);
							holder.item_images_layout.setVisibility(View.VISIBLE);
							holder.item_large_pic_layout.setVisibility(View.GONE);
							holder.item_text_layout.setVisibility(View.GONE);
							holder.videoTwoPic.setVisibility(View.GONE);
							holder.item_large_zb_layout.setVisibility(View.GONE);
							holder.tonglan_layout.setVisibility(View.GONE);

							holder.video_large.setVisibility(View.GONE);
							holder.picCount.setVisibility(View.VISIBLE);

							if (Integer.parseInt(news.getPicCount()) >= 10) {
								holder.picCount.setText(news.getPicCount());
							} else {
								holder.picCount.setText(" " + news.getPicCount());
							}
							setTitleStyleImg(holder.images_titleStyle, news.getTitleStyle());
							if (news.getPubtime() == null || "null".equals(news.getPubtime()) || "".equals(news.getPubtime())) {
								holder.images_time.setVisibility(View.GONE);
							} else {
								String time = TimeUtil.getTime(news.getPubtime());
								holder.images_time.setText(time);
								holder.images_time.setVisibility(View.VISIBLE);
							}
							if (news.getTitle() == null || "null".equals(news.getTitle()) || "".equals(news.getTitle())) {
								holder.images_title.setVisibility(View.GONE);
							} else {
								holder.images_title.setText(news.getTitle());
								holder.images_title.setVisibility(View.VISIBLE);
							}
							if (isNightMode) {
								if (news.isReading()) {
									holder.images_title.setTextColor(mContext.getResources().getColor(R.color.night_mode_icon_dark));
								} else {
									holder.images_title.setTextColor(mContext.getResources().getColor(R.color.item_title_disabled));
								}
								holder.images_title.setBackgroundColor(mContext.getResources().getColor(R.color.zt_bg));
							} else {
								if (news.isReading()) {
									holder.images_title.setTextColor(mContext.getResources().getColor(R.color.zxs_fragment_item_time));
								} else {
									holder.images_title.setTextColor(mContext.getResources().getColor(R.color.black));
								}
								holder.images_title.setBackgroundColor(mContext.getResources().getColor(R.color.white));
							}
							if (news.getSource() == null || "".equals(news.getSource()) || "null".equals(news.getSource())) {
								holder.images_source.setVisibility(View.GONE);
							} else {
								String source = news.getSource();
								holder.images_source.setText(source + "   ");
								holder.images_source.setVisibility(View.VISIBLE);
							}
							GlideHelper.loadImageWithPlaceholder(mContext, news.getAppPic1(), R.drawable.placehold3_2, holder.item_image_0);
							GlideHelper.loadImageWithPlaceholder(mContext, news.getAppPic2(), R.drawable.placehold3_2, holder.item_image_1);
							// In the pic m3 style the three images come from appPic1..3, with the
							// count padded as for m1.
							GlideHelper.loadImageWithPlaceholder(mContext, news.getAppPic3(), R.drawable.placehold3_2, holder.item_image_2);
						} else if ("m2".equals(news.getShowType())) {
							holder.item_left_layout.setVisibility(View.GONE);
							holder.item_two_images_layout.setVisibility(View.VISIBLE);
							holder.item_large_layout.setVisibility(View.GONE);
							holder.item_images_layout.setVisibility(View.GONE);
							holder.item_large_pic_layout.setVisibility(View.GONE);
							holder.item_text_layout.setVisibility(View.GONE);
							holder.videoTwoPic.setVisibility(View.GONE);
							holder.item_large_zb_layout.setVisibility(View.GONE);
							holder.tonglan_layout.setVisibility(View.GONE);

							holder.video_large.setVisibility(View.GONE);
							holder.two_img_picCount.setVisibility(View.VISIBLE);

							if (Integer.parseInt(news.getPicCount()) >= 10) {
								holder.two_img_picCount.setText(news.getPicCount());
							} else {
								holder.two_img_picCount.setText(" " + news.getPicCount());
							}

							setTitleStyleImg(holder.two_images_titleStyle, news.getTitleStyle());
							if (news.getPubtime() == null || "null".equals(news.getPubtime()) || "".equals(news.getPubtime())) {
								holder.two_images_time.setVisibility(View.GONE);
							} else {
								String time = TimeUtil.getTime(news.getPubtime());
								holder.two_images_time.setText(time);
								holder.two_images_time.setVisibility(View.VISIBLE);
							}
							if (news.getTitle() == null || "null".equals(news.getTitle()) || "".equals(news.getTitle())) {
								holder.two_images_title.setVisibility(View.GONE);
							} else {
								holder.two_images_title.setText(news.getTitle());
								holder.two_images_title.setVisibility(View.VISIBLE);
							}
							if (isNightMode) {
								if (news.isReading()) {
									holder.two_images_title.setTextColor(mContext.getResources().getColor(R.color.night_mode_icon_dark));
								} else {
									holder.two_images_title.setTextColor(mContext.getResources().getColor(R.color.item_title_disabled));
								}
								holder.two_images_title.setBackgroundColor(mContext.getResources().getColor(R.color.zt_bg));
							} else {
								if (news.isReading()) {
									holder.two_images_title.setTextColor(mContext.getResources().getColor(R.color.zxs_fragment_item_time));
								} else {
									holder.two_images_title.setTextColor(mContext.getResources().getColor(R.color.black));
								}
								holder.two_images_title.setBackgroundColor(mContext.getResources().getColor(R.color.white));
							}
							if (news.getSource() == null || "".equals(news.getSource()) || "null".equals(news.getSource())) {
								holder.two_images_source.setVisibility(View.GONE);
							} else {
								String source = news.getSource();
								holder.two_images_source.setText(source + "   ");
								holder.two_images_source.setVisibility(View.VISIBLE);
							}
							GlideHelper.loadImageWithPlaceholder(mContext, news.getAppPic1(), R.drawable.placehold3_2, holder.two_item_image_0);
							GlideHelper.loadImageWithPlaceholder(mContext, news.getAppPic2(), R.drawable.placehold3_2, holder.two_item_image_1);
						} else if ("-1".equals(news.getShowType())) {
							holder.item_left_layout.setVisibility(View.GONE);
							holder.item_two_images_layout.setVisibility(View.GONE);
							holder.item_large_layout.setVisibility(View.GONE);
							holder.item_images_layout.setVisibility(View.GONE);
							holder.item_large_pic_layout.setVisibility(View.GONE);
							holder.item_text_layout.setVisibility(View.VISIBLE);
							holder.videoTwoPic.setVisibility(View.GONE);
							holder.item_large_zb_layout.setVisibility(View.GONE);
							holder.tonglan_layout.setVisibility(View.GONE);
							holder.large_picCount.setVisibility(View.VISIBLE);
							holder.video_large.setVisibility(View.GONE);
							setTitleStyleImg(holder.text_titlestyle, news.getTitleStyle());
							if (news.getPubtime() == null || "null".equals(news.getPubtime()) || "".equals(news.getPubtime())) {
								holder.text_time.setVisibility(View.GONE);
							} else {
								String time = TimeUtil.getTime(news.getPubtime());
								holder.text_time.setText(time);
								holder.text_time.setVisibility(View.VISIBLE);
							}

							if (news.getSource() == null || "".equals(news.getSource()) || "null".equals(news.getSource())) {
								holder.text_source.setVisibility(View.GONE);
							} else {
								String source = news.getSource();
								holder.text_source.setText(source + "   ");
								holder.text_source.setVisibility(View.VISIBLE);
							}
							if (news.getTitle() == null || "null".equals(news.getTitle()) || "".equals(news.getTitle())) {
								holder.text_title.setVisibility(View.GONE);
							} else {
								holder.text_title.setText(news.getTitle());
								holder.text_title.setVisibility(View.VISIBLE);
							}
							if (isNightMode) {
								if (news.isReading()) {
									holder.text_title.setTextColor(mContext.getResources().getColor(R.color.night_mode_icon_dark));
								} else {
									holder.text_title.setTextColor(mContext.getResources().getColor(R.color.item_title_disabled));
								}
								holder.text_title.setBackgroundColor(mContext.getResources().getColor(R.color.zt_bg));
							} else {
								if (news.isReading()) {
									holder.text_title.setTextColor(mContext.getResources().getColor(R.color.zxs_fragment_item_time));
								} else {
									holder.text_title.setTextColor(mContext.getResources().getColor(R.color.black));
								}
								holder.text_title.setBackgroundColor(mContext.getResources().getColor(R.color.white));
							}
						} else if ("m0".equals(news.getShowType())) {
							// The pic m0 style shows the count on the left image and hides the
							// play marker.
							holder.item_left_layout.setVisibility(View.VISIBLE);
							holder.item_two_images_layout.setVisibility(View.GONE);
							holder.item_large_layout.setVisibility(View.GONE);
							holder.item_images_layout.setVisibility(View.GONE);
							holder.item_large_pic_layout.setVisibility(View.GONE);
							holder.item_text_layout.setVisibility(View.GONE);
							holder.videoTwoPic.setVisibility(View.GONE);
							holder.item_large_zb_layout.setVisibility(View.GONE);
							holder.tonglan_layout.setVisibility(View.GONE);

							holder.left_picCount.setVisibility(View.VISIBLE);
							holder.video_large.setVisibility(View.GONE);
							holder.zhibo_img.setVisibility(View.GONE);

							if (Integer.parseInt(news.getPicCount()) >= 10) {
								holder.left_picCount.setText(news.getPicCount());
							} else {
								holder.left_picCount.setText(" " + news.getPicCount());
							}
							setTitleStyleImg(holder.left_titleStyle, news.getTitleStyle());
							if (news.getPubtime() == null || "null".equals(news.getPubtime()) || "".equals(news.getPubtime())) {
								holder.left_time.setVisibility(View.GONE);
							} else {
								String time = TimeUtil.getTime(news.getPubtime());
								holder.left_time.setText(time);
								holder.left_time.setVisibility(View.VISIBLE);
							}
							if (news.getTitle() == null || "null".equals(news.getTitle()) || "".equals(news.getTitle())) {
								holder.left_title.setVisibility(View.GONE);
							} else {
								holder.left_title.setText(news.getTitle());
								holder.left_title.setVisibility(View.VISIBLE);
							}
							if (isNightMode) {
								if (news.isReading()) {
									holder.left_title.setTextColor(mContext.getResources().getColor(R.color.night_mode_icon_dark));
								} else {
									holder.left_title.setTextColor(mContext.getResources().getColor(R.color.item_title_disabled));
								}
								holder.left_title.setBackgroundColor(mContext.getResources().getColor(R.color.zt_bg));
							} else {
								if (news.isReading()) {
									holder.left_title.setTextColor(mContext.getResources().getColor(R.color.zxs_fragment_item_time));
								} else {
									holder.left_title.setTextColor(mContext.getResources().getColor(R.color.black));
								}
								holder.left_title.setBackgroundColor(mContext.getResources().getColor(R.color.white));
							}
							if (news.getSource() == null || "".equals(news.getSource()) || "null".equals(news.getSource())) {
								holder.left_source.setVisibility(View.GONE);
							} else {
								String source = news.getSource();
								holder.left_source.setText(source + "   ");
								holder.left_source.setVisibility(View.VISIBLE);
							}
							GlideHelper.loadImageWithPlaceholder(mContext, news.getPicture(), R.drawable.placehold3_2, holder.left_image);
							holder.sp_img.setVisibility(View.GONE);
						}
						break;
					// "zw" items have no picture count. Their m1 style is the large image with the
					// play button hidden.
					case "zw":
						holder.layout_hot_swiperbar.setVisibility(View.GONE);
						if ("m1".equals(news.getShowType())) {
							//大图模式
							holder.item_left_layout.setVisibility(View.GONE);
							holder.item_two_images_layout.setVisibility(View.GONE);
							holder.item_large_layout.setVisibility(View.VISIBLE);
							holder.item_images_layout.setVisibility(View.GONE);
							holder.item_large_pic_layout.setVisibility(View.GONE);
							holder.item_text_layout.setVisibility(View.GONE);
							holder.videoTwoPic.setVisibility(View.GONE);
							holder.item_large_zb_layout.setVisibility(View.GONE);
							holder.tonglan_layout.setVisibility(View.GONE);

							holder.large_picCount.setVisibility(View.GONE);

							holder.video_large.setVisibility(View.GONE);
							setTitleStyleImg(holder.large_titlestyle, news.getTitleStyle());
							if (news.getPubtime() == null || "".equals(news.getPubtime()) || "null".equals(news.getPubtime())) {
								holder.large_time.setVisibility(View.GONE);
							} else {
								String time = TimeUtil.getTime(news.getPubtime());
								holder.large_time.setText(time);
								holder.large_time.setVisibility(View.VISIBLE);
							}
							if (news.getTitle() == null || "".equals(news.getTitle()) || "null".equals(news.getTitle())) {
								holder.large_title.setVisibility(View.GONE);
							} else {
								holder.large_title.setText(news.getTitle());
								holder.large_title.setVisibility(View.VISIBLE);
							}
							if (isNightMode) {
								if (news.isReading()) {
									holder.large_title.setTextColor(mContext.getResources().getColor(R.color.night_mode_icon_dark));
								} else {
									holder.large_title.setTextColor(mContext.getResources().getColor(R.color.item_title_disabled));
								}
								holder.large_title.setBackgroundColor(mContext.getResources().getColor(R.color.zt_bg));
							} else {
								if (news.isReading()) {
									holder.large_title.setTextColor(mContext.getResources().getColor(R.color.zxs_fragment_item_time));
								} else {
									holder.large_title.setTextColor(mContext.getResources().getColor(R.color.black));
								}
								holder.large_title.setBackgroundColor(mContext.getResources().getColor(R.color.white));
							}
							if (news.getSource() == null || "".equals(news.getSource()) || "null".equals(news.getSource())) {
								holder.large_source.setVisibility(View.GONE);
							} else {
								String source = news.getSource();
								holder.large_source.setText(source + "   ");
								holder.large_source.setVisibility(View.VISIBLE);
							}
							GlideHelper.loadImageWithPlaceholder(mContext, news.getPicture(), R.drawable.placehold3_2, holder.large_image);
							holder.large_play_button.setVisibility(View.GONE);
						} else if ("m3".equals(news.getShowType())) {
							holder.item_left_layout.setVisibility(View.GONE);
							holder.item_two_images_layout.setVisibility(View.GONE);
							holder.item_large_layout.setVisibility(View.GONE);
							holder.item_images_layout.setVisibility(View.VISIBLE);
							holder.item_large_pic_layout.setVisibility(View.GONE);
							holder.item_text_layout.setVisibility(View.GONE);
							holder.videoTwoPic.setVisibility(View.GONE);
							holder.item_large_zb_layout.setVisibility(View.GONE);
							holder.tonglan_layout.setVisibility(View.GONE);

							holder.video_large.setVisibility(View.GONE);
							// For zw m3 the count is hidden before the three images load.
							holder.picCount.setVisibility(View.GONE);

							setTitleStyleImg(holder.images_titleStyle, news.getTitleStyle());
							if (news.getPubtime() == null || "null".equals(news.getPubtime()) || "".equals(news.getPubtime())) {
								holder.images_time.setVisibility(View.GONE);
							} else {
								String time = TimeUtil.getTime(news.getPubtime());
								holder.images_time.setText(time);
								holder.images_time.setVisibility(View.VISIBLE);
							}
							if (news.getTitle() == null || "null".equals(news.getTitle()) || "".equals(news.getTitle())) {
								holder.images_title.setVisibility(View.GONE);
							} else {
								holder.images_title.setText(news.getTitle());
								holder.images_title.setVisibility(View.VISIBLE);
							}
							if (isNightMode) {
								if (news.isReading()) {
									holder.images_title.setTextColor(mContext.getResources().getColor(R.color.night_mode_icon_dark));
								} else {
									holder.images_title.setTextColor(mContext.getResources().getColor(R.color.item_title_disabled));
								}
								holder.images_title.setBackgroundColor(mContext.getResources().getColor(R.color.zt_bg));
							} else {
								if (news.isReading()) {
									holder.images_title.setTextColor(mContext.getResources().getColor(R.color.zxs_fragment_item_time));
								} else {
									holder.images_title.setTextColor(mContext.getResources().getColor(R.color.black));
								}
								holder.images_title.setBackgroundColor(mContext.getResources().getColor(R.color.white));
							}
							if (news.getSource() == null || "".equals(news.getSource()) || "null".equals(news.getSource())) {
								holder.images_source.setVisibility(View.GONE);
							} else {
								String source = news.getSource();
								holder.images_source.setText(source + "   ");
								holder.images_source.setVisibility(View.VISIBLE);
							}
							GlideHelper.loadImageWithPlaceholder(mContext, news.getAppPic1(), R.drawable.placehold3_2, holder.item_image_0);
							GlideHelper.loadImageWithPlaceholder(mContext, news.getAppPic2(), R.drawable.placehold3_2, holder.item_image_1);
							GlideHelper.loadImageWithPlaceholder(mContext, news.getAppPic3(), R.drawable.placehold3_2, holder.item_image_2);
						} else if ("m2".equals(news.getShowType())) {
							holder.item_left_layout.setVisibility(View.GONE);
							holder.item_two_images_layout.setVisibility(View.VISIBLE);
							holder.item_large_layout.setVisibility(View.GONE);
							holder.item_images_layout.setVisibility(View.GONE);
							holder.item_large_pic_layout.setVisibility(View.GONE);
							holder.item_text_layout.setVisibility(View.GONE);
							holder.videoTwoPic.setVisibility(View.GONE);
							holder.item_large_zb_layout.setVisibility(View.GONE);
							holder.tonglan_layout.setVisibility(View.GONE);
							holder.two_img_picCount.setVisibility(View.GONE);

							holder.video_large.setVisibility(View.GONE);

							setTitleStyleImg(holder.two_images_titleStyle, news.getTitleStyle());
							if (news.getPubtime() == null || "null".equals(news.getPubtime()) || "".equals(news.getPubtime())) {
								holder.two_images_time.setVisibility(View.GONE);
							} else {
								String time = TimeUtil.getTime(news.getPubtime());
								holder.two_images_time.setText(time);
								holder.two_images_time.setVisibility(View.VISIBLE);
							}
							if (news.getTitle() == null || "null".equals(news.getTitle()) || "".equals(news.getTitle())) {
								holder.two_images_title.setVisibility(View.GONE);
							} else {
								holder.two_images_title.setText(news.getTitle());
								holder.two_images_title.setVisibility(View.VISIBLE);
							}
							if (isNightMode) {
								if (news.isReading()) {
									holder.two_images_title.setTextColor(mContext.getResources().getColor(R.color.night_mode_icon_dark));
								} else {
									holder.two_images_title.setTextColor(mContext.getResources().getColor(R.color.item_title_disabled));
								}
								holder.two_images_title.setBackgroundColor(mContext.getResources().getColor(R.color.zt_bg));
							} else {
								if (news.isReading()) {
									holder.two_images_title.setTextColor(mContext.getResources().getColor(R.color.zxs_fragment_item_time));
								} else {
									holder.two_images_title.setTextColor(mContext.getResources().getColor(R.color.black));
								}
								holder.two_images_title.setBackgroundColor(mContext.getResources().getColor(R.color.white));
							}
							if (news.getSource() == null || "".equals(news.getSource()) || "null".equals(news.getSource())) {
								holder.two_images_source.setVisibility(View.GONE);
							} else {
								String source = news.getSource();
								holder.two_images_source.setText(source + "   ");
								holder.two_images_source.setVisibility(View.VISIBLE);
							}
							GlideHelper.loadImageWithPlaceholder(mContext, news.getAppPic1(), R.drawable.placehold3_2, holder.two_item_image_0);
							GlideHelper.loadImageWithPlaceholder(mContext, news.getAppPic2(), R.drawable.placehold3_2, holder.two_item_image_1);
						} else if ("-1".equals(news.getShowType())) {
							holder.item_left_layout.setVisibility(View.GONE);
							holder.item_two_images_layout.setVisibility(View.GONE);
							holder.item_large_layout.setVisibility(View.GONE);
							holder.item_images_layout.setVisibility(View.GONE);
							holder.item_large_pic_layout.setVisibility(View.GONE);
							holder.videoTwoPic.setVisibility(View.GONE);
							holder.item_text_layout.setVisibility(View.VISIBLE);
							holder.item_large_zb_layout.setVisibility(View.GONE);
							holder.tonglan_layout.setVisibility(View.GONE);

							holder.video_large.setVisibility(View.GONE);

							setTitleStyleImg(holder.text_titlestyle, news.getTitleStyle());
							if (news.getPubtime() == null || "".equals(news.getPubtime()) || "null".equals(news.getPubtime())) {
								holder.text_time.setVisibility(View.GONE);
							} else {
								String time = TimeUtil.getTime(news.getPubtime());
								holder.text_time.setText(time);
								holder.text_time.setVisibility(View.VISIBLE);
							}
							if (news.getSource() == null || "".equals(news.getSource()) || "null".equals(news.getSource())) {
								holder.text_source.setVisibility(View.GONE);
							} else {
								String source = news.getSource();
								holder.text_source.setText(source + "   ");
								holder.text_source.setVisibility(View.VISIBLE);
							}
							if (news.getTitle() == null || "".equals(news.getTitle()) || "null".equals(news.getTitle())) {
								holder.text_title.setVisibility(View.GONE);
							} else {
								holder.text_title.setText(news.getTitle());
								holder.text_title.setVisibility(View.VISIBLE);
							}
							if (isNightMode) {
								if (news.isReading()) {
									holder.text_title.setTextColor(mContext.getResources().getColor(R.color.night_mode_icon_dark));
								} else {
									holder.text_title.setTextColor(mContext.getResources().getColor(R.color.item_title_disabled));
								}
								holder.text_title.setBackgroundColor(mContext.getResources().getColor(R.color.zt_bg));
							} else {
								if (news.isReading()) {
									holder.text_title.setTextColor(mContext.getResources().getColor(R.color.zxs_fragment_item_time));
								} else {
									holder.text_title.setTextColor(mContext.getResources().getColor(R.color.black));
								}
								holder.text_title.setBackgroundColor(mContext.getResources().getColor(R.color.white));
							}
						} else if ("m0".equals(news.getShowType())) {
							// For zw m0 the play, live and count markers are all hidden.
							holder.item_left_layout.setVisibility(View.VISIBLE);
							holder.item_two_images_layout.setVisibility(View.GONE);
							holder.item_large_layout.setVisibility(View.GONE);
							holder.item_images_layout.setVisibility(View.GONE);
							holder.item_large_pic_layout.setVisibility(View.GONE);
							holder.item_text_layout.setVisibility(View.GONE);
							holder.videoTwoPic.setVisibility(View.GONE);
							holder.item_large_zb_layout.setVisibility(View.GONE);
							holder.tonglan_layout.setVisibility(View.GONE);

							holder.video_large.setVisibility(View.GONE);
							holder.sp_img.setVisibility(View.GONE);
							holder.zhibo_img.setVisibility(View.GONE);
							holder.left_picCount.setVisibility(View.GONE);

							setTitleStyleImg(holder.left_titleStyle, news.getTitleStyle());
							if (news.getPubtime() == null || "null".equals(news.getPubtime()) || "".equals(news.getPubtime())) {
								holder.left_time.setVisibility(View.GONE);
							} else {
								String time = TimeUtil.getTime(news.getPubtime());
								holder.left_time.setText(time);
								holder.left_time.setVisibility(View.VISIBLE);
							}
							if (news.getTitle() == null || "null".equals(news.getTitle()) || "".equals(news.getTitle())) {
								holder.left_title.setVisibility(View.GONE);
							} else {
								holder.left_title.setText(news.getTitle());
								holder.left_title.setVisibility(View.VISIBLE);
							}
							if (isNightMode) {
								if (news.isReading()) {
									holder.left_title.setTextColor(mContext.getResources().getColor(R.color.night_mode_icon_dark));
								} else {
									holder.left_title.setTextColor(mContext.getResources().getColor(R.color.item_title_disabled));
								}
								holder.left_title.setBackgroundColor(mContext.getResources().getColor(R.color.zt_bg));
							} else {
								if (news.isReading()) {
									holder.left_title.setTextColor(mContext.getResources().getColor(R.color.zxs_fragment_item_time));
								} else {
									holder.left_title.setTextColor(mContext.getResources().getColor(R.color.black));
								}
								holder.left_title.setBackgroundColor(mContext.getResources().getColor(R.color.white));
							}
							if (news.getSource() == null || "".equals(news.getSource()) || "null".equals(news.getSource())) {
								holder.left_source.setVisibility(View.GONE);
							} else {
								String source = news.getSource();
								holder.left_source.setText(source + "   ");
								holder.left_source.setVisibility(View.VISIBLE);
							}
							GlideHelper.loadImageWithPlaceholder(mContext, news.getPicture(), R.drawable.placehold3_2, holder.left_image);
						}
						break;
					// "zt" rows use the same styles as zw, with the same markers hidden.
					case "zt":
						holder.layout_hot_swiperbar.setVisibility(View.GONE);
						if ("m1".equals(news.getShowType())) {
							//大图模式
							holder.item_left_layout.setVisibility(View.GONE);
							holder.item_two_images_layout.setVisibility(View.GONE);
							holder.item_large_layout.setVisibility(View.VISIBLE);
							holder.item_images_layout.setVisibility(View.GONE);
							holder.item_large_pic_layout.setVisibility(View.GONE);
							holder.item_text_layout.setVisibility(View.GONE);
							holder.videoTwoPic.setVisibility(View.GONE);
							holder.item_large_zb_layout.setVisibility(View.GONE);
							holder.tonglan_layout.setVisibility(View.GONE);

							holder.large_picCount.setVisibility(View.GONE);

							holder.video_large.setVisibility(View.GONE);

							setTitleStyleImg(holder.large_titlestyle, news.getTitleStyle());
							if (news.getPubtime() == null || "".equals(news.getPubtime()) || "null".equals(news.getPubtime())) {
								holder.large_time.setVisibility(View.GONE);
							} else {
								String time = TimeUtil.getTime(news.getPubtime());
								holder.large_time.setText(time);
								holder.large_time.setVisibility(View.VISIBLE);
							}
							if (news.getTitle() == null || "".equals(news.getTitle()) || "null".equals(news.getTitle())) {
								holder.large_title.setVisibility(View.GONE);
							} else {
								holder.large_title.setText(news.getTitle());
								holder.large_title.setVisibility(View.VISIBLE);
							}
							if (isNightMode) {
								if (news.isReading()) {
									holder.large_title.setTextColor(mContext.getResources().getColor(R.color.night_mode_icon_dark));
								} else {
									holder.large_title.setTextColor(mContext.getResources().getColor(R.color.item_title_disabled));
								}
								holder.large_title.setBackgroundColor(mContext.getResources().getColor(R.color.zt_bg));
							} else {
								if (news.isReading()) {
									holder.large_title.setTextColor(mContext.getResources().getColor(R.color.zxs_fragment_item_time));
								} else {
									holder.large_title.setTextColor(mContext.getResources().getColor(R.color.black));
								}
								holder.large_title.setBackgroundColor(mContext.getResources().getColor(R.color.white));
							}
							if (news.getSource() == null || "".equals(news.getSource()) || "null".equals(news.getSource())) {
								holder.large_source.setVisibility(View.GONE);
							} else {
								String source = news.getSource();
								holder.large_source.setText(source + "   ");
								holder.large_source.setVisibility(View.VISIBLE);
							}
							GlideHelper.loadImageWithPlaceholder(mContext, news.getPicture(), R.drawable.placehold3_2, holder.large_image);
							holder.large_play_button.setVisibility(View.GONE);
						} else if ("m3".equals(news.getShowType())) {
							holder.item_left_layout.setVisibility(View.GONE);
							holder.item_two_images_layout.setVisibility(View.GONE);
							holder.item_large_layout.setVisibility(View.GONE);
							holder.item_images_layout.setVisibility(View.VISIBLE);
							holder.item_large_pic_layout.setVisibility(View.GONE);
							holder.item_text_layout.setVisibility(View.GONE);
							holder.videoTwoPic.setVisibility(View.GONE);
							holder.item_large_zb_layout.setVisibility(View.GONE);
							holder.tonglan_layout.setVisibility(View.GONE);
							holder.picCount.setVisibility(View.GONE);

							holder.video_large.setVisibility(View.GONE);

							setTitleStyleImg(holder.images_titleStyle, news.getTitleStyle());
							if (news.getPubtime() == null || "".equals(news.getPubtime()) || "null".equals(news.getPubtime())) {
								holder.images_time.setVisibility(View.GONE);
							} else {
								String time = TimeUtil.getTime(news.getPubtime());
								holder.images_time.setText(time);
								holder.images_time.setVisibility(View.VISIBLE);
							}
							if (news.getTitle() == null || "".equals(news.getTitle()) || "null".equals(news.getTitle())) {
								holder.images_title.setVisibility(View.GONE);
							} else {
								holder.images_title.setText(news.getTitle());
								holder.images_title.setVisibility(View.VISIBLE);
							}
							if (isNightMode) {
								if (news.isReading()) {
									holder.images_title.setTextColor(mContext.getResources().getColor(R.color.night_mode_icon_dark));
								} else {
									holder.images_title.setTextColor(mContext.getResources().getColor(R.color.item_title_disabled));
								}
								holder.images_title.setBackgroundColor(mContext.getResources().getColor(R.color.zt_bg));
							} else {
								if (news.isReading()) {
									holder.images_title.setTextColor(mContext.getResources().getColor(R.color.zxs_fragment_item_time));
								} else {
									holder.images_title.setTextColor(mContext.getResources().getColor(R.color.black));
								}
								holder.images_title.setBackgroundColor(mContext.getResources().getColor(R.color.white));
							}
							if (news.getSource() == null || "".equals(news.getSource()) || "null".equals(news.getSource())) {
								holder.images_source.setVisibility(View.GONE);
							} else {
								String source = news.getSource();
								holder.images_source.setText(source + "   ");
								holder.images_source.setVisibility(View.VISIBLE);
							}
							GlideHelper.loadImageWithPlaceholder(mContext, news.getAppPic1(), R.drawable.placehold3_2, holder.item_image_0);
							GlideHelper.loadImageWithPlaceholder(mContext, news.getAppPic2(), R.drawable.placehold3_2, holder.item_image_1);
							GlideHelper.loadImageWithPlaceholder(mContext, news.getAppPic3(), R.drawable.placehold3_2, holder.item_image_2);
						} else if ("m2".equals(news.getShowType())) {
							holder.item_left_layout.setVisibility(View.GONE);
							holder.item_two_images_layout.setVisibility(View.VISIBLE);
							holder.item_large_layout.setVisibility(View.GONE);
							holder.item_images_layout.setVisibility(View.GONE);
							holder.item_large_pic_layout.setVisibility(View.GONE);
							holder.item_text_layout.setVisibility(View.GONE);
							holder.videoTwoPic.setVisibility(View.GONE);
							holder.item_large_zb_layout.setVisibility(View.GONE);
							holder.tonglan_layout.setVisibility(View.GONE);
							holder.two_img_picCount.setVisibility(View.GONE);

							holder.video_large.setVisibility(View.GONE);

							setTitleStyleImg(holder.two_images_titleStyle, news.getTitleStyle());
							if (news.getPubtime() == null || "null".equals(news.getPubtime()) || "".equals(news.getPubtime())) {
								holder.two_images_time.setVisibility(View.GONE);
							} else {
								String time = TimeUtil.getTime(news.getPubtime());
								holder.two_images_time.setText(time);
								holder.two_images_time.setVisibility(View.VISIBLE);
							}
							if (news.getTitle() == null || "".equals(news.getTitle()) || "null".equals(news.getTitle())) {
								holder.two_images_title.setVisibility(View.GONE);
							} else {
								holder.two_images_title.setText(news.getTitle());
								holder.two_images_title.setVisibility(View.VISIBLE);
							}
							if (isNightMode) {
								if (news.isReading()) {
									holder.two_images_title.setTextColor(mContext.getResources().getColor(R.color.night_mode_icon_dark));
								} else {
									holder.two_images_title.setTextColor(mContext.getResources().getColor(R.color.item_title_disabled));
								}
								holder.two_images_title.setBackgroundColor(mContext.getResources().getColor(R.color.zt_bg));
							} else {
								if (news.isReading()) {
									holder.two_images_title.setTextColor(mContext.getResources().getColor(R.color.zxs_fragment_item_time));
								} else {
									holder.two_images_title.setTextColor(mContext.getResources().getColor(R.color.black));
								}
								holder.two_images_title.setBackgroundColor(mContext.getResources().getColor(R.color.white));
							}
							if (news.getSource() == null || "".equals(news.getSource()) || "null".equals(news.getSource())) {
								holder.two_images_source.setVisibility(View.GONE);
							} else {
								String source = news.getSource();
								holder.two_images_source.setText(source + "   ");
								holder.two_images_source.setVisibility(View.VISIBLE);
							}
							GlideHelper.loadImageWithPlaceholder(mContext, news.getAppPic1(), R.drawable.placehold3_2, holder.two_item_image_0);
							GlideHelper.loadImageWithPlaceholder(mContext, news.getAppPic2(), R.drawable.placehold3_2, holder.two_item_image_1);
						} else if ("-1".equals(news.getShowType())) {
							holder.item_left_layout.setVisibility(View.GONE);
							holder.item_two_images_layout.setVisibility(View.GONE);
							holder.item_large_layout.setVisibility(View.GONE);
							holder.item_images_layout.setVisibility(View.GONE);
							holder.item_large_pic_layout.setVisibility(View.GONE);
							holder.item_text_layout.setVisibility(View.VISIBLE);
							holder.videoTwoPic.setVisibility(View.GONE);
							holder.item_large_zb_layout.setVisibility(View.GONE);
							holder.tonglan_layout.setVisibility(View.GONE);

							holder.video_large.setVisibility(View.GONE);

							setTitleStyleImg(holder.text_titlestyle, news.getTitleStyle());
							if (news.getPubtime() == null || "".equals(news.getPubtime()) || "null".equals(news.getPubtime())) {
								holder.text_time.setVisibility(View.GONE);
							} else {
								String time = TimeUtil.getTime(news.getPubtime());
								holder.text_time.setText(time);
								holder.text_time.setVisibility(View.VISIBLE);
							}
							if (news.getSource() == null || "".equals(news.getSource()) || "null".equals(news.getSource())) {
								holder.text_source.setVisibility(View.GONE);
							} else {
								String source = news.getSource();
								holder.text_source.setText(source + "   ");
								holder.text_source.setVisibility(View.VISIBLE);
							}
							if (news.getTitle() == null || "".equals(news.getTitle()) || "null".equals(news.getTitle())) {
								holder.text_title.setVisibility(View.GONE);
							} else {
								holder.text_title.setText(news.getTitle());
								holder.text_title.setVisibility(View.VISIBLE);
							}
							if (isNightMode) {
								if (news.isReading()) {
									holder.text_title.setTextColor(mContext.getResources().getColor(R.color.night_mode_icon_dark));
								} else {
									holder.text_title.setTextColor(mContext.getResources().getColor(R.color.item_title_disabled));
								}
								holder.text_title.setBackgroundColor(mContext.getResources().getColor(R.color.zt_bg));
							} else {
								if (news.isReading()) {
									holder.text_title.setTextColor(mContext.getResources().getColor(R.color.zxs_fragment_item_time));
								} else {
									holder.text_title.setTextColor(mContext.getResources().getColor(R.color.black));
								}
								holder.text_title.setBackgroundColor(mContext.getResources().getColor(R.color.white));
							}
						} else if ("m0".equals(news.getShowType())) {
							holder.item_left_layout.setVisibility(View.VISIBLE);
							holder.item_two_images_layout.setVisibility(View.GONE);
							holder.item_large_layout.setVisibility(View.GONE);
							holder.item_images_layout.setVisibility(View.GONE);
							holder.item_large_pic_layout.setVisibility(View.GONE);
							holder.item_text_layout.setVisibility(View.GONE);
							holder.videoTwoPic.setVisibility(View.GONE);
							holder.item_large_zb_layout.setVisibility(View.GONE);
							holder.tonglan_layout.setVisibility(View.GONE);

							holder.left_picCount.setVisibility(View.GONE);
							holder.video_large.setVisibility(View.GONE);
							holder.zhibo_img.setVisibility(View.GONE);
							holder.sp_img.setVisibility(View.GONE);
							setTitleStyleImg(holder.left_titleStyle, news.getTitleStyle());
							if (news.getPubtime() == null || "null".equals(news.getPubtime()) || "".equals(news.getPubtime())) {
								holder.left_time.setVisibility(View.GONE);
							} else {
								String time = TimeUtil.getTime(news.getPubtime());
								holder.left_time.setText(time);
								holder.left_time.setVisibility(View.VISIBLE);
							}
							if (news.getTitle() == null || "null".equals(news.getTitle()) || "".equals(news.getTitle())) {
								holder.left_title.setVisibility(View.GONE);
							} else {
								holder.left_title.setText(news.getTitle());
								holder.left_title.setVisibility(View.VISIBLE);
							}
							if (isNightMode) {
								if (news.isReading()) {
									holder.left_title.setTextColor(mContext.getResources().getColor(R.color.night_mode_icon_dark));
								} else {
									holder.left_title.setTextColor(mContext.getResources().getColor(R.color.item_title_disabled));
								}
								holder.left_title.setBackgroundColor(mContext.getResources().getColor(R.color.zt_bg));
							} else {
								if (news.isReading()) {
									holder.left_title.setTextColor(mContext.getResources().getColor(R.color.zxs_fragment_item_time));
								} else {
									holder.left_title.setTextColor(mContext.getResources().getColor(R.color.black));
								}
								holder.left_title.setBackgroundColor(mContext.getResources().getColor(R.color.white));
							}
							if (news.getSource() == null || "".equals(news.getSource()) || "null".equals(news.getSource())) {
								holder.left_source.setVisibility(View.GONE);
							} else {
								String source = news.getSource();
								holder.left_source.setText(source + "   ");
								holder.left_source.setVisibility(View.VISIBLE);
							}
							GlideHelper.loadImageWithPlaceholder(mContext, news.getPicture(), R.drawable.placehold3_2, holder.left_image);
						}
						break;
					// "zy" rows put the live marker zhibo_img on the m0 left-image style, and any
					// showType not listed falls back to the text-only style.
					case "zy":
						holder.layout_hot_swiperbar.setVisibility(View.GONE);
						if ("-1".equals(news.getShowType())) {
							holder.item_left_layout.setVisibility(View.GONE);
							holder.item_two_images_layout.setVisibility(View.GONE);
							holder.item_large_layout.setVisibility(View.GONE);
							holder.item_images_layout.setVisibility(View.GONE);
							holder.item_large_pic_layout.setVisibility(View.GONE);
							holder.videoTwoPic.setVisibility(View.GONE);
							holder.item_text_layout.setVisibility(View.VISIBLE);
							holder.item_large_zb_layout.setVisibility(View.GONE);
							holder.tonglan_layout.setVisibility(View.GONE);
							holder.video_large.setVisibility(View.GONE);
							setTitleStyleImg(holder.text_titlestyle, news.getTitleStyle());
							if (news.getPubtime() == null || "".equals(news.getPubtime()) || "null".equals(news.getPubtime())) {
								holder.text_time.setVisibility(View.GONE);
							} else {
								String time = TimeUtil.getTime(news.getPubtime());
								holder.text_time.setText(time);
								holder.text_time.setVisibility(View.VISIBLE);
							}
							if (news.getSource() == null || "".equals(news.getSource()) || "null".equals(news.getSource())) {
								holder.text_source.setVisibility(View.GONE);
							} else {
								String source = news.getSource();
								holder.text_source.setText(source + "   ");
								holder.text_source.setVisibility(View.VISIBLE);
							}
							if (news.getTitle() == null || "".equals(news.getTitle()) || "null".equals(news.getTitle())) {
								holder.text_title.setVisibility(View.GONE);
							} else {
								holder.text_title.setText(news.getTitle());
								holder.text_title.setVisibility(View.VISIBLE);
							}
							if (isNightMode) {
								if (news.isReading()) {
									holder.text_title.setTextColor(mContext.getResources().getColor(R.color.night_mode_icon_dark));
								} else {
									holder.text_title.setTextColor(mContext.getResources().getColor(R.color.item_title_disabled));
								}
								holder.text_title.setBackgroundColor(mContext.getResources().getColor(R.color.zt_bg));
							} else {
								if (news.isReading()) {
									holder.text_title.setTextColor(mContext.getResources().getColor(R.color.zxs_fragment_item_time));
								} else {
									holder.text_title.setTextColor(mContext.getResources().getColor(R.color.black));
								}
								holder.text_title.setBackgroundColor(mContext.getResources().getColor(R.color.white));
							}
						} else if ("m0".equals(news.getShowType())) {
							holder.item_left_layout.setVisibility(View.VISIBLE);
							holder.item_two_images_layout.setVisibility(View.GONE);
							holder.item_large_layout.setVisibility(View.GONE);
							holder.item_images_layout.setVisibility(View.GONE);
							holder.item_large_pic_layout.setVisibility(View.GONE);
							holder.item_text_layout.setVisibility(View.GONE);
							holder.videoTwoPic.setVisibility(View.GONE);
							holder.item_large_zb_layout.setVisibility(View.GONE);
							holder.tonglan_layout.setVisibility(View.GONE);
							holder.left_picCount.setVisibility(View.GONE);
							holder.video_large.setVisibility(View.GONE);
							// Here zhibo_img is visible and sp_img hidden, the reverse of the sp
							// m0 row.
							holder.zhibo_img.setVisibility(View.VISIBLE);
							holder.sp_img.setVisibility(View.GONE);
							setTitleStyleImg(holder.left_titleStyle, news.getTitleStyle());
							if (news.getPubtime() == null || "null".equals(news.getPubtime()) || "".equals(news.getPubtime())) {
								holder.left_time.setVisibility(View.GONE);
							} else {
								String time = TimeUtil.getTime(news.getPubtime());
								holder.left_time.setText(time);
								holder.left_time.setVisibility(View.VISIBLE);
							}
							if (news.getTitle() == null || "null".equals(news.getTitle()) || "".equals(news.getTitle())) {
								holder.left_title.setVisibility(View.GONE);
							} else {
								holder.left_title.setText(news.getTitle());
								holder.left_title.setVisibility(View.VISIBLE);
							}
							if (isNightMode) {
								if (news.isReading()) {
									holder.left_title.setTextColor(mContext.getResources().getColor(R.color.night_mode_icon_dark));
								} else {
									holder.left_title.setTextColor(mContext.getResources().getColor(R.color.item_title_disabled));
								}
								holder.left_title.setBackgroundColor(mContext.getResources().getColor(R.color.zt_bg));
							} else {
								if (news.isReading()) {
									holder.left_title.setTextColor(mContext.getResources().getColor(R.color.zxs_fragment_item_time));
								} else {
									holder.left_title.setTextColor(mContext.getResources().getColor(R.color.black));
								}
								holder.left_title.setBackgroundColor(mContext.getResources().getColor(R.color.white));
							}
							if (news.getSource() == null || "".equals(news.getSource()) || "null".equals(news.getSource())) {
								holder.left_source.setVisibility(View.GONE);
							} else {
								String source = news.getSource();
								holder.left_source.setText(source + "   ");
								holder.left_source.setVisibility(View.VISIBLE);
							}
							GlideHelper.loadImageWithPlaceholder(mContext, news.getPicture(), R.drawable.placehold3_2, holder.left_image);
						} else if ("m1".equals(news.getShowType())) {
							//大图模式
							holder.item_left_layout.setVisibility(View.GONE);
							holder.item_two_images_layout.setVisibility(View.GONE);
							holder.item_large_layout.setVisibility(View.VISIBLE);
							holder.item_images_layout.setVisibility(View.GONE);
							holder.item_large_pic_layout.setVisibility(View.GONE);
							holder.item_text_layout.setVisibility(View.GONE);
							holder.videoTwoPic.setVisibility(View.GONE);
							holder.item_large_zb_layout.setVisibility(View.GONE);
							holder.tonglan_layout.setVisibility(View.GONE);
							holder.large_picCount.setVisibility(View.GONE);
							holder.video_large.setVisibility(View.GONE);
							setTitleStyleImg(holder.large_titlestyle, news.getTitleStyle());
							if (news.getPubtime() == null || "null".equals(news.getPubtime()) || "".equals(news.getPubtime())) {
								holder.large_time.setVisibility(View.GONE);
							} else {
								String time = TimeUtil.getTime(news.getPubtime());
								holder.large_time.setText(time);
								holder.large_time.setVisibility(View.VISIBLE);
							}
							if (news.getTitle() == null || "null".equals(news.getTitle()) || "".equals(news.getTitle())) {
								holder.large_title.setVisibility(View.GONE);
							} else {
								holder.large_title.setText(news.getTitle());
								holder.large_title.setVisibility(View.VISIBLE);
							}
							if (isNightMode) {
								if (news.isReading()) {
									holder.large_title.setTextColor(mContext.getResources().getColor(R.color.night_mode_icon_dark));
								} else {
									holder.large_title.setTextColor(mContext.getResources().getColor(R.color.item_title_disabled));
								}
								holder.large_title.setBackgroundColor(mContext.getResources().getColor(R.color.zt_bg));
							} else {
								if (news.isReading()) {
									holder.large_title.setTextColor(mContext.getResources().getColor(R.color.zxs_fragment_item_time));
								} else {
									holder.large_title.setTextColor(mContext.getResources().getColor(R.color.black));
								}
								holder.large_title.setBackgroundColor(mContext.getResources().getColor(R.color.white));
							}
							if (news.getSource() == null || "".equals(news.getSource()) || "null".equals(news.getSource())) {
								holder.large_source.setVisibility(View.GONE);
							} else {
								String source = news.getSource();
								holder.large_source.setText(source + "   ");
								holder.large_source.setVisibility(View.VISIBLE);
							}
							GlideHelper.loadImageWithPlaceholder(mContext, news.getPicture(), R.drawable.placehold3_2, holder.large_image);
							holder.large_play_button.setVisibility(View.GONE);
						} else if ("m2".equals(news.getShowType())) {
							holder.item_left_layout.setVisibility(View.GONE);
							holder.item_two_images_layout.setVisibility(View.VISIBLE);
							holder.item_large_layout.setVisibility(View.GONE);
							holder.item_images_layout.setVisibility(View.GONE);
							holder.item_large_pic_layout.setVisibility(View.GONE);
							holder.item_text_layout.setVisibility(View.GONE);
							holder.videoTwoPic.setVisibility(View.GONE);
							holder.item_large_zb_layout.setVisibility(View.GONE);
							holder.tonglan_layout.setVisibility(View.GONE);
							holder.two_img_picCount.setVisibility(View.GONE);
							holder.video_large.setVisibility(View.GONE);
							setTitleStyleImg(holder.two_images_titleStyle, news.getTitleStyle());
							if (news.getPubtime() == null || "null".equals(news.getPubtime()) || "".equals(news.getPubtime())) {
								holder.two_images_time.setVisibility(View.GONE);
							} else {
								String time = TimeUtil.getTime(news.getPubtime());
								holder.two_images_time.setText(time);
								holder.two_images_time.setVisibility(View.VISIBLE);
							}
							if (news.getTitle() == null || "null".equals(news.getTitle()) || "".equals(news.getTitle())) {
								holder.two_images_title.setVisibility(View.GONE);
							} else {
								holder.two_images_title.setText(news.getTitle());
								holder.two_images_title.setVisibility(View.VISIBLE);
							}
							if (isNightMode) {
								if (news.isReading()) {
									holder.two_images_title.setTextColor(mContext.getResources().getColor(R.color.night_mode_icon_dark));
								} else {
									holder.two_images_title.setTextColor(mContext.getResources().getColor(R.color.item_title_disabled));
								}
								holder.two_images_title.setBackgroundColor(mContext.getResources().getColor(R.color.zt_bg));
							} else {
								if (news.isReading()) {
									holder.two_images_title.setTextColor(mContext.getResources().getColor(R.color.zxs_fragment_item_time));
								} else {
									holder.two_images_title.setTextColor(mContext.getResources().getColor(R.color.black));
								}
								holder.two_images_title.setBackgroundColor(mContext.getResources().getColor(R.color.white));
							}
							if (news.getSource() == null || "".equals(news.getSource()) || "null".equals(news.getSource())) {
								holder.two_images_source.setVisibility(View.GONE);
							} else {
								String source = news.getSource();
								holder.two_images_source.setText(source + "   ");
								holder.two_images_source.setVisibility(View.VISIBLE);
							}
							GlideHelper.loadImageWithPlaceholder(mContext, news.getAppPic1(), R.drawable.placehold3_2, holder.two_item_image_0);
							GlideHelper.loadImageWithPlaceholder(mContext, news.getAppPic2(), R.drawable.placehold3_2, holder.two_item_image_1);
						} else if ("m3".equals(news.getShowType())) {
							holder.item_left_layout.setVisibility(View.GONE);
							holder.item_two_images_layout.setVisibility(View.GONE);
							holder.item_large_layout.setVisibility(View.GONE);
							holder.item_images_layout.setVisibility(View.VISIBLE);
							holder.item_large_pic_layout.setVisibility(View.GONE);
							holder.item_text_layout.setVisibility(View.GONE);
							holder.videoTwoPic.setVisibility(View.GONE);
							holder.item_large_zb_layout.setVisibility(View.GONE);
							holder.tonglan_layout.setVisibility(View.GONE);
							holder.picCount.setVisibility(View.GONE);
							holder.video_large.setVisibility(View.GONE);
							setTitleStyleImg(holder.images_titleStyle, news.getTitleStyle());
							if (news.getPubtime() == null || "null".equals(news.getPubtime()) || "".equals(news.getPubtime())) {
								holder.images_time.setVisibility(View.GONE);
							} else {
								String time = TimeUtil.getTime(news.getPubtime());
								holder.images_time.setText(time);
								holder.images_time.setVisibility(View.VISIBLE);
							}
							if (news.getTitle() == null || "null".equals(news.getTitle()) || "".equals(news.getTitle())) {
								holder.images_title.setVisibility(View.GONE);
							} else {
								holder.images_title.setText(news.getTitle());
								holder.images_title.setVisibility(View.VISIBLE);
							}
							if (isNightMode) {
								if (news.isReading()) {
									holder.images_title.setTextColor(mContext.getResources().getColor(R.color.night_mode_icon_dark));
								} else {
									holder.images_title.setTextColor(mContext.getResources().getColor(R.color.item_title_disabled));
								}
								holder.images_title.setBackgroundColor(mContext.getResources().getColor(R.color.zt_bg));
							} else {
								if (news.isReading()) {
									holder.images_title.setTextColor(mContext.getResources().getColor(R.color.zxs_fragment_item_time));
								} else {
									holder.images_title.setTextColor(mContext.getResources().getColor(R.color.black));
								}
								holder.images_title.setBackgroundColor(mContext.getResources().getColor(R.color.white));
							}
							if (news.getSource() == null || "".equals(news.getSource()) || "null".equals(news.getSource())) {
								holder.images_source.setVisibility(View.GONE);
							} else {
								String source = news.getSource();
								holder.images_source.setText(source + "   ");
								holder.images_source.setVisibility(View.VISIBLE);
							}
							GlideHelper.loadImageWithPlaceholder(mContext, news.getAppPic1(), R.drawable.placehold3_2, holder.item_image_0);
							GlideHelper.loadImageWithPlaceholder(mContext, news.getAppPic2(), R.drawable.placehold3_2, holder.item_image_1);
							GlideHelper.loadImageWithPlaceholder(mContext, news.getAppPic3(), R.drawable.placehold3_2, holder.item_image_2);
						} else {
							//其他样式按无图模式显示
							holder.item_left_layout.setVisibility(View.GONE);
							holder.item_two_images_layout.setVisibility(View.GONE);
							holder.item_large_layout.setVisibility(View.GONE);
							holder.item_images_layout.setVisibility(View.GONE);
							holder.item_large_pic_layout.setVisibility(View.GONE);
							holder.videoTwoPic.setVisibility(View.GONE);
							holder.item_text_layout.setVisibility(View.VISIBLE);
							holder.item_large_zb_layout.setVisibility(View.GONE);
							holder.tonglan_layout.setVisibility(View.GONE);
							holder.video_large.setVisibility(View.GONE);
							setTitleStyleImg(holder.text_titlestyle, news.getTitleStyle());
							if (news.getPubtime() == null || "".equals(news.getPubtime()) || "null".equals(news.getPubtime())) {
								holder.text_time.setVisibility(View.GONE);
							} else {
								String time = TimeUtil.getTime(news.getPubtime());
								holder.text_time.setText(time);
								holder.text_time.setVisibility(View.VISIBLE);
							}
							if (news.getSource() == null || "".equals(news.getSource()) || "null".equals(news.getSource())) {
								holder.text_source.setVisibility(View.GONE);
							} else {
								String source = news.getSource();
								holder.text_source.setText(source + "   ");
								holder.text_source.setVisibility(View.VISIBLE);
							}
							if (news.getTitle() == null || "".equals(news.getTitle()) || "null".equals(news.getTitle())) {
								holder.text_title.setVisibility(View.GONE);
							} else {
								holder.text_title.setText(news.getTitle());
								holder.text_title.setVisibility(View.VISIBLE);
							}
							if (isNightMode) {
								if (news.isReading()) {
									holder.text_title.setTextColor(mContext.getResources().getColor(R.color.night_mode_icon_dark));
								} else {
									holder.text_title.setTextColor(mContext.getResources().getColor(R.color.item_title_disabled));
								}
								holder.text_title.setBackgroundColor(mContext.getResources().getColor(R.color.zt_bg));
							} else {
								if (news.isReading()) {
									holder.text_title.setTextColor(mContext.getResources().getColor(R.color.zxs_fragment_item_time));
								} else {
									holder.text_title.setTextColor(mContext.getResources().getColor(R.color.black));
								}
								holder.text_title.setBackgroundColor(mContext.getResources().getColor(R.color.white));
							}
						}
						break;
					// "zwsp" supports -1, m0, m1 as an inline video like sp, m2 and m3; m0 hides
					// both the play and live markers.
					case "zwsp":
						holder.layout_hot_swiperbar.setVisibility(View.GONE);
						if ("-1".equals(news.getShowType())) {
							holder.item_left_layout.setVisibility(View.GONE);
							holder.item_two_images_layout.setVisibility(View.GONE);
							holder.item_large_layout.setVisibility(View.GONE);
							holder.item_images_layout.setVisibility(View.GONE);
							holder.item_large_pic_layout.setVisibility(View.GONE);
							holder.item_text_layout.setVisibility(View.VISIBLE);
							holder.videoTwoPic.setVisibility(View.GONE);
							holder.item_large_zb_layout.setVisibility(View.GONE);
							holder.tonglan_layout.setVisibility(View.GONE);
							holder.video_large.setVisibility(View.GONE);
							holder.zhibo_img.setVisibility(View.GONE);
							setTitleStyleImg(holder.text_titlestyle, news.getTitleStyle());
							if (news.getPubtime() == null || "null".equals(news.getPubtime()) || "".equals(news.getPubtime())) {
								holder.text_time.setVisibility(View.GONE);
							} else {
								String time = TimeUtil.getTime(news.getPubtime());
								holder.text_time.setText(time);
								holder.text_time.setVisibility(View.VISIBLE);
							}
							if (news.getSource() == null || "".equals(news.getSource()) || "null".equals(news.getSource())) {
								holder.text_source.setVisibility(View.GONE);
							} else {
								String source = news.getSource();
								holder.text_source.setText(source + "   ");
								holder.text_source.setVisibility(View.VISIBLE);
							}
							if (news.getTitle() == null || "null".equals(news.getTitle()) || "".equals(news.getTitle())) {
								holder.text_title.setVisibility(View.GONE);
							} else {
								holder.text_title.setText(news.getTitle());
								holder.text_title.setVisibility(View.VISIBLE);
							}
							if (isNightMode) {
								if (news.isReading()) {
									holder.text_title.setTextColor(mContext.getResources().getColor(R.color.night_mode_icon_dark));
								} else {
									holder.text_title.setTextColor(mContext.getResources().getColor(R.color.item_title_disabled));
								}
								holder.text_title.setBackgroundColor(mContext.getResources().getColor(R.color.zt_bg));
							} else {
								if (news.isReading()) {
									holder.text_title.setTextColor(mContext.getResources().getColor(R.color.zxs_fragment_item_time));
								} else {
									holder.text_title.setTextColor(mContext.getResources().getColor(R.color.black));
								}
								holder.text_title.setBackgroundColor(mContext.getResources().getColor(R.color.white));
							}
						} else if ("m0".equals(news.getShowType())) {
							holder.item_left_layout.setVisibility(View.VISIBLE);
							holder.item_two_images_layout.setVisibility(View.GONE);
							holder.item_large_layout.setVisibility(View.GONE);
							holder.item_images_layout.setVisibility(View.GONE);
							holder.item_large_pic_layout.setVisibility(View.GONE);
							holder.item_text_layout.setVisibility(View.GONE);
							holder.videoTwoPic.setVisibility(View.GONE);
							holder.item_large_zb_layout.setVisibility(View.GONE);
							holder.tonglan_layout.setVisibility(View.GONE);
							holder.left_picCount.setVisibility(View.GONE);
							holder.video_large.setVisibility(View.GONE);
							holder.zhibo_img.setVisibility(View.GONE);
							setTitleStyleImg(holder.left_titleStyle, news.getTitleStyle());
							if (news.getPubtime() == null || "null".equals(news.getPubtime()) || "".equals(news.getPubtime())) {
								holder.left_time.setVisibility(View.GONE);
							} else {
								String time = TimeUtil.getTime(news.getPubtime());
								holder.left_time.setText(time);
								holder.left_time.setVisibility(View.VISIBLE);
							}
							if (news.getTitle() == null || "null".equals(news.getTitle()) || "".equals(news.getTitle())) {
								holder.left_title.setVisibility(View.GONE);
							} else {
								holder.left_title.setText(news.getTitle());
								holder.left_title.setVisibility(View.VISIBLE);
							}
							if (isNightMode) {
								if (news.isReading()) {
									holder.left_title.setTextColor(mContext.getResources().getColor(R.color.night_mode_icon_dark));
								} else {
									holder.left_title.setTextColor(mContext.getResources().getColor(R.color.item_title_disabled));
								}
								holder.left_title.setBackgroundColor(mContext.getResources().getColor(R.color.zt_bg));
							} else {
								if (news.isReading()) {
									holder.left_title.setTextColor(mContext.getResources().getColor(R.color.zxs_fragment_item_time));
								} else {
									holder.left_title.setTextColor(mContext.getResources().getColor(R.color.black));
								}
								holder.left_title.setBackgroundColor(mContext.getResources().getColor(R.color.white));
							}
							if (news.getSource() == null || "".equals(news.getSource()) || "null".equals(news.getSource())) {
								holder.left_source.setVisibility(View.GONE);
							} else {
								String source = news.getSource();
								holder.left_source.setText(source + "   ");
								holder.left_source.setVisibility(View.VISIBLE);
							}
							GlideHelper.loadImageWithPlaceholder(mContext, news.getPicture(), R.drawable.placehold3_2, holder.left_image);
							holder.sp_img.setVisibility(View.GONE);
						} else if ("m1".equals(news.getShowType())) {
							// For zwsp videos currentPosition is taken as the last visible flat
							// position from the latest scroll event, firstVisibleItem +
							// visibleItemCount - 1; for example 10 and 5 give 14.
							currentPosition = currentParentPosition + currentCount - 1;
							holder.item_left_layout.setVisibility(View.GONE);
							holder.item_two_images_layout.setVisibility(View.GONE);
							holder.item_large_layout.setVisibility(View.GONE);
							holder.item_images_layout.setVisibility(View.GONE);
							holder.item_large_pic_layout.setVisibility(View.GONE);
							holder.item_text_layout.setVisibility(View.GONE);
							holder.videoTwoPic.setVisibility(View.GONE);
							holder.item_large_zb_layout.setVisibility(View.GONE);
							holder.tonglan_layout.setVisibility(View.GONE);
							holder.large_picCount.setVisibility(View.GONE);
							holder.video_large.setVisibility(View.VISIBLE);
							if (news.getTitle() == null || "null".equals(news.getTitle()) || "".equals(news.getTitle())) {
								holder.yxVideoTitle.setVisibility(View.GONE);
							} else {
								holder.yxVideoTitle.setText(news.getTitle());
								holder.yxVideoTitle.setVisibility(View.VISIBLE);
							}
							if (isNightMode) {
								if (news.isReading()) {
									holder.yxVideoTitle.setTextColor(mContext.getResources().getColor(R.color.night_mode_icon_dark));
								} else {
									holder.yxVideoTitle.setTextColor(mContext.getResources().getColor(R.color.item_title_disabled));
								}
								holder.yxVideoTitle.setBackgroundColor(mContext.getResources().getColor(R.color.zt_bg));
							} else {
								if (news.isReading()) {
									holder.yxVideoTitle.setTextColor(mContext.getResources().getColor(R.color.zxs_fragment_item_time));
								} else {
									holder.yxVideoTitle.setTextColor(mContext.getResources().getColor(R.color.black));
								}
								holder.yxVideoTitle.setBackgroundColor(mContext.getResources().getColor(R.color.white));
							}
							holder.yxVideoTitle.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									NBSActionInstrumentation.onClickEventEnter(v, this);
									ReadRecordUtil.addRecord(news.getId());
									Intent intent = new Intent(mContext,
											NewsZwDetailsActivity.class);
									intent.putExtra("id", news.getId());
									intent.putExtra("picture", news.getPicture());
									intent.putExtra("title", news.getTitle());
									intent.putExtra("classify", "sp");
									mContext.startActivity(intent);
									NBSActionInstrumentation.onClickEventExit();
								}
							});
							//封面图点击事件
							holder.jcVideoPlayer.thumbImageView.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View view) {
									NBSActionInstrumentation.onClickEventEnter(view, this);
									ReadRecordUtil.addRecord(news.getId());
									Intent intent = new Intent(mContext,
											NewsZwDetailsActivity.class);
									intent.putExtra("id", news.getId());
									intent.putExtra("picture", news.getPicture());
									intent.putExtra("title", news.getTitle());
									intent.putExtra("classify", "sp");
									mContext.startActivity(intent);
									NBSActionInstrumentation.onClickEventExit();
								}
							});
							setTitleStyleImg(holder.video_titleStyle, news.getTitleStyle());
							if (news.getSource() == null || "".equals(news.getSource()) || "null".equals(news.getSource())) {
								holder.video_source.setVisibility(View.GONE);
							} else {
								String source = news.getSource();
								holder.video_source.setText(source + "   ");
								holder.video_source.setVisibility(View.VISIBLE);
							}
							if (news.getPubtime() == null || "null".equals(news.getPubtime()) || "".equals(news.getPubtime())) {
								holder.yxPubTime.setVisibility(View.GONE);
							} else {
								String time = TimeUtil.getTime(news.getPubtime());
								holder.yxPubTime.setText(time);
								holder.yxPubTime.setVisibility(View.VISIBLE);
							}

							// The same rule applies here as for sp: only the text before the first
							// "|" is played, and getVideo must be non-null.
							String videoPlay = news.getVideo();
							if (videoPlay.contains("|")){
								videoPlay = videoPlay.substring(0,videoPlay.indexOf("|"));
							}

							holder.jcVideoPlayer.setUp(videoPlay, 1, "");

							String thumbUrl = news.getPicture();
							GlideHelper.loadImageWithPlaceholder(XinWenDetailsZhuanTiActivity.this, thumbUrl, R.drawable.placehold16_9,
									holder.jcVideoPlayer.thumbImageView);
						} else if ("m2".equals(news.getShowType())) {
							holder.item_left_layout.setVisibility(View.GONE);
							holder.item_two_images_layout.setVisibility(View.VISIBLE);
							holder.item_large_layout.setVisibility(View.GONE);
							holder.item_images_layout.setVisibility(View.GONE);
							holder.item_large_pic_layout.setVisibility(View.GONE);
							holder.item_text_layout.setVisibility(View.GONE);
							holder.videoTwoPic.setVisibility(View.GONE);
							holder.item_large_zb_layout.setVisibility(View.GONE);
							holder.tonglan_layout.setVisibility(View.GONE);
							holder.two_img_picCount.setVisibility(View.GONE);
							holder.video_large.setVisibility(View.GONE);
							setTitleStyleImg(holder.two_images_titleStyle, news.getTitleStyle());
							if (news.getPubtime() == null || "null".equals(news.getPubtime()) || "".equals(news.getPubtime())) {
								holder.two_images_time.setVisibility(View.GONE);
							} else {
								String time = TimeUtil.getTime(news.getPubtime());
								holder.two_images_time.setText(time);
								holder.two_images_time.setVisibility(View.VISIBLE);
							}
							if (news.getTitle() == null || "null".equals(news.getTitle()) || "".equals(news.getTitle())) {
								holder.two_images_title.setVisibility(View.GONE);
							} else {
								holder.two_images_title.setText(news.getTitle());
								holder.two_images_title.setVisibility(View.VISIBLE);
							}
							if (isNightMode) {
								if (news.isReading()) {
									holder.two_images_title.setTextColor(mContext.getResources().getColor(R.color.night_mode_icon_dark));
								} else {
									holder.two_images_title.setTextColor(mContext.getResources().getColor(R.color.item_title_disabled));
								}
								holder.two_images_title.setBackgroundColor(mContext.getResources().getColor(R.color.zt_bg));
							} else {
								if (news.isReading()) {
									holder.two_images_title.setTextColor(mContext.getResources().getColor(R.color.zxs_fragment_item_time));
								} else {
									holder.two_images_title.setTextColor(mContext.getResources().getColor(R.color.black));
								}
								holder.two_images_title.setBackgroundColor(mContext.getResources().getColor(R.color.white));
							}
							if (news.getSource() == null || "".equals(news.getSource()) || "null".equals(news.getSource())) {
								holder.two_images_source.setVisibility(View.GONE);
							} else {
								String source = news.getSource();
								holder.two_images_source.setText(source + "   ");
								holder.two_images_source.setVisibility(View.VISIBLE);
							}
							GlideHelper.loadImageWithPlaceholder(mContext, news.getAppPic1(), R.drawable.placehold3_2, holder.two_item_image_0);
							GlideHelper.loadImageWithPlaceholder(mContext, news.getAppPic2(), R.drawable.placehold3_2, holder.two_item_image_1);
						} else if ("m3".equals(news.getShowType())) {
							holder.item_left_layout.setVisibility(View.GONE);
							holder.item_two_images_layout.setVisibility(View.GONE);
							holder.item_large_layout.setVisibility(View.GONE);
							holder.item_images_layout.setVisibility(View.VISIBLE);
							holder.item_large_pic_layout.setVisibility(View.GONE);
							holder.item_text_layout.setVisibility(View.GONE);
							holder.videoTwoPic.setVisibility(View.GONE);
							holder.item_large_zb_layout.setVisibility(View.GONE);
							holder.tonglan_layout.setVisibility(View.GONE);
							holder.picCount.setVisibility(View.GONE);
							holder.video_large.setVisibility(View.GONE);
							setTitleStyleImg(holder.images_titleStyle, news.getTitleStyle());
							if (news.getPubtime() == null || "null".equals(news.getPubtime()) || "".equals(news.getPubtime())) {
								holder.images_time.setVisibility(View.GONE);
							} else {
								String time = TimeUtil.getTime(news.getPubtime());
								holder.images_time.setText(time);
								holder.images_time.setVisibility(View.VISIBLE);
							}
							if (news.getTitle() == null || "null".equals(news.getTitle()) || "".equals(news.getTitle())) {
								holder.images_title.setVisibility(View.GONE);
							} else {
								holder.images_title.setText(news.getTitle());
								holder.images_title.setVisibility(View.VISIBLE);
							}
							if (isNightMode) {
								if (news.isReading()) {
									holder.images_title.setTextColor(mContext.getResources().getColor(R.color.night_mode_icon_dark));
								} else {
									holder.images_title.setTextColor(mContext.getResources().getColor(R.color.item_title_disabled));
								}
								holder.images_title.setBackgroundColor(mContext.getResources().getColor(R.color.zt_bg));
							} else {
								if (news.isReading()) {
									holder.images_title.setTextColor(mContext.getResources().getColor(R.color.zxs_fragment_item_time));
								} else {
									holder.images_title.setTextColor(mContext.getResources().getColor(R.color.black));
								}
								holder.images_title.setBackgroundColor(mContext.getResources().getColor(R.color.white));
							}
							if (news.getSource() == null || "".equals(news.getSource()) || "null".equals(news.getSource())) {
								holder.images_source.setVisibility(View.GONE);
							} else {
								String source = news.getSource();
								holder.images_source.setText(source + "   ");
								holder.images_source.setVisibility(View.VISIBLE);
							}
							GlideHelper.loadImageWithPlaceholder(mContext, news.getAppPic1(), R.drawable.placehold3_2, holder.item_image_0);
							GlideHelper.loadImageWithPlaceholder(mContext, news.getAppPic2(), R.drawable.placehold3_2, holder.item_image_1);
							GlideHelper.loadImageWithPlaceholder(mContext, news.getAppPic3(), R.drawable.placehold3_2, holder.item_image_2);
						}
						break;
					// "zb" m1 uses the live layout item_large_zb_layout with the status markers
					// below; m0 shows zhibo_img on the left-image row.
					case "zb":
						holder.layout_hot_swiperbar.setVisibility(View.GONE);
						if ("m1".equals(news.getShowType())) {
							//大图模式
							holder.item_left_layout.setVisibility(View.GONE);
							holder.item_two_images_layout.setVisibility(View.GONE);
							holder.item_large_layout.setVisibility(View.GONE);

							holder.item_images_layout.setVisibility(View.GONE);
							holder.item_large_pic_layout.setVisibility(View.GONE);
							holder.item_text_layout.setVisibility(View.GONE);
							holder.videoTwoPic.setVisibility(View.GONE);
							holder.item_large_zb_layout.setVisibility(View.VISIBLE);
							holder.tonglan_layout.setVisibility(View.GONE);

							holder.zhibo_img.setVisibility(View.VISIBLE);
							holder.left_picCount.setVisibility(View.GONE);
							holder.sp_img.setVisibility(View.GONE);
							holder.video_large.setVisibility(View.GONE);
							setTitleStyleImg(holder.large_zb_titleStyle, news.getTitleStyle());
							if (news.getPubtime() == null || "null".equals(news.getPubtime()) || "".equals(news.getPubtime())) {
								holder.large_zb_time.setVisibility(View.GONE);
							} else {
								String time = TimeUtil.getTime(news.getPubtime());
								holder.large_zb_time.setText(time);
								holder.large_zb_time.setVisibility(View.VISIBLE);
							}
							if (news.getTitle() == null || "null".equals(news.getTitle()) || "".equals(news.getTitle())) {
								holder.large_zb_title.setVisibility(View.GONE);
							} else {
								holder.large_zb_title.setText(news.getTitle());
								holder.large_zb_title.setVisibility(View.VISIBLE);
							}
							if (isNightMode) {
								if (news.isReading()) {
									holder.large_zb_title.setTextColor(mContext.getResources().getColor(R.color.night_mode_icon_dark));
								} else {
									holder.large_zb_title.setTextColor(mContext.getResources().getColor(R.color.item_title_disabled));
								}
								holder.large_zb_title.setBackgroundColor(mContext.getResources().getColor(R.color.zt_bg));
							} else {
								if (news.isReading()) {
									holder.large_zb_title.setTextColor(mContext.getResources().getColor(R.color.zxs_fragment_item_time));
								} else {
									holder.large_zb_title.setTextColor(mContext.getResources().getColor(R.color.black));
								}
								holder.large_zb_title.setBackgroundColor(mContext.getResources().getColor(R.color.white));
							}
							if (news.getSource() == null || "".equals(news.getSource()) || "null".equals(news.getSource())) {
								holder.large_zb_source.setVisibility(View.GONE);
							} else {
								String source = news.getSource();
								holder.large_zb_source.setText(source + "   ");
								holder.large_zb_source.setVisibility(View.VISIBLE);
							}
							// The live image loads from picture with the placehold3_2 placeholder
							// before the status markers are chosen.
							GlideHelper.loadImageWithPlaceholder(mContext, news.getPicture(), R.drawable.placehold3_2, holder.large_zb_image);
							// The live status picks the markers. "yg" shows only zb_wait, "cydarex"
							// shows zb_biaoshi_now and zb_now, and "js" shows zb_biaoshi_history
							// and zb_history. The test ignores case, and any other value,
							// including null, hides all five.
							if ("yg".equalsIgnoreCase(news.getStatus())) {
								holder.zb_biaoshi_now.setVisibility(View.GONE);
								holder.zb_biaoshi_history.setVisibility(View.GONE);
								holder.zb_wait.setVisibility(View.VISIBLE);
								holder.zb_now.setVisibility(View.GONE);
								holder.zb_history.setVisibility(View.GONE);
							} else if ("cydarex".equalsIgnoreCase(news.getStatus())) {
								holder.zb_biaoshi_now.setVisibility(View.VISIBLE);
								holder.zb_biaoshi_history.setVisibility(View.GONE);
								holder.zb_wait.setVisibility(View.GONE);
								holder.zb_now.setVisibility(View.VISIBLE);
								holder.zb_history.setVisibility(View.GONE);
							} else if ("js".equalsIgnoreCase(news.getStatus())) {
								holder.zb_biaoshi_now.setVisibility(View.GONE);
								holder.zb_biaoshi_history.setVisibility(View.VISIBLE);
								holder.zb_wait.setVisibility(View.GONE);
								holder.zb_now.setVisibility(View.GONE);
								holder.zb_history.setVisibility(View.VISIBLE);
							} else {
								holder.zb_biaoshi_now.setVisibility(View.GONE);
								holder.zb_biaoshi_history.setVisibility(View.GONE);
								holder.zb_wait.setVisibility(View.GONE);
								holder.zb_now.setVisibility(View.GONE);
								holder.zb_history.setVisibility(View.GONE);
							}
						} else if ("m3".equals(news.getShowType())) {
							// zb m3 hides the picture count, like zw.
							holder.item_left_layout.setVisibility(View.GONE);
							holder.item_two_images_layout.setVisibility(View.GONE);
							holder.item_large_layout.setVisibility(View.GONE);
							holder.item_images_layout.setVisibility(View.VISIBLE);
							holder.item_large_pic_layout.setVisibility(View.GONE);
							holder.item_text_layout.setVisibility(View.GONE);
							holder.videoTwoPic.setVisibility(View.GONE);
							holder.item_large_zb_layout.setVisibility(View.GONE);
							holder.tonglan_layout.setVisibility(View.GONE);

							holder.video_large.setVisibility(View.GONE);
							holder.picCount.setVisibility(View.GONE);
							setTitleStyleImg(holder.images_titleStyle, news.getTitleStyle());
							if (news.getPubtime() == null || "null".equals(news.getPubtime()) || "".equals(news.getPubtime())) {
								holder.images_time.setVisibility(View.GONE);
							} else {
								String time = TimeUtil.getTime(news.getPubtime());
								holder.images_time.setText(time);
								holder.images_time.setVisibility(View.VISIBLE);
							}
							if (news.getTitle() == null || "null".equals(news.getTitle()) || "".equals(news.getTitle())) {
								holder.images_title.setVisibility(View.GONE);
							} else {
								holder.images_title.setText(news.getTitle());
								holder.images_title.setVisibility(View.VISIBLE);
							}
							if (isNightMode) {
								if (news.isReading()) {
									holder.images_title.setTextColor(mContext.getResources().getColor(R.color.night_mode_icon_dark));
								} else {
									holder.images_title.setTextColor(mContext.getResources().getColor(R.color.item_title_disabled));
								}
								holder.images_title.setBackgroundColor(mContext.getResources().getColor(R.color.zt_bg));
							} else {
								if (news.isReading()) {
									holder.images_title.setTextColor(mContext.getResources().getColor(R.color.zxs_fragment_item_time));
								} else {
									holder.images_title.setTextColor(mContext.getResources().getColor(R.color.black));
								}
								holder.images_title.setBackgroundColor(mContext.getResources().getColor(R.color.white));
							}
							if (news.getSource() == null || "".equals(news.getSource()) || "null".equals(news.getSource())) {
								holder.images_source.setVisibility(View.GONE);
							} else {
								String source = news.getSource();
								holder.images_source.setText(source + "   ");
								holder.images_source.setVisibility(View.VISIBLE);
							}
							GlideHelper.loadImageWithPlaceholder(mContext, news.getAppPic1(), R.drawable.placehold3_2, holder.item_image_0);
							GlideHelper.loadImageWithPlaceholder(mContext, news.getAppPic2(), R.drawable.placehold3_2, holder.item_image_1);
							GlideHelper.loadImageWithPlaceholder(mContext, news.getAppPic3(), R.drawable.placehold3_2, holder.item_image_2);
						} else if ("m2".equals(news.getShowType())) {
							holder.item_left_layout.setVisibility(View.GONE);
							holder.item_two_images_layout.setVisibility(View.VISIBLE);
							holder.item_large_layout.setVisibility(View.GONE);
							holder.item_images_layout.setVisibility(View.GONE);
							holder.item_large_pic_layout.setVisibility(View.GONE);
							holder.item_text_layout.setVisibility(View.GONE);
							holder.videoTwoPic.setVisibility(View.GONE);
							holder.item_large_zb_layout.setVisibility(View.GONE);
							holder.two_img_picCount.setVisibility(View.GONE);
							holder.tonglan_layout.setVisibility(View.GONE);

							holder.video_large.setVisibility(View.GONE);
							setTitleStyleImg(holder.two_images_titleStyle, news.getTitleStyle());

							if (news.getPubtime() == null || "null".equals(news.getPubtime()) || "".equals(news.getPubtime())) {
								holder.two_images_time.setVisibility(View.GONE);
							} else {
								String time = TimeUtil.getTime(news.getPubtime());
								holder.two_images_time.setText(time);
								holder.two_images_time.setVisibility(View.VISIBLE);
							}
							if (news.getTitle() == null || "null".equals(news.getTitle()) || "".equals(news.getTitle())) {
								holder.two_images_title.setVisibility(View.GONE);
							} else {
								holder.two_images_title.setText(news.getTitle());
								holder.two_images_title.setVisibility(View.VISIBLE);
							}
							if (isNightMode) {
								if (news.isReading()) {
									holder.two_images_title.setTextColor(mContext.getResources().getColor(R.color.night_mode_icon_dark));
								} else {
									holder.two_images_title.setTextColor(mContext.getResources().getColor(R.color.item_title_disabled));
								}
								holder.two_images_title.setBackgroundColor(mContext.getResources().getColor(R.color.zt_bg));
							} else {
								if (news.isReading()) {
									holder.two_images_title.setTextColor(mContext.getResources().getColor(R.color.zxs_fragment_item_time));
								} else {
									holder.two_images_title.setTextColor(mContext.getResources().getColor(R.color.black));
								}
								holder.two_images_title.setBackgroundColor(mContext.getResources().getColor(R.color.white));
							}
							if (news.getSource() == null || "".equals(news.getSource()) || "null".equals(news.getSource())) {
								holder.two_images_source.setVisibility(View.GONE);
							} else {
								String source = news.getSource();
								holder.two_images_source.setText(source + "   ");
								holder.two_images_source.setVisibility(View.VISIBLE);
							}
							GlideHelper.loadImageWithPlaceholder(mContext, news.getAppPic1(), R.drawable.placehold3_2, holder.two_item_image_0);
							GlideHelper.loadImageWithPlaceholder(mContext, news.getAppPic2(), R.drawable.placehold3_2, holder.two_item_image_1);
						} else if ("-1".equals(news.getShowType())) {
							holder.item_left_layout.setVisibility(View.GONE);
							holder.item_two_images_layout.setVisibility(View.GONE);
							holder.item_large_layout.setVisibility(View.GONE);
							holder.item_images_layout.setVisibility(View.GONE);
							holder.item_large_pic_layout.setVisibility(View.GONE);
							holder.item_text_layout.setVisibility(View.VISIBLE);
							holder.videoTwoPic.setVisibility(View.GONE);
							holder.item_large_zb_layout.setVisibility(View.GONE);

							holder.tonglan_layout.setVisibility(View.GONE);

							holder.video_large.setVisibility(View.GONE);
							setTitleStyleImg(holder.text_titlestyle, news.getTitleStyle());
							if (news.getPubtime() == null || "null".equals(news.getPubtime()) || "".equals(news.getPubtime())) {
								holder.text_time.setVisibility(View.GONE);
							} else {
								String time = TimeUtil.getTime(news.getPubtime());
								holder.text_time.setText(time);
								holder.text_time.setVisibility(View.VISIBLE);
							}
							if (news.getSource() == null || "".equals(news.getSource()) || "null".equals(news.getSource())) {
								holder.text_source.setVisibility(View.GONE);
							} else {
								String source = news.getSource();
								holder.text_source.setText(source + "   ");
								holder.text_source.setVisibility(View.VISIBLE);
							}
							if (news.getTitle() == null || "null".equals(news.getTitle()) || "".equals(news.getTitle())) {
								holder.text_title.setVisibility(View.GONE);
							} else {
								holder.text_title.setText(news.getTitle());
								holder.text_title.setVisibility(View.VISIBLE);
							}
							if (isNightMode) {
								if (news.isReading()) {
									holder.text_title.setTextColor(mContext.getResources().getColor(R.color.night_mode_icon_dark));
								} else {
									holder.text_title.setTextColor(mContext.getResources().getColor(R.color.item_title_disabled));
								}
								holder.text_title.setBackgroundColor(mContext.getResources().getColor(R.color.zt_bg));
							} else {
								if (news.isReading()) {
									holder.text_title.setTextColor(mContext.getResources().getColor(R.color.zxs_fragment_item_time));
								} else {
									holder.text_title.setTextColor(mContext.getResources().getColor(R.color.black));
								}
								holder.text_title.setBackgroundColor(mContext.getResources().getColor(R.color.white));
							}
						} else if ("m0".equals(news.getShowType())) {
							// The zb m0 row shows the live marker and hides the play marker and
							// count.
							holder.item_left_layout.setVisibility(View.VISIBLE);
							holder.item_two_images_layout.setVisibility(View.GONE);
							holder.item_large_layout.setVisibility(View.GONE);
							holder.item_images_layout.setVisibility(View.GONE);
							holder.item_large_pic_layout.setVisibility(View.GONE);
							holder.item_text_layout.setVisibility(View.GONE);
							holder.videoTwoPic.setVisibility(View.GONE);
							holder.item_large_zb_layout.setVisibility(View.GONE);

							holder.tonglan_layout.setVisibility(View.GONE);

							holder.video_large.setVisibility(View.GONE);
							holder.sp_img.setVisibility(View.GONE);
							holder.zhibo_img.setVisibility(View.VISIBLE);
							holder.left_picCount.setVisibility(View.GONE);

							setTitleStyleImg(holder.left_titleStyle, news.getTitleStyle());
							if (news.getPubtime() == null || "null".equals(news.getPubtime()) || "".equals(news.getPubtime())) {
								holder.left_time.setVisibility(View.GONE);
							} else {
								String time = TimeUtil.getTime(news.getPubtime());
								holder.left_time.setText(time);
								holder.left_time.setVisibility(View.VISIBLE);
							}
							if (news.getTitle() == null || "null".equals(news.getTitle()) || "".equals(news.getTitle())) {
								holder.left_title.setVisibility(View.GONE);
							} else {
								holder.left_title.setText(news.getTitle());
								holder.left_title.setVisibility(View.VISIBLE);
							}
							if (isNightMode) {
								if (news.isReading()) {
									holder.left_title.setTextColor(mContext.getResources().getColor(R.color.night_mode_icon_dark));
								} else {
									holder.left_title.setTextColor(mContext.getResources().getColor(R.color.item_title_disabled));
								}
								holder.left_title.setBackgroundColor(mContext.getResources().getColor(R.color.zt_bg));
							} else {
								if (news.isReading()) {
									holder.left_title.setTextColor(mContext.getResources().getColor(R.color.zxs_fragment_item_time));
								} else {
									holder.left_title.setTextColor(mContext.getResources().getColor(R.color.black));
								}
								holder.left_title.setBackgroundColor(mContext.getResources().getColor(R.color.white));
							}
							if (news.getSource() == null || "".equals(news.getSource()) || "null".equals(news.getSource())) {
								holder.left_source.setVisibility(View.GONE);
							} else {
								String source = news.getSource();
								holder.left_source.setText(source + "   ");
								holder.left_source.setVisibility(View.VISIBLE);
							}
							GlideHelper.loadImageWithPlaceholder(mContext, news.getPicture(), R.drawable.placehold3_2, holder.left_image);
						}
						break;
					default:
						break;
				}
			}
			// A tap anywhere on the row records the item at childPosition as read and lets
			// RouterUtils.openEntity pick the screen. For videoTwoPic rows the tiles set their own
			// listeners, and this one applies to the rest of the row.
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					NBSActionInstrumentation.onClickEventEnter(v, this);
					ReadRecordUtil.addRecord(childMap.get(groupPosition).get(childPosition).getId());
						RouterUtils.openEntity(childMap.get(groupPosition).get(childPosition));
					NBSActionInstrumentation.onClickEventExit();
				}
			});
			return view;
		}
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onShareStart(String platform) {
        if(platform.equals(Twitter.NAME) || platform.equals(Facebook.NAME)){
            showLoadingDialog();
        }
    }

    @Override
    public void onShareError(String platform) {
        if(platform.equals(Twitter.NAME) || platform.equals(Facebook.NAME)){
            hideLoadingDialog();
        }
    }

    @Override
    public void onShareCancel(String platform) {
        if(platform.equals(Twitter.NAME) || platform.equals(Facebook.NAME)){
            hideLoadingDialog();
        }
    }

    @Override
    public void onShareSuccess(String platform) {
        if(platform.equals(Twitter.NAME) || platform.equals(Facebook.NAME)){
            hideLoadingDialog();
        }
        // recordType7 is recorded with "7" and the topic id for every successful share, whatever
        // the platform.
        OperationUtil.recordType7("7", id);
    }

    @Override
    public void onSettingChanged(String action) {
        if("Y".equals(action)){
            collect.setImageResource(R.drawable.collection_yes);
            isCollect = true;
        }else if("N".equals(action)){
            collect.setImageResource(R.drawable.collection_no);
            isCollect = false;
        }else if("collect".equals(action)){
            collect();
        }else if("screenshot".equals(action)){
            screenshotPicPath =  BitmapUtil.captureScreen(this);
            if (!TextUtils.isEmpty(screenshotPicPath)) {
                Intent screenshotIntent = new Intent(this,
                        ScreenshotEditActivity.class);
                screenshotIntent.putExtra("snap_shot_path_key",
                        screenshotPicPath);
                startActivity(screenshotIntent);
            } else {
                Toast.makeText(this, "截屏失败，请重试", Toast.LENGTH_SHORT)
                        .show();
            }
        }
    }

    @Override
    protected void onPostCreate(Bundle bundle) {
        NBSAppInstrumentation.onPostCreateEvent(getClass().getName());
        super.onPostCreate(bundle);
    }

    @Override
    protected void onPostResume() {
        NBSAppInstrumentation.onPostResumeEvent(getClass().getName());
        super.onPostResume();
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
