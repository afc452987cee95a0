/*
 * Wraps a layout whose root is itself a single ImageView, so the binding has no child fields and
 * getRoot is the only way to reach that view.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bribevan.mc.activity.R;

public final class LayoutCircleIndicatorBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private LayoutCircleIndicatorBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCircleIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCircleIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No children are looked up afterwards, so bind below only checks and casts this root.
    View root = inflater.inflate(R.layout.layout_circle_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCircleIndicatorBinding bind(@NonNull View rootView) {
    // This null check is the only validation bind performs; a non-null root that is not an
    // ImageView fails at the cast below with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutCircleIndicatorBinding((ImageView) rootView);
  }
}
