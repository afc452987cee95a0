/*
 * Binds the three named children of the layout_refresh layout, a progress image and two text
 * views, into fields. inflate builds the tree and passes its root to bind, which returns only when
 * all three children exist.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;

public final class LayoutRefreshBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView loadingProgress;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final TextView loadingTime;

  private LayoutRefreshBinding(@NonNull LinearLayout rootView, @NonNull ImageView loadingProgress,
      @NonNull TextView loadingText, @NonNull TextView loadingTime) {
    this.rootView = rootView;
    this.loadingProgress = loadingProgress;
    this.loadingText = loadingText;
    this.loadingTime = loadingTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    // This form inflates without a parent, so the caller attaches the returned root later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params at inflate time, while attaching happens only below;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRefreshBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order and stop at the first null, leaving id on that view; for example, a
    // missing loading_text is reported even if loading_time is missing too.
    missingId: {
      id = R.id.loading_progress;
      ImageView loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.loading_text;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.loading_time;
      TextView loadingTime = ViewBindings.findChildViewById(rootView, id);
      if (loadingTime == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, otherwise ClassCastException is
      // thrown.
      return new LayoutRefreshBinding((LinearLayout) rootView, loadingProgress, loadingText,
          loadingTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
