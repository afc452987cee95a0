/*
 * Wraps one inflated card item layout so callers reach its root ConstraintLayout and two TextViews
 * through final fields. Both inflate overloads build the view tree and hand its root to bind. bind
 * looks up each child by id in order and either returns a filled instance or throws, naming the
 * first id it could not find.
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

public final class ItemInnovationCardZwpaperItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSerial;

  @NonNull
  public final TextView tvNum;

  private ItemInnovationCardZwpaperItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvSerial, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.tvSerial = tvSerial;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInnovationCardZwpaperItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInnovationCardZwpaperItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can use its layout params, and attach stays false.
    // The view is added below only on request, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_innovation_card_zwpaper_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInnovationCardZwpaperItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131298177;
      TextView tvSerial = ViewBindings.findChildViewById(rootView, id);
      if (tvSerial == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      return new ItemInnovationCardZwpaperItemBinding((ConstraintLayout) rootView, tvSerial, tvNum);
    }
    // id still holds the value tried when the break happened, so the message names the first
    // missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
