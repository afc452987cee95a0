/*
 * View binding for the layout activiry_change_login_useverify, holding typed references to the
 * root ConstraintLayout and nine child views. Both inflate overloads build the view tree without
 * attaching it, optionally add it to the parent, and hand the root to bind. bind looks up each
 * child by id in a fixed order. It either returns a binding with all of them set or throws an
 * exception naming the first id it could not find.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.view.ClearEditText;
import com.calbedor.bj.zxs.view.GenericTitle;

public final class ActiviryChangeLoginUseverifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final TextView changeCodeError;

  @NonNull
  public final ClearEditText changeInputCode;

  @NonNull
  public final RelativeLayout changeLoginUseVerify;

  @NonNull
  public final RelativeLayout changeLoginUseVerifyArea;

  @NonNull
  public final TextView changeSendCode;

  @NonNull
  public final View dividerV;

  @NonNull
  public final GenericTitle title;

  @NonNull
  public final TextView phoneLocal;

  /**
   * Private, so instances come only from bind and every field holds a view that was found.
   */
  private ActiviryChangeLoginUseverifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirm, @NonNull TextView changeCodeError,
      @NonNull ClearEditText changeInputCode, @NonNull RelativeLayout changeLoginUseVerify,
      @NonNull RelativeLayout changeLoginUseVerifyArea, @NonNull TextView changeSendCode,
      @NonNull View dividerV, @NonNull GenericTitle title, @NonNull TextView phoneLocal) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.changeCodeError = changeCodeError;
    this.changeInputCode = changeInputCode;
    this.changeLoginUseVerify = changeLoginUseVerify;
    this.changeLoginUseVerifyArea = changeLoginUseVerifyArea;
    this.changeSendCode = changeSendCode;
    this.dividerV = dividerV;
    this.title = title;
    this.phoneLocal = phoneLocal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActiviryChangeLoginUseverifyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActiviryChangeLoginUseverifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the parent supply layout params; parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activiry_change_login_useverify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActiviryChangeLoginUseverifyBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each failed lookup breaks out to the error path below, with id still holding
    // the id that failed.
    missingId: {
      // id is reassigned before each lookup, so the error message reports the first missing view
      // in this order.
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.change_code_error;
      TextView changeCodeError = ViewBindings.findChildViewById(rootView, id);
      if (changeCodeError == null) {
        break missingId;
      }

      id = R.id.change_input_code;
      ClearEditText changeInputCode = ViewBindings.findChildViewById(rootView, id);
      if (changeInputCode == null) {
        break missingId;
      }

      id = R.id.change_login_useVerify;
      RelativeLayout changeLoginUseVerify = ViewBindings.findChildViewById(rootView, id);
      if (changeLoginUseVerify == null) {
        break missingId;
      }

      id = R.id.change_login_UseVerify_area;
      RelativeLayout changeLoginUseVerifyArea = ViewBindings.findChildViewById(rootView, id);
      if (changeLoginUseVerifyArea == null) {
        break missingId;
      }

      id = R.id.change_send_code;
      TextView changeSendCode = ViewBindings.findChildViewById(rootView, id);
      if (changeSendCode == null) {
        break missingId;
      }

      id = R.id.dividerV;
      View dividerV = ViewBindings.findChildViewById(rootView, id);
      if (dividerV == null) {
        break missingId;
      }

      id = R.id.title;
      GenericTitle title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.phone_local;
      TextView phoneLocal = ViewBindings.findChildViewById(rootView, id);
      if (phoneLocal == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type raises
      // ClassCastException.
      return new ActiviryChangeLoginUseverifyBinding((ConstraintLayout) rootView, btnConfirm,
          changeCodeError, changeInputCode, changeLoginUseVerify, changeLoginUseVerifyArea,
          changeSendCode, dividerV, title, phoneLocal);
    }
    // getResourceName gives the full "package:type/name" form, which makes the missing view easy
    // to find in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
