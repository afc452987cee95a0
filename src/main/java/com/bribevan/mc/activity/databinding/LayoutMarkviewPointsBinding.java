/*
 * Binds the layout_markview_points layout: a ConstraintLayout root exposed twice, as the private
 * root and as container, plus two text views and a plain divider view. bind resolves the three
 * children in order and throws with the resource name of the first one it cannot find.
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

public final class LayoutMarkviewPointsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, since bind passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView textview;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final View viewDivider;

  private LayoutMarkviewPointsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView textview, @NonNull TextView tvTotal,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.container = container;
    this.textview = textview;
    this.tvTotal = tvTotal;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMarkviewPointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMarkviewPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_markview_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMarkviewPointsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any id check, so a root of another type fails with ClassCastException
      // rather than the missing-view exception.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.textview;
      TextView textview = ViewBindings.findChildViewById(rootView, id);
      if (textview == null) {
        break missingId;
      }

      // This lookup uses an integer literal as the id; the same literal is used for tvTitle in
      // LayoutItemVerticalVideoSetBinding.
      id = 2131298335;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new LayoutMarkviewPointsBinding((ConstraintLayout) rootView, container, textview,
          tvTotal, viewDivider);
    }
    // id still holds the failed lookup's id here, for example R.id.view_divider when only the
    // divider is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
