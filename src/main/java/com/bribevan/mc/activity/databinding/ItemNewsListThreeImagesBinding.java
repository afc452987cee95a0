/*
 * Binds the three-image news row. inflate builds the layout and passes its root to bind. bind
 * looks up the title, the images_zb image, the picture-count text, three image views, the content
 * container and the divider. It returns a binding only if all of them were found, and on the first
 * missing child it throws with that child's resource name. The root is exposed twice, through
 * getRoot and through the container field, as the same ConstraintLayout.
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

public final class ItemNewsListThreeImagesBinding implements ViewBinding {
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
   * Same object as rootView; bind passes the one cast root for both.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout viewContent;

  @NonNull
  public final View viewDivider;

  private ItemNewsListThreeImagesBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemNewsListThreeImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsListThreeImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds to the parent afterwards, so attachToParent true with a null
    // parent fails.
    View root = inflater.inflate(R.layout.item_news_list_three_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsListThreeImagesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each lookup stores its id first, so after a break id names the child that missed. If
    // item_image_1 is absent, lookups stop there and the error names item_image_1, even though
    // later children were never checked.
    missingId: {
      id = R.id.images_title;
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

      // The cast comes after the six title, image and count lookups but before view_content. A
      // root that is not a ConstraintLayout therefore throws ClassCastException only once those
      // six are found.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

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

      // rootView2 fills both the root and container parameters.
      return new ItemNewsListThreeImagesBinding(rootView2, imagesTitle, imagesZb, imgsPicCount,
          itemImage0, itemImage1, itemImage2, rootView2, viewContent, viewDivider);
    }
    // Reached only through a break; it resolves the stored id to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
