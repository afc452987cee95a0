/*
 * Binds the placeholder_finder_fail layout, whose ConstraintLayout root has a single required
 * child with ID tvRetry. inflate produces the view tree and passes its root to bind. bind fills
 * retryText or throws if that child is absent. The root is exposed both through getRoot and
 * through the layout field.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;

public final class PlaceholderFinderFailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  /**
   * Holds the child found under ID tvRetry.
   */
  @NonNull
  public final TextView retryText;

  private PlaceholderFinderFailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull TextView retryText) {
    this.rootView = rootView;
    this.layout = layout;
    this.retryText = retryText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceholderFinderFailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaceholderFinderFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies the type of layout params. Attaching happens separately, and a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.placeholder_finder_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaceholderFinderFailBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup there is only one path to the throw, and on that path id is always
    // R.id.tvRetry.
    missingId: {
      // The cast comes before the lookup, so a root of the wrong type fails with
      // ClassCastException rather than the missing-ID error.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.tvRetry;
      TextView retryText = ViewBindings.findChildViewById(rootView, id);
      if (retryText == null) {
        break missingId;
      }

      return new PlaceholderFinderFailBinding((ConstraintLayout) rootView, layout, retryText);
    }
    // The message carries the full resource name of the ID, not the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
