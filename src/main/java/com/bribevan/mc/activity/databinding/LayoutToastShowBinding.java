/*
 * Binds the layout_toast_show layout: a RelativeLayout root holding a TextView and an ImageView.
 * The inflate overloads pass the inflated root to bind, which requires both children by id and
 * throws a NullPointerException naming the first one missing. The root is exposed twice, through
 * getRoot and through the container field.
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

public final class LayoutToastShowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind assigns the cast root to both.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView text;

  @NonNull
  public final ImageView toastImg;

  private LayoutToastShowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull TextView text, @NonNull ImageView toastImg) {
    this.rootView = rootView;
    this.container = container;
    this.text = text;
    this.toastImg = toastImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToastShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToastShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only guides layout params here; the view is attached below only when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_toast_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToastShowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // text is checked before toast_img, so when both are absent the message names text.
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.toast_img;
      ImageView toastImg = ViewBindings.findChildViewById(rootView, id);
      if (toastImg == null) {
        break missingId;
      }

      // No lookup is needed because the container is the root itself; the cast fails with
      // ClassCastException for any other root type.
      RelativeLayout container = (RelativeLayout) rootView;

      return new LayoutToastShowBinding((RelativeLayout) rootView, container, text, toastImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
