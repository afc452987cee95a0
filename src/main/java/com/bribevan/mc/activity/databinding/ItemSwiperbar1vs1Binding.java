/*
 * Binds the item_swiperbar_1vs1 layout: two title TextViews, a divider and a ViewPager from
 * androidx, under a ConstraintLayout root. inflate passes the root to bind, which finds the four
 * views in order and either builds the binding or throws an exception naming the first ID it could
 * not find.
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
import androidx.viewpager.widget.ViewPager;

import com.bribevan.mc.activity.R;

public final class ItemSwiperbar1vs1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleLabel;

  /**
   * A plain TextView here, while the other swiperbar bindings type the same ID as
   * ChangeSizeTextview.
   */
  @NonNull
  public final TextView tvTitleSwiperbar;

  @NonNull
  public final View viewDivider;

  /**
   * A standard androidx ViewPager, not the LoopViewPager used by the other swiperbar bindings,
   * under the same vp_item_swiperbar ID.
   */
  @NonNull
  public final ViewPager vpItemSwiperbar;

  /**
   * Private; bind calls it only after all four views are found.
   */
  private ItemSwiperbar1vs1Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleLabel, @NonNull TextView tvTitleSwiperbar,
      @NonNull View viewDivider, @NonNull ViewPager vpItemSwiperbar) {
    this.rootView = rootView;
    this.titleLabel = titleLabel;
    this.tvTitleSwiperbar = tvTitleSwiperbar;
    this.viewDivider = viewDivider;
    this.vpItemSwiperbar = vpItemSwiperbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSwiperbar1vs1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root's layout_ attributes unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSwiperbar1vs1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, so it returns the inflated root; addView below attaches
    // it when requested.
    View root = inflater.inflate(R.layout.item_swiperbar_1vs1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSwiperbar1vs1Binding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // If titleLabel and tv_title_swiperbar are found but view_divider is not, id holds
    // R.id.view_divider when the block is left.
    missingId: {
      id = R.id.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.tv_title_swiperbar;
      TextView tvTitleSwiperbar = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSwiperbar == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.vp_item_swiperbar;
      ViewPager vpItemSwiperbar = ViewBindings.findChildViewById(rootView, id);
      if (vpItemSwiperbar == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails at this cast, after all lookups.
      return new ItemSwiperbar1vs1Binding((ConstraintLayout) rootView, titleLabel, tvTitleSwiperbar,
          viewDivider, vpItemSwiperbar);
    }
    // getResourceName gives the ID's package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
