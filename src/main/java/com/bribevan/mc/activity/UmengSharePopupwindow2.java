/*
 * Shows a bottom popup for one article: a share row that sends the stored title, text, image and
 * link through the Umeng ShareAction API or the system chooser, and option rows whose taps are
 * passed as strings to a SettingListener. Callers construct it with the article metadata, call
 * initShareParam and both listener setters, then call showPopupwindow, which inflates the views,
 * picks rows from its mode and sets the content view. Separately, getCollectList and
 * getCollectList2 load two favourite cache files into public lists, which setCollectStatus edits
 * locally when no user id is stored and otherwise posts the change to the server.
 */
package com.bribevan.mc.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lidroid.xutils.http.RequestParams;
import com.calbedor.bj.zxs.adapter.HorizontalScrollViewAdapter2;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.base.BaseActivity;
import com.calbedor.bj.zxs.bean.CollectBeanWithoutLogin;
import com.calbedor.bj.zxs.bean.CollectBeanWithoutLogin2;
import com.api.entity.OperationsBean;
import com.calbedor.bj.zxs.utils.CallBackResponseContent;
import com.calbedor.bj.zxs.utils.FileUtilCache;
import com.calbedor.bj.zxs.utils.SharePreferences;
import com.calbedor.bj.zxs.utils.ToastFactory;
import com.calbedor.bj.zxs.utils.Utils;
import com.calbedor.bj.zxs.utils.XutilsRequestUtil;
import com.calbedor.bj.zxs.view.MyHorizontalScrollView2;
import com.calbedor.bj.zxs.listener.SettingListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bottom popup with up to four rows: share targets, then three alternative option rows of which
 * showPopupwindow makes at most one visible. Every choice is reported as a string through
 * SettingListener.onSettingChanged.
 */
public class UmengSharePopupwindow2 extends PopupWindow {

	/**
	 * Used as the Context for inflating, resources and toasts, and as the Activity that starts the
	 * system share chooser and every ShareAction.
	 */
	Activity context;

	private TextView btn_cancel;
	private View view_bg;
	private View view_ge;
	private LinearLayout grid_bg;
	/**
	 * One adapter per row, built again on each showPopupwindow call from the matching name and
	 * icon arrays: mAdapter for shares, mAdapter2 for otherNames, mAdapter3 for otherNameszy,
	 * mAdapter4 for otherNameszt.
	 */
	private HorizontalScrollViewAdapter2  mAdapter;
	private HorizontalScrollViewAdapter2 mAdapter2;
	private HorizontalScrollViewAdapter2 mAdapter3;
	private HorizontalScrollViewAdapter2 mAdapter4;
	/**
	 * The four rows of the inflated layout, reassigned on every showPopupwindow call; row 1 is the
	 * share row and no mode here hides it, rows 2 to 4 are the option rows.
	 */
	private MyHorizontalScrollView2 mHorizontalScrollView;
	private MyHorizontalScrollView2 mHorizontalScrollView2;
	private MyHorizontalScrollView2 mHorizontalScrollView3;
	private MyHorizontalScrollView2 mHorizontalScrollView4;

	/**
	 * Share payload set by initShareParam; every share method and the system chooser read these,
	 * so initShareParam must run before a share item is tapped.
	 */
	private String url;
	private String content;
	private String imgUrl;
	private String title;
	private String contentType;
	private Bitmap imgBitmap;
	/**
	 * Image handed to every ShareAction, built by initShareParam from either a URL string or a
	 * Bitmap; each call sets only one of imgUrl and imgBitmap.
	 */
	private UMImage image;
	private List<String> image_lt;
	LayoutInflater inflater;
	private UMShareListener umShareListener;
	
	/**
	 * Article metadata from the constructor: id is the favourite key, classify goes into the
	 * request body, and all of them fill a new local favourite.
	 */
	private  String id;
	private  String classify;
	private  String list_title;
	private  String picture;
	private String pubtime;
	private String source;
	
	/**
	 * json_list and json are JSON texts built by string concatenation in the constructor, with
	 * classify always written as zw; fileRead and fileRead_list hold the two cache files as read
	 * at construction time.
	 */
	String  json_list ;
	String json;
	String  fileRead ;
	String  fileRead_list ;
	/**
	 * Read once in the constructor from preferences; showPopupwindow uses it to choose between the
	 * jian and fan string resources.
	 */
	private String textfont;
	
	/**
	 * These labels are static, so the strings showPopupwindow writes into them are shared by every
	 * instance and outlive it. Positions must stay aligned with shareIcons and with the index
	 * checks in share and in the item click handler, where the last position (5) opens the system
	 * chooser.
	 */
	private static String[] shareNames = new String[] { "微信","朋友圈", "QQ", "新浪微博","QQ空间","系统分享" };
	/**
	 * Also static; showPopupwindow overwrites index 1 of otherNames and indexes 1 and 2 of
	 * otherNameszt. Index 0 of otherNames and otherNameszy is the collect item, which the click
	 * handlers report as collect.
	 */
	private static String[] otherNames = new String[] { "收藏", "字体大小"};
	private static String[] otherNameszy = new String[] { "收藏"};
	private static String[] otherNameszt = new String[] { "刷新", "浏览器打开", "复制链接"};
	
	private Gson gson;
	
	/**
	 * In-memory copies of the two favourite cache files: the first mirrors download_json.txt, the
	 * second download_collect.txt. getCollectList and getCollectList2 append to them, so each
	 * should run once before setCollectStatus; otherwise a rewrite saves only what is in memory,
	 * and a second call adds every entry again.
	 */
	public ArrayList<CollectBeanWithoutLogin> collectBeanWithoutLogins = new ArrayList<CollectBeanWithoutLogin>();
	public ArrayList<CollectBeanWithoutLogin2> collectBeanWithoutLogins2 = new ArrayList<CollectBeanWithoutLogin2>();
	String result_json;
	String result_list;
	
	/**
	 * Receives every choice as a string. It starts null and every tap handler calls it without a
	 * null check, so setOnSettingListener must be called before the popup is shown.
	 */
	private SettingListener mSListener = null;
	
	/**
	 * Per-instance icons, index-aligned with the name arrays; showPopupwindow sets index 0 of
	 * otherIcons or otherIconszy to the collected or not-collected icon before it builds the
	 * adapters.
	 */
	private int[] shareIcons = new int[] { R.drawable.ic_login_wechat,R.drawable.third_weixin_friend, R.drawable.ic_login_qq, R.drawable.weibo,R.drawable.third_qq_space,R.drawable.sys_share};
	private int[] otherIcons = new int[] { R.drawable.popup_collect_no, R.drawable.popup_textsize};
	private int[] otherIconszy = new int[] { R.drawable.popup_collect_no};
	private int[] otherIconszt = new int[] { R.drawable.h5_refresh, R.drawable.browser_open,R.drawable.copy_link};

	public void setUMShareListener(UMShareListener umShareListener) {
		this.umShareListener = umShareListener;
	}


	public void setOnSettingListener(SettingListener listener){
		this.mSListener = listener;
	}

	
	/**
	 * Stores the article metadata and reads the font preference and both favourite cache files;
	 * the views are built later, in showPopupwindow.
	 */
	public UmengSharePopupwindow2(Activity contest,String id,String classify,String list_title,String picture,String contentType,String pubtime,String source) {
		
		this.context = contest;
		inflater = LayoutInflater.from(contest);
		this.id=id;
		this.classify=classify;
		this.list_title = list_title;
		this.picture = picture;
		this.contentType = contentType;
		this.pubtime = pubtime;
		this.source=source;
		// The stored value is cast to String, with jian passed as the default for a missing key.
		textfont = (String) SharePreferences.getUserInfo(contest, "textfont", "jian");   
		json_list = "{\n"
						+ "            \"picture\": \""+picture+"\",\n"
						+ "            \"id\": \""+id+"\",\n"
						+ "            \"classify\": \"zw\",\n"
						+ "            \"title\": \""+list_title+"\"\n"
						+ "        }";
		json = "{\"docid\":\""+id+"\",\"classify\":\"zw\"}";
		fileRead = FileUtilCache.readNewsFile(contest, "download_collect.txt");
		fileRead_list = FileUtilCache.readNewsFile(contest, "download_json.txt");
	}

	/**
	 * Builds the whole popup. str selects the option row (gone, visible, notextsize, zt_detail;
	 * any other value keeps the layout's own visibility), and collect is Y when the article is
	 * already a favourite. It must run before the window is displayed, since it sets the content
	 * view, size, focus and animation.
	 */
	public void showPopupwindow(String str,String collect,String night) {

		gson = new GsonBuilder().setDateFormat("yyyy-MM-dd hh:mm:ss").create();
		// Rewrites the shared static label arrays from resources; for a textfont other than jian
		// or fan they keep whatever values they already hold, the defaults or those from an
		// earlier call.
		if("jian".equals(textfont)){
			shareNames[4] = context.getResources().getString(R.string.j_QQZone);
			shareNames[5] = context.getResources().getString(R.string.j_system_to_share);
			otherNames[1] = context.getResources().getString(R.string.j_textsize);
			otherNameszt[1] = context.getResources().getString(R.string.j_browser_opens);
			otherNameszt[2] = context.getResources().getString(R.string.j_copy_the_link);
		}else if("fan".equals(textfont)){
			shareNames[4] = context. getResources().getString(R.string.f_QQZone);
			shareNames[5] = context. getResources().getString(R.string.f_system_to_share);
			otherNames[1] = context. getResources().getString(R.string.f_textsize);
			otherNameszt[1] = context. getResources().getString(R.string.f_browser_opens);
			otherNameszt[2] = context. getResources().getString(R.string.f_copy_the_link);
		}
		
		View view = inflater.inflate(R.layout.layout_umeng_share_layout2, null, false);
		mHorizontalScrollView = (MyHorizontalScrollView2) view.findViewById(R.id.id_horizontalScrollView);
		mHorizontalScrollView2 = (MyHorizontalScrollView2) view.findViewById(R.id.id_horizontalScrollView2);
		mHorizontalScrollView3 = (MyHorizontalScrollView2) view.findViewById(R.id.id_horizontalScrollView3);
		mHorizontalScrollView4 = (MyHorizontalScrollView2) view.findViewById(R.id.id_horizontalScrollView4);
		view_bg = view.findViewById(R.id.view_bg);
		// Sizes the backdrop to the full stored screen width and 55% of the stored height using
		// integer math, e.g. a height of 1920 gives 1920 * 55 / 100 = 1056 pixels.
		ViewGroup.LayoutParams left_param = view_bg
				.getLayoutParams();
		left_param.width = BaseActivity.width;
		left_param.height = BaseActivity.height * 55 / 100;
		view_bg.setLayoutParams(left_param);
		
		// Returning true consumes every touch event delivered to the option row itself, so its own
		// scroll handling does not run. The share row has no such listener and can still scroll.
		mHorizontalScrollView2.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				return true;
			}
		});
		
		mHorizontalScrollView3.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				return true;
			}
		});
		mHorizontalScrollView4.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				return true;
			}
		});
		
		// At most one option row is made visible per mode: gone hides all three, visible shows row
		// 2, notextsize shows row 3, and zt_detail shows row 4 and also forces the share row
		// visible.
		if ("gone".equals(str)) {
			mHorizontalScrollView2.setVisibility(View.GONE);
			mHorizontalScrollView3.setVisibility(View.GONE);
			mHorizontalScrollView4.setVisibility(View.GONE);
		} else if ("visible".equals(str)) {
			mHorizontalScrollView2.setVisibility(View.VISIBLE);
			mHorizontalScrollView3.setVisibility(View.GONE);
			mHorizontalScrollView4.setVisibility(View.GONE);
			// The icon must be chosen before mAdapter2 is built below, because the adapter
			// receives the array at that point; Y picks the collected icon, and any other value,
			// including null, picks the not-collected one.
			if("Y".equals(collect)){
				    otherIcons[0]=R.drawable.popup_collect_yes;
			}else{  
				otherIcons[0]=R.drawable.popup_collect_no;
			}
		}else if ("notextsize".equals(str)) {
			mHorizontalScrollView3.setVisibility(View.VISIBLE);
			mHorizontalScrollView2.setVisibility(View.GONE);
			mHorizontalScrollView4.setVisibility(View.GONE);
			if("Y".equals(collect)){
				    otherIconszy[0]=R.drawable.popup_collect_yes;
			}else{  
				otherIconszy[0]=R.drawable.popup_collect_no;
			}
		}else if ("zt_detail".equals(str)) {
			mHorizontalScrollView4.setVisibility(View.VISIBLE);
			mHorizontalScrollView.setVisibility(View.VISIBLE);
			mHorizontalScrollView2.setVisibility(View.GONE);
			mHorizontalScrollView3.setVisibility(View.GONE);
		}
		// Tapping the backdrop reports an empty string, the same value as cancel, then closes the
		// popup.
		view_bg.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				mSListener.onSettingChanged("");
				dismiss();
			}

		});

		// The share row always gets all six labels and icons, whatever mode str selects.
		mAdapter = new  HorizontalScrollViewAdapter2(context,shareNames,shareIcons);
		mHorizontalScrollView
				.setCurrentImageChangeListener(new MyHorizontalScrollView2.CurrentImageChangeListener() {
					@Override
					public void onCurrentImageChanged(int position, View viewIndicator) {

					}

				});
		mHorizontalScrollView.setOnItemClickListener(new MyHorizontalScrollView2.OnItemClickListener() {
					@Override
					public void onItemClick(View view, int position) {
						
						// Read before sharing so that the operation record below can pass either
						// null or the stored id as the user; an empty id means no login.
						String uid = SharePreferences.getUserId(context, "");
						// Position 5, the last label, bypasses the share library and sends content
						// and url, joined by two spaces, to the system chooser as plain text; a
						// null field shows up as the text null. Positions 0 to 4 go to share.
						if(position==shareNames.length-1){
							Intent intent = new Intent(Intent.ACTION_SEND);
					        intent.setType("text/plain");
			               String msg = content+"  "+url;
			               intent.putExtra(Intent.EXTRA_TEXT, msg);
	                        context.startActivity(Intent.createChooser(intent, "选择分享")); 
						}else{
							share(position);
						}
						
						// The popup closes and the listener receives an empty string whether or
						// not a share started, for example when share only shows a not-installed
						// toast.
						dismiss();
						mSListener.onSettingChanged("");
						// Every share tap queues an operation record of type 7 in the shared
						// BaseActivity list; the two branches differ only in passing null or the
						// stored id as the user.
						long time = System.currentTimeMillis();

						if("".equals(uid)){//没有登陆
							OperationsBean operationsBean = new OperationsBean("7", String.valueOf(time), null, BaseActivity.ip, (String)SharePreferences.getDetailPosition(context, ""), BaseActivity.mobile, contentType, id, BaseActivity.DEVICE_ID,BaseActivity.appSouce,null);
							BaseActivity.operationsBeans.add(operationsBean);
						}else{
							OperationsBean operationsBean = new OperationsBean("7", String.valueOf(time), uid, BaseActivity.ip, (String)SharePreferences.getDetailPosition(context, ""), BaseActivity.mobile, contentType, id, BaseActivity.DEVICE_ID,BaseActivity.appSouce,null);
							BaseActivity.operationsBeans.add(operationsBean);
						}
					}
				});
		mHorizontalScrollView.initDatas(mAdapter);
		
		mAdapter2 = new  HorizontalScrollViewAdapter2(context,otherNames,otherIcons);
		mHorizontalScrollView2
				.setCurrentImageChangeListener(new MyHorizontalScrollView2.CurrentImageChangeListener() {
					@Override
					public void onCurrentImageChanged(int position, View viewIndicator) {
					}

				});
		mHorizontalScrollView2.setOnItemClickListener(new MyHorizontalScrollView2.OnItemClickListener() {
					@Override
					public void onItemClick(View view, int position) {
						
						// Index 0 reports collect and index 1 reports changetextsize; the popup
						// does not change the favourite here, and the listener's owner acts on the
						// string.
						if(position==0){
							mSListener.onSettingChanged("collect");
						}else if(position==1){
							mSListener.onSettingChanged("changetextsize");
						}
					
						dismiss();
					}
				});
		mHorizontalScrollView2.initDatas(mAdapter2);
		
		mAdapter3 = new  HorizontalScrollViewAdapter2(context,otherNameszy,otherIconszy);
		mHorizontalScrollView3
				.setCurrentImageChangeListener(new MyHorizontalScrollView2.CurrentImageChangeListener() {
					@Override
					public void onCurrentImageChanged(int position, View viewIndicator) {
					}

				});
		mHorizontalScrollView3.setOnItemClickListener(new MyHorizontalScrollView2.OnItemClickListener() {
					@Override
					public void onItemClick(View view, int position) {
						
						// The notextsize row holds only the collect item, so any other position
						// simply closes the popup.
						if(position==0){
							mSListener.onSettingChanged("collect");
						}
						dismiss();
					}
				});
		mHorizontalScrollView3.initDatas(mAdapter3);
		
		mAdapter4 = new  HorizontalScrollViewAdapter2(context,otherNameszt,otherIconszt);
		mHorizontalScrollView4
				.setCurrentImageChangeListener(new MyHorizontalScrollView2.CurrentImageChangeListener() {
					@Override
					public void onCurrentImageChanged(int position, View viewIndicator) {
					}

				});
		mHorizontalScrollView4.setOnItemClickListener(new MyHorizontalScrollView2.OnItemClickListener() {
					@Override
					public void onItemClick(View view, int position) {

							// Maps the three zt_detail items, in label order, to refresh,
							// openinbrowser and copy; the listener carries out the action.
							if(position==0){
								mSListener.onSettingChanged("refresh");
							}
							else if(position==1){
								mSListener.onSettingChanged("openinbrowser");
							}
							else if(position==2){
								mSListener.onSettingChanged("copy");
							}
						
						dismiss();
					}
				});
		mHorizontalScrollView4.initDatas(mAdapter4);

		// Cancel reports an empty string, just as the backdrop does.
		btn_cancel = (TextView) view.findViewById(R.id.btn_cancel);
		btn_cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				mSListener.onSettingChanged("");
				dismiss();
			}
		});
		// Window settings come last, once the content view is complete: full width, height wrapped
		// to content, focusable so it takes input, and the bottom animation style.
		this.setContentView(view);
		this.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		this.setFocusable(true);
		this.setAnimationStyle(R.style.AnimBottom);
	}


	/**
	 * Maps share-row positions 0 to 4 to a platform. WeChat targets (0, 1) and QQ targets (2, 4)
	 * start only when Utils reports the app available and show a toast otherwise; Weibo (3) has no
	 * such check. The caller handles position 5, and any other value does nothing.
	 */
	public void share(int position){
	
		  if(position==0){
			 if(Utils.isWeixinAvilible(context)){
			  	WeChatShare();
			 }else{
				 ToastFactory.getToast(context, "你未安装微信应用或者你的微信版本过低，请安装最新正式版微信！").show(); 
			 }
		  }else if(position==1){
			 if(Utils.isWeixinAvilible(context)){
			  	WeChatCircleShare();
			 }else{
				 ToastFactory.getToast(context, "你未安装微信应用或者你的微信版本过低，请安装最新正式版微信！").show(); 
			 }
		  }else if(position==2){
			 if(Utils.isQQClientAvailable(context)){
			  	QqShare();
			 }else{
				 ToastFactory.getToast(context, "你未安装QQ应用或者你的QQ版本过低，请安装最新正式版QQ！").show(); 
			 }
		  }else if(position==3){
		   	SinaWeiboShare();
		  }else if(position==4){
			 if(Utils.isQQClientAvailable(context)){
				 QzoneShare(); 
			 }else{
				 ToastFactory.getToast(context, "你未安装QQ应用或者你的QQ版本过低，请安装最新正式版QQ！").show(); 
			 }
		  }
	}
	
	/**
	 * Shares url as a web card with title, the thumbnail image and content as the description;
	 * results go to the listener set with setUMShareListener.
	 */
	public void WeChatShare() {
		UMWeb web = new UMWeb(   url);
		web.setTitle(title);//标题   
		web.setThumb(image);  //缩略图
		web.setDescription(content);//描述
		new ShareAction(context).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web)
		.setCallback(umShareListener)//回调监听器 
		.share();
	}

	/**
	 * The same web card as WeChatShare, sent to the QQ platform.
	 */
	public void QqShare() {
		UMWeb web = new UMWeb(   url);
		web.setTitle(title);//标题   
		web.setThumb(image);  //缩略图
		web.setDescription(content);//描述
		new ShareAction(context).setPlatform(SHARE_MEDIA.QQ).withMedia(web)
		.setCallback(umShareListener)//回调监听器 
		.share();
	}

	/**
	 * Reads textfont again from preferences instead of the field, so a change made since
	 * construction takes effect; the label starts as the jian string and is replaced only for jian
	 * or fan.
	 */
	public void SinaWeiboShare() {
		
		String textfont =(String) SharePreferences.getUserInfo(context, "textfont", "jian");
		
		String come_from_zxsapp = context.getString(R.string.j_come_from_zxsapp);
		if("jian".equals(textfont)){
			come_from_zxsapp = context.getString(R.string.j_come_from_zxsapp);
		}else if("fan".equals(textfont)){
			come_from_zxsapp = context.getString(R.string.f_come_from_zxsapp);
		}
		
		
		UMWeb web = new UMWeb(   url);
		web.setTitle(title);//标题   
		web.setThumb(image);  //缩略图
		web.setDescription(content);//描述
		// Weibo receives the image plus one text made of title, the label inside 【】 and url; for
		// example, title T and url u give T【label】u.
		new ShareAction(context).setPlatform(SHARE_MEDIA.SINA)
		.withMedia(image)
		.withText(title+"【"+come_from_zxsapp+"】"+url)
		.setCallback(umShareListener)//回调监听器 
		.share();
	}

	public void QzoneShare() {
		// Trims url again here; the String initShareParam already stores it trimmed, while the
		// Bitmap one does not.
		UMWeb web = new UMWeb(   url.trim());
		web.setTitle(title);//标题   
		web.setThumb(image);  //缩略图
		web.setDescription(content);//描述
		new ShareAction(context).setPlatform(SHARE_MEDIA.QZONE).withMedia(web)
				.setCallback(umShareListener)//回调监听器 
				.share();
	
	}

	public void TencentWeiboShare() {
		UMWeb web = new UMWeb(   url);
		web.setTitle(title);//标题   
		web.setThumb(image);  //缩略图
		web.setDescription(content);//描述
		new ShareAction(context)
		.withMedia(web)
		.setCallback(umShareListener)//回调监听器 
		.share();
	
	}

	/**
	 * The same web card as WeChatShare, sent to the WEIXIN_CIRCLE platform.
	 */
	public void WeChatCircleShare() {
		UMWeb web = new UMWeb(   url);
		web.setTitle(title);//标题   
		web.setThumb(image);  //缩略图
		web.setDescription(content);//描述
		new ShareAction(context).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web)
		.setCallback(umShareListener)//回调监听器 
		.share();
	}

	/**
	 * Sets the payload the share methods read. A null url throws NullPointerException at trim
	 * after title, content and imgUrl are already stored, which leaves image unchanged.
	 */
	public void initShareParam(String title, String content, String imgUrl,String url) {
		this.title = title;
		this.content = content;
		this.imgUrl = imgUrl;
		this.url = url.trim();
		Log.e("获取分享图片", imgUrl+"***");
		// Each overload replaces image, so whichever initShareParam ran last decides what every
		// share sends.
		image = new UMImage(context,imgUrl);
		
	}
	
	/**
	 * Bitmap variant: url is stored untrimmed, and imgUrl keeps any earlier value.
	 */
	public void initShareParam(String title, String content, Bitmap imgUrl,String url) {
		this.title = title;
		this.content = content;
		this.imgBitmap = imgUrl;
		this.url = url;
		image = new UMImage(context,imgUrl);
	}
	
	/**
	 * Toggles the favourite: status Y means the article is currently saved and should be removed,
	 * any other value adds it. Without a stored user id the change goes straight to the two local
	 * lists and files; with one it is posted to ZXS_COLLECTION_URL and acted on when the reply's
	 * msgcode is 0.
	 */
	private void setCollectStatus(String status){
		String userid = SharePreferences.getUserId(context, "");
		// A null or empty id means no login, so the local cache path runs and returns before any
		// request is made.
		if(userid==null || "".equals(userid)){
			if("Y".equals(status)){//取消收藏
				// Removes every entry with a matching id, duplicates included. A file is rewritten
				// only when its list was non-empty, so an empty list leaves that file untouched.
				if(collectBeanWithoutLogins!=null && collectBeanWithoutLogins.size()!=0){
					Log.e("收藏缓存数据1", collectBeanWithoutLogins.toString()+"******");
					Iterator<CollectBeanWithoutLogin> it = collectBeanWithoutLogins.iterator();
					while(it.hasNext()) {
					 CollectBeanWithoutLogin item = it.next();
					 if (id.equals(item.getId())) {//找出某id
						 it.remove();
						}
					}
					Log.e("收藏缓存数据1222", collectBeanWithoutLogins.toString()+"******");
					String collect_json_list= Utils.changeArrayDateToJson_collect(collectBeanWithoutLogins);
					FileUtilCache.writeNewsFile(context, "download_json.txt", collect_json_list);
				}
				if(collectBeanWithoutLogins2!=null && collectBeanWithoutLogins2.size()!=0){
					Log.e("收藏缓存数据2", collectBeanWithoutLogins2.toString()+"******");
					Iterator<CollectBeanWithoutLogin2> it2 = collectBeanWithoutLogins2.iterator();
					while(it2.hasNext()) {
					 CollectBeanWithoutLogin2 item2 = it2.next();
					 if (id.equals(item2.getId())) {//找出某id
						 it2.remove();
						}
					}
					String collect_json_list2= Utils.changeArrayDateToJson_collect2(collectBeanWithoutLogins2);
					FileUtilCache.writeNewsFile(context, "download_collect.txt", collect_json_list2);
				}
				ToastFactory.getToast(context, "取消收藏成功").show();
				// The listener receives N after a local removal even when neither list held the
				// id.
				mSListener.onSettingChanged("N");
			}else{
				// New favourites go to index 0 of both lists, so the newest comes first in each
				// rewritten file; an id already present is added again as a second entry.
				CollectBeanWithoutLogin bean1 = new CollectBeanWithoutLogin(  id,  picture,  list_title,  pubtime, source, classify);
				if(collectBeanWithoutLogins==null){
					collectBeanWithoutLogins=new ArrayList<CollectBeanWithoutLogin>();
				}
				collectBeanWithoutLogins.add(0, bean1);
				String download_json= Utils.changeArrayDateToJson_collect(collectBeanWithoutLogins);
				FileUtilCache.writeNewsFile(context, "download_json.txt", download_json);
				
				String curtime=  String.valueOf(System.currentTimeMillis());
				// The second list stores only id, classify zw and the current time in milliseconds
				// as text.
				CollectBeanWithoutLogin2 bean2 = new CollectBeanWithoutLogin2( id,"zw",curtime);
				if(collectBeanWithoutLogins2 == null ){
					collectBeanWithoutLogins2 = new ArrayList<CollectBeanWithoutLogin2>();
				}
				collectBeanWithoutLogins2.add(0, bean2);
			    String download_collect = Utils.changeArrayDateToJson_collect2(collectBeanWithoutLogins2);
				FileUtilCache.writeNewsFile(context, "download_collect.txt", download_collect);
				FileUtilCache.readFile(context, "download_json.txt");
				FileUtilCache.readNewsFile(context, "download_json.txt");
				
				// Each local add queues an operation record of type 5 with content type 3; local
				// removals queue none.
				long time = System.currentTimeMillis();
				String uid = SharePreferences.getUserId(context, "");
				if("".equals(uid)){//没登陆
					OperationsBean operationsBean = new OperationsBean("5", String.valueOf(time), null, BaseActivity.ip, (String)SharePreferences.getDetailPosition(context, ""), BaseActivity.mobile, "3", id, BaseActivity.DEVICE_ID,BaseActivity.appSouce,null);
					BaseActivity.operationsBeans.add(operationsBean);
				}else{
					OperationsBean operationsBean = new OperationsBean("5", String.valueOf(time), uid, BaseActivity.ip, (String)SharePreferences.getDetailPosition(context, ""), BaseActivity.mobile, "3", id, BaseActivity.DEVICE_ID,BaseActivity.appSouce,null);
					BaseActivity.operationsBeans.add(operationsBean);
				}
				ToastFactory.getToast(context, "收藏成功").show();
				mSListener.onSettingChanged("Y");
			}
			return;
		}
		
		// Logged-in removal: the request carries isCollect N, and the local lists and files are
		// pruned only after a msgcode of 0.
		if("Y".equals(status)){//取消收藏
			RequestParams params = new RequestParams();
			params.addBodyParameter("user", userid);
			params.addBodyParameter("id", id);
			params.addBodyParameter("isCollect", "N");
			params.addBodyParameter("classify", classify);
			XutilsRequestUtil.requestParamsData(params,AppConstant.ZXS_COLLECTION_URL,new CallBackResponseContent(){

				@Override
				public void getResponseContent(String result) throws Exception {
					// new JSONObject and getString throw JSONException for a reply that is not a
					// JSON object or that lacks msgcode; the method declares throws Exception, so
					// XutilsRequestUtil receives it.
					JSONObject jsobj = new JSONObject(result); 
					if("0".equals(jsobj.getString("msgcode"))){
						ToastFactory.getToast(context, "取消收藏成功").show();
						mSListener.onSettingChanged("N");
							//同时删除本地json文件中保存的该条收藏
						    if(collectBeanWithoutLogins!=null && collectBeanWithoutLogins.size()!=0){
									Iterator<CollectBeanWithoutLogin> it = collectBeanWithoutLogins.iterator();
									while(it.hasNext()) {
										 CollectBeanWithoutLogin item = it.next();
										 if (id.equals(item.getId())) {
											 it.remove();
											}
									}
									String collect_json_list= Utils.changeArrayDateToJson_collect(collectBeanWithoutLogins);
									FileUtilCache.writeNewsFile(context, "download_json.txt", collect_json_list);
							}
							    if(collectBeanWithoutLogins2!=null && collectBeanWithoutLogins2.size()!=0){
							    	Iterator<CollectBeanWithoutLogin2> it2 = collectBeanWithoutLogins2.iterator();
									while(it2.hasNext()) {
										 CollectBeanWithoutLogin2 item2 = it2.next();
										 if (id.equals(item2.getId())) {
											 it2.remove();
											}
									}
									String collect_json_list2= Utils.changeArrayDateToJson_collect2(collectBeanWithoutLogins2);
									FileUtilCache.writeNewsFile(context, "download_collect.txt", collect_json_list2);
								}
					}else{
						ToastFactory.getToast(context, "取消收藏失败").show();
					}
				}

				@Override
				public void getFailContent(String result) {
					ToastFactory.getToast(context, "取消收藏失败").show();
				}
				
			});
		}else{
			// Logged-in add only posts isCollect Y; unlike the local path, it leaves the cached
			// lists and files alone and queues no operation record.
			RequestParams params = new RequestParams();
			params.addBodyParameter("user", userid);
			params.addBodyParameter("id", id);
			params.addBodyParameter("isCollect", "Y");
			params.addBodyParameter("classify", classify);
			XutilsRequestUtil.requestParamsData(params,AppConstant.ZXS_COLLECTION_URL,new CallBackResponseContent(){

				@Override
				public void getResponseContent(String result) throws Exception {
					JSONObject jsobj = new JSONObject(result); 
					if("0".equals(jsobj.getString("msgcode"))){
						ToastFactory.getToast(context, "收藏成功").show();
						mSListener.onSettingChanged("Y");
					}else{
						ToastFactory.getToast(context, "收藏失败").show();
					}
				}

				@Override
				public void getFailContent(String result) {
					ToastFactory.getToast(context, "收藏失败").show();
				}
				
			});
		}
	}
	
	
	/**
	 * Parses download_json.txt as an object holding a data array and appends one bean per element
	 * to collectBeanWithoutLogins; a missing or empty file, or a missing data key, adds nothing.
	 * Each element needs all six string fields, or getString throws and the loop stops, keeping
	 * the entries already added.
	 */
	public void getCollectList(){
		String fileRead_list = FileUtilCache.readNewsFile(context, "download_json.txt");
		Log.e("本地收藏json", fileRead_list+"****");
		   if(fileRead_list!=null && !"".equals(fileRead_list)){
				try {
					JSONObject obj = new JSONObject(fileRead_list);
					if(obj.has("data")){
						JSONArray array = obj.getJSONArray("data");
				    	if(array.length()>0){
				    		for(int i=0;i<array.length();i++){
								// The cast expects every data element to be an object; any other
								// element throws ClassCastException, which this catch for
								// JSONException does not cover.
								JSONObject object = (JSONObject) array.get(i);  
								CollectBeanWithoutLogin entity = new CollectBeanWithoutLogin();
								entity.setClassify(object.getString("classify"));
								entity.setId(object.getString("id"));
								entity.setTitle(object.getString("title"));
								entity.setPicture(object.getString("picture"));
								entity.setPubtime(object.getString("pubtime"));
								entity.setSource(object.getString("source"));
							    collectBeanWithoutLogins.add(entity); 
				    		}
				    	}
					}
				} catch (JSONException e1) {
					e1.printStackTrace();
				}
		   }
	}
	
	/**
	 * Works like getCollectList but on download_collect.txt and into collectBeanWithoutLogins2,
	 * reading classify, docid and curtime, with docid stored as the bean's id.
	 */
	public void getCollectList2(){
		String fileRead_list = FileUtilCache.readNewsFile(context, "download_collect.txt");
		Log.e("本地收藏json", fileRead_list+"****");
		   if(fileRead_list!=null && !"".equals(fileRead_list)){
				try {
					JSONObject obj = new JSONObject(fileRead_list);
					if(obj.has("data")){
						JSONArray array = obj.getJSONArray("data");
				    	if(array.length()>0){
				    		for(int i=0;i<array.length();i++){
								JSONObject object = (JSONObject) array.get(i);  
								CollectBeanWithoutLogin2 entity = new CollectBeanWithoutLogin2();
								entity.setClassify(object.getString("classify"));
								entity.setId(object.getString("docid"));
								entity.setCurtime(object.getString("curtime"));
							    collectBeanWithoutLogins2.add(entity);
				    		}
				    	}
					}
				} catch (JSONException e1) {
					e1.printStackTrace();
				}
		   }
	}

}
