/*
 * Wraps a layout with a close icon, a two-button radio group and a frame container, rooted in a
 * ConstraintLayout. inflate builds the root and passes it to bind, which resolves five IDs in
 * order. bind returns a holder only if all five resolve, else it throws with the missing view's
 * resource name.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;

public final class ActivityUserAuthenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A FrameLayout found at R.id.fl_container. What is placed inside it is left to the caller.
   */
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivClose;

  /**
   * The group and the two radio buttons below are each found separately by ID under the root.
   */
  @NonNull
  public final RadioGroup radioType;

  @NonNull
  public final RadioButton rbOrg;

  @NonNull
  public final RadioButton rbPer;

  private ActivityUserAuthenBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull ImageView ivClose,
      @NonNull RadioGroup radioType, @NonNull RadioButton rbOrg, @NonNull RadioButton rbPer) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivClose = ivClose;
    this.radioType = radioType;
    this.rbOrg = rbOrg;
    this.rbPer = rbPer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserAuthenBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent without attaching, so the caller must add the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserAuthenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params during inflation. Attaching happens on the
    // next lines, and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_user_authen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserAuthenBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks out with id set to that view's ID, so the exception reports the
    // first missing view in this order.
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.radio_type;
      RadioGroup radioType = ViewBindings.findChildViewById(rootView, id);
      if (radioType == null) {
        break missingId;
      }

      id = R.id.rb_org;
      RadioButton rbOrg = ViewBindings.findChildViewById(rootView, id);
      if (rbOrg == null) {
        break missingId;
      }

      id = R.id.rb_per;
      RadioButton rbPer = ViewBindings.findChildViewById(rootView, id);
      if (rbPer == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every lookup succeeds.
      return new ActivityUserAuthenBinding((ConstraintLayout) rootView, flContainer, ivClose,
          radioType, rbOrg, rbPer);
    }
    // Converts the failed ID to its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
