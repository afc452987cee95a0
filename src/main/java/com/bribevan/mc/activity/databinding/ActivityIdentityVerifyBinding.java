/*
 * Binds twelve views of activity_identity_verify, a layout with a ConstraintLayout root. The views
 * are a title bar, a confirm button, an error text, two ClearEditText inputs, and the layouts and
 * labels around them. inflate creates the tree and calls bind. bind resolves each id in order and
 * only constructs the binding once all are found, so every field of an instance is non-null.
 * Several fields are named differently from the ids they are bound to, so bind is the place to
 * read the mapping.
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

public final class ActivityIdentityVerifyBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts the root to ConstraintLayout, so a different root type
   * throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Keeps the leading capital from the id Identity_input_pwd_area. Callers must use this exact
   * field name.
   */
  @NonNull
  public final RelativeLayout IdentityInputPwdArea;

  @NonNull
  public final Button btnIndentityConfirm;

  @NonNull
  public final TextView changeInputPhoneError;

  @NonNull
  public final GenericTitle title;

  /**
   * Bound to R.id.identity_area_code. Despite the tv prefix it is a RelativeLayout, not a
   * TextView.
   */
  @NonNull
  public final RelativeLayout tvPhoneArea;

  /**
   * Bound to R.id.identity_dividerArea and typed as plain View, so any view with that id satisfies
   * the lookup.
   */
  @NonNull
  public final View viewDivider;

  /**
   * Bound to R.id.identity_input_phone. The viewPhoneInputArea, viewPwdInput and viewTvPhone
   * fields likewise take their ids from the identity_ prefixed names checked in bind.
   */
  @NonNull
  public final ClearEditText viewPhoneInput;

  @NonNull
  public final RelativeLayout viewPhoneInputArea;

  @NonNull
  public final ClearEditText viewPwdInput;

  @NonNull
  public final TextView viewTvPhoneCode;

  @NonNull
  public final TextView viewTvPhoneCodeArrow;

  @NonNull
  public final TextView viewTvPhoneLocal;

  /**
   * The call in bind must follow this order. Three RelativeLayouts, four TextViews and two
   * ClearEditTexts share types, so a misordered argument would compile.
   */
  private ActivityIdentityVerifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout IdentityInputPwdArea, @NonNull Button btnIndentityConfirm,
      @NonNull TextView changeInputPhoneError, @NonNull GenericTitle title,
      @NonNull RelativeLayout tvPhoneArea, @NonNull View viewDivider,
      @NonNull ClearEditText viewPhoneInput, @NonNull RelativeLayout viewPhoneInputArea,
      @NonNull ClearEditText viewPwdInput, @NonNull TextView viewTvPhoneCode,
      @NonNull TextView viewTvPhoneCodeArrow, @NonNull TextView viewTvPhoneLocal) {
    this.rootView = rootView;
    this.IdentityInputPwdArea = IdentityInputPwdArea;
    this.btnIndentityConfirm = btnIndentityConfirm;
    this.changeInputPhoneError = changeInputPhoneError;
    this.title = title;
    this.tvPhoneArea = tvPhoneArea;
    this.viewDivider = viewDivider;
    this.viewPhoneInput = viewPhoneInput;
    this.viewPhoneInputArea = viewPhoneInputArea;
    this.viewPwdInput = viewPwdInput;
    this.viewTvPhoneCode = viewTvPhoneCode;
    this.viewTvPhoneCodeArrow = viewTvPhoneCodeArrow;
    this.viewTvPhoneLocal = viewTvPhoneLocal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdentityVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment, so getRoot() must be added to a hierarchy by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdentityVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root, so root is the layout's own ConstraintLayout even when
    // parent is non-null.
    View root = inflater.inflate(R.layout.activity_identity_verify, parent, false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdentityVerifyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Every break below leaves id at the view that came back null. The statements after the block
    // read id to build the message.
    missingId: {
      id = R.id.Identity_input_pwd_area;
      RelativeLayout IdentityInputPwdArea = ViewBindings.findChildViewById(rootView, id);
      if (IdentityInputPwdArea == null) {
        break missingId;
      }

      id = R.id.btn_indentity_confirm;
      Button btnIndentityConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnIndentityConfirm == null) {
        break missingId;
      }

      id = R.id.change_input_phone_error;
      TextView changeInputPhoneError = ViewBindings.findChildViewById(rootView, id);
      if (changeInputPhoneError == null) {
        break missingId;
      }

      // The same R.id.title is looked up by ActivityHelpDetailBinding. The search stays inside
      // rootView, so only this layout's title is found.
      id = R.id.title;
      GenericTitle title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // From here the ids no longer match the field names. For example, identity_area_code fills
      // tvPhoneArea and identity_dividerArea fills viewDivider.
      id = R.id.identity_area_code;
      RelativeLayout tvPhoneArea = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneArea == null) {
        break missingId;
      }

      id = R.id.identity_dividerArea;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.identity_input_phone;
      ClearEditText viewPhoneInput = ViewBindings.findChildViewById(rootView, id);
      if (viewPhoneInput == null) {
        break missingId;
      }

      id = R.id.identity_input_phone_area;
      RelativeLayout viewPhoneInputArea = ViewBindings.findChildViewById(rootView, id);
      if (viewPhoneInputArea == null) {
        break missingId;
      }

      id = R.id.identity_input_pwd;
      ClearEditText viewPwdInput = ViewBindings.findChildViewById(rootView, id);
      if (viewPwdInput == null) {
        break missingId;
      }

      id = R.id.identity_phone_code;
      TextView viewTvPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (viewTvPhoneCode == null) {
        break missingId;
      }

      id = R.id.identity_phone_code_arrow;
      TextView viewTvPhoneCodeArrow = ViewBindings.findChildViewById(rootView, id);
      if (viewTvPhoneCodeArrow == null) {
        break missingId;
      }

      id = R.id.identity_phone_local;
      TextView viewTvPhoneLocal = ViewBindings.findChildViewById(rootView, id);
      if (viewTvPhoneLocal == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned non-null, so none of these arguments is
      // null.
      return new ActivityIdentityVerifyBinding((ConstraintLayout) rootView,
          IdentityInputPwdArea, btnIndentityConfirm, changeInputPhoneError, title, tvPhoneArea,
          viewDivider, viewPhoneInput, viewPhoneInputArea, viewPwdInput, viewTvPhoneCode,
          viewTvPhoneCodeArrow, viewTvPhoneLocal);
    }
    // For example, if identity_input_pwd is absent, the eight earlier lookups have passed and id
    // holds R.id.identity_input_pwd, which the message names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
