/*
 * View binding for the layout activity_aop_test, exposing the root LinearLayout and four Buttons.
 * inflate builds the tree from that layout, optionally adds it to the parent, and passes it to
 * bind. bind finds the four buttons by id in order. It returns a binding only when all four are
 * present, and otherwise throws an exception with the name of the first missing one.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;

public final class ActivityAopTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAsync;

  @NonNull
  public final Button btnCheckNet;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnSingleClick;

  /**
   * Reached only from bind once all four lookups have succeeded.
   */
  private ActivityAopTestBinding(@NonNull LinearLayout rootView, @NonNull Button btnAsync,
      @NonNull Button btnCheckNet, @NonNull Button btnLogin, @NonNull Button btnSingleClick) {
    this.rootView = rootView;
    this.btnAsync = btnAsync;
    this.btnCheckNet = btnCheckNet;
    this.btnLogin = btnLogin;
    this.btnSingleClick = btnSingleClick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAopTestBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAopTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; adding to it happens below, and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_aop_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAopTestBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here, and the code below the block builds the error from the id set
    // most recently.
    missingId: {
      // The lookups run in a fixed order, so when several buttons are missing, only the first one
      // is reported.
      id = R.id.btn_async;
      Button btnAsync = ViewBindings.findChildViewById(rootView, id);
      if (btnAsync == null) {
        break missingId;
      }

      id = R.id.btn_checknet;
      Button btnCheckNet = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckNet == null) {
        break missingId;
      }

      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_single_click;
      Button btnSingleClick = ViewBindings.findChildViewById(rootView, id);
      if (btnSingleClick == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other root type throws ClassCastException.
      return new ActivityAopTestBinding((LinearLayout) rootView, btnAsync, btnCheckNet, btnLogin,
          btnSingleClick);
    }
    // The message includes the full resource name of the missing button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
