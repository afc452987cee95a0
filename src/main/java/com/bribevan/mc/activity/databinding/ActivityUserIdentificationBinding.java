/*
 * Wraps the activity_user_identification layout in typed fields: two divider views, a title, a
 * text view and a button, a ClearEditText and a second text view, all under a ConstraintLayout
 * root. inflate produces the tree and calls bind. bind fetches the seven children by id in a fixed
 * order and constructs the binding only when each is present. Otherwise it throws a
 * NullPointerException naming the first absent id.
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

public final class ActivityUserIdentificationBinding implements ViewBinding {
  /**
   * The view that bind received, handed back by getRoot typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View headerDivider;

  /**
   * Bound from divider1, not from an id named divider.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final GenericTitle title;

  /**
   * Typed as TextView even though it is bound from mBtnFindPsw.
   */
  @NonNull
  public final TextView findPswButton;

  /**
   * Bound from mBtnOk.
   */
  @NonNull
  public final Button okButton;

  /**
   * Bound from mEtPsw.
   */
  @NonNull
  public final ClearEditText pswEdit;

  /**
   * Bound from mSendTv.
   */
  @NonNull
  public final TextView sendTextView;

  private ActivityUserIdentificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull View headerDivider, @NonNull View divider, @NonNull GenericTitle title,
      @NonNull TextView findPswButton, @NonNull Button okButton, @NonNull ClearEditText pswEdit,
      @NonNull TextView sendTextView) {
    this.rootView = rootView;
    this.headerDivider = headerDivider;
    this.divider = divider;
    this.title = title;
    this.findPswButton = findPswButton;
    this.okButton = okButton;
    this.pswEdit = pswEdit;
    this.sendTextView = sendTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserIdentificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserIdentificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment is done by addView when attachToParent is
    // true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_user_identification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserIdentificationBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // headerDivider is checked first and mSendTv last, so a layout missing both reports
      // headerDivider.
      id = R.id.headerDivider;
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.title;
      GenericTitle title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.mBtnFindPsw;
      TextView findPswButton = ViewBindings.findChildViewById(rootView, id);
      if (findPswButton == null) {
        break missingId;
      }

      id = R.id.mBtnOk;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.mEtPsw;
      ClearEditText pswEdit = ViewBindings.findChildViewById(rootView, id);
      if (pswEdit == null) {
        break missingId;
      }

      id = R.id.mSendTv;
      TextView sendTextView = ViewBindings.findChildViewById(rootView, id);
      if (sendTextView == null) {
        break missingId;
      }

      // Every lookup succeeded; the root cast to ConstraintLayout throws ClassCastException if the
      // layout's root is another type.
      return new ActivityUserIdentificationBinding((ConstraintLayout) rootView, headerDivider,
          divider, title, findPswButton, okButton, pswEdit, sendTextView);
    }
    // id holds the last id assigned before the break, which is the one that was not found;
    // getResourceName expands it to package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
