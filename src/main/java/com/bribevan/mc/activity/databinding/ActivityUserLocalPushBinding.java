/*
 * Binds the activity_user_local_push layout, a title and a RecyclerView under a LinearLayout root.
 * inflate creates the tree and hands it to bind. bind requires both children and throws naming the
 * first absent id.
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
import com.calbedor.bj.zxs.view.GenericTitle;

public final class ActivityUserLocalPushBinding implements ViewBinding {
  /**
   * Same object passed to bind, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GenericTitle title;

  /**
   * Bound from local_push_recycler, so the field name does not match the layout id.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private ActivityUserLocalPushBinding(@NonNull LinearLayout rootView,
      @NonNull GenericTitle title, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.title = title;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserLocalPushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserLocalPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; addView below attaches when asked and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_user_local_push, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserLocalPushBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // title is checked before the list, so a layout missing both reports title.
      id = R.id.title;
      GenericTitle title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.local_push_recycler;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ActivityUserLocalPushBinding((LinearLayout) rootView, title, recyclerView);
    }
    // For example, a missing list gives a message ending with the package:id/local_push_recycler
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
