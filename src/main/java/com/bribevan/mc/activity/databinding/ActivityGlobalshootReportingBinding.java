/*
 * Binds the views of the activity_globalshoot_reporting layout, whose root is a ConstraintLayout,
 * to typed final fields so callers can reach them without repeated lookups. Both inflate overloads
 * build the view tree and pass its root to bind. bind resolves all eleven child ids in a fixed
 * order and hands the results to the private constructor. If any id is absent, bind throws before
 * an instance exists, so every public field of a returned binding is non-null. Instances hold no
 * other state and never change after construction.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;
import com.lihang.ShadowLayout;

public final class ActivityGlobalshootReportingBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed through getRoot instead of as a public field. bind casts the
   * given view to ConstraintLayout, so a root of another type fails with ClassCastException before
   * any field is set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShadowLayout fragmentContainer;

  @NonNull
  public final ImageView ivCam;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llNoPermission;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvOpenPer;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so instances come only from bind, which has already checked each argument against
   * null.
   */
  private ActivityGlobalshootReportingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadowLayout fragmentContainer, @NonNull ImageView ivCam, @NonNull ImageView ivClose,
      @NonNull LinearLayout llNoPermission, @NonNull RelativeLayout rlBottom,
      @NonNull RelativeLayout rlTop, @NonNull RecyclerView rvList, @NonNull SurfaceView surfaceView,
      @NonNull TextView tvNext, @NonNull TextView tvOpenPer, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.ivCam = ivCam;
    this.ivClose = ivClose;
    this.llNoPermission = llNoPermission;
    this.rlBottom = rlBottom;
    this.rlTop = rlTop;
    this.rvList = rvList;
    this.surfaceView = surfaceView;
    this.tvNext = tvNext;
    this.tvOpenPer = tvOpenPer;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent LayoutParams and is attached nowhere. The
   * caller must add getRoot() to a hierarchy itself, for example through setContentView.
   */
  @NonNull
  public static ActivityGlobalshootReportingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, it supplies the LayoutParams for the root. Attaching the root to parent
   * happens in a separate step below.
   */
  @NonNull
  public static ActivityGlobalshootReportingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The inflater then returns the layout's own root rather
    // than parent, so bind searches the right tree.
    View root = inflater.inflate(R.layout.activity_globalshoot_reporting, parent, false);
    // If attachToParent is true while parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGlobalshootReportingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to the missing view.
    // Only the path where all eleven lookups succeed returns from inside it.
    missingId: {
      id = R.id.fragment_container;
      ShadowLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.iv_cam;
      ImageView ivCam = ViewBindings.findChildViewById(rootView, id);
      if (ivCam == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_no_permission;
      LinearLayout llNoPermission = ViewBindings.findChildViewById(rootView, id);
      if (llNoPermission == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.surfaceView;
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_open_per;
      TextView tvOpenPer = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenPer == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several share a type (two
      // ImageViews, two RelativeLayouts, three TextViews), so swapping them would still compile.
      return new ActivityGlobalshootReportingBinding((ConstraintLayout) rootView, fragmentContainer,
          ivCam, ivClose, llNoPermission, rlBottom, rlTop, rvList, surfaceView, tvNext, tvOpenPer,
          tvType);
    }
    // Reached only through a break. For example, if tv_next is absent, the eight earlier lookups
    // have passed and id holds R.id.tv_next. The message then carries that resource's
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
