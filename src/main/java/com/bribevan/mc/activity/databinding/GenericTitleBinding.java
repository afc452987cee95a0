/*
 * Binds the generic_title layout's five views to final fields. Either inflate overload inflates
 * the layout and then calls bind. bind finds the views by ID in a fixed order and builds the
 * binding only when all are present, so every field of a returned binding refers to a live view in
 * the tree.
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

public final class GenericTitleBinding implements ViewBinding {
  /**
   * Root of the tree that holds the five child views, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView leftBack;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final TextView titleBack;

  @NonNull
  public final TextView titleMain;

  @NonNull
  public final TextView titleRight;

  private GenericTitleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView leftBack,
      @NonNull ImageView rightImage, @NonNull TextView titleBack, @NonNull TextView titleMain,
      @NonNull TextView titleRight) {
    this.rootView = rootView;
    this.leftBack = leftBack;
    this.rightImage = rightImage;
    this.titleBack = titleBack;
    this.titleMain = titleMain;
    this.titleRight = titleRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenericTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used here, so the root is detached and has no layout parameters from a
    // container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenericTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout's own root, which is what bind
    // expects. addView below must then attach it when asked, and needs a non-null parent to do so.
    View root = inflater.inflate(R.layout.generic_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenericTitleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; the first null breaks out with id holding that view's ID.
    missingId: {
      id = R.id.left_back;
      ImageView leftBack = ViewBindings.findChildViewById(rootView, id);
      if (leftBack == null) {
        break missingId;
      }

      id = R.id.right_image;
      ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = R.id.title_back;
      TextView titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.title_main;
      TextView titleMain = ViewBindings.findChildViewById(rootView, id);
      if (titleMain == null) {
        break missingId;
      }

      id = R.id.title_right;
      TextView titleRight = ViewBindings.findChildViewById(rootView, id);
      if (titleRight == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The root must be a ConstraintLayout for the
      // cast to hold.
      return new GenericTitleBinding((ConstraintLayout) rootView, leftBack, rightImage, titleBack,
          titleMain, titleRight);
    }
    // For example, a missing title_main turns id into R.id.title_main. Its full resource name goes
    // into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
