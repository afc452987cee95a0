/*
 * Binds the views of the fragment_zhandian_list layout to typed, final fields, so callers can
 * reach them without looking each one up. Both inflate overloads build the view tree and pass it
 * to bind. bind looks up fifteen child views by ID in a fixed order and calls the private
 * constructor only after all of them are found. A binding therefore never exists with a missing
 * view. The object holds view references and keeps no other state.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.calbedor.bj.zxs.view.SubscribeCommondView;

public final class FragmentZhandianListBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. Every public field below points at a view
   * somewhere under it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView dingyue;

  @NonNull
  public final TextView getmore;

  @NonNull
  public final ConstraintLayout mContainer;

  @NonNull
  public final TextView mSubscribeSuccess;

  @NonNull
  public final LinearLayout mSubscribeTipLl;

  @NonNull
  public final NestedScrollView noDingyue;

  @NonNull
  public final TextView noS;

  @NonNull
  public final ImageView placehold;

  @NonNull
  public final RecyclerView rcvSubscribe;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final SubscribeCommondView subscribeV;

  @NonNull
  public final TextView tishi;

  @NonNull
  public final RelativeLayout tuijianBg;

  @NonNull
  public final TextView xwRefesh;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null. The constructor only stores the arguments.
   */
  private FragmentZhandianListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView close, @NonNull TextView dingyue, @NonNull TextView getmore,
      @NonNull ConstraintLayout mContainer, @NonNull TextView mSubscribeSuccess,
      @NonNull LinearLayout mSubscribeTipLl, @NonNull NestedScrollView noDingyue,
      @NonNull TextView noS, @NonNull ImageView placehold, @NonNull RecyclerView rcvSubscribe,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull SubscribeCommondView subscribeV,
      @NonNull TextView tishi, @NonNull RelativeLayout tuijianBg, @NonNull TextView xwRefesh) {
    this.rootView = rootView;
    this.close = close;
    this.dingyue = dingyue;
    this.getmore = getmore;
    this.mContainer = mContainer;
    this.mSubscribeSuccess = mSubscribeSuccess;
    this.mSubscribeTipLl = mSubscribeTipLl;
    this.noDingyue = noDingyue;
    this.noS = noS;
    this.placehold = placehold;
    this.rcvSubscribe = rcvSubscribe;
    this.refreshLayout = refreshLayout;
    this.subscribeV = subscribeV;
    this.tishi = tishi;
    this.tuijianBg = tuijianBg;
    this.xwRefesh = xwRefesh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, typed as ConstraintLayout because bind casts
    // it to that type.
    return rootView;
  }

  @NonNull
  public static FragmentZhandianListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root gets no layout parameters from a container and is not
    // attached anywhere, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZhandianListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters from
    // parent. It still returns the layout's own root rather than parent, and bind needs that root.
    View root = inflater.inflate(R.layout.fragment_zhandian_list, parent, false);
    // Attaching is done here by hand. If attachToParent is true, parent must be non-null, because
    // addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZhandianListBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block. A failed lookup breaks out to the error path below while id still holds the
    // ID just tried, so the message names the first missing view in this lookup order.
    missingId: {
      id = R.id.close;
      // findChildViewById searches the views under rootView and yields null when none has this ID.
      // If a view with the ID has a class other than ImageView, the assignment throws
      // ClassCastException.
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.dingyue;
      TextView dingyue = ViewBindings.findChildViewById(rootView, id);
      if (dingyue == null) {
        break missingId;
      }

      id = R.id.getmore;
      TextView getmore = ViewBindings.findChildViewById(rootView, id);
      if (getmore == null) {
        break missingId;
      }

      id = R.id.mContainer;
      ConstraintLayout mContainer = ViewBindings.findChildViewById(rootView, id);
      if (mContainer == null) {
        break missingId;
      }

      id = R.id.mSubscribeSuccess;
      TextView mSubscribeSuccess = ViewBindings.findChildViewById(rootView, id);
      if (mSubscribeSuccess == null) {
        break missingId;
      }

      id = R.id.mSubscribeTipLl;
      LinearLayout mSubscribeTipLl = ViewBindings.findChildViewById(rootView, id);
      if (mSubscribeTipLl == null) {
        break missingId;
      }

      id = R.id.no_dingyue;
      NestedScrollView noDingyue = ViewBindings.findChildViewById(rootView, id);
      if (noDingyue == null) {
        break missingId;
      }

      id = R.id.no_s;
      TextView noS = ViewBindings.findChildViewById(rootView, id);
      if (noS == null) {
        break missingId;
      }

      id = R.id.placehold;
      ImageView placehold = ViewBindings.findChildViewById(rootView, id);
      if (placehold == null) {
        break missingId;
      }

      id = R.id.rcvSubscribe;
      RecyclerView rcvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (rcvSubscribe == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.subscribeV;
      SubscribeCommondView subscribeV = ViewBindings.findChildViewById(rootView, id);
      if (subscribeV == null) {
        break missingId;
      }

      id = R.id.tishi;
      TextView tishi = ViewBindings.findChildViewById(rootView, id);
      if (tishi == null) {
        break missingId;
      }

      id = R.id.tuijian_bg;
      RelativeLayout tuijianBg = ViewBindings.findChildViewById(rootView, id);
      if (tuijianBg == null) {
        break missingId;
      }

      id = R.id.xw_refesh;
      TextView xwRefesh = ViewBindings.findChildViewById(rootView, id);
      if (xwRefesh == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The cast requires the view passed to bind
      // to be a ConstraintLayout, or it throws ClassCastException.
      return new FragmentZhandianListBinding((ConstraintLayout) rootView, close, dingyue, getmore,
          mContainer, mSubscribeSuccess, mSubscribeTipLl, noDingyue, noS, placehold, rcvSubscribe,
          refreshLayout, subscribeV, tishi, tuijianBg, xwRefesh);
    }
    // Example: close is found but dingyue is not, so id is R.id.dingyue here. getResourceName
    // turns it into the full package:id/dingyue form, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
