/*
 * Binds a row layout, whose root is a ConstraintLayout, to typed references for its image, title,
 * video player, content container and divider. Both inflate overloads end in bind, and bind can
 * also be given a view that is already inflated. bind looks up each child by id in a fixed order
 * and stops at the first one that is absent, throwing with that id's resource name. Otherwise
 * every field is filled once by the private constructor and never changes.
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
import com.calbedor.bj.zxs.view.videoplayer.ListLiveVideoPlayer;

public final class ItemZaowanZbTypeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView largeZbImage;

  @NonNull
  public final TextView largeZbTitle;

  @NonNull
  public final ListLiveVideoPlayer player;

  @NonNull
  public final ConstraintLayout viewContent;

  @NonNull
  public final View viewDivider;

  private ItemZaowanZbTypeItemBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout layout, @NonNull ImageView largeZbImage,
      @NonNull TextView largeZbTitle, @NonNull ListLiveVideoPlayer player,
      @NonNull ConstraintLayout viewContent, @NonNull View viewDivider) {
    this.rootLayout = rootLayout;
    this.layout = layout;
    this.largeZbImage = largeZbImage;
    this.largeZbTitle = largeZbTitle;
    this.player = player;
    this.viewContent = viewContent;
    this.viewDivider = viewDivider;
  }

  @NonNull
  public static ItemZaowanZbTypeItemBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException even when every child exists. This one object later fills both rootLayout
    // and the public layout field, so the two always refer to the same view.
    ConstraintLayout layout = (ConstraintLayout) rootView;
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Leaving this labelled block by break skips the return, so the code after the block runs only
    // when a lookup came back null. Because id is declared outside the block, it still holds the
    // failing id at that point.
    missingId: {
      id = R.id.large_zb_image;
      ImageView largeZbImage = ViewBindings.findChildViewById(rootView, id);
      if (largeZbImage == null) {
        break missingId;
      }

      id = R.id.large_zb_title;
      TextView largeZbTitle = ViewBindings.findChildViewById(rootView, id);
      if (largeZbTitle == null) {
        break missingId;
      }

      id = R.id.player;
      ListLiveVideoPlayer player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.view_content;
      ConstraintLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new ItemZaowanZbTypeItemBinding((ConstraintLayout) rootView, layout, largeZbImage,
          largeZbTitle, player, viewContent, viewDivider);
    }
    // For example, with large_zb_image present and large_zb_title absent, id here is
    // R.id.large_zb_title and the message ends with that entry's package-qualified name; if
    // several views are missing, only the earliest in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemZaowanZbTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, so the root gets none
    // until it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZaowanZbTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // is false, so the returned view is the row itself, and it is added by hand only when asked;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_zaowan_zb_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }
}
