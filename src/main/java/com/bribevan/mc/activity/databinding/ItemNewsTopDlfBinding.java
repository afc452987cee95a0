/*
 * Wraps the item_news_top_dlf layout: a Banner with its RectangleIndicator, a content background
 * image, a RecyclerView and a mask view, under a ConstraintLayout root. Callers either use the
 * inflate overloads, which end in bind, or pass an already inflated tree straight to bind. bind
 * resolves the five ids in a fixed order and either returns a filled binding or throws, so a
 * caller never receives one with a null field.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

public final class ItemNewsTopDlfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final RectangleIndicator indicator;

  @NonNull
  public final ImageView ivContentBg;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View viewMask;

  private ItemNewsTopDlfBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull RectangleIndicator indicator, @NonNull ImageView ivContentBg,
      @NonNull RecyclerView recyclerView, @NonNull View viewMask) {
    this.rootView = rootView;
    this.banner = banner;
    this.indicator = indicator;
    this.ivContentBg = ivContentBg;
    this.recyclerView = recyclerView;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsTopDlfBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent. The false flag keeps the
    // three-argument overload from calling addView on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsTopDlfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_news_top_dlf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsTopDlfBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup leave through one break, with id still holding
    // the failing id. For example, if recyclerView is absent, the first three lookups succeed, id
    // equals R.id.recyclerView, and the message reports that resource name.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.indicator;
      RectangleIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_content_bg;
      ImageView ivContentBg = ViewBindings.findChildViewById(rootView, id);
      if (ivContentBg == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.view_mask;
      View viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemNewsTopDlfBinding((ConstraintLayout) rootView, banner, indicator, ivContentBg,
          recyclerView, viewMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
