/*
 * Holds typed references to the views of the activity_user_change_area layout: a search field, a
 * title, an index bar and a RecyclerView under a LinearLayout root. Both inflate overloads build
 * the view tree and pass it to bind. bind finds each required child by id and throws if one is
 * absent, so a returned instance has all four references set.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.view.DrawableCenterEditText;
import com.calbedor.bj.zxs.view.GenericTitle;
import com.calbedor.bj.zxs.view.indexlib.IndexBar.widget.IndexBar;

public final class ActivityUserChangeAreaBinding implements ViewBinding {
  /**
   * Set once in the constructor and returned by getRoot, typed as LinearLayout rather than plain
   * View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from the et_area_search id, so the field name and the layout id differ.
   */
  @NonNull
  public final DrawableCenterEditText searchEdit;

  @NonNull
  public final GenericTitle title;

  @NonNull
  public final IndexBar indexBar;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityUserChangeAreaBinding(@NonNull LinearLayout rootView,
      @NonNull DrawableCenterEditText searchEdit, @NonNull GenericTitle title,
      @NonNull IndexBar indexBar, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.searchEdit = searchEdit;
    this.title = title;
    this.indexBar = indexBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserChangeAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no source of layout params for the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserChangeAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by addView below, only when asked. With attachToParent true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_user_change_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserChangeAreaBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.et_area_search;
      DrawableCenterEditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.title;
      GenericTitle title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.indexBar;
      IndexBar indexBar = ViewBindings.findChildViewById(rootView, id);
      if (indexBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds; a root that is not a LinearLayout raises
      // ClassCastException here.
      return new ActivityUserChangeAreaBinding((LinearLayout) rootView, searchEdit, title, indexBar,
          recyclerView);
    }
    // id still holds the id that failed. For example, if indexBar is absent, getResourceName gives
    // its full name in package:id/indexBar form and the message ends with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
