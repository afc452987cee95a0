/*
 * Binds the activity_find_password layout to its ConstraintLayout root and sixteen typed children:
 * text views, ClearEditText inputs, a GenericTitle, RelativeLayout containers and plain View
 * dividers. inflate builds the tree and hands it to bind. bind checks each id in field order and
 * then either builds an instance holding all sixteen references or throws naming the first id not
 * found. Callers work with the public fields and with getRoot, which returns the same root passed
 * to bind.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * The references are final and fixed at construction; only bind calls the private constructor, so
 * every field is non-null.
 */
public final class ActivityFindPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnFindPsw;

  @NonNull
  public final TextView btnRegister;

  /**
   * divider, dividerArea and dividerV are typed as plain View, so the lookups accept any view
   * class under those ids.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View dividerArea;

  @NonNull
  public final View dividerV;

  @NonNull
  public final ClearEditText etPsw;

  @NonNull
  public final ClearEditText etUsername;

  @NonNull
  public final GenericTitle title;

  /**
   * Typed RelativeLayout, so the view under ll_login_areacode must be a RelativeLayout, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout llLoginAreacode;

  @NonNull
  public final TextView mobilephoneOwnership;

  @NonNull
  public final TextView phoneError;

  @NonNull
  public final TextView phoneLocal;

  @NonNull
  public final RelativeLayout rlPassword;

  @NonNull
  public final RelativeLayout rlPhoneNumber;

  @NonNull
  public final TextView tvLoginAreacode;

  @NonNull
  public final TextView tvLonginArea;

  /**
   * Parameter order must match the argument list in bind exactly; several parameters share
   * TextView or View types, so a swap would compile unnoticed.
   */
  private ActivityFindPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnFindPsw, @NonNull TextView btnRegister, @NonNull View divider,
      @NonNull View dividerArea, @NonNull View dividerV, @NonNull ClearEditText etPsw,
      @NonNull ClearEditText etUsername, @NonNull GenericTitle title,
      @NonNull RelativeLayout llLoginAreacode, @NonNull TextView mobilephoneOwnership,
      @NonNull TextView phoneError, @NonNull TextView phoneLocal,
      @NonNull RelativeLayout rlPassword, @NonNull RelativeLayout rlPhoneNumber,
      @NonNull TextView tvLoginAreacode, @NonNull TextView tvLonginArea) {
    this.rootView = rootView;
    this.btnFindPsw = btnFindPsw;
    this.btnRegister = btnRegister;
    this.divider = divider;
    this.dividerArea = dividerArea;
    this.dividerV = dividerV;
    this.etPsw = etPsw;
    this.etUsername = etUsername;
    this.title = title;
    this.llLoginAreacode = llLoginAreacode;
    this.mobilephoneOwnership = mobilephoneOwnership;
    this.phoneError = phoneError;
    this.phoneLocal = phoneLocal;
    this.rlPassword = rlPassword;
    this.rlPhoneNumber = rlPhoneNumber;
    this.tvLoginAreacode = tvLoginAreacode;
    this.tvLonginArea = tvLonginArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so nothing is attached and no container
    // layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching; the parent, if any, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_find_password, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes the next line throw a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindPasswordBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Ids are looked up in field order, from btn_find_psw to tv_longin_area. For example, if
    // et_psw and title are both missing, et_psw is reported because it is checked sixth and title
    // eighth.
    missingId: {
      id = R.id.btn_find_psw;
      TextView btnFindPsw = ViewBindings.findChildViewById(rootView, id);
      if (btnFindPsw == null) {
        break missingId;
      }

      id = R.id.btn_register;
      TextView btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dividerArea;
      View dividerArea = ViewBindings.findChildViewById(rootView, id);
      if (dividerArea == null) {
        break missingId;
      }

      id = R.id.dividerV;
      View dividerV = ViewBindings.findChildViewById(rootView, id);
      if (dividerV == null) {
        break missingId;
      }

      id = R.id.et_psw;
      // Each lookup casts to the local's declared type here, so a view of the wrong class fails
      // with ClassCastException, not the missing-view message.
      ClearEditText etPsw = ViewBindings.findChildViewById(rootView, id);
      if (etPsw == null) {
        break missingId;
      }

      id = R.id.et_username;
      ClearEditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.title;
      GenericTitle title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.ll_login_areacode;
      RelativeLayout llLoginAreacode = ViewBindings.findChildViewById(rootView, id);
      if (llLoginAreacode == null) {
        break missingId;
      }

      id = R.id.mobilephone_ownership;
      TextView mobilephoneOwnership = ViewBindings.findChildViewById(rootView, id);
      if (mobilephoneOwnership == null) {
        break missingId;
      }

      id = R.id.phone_error;
      TextView phoneError = ViewBindings.findChildViewById(rootView, id);
      if (phoneError == null) {
        break missingId;
      }

      id = R.id.phone_local;
      TextView phoneLocal = ViewBindings.findChildViewById(rootView, id);
      if (phoneLocal == null) {
        break missingId;
      }

      id = R.id.rl_password;
      RelativeLayout rlPassword = ViewBindings.findChildViewById(rootView, id);
      if (rlPassword == null) {
        break missingId;
      }

      id = R.id.rl_phone_number;
      RelativeLayout rlPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (rlPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_login_areacode;
      TextView tvLoginAreacode = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginAreacode == null) {
        break missingId;
      }

      id = R.id.tv_longin_area;
      TextView tvLonginArea = ViewBindings.findChildViewById(rootView, id);
      if (tvLonginArea == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the root cast requires a ConstraintLayout
      // and throws ClassCastException otherwise.
      return new ActivityFindPasswordBinding((ConstraintLayout) rootView, btnFindPsw, btnRegister,
          divider, dividerArea, dividerV, etPsw, etUsername, title, llLoginAreacode,
          mobilephoneOwnership, phoneError, phoneLocal, rlPassword, rlPhoneNumber, tvLoginAreacode,
          tvLonginArea);
    }
    // id names the lookup that failed; getResourceName turns it into package:id/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
