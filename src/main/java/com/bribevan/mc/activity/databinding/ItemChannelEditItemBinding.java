/*
 * Binds the item_channel_edit_item layout, rooted in a ConstraintLayout, to an ImageView, a plain
 * View and an AppCompatTextView found by id. The inflate path and the direct bind path meet in
 * bind, which tries the three ids in a fixed order. It either returns a fully filled binding or
 * throws. The fields are final and public, so holders read the views straight from them.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;

public final class ItemChannelEditItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAddRemove;

  @NonNull
  public final View redDot;

  @NonNull
  public final AppCompatTextView tvChannel;

  private ItemChannelEditItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAddRemove, @NonNull View redDot, @NonNull AppCompatTextView tvChannel) {
    this.rootView = rootView;
    this.ivAddRemove = ivAddRemove;
    this.redDot = redDot;
    this.tvChannel = tvChannel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChannelEditItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChannelEditItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_channel_edit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChannelEditItemBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id still set.
    int id;
    missingId: {
      // The lookup order, ivAddRemove then redDot then tvChannel, decides which id the exception
      // reports when several are absent: with all three missing, it names ivAddRemove.
      id = R.id.ivAddRemove;
      ImageView ivAddRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivAddRemove == null) {
        break missingId;
      }

      id = R.id.redDot;
      View redDot = ViewBindings.findChildViewById(rootView, id);
      if (redDot == null) {
        break missingId;
      }

      id = R.id.tvChannel;
      // Declaring tvChannel as AppCompatTextView means the view under that id must be an
      // AppCompatTextView or a subclass of it, or the generic lookup's implicit cast throws
      // ClassCastException.
      AppCompatTextView tvChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvChannel == null) {
        break missingId;
      }

      return new ItemChannelEditItemBinding((ConstraintLayout) rootView, ivAddRemove, redDot,
          tvChannel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
