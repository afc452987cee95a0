/*
 * Binds the layout_umeng_share_layout2 layout: a ConstraintLayout root with a cancel TextView, two
 * galleries inside custom horizontal scroll views, a poster image, a SmartRefreshLayout, two
 * LinearLayouts and a block bound by ShareEventsBinding. bind looks up ten child views by id in a
 * fixed order and casts the root to serve as the container. It builds the nested
 * ShareEventsBinding from the last found view before constructing this object. If any lookup
 * returns null, the labeled block is left and a NullPointerException names the first missing id.
 * The inflate overloads inflate the layout and pass the root to bind.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.calbedor.bj.zxs.view.AutoHeightImageView;
import com.calbedor.bj.zxs.view.MyHorizontalScrollView2;

public final class LayoutUmengShareLayout2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelButton;

  /**
   * Same object as rootView; the constructor receives the cast root for both parameters.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout firstLinear;

  @NonNull
  public final LinearLayout gallery;

  @NonNull
  public final LinearLayout gallery2;

  @NonNull
  public final MyHorizontalScrollView2 horizontalScrollView;

  @NonNull
  public final MyHorizontalScrollView2 horizontalScrollView2;

  @NonNull
  public final AutoHeightImageView posterImage;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout secondLinear;

  /**
   * A nested binding built from the view found under showEventPic, not a view itself.
   */
  @NonNull
  public final ShareEventsBinding shareEvents;

  private LayoutUmengShareLayout2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelButton, @NonNull ConstraintLayout container,
      @NonNull LinearLayout firstLinear, @NonNull LinearLayout gallery,
      @NonNull LinearLayout gallery2, @NonNull MyHorizontalScrollView2 horizontalScrollView,
      @NonNull MyHorizontalScrollView2 horizontalScrollView2, @NonNull AutoHeightImageView posterImage,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LinearLayout secondLinear,
      @NonNull ShareEventsBinding shareEvents) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.container = container;
    this.firstLinear = firstLinear;
    this.gallery = gallery;
    this.gallery2 = gallery2;
    this.horizontalScrollView = horizontalScrollView;
    this.horizontalScrollView2 = horizontalScrollView2;
    this.posterImage = posterImage;
    this.refreshLayout = refreshLayout;
    this.secondLinear = secondLinear;
    this.shareEvents = shareEvents;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUmengShareLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUmengShareLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attaching is a separate step that requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_umeng_share_layout2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUmengShareLayout2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // Lookups run in this order, so if both galleries are missing the message names id_gallery.
      id = R.id.id_gallery;
      LinearLayout gallery = ViewBindings.findChildViewById(rootView, id);
      if (gallery == null) {
        break missingId;
      }

      id = R.id.id_gallery2;
      LinearLayout gallery2 = ViewBindings.findChildViewById(rootView, id);
      if (gallery2 == null) {
        break missingId;
      }

      id = R.id.id_horizontalScrollView;
      MyHorizontalScrollView2 horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.id_horizontalScrollView2;
      MyHorizontalScrollView2 horizontalScrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView2 == null) {
        break missingId;
      }

      id = R.id.iv_poster;
      AutoHeightImageView posterImage = ViewBindings.findChildViewById(rootView, id);
      if (posterImage == null) {
        break missingId;
      }

      id = R.id.lin1;
      LinearLayout firstLinear = ViewBindings.findChildViewById(rootView, id);
      if (firstLinear == null) {
        break missingId;
      }

      id = R.id.lin2;
      LinearLayout secondLinear = ViewBindings.findChildViewById(rootView, id);
      if (secondLinear == null) {
        break missingId;
      }

      // The container is the root itself, cast after eight lookups; a root of another type throws
      // ClassCastException only once those lookups have passed.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.showEventPic;
      // Fetched as a plain View and then handed to ShareEventsBinding.bind, which builds the
      // nested binding from it.
      View shareEvents = ViewBindings.findChildViewById(rootView, id);
      if (shareEvents == null) {
        break missingId;
      }
      // Any exception thrown inside ShareEventsBinding.bind propagates from here; it is not turned
      // into this method's missing-id message.
      ShareEventsBinding binding_shareEvents = ShareEventsBinding.bind(shareEvents);

      // container is passed as both rootView and container, so getRoot and the container field
      // return the same ConstraintLayout.
      return new LayoutUmengShareLayout2Binding(container, cancelButton,
          container, firstLinear, gallery, gallery2, horizontalScrollView, horizontalScrollView2,
          posterImage, refreshLayout, secondLinear, binding_shareEvents);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
