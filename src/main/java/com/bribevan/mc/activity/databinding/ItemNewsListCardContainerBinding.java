/*
 * Binds the item_news_list_card_container layout: a round avatar image, two text views and a
 * FrameLayout. Callers get an instance from either inflate overload or from bind on an existing
 * root. bind checks the four ids in order and either returns a binding with every field set or
 * throws NullPointerException naming the first id it could not find.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.view.CircleImageView;

public final class ItemNewsListCardContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final TextView concernText;

  @NonNull
  public final TextView titleText;

  /**
   * Bound to R.id.mOrginContentContainer. The binding only exposes this FrameLayout and adds
   * nothing to it.
   */
  @NonNull
  public final FrameLayout contentContainer;

  private ItemNewsListCardContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView avatarImage, @NonNull TextView concernText,
      @NonNull TextView titleText, @NonNull FrameLayout contentContainer) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.concernText = concernText;
    this.titleText = titleText;
    this.contentContainer = contentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsListCardContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflate: the root's layout_* attributes have no container to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsListCardContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is this item's root, not the parent.
    // Attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_news_list_card_container, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsListCardContainerBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by resource name.
    int id;
    // Example: if common_concern_tv_concern is missing, the avatar lookup succeeds, the second
    // check breaks with id set to that id, and the title and container lookups never run.
    missingId: {
      id = R.id.common_concern_iv_head;
      CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.common_concern_tv_concern;
      TextView concernText = ViewBindings.findChildViewById(rootView, id);
      if (concernText == null) {
        break missingId;
      }

      id = R.id.common_concern_tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.mOrginContentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      // Reached only when all four views were found; the root cast can still throw
      // ClassCastException here.
      return new ItemNewsListCardContainerBinding((ConstraintLayout) rootView, avatarImage,
          concernText, titleText, contentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
