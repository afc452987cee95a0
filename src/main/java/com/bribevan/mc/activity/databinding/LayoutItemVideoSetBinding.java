/*
 * Binds the layout_item_video_set layout to an image view, a DrawableTextView and a title text
 * view under a ConstraintLayout root. inflate leads to bind, which resolves the three children in
 * order. bind builds an instance only when all three are found and otherwise throws with the
 * missing id's resource name.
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

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.view.DrawableTextView;

public final class LayoutItemVideoSetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final DrawableTextView tvDuration;

  @NonNull
  public final TextView tvTitle;

  private LayoutItemVideoSetBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPic,
      @NonNull DrawableTextView tvDuration, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.tvDuration = tvDuration;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemVideoSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no LayoutParams from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemVideoSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams for that parent type without
    // adding the view; addView then attaches it only when asked.
    View root = inflater.inflate(R.layout.layout_item_video_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemVideoSetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      DrawableTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      // The same id, tv_title, is bound to videoCom in LayoutItemVerticalVideoSetBinding.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type fails here
      // with ClassCastException after all the lookups have passed.
      return new LayoutItemVideoSetBinding((ConstraintLayout) rootView, ivPic, tvDuration,
          tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message ends
    // with the entry of the missing view, such as id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
