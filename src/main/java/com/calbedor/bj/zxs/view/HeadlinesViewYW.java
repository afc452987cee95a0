/*
 * Shows a half-screen-high image carousel of headline items with a title, a category icon and a
 * row of dots, and can advance it on a timer. setHeadlines wraps an ImagePagerAdapter in an
 * InfinitePagerAdapter, shows the title, icon and dot for item 0, and creates the Handler; until
 * that Handler exists, startAutoScroll and stopAutoScroll return at once. Pager positions are
 * reduced modulo the list size, so any large page index maps back to an item. A touch press pauses
 * the timer and a release or cancel restarts it, while the page listener keeps the title, icon and
 * dots in step with the shown page.
 */
package com.calbedor.bj.zxs.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.api.entity.XinWenTopsLunBoBean;
import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.calbedor.bj.zxs.adapter.ImagePagerAdapter;
import com.calbedor.bj.zxs.adapter.InfinitePagerAdapter;
import com.calbedor.bj.zxs.utils.LogoUtils;
import com.calbedor.bj.zxs.utils.ScreenUtil;

import java.util.List;

/**
 * 首页的轮播图
 */

public class HeadlinesViewYW extends FrameLayout {
    private Context context;
    private InfiniteViewPager viewPager;
    private TextView titleView;
    private ImageView titleIcon;
    private LinearLayout pointGroup;
    /**
     * Scratch params rebuilt on every dot change and stored here: 25x25 pixels for the selected
     * dot and 20x20 for the others.
     */
    private LinearLayout.LayoutParams pointLayoutParams;

    private List<XinWenTopsLunBoBean> newsList;
    private FrameLayout viewPagerContainer;

    private Handler handler;
    /**
     * True while autoScrollTask is posted, so repeated startAutoScroll calls, such as one per
     * touch release, never queue a second task.
     */
    private boolean isScheduled = false;

    public HeadlinesViewYW(Context context) {
        super(context);
        init(context);
    }

    public HeadlinesViewYW(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HeadlinesViewYW(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setHeadlines(List<XinWenTopsLunBoBean> newsList) {
        // A null or empty list hides the pager container and leaves the earlier list, adapter and
        // dots as they were.
        if (newsList == null || newsList.isEmpty()) {
            viewPagerContainer.setVisibility(GONE);
            return;
        }
        viewPagerContainer.setVisibility(VISIBLE);
        this.newsList = newsList;
        InfinitePagerAdapter infinitePagerAdapter =
                new InfinitePagerAdapter(new ImagePagerAdapter(context, newsList, "", ""));

        viewPager.setAdapter(infinitePagerAdapter);
        viewPager.setOnPageChangeListener(new MyOnPageChangeListener());

        // 0 % size is simply 0, so the first item's title is shown before any page is selected.
        titleView.setText(this.newsList.get(0 % this.newsList.size()).getTitle());

        addPointViews(newsList);

        // The first dot is marked selected and enlarged to 25x25 with a 20-pixel left margin,
        // matching what onPageSelected does for the current page.
        pointGroup.getChildAt(0).setEnabled(true);
        pointLayoutParams = new LinearLayout.LayoutParams(25, 25);
        pointLayoutParams.setMargins(20, 0, 0, 0);
        pointGroup.getChildAt(0).setLayoutParams(pointLayoutParams);
        setNewsImgType(0);


        // The Handler is created only here, so auto-scroll cannot run before the first non-empty
        // list; this method itself does not start the timer.
        if (handler == null) {
            handler = new Handler();
        }

    }

    /**
     * Moves the pager on by one page, wrapping the index to 0 if it would reach Integer.MAX_VALUE,
     * and enlarges the dot at index modulo the list size. It then reposts itself, so it runs every
     * 4000 ms until stopAutoScroll removes it. With 3 items, index 7 becomes 8 and dot 8 % 3 = 2
     * is enlarged.
     */
    private Runnable autoScrollTask = new Runnable() {
        @Override
        public void run() {
            if (viewPager != null) {
                int index = viewPager.getSuperCurrentItem();
                index++;
                if (Integer.MAX_VALUE == index) {
                    index = 0;
                }
                viewPager.setSuperCurrentItem(index);
                try {
                    pointGroup.getChildAt(index % newsList.size()).setEnabled(true);
                    pointLayoutParams = new LinearLayout.LayoutParams(25, 25);
                    pointLayoutParams.setMargins(20, 0, 0, 0);
                    pointGroup.getChildAt(index % newsList.size()).setLayoutParams(pointLayoutParams);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The flag must be cleared before startAutoScroll, or its guard would skip the
                // repost and scrolling would stop after one step.
                isScheduled = false;
                startAutoScroll();
            }
        }
    };

    public void startAutoScroll() {
        if (handler == null) {
            return ;
        }
        if (!isScheduled) {
            isScheduled = true;
            handler.postDelayed(autoScrollTask, 4000);
        }
    }

    public void stopAutoScroll() {
        if (handler == null) {
            return ;
        }
        isScheduled = false;
        // Clearing the flag along with the pending callback lets the next startAutoScroll post a
        // fresh task.
        handler.removeCallbacks(autoScrollTask);
    }

    private void init(Context context) {
        this.context = context;
        // Inflates into this FrameLayout itself, so initViews can find the children by id.
        LayoutInflater.from(context).inflate(R.layout.headlines_view_yw, this);
        initViews();
        setVisibility(VISIBLE);
    }

    private void initViews() {
        viewPager = (InfiniteViewPager) findViewById(R.id.headlines_view_vp);
        // Sets the width to the screen width and the height to half of it, giving a 2:1 banner; a
        // 1080-pixel-wide screen gives 1080x540.
        ViewGroup.LayoutParams lp = viewPager.getLayoutParams();
        lp.width = ScreenUtil.getScreenWidth();
        lp.height = ScreenUtil.getScreenWidth() / 2;
        viewPager.setLayoutParams(lp);
        titleView = (TextView) findViewById(R.id.headlines_view_title_tv);
        titleIcon = (ImageView) findViewById(R.id.headlines_title_icon);
        pointGroup = (LinearLayout) findViewById(R.id.ll_point_group);
        viewPagerContainer=(FrameLayout) findViewById(R.id.fl_yw_head_vp);
    }

    /**
     * Rebuilds one unselected 20x20 dot per item, and every dot after the first gets a 20-pixel
     * left and 2-pixel top margin. The caller then enables and enlarges the current dot.
     */
    private void addPointViews(List<XinWenTopsLunBoBean> newsList) {
        // 移除所有的点
        pointGroup.removeAllViews();
        for (int i = 0; i < newsList.size(); i++) {
            View pointView = new View(context);
            pointView.setBackgroundResource(R.drawable.point_bg);
            pointView.setEnabled(false);
            pointLayoutParams = new LinearLayout.LayoutParams(20,20);
            if (i != 0) {
                pointLayoutParams.setMargins(20, 2, 0, 0);
            }
            pointView.setLayoutParams(pointLayoutParams);
            pointGroup.addView(pointView);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Pauses the timer while a finger is down so the pager does not move under it; every event
        // is still passed on unchanged.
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

    private void setNewsImgType(int position) {
        // LogoUtils returns -1 when it has no icon for the item's classify value, and the generic
        // text icon is shown instead.
        int type = LogoUtils.getTypeIconRes(newsList.get(position % newsList.size()).getClassify());
        if (type != -1) {
            titleIcon.setImageResource(type);
        } else {
            titleIcon.setImageResource(R.drawable.type_txt);
        }

    }

    /**
     * Recomputes the title, icon and every dot on each page change. Dots other than position %
     * size shrink back to 20x20 with the 2-pixel top margin, so exactly one stays enlarged; with 4
     * items and position 9, dot 1 is selected.
     */
    @NBSInstrumented
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageSelected(int position) {
            NBSActionInstrumentation.onPageSelectedEnter(position, this);
            // 设置标题
            titleView.setText(newsList.get(position % newsList.size()).getTitle());
            setNewsImgType(position);

            try {
                for (int i = 0; i < newsList.size(); i++) {
                    if (i == (position % newsList.size())) {
                        pointGroup.getChildAt(i).setEnabled(true);
                        pointLayoutParams = new LinearLayout.LayoutParams(25, 25);
                        pointLayoutParams.setMargins(20, 0, 0, 0);
                        pointGroup.getChildAt(i).setLayoutParams(pointLayoutParams);
                    } else {
                        pointGroup.getChildAt(i).setEnabled(false);
                        pointLayoutParams = new LinearLayout.LayoutParams(20, 20);
                        pointLayoutParams.setMargins(20, 2, 0, 0);
                        pointGroup.getChildAt(i).setLayoutParams(pointLayoutParams);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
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
