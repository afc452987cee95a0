/*
 * A headline carousel that stays GONE until initData receives a non-empty list. initData wraps the
 * items in an InfinitePagerAdapter, builds one dot per item and creates the Handler, and every
 * pager position is mapped to an item by taking it modulo the list size. After startAutoScroll,
 * autoScrollTask advances one page per delay and posts itself again; isScrolling keeps more than
 * one task from being queued. Touches pause the loop on down and resume it on up or cancel. The
 * page listener syncs the title, the type icon and the dots, with the selected dot at 25x25 and
 * the others at 20x20.
 */
package com.calbedor.bj.zxs.view;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.api.entity.XinWenTopsLunBoBean;
import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.calbedor.bj.zxs.activity.LocationChangeActivity;
import com.calbedor.bj.zxs.adapter.ImagePagerAdapter;
import com.calbedor.bj.zxs.adapter.InfinitePagerAdapter;
import com.calbedor.bj.zxs.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 包含一个viewpager，用于显示要闻
 *
 */

public class HeadlinesView extends FrameLayout{

	/**viewpager**/
	private InfiniteViewPager mViewPager;
	/**当前所在城市**/
	private TextView mLocation_change;
	/**点的布局params**/
	LinearLayout.LayoutParams params;

	/**上下文环境**/
	private Context mContext;
	/**LayoutInflater**/
	private LayoutInflater inflater;
	/**viewpager所填充内容**/
	private List<View> viewList;
	/**显示要闻的内容的bean集合**/
	private List<XinWenTopsLunBoBean> list;
	/**显示滚动文字**/
	private AutoScrollViewPager mIndexTextViewPager;
	/**显示要闻标题的TextView**/
	private TextView titleTv;
	/**圆点父控件**/
	private LinearLayout ll_point;
	private LinearLayout mLinearLayout;
	/**显示要闻类型图片的imageview**/
	private ImageView typeImg;

	/**
	 * Lets pager positions keep growing past the list size; the item shown is position %
	 * list.size().
	 */
	private PagerAdapter wrappedAdapter;

	/**自动滚动时间间隔**/
	private int autoScrollDelay = 4000;
	/**是否自动滚动**/
	private boolean isAutoScroll = true;
	/**viewpager是否在滚动**/
	private boolean isScrolling = false;


	public HeadlinesView(Context context) {
		super(context);
		init(context);
	}

	public HeadlinesView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public HeadlinesView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	/**
	 * 给的显示要闻控件进行赋值
	 */
	public void initData(List<XinWenTopsLunBoBean> mList){
		// A null or empty list leaves the view hidden and mHandler null, so startAutoScroll does
		// nothing.
		if (mList == null || mList.isEmpty()) {
			return;
		}
		//设置bean集合数据
		this.list = mList;

		wrappedAdapter = new InfinitePagerAdapter(new ImagePagerAdapter(mContext, list,"",""));
		//viewPager当前数据
		mViewPager.setAdapter(wrappedAdapter);
		mViewPager.setOnPageChangeListener(new MyOnPageChangeListener());

		//设置标题、图片类型、圆点
		titleTv.setText(list.get(0%list.size()).getTitle());
		// Old dots are removed first, so repeated calls do not stack a second row.
		ll_point.removeAllViews();
		initPoints(list);
		// The first dot is marked selected and enlarged to 25x25; the others keep 20x20 from
		// initPoints.
		ll_point.getChildAt(0).setEnabled(true);

		params = new LinearLayout.LayoutParams(25, 25);
		params.setMargins(20, 0, 0, 0);
		ll_point.getChildAt(0).setLayoutParams(params);

		setNewsImgType(0);//初始化显示xml

		//显示
		setVisibility(View.VISIBLE);

		//控制viewPager自动滚动的handler
		if (mHandler == null) {
			// Created once on the calling thread and reused. Auto-scroll is not started here; it
			// begins on startAutoScroll or on the first lifted touch.
			mHandler = new Handler();
		}
	}
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// The event is still passed to super, so the pager can handle the drag while the timer is
		// paused.
		switch(event.getAction()){
			case MotionEvent.ACTION_DOWN :
				stopAutoScroll();
				break;
			case MotionEvent.ACTION_UP :
				startAutoScroll();
				break;
			case MotionEvent.ACTION_CANCEL:
				startAutoScroll();
				break;
			default:
				break;
		}
		return super.dispatchTouchEvent(event);
	}

	/**开始滚动*/
	public void startAutoScroll(){
		// isScrolling is true while a task is pending, so a second call, such as a touch-up after
		// an explicit start, does not queue a duplicate that would double the speed.
		if(mHandler != null && !isScrolling){
			isScrolling = true;
			mHandler.postDelayed(autoScrollTask, autoScrollDelay);
		}
	}

	private Handler mHandler;
	private Runnable autoScrollTask = new Runnable() {

		public void run() {
			// Cleared first so the startAutoScroll call below can post again.
			isScrolling = false;
			if(isAutoScroll && mViewPager != null){
				int nextPosition = mViewPager.getSuperCurrentItem()+ 1;
				// Wraps to 0 instead of advancing to Integer.MAX_VALUE.
				if(Integer.MAX_VALUE == nextPosition){
					nextPosition = 0;
				}
				mViewPager.setSuperCurrentItem(nextPosition);
				// Any exception while updating the dots is printed and swallowed, so the repost
				// below still runs.
				try {
					ll_point.getChildAt(nextPosition % list.size()).setEnabled(true);
					params = new LinearLayout.LayoutParams(25, 25);
					params.setMargins(20, 0, 0, 0);
					ll_point.getChildAt(nextPosition % list.size()).setLayoutParams(params);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// The loop continues only while isAutoScroll is true; once it is false the task
				// stops reposting, and the loop needs a new startAutoScroll.
				startAutoScroll();
			}
		}
	};

	public void stopAutoScroll(){
		if(mHandler != null){
			isScrolling = false;
			// Drops the pending task; clearing the flag lets a later start post again.
			mHandler.removeCallbacks(autoScrollTask);
		}
	}

	public void setAutoScroll(boolean isAutoScroll){
		this.isAutoScroll = isAutoScroll;
	}

	public void setAutoScrollDelay(int autoScrollDelay){
		// Value in milliseconds for postDelayed; it applies from the next post.
		this.autoScrollDelay = autoScrollDelay;
	}

	private void init(Context context){
		this.mContext = context;
		inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.headlines_view, this);

		viewList = new ArrayList<>();

		findViews();

		setVisibility(View.GONE);//传入数据后再显示
	}

	private void findViews(){
		mViewPager = findViewById(R.id.headlines_view_vp);
		ViewGroup.LayoutParams layoutParams = mViewPager.getLayoutParams();
		// Full screen width at a 2:1 ratio, so a 1080 px wide screen gives a 540 px high pager.
		layoutParams.width = ScreenUtil.getScreenWidth();
		layoutParams.height = ScreenUtil.getScreenWidth()/2;
		mViewPager.setLayoutParams(layoutParams);
		titleTv = findViewById(R.id.headlines_view_title_tv);
		typeImg = findViewById(R.id.headlines_title_icon);
		ll_point = findViewById(R.id.ll_point_group);
		mLinearLayout = findViewById(R.id.linear_index_text_show_hide);
		mIndexTextViewPager = findViewById(R.id.preview_text_index_show);
		mLocation_change = findViewById(R.id.location_change);
		mLocation_change.setVisibility(GONE);
		mLocation_change.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The NBS enter and exit calls bracket the click handling for instrumentation.
				NBSActionInstrumentation.onClickEventEnter(v, this);
				Intent intent = new Intent(mContext, LocationChangeActivity.class);
				mContext.startActivity(intent);
				NBSActionInstrumentation.onClickEventExit();
			}
		});
	}

	/**
	 * Every dot starts disabled at 20x20; every dot after the first gets a 20 left and 2 top
	 * margin.
	 */
	private void initPoints(List<XinWenTopsLunBoBean> list){
		for (int i = 0; i < list.size(); i++) {
			View view = new View(mContext);
			view.setBackgroundResource(R.drawable.point_bg);
			view.setEnabled(false);
			params = new LinearLayout.LayoutParams(20, 20);
			if (i != 0)
				params.setMargins(20, 2, 0, 0);
			view.setLayoutParams(params);
			ll_point.addView(view);
		}
	}

	private void setNewsImgType(int position){

		// Raw pager positions are reduced modulo the size. A null or unknown type matches none of
		// the equals checks and falls through to the text icon.
		String type = list.get(position%list.size()).getType();

		if ("pic".equals(type)) {
			typeImg.setImageResource(R.drawable.type_pic);
		}else if ("sp".equals(type)) {
			typeImg.setImageResource(R.drawable.type_video);
		}else if ("zb".equals(type)) {
			typeImg.setImageResource(R.drawable.type_live);
		}else if ("zt".equals(type) || "zy".equals(type)) {
			typeImg.setImageResource(R.drawable.type_zt);
		}else{
			typeImg.setImageResource(R.drawable.type_txt);
		}
	}

	@NBSInstrumented
	public class  MyOnPageChangeListener implements ViewPager.OnPageChangeListener{

		public void onPageScrollStateChanged(int arg0) {
		}

		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		public void onPageSelected(int arg0) {
			NBSActionInstrumentation.onPageSelectedEnter(arg0, this);
			// arg0 is the raw pager position; the item index is arg0 % list.size().
			titleTv.setText(list.get(arg0%list.size()).getTitle());

			setNewsImgType(arg0);//设置显示xml

			for (int i = 0; i < list.size(); i++) {
				// Only the matching dot is enabled and enlarged to 25x25 with no top margin; every
				// other dot is reset to 20x20 with a 2 top margin.
				if(i==arg0%list.size()){
					ll_point.getChildAt(i).setEnabled(true);
					params = new LinearLayout.LayoutParams(25, 25);
					params.setMargins(20, 0, 0, 0);
					ll_point.getChildAt(i).setLayoutParams(params);
				} else{
					ll_point.getChildAt(i).setEnabled(false);
					params = new LinearLayout.LayoutParams(20, 20);
					params.setMargins(20, 2, 0, 0);
					ll_point.getChildAt(i).setLayoutParams(params);
				}
			}
			NBSActionInstrumentation.onPageSelectedExit();
		}
	}
}
