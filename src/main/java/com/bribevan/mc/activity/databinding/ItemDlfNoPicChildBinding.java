/*
 * Wraps the item_dlf_no_pic_child layout, whose root is itself a single TextView, so the binding
 * has no child fields and getRoot is its only view.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bribevan.mc.activity.R;

public final class ItemDlfNoPicChildBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemDlfNoPicChildBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDlfNoPicChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDlfNoPicChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true calls addView on parent, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_dlf_no_pic_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDlfNoPicChildBinding bind(@NonNull View rootView) {
    // No children are looked up. The only checks are this null test and the cast to TextView,
    // which fails with ClassCastException for any other root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemDlfNoPicChildBinding((TextView) rootView);
  }
}
