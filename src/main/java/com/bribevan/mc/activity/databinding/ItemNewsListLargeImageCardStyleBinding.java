/*
 * Wraps the large-image card-style row, whose root is a CardStyleWrapperContainer; no child views
 * are exposed. inflate creates it from item_news_list_large_image_card_style detached, adds it to
 * the parent when asked, and passes it to bind. bind only checks for null and casts.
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

public final class ItemNewsListLargeImageCardStyleBinding implements ViewBinding {
  @NonNull
  private final CardStyleWrapperContainer rootView;

  /**
   * The same instance as rootView, exposed publicly.
   */
  @NonNull
  public final CardStyleWrapperContainer root;

  private ItemNewsListLargeImageCardStyleBinding(@NonNull CardStyleWrapperContainer rootView,
      @NonNull CardStyleWrapperContainer root) {
    this.rootView = rootView;
    this.root = root;
  }

  @Override
  @NonNull
  public CardStyleWrapperContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsListLargeImageCardStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsListLargeImageCardStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.item_news_list_large_image_card_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsListLargeImageCardStyleBinding bind(@NonNull View rootView) {
    // Explicit null check despite @NonNull, so a null view fails here with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is some other view type.
    CardStyleWrapperContainer root = (CardStyleWrapperContainer) rootView;

    return new ItemNewsListLargeImageCardStyleBinding((CardStyleWrapperContainer) rootView, root);
  }
}
