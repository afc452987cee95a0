/*
 * Binds one inflated row layout to typed references for its root and seven child views, so callers
 * can fill the row without repeated lookups. Either inflate overload builds the view tree from the
 * layout resource and passes it to bind. bind casts the root, then looks up each required child by
 * id in a fixed order and stops at the first one missing. All references are final, so an instance
 * stays tied to the tree it was built from.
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
import com.calbedor.bj.zxs.view.AutoLinesTextView;
import com.calbedor.bj.zxs.view.DrawableTextView;

public final class ItemHorizontalRecyclerviewBinding implements ViewBinding {
  /**
   * Returned by getRoot and the same object as layout, because bind casts the root once and passes
   * it for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a child lookup: this is the root view itself, cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvLogoPicCount;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final AutoLinesTextView tvSummary;

  @NonNull
  public final TextView tvExtra;

  @NonNull
  public final DrawableTextView videoDuration;

  private ItemHorizontalRecyclerviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull ImageView ivContent, @NonNull ImageView ivLogo,
      @NonNull TextView tvLogoPicCount, @NonNull TextView tvSource,
      @NonNull AutoLinesTextView tvSummary, @NonNull TextView tvExtra,
      @NonNull DrawableTextView videoDuration) {
    this.rootView = rootView;
    this.layout = layout;
    this.ivContent = ivContent;
    this.ivLogo = ivLogo;
    this.tvLogoPicCount = tvLogoPicCount;
    this.tvSource = tvSource;
    this.tvSummary = tvSummary;
    this.tvExtra = tvExtra;
    this.videoDuration = videoDuration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHorizontalRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHorizontalRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the parent only supplies layout params; the add below does
    // the attaching, which means attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_horizontal_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHorizontalRecyclerviewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any id is checked.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.iv_content;
      // Lookups run in this fixed order, so if both iv_logo and tv_source are absent the error
      // names iv_logo, the first one checked.
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_logo_picCount;
      TextView tvLogoPicCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLogoPicCount == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      AutoLinesTextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.tv_extra;
      TextView tvExtra = ViewBindings.findChildViewById(rootView, id);
      if (tvExtra == null) {
        break missingId;
      }

      id = R.id.videoDuration;
      DrawableTextView videoDuration = ViewBindings.findChildViewById(rootView, id);
      if (videoDuration == null) {
        break missingId;
      }

      return new ItemHorizontalRecyclerviewBinding((ConstraintLayout) rootView, layout, ivContent,
          ivLogo, tvLogoPicCount, tvSource, tvSummary, tvExtra, videoDuration);
    }
    // Reached only through a break, so id still holds the id of the view that was not found; it is
    // turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
