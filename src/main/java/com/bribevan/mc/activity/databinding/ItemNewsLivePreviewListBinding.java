/*
 * Wraps item_news_live_preview_list: bind finds six children, among them a ConstraintLayout
 * Barrier and a ChangeSizeTextview, and holds them with the ConstraintLayout root. Several fields
 * differ from their IDs: reservation comes from tv_reservation, time from zb_time and title from
 * zb_title. A missing child stops bind with an exception naming it, so a returned binding has no
 * null field.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bilibili.magicasakura.sizechange.ChangeSizeTextview;
import com.bribevan.mc.activity.R;

public final class ItemNewsLivePreviewListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView reservation;

  /**
   * Typed as ChangeSizeTextview, so the zb_title view must be of that class or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final ChangeSizeTextview title;

  @NonNull
  public final TextView time;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final ImageView zbImage;

  /**
   * Private; reachable only through bind, after all six lookups succeed.
   */
  private ItemNewsLivePreviewListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull TextView reservation, @NonNull ChangeSizeTextview title,
      @NonNull TextView time, @NonNull View viewDivider, @NonNull ImageView zbImage) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.reservation = reservation;
    this.title = title;
    this.time = time;
    this.viewDivider = viewDivider;
    this.zbImage = zbImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsLivePreviewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsLivePreviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView below attaches when asked and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_news_live_preview_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsLivePreviewListBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    // Lookup order is barrier, tv_reservation, view_divider, zb_image, zb_time, zb_title, which
    // differs from the field order; the first absent view in this order is the one reported.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.tv_reservation;
      TextView reservation = ViewBindings.findChildViewById(rootView, id);
      if (reservation == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.zb_image;
      ImageView zbImage = ViewBindings.findChildViewById(rootView, id);
      if (zbImage == null) {
        break missingId;
      }

      id = R.id.zb_time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.zb_title;
      ChangeSizeTextview title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemNewsLivePreviewListBinding((ConstraintLayout) rootView, barrier, reservation,
          title, time, viewDivider, zbImage);
    }
    // Converts the failing numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
