/*
 * Binds item_global_shoot_item_select, whose whole layout is one TextView, so rootView and text
 * refer to the same view object.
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

public final class ItemGlobalShootItemSelectBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text;

  private ItemGlobalShootItemSelectBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGlobalShootItemSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Same inflate-then-optionally-attach pattern; a null parent works only with attachToParent
   * false.
   */
  @NonNull
  public static ItemGlobalShootItemSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_global_shoot_item_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * There are no child lookups here, so there is no missing-id path; the only failures are a null
   * root or a root that is not a TextView.
   */
  @NonNull
  public static ItemGlobalShootItemSelectBinding bind(@NonNull View rootView) {
    // Explicit null check despite the NonNull annotation, which Java does not enforce at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casts the root itself rather than searching for a child; a non-TextView root throws
    // ClassCastException here.
    TextView text = (TextView) rootView;

    return new ItemGlobalShootItemSelectBinding((TextView) rootView, text);
  }
}
