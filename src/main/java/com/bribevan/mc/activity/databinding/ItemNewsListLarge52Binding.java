/*
 * Binds the item_news_list_large_5_2 layout to an image, a resizable title, a content
 * ConstraintLayout and a divider. The root is also exposed a second time as container. Both
 * inflate overloads end in bind, which first casts the root, then resolves the four child ids in
 * order. It returns a binding only if all are found.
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

public final class ItemNewsListLarge52Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind sets both from one cast of the passed view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView adImage;

  @NonNull
  public final ChangeSizeTextview adTitle;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View dividerView;

  private ItemNewsListLarge52Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView adImage,
      @NonNull ChangeSizeTextview adTitle, @NonNull ConstraintLayout contentLayout,
      @NonNull View dividerView) {
    this.rootView = rootView;
    this.container = container;
    this.adImage = adImage;
    this.adTitle = adTitle;
    this.contentLayout = contentLayout;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsListLarge52Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_* attributes have nothing to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsListLarge52Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is this item's root. Attaching to parent is done
    // below and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_news_list_large_5_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsListLarge52Binding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by resource name.
    ConstraintLayout container = (ConstraintLayout) rootView;

    // The container cast above runs before any lookup, so a root of another type fails with
    // ClassCastException before a missing id can be reported.
    int id;
    missingId: {
      id = R.id.large_ad_image;
      ImageView adImage = ViewBindings.findChildViewById(rootView, id);
      if (adImage == null) {
        break missingId;
      }

      id = R.id.large_ad_title;
      ChangeSizeTextview adTitle = ViewBindings.findChildViewById(rootView, id);
      if (adTitle == null) {
        break missingId;
      }

      id = R.id.view_content;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // rootView is cast again here. container and the root field refer to one instance, so
      // getRoot() and container return the same view.
      return new ItemNewsListLarge52Binding((ConstraintLayout) rootView, container, adImage,
          adTitle, contentLayout, dividerView);
    }
    // Example: if view_content is absent, the image and title lookups pass, id is left at
    // R.id.view_content, and view_divider is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
