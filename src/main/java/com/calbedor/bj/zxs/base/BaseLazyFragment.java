/*
 * Base fragment that defers a subclass's content loading until its view exists and it is marked
 * visible to the user. lazyLoad runs 100 ms later on a Handler, and the task is cancelled if the
 * fragment is hidden first. The first created view is cached in rootView, so later onCreateView
 * calls return it instead of building a new one. setUserVisibleHint and onViewCreated feed
 * visibility changes into updateLazyState, which reads lazyPending, blocked and dispatchReady to
 * post or cancel the load and unload tasks. Lifecycle overrides also report to the NBS tracing
 * session around each superclass call.
 */
package com.calbedor.bj.zxs.base;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;

/**
 * Fragment基类,这里主要是对可见与不可见的一个处理
 */

@NBSInstrumented
public abstract class BaseLazyFragment extends BaseFragment {

    public NBSTraceUnit traceUnit;

    public abstract View createContentView(LayoutInflater inflater, @Nullable ViewGroup container,
                                           @Nullable Bundle savedInstanceState);

    private boolean firstLaunch = true;

    /**
     * 判断语言是简体还是繁体
     */
    public String languageCode = "";

    /**
     * Last visibility this class acted on, so hints are handled only as transitions; for example,
     * a second false hint in a row does nothing.
     */
    private boolean visibleToUser = false;
    /**
     * True until lazyLoadTask runs; after that this class never schedules lazyLoad again.
     */
    private boolean lazyPending = true;

    public View rootView = null;
    /**
     * Set back to true whenever either task runs; updateLazyState touches unloadTask only while it
     * is false, and only setDispatchReady(false) makes it false.
     */
    private boolean dispatchReady = true;

    private Handler handler = new Handler();

    /**
     * While true, updateLazyState neither posts nor removes unloadTask.
     */
    private boolean blocked = false;

    /**
     * Clears lazyPending before calling lazyLoad, so later visible hints do not post it again.
     */
    private Runnable lazyLoadTask = new Runnable() {
        @Override
        public void run() {
            lazyPending = false;
            dispatchReady = true;
            lazyLoad();
        }
    };
    private Runnable unloadTask = new Runnable() {
        @Override
        public void run() {
            dispatchReady = true;
            lazyUnload();
        }
    };

    protected abstract void lazyLoad();

    protected abstract void lazyUnload();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
        if (rootView == null)
            return;

        if (lazyPending && isVisibleToUser && !visibleToUser)
            handler.postDelayed(lazyLoadTask, 100);

        if (isVisibleToUser) {
            updateLazyState(true);
            visibleToUser = true;
        } else {
            if (visibleToUser) {
                visibleToUser = false;
                updateLazyState(false);
            }
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(this.getClass().getName(),
                "com.calbedor.bj.zxs.base.BaseLazyFragment", container);

        // rootView is filled in onViewCreated, not here, so only the first call builds the view; a
        // recreated view reuses the cached one.
        if (rootView == null)
        {
            View view = createContentView(inflater, container, savedInstanceState);
            NBSFragmentSession.fragmentOnCreateViewEnd(this.getClass().getName(),
                    "com.calbedor.bj.zxs.base.BaseLazyFragment");
            return view;
        }
        else
        {
            View v = rootView;
            NBSFragmentSession.fragmentOnCreateViewEnd(this.getClass().getName(),
                    "com.calbedor.bj.zxs.base.BaseLazyFragment");
            return v;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Only the first view creation records rootView and applies the hint that was stored
        // before the view existed.
        if (rootView == null) {
            rootView = view;
            boolean userHint = getUserVisibleHint();
            if (userHint) {
                if (lazyPending)
                    handler.postDelayed(lazyLoadTask, 100);
                updateLazyState(true);
                visibleToUser = true;
            }
        }
        // The superclass receives the cached rootView unless a subclass called
        // setUseRootView(false).
        super.onViewCreated(useRootView ? rootView : view, savedInstanceState);
    }

    private boolean useRootView = true;

    protected void setUseRootView(boolean useRootView) {
        this.useRootView = useRootView;
    }

    /**
     * While the load is pending, hiding cancels the not-yet-run lazyLoadTask; after it has run,
     * and with blocked and dispatchReady both false, showing posts unloadTask and hiding removes
     * it.
     */
    protected void updateLazyState(boolean visible) {
        if (lazyPending && !visible) {
            handler.removeCallbacks(lazyLoadTask);
        } else if (!lazyPending) {
            if (visible) {
                if (!blocked && !dispatchReady)
                    handler.postDelayed(unloadTask, 100);
            } else {
                if (!blocked && !dispatchReady)
                    handler.removeCallbacks(unloadTask);
            }

        }
    }

    protected boolean isVisibleToUser() {
        return visibleToUser;
    }


    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.calbedor.bj.zxs.base.BaseLazyFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.calbedor.bj.zxs.base.BaseLazyFragment");
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }


    public void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }

    public void setDispatchReady(boolean ready) {
        dispatchReady = ready;
    }

    /**
     * Any textFont other than THEME_JIAN, null included since equals is called on the constant,
     * gives "cht".
     */
    public void updateLanguageCode() {
        if (AppConstant.THEME_JIAN.equals(AppApplication.textFont)) {

            languageCode = "chs";
        } else {
            languageCode = "cht";

        }
    }


    protected boolean isLazyPending() {
        return lazyPending;
    }

    public void clearFirstLaunch() {
        firstLaunch = false;
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.calbedor.bj.zxs.base.BaseLazyFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.calbedor.bj.zxs.base.BaseLazyFragment");
    }
}
