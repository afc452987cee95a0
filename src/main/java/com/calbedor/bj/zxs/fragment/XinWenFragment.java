/*
 * Runs a news screen whose tab strip and ViewPager follow a user channel list, with a sliding
 * panel for moving channels between two grids and a site picker whose items join dingyue_beans or
 * become the shouye entry. setChangelView runs initData, initTabColumn and initFragment in that
 * order so tab i, page i and channel i line up. Site lists load from cached files first, then from
 * three chained requests, while zhandian_dy_json.txt mirrors dingyue_beans. Many fields are
 * static, so the nested XinWenOtherChannelFragment and the EventBus handlers, registered in
 * onAttach and removed in onDestroy, change the same state.
 */
package com.calbedor.bj.zxs.fragment;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.viewpager.widget.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.bribevan.mc.activity.R;
import com.lidroid.xutils.http.RequestParams;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.calbedor.bj.zxs.activity.MainActivity;
import com.calbedor.bj.zxs.activity.MainActivityZD;
import com.calbedor.bj.zxs.adapter.DragAdapter;
import com.calbedor.bj.zxs.adapter.XinWenChannelOtherAdapter;
import com.calbedor.bj.zxs.adapter.XinWenFragmentTabChangeAdapter;
import com.calbedor.bj.zxs.adapter.ZhanDianChannelAdapterNew;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.base.BaseActivity;
import com.calbedor.bj.zxs.base.BaseFragment;
import com.calbedor.bj.zxs.bean.ChannelManage;
import com.api.entity.OperationsBean;
import com.calbedor.bj.zxs.bean.XinWenChannelItem;
import com.calbedor.bj.zxs.event.CancelDingYueEvent;
import com.calbedor.bj.zxs.event.CancelShouYeEvent;
import com.calbedor.bj.zxs.event.ChangeTextFont;
import com.calbedor.bj.zxs.event.ChannelChangeEvent;
import com.calbedor.bj.zxs.event.CityChangeBean;
import com.calbedor.bj.zxs.event.CityListAddEvent;
import com.calbedor.bj.zxs.event.CityListEvent;
import com.calbedor.bj.zxs.event.CityListRemoveEvent;
import com.calbedor.bj.zxs.event.FootVisiableGoneEvent;
import com.calbedor.bj.zxs.event.GetCityVer23Event;
import com.calbedor.bj.zxs.listener.LocationService;
import com.calbedor.bj.zxs.utils.BaseUtil;
import com.calbedor.bj.zxs.utils.CallBackResponseContent;
import com.calbedor.bj.zxs.utils.FileUtilCache;
import com.calbedor.bj.zxs.utils.ListItemClickHelp;
import com.calbedor.bj.zxs.utils.SharePreferences;
import com.calbedor.bj.zxs.utils.ToastFactory;
import com.calbedor.bj.zxs.utils.Utils;
import com.calbedor.bj.zxs.utils.XutilsRequestUtil;
import com.calbedor.bj.zxs.view.ColumnHorizontalScrollView;
import com.calbedor.bj.zxs.view.DragGrid;
import com.calbedor.bj.zxs.view.OtherGridView;
import com.calbedor.bj.zxs.wigdet.ScrollListView;
import com.calbedor.bj.zxs.zhandian.stickylistheaders.StickyListHeadersListView;
import com.calbedor.bj.zxs.zhandian.stickylistheaders.sample.CateAdapterNew;
import com.calbedor.bj.zxs.zhandian.stickylistheaders.sample.CategoryBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance serves as the item listener for both channel grids, the header listener for the
 * sticky site list, the ListItemClickHelp target for buttons inside site rows and the click
 * listener for main_logo, so all of these callbacks share its fields.
 */
@NBSInstrumented
public class XinWenFragment extends BaseFragment implements AdapterView.OnItemClickListener,
		StickyListHeadersListView.OnHeaderClickListener,
		StickyListHeadersListView.OnStickyHeaderOffsetChangedListener,
		StickyListHeadersListView.OnStickyHeaderChangedListener,
		ListItemClickHelp, View.OnClickListener {

	/** 请求CODE */
	public final static int CHANNELREQUEST = 1;
	/** 调整返回的RESULTCODE */
	public final static int CHANNELRESULT = 10;
    public static int defaultTabIndex = 1;

	/**
	 * The field shares its name with its type, so in expressions such as
	 * CateAdapterNew.notifyDataSetChanged() the name means this field, while new
	 * CateAdapterNew(...) still names the class.
	 */
	private CateAdapterNew CateAdapterNew = null;

	/** 用于切换tab */
	public XinWenFragmentTabChangeAdapter mAdapetr;
	/** 顶部导航条 */
	private ColumnHorizontalScrollView mColumnHorizontalScrollView;
	/**
	 * Holds one TextView per userChannelList entry, added at index i with id i, so a child's index
	 * is its channel index; selectTab and the tab click handler both rely on that match.
	 */
	private LinearLayout mRadioGroup_content;
	/**
	 * shade_left, shade_right, ll_more_columns and rl_column are passed to
	 * mColumnHorizontalScrollView.setParam each time initTabColumn rebuilds the strip.
	 */
	public ImageView shade_left;
	public ImageView shade_right;
	/** 点击分栏添加按钮 */
	private LinearLayout ll_more_columns;
    /**
     * tv_button_more_columns is visible while the channel panel is open and button_more_columns
     * while it is closed; the open and close handlers and the delayed runnables in verticalRun and
     * verticalRunDown swap their visibility and clickability.
     */
    public static TextView tv_button_more_columns;
	/** 导航条布局 */
    public static RelativeLayout rl_column;
    public static ImageView button_more_columns;
	/** ViewPager */
    public static ViewPager mViewPager;

	/** 用于加载编辑Column栏目的布局 */
	public static RelativeLayout root_view;
	/** “栏目管理”标题 */
	private TextView channel_change_title;
	/** 完成改变栏目 */
	private TextView channel_change_finish;
	/** 更多栏目 */
    public static TextView more_channel;
	/** 用户选择栏目布局 */
    public static RadioGroup otherAndArea;
	/** 其他栏目布局 */
    public static FrameLayout otherContent;
	/** 已选中的栏目 */
    public static TextView my_category_text;
	/** 拖动改变频道位置 */
	public static TextView subscribe_my_tip_text;
	/** 关注站点栏目 */
    public static TextView qx_category_text;
	/** 更多栏目 */
    public static TextView more_category_text;
    public static TextView area_channel;
    /** 华美 */
    public static TextView huamei_channel;
	/** 侨乡 */
    public static TextView qiaoxiang_channel;
	/** 用户栏目 */
    private DragGrid userGridView;
	/** 其他栏目 */
    public static OtherGridView otherGridView;
    /** 用户栏目对应的改变类 */
    public static DragAdapter userAdapter;
	/** 其他栏目对应的改变类 */
    public static XinWenChannelOtherAdapter otherAdapter;
	/**
	 * lv_left lists the three categories from initCateData; lv_right shows areaList, hmList or
	 * qxList according to currentPosition, and a new ZhanDianChannelAdapterNew is built each time
	 * the category changes.
	 */
	private ScrollListView lv_left;
	private ScrollListView lv_right;

	/**
	 * Shown when userChannelList is empty after a build or a request; tapping it clears both
	 * channel lists and calls reGetChannel.
	 */
	private ImageView ivNonet;
	private ImageView top_search;

    /**
     * Set in onAttach from the stored selected city, with "北京" passed as the default.
     */
    public static String provinceStr;

    public static boolean isFirst = true;

    public static String TAG = "ChannelActivity";

    public static boolean isBackClicked;

    /**
     * Static, so it outlives one fragment view and is shared with XinWenOtherChannelFragment and
     * the EventBus handlers. initData and initColumnData replace the reference with the list
     * ChannelManage returns, so initTabColumn and initFragment must run after such a replacement
     * for tabs, pages and grid to stay in step.
     */
    public static ArrayList<XinWenChannelItem> userChannelList = new ArrayList<XinWenChannelItem>();
    /**
     * Channels that are not tabs; reGetChannel fills it from items whose isShow is "N", and the
     * nested fragment reloads it from the store only when it is empty and the panel is closed.
     */
    public static ArrayList<XinWenChannelItem> otherList = new ArrayList<XinWenChannelItem>();
    //判断栏目是否由外部点击打开
    public static boolean isChannelFromOutSide = false;

    /**
     * initView builds this and the two fields below with the "other" argument set to "other",
     * "area" and "hm"; only the "other" one attaches otherAdapter to its grid.
     */
    public static XinWenOtherChannelFragment otherFragment;
    XinWenOtherChannelFragment areaFragment;
    XinWenOtherChannelFragment hmFragment;

    /**
     * Parallel to userChannelList: fragments.get(i) is the page for channel i, and the tab click
     * handler casts it to a class chosen by the same name and flag tests initFragment used to
     * create it.
     */
    public ArrayList<BaseFragment> fragments = new ArrayList<BaseFragment>();

    /**
     * Snapshot of fragments taken when the panel opens, with userChannelList_old holding the
     * matching names at the same indexes, so initFragment can reuse the page object of each
     * channel the user kept.
     */
    public ArrayList<BaseFragment> fragments_old = new ArrayList<BaseFragment>();

    //获取定位接口
	private LocationService locationService;

    //保存上次的栏目列表
    public List<String> userChannelList_old = new ArrayList<String>();

		/*
	 * 站点数据
	 */
	private List<CategoryBean> cateList;
    //站点栏目地方
    private ZhanDianChannelAdapterNew areaAdapter;
    //站点栏目华美
    private ZhanDianChannelAdapterNew hmAdapter;
    //站点栏目侨乡
    private ZhanDianChannelAdapterNew qxAdapter;

    /**
     * areaList, hmList and qxList back the right-hand list for currentPosition 0, 1 and 2; row
     * positions passed to onClick(View, View, int, int) index into whichever list is shown.
     */
    private List<XinWenChannelItem> areaList = new ArrayList<XinWenChannelItem>();
    private List<XinWenChannelItem> hmList = new ArrayList<XinWenChannelItem>();
    /**
     * Per-continent buckets for huamei items; hmList is rebuilt as their concatenation in the
     * order bmz, dyz, fz, njz, nmz, oz, yz, so an item with any other continent value, or none,
     * lands in dishList but not in hmList.
     */
    private List<XinWenChannelItem> hmList_bmz = new ArrayList<XinWenChannelItem>();
    private List<XinWenChannelItem> hmList_dyz = new ArrayList<XinWenChannelItem>();
    private List<XinWenChannelItem> hmList_fz = new ArrayList<XinWenChannelItem>();
    private List<XinWenChannelItem> hmList_njz = new ArrayList<XinWenChannelItem>();
    private List<XinWenChannelItem> hmList_nmz = new ArrayList<XinWenChannelItem>();
    private List<XinWenChannelItem> hmList_oz = new ArrayList<XinWenChannelItem>();
    private List<XinWenChannelItem> hmList_yz = new ArrayList<XinWenChannelItem>();
    private List<XinWenChannelItem> qxList = new ArrayList<XinWenChannelItem>();

    //记录是否正在移动栏目
    boolean isMove = false;

    /**
     * Guards the ivNonet tap so only one reGetChannel request is started at a time; the response
     * and failure callbacks set it back to false.
     */
    public boolean refreshing = false;

	/**
	 * Tracks the last onHiddenChanged state; it starts false and is read only inside that method.
	 */
	boolean isVisibleToUser = false;

    /**
     * Not reassigned in this class, so onStickyHeaderOffsetChanged fades the header whenever its
     * platform check passes.
     */
    private boolean fadeHeader = true;

    /**
     * Index of the highlighted tab; initTabColumn styles tab i by it, selectTab sets it, and
     * initFragment restores it from the stored city position.
     */
    public int columnSelectIndex = 0;

    /**
     * Screen width in pixels, set in onAttach; selectTab subtracts half of it to center the chosen
     * tab.
     */
    private int mScreenWidth = 0;

    /**
     * One seventh of the screen width with integer division, for example 1080 / 7 = 154.
     */
    private int mItemWidth = 0;

    private int width;

    /**
     * Display height read in onCreateView; verticalRun and verticalRunDown slide root_view by
     * exactly this distance.
     */
    private int height;

    /**
     * shouye_name caches the stored shouye_name key, upload_url is where onPause posts the list,
     * and userid is read in onPause; getDYList clears dingyue_beans when userid is null, empty or
     * "null".
     */
    private String contentId, userid,upload_url,get_dingyue,fileRead_list,shouye_name;

    /**
     * Non-null only while the first-time dialog from showFirstDialog is open; its cancel button
     * sets it back to null.
     */
    private AlertDialog todingyueDialog;

    /**
     * "jian" or "fan" selects which string resources are shown; any other value leaves the texts
     * that depend on it unchanged.
     */
    private String textfont;

    /**
     * Runs before onCreateView, so mScreenWidth and provinceStr are set before the first tab strip
     * is built; registering with EventBus here is paired with the unregister in onDestroy.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mScreenWidth = BaseUtil.getWindowsWidth(getActivity());
        mItemWidth = mScreenWidth / 7;
        // The cast assumes SharePreferences returns a String for this key.
        provinceStr = ((String) SharePreferences.getCitySecleted(getActivity(),
                "北京"));
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.xinwen_fragment, container, false);
        WindowManager wm = getActivity().getWindowManager();
        // height is later the distance the channel panel slides up and down.
        width = wm.getDefaultDisplay().getWidth();
        height = wm.getDefaultDisplay().getHeight();
        // Read before any tab or panel text is built, defaulting to "jian"; changeTextFont and
        // initFragment read it again later.
        textfont = (String) SharePreferences.getUserInfo(activity,"textfont","jian");
        getArguments();
        // main_logo is declared further down the class; its clicks go to onClick(View), which
        // closes the panel and jumps to tab 0.
        main_logo = (ImageView) inflate.findViewById(R.id.main_logo);
        main_logo.setOnClickListener(this);
        mColumnHorizontalScrollView = (ColumnHorizontalScrollView) inflate.findViewById(R.id.mColumnHorizontalScrollView);
        mRadioGroup_content = (LinearLayout) inflate.findViewById(R.id.mRadioGroup_content);
        ll_more_columns = (LinearLayout) inflate.findViewById(R.id.ll_more_columns);
        rl_column = (RelativeLayout) inflate.findViewById(R.id.rl_column);
        button_more_columns = (ImageView) inflate.findViewById(R.id.button_more_columns);
        mViewPager = (ViewPager) inflate.findViewById(R.id.mViewPager);

        shade_left = (ImageView) inflate.findViewById(R.id.shade_left);
        shade_right = (ImageView) inflate.findViewById(R.id.shade_right);
        root_view = (RelativeLayout) inflate.findViewById(R.id.root_view);
        // The channel panel starts hidden; channel_bt_rotate_45 makes it visible and the slide
        // animators then move it through its translationY.
        root_view.setVisibility(View.GONE);

        more_channel = (TextView) inflate.findViewById(R.id.more_channel);
        area_channel = (TextView) inflate.findViewById(R.id.area_channel);
        huamei_channel = (TextView) inflate.findViewById(R.id.huamei_channel);
        qiaoxiang_channel = (TextView) inflate.findViewById(R.id.qiaoxiang_channel);
        my_category_text = (TextView) inflate.findViewById(R.id.my_category_text);
        subscribe_my_tip_text = (TextView) inflate.findViewById(R.id.subscribe_my_tip_text);
        more_category_text = (TextView) inflate.findViewById(R.id.more_category_text);
        qx_category_text = (TextView) inflate.findViewById(R.id.qx_category_text);
        channel_change_title = (TextView) inflate.findViewById(R.id.channel_change_title);
        userGridView = (DragGrid) inflate.findViewById(R.id.userGridView);
        otherGridView = (OtherGridView) inflate.findViewById(R.id.otherGridView);
        channel_change_finish = (TextView) inflate.findViewById(R.id.channel_change_finish);
        // Finish handler: it always saves, then rebuilds the strip and pager only when userAdapter
        // reports a change, and slides the panel up in both cases.
        channel_change_finish.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // saveChannel writes the adapters' lists to ChannelManage before setChangelView
                // reads them back through initData, so this order is what carries the edits into
                // the tabs and pages.
                saveChannel();
                tv_button_more_columns.setVisibility(View.GONE);
                button_more_columns.setVisibility(View.VISIBLE);

                if (userAdapter.isListChanged()) {
                    setChangelView();
                    channel_change_title.setVisibility(View.GONE);
                    verticalRun();
                } else {
                    verticalRun();
                }

                // isFirst is reset for the next opening, and channel_bt_rotate_0 hides the title
                // and sets the activity's pending transition.
                isFirst = true;
                channel_bt_rotate_0();

            }
        });
        tv_button_more_columns = (TextView) inflate.findViewById(R.id.tv_button_more_columns);

        // Opening handler for the channel panel.
        button_more_columns.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Names and pages are copied element by element, so the later clear() in
                // initFragment or a reassignment of userChannelList leaves the snapshot intact for
                // the name-to-page mapping.
                userChannelList_old.clear();
                fragments_old.clear();
                for (int i = 0; i < userChannelList.size(); i++) {
                    userChannelList_old.add(userChannelList.get(i).getName());
                }
                for (int i = 0; i < fragments.size(); i++) {
                    fragments_old.add(fragments.get(i));
                }
                // Both toggle buttons are disabled during the slide; the runnable in
                // verticalRunDown makes tv_button_more_columns clickable again after 900 ms.
                button_more_columns.setClickable(false);
                tv_button_more_columns.setClickable(false);
                // Tells the next selectTab to scroll to the saved strip distance instead of
                // recording a new one.
                isChannelFromOutSide = true;
                channel_bt_rotate_45();
                verticalRunDown();
                // Fresh adapters over the current static lists, so the panel reflects any change
                // made since the last build.
                userAdapter = new DragAdapter(activity,userChannelList);
                userGridView.setAdapter(userAdapter);
                otherAdapter = new XinWenChannelOtherAdapter(activity,otherList);
                otherGridView.setAdapter(otherAdapter);
                // more_channel shows the all-added text when otherAdapter has no items and the
                // click-to-add text otherwise, in the resource set chosen by textfont.
                if("jian".equals(textfont)){
                    if(otherAdapter.getCount()==0)
                        more_channel.setText(activity.getResources().getString(R.string.j_have_addall));
                    else
                        more_channel.setText(activity.getResources().getString(R.string.j_clickto_addmore));
                }else if("fan".equals(textfont)){
                    if(otherAdapter.getCount()==0)
                        more_channel.setText(activity.getResources().getString(R.string.f_have_addall));
                    else
                        more_channel.setText(activity.getResources().getString(R.string.f_clickto_addmore));
                }
                // While true, XinWenOtherChannelFragment.onCreate does not reload otherList from
                // the store, so unsaved panel edits are kept.
                XinWenOtherChannelFragment.isChannelOpen = true;
            }
        });
        // Close handler: unlike the finish button, it saves only when userAdapter reports a
        // change, and it also posts FootVisiableGoneEvent(true) before swapping the buttons back.
        tv_button_more_columns.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                button_more_columns.setClickable(false);
                tv_button_more_columns.setClickable(false);
                isChannelFromOutSide = true;
                XinWenOtherChannelFragment.isChannelOpen = false;
                if (userAdapter.isListChanged()) {
                    saveChannel();
                    setChangelView();
                    channel_change_title.setVisibility(View.GONE);
                    verticalRun();
                } else {
                    verticalRun();
                }

                channel_bt_rotate_0();

                EventBus.getDefault().post(new FootVisiableGoneEvent(true));
                button_more_columns.setVisibility(View.VISIBLE);
                tv_button_more_columns.setVisibility(View.GONE);
            }

        });

        ivNonet = (ImageView) inflate.findViewById(R.id.iv_nonet);

        // Builds the grids, tab strip and pages from the store right away; with an empty store all
        // three stay empty and the check below shows ivNonet.
        setChangelView();

        if (userChannelList.size() == 0) {
            ivNonet.setVisibility(View.VISIBLE);
            ToastFactory.getToast(activity, "暂无网络数据，请点击图片刷新").show();
        } else {
            ivNonet.setVisibility(View.GONE);
        }
        ivNonet.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Both lists are cleared before the request because the response handler appends
                // to them rather than replacing them.
                userChannelList.clear();
                otherList.clear();
                // refreshing is reset when a response is handled or the request fails, so a later
                // tap can start a new request.
                if (!refreshing) {
                    reGetChannel();
                    refreshing = true;
                    // Records through SharePreferences.setIsfirstnonet that a refresh was started
                    // from the no-network image.
                    SharePreferences.setIsfirstnonet(getActivity(),true);
                }
            }
        });

        // "main" is the default when no site has been stored as shouye.
        shouye_name = (String) SharePreferences.getUserInfo(activity, "shouye_name", "main");
        // onPause posts the user id and the JSON of dingyue_beans to upload_url.
        upload_url = "http://dw.news.example/api/setSubscribeList.json";
        get_dingyue = "http://dw.news.example/api/getSubscribeList.json";
        lv_left = (ScrollListView) inflate.findViewById(R.id.lv_left);

        lv_right = (ScrollListView) inflate.findViewById(R.id.list);
        // Row clicks on lv_right do nothing; actions inside a row reach onClick(View, View, int,
        // int) through ListItemClickHelp.
        lv_right.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                    long arg3) {
            }
        });

        // initCateData returns a new list, so the clear only affects the previous list object.
        if (cateList != null)
            cateList.clear();
        cateList = initCateData();
        CateAdapterNew = new CateAdapterNew(activity,cateList);
        lv_left.setAdapter(CateAdapterNew);

        // Selecting category 0, 1 or 2 highlights it, swaps lv_right to areaList, hmList or qxList
        // with a new adapter sharing dingyue_beans, and records the choice in currentPosition,
        // which later row clicks use to pick the same list.
        lv_left.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                notifyLeftAdapter(position);
                lv_left.setSelection(position);
                if (position == 0) {
                    areaAdapter = new ZhanDianChannelAdapterNew(activity,areaList,XinWenFragment.this,dingyue_beans);
                    lv_right.setAdapter(areaAdapter);
                    currentPosition=0;
                } else if (position == 1) {
                    hmAdapter = new ZhanDianChannelAdapterNew(activity,hmList,XinWenFragment.this,dingyue_beans);
                    lv_right.setAdapter(hmAdapter);
                    currentPosition=1;
                } else if (position == 2) {
                    qxAdapter = new ZhanDianChannelAdapterNew(activity,qxList,XinWenFragment.this,dingyue_beans);
                    lv_right.setAdapter(qxAdapter);
                    currentPosition=2;
                }

            }
        });
        return inflate;
    }

    /**
     * Posts user=2 to the channel endpoint and, on success, rebuilds userChannelList and otherList
     * from the response, writes them to the store and rebuilds the strip, pages and grids.
     */
    private void reGetChannel(){
        RequestParams params = new RequestParams();
        params.addBodyParameter("user","2");
        XutilsRequestUtil.requestParamsData(params,AppConstant.ZXS_NEWS_CHANNEL_URL,new CallBackResponseContent() {
            @Override
            public void getResponseContent(String result) throws Exception {
                // Set again here so it stays true while the response is processed; it returns to
                // false after the rebuild at the end.
                refreshing = true;
                // Expects an object with a data array whose entries carry name and isShow and
                // optionally fname; a missing name or isShow throws JSONException out of this
                // callback.
                JSONArray localJSONArray = NBSJSONObjectInstrumentation.init(result).getJSONArray("data");
                for (int i = 0; i < localJSONArray.length(); i++) {
                    JSONObject localJSONObject = localJSONArray
                            .getJSONObject(i);
                    XinWenChannelItem localChannelItem = new XinWenChannelItem();
                    localChannelItem.setName(localJSONObject
                            .getString("name"));
                    if(localJSONObject.has("fname")){
                        localChannelItem.setFname(localJSONObject
                                .getString("fname"));
                    }
                    localChannelItem.setType(localJSONObject
                            .getString("isShow"));
                    if(localJSONObject.has("fname")){
                        localChannelItem.setFname(localJSONObject
                                .getString("fname"));
                    }
                    // id and orderId follow response order starting at 1, so the third entry gets
                    // 3 for both.
                    localChannelItem.setId((i + 1));
                    localChannelItem.setOrderId((i + 1));
                    localChannelItem.setSelected(1);
                    localChannelItem.setIsCity("no");
                    localChannelItem.setIsHuamei("no");
                    localChannelItem.setIsQiaoXiang("no");
                    // isShow "Y" or empty makes the item a tab and "N" puts it in otherList; any
                    // other value drops it. The 订阅 item is inserted at index 1, which needs at
                    // least one item already in userChannelList.
                    if ("Y".equals(localChannelItem.getType()) || "".equals(localChannelItem.getType())) {
                        if ("订阅".equals(localChannelItem.getName()))
                            userChannelList.add(1, localChannelItem);
                        else
                            userChannelList.add(localChannelItem);
                    } else if ("N".equals(localChannelItem.getType())) {
                        otherList.add(localChannelItem);
                    }
                }
                // An empty tab list after parsing shows ivNonet again with the no-data toast;
                // otherwise a success toast is shown and the image hidden.
                if (userChannelList.size() == 0){
                    ivNonet.setVisibility(View.VISIBLE);
                    ToastFactory.getToast(activity, "暂无网络数据,请点击图片刷新").show();
                }else {
                    ToastFactory.getToast(activity, "刷新成功").show();
                    ivNonet.setVisibility(View.GONE);
                }

                // The store is replaced wholesale: every channel is deleted, then both lists are
                // written back.
                ChannelManage.deleteAllChannel();
                ChannelManage.saveUserChannel(userChannelList);
                ChannelManage.saveOtherChannel(otherList);

                // Stores isFirstSetCity as false, the same key the location listener writes.
                SharePreferences.putUserInfo(getActivity(), "isFirstSetCity",false);
                // The strip and pages are built from the parsed lists first; initData then reloads
                // both lists from the store just written and points the grids at them.
                initTabColumn();
                initFragment();
                initData();
                refreshing = false;
            }

            @Override
            public void getFailContent(String result) {
                Log.e("ERROR", "请求没有成功");
                refreshing = false;
            }
        });

    }

    /**
     * Looks up the channel RadioGroup and FrameLayout and creates three XinWenOtherChannelFragment
     * instances that differ only in the "other" argument their onCreate reads into key.
     */
    private void initView(View contentView) {
        otherAndArea = (RadioGroup) contentView.findViewById(R.id.rg_channel);
        otherContent = (FrameLayout) contentView.findViewById(R.id.fl_channel_area);
        // 其他频道Fragment
        otherFragment = new XinWenOtherChannelFragment();
        Bundle channelbundle = new Bundle();
        channelbundle.putString("other", "other");
        otherFragment.setArguments(channelbundle);
        // 地方频道Fragment
        areaFragment = new XinWenOtherChannelFragment();
        Bundle area_bundle = new Bundle();
        area_bundle.putString("other", "area");
        areaFragment.setArguments(area_bundle);
        // 华美频道Fragment
        hmFragment = new XinWenOtherChannelFragment();
        Bundle hm_bundle = new Bundle();
        hm_bundle.putString("other", "hm");
        hmFragment.setArguments(hm_bundle);
    }

    /**
     * Shows the panel title and root_view; overridePendingTransition only affects the activity's
     * next transition, not the panel itself.
     */
    private void channel_bt_rotate_45() {
        channel_change_title.setVisibility(View.VISIBLE);
        root_view.setVisibility(View.VISIBLE);
        getActivity().overridePendingTransition(R.anim.slide_in_left,
                R.anim.slide_out_right);

    }

    /**
     * Hides the panel title and sets the opposite pair of activity transitions; root_view itself
     * stays VISIBLE and is moved off screen by verticalRun.
     */
    private void channel_bt_rotate_0() {
        channel_change_title.setVisibility(View.GONE);
        getActivity().overridePendingTransition(R.anim.slide_in_right,
                R.anim.slide_out_left);
    }

    /**
     * Moves root_view from its current translationY up to -500 px and back to the start over 2000
     * ms, using three keyframes.
     */
    private void startPropertyAnimThreeUp() {
        float y0 = root_view.getTranslationY();
        float y1 = -500f;
        float y2 = y0;
        ObjectAnimator animator = ObjectAnimator.ofFloat(root_view,
                "translationY", y0, y1, y2);
        animator.setDuration(2000);
        animator.start();
    }


    /**
     * 收起频道管理栏目时的动画效果
     */
    public void verticalRun() {

        // Slides the panel from 0 to -height, for example 0 to -1920 px on a 1920 px tall display,
        // over 1000 ms; the listener copies each value into translationY.
        ValueAnimator va = ValueAnimator.ofFloat(0, -height);
        va.setTarget(root_view);
        va.setDuration(1000).start();
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float mDwonY = (Float) animation.getAnimatedValue();
                root_view.setTranslationY(mDwonY);
            }
        });
        // The 1000 ms delay matches the animation, so the main radio group reappears and
        // button_more_columns becomes clickable once the panel is out of view;
        // tv_button_more_columns stays unclickable.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                MainActivity.main_radiogroup.setVisibility(View.VISIBLE);
                tv_button_more_columns.setClickable(false);
                button_more_columns.setClickable(true);
            }
        }, 1000);
    }

    public void verticalRunDown() {

        // Reverse slide from -height back to 0 over 1000 ms, bringing the panel into view from
        // above.
        ValueAnimator va = ValueAnimator.ofFloat(-height, 0);
        va.setTarget(root_view);
        va.setDuration(1000).start();
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float mDwonY = (Float) animation.getAnimatedValue();
                root_view.setTranslationY(mDwonY);

            }
        });
        // Runs 100 ms before the slide ends: swaps to tv_button_more_columns, makes it clickable
        // and hides MainActivity.main_radiogroup.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                button_more_columns.setVisibility(View.GONE);
                tv_button_more_columns.setVisibility(View.VISIBLE);
                tv_button_more_columns.setClickable(true);
                MainActivity.main_radiogroup.setVisibility(View.GONE);
            }
        }, 900);
    }

    /**
     * initData must run first because it replaces userChannelList and the grid adapters;
     * initTabColumn and initFragment then both iterate that same list, so tab i and page i
     * describe the same channel.
     */
    public void setChangelView() {
        initData();
        initTabColumn();
        initFragment();

    }

    /** 获取Column栏目 数据 */
    private void initData() {
        // getManage is called before the static getUserChannel, and again to obtain the instance
        // whose getOtherChannel fills otherList.
        ChannelManage.getManage(AppApplication.getApp().getSQLHelper());
        // The casts assume the store returns ArrayList instances; the static fields are replaced,
        // not refilled.
        userChannelList = (ArrayList<XinWenChannelItem>) ChannelManage
                .getUserChannel();
        ChannelManage manage = ChannelManage.getManage(AppApplication.getApp()
                .getSQLHelper());
        otherList = (ArrayList<XinWenChannelItem>) manage.getOtherChannel();
        Log.e("获取用户列表  userChannelList",userChannelList.toString() + "***");

        // Both grids get new adapters and this fragment as item listener; onItemClick tells them
        // apart by view id.
        userAdapter = new DragAdapter(activity, userChannelList);
        userGridView.setAdapter(userAdapter);
        otherAdapter = new XinWenChannelOtherAdapter(activity, otherList);
        otherGridView.setAdapter(otherAdapter);
        otherGridView.setOnItemClickListener(this);
        userGridView.setOnItemClickListener(this);

    }

    /** item点击交换数据 */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, final int position, long arg3) {

        // Ignores clicks while isMove is set by MoveAnim or the ChannelChangeEvent handler.
        if (isMove) {
            return;
        }
        switch (adapterView.getId()) {
            case R.id.userGridView:
                // The first user channel and the one whose name equals the has_dingyue string
                // can't be moved out. The name is read from userChannelList at the same position,
                // which assumes userAdapter was built over that list.
                if (position != 0 && !(activity.getResources().getString(R.string.has_dingyue).equals(userChannelList.get(position).getName()))) {
                    // getView snapshots the clicked cell into a new ImageView; the start location
                    // is taken from the cell's text before the item leaves the grid.
                    final ImageView moveImageView = getView(view);
                    if (moveImageView != null) {
                        TextView newTextView = (TextView) view.findViewById(R.id.text_item);
                        final int[] startLocation = new int[2];
                        newTextView.getLocationInWindow(startLocation);
                        final XinWenChannelItem channel = ((DragAdapter) adapterView.getAdapter()).getItem(position);// 获取点击的频道内容
                        // The item goes to otherAdapter after setVisible(false) and leaves
                        // userAdapter at once; MoveAnim later calls setVisible(true) and
                        // notifyDataSetChanged on otherAdapter.
                        otherAdapter.setVisible(false);
                        otherAdapter.addItem(channel);
                        userAdapter.setRemove(position);
                        userAdapter.remove();
                        // The 50 ms delay lets the grid lay out after the data change before its
                        // last visible child is measured. Any exception, such as a null child, is
                        // swallowed and MoveAnim is then skipped.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    int[] endLocation = new int[2];
                                    View child = otherGridView.getChildAt(otherGridView.getLastVisiblePosition());
                                    child.getLocationInWindow(endLocation);

                                    MoveAnim(moveImageView, startLocation, endLocation, channel, userGridView,"other");

                                } catch (Exception localException) {
                                }
                            }
                        }, 50L);

                    }
                }
                break;
            case R.id.otherGridView:
                // Reverse move: the item is added to userAdapter after setVisible(false) and
                // removed from otherAdapter at once.
                final ImageView moveImageView = getView(view);
                if (moveImageView != null) {
                    TextView newTextView = (TextView) view.findViewById(R.id.text_item);
                    final int[] startLocation = new int[2];
                    newTextView.getLocationInWindow(startLocation);
                    final XinWenChannelItem channel = ((XinWenChannelOtherAdapter) adapterView.getAdapter()).getItem(position);// 获取点击的频道内容
                    userAdapter.setVisible(false);
                    userAdapter.addItem(channel);
                    otherAdapter.setRemove(position);
                    otherAdapter.remove();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                int[] endLocation = new int[2];

                                View child = userGridView.getChildAt(userGridView.getLastVisiblePosition());

                                child.getLocationInWindow(endLocation);

                                // Passing otherGridView makes MoveAnim take its non-DragGrid
                                // branch, which restores userAdapter's visibility.
                                MoveAnim(moveImageView, startLocation, endLocation, channel, otherGridView, "other");
                            } catch (Exception localException) {
                            }
                        }
                    }, 50L);
                }

            default:
                break;
        }

    }

    /**
     * item点击移动动画效果
     * @param moveImageView
     * @param startLocation
     * @param endLocation
     * @param moveChannel
     * @param clickGridView
     * @param key
     */
    private void MoveAnim(View moveImageView,int[] startLocation,int[] endLocation,final XinWenChannelItem moveChannel,GridView clickGridView,String key) {
        // No animator runs here: the snapshot is placed in a full-screen container on the decor
        // view and both are removed again within this call. The visible effect is that the
        // receiving adapter is made visible and refreshed and more_channel is updated.
        int[] initLocation = new int[2];
        moveImageView.getLocationInWindow(initLocation);
        // 得到要移动的ImageVIew的父窗口
        ViewGroup moveViewGroup = getMoveViewGroup();
        // 创建移动VIEW
        View mMoveView = getMoveView(moveViewGroup, moveImageView, initLocation);

        // Both the moving view and its container come off the decor view before the adapters are
        // touched, so nothing added by getMoveViewGroup stays on screen.
        moveViewGroup.removeView(mMoveView);
        ((ViewGroup) activity.getWindow().getDecorView()).removeView(moveViewGroup);
        isMove = true;
        // A DragGrid source means the item went from the user grid to the other grid, so
        // otherAdapter is revealed; both call sites here pass key "other". Any other grid means
        // the reverse move, and userAdapter is revealed.
        if (clickGridView instanceof DragGrid) {
            if (key.equals("other")) {
                otherAdapter.setVisible(true);
                otherAdapter.notifyDataSetChanged();
            }
        } else {
            userAdapter.setVisible(true);
            userAdapter.notifyDataSetChanged();
        }
        isMove = false;
        // Same more_channel text rule as the opening handler, applied after the move so an emptied
        // other grid shows the all-added text.
        if("jian".equals(textfont)){
            if(otherAdapter.getCount()==0)
                more_channel.setText(activity.getResources().getString(R.string.j_have_addall));
            else
                more_channel.setText(activity.getResources().getString(R.string.j_clickto_addmore));

        }else if("fan".equals(textfont)){
            if(otherAdapter.getCount()==0)
                more_channel.setText(activity.getResources().getString(R.string.f_have_addall));
            else
                more_channel.setText(activity.getResources().getString(R.string.f_clickto_addmore));
        }
    }

    /**
     * 获取移动的VIEW，放入对应ViewGroup布局容器
     *
     * @param viewGroup
     * @param view
     * @param initLocation
     * @return
     */
    private View getMoveView(ViewGroup viewGroup, View view, int[] initLocation) {
        // Places view with margins equal to its window coordinates, for example initLocation {120,
        // 640} gives leftMargin 120 and topMargin 640 inside the full-screen container.
        int x = initLocation[0];
        int y = initLocation[1];
        // The view is added before its LinearLayout parameters are set; the new parameters replace
        // the ones addView gave it.
        viewGroup.addView(view);
        LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mLayoutParams.leftMargin = x;
        mLayoutParams.topMargin = y;
        view.setLayoutParams(mLayoutParams);
        return view;
    }

    /**
     * 创建移动的ITEM对应的ViewGroup布局容器
     */
    private ViewGroup getMoveViewGroup() {
        // Adds a MATCH_PARENT LinearLayout to the window's decor view and returns it; MoveAnim
        // removes both it and the child again.
        ViewGroup moveViewGroup = (ViewGroup) activity.getWindow()
                .getDecorView();
        LinearLayout moveLinearLayout = new LinearLayout(activity);
        moveLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        moveViewGroup.addView(moveLinearLayout);
        return moveLinearLayout;
    }

    /**
     * 获取点击的Item的对应View，
     *
     * @param view
     * @return
     */
    private ImageView getView(View view) {
        // The cache is destroyed and re-enabled before reading so the bitmap reflects the cell as
        // currently drawn, then caching is switched off again.
        view.destroyDrawingCache();
        view.setDrawingCacheEnabled(true);
        Bitmap cache = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);
        ImageView iv = new ImageView(activity);
        iv.setImageBitmap(cache);
        return (iv);
    }

    /** 退出时候保存选择后数据库的设置 */
    public static void saveChannel() {
        // Static and reads userAdapter and otherAdapter, so both must already be built by
        // initData, the opening handler or the nested fragment. The store is cleared first, then
        // the user and other lists are written from the adapters' current lists.
        ChannelManage.getManage(AppApplication.getApp().getSQLHelper());
        ChannelManage.deleteAllChannel();
        ChannelManage.getManage(AppApplication.getApp().getSQLHelper());
        ChannelManage.saveUserChannel(userAdapter.getChannnelLst());
        ChannelManage.getManage(AppApplication.getApp().getSQLHelper());
        ChannelManage.saveOtherChannel(otherAdapter.getChannnelLst());
    }

    /**
     * Empties the old list object before replacing the reference with the stored user channels;
     * ivNonet is hidden only when that list has items and is not shown here.
     */
    private void initColumnData() {
        userChannelList.clear();
        ChannelManage.getManage(AppApplication.getApp().getSQLHelper());
        userChannelList = (ArrayList<XinWenChannelItem>) ChannelManage
                .getUserChannel();
        if (userChannelList != null && userChannelList.size() > 0) {
            ivNonet.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化Column栏目项
     */

    private void initTabColumn() {

        // Old tabs are removed first so repeated calls don't append a second set.
        mRadioGroup_content.removeAllViews();

        int count = userChannelList.size();

        mColumnHorizontalScrollView.setParam(getActivity(), mScreenWidth,
                mRadioGroup_content, shade_left, shade_right, ll_more_columns,
                rl_column);
        // Each tab is a TextView with 10 px margins and 15 px side padding, id i and size 19, or
        // size 21 and white when i equals columnSelectIndex.
        for (int i = 0; i < count; i++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.leftMargin = 10;
            params.rightMargin = 10;
            params.topMargin = 10;
            TextView columnTextView = new TextView(getActivity());
            columnTextView.setGravity(Gravity.CENTER_VERTICAL);
            columnTextView.setPadding(15, 0, 15, 0);
            columnTextView.setId(i);
            columnTextView.setTextSize(19);
            columnTextView.setTextColor(getResources().getColor(R.color.zxs_xinwen_top_tv));
            // "jian" labels tabs with getName and "fan" with getFname; with any other textfont
            // value the tab has no text.
            if ("jian".equals(textfont)) {
                columnTextView.setText(userChannelList.get(i).getName());
            } else if ("fan".equals(textfont)) {
                columnTextView.setText(userChannelList.get(i).getFname());
            }
            // Storing the index here keeps the saved city position equal to the highlighted tab
            // after every rebuild.
            if (columnSelectIndex == i) {
                columnTextView.setSelected(true);
                columnTextView.setTextSize(21);
                columnTextView.setTextColor(getResources().getColor(R.color.white));
                SharePreferences.setCityPosition(getActivity(), i);
            }
            // Loops over all tabs: others get the plain style; the clicked tab is refreshed when
            // it is already the selected index, or else styled as selected and shown in the pager.
            // columnSelectIndex itself is not changed in this handler.
            columnTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int i = 0; i < mRadioGroup_content.getChildCount(); i++) {
                        View localView = mRadioGroup_content.getChildAt(i);

                        if (localView != v) {
                            localView.setSelected(false);
                            ((TextView) localView).setTextSize(19);
                            ((TextView) localView).setTextColor(getResources().getColor(R.color.zxs_xinwen_top_tv));

                        } else if (columnSelectIndex == i) {
                            // 再次点击当前栏目时回到顶部并刷新
                            if (activity.getResources().getString(R.string.j_picture).equals(userChannelList.get(i).getName()) ||
                                    activity.getResources().getString(R.string.f_picture).equals(userChannelList.get(i).getName())) {
                                // The cast relies on initFragment having created this class for a
                                // channel with this name; the page's list is scrolled to the top
                                // and setRefreshing2(true) is called on it.
                                XinWenListImgFragment imgfragment = ((XinWenListImgFragment) fragments.get(i));
                                imgfragment.mPullRefreshListView.getRefreshableView().setSelection(0);
                                imgfragment.mPullRefreshListView.setRefreshing2(true);
                            } else if (activity.getResources().getString(R.string.j_important_news).equals(userChannelList.get(i).getName()) ||
                                    activity.getResources().getString(R.string.f_important_news).equals(userChannelList.get(i).getName())) {
                                XinWenListTTFragment imgfragment = ((XinWenListTTFragment) fragments.get(i));
                                imgfragment.mPullRefreshListView.getRefreshableView().setSelection(0);
                                imgfragment.mPullRefreshListView.setRefreshing2(true);
                            } else if (activity.getResources().getString(R.string.j_video).equals(userChannelList.get(i).getName()) ||
                                    activity.getResources().getString(R.string.f_video).equals(userChannelList.get(i).getName())) {
                                XinWenListVideoFragment1 imgfragment = ((XinWenListVideoFragment1) fragments.get(i));
                                imgfragment.mPullRefreshListView.getRefreshableView().setSelection(0);
                                imgfragment.mPullRefreshListView.setRefreshing2(true);
                            } else if (activity.getResources().getString(R.string.j_tosubscribeto).equals(userChannelList.get(i).getName()) ||
                                    activity.getResources().getString(R.string.f_tosubscribeto).equals(userChannelList.get(i).getName())) {
                                // 订阅栏目不刷新
                            } else if (activity.getResources().getString(R.string.j_live).equals(userChannelList.get(i).getName()) ||
                                    activity.getResources().getString(R.string.f_live).equals(userChannelList.get(i).getName())) {
                                XinWenListZBFragment imgfragment = ((XinWenListZBFragment) fragments.get(i));
                                imgfragment.mPullRefreshListView.getRefreshableView().setSelection(0);
                                imgfragment.mPullRefreshListView.setRefreshing2(true);
                            } else if ("yes".equals(userChannelList.get(i).getIsCity())) {//地方
                                ((XinWenListFragmentDQ) fragments.get(i)).mPullRefreshListView.getRefreshableView().setSelection(0);
                                ((XinWenListFragmentDQ) fragments.get(i)).mPullRefreshListView.setRefreshing2(true);
                            } else if ("yes".equals(userChannelList.get(i).getIsHuamei())) {//华美
                                ((XinWenListFragmentHM) fragments.get(i)).mPullRefreshListView.getRefreshableView().setSelection(0);
                                ((XinWenListFragmentHM) fragments.get(i)).mPullRefreshListView.setRefreshing2(true);
                            } else if ("yes".equals(userChannelList.get(i).getIsQiaoXiang())) {//侨乡
                                ((XinWenListFragmentQX) fragments.get(i)).mPullRefreshListView.getRefreshableView().setSelection(0);
                                ((XinWenListFragmentQX) fragments.get(i)).mPullRefreshListView.setRefreshing2(true);
                            } else {//其他栏目
                                ((XinWenListFragmentOther) fragments.get(i)).mPullRefreshListView.getRefreshableView().setSelection(0);
                                ((XinWenListFragmentOther) fragments.get(i)).mPullRefreshListView.setRefreshing2(true);
                            }
                        } else {
                            localView.setSelected(true);
                            ((TextView) localView).setTextSize(21);
                            ((TextView) localView).setTextColor(getResources().getColor(R.color.white));
                            // selectTab is not called here; the pager change goes through the
                            // listener that initFragment installs on mAdapetr.
                            mViewPager.setCurrentItem(i);
                            SharePreferences.setCityPosition(getActivity(), i);
                        }
                    }
                }
            });
            // Inserted at index i, keeping child index equal to channel index.
            mRadioGroup_content.addView(columnTextView, i, params);
        }
    }

    /** 选择的Column里面的Tab **/
    public void selectTab(int tab_postion) {

        // Logs two OperationsBean entries to BaseActivity.operationsBeans: kind "4" with the
        // previous contentId, then kind "3" with the newly selected one; the user id is passed as
        // null when none is stored.
        String uid = (String) SharePreferences.getUserId(activity, "");
        // On the first call contentId starts from channel 0 as "新闻-" plus its name, which needs
        // userChannelList to be non-empty.
        if (contentId == null || "".equals(contentId)) {
            contentId = "新闻-" + (String) userChannelList.get(0).getName();
        }
        long time4 = System.currentTimeMillis();
        if ("".equals(uid)) {
            OperationsBean bean4 = new OperationsBean("4", String.valueOf(time4), null, BaseActivity.ip, (String) SharePreferences.getDetailPosition(activity, ""), BaseActivity.mobile, "1", contentId, BaseActivity.DEVICE_ID, BaseActivity.appSouce, null);
            BaseActivity.operationsBeans.add(bean4);
        } else {
            OperationsBean bean4 = new OperationsBean("4", String.valueOf(time4), uid, BaseActivity.ip, (String) SharePreferences.getDetailPosition(activity, ""), BaseActivity.mobile, "1", contentId, BaseActivity.DEVICE_ID, BaseActivity.appSouce, null);
            BaseActivity.operationsBeans.add(bean4);
        }
        // An out-of-range index leaves contentId unchanged, so the "3" entry repeats the previous
        // channel.
        if (tab_postion < userChannelList.size()) {
            contentId = "新闻-" + (String) userChannelList.get(tab_postion).getName();
        }

        long time3 = System.currentTimeMillis();

        if ("".equals(uid)) {
            OperationsBean bean3 = new OperationsBean("3", String.valueOf(time3), null, BaseActivity.ip, (String) SharePreferences.getDetailPosition(activity, ""), BaseActivity.mobile, "1", contentId, BaseActivity.DEVICE_ID, BaseActivity.appSouce, null);
            BaseActivity.operationsBeans.add(bean3);
        } else {
            OperationsBean bean3 = new OperationsBean("3", String.valueOf(time3), uid, BaseActivity.ip, (String) SharePreferences.getDetailPosition(activity, ""), BaseActivity.mobile, "1", contentId, BaseActivity.DEVICE_ID, BaseActivity.appSouce, null);
            BaseActivity.operationsBeans.add(bean3);

        }

        // Centers the chosen tab: target = left + width / 2 - screen / 2. For left 600, width 120
        // and screen 1080 that is 600 + 60 - 540 = 120 px.
        columnSelectIndex = tab_postion;
        for (int i = 0; i < mRadioGroup_content.getChildCount(); i++) {
            View checkView = mRadioGroup_content.getChildAt(tab_postion);
            int k = checkView.getMeasuredWidth();
            int l = checkView.getLeft();
            int i2 = l + k / 2 - mScreenWidth / 2;
            mColumnHorizontalScrollView.smoothScrollTo(i2, 0);
            // The centering distance is saved only for ordinary selections, so the value restored
            // below comes from the last selection made outside the panel.
            if (!isChannelFromOutSide)
                SharePreferences.setChanneldistance(getActivity(), i2);
        }
        // After the panel was used, the strip scrolls to that saved distance instead, and the flag
        // is cleared so the next selection records again.
        if (isChannelFromOutSide) {
            mColumnHorizontalScrollView.smoothScrollTo((Integer) SharePreferences.getChanneldistance(getActivity(), 0), 0);
            isChannelFromOutSide = false;
        }
        // 判断是否选中
        for (int j = 0; j < mRadioGroup_content.getChildCount(); j++) {
            // Restyles every tab, so the highlight follows tab_postion even when the selection
            // came from swiping rather than a tab click.
            View checkView = mRadioGroup_content.getChildAt(j);

            boolean ischeck;
            if (j == tab_postion) {
                ischeck = true;
                ((TextView) checkView).setTextSize(21);
                ((TextView) checkView).setTextColor(getResources().getColor(R.color.white));
                SharePreferences.setCityPosition(getActivity(), j);
            } else {
                ischeck = false;
                ((TextView) checkView).setTextSize(19);
                ((TextView) checkView).setTextColor(getResources().getColor(R.color.zxs_xinwen_top_tv));
            }
            checkView.setSelected(ischeck);
        }
    }

    // 频道栏目管理数据
    private void initFragment() {
        // Re-reads textfont, then rebuilds fragments. With no name snapshot every page is new;
        // otherwise pages of kept channels are reused from fragments_old.
        textfont = (String) SharePreferences.getUserInfo(activity, "textfont", "jian");
        fragments.clear();
        int count = userChannelList.size();

        // The snapshot is empty before the panel is first opened and after ChangeTextFont clears
        // it, so those builds create every page.
        if(userChannelList_old == null ||userChannelList_old.size() ==0){
            for (int i = 0; i < count; i++) {
                Bundle localBundle = new Bundle();
                // Each page gets channel, source "新闻" and cname; the reuse branch below also adds
                // type "main" for pages it creates.
                localBundle.putString("channel",userChannelList.get(i).getName());
                localBundle.putString("source", "新闻");
                localBundle.putString("cname", userChannelList.get(i).getCname());
                // Class choice by name first (picture, important news, tosubscribeto, video, live,
                // each in its j_ or f_ form), then by the isCity, isHuamei and isQiaoXiang flags,
                // with XinWenListFragmentOther for everything else.
                if (activity.getResources().getString(R.string.j_picture).equals(userChannelList.get(i).getName()) ||
                        activity.getResources().getString(R.string.f_picture).equals(userChannelList.get(i).getName())) {
                    XinWenListImgFragment newfragment = new XinWenListImgFragment();
                    newfragment.setArguments(localBundle);
                    fragments.add(newfragment);
                    continue;
                }
                if (activity.getResources().getString(R.string.j_important_news).equals(userChannelList.get(i).getName()) ||
                        activity.getResources().getString(R.string.f_important_news).equals(userChannelList.get(i).getName())) {
                    XinWenListTTFragment newfragment = new XinWenListTTFragment();
                    newfragment.setArguments(localBundle);
                    fragments.add(newfragment);
                    continue;
                }
                if (activity.getResources().getString(R.string.j_tosubscribeto).equals(userChannelList.get(i).getName()) ||
                        activity.getResources().getString(R.string.f_tosubscribeto).equals(userChannelList.get(i).getName())) {

                    ZhanDianfragment zdfragment = new ZhanDianfragment();
                    zdfragment.setArguments(localBundle);
                    fragments.add(zdfragment);
                    continue;
                }
                if (activity.getResources().getString(R.string.j_video).equals(userChannelList.get(i).getName()) ||
                        activity.getResources().getString(R.string.f_video).equals(userChannelList.get(i).getName())) {
                    XinWenListVideoFragment1 newfragment = new XinWenListVideoFragment1();
                    newfragment.setArguments(localBundle);
                    fragments.add(newfragment);
                    continue;
                }
                if (activity.getResources().getString(R.string.j_live).equals(userChannelList.get(i).getName()) ||
                        activity.getResources().getString(R.string.f_live).equals(userChannelList.get(i).getName())) {
                    XinWenListZBFragment newfragment = new XinWenListZBFragment();
                    newfragment.setArguments(localBundle);
                    fragments.add(newfragment);
                    continue;
                }
                // Flag tests run only after no name matched, so a picture channel whose isCity is
                // "yes" still gets XinWenListImgFragment.
                if ("yes".equals(userChannelList.get(i).getIsCity())) {//地方
                    XinWenListFragmentDQ newfragment = new XinWenListFragmentDQ();
                    newfragment.setArguments(localBundle);
                    fragments.add(newfragment);
                } else if ("yes".equals(userChannelList.get(i).getIsHuamei())) {//华美
                    XinWenListFragmentHM huaMeiFragment = new XinWenListFragmentHM();
                    huaMeiFragment.setArguments(localBundle);
                    fragments.add(huaMeiFragment);
                } else if ("yes".equals(userChannelList.get(i).getIsQiaoXiang())) {//侨乡
                    XinWenListFragmentQX huaMeiFragment = new XinWenListFragmentQX();
                    huaMeiFragment.setArguments(localBundle);
                    fragments.add(huaMeiFragment);
                } else {//其他栏目
                    XinWenListFragmentOther newfragment = new XinWenListFragmentOther();
                    newfragment.setArguments(localBundle);
                    fragments.add(newfragment);
                }
            }
        }else{
            for (int i = 0; i < count; i++) {
                // Adds fragments_old.get(j) for each j whose old name matches, so fragments stays
                // one per channel only while the snapshot's names are unique.
                if (userChannelList_old.contains(userChannelList.get(i).getName())) {
                    for (int j = 0; j < userChannelList_old.size(); j++) {
                        String channel_old = userChannelList_old.get(j);
                        if (channel_old.equals(userChannelList.get(i).getName())) {
                            fragments.add(fragments_old.get(j));
                        }
                    }
                } else {
                    Bundle localBundle = new Bundle();
                    localBundle.putString("channel",userChannelList.get(i).getName());
                    localBundle.putString("type", "main");
                    localBundle.putString("source", "新闻");
                    localBundle.putString("cname", userChannelList.get(i).getCname());
                    if (activity.getResources().getString(R.string.j_picture).equals(userChannelList.get(i).getName()) ||
                            activity.getResources().getString(R.string.f_picture).equals(userChannelList.get(i).getName())) {
                        XinWenListImgFragment newfragment = new XinWenListImgFragment();
                        newfragment.setArguments(localBundle);
                        fragments.add(newfragment);
                        continue;
                    }
                    if (activity.getResources().getString(R.string.j_important_news).equals(userChannelList.get(i).getName()) ||
                            activity.getResources().getString(R.string.f_important_news).equals(userChannelList.get(i).getName())) {
                        XinWenListTTFragment newfragment = new XinWenListTTFragment();
                        newfragment.setArguments(localBundle);
                        fragments.add(newfragment);
                        continue;
                    }

                    // In this branch a page is a ZhanDianfragment when its name equals
                    // has_dingyue, rather than the j_ or f_ tosubscribeto strings used in the
                    // first branch.
                    if (activity.getResources().getString(R.string.has_dingyue).equals(userChannelList.get(i).getName())) {

                        ZhanDianfragment zdfragment = new ZhanDianfragment();
                        zdfragment.setArguments(localBundle);
                        fragments.add(zdfragment);
                        continue;
                    }
                    if (activity.getResources().getString(R.string.j_video).equals(userChannelList.get(i).getName()) ||
                            activity.getResources().getString(R.string.f_video).equals(userChannelList.get(i).getName())) {
                        XinWenListVideoFragment1 newfragment = new XinWenListVideoFragment1();
                        newfragment.setArguments(localBundle);
                        fragments.add(newfragment);
                        continue;
                    }
                    if (activity.getResources().getString(R.string.j_live).equals(userChannelList.get(i).getName()) ||
                            activity.getResources().getString(R.string.f_live).equals(userChannelList.get(i).getName())) {

                        XinWenListZBFragment newfragment = new XinWenListZBFragment();
                        newfragment.setArguments(localBundle);
                        fragments.add(newfragment);
                        continue;
                    }
                    if ("yes".equals(userChannelList.get(i).getIsCity())) {//地方
                        XinWenListFragmentDQ newfragment = new XinWenListFragmentDQ();
                        newfragment.setArguments(localBundle);
                        fragments.add(newfragment);
                    } else if ("yes".equals(userChannelList.get(i).getIsHuamei())) {//华美
                        XinWenListFragmentHM huaMeiFragment = new XinWenListFragmentHM();
                        huaMeiFragment.setArguments(localBundle);
                        fragments.add(huaMeiFragment);
                    } else if ("yes".equals(userChannelList.get(i).getIsQiaoXiang())) {//侨乡
                        XinWenListFragmentQX huaMeiFragment = new XinWenListFragmentQX();
                        huaMeiFragment.setArguments(localBundle);
                        fragments.add(huaMeiFragment);
                    } else {//其他栏目
                        XinWenListFragmentOther newfragment = new XinWenListFragmentOther();
                        newfragment.setArguments(localBundle);
                        fragments.add(newfragment);
                    }
                }
            }
        }
        // Both branches build mAdapetr the same way and restore the stored position; they differ
        // in whether the fragment manager comes from getActivity() or from the activity field.
        String sc_str = activity.getLocalClassName();
        if (activity == null || activity.isFinishing() ||
                "com.calbedor.bj.zxs.activity.MainActivityZD".equals(sc_str)) {
            mAdapetr = new XinWenFragmentTabChangeAdapter(getActivity().getSupportFragmentManager(), mViewPager, fragments);
            mAdapetr.setOnExtraPageChangeListener(new XinWenFragmentTabChangeAdapter.OnExtraPageChangeListener() {
                @Override
                public void onExtraPageSelected(int i) {
                    mViewPager.setCurrentItem(i);
                    selectTab(i);
                }
            });
            // Restores the stored city position, default 0. In setChangelView initTabColumn has
            // already run, so that strip was styled with the previous columnSelectIndex.
            mViewPager.setCurrentItem((Integer) SharePreferences.getCityPosition(getActivity(), 0));
            columnSelectIndex = (Integer) SharePreferences.getCityPosition(getActivity(), 0);

        }  else {
            mAdapetr = new XinWenFragmentTabChangeAdapter(activity.getSupportFragmentManager(), mViewPager, fragments);
            mAdapetr.setOnExtraPageChangeListener(new XinWenFragmentTabChangeAdapter.OnExtraPageChangeListener() {
                @Override
                public void onExtraPageSelected(int i) {
                    mViewPager.setCurrentItem(i);
                    selectTab(i);
                }
            });
            mViewPager.setCurrentItem((Integer) SharePreferences.getCityPosition(getActivity(), 0));
            columnSelectIndex = (Integer) SharePreferences.getCityPosition(getActivity(), 0);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request CHANNELREQUEST with result CHANNELRESULT, 1 and 10, triggers a rebuild.
        switch (requestCode) {
            case CHANNELREQUEST:
                if (resultCode == CHANNELRESULT) {
                    setChangelView();

                }
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private ImageView main_logo;

    @Override
    public void onClick(View v) {
        // Logo click: if the panel is showing it is closed through the close handler and hidden,
        // then the first tab is selected.
        switch (v.getId()) {
            case R.id.main_logo:
                if (root_view != null && root_view.getVisibility() == View.VISIBLE) {
                    tv_button_more_columns.performClick();
                    root_view.setVisibility(View.GONE);
                }
                int i = mViewPager.getCurrentItem();

                // Nothing changes when tab 0 is already current.
                if (i != 0) {
                    selectTab(0);
                    mViewPager.setCurrentItem(0);
                }
                break;
        }
    }

    @Subscribe
    public void OnEventMainThread(CityListEvent event) {
        // Finds the first user channel whose name equals the stored city-in-user-position string
        // and swaps the event's item into the same index; with no match the list is unchanged but
        // is still saved and rebuilt.
        String dfChannel = (String) SharePreferences.getCityInUserPosition(
                getActivity(), "");
        for (int i = 0; i < userChannelList.size(); i++) {
            XinWenChannelItem item = userChannelList.get(i);
            if (item.getName().equals(dfChannel)) {
                userChannelList.remove(i);
                userChannelList.add(i, event.getMsg());
                break;
            }
        }

        // Same persist-then-rebuild sequence as the add and remove handlers: the store is
        // replaced, then setChangelView reloads from it.
        ChannelManage.deleteAllChannel();
        ChannelManage.saveUserChannel(userChannelList);
        ChannelManage.saveOtherChannel(otherList);
        setChangelView();

    }

    @Subscribe
    public void OnEventMainThread(CityListAddEvent event) {
        // The new city channel becomes the last tab.
        userChannelList.add(event.getMsg());
        ChannelManage.deleteAllChannel();
        ChannelManage.saveUserChannel(userChannelList);
        ChannelManage.saveOtherChannel(otherList);
        setChangelView();

    }

    @Subscribe
    public void OnEventMainThread(CityListRemoveEvent event) {
        // Removes every channel with the event item's name; iterator.remove avoids
        // ConcurrentModificationException during the loop.
        Iterator<XinWenChannelItem> iterator = userChannelList.iterator();
        while (iterator.hasNext()) {
            XinWenChannelItem cur = iterator.next();
            if (event.getMsg().getName().equals(cur.getName())) {
                iterator.remove();
            }
        }

        ChannelManage.deleteAllChannel();
        ChannelManage.saveUserChannel(userChannelList);
        ChannelManage.saveOtherChannel(otherList);
        setChangelView();

    }

    @Subscribe
    public void OnEventMainThread(ChannelChangeEvent channelChangeEvent) {

        // Posted by XinWenOtherChannelFragment.onItemClick. The item is added to userAdapter now,
        // and the other grid is updated 50 ms later, after the user grid has been measured.
        CityChangeBean bean = channelChangeEvent.getMsg();
        final int[] start = bean.getStartLocation();
        final XinWenChannelItem item = bean.getChannelItem();
        final ImageView imageView = bean.getImageView();
        final int position = bean.getPosition();
        final String key = bean.getKey();
        final OtherGridView other = bean.getOther();

        userAdapter.addItem(item);
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                try {
                    int[] endLocation = new int[2];
                    // setRemove marks the position before measuring and remove() runs after
                    // MoveAnim, so the item leaves otherAdapter last; only key "other" touches
                    // otherAdapter.
                    if (key.equals("other"))
                        XinWenFragment.otherAdapter
                                .setRemove(position);
                    View child = userGridView
                            .getChildAt(userGridView.getLastVisiblePosition());
                    child.getLocationInWindow(endLocation);
                    MoveAnim(imageView, start, endLocation, item, other,
                            "other");
                    if (key.equals("other"))
                        XinWenFragment.otherAdapter.remove();
                    XinWenOtherChannelFragment.isMove = false;
                } catch (Exception localException) {
                    if (key.equals("other"))
                        XinWenFragment.otherAdapter.remove();
                    XinWenOtherChannelFragment.isMove = false;
                    // On any failure the item is still removed and both move flags are cleared, so
                    // the next click is accepted; on success MoveAnim already leaves this
                    // fragment's isMove false.
                    XinWenFragment.this.isMove = false;
                }

            }
        }, 50);

    }

    @Override
    public void onStart() {
        // Each start registers mListener with the shared locationService, sets its default options
        // and starts it; the listener stops the service after the first result.
        super.onStart();
        // -----------location config ------------
		locationService = AppApplication.getApp().locationService;
        //获取locationservice实例
        locationService.registerListener(mListener);
        //注册监听
        locationService.setLocationOption(locationService.getDefaultLocationClientOption());
        locationService.start();
    }



    // 定位监听
    private BDLocationListener mListener = new BDLocationListener() {

        @Override
        public void onReceiveLocation(BDLocation location) {
            {
                // A fix counts as valid when location is non-null and its type is not 167;
                // anything else takes the else branch.
                if (location != null &&
                        location.getLocType() != 167) {

                    SharePreferences.setSelectedCityShow(getActivity(),true);

                    // The province is stored under "location_province" before the detail position
                    // is saved.
                    String dfStr = location.getProvince();//获取定位的省份
                    SharePreferences.putUserInfo(getActivity(),"location_province",dfStr);
                    Log.e("获取定位的省份location  dfStr", dfStr+"**"+location.getLocType()+"167");

                    // Stored as city, district and street joined by commas; string concatenation
                    // turns a null part into "null", so city "X", district null and street "Z"
                    // give "X,null,Z".
                    SharePreferences.saveDetailPosition(getActivity(),location.getCity()+","+location.getDistrict()+","+location.getStreet());
                    locationService.stop(); //定位成功停止定位
                    //定位成功后，如果是第一次定位，标记为已设置
                    if (AppApplication.getApp().isFirstSetCity())
                    {
                        SharePreferences.putUserInfo(getActivity(), "isFirstSetCity",false) ;
                    }
                }
                else
                {
                    // On failure isFirstSetCity is cleared unconditionally, the selected-city flag
                    // is turned off and location_province is blanked before stopping.
                    SharePreferences.putUserInfo(getActivity(), "isFirstSetCity",false) ;
                    SharePreferences.setSelectedCityShow(getActivity(),false);
                    SharePreferences.putUserInfo(getActivity(),"location_province","");
                    locationService.stop(); //定位失败停止定位
                }
            }
        }

    };

    @Override
    public void onDestroy() {
        // Unregisters from EventBus and detaches mListener; stopping here also covers the case
        // where no result ever stopped the service.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        locationService.unregisterListener(mListener); //注销掉监听
        locationService.stop(); //停止定位服务
    }

    @Subscribe
    public void OnEventMainThread(GetCityVer23Event getCityVer23Event) {
        // Only logs the city name carried by the event.
        Log.e("获取到的字符串",getCityVer23Event.getCityName());
    }

    @Override
    public void onResume() {
        // Each resume reapplies the textfont strings, reloads dingyue_beans and the site lists,
        // and checks storage permission. changeTextFont reads otherAdapter, which initData created
        // in onCreateView.
        super.onResume();
        changeTextFont();
        getNetList();
        checkPermission();
    }

    /**
     * Fragment显示和隐藏
     * @param hidden true:隐藏 false:显示
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When hidden while ZhanDianfragment.isShow is set, its edit button is clicked and isShow2
        // records it, so showing this fragment again on the tosubscribeto tab clicks edit once
        // more after 500 ms.
        if (hidden) {
            isVisibleToUser = false;
            // 界面不可见
            if (ZhanDianfragment.isShow) {
                ZhanDianfragment.edit.performClick();
                ZhanDianfragment.isShow2 = true;
            }
        } else {
            isVisibleToUser = true;
            // 界面可见
        }

        if (isVisibleToUser) {
            if (mViewPager != null) {
                int i = mViewPager.getCurrentItem();
                // The bounds check keeps get(i) from throwing when the list is empty or shorter
                // than i + 1.
                if (i >= 0 && i < userChannelList.size()) {
                    if (activity.getResources().getString(R.string.j_tosubscribeto).equals(userChannelList.get(i).getName()) ||
                            activity.getResources().getString(R.string.f_tosubscribeto).equals(userChannelList.get(i).getName())) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (ZhanDianfragment.isShow2) {
                                    ZhanDianfragment.edit.performClick();
                                }
                            }
                        }, 500);
                    }
                }
            }
        }
    }

    /**
     * 检查当前权限
     */
    private void checkPermission() {
        // From API 23, the runtime grant of either storage permission is checked. Below that, the
        // install-time grant of write access for package com.bribevan.mc.activity is checked. Only a
        // toast is shown; nothing is requested.
        if (Build.VERSION.SDK_INT >= 23) {
            if (activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                    PackageManager.PERMISSION_GRANTED ||
                    activity.checkSelfPermission(
                            Manifest.permission.READ_EXTERNAL_STORAGE) !=
                            PackageManager.PERMISSION_GRANTED) {
                ToastFactory.getToast(activity, "您没有开启读取内存的权限,可能影响某些操作!").show();

            }
        } else {
            PackageManager pm = activity.getPackageManager();
            boolean permission = (PackageManager.PERMISSION_GRANTED ==
                    pm.checkPermission("android.permission.WRITE_EXTERNAL_STORAGE",
                            "com.bribevan.mc.activity"));
            if (!permission) {
                ToastFactory.getToast(activity, "您没有开启读取内存的权限,可能影响某些操作!").show();

            }
        }
    }

    /**
     * Flat list of every site item, area first, then huamei in file order, then qiaox;
     * onStickyHeaderChanged reads parent_id from it by position.
     */
    private List<XinWenChannelItem> dishList = new ArrayList<XinWenChannelItem>();


    private void noNetDishData() {

        // Clears every site list, rebuilds them from the cached files, attaches the list for
        // currentPosition to lv_right and finally starts initDishData to refresh from the network.
        dishList.clear();
        areaList.clear();
        hmList.clear();
        hmList_bmz.clear();
        hmList_dyz.clear();
        hmList_fz.clear();
        hmList_njz.clear();
        hmList_nmz.clear();
        hmList_oz.clear();
        hmList_yz.clear();
        qxList.clear();

        // fileRead_list is read fresh so isDingYue below reflects the file getDYList just rewrote.
        fileRead_list = FileUtilCache.readNewsFile(XinWenFragment.activity, "zhandian_dy_json.txt");
        // 地方站点
        String area_file = FileUtilCache.readNewsFile(XinWenFragment.activity, "area.txt");
        // A missing or empty cache file leaves that category empty until the network step fills
        // it.
        if (area_file != null && !"".equals(area_file)) {
            JSONObject object;
            try {
                object = NBSJSONObjectInstrumentation.init(area_file);
                JSONArray array = object.getJSONArray("data");
                if (array.length() > 0) {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object_file = array.getJSONObject(i);
                        XinWenChannelItem entity = new XinWenChannelItem();
                        entity.setName(object_file.getString("name"));
                        if (object_file.has("fname")) {
                            entity.setFname(object_file.getString("fname"));
                        }
                        if (object_file.has("logo")) {
                            entity.setPicture(object_file.getString("logo"));
                        }
                        entity.setId((i + 1));
                        entity.setOrderId((i + 1));
                        // parent_id 0 matches the id of the first CategoryBean from initCateData,
                        // which getCateId uses to find the left row.
                        entity.setSelected(3);
                        entity.parent_id = 0;
                        entity.parentname = ("地方");
                        entity.setIsCity("yes");
                        entity.setIsHuamei("no");
                        entity.setIsQiaoXiang("no");
                        // cpt is required here, unlike in the other two categories; a missing cpt
                        // throws JSONException, the loop stops and the items already added stay in
                        // the lists.
                        entity.setCpt(object_file.getString("cpt"));
                        if (object_file.has("cname")) {
                            entity.setCname(object_file.getString("cname"));
                        }
                        entity.setCode("difang");
                        // isDingYue is "yes" when the raw file text contains the name anywhere, so
                        // a name that is part of a longer stored name also matches.
                        if (fileRead_list != null && !"".equals(fileRead_list) &&
                                fileRead_list.contains(entity.getName())) {
                            entity.setIsDingYue("yes");
                        } else {
                            entity.setIsDingYue("no");
                        }
                        areaList.add(entity);
                        dishList.add(entity);
                    }

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        String hm_file = FileUtilCache.readNewsFile(XinWenFragment.activity, "huamei.txt");
        // 华美站点
        if (hm_file != null && !"".equals(hm_file)) {
            JSONObject object_hm;
            try {
                object_hm = NBSJSONObjectInstrumentation.init(hm_file);
                JSONArray array = object_hm.getJSONArray("data");
                if (array.length() > 0) {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject obj_hm = array.getJSONObject(i);
                        XinWenChannelItem entity = new XinWenChannelItem();
                        entity.setName(obj_hm.getString("name"));
                        if (obj_hm.has("fname")) {
                            entity.setFname(obj_hm.getString("fname"));
                        }
                        if (obj_hm.has("logo")) {
                            entity.setPicture(obj_hm.getString("logo"));
                        }
                        entity.setId((i + 1));
                        entity.setOrderId((i + 1));
                        entity.setSelected(4);
                        // parent_id 1 links huamei items to the second category row.
                        entity.parent_id = 1;
                        entity.parentname = ("华媒");
                        entity.setIsCity("no");
                        entity.setIsHuamei("yes");
                        entity.setIsQiaoXiang("no");
                        if (obj_hm.has("cname")) {
                            entity.setCname(obj_hm.getString("cname"));
                        }
                        if (obj_hm.has("cpt")) {
                            entity.setCpt(obj_hm.getString("cpt"));
                        }
                        entity.setCode("huamei");
                        if (fileRead_list != null && !"".equals(fileRead_list) &&
                                fileRead_list.contains(entity.getName())) {
                            entity.setIsDingYue("yes");
                        } else {
                            entity.setIsDingYue("no");
                        }
                        // continent is optional; an item without it goes only to dishList.
                        if (obj_hm.has("continent")) {
                            entity.setContinent(obj_hm.getString("continent"));
                        }

                        if ("bmz".equals(entity.getContinent())) {
                            hmList_bmz.add(entity);
                        } else if ("dyz".equals(entity.getContinent())) {
                            hmList_dyz.add(entity);
                        } else if ("fz".equals(entity.getContinent())) {
                            hmList_fz.add(entity);
                        } else if ("njz".equals(entity.getContinent())) {
                            hmList_njz.add(entity);
                        } else if ("nmz".equals(entity.getContinent())) {
                            hmList_nmz.add(entity);
                        } else if ("oz".equals(entity.getContinent())) {
                            hmList_oz.add(entity);
                        } else if ("yz".equals(entity.getContinent())) {
                            hmList_yz.add(entity);
                        }
                        dishList.add(entity);
                    }
                    // Buckets are appended only after the whole array is read, so hmList is
                    // grouped by continent rather than kept in file order.
                    hmList.addAll(hmList_bmz);
                    hmList.addAll(hmList_dyz);
                    hmList.addAll(hmList_fz);
                    hmList.addAll(hmList_njz);
                    hmList.addAll(hmList_nmz);
                    hmList.addAll(hmList_oz);
                    hmList.addAll(hmList_yz);

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        String qx_file = FileUtilCache.readNewsFile(XinWenFragment.activity, "qiaox.txt");
        // 侨乡站点
        if (qx_file != null && !"".equals(qx_file)) {
            JSONObject object_qx;
            try {
                object_qx = NBSJSONObjectInstrumentation.init(qx_file);
                JSONArray array = object_qx.getJSONArray("data");
                if (array.length() > 0) {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject obj_qx = array.getJSONObject(i);
                        XinWenChannelItem entity = new XinWenChannelItem();
                        entity.setName(obj_qx.getString("name"));
                        if (obj_qx.has("fname")) {
                            entity.setFname(obj_qx.getString("fname"));
                        }
                        if (obj_qx.has("logo")) {
                            entity.setPicture(obj_qx.getString("logo"));
                        }
                        entity.setId((i + 1));
                        entity.setOrderId((i + 1));
                        entity.setSelected(4);
                        // parent_id 2 links qiaox items to the third category row.
                        entity.parent_id = 2;
                        entity.parentname = ("侨乡");
                        entity.setIsCity("no");
                        entity.setIsHuamei("no");
                        entity.setIsQiaoXiang("yes");
                        if (obj_qx.has("cname")) {
                            entity.setCname(obj_qx.getString("cname"));
                        }
                        if (obj_qx.has("cpt")) {
                            entity.setCpt(obj_qx.getString("cpt"));
                        }
                        entity.setCode("qiaox");
                        if (fileRead_list != null && !"".equals(fileRead_list) &&
                                fileRead_list.contains(entity.getName())) {
                            entity.setIsDingYue("yes");
                        } else {
                            entity.setIsDingYue("no");
                        }

                        qxList.add(entity);
                        dishList.add(entity);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The right list is attached from cache first so the panel has content before the network
        // responses arrive.
        if (currentPosition == 0) {
            areaAdapter = new ZhanDianChannelAdapterNew(XinWenFragment.activity, areaList, this, dingyue_beans);
            lv_right.setAdapter(areaAdapter);
            currentPosition = 0;
        } else if (currentPosition == 1) {
            hmAdapter = new ZhanDianChannelAdapterNew(XinWenFragment.activity, hmList, this, dingyue_beans);
            lv_right.setAdapter(hmAdapter);
            currentPosition = 1;
        } else if (currentPosition == 2) {
            qxAdapter = new ZhanDianChannelAdapterNew(XinWenFragment.activity, qxList, this, dingyue_beans);
            lv_right.setAdapter(qxAdapter);
            currentPosition = 2;
        }
        // Starts the network refresh, which replaces each list only when its response has data.
        initDishData();
    }

    private void getListData() {
        // Same parsing as noNetDishData but without re-reading zhandian_dy_json.txt, touching
        // lv_right or starting the network step; isDingYue uses whatever fileRead_list holds,
        // which the CancelDingYueEvent handler refreshes through getDYList just before.
        dishList.clear();
        areaList.clear();
        hmList.clear();
        hmList_bmz.clear();
        hmList_dyz.clear();
        hmList_fz.clear();
        hmList_njz.clear();
        hmList_nmz.clear();
        hmList_oz.clear();
        hmList_yz.clear();
        qxList.clear();
        // 地方站点
        String area_file = FileUtilCache.readNewsFile(activity, "area.txt");
        if (area_file != null && !"".equals(area_file)) {
            JSONObject object;
            try {
                object = NBSJSONObjectInstrumentation.init(area_file);
                JSONArray array = object.getJSONArray("data");
                if (array.length() > 0) {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object_file = array.getJSONObject(i);
                        XinWenChannelItem entity = new XinWenChannelItem();
                        entity.setName(object_file.getString("name"));
                        if (object_file.has("fname")) {
                            entity.setFname(object_file.getString("fname"));
                        }
                        if (object_file.has("logo")) {
                            entity.setPicture(object_file.getString("logo"));
                        }
                        entity.setId((i + 1));
                        entity.setOrderId((i + 1));
                        entity.setSelected(3);
                        entity.parent_id = 0;
                        entity.parentname = ("地方");
                        entity.setIsCity("yes");
                        entity.setIsHuamei("no");
                        entity.setIsQiaoXiang("no");
                        entity.setCpt(object_file.getString("cpt"));
                        if (object_file.has("cname")) {
                            entity.setCname(object_file.getString("cname"));
                        }
                        entity.setCode("difang");
                        if (fileRead_list != null && !"".equals(fileRead_list) &&
                                fileRead_list.contains(entity.getName())) {
                            entity.setIsDingYue("yes");
                        } else {
                            entity.setIsDingYue("no");
                        }
                        areaList.add(entity);
                        dishList.add(entity);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        String hm_file = FileUtilCache.readNewsFile(activity, "huamei.txt");
        // 华美站点
        if (hm_file != null && !"".equals(hm_file)) {
            JSONObject object_hm;
            try {
                object_hm = NBSJSONObjectInstrumentation.init(hm_file);
                JSONArray array = object_hm.getJSONArray("data");
                if (array.length() > 0) {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject obj_hm = array.getJSONObject(i);
                        XinWenChannelItem entity = new XinWenChannelItem();
                        entity.setName(obj_hm.getString("name"));
                        if (obj_hm.has("fname")) {
                            entity.setFname(obj_hm.getString("fname"));
                        }
                        if (obj_hm.has("logo")) {
                            entity.setPicture(obj_hm.getString("logo"));
                        }
                        entity.setId((i + 1));
                        entity.setOrderId((i + 1));
                        entity.setSelected(4);
                        entity.parent_id = 1;
                        entity.parentname = ("华媒");
                        entity.setIsCity("no");
                        entity.setIsHuamei("yes");
                        entity.setIsQiaoXiang("no");
                        if (obj_hm.has("cpt")) {
                            entity.setCpt(obj_hm.getString("cpt"));
                        }
                        if (obj_hm.has("cname")) {
                            entity.setCname(obj_hm.getString("cname"));
                        }
                        entity.setCode("huamei");
                        if (fileRead_list != null && !"".equals(fileRead_list) &&
                                fileRead_list.contains(entity.getName())) {
                            entity.setIsDingYue("yes");
                        } else {
                            entity.setIsDingYue("no");
                        }
                        if (obj_hm.has("continent")) {
                            entity.setContinent(obj_hm.getString("continent"));
                        }
                        if ("bmz".equals(entity.getContinent())) {
                            hmList_bmz.add(entity);
                        } else if ("dyz".equals(entity.getContinent())) {
                            hmList_dyz.add(entity);
                        } else if ("fz".equals(entity.getContinent())) {
                            hmList_fz.add(entity);
                        } else if ("njz".equals(entity.getContinent())) {
                            hmList_njz.add(entity);
                        } else if ("nmz".equals(entity.getContinent())) {
                            hmList_nmz.add(entity);
                        } else if ("oz".equals(entity.getContinent())) {
                            hmList_oz.add(entity);
                        } else if ("yz".equals(entity.getContinent())) {
                            hmList_yz.add(entity);
                        }
                        dishList.add(entity);
                    }
                    hmList.addAll(hmList_bmz);
                    hmList.addAll(hmList_dyz);
                    hmList.addAll(hmList_fz);
                    hmList.addAll(hmList_njz);
                    hmList.addAll(hmList_nmz);
                    hmList.addAll(hmList_oz);
                    hmList.addAll(hmList_yz);

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // 侨乡
        String qx_file = FileUtilCache.readNewsFile(activity, "qiaox.txt");
        if (qx_file != null && !"".equals(qx_file)) {
            JSONObject object_qx;
            try {
                object_qx = NBSJSONObjectInstrumentation.init(qx_file);
                JSONArray array = object_qx.getJSONArray("data");
                if (array.length() > 0) {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject obj_qx = array.getJSONObject(i);
                        XinWenChannelItem entity = new XinWenChannelItem();
                        entity.setName(obj_qx.getString("name"));
                        if (obj_qx.has("fname")) {
                            entity.setFname(obj_qx.getString("fname"));
                        }
                        if (obj_qx.has("logo")) {
                            entity.setPicture(obj_qx.getString("logo"));
                        }
                        if (obj_qx.has("cpt")) {
                            entity.setCpt(obj_qx.getString("cpt"));
                        }
                        entity.setId((i + 1));
                        entity.setOrderId((i + 1));
                        entity.setSelected(4);
                        entity.parent_id = 2;
                        entity.parentname = ("侨乡");
                        entity.setIsCity("no");
                        entity.setIsHuamei("no");
                        entity.setIsQiaoXiang("yes");
                        if (obj_qx.has("cname")) {
                            entity.setCname(obj_qx.getString("cname"));
                        }
                        entity.setCode("qiaox");
                        if (fileRead_list != null && !"".equals(fileRead_list) &&
                                fileRead_list.contains(entity.getName())) {
                            entity.setIsDingYue("yes");
                        } else {
                            entity.setIsDingYue("no");
                        }
                        qxList.add(entity);
                        dishList.add(entity);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View item, View widget, int position, int which) {
        // which is the id of the widget pressed inside row position of the list shown in lv_right;
        // currentPosition selects areaList, hmList or qxList to read from.
        switch (which) {
            case R.id.text:
                // They start as empty strings, so a currentPosition outside 0 to 2 opens
                // MainActivityZD with empty extras.
                String dingyue_str = "", dingyue_picture = "",
                        dingyue_url = "", dingyue_isCity = "",
                        dingyue_isHuaMei = "", dingyue_isQiaoXiang = "",
                        dingyue_cname = "", dingyue_code = "", dingyue_fname = "",
                        parentname;
                if (currentPosition == 0) {
                    dingyue_str = areaList.get(position).getName();
                    dingyue_picture = areaList.get(position).getPicture();
                    dingyue_url = areaList.get(position).getUrl();
                    dingyue_cname = areaList.get(position).getCname();
                    parentname = areaList.get(position).parentname;
                    dingyue_isCity = "yes";
                    dingyue_isHuaMei = "no";
                    dingyue_isQiaoXiang = "no";
                    dingyue_code = "difang";
                    dingyue_fname = areaList.get(position).getFname();
                } else if (currentPosition == 1) {
                    dingyue_str = hmList.get(position).getName();
                    dingyue_picture = hmList.get(position).getPicture();
                    dingyue_url = hmList.get(position).getUrl();
                    dingyue_cname = hmList.get(position).getCname();
                    parentname = hmList.get(position).parentname;
                    dingyue_fname = hmList.get(position).getFname();
                    dingyue_isCity = "no";
                    dingyue_isHuaMei = "yes";
                    dingyue_isQiaoXiang = "no";
                    dingyue_code = "huamei";

                } else if (currentPosition == 2) {
                    dingyue_str = qxList.get(position).getName();
                    dingyue_picture = qxList.get(position).getPicture();
                    dingyue_url = qxList.get(position).getUrl();
                    dingyue_cname = qxList.get(position).getCname();
                    parentname = qxList.get(position).parentname;
                    dingyue_fname = qxList.get(position).getFname();
                    dingyue_isCity = "no";
                    dingyue_isHuaMei = "no";
                    dingyue_isQiaoXiang = "yes";
                    dingyue_code = "qiaox";
                }

                // is_shouye is "yes" when the tapped site's name equals the stored shouye_name.
                String shouye = (String) SharePreferences.getUserInfo(activity, "shouye_name", "main");
                Intent intent = new Intent(getActivity(), MainActivityZD.class);
                intent.putExtra("shouye", dingyue_str);
                intent.putExtra("shouye_picture", dingyue_picture);
                intent.putExtra("shouye_url", dingyue_url);
                intent.putExtra("shouye_isCity", dingyue_isCity);
                intent.putExtra("shouye_isHuaMei", dingyue_isHuaMei);
                intent.putExtra("shouye_isQiaoXiang", dingyue_isQiaoXiang);

                intent.putExtra("shouye_cname", dingyue_cname);
                intent.putExtra("shouye_fname", dingyue_fname);
                intent.putExtra("shouye_code", dingyue_code);
                intent.putExtra("source_intent", "1");

                if (dingyue_str.equals(shouye))
                    intent.putExtra("is_shouye", "yes");
                else
                    intent.putExtra("is_shouye", "no");
                activity.startActivity(intent);

                break;
            case R.id.dingyue:
                // The first dingyue tap stores hasdingyue as the string "true" and shows the
                // one-time dialog; the toggle below runs in every case.
                String isFirst = (String) SharePreferences.getUserInfo(activity, "hasdingyue", "false");
                if ("false".equals(isFirst)) {
                    SharePreferences.putUserInfo(activity, "hasdingyue", "true");
                    showFirstDialog();
                }
                if (currentPosition == 0) {
                    // type 0 lets dingyue_add_move show its toast when the shouye site can't be
                    // removed.
                    dingyue_add_move(position, areaList, 0);
                } else if (currentPosition == 1) {
                    dingyue_add_move(position, hmList, 0);
                } else if (currentPosition == 2) {
                    dingyue_add_move(position, qxList, 0);
                }
                break;
            case R.id.shouye:
                // The pressed widget stays disabled until the dialog is cancelled, closed or
                // confirmed; each path sets it clickable again, the confirm path through
                // setShouYe.
                widget.setClickable(false);

                if (currentPosition == 0) {
                    showDingzhiDialog(position, widget, areaList);
                } else if (currentPosition == 1) {
                    showDingzhiDialog(position, widget, hmList);
                } else if (currentPosition == 2) {
                    showDingzhiDialog(position, widget, qxList);
                }
                break;
            default:
                break;
        }

    }

    private AlertDialog toDeleteDialog;

    private void showFirstDialog() {
        // Builds the dialog only when none is open. show() is called before setContentView so the
        // window exists and the custom layout replaces the default content.
        if (todingyueDialog == null) {
            todingyueDialog = new AlertDialog.Builder(getActivity()).create();
            todingyueDialog.show();
            Window view = todingyueDialog.getWindow();
            view.setContentView(R.layout.dialog_dingyue_first);
            Button btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
            btn_cancel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (todingyueDialog != null) {
                        todingyueDialog.dismiss();
                        todingyueDialog = null;
                    }
                }
            });
            todingyueDialog.show();
        }
    }

    private void showDingzhiDialog(final int position, final View widget, final List<XinWenChannelItem> dishList) {
        // A tap while the dialog exists does not open a second one.
        if (toDeleteDialog == null) {
            toDeleteDialog = new AlertDialog.Builder(getActivity()).create();
            toDeleteDialog.show();
            // Back or outside-touch cancel also nulls the field and re-enables the widget.
            toDeleteDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    if (toDeleteDialog != null) {
                        toDeleteDialog.dismiss();
                        toDeleteDialog = null;
                    }
                    widget.setClickable(true);
                }
            });
            Window view = toDeleteDialog.getWindow();
            view.setContentView(R.layout.dialog_zhandian_delete_new);
            TextView shuoming = (TextView) view.findViewById(R.id.version_shuoming);
            Button btn_update = (Button) view.findViewById(R.id.btn_update);
            Button btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
            ImageView close = (ImageView) view.findViewById(R.id.close);

            String shouye = (String) SharePreferences.getUserInfo(activity, "shouye_name", "main");
            // The item is read from the list passed in, while the confirm button passes the list
            // chosen again by currentPosition to setShouYe.
            final String shouye_dz = dishList.get(position).getName();

            // The message asks to set or to cancel, depending on whether this site is the stored
            // shouye.
            if (!shouye.equals(shouye_dz)) {
                if("jian".equals(textfont)){
                    shuoming.setText(activity.getResources().getString(R.string.j_set_subscription_home));
                    btn_update.setText(activity.getResources().getString(R.string.j_ok));
                }else if("fan".equals(textfont)){
                    shuoming.setText(activity.getResources().getString(R.string.f_set_subscription_home));
                    btn_update.setText(activity.getResources().getString(R.string.f_ok));
                }
            } else {
                if("jian".equals(textfont)){
                    shuoming.setText(activity.getResources().getString(R.string.j_cancel_subscription_home));
                    btn_update.setText(activity.getResources().getString(R.string.j_ok));
                }else if("fan".equals(textfont)){
                    shuoming.setText(activity.getResources().getString(R.string.f_cancel_subscription_home));
                    btn_update.setText(activity.getResources().getString(R.string.f_ok));
                }
            }

            btn_update.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (currentPosition == 0) {
                        setShouYe(shouye_dz, position, widget, areaList);
                    } else if (currentPosition == 1) {
                        setShouYe(shouye_dz, position, widget, hmList);
                    } else if (currentPosition == 2) {
                        setShouYe(shouye_dz, position, widget, qxList);
                    }
                    if (toDeleteDialog != null) {
                        toDeleteDialog.dismiss();
                        toDeleteDialog = null;
                    }
                }
            });
            btn_cancel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (toDeleteDialog != null) {
                        toDeleteDialog.dismiss();
                        toDeleteDialog = null;
                    }
                    widget.setClickable(true);
                }
            });
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (toDeleteDialog != null) {
                        toDeleteDialog.dismiss();
                        toDeleteDialog = null;
                    }
                    widget.setClickable(true);
                }
            });
            toDeleteDialog.show();
        }

    }

    private void setShouYe(String shouye_dz, int positon, View v, List<XinWenChannelItem> lists) {
        // Toggles the shouye site: if shouye_dz is already stored, every shouye_ key is reset to
        // "main" or empty; otherwise the site's fields are stored and the site is also added
        // through dingyue_add_move.
        String shouye = (String) SharePreferences.getUserInfo(activity, "shouye_name", "main");

        if (shouye.equals(shouye_dz)) {
            SharePreferences.putUserInfo(activity, "shouye_name", "main");
            SharePreferences.putUserInfo(activity, "shouye_picture", "");
            SharePreferences.putUserInfo(activity, "shouye_url", "");
            SharePreferences.putUserInfo(activity, "shouye_isCity", "");
            SharePreferences.putUserInfo(activity, "shouye_isHuaMei", "");
            SharePreferences.putUserInfo(activity, "shouye_isQiaoXiang", "");
            SharePreferences.putUserInfo(activity, "shouye_cname", "");
            SharePreferences.putUserInfo(activity, "shouye_fname", "");
            SharePreferences.putUserInfo(activity, "shouye_code", "");

        } else {
            SharePreferences.putUserInfo(activity, "shouye_name", shouye_dz);
            SharePreferences.putUserInfo(activity, "shouye_picture", lists.get(positon).getPicture());
            SharePreferences.putUserInfo(activity, "shouye_url", lists.get(positon).getUrl());
            SharePreferences.putUserInfo(activity, "shouye_isCity", lists.get(positon).getIsCity());
            SharePreferences.putUserInfo(activity, "shouye_isHuaMei", lists.get(positon).getIsHuamei());
            SharePreferences.putUserInfo(activity, "shouye_isQiaoXiang", lists.get(positon).getIsQiaoXiang());
            SharePreferences.putUserInfo(activity, "shouye_cname", lists.get(positon).getCname());
            SharePreferences.putUserInfo(activity, "shouye_fname", lists.get(positon).getFname());
            SharePreferences.putUserInfo(activity, "shouye_code", lists.get(positon).getCode());
            // With type 1 and the name now stored as shouye, dingyue_add_move adds the site when
            // it is not in zhandian_dy_json.txt and does nothing, without a toast, when it already
            // is.
            dingyue_add_move(positon, lists, 1);
        }
        // This fragment's own CancelDingYueEvent handler reloads dingyue_beans and the site lists
        // from the files.
        EventBus.getDefault().post(new CancelDingYueEvent(null));
        // Only the adapter of the shown category is refreshed.
        if (currentPosition == 0) {
            areaAdapter.notifyDataSetChanged();
        } else if (currentPosition == 1) {
            hmAdapter.notifyDataSetChanged();
        } else if (currentPosition == 2) {
            qxAdapter.notifyDataSetChanged();
        }
        v.setClickable(true);
    }

    private void dingyue_add_move(int positon, List<XinWenChannelItem> dishList, int type) {
        // Re-reads zhandian_dy_json.txt so the membership check uses the file as last written.
        fileRead_list = FileUtilCache.readNewsFile(activity, "zhandian_dy_json.txt");
        String shouye = (String) SharePreferences.getUserInfo(activity, "shouye_name", "main");

        // An out-of-range position returns before any file write or toast.
        if(positon <0 || positon >=dishList.size())
            return;
        String dingyue_str = dishList.get(positon).getName();

        // 订阅条目状态取消订阅
        if (fileRead_list != null && !"".equals(fileRead_list)) {
            // Membership is a substring test on the raw file text, the same test used for
            // isDingYue.
            if (fileRead_list.contains(dingyue_str)) {
                // The stored shouye site can't be removed; with type 0 Utils.toastShow is called
                // with 2, with type 1 nothing happens.
                if (!shouye.equals(dingyue_str)) {
                    // Removal requires dingyue_beans to hold items; every entry with the same name
                    // is removed, the row is marked "no" and the file is rewritten from the
                    // remaining list.
                    if (dingyue_beans != null && dingyue_beans.size() != 0) {
                        Iterator<XinWenChannelItem> iterator = dingyue_beans.iterator();
                        while (iterator.hasNext()) {
                            XinWenChannelItem temp = iterator.next();
                            if (dishList.get(positon).getName().equals(temp.getName())) {
                                iterator.remove();
                            }
                        }
                        dishList.get(positon).setIsDingYue("no");
                        String collect_json_list = Utils.changeArrayDateToJson_dy2(dingyue_beans);
                        FileUtilCache.writeNewsFile(activity, "zhandian_dy_json.txt", collect_json_list);
                        Utils.toastShow(activity, 1);
                    }
                } else {
                    if (type == 0) {
                        Utils.toastShow(activity, 2);
                    }
                }

            }
            // 添加订阅
            else {
                // A new XinWenChannelItem is built from the row's fields and placed at index 0, so
                // the newest addition comes first in the file.
                XinWenChannelItem bean1 = new XinWenChannelItem(dishList.get(positon).getCname(),
                        dishList.get(positon).getCode(),
                        dishList.get(positon).getPicture(),
                        dishList.get(positon).getName(),
                        dishList.get(positon).getUrl(),
                        dishList.get(positon).getIsCity(),
                        dishList.get(positon).getIsHuamei(),
                        dishList.get(positon).getIsQiaoXiang(),
                        dishList.get(positon).getFname());
                if (dingyue_beans == null) {
                    dingyue_beans = new ArrayList<XinWenChannelItem>();
                }
                dingyue_beans.add(0, bean1);
                dishList.get(positon).setIsDingYue("yes");
                String download_json = Utils.changeArrayDateToJson_dy2(dingyue_beans);
                FileUtilCache.writeNewsFile(activity, "zhandian_dy_json.txt", download_json);
                Utils.toastShow(activity, 0);
            }
        } else {
            // With no file content at all, the item is added as the first entry.
            XinWenChannelItem bean1 = new XinWenChannelItem(dishList.get(positon).getCname(),
                    dishList.get(positon).getCode(),
                    dishList.get(positon).getPicture(),
                    dishList.get(positon).getName(),
                    dishList.get(positon).getUrl(),
                    dishList.get(positon).getIsCity(),
                    dishList.get(positon).getIsHuamei(),
                    dishList.get(positon).getIsQiaoXiang(),
                    dishList.get(positon).getFname());
            if (dingyue_beans == null) {
                dingyue_beans = new ArrayList<XinWenChannelItem>();
            }
            dingyue_beans.add(0, bean1);
            dishList.get(positon).setIsDingYue("yes");
            String download_json = Utils.changeArrayDateToJson_dy2(dingyue_beans);
            FileUtilCache.writeNewsFile(activity, "zhandian_dy_json.txt", download_json);
            Utils.toastShow(activity, 0);

        }
        // Refreshes the shown category's adapter, then posts CancelShouYeEvent, whose handler here
        // re-reads shouye_name and calls getNetList.
        if (currentPosition == 0) {
            areaAdapter.notifyDataSetChanged();
        } else if (currentPosition == 1) {
            hmAdapter.notifyDataSetChanged();
        } else if (currentPosition == 2) {
            qxAdapter.notifyDataSetChanged();
        }
        EventBus.getDefault().post(new CancelShouYeEvent(null));
    }

    /**
     * 0, 1 or 2 for the area, huamei and qiaox category; it starts at 0, matching the first
     * CategoryBean being selected.
     */
    private int currentPosition = 0;
    /**
     * Items kept in zhandian_dy_json.txt; passed to every ZhanDianChannelAdapterNew and uploaded
     * in onPause.
     */
    private ArrayList<XinWenChannelItem> dingyue_beans = new ArrayList<>();

    private void getNetList() {

        // dingyue_beans is emptied before getDYList reads it back from the file, so list and file
        // agree; noNetDishData then rebuilds the site lists.
        dingyue_beans.clear();
        getDYList();
        noNetDishData();
    }

    private int count;

    private void getDYList() {
        // Without a stored user id the list is cleared here as well; getNetList has already
        // cleared it, so this matters on the CancelDingYueEvent path.
        if (userid == null || "".equals(userid) || "null".equals(userid))
            dingyue_beans.clear();

        // The three cached site files are read only to check which stored names still exist.
        fileRead_list = FileUtilCache.readNewsFile(activity, "zhandian_dy_json.txt");

        String area_file = FileUtilCache.readNewsFile(activity, "area.txt");
        String hm_file = FileUtilCache.readNewsFile(activity, "huamei.txt");
        String qx_file = FileUtilCache.readNewsFile(activity, "qiaox.txt");

        if (fileRead_list != null && !"".equals(fileRead_list)) {
            JSONObject obj;
            try {
                obj = NBSJSONObjectInstrumentation.init(fileRead_list);
                if (obj.has("data")) {
                    JSONArray array = obj.getJSONArray("data");
                    if (array.length() > 0) {
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object_file = (JSONObject) array.get(i);
                            XinWenChannelItem entity = new XinWenChannelItem();
                            if (object_file.has("name"))
                                entity.setName(object_file.getString("name"));
                            if (object_file.has("fname"))
                                entity.setFname(object_file.getString("fname"));
                            if (object_file.has("picture"))
                                entity.setPicture(object_file.getString("picture"));
                            if (object_file.has("isCity"))
                                entity.setIsCity(object_file.getString("isCity"));
                            if (object_file.has("isHuamei"))
                                entity.setIsHuamei(object_file.getString("isHuamei"));
                            if (object_file.has("isQiaoXiang"))
                                entity.setIsQiaoXiang(object_file.getString("isQiaoXiang"));
                            if (object_file.has("cname"))
                                entity.setCname(object_file.getString("cname"));
                            if (object_file.has("code"))
                                entity.setCode(object_file.getString("code"));
                            boolean canadd = true;

                            // An entry is kept only when its name appears in at least one of the
                            // cached area, huamei or qiaox texts, so with all three files empty
                            // nothing new is added.
                            if ((area_file != null && !"".equals(area_file) && area_file.contains(entity.getName())) ||
                                    (hm_file != null && !"".equals(hm_file) && hm_file.contains(entity.getName())) ||
                                    (qx_file != null && !"".equals(qx_file) && qx_file.contains(entity.getName()))) {
                                // When count is above zero, the entity is added only if none of
                                // the first count entries of dingyue_beans has the same name; with
                                // count 0 it is added directly.
                                if (count > 0) {
                                    for (int j = 0; j < count; j++) {
                                        if (entity.getName().equals(
                                                dingyue_beans.get(j).getName())) {
                                            canadd = false;
                                            break;
                                        } else {
                                            canadd = true;
                                        }
                                    }
                                    if (canadd)
                                        dingyue_beans.add(entity);
                                } else
                                    dingyue_beans.add(entity);
                            }

                        }

                    }
                }
            } catch (JSONException e1) {
                e1.printStackTrace();
            }

        }
        // The file is rewritten from dingyue_beans after the filter, so entries whose names match
        // none of the cached site files are dropped; this runs even after a JSONException.
        String collect_json_list = Utils.changeArrayDateToJson_dy2(dingyue_beans);
        FileUtilCache.writeNewsFile(activity, "zhandian_dy_json.txt", collect_json_list);
    }


    private void initDishData() {

        // Three requests run in sequence: each next request starts only inside the previous
        // success callback, so a failed area or huamei request ends the chain and the cached lists
        // stay.
        XutilsRequestUtil.requestParamsData(AppConstant.ZXS_NEWS_AREA_CHANNEL_URL, new CallBackResponseContent() {
            @Override
            public void getResponseContent(String result) throws Exception {
                JSONObject object;
                object = NBSJSONObjectInstrumentation.init(result);
                JSONArray array = object.getJSONArray("data");
                // An empty data array keeps the cached areaList and dishList; otherwise both are
                // cleared and refilled and the response text is written to area.txt. Because
                // dishList is cleared only here, an empty area response leaves cached items in it
                // and the huamei step appends to them.
                if (array.length() > 0) {
                    dishList.clear();
                    areaList.clear();
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object_file = array.getJSONObject(i);
                        XinWenChannelItem entity = new XinWenChannelItem();
                        entity.setName(object_file.getString("name"));
                        if (object_file.has("fname")) {
                            entity.setFname(object_file.getString("fname"));
                        }
                        if (object_file.has("logo")) {
                            entity.setPicture(object_file.getString("logo"));
                        }
                        entity.setId((i + 1));
                        entity.setOrderId((i + 1));
                        entity.setSelected(3);
                        entity.parent_id = 0;
                        entity.parentname = ("地方");
                        entity.setIsCity("yes");
                        entity.setIsHuamei("no");
                        entity.setIsQiaoXiang("no");
                        // A missing cpt throws out of this callback before area.txt is written.
                        entity.setCpt(object_file.getString("cpt"));
                        if (object_file.has("cname")) {
                            entity.setCname(object_file.getString("cname"));
                        }
                        entity.setCode("difang");
                        if (fileRead_list != null && !"".equals(fileRead_list) &&
                                fileRead_list.contains(entity.getName())) {
                            entity.setIsDingYue("yes");
                        } else {
                            entity.setIsDingYue("no");
                        }
                        areaList.add(entity);
                        dishList.add(entity);
                    }
                    FileUtilCache.writeNewsFile(activity, "area.txt", result);
                    FileUtilCache.readNewsFile(activity, "area.txt");
                }

                XutilsRequestUtil.requestParamsData(AppConstant.ZXS_NEWS_HUAMEI_CHANNEL_URL,
                        new CallBackResponseContent() {
                            @Override
                            public void getResponseContent(String result) throws Exception {
                                JSONObject object_hm;
                                object_hm = NBSJSONObjectInstrumentation.init(result);
                                JSONArray array = object_hm.getJSONArray("data");
                                // Huamei items replace hmList and its buckets only when data is
                                // non-empty; they are appended to dishList after the area items.
                                if (array.length() > 0) {
                                    hmList.clear();
                                    hmList_bmz.clear();
                                    hmList_dyz.clear();
                                    hmList_fz.clear();
                                    hmList_njz.clear();
                                    hmList_nmz.clear();
                                    hmList_oz.clear();
                                    hmList_yz.clear();
                                    for (int i = 0; i < array.length(); i++) {
                                        JSONObject obj_hm = array.getJSONObject(i);
                                        XinWenChannelItem entity = new XinWenChannelItem();
                                        entity.setName(obj_hm.getString("name"));
                                        if (obj_hm.has("fname")) {
                                            entity.setFname(obj_hm.getString("fname"));
                                        }
                                        if (obj_hm.has("logo")) {
                                            entity.setPicture(obj_hm.getString("logo"));
                                        }
                                        entity.setId((i + 1));
                                        entity.setOrderId((i + 1));
                                        entity.setSelected(4);
                                        entity.parent_id = 1;
                                        entity.parentname = ("华媒");
                                        entity.setIsCity("no");
                                        entity.setIsHuamei("yes");
                                        entity.setIsQiaoXiang("no");
                                        if (obj_hm.has("cname")) {
                                            entity.setCname(obj_hm.getString("cname"));
                                        }
                                        if (obj_hm.has("cpt")) {
                                            entity.setCpt(obj_hm.getString("cpt"));
                                        }
                                        entity.setCode("huamei");
                                        if (fileRead_list != null && !"".equals(fileRead_list) &&
                                                fileRead_list.contains(entity.getName())) {
                                            entity.setIsDingYue("yes");
                                        } else {
                                            entity.setIsDingYue("no");
                                        }

                                        if (obj_hm.has("continent")) {
                                            entity.setContinent(obj_hm.getString("continent"));
                                        }
                                        if ("bmz".equals(entity.getContinent())) {
                                            hmList_bmz.add(entity);
                                        } else if ("dyz".equals(entity.getContinent())) {
                                            hmList_dyz.add(entity);
                                        } else if ("fz".equals(entity.getContinent())) {
                                            hmList_fz.add(entity);
                                        } else if ("njz".equals(entity.getContinent())) {
                                            hmList_njz.add(entity);
                                        } else if ("nmz".equals(entity.getContinent())) {
                                            hmList_nmz.add(entity);
                                        } else if ("oz".equals(entity.getContinent())) {
                                            hmList_oz.add(entity);
                                        } else if ("yz".equals(entity.getContinent())) {
                                            hmList_yz.add(entity);
                                        }
                                        dishList.add(entity);
                                    }
                                    hmList.addAll(hmList_bmz);
                                    hmList.addAll(hmList_dyz);
                                    hmList.addAll(hmList_fz);
                                    hmList.addAll(hmList_njz);
                                    hmList.addAll(hmList_nmz);
                                    hmList.addAll(hmList_oz);
                                    hmList.addAll(hmList_yz);
                                    FileUtilCache.writeNewsFile(activity, "huamei.txt", result);
                                }
                                // The qiaox request starts whether or not the huamei data was
                                // empty; only a failed huamei request stops it.
                                XutilsRequestUtil.requestParamsData(AppConstant.ZXS_NEWS_QIAOXIANG_CHANNEL_URL, new CallBackResponseContent() {
                                    @Override
                                    public void getResponseContent(String result) throws Exception {
                                        JSONObject object_qx;
                                        object_qx = NBSJSONObjectInstrumentation.init(result);
                                        JSONArray array = object_qx.getJSONArray("data");
                                        if (array.length() > 0) {
                                            qxList.clear();
                                            for (int i = 0; i < array.length(); i++) {
                                                JSONObject obj_qx = array.getJSONObject(i);
                                                XinWenChannelItem entity = new XinWenChannelItem();
                                                entity.setName(obj_qx.getString("name"));
                                                if (obj_qx.has("fname")) {
                                                    entity.setFname(obj_qx.getString("fname"));
                                                }
                                                if (obj_qx.has("logo")) {
                                                    entity.setPicture(obj_qx.getString("logo"));
                                                }
                                                entity.setId((i + 1));
                                                entity.setOrderId((i + 1));
                                                entity.setSelected(5);
                                                entity.parent_id = 2;
                                                entity.parentname = ("侨乡");
                                                entity.setIsCity("no");
                                                entity.setIsHuamei("no");
                                                entity.setIsQiaoXiang("yes");
                                                if (obj_qx.has("cname")) {
                                                    entity.setCname(obj_qx.getString("cname"));
                                                }
                                                if (obj_qx.has("cpt")) {
                                                    entity.setCpt(obj_qx.getString("cpt"));
                                                }
                                                entity.setCode("qiaox");
                                                if (fileRead_list != null && !"".equals(fileRead_list) &&
                                                        fileRead_list.contains(entity.getName())) {
                                                    entity.setIsDingYue("yes");
                                                } else {
                                                    entity.setIsDingYue("no");
                                                }
                                                qxList.add(entity);
                                                dishList.add(entity);
                                            }
                                            FileUtilCache.writeNewsFile(activity, "qiaox.txt", result);
                                        }

                                        // After the last step the shown category gets a new
                                        // adapter over the refreshed list; if an earlier request
                                        // fails, lv_right keeps the adapter from noNetDishData.
                                        if (currentPosition == 0) {
                                            areaAdapter = new ZhanDianChannelAdapterNew(activity,areaList,XinWenFragment.this,dingyue_beans);
                                            lv_right.setAdapter(areaAdapter);
                                            currentPosition=0;
                                        } else if (currentPosition == 1) {
                                            hmAdapter = new ZhanDianChannelAdapterNew(activity,hmList,XinWenFragment.this,dingyue_beans);
                                            lv_right.setAdapter(hmAdapter);
                                            currentPosition=1;
                                        } else if (currentPosition == 2) {
                                            qxAdapter = new ZhanDianChannelAdapterNew(activity,qxList,XinWenFragment.this,dingyue_beans);
                                            lv_right.setAdapter(qxAdapter);
                                            currentPosition=2;
                                        }

                                    }

                                    @Override
                                    public void getFailContent(String result) {

                                    }
                                });
                            }

                            @Override
                            public void getFailContent(String result) {

                            }
                        });

            }

            @Override
            public void getFailContent(String result) {

                Log.e("ERROR", "地方请求没有成功");
            }
        });
    }

    private List<CategoryBean> initCateData() {

        // Builds the three left rows with ids 0, 1 and 2, which match currentPosition and the
        // parent_id set on site items; only the first starts selected.
        List<CategoryBean> categoryBeanList = new ArrayList<CategoryBean>();
        CategoryBean categoryBean = new CategoryBean();
        categoryBean.id = 0L;
        // With a textfont other than "jian" or "fan" the category name stays unset.
        if("jian".equals(textfont)){
            categoryBean.name = activity.getResources().getString(R.string.j_place);
        }else if("fan".equals(textfont)){
            categoryBean.name = activity.getResources().getString(R.string.f_place);
        }
        categoryBean.isSelected = true;
        categoryBeanList.add(categoryBean);

        CategoryBean categoryBean2 = new CategoryBean();
        categoryBean2.id = 1L;
        if("jian".equals(textfont)){
            categoryBean2.name = activity.getResources().getString(R.string.j_chinamedia);
        }else if("fan".equals(textfont)){
            categoryBean2.name = activity.getResources().getString(R.string.f_chinamedia);
        }
        categoryBean2.isSelected = false;
        categoryBeanList.add(categoryBean2);

        CategoryBean categoryBean3 = new CategoryBean();
        categoryBean3.id = 2L;
        if("jian".equals(textfont)){
            categoryBean3.name = activity.getResources().getString(R.string.j_overseas_chinesehometown);
        }else if("fan".equals(textfont)){
            categoryBean3.name = activity.getResources().getString(R.string.f_overseas_chinesehometown);
        }
        categoryBean3.isSelected = false;
        categoryBeanList.add(categoryBean3);

        return categoryBeanList;
    }

    @Override
    public void onHeaderClick(StickyListHeadersListView l, View header, int itemPosition, long headerId, boolean currentlySticky) {

    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void onStickyHeaderOffsetChanged(StickyListHeadersListView l, View header, int offset) {
        // Alpha falls linearly with the offset: offset 30 on a 120 px header gives 1 - 0.25 =
        // 0.75. The check against HONEYCOMB, API 11, mirrors the TargetApi annotation.
        if (fadeHeader && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            header.setAlpha(1 - (float) offset / header.getMeasuredHeight());
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onStickyHeaderChanged(StickyListHeadersListView l, View header, int itemPosition, long headerId) {
        // itemPosition indexes dishList directly, so the sticky list must follow dishList's order;
        // the item's parent_id picks the left row to highlight.
        if (dishList == null || dishList.size() == 0) {
            return;
        }

        XinWenChannelItem XinWenChannelItem;

        XinWenChannelItem = dishList.get((int) itemPosition);


        long id = XinWenChannelItem.parent_id;

        // getCateId returns -1 when no category has that id, and then the left list is left as it
        // is.
        int position = getCateId(id);//-1为未找到
        if (position != -1) {

            lv_left.setSelection(position);

            notifyLeftAdapter(position);
        }
    }

    private void notifyLeftAdapter(int position) {
        // Clears every isSelected flag and sets only position's, so exactly one row is
        // highlighted; position must be below cateList.size().
        Iterator<CategoryBean> iterator = cateList.iterator();
        while (iterator.hasNext()) {
            CategoryBean categoryBean = iterator.next();
            categoryBean.isSelected = false;
        }
        cateList.get(position).isSelected = true;
        CateAdapterNew.notifyDataSetChanged();
    }

    private int getCateId(long id) {
        // Linear search for the category whose id equals the given parent_id, for example 1 gives
        // row 1.
        for (int i = 0; i < cateList.size(); i++) {
            if (id == cateList.get(i).id) {
                return i;
            }
        }
        return -1;
    }

    private int getScreenHeight() {
        WindowManager wm = activity.getWindowManager();
        int screenHeight = wm.getDefaultDisplay().getHeight();
        return screenHeight;
    }

    private int dip2px(float dpValue) {
        // Converts dp to px rounding to nearest: 10 dp at density 3.0 gives 30 + 0.5 = 30.5,
        // truncated to 30; 10 dp at 1.5 gives 15.5, truncated to 15.
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Uploading happens on every pause when a user id other than empty or "null" is stored.
        userid = (String) SharePreferences.getUserId(activity, "");
        if (userid != null && !"".equals(userid) && !"null".equals(userid)) {
            // The body carries user and json, the upload form of dingyue_beans built by
            // Utils.changeArrayDateToJson_dy_upload2.
            String upload_json = Utils.changeArrayDateToJson_dy_upload2(dingyue_beans);
            RequestParams params = new RequestParams();
            params.addBodyParameter("user", userid);
            params.addBodyParameter("json", upload_json);
            XutilsRequestUtil.requestParamsData(params, upload_url, new CallBackResponseContent() {
                @Override
                public void getResponseContent(String result) throws Exception {
                    JSONObject object;
                    object = NBSJSONObjectInstrumentation.init(result);
                    String msgcode = object.getString("msgcode");
                    if ("0".equals(msgcode)) {
                    }
                }

                @Override
                public void getFailContent(String result) {
                }
            });


        }
    }

    @Subscribe
    public void OnEventMainThread(CancelDingYueEvent event) {
        // Reloads dingyue_beans from the file, rebuilds the site lists from the cache files and
        // refreshes whichever adapters exist; no network request is started.
        getDYList();

        getListData();
        if (areaAdapter != null)
            areaAdapter.notifyDataSetChanged();
        if (hmAdapter != null)
            hmAdapter.notifyDataSetChanged();
        if (qxAdapter != null)
            qxAdapter.notifyDataSetChanged();
    }

    @Subscribe
    public void OnEventMainThread(CancelShouYeEvent event) {

        // Re-reads shouye_name and runs getNetList, which clears and reloads dingyue_beans,
        // rebuilds the lists from cache and starts the network refresh.
        this.shouye_name = (String) SharePreferences.getUserInfo(activity, "shouye_name", "main");
        getNetList();
    }

    @Subscribe
    public void OnEventMainThread(ChangeTextFont event) {
        // Texts are reapplied first, then the snapshot is cleared so initFragment creates every
        // page anew with the current names.
        changeTextFont();
        userChannelList_old.clear();
        initFragment();
        initTabColumn();
        // The current pager position is kept and reselected after the rebuild so the strip styling
        // and scroll match it.
        int position = mViewPager.getCurrentItem();
        selectTab(position);
        mViewPager.setCurrentItem(position);
        userAdapter.notifyDataSetChanged();
        otherAdapter.notifyDataSetChanged();

        if (cateList != null)
            cateList.clear();
        // The left list is rebuilt because its category names depend on textfont, and its click
        // listener is attached again with the same category switch as in onCreateView.
        cateList = initCateData();
        CateAdapterNew = new CateAdapterNew(activity, cateList);
        lv_left.setAdapter(CateAdapterNew);
        lv_left.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                notifyLeftAdapter(position);
                lv_left.setSelection(position);
                if (position == 0) {
                    areaAdapter = new ZhanDianChannelAdapterNew(activity,areaList,XinWenFragment.this,dingyue_beans);
                    lv_right.setAdapter(areaAdapter);
                    currentPosition=0;
                } else if (position == 1) {
                    hmAdapter = new ZhanDianChannelAdapterNew(activity,hmList,XinWenFragment.this,dingyue_beans);
                    lv_right.setAdapter(hmAdapter);
                    currentPosition=1;
                } else if (position == 2) {
                    qxAdapter = new ZhanDianChannelAdapterNew(activity,qxList,XinWenFragment.this,dingyue_beans);
                    lv_right.setAdapter(qxAdapter);
                    currentPosition=2;
                }
            }
        });
        // Highlights the category matching currentPosition in the new left list.
        notifyLeftAdapter(currentPosition);
        // performClick on MainActivity.main_radiogroup runs whatever click handling that view has.
        MainActivity.main_radiogroup.performClick();
        if (areaAdapter != null)
            areaAdapter.notifyDataSetChanged();
        if (hmAdapter != null)
            hmAdapter.notifyDataSetChanged();
        if (qxAdapter != null)
            qxAdapter.notifyDataSetChanged();
    }


    public void changeTextFont(){
        // Reads textfont and sets the panel labels from its resource set; otherAdapter.getCount()
        // requires initData or the nested fragment to have built otherAdapter.
        textfont = (String) SharePreferences.getUserInfo(activity,"textfont","jian");
        if("jian".equals(textfont)){
            channel_change_title.setText(activity.getResources().getString(R.string.j_channelmanagement));
            my_category_text.setText(activity.getResources().getString(R.string.j_theselectedchannel));
            subscribe_my_tip_text.setText(activity.getResources().getString(R.string.j_dragto_adjustposition));
            more_category_text.setText(activity.getResources().getString(R.string.j_morechannels));
            if(otherAdapter.getCount()==0)
                more_channel.setText(activity.getResources().getString(R.string.j_have_addall));
            else
                more_channel.setText(activity.getResources().getString(R.string.j_clickto_addmore));
            qx_category_text.setText(activity.getResources().getString(R.string.j_site_dy));
            // qiaoxiang_channel gets the same click-to-add string as more_channel, in both sets.
            qiaoxiang_channel.setText(activity.getResources().getString(R.string.j_clickto_addmore));
        }else if("fan".equals(textfont)){
            channel_change_title.setText(activity.getResources().getString(R.string.f_channelmanagement));
            my_category_text.setText(activity.getResources().getString(R.string.f_theselectedchannel));
            subscribe_my_tip_text.setText(activity.getResources().getString(R.string.f_dragto_adjustposition));
            more_category_text.setText(activity.getResources().getString(R.string.f_morechannels));
            if(otherAdapter.getCount()==0)
                more_channel.setText(activity.getResources().getString(R.string.f_have_addall));
            else
                more_channel.setText(activity.getResources().getString(R.string.f_clickto_addmore));
            qx_category_text.setText(activity.getResources().getString(R.string.f_site_dy));
            qiaoxiang_channel.setText(activity.getResources().getString(R.string.f_clickto_addmore));
        }
    }

    @Override
    public void refreshView() {
        // Forwards refreshView to every page currently in fragments.
        for (BaseFragment fragment : fragments) {
            fragment.refreshView();
        }
    }

    /**
     * Static nested fragment for the other-channel grid. It reads and replaces the outer static
     * otherList, otherAdapter and otherGridView, and hands clicks to the outer fragment through
     * ChannelChangeEvent instead of moving items itself.
     */
    @NBSInstrumented
    public static class XinWenOtherChannelFragment extends BaseFragment implements
            AdapterView.OnItemClickListener{

        private String key;

        /**
         * Set true by the outer opening handler and false by its close handler; onCreate checks
         * it.
         */
        public static boolean isChannelOpen = false;

        /**
         * Blocks clicks while a move is in flight; the outer ChannelChangeEvent handler clears it.
         */
        public static boolean isMove = false;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // getArguments must have been set, as initView does with the key "other".
            key = getArguments().getString("other");
            // Only an empty otherList is reloaded, and only with the panel closed, so edits made
            // while the panel is open are not overwritten.
            if (otherList.isEmpty() && !isChannelOpen) {
                otherList = (ArrayList<XinWenChannelItem>) ChannelManage
                        .getManage(AppApplication.getApp().getSQLHelper())
                        .getOtherChannel();
            }
            // Replaces the outer static otherAdapter, so saveChannel and the outer grid code then
            // work with this adapter.
            otherAdapter = new XinWenChannelOtherAdapter(getActivity(), otherList);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {

            View otherView = inflater.inflate(R.layout.fragment_other_channel, null);
            // Replaces the outer static otherGridView with this view's grid; only key "other" gets
            // an adapter, the other keys leave their grid without one.
            otherGridView = (OtherGridView) otherView.findViewById(R.id.otherGridView);
            if (key.equals("other")) {
                otherGridView.setAdapter(otherAdapter);
            }
            otherGridView.setOnItemClickListener(this);

            return otherView;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view,
                                final int position, long id) {
            if (isMove) {
                return;
            }
            if (key.equals("other")) {
                // The flag is set before posting, so further clicks are ignored until the outer
                // handler finishes.
                isMove = true;

                CityChangeBean bean = new CityChangeBean();
                bean.setChannelItem(otherList.get(position));
                bean.setImageView(getView(view));
                bean.setKey("other");
                bean.setOther(otherGridView);
                bean.setPosition(position);
                // 得到该位置的view的TextView
                TextView newTextView = (TextView) view.findViewById(R.id.text_item);

                // 得到TextView具体位置
                final int[] startLocation = new int[2];
                newTextView.getLocationInWindow(startLocation);
                bean.setStartLocation(startLocation);
                // The bean carries the item, a snapshot, the key, this grid, the position and the
                // start location; the outer fragment does the add and remove.
                EventBus.getDefault().post(new ChannelChangeEvent(bean));

            }

        }

        private ImageView getView(View view) {
            // Same snapshot as the outer getView; activity here is the static field also reached
            // as XinWenFragment.activity in noNetDishData.
            view.destroyDrawingCache();
            view.setDrawingCacheEnabled(true);
            Bitmap cache = Bitmap.createBitmap(view.getDrawingCache());
            view.setDrawingCacheEnabled(false);
            ImageView iv = new ImageView(activity);
            iv.setImageBitmap(cache);
            return iv;
        }
    }
}
