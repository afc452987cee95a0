/*
 * Binds the named children of the layout_poster_with_top_logo layout into one object with a field
 * for each, so callers reach them without their own lookups. A caller either inflates through
 * inflate, which builds the view tree and hands its root to bind, or calls bind on a tree it
 * already has. bind looks up nine children by id in a fixed order and returns a binding only when
 * all are found.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;

public final class LayoutPosterWithTopLogoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivFooterLogo;

  @NonNull
  public final ImageView ivPoster;

  @NonNull
  public final ImageView ivTopLogo;

  @NonNull
  public final LinearLayout llLiveTime;

  @NonNull
  public final ImageView qrcodePoster;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView tvLiveTime;

  @NonNull
  public final TextView textSecond;

  private LayoutPosterWithTopLogoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivFooterLogo, @NonNull ImageView ivPoster, @NonNull ImageView ivTopLogo,
      @NonNull LinearLayout llLiveTime, @NonNull ImageView qrcodePoster,
      @NonNull TextView textFirst, @NonNull TextView tvLiveTime, @NonNull TextView textSecond) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivFooterLogo = ivFooterLogo;
    this.ivPoster = ivPoster;
    this.ivTopLogo = ivTopLogo;
    this.llLiveTime = llLiveTime;
    this.qrcodePoster = qrcodePoster;
    this.textFirst = textFirst;
    this.tvLiveTime = tvLiveTime;
    this.textSecond = textSecond;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPosterWithTopLogoBinding inflate(@NonNull LayoutInflater inflater) {
    // This form passes no parent, so the inflated root gets no layout params from a container; the
    // caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPosterWithTopLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build the root's layout
    // params from it, while adding the view is left to the step below. When attachToParent is
    // true, parent must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_poster_with_top_logo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPosterWithTopLogoBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that was
    // not found, so the code after the block can name it. Only the first missing view in this
    // order is reported: with iv_bg present and iv_footer_logo absent, the message names
    // iv_footer_logo even if later views are also missing.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_footer_logo;
      ImageView ivFooterLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivFooterLogo == null) {
        break missingId;
      }

      id = R.id.iv_poster;
      ImageView ivPoster = ViewBindings.findChildViewById(rootView, id);
      if (ivPoster == null) {
        break missingId;
      }

      id = R.id.iv_top_logo;
      ImageView ivTopLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivTopLogo == null) {
        break missingId;
      }

      id = R.id.ll_live_time;
      LinearLayout llLiveTime = ViewBindings.findChildViewById(rootView, id);
      if (llLiveTime == null) {
        break missingId;
      }

      id = R.id.qrcode_poster;
      ImageView qrcodePoster = ViewBindings.findChildViewById(rootView, id);
      if (qrcodePoster == null) {
        break missingId;
      }

      id = R.id.text_first;
      TextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = R.id.tv_live_time;
      TextView tvLiveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTime == null) {
        break missingId;
      }

      id = R.id.text_second;
      TextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; binding a tree with another
      // root type throws ClassCastException here.
      return new LayoutPosterWithTopLogoBinding((RelativeLayout) rootView, ivBg, ivFooterLogo,
          ivPoster, ivTopLogo, llLiveTime, qrcodePoster, textFirst, tvLiveTime, textSecond);
    }
    // getResourceName turns the numeric id into its full resource name for the message, and throws
    // instead if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
