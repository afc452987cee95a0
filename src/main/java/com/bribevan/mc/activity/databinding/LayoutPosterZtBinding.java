/*
 * Binds the five named children of the layout_poster_zt layout, among them a ShadowLayout and an
 * AutoHeightImageView, into fields so callers reach them directly. inflate builds the tree and
 * passes its root to bind. bind either returns a binding with every child found or throws a
 * NullPointerException that names the first missing child.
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
import com.calbedor.bj.zxs.view.AutoHeightImageView;

public final class LayoutPosterZtBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPosterLogo;

  @NonNull
  public final ConstraintLayout posterContentBg;

  @NonNull
  public final ShadowLayout posterMaskBg;

  @NonNull
  public final AutoHeightImageView posterPicThumbnail;

  @NonNull
  public final TextView posterTitle;

  private LayoutPosterZtBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPosterLogo,
      @NonNull ConstraintLayout posterContentBg, @NonNull ShadowLayout posterMaskBg,
      @NonNull AutoHeightImageView posterPicThumbnail, @NonNull TextView posterTitle) {
    this.rootView = rootView;
    this.ivPosterLogo = ivPosterLogo;
    this.posterContentBg = posterContentBg;
    this.posterMaskBg = posterMaskBg;
    this.posterPicThumbnail = posterPicThumbnail;
    this.posterTitle = posterTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPosterZtBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes get no params from a container, and the caller
    // adds the view later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPosterZtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater derive layout params from it.
    // Attaching is done separately below, and it needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.layout_poster_zt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPosterZtBinding bind(@NonNull View rootView) {
    int id;
    // A null result at any step jumps past the return with id left on the failing lookup. The
    // checks run in field order, so if both poster_mask_bg and poster_title are missing, only
    // poster_mask_bg is reported.
    missingId: {
      id = R.id.iv_poster_logo;
      ImageView ivPosterLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivPosterLogo == null) {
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
      AutoHeightImageView posterPicThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (posterPicThumbnail == null) {
        break missingId;
      }

      id = R.id.poster_title;
      TextView posterTitle = ViewBindings.findChildViewById(rootView, id);
      if (posterTitle == null) {
        break missingId;
      }

      // posterContentBg is a separate ConstraintLayout found inside the tree. The root itself must
      // also be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayoutPosterZtBinding((ConstraintLayout) rootView, ivPosterLogo, posterContentBg,
          posterMaskBg, posterPicThumbnail, posterTitle);
    }
    // The numeric id is resolved to its resource name so the exception message shows which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
