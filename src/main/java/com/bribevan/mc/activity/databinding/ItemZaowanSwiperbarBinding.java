/*
 * Binds the item_zaowan_swiperbar layout, which holds a looping view pager, its circle indicator
 * and two title text views, to typed public fields. The inflate overloads create the layout and
 * hand the root to bind, and bind can also wrap an already inflated root. Each child is found by
 * ID in a fixed order. The instance is built only when all four are present; otherwise the first
 * missing ID is named in a NullPointerException.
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

public final class ItemZaowanSwiperbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The indicator and the pager are only bound here as separate views. Linking them, for example
   * giving the indicator its pager, is left to the code that uses this binding.
   */
  @NonNull
  public final CircleIndicator indicatorItemSwiperbar;

  @NonNull
  public final TextView tvTipTitle;

  @NonNull
  public final TextView tvTitleSwiperbar;

  @NonNull
  public final LoopViewPager vpItemSwiperbar;

  private ItemZaowanSwiperbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleIndicator indicatorItemSwiperbar, @NonNull TextView tvTipTitle,
      @NonNull TextView tvTitleSwiperbar, @NonNull LoopViewPager vpItemSwiperbar) {
    this.rootView = rootView;
    this.indicatorItemSwiperbar = indicatorItemSwiperbar;
    this.tvTipTitle = tvTipTitle;
    this.tvTitleSwiperbar = tvTitleSwiperbar;
    this.vpItemSwiperbar = vpItemSwiperbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZaowanSwiperbarBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as calling the three-argument overload with no parent and attachToParent
    // false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZaowanSwiperbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, because attach is passed as false. The
    // conditional addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_zaowan_swiperbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZaowanSwiperbarBinding bind(@NonNull View rootView) {
    // This holds the ID being looked up, so that after a break the exception can name the exact
    // view that failed.
    int id;
    missingId: {
      id = R.id.indicator_item_swiperbar;
      CircleIndicator indicatorItemSwiperbar = ViewBindings.findChildViewById(rootView, id);
      if (indicatorItemSwiperbar == null) {
        break missingId;
      }

      // Lookups run in field order. For example, if both tvTipTitle and vp_item_swiperbar are
      // missing, only tvTipTitle is reported.
      id = R.id.tvTipTitle;
      TextView tvTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_swiperbar;
      TextView tvTitleSwiperbar = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSwiperbar == null) {
        break missingId;
      }

      id = R.id.vp_item_swiperbar;
      LoopViewPager vpItemSwiperbar = ViewBindings.findChildViewById(rootView, id);
      if (vpItemSwiperbar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every lookup has succeeded.
      return new ItemZaowanSwiperbarBinding((ConstraintLayout) rootView, indicatorItemSwiperbar,
          tvTipTitle, tvTitleSwiperbar, vpItemSwiperbar);
    }
    // Only a null lookup reaches this line. Its numeric ID is resolved to its resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
