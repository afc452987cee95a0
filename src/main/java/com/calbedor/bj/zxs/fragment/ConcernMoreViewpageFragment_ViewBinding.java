/*
 * Binds the two views of ConcernMoreViewpageFragment's layout, a RecyclerView and its
 * SmartRefreshLayout, from a supplied root view, and clears them once on unbind.
 */
package com.calbedor.bj.zxs.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribevan.mc.activity.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ConcernMoreViewpageFragment_ViewBinding implements Unbinder {
    private ConcernMoreViewpageFragment target;

    @UiThread
    public ConcernMoreViewpageFragment_ViewBinding(ConcernMoreViewpageFragment target, View source) {
        this.target = target;

        // Each lookup searches only under source and throws IllegalStateException if the id is
        // absent or the view has another class.
        target.mRvRight = Utils.findRequiredViewAsType(source, R.id.rvRight, "field 'mRvRight'", RecyclerView.class);
        target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ConcernMoreViewpageFragment target = this.target;
        // Reaching this means unbind was already called for this binding.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRvRight = null;
        target.mSmartRefresh = null;
    }
}
