/*
 * Holds the four required child views of the item_news_list_large_zy layout, plus its root, as
 * final fields. inflate builds the tree and calls bind. bind finds each child by id in a fixed
 * order and throws a NullPointerException naming the first id it cannot find. Only then does it
 * cast the root to ConstraintLayout for getRoot.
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

public final class ItemNewsListLargeZyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView largeZyImage;

  @NonNull
  public final ChangeSizeTextview largeZyTitle;

  @NonNull
  public final ConstraintLayout viewContent;

  @NonNull
  public final View viewDivider;

  /**
   * rootView is the cast root; the other four arguments are the children bind found.
   */
  private ItemNewsListLargeZyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView largeZyImage, @NonNull ChangeSizeTextview largeZyTitle,
      @NonNull ConstraintLayout viewContent, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.largeZyImage = largeZyImage;
    this.largeZyTitle = largeZyTitle;
    this.viewContent = viewContent;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsListLargeZyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsListLargeZyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so a parent only lends layout params; addView attaches when asked,
    // and that requires a non-null parent.
    View root = inflater.inflate(R.layout.item_news_list_large_zy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsListLargeZyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // No cast happens before these lookups, so a wrong root type is noticed only at the
      // constructor call, after all four children have been found.
      id = R.id.large_zy_image;
      ImageView largeZyImage = ViewBindings.findChildViewById(rootView, id);
      if (largeZyImage == null) {
        break missingId;
      }

      id = R.id.large_zy_title;
      ChangeSizeTextview largeZyTitle = ViewBindings.findChildViewById(rootView, id);
      if (largeZyTitle == null) {
        break missingId;
      }

      id = R.id.view_content;
      ConstraintLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // This cast throws ClassCastException when the root is not a ConstraintLayout.
      return new ItemNewsListLargeZyBinding((ConstraintLayout) rootView, largeZyImage,
          largeZyTitle, viewContent, viewDivider);
    }
    // id is the one whose lookup failed. For example, if large_zy_image and large_zy_title are
    // found but view_content is not, the message names view_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
