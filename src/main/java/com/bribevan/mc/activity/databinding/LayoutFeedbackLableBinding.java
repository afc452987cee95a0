/*
 * Wraps the layout_feedback_lable layout, whose root is itself a RecyclerView, so bind does no
 * child lookups. It checks rootView for null, casts it once, and stores it both as the root and as
 * recyclerView.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bribevan.mc.activity.R;

public final class LayoutFeedbackLableBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Same object as rootView, so changes made through either reference affect the one RecyclerView.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private LayoutFeedbackLableBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeedbackLableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeedbackLableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_feedback_lable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeedbackLableBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException with the message rootView before the cast. A
    // non-null root that is not a RecyclerView fails at the cast with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView recyclerView = (RecyclerView) rootView;

    return new LayoutFeedbackLableBinding((RecyclerView) rootView, recyclerView);
  }
}
