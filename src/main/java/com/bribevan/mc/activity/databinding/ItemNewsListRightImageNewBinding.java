/*
 * Binds a list item whose layout has no child references: the holder keeps only the inflated root,
 * typed as CardStyleWrapperContainer, and inflate and bind exist to produce and wrap that root.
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

public final class ItemNewsListRightImageNewBinding implements ViewBinding {
  @NonNull
  private final CardStyleWrapperContainer rootView;

  private ItemNewsListRightImageNewBinding(@NonNull CardStyleWrapperContainer rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardStyleWrapperContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsListRightImageNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsListRightImageNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_news_list_right_image_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsListRightImageNewBinding bind(@NonNull View rootView) {
    // With no child lookups, this is the only check on the argument; null fails here with the
    // parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is unchecked, so a root of any other type throws ClassCastException.
    return new ItemNewsListRightImageNewBinding((CardStyleWrapperContainer) rootView);
  }
}
