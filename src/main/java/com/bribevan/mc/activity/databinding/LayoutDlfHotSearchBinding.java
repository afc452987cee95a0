/*
 * Gives typed access to layout_dlf_hot_search, whose children include a RecyclerView, two
 * LinearLayout containers, three text views and two image views. Callers either inflate the layout
 * here or pass an existing root to bind. Both paths end in bind, which looks up all eight children
 * and constructs the binding with them. If a child cannot be resolved, bind throws a
 * NullPointerException naming the first such id. The root is taken as a ConstraintLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;

public final class LayoutDlfHotSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView horizontalMore;

  /**
   * bind only checks that this view exists and sets no adapter or layout manager, so those remain
   * the caller's job.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView text;

  @NonNull
  public final LinearLayout viewContent;

  private LayoutDlfHotSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView horizontalMore, @NonNull RecyclerView recyclerView,
      @NonNull ImageView image, @NonNull LinearLayout llData, @NonNull TextView tvDay,
      @NonNull TextView tvMonth, @NonNull TextView text, @NonNull LinearLayout viewContent) {
    this.rootView = rootView;
    this.horizontalMore = horizontalMore;
    this.recyclerView = recyclerView;
    this.image = image;
    this.llData = llData;
    this.tvDay = tvDay;
    this.tvMonth = tvMonth;
    this.text = text;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDlfHotSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is null, nothing is attached and the root is inflated without parent layout
   * params. When attachToParent is true, the root is added as the parent's last child via addView
   * before bind runs.
   */
  @NonNull
  public static LayoutDlfHotSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_dlf_hot_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDlfHotSearchBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below.
    int id;
    // The ids are checked in this order: horizontal_more, recycler_view, image, ll_data, tv_day,
    // tv_month, text, view_content. The first one not found decides the error message.
    missingId: {
      id = R.id.horizontal_more;
      ImageView horizontalMore = ViewBindings.findChildViewById(rootView, id);
      if (horizontalMore == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ll_data;
      LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.view_content;
      LinearLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      // All eight lookups have succeeded by this point, so every argument passed to the
      // constructor is non-null, matching the NonNull field annotations.
      return new LayoutDlfHotSearchBinding((ConstraintLayout) rootView, horizontalMore, recyclerView,
          image, llData, tvDay, tvMonth, text, viewContent);
    }
    // Worked case: if tv_month is absent, the block breaks with id equal to R.id.tv_month. The
    // message then ends with that id's resolved name, ending in id/tv_month.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
