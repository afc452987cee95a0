/*
 * Binds the dialog_login_out layout to typed fields for two buttons and three text views under a
 * LinearLayout root. inflate produces the view tree, and bind checks each child by id in
 * declaration order. bind returns an instance only when all five exist; otherwise it throws a
 * NullPointerException naming the first one not found. No field here aliases the root.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;

public final class DialogLoginOutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView groupNameText;

  @NonNull
  public final TextView versionDescText;

  /**
   * Fields are final and set once here, so a binding refers to the same view objects for its whole
   * lifetime.
   */
  private DialogLoginOutBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnUpdate, @NonNull TextView titleText, @NonNull TextView groupNameText,
      @NonNull TextView versionDescText) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnUpdate = btnUpdate;
    this.titleText = titleText;
    this.groupNameText = groupNameText;
    this.versionDescText = versionDescText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginOutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for when no parent is known: the result is detached and its root has no
    // parent-supplied layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so that layout parameters for the layout root can be resolved against
    // it. false keeps the inflater from attaching, so the explicit addView below is the only
    // attach point.
    View root = inflater.inflate(R.layout.dialog_login_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginOutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_update;
      Button btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_groupname;
      TextView groupNameText = ViewBindings.findChildViewById(rootView, id);
      if (groupNameText == null) {
        break missingId;
      }

      id = R.id.version_shuoming;
      TextView versionDescText = ViewBindings.findChildViewById(rootView, id);
      if (versionDescText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all five children are found. A root of
      // another type therefore throws ClassCastException rather than the missing-id error.
      return new DialogLoginOutBinding((LinearLayout) rootView, btnCancel, btnUpdate, titleText,
          groupNameText, versionDescText);
    }
    // getResourceName yields the package-qualified name, so a missing tv_groupname is reported by
    // its full name rather than its integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
