/*
 * Wraps the large-video card-style row, whose CardStyleWrapperContainer root is the only view it
 * holds. inflate builds it from item_news_list_large_video_card_style_concern detached, attaches
 * it when asked, and passes it to bind. bind checks for null and casts.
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

public final class ItemNewsListLargeVideoCardStyleConcernBinding implements ViewBinding {
  @NonNull
  private final CardStyleWrapperContainer rootView;

  /**
   * Holds only the root, exposed through getRoot.
   */
  private ItemNewsListLargeVideoCardStyleConcernBinding(@NonNull CardStyleWrapperContainer rootView
      ) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardStyleWrapperContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsListLargeVideoCardStyleConcernBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsListLargeVideoCardStyleConcernBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens only through addView, which throws if attachToParent is true and parent
    // is null.
    View root = inflater.inflate(R.layout.item_news_list_large_video_card_style_concern, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsListLargeVideoCardStyleConcernBinding bind(@NonNull View rootView) {
    // A null view fails here with the message "rootView", despite @NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a CardStyleWrapperContainer.
    return new ItemNewsListLargeVideoCardStyleConcernBinding((CardStyleWrapperContainer) rootView);
  }
}
