/*
 * Binds the placeholder_finder_loading layout, a ConstraintLayout root with one ProgressBar child
 * found under ID loadPb. inflate creates the view tree and forwards its root to bind. bind returns
 * a binding whose fields all reference views of that tree. If the ProgressBar is absent, bind
 * throws NullPointerException naming the ID.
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

public final class PlaceholderFinderLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root viewed as a ConstraintLayout. It is identical to rootView.
   */
  @NonNull
  public final ConstraintLayout layout;

  /**
   * Found under ID loadPb. A view of another type under that ID makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final ProgressBar progressBar;

  private PlaceholderFinderLoadingBinding(@NonNull ConstraintLayout rootView,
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
  public static PlaceholderFinderLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout_ attributes on the root element are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaceholderFinderLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends its layout params type to the root, while attaching is left to addView.
    // addView needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.placeholder_finder_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaceholderFinderLoadingBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block means the lookup came back null. id then still holds R.id.loadPb
    // for the message.
    missingId: {
      // Throws ClassCastException when the root is not a ConstraintLayout.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.loadPb;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new PlaceholderFinderLoadingBinding((ConstraintLayout) rootView, layout, progressBar);
    }
    // Resolves the ID to its package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
