/*
 * Binds a list of news beans to rows of one large-image layout for a ListView, and also acts as
 * the list's scroll listener and section indexer. getView inflates or reuses a row, caches its
 * child views in a ViewHolder tag, and fills in the title, source and read count. Whether the
 * first picture URL is empty decides between the image branch (Glide load, image and share taps)
 * and the text-only branch. A single PopupWindow is built in the constructor and shown by showPop,
 * which popAction calls with the tapped view's screen position. onScroll passes the first visible
 * row to a HeadListView, shifted by one when isCityChannel is set.
 */
package com.calbedor.bj.zxs.adapter;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SectionIndexer;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bribevan.mc.activity.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.calbedor.bj.zxs.bean.XinWenListViewBean;
import com.calbedor.bj.zxs.utils.Optionsutil;
import com.calbedor.bj.zxs.view.HeadListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class XinWenListDetailsAdapterImg extends BaseAdapter implements
		SectionIndexer, AbsListView.OnScrollListener {
	Activity activity;

	ArrayList<XinWenListViewBean> myNewsList;

	LayoutInflater inflater = null;

	DisplayImageOptions options;

	private PopupWindow popupWindow;
	private ImageView btn_pop_close;

	/**
	 * Set through setCityChannel; when true, onScroll lowers the header row index by one and keeps
	 * isfirst up to date.
	 */
	public boolean isCityChannel = false;

	/**
	 * Written only by onScroll in city-channel mode: true while row 0 is the first visible
	 * position.
	 */
	public boolean isfirst = true;

	private String type;

	/**
	 * The list reference is stored as given, and the popup is built once here so every later
	 * showPop call reuses it.
	 */
	public XinWenListDetailsAdapterImg(Activity activity,
			ArrayList<XinWenListViewBean> myNewsList) {
		this.activity = activity;
		this.myNewsList = myNewsList;
		inflater = LayoutInflater.from(activity);
		options = Optionsutil.getListOptions();
		initPopWindow();
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the ListView shows no rows.
		return myNewsList == null ? 0 : myNewsList.size();
	}

	@Override
	public XinWenListViewBean getItem(int position) {
		// Returns null for a null or empty list; otherwise position must be in range, since
		// List.get throws for an out-of-range index.
		return (myNewsList != null && myNewsList.size() != 0) ? myNewsList
				.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A null convertView means a fresh row is inflated and its children looked up once;
		// otherwise the ViewHolder stored as the view's tag is reused.
		View view = convertView;
		ViewHolder mHolder;
		if (view == null) {
			view = inflater.inflate(R.layout.xinwen_item_list_img, null);
			mHolder = new ViewHolder();

			mHolder.item_large_layout = (LinearLayout) view
					.findViewById(R.id.item_large_image_layout);
			mHolder.large_title = (TextView) view.findViewById(R.id.large_title);
			mHolder.large_source = (TextView) view
					.findViewById(R.id.large_source);
			mHolder.large_comment_count = (TextView) view
					.findViewById(R.id.large_comment_count);
			mHolder.large_image = (ImageView) view
					.findViewById(R.id.large_image);
			mHolder.large_share=(ImageView) view.findViewById(R.id.xinwen_list_img_share);
			mHolder.large_img_count = (TextView) view.findViewById(R.id.list_piccount);
			view.setTag(mHolder);
		} else {
			mHolder = (ViewHolder) view.getTag();
		}
		final XinWenListViewBean news = getItem(position);

		// Collects the three picture URLs, but only the first is read below: a null or empty first
		// URL sends the row to the text-only branch.
		List<String> imgUrlList = new ArrayList<String>();
		imgUrlList.add(news.getAppPic1());
		imgUrlList.add(news.getAppPic2());
		imgUrlList.add(news.getAppPic3());
		if (imgUrlList != null) {
			// 有图片的情况下
			if (!TextUtils.isEmpty(imgUrlList.get(0))) {
				mHolder.large_title.setText(news.getTitle());
				mHolder.large_source.setText(news.getSource());
				mHolder.large_comment_count.setText(news.getReadCount() );
				// Glide shows placehold2_1 until the first picture has loaded into the large
				// image.
				Glide.with(activity).load(imgUrlList.get(0)).placeholder(R.drawable.placehold2_1).into(mHolder.large_image);
				//添加图片轮播点击事件
				mHolder.large_image.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Toast.makeText(activity, "进入图片轮播", Toast.LENGTH_LONG).show();
					}
				});
				//添加分享点击事件
				mHolder.large_share.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Toast.makeText(activity, "分享", Toast.LENGTH_LONG).show();
						
					}
				});
				mHolder.large_img_count.setText("01");//全部显示01
			}
			// 没有图片，只有文本
			else {
				// This branch sets the texts and the share listener but does not touch large_image
				// or its click listener.
				mHolder.large_title.setText(news.getTitle());
				mHolder.large_source.setText(news.getSource());
				mHolder.large_comment_count.setText(news.getReadCount() );
				//添加分享点击事件
				mHolder.large_share.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Toast.makeText(activity, "分享", Toast.LENGTH_LONG).show();
						
					}
				});
				mHolder.large_img_count.setText("00");//全部显示00
				}
			};
		return view;
	}
	
	/**
	 * Caches a row's child views so recycled rows skip findViewById; getView reads it back from
	 * the view's tag.
	 */
	static class ViewHolder{
		//一张大图
		LinearLayout item_large_layout;
		TextView large_title;
		TextView large_comment_count;
		TextView large_source;
		ImageView large_image;
		ImageView large_share;
		TextView large_img_count;
	}

	// 弹出相关
	private void initPopWindow() {
		// Builds the single shared popup, sized to its content, with a fully transparent
		// background and the PopMenuAnimation style.
		View popView = inflater.inflate(R.layout.xinwen_item_list_pop, null);
		popupWindow = new PopupWindow(popView,
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
		popupWindow.setAnimationStyle(R.style.PopMenuAnimation);
		btn_pop_close = (ImageView) popView.findViewById(R.id.btn_pop_close);
	}

	public void showPop(View parent, int x, int y, int postion) {
		// Places the popup at absolute screen coordinates with no gravity; the focus and
		// outside-touch flags are set after showing, so update() applies them to the already
		// visible window.
		popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, x, y);
		// 使其聚集
		popupWindow.setFocusable(true);
		// 设置允许在外点击消失
		popupWindow.setOutsideTouchable(true);
		// 刷新状态
		popupWindow.update();
		if (popupWindow.isShowing()) {

		}

		// The close button's listener is set again on each show; tapping it dismisses the one
		// shared popup.
		btn_pop_close.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				popupWindow.dismiss();
			}

		});

	}

	/**
	 * Remembers a row position and, on click, opens the popup at the clicked view's top-left
	 * screen corner, e.g. a view at screen (40, 300) opens it at (40, 300).
	 */
	public class popAction implements View.OnClickListener {
		int position;

		public popAction(int position) {
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			int[] location = new int[2];
			v.getLocationOnScreen(location);
			int x = location[0];
			int y = location[1];
			showPop(v, x, y, position);
		}
	}

	public void setCityChannel(boolean iscity) {
		this.isCityChannel = iscity;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Only a HeadListView gets header updates; in city-channel mode the index is lowered by
		// one, so firstVisibleItem 0 configures header -1 and 5 configures 4.
		if (view instanceof HeadListView) {
			Log.d("first", "first:" + view.getFirstVisiblePosition());
			if (isCityChannel) {
				// 如果是 第一个 则为true
				if (view.getFirstVisiblePosition() == 0) {
					isfirst = true;
				} else
					isfirst = false;
				((HeadListView) view).configureHeaderView(firstVisibleItem - 1);
			} else {
				((HeadListView) view).configureHeaderView(firstVisibleItem);
			}
		}
	}

	@Override
	public Object[] getSections() {
		return null;
	}

	private List<Integer> mPositions;

	@Override
	public int getPositionForSection(int section) {
		// Any section outside 0 to mPositions.size() - 1 gives -1.
		if (section >= 0 && section < mPositions.size()) {
			return mPositions.get(section);
		} else {
			return -1;
		}
	}

	@Override
	public int getSectionForPosition(int position) {
		if (position < 0 || position >= getCount()) {
			return -1;
		}
		// mPositions must be sorted for the binary search. A miss returns -(insertion point) - 1,
		// and -index - 2 maps it to the section just before the insertion point. Example:
		// positions [0, 5, 9] and position 7 give index -3, so the result is section 1.
		int index = Arrays.binarySearch(mPositions.toArray(), position);
		return index >= 0 ? index : -index - 2;
	}

}
