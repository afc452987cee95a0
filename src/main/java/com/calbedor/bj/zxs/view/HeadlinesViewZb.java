/*
 * Shows a carousel of upcoming live items with a title, a count of items and a row of bar-shaped
 * indicators, and can page it on a timer. setLiveList fills all of these from a non-empty list,
 * wraps a ZbImagePagerAdapter in an InfinitePagerAdapter and creates the Handler; the view stays
 * GONE from init until such a list arrives. Timed paging needs setAutoScroll(true) as well as a
 * started timer, and touches pause it on press and resume it on release or cancel. Tapping the
 * preview area opens LivePreviewListActivity.
 */
package com.calbedor.bj.zxs.view;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.api.entity.ScrollPreLiveEntity;
import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.calbedor.bj.zxs.activity.LivePreviewListActivity;
import com.calbedor.bj.zxs.adapter.InfinitePagerAdapter;
import com.calbedor.bj.zxs.adapter.ZbImagePagerAdapter;

import java.util.List;

/**
 * 首页的轮播图
 */

public class HeadlinesViewZb extends FrameLayout {
    private Context context;
    private InfiniteViewPager viewPager;
    private TextView titleTv, previewCountTv;
    private LinearLayout pointGroup;
    private LinearLayout previewLayout;
    private LayoutInflater inflater;
    private PagerAdapter adapter;

    private Handler handler;
    private LinearLayout.LayoutParams pointLayoutParams;
    private List<ScrollPreLiveEntity> liveList;

    /**
     * Milliseconds between pages; setAutoScrollDelay affects only tasks posted after the change.
     */
    private int autoScrollDelay = 5000;
    /**
     * Off by default. While it is false, autoScrollTask neither pages nor reposts itself, so the
     * timer dies after one post.
     */
    private boolean autoScroll = false;
    private boolean isScheduled = false;

    public HeadlinesViewZb(Context context) {
        super(context);
        init(context);
    }

    public HeadlinesViewZb(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HeadlinesViewZb(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setLiveList(List<ScrollPreLiveEntity> liveList) {
        // A null or empty list is ignored, keeping any earlier content and visibility.
        if (liveList == null || liveList.isEmpty()) {
            return;
        }
        this.liveList = liveList;
        // Puts the item count into the zb_live_count_tip format string; with 3 items it is
        // formatted with the number 3.
        previewCountTv.setText(String.format(context.getString(R.string.zb_live_count_tip), this.liveList.size()));
        // Must be set before addPointViews, which gives every indicator this one shared 30x4-pixel
        // params object with a 20-pixel left margin.
        pointLayoutParams = new LinearLayout.LayoutParams(30, 4);
        pointLayoutParams.setMargins(20, 0, 0, 0);
        addPointViews(liveList);

        adapter = new InfinitePagerAdapter(new ZbImagePagerAdapter(context, liveList, "", ""));

        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(new MyOnPageChangeListener());

        if (handler == null) {
            handler = new Handler();
        }
        // With a single item the indicators are hidden and no timer is started.
        if (this.liveList.size() > 1) {
            pointGroup.setVisibility(VISIBLE);
            startAutoScroll();
        } else {
            pointGroup.setVisibility(GONE);
        }

        titleTv.setText(this.liveList.get(0 % this.liveList.size()).getTitle());

        pointGroup.getChildAt(0).setEnabled(true);
        pointGroup.getChildAt(0).setLayoutParams(pointLayoutParams);
        setVisibility(VISIBLE);
    }

    /**
     * Clears isScheduled first, so the flag is reset even when auto-scroll is off. If enabled, it
     * steps the pager by one, wrapping to 0 at Integer.MAX_VALUE, enables the indicator at index
     * modulo the list size and reposts itself. With 4 items, index 10 becomes 11 and indicator 3
     * is enabled.
     */
    private Runnable autoScrollTask = new Runnable() {
        @Override
        public void run() {
            isScheduled = false;
            if (autoScroll && viewPager != null) {
                int index = viewPager.getSuperCurrentItem();
                index++;
                if (Integer.MAX_VALUE == index) {
                    index = 0;
                }
                viewPager.setSuperCurrentItem(index);
                try {
                    pointGroup.getChildAt(index % liveList.size()).setEnabled(true);
                    pointGroup.getChildAt(index % liveList.size()).setLayoutParams(pointLayoutParams);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                startAutoScroll();
            }
        }
    };

    /**
     * Does nothing until setLiveList has created the Handler, and keeps at most one task pending
     * at a time.
     */
    public void startAutoScroll() {
        if (handler == null) {
            return;
        }

        if (!isScheduled) {
            isScheduled = true;
            handler.postDelayed(autoScrollTask, autoScrollDelay);
        }
    }

    public void stopAutoScroll() {
        if (handler == null) {
            return;
        }

        isScheduled = false;
        handler.removeCallbacks(autoScrollTask);
    }

    public void setAutoScroll(boolean autoScroll) {
        this.autoScroll = autoScroll;
    }

    public void setAutoScrollDelay(int delay) {
        this.autoScrollDelay = delay;
    }

    private void init(Context context) {
        this.context = context;
        inflater= LayoutInflater.from(context);
        inflater.inflate(R.layout.headlines_view_zb, this);
        initViews();
        // Stays hidden until setLiveList receives a non-empty list.
        setVisibility(GONE);

        // The click starts the preview list activity from the context the view was built with.
        previewLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                Intent intent = new Intent(HeadlinesViewZb.this.context, LivePreviewListActivity.class);
                HeadlinesViewZb.this.context.startActivity(intent);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }


    private void initViews() {
        viewPager = (InfiniteViewPager) findViewById(R.id.headlines_view_vp);
        titleTv = (TextView) findViewById(R.id.headlines_view_title_tv);
        pointGroup = (LinearLayout) findViewById(R.id.ll_point_group);
        previewCountTv = (TextView) findViewById(R.id.previewTv);
        previewLayout = (LinearLayout) findViewById(R.id.previewLl);
    }

    /**
     * Adds one disabled indicator per item, all sharing pointLayoutParams. The current one is
     * enabled afterwards by setLiveList or onPageSelected.
     */
    private void addPointViews(List<ScrollPreLiveEntity> newsList) {
        // 移除所有的点
        pointGroup.removeAllViews();
        for (int i = 0; i < newsList.size(); i++) {
            View pointView = new View(context);
            pointView.setBackgroundResource(R.drawable.point_bg);
            pointView.setEnabled(false);
            pointView.setLayoutParams(pointLayoutParams);
            pointGroup.addView(pointView);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Pauses the timer while a finger is down so the pager is not moved under it; the event
        // still reaches the pager.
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
     * Shows the title for position modulo the list size and enables only that indicator; with 3
     * items, position 5 enables indicator 2.
     */
    @NBSInstrumented
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageSelected(int position) {
            NBSActionInstrumentation.onPageSelectedEnter(position, this);
            // 设置标题
            titleTv.setText(liveList.get(position % liveList.size()).getTitle());

            for (int i = 0; i < liveList.size(); i++) {
                if (i == (position % liveList.size())) {
                    pointGroup.getChildAt(i).setEnabled(true);
                } else {
                    pointGroup.getChildAt(i).setEnabled(false);
                }
                pointGroup.getChildAt(i).setLayoutParams(pointLayoutParams);
            }
            NBSActionInstrumentation.onPageSelectedExit();
        }

        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

    }
}
