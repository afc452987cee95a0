/*
 * Wires sixteen views of ConcernDetailActivity's layout into the activity's fields, then clears
 * them again. Either constructor finds each view by resource id under a root view and casts it to
 * the field's type, so the fields are usable as soon as binding returns. unbind nulls those same
 * fields and drops the target, and it may run only once.
 */
package com.calbedor.bj.zxs.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribevan.mc.activity.R;
import com.google.android.material.appbar.AppBarLayout;
import com.lihang.ShadowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.calbedor.bj.zxs.view.CircleImageView;

public class ConcernDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set from construction until unbind; a null value here is how a second unbind call is
     * detected.
     */
    private ConcernDetailActivity target;

    /**
     * Searches the whole window through its decor view, so setContentView must already have run or
     * the first lookup fails.
     */
    @UiThread
    public ConcernDetailActivity_ViewBinding(ConcernDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws IllegalStateException if the id is absent under source or the view has
     * another class; the quoted field name only feeds that message. Binding stops at the first
     * failure, and fields assigned before it stay set.
     */
    @UiThread
    public ConcernDetailActivity_ViewBinding(ConcernDetailActivity target, View source) {
        this.target = target;

        target.mIvShare = Utils.findRequiredViewAsType(source, R.id.ivShare, "field 'mIvShare'", ImageView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", CircleImageView.class);
        target.tvConcern = Utils.findRequiredViewAsType(source, R.id.tvConcern, "field 'tvConcern'", TextView.class);
        target.tvSettingHome = Utils.findRequiredViewAsType(source, R.id.tv_setting_home, "field 'tvSettingHome'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
        // The field name and id name differ here, so this view must keep the xw_refesh id in the
        // layout.
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.xw_refesh, "field 'tvTips'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.ivHeadBg = Utils.findRequiredViewAsType(source, R.id.iv_head_bg, "field 'ivHeadBg'", ImageView.class);
        target.head_bar =Utils.findRequiredViewAsType(source, R.id.head_bar, "field 'head_bar'",ConstraintLayout.class);
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppBarLayout'", AppBarLayout.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        target.shadowLayout = Utils.findRequiredViewAsType(source, R.id.shadowLayout, "field 'shadowLayout'", ShadowLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying to a local before nulling the field lets the rest of the method clear views
        // while any later call sees null and throws.
        ConcernDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Must null exactly the fields bound above, so a field added to the constructor needs a
        // matching line here.
        target.mIvShare = null;
        target.ivBack = null;
        target.ivHead = null;
        target.tvConcern = null;
        target.tvSettingHome = null;
        target.tvTitle = null;
        target.tvDesc = null;
        target.tvTips = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
        target.ivHeadBg = null;
        target.head_bar =null;
        target.mAppBarLayout = null;
        target.mToolbar = null;
        target.tvToolbarTitle = null;
        target.shadowLayout = null;

    }
}
