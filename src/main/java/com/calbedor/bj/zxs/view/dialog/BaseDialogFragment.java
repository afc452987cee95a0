/*
 * Base class for dialogs that open as full-width panels at the bottom of the screen. Subclasses
 * supply the layout through getLayoutId and bind it in initViews, which onCreateView calls right
 * after inflating. They may override the height, dim amount, outside-touch cancelling and show tag
 * hooks, which onCreateView, onStart and showDialog read. Each lifecycle override wraps its super
 * call in NBS tracing calls, with begin before and end after.
 */
package com.calbedor.bj.zxs.view.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

@NBSInstrumented
public abstract class BaseDialogFragment extends DialogFragment {

    private static final String TAG = "BaseDialogFragment";
    private static final float DEFAULT_DIM_AMOUNT = 0.2f;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(this.getClass().getName());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(this.getClass().getName(),"com.calbedor.bj.zxs.view.dialog.BaseDialogFragment",container);
        // The title feature has to be requested before the window receives content, so it is done
        // here and not in onStart; getDialog() is only non-null when the fragment is shown as a
        // dialog.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(isCanceledOnTouchOutside());
        View view = inflater.inflate(getLayoutId(), container, false);
        initViews(view);
        NBSFragmentSession.fragmentOnCreateViewEnd(this.getClass().getName(),"com.calbedor.bj.zxs.view.dialog.BaseDialogFragment");
        return view;
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(this.getClass().getName(),"com.calbedor.bj.zxs.view.dialog.BaseDialogFragment");
        super.onStart();
        // Window attributes are applied after super.onStart, once the dialog exists and is being
        // shown, so they override the theme's values.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams mParams = window.getAttributes();
        mParams.dimAmount = getDimAmount();
        mParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Values are pixels: 600 gives a 600 px dialog, while the default -1, or 0, falls through
        // to WRAP_CONTENT.
        if (getDialogHeight() > 0) {
            mParams.height = getDialogHeight();
        } else {
            mParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        // Together with the MATCH_PARENT width, this pins the dialog to the bottom edge across the
        // window width.
        mParams.gravity = Gravity.BOTTOM;
        window.setAttributes(mParams);
        NBSFragmentSession.fragmentStartEnd(this.getClass().getName(),"com.calbedor.bj.zxs.view.dialog.BaseDialogFragment");
    }

    public void showDialog(FragmentManager fragmentManager) {
        // Every subclass that keeps the default getFragmentTag shares one tag, so
        // findFragmentByTag cannot tell such dialogs apart.
        show(fragmentManager, getFragmentTag());
    }

    /**
     * Return view Layout ID
     * @return layoutID
     */
    @LayoutRes
    public abstract int getLayoutId();

    /**
     * init View
     * @param view View
     */
    public abstract void initViews(View view);

    /**
     * Return Dialog height, a value not above 0 means wrap content
     * You can override if you need
     * @return dialog height
     */
    public int getDialogHeight() {
        return -1;
    }

    /**
     * you can override if need
     * DialogFragment dim amount value.
     * @return dimAmount value default 0.2f
     */
    public float getDimAmount() {
        return DEFAULT_DIM_AMOUNT;
    }


    /**
     * Return is Dialog canceledOnTouchOutside
     * You can override if you need
     * @return isCanceledOnTouchOutside
     */
    public boolean isCanceledOnTouchOutside() {
        return true;
    }

    /**
     * Return dialogFragment show tag
     * default "BaseDialogFragment"
     * You can override
     * @return TAG STRING
     */
    public String getFragmentTag() {
        return TAG;
    }
    public NBSTraceUnit _nbs_trace;
    @Override
    public void onPause() {
        // Pause is reported before super.onPause, with isVisible() passed as the visibility at
        // that moment.
        NBSFragmentSession.getInstance().fragmentSessionPause(this.getClass().getName(),isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        // The begin and end calls bracket super.onResume, so the traced span covers the base
        // resume work.
        NBSFragmentSession.fragmentSessionResumeBegin(this.getClass().getName(),"com.calbedor.bj.zxs.view.dialog.BaseDialogFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(this.getClass().getName(),"com.calbedor.bj.zxs.view.dialog.BaseDialogFragment");
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser,this.getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }
}
