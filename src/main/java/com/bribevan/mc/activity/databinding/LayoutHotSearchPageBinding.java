/*
 * Binds the hot-search page layout, a ConstraintLayout with a divider, an icon, a RecyclerView
 * list and a title. inflate creates the tree and calls bind. bind verifies each child exists
 * before any field is set, so a binding either has all four views or is never created. A missing
 * view yields a NullPointerException naming its id.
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

public final class LayoutHotSearchPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView iconHotSearch;

  /**
   * Only the view is exposed here; the binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView title;

  private LayoutHotSearchPageBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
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
  public static LayoutHotSearchPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHotSearchPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself; with true it would return
    // the parent and break the bind below.
    View root = inflater.inflate(R.layout.layout_hot_search_page, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHotSearchPageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // A break out of this block skips the constructor call entirely, so a partial binding is never
    // built; id then names the lookup that returned null.
    missingId: {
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

      // The cast to ConstraintLayout throws ClassCastException if the root is of another type,
      // even though every child was found.
      return new LayoutHotSearchPageBinding((ConstraintLayout) rootView, divider, iconHotSearch,
          list, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
