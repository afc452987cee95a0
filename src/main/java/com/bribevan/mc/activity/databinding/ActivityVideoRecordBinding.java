/*
 * Binds the views of the activity_video_record layout to typed final fields, so callers can reach
 * them without repeated lookups. A binding is made in one of two ways: inflate inflates the layout
 * and passes its root to bind, or bind is called alone on a root inflated elsewhere. bind looks up
 * seven required child views in a fixed order. It then either builds the instance through the
 * private constructor or throws a NullPointerException naming the first id it failed to find. The
 * fields are set once, so a binding stays tied to the one view tree it was built from.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.activity.globalshoot.view.AUIRecorderView;

public final class ActivityVideoRecordBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind obtains it by casting the view it is
   * given, so that view must be a ConstraintLayout or the cast throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clReplay;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView img;

  /**
   * Typed as AUIRecorderView, so the view under record_view must be that class or a subclass, or
   * the cast in bind fails.
   */
  @NonNull
  public final AUIRecorderView recordView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final VideoView video;

  private ActivityVideoRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clReplay, @NonNull FrameLayout flContainer, @NonNull ImageView img,
      @NonNull AUIRecorderView recordView, @NonNull TextView tvCancel, @NonNull TextView tvNext,
      @NonNull VideoView video) {
    this.rootView = rootView;
    this.clReplay = clReplay;
    this.flContainer = flContainer;
    this.img = img;
    this.recordView = recordView;
    this.tvCancel = tvCancel;
    this.tvNext = tvNext;
    this.video = video;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a parent.
   */
  @NonNull
  public static ActivityVideoRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, and the parent only supplies layout params. Attaching is
    // done by hand below, so bind always receives the layout root rather than the parent that
    // inflate would return on a true attach.
    View root = inflater.inflate(R.layout.activity_video_record, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoRecordBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so a break leaves id holding the one that was
    // missing. For example, if cl_replay and fl_container are found but img is not, id is R.id.img
    // when control leaves the block, and the later ids are never checked.
    missingId: {
      id = R.id.cl_replay;
      ConstraintLayout clReplay = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clReplay == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.record_view;
      AUIRecorderView recordView = (AUIRecorderView) ViewBindings.findChildViewById(rootView, id);
      if (recordView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.video;
      VideoView video = (VideoView) ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      return new ActivityVideoRecordBinding((ConstraintLayout) rootView, clReplay, flContainer, img,
          recordView, tvCancel, tvNext, video);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view to check in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
