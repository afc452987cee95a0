/*
 * Binds the item_zaowan_video_twopic_item layout, which holds a text view, a duration view with a
 * drawable and a video image, to typed public fields. Both inflate overloads inflate that layout
 * and then call bind, which finds the three children by ID in order. If all three are present,
 * bind returns the binding with the ConstraintLayout root. If one is missing, bind throws a
 * NullPointerException that names the first missing ID.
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
import com.calbedor.bj.zxs.view.DrawableTextView;

public final class ItemZaowanVideoTwopicItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the only binding shown here whose field for R.id.text is named text rather than
   * textView.
   */
  @NonNull
  public final TextView text;

  @NonNull
  public final DrawableTextView videoDuration;

  @NonNull
  public final ImageView videoImage;

  private ItemZaowanVideoTwopicItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView text, @NonNull DrawableTextView videoDuration,
      @NonNull ImageView videoImage) {
    this.rootView = rootView;
    this.text = text;
    this.videoDuration = videoDuration;
    this.videoImage = videoImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZaowanVideoTwopicItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZaowanVideoTwopicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater. When requested, addView does it below, and that
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_zaowan_video_twopic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZaowanVideoTwopicItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Before each lookup its ID is stored in id, so a failure can be reported by name after the
      // block ends.
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.videoDuration;
      DrawableTextView videoDuration = ViewBindings.findChildViewById(rootView, id);
      if (videoDuration == null) {
        break missingId;
      }

      id = R.id.video_image;
      ImageView videoImage = ViewBindings.findChildViewById(rootView, id);
      if (videoImage == null) {
        break missingId;
      }

      // The cast happens only after all three children were found, so a root of the wrong type
      // throws ClassCastException here.
      return new ItemZaowanVideoTwopicItemBinding((ConstraintLayout) rootView, text, videoDuration,
          videoImage);
    }
    // This runs only after a failed lookup and turns the stored ID into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
