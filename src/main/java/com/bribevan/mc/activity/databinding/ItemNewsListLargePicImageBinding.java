/*
 * Binds the large-picture news row to typed fields. These are the image, the title, a
 * picture-count text, the content area and the divider. inflate creates the row from
 * item_news_list_large_pic_image without attaching it, optionally adds it to the parent, then
 * calls bind. bind looks the children up in a fixed order and throws naming the first missing id;
 * otherwise it returns a binding holding every view.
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

public final class ItemNewsListLargePicImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, made public.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView largePicImage;

  /**
   * Filled from R.id.large_pic_title.
   */
  @NonNull
  public final ChangeSizeTextview title;

  /**
   * Filled from R.id.pic_picCount; it is a plain TextView, unlike the title.
   */
  @NonNull
  public final TextView picPicCount;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final View viewDivider;

  private ItemNewsListLargePicImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout root, @NonNull ImageView largePicImage,
      @NonNull ChangeSizeTextview title, @NonNull TextView picPicCount,
      @NonNull ConstraintLayout content, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.root = root;
    this.largePicImage = largePicImage;
    this.title = title;
    this.picPicCount = picPicCount;
    this.content = content;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsListLargePicImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent and no attachment, so no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsListLargePicImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached. addView below needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_news_list_large_pic_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsListLargePicImageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    // id changes before each lookup, so the name reported after a break is the first missing view
    // in lookup order. For example, if only pic_picCount is absent, the image and title succeed
    // and the message names pic_picCount.
    missingId: {
      // Throws ClassCastException when the root is not a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.large_pic_image;
      ImageView largePicImage = ViewBindings.findChildViewById(rootView, id);
      if (largePicImage == null) {
        break missingId;
      }

      id = R.id.large_pic_title;
      ChangeSizeTextview title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.pic_picCount;
      TextView picPicCount = ViewBindings.findChildViewById(rootView, id);
      if (picPicCount == null) {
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

      return new ItemNewsListLargePicImageBinding((ConstraintLayout) rootView, root,
          largePicImage, title, picPicCount, content, viewDivider);
    }
    // Converts the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
