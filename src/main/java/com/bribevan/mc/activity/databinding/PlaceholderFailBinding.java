/*
 * Binds the placeholder_fail layout, a ConstraintLayout root with an image and a text, to fields
 * that are final and never null. Both inflate overloads produce the view tree and then call bind.
 * bind checks the children in order, image then text, and reports the first one it cannot find. A
 * successful bind therefore guarantees every field holds a view from that single tree.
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

public final class PlaceholderFailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root itself, not a child. It is the same instance that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text;

  private PlaceholderFailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull ImageView image, @NonNull TextView text) {
    this.rootView = rootView;
    this.layout = layout;
    this.image = image;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceholderFailBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent for layout params, so the root's layout_ attributes
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaceholderFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not forwarded. The root is attached by addView on the next
    // lines, so that bind receives the inflated root rather than the parent. Passing true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.placeholder_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaceholderFailBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return. At that point id still holds the ID of
    // whichever lookup came back null.
    missingId: {
      // The root must be a ConstraintLayout. Any other type throws ClassCastException here.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new PlaceholderFailBinding((ConstraintLayout) rootView, layout, image, text);
    }
    // Turns the numeric ID into its package:type/entry resource name, so the thrown message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
