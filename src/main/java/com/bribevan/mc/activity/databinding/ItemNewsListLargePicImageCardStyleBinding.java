/*
 * Wraps the large-picture card-style row, whose CardStyleWrapperContainer root is the only view it
 * holds. inflate builds it from item_news_list_large_pic_image_card_style detached, adds it to the
 * parent on request, and passes it to bind. bind checks for null and casts.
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

public final class ItemNewsListLargePicImageCardStyleBinding implements ViewBinding {
  @NonNull
  private final CardStyleWrapperContainer rootView;

  /**
   * Keeps only the root; callers reach it through getRoot, since there is no public field.
   */
  private ItemNewsListLargePicImageCardStyleBinding(@NonNull CardStyleWrapperContainer rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardStyleWrapperContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsListLargePicImageCardStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsListLargePicImageCardStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView, so a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.item_news_list_large_pic_image_card_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsListLargePicImageCardStyleBinding bind(@NonNull View rootView) {
    // A null view fails here with the message "rootView", despite the @NonNull annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a CardStyleWrapperContainer.
    return new ItemNewsListLargePicImageCardStyleBinding((CardStyleWrapperContainer) rootView);
  }
}
