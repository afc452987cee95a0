/*
 * Wraps an image page layout with a RelativeLayout root holding a drag container, a zoomable photo
 * view and a retry label; the root is also exposed as layout. bind finds the children in the order
 * drag, full_image, retry and stops at the first one missing, reporting its resource name. The
 * inflate methods inflate the layout, optionally add it to parent, and delegate to bind.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;
import com.github.chrisbanes.photoview.PhotoView;
import com.calbedor.bj.zxs.view.DragFrameLayout;

public final class DetailsImageshowItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DragFrameLayout dragLayout;

  @NonNull
  public final PhotoView fullImage;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextView retry;

  private DetailsImageshowItemBinding(@NonNull RelativeLayout rootView,
      @NonNull DragFrameLayout dragLayout, @NonNull PhotoView fullImage,
      @NonNull RelativeLayout layout, @NonNull TextView retry) {
    this.rootView = rootView;
    this.dragLayout = dragLayout;
    this.fullImage = fullImage;
    this.layout = layout;
    this.retry = retry;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsImageshowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsImageshowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.details_imageshow_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsImageshowItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.drag;
      DragFrameLayout dragLayout = ViewBindings.findChildViewById(rootView, id);
      if (dragLayout == null) {
        break missingId;
      }

      // Reached only when drag was found, so a missing full_image is reported only if drag exists.
      id = R.id.full_image;
      PhotoView fullImage = ViewBindings.findChildViewById(rootView, id);
      if (fullImage == null) {
        break missingId;
      }

      // The cast sits between lookups, so a wrong root type throws ClassCastException only after
      // drag and full_image were found.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.retry;
      TextView retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      return new DetailsImageshowItemBinding((RelativeLayout) rootView, dragLayout, fullImage,
          layout, retry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
