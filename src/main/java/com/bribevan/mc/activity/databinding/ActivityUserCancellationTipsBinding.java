/*
 * Wraps a cancellation-notice layout rooted in a ConstraintLayout, holding a title bar, a WebView
 * for the notice, an agreement checkbox with its text, and a submit label. inflate creates the
 * root and passes it to bind. bind finds each of the five children by ID and returns the holder
 * only when all are present; otherwise it throws, naming the first missing ID.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.view.GenericTitle;

public final class ActivityUserCancellationTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The checkbox and the text view below are found separately under the root, at R.id.agree_cb and
   * R.id.agree_tv.
   */
  @NonNull
  public final CheckBox agreeCb;

  @NonNull
  public final TextView agreeTv;

  @NonNull
  public final GenericTitle mavTitle;

  /**
   * A WebView found at R.id.tips_web. What it loads is set up elsewhere, not by this holder.
   */
  @NonNull
  public final WebView tipsWeb;

  @NonNull
  public final TextView tvSubmit;

  private ActivityUserCancellationTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox agreeCb, @NonNull TextView agreeTv, @NonNull GenericTitle mavTitle,
      @NonNull WebView tipsWeb, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.agreeCb = agreeCb;
    this.agreeTv = agreeTv;
    this.mavTitle = mavTitle;
    this.tipsWeb = tipsWeb;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserCancellationTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserCancellationTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with the parent's layout params but not attached. It is added below
    // only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_user_cancellation_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserCancellationTipsBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id holding that view's ID. Only the first missing view is
    // reported.
    missingId: {
      id = R.id.agree_cb;
      CheckBox agreeCb = ViewBindings.findChildViewById(rootView, id);
      if (agreeCb == null) {
        break missingId;
      }

      id = R.id.agree_tv;
      TextView agreeTv = ViewBindings.findChildViewById(rootView, id);
      if (agreeTv == null) {
        break missingId;
      }

      id = R.id.mavTitle;
      GenericTitle mavTitle = ViewBindings.findChildViewById(rootView, id);
      if (mavTitle == null) {
        break missingId;
      }

      id = R.id.tips_web;
      WebView tipsWeb = ViewBindings.findChildViewById(rootView, id);
      if (tipsWeb == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Built only after all five lookups succeed. The cast of the root to ConstraintLayout
      // happens at this point.
      return new ActivityUserCancellationTipsBinding((ConstraintLayout) rootView, agreeCb, agreeTv,
          mavTitle, tipsWeb, tvSubmit);
    }
    // The failed ID is turned into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
