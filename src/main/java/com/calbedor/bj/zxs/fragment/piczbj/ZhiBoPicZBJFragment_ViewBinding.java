/*
 * Binds twenty views of ZhiBoPicZBJFragment's layout from a supplied root view into the fragment's
 * fields and nulls all twenty on unbind. The views cover the app bar and toolbar, a refreshable
 * list, picture and title text, comment and share controls, and a VerticalBarrageView. Every
 * lookup searches under the same source view, and unbind can run once per binding object.
 */
package com.calbedor.bj.zxs.fragment.piczbj;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribevan.mc.activity.R;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.calbedor.bj.zxs.view.VerticalBarrageView;

public class ZhiBoPicZBJFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which relies on null to reject a repeat call.
   */
  private ZhiBoPicZBJFragment target;

  @UiThread
  public ZhiBoPicZBJFragment_ViewBinding(ZhiBoPicZBJFragment target, View source) {
    // The target is stored before any lookup, so it stays set even if a later lookup throws; in
    // that case the constructor never returns a binding.
    this.target = target;

    // Each call finds the view by id under source and casts it to the given class. If the id is
    // missing or the class differs, it throws IllegalStateException with the quoted field name,
    // and the first failure ends binding.
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'",
            SmartRefreshLayout.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'mIvBack'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'",
            RecyclerView.class);
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'",
            TextView.class);
    target.mIvMore = Utils.findRequiredViewAsType(source, R.id.ivMore, "field 'mIvMore'", ImageView.class);
    target.mIvCollect = Utils.findRequiredViewAsType(source, R.id.ivCollect, "field 'mIvCollect'", ImageView.class);
    target.mIvComment = Utils.findRequiredViewAsType(source, R.id.iv_comment, "field 'mIvComment'", ImageView.class);
    target.mTvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'mTvComment'", TextView.class);
    // Two separate share controls are bound: iv_share/tv_share and iv_share_two/tv_share_two are
    // distinct ids, each with its own field.
    target.mIvShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'mIvShare'", ImageView.class);
    target.mIvPic = Utils.findRequiredViewAsType(source, R.id.ivPic, "field 'mIvPic'", ImageView.class);
    target.mTvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'mTvShare'", TextView.class);
    target.mIvShareTwo = Utils.findRequiredViewAsType(source, R.id.iv_share_two, "field 'mIvShareTwo'", ImageView.class);
    target.mTvShareTwo = Utils.findRequiredViewAsType(source, R.id.tv_share_two, "field 'mTvShareTwo'", TextView.class);
    target.mIvClickToHead = Utils.findRequiredViewAsType(source, R.id.iv_click_to_head, "field 'mIvClickToHead'",
            ImageView.class);
    target.mTvAnomaly = Utils.findRequiredViewAsType(source, R.id.tv_anomaly, "field 'mTvAnomaly'", TextView.class);
    target.mTvPictureTitle = Utils.findRequiredViewAsType(source, R.id.tvPictureTitle, "field 'mTvPictureTitle'",
            TextView.class);
    target.mTvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'mTvCommentCount'",
            TextView.class);
    target.mBarrage = Utils.findRequiredViewAsType(source, R.id.barrage, "field 'mBarrage'", VerticalBarrageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ZhiBoPicZBJFragment target = this.target;
    // This one-line form still makes a second unbind throw, because this.target is nulled only
    // after the check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This field-by-field nulling mirrors the constructor, so keep the two lists in step when
    // adding or removing a view.
    target.mAppbar = null;
    target.mToolbar = null;
    target.mRefreshLayout = null;
    target.mIvBack = null;
    target.mRecyclerView = null;
    target.mTvToolbarTitle = null;
    target.mIvMore = null;
    target.mIvCollect = null;
    target.mIvComment = null;
    target.mTvComment = null;
    target.mIvShare = null;
    target.mIvPic = null;
    target.mTvShare = null;
    target.mIvShareTwo = null;
    target.mTvShareTwo = null;
    target.mIvClickToHead = null;
    target.mTvAnomaly = null;
    target.mTvPictureTitle = null;
    target.mTvCommentCount = null;
    target.mBarrage = null;
  }
}
