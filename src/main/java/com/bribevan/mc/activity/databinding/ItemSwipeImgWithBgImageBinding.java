/*
 * Binds the item_swipe_img_with_bg_image layout, which has a RelativeLayout root. The bound views
 * are a background image, a LoopViewPager with its CircleIndicator, a title, and two bottom views.
 * inflate hands the root to bind, which resolves each view by ID and either returns the binding or
 * throws an exception naming the first missing ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.view.CircleIndicator;
import com.calbedor.bj.zxs.view.LoopViewPager;

public final class ItemSwipeImgWithBgImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bottomBg;

  /**
   * Found under R.id.btmDivider, not an ID matching the field name, so searching the layout for
   * bottomDivider will not find it.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final ImageView ivBg;

  /**
   * Found under R.id.mLoopViewPager, while the field name drops the leading m.
   */
  @NonNull
  public final LoopViewPager loopViewPager;

  @NonNull
  public final TextView title;

  /**
   * Reachable only through bind, which calls it after each of the six lookups has returned a view.
   */
  private ItemSwipeImgWithBgImageBinding(@NonNull RelativeLayout rootView, @NonNull View bottomBg,
      @NonNull View bottomDivider, @NonNull CircleIndicator indicator, @NonNull ImageView ivBg,
      @NonNull LoopViewPager loopViewPager, @NonNull TextView title) {
    this.rootView = rootView;
    this.bottomBg = bottomBg;
    this.bottomDivider = bottomDivider;
    this.indicator = indicator;
    this.ivBg = ivBg;
    this.loopViewPager = loopViewPager;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSwipeImgWithBgImageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not resolved here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSwipeImgWithBgImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the inflated root instead of the parent; attaching is
    // done afterward with addView.
    View root = inflater.inflate(R.layout.item_swipe_img_with_bg_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSwipeImgWithBgImageBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bottomBg;
      View bottomBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomBg == null) {
        break missingId;
      }

      // The ID is btmDivider while the variable is bottomDivider, so a missing divider is reported
      // as btmDivider.
      id = R.id.btmDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.indicator;
      CircleIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.mLoopViewPager;
      LoopViewPager loopViewPager = ViewBindings.findChildViewById(rootView, id);
      if (loopViewPager == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casting to RelativeLayout throws a ClassCastException if the layout root is of another
      // type.
      return new ItemSwipeImgWithBgImageBinding((RelativeLayout) rootView, bottomBg, bottomDivider,
          indicator, ivBg, loopViewPager, title);
    }
    // The package:type/entry name of the failing ID goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
