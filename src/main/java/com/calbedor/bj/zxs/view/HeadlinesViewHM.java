/*
 * Shows a channel header: a paging image carousel with a title line, a type icon and a row of dot
 * indicators, plus search and location buttons. When built from a HuaMeiHeadBean it also fills a
 * profile block with a background, avatar, name, summary and badge. The view starts GONE and
 * becomes visible only once initData receives a non-empty list. That call also creates the
 * Handler, so startAutoScroll does nothing before it. autoScrollTask then advances the pager and
 * reposts itself, touches pause and resume it, and MyOnPageChangeListener keeps the title, icon
 * and dots on the page index taken modulo the list size.
 */
package com.calbedor.bj.zxs.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

import com.api.entity.HuaMeiHeadBean;
import com.api.entity.XinWenTopsLunBoBean;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.calbedor.bj.zxs.activity.LocationChangeActivity;
import com.calbedor.bj.zxs.activity.NewsSearchActivity;
import com.calbedor.bj.zxs.adapter.ImagePagerAdapter;
import com.calbedor.bj.zxs.adapter.InfinitePagerAdapter;
import com.calbedor.bj.zxs.glide.GlideApp;
import com.calbedor.bj.zxs.glide.GlideHelper;
import com.calbedor.bj.zxs.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Both findViews variants expect the inflated layout to contain every id they look up; a missing
 * id gives null, and the first call on that view throws a NullPointerException.
 */
public class HeadlinesViewHM extends FrameLayout {

    private InfiniteViewPager mViewPager;
    private LinearLayout ll_point;
    private LinearLayout mLinearLayout;
    private LayoutInflater inflater;
    private Context mContext;
    private TextView titleTv;
    private TextView m_search_bt;
    private List<View> viewList;
    private List<XinWenTopsLunBoBean> list;
    private PagerAdapter wrappedAdapter;
    private AutoScrollViewPager mIndexTextViewPager;
    private Handler mHandler;
    /**
     * Delay in milliseconds handed to Handler.postDelayed; a change through setAutoScrollDelay
     * applies to the next post only, not to one already queued.
     */
    private int autoScrollDelay = 4000;
    /**
     * Checked when the task runs, not when it is posted, so setting it to false takes effect at
     * the next run.
     */
    private boolean isAutoScroll = true;
    /**
     * True while a task post is pending; startAutoScroll checks it so that repeated calls, such as
     * several ACTION_UP events, never queue more than one task.
     */
    private boolean isScrolling = false;
    private TextView mLocation_change;
    private ImageView typeImg;
    private ImageView iv_hmhead;
    private TextView tv_hmtitle;
    private TextView tv_hmsummary;
    private ImageView iv_isv;
    /**
     * These five values are copied from the HuaMeiHeadBean in the two-argument init and applied in
     * findViews(Context); the other constructors leave them unset and never touch the profile
     * views.
     */
    private String huameiBackUrl;
    private String huameiHeadUrl;
    private String huameiTitleUrl;
    private String huameiSummaryUrl;
    private boolean huameiIsV;
    private LinearLayout ll_hmhead;
    /**
     * Static, so each instance's findViews overwrites it, and it refers to the button of the most
     * recently built HeadlinesViewHM.
     */
    public static RelativeLayout xw_search_btn;

    /**
     * Scratch LayoutParams, replaced by a new object before every use so no two dots share one
     * instance.
     */
    LinearLayout.LayoutParams params;

    public HeadlinesViewHM(Context context) {
        super(context);
        init(context);
    }

    public HeadlinesViewHM(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HeadlinesViewHM(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The only constructor that fills the profile header and sizes the pager from the screen
     * width; headBean must be non-null because its getters are called directly.
     */
    public HeadlinesViewHM(Context context, HuaMeiHeadBean headBean) {
        super(context);
        init(context, headBean);
    }


    /**
     * A null or empty list returns early, leaving the view GONE and without a Handler, so auto
     * scroll stays off. The list object is kept as given and indexed by position % size, so its
     * size must stay equal to the dot count built here. channelId and channelName only go to
     * ImagePagerAdapter.
     */
    public void initData(List<XinWenTopsLunBoBean> list, String channelId, String channelName) {
        if (list == null || list.isEmpty()) {
            return;
        }

        this.list = list;


        // The image adapter is wrapped for endless paging, and the positions the listener receives
        // are then reduced with % list.size().
        wrappedAdapter = new InfinitePagerAdapter(new ImagePagerAdapter(mContext, this.list, channelId, channelName));
        mViewPager.setAdapter(wrappedAdapter);
        mViewPager.setOnPageChangeListener(new MyOnPageChangeListener());
        // 0 % size is always 0, so this shows the first item's title.
        titleTv.setText(this.list.get(0 % this.list.size()).getTitle());
        initPoints(list);

        // The first dot starts selected: enabled and enlarged from 20x20 to 25x25 pixels with a 20
        // pixel left margin, matching what onPageSelected does for the current page.
        ll_point.getChildAt(0).setEnabled(true);
        params = new LinearLayout.LayoutParams(25, 25);
        params.setMargins(20, 0, 0, 0);
        ll_point.getChildAt(0).setLayoutParams(params);

        setNewsImgType(0);
        setVisibility(View.VISIBLE);
        // Created once, bound to the calling thread's Looper, so a later initData call reuses it
        // along with any task still pending on it.
        if (mHandler == null) {
            mHandler = new Handler();
        }
    }

    /**
     * 开始自动滚动
     */
    public void startAutoScroll() {
        // A pending post is not doubled; the flag is cleared by stopAutoScroll and at the top of
        // each task run.
        if (mHandler != null && !isScrolling) {
            isScrolling = true;
            mHandler.postDelayed(autoScrollTask, autoScrollDelay);
        }
    }

    /**
     * 停止自动滚动
     */
    public void stopAutoScroll() {
        // removeCallbacks drops any pending post, and clearing the flag lets the next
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

    /**
     * Used by the three layout constructors: inflates into this view and looks up the children,
     * but neither fills the profile header nor resizes the pager.
     */
    private void init(Context context) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
        inflater.inflate(R.layout.headlines_view_hm, this);
        viewList = new ArrayList<>();
        findViews();
        setVisibility(View.GONE);
    }

    /**
     * Stores the bean's fields before findViews(context) runs, because that method reads them to
     * fill the header views.
     */
    private void init(Context context, HuaMeiHeadBean headBean) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
        inflater.inflate(R.layout.headlines_view_hm, this);
        viewList = new ArrayList<>();

        huameiBackUrl = headBean.getHmBackUrl();
        huameiHeadUrl = headBean.getHmHeadUrl();
        huameiTitleUrl = headBean.getHmTitle();
        huameiSummaryUrl = headBean.getHmSummary();
        huameiIsV = headBean.isV();

        findViews(context);
        setVisibility(View.GONE);
    }

    private void findViews(Context context) {

        xw_search_btn = (RelativeLayout) findViewById(R.id.xw_search_btn);
        mViewPager = (InfiniteViewPager) findViewById(R.id.headlines_view_vp);
        // The pager gets full screen width and half that height; for example, a 1080 pixel wide
        // screen gives 1080 x 540.
        ViewGroup.LayoutParams params = mViewPager.getLayoutParams();
        params.width = ScreenUtil.getScreenWidth();
        params.height = ScreenUtil.getScreenWidth() / 2;
        mViewPager.setLayoutParams(params);
        titleTv = (TextView) findViewById(R.id.headlines_view_title_tv);
        typeImg = (ImageView) findViewById(R.id.headlines_title_icon);
        ll_point = (LinearLayout) findViewById(R.id.ll_point_group);
        mLinearLayout = (LinearLayout) findViewById(R.id.linear_index_text_show_hide);
        mIndexTextViewPager = (AutoScrollViewPager) findViewById(R.id.preview_text_index_show);
        m_search_bt = (TextView) findViewById(R.id.cet_search);
        // Each tap opens NewsSearchActivity from mContext; the NBS enter and exit calls bracket
        // the click for the instrumentation agent.
        xw_search_btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                Intent intent = new Intent(mContext, NewsSearchActivity.class);
                mContext.startActivity(intent);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        mLocation_change = (TextView) findViewById(R.id.location_change);
        // The location button is always hidden in this view, although a click handler is still
        // attached.
        mLocation_change.setVisibility(View.GONE);
        mLocation_change.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                Intent intent = new Intent(mContext, LocationChangeActivity.class);
                mContext.startActivity(intent);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        ll_hmhead = (LinearLayout) findViewById(R.id.ll_hm_head);
        iv_hmhead = (ImageView) findViewById(R.id.iv_hm_hearimg);
        tv_hmtitle = (TextView) findViewById(R.id.tv_hm_name);
        tv_hmsummary = (TextView) findViewById(R.id.tv_hm_contentnum);
        iv_isv = (ImageView) findViewById(R.id.iv_hm_isv);
        // The background arrives as a Drawable and is set on the header row once ready, because
        // the target is a LinearLayout and not an ImageView.
        GlideApp.with(context)
                .asDrawable()
                .load(huameiBackUrl)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        ll_hmhead.setBackground(resource);
                    }
                });
        GlideHelper.loadUrlImage(context, huameiHeadUrl, iv_hmhead);
        tv_hmtitle.setText(huameiTitleUrl);
        tv_hmsummary.setText(huameiSummaryUrl);
        // The badge shows only when the bean's isV flag was true.
        if (huameiIsV) {
            iv_isv.setVisibility(VISIBLE);
        } else {
            iv_isv.setVisibility(GONE);
        }
    }

    /**
     * Same lookups and listeners as findViews(Context), but the pager keeps the size from the
     * layout and the profile views stay empty.
     */
    private void findViews() {
        xw_search_btn = (RelativeLayout) findViewById(R.id.xw_search_btn);
        mViewPager = (InfiniteViewPager) findViewById(R.id.headlines_view_vp);
        titleTv = (TextView) findViewById(R.id.headlines_view_title_tv);
        typeImg = (ImageView) findViewById(R.id.headlines_title_icon);
        ll_point = (LinearLayout) findViewById(R.id.ll_point_group);
        mLinearLayout = (LinearLayout) findViewById(R.id.linear_index_text_show_hide);
        mIndexTextViewPager = (AutoScrollViewPager) findViewById(R.id.preview_text_index_show);
        m_search_bt = (TextView) findViewById(R.id.cet_search);
        xw_search_btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                Intent intent = new Intent(mContext, NewsSearchActivity.class);
                mContext.startActivity(intent);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        mLocation_change = (TextView) findViewById(R.id.location_change);
        mLocation_change.setVisibility(View.GONE);
        mLocation_change.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                Intent intent = new Intent(mContext, LocationChangeActivity.class);
                mContext.startActivity(intent);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        ll_hmhead = (LinearLayout) findViewById(R.id.ll_hm_head);
        iv_hmhead = (ImageView) findViewById(R.id.iv_hm_hearimg);
        tv_hmtitle = (TextView) findViewById(R.id.tv_hm_name);
        tv_hmsummary = (TextView) findViewById(R.id.tv_hm_contentnum);
        iv_isv = (ImageView) findViewById(R.id.iv_hm_isv);
    }

    /**
     * Builds one disabled 20x20 pixel dot per item, giving every dot after the first a 20 pixel
     * left and 2 pixel top margin. Clearing the row first keeps the child count equal to
     * list.size() across repeated initData calls, which getChildAt in onPageSelected and the task
     * rely on.
     */
    private void initPoints(List<XinWenTopsLunBoBean> list) {

        ll_point.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            View view = new View(mContext);
            view.setBackgroundResource(R.drawable.point_bg);
            view.setEnabled(false);
            params = new LinearLayout.LayoutParams(20, 20);
            if (i != 0) {
                params.setMargins(20, 2, 0, 0);
            }
            view.setLayoutParams(params);
            ll_point.addView(view);
        }
    }

    /**
     * Runs before the children see the touch. A press pauses auto scroll, and a release or cancel
     * restarts it. The event is then passed on, so the pager can still be dragged. Only exact
     * action values match, so pointer events from extra fingers hit none of the cases.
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
         * For a 3-item list, position 7 gives 7 % 3 = 1, so the second title, icon and dot become
         * current and every other dot is reset to the small disabled size.
         */
        @Override
        public void onPageSelected(int position) {
            NBSActionInstrumentation.onPageSelectedEnter(position, this);

            titleTv.setText(list.get(position % list.size()).getTitle());

            setNewsImgType(position);

            for (int i = 0; i < list.size(); i++) {
                if ((i == (position % list.size()))) {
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
            // With isAutoScroll false the task neither moves nor reposts. isScrolling is cleared
            // first, so a later startAutoScroll can post it again.
            isScrolling = false;
            if (isAutoScroll && mViewPager != null) {
                // The next position is the current one plus one, and its dot is item %
                // list.size(); with 3 items, item 5 marks dot 2.
                int index = mViewPager.getSuperCurrentItem();
                int item = index + 1;
                // Only index Integer.MAX_VALUE - 1 reaches this branch; the position restarts at 0
                // and never reaches MAX_VALUE.
                if (Integer.MAX_VALUE == item) {
                    item = 0;
                }
                mViewPager.setSuperCurrentItem(item);
                // The indicator update is caught so that a failure there still lets the task
                // repost. Without that, the loop would stop.
                try {
                    // Only the new dot is enlarged here; the other dots are reset only in
                    // onPageSelected.
                    ll_point.getChildAt(item % list.size()).setEnabled(true);
                    params = new LinearLayout.LayoutParams(25, 25);
                    params.setMargins(20, 0, 0, 0);
                    ll_point.getChildAt(item % list.size()).setLayoutParams(params);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Schedules the next run after autoScrollDelay, giving one page move per delay
                // until a press or stopAutoScroll removes the post.
                startAutoScroll();
            }
        }
    };

    /**
     * Picks the icon for the item at position % list.size() by its type code: "pic" gives
     * type_pic, "sp" type_video, "zb" type_live, "zt" and "zy" both type_zt, and any other value
     * the text icon type_txt. equals is called on the literals, so a null type falls through to
     * type_txt.
     */
    private void setNewsImgType(int position) {


        String type = list.get(position % list.size()).getType();
        if ("pic".equals(type)) {
            typeImg.setImageResource(R.drawable.type_pic);
        } else if ("sp".equals(type)) {
            typeImg.setImageResource(R.drawable.type_video);
        } else if ("zb".equals(type)) {
            typeImg.setImageResource(R.drawable.type_live);
        } else if ("zt".equals(type) || "zy".equals(type)) {
            typeImg.setImageResource(R.drawable.type_zt);
        } else {
            typeImg.setImageResource(R.drawable.type_txt);
        }

    }
}
