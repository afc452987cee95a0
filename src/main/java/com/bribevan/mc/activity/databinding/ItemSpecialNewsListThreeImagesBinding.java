/*
 * Gives typed access to the views of the item_special_news_list_three_images layout: a title,
 * three images, a count label, a content area and a divider. Either inflate overload inflates the
 * layout and passes its root to bind, or a caller can pass an already inflated root to bind
 * directly. bind looks up every required view in a fixed order. It then either builds the instance
 * through the private constructor or throws an exception naming the first ID it could not find.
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

public final class ItemSpecialNewsListThreeImagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChangeSizeTextview imagesTitle;

  @NonNull
  public final ImageView imagesZb;

  @NonNull
  public final TextView imgsPicCount;

  @NonNull
  public final ImageView itemImage0;

  @NonNull
  public final ImageView itemImage1;

  @NonNull
  public final ImageView itemImage2;

  /**
   * Not looked up by ID: bind casts the root itself, so this is the same object that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout viewContent;

  @NonNull
  public final View viewDivider;

  /**
   * Private, so bind is the only way to get an instance, and it passes each reference only after
   * checking it is non-null.
   */
  private ItemSpecialNewsListThreeImagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChangeSizeTextview imagesTitle, @NonNull ImageView imagesZb,
      @NonNull TextView imgsPicCount, @NonNull ImageView itemImage0, @NonNull ImageView itemImage1,
      @NonNull ImageView itemImage2, @NonNull ConstraintLayout container,
      @NonNull ConstraintLayout viewContent, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.imagesTitle = imagesTitle;
    this.imagesZb = imagesZb;
    this.imgsPicCount = imgsPicCount;
    this.itemImage0 = itemImage0;
    this.itemImage1 = itemImage1;
    this.itemImage2 = itemImage2;
    this.container = container;
    this.viewContent = viewContent;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpecialNewsListThreeImagesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater does not turn the root's layout_ attributes into layout
    // params, so the caller must supply params when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecialNewsListThreeImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because with true the inflater returns the parent instead
    // of the inflated root, and bind needs the root; the view is added by hand below instead.
    View root = inflater.inflate(R.layout.item_special_news_list_three_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecialNewsListThreeImagesBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // id always holds the last ID tried. For example, if images_title and images_zb are found but
    // imgs_picCount is not, the block is left with id equal to R.id.imgs_picCount, and the message
    // below names that resource.
    missingId: {
      id = R.id.images_title;
      // The generic return type is inferred from the local variable, so a view with this ID but a
      // different class fails with a ClassCastException here, not with the missing-view exception.
      ChangeSizeTextview imagesTitle = ViewBindings.findChildViewById(rootView, id);
      if (imagesTitle == null) {
        break missingId;
      }

      id = R.id.images_zb;
      ImageView imagesZb = ViewBindings.findChildViewById(rootView, id);
      if (imagesZb == null) {
        break missingId;
      }

      id = R.id.imgs_picCount;
      TextView imgsPicCount = ViewBindings.findChildViewById(rootView, id);
      if (imgsPicCount == null) {
        break missingId;
      }

      id = R.id.item_image_0;
      ImageView itemImage0 = ViewBindings.findChildViewById(rootView, id);
      if (itemImage0 == null) {
        break missingId;
      }

      id = R.id.item_image_1;
      ImageView itemImage1 = ViewBindings.findChildViewById(rootView, id);
      if (itemImage1 == null) {
        break missingId;
      }

      id = R.id.item_image_2;
      ImageView itemImage2 = ViewBindings.findChildViewById(rootView, id);
      if (itemImage2 == null) {
        break missingId;
      }

      // Runs only after the first six lookups succeed, so a root that is not a ConstraintLayout
      // fails at this point with a ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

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

      return new ItemSpecialNewsListThreeImagesBinding((ConstraintLayout) rootView, imagesTitle,
          imagesZb, imgsPicCount, itemImage0, itemImage1, itemImage2, container, viewContent,
          viewDivider);
    }
    // Turns the integer ID into its full resource name, of the form package:type/entry, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
