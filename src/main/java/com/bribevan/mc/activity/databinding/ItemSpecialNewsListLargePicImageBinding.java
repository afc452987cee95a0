/*
 * Holds typed references to the views of one inflated item_special_news_list_large_pic_image
 * layout, so callers reach them as fields instead of searching the view tree again. Both inflate
 * overloads end in bind, which looks up each required child by id in a fixed order. It either
 * builds the holder or throws on the first id it cannot find. All fields are final and set once in
 * the private constructor, so bind is the only way to get an instance. The root ConstraintLayout
 * is stored twice: privately for getRoot and publicly as contentLayout.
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

/**
 * A view Binding object for the layout {@code item_special_news_list_large_pic_image}.
 *
 * <p>A new instance can be inflated using:
 * <pre><code>ItemSpecialNewsListLargePicImageBinding.inflate(layoutInflater)</code></pre>
 */
public final class ItemSpecialNewsListLargePicImageBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the very object also held in contentLayout, because bind passes
   * rootView for both.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView largePicImage;

  @NonNull
  public final ChangeSizeTextview largePicTitle;

  /**
   * Filled from R.id.pic_picCount, so a search by the field name will not match the id.
   */
  @NonNull
  public final TextView picCount;

  @NonNull
  public final ConstraintLayout viewContent;

  @NonNull
  public final View viewDivider;

  private ItemSpecialNewsListLargePicImageBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView largePicImage,
      @NonNull ChangeSizeTextview largePicTitle, @NonNull TextView picCount,
      @NonNull ConstraintLayout viewContent, @NonNull View viewDivider) {
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.largePicImage = largePicImage;
    this.largePicTitle = largePicTitle;
    this.picCount = picCount;
    this.viewContent = viewContent;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemSpecialNewsListLargePicImageBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to take layout parameters from, so the
    // returned root is detached and carries none derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecialNewsListLargePicImageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater never attaches the view itself; attaching happens below
    // through addView, which throws NullPointerException if attachToParent is true while parent is
    // null.
    View root = inflater.inflate(R.layout.item_special_news_list_large_pic_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecialNewsListLargePicImageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException instead of the missing-view error below.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.large_pic_image;
      ImageView largePicImage = ViewBindings.findChildViewById(rootView, id);
      if (largePicImage == null) {
        break missingId;
      }

      id = R.id.large_pic_title;
      ChangeSizeTextview largePicTitle = ViewBindings.findChildViewById(rootView, id);
      if (largePicTitle == null) {
        break missingId;
      }

      id = R.id.pic_picCount;
      TextView picCount = ViewBindings.findChildViewById(rootView, id);
      if (picCount == null) {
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

      return new ItemSpecialNewsListLargePicImageBinding((ConstraintLayout) rootView, contentLayout,
          largePicImage, largePicTitle, picCount, viewContent, viewDivider);
    }
    // Reached only through a break, with id still holding the lookup that returned null; if
    // large_pic_title were absent, the message would name that id and the three later ids would
    // never be checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
