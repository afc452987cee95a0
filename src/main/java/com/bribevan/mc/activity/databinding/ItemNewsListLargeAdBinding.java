/*
 * Binds the views of the large-ad news list row to typed fields. inflate builds the row from
 * item_news_list_large_ad without attaching it, adds it to the parent only if asked, and hands it
 * to bind. bind looks up each required child by id, in a fixed order. It either returns a binding
 * that holds all of them or throws with the name of the first id it could not find. Every field is
 * final, so a binding keeps pointing at the view tree it was built from.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bilibili.magicasakura.sizechange.ChangeSizeTextview;
import com.bribevan.mc.activity.R;

public final class ItemNewsListLargeAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind casts the one root view twice.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView largeAdImage;

  @NonNull
  public final ChangeSizeTextview largeAdTitle;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final View viewDivider;

  private ItemNewsListLargeAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout root, @NonNull ImageView largeAdImage,
      @NonNull ChangeSizeTextview largeAdTitle, @NonNull ConstraintLayout content,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.root = root;
    this.largeAdImage = largeAdImage;
    this.largeAdTitle = largeAdTitle;
    this.content = content;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form: no parent is passed, so the row gets no parent-derived layout params and is
   * never attached.
   */
  @NonNull
  public static ItemNewsListLargeAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsListLargeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attachment happens by hand below. So parent
    // must be non-null whenever attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.item_news_list_large_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsListLargeAdBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    // Each lookup sets id before searching, so a break out of this block leaves id naming exactly
    // the missing view. For example, with the image present but the title absent, id still holds
    // R.id.large_ad_title when the message is built.
    missingId: {
      // Throws ClassCastException if the row's root is not a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;
      id = R.id.large_ad_image;
      ImageView largeAdImage = ViewBindings.findChildViewById(rootView, id);
      if (largeAdImage == null) {
        break missingId;
      }

      id = R.id.large_ad_title;
      ChangeSizeTextview largeAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (largeAdTitle == null) {
        break missingId;
      }

      id = R.id.view_content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new ItemNewsListLargeAdBinding((ConstraintLayout) rootView, root, largeAdImage,
          largeAdTitle, content, viewDivider);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
