/*
 * Lets the user reorder channels across two linked drag-and-drop grids, with day or night layouts
 * chosen from MyApp.nightMode. onCreate picks the layout and wires the title-bar button to save
 * both grids. It loads the comma-joined lists stored under "channels" and "channels2" in the
 * "cns_app" preferences, seeding the first from the application channel list when nothing is
 * stored, then builds one MyAdapter per grid and links the grids to each other. Saving writes each
 * grid's titles in on-screen order and opens AMainActivity_new; the hardware back key opens the
 * same screen without saving.
 */
package com.bribevan.mc.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.cn.daming.adapter.DragAdapter;
import com.cn.daming.adapter.DragMessage;
import com.cn.daming.adapter.GragGridView;
import com.cn.daming.adapter.MyMessage;
import com.bribevan.mc.application.MyApp;
import com.bribevan.mc.utils.Utils;
import com.bribevan.mc.xmlparser.Item;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 40版频道管理Activity
 */
public class GragGridViewAppActivity40 extends BaseMainActivity {
	private GragGridView mGridView;
	private GragGridView mGridView2;
	private MyAdapter myAdapter;
	private MyAdapter myAdapter2;
	private ImageView leftBtn;
	private ArrayList<DragMessage> mlist = new ArrayList<DragMessage>();
	private ArrayList<DragMessage> mlist2 = new ArrayList<DragMessage>();
	
	private static String CNSAPP = "cns_app";
	private static String CHANNELS = "channels";
	private static String NOTSHOWCHANNELS = "channels2";
	private SharedPreferences sp = null;
	private SharedPreferences.Editor editor = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The theme is chosen once here from the static flag; nightMode() below does nothing, so a
		// later change does not re-layout this screen.
		if (!MyApp.nightMode) {
			// 日间主题
			setContentView(R.layout.drag_grid_activity_40);
		} else {
			// 夜间主题
			setContentView(R.layout.drag_grid_activity_40_night);
		}
		// In this layout the title-bar button saves the channel order and leaves.
		leftBtn = (ImageView) findViewById(R.id.leftBtn);
		leftBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				/** 退出前保存频道顺序*/
				Toast.makeText(
						GragGridViewAppActivity40.this, 
						"已选定频道为" + mGridView.getAdapter().getCount() + "个",
						Toast.LENGTH_SHORT).show();
				// a collects the second grid's titles and b the first grid's, each followed by a
				// comma, e.g. A and B give "A,B,".
				String a = ""; 
				String b = "";
				Map<String, Boolean> channelReloadMap = new HashMap<String, Boolean>();
				for (int j = 0; j < mGridView2.getAdapter().getCount(); j++) {
					a += ((MyMessage) mGridView2.getAdapter().getItem(j)).msg + ",";
					String channelTitle = ((MyMessage) mGridView2.getAdapter().getItem(j)).msg;
					channelReloadMap.put(channelTitle, false);
				}
				for (int j = 0; j < mGridView.getAdapter().getCount(); j++) {
					b += ((MyMessage) mGridView.getAdapter().getItem(j)).msg + ",";
					String channelTitle = ((MyMessage) mGridView.getAdapter().getItem(j)).msg;
					channelReloadMap.put(channelTitle, false);
				}
				// Drops the trailing comma before storing. When the first grid is empty nothing is
				// written and the earlier "channels" value stays.
				if (b.length() > 0) {
					editor.putString(CHANNELS, b.substring(0, b.length() - 1));
					editor.commit();
				}
				// An empty second grid is stored as "", which the load path reads back as an empty
				// list.
				if (a.length() > 0) {
					editor.putString(NOTSHOWCHANNELS, a.substring(0, a.length() - 1));
					editor.commit();
				} else {
					editor.putString(NOTSHOWCHANNELS, "");
					editor.commit();
				}
				
				Intent intent = new Intent(GragGridViewAppActivity40.this, AMainActivity_new.class);
				startActivity(intent);
				finish();
			}
		});
		// 从sharedpreference中初始化频道数据
		
		sp = getSharedPreferences(CNSAPP, Context.MODE_PRIVATE);
		// The click handler above uses editor. It is assigned here, still inside onCreate, so it
		// exists before any click can be dispatched.
		editor = sp.edit();
		List<String> channels = new ArrayList<String>();
		List<String> channels2 = new ArrayList<String>();

		String temp = sp.getString(CHANNELS, "");
		String[] temps = null;
		String temp2 = sp.getString(NOTSHOWCHANNELS, "");
		String[] temps2 = null;
		// Skips splitting an empty value, since "".split(",") would produce one empty title.
		if (!"".equals(temp)) {
			temps = temp.split(",");
		}
		if (temps != null) 
			channels = Arrays.asList(temps);
		if (!"".equals(temp2)) {
			temps2 = temp2.split(",");
		}
		if (temps2 != null) {
			channels2 = Arrays.asList(temps2);
		}
		// 进行错误检查
		if (channels.size() == 0 && !myApp.channelList.isEmpty()) {
			for (int i = 0; i < myApp.channelList.size(); i++) {
				Item item = myApp.channelList.get(i);
				String code = item.getCode();
				if (!"".equals(code)) {
					showDialog(Utils.checkCode(code));
					break;
				}
				channels.add(item.getTitle());
			}
			channels.add("奥运");
		}
		// Must run before the adapters below are constructed with mlist and mlist2.
		initDate(channels, channels2);
		int choseback = R.drawable.y_tu3_new;
		mGridView = (GragGridView) findViewById(R.id.drag_grid);
		// true makes this the top grid, whose first and last cells are highlighted.
		myAdapter = new MyAdapter(this, mlist, true);
		mGridView.setAdapter(myAdapter);
		mGridView.setDragImageId(R.id.grag_grid_item_view);

		mGridView2 = (GragGridView) findViewById(R.id.drag_grid2);
		myAdapter2 = new MyAdapter(this, mlist2, false);
		mGridView2.setAdapter(myAdapter2);
		mGridView2.setDragImageId(R.id.grag_grid_item_view);

		mGridView.setGridview(mGridView2);
		mGridView2.setGridview(mGridView);
		mGridView2.setIstop(false);
		mGridView.setChoseback(choseback);
		mGridView2.setChoseback(choseback);
		// Both grids use the night variants of the item layout and the y_tu1 drawable when night
		// mode is on, so a dragged cell matches the theme.
		mGridView.setDraggriditem(MyApp.nightMode ? R.layout.drag_grid_item_night : R.layout.drag_grid_item);
		mGridView2.setDraggriditem(MyApp.nightMode ? R.layout.drag_grid_item_night : R.layout.drag_grid_item);
		mGridView.setY_tu2(R.drawable.y_tu2);
		mGridView.setY_tu1(MyApp.nightMode ? R.drawable.y_tu2_new_night : R.drawable.y_tu2_new);
		mGridView.setImageviewid(R.id.drag_grid_item_image);
		mGridView.setTextviewid(R.id.drag_grid_item_text);
		mGridView2.setY_tu2(R.drawable.y_tu2);
		mGridView2.setY_tu1(MyApp.nightMode ? R.drawable.y_tu2_new_night : R.drawable.y_tu2_new);
		mGridView2.setImageviewid(R.id.drag_grid_item_image);
		mGridView2.setTextviewid(R.id.drag_grid_item_text);

		Animation animRef = AnimationUtils.loadAnimation(this, R.anim.input);
		mGridView.startAnimation(animRef);
		Animation animRef2 = AnimationUtils.loadAnimation(this, R.anim.input);
		mGridView2.startAnimation(animRef2);
	}
	
	@Override
	public void nightMode(boolean nightMode) {
	}
	
	private void showDialog(final String msg) {
		new AlertDialog.Builder(this)
			.setTitle("信息提示")
			.setMessage(msg)
			.setPositiveButton("确定", null)
			.setCancelable(false).show();
	}

	/**
	 * 初始化数据
	 */
	private void initDate(final List<String> channels, final List<String> channels2) {
		// Appends one MyMessage per title in order; the lists are not cleared first.
		for (int i = 0; i < channels.size(); i++) {
			MyMessage msg = new MyMessage();
			msg.msg = channels.get(i);
			mlist.add(msg);
		}
		for (int i = 0; i < channels2.size(); i++) {
			MyMessage msg = new MyMessage();
			msg.msg = channels2.get(i);
			mlist2.add(msg);
		}
	}
	

	/**
	 * Renders each DragMessage as a themed grid cell. istop tells whether this adapter backs the
	 * first grid.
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
			if (convertView == null) {
				// The item layout is chosen from MyApp.nightMode at inflation time, so recycled
				// cells keep the theme they were inflated with.
				convertView = LayoutInflater.from(mContext).inflate(
						MyApp.nightMode ? R.layout.drag_grid_item_night
										: R.layout.drag_grid_item, 
						null);
				holder = new ViewHolder();
				holder.tv = (TextView) convertView
						.findViewById(R.id.drag_grid_item_text);
				holder.iv = (ImageView) convertView
						.findViewById(R.id.drag_grid_item_image);
				convertView.setTag(holder); 
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.tv.setText(getItem(position).msg);
			// The same text colour is used for every cell: the night colour resource, or grey
			// (96,96,96) by day.
			int setting_more_text = MyApp.nightMode ? GragGridViewAppActivity40.this.getResources().getColor(R.color.setting_more_text_night) 
													: Color.rgb(96, 96, 96);
			// In the top grid, the first cell and the cell at the last index of mlist are
			// highlighted; with five channels that is positions 0 and 4. Titles "要文" and "精选" are
			// highlighted in either grid.
			if ((istop && position == 0) 
				|| (istop && position == mlist.size() - 1))
			{
				holder.iv.setBackgroundResource(MyApp.nightMode ? R.drawable.y_tu2_new_night 
															: R.drawable.y_tu_yaowen_new);
				holder.tv.setTextColor(setting_more_text);
			} else if ("要文".equals(getItem(position).msg)
					|| "精选".equals(getItem(position).msg)) {
				holder.iv.setBackgroundResource(MyApp.nightMode ? R.drawable.y_tu2_new_night 
															: R.drawable.y_tu_yaowen_new);
				holder.tv.setTextColor(setting_more_text);
			} else {
				// Non-highlighted cells get y_tu1_new set explicitly, so a recycled cell does not
				// keep a highlight from another position.
				holder.iv.setBackgroundResource(R.drawable.y_tu1_new);
				holder.tv.setTextColor(setting_more_text);
			}
			 // Color.alpha(0) is 0, making the cell background transparent.
			 convertView.setBackgroundColor(Color.alpha(0));//Color.TRANSPARENT
			if (background == null) {
				background = convertView.getBackground();
			}
			int flag = getItem(position).flag;
			return convertView;
		}
	}

	private class ViewHolder {
		ImageView iv;
		TextView tv;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back opens AMainActivity_new and finishes without saving the grid order.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent(this, AMainActivity_new.class);
			startActivity(intent);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Only reports the resume to the analytics agent; nothing is reloaded here.
		MobclickAgent.onResume(this);
	}
}
