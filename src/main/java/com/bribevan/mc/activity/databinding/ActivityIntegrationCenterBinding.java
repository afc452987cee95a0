/*
 * Binds the integration-center layout, whose root is a ConstraintLayout, to typed fields for its
 * title bar, content area, progress bar and list. Both inflate overloads inflate the layout
 * without attaching it and pass the result to bind. bind looks up the four children in a fixed
 * order and builds the binding only when all of them are present. A missing child stops the lookup
 * and raises a NullPointerException naming that child's resource, so callers get either a fully
 * populated binding or an exception.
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
import com.calbedor.bj.zxs.view.GenericTitle;

public final class ActivityIntegrationCenterBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and handed out through getRoot, which narrows the
   * return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GenericTitle title;

  @NonNull
  public final RelativeLayout contentLayout;

  /**
   * Backed by R.id.loadPb, so the field name and the layout id differ.
   */
  @NonNull
  public final ProgressBar loadProgress;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityIntegrationCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull GenericTitle title, @NonNull RelativeLayout contentLayout,
      @NonNull ProgressBar loadProgress, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.title = title;
    this.contentLayout = contentLayout;
    this.loadProgress = loadProgress;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntegrationCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntegrationCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself; parent is used only for
    // layout params.
    View root = inflater.inflate(R.layout.activity_integration_center, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntegrationCenterBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being searched, so a break leaves it at the missing view. A layout
    // lacking loadPb stops the block with id set to R.id.loadPb, and recyclerView is never
    // searched.
    missingId: {
      id = R.id.title;
      // The typed assignment casts the lookup result, so a view of another class under this id
      // fails with ClassCastException instead of a missing-view error.
      GenericTitle title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.loadPb;
      ProgressBar loadProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadProgress == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root class throws
      // ClassCastException here, after all four children were found.
      return new ActivityIntegrationCenterBinding((ConstraintLayout) rootView, title,
          contentLayout, loadProgress, recyclerView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
