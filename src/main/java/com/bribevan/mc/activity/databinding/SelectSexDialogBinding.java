/*
 * Binds the select_sex_dialog layout, a LinearLayout root with four TextViews for cancel, female,
 * male and secret. bind resolves btn_cancel, btn_sex_female, btn_sex_male and btn_sex_secret in
 * that order under the shared id variable. The first one missing ends the labeled block, and its
 * resource name goes into a NullPointerException, so a returned binding always has all four fields
 * set.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;

public final class SelectSexDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView femaleButton;

  @NonNull
  public final TextView maleButton;

  @NonNull
  public final TextView secretButton;

  private SelectSexDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelButton,
      @NonNull TextView femaleButton, @NonNull TextView maleButton,
      @NonNull TextView secretButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.femaleButton = femaleButton;
    this.maleButton = maleButton;
    this.secretButton = secretButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectSexDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectSexDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.select_sex_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectSexDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_cancel;
      // findChildViewById searches only below rootView, so a btn_cancel in another layout, such as
      // the picture dialog, does not interfere.
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btn_sex_female;
      TextView femaleButton = ViewBindings.findChildViewById(rootView, id);
      if (femaleButton == null) {
        break missingId;
      }

      id = R.id.btn_sex_male;
      TextView maleButton = ViewBindings.findChildViewById(rootView, id);
      if (maleButton == null) {
        break missingId;
      }

      // This is the last lookup: if it fails, id already holds btn_sex_secret, and the message
      // names it even though the three earlier views were found.
      id = R.id.btn_sex_secret;
      TextView secretButton = ViewBindings.findChildViewById(rootView, id);
      if (secretButton == null) {
        break missingId;
      }

      return new SelectSexDialogBinding((LinearLayout) rootView, cancelButton, femaleButton,
          maleButton, secretButton);
    }
    // getResourceName turns the numeric id back into its package, type and entry name, which makes
    // the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
