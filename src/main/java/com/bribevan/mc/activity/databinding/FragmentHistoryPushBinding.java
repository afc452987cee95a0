/*
 * Binds the fragment_history_push layout by resolving a SmartRefreshLayout and a RecyclerView
 * under its ConstraintLayout root. inflate builds the tree and hands it to bind, which throws with
 * the missing view's resource name if either lookup fails.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentHistoryPushBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Resolved second in bind, after smartRefresh, even though it is declared and passed to the
   * constructor first.
   */
  @NonNull
  public final RecyclerView mRv;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  private FragmentHistoryPushBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView mRv,
      @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.mRv = mRv;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryPushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, then added to parent only when attachToParent is true, which
    // then needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_history_push, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryPushBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Both lookups use numeric IDs. A break at either leaves that number in id, and the message
      // below shows its resource name.
      id = 2131297674;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = 2131297788;
      RecyclerView mRv = ViewBindings.findChildViewById(rootView, id);
      if (mRv == null) {
        break missingId;
      }

      // Reached only when both views were found; the cast requires a ConstraintLayout root.
      return new FragmentHistoryPushBinding((ConstraintLayout) rootView, mRv, smartRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
