/*
 * Gives typed access to the activity_user_change_psd layout: a button, two divider views, a tip
 * text, two ClearEditText fields and a title under a ConstraintLayout root. inflate creates the
 * tree from the layout resource and delegates to bind. bind looks up each of the seven children in
 * a fixed order and builds the binding only if all are found. A failed lookup ends in a
 * NullPointerException that names the first absent id.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.view.ClearEditText;
import com.calbedor.bj.zxs.view.GenericTitle;

public final class ActivityUserChangePsdBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view object given to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button changePswButton;

  /**
   * The dividers are plain Views, yet they are still required: a layout without divider1 or
   * divider2 fails bind like any other missing child.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final TextView enterTip;

  /**
   * Bound from et_new_psw.
   */
  @NonNull
  public final ClearEditText newPswEdit;

  /**
   * Bound from et_new_psw_2; the two ClearEditText fields differ only by the id they were looked
   * up with.
   */
  @NonNull
  public final ClearEditText newPswConfirmEdit;

  @NonNull
  public final GenericTitle title;

  private ActivityUserChangePsdBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button changePswButton, @NonNull View divider1, @NonNull View divider2,
      @NonNull TextView enterTip, @NonNull ClearEditText newPswEdit,
      @NonNull ClearEditText newPswConfirmEdit, @NonNull GenericTitle title) {
    this.rootView = rootView;
    this.changePswButton = changePswButton;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.enterTip = enterTip;
    this.newPswEdit = newPswEdit;
    this.newPswConfirmEdit = newPswConfirmEdit;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserChangePsdBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root gets no parent layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserChangePsdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is added by hand below. Passing
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_user_change_psd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserChangePsdBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // Lookups run in field order, so when several ids are absent, btn_change_psw is reported
      // before the dividers and the rest.
      id = R.id.btn_change_psw;
      Button changePswButton = ViewBindings.findChildViewById(rootView, id);
      if (changePswButton == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.enterTip;
      TextView enterTip = ViewBindings.findChildViewById(rootView, id);
      if (enterTip == null) {
        break missingId;
      }

      id = R.id.et_new_psw;
      ClearEditText newPswEdit = ViewBindings.findChildViewById(rootView, id);
      if (newPswEdit == null) {
        break missingId;
      }

      id = R.id.et_new_psw_2;
      ClearEditText newPswConfirmEdit = ViewBindings.findChildViewById(rootView, id);
      if (newPswConfirmEdit == null) {
        break missingId;
      }

      id = R.id.title;
      GenericTitle title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null. The root must be a
      // ConstraintLayout, or the cast throws ClassCastException.
      return new ActivityUserChangePsdBinding((ConstraintLayout) rootView, changePswButton,
          divider1, divider2, enterTip, newPswEdit, newPswConfirmEdit, title);
    }
    // getResourceName turns the failing numeric id back into its package:id/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
