/*
 * Wraps item_news_series_live_list: bind finds a FlexboxLayout under ID mFlexBoxLayout and a
 * RecyclerView under mRv, stored as flexLayout and rv beside the ConstraintLayout root. bind
 * throws, naming the missing ID, if either is absent, so a returned binding always holds both.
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
import com.google.android.flexbox.FlexboxLayout;

public final class ItemNewsSeriesLiveListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlexboxLayout flexLayout;

  @NonNull
  public final RecyclerView rv;

  /**
   * Private; bind is its only caller.
   */
  private ItemNewsSeriesLiveListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlexboxLayout flexLayout, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.flexLayout = flexLayout;
    this.rv = rv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsSeriesLiveListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsSeriesLiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; a given parent only supplies layout params, and attaching through addView
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_news_series_live_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsSeriesLiveListBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    // mFlexBoxLayout is checked before mRv; id holds the failing ID at the break, so with both
    // absent, mFlexBoxLayout is named.
    missingId: {
      id = R.id.mFlexBoxLayout;
      FlexboxLayout flexLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexLayout == null) {
        break missingId;
      }

      id = R.id.mRv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemNewsSeriesLiveListBinding((ConstraintLayout) rootView, flexLayout, rv);
    }
    // Converts the failing ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
