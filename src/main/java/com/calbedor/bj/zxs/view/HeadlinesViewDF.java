/*
 * Shows a headline banner over an endlessly wrapping pager, with a title, a type icon, a row of
 * dot indicators, and buttons that open the city list, news search and location screens. The view
 * stays hidden until initData receives a non-empty list; that call builds the adapter, dots and
 * first title and creates the Handler. startAutoScroll then posts a task that advances the pager
 * after autoScrollDelay ms and reposts itself, while a touch down stops it and up or cancel
 * restarts it. Every raw pager position is mapped to an item with modulo list size, for titles,
 * icons and dots alike.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.api.entity.XinWenTopsLunBoBean;
import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.calbedor.bj.zxs.activity.LocationChangeActivity;
import com.calbedor.bj.zxs.activity.NewsSearchActivity;
import com.calbedor.bj.zxs.activity.XinWenCityListActivity;
import com.calbedor.bj.zxs.adapter.ImagePagerAdapter;
import com.calbedor.bj.zxs.adapter.InfinitePagerAdapter;
import com.calbedor.bj.zxs.utils.ScreenUtil;
import com.calbedor.bj.zxs.utils.SharePreferences;

import java.util.ArrayList;
import java.util.List;


/**
功能描述：切换城市头条+地方栏目
*/
public class HeadlinesViewDF extends FrameLayout {
    /**
     * Wraps an ImagePagerAdapter in an InfinitePagerAdapter, so pager positions run past the list
     * length and are reduced with modulo before indexing the list or dots.
     */
    private PagerAdapter wrappedAdapter;
    private InfiniteViewPager mViewPager;
    /**
     * Milliseconds passed to postDelayed before each automatic page advance.
     */
    private int autoScrollDelay = 4000;
    /**
     * Stays null until initData runs, so startAutoScroll and stopAutoScroll do nothing before data
     * is loaded.
     */
    private Handler mHandler;
    /**
     * Switch read inside the task; when false the task runs once more without advancing or
     * reposting.
     */
    private boolean isAutoScroll = true;
    /**
     * True while a task is pending, so repeated startAutoScroll calls, such as one per touch up,
     * post only one task.
     */
    private boolean isScrolling = false;
    private Context mContext;
    private LayoutInflater inflater;
    private List<View> viewList;
    private TextView titleTv;
    private ImageView typeImg;
    private List<XinWenTopsLunBoBean> list;
    private String shouye,titleFname;
    private LinearLayout ll_point;
    private RelativeLayout rl_difang_list;
    /**
     * Static, so it holds the search button of whichever instance ran findViews last, shared
     * across all instances.
     */
    public static RelativeLayout  xw_search_btn;
    private String channel;
    private LinearLayout mLinearLayout;
    private AutoScrollViewPager mIndexTextViewPager;

    private TextView mLocation_change;

    public HeadlinesViewDF(Context context) {
        super(context);
        init(context);

    }

    public HeadlinesViewDF(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);

    }

    public HeadlinesViewDF(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Only this constructor sets channel, which the city list click handler compares against the
     * stored city.
     */
    public HeadlinesViewDF(Context mContext, String channel) {
        super(mContext);
        this.channel = channel;
        this.mContext = mContext;
        init(mContext);

    }

    /**
     * A null or empty list returns at once and leaves the view GONE as set in init.
     */
    public void initData(List<XinWenTopsLunBoBean> list, String shouye,String titleFname) {
        if (list == null || list.isEmpty()) {
            return;
        }
        this.list = list;
        this.shouye = shouye;
        this.titleFname = titleFname;
        wrappedAdapter = new InfinitePagerAdapter(new ImagePagerAdapter(mContext,list,shouye,titleFname));
        mViewPager.setAdapter(wrappedAdapter);
        mViewPager.setOnPageChangeListener(new MyOnPageChangeListener());
        // 0 % size is always 0, so the title starts at the first item.
        titleTv.setText(this.list.get(0%this.list.size()).getTitle());
        initPoints(list);
        // Marks the first dot as current with the same 25x25 size and left margin of 20 that
        // onPageSelected uses.
        ll_point.getChildAt(0).setEnabled(true);
        params = new LinearLayout.LayoutParams(25, 25);
        params.setMargins(20, 0, 0, 0);
        ll_point.getChildAt(0).setLayoutParams(params);

        setNewsImgType(0);

        setVisibility(View.VISIBLE);
        // Created only on the first successful load and reused on later loads.
        if (mHandler == null) {
            mHandler = new Handler();
        }
    }

    public void startAutoScroll() {
        if (mHandler != null && !isScrolling) {
            isScrolling = true;
            mHandler.postDelayed(autoScrollTask, autoScrollDelay);
        }
    }

    public void stopAutoScroll() {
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

    private Runnable autoScrollTask = new Runnable() {
        @Override
        public void run() {
            // The flag is cleared on every run, so if auto scroll is off now, a later
            // startAutoScroll call can still post the task again.
            isScrolling = false;
            if (isAutoScroll && mViewPager != null) {
                // Works on the raw pager position, not the item index; at Integer.MAX_VALUE the
                // position restarts at 0.
                int currentItem = mViewPager.getSuperCurrentItem() + 1;
                if (Integer.MAX_VALUE == currentItem) {
                    currentItem = 0;
                }
                mViewPager.setSuperCurrentItem(currentItem);
                try {
                    // With 5 items and raw position 12, dot 12 % 5 = 2 is highlighted; any
                    // exception is printed and the task still reposts below.
                    ll_point.getChildAt(currentItem % list.size()).setEnabled(true);
                    params = new LinearLayout.LayoutParams(25, 25);
                    params.setMargins(20, 0, 0, 0);
                    ll_point.getChildAt(currentItem % list.size()).setLayoutParams(params);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Reposting here keeps the cycle going, one page per autoScrollDelay, until
                // stopAutoScroll or isAutoScroll turns false.
                startAutoScroll();
            }
        }
    };

    /**
     * Inflates the layout with this view as its parent, then looks up the children and hides the
     * view until data arrives.
     */
    private void init(Context mContext) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
        inflater.inflate(R.layout.headlines_view_df, this);
        viewList = new ArrayList<>();
        findViews();
        setVisibility(View.GONE);
    }

    private void findViews() {
        mViewPager = (InfiniteViewPager) findViewById(R.id.headlines_view_vp);
        // Sizes the pager to the full screen width and half that as height, so a 1080-pixel-wide
        // screen gives 1080x540.
        ViewGroup.LayoutParams layoutParams = mViewPager.getLayoutParams();
        layoutParams.width = ScreenUtil.getScreenWidth();
        layoutParams.height = ScreenUtil.getScreenWidth() / 2;
        mViewPager.setLayoutParams(layoutParams);
        rl_difang_list = (RelativeLayout) findViewById(R.id.rl_difang_list);
        rl_difang_list.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);


                Intent intent = new Intent(mContext, XinWenCityListActivity.class);

                // Sets the pinned flag only when this view's channel matches the stored selected
                // city, which defaults to "北京", before recording the channel and opening the city
                // list.
                if (channel.equals(SharePreferences.getCitySecleted(mContext, "北京"))) {
                    SharePreferences.setCityspinned(mContext, true);
                } else {
                    SharePreferences.setCityspinned(mContext, false);
                }
                //判断点击的时候处于哪个城市界面
                SharePreferences.setCityInUserPosition(mContext,channel);
                mContext.startActivity(intent);

                NBSActionInstrumentation.onClickEventExit();
            }
        });
        xw_search_btn = (RelativeLayout) findViewById(R.id.cet_search);
        mViewPager = (InfiniteViewPager) findViewById(R.id.headlines_view_vp);
        titleTv = (TextView) findViewById(R.id.headlines_view_title_tv);
        typeImg = (ImageView) findViewById(R.id.headlines_title_icon);
        ll_point = (LinearLayout) findViewById(R.id.ll_point_group);
        mLinearLayout = (LinearLayout) findViewById(R.id.linear_index_text_show_hide);
        mIndexTextViewPager = (AutoScrollViewPager) findViewById(R.id.preview_text_index_show);
        xw_search_btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                Intent intent = new Intent(mContext, NewsSearchActivity.class);
                mContext.startActivity(intent);
                NBSActionInstrumentation.onClickEventExit();

            }
        });
        /*切换城市*/
        mLocation_change = (TextView) findViewById(R.id.location_change);
        // Hidden at start, though the click listener below is still attached.
        mLocation_change.setVisibility(GONE);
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
     * Shared scratch object, replaced with a new instance each time a dot's size changes.
     */
    LinearLayout.LayoutParams params;

    /**
     * Clears any old dots and adds one per item, all disabled at 20x20; only dots after the first
     * get a left margin of 20 and a top margin of 2.
     */
    private void initPoints(List<XinWenTopsLunBoBean> list) {
        ll_point.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            View view1 = new View(mContext);
            view1.setBackgroundResource(R.drawable.point_bg);
            view1.setEnabled(false);
            params = new LinearLayout.LayoutParams(20, 20);
            if (i != 0)
                params.setMargins(20, 2, 0, 0);
            view1.setLayoutParams(params);
            ll_point.addView(view1);
        }
    }

    /**
     * Pauses auto scroll while a finger is down and resumes on up or cancel; returning super's
     * result keeps normal touch handling for the pager and buttons.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                stopAutoScroll();
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                startAutoScroll();
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Maps the item's type code to an icon; any other code, including null since equals on null
     * gives false, shows the text icon.
     */
    private void setNewsImgType(int currentItem) {
        String type = list.get(currentItem % list.size()).getType();
        if ("pic".equals(type)) {
            typeImg.setImageResource(R.drawable.type_pic);
        } else if ("sp".equals(type)) {//视频
            typeImg.setImageResource(R.drawable.type_video);
        } else if ("zb".equals(type)) {//直播
            typeImg.setImageResource(R.drawable.type_live);
        } else if ("zt".equals(type) || "zy".equals(type)) {//专题、专栏
            typeImg.setImageResource(R.drawable.type_zt);
        } else {
            typeImg.setImageResource(R.drawable.type_txt);
        }
    }

    /**
     * Inner, not static, so it reads the outer view's list, title, icon and dot row directly.
     */
    @NBSInstrumented
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        /**
         * Highlights dot currentItem % size at 25x25 with margins (20,0) and resets the rest to
         * 20x20 with margins (20,2); a missing dot child is skipped.
         */
        @Override
        public void onPageSelected(int currentItem) {
            NBSActionInstrumentation.onPageSelectedEnter(currentItem, this);
            titleTv.setText(list.get(currentItem % list.size()).getTitle());
            setNewsImgType(currentItem);
            for (int i = 0; i < list.size(); i++) {
                if (ll_point.getChildAt(i) != null) {
                    if (i == currentItem % list.size()) {
                        ll_point.getChildAt(i).setEnabled(true);
                        params = new LinearLayout.LayoutParams(25, 25);
                        params.setMargins(20, 0, 0, 0);
                        ll_point.getChildAt(i).setLayoutParams(params);
                    } else {
                        ll_point.getChildAt(i).setEnabled(false);
                        params = new LinearLayout.LayoutParams(20, 20);
                        params.setMargins(20, 2, 0, 0);
                        ll_point.getChildAt(i).setLayoutParams(params);
                    }
                }
            }
            NBSActionInstrumentation.onPageSelectedExit();
        }
    }
}
