/*
 * Binds the item_special_swiperbar_topic layout to typed fields: a CircleIndicator, a
 * LoopViewPager, a live-status image, two title texts, a content area and a divider. inflate
 * creates the view tree and passes its root to bind. bind finds each required view by ID and
 * either returns a binding or throws an exception that names the missing ID. Instances hold only
 * final references to views in that one tree.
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
import com.calbedor.bj.zxs.view.CircleIndicator;
import com.calbedor.bj.zxs.view.LoopViewPager;

public final class ItemSpecialSwiperbarTopicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleIndicator indicatorItemSwiperbar;

  @NonNull
  public final ImageView liveStatus;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final ChangeSizeTextview tvTitleSwiperbar;

  @NonNull
  public final ConstraintLayout viewContent;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final LoopViewPager vpItemSwiperbar;

  /**
   * Only bind calls this, so each argument has already passed a null check.
   */
  private ItemSpecialSwiperbarTopicBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleIndicator indicatorItemSwiperbar, @NonNull ImageView liveStatus,
      @NonNull TextView titleLabel, @NonNull ChangeSizeTextview tvTitleSwiperbar,
      @NonNull ConstraintLayout viewContent, @NonNull View viewDivider,
      @NonNull LoopViewPager vpItemSwiperbar) {
    this.rootView = rootView;
    this.indicatorItemSwiperbar = indicatorItemSwiperbar;
    this.liveStatus = liveStatus;
    this.titleLabel = titleLabel;
    this.tvTitleSwiperbar = tvTitleSwiperbar;
    this.viewContent = viewContent;
    this.viewDivider = viewDivider;
    this.vpItemSwiperbar = vpItemSwiperbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpecialSwiperbarTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout_ attributes are not resolved into params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecialSwiperbarTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater so that it returns the inflated root instead of the
    // parent; a requested attach is then done with addView.
    View root = inflater.inflate(R.layout.item_special_swiperbar_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecialSwiperbarTopicBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // Lookups stop at the first miss. For example, a layout lacking both liveStatus and
    // vp_item_swiperbar reports only liveStatus, because that ID comes first.
    missingId: {
      id = R.id.indicator_item_swiperbar;
      // The expected type comes from the variable, so a view with this ID but another class throws
      // a ClassCastException at this assignment.
      CircleIndicator indicatorItemSwiperbar = ViewBindings.findChildViewById(rootView, id);
      if (indicatorItemSwiperbar == null) {
        break missingId;
      }

      id = R.id.liveStatus;
      ImageView liveStatus = ViewBindings.findChildViewById(rootView, id);
      if (liveStatus == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.tv_title_swiperbar;
      ChangeSizeTextview tvTitleSwiperbar = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSwiperbar == null) {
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

      id = R.id.vp_item_swiperbar;
      LoopViewPager vpItemSwiperbar = ViewBindings.findChildViewById(rootView, id);
      if (vpItemSwiperbar == null) {
        break missingId;
      }

      // The root is cast only here, after all seven lookups succeed, so a root that is not a
      // ConstraintLayout fails with a ClassCastException at this point.
      return new ItemSpecialSwiperbarTopicBinding((ConstraintLayout) rootView,
          indicatorItemSwiperbar, liveStatus, titleLabel, tvTitleSwiperbar, viewContent, viewDivider,
          vpItemSwiperbar);
    }
    // Turns the numeric ID into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
