/*
 * Gives typed access to four children of the item_vertical_live_liveroom_guid layout: an ImageView
 * and three TextViews under a ConstraintLayout root. inflate builds the tree and hands it to bind.
 * bind checks iv_arrow, guid_extra_text, tv_detail and tv_source in that order and returns a
 * binding only if all four exist.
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

public final class ItemVerticalLiveLiveroomGuidBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView guidExtraText;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvSource;

  /**
   * Private, so bind is the only way to get an instance, after its four null checks.
   */
  private ItemVerticalLiveLiveroomGuidBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArrow, @NonNull TextView guidExtraText, @NonNull TextView tvDetail,
      @NonNull TextView tvSource) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.guidExtraText = guidExtraText;
    this.tvDetail = tvDetail;
    this.tvSource = tvSource;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false).
   */
  @NonNull
  public static ItemVerticalLiveLiveroomGuidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVerticalLiveLiveroomGuidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root for bind. Attaching is
    // done below and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_vertical_live_liveroom_guid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVerticalLiveLiveroomGuidBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The break leaves id at the failing lookup. For instance, if iv_arrow is found but
    // guid_extra_text is not, the exception names guid_extra_text, and tv_detail and tv_source are
    // never searched.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.guid_extra_text;
      TextView guidExtraText = ViewBindings.findChildViewById(rootView, id);
      if (guidExtraText == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      // Casting to ConstraintLayout throws ClassCastException if the root is another type, after
      // all lookups have passed.
      return new ItemVerticalLiveLiveroomGuidBinding((ConstraintLayout) rootView, ivArrow,
          guidExtraText, tvDetail, tvSource);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
