/*
 * Shows the user's subscribed stations, read from the cached file zhandian_dy_json.txt, split into
 * three grids by the isCity, isHuamei and isQiaoXiang flags. onCreateView wires the views and does
 * the first load; onResume and two EventBus handlers reload from the same file. The edit toggle
 * flips isShow, which decides whether tapping an item opens MainActivityZD or asks to unsubscribe
 * it. Unsubscribing rewrites the cache file from allList, reloads, and posts CancelDingYueEvent.
 * onPause uploads allList for a logged-in user. The four lists and several flags are public
 * static, so they are shared by every instance and by any outside code that reads them.
 */
package com.calbedor.bj.zxs.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bribevan.mc.activity.R;
import com.lidroid.xutils.http.RequestParams;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.calbedor.bj.zxs.activity.MainActivityZD;
import com.calbedor.bj.zxs.adapter.XinWenZhanDianGridViewAdapter;
import com.calbedor.bj.zxs.base.BaseFragment;
import com.calbedor.bj.zxs.bean.XinWenChannelItem;
import com.calbedor.bj.zxs.event.CancelDingYueEvent;
import com.calbedor.bj.zxs.event.CancelShouYeEvent;
import com.calbedor.bj.zxs.event.ZhanDianTongBuEvent;
import com.calbedor.bj.zxs.utils.CallBackResponseContent;
import com.calbedor.bj.zxs.utils.FileUtilCache;
import com.calbedor.bj.zxs.utils.NetUtil;
import com.calbedor.bj.zxs.utils.SharePreferences;
import com.calbedor.bj.zxs.utils.Utils;
import com.calbedor.bj.zxs.utils.XutilsRequestUtil;
import com.calbedor.bj.zxs.view.OtherGridView;
import com.calbedor.bj.zxs.zhandian.stickylistheaders.sample.ZhanDian_DY_MoreActivity1;

import java.util.ArrayList;
import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/****
 * 已订阅
 */
@NBSInstrumented
public class ZhanDianfragment1 extends BaseFragment implements View.OnClickListener{
	/**
	 * Screen density from the display metrics, handed to each grid adapter when initView builds
	 * it.
	 */
	float mDensity;
	/**
	 * Raw text of the last cache read; deleteDingyueChannel checks it before rewriting the file.
	 */
	private String fileRead_list;
	private RelativeLayout area_relative,hm_relative,qx_relative,area_more_lin,hm_more_lin,qx_more_lin;
	private TextView area_more ,hm_more,qx_more,edit;
	private ImageView area_more_img,hm_more_img,qx_more_img;
	private OtherGridView areaGridView;
	private OtherGridView hmGridView;
	private OtherGridView qxGridView;
	/**
	 * Built by initView over the static group lists; each grid shows as many items as its
	 * adapter's setmCount allows, 6 when collapsed.
	 */
	private XinWenZhanDianGridViewAdapter mAdapter,mAdapter2,mAdapter3;

	/**
	 * Cleared and refilled on every load; an item goes into at most one group list, and the
	 * current home item is inserted at index 0 instead of appended.
	 */
	public static ArrayList<XinWenChannelItem> hmList = new ArrayList<XinWenChannelItem>();
	public static ArrayList<XinWenChannelItem> qxList = new ArrayList<XinWenChannelItem>();
	public static ArrayList<XinWenChannelItem> areaList = new ArrayList<XinWenChannelItem>();
	/**
	 * Holds every parsed item, including ones with no group flag equal to "yes"; this list is what
	 * gets written back to the cache and uploaded.
	 */
	public static ArrayList<XinWenChannelItem> allList = new ArrayList<XinWenChannelItem>();

	/**
	 * Name of the item chosen as home, read from preferences with "main" as the default; an item
	 * whose name matches is placed first in its lists.
	 */
	private String shouye_name;
	/**
	 * Both shake flags are set false when edit mode starts and true when it ends; in this class
	 * they are only written.
	 */
	public static boolean mNeedShake = false;
	public static boolean mStartShake = false;
	/**
	 * True while edit mode is on; dingyue_add_move reads it to choose between the delete dialog
	 * and opening the station.
	 */
	public static boolean isShow=false;
	/**
	 * The item count last chosen for each group by its expand row: the full list size when
	 * expanded, 6 when collapsed.
	 */
	private int area_count , hm_count , qx_count;
	private LinearLayout no_dingyue,data_list;
	public static LinearLayout head_bar;
	
	public static TextView getmore;
	private String upload_url;
	private String get_dingyue;
	private String userid;
	/**
	 * Non-null while the delete dialog exists; showDeleteDialog does nothing while it is set, so
	 * at most one dialog appears, and each close path nulls it.
	 */
	private AlertDialog toDeleteDialog;
	/**
	 * Set in onCreateView and cleared by the first onResume, so the resume that directly follows
	 * creation does not repeat the load onCreateView just did.
	 */
	private boolean isFirst;
	/**
	 * Lets onPause upload only once until onResume clears it again.
	 */
	private boolean isPause;
	public static TextView dingyue_more;
	private TextView now_dy;
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		EventBus.getDefault().register(this);
	}
	
	/**
	 * Inflates the layout, finds every view, attaches listeners, reads the user id and home name,
	 * then loads the cached subscriptions before returning the view.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.zhandian_list_fragment2, container, false);
		isFirst=true;
		DisplayMetrics dm = new DisplayMetrics();
		// mDensity must be set before any load, because the loads call initView, which passes it
		// to the adapters.
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		if (dm != null) {
			mDensity = dm.density;
		}

		area_relative = (RelativeLayout) view.findViewById(R.id.area_Relative);
		hm_relative = (RelativeLayout) view.findViewById(R.id.hm_Relative);
		qx_relative = (RelativeLayout) view.findViewById(R.id.qx_Relative);
		
		area_more = (TextView) view.findViewById(R.id.area_more);
		hm_more = (TextView) view.findViewById(R.id.hm_more);
		qx_more = (TextView) view.findViewById(R.id.qx_more);
		
		area_more_lin = (RelativeLayout) view.findViewById(R.id.area_more_lin);
		hm_more_lin = (RelativeLayout) view.findViewById(R.id.hm_more_lin);
		qx_more_lin = (RelativeLayout) view.findViewById(R.id.qx_more_lin);

		area_more_img = (ImageView) view.findViewById(R.id.area_more_img);
		hm_more_img = (ImageView) view.findViewById(R.id.hm_more_img);
		qx_more_img = (ImageView) view.findViewById(R.id.qx_more_img);
		
		
		// The three expand rows are handled in onClick, where each toggles its grid between 6
		// items and the full list.
		area_more_lin.setOnClickListener(this);
		hm_more_lin.setOnClickListener(this);
		qx_more_lin.setOnClickListener(this);
		

		areaGridView = (OtherGridView) view.findViewById(R.id.areaGridView);
		hmGridView = (OtherGridView) view.findViewById(R.id.hmGridView);
		qxGridView = (OtherGridView) view.findViewById(R.id.qxGridView);
		
		// Each grid's adapter wraps its group list, so the tapped position indexes that list; the
		// group key tells dingyue_add_move which list to read.
		areaGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
				NBSEventTraceEngine.onItemClickEnter(itemView, position, this);
				dingyue_add_move(position, "area");
				NBSEventTraceEngine.onItemClickExit();
			}
		});
		
		// A long press on any grid acts like tapping edit, toggling edit mode; returning true
		// consumes the press so no item click follows.
		areaGridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View itemView, int position, long id) {
				edit.performClick();
				return true;
			}
		});
		

		hmGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
				NBSEventTraceEngine.onItemClickEnter(itemView, position, this);
				dingyue_add_move(position, "hm");
				NBSEventTraceEngine.onItemClickExit();
			}
		});

		hmGridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View itemView, int position, long id) {
				edit.performClick();
				return true;
			}
		});

		qxGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
				NBSEventTraceEngine.onItemClickEnter(itemView, position, this);
				dingyue_add_move(position, "qx");
				NBSEventTraceEngine.onItemClickExit();
			}
		});

		qxGridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View itemView, int position, long id) {
				edit.performClick();
				return true;
			}
		});

		head_bar = (LinearLayout) view.findViewById(R.id.head_bar);
		// getArguments() must be non-null and carry "source"; when it equals the literal tag the
		// header bar is hidden, otherwise it is shown.
		String tag = getArguments().getString("source");
		if("新闻".equals(tag)){
			head_bar.setVisibility(View.GONE);
		}else{
			head_bar.setVisibility(View.VISIBLE);
		}
		no_dingyue = (LinearLayout) view.findViewById(R.id.no_dingyue);
		data_list = (LinearLayout) view.findViewById(R.id.data_list);
		
		now_dy = (TextView) view.findViewById(R.id.now_dy);
		now_dy.setOnClickListener(this);
		dingyue_more = (TextView) view.findViewById(R.id.dingyue_more);
		getmore = (TextView) view.findViewById(R.id.getmore);
		// The underline flag is set on the paint and again through setPaintFlags, and
		// anti-aliasing is turned on, so the "get more" link draws underlined.
		getmore.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		getmore.setPaintFlags(getmore.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		getmore.setTextColor(activity.getResources().getColor(R.color.zxs_refesh_text));
		getmore.getPaint().setAntiAlias(true);
		
		dingyue_more.setOnClickListener(this);
		getmore.setOnClickListener(this);

		
		edit=(TextView) view.findViewById(R.id.edit);
		edit.setOnClickListener(this);
		
		upload_url = "http://subscribe.example/app/setSubscribeList.json";
		get_dingyue = "http://subscribe.example/app/getSubscribeList.json";
		
		// onPause uploads only when this id is non-null, non-empty and not the text "null".
		userid=(String) SharePreferences.getUserId(activity,"");
		// Read before loading, because the loads compare every item's name with it to decide which
		// item goes first.
		shouye_name = (String) SharePreferences.getUserInfo(activity, "shouye_name", "main");
		
		/**
		 * 获取数据
		 */
		int state = NetUtil.getNetworkState(activity);
		// With network state 0 getNoNetData runs, otherwise initData; both read the same local
		// cache file and make no network request.
		if (state == 0) {// 判断是否有网络
			getNoNetData();
			
		}else{
			initData();
		}
		
        
		return view;
	}

	/**
	 * Parses the cache file into the four lists, then sets section visibility and builds adapters.
	 * Example: with home name "B" and city items A, B, C in file order, areaList ends up [B, A,
	 * C].
	 */
	private void initData() {
		areaList.clear();
		hmList.clear();
		qxList.clear();
		allList.clear();
		fileRead_list = FileUtilCache.readNewsFile(activity, "zhandian_dy_json.txt");
		// A missing or empty file skips parsing, so all lists stay empty and the no-subscription
		// view is shown.
		if (fileRead_list != null && !"".equals(fileRead_list)) {
			try {
				JSONObject obj = NBSJSONObjectInstrumentation.init(fileRead_list);
				if (obj.has("data")) {
					JSONArray array = obj.getJSONArray("data");
					if (array.length() > 0) {
						for (int i = 0; i < array.length(); i++) {
							// Each array element is read as a JSONObject; fields absent from it
							// are left unset on the entity.
							JSONObject object = (JSONObject) array.get(i);
							XinWenChannelItem entity = new XinWenChannelItem();
							if (object.has("name")) {
								entity.setName(object.getString("name"));
							}
							if (object.has("picture")) {
								entity.setPicture(object.getString("picture"));
							}
							if (object.has("isCity")) {
								entity.setIsCity(object.getString("isCity"));
							}
							if (object.has("isHuamei")) {
								entity.setIsHuamei(object.getString("isHuamei"));
							}
							if (object.has("isQiaoXiang")) {
								entity.setIsQiaoXiang(object.getString("isQiaoXiang"));
							}
							if (object.has("cname")) {
								entity.setCname(object.getString("cname"));
							}
							if (object.has("code")) {
								entity.setCode(object.getString("code"));
							}
							// The group flags are checked in order city, then hm, then qx; an item
							// marked "yes" for both city and hm goes only into areaList.
							if ("yes".equals(entity.getIsCity())) {
								if (entity.getName().equals(shouye_name)) {
									areaList.add(0, entity);
								} else {
									areaList.add(entity);
								}
							} else if ("yes".equals(entity.getIsHuamei())) {
								if (entity.getName().equals(shouye_name)) {
									hmList.add(0, entity);
								} else {
									hmList.add(entity);
								}
							} else if ("yes".equals(entity.getIsQiaoXiang())) {
								if (entity.getName().equals(shouye_name)) {
									qxList.add(0, entity);
								} else {
									qxList.add(entity);
								}
							}
							// Every item also goes into allList, whatever its group flags, with
							// the home item moved to the front.
							if (entity.getName().equals(shouye_name)) {
								allList.add(0, entity);
							} else {
								allList.add(entity);
							}
						}
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		// With no items only the no-subscription view shows; otherwise an empty group is hidden,
		// and a group's expand row shows only past 6 items, the collapsed count onClick uses.
		if (allList.size() == 0) {
			no_dingyue.setVisibility(View.VISIBLE);
			data_list.setVisibility(View.GONE);
		} else {
			if (areaList.size() == 0) {
				area_relative.setVisibility(View.GONE);
				area_more_lin.setVisibility(View.GONE);
			} else {
				area_relative.setVisibility(View.VISIBLE);
				if (areaList.size() > 6) {
					area_more_lin.setVisibility(View.VISIBLE);
				} else {
					area_more_lin.setVisibility(View.GONE);
				}
			}

			if (hmList.size() == 0) {
				hm_relative.setVisibility(View.GONE);
				hm_more_lin.setVisibility(View.GONE);
			} else {
				hm_relative.setVisibility(View.VISIBLE);
				if (hmList.size() > 6) {
					hm_more_lin.setVisibility(View.VISIBLE);
				} else {
					hm_more_lin.setVisibility(View.GONE);
				}
			}

			if (qxList.size() == 0) {
				qx_relative.setVisibility(View.GONE);
				qx_more_lin.setVisibility(View.GONE);
			} else {
				qx_relative.setVisibility(View.VISIBLE);
				if (qxList.size() > 6) {
					qx_more_lin.setVisibility(View.VISIBLE);
				} else {
					qx_more_lin.setVisibility(View.GONE);
				}
			}
			no_dingyue.setVisibility(View.GONE);
			data_list.setVisibility(View.VISIBLE);
			// Adapters are built only when there is data; with none, mAdapter stays null until
			// some later load creates it.
			initView();
		}
	}

	/**
	 * Makes new adapters over the static lists themselves, so later changes to those lists reach
	 * the grids after notifyDataSetChanged.
	 */
	private void initView() {

		mAdapter = new XinWenZhanDianGridViewAdapter(activity, areaList, mDensity);
		areaGridView.setAdapter(mAdapter);
		mAdapter2 = new XinWenZhanDianGridViewAdapter(activity, hmList, mDensity);
		hmGridView.setAdapter(mAdapter2);
		mAdapter3 = new XinWenZhanDianGridViewAdapter(activity, qxList, mDensity);
		qxGridView.setAdapter(mAdapter3);

	}

/**
 * Leaves edit mode and resets each expand label and chevron to the collapsed look each time the
 * fragment resumes.
 */
@Override
public void onResume() {
	super.onResume();
	// Re-read because the home choice can change while the fragment is paused, and the reload
	// below orders items by it.
	shouye_name = (String) SharePreferences.getUserInfo(activity, "shouye_name", "main");
	isShow=false;
	edit.setText("编辑");
	area_more.setText("展开");
	area_more_img.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_chevron_down));
	hm_more.setText("展开");
	hm_more_img.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_chevron_down));
	qx_more.setText("展开");
	qx_more_img.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_chevron_down));
	
	isPause=false;
	// Reloads from the cache on every resume except the first after onCreateView, so edits made in
	// other screens show up.
	if(!isFirst){
		getNoNetData();
	}
	isFirst = false;
}

	/****
	 * 0|城市 1|华美 2|侨乡
	 */
	private void getNoNetData() {
		
		// Same parse, grouping and visibility as initData, also ending in initView when data
		// exists; it serves onResume and ZhanDianTongBuEvent.
		areaList.clear();
		hmList.clear();
		qxList.clear();
		allList.clear();
		fileRead_list = FileUtilCache.readNewsFile(activity, "zhandian_dy_json.txt");
		if (fileRead_list != null && !"".equals(fileRead_list)) {
			try {
				JSONObject obj = NBSJSONObjectInstrumentation.init(fileRead_list);
				if (obj.has("data")) {
					JSONArray array = obj.getJSONArray("data");
					if (array.length() > 0) {
						for (int i = 0; i < array.length(); i++) {
							JSONObject object = (JSONObject) array.get(i);
							XinWenChannelItem entity = new XinWenChannelItem();
							if (object.has("name")) {
								entity.setName(object.getString("name"));
							}
							if (object.has("picture")) {
								entity.setPicture(object.getString("picture"));
							}
							if (object.has("isCity")) {
								entity.setIsCity(object.getString("isCity"));
							}
							if (object.has("isHuamei")) {
								entity.setIsHuamei(object.getString("isHuamei"));
							}
							if (object.has("isQiaoXiang")) {
								entity.setIsQiaoXiang(object.getString("isQiaoXiang"));
							}
							if (object.has("cname")) {
								entity.setCname(object.getString("cname"));
							}
							if (object.has("code")) {
								entity.setCode(object.getString("code"));
							}
							if ("yes".equals(entity.getIsCity())) {
								if (entity.getName().equals(shouye_name)) {
									areaList.add(0, entity);
								} else {
									areaList.add(entity);
								}
							} else if ("yes".equals(entity.getIsHuamei())) {
								if (entity.getName().equals(shouye_name)) {
									hmList.add(0, entity);
								} else {
									hmList.add(entity);
								}
							} else if ("yes".equals(entity.getIsQiaoXiang())) {
								if (entity.getName().equals(shouye_name)) {
									qxList.add(0, entity);
								} else {
									qxList.add(entity);
								}
							}
							if (entity.getName().equals(shouye_name)) {
								allList.add(0, entity);
							} else {
								allList.add(entity);
							}
						}
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		if (allList.size() == 0) {
			no_dingyue.setVisibility(View.VISIBLE);
			data_list.setVisibility(View.GONE);
		} else {
			if (areaList.size() == 0) {
				area_relative.setVisibility(View.GONE);
				area_more_lin.setVisibility(View.GONE);
			} else {
				area_relative.setVisibility(View.VISIBLE);
				if (areaList.size() > 6) {
					area_more_lin.setVisibility(View.VISIBLE);
				} else {
					area_more_lin.setVisibility(View.GONE);
				}
			}

			if (hmList.size() == 0) {
				hm_relative.setVisibility(View.GONE);
				hm_more_lin.setVisibility(View.GONE);
			} else {
				hm_relative.setVisibility(View.VISIBLE);
				if (hmList.size() > 6) {
					hm_more_lin.setVisibility(View.VISIBLE);
				} else {
					hm_more_lin.setVisibility(View.GONE);
				}
			}

			if (qxList.size() == 0) {
				qx_relative.setVisibility(View.GONE);
				qx_more_lin.setVisibility(View.GONE);
			} else {
				qx_relative.setVisibility(View.VISIBLE);
				if (qxList.size() > 6) {
					qx_more_lin.setVisibility(View.VISIBLE);
				} else {
					qx_more_lin.setVisibility(View.GONE);
				}
			}
			no_dingyue.setVisibility(View.GONE);
			data_list.setVisibility(View.VISIBLE);
			initView();
		}
	
		
		
	}
	
	
	/****
	 * 
	 * 0|城市 1|华美 2|侨乡
	 */
	private void getListData() {
		
		// Same parse and visibility as initData, but when data exists it keeps the current
		// adapters and only notifies them; it runs after an unsubscribe and on CancelShouYeEvent.
		areaList.clear();
		hmList.clear();
		qxList.clear();
		allList.clear();
		fileRead_list = FileUtilCache.readNewsFile(activity, "zhandian_dy_json.txt");
		if (fileRead_list != null && !"".equals(fileRead_list)) {
			try {
				JSONObject obj = NBSJSONObjectInstrumentation.init(fileRead_list);
				if (obj.has("data")) {
					JSONArray array = obj.getJSONArray("data");
					if (array.length() > 0) {
						for (int i = 0; i < array.length(); i++) {
							JSONObject object = (JSONObject) array.get(i);
							XinWenChannelItem entity = new XinWenChannelItem();
							if (object.has("name")) {
								entity.setName(object.getString("name"));
							}
							if (object.has("picture")) {
								entity.setPicture(object.getString("picture"));
							}
							if (object.has("isCity")) {
								entity.setIsCity(object.getString("isCity"));
							}
							if (object.has("isHuamei")) {
								entity.setIsHuamei(object.getString("isHuamei"));
							}
							if (object.has("isQiaoXiang")) {
								entity.setIsQiaoXiang(object.getString("isQiaoXiang"));
							}
							if (object.has("cname")) {
								entity.setCname(object.getString("cname"));
							}
							if (object.has("code")) {
								entity.setCode(object.getString("code"));
							}
							if ("yes".equals(entity.getIsCity())) {
								if (entity.getName().equals(shouye_name)) {
									areaList.add(0, entity);
								} else {
									areaList.add(entity);
								}
							} else if ("yes".equals(entity.getIsHuamei())) {
								if (entity.getName().equals(shouye_name)) {
									hmList.add(0, entity);
								} else {
									hmList.add(entity);
								}
							} else if ("yes".equals(entity.getIsQiaoXiang())) {
								if (entity.getName().equals(shouye_name)) {
									qxList.add(0, entity);
								} else {
									qxList.add(entity);
								}
							}
							if (entity.getName().equals(shouye_name)) {
								allList.add(0, entity);
							} else {
								allList.add(entity);
							}
						}
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		if (allList.size() == 0) {
			no_dingyue.setVisibility(View.VISIBLE);
			data_list.setVisibility(View.GONE);
		} else {
			if (areaList.size() == 0) {
				area_relative.setVisibility(View.GONE);
				area_more_lin.setVisibility(View.GONE);
			} else {
				area_relative.setVisibility(View.VISIBLE);
				if (areaList.size() > 6) {
					area_more_lin.setVisibility(View.VISIBLE);
				} else {
					area_more_lin.setVisibility(View.GONE);
				}
			}

			if (hmList.size() == 0) {
				hm_relative.setVisibility(View.GONE);
				hm_more_lin.setVisibility(View.GONE);
			} else {
				hm_relative.setVisibility(View.VISIBLE);
				if (hmList.size() > 6) {
					hm_more_lin.setVisibility(View.VISIBLE);
				} else {
					hm_more_lin.setVisibility(View.GONE);
				}
			}

			if (qxList.size() == 0) {
				qx_relative.setVisibility(View.GONE);
				qx_more_lin.setVisibility(View.GONE);
			} else {
				qx_relative.setVisibility(View.VISIBLE);
				if (qxList.size() > 6) {
					qx_more_lin.setVisibility(View.VISIBLE);
				} else {
					qx_more_lin.setVisibility(View.GONE);
				}
			}
			no_dingyue.setVisibility(View.GONE);
			data_list.setVisibility(View.VISIBLE);
		}
		// getListData reuses mAdapter, mAdapter2 and mAdapter3 from an earlier initView, which runs
		// only when a load found at least one item; if none has run yet, the adapters are built here.
		if (mAdapter == null) {
			initView();
		}
		// The adapters wrap the lists that were just cleared and refilled, so notifying is enough
		// for the grids to show the new contents.
		mAdapter.notifyDataSetChanged();
		mAdapter2.notifyDataSetChanged();
		mAdapter3.notifyDataSetChanged();
		
	}
	
	
	/**
	 * Routes taps from the subscribe links, the edit toggle and the three expand rows; the first
	 * three links all open ZhanDian_DY_MoreActivity1.
	 */
	@Override
	public void onClick(View view) {
		NBSEventTraceEngine.onClickEventEnter(view, this);
		switch (view.getId()) {
		
		case R.id.now_dy:
			Intent intent = new Intent(activity,ZhanDian_DY_MoreActivity1.class);
			activity.startActivity(intent);
			break;
		case R.id.getmore:
			getMoreData();
			break;
		case R.id.dingyue_more:
			getMoreData();
			break;
		case R.id.edit:
			// All four labels are read before any performClick below changes them, so every branch
			// decides on the state from before the tap.
			final String edit_str = edit.getText().toString();
			final String area_str = area_more.getText().toString();
			final String hm_str = hm_more.getText().toString();
			final String qx_str = qx_more.getText().toString();
			// Entering edit mode: a collapsed group, whose label is the open string, is expanded
			// through its row's own click handler, otherwise its count is set to the full size.
			// Example: 9 area items shown as 6 become 9.
			if ("编辑".equals(edit_str)) {
				edit.setText("完成");
				isShow=true;
				mNeedShake = false;
				mStartShake = false;
				if (activity.getString(R.string.zhandian_dy_open).equals(area_str)) {
					area_more_lin.performClick();
				}else{
					mAdapter.setmCount(areaList.size());
					mAdapter.notifyDataSetChanged();
				}
				
				if (activity.getString(R.string.zhandian_dy_open).equals(hm_str)) {
					hm_more_lin.performClick();
				}else{
					mAdapter2.setmCount(hmList.size());
					mAdapter2.notifyDataSetChanged();
				}
				if (activity.getString(R.string.zhandian_dy_open).equals(qx_str)) {
					qx_more_lin.performClick();
				}else{
					mAdapter3.setmCount(qxList.size());
					mAdapter3.notifyDataSetChanged();
				}
				
			} else {

				edit.setText("编辑");
				isShow=false;
				mStartShake = true;
				mNeedShake = true;
				if (activity.getString(R.string.zhandian_dy_close).equals(area_str)) {
					area_more_lin.performClick();
				}else{
					mAdapter.setmCount(6);
					mAdapter.notifyDataSetChanged();
				}
				
				if (activity.getString(R.string.zhandian_dy_close).equals(hm_str)) {
					hm_more_lin.performClick();
				}else{
					mAdapter2.setmCount(6);
					mAdapter2.notifyDataSetChanged();
				}
				if (activity.getString(R.string.zhandian_dy_close).equals(qx_str)) {
					qx_more_lin.performClick();
				}else{
					mAdapter3.setmCount(6);
					mAdapter3.notifyDataSetChanged();
				}
			}
			
			
			
			break;
		// Toggles by the current label: the open label expands to the full list with the up
		// chevron, the close label collapses to 6 with the down chevron; any other label changes
		// nothing but the notify.
		case R.id.area_more_lin:
			String area_more_tv = area_more.getText().toString();
			if (activity.getString(R.string.zhandian_dy_open).equals(area_more_tv)) {
				area_more.setText(R.string.zhandian_dy_close);
				mAdapter.setmCount(areaList.size());
				area_count = areaList.size();
				area_more_img.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_chevron_up));
			} else if (activity.getString(R.string.zhandian_dy_close).equals(area_more_tv)) {
				area_more.setText(R.string.zhandian_dy_open);
				mAdapter.setmCount(6);
				area_count = 6;
				area_more_img.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_chevron_down));
			}
			mAdapter.notifyDataSetChanged();
			break;
		// Same toggle as the area row, applied to the hm list and its adapter.
		case R.id.hm_more_lin:
			String hm_more_tv = hm_more.getText().toString();
			if (activity.getString(R.string.zhandian_dy_open).equals(hm_more_tv)) {
				hm_more.setText(R.string.zhandian_dy_close);
				mAdapter2.setmCount(hmList.size());
				hm_count = hmList.size();
				hm_more_img.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_chevron_up));
			} else if (activity.getString(R.string.zhandian_dy_close).equals(hm_more_tv)) {
				hm_more.setText(R.string.zhandian_dy_open);
				mAdapter2.setmCount(6);
				hm_count = 6;
				hm_more_img.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_chevron_down));
			}
			mAdapter2.notifyDataSetChanged();
			break;
		// Same toggle as the area row, applied to the qx list and its adapter.
		case R.id.qx_more_lin:
			String qx_more_tv = qx_more.getText().toString();
			if (activity.getString(R.string.zhandian_dy_open).equals(qx_more_tv)) {
				qx_more.setText(R.string.zhandian_dy_close);
				mAdapter3.setmCount(qxList.size());
				qx_count = qxList.size();
				qx_more_img.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_chevron_up));
			} else if (activity.getString(R.string.zhandian_dy_close).equals(qx_more_tv)) {
				qx_more.setText(R.string.zhandian_dy_open);
				mAdapter3.setmCount(6);
				qx_count = 6;
				qx_more_img.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_chevron_down));
			}
			mAdapter3.notifyDataSetChanged();
			break;
		default:
			break;
		}
		NBSEventTraceEngine.onClickEventExit();
	}

	/**
	 * Opens the screen for adding more subscriptions; the two "more" links share this method.
	 */
	private void getMoreData() {
		Intent intent = new Intent(activity,ZhanDian_DY_MoreActivity1.class);
		activity.startActivity(intent);
	}
	
	
	
	/**
	 * Copies the tapped item's fields from the list named by type; with an unknown type or an
	 * empty list every field stays "". Then edit mode asks to delete, otherwise the station opens.
	 */
	private void dingyue_add_move(int positon, String type) {
		String dingyue_str = "";
		String dingyue_picture = "";
		String dingyue_url = "";
		String dingyue_isCity = "";
		String dingyue_isHuaMei = "";
		String dingyue_isQiaoXiang = "";
		String dingyue_cname = "";
		String dingyue_code = "";
		
		if ("area".equals(type) && areaList != null && areaList.size() > 0) {
			dingyue_str = areaList.get(positon).getName();
			dingyue_picture = areaList.get(positon).getPicture();
			dingyue_url = areaList.get(positon).getUrl();
			dingyue_isCity = areaList.get(positon).getIsCity();
			dingyue_isHuaMei = areaList.get(positon).getIsHuamei();
			dingyue_isQiaoXiang = areaList.get(positon).getIsQiaoXiang();
			dingyue_cname = areaList.get(positon).getCname();
			dingyue_code = areaList.get(positon).getCode();
		} else if ("hm".equals(type) && hmList != null && hmList.size() > 0) {
			dingyue_str = hmList.get(positon).getName();
			dingyue_picture = hmList.get(positon).getPicture();
			dingyue_url = hmList.get(positon).getUrl();
			dingyue_isCity = hmList.get(positon).getIsCity();
			dingyue_isHuaMei = hmList.get(positon).getIsHuamei();
			dingyue_isQiaoXiang = hmList.get(positon).getIsQiaoXiang();
			dingyue_cname = hmList.get(positon).getCname();
			dingyue_code = hmList.get(positon).getCode();
		} else if ("qx".equals(type) && qxList != null && qxList.size() > 0) {
			dingyue_str = qxList.get(positon).getName();
			dingyue_picture = qxList.get(positon).getPicture();
			dingyue_url = qxList.get(positon).getUrl();
			dingyue_isCity = qxList.get(positon).getIsCity();
			dingyue_isHuaMei = qxList.get(positon).getIsHuamei();
			dingyue_isQiaoXiang = qxList.get(positon).getIsQiaoXiang();
			dingyue_cname = qxList.get(positon).getCname();
			dingyue_code = qxList.get(positon).getCode();
		}

		
		/***
		 * 删除
		 */
	if (isShow){
		if(!shouye_name.equals(dingyue_str)){
			showDeleteDialog(positon, type,dingyue_str, 0);
		}else{
			showDeleteDialog(positon, type, dingyue_str, 1);
		}	
	    
	    /***
		 * 跳转
		 */
	}else{
		 // The home name is re-read from preferences here instead of using the cached field, and
		 // decides the is_shouye extra.
		 String shouye = (String) SharePreferences.getUserInfo(activity,"shouye_name", "main");
		Intent intent = new Intent(activity,MainActivityZD.class);
		intent.putExtra("shouye", dingyue_str);
		intent.putExtra("shouye_picture", dingyue_picture);
		intent.putExtra("shouye_url", dingyue_url);
		intent.putExtra("shouye_isCity", dingyue_isCity);
		intent.putExtra("shouye_isHuaMei", dingyue_isHuaMei);
		intent.putExtra("shouye_isQiaoXiang", dingyue_isQiaoXiang);
		intent.putExtra("shouye_cname", dingyue_cname);
		intent.putExtra("shouye_code", dingyue_code);
		intent.putExtra("source_intent", "1");
		if(dingyue_str.equals(shouye)){
			intent.putExtra("is_shouye", "yes");
		}else{
			intent.putExtra("is_shouye", "no");
		}
		// When the opened item is the current home, the host activity finishes right after
		// starting MainActivityZD.
		getActivity().startActivity(intent);
		if(dingyue_str.equals(shouye)){
			getActivity().finish();
		}
	}
		
	}

	
	/****
	 * 0：取消订阅； 1：取消订阅并恢复默认首页；
	 */
	private void showDeleteDialog(final int position, final String type,String name,final int mode) {
		// Mode 0 only unsubscribes; mode 1 also resets every home preference to its default
		// ("main" for the name, "" for the rest) before unsubscribing.
		if (toDeleteDialog == null) {
			toDeleteDialog = new AlertDialog.Builder(activity).create();
			toDeleteDialog.show();
			Window window = toDeleteDialog.getWindow();
			window.setContentView(R.layout.dialog_zhandian_delete);
			// Cancelling by back or an outside touch clears the field too, so the next delete
			// request can build a fresh dialog.
			toDeleteDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {
					if (toDeleteDialog != null) {
						toDeleteDialog.dismiss();
						toDeleteDialog = null;
					}
				}
			});
			TextView shuoming = (TextView) window.findViewById(R.id.version_shuoming);
			Button btn_update = (Button) window.findViewById(R.id.btn_update);
			Button btn_cancel = (Button) window.findViewById(R.id.btn_cancel);
			ImageView close = (ImageView) window.findViewById(R.id.close);
			
				// Any mode other than 0 or 1 leaves the layout's own text in place.
				if(mode==0){
					shuoming.setText("是否取消订阅？");
				}else if(mode==1){
					shuoming.setText("是否取消订阅？当前为定制首页若取消订阅，首页将恢复为默认");
				}
			btn_update.setText("是");
			btn_cancel.setText("否");
			btn_update.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					NBSEventTraceEngine.onClickEventEnter(v, this);
					if(mode==0){
						deleteDingyueChannel(position, type);
						if (toDeleteDialog != null) {
							toDeleteDialog.dismiss();
							toDeleteDialog = null;
						}
					}else if(mode==1){
						// Home preferences are cleared before the event is posted, so any
						// subscriber that reads them sees the default home.
						SharePreferences.putUserInfo(activity, "shouye_name", "main");
						SharePreferences.putUserInfo(activity, "shouye_picture", "");
						SharePreferences.putUserInfo(activity, "shouye_url", "");
						SharePreferences.putUserInfo(activity, "shouye_isCity", "");
						SharePreferences.putUserInfo(activity, "shouye_isHuaMei", "");
						SharePreferences.putUserInfo(activity, "shouye_isQiaoXiang", "");
						SharePreferences.putUserInfo(activity, "shouye_cname", "");
						SharePreferences.putUserInfo(activity, "shouye_code", "");
						// This fragment is registered for the event with the default delivery
						// mode, so its own handler re-reads the home name and reloads the lists
						// during this post, before deleteDingyueChannel runs.
						EventBus.getDefault().post(new CancelShouYeEvent(null));
						deleteDingyueChannel(position, type);
						if (toDeleteDialog != null) {
							toDeleteDialog.dismiss();
							toDeleteDialog = null;
						}
					}
					NBSEventTraceEngine.onClickEventExit();
				}
			});
			btn_cancel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					NBSEventTraceEngine.onClickEventEnter(v, this);
					if (toDeleteDialog != null) {
						toDeleteDialog.dismiss();
						toDeleteDialog = null;
					}
					NBSEventTraceEngine.onClickEventExit();
				}
			});
			
			close.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					NBSEventTraceEngine.onClickEventEnter(v, this);
					if (toDeleteDialog != null) {
						toDeleteDialog.dismiss();
						toDeleteDialog = null;
					}
					NBSEventTraceEngine.onClickEventExit();
				}
			});
			toDeleteDialog.show();
		}
	}
	
	/**
	 * Finds the item's name, drops it from its group list, removes every item with that name from
	 * allList, writes allList back to the cache, then reloads and posts CancelDingYueEvent.
	 */
	private void deleteDingyueChannel(int positon,String type) {
		String dingyue_str = "";
		if ("area".equals(type)) {
			dingyue_str = areaList.get(positon).getName();
		} else if ("hm".equals(type)) {
			dingyue_str = hmList.get(positon).getName();
		} else if ("qx".equals(type)) {
			dingyue_str = qxList.get(positon).getName();
		}
		
		if ("area".equals(type) ){
			if (areaList != null && areaList.size() != 0) {
				// Removal goes through Iterator.remove, since removing from an ArrayList directly
				// while iterating it throws ConcurrentModificationException.
				Iterator<XinWenChannelItem> it = areaList.iterator();
				while (it.hasNext()) {
					XinWenChannelItem item = it.next();
					if (areaList.size() - 1 > positon) {
						if (areaList.get(positon).getName().equals(item.getName())) {
							it.remove();
						}
					}
				}
			}
		} else if ("hm".equals(type)) {
			if (hmList != null && hmList.size() != 0) {
				Iterator<XinWenChannelItem> it = hmList.iterator();
				while (it.hasNext()) {
					XinWenChannelItem item = it.next();
					if (hmList.get(positon).getName().equals(item.getName())) {
						it.remove();
					}
				}
			}
		} else if ("qx".equals(type)) {
			if (qxList != null && qxList.size() != 0) {
				Iterator<XinWenChannelItem> it = qxList.iterator();
				while (it.hasNext()) {
					XinWenChannelItem item = it.next();
					if (qxList.get(positon).getName().equals(item.getName())) {
						it.remove();
					}
				}
			}
		}
		// The name is tested with a substring check on the raw file text; only when it appears is
		// allList filtered and the file rewritten.
		if (fileRead_list != null && !"".equals(fileRead_list) ) {
			if(fileRead_list.contains(dingyue_str)){
				if (allList != null && allList.size() != 0) {
					Iterator<XinWenChannelItem> it = allList.iterator();
					while (it.hasNext()) {
						XinWenChannelItem item = it.next();
						if (dingyue_str.equals(item.getName())) {
							it.remove();
						}
					}
					// Example: allList [A, B, C] with B deleted is written as [A, C], so the next
					// load of any kind no longer shows B.
					String collect_json_list = Utils.changeArrayDateToJson_dy2(allList);
					FileUtilCache.writeNewsFile(activity, "zhandian_dy_json.txt", collect_json_list);
				}
				
			}
			
		}
		
		
		// The reload clears and refills all four lists from the rewritten file, then the event
		// tells other screens the subscriptions changed.
		getListData();
		EventBus.getDefault().post(new CancelDingYueEvent(null));
	}

	/**
	 * Once per pause cycle, and only for a logged-in user, sends the user id and allList as JSON
	 * to the upload address as form fields.
	 */
	@Override
	public void onPause() {
		super.onPause();
		
		if(!isPause){
			isPause=true;
			if (userid != null && !"".equals(userid) && !"null".equals(userid)) {
				
				String upload_json = Utils.changeArrayDateToJson_dy_upload2(allList);
				RequestParams params = new RequestParams();
				params.addBodyParameter("user", userid);
				params.addBodyParameter("json", upload_json);
				XutilsRequestUtil.requestParamsData(params, upload_url, new CallBackResponseContent() {
					@Override
					public void getResponseContent(String result) throws Exception {
						JSONObject obj_upload = NBSJSONObjectInstrumentation.init(result);
						String msgcode = obj_upload.getString("msgcode");
						if ("0".equals(msgcode)) {
							
						}

					}
					@Override
					public void getFailContent(String result) {
					}
				});
			}
		}
		
	}

	
	/**
	 * Unregisters here to pair with the registration in onAttach.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
	
	/**
	 * Rebuilds the lists and adapters from the cache when a sync event arrives.
	 */
	@Subscribe
	public void OnEventMainThread(ZhanDianTongBuEvent event) {
		getNoNetData();
	}
	
	/**
	 * Re-reads the home name first so the reload places the new home item at the front of each
	 * list.
	 */
	@Subscribe
	public void OnEventMainThread(CancelShouYeEvent event) {
		shouye_name = (String) SharePreferences.getUserInfo(activity, "shouye_name", "main");
		getListData();
	}
	
	
}
