/*
 * Holds typed references to the views of the item_swiperbar_topic layout, so callers reach them
 * without repeated lookups. Either inflate overload builds the view tree and hands it to bind.
 * bind finds seven required children by id and passes them, with the ConstraintLayout root, to the
 * private constructor. Fields are final and set once, so a binding always reflects the tree it was
 * built from. A layout lacking any of those ids fails in bind with a NullPointerException rather
 * than yielding a partial binding.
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

public final class ItemSwiperbarTopicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleIndicator indicatorItemSwiperbar;

  @NonNull
  public final ImageView liveStatus;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ChangeSizeTextview tvTitleSwiperbar;

  @NonNull
  public final ConstraintLayout viewContent;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final LoopViewPager vpItemSwiperbar;

  private ItemSwiperbarTopicBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleIndicator indicatorItemSwiperbar, @NonNull ImageView liveStatus,
      @NonNull TextView textView, @NonNull ChangeSizeTextview tvTitleSwiperbar,
      @NonNull ConstraintLayout viewContent, @NonNull View viewDivider,
      @NonNull LoopViewPager vpItemSwiperbar) {
    this.rootView = rootView;
    this.indicatorItemSwiperbar = indicatorItemSwiperbar;
    this.liveStatus = liveStatus;
    this.textView = textView;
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
  public static ItemSwiperbarTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a container and is not
    // attached, so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSwiperbarTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so LayoutInflater returns the layout root itself and not
    // the parent, while parent still shapes the root's layout params. Attaching is done by hand
    // below, and attachToParent true needs a non-null parent or addView is called on null.
    View root = inflater.inflate(R.layout.item_swiperbar_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSwiperbarTopicBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so when a break leaves this block, id still names
    // the first missing view. The order of these lookups decides which id is reported when several
    // are absent.
    missingId: {
      id = R.id.indicator_item_swiperbar;
      CircleIndicator indicatorItemSwiperbar = ViewBindings.findChildViewById(rootView, id);
      if (indicatorItemSwiperbar == null) {
        break missingId;
      }

      id = R.id.liveStatus;
      ImageView liveStatus = ViewBindings.findChildViewById(rootView, id);
      if (liveStatus == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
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

      // The cast assumes the layout root is a ConstraintLayout; another root type would throw
      // ClassCastException here, after all children were already found.
      return new ItemSwiperbarTopicBinding((ConstraintLayout) rootView, indicatorItemSwiperbar,
          liveStatus, textView, tvTitleSwiperbar, viewContent, viewDivider, vpItemSwiperbar);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message names
    // the view; if only liveStatus were absent, it would end in id/liveStatus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
