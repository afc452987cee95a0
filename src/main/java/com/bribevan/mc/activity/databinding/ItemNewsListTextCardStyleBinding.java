/*
 * Binds the card-style text row layout, whose root is a CardStyleWrapperContainer with no child
 * fields; inflate builds the tree and bind wraps its root.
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

public final class ItemNewsListTextCardStyleBinding implements ViewBinding {
  @NonNull
  private final CardStyleWrapperContainer rootView;

  private ItemNewsListTextCardStyleBinding(@NonNull CardStyleWrapperContainer rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardStyleWrapperContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsListTextCardStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsListTextCardStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params and attaching happens separately, so a true flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_news_list_text_card_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsListTextCardStyleBinding bind(@NonNull View rootView) {
    // Rejects a null root up front, with the message "rootView", instead of failing at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // No child lookups are made; the cast throws ClassCastException if the inflated root is
    // another view type.
    return new ItemNewsListTextCardStyleBinding((CardStyleWrapperContainer) rootView);
  }
}
