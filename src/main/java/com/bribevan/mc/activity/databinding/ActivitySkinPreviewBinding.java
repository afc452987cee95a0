/*
 * Keeps typed references to the three child views of activity_skin_preview (a SkinDownLoadButton,
 * a GenericTitle and a ZoomViewPager) plus its ConstraintLayout root. Inflation always goes
 * through bind, which resolves the three ids in order and throws a NullPointerException naming the
 * first absent one. A returned binding therefore has no null field.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.view.GenericTitle;
import com.calbedor.bj.zxs.view.SkinDownLoadButton;
import com.calbedor.bj.zxs.view.ZoomViewPager;

public final class ActivitySkinPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is filled from id btn_select, not from an id matching its name, so the layout must
   * keep that id for it to bind.
   */
  @NonNull
  public final SkinDownLoadButton skinDownLoadButton;

  @NonNull
  public final GenericTitle genericTitle;

  @NonNull
  public final ZoomViewPager zoomViewPager;

  private ActivitySkinPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull SkinDownLoadButton skinDownLoadButton, @NonNull GenericTitle genericTitle,
      @NonNull ZoomViewPager zoomViewPager) {
    this.rootView = rootView;
    this.skinDownLoadButton = skinDownLoadButton;
    this.genericTitle = genericTitle;
    this.zoomViewPager = zoomViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySkinPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySkinPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root; parent, when given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_skin_preview, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySkinPreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // btn_select is tried first, so if both it and genericTitle are absent, the error names
      // btn_select.
      id = R.id.btn_select;
      SkinDownLoadButton skinDownLoadButton = ViewBindings.findChildViewById(rootView, id);
      if (skinDownLoadButton == null) {
        break missingId;
      }

      id = R.id.genericTitle;
      GenericTitle genericTitle = ViewBindings.findChildViewById(rootView, id);
      if (genericTitle == null) {
        break missingId;
      }

      id = R.id.zoom_view_pager;
      ZoomViewPager zoomViewPager = ViewBindings.findChildViewById(rootView, id);
      if (zoomViewPager == null) {
        break missingId;
      }

      return new ActivitySkinPreviewBinding((ConstraintLayout) rootView, skinDownLoadButton,
          genericTitle, zoomViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
