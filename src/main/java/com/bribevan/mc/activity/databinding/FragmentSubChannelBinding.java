/*
 * Gives typed access to the sub-channel layout: a loading image, a placeholder container, a
 * ScrollIndicatorView and an SViewPager. inflate creates the layout, and bind resolves the
 * children and builds the object. The root view is exposed twice, once through getRoot and once as
 * contentRoot. Any missing required child aborts binding with a NullPointerException that names
 * it.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.view.indicator.indicator.ScrollIndicatorView;
import com.calbedor.bj.zxs.view.indicator.viewpager.SViewPager;

public final class FragmentSubChannelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView centerLoading;

  /**
   * Holds the same object as rootView, because bind assigns the root to it instead of searching
   * for a child.
   */
  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final ScrollIndicatorView indicator;

  @NonNull
  public final SViewPager pager;

  @NonNull
  public final RelativeLayout rlPlaceholder;

  private FragmentSubChannelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView centerLoading, @NonNull ConstraintLayout contentRoot,
      @NonNull ScrollIndicatorView indicator, @NonNull SViewPager pager,
      @NonNull RelativeLayout rlPlaceholder) {
    this.rootView = rootView;
    this.centerLoading = centerLoading;
    this.contentRoot = contentRoot;
    this.indicator = indicator;
    this.pager = pager;
    this.rlPlaceholder = rlPlaceholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view equal to the layout root. addView
    // then attaches it only when the caller asked for that.
    View root = inflater.inflate(R.layout.fragment_sub_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubChannelBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // center_loading is checked first, so its absence is reported even when other children are
      // missing too.
      id = R.id.center_loading;
      ImageView centerLoading = ViewBindings.findChildViewById(rootView, id);
      if (centerLoading == null) {
        break missingId;
      }

      // Needs no lookup and cannot fail on null. A root that is not a ConstraintLayout throws
      // ClassCastException here, after center_loading was found but before indicator is checked.
      ConstraintLayout contentRoot = (ConstraintLayout) rootView;

      id = R.id.indicator;
      ScrollIndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // The SViewPager is found by the id pager, so the layout must use exactly that id.
      id = R.id.pager;
      SViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.rl_placeholder;
      RelativeLayout rlPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (rlPlaceholder == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as contentRoot.
      return new FragmentSubChannelBinding((ConstraintLayout) rootView, centerLoading, contentRoot,
          indicator, pager, rlPlaceholder);
    }
    // Runs only after a break, when id still holds the last id tried, and turns it into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
