/*
 * Gives typed access to the item_special_news_list_two_images layout: a title, two images, a count
 * label, a content area and a divider. Both inflate overloads end in bind. bind checks the
 * required views one by one and either builds the instance or throws an exception naming the first
 * ID it could not find. The fields are final and are set once, so an instance only mirrors the
 * view tree it was bound to.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bilibili.magicasakura.sizechange.ChangeSizeTextview;
import com.bribevan.mc.activity.R;

public final class ItemSpecialNewsListTwoImagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root view itself, cast in bind rather than found by ID, so it and getRoot refer to the
   * same layout.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ChangeSizeTextview twoImagesTitle;

  @NonNull
  public final ImageView twoImagesZb;

  @NonNull
  public final TextView twoImgPicCount;

  @NonNull
  public final ImageView twoItemImage0;

  @NonNull
  public final ImageView twoItemImage1;

  @NonNull
  public final ConstraintLayout viewContent;

  @NonNull
  public final View viewDivider;

  /**
   * Reachable only from bind, which calls it after every lookup has returned a non-null view.
   */
  private ItemSpecialNewsListTwoImagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ChangeSizeTextview twoImagesTitle,
      @NonNull ImageView twoImagesZb, @NonNull TextView twoImgPicCount,
      @NonNull ImageView twoItemImage0, @NonNull ImageView twoItemImage1,
      @NonNull ConstraintLayout viewContent, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.container = container;
    this.twoImagesTitle = twoImagesTitle;
    this.twoImagesZb = twoImagesZb;
    this.twoImgPicCount = twoImgPicCount;
    this.twoItemImage0 = twoItemImage0;
    this.twoItemImage1 = twoItemImage1;
    this.viewContent = viewContent;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpecialNewsListTwoImagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root's layout_ attributes are not
    // applied until the caller adds the view with its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecialNewsListTwoImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach because it would then return the parent, and bind would
    // receive the wrong view; attaching happens in the next step.
    View root = inflater.inflate(R.layout.item_special_news_list_two_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecialNewsListTwoImagesBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // If two_images_title is found but two_images_zb is not, the block is left with id set to
    // R.id.two_images_zb, and that name goes into the message.
    missingId: {
      // Cast before any lookup, so a root of another type fails with a ClassCastException before
      // any ID is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.two_images_title;
      ChangeSizeTextview twoImagesTitle = ViewBindings.findChildViewById(rootView, id);
      if (twoImagesTitle == null) {
        break missingId;
      }

      id = R.id.two_images_zb;
      ImageView twoImagesZb = ViewBindings.findChildViewById(rootView, id);
      if (twoImagesZb == null) {
        break missingId;
      }

      id = R.id.two_img_picCount;
      TextView twoImgPicCount = ViewBindings.findChildViewById(rootView, id);
      if (twoImgPicCount == null) {
        break missingId;
      }

      id = R.id.two_item_image_0;
      ImageView twoItemImage0 = ViewBindings.findChildViewById(rootView, id);
      if (twoItemImage0 == null) {
        break missingId;
      }

      id = R.id.two_item_image_1;
      ImageView twoItemImage1 = ViewBindings.findChildViewById(rootView, id);
      if (twoItemImage1 == null) {
        break missingId;
      }

      id = R.id.view_content;
      ConstraintLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new ItemSpecialNewsListTwoImagesBinding((ConstraintLayout) rootView, container,
          twoImagesTitle, twoImagesZb, twoImgPicCount, twoItemImage0, twoItemImage1, viewContent,
          viewDivider);
    }
    // getResourceName converts the ID into a package:type/entry name so the message names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
