/*
 * Binds the notify_speak_small layout: inflate builds a RelativeLayout-rooted tree and bind
 * fetches six children by id, the same set as NotifySpeakBinding minus firstIcon and tvContent. A
 * missing child stops bind with a NullPointerException naming its id, so a partly filled binding
 * is never returned.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;

public final class NotifySpeakSmallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvTitle;

  private NotifySpeakSmallBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView secondIcon, @NonNull ImageView thirdIcon, @NonNull ImageView ivClose,
      @NonNull ImageView ivPhoto, @NonNull ProgressBar progress, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.ivClose = ivClose;
    this.ivPhoto = ivPhoto;
    this.progress = progress;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifySpeakSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller gets a free-standing root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifySpeakSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only consulted for layout params; attachment happens via addView below when
    // requested, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.notify_speak_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifySpeakSmallBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Lookups start at secondIcon because this binding has no firstIcon; the order decides which
    // missing id is reported when several are absent.
    missingId: {
      id = R.id.secondIcon;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.thirdIcon;
      ImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.progress;
      // A view with this id that is not a ProgressBar makes this assignment throw
      // ClassCastException instead of breaking out.
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast; it is the same object that getRoot
      // returns.
      return new NotifySpeakSmallBinding((RelativeLayout) rootView, secondIcon, thirdIcon, ivClose,
          ivPhoto, progress, tvTitle);
    }
    // Example: if only tvTitle is missing, the five earlier lookups succeed and the message names
    // R.id.tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
