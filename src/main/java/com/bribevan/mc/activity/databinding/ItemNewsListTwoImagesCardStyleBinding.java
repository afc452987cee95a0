/*
 * Binds the card-style two-image row; its root is a CardStyleWrapperContainer exposed through
 * getRoot, no child views are bound, and inflate delegates to bind.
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

public final class ItemNewsListTwoImagesCardStyleBinding implements ViewBinding {
  @NonNull
  private final CardStyleWrapperContainer rootView;

  private ItemNewsListTwoImagesCardStyleBinding(@NonNull CardStyleWrapperContainer rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardStyleWrapperContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsListTwoImagesCardStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsListTwoImagesCardStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached afterwards only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_news_list_two_images_card_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsListTwoImagesCardStyleBinding bind(@NonNull View rootView) {
    // A null root fails fast, with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // No children are looked up; the cast throws ClassCastException for a different root type.
    return new ItemNewsListTwoImagesCardStyleBinding((CardStyleWrapperContainer) rootView);
  }
}
