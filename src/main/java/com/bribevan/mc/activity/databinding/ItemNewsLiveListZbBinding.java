/*
 * Wraps item_news_live_list_zb: bind finds four children, the liveBg and liveStatus images and the
 * liveTime and liveTitle texts, and stores them with the ConstraintLayout root. Any absent child
 * makes bind throw before construction, so every public field of a returned binding is non-null.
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

public final class ItemNewsLiveListZbBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView liveBg;

  @NonNull
  public final ImageView liveStatus;

  @NonNull
  public final TextView liveTime;

  @NonNull
  public final TextView liveTitle;

  /**
   * Private; bind is its only caller.
   */
  private ItemNewsLiveListZbBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView liveBg,
      @NonNull ImageView liveStatus, @NonNull TextView liveTime, @NonNull TextView liveTitle) {
    this.rootView = rootView;
    this.liveBg = liveBg;
    this.liveStatus = liveStatus;
    this.liveTime = liveTime;
    this.liveTitle = liveTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsLiveListZbBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsLiveListZbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; addView below attaches only when asked, and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_news_live_list_zb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsLiveListZbBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    // Order is liveBg, liveStatus, liveTime, liveTitle; id is reassigned before each lookup, so at
    // a break it holds the ID of the lookup that failed.
    missingId: {
      id = R.id.liveBg;
      ImageView liveBg = ViewBindings.findChildViewById(rootView, id);
      if (liveBg == null) {
        break missingId;
      }

      id = R.id.liveStatus;
      ImageView liveStatus = ViewBindings.findChildViewById(rootView, id);
      if (liveStatus == null) {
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

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemNewsLiveListZbBinding((ConstraintLayout) rootView, liveBg, liveStatus,
          liveTime, liveTitle);
    }
    // Resource name of the missing ID, used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
