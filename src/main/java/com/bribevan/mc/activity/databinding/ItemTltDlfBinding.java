/*
 * Binds the item_tlt_dlf layout: an instance holds the ConstraintLayout root plus five required
 * children, among them a CircleIndicator and a LoopViewPager. Both inflate overloads end in bind,
 * which is the one place ids are resolved. bind either returns a complete binding or throws, so
 * every public field is non-null once an instance exists.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.view.CircleIndicator;
import com.calbedor.bj.zxs.view.LoopViewPager;

public final class ItemTltDlfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomBg;

  @NonNull
  public final View btmDivider;

  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final LoopViewPager mLoopViewPager;

  @NonNull
  public final TextView title;

  private ItemTltDlfBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomBg,
      @NonNull View btmDivider, @NonNull CircleIndicator indicator,
      @NonNull LoopViewPager mLoopViewPager, @NonNull TextView title) {
    this.rootView = rootView;
    this.bottomBg = bottomBg;
    this.btmDivider = btmDivider;
    this.indicator = indicator;
    this.mLoopViewPager = mLoopViewPager;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTltDlfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTltDlfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false whatever attachToParent says, so the returned view is the layout
    // root. When attachToParent is true, parent must be non-null because the root is added to it
    // by hand next.
    View root = inflater.inflate(R.layout.item_tlt_dlf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTltDlfBinding bind(@NonNull View rootView) {
    int id;
    // This is a labeled block: a failed lookup breaks out with id still set to the view it could
    // not find, skipping construction and falling to the exception below. Lookups run bottomBg,
    // btmDivider, indicator, mLoopViewPager, title, so the first absent view in that order is the
    // one reported.
    missingId: {
      id = R.id.bottomBg;
      View bottomBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomBg == null) {
        break missingId;
      }

      id = R.id.btmDivider;
      View btmDivider = ViewBindings.findChildViewById(rootView, id);
      if (btmDivider == null) {
        break missingId;
      }

      id = R.id.indicator;
      CircleIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.mLoopViewPager;
      LoopViewPager mLoopViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mLoopViewPager == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This line is reached only when all five lookups returned non-null views, and the cast
      // requires a ConstraintLayout root.
      return new ItemTltDlfBinding((ConstraintLayout) rootView, bottomBg, btmDivider, indicator,
          mLoopViewPager, title);
    }
    // A missing view is reported as a NullPointerException whose message ends with the resource
    // name; if only the title were absent, it would end in id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
