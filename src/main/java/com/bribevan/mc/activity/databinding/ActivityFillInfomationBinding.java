/*
 * Binds the activity_fill_infomation layout to twenty typed child references: three
 * MaterialCheckBox, three EditText, a FrameLayout, two ImageView, five GlobalShootSelectView, five
 * TextView and one plain View. Both inflate overloads build the tree from the layout and hand its
 * root to bind. bind checks every id in a fixed order and then either returns a fully populated
 * instance or throws, so no instance ever has missing views. The root must be a ConstraintLayout,
 * and getRoot returns that same object.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.calbedor.bj.zxs.view.GlobalShootSelectView;

/**
 * Holds the root and its twenty children. The fields are final and set once, so a new binding is
 * needed if the layout is inflated again.
 */
public final class ActivityFillInfomationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox cbConfirm;

  @NonNull
  public final MaterialCheckBox cbFirst;

  @NonNull
  public final MaterialCheckBox cbForwardConfirm;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIdVerStatus;

  @NonNull
  public final GlobalShootSelectView sCategroy;

  @NonNull
  public final GlobalShootSelectView sDirection;

  @NonNull
  public final GlobalShootSelectView sIdVer;

  @NonNull
  public final GlobalShootSelectView sTime;

  @NonNull
  public final GlobalShootSelectView sTopic;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvLeftConfirm;

  @NonNull
  public final TextView tvLeftFirst;

  @NonNull
  public final TextView tvLeftForwardConfirm;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Typed as plain View, so a child of any view class with this id satisfies the lookup below.
   */
  @NonNull
  public final View v1;

  /**
   * Arguments are positional and many share a type, so the order in bind must match this list
   * exactly; swapping two EditText arguments, for instance, would still compile but wire the wrong
   * fields.
   */
  private ActivityFillInfomationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox cbConfirm, @NonNull MaterialCheckBox cbFirst,
      @NonNull MaterialCheckBox cbForwardConfirm, @NonNull EditText etAddress,
      @NonNull EditText etContent, @NonNull EditText etTitle, @NonNull FrameLayout flTop,
      @NonNull ImageView ivClose, @NonNull ImageView ivIdVerStatus,
      @NonNull GlobalShootSelectView sCategroy, @NonNull GlobalShootSelectView sDirection,
      @NonNull GlobalShootSelectView sIdVer, @NonNull GlobalShootSelectView sTime,
      @NonNull GlobalShootSelectView sTopic, @NonNull TextView tvLeft,
      @NonNull TextView tvLeftConfirm, @NonNull TextView tvLeftFirst,
      @NonNull TextView tvLeftForwardConfirm, @NonNull TextView tvSubmit, @NonNull View v1) {
    this.rootView = rootView;
    this.cbConfirm = cbConfirm;
    this.cbFirst = cbFirst;
    this.cbForwardConfirm = cbForwardConfirm;
    this.etAddress = etAddress;
    this.etContent = etContent;
    this.etTitle = etTitle;
    this.flTop = flTop;
    this.ivClose = ivClose;
    this.ivIdVerStatus = ivIdVerStatus;
    this.sCategroy = sCategroy;
    this.sDirection = sDirection;
    this.sIdVer = sIdVer;
    this.sTime = sTime;
    this.sTopic = sTopic;
    this.tvLeft = tvLeft;
    this.tvLeftConfirm = tvLeftConfirm;
    this.tvLeftFirst = tvLeftFirst;
    this.tvLeftForwardConfirm = tvLeftForwardConfirm;
    this.tvSubmit = tvSubmit;
    this.v1 = v1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFillInfomationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the root carries no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFillInfomationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout params here; attaching happens in the next
    // step so that bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_fill_infomation, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFillInfomationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups run in field order, and the first null jumps past the return to the throw. For
    // example, if both et_title and tv_submit are missing, only et_title is reported because it is
    // checked sixth.
    missingId: {
      id = R.id.cb_confirm;
      // The result is cast to the declared type at this assignment, so a view with this id but a
      // different class throws ClassCastException instead of being reported as missing.
      MaterialCheckBox cbConfirm = ViewBindings.findChildViewById(rootView, id);
      if (cbConfirm == null) {
        break missingId;
      }

      id = R.id.cb_first;
      MaterialCheckBox cbFirst = ViewBindings.findChildViewById(rootView, id);
      if (cbFirst == null) {
        break missingId;
      }

      id = R.id.cb_forward_confirm;
      MaterialCheckBox cbForwardConfirm = ViewBindings.findChildViewById(rootView, id);
      if (cbForwardConfirm == null) {
        break missingId;
      }

      id = R.id.et_address;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.et_title;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.fl_top;
      FrameLayout flTop = ViewBindings.findChildViewById(rootView, id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_id_ver_status;
      ImageView ivIdVerStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivIdVerStatus == null) {
        break missingId;
      }

      // The five GlobalShootSelectView lookups are checked one after another, from s_categroy
      // through s_topic; any one of them being absent ends the binding.
      id = R.id.s_categroy;
      GlobalShootSelectView sCategroy = ViewBindings.findChildViewById(rootView, id);
      if (sCategroy == null) {
        break missingId;
      }

      id = R.id.s_direction;
      GlobalShootSelectView sDirection = ViewBindings.findChildViewById(rootView, id);
      if (sDirection == null) {
        break missingId;
      }

      id = R.id.s_id_ver;
      GlobalShootSelectView sIdVer = ViewBindings.findChildViewById(rootView, id);
      if (sIdVer == null) {
        break missingId;
      }

      id = R.id.s_time;
      GlobalShootSelectView sTime = ViewBindings.findChildViewById(rootView, id);
      if (sTime == null) {
        break missingId;
      }

      id = R.id.s_topic;
      GlobalShootSelectView sTopic = ViewBindings.findChildViewById(rootView, id);
      if (sTopic == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_left_confirm;
      TextView tvLeftConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftConfirm == null) {
        break missingId;
      }

      id = R.id.tv_left_first;
      TextView tvLeftFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftFirst == null) {
        break missingId;
      }

      id = R.id.tv_left_forward_confirm;
      TextView tvLeftForwardConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftForwardConfirm == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // This is the last check; reaching the return means all twenty ids were found below
      // rootView.
      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a ConstraintLayout, otherwise it throws
      // ClassCastException.
      return new ActivityFillInfomationBinding((ConstraintLayout) rootView, cbConfirm, cbFirst,
          cbForwardConfirm, etAddress, etContent, etTitle, flTop, ivClose, ivIdVerStatus, sCategroy,
          sDirection, sIdVer, sTime, sTopic, tvLeft, tvLeftConfirm, tvLeftFirst,
          tvLeftForwardConfirm, tvSubmit, v1);
    }
    // id is the one in use when the break happened, so the message names exactly the first missing
    // view, in the form package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
