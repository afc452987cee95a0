/*
 * Shows a paging image carousel with a title line and a row of dot indicators, plus a location
 * button that is visible for one city name only. The view is built hidden and becomes visible once
 * initData gets a non-empty list. That call also wraps the image adapter for endless paging and
 * creates the Handler that startAutoScroll needs. autoScrollTask then moves one page per delay and
 * reposts itself, touches pause and resume it, and MyOnPageChangeListener keeps the title and dots
 * on the page index taken modulo the list size.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.api.entity.XinWenTopsLunBoBean;
import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.calbedor.bj.zxs.activity.LocationChangeActivity;
import com.calbedor.bj.zxs.adapter.ImagePagerAdapter;
import com.calbedor.bj.zxs.adapter.InfinitePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ImgHeadlinesView extends FrameLayout {

    private InfiniteViewPager mViewPager;
    private LinearLayout ll_point;
    private LinearLayout mLinearLayout;
    private LayoutInflater inflater;
    private Context mContext;
    private TextView titleTv;
    private List<View> viewList;
    private List<XinWenTopsLunBoBean> list;
    private PagerAdapter wrappedAdapter;
    private AutoScrollViewPager mIndexTextViewPager;
    private Handler mHandler;
    private int autoScrollDelay = 4000;
    private boolean isAutoScroll = true;
    /**
     * True while a task post is pending; startAutoScroll checks it so repeated calls never queue a
     * second task.
     */
    private boolean isScrolling = false;
    private TextView mLocation_change;
    LinearLayout.LayoutParams params;

    /**
     * cityName only decides whether the location button is shown; every constructor inflates the
     * same layout.
     */
    public ImgHeadlinesView(Context context, String cityName) {
        super(context);
        init(context, cityName);
    }

    public ImgHeadlinesView(Context context, AttributeSet attrs, String cityName) {
        super(context, attrs);
        init(context, cityName);
    }

    public ImgHeadlinesView(Context context, AttributeSet attrs, int defStyleAttr, String cityName) {
        super(context, attrs, defStyleAttr);
        init(context, cityName);
    }


    /**
     * A null or empty list returns early, leaving the view GONE and without a Handler. The adapter
     * gets an empty channel id and name. The list object is kept as given, so its size must stay
     * equal to the dot count built here.
     */
    public void initData(List<XinWenTopsLunBoBean> list) {
        if (list == null || list.isEmpty()){
            return;
        }

        this.list = list;

        wrappedAdapter = new InfinitePagerAdapter(new
                ImagePagerAdapter(mContext, this.list, "", ""));
        mViewPager.setAdapter(wrappedAdapter);
        mViewPager.setOnPageChangeListener(new MyOnPageChangeListener());
        titleTv.setText(this.list.get(0 % this.list.size()).getTitle());
        // Old dots are cleared here, not in initPoints, so a repeated initData still leaves
        // exactly one dot per item.
        ll_point.removeAllViews();
        initPoints(list);

        // The first dot starts selected at 25x25 pixels with a 20 pixel left margin; the others
        // stay 20x20 and disabled.
        ll_point.getChildAt(0).setEnabled(true);
        params = new LinearLayout.LayoutParams(25, 25);
        params.setMargins(20, 0, 0, 0);
        ll_point.getChildAt(0).setLayoutParams(params);

        setVisibility(View.VISIBLE);
        // Made once, on the calling thread; until then startAutoScroll and stopAutoScroll do
        // nothing.
        if (mHandler == null) {
            mHandler = new Handler();
        }
    }

    /**
     * 开始自动滚动
     */
    public void startAutoScroll() {
        // Posts only when no task is pending, so repeated release events queue a single task.
        if (mHandler != null && !isScrolling) {
            isScrolling = true;
            mHandler.postDelayed(autoScrollTask, autoScrollDelay);
        }
    }

    /**
     * 停止自动滚动
     */
    public void stopAutoScroll() {
        // removeCallbacks drops a pending post, and clearing the flag lets the next
        // startAutoScroll post again.
        if (mHandler != null) {
            isScrolling = false;
            mHandler.removeCallbacks(autoScrollTask);
        }
    }

    public void setAutoScroll(boolean isAutoScroll) {
        this.isAutoScroll = isAutoScroll;
    }

    public void setAutoScrollDelay(int autoScrollDelay) {
        this.autoScrollDelay = autoScrollDelay;
    }

    private void init(Context context,String cityName) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
        inflater.inflate(R.layout.headlines_view, this);
        viewList = new ArrayList<>();
        findViews(cityName);
        setVisibility(View.GONE);
    }

    private void findViews(String cityName) {
        mViewPager = (InfiniteViewPager) findViewById(R.id.headlines_view_vp);
        titleTv = (TextView) findViewById(R.id.headlines_view_title_tv);
        ll_point = (LinearLayout) findViewById(R.id.ll_point_group);
        mLinearLayout = (LinearLayout) findViewById(R.id.linear_index_text_show_hide);
        mIndexTextViewPager = (AutoScrollViewPager) findViewById(R.id.preview_text_index_show);
        mLocation_change = (TextView) findViewById(R.id.location_change);
        // The button shows only when cityName equals the literal "北京"; equals is called on the
        // literal, so a null cityName simply hides it.
        if ("北京".equals(cityName)) {
            mLocation_change.setVisibility(View.VISIBLE);
        } else {
            mLocation_change.setVisibility(View.GONE);
        }
        mLocation_change.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                Intent intent = new Intent(mContext, LocationChangeActivity.class);
                mContext.startActivity(intent);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

    }

    /**
     * Appends one disabled 20x20 dot per item, with a 20 pixel left and 2 pixel top margin on all
     * but the first. It does not clear the row, so the caller must do that first.
     */
    private void initPoints(List<XinWenTopsLunBoBean> list) {

        for (int i = 0; i < list.size(); i++) {
            View view = new View(mContext);
            view.setBackgroundResource(R.drawable.point_bg);
            view.setEnabled(false);
            params = new LinearLayout.LayoutParams(20,20);
            if(i != 0) {
                params.setMargins(20,2,0,0);
            }
            view.setLayoutParams(params);
            ll_point.addView(view);
        }
    }
    /**
     * A press pauses auto scroll, and a release or cancel restarts it; the event is still passed
     * to the children, so dragging the pager works.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                stopAutoScroll();
                break;
            case MotionEvent.ACTION_UP:
                startAutoScroll();
                break;
            case MotionEvent.ACTION_CANCEL:
                startAutoScroll();
                break;
        }

        return super.dispatchTouchEvent(ev);
    }

    /**
     * 设置ViewPager当前位置变化监听器
     */
    @NBSInstrumented
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


        }

        /**
         * The position is reduced with % list.size(); with 4 items, position 10 selects item 2,
         * whose title is shown and whose dot grows to 25x25 while the rest shrink to 20x20.
         */
        @Override
        public void onPageSelected(int position) {
            NBSActionInstrumentation.onPageSelectedEnter(position, this);

            titleTv.setText(list.get(position % list.size()).getTitle());

            for (int i = 0; i < list.size(); i++) {
                if((i == (position % list.size()))) {
                    ll_point.getChildAt(i).setEnabled(true);
                    params = new LinearLayout.LayoutParams(25,25);
                    params.setMargins(20, 0, 0, 0);
                    ll_point.getChildAt(i).setLayoutParams(params);
                }else {
                    ll_point.getChildAt(i).setEnabled(false);
                    params = new LinearLayout.LayoutParams(20,20);
                    params.setMargins(20,2, 0, 0);
                    ll_point.getChildAt(i).setLayoutParams(params);
                }
            }
            NBSActionInstrumentation.onPageSelectedExit();
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    /**
     * 自动滚动任务
     */
    private Runnable autoScrollTask = new Runnable() {
        @Override
        public void run() {
            // With isAutoScroll false the task does nothing and does not repost. isScrolling is
            // cleared first, so a later startAutoScroll can post it again.
            isScrolling = false;
            if (isAutoScroll && mViewPager != null) {
                // The next position is the current one plus one, and its dot is item %
                // list.size(); with 3 items, item 5 marks dot 2.
                int index = mViewPager.getSuperCurrentItem();
                int item = index + 1;
                // Only index Integer.MAX_VALUE - 1 lands here; the position restarts at 0 instead
                // of overflowing.
                if (Integer.MAX_VALUE == item) {
                    item = 0;
                }
                mViewPager.setSuperCurrentItem(item);
                // A failure in the indicator update is caught so that the task still reposts
                // itself.
                try{
                    // Only the new dot is enlarged here; resetting the others is left to
                    // onPageSelected.
                    ll_point.getChildAt(item % list.size()).setEnabled(true);
                    params = new LinearLayout.LayoutParams(25,25);
                    params.setMargins(20,0,0,0);
                    ll_point.getChildAt(item % list.size()).setLayoutParams(params);
                }catch (Exception e){
                    e.printStackTrace();
                }
                // Schedules the next run after autoScrollDelay, giving one page move per delay
                // until a press or stopAutoScroll removes the post.
                startAutoScroll();
            }
        }
    };
}
