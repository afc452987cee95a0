/*
 * Shows an article's pictures full screen in a pager, with a caption, a page counter and a title
 * overlay, plus entry points to the comment list and the comment input. onCreate reads the picture
 * list, the related-news list and the start index from the Intent, builds the comment URL from the
 * document id and the stored user id, and wires a page listener that switches between the
 * picture-page overlays and the title shown on pages past the last picture. A drag listener on the
 * adapter hides and restores those overlays, and isLastPage tells it which ones to restore. The
 * current page is saved to the state bundle and restored on recreation.
 */
package com.calbedor.bj.zxs.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.api.entity.DataPics;
import com.api.entity.NewsListEntity;
import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.calbedor.bj.zxs.activity.user.UserLoginActivity;
import com.calbedor.bj.zxs.adapter.XinWenDetailImageAdapter;
import com.calbedor.bj.zxs.adapter.XinWenDetailImageAdapter2;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.base.BaseDragActivity;
import com.calbedor.bj.zxs.utils.CySDKUtil;
import com.calbedor.bj.zxs.utils.DialogUtil;
import com.calbedor.bj.zxs.utils.DragUtil;
import com.calbedor.bj.zxs.utils.SPUtil;
import com.calbedor.bj.zxs.utils.SharePreferences;
import com.calbedor.bj.zxs.view.PingLunDialog;
import com.calbedor.bj.zxs.view.ViewPager1;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class XinWenImagePagerActivity extends BaseDragActivity implements
        View.OnClickListener {
    /**
     * Intent extra holding the starting page index; a saved STATE_POSITION takes precedence over
     * it.
     */
    public final static String EXTRA_IMAGE_INDEX = "image_index";
    private static final String STATE_POSITION = "STATE_POSITION";
    public NBSTraceUnit _nbs_trace;
    private String status;
    public TextView title_tv;
    private TextView indicator, count;
    private TextView m_title;
    private String uid;
    /**
     * docId and docUrl identify the article for the comment list and the comment topic lookup.
     */
    private String docId = "";
    private String docUrl = "";
    private int pagerPosition;
    private ScrollView scrollview;
    private String id;
    private ViewPager1 mPager;
    private ImageView onback;
    private List<DataPics> mDataPics;
    private List<NewsListEntity> rlvcs = new ArrayList<NewsListEntity>();
    /**
     * Number of picture pages, used as the denominator of the "n/total" counter.
     */
    private int pageCount = 0;
    /**
     * True while the selected page lies beyond the picture list; onDragStart reads it to decide
     * which overlay to bring back.
     */
    private boolean isLastPage = false;
    private PingLunDialog mPingLunDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        initImmersionBar();
        setLayoutRes(R.layout.kantu_image_detail_pager);

        uid = SharePreferences.getUserId(this, "");
        docId = getIntent().getStringExtra("docId");
        // The detail URL carries both the document id and the stored user id as query parameters.
        docUrl = AppConstant.ZXS_PIC_DETAIL_URL + "?id=" + docId + "&user=" + uid;
        CySDKUtil.getTopic_id(XinWenImagePagerActivity.this, docId, docUrl);

        title_tv = (TextView) findViewById(androidx.core.R.id.title);
        // The title text follows the app's font setting; if it matches neither constant, the
        // layout's own text stays.
        if (AppConstant.JIAN.equals(AppApplication.mTextFont)) {
            title_tv.setText(getResources().getString(R.string.j_images_tuijian));
        } else if (AppConstant.FAN.equals(AppApplication.mTextFont)) {
            title_tv.setText(getResources().getString(R.string.f_images_tuijian));
        }
        onback = (ImageView) findViewById(R.id.onback);
        onback.setOnClickListener(this);
        id = getIntent().getStringExtra("id");
        status = getIntent().getStringExtra("status");
        // A missing picture extra becomes an empty list, so the size() calls below need no null
        // check.
        mDataPics = getIntent().getSerializableExtra("dataPics") != null ? (List<DataPics>) getIntent()
                .getSerializableExtra("dataPics") : new ArrayList<DataPics>();
        // rlvcs may be null when the extra is absent; the adapter and the page-count logic receive
        // it as is.
        rlvcs = (List<NewsListEntity>) getIntent().getSerializableExtra("rlvcs");
        pagerPosition = getIntent().getIntExtra(EXTRA_IMAGE_INDEX, 0);
        mPager = (ViewPager1) findViewById(R.id.pager);
        XinWenDetailImageAdapter2 mAdapter = new XinWenDetailImageAdapter2(this, mDataPics, rlvcs);

        mPager.setpagerCount(mDataPics.size());
        mPager.setAdapter(mAdapter);

        // With a non-empty related list, the code treats the adapter's last page as not being a
        // picture and leaves it out of the counter. For example, an adapter count of 6 gives a
        // denominator of 5.
        if (rlvcs == null || rlvcs.size() == 0) {
            pageCount = mPager.getAdapter().getCount();
        } else {
            pageCount = mPager.getAdapter().getCount() - 1;
        }
        scrollview = (ScrollView) findViewById(R.id.scrollview);
        indicator = (TextView) findViewById(R.id.indicator);
        count = (TextView) findViewById(R.id.count);
        m_title = (TextView) findViewById(R.id.kantu_title);

        // The counter always starts at "1/" here. When the start index is not 0, setCurrentItem
        // below changes the page and the listener rewrites the caption and the counter.
        if (mDataPics != null && mDataPics.size() > 0) {
            indicator.setText(mDataPics.get(0).getAlt());
            count.setText("1/" + pageCount);
        } else {
            indicator.setText("");
            count.setText("1/" + pageCount);
        }
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrollStateChanged(int arg0) {
            }

            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            // An index below the picture count is a picture page; any other index is the trailing
            // page. With 5 pictures, index 5 hides the caption scroll view and shows the title.
            public void onPageSelected(int arg0) {
                NBSActionInstrumentation.onPageSelectedEnter(arg0, this);
                mPager.setCurrentIndex(arg0);
                if (arg0 < mDataPics.size()) {
                    isLastPage = false;
                    title_tv.setVisibility(View.GONE);
                    // Scrolling back to the top makes a long caption start from its beginning on
                    // each new picture.
                    scrollview.scrollTo(0, 0);
                    scrollview.setVisibility(View.VISIBLE);
                    indicator.setText(mDataPics.get(arg0).getAlt());
                    count.setText((arg0 + 1) + "/" + pageCount);
                    m_title.setText(mDataPics.get(arg0).getTitlePic());
                } else {
                    isLastPage = true;
                    title_tv.setVisibility(View.VISIBLE);
                    scrollview.setVisibility(View.GONE);
                }
                NBSActionInstrumentation.onPageSelectedExit();
            }
        });

        // onDragEnd hides the caption, back button and title. onDragStart brings back the caption
        // on picture pages or the title on the trailing page, and always the back button.
        mAdapter.setDragListener(new XinWenDetailImageAdapter.onDragListenter() {

            @Override
            public void onDragEnd() {
                scrollview.setVisibility(View.GONE);
                onback.setVisibility(View.GONE);
                title_tv.setVisibility(View.GONE);
            }

            @Override
            public void onDragStart() {
                if (!isLastPage) {
                    scrollview.setVisibility(View.VISIBLE);
                } else {
                    title_tv.setVisibility(View.VISIBLE);
                }
                onback.setVisibility(View.VISIBLE);

            }
        });

        // On recreation the saved page replaces the index passed in the Intent.
        if (savedInstanceState != null) {
            pagerPosition = savedInstanceState.getInt(STATE_POSITION);
        }
        mPager.setCurrentItem(pagerPosition);
        // The guide dialog shows only while the stored flag is true; it is set to false right
        // after, so the dialog appears once per install data.
        if (SPUtil.getBoolean(this, "first_in_atals", true)) {
            DialogUtil.showFullScreenDialog(this, R.layout.layout_first_in_atals);
            SPUtil.putBoolean(this, "first_in_atals", false);
        }

        NBSTraceEngine.exitMethod();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the current page for the restore in onCreate.
        outState.putInt(STATE_POSITION, mPager.getCurrentItem());
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        int i = v.getId();
        if (i == R.id.onback) {
            finish();

        } else if (i == R.id.rl_more_comment) {
            more_pinglun();

        } else if (i == R.id.write_comment) {
            write_comment();

        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Opens the comment list for this article, passing the same docId and docUrl used for the
     * topic lookup.
     */
    private void more_pinglun() {
        Intent intent = new Intent(this, XinWenPingLunActivity.class);
        intent.putExtra("id", docId);
        intent.putExtra("url", docUrl);
        startActivity(intent);
    }

    private void write_comment() {
        // An empty user id opens the login page instead of the comment input.
        if (uid.isEmpty() || "".equals(uid)) {
            startActivity(new Intent(this, UserLoginActivity.class));
        } else {
            // The dialog receives the Intent "id" extra, not docId, together with the topic id
            // held in CySDKUtil. It is kept in a field so onDestroy can dismiss it.
            mPingLunDialog = new PingLunDialog(this,
                    new PingLunDialog.PriorityListener() {

                        @Override
                        public void onCommentSubmitted() {

                        }
                    }, "4", id, CySDKUtil.topicId);
            mPingLunDialog.showDialog();
            mPingLunDialog.showSoftInput();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a comment dialog that was opened so it is not left attached once the activity
        // is gone.
        if (mPingLunDialog != null) {
            mPingLunDialog.dismissDialog();
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes only after the pager's hide animation ends, then fades the transition. The
        // status bar turns transparent immediately on API 21 and above, before the animation
        // completes.
        DragUtil.hideWithAnimation(mPager,
                new AnimatorListenerAdapter() {

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        finish();
                        overridePendingTransition(R.anim.alpha_in,
                                R.anim.alpha_out);
                    }
                });

        if (Build.VERSION.SDK_INT >= 21) {
            this.getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here and finishes at once, so the hardware back key does not go
        // through the animated onBackPressed path.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * This and the lifecycle overrides below only wrap the super calls with monitoring hooks.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.onPostCreateEvent(getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    protected void onPostResume() {
        NBSAppInstrumentation.onPostResumeEvent(getClass().getName());
        super.onPostResume();
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
