/*
 * Binds the activity_screenshot_edit layout to ten typed child-view fields, one of them a
 * PaintableImageView, plus the ConstraintLayout root. The inflate overloads create the view tree
 * and pass it to bind. bind looks the children up in a fixed order from btn_cancle to view_divider
 * and stops at the first one that is absent. In that case it throws a NullPointerException
 * carrying that id's resource name. Only a full set of successful lookups reaches the private
 * constructor, so a returned binding never holds a null field.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.view.PaintableImageView;

public final class ActivityScreenshotEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnCancle;

  @NonNull
  public final LinearLayout btnSave;

  @NonNull
  public final TextView detailTitle;

  @NonNull
  public final RelativeLayout relativeContainer;

  @NonNull
  public final ImageView ivCancle;

  @NonNull
  public final PaintableImageView ivScreenshot;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView onback;

  @NonNull
  public final TextView tvCancle;

  /**
   * Typed as plain View, so any view class under view_divider satisfies bind.
   */
  @NonNull
  public final View viewDivider;

  private ActivityScreenshotEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnCancle, @NonNull LinearLayout btnSave,
      @NonNull TextView detailTitle, @NonNull RelativeLayout relativeContainer,
      @NonNull ImageView ivCancle, @NonNull PaintableImageView ivScreenshot,
      @NonNull ImageView ivShare, @NonNull ImageView onback, @NonNull TextView tvCancle,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.btnCancle = btnCancle;
    this.btnSave = btnSave;
    this.detailTitle = detailTitle;
    this.relativeContainer = relativeContainer;
    this.ivCancle = ivCancle;
    this.ivScreenshot = ivScreenshot;
    this.ivShare = ivShare;
    this.onback = onback;
    this.tvCancle = tvCancle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScreenshotEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root is inflated without parent layout
    // params and the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScreenshotEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root even when a parent is
    // supplied; the parent only shapes its layout params.
    View root = inflater.inflate(R.layout.activity_screenshot_edit, parent, false);
    // Attaching happens after inflation and before binding, so if a child is missing, the root has
    // already been added to parent when bind throws; true also requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScreenshotEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.btn_cancle;
      LinearLayout btnCancle = ViewBindings.findChildViewById(rootView, id);
      if (btnCancle == null) {
        break missingId;
      }

      id = R.id.btn_save;
      LinearLayout btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.detail_title;
      TextView detailTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailTitle == null) {
        break missingId;
      }

      id = R.id.relative_container;
      RelativeLayout relativeContainer = ViewBindings.findChildViewById(rootView, id);
      if (relativeContainer == null) {
        break missingId;
      }

      id = R.id.iv_cancle;
      ImageView ivCancle = ViewBindings.findChildViewById(rootView, id);
      if (ivCancle == null) {
        break missingId;
      }

      id = R.id.iv_screenshot;
      // The generic lookup is cast on assignment, so a view under iv_screenshot that is not a
      // PaintableImageView throws ClassCastException here rather than being reported as missing.
      PaintableImageView ivScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (ivScreenshot == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.onback;
      ImageView onback = ViewBindings.findChildViewById(rootView, id);
      if (onback == null) {
        break missingId;
      }

      id = R.id.tv_cancle;
      TextView tvCancle = ViewBindings.findChildViewById(rootView, id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root's cast to ConstraintLayout is checked only here, after all ten children are
      // found.
      return new ActivityScreenshotEditBinding((ConstraintLayout) rootView, btnCancle, btnSave,
          detailTitle, relativeContainer, ivCancle, ivScreenshot, ivShare, onback, tvCancle,
          viewDivider);
    }
    // This reports the id of whichever lookup broke out of the block; ids later in the sequence
    // are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
