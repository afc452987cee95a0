/*
 * Builds a tabbed news page for one site and the site's top-right action menu. Site identity comes
 * from the fragment arguments (name, cname, fname, code), or from the stored home-page values (the
 * sp_* fields) when the argument name is empty. The channel list is requested from the server, and
 * a non-empty reply is written to a file named after the site; when there is no network that file
 * is parsed instead. Both paths fill areaChannelList, and initFragment turns it into child
 * fragments shown through IndicatorAdapter. The popup menu is rebuilt by initRightTopData from
 * subscription state (getIsDingYue) and push caches (initPushData). EventBus results for push tags
 * and font changes update that menu in place.
 */
package com.calbedor.bj.zxs.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.ViewPager.OnPageChangeListener;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;

import com.api.entity.AreasPushEntity;
import com.api.entity.LuckyBean;
import com.api.entity.SubscribeEntity;
import com.calbedor.bj.zxs.bean.XinWenChannelItem;
import com.bribevan.mc.activity.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.http.RequestParams;
import com.calbedor.bj.zxs.activity.MainActivity;
import com.calbedor.bj.zxs.activity.MainActivityZD;
import com.calbedor.bj.zxs.activity.NewsSearchActivity;
import com.calbedor.bj.zxs.activity.user.UserLoginActivity;
import com.calbedor.bj.zxs.activity.XinWenZTDetailsActivity;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.app.AppManager;
import com.calbedor.bj.zxs.base.BaseFragment;
import com.calbedor.bj.zxs.event.CancelDingYueEvent;
import com.calbedor.bj.zxs.event.CancelShouYeEvent;
import com.calbedor.bj.zxs.event.ChangeTextFont;
import com.calbedor.bj.zxs.event.SetJPushTagsEvent;
import com.calbedor.bj.zxs.listener.ResponseContentCallBack;
import com.calbedor.bj.zxs.utils.DYUtil;
import com.calbedor.bj.zxs.utils.FileUtilCache;
import com.calbedor.bj.zxs.utils.NetUtil;
import com.calbedor.bj.zxs.utils.OperationUtil;
import com.calbedor.bj.zxs.utils.SPUtil;
import com.calbedor.bj.zxs.utils.SharePreferences;
import com.calbedor.bj.zxs.utils.ToastUtils;
import com.calbedor.bj.zxs.utils.UIUtils;
import com.calbedor.bj.zxs.utils.Utils;
import com.calbedor.bj.zxs.utils.XutilsRequestUtil;
import com.calbedor.bj.zxs.view.indicator.indicator.Indicator;
import com.calbedor.bj.zxs.view.indicator.indicator.IndicatorViewPager;
import com.calbedor.bj.zxs.view.indicator.indicator.ScrollIndicatorView;
import com.calbedor.bj.zxs.view.indicator.indicator.transition.OnTransitionTextListener;
import com.calbedor.bj.zxs.view.righttopmenu.ActionItem;
import com.calbedor.bj.zxs.view.righttopmenu.TitlePopup;
import com.calbedor.bj.zxs.view.righttopmenu.TitlePopup.OnItemOnClickListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类说明：新闻类Fragment(有缓存)
 * 
 */
public class NewsZDFragment extends BaseFragment implements
		OnClickListener, OnItemOnClickListener {
	private ImageView shouye_setting;
	/**
	 * Static, so other classes can reach it without an instance; onCreateView reassigns it, so it
	 * always holds the view of the most recently created instance.
	 */
	public static TextView more_channel;
	private ImageView lucky_draw_btn;
	private ScrollIndicatorView ll_heads;
	private ImageView iv_close_lucky;

	/**
	 * onActivityResult rebuilds the child fragments only when the request code equals this value
	 * and the result code equals CHANNELRESULT.
	 */
	public static final int CHANNELREQUEST = 1;
	public static final int CHANNELRESULT = 10;
	private String sp_cname;
	private String sp_fname;
	private String sp_code;
	public static int channelIndex = 1;
	/**
	 * Static and overwritten in every onAttach with the stored city selection, which defaults to
	 * the value passed to getCitySecleted.
	 */
	public static String provinceStr;
	/**
	 * Parsed from the stored lucky-draw JSON in onCreateView; stays null when nothing is stored,
	 * and then the draw button does nothing.
	 */
	private LuckyBean luckyBean;
	/**
	 * Site display name from the arguments; an empty or null value makes most methods fall back to
	 * the sp_* fields read from preferences.
	 */
	private String shouye;
	private String code;
	private String cname;
	private String fname;
	/** 获取频道标签列表URL */
	private String getListUrl;
	/**
	 * Stored home-page name, defaulting to "main"; when shouye equals this value the page is
	 * treated as the default home page.
	 */
	private String sp_shouye;
	public ViewPager mViewPager;
	private IndicatorViewPager indicator;
	/**
	 * One child fragment per channel, rebuilt by initFragment; IndicatorAdapter reads this list
	 * live, so it must be filled before a new adapter is set.
	 */
	public ArrayList<BaseFragment> fragments = new ArrayList<BaseFragment>();
	/**
	 * Cleared at the start of each load; tab titles in IndicatorAdapter and analytics ids in
	 * selectTab are read from it by position.
	 */
	public List<XinWenChannelItem> areaChannelList = new ArrayList<XinWenChannelItem>();
	public static String TAG = "ChannelActivity";
	private ImageView mIvBack;
	private ImageView mIvHomeLogo;
	
	private TitlePopup titlePopup;
	private TextView shouye_name;
	private ImageView shouye_name_cnw;
	private LinearLayout ll_lucky;
	/**
	 * Non-null only while the home-page dialog is open; showToMainDialog returns early when it is
	 * already set, so at most one dialog exists.
	 */
	private AlertDialog toMainDialog;
	/**
	 * A value of 0 sends onCreateView to the cached-file path instead of the network request.
	 */
	private int net_state;
	/**
	 * Analytics id of the last selected tab, formed as "新闻-" plus the channel name.
	 */
	private String contentId;
	/**
	 * Decides which menu layout is active, and therefore which popup index holds the push item and
	 * whether item3 may toggle the subscription.
	 */
	private boolean isHomePage = false;

	/**
	 * Both lists are reloaded in getIsDingYue for the site type chosen by code; dyList is changed
	 * and saved by the subscribe methods.
	 */
	List<SubscribeEntity> totalList = new ArrayList<SubscribeEntity>();
	List<SubscribeEntity> dyList = new ArrayList<SubscribeEntity>();
	/**
	 * Entry of totalList whose name equals shouye; it stays null when nothing matches, and
	 * subscribeAddMove then returns without doing anything.
	 */
	private SubscribeEntity mSubscribeEntity;
	private boolean isSubscribed;
	/**
	 * Raw JSON of push-enabled areas; the menu tests it with contains(cname), which is a substring
	 * match on the text, not a parsed lookup.
	 */
	private String areasPushCache;
	private List<AreasPushEntity> areasPushListCache = new ArrayList<AreasPushEntity>();
	/** 标签列表 */
	private List<String> jpushTagsCache = new ArrayList<String>();
	/**
	 * Menu entries are rebuilt by initRightTopData; onItemClick compares the clicked item by
	 * reference, so the popup must hold these exact instances.
	 */
	private ActionItem item1;
	private ActionItem item2;
	private ActionItem item3;
	private ActionItem item4;
	private ActionItem item5;
	private ActionItem item6;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Registration here is paired with unregister in onDestroy; it must happen before any
		// SetJPushTagsEvent or ChangeTextFont event is posted.
		EventBus.getDefault().register(this);
		provinceStr = (String) SharePreferences.getCitySecleted(getActivity(),
				"北京");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_zixun, container, false);
		RelativeLayout toPadding = (RelativeLayout) view.findViewById(R.id.head_top);
		applyStatusBarMargin(toPadding);
		lucky_draw_btn = (ImageView) view.findViewById(R.id.lucky_draw_btn_zd);
		ll_lucky = (LinearLayout) view.findViewById(R.id.ll_lucky);
		iv_close_lucky = (ImageView) view.findViewById(R.id.iv_close_lucky);
		// The banner is shown only when stored JSON parses to a bean with msgcode "0"; with
		// nothing stored, its visibility stays as the layout defines it.
		String luckyStr = (String) SharePreferences.getLuckyInfo(activity, "");
		if (!TextUtils.isEmpty(luckyStr)) {
			Gson gson = new Gson();
			luckyBean = gson.fromJson(luckyStr, LuckyBean.class);
			if (luckyBean != null && "0".equals(luckyBean.getMsgcode())) {
				ll_lucky.setVisibility(View.VISIBLE);
			} else {
				ll_lucky.setVisibility(View.GONE);
			}
		}
		iv_close_lucky.setOnClickListener(this);
		lucky_draw_btn.setOnClickListener(this);

		// Must be set before reGetChannel runs at the end of this method, because the request
		// reads it.
		getListUrl = "http://api.newsservice.example/newsapi/getSublevelNames.json";
		ll_heads = (ScrollIndicatorView) view.findViewById(R.id.ll_heads);
		mViewPager = (ViewPager)view.findViewById(R.id.pager_news);
		// Swiping to a page records the tab change for analytics through selectTab.
		mViewPager.addOnPageChangeListener(new OnPageChangeListener() {
			@Override
			public void onPageSelected(int arg0) {
				selectTab(arg0);
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});
		// Tab titles move between these two colors and the text sizes 21 and 19 while the
		// selection changes.
		ll_heads.setOnTransitionListener(
				new OnTransitionTextListener().setColor(activity.getResources().getColor(R.color.color_d8413a), activity.getResources().getColor(R.color.zxs_fragment_item_time))
						.setSize(21, 19));
		
		ll_heads.setSplitAuto(true);
		indicator = new IndicatorViewPager(ll_heads, mViewPager);
		// Tapping the tab that is already selected calls onPrepare on its fragment.
		// columnSelectIndex is updated only by taps, not by swipes.
		indicator.setOnIndicatorItemClickListener(new Indicator.OnIndicatorItemClickListener() {
			@Override
			public boolean onItemClick(View clickItemView, int position) {
				if (position == columnSelectIndex) {
					if (fragments != null && fragments.size() > position) {
						fragments.get(position).onPrepare();
					}
				}
				columnSelectIndex = position;
				selectTab(position);
				return false;
			}
		});

		// The arguments are required here: the bundle is dereferenced with no null check.
		Bundle bundle = getArguments();
		shouye = bundle.getString("name");
		cname = bundle.getString("cname");
		fname = bundle.getString("fname");
		code = bundle.getString("code");
		mIvHomeLogo = (ImageView) view.findViewById(R.id.iv_logo_home);
		mIvBack = (ImageView) view.findViewById(R.id.iv_back);
		shouye_name = (TextView) view.findViewById(R.id.shouye_name);

		shouye_name_cnw = (ImageView)view.findViewById(R.id.shouye_name_cnw);
		
		ImageView iv_title_bg = (ImageView) view.findViewById(R.id.iv_title_bg);
		shouye_setting = (ImageView) view.findViewById(R.id.shouye_setting);
		// This one site name swaps the logo, back, title and setting drawables, and shows the
		// image title in place of the text title.
		if (!TextUtils.isEmpty(shouye) && "中国新闻周刊".equals(shouye)){
			mIvHomeLogo.setImageResource(R.drawable.site_pic_home_zhoukan);
			mIvBack.setImageResource(R.drawable.site_pic_back_zhoukan);
			iv_title_bg.setImageResource(R.drawable.navigation_top_bg_zhoukan);
			shouye_setting.setImageResource(R.drawable.site_pic_setting_zhoukan);
			shouye_name_cnw.setVisibility(View.VISIBLE);
			shouye_name.setVisibility(View.GONE);
		}else{
			shouye_name_cnw.setVisibility(View.GONE);
			shouye_name.setVisibility(View.VISIBLE);
		}
		
		mIvHomeLogo.setOnClickListener(this);
		mIvBack.setOnClickListener(this);
		shouye_setting.setOnClickListener(this);
		// Must run after code and shouye are read from the arguments, since it chooses lists by
		// code and matches the entry by shouye; isSubscribed must be set before initRightTopData
		// builds item3.
		getIsDingYue();

		// The popup is created empty here; onResume fills it through initRightTopData, so the menu
		// is empty until the first resume.
		titlePopup = new TitlePopup(activity, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		// Hides whichever overlay onClick showed for the same activity: overlayView2 when the
		// current activity is not MainActivity, otherwise maskView.
		titlePopup.setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss() {
				String className = AppManager.getInstance().currentActivity()
						.getLocalClassName();
				if (!"com.calbedor.bj.zxs.activity.MainActivity".equals(className)) {
					if (MainActivityZD.overlayView2 != null) {
						MainActivityZD.overlayView2.setVisibility(View.GONE);
					}
				} else {
					if (MainActivity.maskView != null) {
						MainActivity.maskView.setVisibility(View.GONE);
					}
				}
			}
		});
		titlePopup.setItemOnClickListener(this);

		more_channel = (TextView) view.findViewById(R.id.more_channel);
		// Stored home-page identity, used as the fallback whenever the argument name is empty.
		sp_shouye = (String) SharePreferences.getUserInfo(activity, "shouye_name",
				"main");
		sp_cname = (String) SharePreferences.getUserInfo(activity, "shouye_cname", "");
		sp_fname = (String) SharePreferences.getUserInfo(activity, "shouye_fname", "");
		sp_code = (String) SharePreferences.getUserInfo(activity, "shouye_code", "");
		net_state = NetUtil.getNetworkState(activity);
		// No network: parse the cached channel file. Otherwise request a fresh list, which also
		// refreshes that cache.
		if (net_state == 0) {
			noNetData();
		} else {
			reGetChannel();
		}
		return view;
	}

	/**
	 * Loads the saved push tag list and the raw areas JSON. When the JSON string is empty,
	 * areasPushListCache keeps its previous value.
	 */
	private void initPushData() {
		jpushTagsCache = SPUtil.getList(activity, "all_jpush_tags");
		areasPushCache = SPUtil.getString(activity, "areas_push_list", "");
		if (!TextUtils.isEmpty(areasPushCache)) {
			Gson gson = new Gson();
			areasPushListCache = gson
					.fromJson(areasPushCache,
							new TypeToken<List<AreasPushEntity>>() {
							}.getType());
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		Bundle bundle = getArguments();
		shouye = bundle.getString("name");
		cname = bundle.getString("cname");
		fname = bundle.getString("fname");
		code = bundle.getString("code");

		sp_shouye = (String) SharePreferences.getUserInfo(activity, "shouye_name",
				"main");
		sp_cname = (String) SharePreferences.getUserInfo(activity, "shouye_cname", "");
		sp_fname = (String) SharePreferences.getUserInfo(activity, "shouye_fname", "");
		sp_code = (String) SharePreferences.getUserInfo(activity, "shouye_code", "");

		// A literal "null" string counts as missing. The title size is 18 for the "huamei" code
		// and 22 otherwise, using the argument code when a real name is present and the stored
		// code if not.
		if (shouye != null && !"".equals(shouye)
				&& !"null".equals(shouye)) {
			if ("huamei".equals(code)) {
				shouye_name.setTextSize(18);
			} else {
				shouye_name.setTextSize(22);
			}
		} else {
			if ("huamei".equals(sp_code)) {
				shouye_name.setTextSize(18);
			} else {
				shouye_name.setTextSize(22);
			}
		}
		
		initPushData();
		initRightTopData();
	}

	// 无网络时要从本地读取出缓存的数据
	private void noNetData() {
		areaChannelList.clear();
		String localChannelData = null;
		if (shouye != null && !"".equals(shouye)) {
			localChannelData = (String) FileUtilCache.readDataFromDataFile(
					activity, shouye + ".txt");
		} else {
			localChannelData = (String) FileUtilCache.readDataFromDataFile(
					activity, sp_shouye + ".txt");
		}
		try {
			if (localChannelData != null && !"".equals(localChannelData)) {
				JSONObject jobj = new JSONObject(localChannelData);
				String msgCode = jobj.getString("msgcode");
				if ("0".equals(msgCode)) {
					JSONArray data = jobj.getJSONArray("data");
					for (int i = 0; i < data.length(); i++) {
						JSONObject dataObj = data.getJSONObject(i);
						XinWenChannelItem bean = new XinWenChannelItem();
						bean.setName(dataObj.getString("name"));
						// Ids and order ids follow list position starting at 1, so the third
						// channel gets 3 for both.
						bean.setId(i+1);
						bean.setOrderId(i+1);
						bean.setSelected(3);
						bean.setCname(dataObj.getString("cname"));
						if (dataObj.has("fname")) {
							bean.setFname(dataObj.getString("fname"));
						}
						// Every channel gets the site's code, not a value of its own, using the
						// same real-name test as the title sizing.
						if (shouye != null && !"".equals(shouye) && !"null".equals(shouye)) {
							bean.setCode(code);
						} else {
							bean.setCode(sp_code);
						}
						if (dataObj.has("cpt")) {
							bean.setCpt(dataObj.getString("cpt"));
						}
						areaChannelList.add(bean);
					}
					// An empty list hides the tab strip, but initFragment still runs and adds a
					// single home fragment.
					if (areaChannelList.size() == 0) {
						ll_heads.setVisibility(View.GONE);
					} else {
						ll_heads.setVisibility(View.VISIBLE);
					}
					initFragment();

				} else {
					ll_heads.setVisibility(View.GONE);
					initFragment();
				}
			} else {
				ll_heads.setVisibility(View.GONE);
				initFragment();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 清除频道列表后，再次去获取，同时将其缓存到本地
	 */
	private void reGetChannel() {
		// The list is cleared before the asynchronous request, so it stays empty until a reply
		// arrives.
		areaChannelList.clear();
		RequestParams params = new RequestParams();
		if (shouye != null && !"".equals(shouye)) {
			params.addBodyParameter("name", cname);
			params.addBodyParameter("code", code);
		} else {
			params.addBodyParameter("name", sp_cname);
			params.addBodyParameter("code", sp_code);
		}
		
		params.addBodyParameter("dtp", "1");
		XutilsRequestUtil.requestParamsData(params, getListUrl,
				new ResponseContentCallBack() {

					@Override
					public void getResponseContent(String responseString)
							throws Exception {
						JSONObject jobj = new JSONObject(responseString);
						String msgCode = jobj.getString("msgcode");
						if ("0".equals(msgCode)) {
							JSONArray data = jobj.getJSONArray("data");
							for (int i = 0; i < data.length(); i++) {
								JSONObject dataObj = data.getJSONObject(i);
								XinWenChannelItem bean = new XinWenChannelItem();
								bean.setName(dataObj.getString("name"));
								bean.setId(i+1);
								bean.setOrderId(i+1);
								bean.setSelected(3);
								bean.setCname(dataObj.getString("cname"));
								if (dataObj.has("fname")) {
									bean.setFname(dataObj.getString("fname"));
								}
								if (shouye != null && !"".equals(shouye) && !"null".equals(shouye)) {
									bean.setCode(code);
								} else {
									bean.setCode(sp_code);
								}
								if (dataObj.has("cpt")) {
									bean.setCpt(dataObj.getString("cpt"));
								}
								areaChannelList.add(bean);
							}
							// The raw reply is cached only when it yields at least one channel, so
							// an empty reply never overwrites an existing cache.
							if (areaChannelList.size() == 0) {
								ll_heads.setVisibility(View.GONE);
							} else {
								if (shouye != null && !"".equals(shouye)) {
									FileUtilCache.writeDataToDataFile(
											activity, shouye+".txt", responseString);
								}else{
									FileUtilCache.writeDataToDataFile(
											activity, sp_shouye+".txt", responseString);
								}
								ll_heads.setVisibility(View.VISIBLE);
							}
							initFragment();
						} else {
							ll_heads.setVisibility(View.GONE);
							initFragment();
						}
					}

					@Override
					public void getFailContent(String responseError) {
						ToastUtils.showMessage("暂无网络数据,请点击图片刷新");
					}
				});
	}

	/**
	 * Rebuilds every menu entry from current state. The title uses shouye in simplified mode and
	 * fname in traditional mode. If mTextFont matches neither constant, item1 to item5 keep their
	 * previous instances and the title is left as it was.
	 */
	public void initRightTopData() {
		if (AppConstant.JIAN.equals(AppApplication.mTextFont)) {
			shouye_name.setText(shouye);
		} else if (AppConstant.FAN.equals(AppApplication.mTextFont)) {
			shouye_name.setText(fname);
		}

		// When shouye equals the stored home-page name, the page is
		// treated as the default home page and gets the home-page menu layout.
		if (TextUtils.equals(shouye, sp_shouye)) {
			isHomePage = true;
			mIvHomeLogo.setVisibility(View.VISIBLE);
			// 本身就是默认首页
			if (AppConstant.JIAN.equals(AppApplication.mTextFont)) {
				item1 = new ActionItem(activity, activity.getResources()
						.getString(R.string.j_restore_the_default_home_page),
						R.drawable.cancel_customized);
			} else if (AppConstant.FAN.equals(AppApplication.mTextFont)) {
				item1 = new ActionItem(activity, activity.getResources()
						.getString(R.string.f_restore_the_default_home_page),
						R.drawable.cancel_customized);
			}
		} else {
			isHomePage = false;
			mIvBack.setVisibility(View.VISIBLE);
			// 设为首页
			if (AppConstant.JIAN.equals(AppApplication.mTextFont)) {
				item1 = new ActionItem(activity, activity.getResources()
						.getString(R.string.j_setto_thehomepage),
						R.drawable.set_customized);
			} else if (AppConstant.FAN.equals(AppApplication.mTextFont)) {
				item1 = new ActionItem(activity, activity.getResources()
						.getString(R.string.f_setto_thehomepage),
						R.drawable.set_customized);
			}
		}

		// Items 2 to 5 are built in both font modes, but the popup below adds item2 and item4 only
		// on the home page, and item3 only elsewhere.
		if (AppConstant.JIAN.equals(AppApplication.mTextFont)) {
			// 切换站点
			item2 = new ActionItem(activity, activity.getResources().getString(
					R.string.j_switch_site), R.drawable.set_edit);
			// 订阅、取消订阅
			if (isSubscribed) {
				item3 = new ActionItem(activity, activity.getString(R.string.j_cancel_subscribe),
						R.drawable.cancel_dy);
			} else {
				item3 = new ActionItem(activity, activity.getString(R.string.j_tosubscribeto),
						R.drawable.set_add);
			}

			// 切换到主页面
			item4 = new ActionItem(activity, activity.getResources().getString(
					R.string.j_goto_the_home_site), R.drawable.go_zxs_home);
			// 推送设置
			if (!TextUtils.isEmpty(areasPushCache)
					&& areasPushCache.contains(cname)) {
				if (jpushTagsCache != null && jpushTagsCache.size() > 0
						&& jpushTagsCache.contains(cname)) {
					item5 = new ActionItem(activity, getResources().getString(
							R.string.j_close_local_push),
							R.drawable.local_push_message_off);
				} else {
					item5 = new ActionItem(activity, getResources().getString(
							R.string.j_open_local_push),
							R.drawable.local_push_message_on);
				}
			}
		} else if (AppConstant.FAN.equals(AppApplication.mTextFont)) {
			// 切换站点
			item2 = new ActionItem(activity, activity.getResources().getString(
					R.string.f_switch_site), R.drawable.set_edit);
			// 订阅、取消订阅
			if (isSubscribed) {
				item3 = new ActionItem(activity, activity.getString(R.string.f_cancel_subscribe),
						R.drawable.cancel_dy);
			} else {
				item3 = new ActionItem(activity, activity.getString(R.string.f_tosubscribeto),
						R.drawable.set_add);
			}

			// 切换到主页面
			item4 = new ActionItem(activity, activity.getResources().getString(
					R.string.f_goto_the_home_site), R.drawable.go_zxs_home);
			// 推送设置
			if (!TextUtils.isEmpty(areasPushCache)
					&& areasPushCache.contains(cname)) {
				if (jpushTagsCache != null && jpushTagsCache.size() > 0
						&& jpushTagsCache.contains(cname)) {
					item5 = new ActionItem(activity, getResources().getString(
							R.string.f_close_local_push),
							R.drawable.local_push_message_off);
				} else {
					item5 = new ActionItem(activity, getResources().getString(
							R.string.f_open_local_push),
							R.drawable.local_push_message_on);
				}
			}
		}

		// The search entry is built on every call with a fixed label, whatever the font mode.
		item6 = new ActionItem(activity, "搜索",
				R.drawable.top_right_search);

		// Clearing first keeps repeated onResume calls from stacking duplicate entries. Home
		// layout: item1, item2, item4, optional item5, item6. Other layout: item1, item3, optional
		// item5, item6.
		titlePopup.cleanAction();
		titlePopup.addAction(item1);
		if (TextUtils.equals(shouye, sp_shouye)) {
			titlePopup.addAction(item2);
			titlePopup.addAction(item4);
		} else {
			titlePopup.addAction(item3);
		}
		if (!TextUtils.isEmpty(areasPushCache)
				&& areasPushCache.contains(cname)) {
			titlePopup.addAction(item5);
		}
		titlePopup.addAction(item6);
	}

	/**
	 * recordType4 receives the previous id and recordType3 the new one. With channels A and B, no
	 * prior id and position 1, recordType4 gets "新闻-A", then contentId becomes "新闻-B" and is
	 * passed to recordType3. An out-of-range position records the same id twice.
	 */
	private void selectTab(int position) {
		if (contentId == null || "".equals(contentId)) {
			if (areaChannelList.size() > 0) {
				contentId = "新闻-" + areaChannelList.get(0).getName();
			}
		}
		OperationUtil.recordType4("1", contentId);
		if (position < areaChannelList.size()) {
			contentId = "新闻-" + areaChannelList.get(position).getName();
		}
		OperationUtil.recordType3("1", contentId);
	}

	/**
	 * 为栏目指定频道标签
	 */
	private void initFragment() {
		fragments.clear();
		int areaChannelSize = areaChannelList.size();
		if (areaChannelSize > 0) {
			for (int i = 0; i < areaChannelSize; i++) {
				Bundle bundle = new Bundle();
				if (shouye != null && !"".equals(shouye)) {
					bundle.putString("code", code);
					bundle.putString("name", shouye);
					bundle.putString("cname", cname);
					bundle.putString("fname", fname);
				} else {
					bundle.putString("code", sp_code);
					bundle.putString("name", sp_shouye);
					bundle.putString("cname", sp_cname);
					bundle.putString("fname", sp_fname);
				}
				// This local variable shadows the field; this.cname below still means the site's
				// cname.
				String cname = areaChannelList.get(i).getCname();
				// "home" gives a site-type fragment through addFragment, "tp" an image list, "sp"
				// a video list. Any other value gives a generic list keyed by the channel's own
				// name and cname.
				if("home".equals(cname)) {
					if (shouye != null && !"".equals(shouye)) {
						bundle.putString("channel", shouye);
						bundle.putString("channel_cname", this.cname);
						bundle.putString("titleFname", fname);
					} else {
						bundle.putString("channel", sp_shouye);
						bundle.putString("channel_cname", sp_cname);
						bundle.putString("titleFname", sp_fname);
					}
					addFragment(bundle);
				} else if("tp".equals(cname)) {
					YXImgListFragment fragment = new YXImgListFragment();
					fragment.setArguments(bundle);
					fragments.add(fragment);
				} else if("sp".equals(cname)) {
					YXVideoListFragment fragment = new YXVideoListFragment();
					fragment.setArguments(bundle);
					fragments.add(fragment);
				} else {
					bundle.putString("channel", areaChannelList.get(i).getName());
					bundle.putString("channel_cname", cname);
					if (shouye != null && !"".equals(shouye)) {
						bundle.putString("titleFname", fname);
					} else {
						bundle.putString("titleFname", sp_fname);
					}
					ZqNewsListOtherFragment fragment = new ZqNewsListOtherFragment();
					fragment.setArguments(bundle);
					fragments.add(fragment);
				}
			}
		} else {
			Bundle bundle = new Bundle();
			if (shouye != null && !"".equals(shouye)) {
				bundle.putString("shouye", shouye);
				bundle.putString("channel", shouye);
				bundle.putString("code", code);
				bundle.putString("cname", cname);
				bundle.putString("fname", fname);
				bundle.putString("channel_cname", this.cname);
				bundle.putString("titleFname", fname);
				bundle.putString("name", shouye);
			} else {
				bundle.putString("shouye", sp_shouye);
				bundle.putString("channel", sp_shouye);
				bundle.putString("code", sp_code);
				bundle.putString("cname", sp_cname);
				bundle.putString("fname", sp_fname);
				bundle.putString("channel_cname", sp_cname);
				bundle.putString("titleFname", sp_fname);
				bundle.putString("name", sp_shouye);
			}
			addFragment(bundle);
		}
	    indicator.setAdapter(new IndicatorAdapter(getFragmentManager()));
	}

	/**
	 * Chooses by the argument code field, not sp_code. "difang" and "cnsproduct" both give
	 * DfHomeListFragment, and any other code adds no fragment at all.
	 */
	private void addFragment(Bundle bundle) {
		if ("difang".equals(code)) { // 地方
			DfHomeListFragment fragment = new DfHomeListFragment();
			fragment.setArguments(bundle);
			fragments.add(fragment);
		} else if ("huamei".equals(code)) { // 华媒
			HmHomeListFragment fragment = new HmHomeListFragment();
			fragment.setArguments(bundle);
			fragments.add(fragment);
		} else if ("qiaox".equals(code)) { // 侨乡
			QxHomeListFragment fragment = new QxHomeListFragment();
			fragment.setArguments(bundle);
			fragments.add(fragment);
		} else if ("cnsproduct".equals(code)) { // 中国新闻社
			DfHomeListFragment fragment = new DfHomeListFragment();
			fragment.setArguments(bundle);
			fragments.add(fragment);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only this request and result code pair triggers a rebuild; all results still reach the
		// superclass.
		if (requestCode == CHANNELREQUEST && resultCode == CHANNELRESULT) {
			initFragment();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Opens MainActivity with shouye "main" and finishes the host activity.
		case R.id.iv_logo_home:
			Intent shouyeIntent = new Intent(activity, MainActivity.class);
			shouyeIntent.putExtra("shouye", "main");
			activity.startActivity(shouyeIntent);
			getActivity().finish();
			break;
		case R.id.iv_back:
			AppManager.getInstance().finishActivity(getActivity());
			break;
		case R.id.shouye_setting: // 设置
			// Shows the popup and then the overlay for the current activity type; the dismiss
			// listener set in onCreateView hides the same overlay.
			titlePopup.show(v);
			String className = AppManager.getInstance().currentActivity()
					.getLocalClassName();
			if (!"com.calbedor.bj.zxs.activity.MainActivity".equals(className)) {
				if (MainActivityZD.overlayView2 != null) {
					MainActivityZD.overlayView2.setVisibility(View.VISIBLE);
				}
			} else {
				if (MainActivity.maskView != null) {
					MainActivity.maskView.setVisibility(View.VISIBLE);
				}
			}
			break;
		case R.id.iv_close_lucky:
			ll_lucky.setVisibility(View.GONE);
			break;
		case R.id.lucky_draw_btn_zd:
			// Nothing happens without parsed lucky data. The detail page opens only when the login
			// flag is true and both user name and token are non-empty; otherwise the login screen
			// opens.
			if (luckyBean != null) {
				LuckyBean.ResultData data = luckyBean.getData();
				if (data != null) {
					boolean isLogin = (Boolean) SharePreferences
							.getIsLoginApp(AppApplication.getApp(), "isLogin",
									false);
					String userName = SharePreferences.getUserName(
							AppApplication.getApp(), "").toString();
					String token = SharePreferences.getToken(
							AppApplication.getApp(), "").toString();
					Intent intent;
					if (isLogin == true && !TextUtils.isEmpty(userName)
							&& !TextUtils.isEmpty(token)) {
						intent = new Intent(activity,
								XinWenZTDetailsActivity.class);
						intent.putExtra("id", data.getId());
						intent.putExtra("type", data.getType());
						intent.putExtra("title", data.getShareTitle());
						intent.putExtra("picture", data.getSharePic());
						intent.putExtra("shareUrl", data.getShareUrl());
						intent.putExtra("isFromLucky", true);
						intent.putExtra("shareImage", data.getSharePic());
						intent.putExtra("isLinked", data.getUrl());
					} else {
						intent = new Intent(activity, UserLoginActivity.class);
					}
					startActivity(intent);
				}
			}
			break;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onItemClick(ActionItem item, int position) {
		if (item == item1) {
			setHomePage();
		} else if (item == item2) {
			changeShouYe();
		} else if (item == item3) {
			if (!isHomePage) {
				subscribeAddMove();
			} else {
				Utils.toastShow(activity, 2);
			}
		} else if (item == item4) {
			Intent shouyeIntent = new Intent(activity, MainActivity.class);
			shouyeIntent.putExtra("shouye", "main");
			startActivity(shouyeIntent);
			activity.finish();
		} else if (item == item5) {
			// The tag set holds only this site's cname. Sequence 108 marks an add and 109 a
			// delete, and onEventMainThread uses it to match the result to the request.
			Set<String> set = new HashSet<String>();
			set.add(cname);
			if (jpushTagsCache != null && jpushTagsCache.size() > 0
					&& jpushTagsCache.contains(cname)) {
				JPushInterface.deleteTags(activity, 109, set);
			} else {
				JPushInterface.addTags(activity, 108, set);
			}
		} else if (item == item6) {
			Intent intent = new Intent(activity, NewsSearchActivity.class);
			if (shouye != null && !"".equals(shouye)) {
				intent.putExtra("type", code);
				intent.putExtra("cname", cname);
				intent.putExtra("fname", fname);
				intent.putExtra("shouye", shouye);
			} else {
				intent.putExtra("type", sp_code);
				intent.putExtra("cname", sp_cname);
				intent.putExtra("fname", sp_fname);
				intent.putExtra("shouye", sp_shouye);
			}
			activity.startActivity(intent);
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(SetJPushTagsEvent event) {
		JPushMessage jPushMessage = event.getPushMessage();
		int sequence = jPushMessage.getSequence();
		if (sequence == 108) {
			if (jPushMessage.getErrorCode() == 0) {
				ActionItem item = null;
				if (isHomePage) {
					item = titlePopup.getAction(3);
				} else {
					item = titlePopup.getAction(2);
				}
				if (AppConstant.JIAN.equals(AppApplication.mTextFont)) {
					item.title = activity.getString(R.string.j_close_local_push);
				} else if (AppConstant.FAN.equals(AppApplication.mTextFont)) {
					item.title = activity.getString(R.string.f_close_local_push);
				}
				item.drawable = activity.getResources().getDrawable(
						R.drawable.local_push_message_off);
				jpushTagsCache.add(cname);
				SPUtil.putList(activity, "all_jpush_tags", jpushTagsCache);
				setAddTagsSuccess();
			} else {
				setTagsFail();
			}
		} else if (sequence == 109) {
			if (jPushMessage.getErrorCode() == 0) {
				ActionItem item = null;
				if (isHomePage) {
					item = titlePopup.getAction(3);
				} else {
					item = titlePopup.getAction(2);
				}
				if (AppConstant.JIAN.equals(AppApplication.mTextFont)) {
					item.title = activity.getString(R.string.j_open_local_push);
				} else if (AppConstant.FAN.equals(AppApplication.mTextFont)) {
					item.title = activity.getString(R.string.f_open_local_push);
				}
				item.drawable = activity.getResources().getDrawable(
						R.drawable.local_push_message_on);
				jpushTagsCache.remove(cname);
				SPUtil.putList(activity, "all_jpush_tags", jpushTagsCache);
				setDelTagsSuccess();
			} else {
				setTagsFail();
			}
		}
	}

	/**
	 * 删除tag成功
	 */
	public void setDelTagsSuccess() {
		// Every mode other than simplified, including an unset one, gets the traditional text.
		if (AppConstant.JIAN.equals(AppApplication.mTextFont)) {
			ToastUtils.showMessage(getResources().getString(
					R.string.j_set_del_tag_success));
		} else {
			ToastUtils.showMessage(getResources().getString(
					R.string.f_set_del_tag_success));
		}
	}

	/**
	 * 添加tag成功
	 */
	public void setAddTagsSuccess() {
		if (AppConstant.JIAN.equals(AppApplication.mTextFont)) {
			ToastUtils.showMessage(getResources().getString(
					R.string.j_set_add_tag_success));
		} else {
			ToastUtils.showMessage(getResources().getString(
					R.string.f_set_add_tag_success));
		}
	}

	/**
	 * 添加/删除标签错误
	 */
	public void setTagsFail() {
		if (AppConstant.JIAN.equals(AppApplication.mTextFont)) {
			ToastUtils.showMessage(getResources().getString(
					R.string.j_set_fail));
		} else {
			ToastUtils.showMessage(getResources().getString(
					R.string.f_set_fail));
		}
	}

	/** 切换主页 */
	private void changeShouYe() {
		final Intent changeIntent = new Intent(getActivity(), MainActivity.class);
		changeIntent.putExtra("shouye", "main");
		changeIntent.putExtra("changezd", "changezd");
		getActivity().startActivity(changeIntent);
		getActivity().finish();
	}

	/** 设置为首页／切换到默认首页 */
	private void setHomePage() {
		if (isHomePage) {
			showToMainDialog(0);
		} else {
			showToMainDialog(1);
		}
	}

	/** 订阅和取消订阅 */
	private void subscribeAddMove() {
		if (mSubscribeEntity == null) {
			return;
		}
		if (isSubscribed) {
			dyList.remove(mSubscribeEntity);
			ActionItem item1 = titlePopup.getAction(1);
			if (AppConstant.JIAN.equals(AppApplication.mTextFont)) {
				item1.title = activity.getString(R.string.j_tosubscribeto);
			} else if (AppConstant.FAN.equals(AppApplication.mTextFont)) {
				item1.title = activity.getString(R.string.f_tosubscribeto);
			}
			item1.drawable = activity.getResources().getDrawable(
					R.drawable.set_add);
			Utils.toastShow(activity, 1);
			isSubscribed = false;
		} else {
			dyList.add(0, mSubscribeEntity);
			if (AppConstant.JIAN.equals(AppApplication.mTextFont)) {
				item3.title = activity.getString(R.string.j_cancel_subscribe);
			} else if (AppConstant.FAN.equals(AppApplication.mTextFont)) {
				item3.title = activity.getString(R.string.f_cancel_subscribe);
			}
			item3.drawable = activity.getResources().getDrawable(
					R.drawable.cancel_dy);
			Utils.toastShow(activity, 0);
			isSubscribed = true;
		}
		DYUtil.saveDYData(dyList, mSubscribeEntity.getCode());
		EventBus.getDefault().post(new CancelShouYeEvent(null));
	}

	/** 设为首页后，确保该站点处于订阅状态 */
	private void subscribeAddMove2() {
		if (!dyList.contains(mSubscribeEntity)) {
			dyList.add(0, mSubscribeEntity);
			DYUtil.saveDYData(dyList, mSubscribeEntity.getCode());
		}
		DYUtil.setMainData(mSubscribeEntity); // 将首页的类型设置为原来是首页被取消的或者订阅的类型
		if (!isSubscribed) {
			if (AppConstant.JIAN.equals(AppApplication.mTextFont)) {
				item3.title = activity.getString(R.string.j_cancel_subscribe);
			} else if (AppConstant.FAN.equals(AppApplication.mTextFont)) {
				item3.title = activity.getString(R.string.f_cancel_subscribe);
			}
			item3.drawable = activity.getResources().getDrawable(
					R.drawable.cancel_dy);
			isSubscribed = true;
		}
	}

	/** 获取订阅状态 */
	private void getIsDingYue() {
		isSubscribed = false;
		totalList = new ArrayList<SubscribeEntity>();
		dyList = new ArrayList<SubscribeEntity>();
		if ("difang".equals(code)) { // 地方
			totalList = DYUtil.getDFTotalData();
			dyList = DYUtil.getDFSubscribeData();
		} else if ("huamei".equals(code)) { // 华媒
			totalList = DYUtil.getHMTotalData();
			dyList = DYUtil.getHMSubscribeData();
		} else if ("qiaox".equals(code)) { // 侨乡
			totalList = DYUtil.getQXTotalData();
			dyList = DYUtil.getQXSubscribeData();
		} else if ("cnsproduct".equals(code)) { // 中国新闻社
			totalList = DYUtil.getCNSTotalData();
			dyList = DYUtil.getCNSSubscribeData();
		}
		for (int i = 0; i < totalList.size(); i++) {
			if (totalList.get(i).getName().equals(shouye)) {
				mSubscribeEntity = totalList.get(i);
			}
		}
		if (dyList.contains(mSubscribeEntity)) {
			isSubscribed = true;
		}
	}

	/** 显示操作dialog(恢复默认首页/设为首页) */
	private void showToMainDialog(final int position) {
		// The dialog is shown once before its window content is replaced, because an AlertDialog
		// builds its window content on first show.
		if (toMainDialog == null) {
			toMainDialog = new AlertDialog.Builder(getActivity()).create();
			toMainDialog.show();
		} else {
			return;
		}
		toMainDialog.setOnCancelListener(new OnCancelListener() {
			@Override
			public void onCancel(DialogInterface arg0) {
				if (toMainDialog != null) {
					toMainDialog.dismiss();
					toMainDialog = null;
				}
			}
		});
		Window window = toMainDialog.getWindow();
		window.setContentView(R.layout.dialog_zhandian_delete_new);
		TextView mTvShuoMing = (TextView) window
				.findViewById(R.id.version_shuoming);
		Button mBtnToUpdate = (Button) window.findViewById(R.id.btn_update);
		Button mBtnCancel = (Button) window.findViewById(R.id.btn_cancel);
		ImageView mIvClose = (ImageView) window.findViewById(R.id.close);

		if (position == 0) {
			if (AppConstant.JIAN.equals(AppApplication.mTextFont)) {
				mTvShuoMing.setText(activity.getResources().getString(
						R.string.j_restore_the_default_home_page_ts));
			} else if (AppConstant.FAN.equals(AppApplication.mTextFont)) {
				mTvShuoMing.setText(activity.getResources().getString(
						R.string.f_restore_the_default_home_page_ts));
			}
		} else if (position == 1) {
			if (AppConstant.JIAN.equals(AppApplication.mTextFont)) {
				mTvShuoMing.setText(activity.getResources().getString(
						R.string.j_set_subscription_home));
			} else if (AppConstant.FAN.equals(AppApplication.mTextFont)) {
				mTvShuoMing.setText(activity.getResources().getString(
						R.string.f_set_subscription_home));
			}
		}

		if (AppConstant.JIAN.equals(AppApplication.mTextFont)) {
			mBtnToUpdate.setText(activity.getResources().getString(
					R.string.j_ok));
		} else if (AppConstant.FAN.equals(AppApplication.mTextFont)) {
			mBtnToUpdate.setText(activity.getResources().getString(
					R.string.f_ok));
		}

		mBtnToUpdate.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Restore: the menu is rebuilt in the non-home layout and main data is cleared.
				// MainActivity is reopened with shouye "main", the activity finishes, and
				// CancelDingYueEvent is posted.
				if (position == 0) {
					// 恢复为默认首页
					ActionItem item4 = titlePopup.getAction(0);
					if (AppConstant.JIAN.equals(AppApplication.mTextFont)) {
						item4.title = activity.getResources().getString(
								R.string.j_setto_thehomepage);
					} else if (AppConstant.FAN.equals(AppApplication.mTextFont)) {
						item4.title = activity.getResources().getString(
								R.string.f_setto_thehomepage);
					}
					item4.drawable = activity.getResources().getDrawable(
							R.drawable.set_customized);
					titlePopup.cleanAction();
					titlePopup.addAction(item1);
					titlePopup.addAction(item3);
					titlePopup.addAction(item5);
					titlePopup.addAction(item6);
					isHomePage = false;
					mIvHomeLogo.setVisibility(View.GONE);
					mIvBack.setVisibility(View.VISIBLE);
					DYUtil.setMainData(null); // 点击首页取消后就为空
					Intent changeIntent = new Intent(activity,
							MainActivity.class);
					changeIntent.putExtra("shouye", "main");
					activity.startActivity(changeIntent);
					activity.finish();
					EventBus.getDefault().post(new CancelDingYueEvent(null));
				} else if (position == 1) {
					// 设为首页
					if (AppConstant.JIAN.equals(AppApplication.mTextFont)) {
						item1.title = activity.getResources().getString(
								R.string.j_restore_the_default_home_page);
					} else if (AppConstant.FAN.equals(AppApplication.mTextFont)) {
						item1.title = activity.getResources().getString(
								R.string.f_restore_the_default_home_page);
					}
					item1.drawable = activity.getResources().getDrawable(
							R.drawable.cancel_customized);

					if (AppConstant.JIAN.equals(AppApplication.mTextFont)) {
						item3.title = activity.getResources().getString(
								R.string.j_cancel_subscribe);
					} else if (AppConstant.FAN.equals(AppApplication.mTextFont)) {
						item3.title = activity.getResources().getString(
								R.string.f_cancel_subscribe);
					}
					titlePopup.cleanAction();
					titlePopup.addAction(item1);
					titlePopup.addAction(item2);
					titlePopup.addAction(item4);
					titlePopup.addAction(item5);
					titlePopup.addAction(item6);
					isHomePage = true;
					mIvBack.setVisibility(View.GONE);
					mIvHomeLogo.setVisibility(View.VISIBLE);
					sp_shouye = shouye;
					sp_cname = cname;
					sp_fname = fname;
					sp_code = code;
					subscribeAddMove2();
					EventBus.getDefault().post(new CancelDingYueEvent(null));
				} else {
					Intent changeIntent = new Intent(activity,
							MainActivity.class);
					changeIntent.putExtra("shouye", "main");
					activity.startActivity(changeIntent);
					activity.finish();
				}
				// Clearing the field lets the next showToMainDialog call open a new dialog.
				if (toMainDialog != null) {
					toMainDialog.dismiss();
					toMainDialog = null;
				}
			}
		});

		mBtnCancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (toMainDialog != null) {
					toMainDialog.dismiss();
					toMainDialog = null;
				}
			}
		});

		mIvClose.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (toMainDialog != null) {
					toMainDialog.dismiss();
					toMainDialog = null;
				}
			}
		});
		toMainDialog.show();
	}

	/**
	 * No thread mode is given, so EventBus delivers on the posting thread. The menu and fragments
	 * are rebuilt, and then the current page is selected again.
	 */
	@Subscribe
	public void onEventMainThread(ChangeTextFont event) {
		initRightTopData();
		initFragment();
		changeTextFont();
	}

	/**
	 * Keeps the pager on the same index after initFragment sets a new adapter, and records that
	 * tab again for analytics.
	 */
	public void changeTextFont() {
		int i = mViewPager.getCurrentItem();
		selectTab(i);
		mViewPager.setCurrentItem(i);
	}

	/**
	 * Index of the last tapped tab, compared in the indicator click listener to detect a repeat
	 * tap.
	 */
	public int columnSelectIndex = 0;

	/**
	 * Backed directly by the fragments and areaChannelList fields, so it shows whatever
	 * initFragment last built.
	 */
	public class IndicatorAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
		public IndicatorAdapter(FragmentManager fragmentManager) {
			super(fragmentManager);
		}

		@Override
		public int getCount() {
			return fragments.size();
		}

		@Override
		public Fragment getItem(int position) {
			return fragments.get(position);
		}

		@Override
		public View getItemView(int position, View convertView, ViewGroup container) {
			if (convertView == null) {
				convertView = LayoutInflater.from(activity).inflate(R.layout.item_indicator_tab, container, false);
			}
			TextView uv_tv = (TextView)convertView;
			// Simplified mode shows the channel name and any other mode shows fname; with an empty
			// channel list the title is blank.
			if (AppConstant.JIAN.equals(AppApplication.mTextFont)) {
				uv_tv.setText(areaChannelList != null
						&& areaChannelList.size() > 0 ? areaChannelList.get(
						position).getName() : "");
			} else {
				uv_tv.setText(areaChannelList != null
						&& areaChannelList.size() > 0 ? areaChannelList.get(
						position).getFname() : "");
			}
			// The text width is widened by 30% and padded with 8dp converted to pixels: a 40px
			// title gives (int)(40 × 1.3) = 52 plus that padding.
			uv_tv.setWidth((int)(getTextWidth(uv_tv) * 1.3f) + UIUtils.dip2px(activity, 8));
			return uv_tv;
		}

		@Override
		public int getItemPosition(Object object) {
			// Reporting every page as unchanged makes the pager keep its existing pages when the
			// data set changes; initFragment swaps the whole adapter instead.
			return PagerAdapter.POSITION_UNCHANGED;
		}

		/**
		 * Measures the rendered text with the view's own paint. bounds.left + bounds.width() is
		 * the right edge of the glyphs, so left 2 and width 40 give 42.
		 */
		private int getTextWidth(TextView textView) {
			if (textView == null) {
				return 0;
			}
			Rect bounds = new Rect();
			String text = textView.getText().toString();
			Paint paint = textView.getPaint();
			paint.getTextBounds(text, 0, text.length(), bounds);
			int width = bounds.left + bounds.width();
			return width;
		}
	}
}
