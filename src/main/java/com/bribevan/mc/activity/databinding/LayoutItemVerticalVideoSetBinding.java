/*
 * Binds the views of the layout_item_vertical_video_set layout to typed fields: an image view, a
 * DrawableTextView and two text views under a ConstraintLayout root. Both inflate overloads lead
 * into bind, which looks up each child by id in a fixed order. bind returns an instance only when
 * every lookup succeeds and throws otherwise, so every public field is non-null once an instance
 * exists.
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

public final class LayoutItemVerticalVideoSetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final DrawableTextView tvDuration;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView videoCom;

  /**
   * Private, so instances come only from bind after it has checked every view.
   */
  private LayoutItemVerticalVideoSetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPic, @NonNull DrawableTextView tvDuration, @NonNull TextView tvTitle,
      @NonNull TextView videoCom) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.tvDuration = tvDuration;
    this.tvTitle = tvTitle;
    this.videoCom = videoCom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemVerticalVideoSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemVerticalVideoSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attachToParent false, so parent only supplies layout parameters;
    // attaching is done by hand below, and parent must be non-null when attachToParent is true or
    // addView throws.
    View root = inflater.inflate(R.layout.layout_item_vertical_video_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemVerticalVideoSetBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break leaves id holding the first view not
    // found; with iv_pic present and tv_duration absent, the block exits with id set to
    // R.id.tv_duration.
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

      // The integer literal is used as the id as it stands; the same literal looks up tvTotal in
      // LayoutMarkviewPointsBinding.
      id = 2131298335;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = 2131298349;
      TextView videoCom = ViewBindings.findChildViewById(rootView, id);
      if (videoCom == null) {
        break missingId;
      }

      return new LayoutItemVerticalVideoSetBinding((ConstraintLayout) rootView, ivPic, tvDuration,
          tvTitle, videoCom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
