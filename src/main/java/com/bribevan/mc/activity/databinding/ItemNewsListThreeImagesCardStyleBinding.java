/*
 * Binds the card-style three-image row, whose root is a CardStyleWrapperContainer exposed through
 * getRoot with no child fields; inflate delegates to bind.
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

public final class ItemNewsListThreeImagesCardStyleBinding implements ViewBinding {
  @NonNull
  private final CardStyleWrapperContainer rootView;

  private ItemNewsListThreeImagesCardStyleBinding(@NonNull CardStyleWrapperContainer rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardStyleWrapperContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsListThreeImagesCardStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsListThreeImagesCardStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then attaches by hand if asked, so a null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.item_news_list_three_images_card_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsListThreeImagesCardStyleBinding bind(@NonNull View rootView) {
    // The explicit null check yields a NullPointerException whose message is just "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Casts without looking up any children; a different root type throws ClassCastException.
    return new ItemNewsListThreeImagesCardStyleBinding((CardStyleWrapperContainer) rootView);
  }
}
