/*
 * Binds the layout_top_zb layout, whose LinearLayout root holds a GridView of channels, a divider
 * view and a HeadlinesViewZb. bind first treats the root itself as the content layout. It then
 * looks up the three children by id in order and builds the binding only when all are present. A
 * missing one ends in a NullPointerException carrying its resource name. The inflate overloads
 * inflate the layout and route the root through bind.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.view.HeadlinesViewZb;

public final class LayoutTopZbBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView channelGrid;

  /**
   * Refers to the root view itself, not a separate child.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final HeadlinesViewZb topPicView;

  private LayoutTopZbBinding(@NonNull LinearLayout rootView, @NonNull GridView channelGrid,
      @NonNull LinearLayout contentLayout, @NonNull View divider,
      @NonNull HeadlinesViewZb topPicView) {
    this.rootView = rootView;
    this.channelGrid = channelGrid;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.topPicView = topPicView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopZbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopZbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_top_zb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopZbBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when every child id is present.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.zb_top_channel;
      GridView channelGrid = ViewBindings.findChildViewById(rootView, id);
      if (channelGrid == null) {
        break missingId;
      }

      id = R.id.zb_top_divider;
      // Looked up as a plain View, so any view type with this id satisfies the check.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.zb_top_pic;
      // The helper's generic return is assigned to HeadlinesViewZb, so a view of another type with
      // this id throws ClassCastException here rather than being reported as missing.
      HeadlinesViewZb topPicView = ViewBindings.findChildViewById(rootView, id);
      if (topPicView == null) {
        break missingId;
      }

      return new LayoutTopZbBinding((LinearLayout) rootView, channelGrid, contentLayout, divider,
          topPicView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
