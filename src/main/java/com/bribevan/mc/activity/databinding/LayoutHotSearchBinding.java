/*
 * Binds the hot-search list layout, giving typed access to a divider, an icon, a RecyclerView and
 * a title inside a ConstraintLayout. Either inflate overload creates the tree and calls bind. bind
 * searches for the four children in a fixed order, then builds the binding through the private
 * constructor. A missing child stops the search and becomes a NullPointerException carrying that
 * child's resource name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;

public final class LayoutHotSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView iconHotSearch;

  /**
   * Exposed as-is; configuring adapter and layout manager is left to whoever holds the binding.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView title;

  private LayoutHotSearchBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView iconHotSearch, @NonNull RecyclerView list, @NonNull TextView title) {
    this.rootView = rootView;
    this.divider = divider;
    this.iconHotSearch = iconHotSearch;
    this.list = list;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHotSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHotSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to generate layout params for the root; attaching is
    // done separately so the returned view stays the layout root.
    View root = inflater.inflate(R.layout.layout_hot_search, parent, false);
    if (attachToParent) {
      // Caller must pass a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHotSearchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // When several children are missing, the exception names whichever comes first in this
      // order: divider, icon, list, then title.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.icon_hot_search;
      ImageView iconHotSearch = ViewBindings.findChildViewById(rootView, id);
      if (iconHotSearch == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Every field is non-null once this runs; a root that is not a ConstraintLayout fails the
      // cast with ClassCastException.
      return new LayoutHotSearchBinding((ConstraintLayout) rootView, divider, iconHotSearch, list,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
