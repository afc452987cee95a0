/*
 * Binds the item_news_list_grid_video layout to a text view, a duration view and a video image.
 * Both inflate overloads inflate without attaching and then call bind. bind resolves the three ids
 * in order and constructs the binding only when none is missing.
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

public final class ItemNewsListGridVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final DrawableTextView durationView;

  @NonNull
  public final ImageView videoImage;

  private ItemNewsListGridVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentText, @NonNull DrawableTextView durationView,
      @NonNull ImageView videoImage) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.durationView = durationView;
    this.videoImage = videoImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsListGridVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsListGridVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the item root itself. Attaching to parent, when
    // asked, happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_news_list_grid_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsListGridVideoBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by resource name.
    int id;
    missingId: {
      // R.id.text is a generic id. findChildViewById returns the first view with that id that its
      // search reaches below the root, so the bound view depends on where that id appears in the
      // layout.
      id = R.id.text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      // Looked up as DrawableTextView. The view declared with videoDuration in this layout must be
      // of that type, or the assignment throws ClassCastException.
      id = R.id.videoDuration;
      DrawableTextView durationView = ViewBindings.findChildViewById(rootView, id);
      if (durationView == null) {
        break missingId;
      }

      id = R.id.video_image;
      ImageView videoImage = ViewBindings.findChildViewById(rootView, id);
      if (videoImage == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root cast happens here, after the id
      // checks.
      return new ItemNewsListGridVideoBinding((ConstraintLayout) rootView, contentText,
          durationView, videoImage);
    }
    // id still holds whichever of the three ids failed, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
