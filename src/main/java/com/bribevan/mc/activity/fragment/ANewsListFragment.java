/*
 * Builds the news screen: a horizontal strip of channel radio buttons above a ViewPager whose
 * pages are CommonUIFragment_new instances, one per channel title. The channel order comes from
 * the comma-separated "channels" preference when it is valid, and otherwise from
 * myApp.channelList, which is fetched on a background thread and handed to dataHandler when it is
 * empty. onCreateView first finds the views (initFragment), then maps each title to a layout
 * (initLayout), then builds the pages (initChannel); initView attaches the adapter and page
 * listener. The strip and the pager stay in step through page, the current index, which also
 * selects the page refreshed by the button, the receiver and refreshData. onResume rebuilds the
 * pages from preferences whenever channelFlag has been set.
 */
package com.bribevan.mc.activity.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.bribevan.mc.activity.AMainActivity;
import com.bribevan.mc.activity.ASearchActivity;
import com.bribevan.mc.activity.GragGridViewAppActivity2;
import com.bribevan.mc.activity.R;
import com.bribevan.mc.application.MyApp;
import com.bribevan.mc.http.RequestByHttpGet;
import com.bribevan.mc.utils.FileUtil;
import com.bribevan.mc.utils.Utils;
import com.bribevan.mc.xmlparser.Item;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Fragment hosting the channel tabs; fragmentsList, channelTitles and the radio button ids share
 * one index space, so position i names the same channel in all three.
 */
@SuppressLint("NewApi")
public class ANewsListFragment extends BaseFragment {
    private ViewPager mViewPager;// 页卡内容
    private TabFragmentPagerAdapter mAdapter;
    private List<Fragment> fragmentsList = new ArrayList<Fragment>();
    /**
     * Index of the visible page, written by the radio listener and onPageSelected and read to pick
     * the entry of fragmentsList and channelTitles that gets refreshed.
     */
    private int page = 0;

    private View flayout;
    
    private View flayout2;

    private ProgressDialog progressDialog;

    /**
     * Titles in page order, replaced wholesale by initChannel, init, dataHandler and onResume;
     * being static, it outlives any single instance of the fragment.
     */
    public static List<String> channelTitles = null;
    /**
     * Items appended by initNavigationHSV when it builds pages, read back by index i, so the i-th
     * append has to belong to the i-th title; static, so it keeps its entries across instances.
     */
    private static List<Item> channelList = new ArrayList<Item>();
    
    /**
     * Preference key for the comma-separated titles the user shows, in display order.
     */
    private static String CHANNELS="channels";
    
    /**
     * Preference key for the comma-separated hidden titles; the counts of both lists together are
     * checked against myApp.channelList to decide whether the saved order still fits.
     */
    private static String NOTSHOWCHANNELS="channels2";
    
    private SharedPreferences sp = null;
    
    private SharedPreferences.Editor editor = null;
    
    private static String CNSAPP="cns_app";

    /**
     * Title to {layout id, view id}; every title must be put here before its page is built, or the
     * array lookup in the page-building loops fails on a null entry.
     */
    private Map<String, int[]> channelLayoutMap = new HashMap<String, int[]>();
    /**
     * Stays 0 until the receiver sees an available network while no pages exist or state is 0;
     * only broadcasts after that can trigger a refresh.
     */
    private int state = 0;
    /**
     * Millisecond timestamp read from the "<title>_expiredTime" preference for the current
     * channel.
     */
    private Long lastUpdateTime = 0L;
    private String channelExpiredTimeKey;

    /**
     * Scratch reference to the page most recently handled, reassigned by the receiver, the radio
     * listener, refreshData, updatePicMode and the adapter's instantiateItem.
     */
    private CommonUIFragment_new c;
    private HorizontalScrollView scrollView;
    private RadioGroup radioGroup;
    private LayoutInflater mInflater;
    private ImageButton leftBtn,setChannel, userCenter;

    /**
     * True from the moment a drag starts until the pager begins settling; onPageScrolled uses it
     * to tell a user drag at the last page from an idle callback.
     */
    private boolean flag = false;
    /**
     * Titles already refreshed through a tab selection, so selecting a channel starts its first
     * load only once until onResume clears the set.
     */
    private List<String> channel = new ArrayList<String>();
    private AMainActivity mainActivity = null;
    private FragmentManager fragmentManager = null;

    private MyApp myApp;

    private Context context;
    /**
     * Shared scratch item left holding whatever the last loop assigned; onPageSelected logs its
     * title.
     */
    private Item item;

    private ImageView refresh;

    private BroadcastReceiver mReceiver;
    private IntentFilter mFilter;
    private RelativeLayout videoGuide = null;

    private DisplayImageOptions options;// 配置图片加载及显示选项
    protected ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Fades each image URI in only the first time it is displayed.
     */
    private ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();

    private NetworkInfo info = null;

    private ConnectivityManager connectivityManager ;

    /**
     * When true, the next onResume rebuilds the pages from the saved channel preferences and then
     * resets it to false.
     */
    public boolean channelFlag = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = (AMainActivity) getActivity();
        myApp = (MyApp) this.getActivity().getApplication();
        connectivityManager =(ConnectivityManager)getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        info = connectivityManager.getActiveNetworkInfo();
        if(info != null && info.isAvailable()){
          myApp.netWorkType = info.getType();
        }
        MyApp.isWiFi = Utils.isWifiConnected(getActivity());
        if(mReceiver == null){
            mReceiver = new BroadcastReceiver() {
                public void onReceive(Context context, Intent intent) {
                    // Connectivity change: on an available network, refresh the current page if
                    // its data is stale; the first such broadcast with no pages yet only arms
                    // state.
                    if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)){
                         info = connectivityManager.getActiveNetworkInfo();
                         if(info != null && info.isAvailable()){
                             if(fragmentsList != null && fragmentsList.size() != 0 && state != 0){
                                    c = (CommonUIFragment_new)fragmentsList.get(page);
                                    myApp.netWorkType = info.getType();
                                    MyApp.isWiFi = Utils.isWifiConnected(context);
                                    // Staleness is per channel: with lastUpdateTime 1000 and now
                                    // 61000 the elapsed 60000 ms triggers a refresh if
                                    // MyApp.newsRefreshTime is at most 60000; a page with a null
                                    // newsList is refreshed regardless.
                                    channelExpiredTimeKey = channelTitles.get(page)+"_expiredTime";
                                    lastUpdateTime = sp.getLong(channelExpiredTimeKey, 0);
                                  
                                    if (c.newsList== null || (System.currentTimeMillis() - lastUpdateTime) >= MyApp.newsRefreshTime){
                                        c.onClickRefresh(true);
                                    }
                             }else{
                                 state = 1;
                                 return;
                             }
                         }
                    }else if(intent.getAction().equals("com.bribevan.mc.refreshbroadcast")){
                        refresh.clearAnimation();
                    }
                    else if(TextUtils.equals(intent.getAction(), ConnectivityManager.CONNECTIVITY_ACTION)){
                    	if(info != null && info.isAvailable()){
                    		myApp.netWorkType = info.getType();
                    	}
                    	MyApp.isWiFi = Utils.isWifiConnected(context);
                    }
                }
            };
        }

        // Both actions are handled by the receiver above.
        if(mFilter == null){
            mFilter = new IntentFilter();
            mFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            mFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            mFilter.addAction("com.bribevan.mc.refreshbroadcast");
            getActivity().registerReceiver(mReceiver, mFilter);
        }
    
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        fragmentManager = mainActivity.getSupportFragmentManager();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mReceiver != null){
            getActivity().unregisterReceiver(mReceiver);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.a_newslist_frame, container,false);
        initFragment(view);
        initLayout();
        initChannel();
        return view;
    }

    /**
     * Finds the views and wires their listeners; image options cache on disc when
     * FileUtil.HAS_SD_CARD is set and in memory otherwise, both with the same placeholder and a
     * rounded displayer of radius 90.
     */
    private void initFragment(View view) {
        if (FileUtil.HAS_SD_CARD) {
            options = new DisplayImageOptions.Builder().showStubImage(R.drawable.title_bar_slide)
                    .showImageForEmptyUri(R.drawable.title_bar_slide).showImageOnFail(R.drawable.title_bar_slide)
                    .cacheOnDisc().displayer(new RoundedBitmapDisplayer(90)).build();
        } else {
            options = new DisplayImageOptions.Builder().showStubImage(R.drawable.title_bar_slide)
                    .showImageForEmptyUri(R.drawable.title_bar_slide).showImageOnFail(R.drawable.title_bar_slide)
                    .cacheInMemory().displayer(new RoundedBitmapDisplayer(90)).build();
        }
        // context and sp are set here and read by every later step, including the dialogs and
        // refreshData.
        context = getActivity();
        sp = context.getSharedPreferences(CNSAPP,Context.MODE_PRIVATE);
        editor = sp.edit();
        refresh = (ImageView) view.findViewById(R.id.iv_refresh);
        videoGuide = (RelativeLayout) view.findViewById(R.id.video_guide);
        // Tapping the video guide hides it and, when "picmode" is "1" (also the default),
        // broadcasts a play request for position 0.
        videoGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoGuide.setVisibility(View.GONE);
                if("1".equals(sp.getString("picmode", "1"))){
                    Intent intent = new Intent("com.bribevan.mc.playvideo");
                    intent.putExtra("videoPosition", 0);
                    getActivity().sendBroadcast(intent);
                }
            }
        });
        flayout = view.findViewById(R.id.fl_news);
        flayout2 = view.findViewById(R.id.fl_subscribe);

        // Asks the visible page to refresh and spins the icon; the refresh broadcast handled by
        // the receiver clears the animation.
        refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((CommonUIFragment_new) fragmentsList.get(page)).onClickRefresh(false);
                Animation operatingAnim = AnimationUtils.loadAnimation(getActivity(),R.anim.refresh_rotate);
                LinearInterpolator lin = new LinearInterpolator();
                operatingAnim.setInterpolator(lin);
                refresh.startAnimation(operatingAnim);
            }
        });

        leftBtn = (ImageButton) view.findViewById(R.id.leftBtn);
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	getActivity().startActivity(new Intent(getActivity(),ASearchActivity.class));
            }
        });

        userCenter = (ImageButton) view.findViewById(R.id.userCenter);
        userCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	((AMainActivity) getActivity()).getSlidingMenu().showSecondaryMenu();
            }
        });

         // Opens the channel editor and finishes the hosting activity.
         setChannel = (ImageButton)
         view.findViewById(R.id.setChannelLayoutRight);
         setChannel.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View view) {
        		Intent intent = new Intent(context,GragGridViewAppActivity2.class);
                context.startActivity(intent);
                getActivity().finish();
        	}
        });

        mViewPager = (ViewPager) view.findViewById(R.id.viewPager);
        radioGroup = (RadioGroup) view.findViewById(R.id.radioGroup);
        scrollView = (HorizontalScrollView) view.findViewById(R.id.scrollView);
        // checkedId doubles as the page index because initNavigationHSV gives each button its
        // position as id; the loop highlights the checked button and resets every other one.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, final int checkedId) {
            	RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                       ViewGroup.LayoutParams.WRAP_CONTENT);
            		int len = group.getChildCount();
            		for (int i = 0; i < len; i++) {
                    if(radioGroup.getChildAt(checkedId) != null && i == checkedId){
                    	// When a swipe caused the selection, the pager is already on checkedId, so
                    	// it is not moved again.
                    	if(mViewPager.getCurrentItem() != checkedId){
                    		 mViewPager.setCurrentItem(checkedId);
                    		
                        	 // First selection of a channel through the strip shows the progress
                        	 // header and starts a load, and the title is remembered in channel.
                        	 if(!channel.contains(channelTitles.get(checkedId))){
                        		 channel.add(channelTitles.get(checkedId));
                        		  c = (CommonUIFragment_new) fragmentsList.get(checkedId);
                        		  c.showProgressHeader(true);
                        		  c.onRefresh();
                        		  Log.d("viewpager",c.item.getTitle()+"refresh");
                             }
                    	 }
                        
                         page = i;
                         RadioButton rd = (RadioButton) radioGroup.getChildAt(checkedId);
                         rd.setLayoutParams(params);
                         rd.setChecked(true);
                         rd.setTextSize(25);
                         rd.setTextColor(Color.parseColor("#e83615"));
                         
                         // Keeps the chosen tab two slots from the left: with buttons at left 0,
                         // 100, 200, 300, picking index 3 scrolls to 300 - 200 = 100, while
                         // indexes 0 and 1 use left 0 and give -200, which the scroll view clamps
                         // to the start. Button 2 must exist for this.
                         int left = 0;
                         if(checkedId>1){
                        	left = ((RadioButton) radioGroup.getChildAt(checkedId)).getLeft();
                         }
                         scrollView.smoothScrollTo(
                        		 left-
                        		 ((RadioButton) radioGroup.getChildAt(2)).getLeft()
                        		 ,0);
                        
                    } else {
                        RadioButton rd = (RadioButton) radioGroup.getChildAt(i);
                        rd.setLayoutParams(params);
                        rd.setChecked(false);
                        rd.setTextSize(20);
                        rd.setTextColor(Color.parseColor("#414d5b"));
                    }
                }
            }
        });
    }

    /**
     * Rebuilds pages from the saved order when it still fits the channel list, otherwise falls
     * back to init. With 12 channels, 8 shown plus 4 hidden titles keeps the saved order; 8 plus 5
     * clears both preferences and resets.
     */
    private void initChannel() {
        String temp = sp.getString(CHANNELS, "");
        String notShowChannel = sp.getString(NOTSHOWCHANNELS, "");
        int length = 0;
        if(!"".equals(notShowChannel)){
            String[] notShowChannels = notShowChannel.split(",");
            if(notShowChannels != null){
                length += notShowChannels.length;
            }
        }
        String[]  temps = null;
        if(!"".equals(temp)){
            temps = temp.split(",");
            if(temps != null){
                length += temps.length;
            }
        }
        
        if(myApp.channelList != null && myApp.channelList.size() != length){
            SharedPreferences.Editor editor = sp.edit();
            editor.putString(NOTSHOWCHANNELS, "");
            editor.putString(CHANNELS, "");
            editor.commit();
            temp ="";
        }
        // Saved order path: one page per saved title, each given its layout ids and the matching
        // channel Item, then initView(false) because the pages already exist.
        if(!"".equals(temp)){
            temps = temp.split(",");
            if(temps != null){
            	channelTitles = Arrays.asList(temps);
            	for (int i = 0; i < temps.length; i++) {
            		String title = temps[i];
            		// The search leaves item on the first entry whose title matches; if none
            		// matches, item holds the last entry scanned.
            		for (int j = 0; j < myApp.channelList.size(); j++) {
            			item = myApp.channelList.get(j);
            			if(item.getTitle().equals(title)){
            				break;
            			}
            		}
            		 CommonUIFragment_new c = new CommonUIFragment_new();
                     Bundle b = new Bundle();
                     b.putInt("layoutId", channelLayoutMap.get(channelTitles.get(i))[0]);
                     b.putInt("viewId", channelLayoutMap.get(channelTitles.get(i))[1]);
                     b.putSerializable("item", item);
                     c.setArguments(b);
                     fragmentsList.add(c);
				}
                 initView(false);
            }else{
                init();
            }
        }else{
            init();
        }

    }

    /**
     * Maps each channel title to a layout by its position; an item with a non-empty code stops the
     * mapping and shows the message Utils.checkCode gives for it. An empty or null list maps
     * nothing here, and the fetched list is mapped later in dataHandler.
     */
    private void initLayout() {
        if(myApp.channelList == null || myApp.channelList.size() == 0){
            return;
        }
        for (int i = 0; i < myApp.channelList.size(); i++) {
           item = myApp.channelList.get(i);
           String code = item.getCode();
           String title = item.getTitle();
           if(!"".equals(code)){
               showDialog(Utils.checkCode(code));
               return;
           }
          initChannelLayout(i, title);
        }
    }

    /**
     * With no channels loaded, shows a progress dialog and fetches the list on a worker thread,
     * passing the result to dataHandler as the message object. Otherwise it takes titles and
     * layouts in list order and lets initView(true) build the pages.
     */
    private void init() {
        if(myApp.channelList == null || myApp.channelList.size() == 0){
            showProgressDialog();
            new Thread(){
                @Override
                public void run() {
                    List<Item>  list = RequestByHttpGet.doGetChannelList(MyApp.channelUrl);
                    Message msg = new Message();
                    msg.obj = list;
                    dataHandler.sendMessage(msg);
                }
            }.start();
        }else{
            channelTitles = new ArrayList<String>();
            for (int i = 0; i < myApp.channelList.size(); i++) {
                Item item = myApp.channelList.get(i);
                String code = item.getCode();
                String title = item.getTitle();
                // A non-empty code ends the loop, so channels after it get no title, layout or
                // page.
                if(!"".equals(code)){
                    showDialog(Utils.checkCode(code));
                    break;
                }
                channelTitles.add(title);
                initChannelLayout(i, title);
            }
            initView(true);
        }

    }


    /**
     * Position i from 0 to 19 selects layout common(i+1) and pull_down_view(i+1); for example i =
     * 3 maps to common4 and pull_down_view4. Positions 20 and above keep the common1 pair from the
     * first put.
     */
    private void initChannelLayout(int i, String title) {
        channelLayoutMap.put(title, new int[]{R.layout.common1,R.id.pull_down_view1});
        if(i==0){
            channelLayoutMap.put(title, new int[]{R.layout.common1,R.id.pull_down_view1});
        }else if(i==1){
            channelLayoutMap.put(title, new int[]{R.layout.common2,R.id.pull_down_view2});
        }else if(i==2){
            channelLayoutMap.put(title, new int[]{R.layout.common3,R.id.pull_down_view3});
        }else if(i==3){
            channelLayoutMap.put(title, new int[]{R.layout.common4,R.id.pull_down_view4});
        }else if(i==4){
            channelLayoutMap.put(title, new int[]{R.layout.common5,R.id.pull_down_view5});
        }else if(i==5){
            channelLayoutMap.put(title, new int[]{R.layout.common6,R.id.pull_down_view6});
        }else if(i==6){
            channelLayoutMap.put(title, new int[]{R.layout.common7,R.id.pull_down_view7});
        }else if(i==7){
            channelLayoutMap.put(title, new int[]{R.layout.common8,R.id.pull_down_view8});
        }else if(i==8){
            channelLayoutMap.put(title, new int[]{R.layout.common9,R.id.pull_down_view9});
        }else if(i==9){
            channelLayoutMap.put(title, new int[]{R.layout.common10,R.id.pull_down_view10});
        }else if(i==10){
            channelLayoutMap.put(title, new int[]{R.layout.common11,R.id.pull_down_view11});
        }else if(i==11){
            channelLayoutMap.put(title, new int[]{R.layout.common12,R.id.pull_down_view12});
        }else if(i==12){
            channelLayoutMap.put(title, new int[]{R.layout.common13,R.id.pull_down_view13});
        }else if(i==13){
            channelLayoutMap.put(title, new int[]{R.layout.common14,R.id.pull_down_view14});
        }else if(i==14){
            channelLayoutMap.put(title, new int[]{R.layout.common15,R.id.pull_down_view15});
        }else if(i==15){
            channelLayoutMap.put(title, new int[]{R.layout.common16,R.id.pull_down_view16});
        }else if(i==16){
            channelLayoutMap.put(title, new int[]{R.layout.common17,R.id.pull_down_view17});
        }else if(i==17){
            channelLayoutMap.put(title, new int[]{R.layout.common18,R.id.pull_down_view18});
        }else if(i==18){
            channelLayoutMap.put(title, new int[]{R.layout.common19,R.id.pull_down_view19});
        }else if(i==19){
            channelLayoutMap.put(title, new int[]{R.layout.common20,R.id.pull_down_view20});
        }
    }

    /**
     * Non-cancelable alert whose button only dismisses it.
     */
    private void showDialog(String msg) {
        new AlertDialog.Builder(context).setTitle("信息提示").setMessage(msg).setPositiveButton("确定", null).setCancelable(false).show();
    }

    /**
     * Kept in a field so dataHandler can dismiss it when the fetch returns.
     */
    private void showProgressDialog() {
         progressDialog = ProgressDialog.show(context, "", "正在初始化数据，请稍候...", false);
    }

    /**
     * Receives the fetched list from init's worker thread and stores it as myApp.channelList. A
     * non-null list builds titles, layouts and pages as init does; null offers a retry that runs
     * init again. The progress dialog is dismissed in both cases.
     */
    Handler dataHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            myApp.channelList = (List<Item>) msg.obj;

            if(myApp.channelList != null){
            	 channelTitles = new ArrayList<String>();
                for (int i = 0; i < myApp.channelList.size(); i++) {
                    item = myApp.channelList.get(i);
                    String code = item.getCode();
                    if(!"".equals(code)){
                        showDialog(Utils.checkCode(code));
                        break;
                    }
                    channelTitles.add(item.getTitle());
                    initChannelLayout(i, item.getTitle());
                }
                initView(true);
            }else{
                new AlertDialog.Builder(context).setTitle("信息提示").setMessage("未获取到相关数据，重新获取").setPositiveButton("获取", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        init();
                    }
                }).setNegativeButton("取消", null).setCancelable(false).show();
            }
            progressDialog.dismiss();
        }
    };

    /**
     * Sets mInflater before initNavigationHSV inflates the buttons, and builds the strip (and,
     * when isinit, the pages) before the adapter is created over fragmentsList.
     */
    private void initView(boolean isinit) {
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        mInflater = LayoutInflater.from(context);
        initNavigationHSV(isinit);
        mViewPager.setCurrentItem(0);
        mAdapter = new TabFragmentPagerAdapter(getActivity().getSupportFragmentManager(), fragmentsList);
        mViewPager.setAdapter(mAdapter);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			
			@Override
			public void onPageSelected(int position) {
				  Log.d("viewpager",item.getTitle()+"onPageSelected当前频道");
				  page = position;
				  // touch mode 1: full screen, 2: none
				  switch (position)
                  {
                      case 0:
                          ((AMainActivity) getActivity()).getSlidingMenu().setTouchModeAbove(1);
                          break;
                      default:
                          ((AMainActivity) getActivity()).getSlidingMenu().setTouchModeAbove(2);
                          break;
                  }

                  // performClick checks the button, which runs the radio listener; that listener
                  // sees the pager already on this page and only restyles the tabs.
                  if(radioGroup != null && radioGroup.getChildCount() > position){
                      ((RadioButton) radioGroup.getChildAt(position)).performClick();
                  }
                  if(sp.getBoolean("isAutoRefresh", true)){
                      refreshData();
                  }
                  // Marks the page as a video page for autoplay only after the guide has been
                  // seen, when Utils reports network type 4, "isVideoAutoPlay" is on and the
                  // current title is "视频".
                  if(!MyApp.isVideoChennalFirstLoad
                          && Utils.getNetWorkType(getActivity())==4
                          && sp.getBoolean("isVideoAutoPlay", true)
                          && "视频".equals(channelTitles.get(mViewPager.getCurrentItem()))){
                      MyApp.isCurrentPageVideo=true;
                  }else{
                      MyApp.isCurrentPageVideo=false;
                  }

                  //若是第一次開啟視頻頻道，则顯示视频提示
                  if(MyApp.isVideoChennalFirstLoad && "视频".equals(channelTitles.get(mViewPager.getCurrentItem()))){
                      // The guide flag is saved as false and cleared in MyApp, so the guide shows
                      // only on the first visit.
                      videoGuide.setVisibility(View.VISIBLE);
                      editor.putBoolean("isVideoChennalFirstLoad", false);
                      editor.commit();
                     MyApp.isVideoChennalFirstLoad=false;
                  }
			}
			
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
				if(arg0 == (fragmentsList.size() -1) && arg1 == 0.0 && arg2 == 0){
					 if(flag){
						 ((AMainActivity) getActivity()).getSlidingMenu().showSecondaryMenu();
					 }
				}
			} 
			
			@Override
			public void onPageScrollStateChanged(int arg0) {
			    // 1: dragging, 2: settling
			    if(arg0==1){
			        flag = true;
			    }
				
				if(arg0==2){
			        flag = false;
			    }
			}
		});
    }

    /**
     * A channel with no stored time only gets the current time saved and no refresh; after that,
     * the page refreshes once now minus the stored time reaches MyApp.newsRefreshTime. For
     * example, a stored 0 writes now and returns.
     */
    private void refreshData() {
        channelExpiredTimeKey = channelTitles.get(page)+"_expiredTime";
        lastUpdateTime = sp.getLong(channelExpiredTimeKey, 0);
        if(lastUpdateTime==0){
            if(editor==null)
            {
                editor = sp.edit();
                
            }
            editor.putLong(channelExpiredTimeKey, System.currentTimeMillis());
            editor.commit();
        }else if((System.currentTimeMillis() - lastUpdateTime) >= MyApp.newsRefreshTime){
            // Guards against page pointing past the pages built so far.
            if(fragmentsList != null && fragmentsList.size() > page){
                c = (CommonUIFragment_new) fragmentsList.get(page);
                c.onClickRefresh(true);
            }
        }
    }

    /**
     * Rebuilds the tab strip: one button per title with id equal to its index, the first one
     * highlighted. When isinit is true, it also appends one page per title, built from the Item
     * whose title matches.
     */
    private void initNavigationHSV(boolean isinit) {
        radioGroup.removeAllViews();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int widthPixels = dm.widthPixels;
        for (int i = 0; i < channelTitles.size(); i++) {
            RadioButton rb = (RadioButton) mInflater.inflate(R.layout.radio_button, null);
            rb.setId(i);
            rb.setText(channelTitles.get(i));
            rb.setTextSize(20);
            rb.setTextColor(Color.parseColor("#414d5b"));
            if(MyApp.msyh!=null){
            }
            if (i == 0) {
                rb.setChecked(true);
                rb.setTextSize(25);
                rb.setTextColor(Color.parseColor("#e83615"));
            }
            rb.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            rb.setGravity(Gravity.CENTER);
            radioGroup.addView(rb);
            if(isinit){
                for(int j = 0; j < myApp.channelList.size(); j++){
                    item = myApp.channelList.get(j);
                    String code = item.getCode();
                    // A non-empty code shows its message and stops the search for this title.
                    if(!"".equals(code)){
                        showDialog(Utils.checkCode(code));
                        break;
                    }
                    if(channelTitles.get(i).equals(item.getTitle())){
                        channelList.add(item);
                        break;
                    }
                }
                CommonUIFragment_new c = new CommonUIFragment_new();
                Bundle b = new Bundle();
                b.putInt("layoutId", channelLayoutMap.get(channelTitles.get(i))[0]);
                b.putInt("viewId", channelLayoutMap.get(channelTitles.get(i))[1]);
                // Reads the item by the title's index, relying on the appends above having
                // happened in title order.
                b.putSerializable("item", channelList.get(i));
                c.setArguments(b);
                fragmentsList.add(c);
            }
        }
    }

    /**
     * Shares the fragment's list, so pages appended to fragmentsList appear after
     * notifyDataSetChanged. getItemPosition drops pages no longer in the list, so rebuilt pages
     * replace them.
     */
    public class TabFragmentPagerAdapter extends FragmentPagerAdapter {

        /**
         * Stores the page the pager instantiates in the outer c.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            c = (CommonUIFragment_new) super.instantiateItem(container, position);
            return c;
        }

        /**
         * The same list object as the fragment's fragmentsList, so clearing or appending there
         * changes what getCount and getItem return.
         */
        private List<Fragment> fragmentsList;

        public TabFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragmentsList) {
            super(fm);
            this.fragmentsList = fragmentsList;
        }

        @Override
        public int getCount() {
            return fragmentsList.size();
        }

        @Override
        public Fragment getItem(int arg0) {
            return fragmentsList.get(arg0);
        }

        @Override
        public long getItemId(int position) {
            // FragmentPagerAdapter tags its fragments by this id, so a newly built page object
            // gets a new id and is not confused with the page it replaces at the same position.
            return System.identityHashCode(fragmentsList.get(position));
        }

        @Override
        public int getItemPosition(Object object) {
            return fragmentsList.contains(object) ? super.getItemPosition(object) : POSITION_NONE;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(MyApp.nightMode){
            night();
        }
        if(myApp.imgLoadModeUpdate){
            updatePicMode();
            myApp.imgLoadModeUpdate = false;
        }
        updateUserPic();
        
        if(channelFlag){
            String temp = sp.getString(CHANNELS, "");
            String notShowChannel = sp.getString(NOTSHOWCHANNELS, "");
            int length = 0;
            if(!"".equals(notShowChannel)){
                String[] notShowChannels = notShowChannel.split(",");
                if(notShowChannels != null){
                    length += notShowChannels.length;
                }
            }
            String[]  temps = null;
            if(!"".equals(temp)){
                temps = temp.split(",");
                if(temps != null){
                    length += temps.length;
                }
            }
            
            // Same fit check as initChannel; on a mismatch both preferences are cleared and the
            // existing pages stay as they are.
            if(myApp.channelList.size() != length){
                SharedPreferences.Editor editor = sp.edit();
                editor.putString(NOTSHOWCHANNELS, "");
                editor.putString(CHANNELS, "");
                editor.commit();
                temp ="";
            }
            
            // With saved titles, replaces every page and forgets which channels were loaded, then
            // rebuilds the strip without adding pages, since the pages are already rebuilt here.
            temps = temp.split(",");
            if(!"".equals(temp)){
                channelTitles = Arrays.asList(temps);
                fragmentsList.clear();
                channel.clear();
                for (int i = 0; i < temps.length; i++) {
                    String title = temps[i];
                    for (int j = 0; j < myApp.channelList.size(); j++) {
                        item = myApp.channelList.get(j);
                        if(item.getTitle().equals(title)){
                            break;
                        }
                    }
                     CommonUIFragment_new c = new CommonUIFragment_new();
                     Bundle b = new Bundle();
                     b.putInt("layoutId", channelLayoutMap.get(channelTitles.get(i))[0]);
                     b.putInt("viewId", channelLayoutMap.get(channelTitles.get(i))[1]);
                     b.putSerializable("item", item);
                     c.setArguments(b);
                     fragmentsList.add(c);
                }
                initNavigationHSV(false);
            }
          // Runs whether or not pages were rebuilt; getItemPosition then drops pages no longer in
          // the list.
          mAdapter.notifyDataSetChanged();
            channelFlag = false;
        }
    }

    /**
     * Shows the logged-in user's head image through the image loader, or the default drawable when
     * there is no login, no user info, or an empty image URL.
     */
    public void updateUserPic() {
        if(myApp.loginInfo == null || myApp.loginInfo.getUserInfo() == null){
            userCenter.setImageResource(R.drawable.title_bar_slide);
        }else{
            if(myApp.loginInfo.getUserInfo().getHeadImg() != null &&
                    !"".equals(myApp.loginInfo.getUserInfo().getHeadImg())){
                imageLoader.displayImage(myApp.loginInfo.getUserInfo().getHeadImg(), userCenter, options, animateFirstListener);
            }else{
                userCenter.setImageResource(R.drawable.title_bar_slide);
            }
        }
    }

    /**
     * Calls reloadData on every page; onResume calls this once per image-mode change and then
     * clears myApp.imgLoadModeUpdate.
     */
    public void updatePicMode(){
        for (int i = 0; i < fragmentsList.size(); i++) {
            c = (CommonUIFragment_new)fragmentsList.get(i);
            c.reloadData();
        }
    }

    /**
     * The URI list is static and synchronized, so it is shared by every listener; a URI fades in
     * over 500 ms on its first successful load and is shown without animation afterwards.
     */
    private static class AnimateFirstDisplayListener extends SimpleImageLoadingListener {

        static final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            if (loadedImage != null) {
                ImageView imageView = (ImageView) view;
                boolean firstDisplay = !displayedImages.contains(imageUri);
                if (firstDisplay) {
                    FadeInBitmapDisplayer.animate(imageView, 500);
                    displayedImages.add(imageUri);
                }
            }
        }
    }
}
