/*
 * Wraps an inflated share-item layout whose root is a LinearLayout, holding typed references to
 * its close image, gallery image and text view. Both inflate overloads end in bind, and callers
 * can also hand an already inflated root to bind directly. bind resolves each child by id and
 * throws on the first one it cannot find, so a binding either has every field filled or is never
 * created.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;

public final class ActivityIndexShareItemBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and handed out through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView galleryItemImage;

  /**
   * Same object as rootView, cast in bind; no separate child lookup stands behind it.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView shareItemText;

  private ActivityIndexShareItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeButton, @NonNull ImageView galleryItemImage,
      @NonNull LinearLayout container, @NonNull TextView shareItemText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.galleryItemImage = galleryItemImage;
    this.container = container;
    this.shareItemText = shareItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIndexShareItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIndexShareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false as attachToRoot makes the inflater return the layout's own root rather than
    // parent, which is what bind needs; parent only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_index_share_item, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIndexShareItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id at the first view that is
    // missing; for example, if close is found but id_index_gallery_item_image is not,
    // share_item_tv is never looked up and the message names the gallery image id.
    missingId: {
      id = R.id.close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.id_index_gallery_item_image;
      ImageView galleryItemImage = ViewBindings.findChildViewById(rootView, id);
      if (galleryItemImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, after close and the
      // gallery image were already found.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.share_item_tv;
      TextView shareItemText = ViewBindings.findChildViewById(rootView, id);
      if (shareItemText == null) {
        break missingId;
      }

      return new ActivityIndexShareItemBinding((LinearLayout) rootView, closeButton,
          galleryItemImage, container, shareItemText);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
