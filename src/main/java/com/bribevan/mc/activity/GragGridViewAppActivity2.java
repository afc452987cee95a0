/*
 * Lets the user arrange news channels across two drag-and-drop grids: the first grid holds the
 * titles stored under "channels", the second those stored under "channels2", both in the "cns_app"
 * preferences. onCreate reads both comma-joined lists and seeds the first from the application
 * channel list when nothing is stored. initDate turns the lists into MyMessage entries, and each
 * grid gets its own MyAdapter and a reference to the other grid. The confirm button writes both
 * grids' titles back in on-screen order and opens AMainActivity. The title bar shows the logged-in
 * user's avatar, refreshed on every resume.
 */
package com.bribevan.mc.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.cn.daming.adapter.DragAdapter;
import com.cn.daming.adapter.DragMessage;
import com.cn.daming.adapter.GragGridView;
import com.cn.daming.adapter.MyMessage;
import com.bribevan.mc.application.MyApp;
import com.bribevan.mc.utils.FileUtil;
import com.bribevan.mc.utils.Utils;
import com.bribevan.mc.xmlparser.Item;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class GragGridViewAppActivity2 extends BaseMainActivity {

	private MyApp myApp;
	private GragGridView mGridView;
	private GragGridView mGridView2;
	private MyAdapter myAdapter;
	private MyAdapter myAdapter2;
	private ImageButton leftBtn, userCenter;
	/**
	 * Filled by initDate and then handed to the first grid's adapter, so it must be populated
	 * before that adapter is built; mlist2 plays the same role for the second grid.
	 */
	private ArrayList<DragMessage> mlist = new ArrayList<DragMessage>();
	private ArrayList<DragMessage> mlist2 = new ArrayList<DragMessage>();
	private Button imageButton1;
	/**
	 * Preferences file name and the two keys; each value is a comma-joined list of channel titles
	 * in display order.
	 */
	private static String CNSAPP = "cns_app";
	private static String CHANNELS = "channels";
	private static String NOTSHOWCHANNELS = "channels2";
	/**
	 * sp and editor are assigned in onCreate and reused by the confirm handler, so saving depends
	 * on onCreate having run.
	 */
	private SharedPreferences sp = null;
	private SharedPreferences.Editor editor = null;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	private DisplayImageOptions options;
	/**
	 * Shared by every avatar load so a fade-in happens only the first time a given image URI is
	 * shown.
	 */
	private ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 去掉标题
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.drag_grid_activity);
		myApp = (MyApp) this.getApplication();
		// With an SD card, loaded avatars are cached on disc, otherwise in memory. Both variants
		// use the same placeholder for loading, an empty URI and a failure, and draw the image
		// rounded with radius 90.
		if (FileUtil.HAS_SD_CARD) {
			options = new DisplayImageOptions.Builder()
					.showStubImage(R.drawable.title_bar_slide)
					.showImageForEmptyUri(R.drawable.title_bar_slide)
					.showImageOnFail(R.drawable.title_bar_slide).cacheOnDisc()
					.displayer(new RoundedBitmapDisplayer(90)).build();
		} else {
			options = new DisplayImageOptions.Builder()
					.showStubImage(R.drawable.title_bar_slide)
					.showImageForEmptyUri(R.drawable.title_bar_slide)
					.showImageOnFail(R.drawable.title_bar_slide).cacheInMemory()
					.displayer(new RoundedBitmapDisplayer(90)).build();
		}
		leftBtn = (ImageButton) findViewById(R.id.leftBtn);
		leftBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(getApplicationContext(),
						ASearchActivity.class));
			}
		});
		userCenter = (ImageButton) findViewById(R.id.userCenter);
		userCenter.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getSlidingMenu().showSecondaryMenu();
			}

		});

		// 从sharedpreference中初始化频道数据

		sp = getSharedPreferences(CNSAPP, Context.MODE_PRIVATE);
		// A single editor is kept for the whole activity and committed by the confirm handler.
		editor = sp.edit();
		List<String> channels = new ArrayList<String>();
		List<String> channels2 = new ArrayList<String>();

		String temp = sp.getString(CHANNELS, "");
		String[] temps = null;
		String temp2 = sp.getString(NOTSHOWCHANNELS, "");
		String[] temps2 = null;
		// "".split(",") yields one empty string, so without this check an empty stored value would
		// become one channel with an empty title. Example: "A,B" gives ["A","B"], while "" leaves
		// the default empty list.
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
		}
		// Must run before the adapters are created, because they are constructed with mlist and
		// mlist2.
		initDate(channels, channels2);
		int choseback = R.drawable.y_tu3_new;
		mGridView = (GragGridView) findViewById(R.id.drag_grid);
		// true marks this as the top grid; getView then highlights its first cell.
		myAdapter = new MyAdapter(this, mlist, true);

		mGridView.setAdapter(myAdapter);
		mGridView.setDragImageId(R.id.grag_grid_item_view);

		mGridView2 = (GragGridView) findViewById(R.id.drag_grid2);
		myAdapter2 = new MyAdapter(this, mlist2, false);
		mGridView2.setAdapter(myAdapter2);
		mGridView2.setDragImageId(R.id.grag_grid_item_view);

		// Each grid holds a reference to the other. Only the second grid is explicitly flagged as
		// not top.
		mGridView.setGridview(mGridView2);
		mGridView2.setGridview(mGridView);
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

		Animation animRef = AnimationUtils.loadAnimation(this, R.anim.input);
		mGridView.startAnimation(animRef);
		Animation animRef2 = AnimationUtils.loadAnimation(this, R.anim.input);
		mGridView2.startAnimation(animRef2);
		imageButton1 = (Button) findViewById(R.id.imageButton1);
		imageButton1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// The toast reports how many channels are in the first grid.
				Toast.makeText(
						GragGridViewAppActivity2.this,
						"已选定频道为" + mGridView.getAdapter().getCount() + "个",
						Toast.LENGTH_SHORT).show();
				String a = "";
				String b = "";
				Map<String, Boolean> channelReloadMap = new HashMap<String, Boolean>();
				// Builds a trailing-comma string from the second grid in on-screen order, e.g.
				// titles A and B give "A,B,". Titles are also collected into channelReloadMap.
				for (int j = 0; j < mGridView2.getAdapter().getCount(); j++) {
					a += ((MyMessage) mGridView2.getAdapter().getItem(j)).msg
							+ ",";
					String channelTitle = ((MyMessage) mGridView2.getAdapter()
							.getItem(j)).msg;
					channelReloadMap.put(channelTitle, false);
				}
				for (int j = 0; j < mGridView.getAdapter().getCount(); j++) {
					b += ((MyMessage) mGridView.getAdapter().getItem(j)).msg
							+ ",";
					String channelTitle = ((MyMessage) mGridView.getAdapter()
							.getItem(j)).msg;
					channelReloadMap.put(channelTitle, false);
				}
				// Strips the trailing comma: "A,B," becomes "A,B". When the first grid is empty
				// nothing is written, so the previous "channels" value stays stored.
				if (b.length() > 0) {
					editor.putString(CHANNELS, b.substring(0, b.length() - 1));
					editor.commit();
				}
				// An empty second grid is stored as "", which the load path above reads back as an
				// empty list.
				if (a.length() > 0) {
					editor.putString(NOTSHOWCHANNELS,
							a.substring(0, a.length() - 1));
					editor.commit();
				} else {
					editor.putString(NOTSHOWCHANNELS, "");
					editor.commit();
				}
				// 频道选择结束后，回到主界面
				Intent intent = new Intent(GragGridViewAppActivity2.this,
						AMainActivity.class);
				// Finishing after starting AMainActivity removes this screen from the back stack.
				startActivity(intent);
				GragGridViewAppActivity2.this.finish();
			}
		});
	}

	/**
	 * Non-cancelable dialog whose only button has no listener, so pressing it just dismisses the
	 * dialog.
	 */
	private void showDialog(final String msg) {
		new AlertDialog.Builder(this).setTitle("信息提示").setMessage(msg)
				.setPositiveButton("确定", null).setCancelable(false).show();
	}

	/**
	 * 初始化数据
	 */
	private void initDate(final List<String> channels,
			final List<String> channels2) {
		// Appends one MyMessage per title, preserving order. It never clears the lists, so a
		// second call would duplicate every entry.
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
	 * Renders each DragMessage as a drag_grid_item cell. istop tells whether this adapter backs
	 * the first grid.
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
			// On first inflation the holder records the image background and text colours. A
			// recycled cell can then be reset to them after it was highlighted for another
			// position.
			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.drag_grid_item, null);
				holder = new ViewHolder();
				holder.tv = (TextView) convertView
						.findViewById(R.id.drag_grid_item_text);
				holder.iv = (ImageView) convertView
						.findViewById(R.id.drag_grid_item_image);
				holder.defaultBg = holder.iv.getBackground();
				holder.defaultColors = holder.tv.getTextColors();
				convertView.setTag(holder); 
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.tv.setText(getItem(position).msg);
			// 设置第一个为highlight
			if (istop && position == 0) {
				holder.iv.setBackgroundResource(R.drawable.y_tu_yaowen_new);
				holder.tv.setTextColor(Color.rgb(96, 96, 96));
			}
			// 设置固定的要闻和精选频道
			else if ("要文".equals(getItem(position).msg)
					|| "精选".equals(getItem(position).msg)) {
				holder.iv.setBackgroundResource(R.drawable.y_tu_yaowen_new);
				holder.tv.setTextColor(Color.rgb(96, 96, 96));
			} else {
				holder.iv.setBackgroundDrawable(holder.defaultBg);
				holder.tv.setTextColor(holder.defaultColors);
			}
			 // Color.alpha(0) is 0, so the cell background becomes fully transparent.
			 convertView.setBackgroundColor(Color.alpha(0));//Color.TRANSPARENT
			// Captures the background of the first cell rendered; it is not changed afterwards.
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
		Drawable defaultBg;
		ColorStateList defaultColors;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back opens AMainActivity and finishes this screen without saving the grids.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent(this, AMainActivity.class);
			startActivity(intent);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Refreshed on every resume so a login or logout made on another screen shows up here.
		updateUserPic();
		MobclickAgent.onResume(this);
	}

	public void updateUserPic() {
		// Falls back to the title_bar_slide drawable when there is no login info, no user info, or
		// a null or empty head image URL; otherwise the avatar is loaded through imageLoader with
		// the options built in onCreate.
		if (myApp.loginInfo == null
				|| myApp.loginInfo.getUserInfo() == null) { // 未登录
			userCenter.setImageResource(R.drawable.title_bar_slide);
		} else {
			if (myApp.loginInfo.getUserInfo().getHeadImg() != null
					&& !"".equals(myApp.loginInfo.getUserInfo().getHeadImg())) {
				imageLoader.displayImage(myApp.loginInfo.getUserInfo()
						.getHeadImg(), userCenter, options,
						animateFirstListener);
			} else {
				userCenter.setImageResource(R.drawable.title_bar_slide);
			}
		}

	}

	private static class AnimateFirstDisplayListener extends
			SimpleImageLoadingListener {

		/**
		 * Static, so it is shared by all instances for the life of the process. Entries are only
		 * ever added, so each URI fades in at most once. The synchronized wrapper serialises
		 * concurrent access.
		 */
		static final List<String> displayedImages = Collections
				.synchronizedList(new LinkedList<String>());

		@Override
		public void onLoadingComplete(String imageUri, View view,
				Bitmap loadedImage) {
			if (loadedImage != null) {
				ImageView imageView = (ImageView) view;
				boolean firstDisplay = !displayedImages.contains(imageUri);
				if (firstDisplay) {
					// Fades the image in over 500 ms; later loads of the same URI appear without
					// animation.
					FadeInBitmapDisplayer.animate(imageView, 500);
					displayedImages.add(imageUri);
				}
			}
		}
	}

	@Override
	public void nightMode(boolean nightMode) {
	}

}
