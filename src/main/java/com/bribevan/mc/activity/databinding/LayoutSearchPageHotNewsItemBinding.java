/*
 * Binds the named children of a hot-news item in the search page into fields: images, text views,
 * custom view groups and a nested binding for an included bottom-info block. inflate builds the
 * tree from layout_search_page_hot_news_item and hands its root to bind. bind finds each child in
 * a fixed order. It returns a binding with all nine fields set, or throws naming the first child
 * not found.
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

public final class LayoutSearchPageHotNewsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final TextView leftPicCount;

  /**
   * This field is filled from the view with id left_text, so the field name and the layout id
   * differ.
   */
  @NonNull
  public final ChangeSizeTextview changeSizeText;

  @NonNull
  public final ImageView leftZhibo;

  /**
   * This field holds a binding for the included block, not a view; its own fields give access to
   * that block's children.
   */
  @NonNull
  public final ItemNewsBottomInfoBinding llSource;

  @NonNull
  public final RelativeLayout rlImage;

  @NonNull
  public final DrawableTextView videoDuration;

  @NonNull
  public final RightImgViewGroup viewContent;

  @NonNull
  public final View viewDivider;

  private LayoutSearchPageHotNewsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView leftImage, @NonNull TextView leftPicCount,
      @NonNull ChangeSizeTextview changeSizeText, @NonNull ImageView leftZhibo,
      @NonNull ItemNewsBottomInfoBinding llSource, @NonNull RelativeLayout rlImage,
      @NonNull DrawableTextView videoDuration, @NonNull RightImgViewGroup viewContent,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.leftImage = leftImage;
    this.leftPicCount = leftPicCount;
    this.changeSizeText = changeSizeText;
    this.leftZhibo = leftZhibo;
    this.llSource = llSource;
    this.rlImage = rlImage;
    this.videoDuration = videoDuration;
    this.viewContent = viewContent;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchPageHotNewsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the item root is created without container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchPageHotNewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is left to addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_search_page_hot_news_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchPageHotNewsItemBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks to the code after this block with id on the failed view, so only
    // the first missing child in this order is named. For example, with left_image and
    // left_picCount present but left_text absent, the message names left_text.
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

      id = R.id.left_text;
      ChangeSizeTextview changeSizeText = ViewBindings.findChildViewById(rootView, id);
      if (changeSizeText == null) {
        break missingId;
      }

      id = R.id.left_zhibo;
      ImageView leftZhibo = ViewBindings.findChildViewById(rootView, id);
      if (leftZhibo == null) {
        break missingId;
      }

      id = R.id.ll_source;
      // The included block is found as a plain View because here only its presence is checked
      // before it is wrapped below.
      View llSource = ViewBindings.findChildViewById(rootView, id);
      if (llSource == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any exception it throws propagates
      // before rl_image and the later views are checked.
      ItemNewsBottomInfoBinding binding_llSource = ItemNewsBottomInfoBinding.bind(llSource);

      id = R.id.rl_image;
      RelativeLayout rlImage = ViewBindings.findChildViewById(rootView, id);
      if (rlImage == null) {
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

      // The root must be a ConstraintLayout for this cast, and binding_llSource is passed in the
      // llSource position.
      return new LayoutSearchPageHotNewsItemBinding((ConstraintLayout) rootView, leftImage,
          leftPicCount, changeSizeText, leftZhibo, binding_llSource, rlImage, videoDuration,
          viewContent, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
