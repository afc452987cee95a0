/*
 * Binds seven views of MyConcernActivity's layout into the activity's fields, among them the list,
 * its refresh wrapper and the empty and failure panels. unbind clears those fields again and works
 * once per binding.
 */
package com.calbedor.bj.zxs.activity;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyConcernActivity_ViewBinding implements Unbinder {
    private MyConcernActivity target;

    @UiThread
    public MyConcernActivity_ViewBinding(MyConcernActivity target) {
        // Uses the window's decor view as the search root, so setContentView must already have
        // run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyConcernActivity_ViewBinding(MyConcernActivity target, View source) {
        // Any id missing under source, or a view of another class, throws IllegalStateException
        // naming the quoted field.
        this.target = target;

        target.mRv = Utils.findRequiredViewAsType(source, R.id.mRv, "field 'mRv'", RecyclerView.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.ll_empty_view, "field 'mEmptyView'", LinearLayout.class);
        target.mFailView = Utils.findRequiredViewAsType(source, R.id.cl_fail_view, "field 'mFailView'", ConstraintLayout.class);
        target.ivAnomaly = Utils.findRequiredViewAsType(source, R.id.iv_anomaly, "field 'ivAnomaly'", ImageView.class);
        target.tvAnomaly = Utils.findRequiredViewAsType(source, R.id.tv_anomaly, "field 'tvAnomaly'", TextView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefresh,"field 'smartRefreshLayout'", SmartRefreshLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        MyConcernActivity target = this.target;
        // A null target means unbind already ran, so a second call fails rather than silently
        // doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Must clear exactly the fields bound above so the activity keeps no view references after
        // unbinding.
        target.mRv = null;
        target.mEmptyView = null;
        target.mFailView = null;
        target.ivAnomaly = null;
        target.tvAnomaly = null;
        target.ivBack=null;
        target.smartRefreshLayout=null;
    }
}
