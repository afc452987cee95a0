/*
 * Binds ugsv_recorder_chooser_base_layout, exposing a wrap-content-height view pager, its sliding
 * tab strip and the LinearLayout root. inflate creates the tree, and bind resolves the two
 * children by ID in a fixed order, throwing on the first one missing. container is the same object
 * as the root.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.activity.globalshoot.view.PagerSlidingTabStrip;
import com.calbedor.bj.zxs.activity.globalshoot.view.WrapContentHeightViewPager;

public final class UgsvRecorderChooserBaseLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final WrapContentHeightViewPager pager;

  @NonNull
  public final PagerSlidingTabStrip tabStrip;

  @NonNull
  public final LinearLayout container;

  private UgsvRecorderChooserBaseLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull WrapContentHeightViewPager pager, @NonNull PagerSlidingTabStrip tabStrip,
      @NonNull LinearLayout container) {
    this.root = rootView;
    this.pager = pager;
    this.tabStrip = tabStrip;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static UgsvRecorderChooserBaseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UgsvRecorderChooserBaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ugsv_recorder_chooser_base_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UgsvRecorderChooserBaseLayoutBinding bind(@NonNull View rootView) {
    int id;
    // If both children are missing, only the pager's ID is reported, because the block breaks at
    // the first null and id keeps that value.
    missingId: {
      // The field names do not match the layout IDs: the pager is looked up under
      // alivc_dialog_container and the tab strip under alivc_dialog_indicator. Layout changes must
      // keep these IDs on these view types.
      id = R.id.alivc_dialog_container;
      WrapContentHeightViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.alivc_dialog_indicator;
      PagerSlidingTabStrip tabStrip = ViewBindings.findChildViewById(rootView, id);
      if (tabStrip == null) {
        break missingId;
      }

      // The root is cast only after both children were found, so a root of another type surfaces
      // as ClassCastException rather than the missing-ID message.
      LinearLayout container = (LinearLayout) rootView;

      return new UgsvRecorderChooserBaseLayoutBinding((LinearLayout) rootView, pager, tabStrip,
          container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
