/*
 * Binds the layout_popupwindow_video_set layout: a ConstraintLayout root with a RecyclerView, an
 * image view, a text view and a plain divider view. Both inflate forms end in bind, which looks up
 * the four children in order. bind returns an instance only if all four are present and otherwise
 * throws a NullPointerException naming the first missing id.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;

public final class LayoutPopupwindowVideoSetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * No adapter or layout manager is set on this view by this class.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ImageView ivCollection;

  @NonNull
  public final TextView tvCollection;

  @NonNull
  public final View viewDivider;

  private LayoutPopupwindowVideoSetBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView list, @NonNull ImageView ivCollection, @NonNull TextView tvCollection,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.list = list;
    this.ivCollection = ivCollection;
    this.tvCollection = tvCollection;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopupwindowVideoSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupwindowVideoSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled after inflation rather than passed through, so bind always gets
    // the inflated root; true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_popupwindow_video_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupwindowVideoSetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ids are set before each lookup so the exception below can report the exact failing child,
      // e.g. R.id.tv_collection when list and iv_collection were found.
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.iv_collection;
      ImageView ivCollection = ViewBindings.findChildViewById(rootView, id);
      if (ivCollection == null) {
        break missingId;
      }

      id = R.id.tv_collection;
      TextView tvCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvCollection == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new LayoutPopupwindowVideoSetBinding((ConstraintLayout) rootView, list, ivCollection,
          tvCollection, viewDivider);
    }
    // getResourceName throws Resources.NotFoundException instead if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
