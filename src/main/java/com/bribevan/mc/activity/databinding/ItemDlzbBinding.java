/*
 * Gives typed access to the item_dlzb layout: a ConstraintLayout root holding a thumbnail image
 * and a title text. inflate delegates to bind, which resolves both children and constructs the
 * binding only if neither is absent.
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

public final class ItemDlzbBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final TextView titleText;

  private ItemDlzbBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView thumbImage,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.thumbImage = thumbImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDlzbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDlzbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that attaching stays under attachToParent; when that is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.item_dlzb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDlzbBinding bind(@NonNull View rootView) {
    int id;
    // Two lookups run in order, and a break leaves id at the one that failed. If iv_thumb is
    // present and the title is not, the message carries the title's resource name.
    missingId: {
      id = R.id.iv_thumb;
      ImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      id = 2131298349;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Casting the root requires it to be a ConstraintLayout; any other class throws
      // ClassCastException here.
      return new ItemDlzbBinding((ConstraintLayout) rootView, thumbImage, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
