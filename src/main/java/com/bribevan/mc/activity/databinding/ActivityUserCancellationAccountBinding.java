/*
 * Wraps an account cancellation screen rooted in a ConstraintLayout. It holds a title bar, two
 * icons and nine text views for property, order, tip and warning lines. Both inflate overloads
 * lead to bind, which resolves eleven child IDs one after another. It builds the holder only when
 * all resolve; otherwise it throws, naming the first missing ID. Field names do not always match
 * their IDs, so the ID used in bind decides which view a field holds.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.view.GenericTitle;

public final class ActivityUserCancellationAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind fills this field from R.id.agree_tv, not from an ID spelled like the field name. Renaming
   * the field or the ID changes which view it holds.
   */
  @NonNull
  public final TextView avaliablePropertyTv;

  @NonNull
  public final TextView cancellationTipsTv;

  @NonNull
  public final TextView cancellationTipsTv2;

  @NonNull
  public final ImageView coinIv;

  @NonNull
  public final TextView mAvaliableProperty;

  /**
   * The title bar, a GenericTitle found at R.id.mavTitle. The same ID name is used by the other
   * screen bindings here.
   */
  @NonNull
  public final GenericTitle mavTitle;

  @NonNull
  public final TextView mCancelOrder;

  @NonNull
  public final TextView mCancelProperty;

  @NonNull
  public final TextView mCancelTip;

  @NonNull
  public final ImageView warnIv;

  @NonNull
  public final TextView warnTip;

  /**
   * Private; bind is the only caller, and it calls only once all eleven views are non-null. The
   * argument order must match the parameter order, because most parameters are TextView and a swap
   * would still compile.
   */
  private ActivityUserCancellationAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView avaliablePropertyTv, @NonNull TextView cancellationTipsTv,
      @NonNull TextView cancellationTipsTv2, @NonNull ImageView coinIv,
      @NonNull TextView mAvaliableProperty, @NonNull GenericTitle mavTitle,
      @NonNull TextView mCancelOrder, @NonNull TextView mCancelProperty,
      @NonNull TextView mCancelTip, @NonNull ImageView warnIv, @NonNull TextView warnTip) {
    this.rootView = rootView;
    this.avaliablePropertyTv = avaliablePropertyTv;
    this.cancellationTipsTv = cancellationTipsTv;
    this.cancellationTipsTv2 = cancellationTipsTv2;
    this.coinIv = coinIv;
    this.mAvaliableProperty = mAvaliableProperty;
    this.mavTitle = mavTitle;
    this.mCancelOrder = mCancelOrder;
    this.mCancelProperty = mCancelProperty;
    this.mCancelTip = mCancelTip;
    this.warnIv = warnIv;
    this.warnTip = warnTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserCancellationAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching leave the returned root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserCancellationAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params but attaches only through the explicit
    // addView. That call needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_user_cancellation_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserCancellationAccountBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the written order. The first null breaks out of this block, and the
    // remaining lookups are never tried.
    missingId: {
      // Looks up R.id.agree_tv and stores the result in avaliablePropertyTv.
      id = R.id.agree_tv;
      TextView avaliablePropertyTv = ViewBindings.findChildViewById(rootView, id);
      if (avaliablePropertyTv == null) {
        break missingId;
      }

      id = R.id.cancellation_tips_tv;
      TextView cancellationTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (cancellationTipsTv == null) {
        break missingId;
      }

      id = R.id.cancellation_tips_tv2;
      TextView cancellationTipsTv2 = ViewBindings.findChildViewById(rootView, id);
      if (cancellationTipsTv2 == null) {
        break missingId;
      }

      id = R.id.coinIv;
      ImageView coinIv = ViewBindings.findChildViewById(rootView, id);
      if (coinIv == null) {
        break missingId;
      }

      id = R.id.mAvaliableProperty;
      TextView mAvaliableProperty = ViewBindings.findChildViewById(rootView, id);
      if (mAvaliableProperty == null) {
        break missingId;
      }

      id = R.id.mavTitle;
      GenericTitle mavTitle = ViewBindings.findChildViewById(rootView, id);
      if (mavTitle == null) {
        break missingId;
      }

      id = R.id.mCancelOrder;
      TextView mCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (mCancelOrder == null) {
        break missingId;
      }

      id = R.id.mCancelProperty;
      TextView mCancelProperty = ViewBindings.findChildViewById(rootView, id);
      if (mCancelProperty == null) {
        break missingId;
      }

      id = R.id.mCancelTip;
      TextView mCancelTip = ViewBindings.findChildViewById(rootView, id);
      if (mCancelTip == null) {
        break missingId;
      }

      id = R.id.warnIv;
      ImageView warnIv = ViewBindings.findChildViewById(rootView, id);
      if (warnIv == null) {
        break missingId;
      }

      id = R.id.warnTip;
      TextView warnTip = ViewBindings.findChildViewById(rootView, id);
      if (warnTip == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, after all lookups have passed.
      return new ActivityUserCancellationAccountBinding((ConstraintLayout) rootView,
          avaliablePropertyTv, cancellationTipsTv, cancellationTipsTv2, coinIv, mAvaliableProperty,
          mavTitle, mCancelOrder, mCancelProperty, mCancelTip, warnIv, warnTip);
    }
    // id names the first lookup that returned null, and its resource name forms the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
