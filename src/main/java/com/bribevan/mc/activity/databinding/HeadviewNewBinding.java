/*
 * Binds the views of the headview_new layout. inflate builds the view tree from that layout and
 * hands its root to bind, which looks up three child views by id and keeps them, with the root, in
 * final fields. bind is the only caller of the private constructor, so every instance holds
 * non-null references. A layout lacking any of the three ids fails at bind time rather than later,
 * when a field is used.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;

public final class HeadviewNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout cetSearch;

  @NonNull
  public final TextView cetSearchTv;

  @NonNull
  public final LinearLayout xwSearchBtn;

  private HeadviewNewBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout cetSearch,
      @NonNull TextView cetSearchTv, @NonNull LinearLayout xwSearchBtn) {
    this.rootView = rootView;
    this.cetSearch = cetSearch;
    this.cetSearchTv = cetSearchTv;
    this.xwSearchBtn = xwSearchBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadviewNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadviewNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent so the root receives layout parameters generated by that
    // parent, but attaching is left to the next step. Inflating with attach set to true would
    // return the parent instead of the inflated root, and bind needs the root. When attachToParent
    // is true, parent must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.headview_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadviewNewBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id still set.
    int id;
    missingId: {
      id = R.id.cet_search;
      RelativeLayout cetSearch = ViewBindings.findChildViewById(rootView, id);
      if (cetSearch == null) {
        break missingId;
      }

      id = R.id.cet_search_tv;
      TextView cetSearchTv = ViewBindings.findChildViewById(rootView, id);
      if (cetSearchTv == null) {
        break missingId;
      }

      id = R.id.xw_search_btn;
      LinearLayout xwSearchBtn = ViewBindings.findChildViewById(rootView, id);
      if (xwSearchBtn == null) {
        break missingId;
      }

      return new HeadviewNewBinding((LinearLayout) rootView, cetSearch, cetSearchTv, xwSearchBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
