/*
 * Wraps item_news_live_list_series: bind finds three children, live_count, liveImg and liveTitle,
 * and keeps them with the ConstraintLayout root. If any is absent it throws naming the first
 * missing one, so no partly filled binding is returned.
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

public final class ItemNewsLiveListSeriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView liveCount;

  @NonNull
  public final ImageView liveImg;

  @NonNull
  public final TextView liveTitle;

  /**
   * Private, so instances exist only after bind's checks pass.
   */
  private ItemNewsLiveListSeriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView liveCount, @NonNull ImageView liveImg, @NonNull TextView liveTitle) {
    this.rootView = rootView;
    this.liveCount = liveCount;
    this.liveImg = liveImg;
    this.liveTitle = liveTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsLiveListSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsLiveListSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; a given parent only supplies layout params, and attaching goes through
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_news_live_list_series, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsLiveListSeriesBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    // Checked in the order live_count, liveImg, liveTitle; the id set before each lookup is what
    // the error reports, e.g. with liveImg and liveTitle both absent, liveImg is named.
    missingId: {
      id = R.id.live_count;
      TextView liveCount = ViewBindings.findChildViewById(rootView, id);
      if (liveCount == null) {
        break missingId;
      }

      id = R.id.liveImg;
      ImageView liveImg = ViewBindings.findChildViewById(rootView, id);
      if (liveImg == null) {
        break missingId;
      }

      id = R.id.liveTitle;
      TextView liveTitle = ViewBindings.findChildViewById(rootView, id);
      if (liveTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemNewsLiveListSeriesBinding((ConstraintLayout) rootView, liveCount, liveImg,
          liveTitle);
    }
    // Maps the numeric ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
