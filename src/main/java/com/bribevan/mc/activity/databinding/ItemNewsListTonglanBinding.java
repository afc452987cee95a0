/*
 * Binds the tonglan row layout. inflate builds the tree and passes its root to bind. bind finds
 * the tonglan image and title under that root and returns a binding holding the root and both
 * views, or throws naming the first one not found.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bilibili.magicasakura.sizechange.ChangeSizeTextview;
import com.bribevan.mc.activity.R;

public final class ItemNewsListTonglanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView tonglanImage;

  @NonNull
  public final ChangeSizeTextview tonglanTitle;

  /**
   * Private, so a binding exists only after bind has found both children.
   */
  private ItemNewsListTonglanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView tonglanImage, @NonNull ChangeSizeTextview tonglanTitle) {
    this.rootView = rootView;
    this.tonglanImage = tonglanImage;
    this.tonglanTitle = tonglanTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsListTonglanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsListTonglanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only and attaching is done afterwards, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_news_list_tonglan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsListTonglanBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id tracks the lookup in progress; if the image is missing, the title is never searched and
    // the exception names tonglan_image.
    missingId: {
      id = R.id.tonglan_image;
      ImageView tonglanImage = ViewBindings.findChildViewById(rootView, id);
      if (tonglanImage == null) {
        break missingId;
      }

      id = R.id.tonglan_title;
      ChangeSizeTextview tonglanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tonglanTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout root is not a ConstraintLayout.
      return new ItemNewsListTonglanBinding((ConstraintLayout) rootView, tonglanImage,
          tonglanTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
