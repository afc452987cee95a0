/*
 * Gives typed access to the fragment_concern_home_list layout: a nested ConstraintLayout named
 * mContainer, a RecyclerView, a SmartRefreshLayout and a TextView, all under a ConstraintLayout
 * root. inflate builds the tree and hands it to bind. bind tries the four ids in sequence and
 * exits the labeled block at the first null. It then converts the stored id into a resource name
 * for the thrown exception.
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

public final class FragmentConcernHomeListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A separate view from rootView even though both are ConstraintLayouts. It is found by the
   * mContainer id below the root.
   */
  @NonNull
  public final ConstraintLayout mContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView xwRefesh;

  private FragmentConcernHomeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mContainer, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView xwRefesh) {
    this.rootView = rootView;
    this.mContainer = mContainer;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.xwRefesh = xwRefesh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConcernHomeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so attachment is off and the root's XML layout attributes are
    // not applied as LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConcernHomeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_concern_home_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConcernHomeListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The search covers only descendants of rootView, so giving the root itself the mContainer
      // id would not satisfy this lookup.
      id = R.id.mContainer;
      ConstraintLayout mContainer = ViewBindings.findChildViewById(rootView, id);
      if (mContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      return new FragmentConcernHomeListBinding((ConstraintLayout) rootView, mContainer,
          recyclerView, refreshLayout, xwRefesh);
    }
    // getResourceName turns the numeric id back into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
