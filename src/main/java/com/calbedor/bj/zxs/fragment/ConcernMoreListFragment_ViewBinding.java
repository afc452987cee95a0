/*
 * Binds seven views of ConcernMoreListFragment's layout from a given root view into the fragment's
 * fields, including a left-hand list and a CustomViewPage. unbind nulls them and may be called
 * once.
 */
package com.calbedor.bj.zxs.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.view.CustomViewPage;

public class ConcernMoreListFragment_ViewBinding implements Unbinder {
    private ConcernMoreListFragment target;

    /**
     * There is no one-argument form here: the caller passes the fragment's root view as source.
     * Every lookup searches only beneath it and throws IllegalStateException for a missing id or
     * the wrong view class.
     */
    @UiThread
    public ConcernMoreListFragment_ViewBinding(ConcernMoreListFragment target, View source) {
        this.target = target;

        target.mRvLeft = Utils.findRequiredViewAsType(source, R.id.rvLeft, "field 'mRvLeft'", RecyclerView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTitle'", TextView.class);
        target.mHeadBar = Utils.findRequiredViewAsType(source, R.id.head_bar, "field 'mHeadBar'", ConstraintLayout.class);
        target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
        target.mIvBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'mIvBack'", ImageView.class);
        target.mViewPage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'mViewPage'", CustomViewPage.class);
        target.ivNavigationBg = Utils.findRequiredViewAsType(source, R.id.ivNavigationBg, "field 'ivNavigationBg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ConcernMoreListFragment target = this.target;
        // Guards against a second unbind, since this.target is set to null right after this check.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Every field set in the constructor is nulled so the fragment holds no views after
        // unbinding.
        target.mRvLeft = null;
        target.mTitle = null;
        target.mHeadBar = null;
        target.llContainer = null;
        target.mIvBack = null;
        target.mViewPage = null;
        target.ivNavigationBg =null;
    }
}
