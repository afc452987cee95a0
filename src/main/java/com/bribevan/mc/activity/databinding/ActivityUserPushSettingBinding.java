/*
 * Gives typed access to the views of activity_user_push_setting: a title bar, six switch image
 * views, four row layouts and eight text views, three of which are ChangeSizeTextview. inflate
 * creates the tree from that layout and calls bind. bind looks up the 19 child ids in a fixed
 * order and builds the binding only if all of them are present; otherwise it throws with the
 * resource name of the first missing id. The LinearLayout root stays private behind getRoot, and
 * each field refers to a view inside that one tree.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bilibili.magicasakura.sizechange.ChangeSizeTextview;
import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.view.GenericTitle;

public final class ActivityUserPushSettingBinding implements ViewBinding {

  /**
   * Private, so callers reach the root only through getRoot, typed as the LinearLayout that bind
   * casts to.
   */
  @NonNull private final LinearLayout rootView;

  /**
   * bind casts the view found under title_bar to GenericTitle, so the layout must use that class
   * or a subclass for it.
   */
  @NonNull public final GenericTitle titleBar;

  /**
   * Each switch binds three separate image views: the plain id plus its _off and _on variants. All
   * three are required, so dropping any of them from the layout makes bind throw.
   */
  @NonNull public final ImageView ivSwitchNoDisturb;

  @NonNull public final ImageView ivSwitchNoDisturbOff;

  @NonNull public final ImageView ivSwitchNoDisturbOn;

  @NonNull public final ImageView ivSwitchPushSettingYw;

  @NonNull public final ImageView ivSwitchPushSettingYwOff;

  @NonNull public final ImageView ivSwitchPushSettingYwOn;

  @NonNull public final RelativeLayout rlLocalPushSetting;

  @NonNull public final RelativeLayout rlNoDisturb;

  @NonNull public final RelativeLayout rlPushSettingYw;

  @NonNull public final RelativeLayout rlReportPushQuestion;

  @NonNull public final TextView tvLocalPushSetting;

  /**
   * Looked-up views are cast to ChangeSizeTextview on assignment, so a plain TextView under this
   * id fails with ClassCastException, not with the missing-id message.
   */
  @NonNull public final ChangeSizeTextview tvLocalPushSettingTip;

  @NonNull public final TextView tvNoDisturb;

  @NonNull public final ChangeSizeTextview tvNoDisturbTip;

  @NonNull public final TextView tvPushSettingYw;

  @NonNull public final TextView tvReport;

  @NonNull public final TextView tvReportPushQuestion;

  @NonNull public final ChangeSizeTextview tvTipsReportPush;

  /**
   * Private; the only caller is bind, and only after all 19 lookups have succeeded, so every
   * argument is non-null.
   */
  private ActivityUserPushSettingBinding(
      @NonNull LinearLayout rootView,
      @NonNull GenericTitle titleBar,
      @NonNull ImageView ivSwitchNoDisturb,
      @NonNull ImageView ivSwitchNoDisturbOff,
      @NonNull ImageView ivSwitchNoDisturbOn,
      @NonNull ImageView ivSwitchPushSettingYw,
      @NonNull ImageView ivSwitchPushSettingYwOff,
      @NonNull ImageView ivSwitchPushSettingYwOn,
      @NonNull RelativeLayout rlLocalPushSetting,
      @NonNull RelativeLayout rlNoDisturb,
      @NonNull RelativeLayout rlPushSettingYw,
      @NonNull RelativeLayout rlReportPushQuestion,
      @NonNull TextView tvLocalPushSetting,
      @NonNull ChangeSizeTextview tvLocalPushSettingTip,
      @NonNull TextView tvNoDisturb,
      @NonNull ChangeSizeTextview tvNoDisturbTip,
      @NonNull TextView tvPushSettingYw,
      @NonNull TextView tvReport,
      @NonNull TextView tvReportPushQuestion,
      @NonNull ChangeSizeTextview tvTipsReportPush) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.ivSwitchNoDisturb = ivSwitchNoDisturb;
    this.ivSwitchNoDisturbOff = ivSwitchNoDisturbOff;
    this.ivSwitchNoDisturbOn = ivSwitchNoDisturbOn;
    this.ivSwitchPushSettingYw = ivSwitchPushSettingYw;
    this.ivSwitchPushSettingYwOff = ivSwitchPushSettingYwOff;
    this.ivSwitchPushSettingYwOn = ivSwitchPushSettingYwOn;
    this.rlLocalPushSetting = rlLocalPushSetting;
    this.rlNoDisturb = rlNoDisturb;
    this.rlPushSettingYw = rlPushSettingYw;
    this.rlReportPushQuestion = rlReportPushQuestion;
    this.tvLocalPushSetting = tvLocalPushSetting;
    this.tvLocalPushSettingTip = tvLocalPushSettingTip;
    this.tvNoDisturb = tvNoDisturb;
    this.tvNoDisturbTip = tvNoDisturbTip;
    this.tvPushSettingYw = tvPushSettingYw;
    this.tvReport = tvReport;
    this.tvReportPushQuestion = tvReportPushQuestion;
    this.tvTipsReportPush = tvTipsReportPush;
  }

  /**
   * Returns the LinearLayout given to bind, which for inflate is the newly created tree the caller
   * must place on screen.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserPushSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the root's layout_ attributes are not applied until
    // it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserPushSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply the root's layout params while attachment
    // is left to the addView below. This keeps bind receiving the root rather than the parent.
    // When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_user_push_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserPushSettingBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the last id looked up as missing.
    int id;
    missingId:
    {
      // Lookups run top to bottom, and the first one that returns null ends the block; later ids
      // are never checked, so only one missing id is ever reported.
      id = R.id.title_bar;
      GenericTitle titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.iv_switch_no_disturb;
      ImageView ivSwitchNoDisturb = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchNoDisturb == null) {
        break missingId;
      }

      // If only the _off view is absent, the break happens here with id set to
      // R.id.iv_switch_no_disturb_off, and the message names that resource even though both
      // earlier lookups succeeded.
      id = R.id.iv_switch_no_disturb_off;
      ImageView ivSwitchNoDisturbOff = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchNoDisturbOff == null) {
        break missingId;
      }

      id = R.id.iv_switch_no_disturb_on;
      ImageView ivSwitchNoDisturbOn = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchNoDisturbOn == null) {
        break missingId;
      }

      id = R.id.iv_switch_push_setting_yw;
      ImageView ivSwitchPushSettingYw = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchPushSettingYw == null) {
        break missingId;
      }

      id = R.id.iv_switch_push_setting_yw_off;
      ImageView ivSwitchPushSettingYwOff = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchPushSettingYwOff == null) {
        break missingId;
      }

      id = R.id.iv_switch_push_setting_yw_on;
      ImageView ivSwitchPushSettingYwOn = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchPushSettingYwOn == null) {
        break missingId;
      }

      id = R.id.rl_local_push_setting;
      RelativeLayout rlLocalPushSetting = ViewBindings.findChildViewById(rootView, id);
      if (rlLocalPushSetting == null) {
        break missingId;
      }

      id = R.id.rl_no_disturb;
      RelativeLayout rlNoDisturb = ViewBindings.findChildViewById(rootView, id);
      if (rlNoDisturb == null) {
        break missingId;
      }

      id = R.id.rl_push_setting_yw;
      RelativeLayout rlPushSettingYw = ViewBindings.findChildViewById(rootView, id);
      if (rlPushSettingYw == null) {
        break missingId;
      }

      id = R.id.rl_report_push_question;
      RelativeLayout rlReportPushQuestion = ViewBindings.findChildViewById(rootView, id);
      if (rlReportPushQuestion == null) {
        break missingId;
      }

      id = R.id.tv_local_push_setting;
      TextView tvLocalPushSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalPushSetting == null) {
        break missingId;
      }

      id = R.id.tv_local_push_setting_tip;
      // One of the three views cast to the library text class; the generic lookup result is cast
      // on assignment.
      ChangeSizeTextview tvLocalPushSettingTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalPushSettingTip == null) {
        break missingId;
      }

      id = R.id.tv_no_disturb;
      TextView tvNoDisturb = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDisturb == null) {
        break missingId;
      }

      id = R.id.tv_no_disturb_tip;
      ChangeSizeTextview tvNoDisturbTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDisturbTip == null) {
        break missingId;
      }

      id = R.id.tv_push_setting_yw;
      TextView tvPushSettingYw = ViewBindings.findChildViewById(rootView, id);
      if (tvPushSettingYw == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tv_report_push_question;
      TextView tvReportPushQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvReportPushQuestion == null) {
        break missingId;
      }

      id = R.id.tv_tips_report_push;
      ChangeSizeTextview tvTipsReportPush = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsReportPush == null) {
        break missingId;
      }

      // Reached only when all 19 views were found. The cast to LinearLayout is the last check, and
      // a root of another type fails here with ClassCastException.
      return new ActivityUserPushSettingBinding(
          (LinearLayout) rootView,
          titleBar,
          ivSwitchNoDisturb,
          ivSwitchNoDisturbOff,
          ivSwitchNoDisturbOn,
          ivSwitchPushSettingYw,
          ivSwitchPushSettingYwOff,
          ivSwitchPushSettingYwOn,
          rlLocalPushSetting,
          rlNoDisturb,
          rlPushSettingYw,
          rlReportPushQuestion,
          tvLocalPushSetting,
          tvLocalPushSettingTip,
          tvNoDisturb,
          tvNoDisturbTip,
          tvPushSettingYw,
          tvReport,
          tvReportPushQuestion,
          tvTipsReportPush);
    }
    // id keeps the last value assigned inside the block, which is the lookup that returned null;
    // getResourceName gives its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
