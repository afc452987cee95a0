/*
 * Binds the second_floor_bottom layout, a ConstraintLayout root with a back TextView and a divider
 * view. bind looks up tv_back and then v2, leaving its labeled block at the first miss, so the
 * thrown message names exactly the id that failed.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;

public final class SecondFloorBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView backText;

  /**
   * Declared as plain View, so any view class placed under id v2 satisfies the lookup without a
   * cast error.
   */
  @NonNull
  public final View divider;

  private SecondFloorBottomBinding(@NonNull ConstraintLayout rootView, @NonNull TextView backText,
      @NonNull View divider) {
    this.rootView = rootView;
    this.backText = backText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SecondFloorBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecondFloorBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.second_floor_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecondFloorBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_back;
      TextView backText = ViewBindings.findChildViewById(rootView, id);
      if (backText == null) {
        break missingId;
      }

      // The field is named divider while its id is v2; renaming the id in XML means changing this
      // constant, not the field.
      id = R.id.v2;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // rootView is cast only after both children are found, so a wrong root type throws a
      // ClassCastException here.
      return new SecondFloorBottomBinding((ConstraintLayout) rootView, backText, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
