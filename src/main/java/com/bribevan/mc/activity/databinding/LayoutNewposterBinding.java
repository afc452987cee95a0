/*
 * Binds the layout_newposter layout: a ConstraintLayout root with two text views, two image views,
 * a nested ConstraintLayout and a ShadowLayout from the com.lihang library. inflate creates the
 * hierarchy and hands it to bind, which looks up all six children in a fixed order. The instance
 * is built only after every lookup succeeds, so no public field is ever null.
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

public final class LayoutNewposterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView copyContent;

  @NonNull
  public final TextView copyContentSource;

  @NonNull
  public final ImageView ivPosterLogo;

  @NonNull
  public final ConstraintLayout posterContentBg;

  @NonNull
  public final ImageView posterForwardLeft;

  /**
   * Declared as ShadowLayout, so the view carrying poster_mask_bg has to be of that class for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final ShadowLayout posterMaskBg;

  private LayoutNewposterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView copyContent, @NonNull TextView copyContentSource,
      @NonNull ImageView ivPosterLogo, @NonNull ConstraintLayout posterContentBg,
      @NonNull ImageView posterForwardLeft, @NonNull ShadowLayout posterMaskBg) {
    this.rootView = rootView;
    this.copyContent = copyContent;
    this.copyContentSource = copyContentSource;
    this.ivPosterLogo = ivPosterLogo;
    this.posterContentBg = posterContentBg;
    this.posterForwardLeft = posterForwardLeft;
    this.posterMaskBg = posterMaskBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewposterBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form for a detached root: with no parent, the XML root's layout attributes are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewposterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters; attaching is left to the check below, so bind
    // sees the same root either way.
    View root = inflater.inflate(R.layout.layout_newposter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewposterBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which id is reported when several are missing: with
    // copy_content_source and poster_mask_bg both absent, only copy_content_source is named.
    missingId: {
      id = R.id.copy_content;
      TextView copyContent = ViewBindings.findChildViewById(rootView, id);
      if (copyContent == null) {
        break missingId;
      }

      id = R.id.copy_content_source;
      TextView copyContentSource = ViewBindings.findChildViewById(rootView, id);
      if (copyContentSource == null) {
        break missingId;
      }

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

      id = R.id.poster_forward_left;
      ImageView posterForwardLeft = ViewBindings.findChildViewById(rootView, id);
      if (posterForwardLeft == null) {
        break missingId;
      }

      id = R.id.poster_mask_bg;
      ShadowLayout posterMaskBg = ViewBindings.findChildViewById(rootView, id);
      if (posterMaskBg == null) {
        break missingId;
      }

      // Every argument is non-null by this point, matching the @NonNull contract of the private
      // constructor.
      return new LayoutNewposterBinding((ConstraintLayout) rootView, copyContent,
          copyContentSource, ivPosterLogo, posterContentBg, posterForwardLeft, posterMaskBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
