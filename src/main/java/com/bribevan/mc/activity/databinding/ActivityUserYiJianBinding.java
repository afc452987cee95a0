/*
 * Binds the activity_user_yi_jian layout to eight views under a ConstraintLayout root: a button,
 * two EditTexts, three TextViews, a FeedbackLabelView and the title bar. inflate builds the tree
 * and hands its root to bind. bind finds each view by id and returns a binding only when none is
 * missing; otherwise it throws with the missing id's resource name. Fields are final and set once,
 * so a binding always refers to the views of the one tree it was built from.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.view.FeedbackLabelView;
import com.calbedor.bj.zxs.view.GenericTitle;

public final class ActivityUserYiJianBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCallBack;

  /**
   * Filled from et_shouji. etFeedback below comes from et_yijian.
   */
  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etFeedback;

  @NonNull
  public final TextView tvFeedbackType;

  @NonNull
  public final TextView tvFeedback;

  /**
   * Filled from the view with id feedbackRv. The layout must declare a FeedbackLabelView there, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FeedbackLabelView feedbackLabels;

  @NonNull
  public final GenericTitle titleBar;

  /**
   * Filled from the view with id phone. It is a TextView, separate from the etPhone input.
   */
  @NonNull
  public final TextView tvPhone;

  private ActivityUserYiJianBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCallBack, @NonNull EditText etPhone, @NonNull EditText etFeedback,
      @NonNull TextView tvFeedbackType, @NonNull TextView tvFeedback,
      @NonNull FeedbackLabelView feedbackLabels, @NonNull GenericTitle titleBar,
      @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.btnCallBack = btnCallBack;
    this.etPhone = etPhone;
    this.etFeedback = etFeedback;
    this.tvFeedbackType = tvFeedbackType;
    this.tvFeedback = tvFeedback;
    this.feedbackLabels = feedbackLabels;
    this.titleBar = titleBar;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserYiJianBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserYiJianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_user_yi_jian, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserYiJianBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Checked first and phone last, so when several ids are missing the message names the
      // earliest in this order.
      id = R.id.btn_call_back;
      Button btnCallBack = ViewBindings.findChildViewById(rootView, id);
      if (btnCallBack == null) {
        break missingId;
      }

      id = R.id.et_shouji;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_yijian;
      EditText etFeedback = ViewBindings.findChildViewById(rootView, id);
      if (etFeedback == null) {
        break missingId;
      }

      id = R.id.fbTypeTitle;
      TextView tvFeedbackType = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackType == null) {
        break missingId;
      }

      id = R.id.feedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.feedbackRv;
      // A null here means no view under rootView has id feedbackRv. A view of another type is
      // rejected by cast failure, not by this check.
      FeedbackLabelView feedbackLabels = ViewBindings.findChildViewById(rootView, id);
      if (feedbackLabels == null) {
        break missingId;
      }

      id = R.id.title_bar;
      GenericTitle titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Argument order must match the constructor, since
      // several adjacent parameters share a type.
      return new ActivityUserYiJianBinding((ConstraintLayout) rootView, btnCallBack, etPhone,
          etFeedback, tvFeedbackType, tvFeedback, feedbackLabels, titleBar, tvPhone);
    }
    // id holds the value assigned just before the failed lookup, so the exception names exactly
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
