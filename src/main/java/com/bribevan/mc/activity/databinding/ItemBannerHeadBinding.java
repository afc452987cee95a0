/*
 * Binds the item_banner_head layout, whose root must be a CardView, to a title TextView and an
 * ImageView found by id. The one-argument inflate calls the three-argument form with no parent and
 * no attaching; that form inflates and then calls bind. bind checks each child in turn and only
 * then runs the private constructor, so a binding never holds a null view.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;

public final class ItemBannerHeadBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView headlinesViewTitleTv;

  @NonNull
  public final ImageView ivViewpagerHead;

  private ItemBannerHeadBinding(@NonNull CardView rootView, @NonNull TextView headlinesViewTitleTv,
      @NonNull ImageView ivViewpagerHead) {
    this.rootView = rootView;
    this.headlinesViewTitleTv = headlinesViewTitleTv;
    this.ivViewpagerHead = ivViewpagerHead;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_banner_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerHeadBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id still set.
    int id;
    missingId: {
      id = R.id.headlines_view_title_tv;
      TextView headlinesViewTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (headlinesViewTitleTv == null) {
        break missingId;
      }

      id = R.id.iv_viewpager_head;
      ImageView ivViewpagerHead = ViewBindings.findChildViewById(rootView, id);
      if (ivViewpagerHead == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a CardView. A root of any other type reaches
      // this line only after both children were found, and then throws ClassCastException.
      return new ItemBannerHeadBinding((CardView) rootView, headlinesViewTitleTv, ivViewpagerHead);
    }
    // getResourceName turns the id of the first child that was not found into its full
    // package:type/entry name, so the message names the view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
