/*
 * Binds the item_zaowan_picture_type_item layout, which holds three image slots, a text view and a
 * divider, to typed public fields. Callers inflate the layout through one of the inflate overloads
 * or pass an inflated root to bind. bind looks up the five children by ID in order and builds the
 * instance only when none of them is null. The first lookup that fails stops the others and causes
 * a NullPointerException that names that ID. Unlike some sibling bindings, no rootLayout field is
 * exposed here, so the root is reached only through getRoot.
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

public final class ItemZaowanPictureTypeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three image slots are numbered from 0 and map to item_image_0, item_image_1 and
   * item_image_2. bind requires all three, even if an item fills fewer of them.
   */
  @NonNull
  public final ImageView itemImage0;

  @NonNull
  public final ImageView itemImage1;

  @NonNull
  public final ImageView itemImage2;

  /**
   * The field is named textView, but it is bound to R.id.text.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final View viewDivider;

  private ItemZaowanPictureTypeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemImage0, @NonNull ImageView itemImage1, @NonNull ImageView itemImage2,
      @NonNull TextView textView, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.itemImage0 = itemImage0;
    this.itemImage1 = itemImage1;
    this.itemImage2 = itemImage2;
    this.textView = textView;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZaowanPictureTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent and is not attached. The caller is responsible for
    // adding it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZaowanPictureTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so adding the view to parent is left to the explicit addView
    // call below. That call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_zaowan_picture_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZaowanPictureTypeItemBinding bind(@NonNull View rootView) {
    // This variable carries the current lookup's ID out of the labelled block, so the error
    // message can name the view whose lookup failed.
    int id;
    missingId: {
      id = R.id.item_image_0;
      ImageView itemImage0 = ViewBindings.findChildViewById(rootView, id);
      if (itemImage0 == null) {
        break missingId;
      }

      id = R.id.item_image_1;
      ImageView itemImage1 = ViewBindings.findChildViewById(rootView, id);
      if (itemImage1 == null) {
        break missingId;
      }

      id = R.id.item_image_2;
      ImageView itemImage2 = ViewBindings.findChildViewById(rootView, id);
      if (itemImage2 == null) {
        break missingId;
      }

      id = R.id.text;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only at this point. Because of that, a root of
      // another type passes all the child lookups first and then throws ClassCastException here.
      return new ItemZaowanPictureTypeItemBinding((ConstraintLayout) rootView, itemImage0,
          itemImage1, itemImage2, textView, viewDivider);
    }
    // Only a failed child lookup reaches this line. The numeric ID is converted to its resource
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
