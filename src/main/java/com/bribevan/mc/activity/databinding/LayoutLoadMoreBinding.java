/*
 * Binds the layout_load_more layout: a FrameLayout root holding a LinearLayout and two FrameLayout
 * containers whose names refer to end, fail and loading, plus a progress image and three text
 * views. inflate leads into bind, which checks the seven children in declaration order. bind
 * returns an instance only when all seven exist and otherwise throws with the name of the first
 * missing id.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;

public final class LayoutLoadMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout loadEndView;

  @NonNull
  public final FrameLayout loadFailView;

  @NonNull
  public final LinearLayout loadingView;

  @NonNull
  public final ImageView progress;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvNomore;

  @NonNull
  public final TextView tvPrompt;

  /**
   * Holds references only; the views stay part of the inflated hierarchy under rootView.
   */
  private LayoutLoadMoreBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout loadEndView, @NonNull FrameLayout loadFailView,
      @NonNull LinearLayout loadingView, @NonNull ImageView progress,
      @NonNull TextView tvLoading, @NonNull TextView tvNomore, @NonNull TextView tvPrompt) {
    this.rootView = rootView;
    this.loadEndView = loadEndView;
    this.loadFailView = loadFailView;
    this.loadingView = loadingView;
    this.progress = progress;
    this.tvLoading = tvLoading;
    this.tvNomore = tvNomore;
    this.tvPrompt = tvPrompt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached even when attachToParent is true, so bind runs on the same view
    // either way; a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.layout_load_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadMoreBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives a single error exit: any failed lookup breaks out with id naming
    // that view, so if only tv_prompt is missing, the first six lookups succeed and the exception
    // names tv_prompt.
    missingId: {
      id = R.id.load_more_load_end_view;
      FrameLayout loadEndView = ViewBindings.findChildViewById(rootView, id);
      if (loadEndView == null) {
        break missingId;
      }

      id = R.id.load_more_load_fail_view;
      FrameLayout loadFailView = ViewBindings.findChildViewById(rootView, id);
      if (loadFailView == null) {
        break missingId;
      }

      id = R.id.load_more_loading_view;
      LinearLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // Field names differ from the ids here: progress comes from loading_progress and tvLoading
      // from loading_text.
      id = R.id.loading_progress;
      ImageView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.loading_text;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.tv_nomore;
      TextView tvNomore = ViewBindings.findChildViewById(rootView, id);
      if (tvNomore == null) {
        break missingId;
      }

      id = R.id.tv_prompt;
      TextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views; the root cast throws
      // ClassCastException if the layout root is not a FrameLayout.
      return new LayoutLoadMoreBinding((FrameLayout) rootView, loadEndView, loadFailView,
          loadingView, progress, tvLoading, tvNomore, tvPrompt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
