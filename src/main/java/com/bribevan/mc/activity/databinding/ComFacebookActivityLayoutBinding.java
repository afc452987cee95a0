/*
 * Wraps a layout whose root is a FrameLayout and exposes that same root under two names, getRoot
 * and main. inflate builds the view and hands it to bind, which needs no child lookups.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bribevan.mc.activity.R;

public final class ComFacebookActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout main;

  private ComFacebookActivityLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout main) {
    this.rootView = rootView;
    this.main = main;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComFacebookActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComFacebookActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.com_facebook_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComFacebookActivityLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      // A null view fails here with the message "rootView", before the casts below run.
      throw new NullPointerException("rootView");
    }

    // main and the root are the same object, so both fields point to one FrameLayout; a view of
    // another type throws ClassCastException here.
    FrameLayout main = (FrameLayout) rootView;

    return new ComFacebookActivityLayoutBinding((FrameLayout) rootView, main);
  }
}
