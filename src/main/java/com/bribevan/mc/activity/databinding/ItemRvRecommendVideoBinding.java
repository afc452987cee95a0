/*
 * Binds the item_rv_recommend_video layout, finding seven children under the ConstraintLayout
 * root. They are cover and pause images, a BarChartView (play_anim), a DrawableTextView for
 * duration, two text views and a mask view. inflate builds the tree detached and hands it to bind.
 * bind checks the ids one after another and throws NullPointerException for the first missing one,
 * so a returned holder has all seven fields non-null. The holder keeps no other state.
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
import com.calbedor.bj.zxs.view.BarChartView;
import com.calbedor.bj.zxs.view.DrawableTextView;

public final class ItemRvRecommendVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView pauseImage;

  @NonNull
  public final BarChartView playAnimView;

  @NonNull
  public final DrawableTextView durationText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final View maskView;

  private ItemRvRecommendVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView coverImage, @NonNull ImageView pauseImage,
      @NonNull BarChartView playAnimView, @NonNull DrawableTextView durationText,
      @NonNull TextView statusText, @NonNull TextView secondaryText, @NonNull View maskView) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.pauseImage = pauseImage;
    this.playAnimView = playAnimView;
    this.durationText = durationText;
    this.statusText = statusText;
    this.secondaryText = secondaryText;
    this.maskView = maskView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvRecommendVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvRecommendVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to inflate makes it return the layout root that bind expects. Attaching is a
    // separate addView step, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_rv_recommend_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvRecommendVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The ids are checked in this order: cover, pause, play_anim, duration, status, the
    // integer-literal id, then mask. For example, with both tv_status and view_mask absent, only
    // tv_status is reported.
    missingId: {
      id = R.id.iv_cover;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.iv_pause;
      ImageView pauseImage = ViewBindings.findChildViewById(rootView, id);
      if (pauseImage == null) {
        break missingId;
      }

      id = R.id.play_anim;
      BarChartView playAnimView = ViewBindings.findChildViewById(rootView, id);
      if (playAnimView == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      DrawableTextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // This id is an integer literal rather than an R.id field; ItemSearchZdBinding looks up the
      // same literal for its nameText. If the view is missing, the message still shows whatever
      // name getResourceName resolves for it.
      id = 2131298349;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.view_mask;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      return new ItemRvRecommendVideoBinding((ConstraintLayout) rootView, coverImage, pauseImage,
          playAnimView, durationText, statusText, secondaryText, maskView);
    }
    // When the id has no resource entry at all, getResourceName throws Resources.NotFoundException
    // instead, so the NullPointerException below is not reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
