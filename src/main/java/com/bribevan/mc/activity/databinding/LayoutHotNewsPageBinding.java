/*
 * Binds the hot-news page layout: a ConstraintLayout holding a divider, an icon, a RecyclerView
 * list and a title. inflate creates the view tree, optionally using a parent for layout params,
 * and passes its root to bind. bind finds the four children in declaration order and builds the
 * immutable binding, or throws with the name of the first missing one.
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

public final class LayoutHotNewsPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView iconHotSearch;

  /**
   * The binding sets neither an adapter nor a layout manager on this list; it only exposes the
   * view for the caller to configure.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView title;

  private LayoutHotNewsPageBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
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
  public static LayoutHotNewsPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHotNewsPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the layout root; true would return the parent and bind would
    // look for children in the wrong tree.
    View root = inflater.inflate(R.layout.layout_hot_news_page, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHotNewsPageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The labeled block works as a forward-only jump: each break skips the remaining lookups and
    // the return, landing on the exception below with id set to the lookup that failed.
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

      // Only reached when all four lookups returned views; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new LayoutHotNewsPageBinding((ConstraintLayout) rootView, divider, iconHotSearch,
          list, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
