/*
 * Binds the item_skeleton_news layout, a ConstraintLayout with three children typed only as plain
 * View. Because the fields are View, a child of any widget type with these ids passes bind, unlike
 * bindings that require an ImageView or a TextView. inflate builds the tree and passes the root to
 * bind, which checks img_news, second_skeleton and third_skeleton in that order before it
 * constructs the binding.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;

public final class ItemSkeletonNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as View, so callers get no widget-specific methods without casting.
   */
  @NonNull
  public final View imgNews;

  @NonNull
  public final View secondSkeleton;

  @NonNull
  public final View thirdSkeleton;

  private ItemSkeletonNewsBinding(@NonNull ConstraintLayout rootView, @NonNull View imgNews,
      @NonNull View secondSkeleton, @NonNull View thirdSkeleton) {
    this.rootView = rootView;
    this.imgNews = imgNews;
    this.secondSkeleton = secondSkeleton;
    this.thirdSkeleton = thirdSkeleton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkeletonNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkeletonNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the view is added to it in the next step when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_skeleton_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkeletonNewsBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    missingId: {
      id = R.id.img_news;
      View imgNews = ViewBindings.findChildViewById(rootView, id);
      if (imgNews == null) {
        break missingId;
      }

      id = R.id.second_skeleton;
      View secondSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (secondSkeleton == null) {
        break missingId;
      }

      // If only third_skeleton is absent, id still holds its value at the break, and
      // getResourceName turns that int into a name ending in id/third_skeleton.
      id = R.id.third_skeleton;
      View thirdSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (thirdSkeleton == null) {
        break missingId;
      }

      return new ItemSkeletonNewsBinding((ConstraintLayout) rootView, imgNews, secondSkeleton,
          thirdSkeleton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
