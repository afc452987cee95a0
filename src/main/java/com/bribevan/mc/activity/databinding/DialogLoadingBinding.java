/*
 * Wraps the dialog_loading layout so callers get typed references to its root, background layout,
 * progress bar and tip text instead of looking them up by id. The inflate overloads build the view
 * tree and hand its root to bind. bind resolves each child once and throws if any is absent, so a
 * returned instance always holds non-null views. The root itself serves both as getRoot and as
 * contentLayout.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;

public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout loadBgLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tipText;

  /**
   * This constructor is private, so instances only come from bind, which has already checked that
   * every child is present.
   */
  private DialogLoadingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout loadBgLayout, @NonNull ProgressBar progressBar,
      @NonNull TextView tipText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.loadBgLayout = loadBgLayout;
    this.progressBar = progressBar;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout parameters without adding the
    // view. Adding happens in the next step, so with attachToParent true the parent must be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException rather than with the missing-id message.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.loadBg;
      LinearLayout loadBgLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadBgLayout == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tipTextView;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      return new DialogLoadingBinding((LinearLayout) rootView, contentLayout, loadBgLayout,
          progressBar, tipText);
    }
    // id still holds the resource whose lookup returned null. For example, if progressBar1 is
    // absent, loadBg has already passed and the message names progressBar1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
