/*
 * Binds the dialog_point_toast_to_login layout, exposing its RelativeLayout root and five child
 * views (two ImageViews, a nested ConstraintLayout and two TextViews) as final typed fields.
 * inflate builds the tree detached, attaches it only on request, then passes the root to bind.
 * bind resolves every child by id before the constructor runs, so a binding either holds all five
 * views or is never created.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;

public final class DialogPointToastToLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView pointClose;

  @NonNull
  public final ConstraintLayout pointContainer;

  @NonNull
  public final TextView pointTip;

  @NonNull
  public final TextView receive;

  private DialogPointToastToLoginBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
      @NonNull ImageView pointClose, @NonNull ConstraintLayout pointContainer,
      @NonNull TextView pointTip, @NonNull TextView receive) {
    this.rootView = rootView;
    this.icon = icon;
    this.pointClose = pointClose;
    this.pointContainer = pointContainer;
    this.pointTip = pointTip;
    this.receive = receive;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPointToastToLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPointToastToLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's root, which bind casts; with true it
    // would return the parent instead.
    View root = inflater.inflate(R.layout.dialog_point_toast_to_login, parent, false);
    // Callers must pass a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPointToastToLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are absent the exception names the
      // earliest one, here icon.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.pointClose;
      ImageView pointClose = ViewBindings.findChildViewById(rootView, id);
      if (pointClose == null) {
        break missingId;
      }

      id = R.id.pointContainer;
      // The lookup casts to the declared type, so a different widget under this id throws
      // ClassCastException rather than the missing-view exception.
      ConstraintLayout pointContainer = ViewBindings.findChildViewById(rootView, id);
      if (pointContainer == null) {
        break missingId;
      }

      id = R.id.pointTip;
      TextView pointTip = ViewBindings.findChildViewById(rootView, id);
      if (pointTip == null) {
        break missingId;
      }

      id = R.id.receive;
      TextView receive = ViewBindings.findChildViewById(rootView, id);
      if (receive == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root must be a RelativeLayout or the cast
      // throws.
      return new DialogPointToastToLoginBinding((RelativeLayout) rootView, icon, pointClose,
          pointContainer, pointTip, receive);
    }
    // getResourceName converts the failing numeric id into its package-qualified name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
