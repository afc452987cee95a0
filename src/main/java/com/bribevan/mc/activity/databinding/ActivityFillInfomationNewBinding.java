/*
 * Binds the activity_fill_infomation_new layout to its ConstraintLayout root and two ImageView
 * children. inflate builds the tree and hands it to bind, which looks up both ids in turn. bind
 * then either returns a complete instance or throws naming the first id it could not find.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;

public final class ActivityFillInfomationNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCover;

  /**
   * Declared as ImageView, so the view found under tv_cover must be an ImageView or the lookup
   * assignment throws ClassCastException.
   */
  @NonNull
  public final ImageView tvCover;

  private ActivityFillInfomationNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCover, @NonNull ImageView tvCover) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvCover = tvCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFillInfomationNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFillInfomationNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params here; attaching, if requested, is done separately
    // below.
    View root = inflater.inflate(R.layout.activity_fill_infomation_new, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFillInfomationNewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_cover;
      ImageView tvCover = ViewBindings.findChildViewById(rootView, id);
      if (tvCover == null) {
        break missingId;
      }

      // Only reached once both lookups succeed; the cast also requires a ConstraintLayout root.
      return new ActivityFillInfomationNewBinding((ConstraintLayout) rootView, ivCover, tvCover);
    }
    // If iv_cover and tv_cover are both missing, id is iv_cover's, since that lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
