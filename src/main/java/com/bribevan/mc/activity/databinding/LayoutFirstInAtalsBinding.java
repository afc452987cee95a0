/*
 * Binds layout_first_in_atals, whose RelativeLayout root has no child views recorded by the
 * binding, so the binding carries only that root. inflate builds the tree and optionally attaches
 * it; bind null-checks the view and casts it.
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

public final class LayoutFirstInAtalsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private LayoutFirstInAtalsBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFirstInAtalsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFirstInAtalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_first_in_atals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFirstInAtalsBinding bind(@NonNull View rootView) {
    // A null root throws here with the message rootView. A root of another type fails at the cast
    // below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutFirstInAtalsBinding((RelativeLayout) rootView);
  }
}
