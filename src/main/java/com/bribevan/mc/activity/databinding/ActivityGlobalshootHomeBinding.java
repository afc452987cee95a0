/*
 * Binds the activity_globalshoot_home layout to its ConstraintLayout root and four children: an
 * ImageView, two TextView and a VideoView. inflate builds the tree from the layout and hands its
 * root to bind. bind looks up iv_close, tv_my_reporting, tv_to_reporting and video in that order
 * and then either returns an instance holding all four or throws naming the first id it could not
 * find.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;

public final class ActivityGlobalshootHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvMyReporting;

  @NonNull
  public final TextView tvToReporting;

  /**
   * Held as a VideoView, so the view under the video id must be a VideoView or the lookup
   * assignment throws ClassCastException.
   */
  @NonNull
  public final VideoView video;

  private ActivityGlobalshootHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull TextView tvMyReporting, @NonNull TextView tvToReporting,
      @NonNull VideoView video) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvMyReporting = tvMyReporting;
    this.tvToReporting = tvToReporting;
    this.video = video;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGlobalshootHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the returned root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGlobalshootHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; the attach step below runs only if
    // requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_globalshoot_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGlobalshootHomeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_my_reporting;
      TextView tvMyReporting = ViewBindings.findChildViewById(rootView, id);
      if (tvMyReporting == null) {
        break missingId;
      }

      id = R.id.tv_to_reporting;
      TextView tvToReporting = ViewBindings.findChildViewById(rootView, id);
      if (tvToReporting == null) {
        break missingId;
      }

      id = R.id.video;
      // Last lookup; if only video is missing, the three earlier lookups still run before the
      // throw reports this id.
      VideoView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      // Requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityGlobalshootHomeBinding((ConstraintLayout) rootView, ivClose, tvMyReporting,
          tvToReporting, video);
    }
    // id is whichever lookup broke out, so the message shows that view's name in package:id/name
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
