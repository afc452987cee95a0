/*
 * Binds item_past_week, a LinearLayout root with one image and one text view. inflate creates the
 * tree, and bind looks up iv_item_past_week, then tv_item_past_week. bind returns a binding
 * holding both views, or throws a NullPointerException naming whichever was missing first.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;

public final class ItemPastWeekBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemPastWeek;

  @NonNull
  public final TextView tvItemPastWeek;

  private ItemPastWeekBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivItemPastWeek,
      @NonNull TextView tvItemPastWeek) {
    this.rootView = rootView;
    this.ivItemPastWeek = ivItemPastWeek;
    this.tvItemPastWeek = tvItemPastWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPastWeekBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent, and the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPastWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_past_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPastWeekBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_item_past_week;
      // A missing view yields null here, which sends control to the break. If both views are
      // missing, only iv_item_past_week is reported, because the lookups stop at the first
      // failure.
      ImageView ivItemPastWeek = ViewBindings.findChildViewById(rootView, id);
      if (ivItemPastWeek == null) {
        break missingId;
      }

      id = R.id.tv_item_past_week;
      TextView tvItemPastWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPastWeek == null) {
        break missingId;
      }

      return new ItemPastWeekBinding((LinearLayout) rootView, ivItemPastWeek, tvItemPastWeek);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
