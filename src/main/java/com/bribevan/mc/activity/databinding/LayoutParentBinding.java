/*
 * Binds the layout_parent layout: a LinearLayout root, exposed as both the private root and the
 * container field, with a text view and two plain views. bind checks the three children by id in
 * order and throws with the resource name of the first one missing.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;

public final class LayoutParentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind hands the cast root to both parameters.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView parentTextview;

  @NonNull
  public final View placehold;

  @NonNull
  public final View viewDivider;

  private LayoutParentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView parentTextview, @NonNull View placehold, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.container = container;
    this.parentTextview = parentTextview;
    this.placehold = placehold;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind always receives the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.layout_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutParentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting first means a root that is not a LinearLayout fails with ClassCastException before
      // any child lookup.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.parent_textview;
      TextView parentTextview = ViewBindings.findChildViewById(rootView, id);
      if (parentTextview == null) {
        break missingId;
      }

      // placehold and viewDivider are bound as plain View, so any view class carrying these ids
      // satisfies the lookup.
      id = R.id.placehold;
      View placehold = ViewBindings.findChildViewById(rootView, id);
      if (placehold == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new LayoutParentBinding((LinearLayout) rootView, container, parentTextview,
          placehold, viewDivider);
    }
    // For example, with parent_textview present and placehold absent, id here is R.id.placehold.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
