/*
 * Binds the activity_user_find_password_two layout to typed fields: a button, a ClearEditText, an
 * image, two RelativeLayout containers and a message text under a LinearLayout root. Either
 * inflate overload inflates that layout and passes the result to bind. bind resolves the six
 * children by id in order. It returns a fully populated instance or throws naming the first id it
 * could not find.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class ActivityUserFindPasswordTwoBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; the constructor is private, so it is only set through bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button changePswButton;

  /**
   * Bound from cet_forget_new_psw.
   */
  @NonNull
  public final ClearEditText newPswEdit;

  @NonNull
  public final ImageView finishImage;

  /**
   * Bound from ll_cet_new_psw and typed as RelativeLayout; the lookup is unchecked, so a different
   * view type at that id fails with ClassCastException at assignment, not with a null.
   */
  @NonNull
  public final RelativeLayout newPswLayout;

  /**
   * Bound from rl_find_success.
   */
  @NonNull
  public final RelativeLayout findSuccessLayout;

  /**
   * Bound from tv_bind_finish_message.
   */
  @NonNull
  public final TextView finishMessage;

  private ActivityUserFindPasswordTwoBinding(@NonNull LinearLayout rootView,
      @NonNull Button changePswButton, @NonNull ClearEditText newPswEdit,
      @NonNull ImageView finishImage, @NonNull RelativeLayout newPswLayout,
      @NonNull RelativeLayout findSuccessLayout, @NonNull TextView finishMessage) {
    this.rootView = rootView;
    this.changePswButton = changePswButton;
    this.newPswEdit = newPswEdit;
    this.finishImage = finishImage;
    this.newPswLayout = newPswLayout;
    this.findSuccessLayout = findSuccessLayout;
    this.finishMessage = finishMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserFindPasswordTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserFindPasswordTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still uses the parent for layout params. The manual
    // addView then attaches the root only when requested, and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_user_find_password_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserFindPasswordTwoBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.btn_change_psw;
      Button changePswButton = ViewBindings.findChildViewById(rootView, id);
      if (changePswButton == null) {
        break missingId;
      }

      id = R.id.cet_forget_new_psw;
      ClearEditText newPswEdit = ViewBindings.findChildViewById(rootView, id);
      if (newPswEdit == null) {
        break missingId;
      }

      // The image is looked up after the edit text and before the layouts; this order decides
      // which id is named when several are absent.
      id = R.id.iv_find_finish_yes;
      ImageView finishImage = ViewBindings.findChildViewById(rootView, id);
      if (finishImage == null) {
        break missingId;
      }

      id = R.id.ll_cet_new_psw;
      RelativeLayout newPswLayout = ViewBindings.findChildViewById(rootView, id);
      if (newPswLayout == null) {
        break missingId;
      }

      id = R.id.rl_find_success;
      RelativeLayout findSuccessLayout = ViewBindings.findChildViewById(rootView, id);
      if (findSuccessLayout == null) {
        break missingId;
      }

      id = R.id.tv_bind_finish_message;
      TextView finishMessage = ViewBindings.findChildViewById(rootView, id);
      if (finishMessage == null) {
        break missingId;
      }

      // All six children were found; the root is cast to LinearLayout and throws
      // ClassCastException if it is another type.
      return new ActivityUserFindPasswordTwoBinding((LinearLayout) rootView, changePswButton,
          newPswEdit, finishImage, newPswLayout, findSuccessLayout, finishMessage);
    }
    // For example, if rl_find_success is absent, id equals R.id.rl_find_success here, and the
    // message carries its package:id/rl_find_success name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
