/*
 * Binds a layout whose only view, a RecyclerView, is also its root. bind therefore does no child
 * lookup, and newsList and getRoot return the same object.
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

public final class FragmentRelateNewsBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView newsList;

  private FragmentRelateNewsBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView newsList) {
    this.rootView = rootView;
    this.newsList = newsList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRelateNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRelateNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_relate_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRelateNewsBinding bind(@NonNull View rootView) {
    // No lookup can report a missing view here, so a null root is rejected directly with the
    // message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the list. A root of any other type throws ClassCastException here.
    RecyclerView newsList = (RecyclerView) rootView;

    return new FragmentRelateNewsBinding((RecyclerView) rootView, newsList);
  }
}
