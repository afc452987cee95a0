/*
 * Binds the dialog_point_toast layout to its LinearLayout root, an inner LinearLayout and a text
 * view. inflate builds the tree and defers to bind. bind finds pointLl and then point_type_name,
 * returning an instance only when both exist and otherwise throwing with the name of the first
 * absent id.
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

public final class DialogPointToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout pointLayout;

  @NonNull
  public final TextView pointTypeText;

  /**
   * Only bind reaches this constructor, once both children are confirmed non-null.
   */
  private DialogPointToastBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout pointLayout,
      @NonNull TextView pointTypeText) {
    this.rootView = rootView;
    this.pointLayout = pointLayout;
    this.pointTypeText = pointTypeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPointToastBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation, with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPointToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView runs on it after inflation.
    View root = inflater.inflate(R.layout.dialog_point_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPointToastBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.pointLl;
      LinearLayout pointLayout = ViewBindings.findChildViewById(rootView, id);
      if (pointLayout == null) {
        break missingId;
      }

      id = R.id.point_type_name;
      TextView pointTypeText = ViewBindings.findChildViewById(rootView, id);
      if (pointTypeText == null) {
        break missingId;
      }

      // The root cast follows both lookups, so a root that is not a LinearLayout throws
      // ClassCastException only after the children are found.
      return new DialogPointToastBinding((LinearLayout) rootView, pointLayout, pointTypeText);
    }
    // If pointLl is missing, the block breaks before point_type_name is checked, so only pointLl
    // is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
