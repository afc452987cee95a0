/*
 * Binds the password-setting layout. inflate builds the layout and passes its LinearLayout root to
 * bind, which looks up a button, a ClearEditText and the title bar by id. When all three are
 * found, bind returns a binding holding them. If any lookup fails, bind throws instead of
 * returning, naming the first missing id in the order button, edit text, title bar.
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
import com.calbedor.bj.zxs.view.ClearEditText;
import com.calbedor.bj.zxs.view.GenericTitle;

public final class ActivityUserSettingPswBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPswRegister;

  @NonNull
  public final ClearEditText etPswSetting;

  @NonNull
  public final GenericTitle titleBar;

  private ActivityUserSettingPswBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnPswRegister, @NonNull ClearEditText etPswSetting,
      @NonNull GenericTitle titleBar) {
    this.rootView = rootView;
    this.btnPswRegister = btnPswRegister;
    this.etPswSetting = etPswSetting;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserSettingPswBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserSettingPswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for LayoutParams but never lets the inflater attach. The addView
    // below attaches only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_user_setting_psw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserSettingPswBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The checks stop at the first null, so the id resolved at the throw is the missing view's.
      id = R.id.btn_psw_register;
      Button btnPswRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnPswRegister == null) {
        break missingId;
      }

      id = R.id.et_psw_setting;
      ClearEditText etPswSetting = ViewBindings.findChildViewById(rootView, id);
      if (etPswSetting == null) {
        break missingId;
      }

      id = R.id.title_bar;
      GenericTitle titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityUserSettingPswBinding((LinearLayout) rootView, btnPswRegister,
          etPswSetting, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
