/*
 * Exposes only the RelativeLayout root of layout_first_tips_main_activity. No children are bound,
 * so bind needs no id lookups and cannot report a missing view. Callers inflate through the two
 * overloads or pass an existing tree to bind.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bribevan.mc.activity.R;

public final class LayoutFirstTipsMainActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private LayoutFirstTipsMainActivityBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFirstTipsMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFirstTipsMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and attaches by hand only when asked, which requires a non-null
    // parent in that case.
    View root = inflater.inflate(R.layout.layout_first_tips_main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFirstTipsMainActivityBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutFirstTipsMainActivityBinding((RelativeLayout) rootView);
  }
}
