/*
 * Binds the large-image news row, including a nested bottom-info binding, to typed fields. inflate
 * creates the row from item_news_list_large_image detached, adds it to the parent only when asked,
 * and then calls bind. bind resolves img_bottom_lin first and wraps it with
 * ItemNewsBottomInfoBinding.bind. It then looks up the image, title, content and divider in that
 * order. It throws naming the first id it cannot find; otherwise it returns one binding holding
 * all of them.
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

public final class ItemNewsListLargeImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding built from the img_bottom_lin sub-view rather than the view itself.
   * That sub-view's children are reached through this object.
   */
  @NonNull
  public final ItemNewsBottomInfoBinding imgBottomLin;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView largeImage;

  /**
   * Filled from R.id.large_title, so the field name and the id differ.
   */
  @NonNull
  public final ChangeSizeTextview title;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final View viewDivider;

  private ItemNewsListLargeImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemNewsBottomInfoBinding imgBottomLin, @NonNull ConstraintLayout root,
      @NonNull ImageView largeImage, @NonNull ChangeSizeTextview title,
      @NonNull ConstraintLayout content, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.imgBottomLin = imgBottomLin;
    this.root = root;
    this.largeImage = largeImage;
    this.title = title;
    this.content = content;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsListLargeImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsListLargeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when a parent is given, so the parent only supplies
    // layout params. Attachment happens only through addView, which throws if attachToParent is
    // true and parent is null.
    View root = inflater.inflate(R.layout.item_news_list_large_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsListLargeImageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    // id is written before every lookup, so after a break it holds the missing view's id. For
    // example, if large_image is absent, the message names large_image even though img_bottom_lin
    // was already bound.
    missingId: {
      id = R.id.img_bottom_lin;
      View imgBottomLin = ViewBindings.findChildViewById(rootView, id);
      if (imgBottomLin == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any failure inside it surfaces from
      // this call before later ids are checked.
      ItemNewsBottomInfoBinding binding_imgBottomLin = ItemNewsBottomInfoBinding.bind(imgBottomLin);

      // This cast throws ClassCastException when the root is not a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.large_image;
      ImageView largeImage = ViewBindings.findChildViewById(rootView, id);
      if (largeImage == null) {
        break missingId;
      }

      id = R.id.large_title;
      ChangeSizeTextview title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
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

      return new ItemNewsListLargeImageBinding((ConstraintLayout) rootView, binding_imgBottomLin,
          root, largeImage, title, content, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
