/*
 * Binds the two-image news row. inflate builds the layout and passes its root to bind. bind looks
 * up the title, the two_images_zb image, the picture-count text, two image views, the content
 * container and the divider, and builds the binding only when every one is present. A missing
 * child ends the lookups and throws with that child's resource name. getRoot and the container
 * field return the same ConstraintLayout.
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

public final class ItemNewsListTwoImagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the root itself; bind passes one cast object as both rootView and container.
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

  private ItemNewsListTwoImagesBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemNewsListTwoImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsListTwoImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by hand, so with attachToParent true the parent must not be
    // null.
    View root = inflater.inflate(R.layout.item_news_list_two_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsListTwoImagesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each lookup records its id first, so after a break id is the missing one. If
    // two_img_picCount is absent, the remaining lookups are skipped and the error names
    // two_img_picCount.
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when all children exist; the three-image binding, by contrast,
      // casts midway.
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

      // container serves as both the root and the container field.
      return new ItemNewsListTwoImagesBinding(container, container,
          twoImagesTitle, twoImagesZb, twoImgPicCount, twoItemImage0, twoItemImage1, viewContent,
          viewDivider);
    }
    // Only reached through a break; getResourceName turns the recorded id into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
