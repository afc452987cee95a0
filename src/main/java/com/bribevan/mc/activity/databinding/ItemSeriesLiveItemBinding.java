/*
 * Binds the item_series_live_item layout. It finds an ImageView (mIv) and a title TextView
 * (mTvTitle) under a ConstraintLayout root. inflate builds the tree without attaching it and
 * passes it to bind. bind either returns a holder with both children non-null or throws
 * NullPointerException naming the first id it could not find.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;

public final class ItemSeriesLiveItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleText;

  private ItemSeriesLiveItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSeriesLiveItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeriesLiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false hands bind the layout's root rather than parent. Attaching is left to
    // the addView step, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_series_live_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeriesLiveItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // mIv is checked before mTvTitle, so when both are missing the error names only mIv.
    missingId: {
      id = R.id.mIv;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, even though both
      // children were found.
      return new ItemSeriesLiveItemBinding((ConstraintLayout) rootView, imageView, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
