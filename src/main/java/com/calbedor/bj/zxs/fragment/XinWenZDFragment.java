/*
 * Hosts a news screen for one site: a horizontal strip of channel tabs above a ViewPager of list
 * fragments, with a header whose popup menu acts on that site. The site comes from the fragment
 * arguments (name, cname, code and three flags). When the name argument is empty, it comes instead
 * from values saved under the shouye_ preference keys. Channels are loaded from the server or from
 * a per-site cache file into the static areaChannelList. initTabColumn turns that list into tab
 * views and initFragment into one page per channel, index for index. Menu actions save or clear
 * the site in preferences and add it to or remove it from the list kept in zhandian_dy_json.txt,
 * uploading that list when a user id is set.
 */
package com.calbedor.bj.zxs.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bribevan.mc.activity.R;
import com.lidroid.xutils.http.RequestParams;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.calbedor.bj.zxs.activity.MainActivity;
import com.calbedor.bj.zxs.activity.MainActivityZD;
import com.calbedor.bj.zxs.activity.XinWenSearchActivity;
import com.calbedor.bj.zxs.adapter.XinWenFragmentTabChangeAdapter;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.app.AppManager;
import com.calbedor.bj.zxs.base.BaseActivity;
import com.calbedor.bj.zxs.base.BaseFragment;
import com.api.entity.OperationsBean;
import com.calbedor.bj.zxs.bean.XinWenChannelItem;
import com.calbedor.bj.zxs.event.CancelDingYueEvent;
import com.calbedor.bj.zxs.event.CancelShouYeEvent;
import com.calbedor.bj.zxs.event.ChangeTextFont;
import com.calbedor.bj.zxs.righttopmenu.ActionItem;
import com.calbedor.bj.zxs.righttopmenu.TitlePopup;
import com.calbedor.bj.zxs.utils.BaseUtil;
import com.calbedor.bj.zxs.utils.CallBackResponseContent;
import com.calbedor.bj.zxs.utils.FileUtilCache;
import com.calbedor.bj.zxs.utils.NetUtil;
import com.calbedor.bj.zxs.utils.SharePreferences;
import com.calbedor.bj.zxs.utils.ToastFactory;
import com.calbedor.bj.zxs.utils.Utils;
import com.calbedor.bj.zxs.utils.XutilsRequestUtil;
import com.calbedor.bj.zxs.view.ColumnHorizontalScrollView;
import com.calbedor.bj.zxs.zhandian.stickylistheaders.sample.DishBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as click listener for its header views and for the TitlePopup items. It registers on the
 * EventBus in onAttach and unregisters in onDestroy, so ChangeTextFont events reach it only
 * between those two calls.
 */
@NBSInstrumented
public class XinWenZDFragment extends BaseFragment implements
		View.OnClickListener, TitlePopup.OnItemOnClickListener {
	/**
	 * 请求CODE
	 */
	public final static int CHANNELREQUEST = 1;
	/**
	 * 调整返回的RESULTCODE
	 */
	public final static int CHANNELRESULT = 10;
	/**
	 * 当前选中的栏目
	 */
	public int columnSelectIndex = 0;
	/**
	 * 上导航键向左的箭头
	 */
	public ImageView shade_left;
	/**
	 * 上导航键向右的箭头
	 */
	public ImageView shade_right;

	public static int defaultTabIndex = 1;
	public static String TAG = "ChannelActivity";
	/**
	 * Static, so every instance of this fragment shares one channel list. Each load path clears it
	 * before refilling, and initTabColumn and initFragment both size their output from it.
	 */
	public static ArrayList<XinWenChannelItem> areaChannelList = new ArrayList<XinWenChannelItem>();
	/**
	 * When true, the next selectTab scrolls the tab strip to the saved channel distance instead of
	 * storing a new one, then sets the flag back to false.
	 */
	public static boolean isChannelFromOutSide = false;
	/**
	 * Static like rl_column and more_channel, so these fields point at the views of the most
	 * recently created instance.
	 */
	public static ViewPager mViewPager;
	private ColumnHorizontalScrollView mColumnHorizontalScrollView;
	private LinearLayout mRadioGroup_content;
	public static RelativeLayout rl_column;
	private LinearLayout ll_more_columns;
	public static String provinceStr;
	private ImageView ivNonet;
	private LinearLayout ll_heads;
	/**
	 * Result of NetUtil.getNetworkState; the value 0 sends onCreateView down the cached-file path
	 * instead of the network request.
	 */
	private int net_state;
	// 频道管理
	public static TextView more_channel;

	/**
	 * 屏幕宽度
	 */
	private int mScreenWidth = 0;
	/**
	 * Item宽度
	 */
	private int mItemWidth = 0;

	/**
	 * Replaced on every initFragment call with an adapter over the current fragments list; its
	 * page listener forwards each selected page to selectTab.
	 */
	public XinWenFragmentTabChangeAdapter mAdapetr;

	private RelativeLayout head_top;
	private ImageView shouye_leader;
	private TextView shouye_name;
	private ImageView shouye_search;
	private ImageView shouye_setting;
	// 这个是菜单
	private TitlePopup titlePopup;
	/**
	 * Rebuilt by initRightTopData and relabelled by the menu actions. onItemClick matches clicks
	 * against these fields by reference, so the instances added to titlePopup must be the ones
	 * stored here.
	 */
	private ActionItem item1;
	private ActionItem item2;
	private ActionItem item3;
	private ActionItem item4;
	private ActionItem item5;
	/**
	 * Label of the channel last reported by selectTab, in the form 新闻- followed by the channel
	 * name; it is sent in both the leave and the enter operation records.
	 */
	private String contentId;
	/**
	 * One page per channel in the same order as areaChannelList, so tab index i and page index i
	 * normally refer to the same channel.
	 */
	public ArrayList<BaseFragment> fragments = new ArrayList<BaseFragment>();
	public ArrayList<BaseFragment> fragments_old = new ArrayList<BaseFragment>();
	// 默认首页
	private String shouye;
	/**
	 * Site values read from the fragment arguments in onCreateView and again in onResume; shouye
	 * holds the name argument.
	 */
	private String picture;
	private String cname;
	private String fname;
	private String code;
	private String url;
	private String isCity;
	private String isHuaMei;
	private String isQiangXiang;
	private String is_shouye;
	private String source_intent;
	private String textfont;

	/**
	 * Effective channel-type flags, taken from the arguments when shouye is non-empty and from the
	 * saved sp_ flags otherwise. initFragment tests them for "yes" in the order city, huamei,
	 * qiaox.
	 */
	String city = "";
	String huamei = "";
	String qiaox = "";
	/**
	 * Site saved under the shouye_ preference keys, loaded by readSavedHomePage. Used wherever the
	 * name argument is null or empty.
	 */
	private String sp_shouye;
	private String sp_cname;
	private String sp_fname;
	private String sp_code;
	private String sp_picture;
	private String sp_url;
	private String sp_isCity;
	private String sp_isHuaMei;
	private String sp_isQiangXiang;
	/**
	 * User key for fetching and uploading the subscription list. Those network calls are made only
	 * when it is non-empty and not the literal text "null".
	 */
	private String userid;
	private List<DishBean> dishList = new ArrayList<DishBean>();
	/**
	 * Non-null only while the confirmation dialog exists. Every dismiss path sets it back to null,
	 * so the next showToMainDialog call can build a fresh dialog.
	 */
	private AlertDialog toMainDialog;
	/**
	 * Working copy of the subscription list, rebuilt by getDYList and written back to
	 * zhandian_dy_json.txt as JSON.
	 */
	private ArrayList<DishBean> dingyue_beans = new ArrayList<DishBean>();
	private String get_dingyue;
	private String upload_url;
	/**
	 * Raw text of zhandian_dy_json.txt as last read. Subscription checks test it with
	 * String.contains on a site name rather than parsing it.
	 */
	private String fileRead_list;
	/**
	 * True when the stored subscription text contains shouye; it picks the label of item3 in
	 * initRightTopData.
	 */
	private boolean isDingYue;
	/**
	 * True when the shown site equals the saved sp_shouye. It chooses the dialog mode in setshouye
	 * and makes onItemClick refuse item3.
	 */
	private boolean isShouYe = false;
	private String getListUrl;


	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Registered here and released in onDestroy, so the ChangeTextFont subscriber is active
		// for the whole attached lifetime.
		EventBus.getDefault().register(this);
		mScreenWidth = BaseUtil.getWindowsWidth(getActivity());
		// One seventh of the screen width; for example, a 1080 px screen gives 1080 / 7 = 154 with
		// integer division. mScreenWidth itself is read later by initTabColumn and selectTab.
		mItemWidth = mScreenWidth / 7;
		// Falls back to 北京 when no city has been saved.
		provinceStr = (String) SharePreferences.getCitySecleted(getActivity(),
				"北京");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater
				.inflate(R.layout.zixun_fragment, container, false);
		getActivity().getWindowManager();
		textfont = (String) SharePreferences.getUserInfo(activity, "textfont", "jian");
		userid = (String) SharePreferences.getUserId(activity, "");
		userid = "";
		// Endpoints for uploading and fetching the subscription list and for fetching a site's
		// channel names. They are set here so that upload_dingyue, getDYList and reGetChannel can
		// use them later.
		upload_url = "http://dw.newsapp.example/api/setSubscribeList.json";
		get_dingyue = "http://dw.newsapp.example/api/getSubscribeList.json";
		getListUrl = "http://dw.newsapp.example/api/getSublevelNames.json";

		ll_heads = (LinearLayout) view.findViewById(R.id.ll_heads);
		// getArguments() is used without a null check, so this fragment must be created with an
		// arguments Bundle; any missing key leaves its field null.
		Bundle bundle = getArguments();
		shouye = bundle.getString("name");
		picture = bundle.getString("picture");
		cname = bundle.getString("cname");
		fname = bundle.getString("fname");
		code = bundle.getString("code");
		url = bundle.getString("url");
		isCity = bundle.getString("isCity");
		isHuaMei = bundle.getString("isHuamei");
		isQiangXiang = bundle.getString("isQiaoXiang");
		is_shouye = bundle.getString("is_shouye");
		source_intent = bundle.getString("source_intent");
		
		head_top = (RelativeLayout) view.findViewById(R.id.head_top);
		shouye_leader = (ImageView) view.findViewById(R.id.shouye_leader);
		shouye_name = (TextView) view.findViewById(R.id.shouye_name);
		shouye_search = (ImageView) view.findViewById(R.id.shouye_search);
		shouye_setting = (ImageView) view.findViewById(R.id.shouye_setting);
		shouye_search.setOnClickListener(this);
		shouye_leader.setOnClickListener(this);
		shouye_setting.setOnClickListener(this);
		// Must come after shouye is read, because it searches the stored subscription text for
		// that name.
		getIsDingYue();
		
		titlePopup = new TitlePopup(activity, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// Hides the dimming overlay when the menu closes. It checks the class name of the top
		// activity to decide whether the overlay belongs to MainActivity or to MainActivityZD.
		titlePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
			
			@Override
			public void onDismiss() {
				if ("com.calbedor.bj.zxs.activity.MainActivity".equals(AppManager.getInstance()
						.getTopActivity().getLocalClassName())) {
					if (MainActivity.zhezhao != null) {
						MainActivity.zhezhao.setVisibility(View.GONE);
					}
				} else {
					if (MainActivityZD.zhezhao != null) {
						MainActivityZD.zhezhao.setVisibility(View.GONE);
					}
				}
			}
		});
		titlePopup.setItemOnClickListener(this);

		ll_more_columns = (LinearLayout) view.findViewById(R.id.ll_more_columns);
		mColumnHorizontalScrollView = (ColumnHorizontalScrollView) view.findViewById(R.id.mColumnHorizontalScrollView);
		mRadioGroup_content = (LinearLayout) view.findViewById(R.id.mRadioGroup_content);
		rl_column = (RelativeLayout) view.findViewById(R.id.rl_column);
		mViewPager = (ViewPager) view.findViewById(R.id.mViewPager);
		shade_left = (ImageView) view.findViewById(R.id.shade_left);
		shade_right = (ImageView) view.findViewById(R.id.shade_right);
		more_channel = (TextView) view.findViewById(R.id.more_channel);
		ivNonet = (ImageView) view.findViewById(R.id.iv_nonet);
		// Loaded before either load path runs, since noNetData and reGetChannel fall back on
		// sp_shouye, sp_cname and sp_code when the name argument is empty.
		readSavedHomePage();
		net_state = NetUtil.getNetworkState(activity);
		// State 0 reads the cache file named after the site (for example, a site named X reads
		// X.txt); any other state asks the server.
		if (net_state == 0) {
			noNetData();
		} else {
			reGetChannel();
		}
		ivNonet.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				NBSEventTraceEngine.onClickEventEnter(v, this);
				// Cleared first so that the retried request does not append to a list parsed
				// earlier.
				areaChannelList.clear();
				reGetChannel();
				NBSEventTraceEngine.onClickEventExit();
			}
		});
		return view;
	}

	/** Reads the saved home page into the sp_ fields. */
	private void readSavedHomePage() {
		// Defaults are "main" for the name, "" for cname, fname, code, picture and url, and "no"
		// for the three flags, so a fresh install reads as no saved site with no flag set.
		sp_shouye = (String) SharePreferences.getUserInfo(activity, "shouye_name", "main");
		sp_cname = (String) SharePreferences.getUserInfo(activity, "shouye_cname", "");
		sp_fname = (String) SharePreferences.getUserInfo(activity, "shouye_fname", "");
		sp_code = (String) SharePreferences.getUserInfo(activity, "shouye_code", "");
		sp_picture = (String) SharePreferences.getUserInfo(activity, "shouye_picture", "");
		sp_url = (String) SharePreferences.getUserInfo(activity, "shouye_url", "");
		sp_isCity = (String) SharePreferences
				.get(activity, "shouye_isCity", "no");
		sp_isHuaMei = (String) SharePreferences.getUserInfo(activity, "shouye_isHuaMei",
				"no");
		sp_isQiangXiang = (String) SharePreferences.getUserInfo(activity,
				"shouye_isQiaoXiang", "no");
	}

	@Override
	public void onResume(){
		// Re-reads the arguments and the saved site on every resume, because a menu action may
		// have changed the saved site while this screen was paused. It then picks the flags, sizes
		// the title and rebuilds the menu.
		super.onResume();
		
		Bundle bundle = getArguments();
		shouye = bundle.getString("name");
		picture = bundle.getString("picture");
		cname = bundle.getString("cname");
		fname = bundle.getString("fname");
		code = bundle.getString("code");
		url = bundle.getString("url");
		isCity = bundle.getString("isCity");
		isHuaMei = bundle.getString("isHuamei");
		isQiangXiang = bundle.getString("isQiaoXiang");
		is_shouye = bundle.getString("is_shouye");
		source_intent = bundle.getString("source_intent");
		
		readSavedHomePage();
		
		// A non-empty name argument wins over the saved site. The literal text "null" still counts
		// as non-empty here, unlike in the check just below.
		if(shouye != null && !"".equals(shouye)){
			city = isCity;
			huamei = isHuaMei;
			qiaox = isQiangXiang;
		}else {
			city = sp_isCity;
			huamei = sp_isHuaMei;
			qiaox = sp_isQiangXiang;
		}
		// The title text size is 18 when the effective code is "huamei" and 22 otherwise. The
		// argument code is used only when shouye is neither empty nor the text "null".
		if(shouye != null && !"".equals(shouye) && ! "null".equals(shouye)){
			if("huamei".equals(code)){
				shouye_name.setTextSize(18);
			}else{
				shouye_name.setTextSize(22);
			}
			
		}else {
			if("huamei".equals(sp_code)){
				shouye_name.setTextSize(18);
			}else{
				shouye_name.setTextSize(22);
			}
			
		}
		initRightTopData();
	}

	private void noNetData() {
		// Rebuilds the channel list from the cache that reGetChannel writes after a good load. A
		// missing or empty cache, a msgcode other than "0" or an empty data array all hide the tab
		// header and call initFragment with an empty list, which gives one page for the whole
		// site. A JSON error is only printed and leaves the view as it was.
		areaChannelList.clear();
		String result = "";
		if(shouye != null && !"".equals(shouye)){
			 // The file name is the site name plus .txt, the same name reGetChannel writes under.
			 result = FileUtilCache
					.readNewsFile(activity, shouye + ".txt");
		}else {
			 result = FileUtilCache
					.readNewsFile(activity, sp_shouye + ".txt");
		}

		try {
			if (result == null || "".equals(result)) {
				ll_heads.setVisibility(View.GONE);
				initFragment();
				ivNonet.setVisibility(View.GONE);
			} else {
				JSONObject obj = NBSJSONObjectInstrumentation.init(result);
				if ("0".equals(obj.getString("msgcode"))) {
					JSONArray array = obj.getJSONArray("data");
					for (int i = 0; i < array.length(); i++) {
						JSONObject object = array.getJSONObject(i);
						XinWenChannelItem entity = new XinWenChannelItem();
						entity.setName(object.getString("name"));
						// Ids and order ids start at 1, so the third entry in data gets 3; the
						// selected value is always 3 on this path.
						entity.setId(i+1);
						entity.setOrderId(i+1);
						entity.setSelected(3);
						entity.setCname(object.getString("cname"));
						if(object.has("fname")){
							entity.setFname(object.getString("fname"));
						}
						// Every channel takes the site's code. A code of "difang", "huamei" or
						// "qiaox" sets exactly one of the three flags to "yes"; any other code
						// leaves all three unset.
						if(shouye != null && !"".equals(shouye) && ! "null".equals(shouye)){
							entity.setCode(code);
							
							if("difang".equals(code)){
								entity.setIsCity("yes");
								entity.setIsHuamei("no");
								entity.setIsQiaoXiang("no");
							}else if("huamei".equals(code)){
								entity.setIsCity("no");
								entity.setIsHuamei("yes");
								entity.setIsQiaoXiang("no");
							}else if("qiaox".equals(code)){
								entity.setIsCity("no");
								entity.setIsHuamei("no");
								entity.setIsQiaoXiang("yes");
							}
						}else {
							entity.setCode(sp_code);
							
							if("difang".equals(sp_code)){
								entity.setIsCity("yes");
								entity.setIsHuamei("no");
								entity.setIsQiaoXiang("no");
							}else if("huamei".equals(sp_code)){
								entity.setIsCity("no");
								entity.setIsHuamei("yes");
								entity.setIsQiaoXiang("no");
							}else if("qiaox".equals(sp_code)){
								entity.setIsCity("no");
								entity.setIsHuamei("no");
								entity.setIsQiaoXiang("yes");
							}
						}
						if(object.has("cpt")){
						entity.setCpt(object.getString("cpt"));
						}
						areaChannelList.add(entity);
					}
					if (areaChannelList.size() == 0) {
						ll_heads.setVisibility(View.GONE);
						initFragment();
						ivNonet.setVisibility(View.GONE);
					}else {
						ll_heads.setVisibility(View.VISIBLE);
						ivNonet.setVisibility(View.GONE);
						// Builds the tab strip and then the pages from the list just filled.
						setChangelView();
					}
					
				} else {
					ll_heads.setVisibility(View.GONE);
					initFragment();
					ivNonet.setVisibility(View.GONE);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private void reGetChannel() {
		// Posts the site's cname as "name" together with its code. On a msgcode of "0", the data
		// array is parsed into channels exactly as noNetData does.
		areaChannelList.clear();
		RequestParams params = new RequestParams();
		// This is the same argument-or-saved choice used throughout: a non-empty shouye sends the
		// argument cname and code, and anything else sends the saved ones.
		if(shouye != null && !"".equals(shouye)){
			params.addBodyParameter("name", cname);
			params.addBodyParameter("code", code);
		}else {
			params.addBodyParameter("name", sp_cname);
			params.addBodyParameter("code", sp_code);
		}
		
		XutilsRequestUtil.requestParamsData(params,
				getListUrl, new CallBackResponseContent() {

					@Override
					public void getResponseContent(String result)
							throws Exception {
						
						JSONObject obj = NBSJSONObjectInstrumentation.init(result);
						if ("0".equals(obj.getString("msgcode"))) {
							JSONArray array = obj.getJSONArray("data");
							for (int i = 0; i < array.length(); i++) {
								JSONObject object = array.getJSONObject(i);
								XinWenChannelItem entity = new XinWenChannelItem();
								entity.setName(object.getString("name"));
								entity.setId(i+1);
								entity.setOrderId(i+1);
								entity.setSelected(3);
								entity.setCname(object.getString("cname"));
								if(object.has("fname")){
									entity.setFname(object.getString("fname"));
								}
								if(shouye != null && !"".equals(shouye) && ! "null".equals(shouye)){
									entity.setCode(code);
									
									if("difang".equals(code)){
										entity.setIsCity("yes");
										entity.setIsHuamei("no");
										entity.setIsQiaoXiang("no");
									}else if("huamei".equals(code)){
										entity.setIsCity("no");
										entity.setIsHuamei("yes");
										entity.setIsQiaoXiang("no");
									}else if("qiaox".equals(code)){
										entity.setIsCity("no");
										entity.setIsHuamei("no");
										entity.setIsQiaoXiang("yes");
									}
								}else {
									entity.setCode(sp_code);
									
									if("difang".equals(sp_code)){
										entity.setIsCity("yes");
										entity.setIsHuamei("no");
										entity.setIsQiaoXiang("no");
									}else if("huamei".equals(sp_code)){
										entity.setIsCity("no");
										entity.setIsHuamei("yes");
										entity.setIsQiaoXiang("no");
									}else if("qiaox".equals(sp_code)){
										entity.setIsCity("no");
										entity.setIsHuamei("no");
										entity.setIsQiaoXiang("yes");
									}
								}
								if(object.has("cpt")){
								entity.setCpt(object.getString("cpt"));
								}
								areaChannelList.add(entity);
							}
							
							// With no channels the header is hidden and initFragment falls back to
							// a single page for the whole site; the cache is not touched, so an
							// empty answer never overwrites an earlier good cache.
							if (areaChannelList.size() == 0) {
								ll_heads.setVisibility(View.GONE);
								initFragment();
								ivNonet.setVisibility(View.GONE);
							} else {
								// The raw response is cached under the site name so noNetData can
								// rebuild the same list without a network.
								if(shouye != null && !"".equals(shouye)){
									FileUtilCache.writeNewsFile(activity, shouye + ".txt",
											result);
								}else {
									FileUtilCache.writeNewsFile(activity, sp_shouye + ".txt",
											result);
								}
								
								ll_heads.setVisibility(View.VISIBLE);
								ivNonet.setVisibility(View.GONE);
								setChangelView();
							}

						} else {
							ll_heads.setVisibility(View.GONE);
							initFragment();
							ivNonet.setVisibility(View.GONE);
						}
					}

					@Override
					public void getFailContent(String result) {
						// A failed request leaves the list empty, shows the retry image and a
						// toast; tapping the image calls reGetChannel again.
						ivNonet.setVisibility(View.VISIBLE);
						ToastFactory.getToast(activity, "暂无网络数据,请点击图片刷新").show();
					}
				});
	}

	public void initRightTopData() {
		// Rebuilds the popup menu from the current textfont and site. On the first call after
		// install (isFirstZD still "true"), initDishData fills the title asynchronously and the
		// flag is cleared. Later calls set the title right away from shouye or fname.
		textfont = (String) SharePreferences.getUserInfo(activity, "textfont", "jian");
		String flag = (String) SharePreferences.getUserInfo(activity, "isFirstZD", "true");
		if ("true".equals(flag)) {
			initDishData();
			SharePreferences.putUserInfo(activity, "isFirstZD", "false");
		} else {
			if ("jian".equals(textfont)) {
				shouye_name.setText(shouye);
			} else if ("fan".equals(textfont)) {
				shouye_name.setText(fname);
			}
		}
		
		// shouye is dereferenced directly here, so the name argument must be present. If it equals
		// the saved name, the screen gets the home icon and the restore label on item1; otherwise
		// it gets the back icon and the set label.
		if (shouye.equals(sp_shouye)) {
			isShouYe = true;
			shouye_leader.setImageResource(R.drawable.nav_home);
			if ("jian".equals(textfont)) {
				item1 = new ActionItem(activity,
						activity.getResources()
								.getString(R.string.j_restore_the_default_home_page),
						R.drawable.cancel_customized);
			} else if ("fan".equals(textfont)) {
				item1 = new ActionItem(activity,
						activity.getResources()
								.getString(R.string.f_restore_the_default_home_page),
						R.drawable.cancel_customized);
			}
		} else {
			isShouYe = false;
			shouye_leader.setImageResource(R.drawable.back_white_true);
			if ("jian".equals(textfont)) {
				item1 = new ActionItem(activity,
						activity.getResources()
								.getString(R.string.j_setto_thehomepage),
						R.drawable.set_customized);
			} else if ("fan".equals(textfont)) {
				item1 = new ActionItem(activity,
						activity.getResources().getString(R.string.f_setto_thehomepage),
						R.drawable.set_customized);
			}
		}

		// Labels for item2, item3 and item4 come from the j_ strings for textfont "jian" and the
		// f_ strings for "fan". With any other textfont value these fields keep the instances they
		// held before.
		if ("jian".equals(textfont)) {
			item2 = new ActionItem(activity,
					activity.getResources().getString(R.string.j_switch_site),
					R.drawable.set_edit);
			// isDingYue comes from getIsDingYue in onCreateView, so item3 shows the cancel label
			// for a site already present in the stored subscription text.
			if (isDingYue) {
				item3 = new ActionItem(activity, activity
						.getString(R.string.j_cancel_subscribe),
						R.drawable.cancel_dy);
			} else {
				item3 = new ActionItem(activity,
						activity.getString(R.string.j_tosubscribeto),
						R.drawable.set_add);
			}

			item4 = new ActionItem(activity, activity.getResources()
					.getString(R.string.j_goto_the_home_site),
					R.drawable.go_zxs_home);

		} else if ("fan".equals(textfont)) {
			item2 = new ActionItem(activity,
					activity.getResources().getString(R.string.f_switch_site),
					R.drawable.set_edit);
			if (isDingYue) {
				item3 = new ActionItem(activity, activity
						.getString(R.string.f_cancel_subscribe),
						R.drawable.cancel_dy);
			} else {
				item3 = new ActionItem(activity,
						activity.getString(R.string.f_tosubscribeto),
						R.drawable.set_add);
			}

			item4 = new ActionItem(activity, activity.getResources()
					.getString(R.string.f_goto_the_home_site),
					R.drawable.go_zxs_home);

		}
		// The search item has a fixed label and always comes last in the menu.
		item5 = new ActionItem(activity, "搜索", R.drawable.top_right_search);

		// Clearing first keeps repeated calls, one per onResume, from stacking duplicate entries.
		// The layout becomes item1, item2, item4, item5 for the saved site and item1, item3, item5
		// otherwise, so position 1 holds item3 only in the second layout.
		titlePopup.cleanAction();
		titlePopup.addAction(item1);
		if (shouye.equals(sp_shouye)) {
			titlePopup.addAction(item2);
			titlePopup.addAction(item4);
		} else {
			titlePopup.addAction(item3);
		}
		titlePopup.addAction(item5);
	}

	// 依次请求地方、华媒、侨乡频道；找到当前站点时停止
	private void initDishData() {
		// Requests the difang, huamei and qiaox channel groups one after another, each from inside
		// the previous success callback. When an entry's name equals shouye, that entry's fname is
		// saved as shouye_fname, the title is set, and the method returns, which also stops the
		// later stages. A failure ends the chain; only the first stage logs it.
		XutilsRequestUtil.requestParamsData(AppConstant.ZXS_NEWS_AREA_CHANNEL_URL,
				new CallBackResponseContent() {

					@Override
					public void getResponseContent(String result)
							throws Exception {
						JSONObject obj = NBSJSONObjectInstrumentation.init(result);
						JSONArray array = obj.getJSONArray("data");
						if (array.length() > 0) {
							for (int i = 0; i < array.length(); i++) {
								JSONObject object = array.getJSONObject(i);
								XinWenChannelItem entity = new XinWenChannelItem();
								entity.setName(object.getString("name"));
								if(object.has("fname")){
									entity.setFname(object.getString("fname"));
								}
								if(object.has("logo")){
									entity.setPicture(object.getString("logo"));
								}
								entity.setId(i+1);
								entity.setOrderId(i+1);
								entity.setSelected(3);
								// parent_id 0, parentname 地方 and selected 3 mark this group. The
								// second stage uses 1, 华媒 and 4, and the third uses 2, 侨乡 and 5.
								entity.parent_id = 0;
								entity.parentname = "地方";
								entity.setIsCity("yes");
								entity.setIsHuamei("no");
								entity.setIsQiaoXiang("no");
								// getString throws JSONException when cpt is missing, and that
								// exception leaves this callback before the later stages run.
								entity.setCpt(object.getString("cpt"));
								if (object.has("cname"))
									entity.setCname(object.getString("cname"));
								entity.setCode("difang");
								// An entry counts as subscribed when its name occurs anywhere in
								// the stored text, which is a substring test; for example, a
								// stored name AB also matches a site named A.
								if (fileRead_list != null && !"".equals(fileRead_list)
										&& fileRead_list.contains(entity.getName())) {
									entity.setIsDingYue("yes");
								} else {
									entity.setIsDingYue("no");
								}
								// Matching is exact on the name. The return skips both this
								// group's cache write and the next request.
								if (shouye.equals(entity.getName())) {
									fname = entity.getFname();
									SharePreferences.putUserInfo(activity, "shouye_fname",
											fname);
									if ("jian".equals(textfont)) {
										shouye_name.setText(shouye);
									} else if ("fan".equals(textfont)) {
										shouye_name.setText(fname);
									}
									return;
								}
							}
							// Reached only when no entry matched, so area.txt is written only from
							// a response that did not contain the current site's name. An empty
							// data array skips the write but still moves on to the next stage.
							FileUtilCache.writeNewsFile(activity, "area.txt", result);
						}
						// Chained inside the first success callback, so the huamei group is
						// requested only after the difang response has been handled.
						XutilsRequestUtil.requestParamsData(
								AppConstant.ZXS_NEWS_HUAMEI_CHANNEL_URL,
								new CallBackResponseContent() {

									@Override
									public void getResponseContent(String result)
											throws Exception {
										JSONObject obj = NBSJSONObjectInstrumentation.init(result);
										JSONArray array = obj.getJSONArray("data");
										if (array.length() > 0) {
											for (int i = 0; i < array.length(); i++) {
												JSONObject object = array.getJSONObject(i);
												XinWenChannelItem entity = new XinWenChannelItem();
												entity.setName(object.getString("name"));
												if(object.has("fname")){
													entity.setFname(object.getString("fname"));
												}
												if(object.has("logo")){
													entity.setPicture(object.getString("logo"));
												}
												entity.setId(i+1);
												entity.setOrderId(i+1);
												entity.setSelected(4);
												entity.parent_id = 1;
												entity.parentname = "华媒";
												entity.setIsCity("no");
												entity.setIsHuamei("yes");
												entity.setIsQiaoXiang("no");
												if(object.has("cname")){
												entity.setCname(object.getString("cname"));
												}
												if(object.has("cpt")){
												entity.setCpt(object.getString("cpt"));
												}
												entity.setCode("huamei");
												if (fileRead_list != null && !"".equals(fileRead_list)
														&& fileRead_list.contains(entity.getName())) {
													entity.setIsDingYue("yes");
												} else {
													entity.setIsDingYue("no");
												}
												if (shouye.equals(entity.getName())) {
													fname = entity.getFname();
													SharePreferences.putUserInfo(activity,
															"shouye_fname", fname);
													if ("jian".equals(textfont)) {
														shouye_name.setText(shouye);
													} else if ("fan".equals(textfont)) {
														shouye_name.setText(fname);
													}
													return;
												}
											}
											FileUtilCache.writeNewsFile(activity,
													"huamei.txt", result);
										}
										// Last stage of the chain; its own failure callback does
										// nothing.
										XutilsRequestUtil
												.requestParamsData(
														AppConstant.ZXS_NEWS_QIAOXIANG_CHANNEL_URL,
														new CallBackResponseContent() {

															@Override
															public void getResponseContent(
																	String result)
																	throws Exception {
																JSONObject obj = NBSJSONObjectInstrumentation.init(result);
																JSONArray array = obj
																		.getJSONArray("data");
																if (array.length() > 0) {
																	for (int i = 0; i < array
																			.length(); i++) {
																		JSONObject object = array.getJSONObject(i);
																		XinWenChannelItem entity = new XinWenChannelItem();
																		entity.setName(object.getString("name"));
																		if(object.has("fname")){
																			entity.setFname(object.getString("fname"));
																		}
																		if(object.has("logo")){
																			entity.setPicture(object.getString("logo"));
																		}
																		entity.setId(i+1);
																		entity.setOrderId(i+1);
																		entity.setSelected(5);
																		entity.parent_id = 2;
																		entity.parentname = "侨乡";
																		entity.setIsCity("no");
																		entity.setIsHuamei("no");
																		entity.setIsQiaoXiang("yes");
																		if(object.has("cname")){
																		entity.setCname(object.getString("cname"));
																		}
																		if(object.has("cpt")){
																		entity.setCpt(object.getString("cpt"));
																		}
																		entity.setCode("qiaox");
																		if (fileRead_list != null
																				&& !"".equals(fileRead_list)
																				&& fileRead_list
																						.contains(entity
																								.getName())) {
																			entity.setIsDingYue("yes");
																		} else {
																			entity.setIsDingYue("no");
																		}
																		if (shouye
																				.equals(entity
																						.getName())) {
																			fname = entity
																					.getFname();
																			SharePreferences
																					.set(activity,
																							"shouye_fname",
																							fname);
																			if ("jian"
																					.equals(textfont)) {
																				shouye_name
																						.setText(shouye);
																			} else if ("fan"
																					.equals(textfont)) {
																				shouye_name
																						.setText(fname);
																			}
																			return;
																		}
																	}
																	FileUtilCache
																			.writeNewsFile(
																					activity,
																					"qiaox.txt",
																					result);
																}
															}

															@Override
															public void getFailContent(
																	String result) {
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
						// Only the first stage reports a failure; the huamei and qiaox stages
						// ignore theirs.
						Log.e("ERROR", "地方请求没有成功");
					}
				});
	}
	
	private String getDingyueList(String code){
		// The local fname shadows the field, so this lookup never changes the field's value. An
		// unknown code returns "" without reading any file.
		String fname = "";
		Log.e("获取本地code", code);
		if("difang".equals(code)){
			String area_file = FileUtilCache.readNewsFile(activity,"area.txt");
			fname = getAreaList(area_file);
			
		}else if("huamei".equals(code)){
			String hm_file =  FileUtilCache.readNewsFile(activity, "huamei.txt");
			fname = getHMList(hm_file);
		}else if("qiaox".equals(code)){
			String qx_file =  FileUtilCache.readNewsFile(activity, "qiaox.txt");
			fname = getQXList(qx_file);
		}
		return fname;
	}

	private String getAreaList(String area_file) {
		// Scans the data array of a cached group file for the entry whose name equals shouye and
		// returns that entry's fname. The other values set on each item do not affect the result.
		// A null or empty text, no match or a JSON error gives "".
		try {
			if (area_file == null || "".equals(area_file)) {
			} else {
				JSONObject obj = NBSJSONObjectInstrumentation.init(area_file);
				JSONArray array = obj.getJSONArray("data");
				if (array.length() > 0) {
					for (int i = 0; i < array.length(); i++) {
						JSONObject object = array.getJSONObject(i);
						XinWenChannelItem entity = new XinWenChannelItem();
						entity.setName(object.getString("name"));
						if(object.has("fname")){
							entity.setFname(object.getString("fname"));
						}
						if(object.has("logo")){
							entity.setPicture(object.getString("logo"));
						}
						entity.setId(i+1);
						entity.setOrderId(i+1);
						entity.setSelected(3);
						entity.parent_id = 0;
						entity.parentname = "地方";
						entity.setIsCity("yes");
						entity.setIsHuamei("no");
						entity.setIsQiaoXiang("no");
						// A missing cpt field throws here, ending the scan with "" even if a later
						// entry would have matched.
						entity.setCpt(object.getString("cpt"));
						if (object.has("cname"))
							entity.setCname(object.getString("cname"));
						entity.setCode("difang");
						if (fileRead_list != null && !"".equals(fileRead_list)
								&& fileRead_list.contains(entity.getName())) {
							entity.setIsDingYue("yes");
						} else {
							entity.setIsDingYue("no");
						}
						if (shouye.equals(entity.getName())) {
							return entity.getFname();
						}
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return "";
	}

	private String getHMList(String area_file) {
		// Same scan as getAreaList over the huamei cache. The result depends only on the name and
		// fname fields of each entry.
		try {
			if (area_file == null || "".equals(area_file)) {
			} else {
				JSONObject obj = NBSJSONObjectInstrumentation.init(area_file);
				JSONArray array = obj.getJSONArray("data");
				if (array.length() > 0) {
					for (int i = 0; i < array.length(); i++) {
						JSONObject object = array.getJSONObject(i);
						XinWenChannelItem entity = new XinWenChannelItem();
						entity.setName(object.getString("name"));
						if(object.has("fname")){
							entity.setFname(object.getString("fname"));
						}
						if(object.has("logo")){
							entity.setPicture(object.getString("logo"));
						}
						entity.setId(i+1);
						entity.setOrderId(i+1);
						entity.setSelected(3);
						entity.parent_id = 0;
						entity.parentname = "华媒";
						entity.setIsCity("no");
						entity.setIsHuamei("no");
						entity.setIsQiaoXiang("yes");
						// As in getAreaList, an entry without cpt ends the scan and the method
						// returns "".
						entity.setCpt(object.getString("cpt"));
						if(object.has("cname")){
						entity.setCname(object.getString("cname"));
						}
						entity.setCode("huamei");
						if (fileRead_list != null && !"".equals(fileRead_list)
								&& fileRead_list.contains(entity.getName())) {
							entity.setIsDingYue("yes");
						} else {
							entity.setIsDingYue("no");
						}
						if (shouye.equals(entity.getName())) {
							return entity.getFname();
						}
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return "";
	}

	private String getQXList(String area_file) {
		// Same scan as getAreaList over the qiaox cache, returning the fname of the entry named
		// shouye or "".
		try {
			if (area_file == null || "".equals(area_file)) {
			} else {
				JSONObject obj = NBSJSONObjectInstrumentation.init(area_file);
				JSONArray array = obj.getJSONArray("data");
				if (array.length() > 0) {
					for (int i = 0; i < array.length(); i++) {
						JSONObject object = array.getJSONObject(i);
						XinWenChannelItem entity = new XinWenChannelItem();
						entity.setName(object.getString("name"));
						if(object.has("fname")){
							entity.setFname(object.getString("fname"));
						}
						if(object.has("logo")){
							entity.setPicture(object.getString("logo"));
						}
						entity.setId(i+1);
						entity.setOrderId(i+1);
						entity.setSelected(3);
						entity.parent_id = 0;
						entity.parentname = "侨乡";
						entity.setIsCity("no");
						entity.setIsHuamei("no");
						entity.setIsQiaoXiang("yes");
						entity.setCpt(object.getString("cpt"));
						if(object.has("cname")){
						entity.setCname(object.getString("cname"));
						}
						entity.setCode("qiaox");
						if (fileRead_list != null && !"".equals(fileRead_list)
								&& fileRead_list.contains(entity.getName())) {
							entity.setIsDingYue("yes");
						} else {
							entity.setIsDingYue("no");
						}
						if (shouye.equals(entity.getName())) {
							return entity.getFname();
						}
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return "";
	}
	
	/**
	 * 设置频道
	 */
	public void setChangelView() {
		// Tabs are built before pages. initTabColumn highlights the tab at the current
		// columnSelectIndex, and initFragment then resets that index from the saved city position.
		initTabColumn();
		initFragment();
	}

	/**
	 * 初始化栏目
	 */
	private void initTabColumn() {
		// Old tabs are removed first, so a rebuild after a font change or a channel result does
		// not add a second row.
		mRadioGroup_content.removeAllViews();
		int count = areaChannelList.size();
		// Hands the strip container, both shade arrows and the column views to the scroll view
		// together with the screen width.
		mColumnHorizontalScrollView.setParam(getActivity(), mScreenWidth,
				mRadioGroup_content, shade_left, shade_right, ll_more_columns,
				rl_column);
		for (int i = 0; i < count; i++) {
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			params.leftMargin = 10;
			params.rightMargin = 10;
			params.topMargin = 10;
			TextView columnTextView = new TextView(getActivity());
			columnTextView.setGravity(Gravity.CENTER_VERTICAL);
			columnTextView.setPadding(15, 0, 15, 0);
			// The view id equals the tab index. The click handler does not use it; instead it
			// finds the index by comparing each child with the clicked view.
			columnTextView.setId(i);
			columnTextView.setTextSize(19);
			columnTextView.setTextColor(getResources().getColor(
					R.color.zxs_fragment_item_time));
			if("jian".equals(textfont)){
				columnTextView.setText(areaChannelList.get(i).getName());
			}else if("fan".equals(textfont)){
				columnTextView.setText(areaChannelList.get(i).getFname());
			}
			// The tab at columnSelectIndex is drawn selected at size 21 with the highlight color,
			// and its index is saved as the city position; every other tab uses size 19 and the
			// plain color.
			if (columnSelectIndex == i) {
				columnTextView.setSelected(true);
				columnTextView.setTextSize(21);
				columnTextView.setTextColor(getResources().getColor(
						R.color.zxs_xw_top_bg));
				SharePreferences.setCityPosition(getActivity(), i);
			}
			columnTextView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					NBSEventTraceEngine.onClickEventEnter(v, this);
					// Walks every tab. Tabs that were not clicked are reset to the plain style,
					// and the outcome for the clicked tab depends on whether it was already
					// selected.
					for (int i = 0; i < mRadioGroup_content.getChildCount(); i++) {
						View localView = mRadioGroup_content.getChildAt(i);
						if (localView != v) {
							localView.setSelected(false);
							((TextView) localView).setTextSize(19);
							((TextView) localView).setTextColor(getResources()
									.getColor(R.color.zxs_fragment_item_time));
						} else {
							// Tapping the tab that is already selected does not change pages; it
							// scrolls that page's list to the top and starts a refresh. The cast
							// must match the class initFragment created at index i. For a tab
							// named with the home_page string, the class is chosen here by the
							// channel's code, whereas initFragment chose it by the city, huamei
							// and qiaox flags, so the two must agree.
							if (columnSelectIndex == i) {

								if(activity.getResources().getString(R.string.j_home_page).equals(areaChannelList.get(i).getName())||
										activity.getResources().getString(R.string.f_home_page).equals(areaChannelList.get(i).getName())){
									if("difang".equals(areaChannelList.get(i).getCode())){
										XinWenListFragmentDQ baseFragment = (XinWenListFragmentDQ) fragments
												.get(i);
										baseFragment.mPullRefreshListView
										.getRefreshableView().setSelection(0);
										baseFragment.mPullRefreshListView.setRefreshing2(true);
									}else if("huamei".equals(areaChannelList.get(i).getCode())){
										XinWenListFragmentHM baseFragment = (XinWenListFragmentHM) fragments
												.get(i);
										baseFragment.mPullRefreshListView
										.getRefreshableView().setSelection(0);
										baseFragment.mPullRefreshListView.setRefreshing2(true);
									}else if("qiaox".equals(areaChannelList.get(i).getCode())){
										XinWenListFragmentQX baseFragment = (XinWenListFragmentQX) fragments
												.get(i);
										baseFragment.mPullRefreshListView
										.getRefreshableView().setSelection(0);
										baseFragment.mPullRefreshListView.setRefreshing2(true);
									}
									
								}else{
									// Every channel not named with the home_page string gets a
									// XinWenZDListFragmentOther in initFragment, which matches
									// this cast.
									XinWenZDListFragmentOther baseFragment = (XinWenZDListFragmentOther) fragments
											.get(i);
									baseFragment.mPullRefreshListView
											.getRefreshableView().setSelection(0);
									baseFragment.mPullRefreshListView.setRefreshing2(true);
								}
							} else {
								// A different tab becomes selected and the pager moves to it.
								// columnSelectIndex is not changed here; selectTab is what updates
								// it.
								localView.setSelected(true);
								((TextView) localView).setTextSize(21);
								((TextView) localView)
										.setTextColor(getResources().getColor(
												R.color.zxs_xw_top_bg));
								mViewPager.setCurrentItem(i);
								SharePreferences.setCityPosition(getActivity(), i);
							}
						}
					}
					NBSEventTraceEngine.onClickEventExit();
				}
			});
			// Added at index i, so the child order follows the list order.
			mRadioGroup_content.addView(columnTextView, i, params);
		}
	}

	// 选择栏目，调转不同Fragment
	private void selectTab(int tab_postion) {
		// Records two operation events for each switch. Type "4" carries the previous contentId;
		// then contentId moves to the new channel and type "3" carries that. With an empty user
		// id, the user field is sent as null.
		String uid = (String) SharePreferences.getUserId(activity,"");
		// When nothing has been reported yet, contentId is first set from channel 0, so the first
		// leave record names that channel.
		if (contentId == null || "".equals(contentId)){
			if(areaChannelList.size()>0){
				contentId = "新闻-"+areaChannelList.get(0).getName();
			}
			
		}
		long time4 = System.currentTimeMillis();
		if("".equals(uid)){
			OperationsBean bean4 = new OperationsBean("4",String.valueOf(time4),null,BaseActivity.ip, (String)SharePreferences.getDetailPosition(activity,""),
					BaseActivity.mobile,"1", contentId,BaseActivity.DEVICE_ID,BaseActivity.appSouce,null);
			BaseActivity.operationsBeans.add(bean4);
		}else{
		OperationsBean bean4 = new OperationsBean("4",String.valueOf(time4),uid,BaseActivity.ip, (String)SharePreferences.getDetailPosition(activity,""),
				BaseActivity.mobile,"1", contentId,BaseActivity.DEVICE_ID,BaseActivity.appSouce,null);
		BaseActivity.operationsBeans.add(bean4);
		}
		// An index past the end of the list leaves contentId unchanged, so the enter record
		// repeats the previous channel.
		if(tab_postion < areaChannelList.size()){
			contentId = "新闻-"+areaChannelList.get(tab_postion).getName();
		}
		long time3 = System.currentTimeMillis();
		if("".equals(uid)){
			OperationsBean bean3 = new OperationsBean("3",String.valueOf(time3),null,BaseActivity.ip, (String)SharePreferences.getDetailPosition(activity,""),
					BaseActivity.mobile,"1", contentId,BaseActivity.DEVICE_ID,BaseActivity.appSouce,null);
			BaseActivity.operationsBeans.add(bean3);
		}else{
		OperationsBean bean3 = new OperationsBean("3",String.valueOf(time3),uid,BaseActivity.ip, (String)SharePreferences.getDetailPosition(activity,""),
				BaseActivity.mobile,"1", contentId,BaseActivity.DEVICE_ID,BaseActivity.appSouce,null);
		BaseActivity.operationsBeans.add(bean3);
		}
		
		columnSelectIndex = tab_postion;
		for (int i = 0; i < mRadioGroup_content.getChildCount(); i++) {
			View checkView = mRadioGroup_content.getChildAt(tab_postion);
			int k = checkView.getMeasuredWidth();
			int l = checkView.getLeft();
			// Offset that centres the chosen tab: its left edge plus half its width minus half the
			// screen width. For example, a tab at left 600 with width 120 on a 1080 px screen
			// gives 600 + 60 - 540 = 120.
			int i2 = l + k / 2 - mScreenWidth / 2;
			mColumnHorizontalScrollView.smoothScrollTo(i2, 0);
			// The offset is saved as the channel distance unless the selection came from outside,
			// in which case the saved distance is reused below.
			if (!isChannelFromOutSide) {
				SharePreferences.setChanneldistance(getActivity(), i2);
			}
		}
		// Restores the stored offset once and clears the flag, so later selections save fresh
		// offsets again.
		if (isChannelFromOutSide) {
			mColumnHorizontalScrollView.smoothScrollTo(
					(Integer)SharePreferences.getChanneldistance(getActivity(), 0), 0);
			isChannelFromOutSide = false;
		}

		// Restyles every tab so that only the chosen index is highlighted, and saves that index as
		// the city position that initFragment reads back.
		for (int j = 0; j < mRadioGroup_content.getChildCount(); j++) {
			View checkView = mRadioGroup_content.getChildAt(j);
			boolean ischeck;
			if (j == tab_postion) {
				 ischeck =true;
				((TextView) checkView).setTextSize(21);
				((TextView) checkView).setTextColor(getResources().getColor(
						R.color.zxs_xw_top_bg));
				SharePreferences.setCityPosition(getActivity(), j);
			} else {
				 ischeck = false;
				((TextView) checkView).setTextSize(19);
				((TextView) checkView).setTextColor(getResources().getColor(
						R.color.zxs_fragment_item_time));
			}
			checkView.setSelected(ischeck);
		}
	}

	/**
	 * 切换频道
	 */
	private void initFragment() {
		// Rebuilds the page list from areaChannelList and installs a new adapter. Each page gets a
		// Bundle with the site's type, shouye, cname and fname, taken from the arguments or from
		// the saved site.
		fragments.clear();
		int count = areaChannelList.size();
		
		// The flags are recomputed here too, because initFragment can run from onCreateView before
		// onResume has set them.
		if(shouye != null && !"".equals(shouye)){
			city = isCity;
			huamei = isHuaMei;
			qiaox = isQiangXiang;
		}else {
			city = sp_isCity;
			huamei = sp_isHuaMei;
			qiaox = sp_isQiangXiang;
		}
		if (count > 0) {
			for (int i = 0; i < count; i++) {
				Bundle data = new Bundle();
				if(shouye != null && !"".equals(shouye)){
					data.putString("type", code);
					data.putString("shouye", shouye);
					data.putString("cname", cname);
					data.putString("fname", fname);
				}else {
					data.putString("type", sp_code);
					data.putString("shouye", sp_shouye);
					data.putString("cname", sp_cname);
					data.putString("fname", sp_fname);
				}
				
				// The channel named with the j_ or f_ home_page string gets a group page showing
				// the site itself; every other channel gets a XinWenZDListFragmentOther for that
				// channel's own name and cname.
				if(activity.getResources().getString(R.string.j_home_page).equals(areaChannelList.get(i).getName()) ||
						activity.getResources().getString(R.string.f_home_page).equals(areaChannelList.get(i).getName())){
					if(shouye != null && !"".equals(shouye)){
						data.putString("channel", shouye);
						data.putString("channel_cname", cname);
						data.putString("titleFname", fname);
					}else {
						data.putString("channel", sp_shouye);
						data.putString("channel_cname", sp_cname);
						data.putString("titleFname", sp_fname);
					}
					// Only the first flag equal to "yes" counts, checked in the order city,
					// huamei, qiaox; if none is "yes", no page is added for this channel.
					if("yes".equals(city)){
						XinWenListFragmentDQ newfragment = new XinWenListFragmentDQ();
						newfragment.setArguments(data);
						fragments.add(newfragment);
					}else if("yes".equals(huamei)){
						XinWenListFragmentHM huaMeiFragment = new XinWenListFragmentHM();
						huaMeiFragment.setArguments(data);
						fragments.add(huaMeiFragment);
					}else if("yes".equals(qiaox)){
						XinWenListFragmentQX huaMeiFragment = new XinWenListFragmentQX();
						huaMeiFragment.setArguments(data);
						fragments.add(huaMeiFragment);
					}
					
				}else{
					data.putString("channel", areaChannelList.get(i).getName());
					data.putString("channel_cname", areaChannelList.get(i).getCname());
					if(shouye != null && !"".equals(shouye)){
						data.putString("titleFname", fname);
					}else {
						data.putString("titleFname", sp_fname);
					}
					XinWenZDListFragmentOther newfragment = new XinWenZDListFragmentOther();
					newfragment.setArguments(data);
					fragments.add(newfragment);
				}
			}
		} else {

			// Empty-list case: channel and channel_cname are the site's own name and cname, so the
			// single page shows the site as a whole, chosen by the same flag order.
			Bundle data = new Bundle();
			if(shouye != null && !"".equals(shouye)){
				data.putString("shouye", shouye);
				data.putString("channel", shouye);
				data.putString("type", code);
				data.putString("cname", cname);
				data.putString("fname", fname);
				data.putString("channel_cname", cname);
				data.putString("titleFname", fname);
			}else {
				data.putString("shouye", sp_shouye);
				data.putString("channel", sp_shouye);
				data.putString("type", sp_code);
				data.putString("cname", sp_cname);
				data.putString("fname", sp_fname);
				data.putString("channel_cname", sp_cname);
				data.putString("titleFname", sp_fname);
			}
			
			if("yes".equals(city)){
				XinWenListFragmentDQ newfragment = new XinWenListFragmentDQ();
				newfragment.setArguments(data);
				fragments.add(newfragment);
			}else if("yes".equals(huamei)){
				XinWenListFragmentHM huaMeiFragment = new XinWenListFragmentHM();
				huaMeiFragment.setArguments(data);
				fragments.add(huaMeiFragment);
			}else if("yes".equals(qiaox)){
				XinWenListFragmentQX huaMeiFragment = new XinWenListFragmentQX();
				huaMeiFragment.setArguments(data);
				fragments.add(huaMeiFragment);
			}

		}

		// Built over the pager and the fresh list; the previous adapter is replaced, not updated.
		mAdapetr = new XinWenFragmentTabChangeAdapter(activity.getSupportFragmentManager(), mViewPager,
				fragments);

		// Page changes reported by the adapter move the pager and call selectTab, which records
		// the visit and restyles the tabs.
		mAdapetr.setOnExtraPageChangeListener(new XinWenFragmentTabChangeAdapter.OnExtraPageChangeListener() {
			@Override
			public void onExtraPageSelected(int i) {
				mViewPager.setCurrentItem(i);
				selectTab(i);
			}
		});
		// Restores the saved position (default 0) both as the current page and as
		// columnSelectIndex, so a later initTabColumn highlights the same tab.
		mViewPager.setCurrentItem(((Integer)SharePreferences.getCityPosition(getActivity(),0)));
		columnSelectIndex = (Integer)SharePreferences.getCityPosition(getActivity(),0);

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a CHANNELREQUEST result carrying CHANNELRESULT rebuilds tabs and pages from the
		// current list. Every result is also passed on to the superclass.
		switch (requestCode) {
		case CHANNELREQUEST:
			if (resultCode == CHANNELRESULT) {
				setChangelView();
			}
			break;

		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		// The leading icon closes this screen through AppManager when the site is not the saved
		// one. When it is the saved one, it finishes and opens MainActivity with shouye set to
		// "main".
		switch (v.getId()) {
		case  R.id.shouye_leader:
			if(!shouye.equals(sp_shouye)){
				Activity current = AppManager.getInstance().getTopActivity();
				// The top activity is only logged; the activity that gets finished is this
				// fragment's own.
				Log.e("执行获取当前activity的名称", current.getLocalClassName()+"**");
				AppManager.getInstance().finishActivity(getActivity());
			}else{
				getActivity().finish();
				Intent intent = new Intent(activity, MainActivity.class);
				intent.putExtra("shouye", "main");
				activity.startActivity(intent);
			}
			break;
		case R.id.shouye_setting:
			// Opens the menu and shows the overlay of whichever main activity is current; the
			// popup's dismiss listener hides it again.
			titlePopup.show(v);
			if ("com.calbedor.bj.zxs.activity.MainActivity".equals(AppManager.getInstance()
					.currentActivity().getLocalClassName())) {
				if (MainActivity.zhezhao != null) {
					MainActivity.zhezhao.setVisibility(View.VISIBLE);
				}
			} else {
				if (MainActivityZD.zhezhao != null) {
					MainActivityZD.zhezhao.setVisibility(View.VISIBLE);
				}
			}
			break;
		case R.id.shouye_search:
			Intent intent = new Intent(activity, XinWenSearchActivity.class);
			// Search receives type, cname, fname and shouye from the arguments when shouye is
			// non-empty, otherwise from the saved site.
			if(shouye != null && !"".equals(shouye)){
				intent.putExtra("type", code);
				intent.putExtra("cname", cname);
				intent.putExtra("fname", fname);
				intent.putExtra("shouye", shouye);
			}else {
				intent.putExtra("type", sp_code);
				intent.putExtra("cname", sp_cname);
				intent.putExtra("fname", sp_fname);
				intent.putExtra("shouye", sp_shouye);
			}
			activity.startActivity(intent);
			break;
		}
		NBSEventTraceEngine.onClickEventExit();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onItemClick(ActionItem item, int position) {
		// Items are matched by reference, so this depends on item1 to item5 being the instances
		// initRightTopData put into the menu.
		if (item == item1) { // 自定义首页
			setshouye();
		} else if (item == item2) {// 切换站点
			changeShouYe();
		} else if (item == item3) {// 订阅到本地站点
			// item3 is refused with toast 2 when the shown site is the saved one.
			if (!isShouYe) {
				dingyue_add_move();
			} else {
				Utils.toastShow(activity, 2);
			}

		} else if (item == item4) {
			// Opens MainActivity with shouye "main" and finishes this screen; item5 below starts
			// the same search as the header icon.
			Intent intent = new Intent(getActivity(), MainActivity.class);
			intent.putExtra("shouye", "main");
			getActivity().startActivity(intent);
			getActivity().finish();
		} else if (item == item5) {
			Intent intent = new Intent(activity, XinWenSearchActivity.class);
			if(shouye != null && !"".equals(shouye)){
				intent.putExtra("type", code);
				intent.putExtra("cname", cname);
				intent.putExtra("fname", fname);
				intent.putExtra("shouye", shouye);
			}else {
				intent.putExtra("type", sp_code);
				intent.putExtra("cname", sp_cname);
				intent.putExtra("fname", sp_fname);
				intent.putExtra("shouye", sp_shouye);
			}
			activity.startActivity(intent);
		}
	}
	
	private void changeShouYe(){
		// Uses the same MainActivity intent as the other exits, plus a changezd extra, and
		// finishes this screen.
		Intent intent = new Intent(getActivity(), MainActivity.class);
		intent.putExtra("shouye", "main");
		intent.putExtra("changezd", "changezd");
		getActivity().startActivity(intent);
		getActivity().finish();
	}

	private void setshouye() {
		titlePopup.getAction(0);
		// For the saved site, dialog mode 0 clears the saved site; for any other site, mode 1
		// saves it.
		if (isShouYe) {
			showToMainDialog(0);
		} else {
			showToMainDialog(1);
		}
	}

	// 点击订阅本地站点的事件
	private void dingyue_add_move() {
		// Toggles the current site in the stored subscription list. With an empty userid,
		// getDYList fills fileRead_list and dingyue_beans before returning; otherwise it clears
		// dingyue_beans and refills both later, in a network callback.
		getDYList();
		String dingyue_str = shouye;
		if (fileRead_list != null && !"".equals(fileRead_list)) {
			// Presence is a substring test on the raw file text, not a comparison of parsed names.
			if (fileRead_list.contains(dingyue_str)) {
				// With an empty dingyue_beans nothing is removed or written, even though the text
				// contained the name.
				if (dingyue_beans != null && dingyue_beans.size() != 0) {
					Iterator<DishBean> it = dingyue_beans.iterator();
					while (it.hasNext()) {
						DishBean item = it.next();
						// Every bean with exactly that name is dropped, so duplicates are removed
						// together.
						if (shouye.equals(item.getName())) {
							it.remove();
						}
					}
					// Position 1 is item3 here, because this method runs only when isShouYe is
					// false, and that menu layout is item1, item3, item5.
					ActionItem item = titlePopup.getAction(1);
					if ("jian".equals(textfont)) {

						item.title = activity
								.getString(R.string.j_tosubscribeto);
					} else if ("fan".equals(textfont)) {
						item.title = activity
								.getString(R.string.f_tosubscribeto);
					}
					item.drawable = activity.getResources().getDrawable(
							R.drawable.set_add);

					String collect_json_list = Utils
							.changeArrayDateToJson_dy(dingyue_beans);
					FileUtilCache.writeNewsFile(activity, "zhandian_dy_json.txt",
							collect_json_list);
					Utils.toastShow(activity, 1);
				}
			} else {
				// 添加项到dingyue_beans内
				DishBean bean = new DishBean(cname,
						code, picture, shouye, url, isCity, isHuaMei, isQiangXiang, fname);
				if (dingyue_beans == null) {
					dingyue_beans = new ArrayList<DishBean>();
				}
				// Inserted at index 0, so the newest subscription comes first in the written JSON;
				// toast 0 reports an add and toast 1 a removal.
				dingyue_beans.add(0, bean);
				if ("jian".equals(textfont)) {
					item3.title = activity
							.getString(R.string.j_cancel_subscribe);
				} else if ("fan".equals(textfont)) {
					item3.title = activity
							.getString(R.string.f_cancel_subscribe);
				}
				item3.drawable = activity.getResources().getDrawable(
						R.drawable.cancel_dy);
				String download_json = Utils
						.changeArrayDateToJson_dy(dingyue_beans);
				FileUtilCache
						.writeNewsFile(activity, "zhandian_dy_json.txt", download_json);
				Utils.toastShow(activity, 0);
			}
		} else {
			// 文件为空时，添加项到dingyue_beans内
			DishBean bean = new DishBean(cname,
					code, picture, shouye, url, isCity, isHuaMei, isQiangXiang, fname);
			if (dingyue_beans == null) {
				dingyue_beans = new ArrayList<DishBean>();
			}
			dingyue_beans.add(0, bean);
			if ("jian".equals(textfont)) {
				item3.title = activity
						.getResources().getString(R.string.j_cancel_subscribe);
			} else if ("fan".equals(textfont)) {
				item3.title = activity
						.getResources().getString(R.string.f_cancel_subscribe);
			}
			 
			item3.drawable = activity.getResources().getDrawable(
					R.drawable.cancel_dy);
			String download_json = Utils.changeArrayDateToJson_dy(dingyue_beans);
			FileUtilCache.writeNewsFile(activity, "zhandian_dy_json.txt",
					download_json);
			Utils.toastShow(activity, 0);
		}

		// Posted after either change, with a null payload.
		EventBus.getDefault().post(new CancelShouYeEvent(null));

		// Uploads only for a userid that is non-empty and not "null"; upload_dingyue repeats the
		// same check.
		if (userid != null && !"".equals(userid) && !"null".equals(userid)) {
			upload_dingyue();
		}
	}

	// 设为首页时，若当前站点未订阅则加入订阅
	private void dingyue_add_move2() {
		// Adds the site to the stored list only if its name is not already in the text; it never
		// removes and shows no toast. In the empty-file branch, item3 is replaced by a new
		// ActionItem with the about icon instead of being relabelled.
		getDYList();
		String dingyue_str = shouye;
		if (fileRead_list != null && !"".equals(fileRead_list)) {
			if (!fileRead_list.contains(dingyue_str)) {
				// 添加项到dingyue_beans内
				DishBean bean = new DishBean(cname,
						code, picture, shouye, url, isCity, isHuaMei, isQiangXiang, fname);
				if (dingyue_beans == null) {
					dingyue_beans = new ArrayList<DishBean>();
				}
				dingyue_beans.add(0, bean);

				if ("jian".equals(textfont)) {
					item3.title = activity
							.getResources().getString(R.string.j_cancel_subscribe);
				} else if ("fan".equals(textfont)) {
					item3.title = activity
							.getResources().getString(R.string.f_cancel_subscribe);
				}
				String download_json = Utils
						.changeArrayDateToJson_dy(dingyue_beans);
				FileUtilCache
						.writeNewsFile(activity, "zhandian_dy_json.txt", download_json);
			}
		} else {
			// 文件为空时，添加项到dingyue_beans内
			DishBean bean = new DishBean(cname,
					code, picture, shouye, url, isCity, isHuaMei, isQiangXiang, fname);
			if (dingyue_beans == null) {
				dingyue_beans = new ArrayList<DishBean>();
			}
			dingyue_beans.add(0, bean);
			if ("jian".equals(textfont)) {
				item3 = new ActionItem(activity, activity
						.getString(R.string.j_cancel_subscribe), R.drawable.about);
			} else if ("fan".equals(textfont)) {
				item3 = new ActionItem(activity, activity
						.getString(R.string.f_cancel_subscribe), R.drawable.about);
			}
			String download_json = Utils.changeArrayDateToJson_dy(dingyue_beans);
			FileUtilCache.writeNewsFile(activity, "zhandian_dy_json.txt",
					download_json);
		}

		if (userid != null && !"".equals(userid) && !"null".equals(userid)) {
			upload_dingyue();
		}
	}

	private void upload_dingyue() {
		if (userid != null && !"".equals(userid) && !"null".equals(userid)) {
			// Sends the user id and the upload JSON form of dingyue_beans. The response is parsed
			// for msgcode, but no outcome changes local state, and a failure is ignored.
			String upload_json = Utils
					.changeArrayDateToJson_dy_upload(dingyue_beans);
			RequestParams params = new RequestParams();
			params.addBodyParameter("user", userid);
			params.addBodyParameter("json", upload_json);

			XutilsRequestUtil.requestParamsData(params, upload_url,
					new CallBackResponseContent() {

						@Override
						public void getResponseContent(String result)
								throws Exception {
							JSONObject object = NBSJSONObjectInstrumentation.init(result);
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

	private void getIsDingYue() {
		// A null or empty file means not subscribed; otherwise the raw text is searched for
		// shouye.
		fileRead_list = FileUtilCache.readNewsFile(activity,
				"zhandian_dy_json.txt");
		if (fileRead_list != null && !"".equals(fileRead_list)) {
			if (fileRead_list.contains(shouye)) {
				isDingYue = true;
			} else {
				isDingYue = false;
			}
		} else {
			isDingYue = false;
		}
	}

	private void getDYList() {
		// Clears and rebuilds dingyue_beans. With a usable userid it asks the server; on success
		// it appends the difang, huamei and qiaox groups from data in that order, then every entry
		// from the local file as well, with no de-duplication. On failure it loads only the file
		// entries. Without a userid it reads the file at once, before returning.
		dingyue_beans.clear();
		if (userid != null && !"".equals(userid) && !"null".equals(userid)) {
			RequestParams params = new RequestParams();
			params.addBodyParameter("user", userid);
			XutilsRequestUtil.requestParamsData(params, get_dingyue,
					new CallBackResponseContent() {

						@Override
						public void getResponseContent(String result)
								throws Exception {
							JSONObject object = NBSJSONObjectInstrumentation.init(result);
							String msgcode = object.getString("msgcode");
							if ("0".equals(msgcode)) {
								if (object.has("data")) {
									// data arrives as a string holding JSON, so it is parsed a
									// second time into its own object.
									JSONObject object1 = NBSJSONObjectInstrumentation.init(object
											.getString("data"));
									if (object1.has("difang")) {
										JSONArray array = object1
												.getJSONArray("difang");
										if (array.length() > 0) {
											for (int i = 0; i < array.length(); i++) {
												JSONObject dfObj = (JSONObject) array
														.get(i);
												DishBean entity = new DishBean();
												if (dfObj.has("name")) {
													entity.setName(dfObj
															.getString("name"));
												}
												if (dfObj.has("id")) {
													entity.setId(dfObj
															.getString("id"));
												}
												if (dfObj.has("logo")) {
													entity.setPicture(dfObj
															.getString("logo"));
												}
												if (dfObj.has("cname")) {
													entity.setCname(dfObj.getString("cname"));
												}
												if (dfObj.has("fname")) {
													entity.setFname(dfObj.getString("fname"));
												}
												// Server entries carry no code or flags, so these
												// are set from the group the entry came from.
												entity.setCode("difang");
												entity.setIsCity("yes");
												entity.setIsHuamei("no");
												entity.setIsQiaoXiang("no");
												dingyue_beans.add(entity);
											}
										}
									}

									if (object1.has("huamei")) {
										JSONArray array = object1
												.getJSONArray("huamei");
										if (array.length() > 0) {
											for (int i = 0; i < array.length(); i++) {
												JSONObject hmObj = (JSONObject) array
														.get(i);
												DishBean entity = new DishBean();
												if (hmObj.has("name")) {
													entity.setName(hmObj
															.getString("name"));
												}
												if (hmObj.has("id")) {
													entity.setId(hmObj
															.getString("id"));
												}
												if (hmObj.has("logo")) {
													entity.setPicture(hmObj
															.getString("logo"));
												}
												if (hmObj.has("cname")){
													entity.setCname(hmObj.getString("cname"));
												}
												if (hmObj.has("fname")){
													entity.setFname(hmObj.getString("fname"));
												}
												entity.setCode("huamei");
												entity.setIsCity("no");
												entity.setIsHuamei("yes");
												entity.setIsQiaoXiang("no");
												dingyue_beans.add(entity);
											}
										}
									}

									if (object1.has("qiaox")) {
										JSONArray array = object1
												.getJSONArray("qiaox");
										if (array.length() > 0) {
											for (int i = 0; i < array.length(); i++) {
												JSONObject qxObj = (JSONObject) array
														.get(i);
												DishBean entity = new DishBean();
												if (qxObj.has("name")) {
													entity.setName(qxObj
															.getString("name"));
												}
												if (qxObj.has("id")) {
													entity.setId(qxObj
															.getString("id"));
												}
												if (qxObj.has("logo")) {
													entity.setPicture(qxObj
															.getString("logo"));
												}
												if (qxObj.has("cname")) {
													entity.setCname(qxObj.getString("cname"));
												}
												if (qxObj.has("fname")){
													entity.setFname(qxObj.getString("fname"));
												}
												entity.setCode("qiaox");
												entity.setIsCity("no");
												entity.setIsHuamei("no");
												entity.setIsQiaoXiang("yes");
												dingyue_beans.add(entity);
											}
										}
									}

								}
							}

							// Read after the server groups, so file entries follow the server
							// ones; fileRead_list is refreshed on every path.
							fileRead_list = FileUtilCache.readNewsFile(
									activity, "zhandian_dy_json.txt");
							if (fileRead_list == null
									|| "".equals(fileRead_list)) {
							} else {
								try {
									JSONObject obj = NBSJSONObjectInstrumentation.init(fileRead_list);
									if (obj.has("data")) {
										JSONArray array = obj
												.getJSONArray("data");
										if (array.length() > 0) {
											for (int i = 0; i < array.length(); i++) {
												JSONObject object_file = (JSONObject) array
														.get(i);
												DishBean entity = new DishBean();
												if (object_file.has("name")) {
													entity.setName(object_file
															.getString("name"));
												}
												if (object_file
														.has("picture")) {
													entity.setPicture(object_file
															.getString("picture"));
												}
												if (object_file.has("isCity")) {
													entity.setIsCity(object_file
															.getString("isCity"));
												}
												if (object_file
														.has("isHuamei")) {
													entity.setIsHuamei(object_file
															.getString("isHuamei"));
												}
												if (object_file
														.has("isQiaoXiang")) {
													entity.setIsQiaoXiang(object_file
															.getString("isQiaoXiang"));
												}
												if (object_file.has("cname")) {
													entity.setCname(object_file.getString("cname"));
												}
												if (object_file.has("fname")){
													entity.setFname(object_file.getString("fname"));
												}
												if(object_file.has("code")){
													entity.setCode(object_file.getString("code"));
												}
												dingyue_beans.add(entity);
											}
										}
									}
								} catch (JSONException e) {
									e.printStackTrace();
								}
							}
						}

						@Override
						public void getFailContent(String result) {
							// On failure the list holds only the entries from the local file.
							fileRead_list = FileUtilCache.readNewsFile(activity,
									"zhandian_dy_json.txt");
							if (fileRead_list == null
									|| "".equals(fileRead_list)) {
							} else {
								try {
									JSONObject obj = NBSJSONObjectInstrumentation.init(fileRead_list);
									if (obj.has("data")) {
										JSONArray array = obj
												.getJSONArray("data");
										if (array.length() > 0) {
											for (int i = 0; i < array.length(); i++) {
												JSONObject object = (JSONObject) array
														.get(i);
												DishBean entity = new DishBean();
												if (object.has("name")) {
													entity.setName(object
															.getString("name"));
												}
												if (object.has("picture")) {
													entity.setPicture(object
															.getString("picture"));
												}
												if (object.has("isCity")) {
													entity.setIsCity(object
															.getString("isCity"));
												}
												if (object.has("isHuamei")) {
													entity.setIsHuamei(object
															.getString("isHuamei"));
												}
												if (object
														.has("isQiaoXiang")) {
													entity.setIsQiaoXiang(object
															.getString("isQiaoXiang"));
												}
												if (object.has("cname")) {
													entity.setCname(object.getString("cname"));
												}
												if (object.has("fname")){
													entity.setFname(object.getString("fname"));
												}
												if(object.has("code")){
													entity.setCode(object.getString("code"));
												}
												dingyue_beans.add(entity);
											}
										}
									}
								} catch (JSONException e) {
									e.printStackTrace();
								}
							}
						}
					});
		} else {
			// Each field is copied only when present, and the file's own code and flags are kept
			// as stored.
			fileRead_list = FileUtilCache.readNewsFile(activity,
					"zhandian_dy_json.txt");
			if (fileRead_list == null || "".equals(fileRead_list)) {
			} else {
				try {

					JSONObject obj = NBSJSONObjectInstrumentation.init(fileRead_list);
					if (obj.has("data")) {
						JSONArray array = obj.getJSONArray("data");
						if (array.length() > 0) {
							for (int i = 0; i < array.length(); i++) {
								JSONObject object = (JSONObject) array.get(i);
								DishBean entity = new DishBean();
								if (object.has("name")) {
									entity.setName(object.getString("name"));
								}
								if (object.has("picture")) {
									entity.setPicture(object
											.getString("picture"));
								}
								if (object.has("isCity")) {
									entity.setIsCity(object.getString("isCity"));
								}
								if (object.has("isHuamei")) {
									entity.setIsHuamei(object
											.getString("isHuamei"));
								}
								if (object.has("isQiaoXiang")) {
									entity.setIsQiaoXiang(object
											.getString("isQiaoXiang"));
								}
								if (object.has("cname")) {
									entity.setCname(object.getString("cname"));
								}
								if (object.has("fname")){
									entity.setFname(object.getString("fname"));
								}
								if(object.has("code")){
									entity.setCode(object.getString("code"));
								}
								dingyue_beans.add(entity);
							}
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	}

	private void showToMainDialog(int position) {
		// Builds the dialog only when none exists, so a second call while it is open does nothing.
		// Modes 3, 0 and 1 choose the explanation text; cancel, close and the back key all dismiss
		// the dialog and null the field.
		if (toMainDialog == null) {
			toMainDialog = new AlertDialog.Builder(getActivity()).create();
			// Shown before its window content is replaced, because an AlertDialog installs its own
			// layout when first shown; replacing the content afterwards keeps the custom layout.
			toMainDialog.show();
			toMainDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {
					if (toMainDialog != null) {
						toMainDialog.dismiss();
						toMainDialog = null;
					}
				}
			});
			Window view = toMainDialog.getWindow();
			view.setContentView(R.layout.dialog_zhandian_delete_new);
			TextView shuoming = (TextView) view
					.findViewById(R.id.version_shuoming);
			Button btn_update = (Button) view.findViewById(R.id.btn_update);
			Button btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
			ImageView close = (ImageView) view.findViewById(R.id.close);

			// Mode 3 shows the go-back text; on confirm it falls through to the last branch below
			// and opens MainActivity.
			if (position == 3) {
				if ("jian".equals(textfont)) {
					shuoming.setText(activity.getResources().getString(
							R.string.j_goback_home_page));
				} else if ("fan".equals(textfont)) {
					shuoming.setText(activity.getResources().getString(
							R.string.f_goback_home_page));
				}
			} else if (position == 0) {
				if ("jian".equals(textfont)) {
					shuoming.setText(activity
							.getResources()
							.getString(
									R.string.j_restore_the_default_home_page_ts));
				} else if ("fan".equals(textfont)) {
					shuoming.setText(activity
							.getResources()
							.getString(
									R.string.f_restore_the_default_home_page_ts));
				}
			} else if (position == 1) {
				if ("jian".equals(textfont)) {
					shuoming.setText(activity.getResources().getString(
							R.string.j_set_subscription_home));
				} else if ("fan".equals(textfont)) {
					shuoming.setText(activity.getResources().getString(
							R.string.f_set_subscription_home));
				}
			}

			if ("jian".equals(textfont)) {
				btn_update.setText(activity.getResources().getString(
						R.string.j_ok));
			} else if ("fan".equals(textfont)) {
				btn_update.setText(activity.getResources().getString(
						R.string.f_ok));
			}

			// 确认
			btn_update.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					NBSEventTraceEngine.onClickEventEnter(v, this);
					// Mode 0 clears the saved site. item1 is relabelled with the set text, the
					// menu becomes item1, item3, item5, and every shouye_ key is reset with the
					// name set to "main". MainActivity is started before this activity finishes.
					if (position == 0) {
						ActionItem item = titlePopup.getAction(0);
						if ("jian".equals(textfont)) {
							item.title = activity.getResources().getString(
									R.string.j_setto_thehomepage);
						} else if ("fan".equals(textfont)) {
							item.title = activity.getResources().getString(
									R.string.f_setto_thehomepage);
						}

						item.drawable = activity.getResources().getDrawable(
								R.drawable.set_customized);
						titlePopup.cleanAction();
						titlePopup.addAction(item1);
						titlePopup.addAction(item3);
						titlePopup.addAction(item5);
						isShouYe = false;
						shouye_leader
								.setImageResource(R.drawable.back_white_true);
						// Writing "main" matches the default that readSavedHomePage uses, so the
						// next read sees no saved site.
						SharePreferences.putUserInfo(activity, "shouye_name", "main");
						SharePreferences.putUserInfo(activity, "shouye_picture", "");
						SharePreferences.putUserInfo(activity, "shouye_url", "");
						SharePreferences.putUserInfo(activity, "shouye_isCity", "");
						SharePreferences.putUserInfo(activity, "shouye_isHuaMei", "");
						SharePreferences.putUserInfo(activity, "shouye_isQiaoXiang", "");
						SharePreferences.putUserInfo(activity, "shouye_cname", "");
						SharePreferences.putUserInfo(activity, "shouye_fname", "");
						SharePreferences.putUserInfo(activity, "shouye_code", "");
				
						Intent intent = new Intent(activity, MainActivity.class);
						intent.putExtra("shouye", "main");
						activity.startActivity(intent);
						activity.finish();
						EventBus.getDefault().post(new CancelDingYueEvent(null));
					} else if (position == 1) {
						if ("jian".equals(textfont)) {
							item1.title = activity
									.getResources()
									.getString(
											R.string.j_restore_the_default_home_page);
						} else if ("fan".equals(textfont)) {
							item1.title = activity
									.getResources()
									.getString(
											R.string.f_restore_the_default_home_page);
						}
						item1.drawable = activity.getResources().getDrawable(
								R.drawable.cancel_customized);

						if ("jian".equals(textfont)) {
							
							item3.title = activity.getResources().getString(
									R.string.j_cancel_subscribe);
						} else if ("fan".equals(textfont)) {
							

							item3.title = activity.getResources().getString(
									R.string.f_cancel_subscribe);
						}
						
						titlePopup.cleanAction();
						titlePopup.addAction(item1);
						titlePopup.addAction(item2);
						titlePopup.addAction(item4);
						titlePopup.addAction(item5);
						isShouYe = true;
						shouye_leader.setImageResource(R.drawable.nav_home);
						SharePreferences.putUserInfo(activity, "shouye_name", shouye);
						SharePreferences.putUserInfo(activity, "shouye_picture", picture);
						SharePreferences.putUserInfo(activity, "shouye_url", url);
						SharePreferences.putUserInfo(activity, "shouye_isCity", isCity);
						SharePreferences.putUserInfo(activity, "shouye_isHuaMei",
								isHuaMei);
						SharePreferences.putUserInfo(activity, "shouye_isQiaoXiang",
								isQiangXiang);
						SharePreferences.putUserInfo(activity, "shouye_cname", cname);
						SharePreferences.putUserInfo(activity, "shouye_fname", fname);
						SharePreferences.putUserInfo(activity, "shouye_code", code);
						
						// Re-read right after writing, so the sp_ fields match preferences without
						// waiting for onResume.
						sp_shouye = (String) SharePreferences.getUserInfo(activity, "shouye_name", "main");
						sp_cname = (String) SharePreferences.getUserInfo(activity, "shouye_cname", "");
						sp_fname = (String) SharePreferences.getUserInfo(activity, "shouye_fname", "");
						sp_code = (String) SharePreferences.getUserInfo(activity, "shouye_code", "");
						sp_picture = (String) SharePreferences.getUserInfo(activity, "shouye_picture", "");
						sp_url = (String) SharePreferences.getUserInfo(activity, "shouye_url", "");
						sp_isCity = (String) SharePreferences
								.get(activity, "shouye_isCity", "no");
						sp_isHuaMei = (String) SharePreferences.getUserInfo(activity, "shouye_isHuaMei",
								"no");
						sp_isQiangXiang = (String) SharePreferences.getUserInfo(activity,
								"shouye_isQiaoXiang", "no");
				
						dingyue_add_move2();
						EventBus.getDefault().post(new CancelDingYueEvent(null));
						
					} else {
						Intent intent = new Intent(activity, MainActivity.class);
						intent.putExtra("shouye", "main");
						activity.startActivity(intent);
						activity.finish();
					}
					// Every confirm path ends by dismissing the dialog and nulling the field.
					if (toMainDialog != null) {
						toMainDialog.dismiss();
						toMainDialog = null;
					}
					NBSEventTraceEngine.onClickEventExit();
				}
			});
			// 取消
			btn_cancel.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					NBSEventTraceEngine.onClickEventEnter(v, this);
					if (toMainDialog != null) {
						toMainDialog.dismiss();
						toMainDialog = null;
					}
					NBSEventTraceEngine.onClickEventExit();
				}
			});
			close.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					NBSEventTraceEngine.onClickEventEnter(v, this);
					if (toMainDialog != null) {
						toMainDialog.dismiss();
						toMainDialog = null;
					}
					NBSEventTraceEngine.onClickEventExit();
				}
			});

			toMainDialog.show();
		}
	}

	@Override
	public void refreshView() {
		// Passes the refresh to each page and to the menu; titlePopup stays null until
		// onCreateView runs, so the check lets this be called earlier.
		super.refreshView();
		if (fragments != null) {
			for (BaseFragment fragment : fragments) {
				fragment.refreshView();
			}
		}
		if (titlePopup != null) {
			titlePopup.RefreshUI();
		}
	}

	/**
	 * On a ChangeTextFont event, the menu and pages are rebuilt first; changeTextFont then
	 * rebuilds the tabs and reselects the page that was showing, so every label follows the new
	 * textfont.
	 */
	@Subscribe
	public void OnEventMainThread(ChangeTextFont event) {
		initRightTopData();
		initFragment();
		changeTextFont();
	}

	public void changeTextFont() {
		// textfont is read again before the tabs are rebuilt, because initTabColumn picks name or
		// fname by it. Reselecting the current position then redoes the highlight, the scroll
		// offset and the visit records for the new tabs.
		textfont = (String) SharePreferences.getUserInfo(activity, "textfont", "jian");
		initTabColumn();// 刷新标题栏
		int position = mViewPager.getCurrentItem();
		selectTab(position);
		mViewPager.setCurrentItem(position);
	}
}
