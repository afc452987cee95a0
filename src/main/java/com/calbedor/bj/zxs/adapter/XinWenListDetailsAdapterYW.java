/*
 * Binds news beans to list rows of two view types chosen by each bean's show type: "m0" rows use
 * the one-picture left layout, and every other row uses the three-picture layout. getView inflates
 * one combined layout, caches every child in a ViewHolder, then switches sub-layout visibility and
 * fills in the title, the title color from read state and night mode, source, read count, publish
 * time, pictures and title-style icon. The adapter also serves as scroll listener, passing the
 * first visible row to a HeadListView, and as section indexer over mPositions. One PopupWindow is
 * built in the constructor and shown through showPop, which popAction calls with the clicked
 * view's screen position.
 */
package com.calbedor.bj.zxs.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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

import com.bribevan.mc.activity.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.bean.XinWenListViewBean;
import com.calbedor.bj.zxs.utils.Optionsutil;
import com.calbedor.bj.zxs.utils.TimeUtil;
import com.calbedor.bj.zxs.utils.UniversalImageLoadTool;
import com.calbedor.bj.zxs.view.HeadListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@SuppressWarnings("unused")
public class XinWenListDetailsAdapterYW extends BaseAdapter implements
		SectionIndexer, AbsListView.OnScrollListener {
	Activity activity;

	ArrayList<XinWenListViewBean> myNewsList;

	LayoutInflater inflater = null;

	DisplayImageOptions options;

	private PopupWindow popupWindow;
	private ImageView btn_pop_close;
	/**
	 * View-type ids returned by getItemViewType; they must stay within 0 to TYPE_COUNT - 1, the
	 * range BaseAdapter expects.
	 */
	private final int TYPE_1=0;
	private final int TYPE_2=1;
	private final int TYPE_COUNT=2;
	
	/**
	 * Set through setCityChannel; when true, onScroll configures the header one row earlier and
	 * tracks isfirst.
	 */
	public boolean isCityChannel = false;

	/**
	 * Written only by onScroll in city-channel mode: true while row 0 is the first visible
	 * position.
	 */
	public boolean isfirst = true;

	private String type;

	public XinWenListDetailsAdapterYW(Activity activity,
			ArrayList<XinWenListViewBean> myNewsList) {
		this.activity = activity;
		this.myNewsList = myNewsList;
		inflater = LayoutInflater.from(activity);
		options = Optionsutil.getListOptions();
		// The popup is built once here so showPop can reuse it on every tap.
		initPopWindow();
	}

	@Override
	public int getCount() {
		// A null list counts as empty, giving zero rows.
		return myNewsList == null ? 0 : myNewsList.size();
	}

	@Override
	public XinWenListViewBean getItem(int position) {
		// Null for a null or empty list; otherwise position must be a valid index.
		return (myNewsList != null && myNewsList.size() != 0) ? myNewsList
				.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		// "m0" maps to TYPE_2 (one picture) and anything else to TYPE_1 (three pictures);
		// getShowType() must be non-null, because equals is called on it.
		if(myNewsList.get(position).getShowType().equals("m0")){
			return TYPE_2;
		}else return TYPE_1;
	}

	@Override
	public int getViewTypeCount() {
		// Two types give the ListView separate recycling pools, so a convertView handed to getView
		// comes from a row of the same type.
		return TYPE_COUNT;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Both types inflate the same xinwen_item_list layout; the holder caches the children of
		// all four sub-layouts, and the branches below switch which of them are visible.
		View view = convertView;
		ViewHolder mHolder;
		if (view == null) {
			view = inflater.inflate(R.layout.xinwen_item_list, null);
			mHolder = new ViewHolder();
			// 一张图
			mHolder.item_left_layout = (LinearLayout) view
					.findViewById(R.id.item_left_image_layout);
			mHolder.left_title = (TextView) view.findViewById(R.id.left_title);
			mHolder.left_source = (TextView) view
					.findViewById(R.id.left_source);
			mHolder.titleStyle = (ImageView) view
					.findViewById(R.id.left_titleStyle);
			mHolder.left_comment_count = (TextView) view
					.findViewById(R.id.left_comment_count);
			mHolder.left_image = (ImageView) view.findViewById(R.id.left_image);
			mHolder.left_time = (TextView) view.findViewById(R.id.left_time);
			mHolder.zhibo_img = (ImageView) view.findViewById(R.id.left_zhibo);
			mHolder.sp_img = (ImageView) view.findViewById(R.id.button_play);
			// 三张图
			mHolder.item_images_layout = (LinearLayout) view
					.findViewById(R.id.item_images_layout);
			mHolder.images_title = (TextView) view
					.findViewById(R.id.images_title);
			mHolder.images_source = (TextView) view
					.findViewById(R.id.images_source);
			mHolder.images_titleStylr = (ImageView) view
					.findViewById(R.id.images_titleStylr);

			mHolder.images_comment_count = (TextView) view
					.findViewById(R.id.images_comment_count);
			mHolder.images_time = (TextView) view.findViewById(R.id.images_time);

			mHolder.item_image_0 = (ImageView) view
					.findViewById(R.id.item_image_0);
			mHolder.item_image_1 = (ImageView) view
					.findViewById(R.id.item_image_1);
			mHolder.item_image_2 = (ImageView) view
					.findViewById(R.id.item_image_2);
			mHolder.picCount =(TextView) view.findViewById(R.id.picCount);
			// 一张大图
			mHolder.item_large_layout = (LinearLayout) view
					.findViewById(R.id.item_large_image_layout);
			mHolder.large_title = (TextView) view.findViewById(R.id.large_title);
			mHolder.large_source = (TextView) view
					.findViewById(R.id.large_source);
			mHolder.large_comment_count = (TextView) view
					.findViewById(R.id.large_comment_count);
			mHolder.large_image = (ImageView) view
					.findViewById(R.id.large_image);

			// 文本
			mHolder.item_text_layout = (LinearLayout) view
					.findViewById(R.id.item_text_layout);
			mHolder.text_title = (TextView) view.findViewById(R.id.text_title);
			mHolder.text_source = (TextView) view.findViewById(R.id.text_source);
			mHolder.text_comment_count = (TextView) view
					.findViewById(R.id.text_comment_count);
			mHolder.text_desc = (TextView) view.findViewById(R.id.text_desc);

			view.setTag(mHolder);
		} else {
			mHolder = (ViewHolder) view.getTag();
		}
		final XinWenListViewBean news = getItem(position);

		int type = getItemViewType(position);

		if (type == TYPE_2) {
			// The URL list is built, but this branch shows only the bean's getPicture() image.
			List<String> imgUrlList = new ArrayList<String>();
			imgUrlList.add(news.getAppPic1());
			imgUrlList.add(news.getAppPic2());
			imgUrlList.add(news.getAppPic3());
			if (imgUrlList != null) {
				mHolder.item_left_layout.setVisibility(View.VISIBLE);
				
				String classify=news.getClassify();
				
				// classify picks the overlay: "zb" shows the zhibo icon, "sp" shows the play
				// button, and "zwsp" or any other value hides both.
				if("zb".equals(classify)){
					mHolder.zhibo_img.setVisibility(View.VISIBLE);
					mHolder.sp_img.setVisibility(View.GONE);
				}else if("sp".equals(classify)){
					mHolder.zhibo_img.setVisibility(View.GONE);
					mHolder.sp_img.setVisibility(View.VISIBLE);
				}else if("zwsp".equals(classify)){
					mHolder.zhibo_img.setVisibility(View.GONE);
					mHolder.sp_img.setVisibility(View.GONE);
					
				}else {
					mHolder.zhibo_img.setVisibility(View.GONE);
					mHolder.sp_img.setVisibility(View.GONE);
					
				}

				// 标题
				mHolder.left_title.setText(news.getTitle());
				// 设置点击过的标题字体颜色
				if (news.isReading()) {
					// Read state takes priority over theme: a read item uses the
					// zxs_fragment_item_time color even in night mode, and unread items are white
					// at night and black by day.
					mHolder.left_title.setTextColor(activity.getResources()
							.getColor(R.color.zxs_fragment_item_time));
				} else if (AppApplication.getApp().isNightMode()) {
					mHolder.left_title.setTextColor(Color.WHITE);
				} else {
					mHolder.left_title.setTextColor(Color.BLACK);
				}
				// 来源
				if (null == news.getSource() || "".equals(news.getSource())
						|| "null".equals(news.getSource())) {
					// This test sets images_source, the three-picture layout's source view;
					// left_source gets the same test further down.
					mHolder.images_source.setVisibility(View.GONE);
				} else {
					mHolder.images_source.setVisibility(View.VISIBLE);
					mHolder.images_source.setText(news.getSource() + " | ");
				}
				// 阅读多少
				String readCount_str = TimeUtil.formatReadCount(news.getReadCount());
				// TimeUtil.formatReadCount builds the count text, and the leading spaces pad it
				// inside the view.
				mHolder.left_comment_count.setText("      " + readCount_str);
				// 时间
				String time = news.getPubtime();
				// Null, empty and the literal text "null" all count as no time and hide the time
				// view; otherwise TimeUtil.getTime formats it.
				if (null == time || "".equals(time)
						|| "null".equals(time)) {
					mHolder.left_time.setVisibility(View.GONE);
				} else {
					String time_str = TimeUtil.getTime(time);
					mHolder.left_time.setText(time_str);
					mHolder.left_time.setVisibility(View.VISIBLE);
				}
				// 图片
				if (news.getPicture() != null) {
					// A null picture shows the placehold3_2 drawable directly, without calling the
					// image loader.
					UniversalImageLoadTool.disPlay(news.getPicture(),
							mHolder.left_image, activity,
							R.drawable.placehold3_2);
				} else {
					mHolder.left_image.setImageResource(R.drawable.placehold3_2);
				}
				// 是否有标题图片
				if (null == news.getTitleStyle()
						|| "".equals(news.getTitleStyle())
						|| "null".equals(news.getTitleStyle())) {
					// The title-style icon uses the same null, empty or "null" test as the source
					// and is hidden when that test holds.
					mHolder.titleStyle.setVisibility(View.GONE);
				} else {
					UniversalImageLoadTool.disPlay(news.getTitleStyle(),
							mHolder.titleStyle, activity);
					mHolder.titleStyle.setVisibility(View.VISIBLE);
				}

				if (null == news.getSource() || "".equals(news.getSource())
						|| "null".equals(news.getSource())) {
					mHolder.left_source.setVisibility(View.GONE);
				} else {
					mHolder.left_source.setVisibility(View.VISIBLE);
					mHolder.left_source.setText(news.getSource() + " | ");
				}
			}

		} else if (type == TYPE_1) {
			List<String> imgUrlList = new ArrayList<String>();
				imgUrlList.add(news.getAppPic1());
				imgUrlList.add(news.getAppPic2());
				imgUrlList.add(news.getAppPic3());
				if (imgUrlList != null) {
					// Three-picture rows hide the left layout and show item_images_layout.
					mHolder.item_left_layout.setVisibility(View.GONE);
					
					mHolder.item_images_layout.setVisibility(View.VISIBLE);
					// 标题
					mHolder.images_title.setText(news.getTitle());

					// 设置点击过的标题字体颜色
					if (news.isReading()) {
						mHolder.images_title.setTextColor(activity
								.getResources().getColor(
										R.color.zxs_fragment_item_time));
					} else if (AppApplication.getApp().isNightMode()) {
						mHolder.images_title.setTextColor(Color.WHITE);
					} else {
						mHolder.images_title.setTextColor(Color.BLACK);
					}
					// 来源
					if (null == news.getSource()
							|| "".equals(news.getSource())
							|| "null".equals(news.getSource())) {
						mHolder.images_source.setVisibility(View.GONE);
					} else {
						mHolder.images_source.setVisibility(View.VISIBLE);
						mHolder.images_source
								.setText(news.getSource() + " | ");
					}
					// 阅读多少
					float readCount;
					try {
						// The count is parsed as an int and held in a float; non-numeric text
						// becomes 0, and so does null, since Integer.parseInt throws
						// NumberFormatException for null too.
						readCount = Integer.parseInt(news.getReadCount());
					} catch (NumberFormatException e) {
						readCount = 0;
					}
					String readCount_str;
					if (readCount > 10000) {

						// Counts above 10000 are shown in units of ten thousand with one decimal:
						// 12345 / 10000 = 1.2345, times 10 is 12.345, rounded to 12, divided by 10
						// gives 1.2, so "1.2万阅". Counts up to 10000 keep the float's text form,
						// e.g. 500 becomes "500.0阅".
						readCount_str = (float) (Math.round((readCount / 10000) * 10)) / 10
								+ "万阅";
					} else {
						readCount_str = readCount + "阅";
					}
					mHolder.images_comment_count
							.setText("      " + readCount_str);
					//图片数
					if(news.getPicCount()==null||"".equals(news.getPicCount())||"null".equals(news.getPicCount())||
							"0".equals(news.getPicCount())){
						// A missing, "null" or "0" picture count clears the text.
						mHolder.picCount.setText("");
					}else {
						// getPicCount must parse as an integer here, or Integer.parseInt throws.
						// Counts of 10 or more show as they are, and single digits get two leading
						// spaces, e.g. "7" becomes "  7".
						if(Integer.parseInt(news.getPicCount())>=10){
							mHolder.picCount.setText(news.getPicCount());
						}else {
							mHolder.picCount.setText("  "+news.getPicCount());
						}
						
					}
					
					// 时间
					String time = news.getPubtime();
					if (null == time || "".equals(time)
							|| "null".equals(time)) {
						mHolder.images_time.setVisibility(View.GONE);
					} else {
						// Same rule as the one-picture branch: null, empty or "null" hides the
						// time view.
						String time_str = TimeUtil.getTime(time);
						mHolder.images_time.setText(time_str);
						mHolder.images_time.setVisibility(View.VISIBLE);
					}
					// 三张图
					UniversalImageLoadTool.disPlay(news.getAppPic1(),
							mHolder.item_image_0, activity,
							R.drawable.placehold3_2);
					// Each of the three slots loads its own URL with placehold3_2 as the
					// placeholder.
					UniversalImageLoadTool.disPlay(news.getAppPic2(),
							mHolder.item_image_1, activity,
							R.drawable.placehold3_2);
					UniversalImageLoadTool.disPlay(news.getAppPic3(),
							mHolder.item_image_2, activity,
							R.drawable.placehold3_2);

					if (null == news.getTitleStyle()
							|| "".equals(news.getTitleStyle())
							|| "null".equals(news.getTitleStyle())) {
						mHolder.images_titleStylr.setVisibility(View.GONE);
					} else {

						mHolder.images_titleStylr.setVisibility(View.VISIBLE);
						UniversalImageLoadTool.disPlay(news.getTitleStyle(),
								mHolder.images_titleStylr, activity);
					}
				}
		
		}

		return view;
	}

	/**
	 * Holds the children of all four sub-layouts of xinwen_item_list; getView fills only the
	 * one-picture and three-picture groups.
	 */
	static class ViewHolder {
		// 一张图的
		LinearLayout item_left_layout;
		TextView left_title;
		TextView left_comment_count;
		TextView left_source;
		ImageView titleStyle;
		ImageView zhibo_img;
		ImageView sp_img;
		ImageView left_image;
		TextView left_time;
		// 三张图的
		LinearLayout item_images_layout;
		TextView images_title;
		TextView images_comment_count;
		TextView images_source;
		ImageView images_titleStylr;
		TextView images_time;
		ImageView item_image_0;
		ImageView item_image_1;
		ImageView item_image_2;
		TextView picCount;

		// 一张大图的
		LinearLayout item_large_layout;
		TextView large_title;
		TextView large_comment_count;
		TextView large_source;
		ImageView large_image;
		// 只有文本的
		LinearLayout item_text_layout;
		TextView text_title;
		TextView text_comment_count;
		TextView text_source;
		TextView text_desc;
		
	}

	// 弹出相关
	private void initPopWindow() {
		// Builds the one shared popup, sized to its content, with a fully transparent background
		// and the PopMenuAnimation style.
		View popView = inflater.inflate(R.layout.xinwen_item_list_pop, null);
		popupWindow = new PopupWindow(popView,
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
		popupWindow.setAnimationStyle(R.style.PopMenuAnimation);
		btn_pop_close = (ImageView) popView.findViewById(R.id.btn_pop_close);
	}

	public void showPop(View parent, int x, int y, int postion) {
		// Shows the popup at absolute screen coordinates; the focus and outside-touch flags come
		// after showing, so update() is needed to apply them to the visible window.
		popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, x, y);
		// 使其聚集
		popupWindow.setFocusable(true);
		// 设置允许在外点击消失
		popupWindow.setOutsideTouchable(true);
		// 刷新状态
		popupWindow.update();
		if (popupWindow.isShowing()) {

		}

		// The close listener is set again on each show and dismisses the shared popup.
		btn_pop_close.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				popupWindow.dismiss();
			}

		});

	}

	/**
	 * Stores a row position and, on click, opens the popup at the clicked view's screen position,
	 * e.g. a view whose top-left is at (40, 300) opens it at (40, 300).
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
		// Only a HeadListView gets header updates; in city-channel mode the index passed is one
		// lower, so firstVisibleItem 3 configures header 2.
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

	/**
	 * Starts empty, so getPositionForSection returns -1 for every section, and an in-range
	 * position also maps to -1: the search misses with -1, and -(-1) - 2 = -1.
	 */
	private List<Integer> mPositions = new ArrayList<Integer>();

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
		// The binary search needs mPositions sorted. A miss returns -(insertion point) - 1, and
		// -index - 2 gives the section before the insertion point: with positions [0, 5, 9],
		// position 7 yields -3, so the result is section 1.
		int index = Arrays.binarySearch(mPositions.toArray(), position);
		return index >= 0 ? index : -index - 2;
	}

}
