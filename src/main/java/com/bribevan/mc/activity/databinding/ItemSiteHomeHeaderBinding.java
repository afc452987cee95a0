/*
 * Gives typed access to the image and the title inside the item_site_home_header layout, whose
 * root is a ConstraintLayout. Both inflate overloads lead into bind, which resolves iv_site_home
 * and then title_text by id, and throws a NullPointerException naming whichever one is missing
 * first.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;

public final class ItemSiteHomeHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSiteHome;

  @NonNull
  public final TextView titleText;

  private ItemSiteHomeHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSiteHome, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.ivSiteHome = ivSiteHome;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSiteHomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSiteHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps its layout params on the root;
    // attachToParent true then adds the root to parent, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.item_site_home_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSiteHomeHeaderBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    missingId: {
      // Lookups run in order, so when both children are missing only iv_site_home is reported.
      id = R.id.iv_site_home;
      ImageView ivSiteHome = ViewBindings.findChildViewById(rootView, id);
      if (ivSiteHome == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout fails this cast with ClassCastException.
      return new ItemSiteHomeHeaderBinding((ConstraintLayout) rootView, ivSiteHome, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
