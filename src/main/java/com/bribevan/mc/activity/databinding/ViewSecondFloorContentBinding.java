/*
 * Binds the view_second_floor_content layout, exposing a Banner, two image views and a text view
 * under a ConstraintLayout root. inflate creates the tree and calls bind, which finds each child
 * by id in order and builds the binding, or throws naming the first id it could not find.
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
import com.youth.banner.Banner;

public final class ViewSecondFloorContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as com.youth.banner.Banner, so the view registered under R.id.banner must be of that
   * class or the lookup's assignment fails with ClassCastException.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final TextView tvFresh;

  /**
   * Private; bind supplies all four children only after each lookup has returned a non-null view.
   */
  private ViewSecondFloorContentBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull ImageView ivDown, @NonNull ImageView ivTop, @NonNull TextView tvFresh) {
    this.rootView = rootView;
    this.banner = banner;
    this.ivDown = ivDown;
    this.ivTop = ivTop;
    this.tvFresh = tvFresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSecondFloorContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving placement of getRoot() to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSecondFloorContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; the view joins it only through the addView
    // call below.
    View root = inflater.inflate(R.layout.view_second_floor_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSecondFloorContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The banner is checked first, so if every child were missing, the exception would name
      // banner.
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.iv_down;
      ImageView ivDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.tv_fresh;
      TextView tvFresh = ViewBindings.findChildViewById(rootView, id);
      if (tvFresh == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, which matches the type returned by getRoot.
      return new ViewSecondFloorContentBinding((ConstraintLayout) rootView, banner, ivDown, ivTop,
          tvFresh);
    }
    // Converts the failed id to its resource name so the thrown NullPointerException states which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
