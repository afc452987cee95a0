/*
 * Binds the placeholder_loading_new layout: a ConstraintLayout root with an image found under ID
 * loadPb and a text found under ID tv_tip. inflate builds the view tree and passes its root to
 * bind. bind looks up the image first and the text second. It stops at the first child that is
 * absent, so the exception always names one ID.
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

public final class PlaceholderLoadingNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root itself as a ConstraintLayout. It is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layout;

  /**
   * The view under ID loadPb, held as an ImageView.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView tipText;

  private PlaceholderLoadingNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull ImageView image, @NonNull TextView tipText) {
    this.rootView = rootView;
    this.layout = layout;
    this.image = image;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceholderLoadingNewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root element's layout_ attributes produce no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaceholderLoadingNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent sets the type of layout params, but attaching waits for addView. attachToParent
    // true with a null parent throws there.
    View root = inflater.inflate(R.layout.placeholder_loading_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaceholderLoadingNewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup. For example, if the loadPb view is found but tv_tip is
    // not, id is R.id.tv_tip when the block is left.
    missingId: {
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.loadPb;
      // The view under loadPb is assigned to an ImageView. Any other view type under that ID makes
      // this line throw ClassCastException.
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      return new PlaceholderLoadingNewBinding((ConstraintLayout) rootView, layout, image, tipText);
    }
    // getResourceName maps the ID to its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
