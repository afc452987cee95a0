/*
 * Shows a dialog with a tab strip over a pager whose pages come from subclasses through
 * createFragments, and closes it when the blank area is tapped. onViewCreated finds the views,
 * builds the page list once and hands it to the adapter, so it must run before onStart, which uses
 * blankLayout and the pager. The shared pageChangeListener is attached on each start, removed on
 * destroy, and passes each selected position to the listener given to setOnPageSelectedListener.
 * Lifecycle steps are wrapped in begin and end calls of a monitoring session.
 */
package com.calbedor.bj.zxs.activity.globalshoot.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.calbedor.bj.zxs.activity.globalshoot.view.PagerSlidingTabStrip;

import java.util.List;

@NBSInstrumented
public abstract class AUIBaseChooser extends BaseChooser {
    private PagerSlidingTabStrip tabStrip;
    private ViewPager viewPager;
    private LinearLayout blankLayout;
    /**
     * Built on the first view creation and kept afterwards, so a recreated view reuses the same
     * page instances instead of calling createFragments again.
     */
    protected List<Fragment> fragments;
    private int[] iconIds;

    private OnUpdatePageSelectedListener pageSelectedListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The begin and end hooks bracket the inflation so the monitoring session records this
        // step.
        NBSFragmentSession.fragmentOnCreateViewBegin(this,container);
        View view = inflater.inflate(R.layout.ugsv_recorder_chooser_base_layout, container);
        NBSFragmentSession.fragmentOnCreateViewEnd(this);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentResumeBegin(this);
        super.onResume();
        NBSFragmentSession.fragmentResumeEnd(this);
    }

    @Override
    public void onStart() {
        NBSFragmentSession.fragmentStartBegin(this);
        super.onStart();
        if (viewPager != null) {
            // Removing before adding keeps a single registration when onStart runs again after a
            // stop, because the listener is only removed in onDestroy.
            viewPager.removeOnPageChangeListener(pageChangeListener);
            viewPager.addOnPageChangeListener(pageChangeListener);
        }

        blankLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                // Once the state is saved the tap is ignored and the dialog stays open, so
                // fragment state is not changed after it was saved.
                if (isStateSaved()) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        NBSFragmentSession.fragmentStartEnd(this);
    }

    /**
     * The target listener is read from the field on every selection, so a listener set after the
     * pager is wired still receives later selections.
     */
    ViewPager.SimpleOnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            if (pageSelectedListener != null) {
                pageSelectedListener.onPageSelected(position);
            }
        }
    };

    public void setOnPageSelectedListener(OnUpdatePageSelectedListener listener) {
        this.pageSelectedListener = listener;
    }

    /**
     * Called at most once per instance, from onViewCreated while fragments is still null. The
     * result must not be null because its size is read right after.
     */
    public abstract List<Fragment> createFragments();

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tabStrip = view.findViewById(R.id.alivc_dialog_indicator);
        viewPager = view.findViewById(R.id.alivc_dialog_container);
        blankLayout = view.findViewById(R.id.ll_blank);

        tabStrip.setTextColorResource(R.color.white);
        tabStrip.setTabViewId(R.layout.aliyun_svideo_layout_tab_top);

        if (fragments == null) {
            fragments = createFragments();
        }

        //预加载所有tab
        viewPager.setOffscreenPageLimit(fragments.size());
        // The child fragment manager ties the page fragments to this dialog rather than to the
        // host activity.
        AUIDialogPageAdapter adapter = new AUIDialogPageAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(adapter);

        //ViewPager设置adapter之后调用设置
        tabStrip.setViewPager(viewPager);
    }

    public interface OnUpdatePageSelectedListener {
        void onPageSelected(int position);
    }

}
