/*
 * Binds the layout_video_set_view layout, a ConstraintLayout root holding a top divider, a
 * RecyclerView, a collection icon and a collection label. The inflate overloads inflate the layout
 * and pass the root to bind, which looks up the four children by id and builds the binding only
 * when all are present. Lookups run in a different order from the constructor's parameters:
 * dividerTop and video are checked before the collection views. The error names the first missing
 * id in that lookup order.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;

public final class LayoutVideoSetViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView collectionImage;

  @NonNull
  public final TextView collectionText;

  /**
   * Looked up as a plain View, so any view with the dividerTop id fulfils it.
   */
  @NonNull
  public final View dividerTop;

  @NonNull
  public final RecyclerView video;

  private LayoutVideoSetViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView collectionImage, @NonNull TextView collectionText,
      @NonNull View dividerTop, @NonNull RecyclerView video) {
    this.rootView = rootView;
    this.collectionImage = collectionImage;
    this.collectionText = collectionText;
    this.dividerTop = dividerTop;
    this.video = video;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoSetViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoSetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params for the root; attaching happens below when attachToParent
    // is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_video_set_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoSetViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.dividerTop;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.video;
      RecyclerView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      // The collection views are checked only after video, so with dividerTop present and both
      // video and iv_collection absent, the message names video.
      id = R.id.iv_collection;
      ImageView collectionImage = ViewBindings.findChildViewById(rootView, id);
      if (collectionImage == null) {
        break missingId;
      }

      id = R.id.tv_collection;
      TextView collectionText = ViewBindings.findChildViewById(rootView, id);
      if (collectionText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new LayoutVideoSetViewBinding((ConstraintLayout) rootView, collectionImage,
          collectionText, dividerTop, video);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
