/*
 * Binds the view_speak_control layout, whose only required child is one image view inside a
 * ConstraintLayout root. inflate creates the tree and calls bind, which returns a binding if
 * iv_speak_control is found and otherwise throws naming that id.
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

public final class ViewSpeakControlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSpeakControl;

  private ViewSpeakControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSpeakControl) {
    this.rootView = rootView;
    this.ivSpeakControl = ivSpeakControl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSpeakControlBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSpeakControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent has to be non-null for the following addView to work.
    View root = inflater.inflate(R.layout.view_speak_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSpeakControlBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break here can only mean iv_speak_control was not found, so id
    // always names it.
    missingId: {
      id = R.id.iv_speak_control;
      ImageView ivSpeakControl = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeakControl == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ViewSpeakControlBinding((ConstraintLayout) rootView, ivSpeakControl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
