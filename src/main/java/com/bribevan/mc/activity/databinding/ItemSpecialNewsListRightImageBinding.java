/*
 * Holds typed references to the views of one inflated item_special_news_list_right_image layout,
 * where one entry is itself a binding rather than a view. bind resolves nine child ids in order
 * and turns the ll_source child into an ItemNewsBottomInfoBinding as soon as it is found. It
 * throws with the name of the first id that is absent. The root is cast to ConstraintLayout only
 * when the constructor is called, and no separate field repeats it beside getRoot.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bilibili.magicasakura.sizechange.ChangeSizeTextview;
import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.view.DrawableTextView;
import com.calbedor.bj.zxs.view.RightImgViewGroup;

/**
 * A view Binding object for the layout {@code item_special_news_list_right_image}.
 *
 * <p>A new instance can be inflated using:
 * <pre><code>ItemSpecialNewsListRightImageBinding.inflate(layoutInflater)</code></pre>
 */
public final class ItemSpecialNewsListRightImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final TextView leftPicCount;

  @NonNull
  public final ChangeSizeTextview leftTitle;

  /**
   * Bound from R.id.left_zhibo.
   */
  @NonNull
  public final ImageView leftLiveIndicator;

  /**
   * Wraps the ll_source child through ItemNewsBottomInfoBinding, so its inner views are reached
   * through this nested binding instead of through fields here.
   */
  @NonNull
  public final ItemNewsBottomInfoBinding sourceInfo;

  /**
   * Bound from R.id.rl_image.
   */
  @NonNull
  public final RelativeLayout imageContainer;

  @NonNull
  public final DrawableTextView videoDuration;

  /**
   * Declared as RightImgViewGroup, so the view_content element must be of that class for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final RightImgViewGroup viewContent;

  @NonNull
  public final View viewDivider;

  private ItemSpecialNewsListRightImageBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView leftImage, @NonNull TextView leftPicCount,
      @NonNull ChangeSizeTextview leftTitle, @NonNull ImageView leftLiveIndicator,
      @NonNull ItemNewsBottomInfoBinding sourceInfo, @NonNull RelativeLayout imageContainer,
      @NonNull DrawableTextView videoDuration, @NonNull RightImgViewGroup viewContent,
      @NonNull View viewDivider) {
    this.rootLayout = rootLayout;
    this.leftImage = leftImage;
    this.leftPicCount = leftPicCount;
    this.leftTitle = leftTitle;
    this.leftLiveIndicator = leftLiveIndicator;
    this.sourceInfo = sourceInfo;
    this.imageContainer = imageContainer;
    this.videoDuration = videoDuration;
    this.viewContent = viewContent;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemSpecialNewsListRightImageBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Returns a detached root, and the caller decides where to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecialNewsListRightImageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_special_news_list_right_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecialNewsListRightImageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.left_image;
      ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.left_picCount;
      TextView leftPicCount = ViewBindings.findChildViewById(rootView, id);
      if (leftPicCount == null) {
        break missingId;
      }

      id = R.id.left_title;
      ChangeSizeTextview leftTitle = ViewBindings.findChildViewById(rootView, id);
      if (leftTitle == null) {
        break missingId;
      }

      id = R.id.left_zhibo;
      ImageView leftLiveIndicator = ViewBindings.findChildViewById(rootView, id);
      if (leftLiveIndicator == null) {
        break missingId;
      }

      id = R.id.ll_source;
      // Fetched as a plain View because it serves only as the root handed to the nested binding in
      // the next step.
      View sourceInfo = ViewBindings.findChildViewById(rootView, id);
      if (sourceInfo == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind receives a view; anything it throws
      // leaves this method unchanged, since nothing here catches it.
      ItemNewsBottomInfoBinding binding_sourceInfo = ItemNewsBottomInfoBinding.bind(sourceInfo);

      id = R.id.rl_image;
      RelativeLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.videoDuration;
      DrawableTextView videoDuration = ViewBindings.findChildViewById(rootView, id);
      if (videoDuration == null) {
        break missingId;
      }

      id = R.id.view_content;
      RightImgViewGroup viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // rootView is cast only here, after all nine lookups, so a root of the wrong type surfaces
      // as ClassCastException only once every child has been found.
      return new ItemSpecialNewsListRightImageBinding((ConstraintLayout) rootView, leftImage,
          leftPicCount, leftTitle, leftLiveIndicator, binding_sourceInfo, imageContainer,
          videoDuration, viewContent, viewDivider);
    }
    // If videoDuration were missing, id would still hold that lookup, and view_content and
    // view_divider would never be searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
