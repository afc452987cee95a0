/*
 * Holds typed references to the views of the placeholder_empty layout: a ConstraintLayout root
 * with one image child and one text child. inflate builds the view tree and passes its root to
 * bind. Callers with a view that is already inflated can call bind directly. bind finds each child
 * by ID and throws at the first one that is absent, so a returned binding always has all fields
 * set.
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

public final class PlaceholderEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Points at the same object as rootView, because bind casts the root twice and passes it in both
   * positions.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text;

  private PlaceholderEmptyBinding(@NonNull ConstraintLayout rootView,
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
  public static PlaceholderEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no parent type to build layout params from, so the layout_
    // attributes on the layout's root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaceholderEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater builds layout params of the parent's type, while
    // attaching is done by hand below. A parent must be supplied when attachToParent is true.
    View root = inflater.inflate(R.layout.placeholder_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaceholderEmptyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out leaves id naming the child
    // that was not found. For example, if image is present but text is absent, id holds R.id.text
    // when the exception is built.
    missingId: {
      // A root that is not a ConstraintLayout fails here with ClassCastException, before any child
      // is looked up.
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

      return new PlaceholderEmptyBinding((ConstraintLayout) rootView, layout, image, text);
    }
    // getResourceName returns the full package:type/entry name, so the message identifies the
    // exact missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
