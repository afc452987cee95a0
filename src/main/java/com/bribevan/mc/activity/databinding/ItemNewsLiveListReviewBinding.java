/*
 * Wraps item_news_live_list_review: inflate builds the layout and bind finds the liveImg, liveTime
 * and liveTitle children, so a returned binding holds all three plus the ConstraintLayout root, or
 * bind throws naming the first one absent.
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

public final class ItemNewsLiveListReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView liveImg;

  @NonNull
  public final TextView liveTime;

  @NonNull
  public final TextView liveTitle;

  /**
   * Private; only bind calls it, after every lookup has succeeded.
   */
  private ItemNewsLiveListReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView liveImg, @NonNull TextView liveTime, @NonNull TextView liveTitle) {
    this.rootView = rootView;
    this.liveImg = liveImg;
    this.liveTime = liveTime;
    this.liveTitle = liveTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsLiveListReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsLiveListReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even with a parent, so the parent only supplies layout params;
    // attaching is done next by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_news_live_list_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsLiveListReviewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    // Lookups run liveImg, liveTime, liveTitle; id is set before each, so after a break it names
    // the first absent view in that order.
    missingId: {
      id = R.id.liveImg;
      ImageView liveImg = ViewBindings.findChildViewById(rootView, id);
      if (liveImg == null) {
        break missingId;
      }

      id = R.id.liveTime;
      TextView liveTime = ViewBindings.findChildViewById(rootView, id);
      if (liveTime == null) {
        break missingId;
      }

      id = R.id.liveTitle;
      TextView liveTitle = ViewBindings.findChildViewById(rootView, id);
      if (liveTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemNewsLiveListReviewBinding((ConstraintLayout) rootView, liveImg, liveTime,
          liveTitle);
    }
    // Converts the stored numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
