/*
 * Binds the placeholder_loading layout to typed fields: a ConstraintLayout root and a ProgressBar
 * found under ID loadPb. inflate builds the view tree and passes its root to bind, which performs
 * the single required lookup. bind throws if that child is absent, so an instance always holds
 * both views.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;

public final class PlaceholderLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, cast to ConstraintLayout in bind.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ProgressBar progressBar;

  private PlaceholderLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.layout = layout;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceholderLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaceholderLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false makes the inflater build layout params for the parent's type
    // without adding the view. Attaching is then done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.placeholder_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaceholderLoadingBinding bind(@NonNull View rootView) {
    int id;
    // The only way out of this block without returning is the null check below. In that case id
    // equals R.id.loadPb.
    missingId: {
      // Casting first means a root that is not a ConstraintLayout fails with ClassCastException
      // before the child search.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.loadPb;
      // A view under loadPb that is not a ProgressBar fails this assignment with
      // ClassCastException.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new PlaceholderLoadingBinding((ConstraintLayout) rootView, layout, progressBar);
    }
    // The resource name, in package:type/entry form, makes the thrown message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
