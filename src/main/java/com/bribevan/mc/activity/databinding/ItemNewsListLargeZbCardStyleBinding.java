/*
 * Binds the item_news_list_large_zb_card_style layout, whose root is a CardStyleWrapperContainer
 * and which exposes no child views. bind only checks the root for null and casts it. inflate
 * creates the tree and delegates to bind.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.view.CardStyleWrapperContainer;

public final class ItemNewsListLargeZbCardStyleBinding implements ViewBinding {
  @NonNull
  private final CardStyleWrapperContainer rootView;

  private ItemNewsListLargeZbCardStyleBinding(@NonNull CardStyleWrapperContainer rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardStyleWrapperContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsListLargeZbCardStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsListLargeZbCardStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params; addView does any attaching.
    View root = inflater.inflate(R.layout.item_news_list_large_zb_card_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsListLargeZbCardStyleBinding bind(@NonNull View rootView) {
    // A cast accepts null, so without this check bind would build a binding whose getRoot returns
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is not a CardStyleWrapperContainer.
    return new ItemNewsListLargeZbCardStyleBinding((CardStyleWrapperContainer) rootView);
  }
}
