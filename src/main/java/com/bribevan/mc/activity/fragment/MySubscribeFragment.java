/*
 * Lets the user split channel titles between two drag-and-drop grids, a selected one on top and an
 * unselected one below, and saves that split to shared preferences. onCreateView reads two
 * comma-joined strings, splits them into lists, and initDate copies these into mlist and mlist2,
 * which back the two MyAdapter instances. If no selected titles are stored, titles from the
 * application's channel list fill the top grid instead. The button handler reads both adapters
 * back, writes both strings again and brings the news list fragment back into view.
 */
package com.bribevan.mc.activity.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.cn.daming.adapter.DragAdapter;
import com.cn.daming.adapter.DragMessage;
import com.cn.daming.adapter.GragGridView;
import com.cn.daming.adapter.MyMessage;
import com.bribevan.mc.activity.AMainActivity;
import com.bribevan.mc.activity.R;
import com.bribevan.mc.application.MyApp;
import com.bribevan.mc.utils.Utils;
import com.bribevan.mc.xmlparser.Item;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MySubscribeFragment extends BaseFragment {
	/**
	 * Preference file name; CHANNELS holds the selected titles and NOTSHOWCHANNELS the unselected
	 * ones, each as one comma-joined string.
	 */
	private static String CNSAPP = "cns_app";
	private static String CHANNELS = "channels";
	private static String NOTSHOWCHANNELS = "channels2";
	private Button imageButton1;
	private GragGridView mGridView;
	private MyAdapter myAdapter;
	private MyAdapter myAdapter2;
	/**
	 * These are the lists handed to the top and bottom adapters, so initDate clears and refills
	 * them in place.
	 */
	private ArrayList<DragMessage> mlist = new ArrayList<DragMessage>();
	private ArrayList<DragMessage> mlist2 = new ArrayList<DragMessage>();
	private GragGridView mGridView2;
	private SharedPreferences sp = null;
	private SharedPreferences.Editor editor = null;
	private FragmentManager fragmentManager = null;
	private AMainActivity mainActivity = null;
	private MyApp myApp;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// mainActivity is read again in onCreateView so that it points at the current activity.
		setRetainInstance(true);
		mainActivity = (AMainActivity) getActivity();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		mainActivity = (AMainActivity) getActivity();
		fragmentManager = mainActivity.getSupportFragmentManager();
		View rootView = inflater.inflate(R.layout.drag_grid_activity, container,
				false);
		myApp = (MyApp) (getActivity().getApplication());
		
		//显示方法
		sp = getActivity().getSharedPreferences(CNSAPP, Context.MODE_PRIVATE);
		editor = sp.edit();
		List<String> channels = new ArrayList<String>();
		List<String> channels2 = new ArrayList<String>();
		
		String temp = sp.getString(CHANNELS, "");
		String[] temps = null;
		String temp2 = sp.getString(NOTSHOWCHANNELS, "");
		String[] temps2 = null;
		// An empty stored string is skipped, which leaves the default empty list; "A,B" splits to
		// ["A","B"].
		if (!"".equals(temp)){
			temps = temp.split(",");
		}
		if ( temps != null){//判断是否被重置
			channels = Arrays.asList(temps);//字符串转集合
		}
		if (!"".equals(temp2)){
			temps2 = temp2.split(",");
		}
		if ( temps2 != null){//判断是否被重置
			channels2 = Arrays.asList(temps2);//字符串转集合
		}
		// With nothing stored as selected, titles are copied from the app's channel list in order
		// until an item with a non-empty code is met. That code goes through Utils.checkCode into
		// a dialog and the loop stops, so only titles before that item are added.
		if(channels.size() == 0 && !myApp.channelList.isEmpty())//如果没有展示的频道，说明客户端被重置，，，，这样会默认显示所有，频道
		{
			//并且此时栏目选展示信息确认对话框
			for(int i = 0; i < myApp.channelList.size(); i++)
			{
				Item item = myApp.channelList.get(i);
				String code = item.getCode();
				if(!"".equals(code))//遇到带代码的栏目时，提示并跳出循环
				{
					//提示信息
					showDialog(Utils.checkCode(code));
					break;
				}
				channels.add(item.getTitle());
			}
		}
		
		// initDate refills mlist and mlist2 from the given channel lists.
		initDate(channels, channels2);

		int choseback = R.drawable.y_tu3_new;//选中背景

		mGridView = (GragGridView) rootView.findViewById(R.id.drag_grid);
		myAdapter = new MyAdapter(getActivity(), mlist, true);
		mGridView.setAdapter(myAdapter);
		mGridView.setDragImageId(R.id.grag_grid_item_view);

		mGridView2 = (GragGridView) rootView.findViewById(R.id.drag_grid2);
		myAdapter2 = new MyAdapter(getActivity(), mlist2, false);
		mGridView2.setAdapter(myAdapter2);
		mGridView2.setDragImageId(R.id.grag_grid_item_view);

		// Each grid is given a reference to the other, and both get the same item layout, view ids
		// and drawables.
		mGridView.setGridview(mGridView2);
		mGridView2.setGridview(mGridView);

		// Only the bottom grid is set with false; the top grid keeps GragGridView's own value.
		mGridView2.setIstop(false);
		mGridView.setChoseback(choseback);
		mGridView2.setChoseback(choseback);
		mGridView.setDraggriditem(R.layout.drag_grid_item);
		mGridView2.setDraggriditem(R.layout.drag_grid_item);
		mGridView.setY_tu2(R.drawable.y_tu2);
		mGridView.setY_tu1(R.drawable.y_tu1_new);
		mGridView.setImageviewid(R.id.drag_grid_item_image);
		mGridView.setTextviewid(R.id.drag_grid_item_text);
		mGridView2.setY_tu2(R.drawable.y_tu2);
		mGridView2.setY_tu1(R.drawable.y_tu1_new);
		mGridView2.setImageviewid(R.id.drag_grid_item_image);
		mGridView2.setTextviewid(R.id.drag_grid_item_text);
		
		Animation a1 = AnimationUtils.loadAnimation(getActivity(), R.anim.input);
		mGridView.startAnimation(a1);
		Animation a2 = AnimationUtils.loadAnimation(getActivity(), R.anim.input);
		mGridView2.startAnimation(a2);
		
		imageButton1 = (Button) rootView.findViewById(R.id.imageButton1);
		imageButton1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 显示顺序
				Toast.makeText(
						getActivity(),
						"已选定频道为" + mGridView.getAdapter().getCount() + "个",
						Toast.LENGTH_SHORT).show();

				// Each title is followed by a comma, so selecting "A" and "B" gives b = "A,B,",
				// and the trailing comma is cut before saving.
				String a = "";// 不被选中的
				String b = "";// 被选中的
				Map<String, Boolean> channelReloadMap = new HashMap<String, Boolean>();
				for (int i = 0; i < mGridView2.getAdapter().getCount(); i++) {// 不被选中！
					String channelTitle =((MyMessage) mGridView2.getAdapter().getItem(i)).msg;
					a += channelTitle + ",";
					channelReloadMap.put(channelTitle, false);
				}
				for (int i = 0; i < mGridView.getAdapter().getCount(); i++) {// 被选中的！
					String channelTitle =((MyMessage) mGridView.getAdapter().getItem(i)).msg;
					b += channelTitle + ",";
					channelReloadMap.put(channelTitle, false);
				}

				// An empty top grid leaves the previous CHANNELS value in place, while an empty
				// bottom grid clears NOTSHOWCHANNELS to "".
				if (b.length() > 0) {
					editor.putString(CHANNELS, b.substring(0,
							b.length() - 1));// 被选中的
					editor.commit();
				}
				if (a.length() > 0) {
					editor.putString(NOTSHOWCHANNELS,
							a.substring(0, a.length() - 1));
					editor.commit();
				}else{
					editor.putString(NOTSHOWCHANNELS, "");
					editor.commit();
				}
				// The news list fragment is found by the "newslist" tag. Its news frame is shown
				// and its subscribe frame hidden, then channelFlag is set and its refresh icon
				// shown before AMainActivity is started.
				ANewsListFragment newsListFragment = (ANewsListFragment) fragmentManager.findFragmentByTag("newslist");
			    View layout1 = newsListFragment.getView().findViewById(R.id.fl_news);
			    View layout2 = newsListFragment.getView().findViewById(R.id.fl_subscribe);
		        layout1.setVisibility(View.VISIBLE);
		        layout2.setVisibility(View.GONE);
				fragmentManager.beginTransaction().show(newsListFragment == null ? new ANewsListFragment() : newsListFragment).commit();
				View refresh = newsListFragment.getView().findViewById(R.id.iv_refresh);
				newsListFragment.channelFlag = true;
				refresh.setVisibility(View.VISIBLE);
				Intent intent = new Intent(getActivity(), AMainActivity.class);
				getActivity().startActivity(intent);
			}
		});
		return rootView;
	}
	
	//信息提示
	private void showDialog(String msg){
		new AlertDialog.Builder(this.getActivity())    
        .setTitle("信息提示")    
        .setMessage(msg)    
        .setPositiveButton("确定" ,null)    
        .setCancelable(false)   
        .show();    
	}

	/**
	 * Wraps each title in a new MyMessage, keeping the order of the given lists.
	 */
	private void initDate(List<String> channels ,List<String> channels2) {
		mlist.clear();
		mlist2.clear();
		for (int i = 0; i < channels.size(); i++) {
			MyMessage mms = new MyMessage();
			mms.msg =channels.get(i);
			mlist.add(mms);
		}
		for (int i = 0; i < channels2.size(); i++) {
			MyMessage mms = new MyMessage();
			mms.msg = channels2.get(i);
			mlist2.add(mms);
		}
	}

	/**
	 * istop marks the adapter of the top grid, where the first position always gets the
	 * highlighted look.
	 */
	class MyAdapter extends DragAdapter {
		Drawable background;
		boolean istop = false;

		public MyAdapter(Context mContext, ArrayList<DragMessage> mlist,
				boolean istop) {
			super(mContext, mlist);
			this.istop = istop;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			// A newly inflated view records its layout's default image background and text color
			// in the holder, so that a recycled view can be restored when its new item is not
			// highlighted.
			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.drag_grid_item, null);
				holder = new ViewHolder();
				holder.tv = (TextView) convertView
						.findViewById(R.id.drag_grid_item_text);
				holder.iv = (ImageView) convertView
						.findViewById(R.id.drag_grid_item_image);
				holder.defaultBg = holder.iv.getBackground();
				holder.defaultColor = holder.tv.getCurrentTextColor();
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.tv.setText(getItem(position).msg);
			// The top grid's first item, and any item whose title equals one of the two literal
			// strings, gets the highlighted background and grey text; all other items get the
			// saved defaults back.
			if (istop && position == 0) { // 显示为要闻的msg
				holder.iv.setBackgroundResource(R.drawable.y_tu_yaowen_new);

				holder.tv.setTextColor(Color.rgb(96, 96, 96));

			} else if ("要文".equals(getItem(position).msg) ||"精选".equals(getItem(position).msg) ) { // 显示为要闻的msg
				holder.iv.setBackgroundResource(R.drawable.y_tu_yaowen_new);//yaowen

				holder.tv.setTextColor(Color.rgb(96, 96, 96));

			} else {
				holder.iv.setBackgroundDrawable(holder.defaultBg);
				holder.tv.setTextColor(holder.defaultColor);
			}
			// Color.alpha(0) is 0, so the item background becomes fully transparent; background
			// keeps the first such drawable seen.
			convertView.setBackgroundColor(Color.alpha(0));
			if (background == null) {
				background = convertView.getBackground();
			}

			int flag = getItem(position).flag;

			return convertView;
		}
	}

	/**
	 * Holds the cached child views plus the defaults captured at inflation, and is stored as the
	 * view's tag.
	 */
	private class ViewHolder {
		TextView tv;
		ImageView iv;
		Drawable defaultBg;
		int defaultColor;
	}
}
