/*
 * Binds the hot-search header layout to a typed object whose final fields hold an icon, a text
 * view and a divider under a ConstraintLayout root. Both inflate overloads end in bind. bind
 * resolves each child by id in a fixed order and either returns a complete binding or throws
 * naming the first child it could not find.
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

public final class LayoutHeaderRecommondHotSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconHotSearch;

  /**
   * Filled from the view with id title, not from an id named after hot search.
   */
  @NonNull
  public final TextView hotSearch;

  @NonNull
  public final View viewDivider;

  private LayoutHeaderRecommondHotSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconHotSearch, @NonNull TextView hotSearch, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.iconHotSearch = iconHotSearch;
    this.hotSearch = hotSearch;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderRecommondHotSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, inflate cannot build layout params for the root, so its XML layout
    // attributes take effect only once the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderRecommondHotSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only supplies
    // layout params and the returned view is the layout's own root. Passing true would return the
    // parent instead, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.layout_header_recommond_hot_search, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderRecommondHotSearchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.icon_hot_search;
      ImageView iconHotSearch = ViewBindings.findChildViewById(rootView, id);
      if (iconHotSearch == null) {
        break missingId;
      }

      id = R.id.title;
      TextView hotSearch = ViewBindings.findChildViewById(rootView, id);
      if (hotSearch == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new LayoutHeaderRecommondHotSearchBinding((ConstraintLayout) rootView, iconHotSearch,
          hotSearch, viewDivider);
    }
    // id still holds the lookup that failed, because each assignment comes right before its
    // search; if only the title view is absent, the message names the title id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
