/*
 * Shows the user's subscribed sites in four draggable grids (the area, hm, qx and cnp lists). When
 * all four lists are empty it shows an empty-state panel instead, and it can show a banner
 * offering to subscribe the area that matches the current location. getNoNetData loads the lists
 * through DYUtil, moves the home site (shouye_name) to the front of its category, sets which
 * sections are visible and hands off to initView, which builds the adapters and decides the
 * banner; getListData is the lighter refresh used after deletions and EventBus events. Edit mode
 * is entered and left with the edit button or a long press and is kept in the public static isShow
 * flags; in edit mode a tap asks to delete the site, and leaving it saves each adapter's order
 * through DYUtil. Outside edit mode a tap opens MainActivityZD for that site, and the fragment
 * also receives the CancelDingYueEvent it posts itself.
 */
package com.calbedor.bj.zxs.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import androidx.annotation.Nullable;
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

import com.api.entity.SubscribeEntity;
import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.calbedor.bj.zxs.activity.MainActivityZD;
import com.calbedor.bj.zxs.activity.SubcribeActivity;
import com.calbedor.bj.zxs.adapter.DragAdapter2;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.base.BaseFragment;
import com.calbedor.bj.zxs.event.CancelDingYueEvent;
import com.calbedor.bj.zxs.event.CancelShouYeEvent;
import com.calbedor.bj.zxs.event.ChangeTextFont;
import com.calbedor.bj.zxs.event.ZhanDianTongBuEvent;
import com.calbedor.bj.zxs.utils.DYUtil;
import com.calbedor.bj.zxs.utils.SharePreferences;
import com.calbedor.bj.zxs.utils.Utils;
import com.calbedor.bj.zxs.view.DragGrid2;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Each of the four categories has a matching set of fields: a section layout, a "more" toggle row
 * with its label and chevron, a grid, a list and an adapter. The methods below repeat the same
 * steps for each set, so a change to one category usually has to be made in all four.
 */
@NBSInstrumented
public class ZhanDianfragment extends BaseFragment implements View.OnClickListener {
	private LinearLayout data_list;
	private RelativeLayout area_relative, hm_relative, qx_relative,
			cnp_relative, area_more_lin, hm_more_lin, qx_more_lin, cnp_more_lin;
	private TextView now_dy, no_s, dingyue_more, area_more, hm_more,
			qx_more, cnp_more, dingyue, tishi,getmore;
	private ImageView area_more_img, hm_more_img, qx_more_img, cnp_more_img,
			close;
	private DragGrid2 areaGridView, hmGridView, qxGridView, cnpGridView;
	/**
	 * Static, so it always refers to the edit label of the most recently inflated view. The grid
	 * long-press handlers call performClick on it to toggle edit mode.
	 */
	public static TextView edit;
	/**
	 * Replaced on every reload from DYUtil and when edit mode is left. Reordering and deletion
	 * change these lists in place, and item positions from the grids are used as indexes into
	 * them.
	 */
	private List<SubscribeEntity> areaList, hmList, qxList, cnwList;
	/**
	 * One adapter per grid. They stay null until initView or getListData creates them, which is
	 * why onClick and the font handler check each one for null before use.
	 */
	private DragAdapter2 mAdapter, mAdapter2, mAdapter3, mAdapter4;
	/**
	 * isShow is true while edit mode is on: it decides whether a tap deletes or opens a site, and
	 * whether getListData shows full sections or caps them at six. isShow2 is always set to the
	 * same value. Both are reset to false on every resume.
	 */
	public static boolean isShow,isShow2;
	private LinearLayout head_bar, no_dingyue;
	private String shouye_name, location;
	/**
	 * Screen density from the display metrics, passed to every DragAdapter2 created here.
	 */
	float mDensity;
	/**
	 * Set to false when edit mode is entered and to true when it is left; mNeedShake follows the
	 * same pattern.
	 */
	public static boolean mStartShake = false;
	public static boolean mNeedShake = false;
	/**
	 * Holds the open delete dialog, so at most one exists at a time. Every dismissal path sets it
	 * back to null so that the next prompt is built fresh.
	 */
	private AlertDialog toDeleteDialog;
	/**
	 * The full list of area entries, not just the subscribed ones. isContain matches the location
	 * against it, and the banner's subscribe action takes the entry to add from it.
	 */
	private List<SubscribeEntity> DFTotalList;
	private boolean isPause;
	private RelativeLayout tuijian_bg;
	/**
	 * Recomputed each time the banner is evaluated, from cansee, location, DFTotalList and
	 * areaList.
	 */
	private boolean isTishi = true;// 是否显示推荐
	/**
	 * True only between inflating the view and the first onResume, so that the first resume does
	 * not run getNoNetData a second time right after onCreateView.
	 */
	private boolean isFirst;
	/**
	 * Turned off when the banner's close button is pressed. It is set back to true only when the
	 * view is inflated, so the banner stays suppressed for the life of this view.
	 */
	private boolean cansee;
	/**
	 * Cached root view: onCreateView inflates and wires it only once, and later calls return it
	 * without reloading data.
	 */
	private View view;
	private TextView more_category_text, more_category_text1,
			more_category_text2, more_category_text3, more_category_text_ts,
			more_category_text1_ts, more_category_text2_ts,
			more_category_text3_ts;
	private int count;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		EventBus.getDefault().register(this);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// 包括	栏目管理列表 栏目管理空数据列表
		if(view==null){
			view = inflater.inflate(R.layout.zhandian_list_fragment, container,false);
			isFirst = true;
			cansee = true;
			// Density is read before the grids are set up because every adapter constructor needs
			// it.
			DisplayMetrics dm = new DisplayMetrics();
			getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
			mDensity = dm.density;
			more_category_text = (TextView) view.findViewById(R.id.more_category_text);
			more_category_text1 = (TextView) view.findViewById(R.id.more_category_text1);
			more_category_text2 = (TextView) view.findViewById(R.id.more_category_text2);
			more_category_text3 = (TextView) view.findViewById(R.id.more_category_text3);
			more_category_text_ts = (TextView) view.findViewById(R.id.more_category_text_ts);
			more_category_text1_ts = (TextView) view.findViewById(R.id.more_category_text1_ts);
			more_category_text2_ts = (TextView) view.findViewById(R.id.more_category_text2_ts);
			more_category_text3_ts = (TextView) view.findViewById(R.id.more_category_text3_ts);
			area_relative = (RelativeLayout) view.findViewById(R.id.area_Relative);
			hm_relative = (RelativeLayout) view.findViewById(R.id.hm_Relative);
			qx_relative = (RelativeLayout) view.findViewById(R.id.qx_Relative);
			cnp_relative = (RelativeLayout) view.findViewById(R.id.cnp_Relative);
			area_more = (TextView) view.findViewById(R.id.area_more);
			hm_more = (TextView) view.findViewById(R.id.hm_more);
			qx_more = (TextView) view.findViewById(R.id.qx_more);
			cnp_more = (TextView) view.findViewById(R.id.cnp_more);
			area_more_lin = (RelativeLayout) view.findViewById(R.id.area_more_lin);
			hm_more_lin = (RelativeLayout) view.findViewById(R.id.hm_more_lin);
			qx_more_lin = (RelativeLayout) view.findViewById(R.id.qx_more_lin);
			cnp_more_lin = (RelativeLayout) view.findViewById(R.id.cnp_more_lin);
			area_more_img = (ImageView) view.findViewById(R.id.area_more_img);
			hm_more_img = (ImageView) view.findViewById(R.id.hm_more_img);
			qx_more_img = (ImageView) view.findViewById(R.id.qx_more_img);
			cnp_more_img = (ImageView) view.findViewById(R.id.cnp_more_img);
			// All four toggle rows go to onClick, which tells them apart by view id.
			area_more_lin.setOnClickListener(this);
			hm_more_lin.setOnClickListener(this);
			qx_more_lin.setOnClickListener(this);
			cnp_more_lin.setOnClickListener(this);
			areaGridView = (DragGrid2) view.findViewById(R.id.areaGridView);
			hmGridView = (DragGrid2) view.findViewById(R.id.hmGridView);
			qxGridView = (DragGrid2) view.findViewById(R.id.qxGridView);
			cnpGridView = (DragGrid2) view.findViewById(R.id.cnpGridView);
			// The channel key passed here ("area", "hm", "qx" or "cnp") must match the strings
			// tested in dingyue_add_move and deleteDingyueChannel, or the tap resolves to no site.
			areaGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
										int position, long id) {
					NBSActionInstrumentation.onItemClickEnter(view, position, this);
					dingyue_add_move(position, "area");
					NBSActionInstrumentation.onItemClickExit();
				}
			});
			// A long press toggles edit mode in either direction through the edit label. Returning
			// true consumes the event, so no item click follows it.
			areaGridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
				@Override
				public boolean onItemLongClick(AdapterView<?> parent,
											   View view, int position, long id) {
					edit.performClick();
					return true;
				}
			});
			// Same wiring as the area grid, with the "hm" key.
			hmGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
										int position, long id) {
					NBSActionInstrumentation.onItemClickEnter(view, position, this);
					dingyue_add_move(position, "hm");
					NBSActionInstrumentation.onItemClickExit();
				}
			});
			hmGridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
				@Override
				public boolean onItemLongClick(AdapterView<?> parent,
											   View view, int position, long id) {
					edit.performClick();
					return true;
				}
			});
			// Same wiring as the area grid, with the "qx" key.
			qxGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
										int position, long id) {
					NBSActionInstrumentation.onItemClickEnter(view, position, this);
					dingyue_add_move(position, "qx");
					NBSActionInstrumentation.onItemClickExit();
				}
			});
			qxGridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
				@Override
				public boolean onItemLongClick(AdapterView<?> parent,
											   View view, int position, long id) {
					edit.performClick();
					return true;
				}
			});
			// Same wiring as the area grid, with the "cnp" key.
			cnpGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
										int position, long id) {
					NBSActionInstrumentation.onItemClickEnter(view, position, this);
					dingyue_add_move(position, "cnp");
					NBSActionInstrumentation.onItemClickExit();
				}
			});
			cnpGridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
				@Override
				public boolean onItemLongClick(AdapterView<?> parent,
											   View view, int position, long id) {
					edit.performClick();
					return true;
				}
			});
			head_bar = (LinearLayout) view.findViewById(R.id.head_bar);
			// getArguments() is used without a null check, so the fragment must be created with an
			// arguments Bundle. The head bar is hidden when "source" equals either the j_news or
			// f_news string.
			Bundle bundle = getArguments();
			if (activity.getResources().getString(R.string.j_news).equals(bundle.getString("source"))|| activity.getResources().getString(R.string.f_news).equals(bundle.getString("source"))) {
				head_bar.setVisibility(View.GONE);
			} else {
				head_bar.setVisibility(View.VISIBLE);
			}
			no_dingyue = (LinearLayout) view.findViewById(R.id.no_dingyue);
			data_list = (LinearLayout) view.findViewById(R.id.data_list);
			now_dy = (TextView) view.findViewById(R.id.now_dy);
			now_dy.setOnClickListener(this);
			no_s = (TextView) view.findViewById(R.id.no_s);
			dingyue_more = (TextView) view.findViewById(R.id.dingyue_more);
			getmore = (TextView) view.findViewById(R.id.getmore);
			getmore.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
			getmore.setPaintFlags(0);
			getmore.setTextColor(activity.getResources().getColor(R.color.zxs_refesh_text));
			getmore.getPaint().setAntiAlias(true);
			dingyue_more.setOnClickListener(this);
			getmore.setOnClickListener(this);
			// Assigning the static field here makes the long-press handlers and onClick use this
			// view's label.
			edit = (TextView) view.findViewById(R.id.edit);
			edit.setOnClickListener(this);
			// The home site is identified by its name, with "main" as the default when nothing is
			// stored.
			shouye_name = (String) SharePreferences.getUserInfo(activity, "shouye_name", "main");
			tuijian_bg = (RelativeLayout) view.findViewById(R.id.tuijian_bg);
			dingyue = (TextView) view.findViewById(R.id.dingyue);
			close = (ImageView) view.findViewById(R.id.close);
			tishi = (TextView) view.findViewById(R.id.tishi);
			dingyue.setOnClickListener(this);
			close.setOnClickListener(this);
			// The banner starts hidden; getNoNetData and initView decide later whether it appears.
			tuijian_bg.setVisibility(View.GONE);// 推荐订阅默认消失
			// The location is kept as a string. The banner logic tests it with String.contains
			// against entity names, and changeTextFont inserts it into the banner text.
			location = Utils.openGPSSettings(activity);// 推荐订阅文字
			// The first data load happens here; onResume skips its own load on this first pass
			// because of isFirst.
			getNoNetData();
		}
		return view;

	}

	/**
	 * Creates a fresh adapter for each grid over the current lists, then decides the banner. The
	 * banner is shown only when cansee is set, the location is non-empty, the location names some
	 * area in DFTotalList, and no subscribed area's name appears in it. For example, with location
	 * "Guangdong Foshan", DFTotalList containing "Foshan" and areaList [Beijing, Foshan], i=0 sets
	 * isTishi to true and i=1 matches, sets it to false and breaks, so the banner is hidden.
	 */
	private void initView() {
		mAdapter = new DragAdapter2(activity, areaList, mDensity);// 地方数据适配器管理
		areaGridView.setAdapter(mAdapter);
		mAdapter2 = new DragAdapter2(activity, hmList, mDensity);// 华媒数据适配器管理
		hmGridView.setAdapter(mAdapter2);
		mAdapter3 = new DragAdapter2(activity, qxList, mDensity);// 侨乡数据适配器管理
		qxGridView.setAdapter(mAdapter3);
		mAdapter4 = new DragAdapter2(activity, cnwList, mDensity);// 名品数据适配器管理
		cnpGridView.setAdapter(mAdapter4);
		if(cansee){//推荐订阅没有x
			if(location == null || "".equals(location)){
				isTishi = false;//不需要显示推荐订阅
			}else{
				// 先判断地方这里是否包含地理位置，如果包含就不显示推荐订阅
				if (isContain()) {
					// When areaList is empty this loop does not run, and isTishi keeps whatever
					// value it had before.
					for (int i = 0; i < areaList.size(); i++) {
						if (location.contains(areaList.get(i).getName())) {
							isTishi = false;//不需要显示推荐订阅
							break;
						} else {
							isTishi = true;//需要显示推荐订阅
						}
					}
				} else {
					isTishi = false;//不需要显示推荐订阅
				}
			}
		}else{
			isTishi = false;//不需要显示推荐订阅
		}
		if (isTishi) {// 显示推荐订阅
			tuijian_bg.setVisibility(View.VISIBLE);
		} else {
			tuijian_bg.setVisibility(View.GONE);
		}
	}

	/**
	 * Returns true as soon as the location string contains the name of any entry in DFTotalList.
	 * Callers check location for null and empty first, and DFTotalList must already be loaded.
	 */
	private boolean isContain(){
		for(int i=0;i<DFTotalList.size();i++){
			if(location.contains(DFTotalList.get(i).getName())){
				return true;
			}
		}
		return false;
	}

	@Override
	public void onResume() {
		super.onResume();
		shouye_name = (String) SharePreferences.getUserInfo(activity,
				"shouye_name", "main");
		// Only the flags are reset here; changeTextFont below puts the edit label back to its
		// "edit" text to match them.
		isShow = false;		
		isShow2 = false;
		location = Utils.openGPSSettings(activity);		
		changeTextFont();
		// Chevrons point down to match the "open" labels that changeTextFont has just set.
		area_more_img.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_chevron_down));
		hm_more_img.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_chevron_down));
		qx_more_img.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_chevron_down));
		cnp_more_img.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_chevron_down));
		isPause = false;
		// isFirst is cleared afterwards, so every later resume reloads.
		if (!isFirst) {
			getNoNetData();
		}
		isFirst = false;
	}

	/**
	 * Full reload: fetches the four subscribed lists and the full area list, moves the home site
	 * to the front of its category, then shows either the empty panel, with its own banner rule,
	 * or the per-section layout followed by initView.
	 */
	private void getNoNetData() {
		hmList = DYUtil.getHMSubscribeData();// 华媒订阅
		areaList = DYUtil.getDFSubscribeData();// 地方订阅
		qxList = DYUtil.getQXSubscribeData();// 侨乡订阅
		cnwList = DYUtil.getCNSSubscribeData();// 名品订阅
		DFTotalList = DYUtil.getDFTotalData();// 地方总栏目
		shouye_name = (String) SharePreferences.getUserInfo(activity, "shouye_name", "main");
		// shouye_code chooses which category's list to search for the home site. Any other code,
		// including the default "", leaves all lists in their stored order.
		String shouye_code = (String) SharePreferences.getUserInfo(activity,"shouye_code", "");

		// Only the first entry whose name equals shouye_name is moved; removing it and inserting
		// it at index 0 keeps the others in order. For example, with hmList [A, B, C] and home
		// "B", a match at i=1 gives [B, A, C]. The break stops the loop from running on after the
		// list has shifted.
		if("difang".equals(shouye_code)){// 地方的把首页放到第一个显示
			for(int i=0;i<areaList.size();i++){
				SubscribeEntity subscribeEntity = areaList.get(i);
				if(subscribeEntity.getName().equals(shouye_name)){
					areaList.remove(i);
					areaList.add(0, subscribeEntity);
					break;
				}
			}
		}else if("huamei".equals(shouye_code)){//华媒把首页放到第一个显示
			for(int i=0;i<hmList.size();i++){
				SubscribeEntity subscribeEntity = hmList.get(i);
				if(subscribeEntity.getName().equals(shouye_name)){
					hmList.remove(i);
					hmList.add(0, subscribeEntity);
					break;
				}
			}
		}else if("qiaox".equals(shouye_code)){//侨乡把首页放到第一个显示
			for(int i=0;i<qxList.size();i++){
				SubscribeEntity subscribeEntity = qxList.get(i);
				if(subscribeEntity.getName().equals(shouye_name)){
					qxList.remove(i);
					qxList.add(0, subscribeEntity);
					break;
				}
			}
		}else if("cnsproduct".equals(shouye_code)){// 名品把首页放到第一个显示
			for(int i=0;i<cnwList.size();i++){
				SubscribeEntity subscribeEntity = cnwList.get(i);
				if(subscribeEntity.getName().equals(shouye_name)){
					cnwList.remove(i);
					cnwList.add(0, subscribeEntity);
					break;
				}
			}
		}
		// When nothing is subscribed, the banner is shown whenever the location names a known
		// area, since there are no subscribed areas to compare it against.
		if (areaList.size() == 0 && hmList.size() == 0 && qxList.size() == 0 && cnwList.size() == 0) {// 如果都没有订阅--显示空数据列表
			no_dingyue.setVisibility(View.VISIBLE);
			data_list.setVisibility(View.GONE);
			if(cansee){//推荐订阅没有x
				if(location == null || "".equals(location)){
					isTishi = false;//不需要显示推荐订阅
				}else{
					if (isContain()) {//地理位置属于地方总栏目时显示推荐订阅
						isTishi = true;//需要显示推荐订阅
					} else {
						isTishi = false;//不需要显示推荐订阅
					}
				}
			}else{
				isTishi = false;//不需要显示推荐订阅
			}
			if (isTishi) {
				tuijian_bg.setVisibility(View.VISIBLE);
			} else {
				tuijian_bg.setVisibility(View.GONE);
			}
		} else {//不为空--显示有数据列表
			// Empty categories hide both their section and their toggle row.
			if (areaList.size() == 0) {//地方为空
				area_relative.setVisibility(View.GONE);
				area_more_lin.setVisibility(View.GONE);
			} else {//不为空
				area_relative.setVisibility(View.VISIBLE);
				// The toggle row appears only for more than six items, because sections start
				// capped at six. Six or fewer always fit.
				if (areaList.size() > 6) {
					area_more_lin.setVisibility(View.VISIBLE);// 更多
				} else {
					area_more_lin.setVisibility(View.GONE);
				}
			}
			if (hmList.size() == 0) {//华媒为空
				hm_relative.setVisibility(View.GONE);
				hm_more_lin.setVisibility(View.GONE);
			} else {//不为空
				hm_relative.setVisibility(View.VISIBLE);
				if (hmList.size() > 6) {// 华媒
					hm_more_lin.setVisibility(View.VISIBLE);
				} else {
					hm_more_lin.setVisibility(View.GONE);
				}
			}
			if (qxList.size() == 0) {//侨乡为空
				qx_relative.setVisibility(View.GONE);
				qx_more_lin.setVisibility(View.GONE);
				tuijian_bg.setVisibility(View.VISIBLE);
			} else {//不为空
				qx_relative.setVisibility(View.VISIBLE);
				if (qxList.size() > 6) {
					qx_more_lin.setVisibility(View.VISIBLE);
				} else {
					qx_more_lin.setVisibility(View.GONE);
				}
			}
			if (cnwList.size() == 0) {// 名品为空
				cnp_relative.setVisibility(View.GONE);
				cnp_more_lin.setVisibility(View.GONE);
				tuijian_bg.setVisibility(View.VISIBLE);
			} else {//不为空
				cnp_relative.setVisibility(View.VISIBLE);
				if (cnwList.size() > 6) {
					cnp_more_lin.setVisibility(View.VISIBLE);
				} else {
					cnp_more_lin.setVisibility(View.GONE);
				}
			}
			no_dingyue.setVisibility(View.GONE);
			data_list.setVisibility(View.VISIBLE);
			// initView runs last and always sets tuijian_bg, so its banner decision replaces any
			// visibility set in the section checks above.
			initView();// 初始化数据
		}
	}

	/**
	 * Refresh used after deletions and events. Unlike getNoNetData it does not reload DFTotalList
	 * or decide the banner, and it matches the home site against the shouye_name field, which the
	 * event handlers re-read from preferences before calling.
	 */
	private void getListData() {
		hmList = DYUtil.getHMSubscribeData();// 华媒订阅
		areaList = DYUtil.getDFSubscribeData();// 地方订阅
		qxList = DYUtil.getQXSubscribeData();// 侨乡订阅
		cnwList = DYUtil.getCNSSubscribeData();// 名品订阅
		String shouye_code = (String) SharePreferences.getUserInfo(activity,
				"shouye_code", "");
		// Same move-to-front step as in getNoNetData, for the category chosen by shouye_code.
		if("difang".equals(shouye_code)){// 地方的把首页放到第一个显示
			for(int i=0;i<areaList.size();i++){
				SubscribeEntity subscribeEntity = areaList.get(i);
				if(subscribeEntity.getName().equals(shouye_name)){
					areaList.remove(i);
					areaList.add(0, subscribeEntity);
					break;
				}
			}
		}else if("huamei".equals(shouye_code)){//华媒把首页放到第一个显示
			for(int i=0;i<hmList.size();i++){
				SubscribeEntity subscribeEntity = hmList.get(i);
				if(subscribeEntity.getName().equals(shouye_name)){
					hmList.remove(i);
					hmList.add(0, subscribeEntity);
					break;
				}
			}
		}else if("qiaox".equals(shouye_code)){//侨乡把首页放到第一个显示
			for(int i=0;i<qxList.size();i++){
				SubscribeEntity subscribeEntity = qxList.get(i);
				if(subscribeEntity.getName().equals(shouye_name)){
					qxList.remove(i);
					qxList.add(0, subscribeEntity);
					break;
				}
			}
		}else if("cnsproduct".equals(shouye_code)){// 名品把首页放到第一个显示
			for(int i=0;i<cnwList.size();i++){
				SubscribeEntity subscribeEntity = cnwList.get(i);
				if(subscribeEntity.getName().equals(shouye_name)){
					cnwList.remove(i);
					cnwList.add(0, subscribeEntity);
					break;
				}
			}
		}
		// Only the two top-level panels change here; the banner keeps its current visibility.
		if (areaList.size() == 0 && hmList.size() == 0 && qxList.size() == 0 && cnwList.size() == 0) {// 如果都没有订阅--显示空数据列表
			no_dingyue.setVisibility(View.VISIBLE);
			data_list.setVisibility(View.GONE);
		} else {//不为空--显示有数据列表
			// In edit mode the existing adapters are kept and every item is shown, so deleting a
			// site does not collapse the grid being edited.
			if (isShow) {// 编辑状态，增删后显示的是全部
				// An adapter missing at this point is created but not attached to its grid; only
				// adapters already bound by initView appear on screen.
				if (mAdapter4 == null) {
					mAdapter4 = new DragAdapter2(activity, cnwList, mDensity);// 名品数据适配器管理
				}
				if (mAdapter3 == null) {
					mAdapter3 = new DragAdapter2(activity, qxList, mDensity);// 侨乡数据适配器管理
				}
				if (mAdapter2 == null) {
					mAdapter2 = new DragAdapter2(activity, hmList, mDensity);// 华媒数据适配器管理
				}
				if (mAdapter == null) {
					mAdapter = new DragAdapter2(activity, areaList, mDensity);// 地方数据适配器管理
				}
				if (cnwList.size() == 0) {// 名品为空
					cnp_relative.setVisibility(View.GONE);
					cnp_more_lin.setVisibility(View.GONE);
					// A count of 0 with a notify empties the adapter's displayed items for a
					// category that no longer has any entries.
					mAdapter4.setmCount(0);
					mAdapter4.notifyDataSetChanged(cnwList);
				} else {//不为空
					no_dingyue.setVisibility(View.GONE);
					data_list.setVisibility(View.VISIBLE);
					cnp_relative.setVisibility(View.VISIBLE);
					// Sections are fully expanded in edit mode, so the label is set to "close" and
					// the next press of the toggle collapses the section to six.
					if (cnwList.size() > 6) {
						cnp_more_lin.setVisibility(View.VISIBLE);
						// The label text follows AppApplication.mTextFont. If the value is neither
						// JIAN nor FAN, the label is left unchanged.
						if (AppConstant.JIAN.equals(AppApplication.mTextFont)) {
							cnp_more.setText(activity.getResources().getString(R.string.j_close));
						} else if (AppConstant.FAN.equals(AppApplication.mTextFont)) {
							cnp_more.setText(activity.getResources().getString(R.string.f_close));
						}
						mAdapter4.setmCount(cnwList.size());
						mAdapter4.notifyDataSetChanged(cnwList);
					} else {
						cnp_more_lin.setVisibility(View.GONE);
						mAdapter4.setmCount(cnwList.size());
						mAdapter4.notifyDataSetChanged(cnwList);
					}
				}

				if (qxList.size() == 0) {// 侨乡为空
					qx_relative.setVisibility(View.GONE);
					qx_more_lin.setVisibility(View.GONE);
					mAdapter3.setmCount(0);
					mAdapter3.notifyDataSetChanged(qxList);
				} else {//不为空
					no_dingyue.setVisibility(View.GONE);
					data_list.setVisibility(View.VISIBLE);
					qx_relative.setVisibility(View.VISIBLE);
					if (qxList.size() > 6) {
						qx_more_lin.setVisibility(View.VISIBLE);
						if (AppConstant.JIAN.equals(AppApplication.mTextFont)) {
							qx_more.setText(activity.getResources().getString(R.string.j_close));
						} else if (AppConstant.FAN.equals(AppApplication.mTextFont)) {
							qx_more.setText(activity.getResources().getString(R.string.f_close));
						}
						mAdapter3.setmCount(qxList.size());
						mAdapter3.notifyDataSetChanged(qxList);
					} else {
						qx_more_lin.setVisibility(View.GONE);
						mAdapter3.setmCount(qxList.size());
						mAdapter3.notifyDataSetChanged(qxList);
					}
				}
				if (areaList.size() == 0) {// 地方为空
					area_relative.setVisibility(View.GONE);
					area_more_lin.setVisibility(View.GONE);
					mAdapter.setmCount(0);
					mAdapter.notifyDataSetChanged(areaList);
				} else {//不为空
					no_dingyue.setVisibility(View.GONE);
					data_list.setVisibility(View.VISIBLE);
					area_relative.setVisibility(View.VISIBLE);
					if (areaList.size() > 6) {
						area_more_lin.setVisibility(View.VISIBLE);
						if (AppConstant.JIAN.equals(AppApplication.mTextFont)) {
							area_more.setText(activity.getResources().getString(R.string.j_close));
						} else if (AppConstant.FAN.equals(AppApplication.mTextFont)) {
							area_more.setText(activity.getResources().getString(R.string.f_close));
						}
						mAdapter.setmCount(areaList.size());
						mAdapter.notifyDataSetChanged(areaList);
					} else {
						area_more_lin.setVisibility(View.GONE);
						mAdapter.setmCount(areaList.size());
						mAdapter.notifyDataSetChanged(areaList);
					}
				}
				if (hmList.size() == 0) {// 华媒为空
					hm_relative.setVisibility(View.GONE);
					hm_more_lin.setVisibility(View.GONE);
					mAdapter2.setmCount(0);
					mAdapter2.notifyDataSetChanged(hmList);
				} else {//不为空
					no_dingyue.setVisibility(View.GONE);
					data_list.setVisibility(View.VISIBLE);
					hm_relative.setVisibility(View.VISIBLE);
					if (hmList.size() > 6) {
						hm_more_lin.setVisibility(View.VISIBLE);
						if (AppConstant.JIAN.equals(AppApplication.mTextFont)) {
							hm_more.setText(activity.getResources().getString(R.string.j_close));
						} else if (AppConstant.FAN.equals(AppApplication.mTextFont)) {
							hm_more.setText(activity.getResources().getString(R.string.f_close));
						}
						mAdapter2.setmCount(hmList.size());
						mAdapter2.notifyDataSetChanged(hmList);
					} else {
						hm_more_lin.setVisibility(View.GONE);
						mAdapter2.setmCount(hmList.size());
						mAdapter2.notifyDataSetChanged(hmList);
					}
				}
			} else {// 非编辑状态，增删后最多显示6个
				if (areaList.size() == 0) {// 地方为空
					area_relative.setVisibility(View.GONE);
					area_more_lin.setVisibility(View.GONE);
				} else {//不为空
					no_dingyue.setVisibility(View.GONE);
					data_list.setVisibility(View.VISIBLE);
					mAdapter = new DragAdapter2(activity, areaList, mDensity);// 地方数据适配器管理
					areaGridView.setAdapter(mAdapter);
					area_relative.setVisibility(View.VISIBLE);
					if (areaList.size() > 6) {
						area_more_lin.setVisibility(View.VISIBLE);
						if (AppConstant.JIAN.equals(AppApplication.mTextFont)) {
							area_more.setText(activity.getResources().getString(R.string.j_open));
						} else if (AppConstant.FAN.equals(AppApplication.mTextFont)) {
							area_more.setText(activity.getResources().getString(R.string.f_open));
						}
						// For example, nine subscribed areas show only the first six, with the
						// toggle row visible to expand them.
						mAdapter.setmCount(6);
						mAdapter.notifyDataSetChanged(areaList);
					} else {
						area_more_lin.setVisibility(View.GONE);
						mAdapter.setmCount(areaList.size());
						mAdapter.notifyDataSetChanged(areaList);
					}
				}
				if (hmList.size() == 0) {// 华媒为空
					hm_relative.setVisibility(View.GONE);
					hm_more_lin.setVisibility(View.GONE);
				} else {//不为空
					no_dingyue.setVisibility(View.GONE);
					data_list.setVisibility(View.VISIBLE);
					mAdapter2 = new DragAdapter2(activity, hmList, mDensity);// 华媒数据适配器管理
					hmGridView.setAdapter(mAdapter2);
					hm_relative.setVisibility(View.VISIBLE);
					if (hmList.size() > 6) {
						hm_more_lin.setVisibility(View.VISIBLE);
						if (AppConstant.JIAN.equals(AppApplication.mTextFont)) {
							hm_more.setText(activity.getResources().getString(R.string.j_open));
						} else if (AppConstant.FAN.equals(AppApplication.mTextFont)) {
							hm_more.setText(activity.getResources().getString(R.string.f_open));
						}
						mAdapter2.setmCount(6);
						mAdapter2.notifyDataSetChanged(hmList);
					} else {
						hm_more_lin.setVisibility(View.GONE);
						mAdapter2.setmCount(hmList.size());
						mAdapter2.notifyDataSetChanged(hmList);
					}
				}
				if (qxList.size() == 0) {// 侨乡为空
					qx_relative.setVisibility(View.GONE);
					qx_more_lin.setVisibility(View.GONE);
				} else {//不为空
					no_dingyue.setVisibility(View.GONE);
					data_list.setVisibility(View.VISIBLE);
					mAdapter3 = new DragAdapter2(activity, qxList, mDensity);// 侨乡数据适配器管理
					qxGridView.setAdapter(mAdapter3);
					qx_relative.setVisibility(View.VISIBLE);
					if (qxList.size() > 6) {
						qx_more_lin.setVisibility(View.VISIBLE);
						if (AppConstant.JIAN.equals(AppApplication.mTextFont)) {
							qx_more.setText(activity.getResources().getString(R.string.j_open));
						} else if (AppConstant.FAN.equals(AppApplication.mTextFont)) {
							qx_more.setText(activity.getResources().getString(R.string.f_open));
						}
						mAdapter3.setmCount(6);
						mAdapter3.notifyDataSetChanged(qxList);
					} else {
						qx_more_lin.setVisibility(View.GONE);
						mAdapter3.setmCount(qxList.size());
						mAdapter3.notifyDataSetChanged(qxList);
					}
				}
				if (cnwList.size() == 0) {// 名品为空
					cnp_relative.setVisibility(View.GONE);
					cnp_more_lin.setVisibility(View.GONE);
				} else {//不为空
					no_dingyue.setVisibility(View.GONE);
					data_list.setVisibility(View.VISIBLE);
					mAdapter4 = new DragAdapter2(activity, cnwList, mDensity);// 名品数据适配器管理
					cnpGridView.setAdapter(mAdapter4);
					cnp_relative.setVisibility(View.VISIBLE);
					if (cnwList.size() > 6) {
						cnp_more_lin.setVisibility(View.VISIBLE);
						if (AppConstant.JIAN.equals(AppApplication.mTextFont)) {
							cnp_more.setText(activity.getResources().getString(R.string.j_open));
						} else if (AppConstant.FAN.equals(AppApplication.mTextFont)) {
							cnp_more.setText(activity.getResources().getString(R.string.f_open));
						}
						mAdapter4.setmCount(6);
						mAdapter4.notifyDataSetChanged(cnwList);
					} else {
						cnp_more_lin.setVisibility(View.GONE);
						mAdapter4.setmCount(cnwList.size());
						mAdapter4.notifyDataSetChanged(cnwList);
					}
				}
			}
		}
	}

	@Override
	public void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
		switch (view.getId()) {
			// now_dy, dingyue_more and getmore all open SubcribeActivity; the last two go through
			// getMoreData.
			case R.id.now_dy:
				Intent intent = new Intent(activity, SubcribeActivity.class);
				activity.startActivity(intent);
				break;
			case R.id.dingyue_more:
				getMoreData();
				break;
			case R.id.getmore:
				getMoreData();
				break;
			case R.id.edit:
				// The current label text is the edit state. If the label equals either "edit"
				// string, edit mode is entered; any other text leaves it. Renaming these string
				// resources therefore changes how the toggle behaves.
				String edit_text = edit.getText().toString();
				if (activity.getResources().getString(R.string.j_edit)
						.equals(edit_text)
						|| activity.getResources().getString(R.string.f_edit)
						.equals(edit_text)) {
					// A fixed literal that is never equal to j_edit or f_edit, so the next press
					// takes the else branch.
					edit.setText("完成");
					isShow = true;
					isShow2 = true;
					mNeedShake = false;
					mStartShake = false;
					// Redraws each grid that already has an adapter, without changing its list or
					// count.
					if (mAdapter != null) {
						mAdapter.notifyDataSetChanged(areaList);
					}
					if (mAdapter2 != null) {
						mAdapter2.notifyDataSetChanged(hmList);
					}
					if (mAdapter3 != null) {
						mAdapter3.notifyDataSetChanged(qxList);
					}
					if (mAdapter4 != null) {
						mAdapter4.notifyDataSetChanged(cnwList);
					}
				} else {
					if (AppConstant.JIAN.equals(AppApplication.mTextFont)) {
						edit.setText(activity.getResources().getString(R.string.j_edit));
					} else if (AppConstant.FAN.equals(AppApplication.mTextFont)) {
						edit.setText(activity.getResources().getString(R.string.f_edit));
					}
					isShow = false;
					isShow2 = false;
					mStartShake = true;
					mNeedShake = true;
					// getChannnelLst is taken as the grid's current order. Each list is saved
					// through DYUtil and replaces the field, so positions from later taps index
					// the same order the grid shows.
					if (mAdapter != null) {
						areaList = mAdapter.getChannnelLst();
						DYUtil.saveDFSubscribeData(areaList);
					}
					if (mAdapter2 != null) {
						hmList = mAdapter2.getChannnelLst();
						DYUtil.saveHMSubscribeData(hmList);
					}
					if (mAdapter3 != null) {
						qxList = mAdapter3.getChannnelLst();
						DYUtil.saveQXSubscribeData(qxList);
					}
					if (mAdapter4 != null) {
						cnwList = mAdapter4.getChannnelLst();
						DYUtil.saveCNSSubscribeData(cnwList);
					}
					// Notified only after every field has been replaced, so each grid redraws from
					// the saved order.
					if (mAdapter != null) {
						mAdapter.notifyDataSetChanged(areaList);
					}
					if (mAdapter2 != null) {
						mAdapter2.notifyDataSetChanged(hmList);
					}
					if (mAdapter3 != null) {
						mAdapter3.notifyDataSetChanged(qxList);
					}
					if (mAdapter4 != null) {
						mAdapter4.notifyDataSetChanged(cnwList);
					}
				}
				break;
			case R.id.area_more_lin:
				// This section's state is also kept in its label. "open" expands the section to
				// the full list size with the chevron up; "close" caps it at six with the chevron
				// down. If the label matches neither, only the notify at the end runs.
				String area_more_text = area_more.getText().toString();
				if (activity.getString(R.string.j_open).equals(area_more_text)
						|| activity.getString(R.string.f_open).equals(area_more_text)) {// 展开
					if (AppConstant.JIAN.equals(AppApplication.mTextFont)) {
						area_more.setText(activity.getResources().getString(R.string.j_close));
					} else if (AppConstant.FAN.equals(AppApplication.mTextFont)) {
						area_more.setText(activity.getResources().getString(R.string.f_close));
					}
					if (areaList != null) {
						if (mAdapter != null) {
							mAdapter.setmCount(areaList.size());
						}
						area_more_img.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_chevron_up));
					}
				} else if (activity.getString(R.string.j_close).equals(area_more_text)
						|| activity.getString(R.string.f_close).equals(area_more_text)) {//显示6个
					if (AppConstant.JIAN.equals(AppApplication.mTextFont)) {
						area_more.setText(activity.getResources().getString(R.string.j_open));
					} else if (AppConstant.FAN.equals(AppApplication.mTextFont)) {
						area_more.setText(activity.getResources().getString(R.string.f_open));
					}
					if (mAdapter != null) {
						mAdapter.setmCount(6);
					}
					area_more_img.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_chevron_down));
				}
				if (mAdapter != null) {
					mAdapter.notifyDataSetChanged(areaList);
				}
				break;
			// Same toggle as the area section, for hmList and mAdapter2.
			case R.id.hm_more_lin:
				String hm_more_text = hm_more.getText().toString();
				if (activity.getString(R.string.j_open).equals(hm_more_text)
						|| activity.getString(R.string.f_open).equals(hm_more_text)) {// 展开
					if (AppConstant.JIAN.equals(AppApplication.mTextFont)) {
						hm_more.setText(activity.getResources().getString(R.string.j_close));
					} else if (AppConstant.FAN.equals(AppApplication.mTextFont)) {
						hm_more.setText(activity.getResources().getString(R.string.f_close));
					}
					if (mAdapter2 != null) {
						mAdapter2.setmCount(hmList.size());
					}
					hm_more_img.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_chevron_up));
				} else if (activity.getString(R.string.j_close).equals(hm_more_text)
						|| activity.getString(R.string.f_close).equals(hm_more_text)) {//显示6个
					if (AppConstant.JIAN.equals(AppApplication.mTextFont)) {
						hm_more.setText(activity.getResources().getString(R.string.j_open));
					} else if (AppConstant.FAN.equals(AppApplication.mTextFont)) {
						hm_more.setText(activity.getResources().getString(R.string.f_open));
					}
					if (mAdapter2 != null) {
						mAdapter2.setmCount(6);
					}
					hm_more_img.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_chevron_down));
				}
				if (mAdapter2 != null) {
					mAdapter2.notifyDataSetChanged(hmList);
				}
				break;
			// Same toggle as the area section, for qxList and mAdapter3.
			case R.id.qx_more_lin:
				String qx_more_text = qx_more.getText().toString();
				if (activity.getString(R.string.j_open).equals(qx_more_text)
						|| activity.getString(R.string.f_open).equals(qx_more_text)) {// 展开
					if (AppConstant.JIAN.equals(AppApplication.mTextFont)) {
						qx_more.setText(activity.getResources().getString(R.string.j_close));
					} else if (AppConstant.FAN.equals(AppApplication.mTextFont)) {
						qx_more.setText(activity.getResources().getString(R.string.f_close));
					}
					if (mAdapter3 != null) {
						mAdapter3.setmCount(qxList.size());
					}
					qx_more_img.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_chevron_up));
				} else if (activity.getString(R.string.j_close).equals(qx_more_text)
						|| activity.getString(R.string.f_close).equals(qx_more_text)) {//显示6个
					if (AppConstant.JIAN.equals(AppApplication.mTextFont)) {
						qx_more.setText(activity.getResources().getString(R.string.j_open));
					} else if (AppConstant.FAN.equals(AppApplication.mTextFont)) {
						qx_more.setText(activity.getResources().getString(R.string.f_open));
					}
					if (mAdapter3 != null) {
						mAdapter3.setmCount(6);
					}
					qx_more_img.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_chevron_down));
				}
				if (mAdapter3 != null) {
					mAdapter3.notifyDataSetChanged(qxList);
				}
				break;
			// Same toggle as the area section, for cnwList and mAdapter4.
			case R.id.cnp_more_lin:
				String cnp_more_text = cnp_more.getText().toString();
				if (activity.getString(R.string.j_open).equals(cnp_more_text)
						|| activity.getString(R.string.f_open).equals(cnp_more_text)) {// 展开
					if (AppConstant.JIAN.equals(AppApplication.mTextFont)) {
						cnp_more.setText(activity.getResources().getString(R.string.j_close));
					} else if (AppConstant.FAN.equals(AppApplication.mTextFont)) {
						cnp_more.setText(activity.getResources().getString(R.string.f_close));
					}
					if (mAdapter4 != null) {
						mAdapter4.setmCount(cnwList.size());
					}
					cnp_more_img.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_chevron_up));
				} else if (activity.getString(R.string.j_close).equals(cnp_more_text)
						|| activity.getString(R.string.f_close).equals(cnp_more_text)) {//显示6个
					if (AppConstant.JIAN.equals(AppApplication.mTextFont)) {
						cnp_more.setText(activity.getResources().getString(R.string.j_open));
					} else if (AppConstant.FAN.equals(AppApplication.mTextFont)) {
						cnp_more.setText(activity.getResources().getString(R.string.f_open));
					}
					if (mAdapter4 != null) {
						mAdapter4.setmCount(6);
					}
					cnp_more_img.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_chevron_down));
				}
				if (mAdapter4 != null) {
					mAdapter4.notifyDataSetChanged(cnwList);
				}
				break;
			case R.id.dingyue:
				// Subscribes the area named by the current location, then hides the banner at once
				// instead of waiting for the refresh.
				dingyue_add_move(location);// 移动当前位置到地方
				tuijian_bg.setVisibility(View.GONE);
				break;
			case R.id.close:// 推荐订阅
				// Keeps the banner hidden in every later evaluation for this view.
				cansee = false;
				tuijian_bg.setVisibility(View.GONE);
				break;
			default:
				break;
		}
		NBSActionInstrumentation.onClickEventExit();
	}

	private void getMoreData() {
		Intent intent = new Intent(activity, SubcribeActivity.class);
		activity.startActivity(intent);
	}

	/**
	 * Resolves the tapped site from the list chosen by channel. If the position is out of range or
	 * the channel is unknown, all fields stay "". In edit mode it asks to delete the site, using
	 * mode 1 when the site is the home site; otherwise it opens the site in MainActivityZD.
	 */
	private void dingyue_add_move(int position, String channel) {
		String name = "";
		String logo = "";
		String cname = "";
		String fname = "";
		String code = "";
		if ("area".equals(channel)) {
			if (areaList != null && areaList.size() > 0 && position >= 0
					&& position < areaList.size()) {
				name = areaList.get(position).getName();
				logo = areaList.get(position).getLogo();
				cname = areaList.get(position).getCname();
				fname = areaList.get(position).getFname();
				code = areaList.get(position).getCode();
			}
		} else if ("hm".equals(channel)) {
			if (hmList != null && hmList.size() > 0 && position >= 0
					&& position < hmList.size()) {
				name = hmList.get(position).getName();
				logo = hmList.get(position).getLogo();
				cname = hmList.get(position).getCname();
				fname = hmList.get(position).getFname();
				code = hmList.get(position).getCode();
			}
		} else if ("qx".equals(channel)) {
			if (qxList != null && qxList.size() > 0 && position >= 0
					&& position < qxList.size()) {
				name = qxList.get(position).getName();
				logo = qxList.get(position).getLogo();
				cname = qxList.get(position).getCname();
				fname = qxList.get(position).getFname();
				code = qxList.get(position).getCode();
			}
		} else if ("cnp".equals(channel)) {
			if (cnwList != null && cnwList.size() > 0 && position >= 0
					&& position < cnwList.size()) {
				name = cnwList.get(position).getName();
				logo = cnwList.get(position).getLogo();
				cname = cnwList.get(position).getCname();
				fname = cnwList.get(position).getFname();
				code = cnwList.get(position).getCode();
			}
		}
		// The mode tells the dialog and its confirm handler whether the home site is being
		// removed.
		if (isShow) {// 编辑状态
			if (!shouye_name.equals(name)) {// 不是首页
				showDeleteDialog(position, channel, name, 0);// 弹出删除订阅提示
			} else {// 首页
				showDeleteDialog(position, channel, name, 1);// 弹出删除订阅提示
			}
		} else {// 非编辑状态，打开站点
			// The home name is re-read from preferences here instead of taken from the field.
			String shouye = (String) SharePreferences.getUserInfo(activity,
					"shouye_name", "main");
			Intent intent = new Intent(activity, MainActivityZD.class);
			intent.putExtra("shouye", name);
			intent.putExtra("shouye_picture", logo);
			intent.putExtra("shouye_cname", cname);
			intent.putExtra("shouye_fname", fname);
			intent.putExtra("shouye_code", code);
			// The receiving activity gets "yes" or "no" in is_shouye, depending on whether the
			// opened site is the stored home site.
			if (name.equals(shouye)) {// 是首页
				intent.putExtra("is_shouye", "yes");
			} else {// 不是首页
				intent.putExtra("is_shouye", "no");
			}
			getActivity().startActivity(intent);
			// Opening the home site also finishes the host activity, so this screen does not stay
			// behind it.
			if (name.equals(shouye)) {// 是首页则关闭当前页面
				getActivity().finish();
			}
		}
	}

	/**
	 * Finds the first entry in the full area list whose name appears in the location and adds it
	 * to the front of areaList unless it is already there. List.contains relies on
	 * SubscribeEntity's equals for that check. areaList must already be loaded, which getNoNetData
	 * ensures.
	 */
	private void dingyue_add_move(String location) {
		DFTotalList = DYUtil.getDFTotalData();// 地方总栏目
		for (int i = 0; i < DFTotalList.size(); i++) {
			if (location.contains(DFTotalList.get(i).getName())) {
				// 判断订阅数据中是否存在这个数据
				if (!areaList.contains(DFTotalList.get(i))) {
					areaList.add(0, DFTotalList.get(i));
					DYUtil.saveDFSubscribeData(areaList);
				}
				// The loop stops at the first matching area, whether or not it was added.
				break;
			}
		}
		// Posted even when nothing was added. This fragment receives the event itself, and its
		// handler runs getListData, which redraws the grids with the new entry.
		EventBus.getDefault().post(new CancelDingYueEvent(null));
	}

	/**
	 * 弹出提示框——删除订阅
	 */
	private void showDeleteDialog(final int position, final String channel,
								  String name, final int mode) {
		// A dialog is built only when none is open; while one is showing, further calls do
		// nothing. show() runs before setContentView so the custom layout replaces the dialog's
		// default content, and the show() at the end shows the same dialog again.
		try {
			if (toDeleteDialog == null) {
				toDeleteDialog = new AlertDialog.Builder(getActivity()).create();
				toDeleteDialog.show();
				Window window = toDeleteDialog.getWindow();
				window.setContentView(R.layout.dialog_zhandian_delete_new);
				// position, channel and mode are captured by the button listeners. Every dismissal
				// path sets the field to null, so the next prompt is built with the values of the
				// newly tapped item.
				toDeleteDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

					@Override
					public void onCancel(DialogInterface dialog) {
						if (toDeleteDialog != null) {
							toDeleteDialog.dismiss();
							toDeleteDialog = null;
						}
					}
				});
				TextView version_text = (TextView) window.findViewById(R.id.version_shuoming);
				Button queding = (Button) window.findViewById(R.id.btn_update);
				Button quxiao = (Button) window.findViewById(R.id.btn_cancel);
				ImageView close = (ImageView) window.findViewById(R.id.close);

				// mode 0 uses the plain unsubscribe message and mode 1 the message for removing
				// the home site. If the font is neither JIAN nor FAN, the layout's own text is
				// left.
				if (AppConstant.JIAN.equals(AppApplication.mTextFont)) {
					if (mode == 0) {
						version_text.setText(activity.getResources().getString(R.string.j_cancel_subscribeto));
					} else if (mode == 1) {
						version_text.setText(activity.getResources().getString(R.string.j_cancel_subscribeto_tomain));
					}
				} else if (AppConstant.FAN.equals(AppApplication.mTextFont)) {
					if (mode == 0) {
						version_text.setText(activity.getResources().getString(R.string.f_cancel_subscribeto));
					} else if (mode == 1) {
						version_text.setText(activity.getResources().getString(R.string.f_cancel_subscribeto_tomain));
					}
				}
				queding.setText("是");
				quxiao.setText("否");
				queding.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						NBSActionInstrumentation.onClickEventEnter(v, this);
						// mode 1 also clears the main data through DYUtil.setMainData(null) before
						// deleting; in both modes the dialog is closed after the deletion.
						if (mode == 0) {
							deleteDingyueChannel(position, channel);
							if (toDeleteDialog != null) {
								toDeleteDialog.dismiss();
								toDeleteDialog = null;
							}
						} else if (mode == 1) {
							DYUtil.setMainData(null);//空对象
							deleteDingyueChannel(position, channel);
							if (toDeleteDialog != null) {
								toDeleteDialog.dismiss();
								toDeleteDialog = null;
							}
						}
						NBSActionInstrumentation.onClickEventExit();
					}
				});
				quxiao.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						NBSActionInstrumentation.onClickEventEnter(v, this);
						if (toDeleteDialog != null) {
							toDeleteDialog.dismiss();
							toDeleteDialog = null;
						}
						NBSActionInstrumentation.onClickEventExit();
					}
				});
				close.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						NBSActionInstrumentation.onClickEventEnter(v, this);
						if (toDeleteDialog != null) {
							toDeleteDialog.dismiss();
							toDeleteDialog = null;
						}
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
	 * Removes the entry when position is below the list size, saves the list through DYUtil even
	 * if nothing was removed, then refreshes. The posted CancelDingYueEvent also reaches this
	 * fragment, whose handler runs getListData a second time.
	 */
	private void deleteDingyueChannel(int position, String channel) {
		if ("area".equals(channel)) {
			if (areaList != null && areaList.size() > position) {
				areaList.remove(position);
			}
			DYUtil.saveDFSubscribeData(areaList);
		} else if ("hm".equals(channel)) {
			if (hmList != null && hmList.size() > position) {
				hmList.remove(position);
			}
			DYUtil.saveHMSubscribeData(hmList);
		} else if ("qx".equals(channel)) {
			if (qxList != null && qxList.size() > position) {
				qxList.remove(position);
			}
			DYUtil.saveQXSubscribeData(qxList);
		} else if ("cnp".equals(channel)) {
			if (cnwList != null && cnwList.size() > position) {
				cnwList.remove(position);
			}
			DYUtil.saveCNSSubscribeData(cnwList);
		}
		getListData();
		EventBus.getDefault().post(new CancelDingYueEvent(null));
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	/**
	 * Unregistering here pairs with the registration in onAttach.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * With no threadMode given, EventBus calls each of these handlers on the thread that posted
	 * the event, whatever the method is named, so posters must be on the main thread because the
	 * handlers change views. This one does a full reload, banner included.
	 */
	@Subscribe
	public void onEventMainThread(ZhanDianTongBuEvent event) {
		getNoNetData();
	}

	/**
	 * Re-reads the home site, refreshes the grids, then decides the banner with the same rule as
	 * initView, since getListData does not decide it.
	 */
	@Subscribe
	public void onEventMainThread(CancelShouYeEvent event) {
		shouye_name = (String) SharePreferences.getUserInfo(activity,
				"shouye_name", "main");
		getListData();
		if(cansee){//推荐订阅没有x
			if(location == null || "".equals(location)){
				isTishi = false;//不需要显示推荐订阅
			}else{
				// 先判断地方这里是否包含地理位置，如果包含就不显示推荐订阅
				if (isContain()) {
					for (int i = 0; i < areaList.size(); i++) {
						if (location.contains(areaList.get(i).getName())) {
							isTishi = false;//不需要显示推荐订阅
							break;
						} else {
							isTishi = true;//需要显示推荐订阅
						}
					}
				} else {
					isTishi = false;//不需要显示推荐订阅
				}
			}
		}else{
			isTishi = false;//不需要显示推荐订阅
		}
		if (isTishi) {// 显示推荐订阅
			tuijian_bg.setVisibility(View.VISIBLE);
		} else {
			tuijian_bg.setVisibility(View.GONE);
		}
	}

	/**
	 * Also triggered by this fragment's own posts after a deletion or a banner subscription.
	 */
	@Subscribe
	public void onEventMainThread(CancelDingYueEvent event) {
		shouye_name = (String) SharePreferences.getUserInfo(activity,
				"shouye_name", "main");
		getListData();
	}

	/**
	 * Relabels the screen, then redraws each existing grid so the adapters can re-render in the
	 * new font.
	 */
	@Subscribe
	public void onEventMainThread(ChangeTextFont event) {
		changeTextFont();
		if (mAdapter != null) {
			mAdapter.notifyDataSetChanged(areaList);
		}
		if (mAdapter2 != null) {
			mAdapter2.notifyDataSetChanged(hmList);
		}
		if (mAdapter3 != null) {
			mAdapter3.notifyDataSetChanged(qxList);
		}
		if (mAdapter4 != null) {
			mAdapter4.notifyDataSetChanged(cnwList);
		}
	}

	/**
	 * JIAN selects the j_ strings; any other value selects the f_ strings. It also resets the edit
	 * label and all four toggles to their starting text, so afterwards the next edit press enters
	 * edit mode and the next toggle press expands, whatever the grids currently show.
	 */
	public void changeTextFont() {
		if (AppConstant.JIAN.equals(AppApplication.mTextFont)) {
			edit.setText(activity.getResources().getString(R.string.j_edit));
			area_more.setText(activity.getResources().getString(R.string.j_open));
			hm_more.setText(activity.getResources().getString(R.string.j_open));
			qx_more.setText(activity.getResources().getString(R.string.j_open));
			cnp_more.setText(activity.getResources().getString(R.string.j_open));
			now_dy.setText(activity.getResources().getString(R.string.j_subscribeto_moresites));
			dingyue_more.setText(activity.getResources().getString(R.string.j_subscribeto_moresites));
			no_s.setText(activity.getResources().getString(R.string.j_nosubscriptions_and_clickaddmoresites));
			getmore.setText(activity.getResources().getString(R.string.j_moresites));
			dingyue.setText(activity.getResources().getString(R.string.j_tosubscribeto));
			// The banner text is built around the location value current at the time of the call,
			// so onResume refreshes location before calling this.
			tishi.setText(activity.getResources().getString(R.string.j_location1) + location + activity.getResources().getString(R.string.j_location2));
			more_category_text.setText(activity.getResources().getString(R.string.j_place));
			more_category_text1.setText(activity.getResources().getString(R.string.j_chinamedia));
			more_category_text2.setText(activity.getResources().getString(R.string.j_overseas_chinesehometown));
			more_category_text3.setText(activity.getResources().getString(R.string.j_cns_product));
			more_category_text_ts.setText(activity.getResources().getString(R.string.j_dragto_adjustposition2));
			more_category_text1_ts.setText(activity.getResources().getString(R.string.j_dragto_adjustposition2));
			more_category_text2_ts.setText(activity.getResources().getString(R.string.j_dragto_adjustposition2));
			more_category_text3_ts.setText(activity.getResources().getString(R.string.j_dragto_adjustposition2));
		} else {
			edit.setText(activity.getResources().getString(R.string.f_edit));
			area_more.setText(activity.getResources().getString(R.string.f_open));
			hm_more.setText(activity.getResources().getString(R.string.f_open));
			qx_more.setText(activity.getResources().getString(R.string.f_open));
			cnp_more.setText(activity.getResources().getString(R.string.f_open));
			now_dy.setText(activity.getResources().getString(R.string.f_subscribeto_moresites));
			dingyue_more.setText(activity.getResources().getString(R.string.f_subscribeto_moresites));
			no_s.setText(activity.getResources().getString(R.string.f_nosubscriptions_and_clickaddmoresites));
			getmore.setText(activity.getResources().getString(R.string.f_moresites));
			dingyue.setText(activity.getResources().getString(R.string.f_tosubscribeto));
			tishi.setText(activity.getResources().getString(R.string.f_location1) + location + activity.getResources().getString(R.string.f_location2));
			more_category_text.setText(activity.getResources().getString(R.string.f_place));
			more_category_text1.setText(activity.getResources().getString(R.string.f_chinamedia));
			more_category_text2.setText(activity.getResources().getString(R.string.f_overseas_chinesehometown));
			more_category_text3.setText(activity.getResources().getString(R.string.f_cns_product));
			more_category_text_ts.setText(activity.getResources().getString(R.string.f_dragto_adjustposition2));
			more_category_text1_ts.setText(activity.getResources().getString(R.string.f_dragto_adjustposition2));
			more_category_text2_ts.setText(activity.getResources().getString(R.string.f_dragto_adjustposition2));
			more_category_text3_ts.setText(activity.getResources().getString(R.string.f_dragto_adjustposition2));
		}
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
	}
}
