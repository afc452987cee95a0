/*
 * Binds the views of the activity_user_login layout to typed final fields, so callers reach them
 * without repeated lookups. The inflate overloads build the view tree from that layout and hand
 * its root to bind. bind resolves all 26 child ids in a fixed order and builds the instance only
 * when every one is found; otherwise it throws, naming the first id that was missing. The root
 * must be a LinearLayout; it is kept private and exposed through getRoot. An instance holds only
 * the references found at bind time, so it stays tied to that one view tree.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.view.ClearEditText;

public final class ActivityUserLoginBinding implements ViewBinding {

  /**
   * Private, so the root is reached only through getRoot, whose LinearLayout return type matches
   * the cast made in bind.
   */
  @NonNull private final LinearLayout rootView;

  @NonNull public final TextView btnFindPsw;

  @NonNull public final Button btnLogin;

  /**
   * Typed as plain View rather than a Button, so only View methods are available on it without a
   * cast; the two divider fields below are the same.
   */
  @NonNull public final View btnQqLogin;

  @NonNull public final View dividerArea;

  @NonNull public final View dividerV;

  /**
   * bind casts the looked-up view to ClearEditText, so the layout must declare that class, or a
   * subclass, for this id.
   */
  @NonNull public final ClearEditText etPsw;

  @NonNull public final ClearEditText etUsername;

  @NonNull public final TextView gotoOtherLogin;

  @NonNull public final ImageView iconLastLogin;

  @NonNull public final ImageView ivBottom;

  @NonNull public final ImageView ivQq;

  @NonNull public final ImageView ivWeixin;

  @NonNull public final ImageView ivXinlang;

  /**
   * Typed RelativeLayout whatever its name suggests; a view of any other class under this id makes
   * bind fail with a ClassCastException.
   */
  @NonNull public final RelativeLayout llLoginAreacode;

  @NonNull public final CheckBox loginDeal;

  @NonNull public final TextView loginDealTv;

  @NonNull public final TextView loginTip;

  @NonNull public final ImageView logo;

  @NonNull public final TextView mobilephoneOwnership;

  @NonNull public final TextView otherLoginmodes;

  @NonNull public final TextView phoneError;

  @NonNull public final TextView phoneLocal;

  @NonNull public final RelativeLayout rlPwdLayout;

  @NonNull public final RelativeLayout rlTelLayout;

  @NonNull public final TextView tvLoginAreacode;

  @NonNull public final TextView tvLonginArea;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor only stores them.
   */
  private ActivityUserLoginBinding(
      @NonNull LinearLayout rootView,
      @NonNull TextView btnFindPsw,
      @NonNull Button btnLogin,
      @NonNull View btnQqLogin,
      @NonNull View dividerArea,
      @NonNull View dividerV,
      @NonNull ClearEditText etPsw,
      @NonNull ClearEditText etUsername,
      @NonNull TextView gotoOtherLogin,
      @NonNull ImageView iconLastLogin,
      @NonNull ImageView ivBottom,
      @NonNull ImageView ivQq,
      @NonNull ImageView ivWeixin,
      @NonNull ImageView ivXinlang,
      @NonNull RelativeLayout llLoginAreacode,
      @NonNull CheckBox loginDeal,
      @NonNull TextView loginDealTv,
      @NonNull TextView loginTip,
      @NonNull ImageView logo,
      @NonNull TextView mobilephoneOwnership,
      @NonNull TextView otherLoginmodes,
      @NonNull TextView phoneError,
      @NonNull TextView phoneLocal,
      @NonNull RelativeLayout rlPwdLayout,
      @NonNull RelativeLayout rlTelLayout,
      @NonNull TextView tvLoginAreacode,
      @NonNull TextView tvLonginArea) {
    this.rootView = rootView;
    this.btnFindPsw = btnFindPsw;
    this.btnLogin = btnLogin;
    this.btnQqLogin = btnQqLogin;
    this.dividerArea = dividerArea;
    this.dividerV = dividerV;
    this.etPsw = etPsw;
    this.etUsername = etUsername;
    this.gotoOtherLogin = gotoOtherLogin;
    this.iconLastLogin = iconLastLogin;
    this.ivBottom = ivBottom;
    this.ivQq = ivQq;
    this.ivWeixin = ivWeixin;
    this.ivXinlang = ivXinlang;
    this.llLoginAreacode = llLoginAreacode;
    this.loginDeal = loginDeal;
    this.loginDealTv = loginDealTv;
    this.loginTip = loginTip;
    this.logo = logo;
    this.mobilephoneOwnership = mobilephoneOwnership;
    this.otherLoginmodes = otherLoginmodes;
    this.phoneError = phoneError;
    this.phoneLocal = phoneLocal;
    this.rlPwdLayout = rlPwdLayout;
    this.rlTelLayout = rlTelLayout;
    this.tvLoginAreacode = tvLoginAreacode;
    this.tvLonginArea = tvLonginArea;
  }

  /**
   * Returns the LinearLayout passed to bind; for the inflate overloads this is the newly inflated
   * tree, which the caller sets as content or adds to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's own layout_ attributes in the XML are not turned into layout params
   * until the view is added somewhere.
   */
  @NonNull
  public static ActivityUserLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it; a parent
   * passed with false still supplies the root's layout params.
   */
  @NonNull
  public static ActivityUserLoginBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps LayoutInflater from attaching; with true it would return the parent rather than
    // the inflated root, and bind needs the root itself.
    View root = inflater.inflate(R.layout.activity_user_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if an id is missing the exception is thrown after the view has
    // already joined the parent.
    return bind(root);
  }

  /**
   * Example: if btn_login is absent, id holds R.id.btn_login when the break fires, and the message
   * names that resource. A rootView that is not a LinearLayout passes every lookup and then fails
   * at the cast with ClassCastException.
   */
  @NonNull
  public static ActivityUserLoginBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the last id looked up as missing.
    int id;
    missingId:
    {
      // The order of these lookups decides which id is reported when several are missing: only the
      // first absent one in this sequence is named.
      id = R.id.btn_find_psw;
      TextView btnFindPsw = ViewBindings.findChildViewById(rootView, id);
      if (btnFindPsw == null) {
        break missingId;
      }

      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_qq_login;
      View btnQqLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnQqLogin == null) {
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
      // The generic result is cast on assignment, so a view of another class under et_psw fails
      // here with ClassCastException rather than with the missing-id message.
      ClearEditText etPsw = ViewBindings.findChildViewById(rootView, id);
      if (etPsw == null) {
        break missingId;
      }

      id = R.id.et_username;
      ClearEditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.gotoOtherLogin;
      TextView gotoOtherLogin = ViewBindings.findChildViewById(rootView, id);
      if (gotoOtherLogin == null) {
        break missingId;
      }

      id = R.id.icon_last_login;
      ImageView iconLastLogin = ViewBindings.findChildViewById(rootView, id);
      if (iconLastLogin == null) {
        break missingId;
      }

      id = R.id.iv_bottom;
      ImageView ivBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivBottom == null) {
        break missingId;
      }

      id = R.id.iv_qq;
      ImageView ivQq = ViewBindings.findChildViewById(rootView, id);
      if (ivQq == null) {
        break missingId;
      }

      id = R.id.iv_weixin;
      ImageView ivWeixin = ViewBindings.findChildViewById(rootView, id);
      if (ivWeixin == null) {
        break missingId;
      }

      id = R.id.iv_xinlang;
      ImageView ivXinlang = ViewBindings.findChildViewById(rootView, id);
      if (ivXinlang == null) {
        break missingId;
      }

      id = R.id.ll_login_areacode;
      RelativeLayout llLoginAreacode = ViewBindings.findChildViewById(rootView, id);
      if (llLoginAreacode == null) {
        break missingId;
      }

      id = R.id.login_deal;
      CheckBox loginDeal = ViewBindings.findChildViewById(rootView, id);
      if (loginDeal == null) {
        break missingId;
      }

      id = R.id.login_deal_tv;
      TextView loginDealTv = ViewBindings.findChildViewById(rootView, id);
      if (loginDealTv == null) {
        break missingId;
      }

      id = R.id.login_tip;
      TextView loginTip = ViewBindings.findChildViewById(rootView, id);
      if (loginTip == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.mobilephone_ownership;
      TextView mobilephoneOwnership = ViewBindings.findChildViewById(rootView, id);
      if (mobilephoneOwnership == null) {
        break missingId;
      }

      id = R.id.other_loginmodes;
      TextView otherLoginmodes = ViewBindings.findChildViewById(rootView, id);
      if (otherLoginmodes == null) {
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

      id = R.id.rlPwdLayout;
      RelativeLayout rlPwdLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlPwdLayout == null) {
        break missingId;
      }

      id = R.id.rlTelLayout;
      RelativeLayout rlTelLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlTelLayout == null) {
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

      // Reached only when every lookup returned non-null, which is what makes the NonNull
      // annotations on the fields hold.
      return new ActivityUserLoginBinding(
          (LinearLayout) rootView,
          btnFindPsw,
          btnLogin,
          btnQqLogin,
          dividerArea,
          dividerV,
          etPsw,
          etUsername,
          gotoOtherLogin,
          iconLastLogin,
          ivBottom,
          ivQq,
          ivWeixin,
          ivXinlang,
          llLoginAreacode,
          loginDeal,
          loginDealTv,
          loginTip,
          logo,
          mobilephoneOwnership,
          otherLoginmodes,
          phoneError,
          phoneLocal,
          rlPwdLayout,
          rlTelLayout,
          tvLoginAreacode,
          tvLonginArea);
    }
    // id still holds the value assigned just before the break; getResourceName expands it to the
    // package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
