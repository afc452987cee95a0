/*
 * Binds XinWenListViewBean news items to rows that all use one left-image layout, showing title,
 * publish time, source, a title-style image, read count and an optional picture, and hiding each
 * part whose data is missing. getView caches the row's child views in a ViewHolder on the tag, so
 * recycled rows skip the lookups. The adapter is also the list's scroll listener, passing the
 * first visible position to a HeadListView header and tracking isfirst in city-channel mode. One
 * PopupWindow built in the constructor is shown at a tapped view through popAction and showPop,
 * and section lookups read mPositions.
 */
package com.calbedor.bj.zxs.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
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
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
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

public class XinWenListDetailsAdapter extends BaseAdapter implements SectionIndexer,AbsListView.OnScrollListener{
	Activity activity ;
	LayoutInflater inflater = null;
	private PopupWindow popupWindow;
	private ImageView  btn_pop_close;
	/**
	 * Ascending start position of each section, indexed by section number; both section lookups
	 * read it.
	 */
	private List<Integer> mPositions;
    private String type;
	/**
	 * When true, onScroll shifts the header index back by one and updates isfirst.
	 */
	public boolean isCityChannel = false;
	public boolean isfirst = true;
	ArrayList<XinWenListViewBean > myNewsList;
	DisplayImageOptions options ;
	
	public XinWenListDetailsAdapter(Activity activity ,ArrayList<XinWenListViewBean > myNewsList){
		this.activity = activity;
		this.myNewsList = myNewsList;
		inflater = LayoutInflater.from(activity);
		options = Optionsutil.getListOptions();
		// initPopWindow inflates through inflater, so it must run after inflater is assigned.
		initPopWindow();
		
	}
	@Override
	public int getCount() {
		// A null list counts as zero rows.
		return myNewsList ==null ? 0:myNewsList.size();
	}

	@Override
	public XinWenListViewBean getItem(int position) {
		 // Returns null for a null or empty list; any other list needs an in-range position, or
		 // get throws IndexOutOfBoundsException.
		 return  (myNewsList == null || myNewsList.size() == 0) ? null:myNewsList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ViewHolder mHolder;
		// A new row is inflated and its views cached once; a recycled row reads its holder back
		// from the tag.
		if(convertView==null){
			convertView = inflater.inflate(R.layout.xinwen_item_list_other, null);
			
			mHolder =new ViewHolder();
			mHolder.item_left_layout = (LinearLayout) convertView.findViewById(R.id.item_left_image_layout);
			mHolder.left_title = (TextView) convertView.findViewById(R.id.left_title);
			mHolder.left_source = (TextView) convertView.findViewById(R.id.left_source);
			mHolder.left_comment_count = (TextView) convertView.findViewById(R.id.left_comment_count);
			mHolder.left_image = (ImageView) convertView.findViewById(R.id.left_image);
			mHolder.left_time = (TextView) convertView.findViewById(R.id.left_time);
			mHolder.left_titleStyle = (ImageView) convertView.findViewById(R.id.left_titleStyle);
			
			
			convertView.setTag(mHolder);
		}else {
			mHolder =(ViewHolder) convertView.getTag();
		}
		XinWenListViewBean news = getItem(position);
		List<String> imgUrlList = new ArrayList<String> ();
		imgUrlList.add(news.getAppPic1());
		imgUrlList.add(news.getAppPic2());
		imgUrlList.add(news.getAppPic3());
		
		
		//新闻标题
			mHolder.left_title.setText(news.getTitle() );
				// A read item gets the time colour in either mode; unread titles are white in
				// night mode and black otherwise.
				if(news.isReading()){
					mHolder.left_title.setTextColor(activity.getResources().getColor(R.color.zxs_fragment_item_time));
				}else if(AppApplication.getApp().isNightMode()){
					mHolder.left_title.setTextColor(Color.WHITE);
				}else{
					mHolder.left_title.setTextColor(Color.BLACK);
				}
			//新闻时间
				String time = news.getPubtime();
				// A null, empty or literal "null" time hides the label; any other value is
				// formatted by TimeUtil.getTime.
				if(time ==null || "".equals(time)||"null".equals(time)){
					mHolder.left_time.setVisibility(View.GONE);
				}else{
					
					String time_str = TimeUtil.getTime(time);
					
					mHolder.left_time.setText(time_str);
					mHolder.left_time.setVisibility(View.VISIBLE);
				}
			//新闻来源
				if(news.getSource() ==null || "".equals(news.getSource()) || "null".equals(news.getSource())){
					// The same three cases hide the source; otherwise it is shown with a trailing
					// " | " separator.
					mHolder.left_source.setVisibility(View.GONE);
				}else{
					mHolder.left_source.setText(news.getSource()+" | ");
					mHolder.left_source.setVisibility(View.VISIBLE);
				}
				
				//新闻热图
				if(news.getTitleStyle() !=null && !"".equals(news.getTitleStyle()) && !"null".equals(news.getTitleStyle())){
					// The title style value is loaded as an image URL into left_titleStyle; the
					// same three cases hide that view instead.
					UniversalImageLoadTool.disPlay(news.getTitleStyle(),  mHolder.left_titleStyle, activity);
					
					mHolder.left_titleStyle.setVisibility(View.VISIBLE);
				}else{
					mHolder.left_titleStyle.setVisibility(View.GONE);
				}
				//阅读次数
			String readCount_str = TimeUtil.formatReadCount(news.getReadCount());	
			// TimeUtil.formatReadCount turns the raw count into display text, which is shown after
			// six leading spaces.
			mHolder.left_comment_count.setText("      " +readCount_str);
			//新闻图片
			if(news.getPicture() !=null && !"".equals(news.getPicture()) && !"null".equals(news.getPicture())){
				// The picture loads with a 3:2 placeholder; a null, empty or "null" value hides
				// the image view instead.
				UniversalImageLoadTool.disPlay(news.getPicture(),  mHolder.left_image, activity,R.drawable.placehold3_2);
				mHolder.left_image.setVisibility(View.VISIBLE);
			}else{
				mHolder.left_image.setVisibility(View.GONE);
			}
		return convertView;
	}
	
	/**
	 * Holds the child views of the single left-image row layout.
	 */
	static class  ViewHolder{
		LinearLayout item_left_layout;
		TextView left_title ;
		TextView left_source ;
		TextView left_comment_count ;
		TextView left_time;
		ImageView left_image ;
		ImageView left_titleStyle ;
		
	}
	
	private void initPopWindow() {

		View popView = inflater.inflate(R.layout.xinwen_item_list_pop, null);

		popupWindow = new PopupWindow(popView,ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// A transparent non-null background is set because on some platform versions a PopupWindow
		// needs one before outside touches can dismiss it.
		popupWindow.setBackgroundDrawable(new ColorDrawable(0));


		// 设置动画效果
		popupWindow.setAnimationStyle(R.style.PopMenuAnimation);
		btn_pop_close = (ImageView) popView.findViewById(R.id.btn_pop_close);

	}

	public void showPop(View parent,int x, int y, int postion) {
		// Gravity 0 puts the popup's top-left corner at the absolute screen point x, y; update()
		// applies the focus and outside-touch flags set after it is shown.
		popupWindow.showAtLocation(parent, 0, x,  y);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.update();
		popupWindow.isShowing();

		// The close listener is set again on each show and dismisses the one shared window.
		btn_pop_close.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				NBSEventTraceEngine.onClickEventEnter(v, this);
				popupWindow.dismiss();
				NBSEventTraceEngine.onClickEventExit();
			}
		});

	}

	/**
	 * Click listener for a row position that reads the clicked view's screen location and opens
	 * the shared popup with its corner at that point.
	 */
	@NBSInstrumented
	public class popAction implements View.OnClickListener{
		int position;
		public popAction(int position) {
			super();
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			int[] location = new int[2];
			v.getLocationOnScreen(location);
			int x = location[0];
			int y = location[1];
			showPop(v, x, y, position);
			NBSEventTraceEngine.onClickEventExit();
		}
	}
	
	public void setCityChannel(boolean iscity) {
		isCityChannel = iscity;
	}
	
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		
		// Only a HeadListView gets header updates; other list views are ignored.
		if (view instanceof HeadListView) {
			Log.d("first", "first:" + view.getFirstVisiblePosition());
			// In the city channel the header gets firstVisibleItem - 1, so first visible item 0
			// becomes -1; otherwise the index passes unchanged.
			if (isCityChannel) {
				if (view.getFirstVisiblePosition() == 0) {
					isfirst = true;
				} else {
					isfirst = false;
				}
				((HeadListView)view).configureHeaderView(firstVisibleItem - 1);
			} else {
				((HeadListView)view).configureHeaderView(firstVisibleItem);
			}
		}
	}
	
	@Override
	public Object[] getSections() {
		return null;
	}

	@Override
	public int getPositionForSection(int sectionIndex) {
		// Section indexes outside mPositions map to -1.
		if (sectionIndex < 0 || sectionIndex >= mPositions.size()) {
            return -1;
        }
		return mPositions.get(sectionIndex);
	}
	@Override
	public int getSectionForPosition(int position) {
		if (position < 0 || position >= getCount()) {  
            return -1;  
        }
		int index = Arrays.binarySearch(mPositions.toArray(), position);
        // A miss returns -(insertionPoint) - 1, so -index - 2 is the last section starting before
        // position. Example: mPositions [0, 5, 9] and position 7 give index -3 and section 1.
        return index >= 0 ? index : -index - 2;
	}

}
