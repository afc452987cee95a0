/*
 * Wraps the comment layout, a RelativeLayout root with a text view and an image view, and exposes
 * the root a second time as layout. bind looks up the children in a fixed order inside a labeled
 * block; the first missing one breaks out to a shared throw that names its id.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;

public final class CommentLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final ImageView imageView;

  private CommentLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView textView,
      @NonNull RelativeLayout layout, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.textView = textView;
    this.layout = layout;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentLayoutBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error path reports the id of the first child not found.
    int id;
    missingId: {
      id = R.id.TextView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root itself is reused as layout, so layout and getRoot return the same view.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.imageView;
      // If both children are missing, only the TextView id is reported, since bind stops at the
      // first failure.
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new CommentLayoutBinding((RelativeLayout) rootView, textView, layout, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout without the image view ends here with the resource name of imageView
    // in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
