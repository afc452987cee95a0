/*
 * Binds view_globalshoot_input, a ConstraintLayout row with a left label, an editable field on the
 * right and a tip label. The inflate overloads produce the root, and bind resolves the three
 * children by ID in order, throwing NullPointerException naming the first one missing.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;

public final class ViewGlobalshootInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final EditText rightInput;

  @NonNull
  public final TextView tipText;

  private ViewGlobalshootInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView leftText, @NonNull EditText rightInput, @NonNull TextView tipText) {
    this.root = rootView;
    this.leftText = leftText;
    this.rightInput = rightInput;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewGlobalshootInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGlobalshootInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. When attachToParent is true, the root is added
    // by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_globalshoot_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGlobalshootInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_left;
      TextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      // Here tv_right must be an EditText, or the cast on assignment throws ClassCastException.
      // ViewGlobalshootSelectBinding resolves the same ID as a plain TextView.
      id = R.id.tv_right;
      EditText rightInput = ViewBindings.findChildViewById(rootView, id);
      if (rightInput == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout runs last, after every child lookup has succeeded.
      return new ViewGlobalshootInputBinding((ConstraintLayout) rootView, leftText, rightInput,
          tipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
