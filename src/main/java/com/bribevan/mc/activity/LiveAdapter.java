/*
 * Supplies list rows for live-stream Items. Each row shows the title, a time text from
 * Utils.IsToday, a status badge and a video icon that appears only when a video URL exists. It
 * also shows a banner image loaded through xUtils. Colors follow the static MyApp.nightMode flag,
 * and the banner is hidden unless "picmode" in the "cns_app" preferences is "1". Rows are recycled
 * through a ViewHolder kept in each view's tag.
 */
package com.bribevan.mc.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bribevan.mc.application.MyApp;
import com.bribevan.mc.utils.Utils;
import com.bribevan.mc.xmlparser.Item;

import java.util.ArrayList;
import java.util.List;

import org.xutils.image.ImageOptions;
import org.xutils.x;

public class LiveAdapter extends BaseAdapter {
	/**
	 * The constructor replaces this empty list, and getCount and getItem always read whichever
	 * list is current.
	 */
	private List<Item> list = new ArrayList<Item>();

	private SharedPreferences sp = null;
	private Context context;

	public LiveAdapter(List<Item> list, Context context) {
		this.list = list;
		sp = context
				.getSharedPreferences("cns_app", Context.MODE_PRIVATE);
		this.context = context;
	}

	/**
	 * Swaps the backing list but does not call notifyDataSetChanged itself.
	 */
	public void setNewList(List<Item> list) {
		this.list = list;
	}

	public int getCount() {
		return list.size();
	}

	public Item getItem(int position) {
		return list.get(position);
	}

	/**
	 * The position doubles as the id, so an id belongs to a slot rather than to a particular Item.
	 */
	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Inflation and view lookup happen only for a new row; a recycled row takes its cached
		// holder from the tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.live_fragment_item, null);
			holder = new ViewHolder();
			holder.live_item_lay = (LinearLayout) convertView
					.findViewById(R.id.live_item_lay);
			holder.live_title = (TextView) convertView
					.findViewById(R.id.live_title);
			holder.live_time = (TextView) convertView
					.findViewById(R.id.live_time);
			holder.live_state = (ImageView) convertView
					.findViewById(R.id.live_state);
			holder.live_icon = (ImageView) convertView
					.findViewById(R.id.live_icon);
			holder.live_img = (ImageView) convertView
					.findViewById(R.id.live_img);
			holder.live_divider = convertView.findViewById(R.id.live_divider);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Every field below is set on each call, in both branches, so values from the row a view
		// last showed do not carry over.
		Item newscontent = getItem(position);

		holder.live_title.setText(newscontent.getTitle());
		holder.live_time.setText(Utils.IsToday(newscontent.getPubtime()));
		// "cydarex" shows the live icon and "js" the review icon. Any other status, including null,
		// gets the begin icon.
		if ("cydarex".equals(newscontent.getStatus())) {
			holder.live_state.setImageResource(R.drawable.video_live);
		} else if ("js".equals(newscontent.getStatus())) {
			holder.live_state.setImageResource(R.drawable.video_review);
		} else {
			holder.live_state.setImageResource(R.drawable.video_begin);
		}

		// A null or empty video URL hides the video icon.
		if (TextUtils.isEmpty(newscontent.getVideoUrl())) {
			holder.live_icon.setVisibility(View.GONE);
		} else {
			holder.live_icon.setVisibility(View.VISIBLE);
		}

		// Colors are reapplied in both branches because a recycled row may have been styled in the
		// other mode.
		if (MyApp.nightMode) {
			holder.live_title
					.setTextColor(context.getResources().getColor(
							R.color.newstitle_nightMode));
			holder.live_time.setTextColor(context.getResources().getColor(
					R.color.newstitle_nightMode));
			holder.live_item_lay.setBackgroundColor(context.getResources()
					.getColor(R.color.news_list_item_background));
			holder.live_divider.setBackgroundColor(context.getResources()
					.getColor(R.color.news_divider_nightmode));
		} else {
			holder.live_title.setTextColor(context.getResources().getColor(
					R.color.newstitle));
			holder.live_time.setTextColor(Color.parseColor("#959595"));
			holder.live_item_lay.setBackgroundColor(context.getResources()
					.getColor(R.color.white));
			holder.live_divider.setBackgroundColor(Color.parseColor("#F0F0F0"));
		}

		// 图片显示开关
		if ("1".equals(sp.getString("picmode", "1"))) {
			holder.live_img.setVisibility(View.VISIBLE);
		} else {
			holder.live_img.setVisibility(View.GONE);
		}
		ViewGroup.LayoutParams params = holder.live_img.getLayoutParams();
		params.width = MyApp.screenWith;
		// The height is 5/16 of the width using integer division; for example, a width of 1080
		// gives 5400 / 16 = 337 pixels.
		params.height = params.width * 5 / 16;
		holder.live_img.setLayoutParams(params);

		int defalutImg;
		if (MyApp.nightMode) {
			defalutImg = R.drawable.zb_bg_n;
		} else {
			defalutImg = R.drawable.zb_bg_n;
		}
		// The same drawable serves as the placeholder while loading and after a failure, and
		// FIT_XY stretches the image to fill the 16:5 box.
		ImageOptions imageOptions = new ImageOptions.Builder()
				.setIgnoreGif(false).setFailureDrawableId(defalutImg)// 加载失败的资源文件
				.setLoadingDrawableId(defalutImg)// 加载过程中的资源文件
				.setImageScaleType(ImageView.ScaleType.FIT_XY).build();
		// The load is requested even when picmode has hidden the image view.
		x.image().bind(holder.live_img, newscontent.getImg(), imageOptions);

		return convertView;
	}

	/**
	 * Caches a row's child views so getView can reach them through the tag without calling
	 * findViewById again.
	 */
	class ViewHolder {
		private LinearLayout live_item_lay;
		private TextView live_title;
		private TextView live_time;
		private ImageView live_img;
		private ImageView live_state;
		private ImageView live_icon;
		private View live_divider;
	}
}
