/*
 * Binds the fragment_globalshoot layout. inflate builds the tree and bind resolves an ImageView, a
 * RecyclerView, a SmartRefreshLayout and a plain View under the ConstraintLayout root, in that
 * order. The first lookup that returns null stops the chain and is reported by resource name. The
 * binding is built only when all four lookups succeed.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentGlobalshootBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final RecyclerView mRv;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  /**
   * Typed only as View, so any widget with the v_status_bar ID satisfies the lookup.
   */
  @NonNull
  public final View vStatusBar;

  private FragmentGlobalshootBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCamera, @NonNull RecyclerView mRv,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull View vStatusBar) {
    this.rootView = rootView;
    this.ivCamera = ivCamera;
    this.mRv = mRv;
    this.smartRefresh = smartRefresh;
    this.vStatusBar = vStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGlobalshootBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGlobalshootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_globalshoot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGlobalshootBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run ivCamera, mRv, smartRefresh, vStatusBar. If all four are missing, only iv_camera
    // is named, because the chain stops at the first null.
    missingId: {
      id = R.id.iv_camera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.mRv;
      RecyclerView mRv = ViewBindings.findChildViewById(rootView, id);
      if (mRv == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.v_status_bar;
      View vStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (vStatusBar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a different root throws
      // ClassCastException here rather than the named error below.
      return new FragmentGlobalshootBinding((ConstraintLayout) rootView, ivCamera, mRv,
          smartRefresh, vStatusBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
