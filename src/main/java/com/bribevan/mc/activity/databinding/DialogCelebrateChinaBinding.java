/*
 * Gives typed access to the dialog_celebrate_china layout: a ConstraintLayout root with two image
 * views, btn_cancel and ivChina. inflate builds the tree, attaches it if asked, and hands the root
 * to bind. bind finds both children and returns the holder, or throws if either one is missing.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;

public final class DialogCelebrateChinaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view with id btn_cancel is typed as ImageView here, so in the layout it must be an
   * ImageView or a subclass. Otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final ImageView ivChina;

  private DialogCelebrateChinaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnCancel, @NonNull ImageView ivChina) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.ivChina = ivChina;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCelebrateChinaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCelebrateChinaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_celebrate_china, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCelebrateChinaBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so whichever lookup breaks out leaves its own id for the error
    // message.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      ImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.ivChina;
      ImageView ivChina = ViewBindings.findChildViewById(rootView, id);
      if (ivChina == null) {
        break missingId;
      }

      // Both children have been found by this point, so only the root cast can still fail.
      return new DialogCelebrateChinaBinding((ConstraintLayout) rootView, btnCancel, ivChina);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
