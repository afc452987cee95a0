/*
 * Binds the fragment_news_live layout, whose RelativeLayout root contains a ConstraintLayout, a
 * RecyclerView, a SmartRefreshLayout, a plain View and a TextView, each reached by id. Callers
 * either use inflate, which inflates the layout, optionally attaches the root and then calls bind,
 * or call bind directly on an existing tree. bind looks the five views up in order. It throws
 * naming the first absent id, or otherwise returns a binding whose final fields stay tied to that
 * tree.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentNewsLiveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Some field names differ from their ids: container comes from R.id.mContainer, topView from
   * R.id.v_top and xwRefresh from R.id.xw_refesh. Searching the code by id name will not find
   * these fields.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final View topView;

  @NonNull
  public final TextView xwRefresh;

  private FragmentNewsLiveBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout container, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull View topView,
      @NonNull TextView xwRefresh) {
    this.rootView = rootView;
    this.container = container;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.topView = topView;
    this.xwRefresh = xwRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_news_live, parent, false);
    // With attachToParent true, the root is added to parent before bind runs, so a binding failure
    // still leaves the view attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsLiveBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If this view is missing, the message names mContainer rather than container, because
      // getResourceName reports the layout's id, not the field name.
      id = R.id.mContainer;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.v_top;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.xw_refesh;
      TextView xwRefresh = ViewBindings.findChildViewById(rootView, id);
      if (xwRefresh == null) {
        break missingId;
      }

      // By this point all five lookups have returned non-null. The RelativeLayout cast succeeds
      // only when bind was given this layout's root.
      return new FragmentNewsLiveBinding((RelativeLayout) rootView, container, recyclerView,
          refreshLayout, topView, xwRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
