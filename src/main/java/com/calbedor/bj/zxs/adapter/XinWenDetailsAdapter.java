/*
 * Binds a list of XinWenListViewBean news items to ListView rows, picking one of three row layouts
 * by how many non-empty picture URLs an item has. getView inflates a single row layout that
 * contains all three sub-layouts and caches their child views in a ViewHolder stored on the row's
 * tag, so recycled rows skip the findViewById lookups. The adapter is also the list's scroll
 * listener, forwarding the first visible position to a HeadListView header and tracking isfirst in
 * city-channel mode. One PopupWindow is built in the constructor and shown at a tapped view's
 * screen position through popAction and showPop. Section lookups are answered from mPositions.
 */
package com.calbedor.bj.zxs.adapter;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.calbedor.bj.zxs.bean.XinWenListViewBean;
import com.calbedor.bj.zxs.utils.UniversalImageLoadTool;
import com.calbedor.bj.zxs.view.HeadListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class XinWenDetailsAdapter extends BaseAdapter implements SectionIndexer,AbsListView.OnScrollListener{
	Activity activity ;
	LayoutInflater inflater = null;
	private PopupWindow popupWindow;
	private ImageView  btn_pop_close;
	/**
	 * Start position of each section, indexed by section number; getSectionForPosition
	 * binary-searches it, so entries must stay in ascending order.
	 */
	private List<Integer> mPositions = new ArrayList<Integer>();
    private String type;
	/**
	 * When true, onScroll shifts the header index back by one and keeps isfirst up to date.
	 */
	public boolean isCityChannel = false;
	/**
	 * True while the list's first visible position is 0; only onScroll in city-channel mode
	 * changes it.
	 */
	public boolean isfirst = true;
	ArrayList<XinWenListViewBean > myNewsList;
	
	public XinWenDetailsAdapter(Activity activity ,ArrayList<XinWenListViewBean > myNewsList){
		this.activity = activity;
		this.myNewsList = myNewsList;
		inflater = LayoutInflater.from(activity);
		// initPopWindow inflates through inflater, so it has to run after inflater is assigned
		// above.
		initPopWindow();
		
	}
	@Override
	public int getCount() {
		// A null list counts as zero rows, so the list asks for no views.
		return myNewsList ==null ? 0:myNewsList.size();
	}

	@Override
	public XinWenListViewBean getItem(int position) {
		 // Returns null for a null or empty list; for any other list the position must be in
		 // range, or get throws IndexOutOfBoundsException.
		 return  (myNewsList == null || myNewsList.size() == 0) ? null:myNewsList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ViewHolder mHolder;
		// A new row is inflated and its views are cached once; a recycled row reads the same
		// holder back from its tag.
		if(convertView==null){
			// Inflating with a null parent means the root's layout_* attributes from the XML are
			// not applied against the list.
			convertView = inflater.inflate(R.layout.xinwen_item_list, null);
			
			mHolder =new ViewHolder();
			mHolder.item_left_layout = (RelativeLayout) convertView.findViewById(R.id.item_left_image_layout);
			mHolder.left_title = (TextView) convertView.findViewById(R.id.left_title);
			mHolder.left_source = (TextView) convertView.findViewById(R.id.left_source);
			mHolder.left_comment_count = (TextView) convertView.findViewById(R.id.left_comment_count);
			mHolder.left_image = (ImageView) convertView.findViewById(R.id.left_image);
			
			mHolder.item_images_layout = (LinearLayout)convertView.findViewById(R.id.item_images_layout);
			mHolder.images_title = (TextView) convertView.findViewById(R.id.images_title);
			mHolder.images_source = (TextView) convertView.findViewById(R.id.images_source);
			mHolder.images_comment_count = (TextView) convertView.findViewById(R.id.images_comment_count);
			mHolder.item_image_0 = (ImageView) convertView.findViewById(R.id.item_image_0);
			mHolder.item_image_1 = (ImageView) convertView.findViewById(R.id.item_image_1);
			mHolder.item_image_2 = (ImageView) convertView.findViewById(R.id.item_image_2);
			
			mHolder.item_large_layout = (LinearLayout)convertView.findViewById(R.id.item_large_image_layout);
			mHolder.large_title = (TextView) convertView.findViewById(R.id.large_title);
			mHolder.large_source = (TextView) convertView.findViewById(R.id.large_source);
			mHolder.large_comment_count = (TextView) convertView.findViewById(R.id.large_comment_count);
			mHolder.large_image = (ImageView) convertView.findViewById(R.id.large_image);
			
			convertView.setTag(mHolder);
		}else {
			mHolder =(ViewHolder) convertView.getTag();
		}
		XinWenListViewBean news = getItem(position);
		// Only non-empty URLs are collected, in pic1, pic2, pic3 order, so a gap shifts later
		// pictures forward: pic1 empty, pic2 set, pic3 empty gives a one-element list and the
		// single-image layout.
		List<String> imgUrlList = new ArrayList<String> ();
		if (!TextUtils.isEmpty(news.getAppPic1())) imgUrlList.add(news.getAppPic1());
		if (!TextUtils.isEmpty(news.getAppPic2())) imgUrlList.add(news.getAppPic2());
		if (!TextUtils.isEmpty(news.getAppPic3())) imgUrlList.add(news.getAppPic3());
		
		// No picture: the large layout gets title, source and a fixed comment text, and
		// large_image is not loaded.
		if (imgUrlList ==null || imgUrlList.size() ==0) {
			mHolder.item_large_layout.setVisibility(View.VISIBLE);
			mHolder.large_title.setText(news.getTitle() );
			mHolder.large_source.setText(news.getSource());
			mHolder.large_comment_count.setText("3333 评论");
		} else if (imgUrlList.size() == 1 ) {
			// One picture: left-image layout, with the picture loaded into left_image.
			mHolder.left_title.setText(news.getTitle() );
			mHolder.left_source.setText(news.getSource());
			mHolder.left_comment_count.setText("11111 评论");
			UniversalImageLoadTool.disPlay(imgUrlList.get(0),  mHolder.left_image, activity);
			mHolder.item_left_layout.setVisibility(View.VISIBLE);
		} else if((imgUrlList  !=null) && (imgUrlList.size() == 3 ) ){
			mHolder.item_images_layout.setVisibility(View.VISIBLE);
			mHolder.images_title.setText(news.getTitle());
			mHolder.images_source.setText(news.getSource() );
			mHolder.images_comment_count.setText("22222 评论");
			UniversalImageLoadTool.disPlay(imgUrlList.get(0),  mHolder.item_image_0, activity);
			UniversalImageLoadTool.disPlay(imgUrlList.get(1),  mHolder.item_image_1, activity);
			UniversalImageLoadTool.disPlay(imgUrlList.get(2),  mHolder.item_image_2, activity);
		} else {
			// Only two pictures reach this branch, e.g. pic1 and pic2 set with pic3 empty; they
			// get the same large layout as the no-picture case, and neither picture is loaded.
			mHolder.item_large_layout.setVisibility(View.VISIBLE);
			mHolder.large_title.setText(news.getTitle() );
			mHolder.large_source.setText(news.getSource());
			mHolder.large_comment_count.setText("3333 评论");
		}
		
		return convertView;
	}
	
	/**
	 * Holds the views of all three sub-layouts of one row, so any branch of getView can fill its
	 * own set.
	 */
	static class  ViewHolder{
		TextView left_title ;
		TextView left_source ;
		TextView left_comment_count ;
		ImageView left_image ;
		RelativeLayout item_left_layout;
		
		LinearLayout item_images_layout;
		TextView images_title ;
		TextView images_source ;
		TextView images_comment_count ;
		ImageView item_image_0 ;
		ImageView item_image_1 ;
		ImageView item_image_2 ;
				
		LinearLayout item_large_layout;
		TextView large_title ;
		TextView large_source ;
		TextView large_comment_count ;
		ImageView large_image ;
	}
	
	private void initPopWindow() {

		View popView = inflater.inflate(R.layout.xinwen_item_list_pop, null);

		popupWindow = new PopupWindow(popView,ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// A non-null background is set, here fully transparent, because on some platform versions
		// a PopupWindow needs one before outside touches can dismiss it.
		popupWindow.setBackgroundDrawable(new ColorDrawable(0));


		// 设置动画效果
		popupWindow.setAnimationStyle(R.style.PopMenuAnimation);
		btn_pop_close = (ImageView) popView.findViewById(R.id.btn_pop_close);

	}

	public void showPop(View parent,int x, int y, int postion) {
		// Gravity 0 places the popup's top-left corner at the absolute screen point x, y; the
		// focus and outside-touch flags set afterwards take effect through update().
		popupWindow.showAtLocation(parent, 0, x,  y);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.update();
		popupWindow.isShowing();

		// The listener is set again on each show, and it dismisses the one shared window.
		btn_pop_close.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				NBSEventTraceEngine.onClickEventEnter(v, this);
				popupWindow.dismiss();
				NBSEventTraceEngine.onClickEventExit();
			}
		});

	}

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
			// getLocationOnScreen fills the array with x at index 0 and y at index 1.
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
		
		// Only a HeadListView has a header to configure; other list views are ignored.
		if (view instanceof HeadListView) {
			Log.d("first", "first:" + view.getFirstVisiblePosition());
			// In the city channel the header is given firstVisibleItem - 1, so first visible item
			// 0 becomes -1; otherwise it is passed unchanged.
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
		// Positions outside the adapter's rows map to -1.
		if (position < 0 || position >= getCount()) {  
            return -1;  
        }
		int index = Arrays.binarySearch(mPositions.toArray(), position);
        // On a miss binarySearch returns -(insertionPoint) - 1, so -index - 2 is insertionPoint -
        // 1, the last section starting before position. Example: mPositions [0, 5, 9] and position
        // 7 give index -3 and section 1; position 5 is found directly as section 1.
        return index >= 0 ? index : -index - 2;
	}

}
