/*
 * Wraps the fragment_concern_list layout with final fields for a nested ConstraintLayout, the
 * rcvConcern RecyclerView, a SmartRefreshLayout and a TextView, all under a ConstraintLayout root.
 * Callers get an instance either from an inflate overload, which inflates and then binds, or from
 * bind on an existing view. bind resolves each id in turn and throws a NullPointerException naming
 * the first id that has no matching descendant.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentConcernListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mContainer;

  @NonNull
  public final RecyclerView rcvConcern;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView xwRefesh;

  /**
   * Private, so instances come only from bind, which checks every argument for null first.
   */
  private FragmentConcernListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mContainer, @NonNull RecyclerView rcvConcern,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView xwRefesh) {
    this.rootView = rootView;
    this.mContainer = mContainer;
    this.rcvConcern = rcvConcern;
    this.refreshLayout = refreshLayout;
    this.xwRefesh = xwRefesh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConcernListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConcernListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_concern_list, parent, false);
    // Passing true requires a non-null parent; the view is then added after the parent's existing
    // children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConcernListBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it identifies the missing view.
    int id;
    missingId: {
      id = R.id.mContainer;
      ConstraintLayout mContainer = ViewBindings.findChildViewById(rootView, id);
      if (mContainer == null) {
        break missingId;
      }

      id = R.id.rcvConcern;
      RecyclerView rcvConcern = ViewBindings.findChildViewById(rootView, id);
      if (rcvConcern == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.xw_refesh;
      TextView xwRefesh = ViewBindings.findChildViewById(rootView, id);
      if (xwRefesh == null) {
        break missingId;
      }

      // The cast relies on the layout's top element being a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new FragmentConcernListBinding((ConstraintLayout) rootView, mContainer, rcvConcern,
          refreshLayout, xwRefesh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
