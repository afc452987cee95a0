/*
 * Shows a news item's pictures full screen in a swipeable pager with a caption, a page counter and
 * an optional trailing page when related news is passed in. onCreate reads the pictures, the
 * related news and the start index from the intent, builds XinWenDetailImageAdapter2 over them and
 * works out the counter's total. The page-change listener updates the caption and counter for
 * picture pages and switches to the title view on later pages. The drag listener hides and
 * restores these overlays, reading the same showingTitle flag. The current page is saved and
 * restored through the instance-state bundle.
 */
package com.calbedor.bj.zxs.activity.news;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.api.entity.DataPics;
import com.api.entity.NewsListEntity;
import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.calbedor.bj.zxs.adapter.XinWenDetailImageAdapter;
import com.calbedor.bj.zxs.adapter.XinWenDetailImageAdapter2;
import com.calbedor.bj.zxs.base.BaseDragActivity;
import com.calbedor.bj.zxs.utils.DialogUtil;
import com.calbedor.bj.zxs.utils.DragUtil;
import com.calbedor.bj.zxs.utils.UserConfigurationUtils;
import com.calbedor.bj.zxs.view.ViewPager1;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class NewsImagePagerActivity extends BaseDragActivity implements View.OnClickListener {

    /**
     * Intent key for the page to open first; a restored instance state overrides it.
     */
    public static final String EXTRA_IMAGE_INDEX = "image_index";

    private ViewPager1 viewPager;
    /**
     * Never null after onCreate, since a missing extra becomes an empty list.
     */
    private List<DataPics> dataPics;
    private ImageView backButton;
    private int currentIndex;
    private TextView indicatorText;
    private TextView countText;
    private ScrollView descScrollView;
    /**
     * Can become null when the "rlvcs" extra is missing, which is why its size is checked before
     * use.
     */
    private List<NewsListEntity> relatedNews = new ArrayList<>();
    /**
     * Total shown after the slash in the counter; it leaves out the extra page when related news
     * is present.
     */
    private int pageCount = 0;
    public TextView titleView;
    private static final String STATE_POSITION_KEY = "STATE_POSITION";
    /**
     * True while a page past the last picture is shown; onDragStart uses it to pick which overlay
     * to bring back.
     */
    private boolean showingTitle = false;
    public NBSTraceUnit _nbs_trace;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);

        initImmersionBar();

        setLayoutRes(R.layout.kantu_image_detail_pager);
        titleView = (TextView) findViewById(com.lihang.R.id.title);
        backButton = (ImageView) findViewById(R.id.onback);
        backButton.setOnClickListener(this);

        // The null check lets the later size() and get() calls work even when no pictures were
        // passed.
        dataPics = getIntent().getSerializableExtra("dataPics") != null ? (List<DataPics>) getIntent().getSerializableExtra("dataPics") : new ArrayList<DataPics>();
        relatedNews = (List<NewsListEntity>) getIntent().getSerializableExtra("rlvcs");
        currentIndex = getIntent().getIntExtra(EXTRA_IMAGE_INDEX, 0);
        viewPager = (ViewPager1) findViewById(R.id.pager);
        XinWenDetailImageAdapter2 pagerAdapter = new XinWenDetailImageAdapter2(NewsImagePagerActivity.this, dataPics, relatedNews);
        // The pager is given the picture count, not the adapter count, which can be larger.
        viewPager.setpagerCount(dataPics.size());
        viewPager.setAdapter(pagerAdapter);

        // Example: if the adapter reports 6 pages and related news is present, pageCount is 5, so
        // the counter reads "1/5" through "5/5".
        if (relatedNews != null && relatedNews.size() != 0) {
            pageCount = viewPager.getAdapter().getCount() - 1;
        } else {
            pageCount = viewPager.getAdapter().getCount();
        }

        descScrollView = (ScrollView) findViewById(R.id.scrollview);
        indicatorText = (TextView) findViewById(R.id.indicator);
        countText = (TextView) findViewById(R.id.count);
        // Both branches start the counter at 1 whatever the start index is; setCurrentItem below
        // corrects it when the start page is not 0.
        if (dataPics != null && dataPics.size() > 0) {
            indicatorText.setText(dataPics.get(0).getAlt());
            countText.setText("1/" + pageCount);
        } else {
            indicatorText.setText("");
            countText.setText("1/" + pageCount);
        }

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int position) {
                NBSActionInstrumentation.onPageSelectedEnter(position,this);
                // Any page change brings back the back button, which onDragEnd may have hidden.
                backButton.setVisibility(View.VISIBLE);
                viewPager.setCurrentIndex(position);
                // Positions below the picture count are picture pages; any later position is the
                // trailing page.
                if (position < dataPics.size()) {
                    showingTitle = false;
                    titleView.setVisibility(View.GONE);
                    // Resets the caption's scroll so a long caption from the last page does not
                    // open scrolled down.
                    descScrollView.scrollTo(0, 0);
                    descScrollView.setVisibility(View.VISIBLE);
                    indicatorText.setText(dataPics.get(position).getAlt());
                    // Example: position 2 gives 2 + 1 = 3 before the concatenation, so the text is
                    // "3/5" when pageCount is 5.
                    countText.setText(position + 1 + "/" + pageCount);
                } else {
                    // The flag is recorded so a later drag start restores the title rather than
                    // the caption.
                    showingTitle = true;
                    titleView.setVisibility(View.VISIBLE);
                    descScrollView.setVisibility(View.GONE);
                }
                NBSActionInstrumentation.onPageSelectedExit();
            }
        });

        // onDragStart brings back the overlay for the current page type and the back button;
        // onDragEnd hides all three views.
        pagerAdapter.setDragListener(new XinWenDetailImageAdapter.onDragListenter() {
            @Override
            public void onDragStart() {
                if (showingTitle) {
                    titleView.setVisibility(View.VISIBLE);
                } else {
                    descScrollView.setVisibility(View.VISIBLE);
                }
                backButton.setVisibility(View.VISIBLE);
            }

            @Override
            public void onDragEnd() {
                descScrollView.setVisibility(View.GONE);
                backButton.setVisibility(View.GONE);
                titleView.setVisibility(View.GONE);
            }
        });

        // A restored position wins over the intent's start index.
        if (savedInstanceState != null) {
            currentIndex = savedInstanceState.getInt(STATE_POSITION_KEY);
        }

        // Moving from page 0 to another page fires onPageSelected, which sets the correct caption
        // and counter for that start page.
        viewPager.setCurrentItem(currentIndex);

        // The flag defaults to true, so the full-screen guide layout appears only on the first
        // visit and is turned off right away.
        if (UserConfigurationUtils.getBoolean(this, "first_in_atals", true)) {
            DialogUtil.showFullScreenDialog(activity, R.layout.layout_first_in_atals);
            UserConfigurationUtils.putBoolean(this, "first_in_atals", false);
        }

        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    @SuppressLint("MissingSuperCall")
    public void onSaveInstanceState(Bundle outState) {
        // Only the pager position is written, under the key that onCreate reads back.
        outState.putInt(STATE_POSITION_KEY, viewPager.getCurrentItem());
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (v.getId() == R.id.onback) {
            finish();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onBackPressed() {
        // The pager animates out first; the activity finishes only when the animation ends, with a
        // fade transition.
        DragUtil.hideWithAnimation(viewPager, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                finish();
                NewsImagePagerActivity.this.overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
            }
        });
        // setStatusBarColor exists only from Lollipop on, so older versions skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        // A back key press is consumed here and finishes at once, returning true so super does not
        // handle it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected boolean isSimpleMode() {
        // Base-class hook; this screen returns true.
        return true;
    }

    @Override
    public void onRestart() {
        // Begin and end calls wrap super so the restart timing covers only the base class work.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
