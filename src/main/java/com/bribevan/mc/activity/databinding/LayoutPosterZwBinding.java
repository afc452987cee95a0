/*
 * Binds the eight named children of the layout_poster_zw layout, among them the title, content,
 * publish-time text and a video-play icon, into fields so callers can fill the poster without
 * their own lookups. inflate builds the tree and hands its root to bind, and bind can also be
 * called on an existing tree. bind checks each child in a fixed order and returns only when all
 * eight are found; otherwise it throws naming the first one absent.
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
import com.lihang.ShadowLayout;

public final class LayoutPosterZwBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPosterLogo;

  @NonNull
  public final TextView posterContent;

  @NonNull
  public final ConstraintLayout posterContentBg;

  @NonNull
  public final ShadowLayout posterMaskBg;

  @NonNull
  public final ImageView posterPicThumbnail;

  @NonNull
  public final TextView posterPubtime;

  @NonNull
  public final TextView posterTitle;

  @NonNull
  public final ImageView posterVideoPlay;

  private LayoutPosterZwBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPosterLogo,
      @NonNull TextView posterContent, @NonNull ConstraintLayout posterContentBg,
      @NonNull ShadowLayout posterMaskBg, @NonNull ImageView posterPicThumbnail,
      @NonNull TextView posterPubtime, @NonNull TextView posterTitle,
      @NonNull ImageView posterVideoPlay) {
    this.rootView = rootView;
    this.ivPosterLogo = ivPosterLogo;
    this.posterContent = posterContent;
    this.posterContentBg = posterContentBg;
    this.posterMaskBg = posterMaskBg;
    this.posterPicThumbnail = posterPicThumbnail;
    this.posterPubtime = posterPubtime;
    this.posterTitle = posterTitle;
    this.posterVideoPlay = posterVideoPlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPosterZwBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is built without container layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPosterZwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at inflate time; the explicit addView below does
    // the attaching. A true attachToParent with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_poster_zw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPosterZwBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives a single exit for every failed lookup: break leaves id set to the
    // view that was not found. For example, a tree lacking poster_pubtime but having the five
    // views checked before it reports poster_pubtime.
    missingId: {
      id = R.id.iv_poster_logo;
      ImageView ivPosterLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivPosterLogo == null) {
        break missingId;
      }

      id = R.id.poster_content;
      TextView posterContent = ViewBindings.findChildViewById(rootView, id);
      if (posterContent == null) {
        break missingId;
      }

      id = R.id.poster_content_bg;
      ConstraintLayout posterContentBg = ViewBindings.findChildViewById(rootView, id);
      if (posterContentBg == null) {
        break missingId;
      }

      id = R.id.poster_mask_bg;
      ShadowLayout posterMaskBg = ViewBindings.findChildViewById(rootView, id);
      if (posterMaskBg == null) {
        break missingId;
      }

      id = R.id.poster_pic_thumbnail;
      ImageView posterPicThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (posterPicThumbnail == null) {
        break missingId;
      }

      id = R.id.poster_pubtime;
      TextView posterPubtime = ViewBindings.findChildViewById(rootView, id);
      if (posterPubtime == null) {
        break missingId;
      }

      id = R.id.poster_title;
      TextView posterTitle = ViewBindings.findChildViewById(rootView, id);
      if (posterTitle == null) {
        break missingId;
      }

      id = R.id.poster_video_play;
      ImageView posterVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (posterVideoPlay == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast. posterContentBg is a different
      // ConstraintLayout found below the root.
      return new LayoutPosterZwBinding((ConstraintLayout) rootView, ivPosterLogo, posterContent,
          posterContentBg, posterMaskBg, posterPicThumbnail, posterPubtime, posterTitle,
          posterVideoPlay);
    }
    // getResourceName converts the id into a readable resource name for the error, and itself
    // throws if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
