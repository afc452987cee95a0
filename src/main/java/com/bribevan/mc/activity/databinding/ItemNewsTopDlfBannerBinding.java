/*
 * Ties the item_news_top_dlf_banner layout to typed references for its background view, image,
 * title text and JZVideoPlayerStandard player, all held under a ConstraintLayout root. Both
 * inflate overloads end in bind, which looks up each child by id. It builds the instance only when
 * all four children are found; otherwise it throws, naming the first missing id. The fields are
 * final, so one instance stays tied to one inflated view tree.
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

import cn.jzvd.JZVideoPlayerStandard;

import com.bribevan.mc.activity.R;

public final class ItemNewsTopDlfBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomBg;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView textView;

  @NonNull
  public final JZVideoPlayerStandard videoPlayer;

  private ItemNewsTopDlfBannerBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomBg,
      @NonNull ImageView image, @NonNull TextView textView,
      @NonNull JZVideoPlayerStandard videoPlayer) {
    this.rootView = rootView;
    this.bottomBg = bottomBg;
    this.image = image;
    this.textView = textView;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsTopDlfBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsTopDlfBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attach set to false, so the root gets layout params
    // from the parent while this method decides whether to attach it. With attachToParent true the
    // parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_news_top_dlf_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsTopDlfBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomBg;
      View bottomBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomBg == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The textView field is filled from the view with id tv_title, not from an id named after
      // the field.
      id = R.id.tv_title;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.video_player;
      JZVideoPlayerStandard videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      return new ItemNewsTopDlfBannerBinding((ConstraintLayout) rootView, bottomBg, image, textView,
          videoPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
