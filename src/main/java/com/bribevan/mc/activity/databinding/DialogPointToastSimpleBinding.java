/*
 * Wraps the dialog_point_toast_simple layout so callers get its root ConstraintLayout and its one
 * TextView as typed fields instead of repeated id lookups. Both inflate overloads build the view
 * tree and pass its root to bind, and bind can also be called directly on a tree the caller
 * already holds; either way the private constructor runs only after the lookup succeeds, so every
 * instance holds non-null views.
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

public final class DialogPointToastSimpleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView pointToastSimple;

  private DialogPointToastSimpleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView pointToastSimple) {
    this.rootView = rootView;
    this.pointToastSimple = pointToastSimple;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPointToastSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPointToastSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which bind
    // needs, while the parent still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_point_toast_simple, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPointToastSimpleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.pointToastSimple;
      TextView pointToastSimple = ViewBindings.findChildViewById(rootView, id);
      if (pointToastSimple == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new DialogPointToastSimpleBinding((ConstraintLayout) rootView, pointToastSimple);
    }
    // getResourceName turns the numeric id into its readable resource name, so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
