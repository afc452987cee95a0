/*
 * Holds typed references to the views of one inflated item_special_news_list_large_zb layout,
 * including two ImageView indicators and three TextViews named zbHistory, zbNow and zbWait. Both
 * inflate overloads funnel into bind, which checks fourteen child ids one after another. It aborts
 * on the first id that yields null and names it in the thrown exception. The private constructor
 * runs only after every lookup succeeds, so none of the looked-up fields is null in a returned
 * instance. The root ConstraintLayout is reachable both through getRoot and as contentLayout.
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
import com.calbedor.bj.zxs.view.CircleImageView;

/**
 * A view Binding object for the layout {@code item_special_news_list_large_zb}.
 *
 * <p>A new instance can be inflated using:
 * <pre><code>ItemSpecialNewsListLargeZbBinding.inflate(layoutInflater)</code></pre>
 */
public final class ItemSpecialNewsListLargeZbBinding implements ViewBinding {
  /**
   * Shared with contentLayout; both are the rootView passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView largeZbImage;

  @NonNull
  public final TextView largeZbSource;

  @NonNull
  public final TextView largeZbTime;

  @NonNull
  public final ChangeSizeTextview largeZbTitle;

  /**
   * Bound from the lowercase id R.id.large_zb_titlestyle, unlike the camel-cased field name.
   */
  @NonNull
  public final ImageView largeZbTitleStyle;

  @NonNull
  public final CircleImageView leftHmType;

  /**
   * Looked up by R.id.live_img.
   */
  @NonNull
  public final ImageView liveImage;

  @NonNull
  public final ConstraintLayout viewContent;

  @NonNull
  public final View viewDivider;

  /**
   * Filled from R.id.zb_biaoshi_history; zbNowIndicator below pairs the same way with
   * R.id.zb_biaoshi_now.
   */
  @NonNull
  public final ImageView zbHistoryIndicator;

  @NonNull
  public final ImageView zbNowIndicator;

  /**
   * These three TextViews come from R.id.zb_history, R.id.zb_now and R.id.zb_wait, which bind
   * checks last, in that order.
   */
  @NonNull
  public final TextView zbHistory;

  @NonNull
  public final TextView zbNow;

  @NonNull
  public final TextView zbWait;

  private ItemSpecialNewsListLargeZbBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView largeZbImage,
      @NonNull TextView largeZbSource, @NonNull TextView largeZbTime,
      @NonNull ChangeSizeTextview largeZbTitle, @NonNull ImageView largeZbTitleStyle,
      @NonNull CircleImageView leftHmType, @NonNull ImageView liveImage,
      @NonNull ConstraintLayout viewContent, @NonNull View viewDivider,
      @NonNull ImageView zbHistoryIndicator, @NonNull ImageView zbNowIndicator,
      @NonNull TextView zbHistory, @NonNull TextView zbNow, @NonNull TextView zbWait) {
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.largeZbImage = largeZbImage;
    this.largeZbSource = largeZbSource;
    this.largeZbTime = largeZbTime;
    this.largeZbTitle = largeZbTitle;
    this.largeZbTitleStyle = largeZbTitleStyle;
    this.leftHmType = leftHmType;
    this.liveImage = liveImage;
    this.viewContent = viewContent;
    this.viewDivider = viewDivider;
    this.zbHistoryIndicator = zbHistoryIndicator;
    this.zbNowIndicator = zbNowIndicator;
    this.zbHistory = zbHistory;
    this.zbNow = zbNow;
    this.zbWait = zbWait;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemSpecialNewsListLargeZbBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must place getRoot into a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecialNewsListLargeZbBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the explicit addView below needs a non-null parent
    // whenever attachToParent is true, or it throws NullPointerException.
    View root = inflater.inflate(R.layout.item_special_news_list_large_zb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecialNewsListLargeZbBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Casting first means a root that is not a ConstraintLayout throws ClassCastException before
      // the fourteen lookups start.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.large_zb_image;
      ImageView largeZbImage = ViewBindings.findChildViewById(rootView, id);
      if (largeZbImage == null) {
        break missingId;
      }

      id = R.id.large_zb_source;
      TextView largeZbSource = ViewBindings.findChildViewById(rootView, id);
      if (largeZbSource == null) {
        break missingId;
      }

      id = R.id.large_zb_time;
      TextView largeZbTime = ViewBindings.findChildViewById(rootView, id);
      if (largeZbTime == null) {
        break missingId;
      }

      id = R.id.large_zb_title;
      ChangeSizeTextview largeZbTitle = ViewBindings.findChildViewById(rootView, id);
      if (largeZbTitle == null) {
        break missingId;
      }

      id = R.id.large_zb_titlestyle;
      ImageView largeZbTitleStyle = ViewBindings.findChildViewById(rootView, id);
      if (largeZbTitleStyle == null) {
        break missingId;
      }

      id = R.id.left_hm_type;
      CircleImageView leftHmType = ViewBindings.findChildViewById(rootView, id);
      if (leftHmType == null) {
        break missingId;
      }

      id = R.id.live_img;
      ImageView liveImage = ViewBindings.findChildViewById(rootView, id);
      if (liveImage == null) {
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

      id = R.id.zb_biaoshi_history;
      ImageView zbHistoryIndicator = ViewBindings.findChildViewById(rootView, id);
      if (zbHistoryIndicator == null) {
        break missingId;
      }

      id = R.id.zb_biaoshi_now;
      ImageView zbNowIndicator = ViewBindings.findChildViewById(rootView, id);
      if (zbNowIndicator == null) {
        break missingId;
      }

      id = R.id.zb_history;
      TextView zbHistory = ViewBindings.findChildViewById(rootView, id);
      if (zbHistory == null) {
        break missingId;
      }

      id = R.id.zb_now;
      TextView zbNow = ViewBindings.findChildViewById(rootView, id);
      if (zbNow == null) {
        break missingId;
      }

      id = R.id.zb_wait;
      TextView zbWait = ViewBindings.findChildViewById(rootView, id);
      if (zbWait == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null, so every view argument is
      // present.
      return new ItemSpecialNewsListLargeZbBinding((ConstraintLayout) rootView, contentLayout,
          largeZbImage, largeZbSource, largeZbTime, largeZbTitle, largeZbTitleStyle, leftHmType,
          liveImage, viewContent, viewDivider, zbHistoryIndicator, zbNowIndicator, zbHistory, zbNow,
          zbWait);
    }
    // id holds the lookup that broke out; if zb_now were absent, the message names that id and
    // zb_wait is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
