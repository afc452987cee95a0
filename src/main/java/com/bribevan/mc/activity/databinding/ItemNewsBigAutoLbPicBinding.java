/*
 * Binds the layout holding an auto-scrolling pager and a placeholder view, with the root exposed
 * as a ConstraintLayout. inflate creates the tree and hands it to bind, which requires both
 * children and throws naming the first one that is missing.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.view.AutoScrollViewPager;

public final class ItemNewsBigAutoLbPicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View placeholderView;

  @NonNull
  public final AutoScrollViewPager viewPager;

  private ItemNewsBigAutoLbPicBinding(@NonNull ConstraintLayout rootView,
      @NonNull View placeholderView, @NonNull AutoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.placeholderView = placeholderView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsBigAutoLbPicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsBigAutoLbPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below and not by the inflater, so a true flag with a
    // null parent fails there.
    View root = inflater.inflate(R.layout.item_news_big_auto_lb_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsBigAutoLbPicBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block lets each failed lookup break straight to the error path, skipping
    // construction.
    missingId: {
      id = R.id.placeholder_view;
      View placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.viewpager;
      AutoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a missing child is reported before a
      // root of the wrong type raises ClassCastException.
      return new ItemNewsBigAutoLbPicBinding((ConstraintLayout) rootView, placeholderView,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
