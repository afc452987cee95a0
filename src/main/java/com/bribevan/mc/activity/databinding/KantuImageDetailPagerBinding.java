/*
 * Binds the kantu_image_detail_pager layout, a FrameLayout root, to six typed children: two
 * counter-style texts, a back image, a ViewPager1 pager, a scroll view and a title. inflate builds
 * the tree and hands it to bind, which can also be given an existing root. bind keeps the result
 * only when every child is found and otherwise throws with the name of the first missing id.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.view.ViewPager1;

public final class KantuImageDetailPagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView indicator;

  @NonNull
  public final ImageView onback;

  /**
   * Typed as the app's own ViewPager1, so the view under id pager in the layout must be that
   * class. A view of another class there would fail with a ClassCastException rather than be
   * treated as missing.
   */
  @NonNull
  public final ViewPager1 pager;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final TextView title;

  private KantuImageDetailPagerBinding(@NonNull FrameLayout rootView, @NonNull TextView count,
      @NonNull TextView indicator, @NonNull ImageView onback, @NonNull ViewPager1 pager,
      @NonNull ScrollView scrollview, @NonNull TextView title) {
    this.rootView = rootView;
    this.count = count;
    this.indicator = indicator;
    this.onback = onback;
    this.pager = pager;
    this.scrollview = scrollview;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KantuImageDetailPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes layout params at inflation; attaching happens separately and only when
   * attachToParent is true.
   */
  @NonNull
  public static KantuImageDetailPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kantu_image_detail_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KantuImageDetailPagerBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Order of lookups: count, indicator, onback, pager, scrollview, title. When several are
    // absent, the earliest in this list is the one reported. For instance, missing pager and title
    // yields an error naming pager.
    missingId: {
      TextView count = ViewBindings.findChildViewById(rootView, R.id.count);
      if (count == null) {
        id = R.id.count;
        break missingId;
      }

      TextView indicator = ViewBindings.findChildViewById(rootView, R.id.indicator);
      if (indicator == null) {
        id = R.id.indicator;
        break missingId;
      }

      ImageView onback = ViewBindings.findChildViewById(rootView, R.id.onback);
      if (onback == null) {
        id = R.id.onback;
        break missingId;
      }

      ViewPager1 pager = ViewBindings.findChildViewById(rootView, R.id.pager);
      if (pager == null) {
        id = R.id.pager;
        break missingId;
      }

      ScrollView scrollview = ViewBindings.findChildViewById(rootView, R.id.scrollview);
      if (scrollview == null) {
        id = R.id.scrollview;
        break missingId;
      }

      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new KantuImageDetailPagerBinding((FrameLayout) rootView, count, indicator, onback,
          pager, scrollview, title);
    }
    // getResourceName converts the failing int id into its readable resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
