/*
 * Binds the activity_zt_morning_evening_pager layout, rooted in a ConstraintLayout, to typed
 * fields, one of which is itself a binding for an included layout. bind finds the
 * detail_foot_layout view and wraps it with LayoutDetailsFootZtBinding.bind, then finds four more
 * required views in order. inflate inflates the layout and routes its root through the same bind.
 * A missing id makes bind throw a NullPointerException naming that id.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;

public final class ActivityZtMorningEveningPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding for the view under detail_foot_layout rather than a plain view, so that
   * part's children are reached through the nested object's fields.
   */
  @NonNull
  public final LayoutDetailsFootZtBinding detailFootLayout;

  @NonNull
  public final ConstraintLayout dragLayout;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityZtMorningEveningPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutDetailsFootZtBinding detailFootLayout,
      @NonNull ConstraintLayout dragLayout, @NonNull ImageView imageOne,
      @NonNull ImageView imageTwo, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.detailFootLayout = detailFootLayout;
    this.dragLayout = dragLayout;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZtMorningEveningPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZtMorningEveningPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root. Attaching is done by hand below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_zt_morning_evening_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZtMorningEveningPagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.detail_foot_layout;
      // Kept as a plain View because it is only passed on to the nested bind, not stored directly.
      View detailFootLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailFootLayout == null) {
        break missingId;
      }
      // This runs before drag_layout and the later ids are checked. Any exception it throws passes
      // straight out of this method and does not go through the missing-id message below.
      LayoutDetailsFootZtBinding binding_detailFootLayout = LayoutDetailsFootZtBinding.bind(detailFootLayout);

      id = R.id.drag_layout;
      ConstraintLayout dragLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (dragLayout == null) {
        break missingId;
      }

      id = R.id.image_one;
      ImageView imageOne = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.image_two;
      ImageView imageTwo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens only here, after every lookup has succeeded.
      return new ActivityZtMorningEveningPagerBinding((ConstraintLayout) rootView,
          binding_detailFootLayout, dragLayout, imageOne, imageTwo, recyclerView);
    }
    // Only reached by a break, with id left at the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
