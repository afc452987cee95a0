/*
 * Binds the fragment_chatroom layout to typed final fields: a FrameLayout root holding the
 * placehold LinearLayout, its placehold_tv TextView, a RecyclerView and a SmartRefreshLayout. Both
 * inflate overloads inflate the layout without attaching it, optionally add it to the parent, then
 * delegate to bind. bind resolves the four children in order and either builds the binding or
 * throws, naming the first child it could not find.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentChatroomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout placehold;

  @NonNull
  public final TextView placeholdTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentChatroomBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout placehold, @NonNull TextView placeholdTv,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.placehold = placehold;
    this.placeholdTv = placeholdTv;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatroomBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent. The root's XML layout attributes are not turned into
    // LayoutParams until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatroomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_chatroom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatroomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.placehold;
      // findChildViewById searches only the root's descendants and returns null when the root is
      // not a ViewGroup. A view with this id but of another type fails with ClassCastException at
      // this assignment.
      LinearLayout placehold = ViewBindings.findChildViewById(rootView, id);
      if (placehold == null) {
        break missingId;
      }

      id = R.id.placehold_tv;
      TextView placeholdTv = ViewBindings.findChildViewById(rootView, id);
      if (placeholdTv == null) {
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

      // The root cast succeeds only when the layout's top element is a FrameLayout.
      return new FragmentChatroomBinding((FrameLayout) rootView, placehold, placeholdTv,
          recyclerView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
