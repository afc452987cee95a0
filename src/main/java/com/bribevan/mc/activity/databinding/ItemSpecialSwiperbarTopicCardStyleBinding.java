/*
 * Binds the item_special_swiperbar_topic_card_style layout: the same indicator, pager, live-status
 * image and title views as the plain topic binding, but with no content-area or divider fields.
 * inflate produces the root and passes it to bind. bind checks the five required views in order
 * and either builds the binding or throws an exception naming the first missing ID.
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

public final class ItemSpecialSwiperbarTopicCardStyleBinding implements ViewBinding {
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
  public final LoopViewPager vpItemSwiperbar;

  /**
   * Private, so every instance comes from bind, after each view has been found.
   */
  private ItemSpecialSwiperbarTopicCardStyleBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleIndicator indicatorItemSwiperbar, @NonNull ImageView liveStatus,
      @NonNull TextView titleLabel, @NonNull ChangeSizeTextview tvTitleSwiperbar,
      @NonNull LoopViewPager vpItemSwiperbar) {
    this.rootView = rootView;
    this.indicatorItemSwiperbar = indicatorItemSwiperbar;
    this.liveStatus = liveStatus;
    this.titleLabel = titleLabel;
    this.tvTitleSwiperbar = tvTitleSwiperbar;
    this.vpItemSwiperbar = vpItemSwiperbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpecialSwiperbarTopicCardStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are left unresolved until the caller adds
    // the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecialSwiperbarTopicCardStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater must not attach here, since it would then return the parent and bind would
    // search the wrong tree; addView below attaches the root instead.
    View root = inflater.inflate(R.layout.item_special_swiperbar_topic_card_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecialSwiperbarTopicCardStyleBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // When vp_item_swiperbar is the only view absent, the first four lookups pass and id ends as
    // R.id.vp_item_swiperbar, which is the ID named in the exception.
    missingId: {
      id = R.id.indicator_item_swiperbar;
      // A view with this ID whose class is not CircleIndicator fails here with a
      // ClassCastException, because the generic type is taken from the variable.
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

      id = R.id.vp_item_swiperbar;
      LoopViewPager vpItemSwiperbar = ViewBindings.findChildViewById(rootView, id);
      if (vpItemSwiperbar == null) {
        break missingId;
      }

      // The root cast runs last, so a wrong root type surfaces only once all five views are found.
      return new ItemSpecialSwiperbarTopicCardStyleBinding((ConstraintLayout) rootView,
          indicatorItemSwiperbar, liveStatus, titleLabel, tvTitleSwiperbar, vpItemSwiperbar);
    }
    // getResourceName gives the package:type/entry form of the ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
