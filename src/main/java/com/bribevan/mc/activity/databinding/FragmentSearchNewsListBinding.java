/*
 * Gives typed access to the search results layout: a progress view, a loading container, a
 * SmartRefreshLayout and the results RecyclerView, all under a ConstraintLayout root. The inflate
 * overloads create the layout and pass its root to bind. bind requires all four children and
 * otherwise throws before any binding exists. Every field is final and set once by the private
 * constructor.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentSearchNewsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlLoading;

  @NonNull
  public final RecyclerView searchList;

  private FragmentSearchNewsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progress, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlLoading, @NonNull RecyclerView searchList) {
    this.rootView = rootView;
    this.progress = progress;
    this.refreshLayout = refreshLayout;
    this.rlLoading = rlLoading;
    this.searchList = searchList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchNewsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout's own root. If parent were passed
    // as the root, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_search_news_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchNewsListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The checks run in the order progress, refresh_layout, rl_loading, search_list. Example: if
    // only search_list is absent, the first three succeed and id still holds search_list when the
    // break happens.
    missingId: {
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_loading;
      RelativeLayout rlLoading = ViewBindings.findChildViewById(rootView, id);
      if (rlLoading == null) {
        break missingId;
      }

      id = R.id.search_list;
      RecyclerView searchList = ViewBindings.findChildViewById(rootView, id);
      if (searchList == null) {
        break missingId;
      }

      // Casts the root only after all four children were found, so a missing child is reported
      // before a wrong root type would be.
      return new FragmentSearchNewsListBinding((ConstraintLayout) rootView, progress, refreshLayout,
          rlLoading, searchList);
    }
    // The exception carries the full resource name of the id that failed, which makes a layout and
    // binding mismatch easy to locate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
