/*
 * Binds the item_skin layout, a FrameLayout holding an image and two text views, so callers can
 * fill them without repeated lookups. inflate creates the tree, attaches it if asked, then
 * delegates to bind. bind resolves skin_image, skin_name and skin_desc in that order and returns a
 * binding only when all three exist.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;

public final class ItemSkinBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView skinImage;

  @NonNull
  public final TextView skinName;

  @NonNull
  public final TextView skinDesc;

  private ItemSkinBinding(@NonNull FrameLayout rootView, @NonNull ImageView skinImage,
      @NonNull TextView skinName, @NonNull TextView skinDesc) {
    this.rootView = rootView;
    this.skinImage = skinImage;
    this.skinName = skinName;
    this.skinDesc = skinDesc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false here the inflater does not attach the root, so the addView below
    // attaches it at most once; with a null parent the root gets no layout params from a parent.
    View root = inflater.inflate(R.layout.item_skin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkinBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    missingId: {
      // id is reassigned before each lookup so that the code after the block knows which child
      // failed.
      id = R.id.skin_image;
      ImageView skinImage = ViewBindings.findChildViewById(rootView, id);
      if (skinImage == null) {
        break missingId;
      }

      id = R.id.skin_name;
      TextView skinName = ViewBindings.findChildViewById(rootView, id);
      if (skinName == null) {
        break missingId;
      }

      id = R.id.skin_desc;
      TextView skinDesc = ViewBindings.findChildViewById(rootView, id);
      if (skinDesc == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type throws ClassCastException.
      return new ItemSkinBinding((FrameLayout) rootView, skinImage, skinName, skinDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
