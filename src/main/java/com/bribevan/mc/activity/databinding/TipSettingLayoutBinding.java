/*
 * Wraps the tip_setting_layout resource in a ViewBinding; its root is a single TextView. The
 * inflate overloads create that view and pass it to bind, which only checks for null and casts.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bribevan.mc.activity.R;

public final class TipSettingLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView root;

  private TipSettingLayoutBinding(@NonNull TextView rootView) {
    this.root = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static TipSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false, so the parent only supplies layout params and the view is
    // attached separately below. A true flag with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.tip_setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipSettingLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TipSettingLayoutBinding((TextView) rootView);
  }
}
