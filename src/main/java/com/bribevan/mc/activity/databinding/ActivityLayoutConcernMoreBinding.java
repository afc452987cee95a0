/*
 * Binds a layout whose root is a ConstraintLayout with a single FrameLayout child under
 * R.id.fl_container, exposed as containerLayout. Both inflate overloads end in bind, which either
 * returns a binding holding both views or throws a NullPointerException naming fl_container when
 * that child is absent.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;

public final class ActivityLayoutConcernMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout containerLayout;

  private ActivityLayoutConcernMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout containerLayout) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLayoutConcernMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLayoutConcernMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not parent; a true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_layout_concern_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLayoutConcernMoreBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break always leaves id at R.id.fl_container, so the message can name
    // no other view.
    missingId: {
      id = R.id.fl_container;
      FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a root of another class throws ClassCastException
      // here even when the container is found.
      return new ActivityLayoutConcernMoreBinding((ConstraintLayout) rootView, containerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
