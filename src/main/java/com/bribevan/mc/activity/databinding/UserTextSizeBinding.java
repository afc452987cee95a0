/*
 * Binds user_text_size, a LinearLayout holding a GenericTitle header and five TextViews named for
 * text sizes. The inflate overloads create the tree, and bind resolves all six children by ID in
 * the order title, huge, large, little, small, standard, throwing on the first one missing.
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
import com.calbedor.bj.zxs.view.GenericTitle;

public final class UserTextSizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final GenericTitle title;

  @NonNull
  public final TextView sizeHuge;

  @NonNull
  public final TextView sizeLarge;

  @NonNull
  public final TextView sizeLittle;

  @NonNull
  public final TextView sizeSmall;

  @NonNull
  public final TextView sizeStandard;

  /**
   * After title, the five size views are taken in the alphabetical order of their field names:
   * huge, large, little, small, standard. Positional arguments must follow that order exactly,
   * since all five share one type and a swap would still compile.
   */
  private UserTextSizeBinding(@NonNull LinearLayout rootView, @NonNull GenericTitle title,
      @NonNull TextView sizeHuge, @NonNull TextView sizeLarge, @NonNull TextView sizeLittle,
      @NonNull TextView sizeSmall, @NonNull TextView sizeStandard) {
    this.root = rootView;
    this.title = title;
    this.sizeHuge = sizeHuge;
    this.sizeLarge = sizeLarge;
    this.sizeLittle = sizeLittle;
    this.sizeSmall = sizeSmall;
    this.sizeStandard = sizeStandard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static UserTextSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserTextSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is done by addView when requested, so a
    // true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.user_text_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserTextSizeBinding bind(@NonNull View rootView) {
    int id;
    // The checks stop at the first null, so a layout missing several size views reports only the
    // earliest in lookup order. For example, with tv_size_large and tv_size_small both absent, the
    // message names tv_size_large.
    missingId: {
      id = R.id.title;
      // The result type comes from the assignment, so a view with ID title of another class fails
      // here with ClassCastException rather than producing null.
      GenericTitle title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_size_huge;
      TextView sizeHuge = ViewBindings.findChildViewById(rootView, id);
      if (sizeHuge == null) {
        break missingId;
      }

      id = R.id.tv_size_large;
      TextView sizeLarge = ViewBindings.findChildViewById(rootView, id);
      if (sizeLarge == null) {
        break missingId;
      }

      id = R.id.tv_size_little;
      TextView sizeLittle = ViewBindings.findChildViewById(rootView, id);
      if (sizeLittle == null) {
        break missingId;
      }

      id = R.id.tv_size_small;
      TextView sizeSmall = ViewBindings.findChildViewById(rootView, id);
      if (sizeSmall == null) {
        break missingId;
      }

      id = R.id.tv_size_standard;
      TextView sizeStandard = ViewBindings.findChildViewById(rootView, id);
      if (sizeStandard == null) {
        break missingId;
      }

      return new UserTextSizeBinding((LinearLayout) rootView, title, sizeHuge, sizeLarge, sizeLittle,
          sizeSmall, sizeStandard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
