/*
 * Binds a ConstraintLayout-rooted layout to seven required child views: an indicator, a looping
 * pager, an image, title and more text views, a content container and a divider. inflate creates
 * the tree from its layout resource and passes it to bind. bind looks up each child by id in a
 * fixed order, stops at the first one missing and reports it by resource name. The root is cast
 * only after every lookup succeeds.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.view.CircleIndicator;
import com.calbedor.bj.zxs.view.LoopViewPager;

public final class ItemHotTopicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final ImageView ivStyle;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout viewContent;

  /**
   * Typed as plain View, so the view under this id may be of any class.
   */
  @NonNull
  public final View viewDivider;

  @NonNull
  public final LoopViewPager viewPager;

  private ItemHotTopicBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleIndicator indicator, @NonNull ImageView ivStyle, @NonNull TextView tvMore,
      @NonNull TextView tvTitle, @NonNull LinearLayout viewContent, @NonNull View viewDivider,
      @NonNull LoopViewPager viewPager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.ivStyle = ivStyle;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
    this.viewContent = viewContent;
    this.viewDivider = viewDivider;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the parent only supplies layout params; the add below does the
    // attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_hot_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotTopicBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Field names differ from the ids they come from; for example tvTitle is read from
      // tv_title_hot_live and viewPager from vp_item_hot_topic, so searching for a field name will
      // not find its id.
      id = R.id.indicator_item_hot_topic;
      CircleIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_item_hot_style;
      ImageView ivStyle = ViewBindings.findChildViewById(rootView, id);
      if (ivStyle == null) {
        break missingId;
      }

      id = R.id.tv_more_item_hot_topic;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_title_hot_live;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_content;
      LinearLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.vp_item_hot_topic;
      LoopViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast runs only here, so a root that is not a ConstraintLayout throws
      // ClassCastException only when all seven children were found.
      return new ItemHotTopicBinding((ConstraintLayout) rootView, indicator, ivStyle, tvMore,
          tvTitle, viewContent, viewDivider, viewPager);
    }
    // id still holds the id of the first view not found, and it is reported by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
