/*
 * Wraps the item_banner_second_floor layout, rooted in a ConstraintLayout, and exposes its image
 * view and a TextView as public final fields. Callers either inflate, which creates the view tree
 * and passes its root on, or call bind with a root they already hold. Both paths end in bind,
 * which finds the two children by id before building the instance.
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

public final class ItemBannerSecondFloorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView tvAdIconType;

  private ItemBannerSecondFloorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView image, @NonNull TextView tvAdIconType) {
    this.rootView = rootView;
    this.image = image;
    this.tvAdIconType = tvAdIconType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerSecondFloorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout_ attributes from the XML are not turned into
    // layout parameters, so a container that receives the view later applies its own defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerSecondFloorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_banner_second_floor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerSecondFloorBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id still set.
    int id;
    missingId: {
      // Children are looked up in declaration order, image first, so when both are missing the
      // exception names the image id.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv_ad_icon_type;
      TextView tvAdIconType = ViewBindings.findChildViewById(rootView, id);
      if (tvAdIconType == null) {
        break missingId;
      }

      return new ItemBannerSecondFloorBinding((ConstraintLayout) rootView, image, tvAdIconType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
