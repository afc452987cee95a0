/*
 * Binds the bottom tab indicator layout, a ConstraintLayout with an image and a text label, so a
 * tab view can be built in one call and its two parts read from final fields. inflate passes the
 * new root to bind. bind looks up the image before the text and throws naming whichever one is
 * missing first.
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

public final class LayoutIndicatorTabBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTabIndicator;

  @NonNull
  public final TextView tvTabIndicator;

  private LayoutIndicatorTabBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTabIndicator, @NonNull TextView tvTabIndicator) {
    this.rootView = rootView;
    this.ivTabIndicator = ivTabIndicator;
    this.tvTabIndicator = tvTabIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIndicatorTabBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, inflate cannot build layout params for the root, so its XML layout
    // attributes take effect only once the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIndicatorTabBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the return value; the parent, if any, only contributes layout
    // params.
    View root = inflater.inflate(R.layout.layout_indicator_tab_bottom, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIndicatorTabBottomBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_tab_indicator;
      ImageView ivTabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivTabIndicator == null) {
        break missingId;
      }

      id = R.id.tv_tab_indicator;
      TextView tvTabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvTabIndicator == null) {
        break missingId;
      }

      // Reached only when both views exist; a non-ConstraintLayout root throws ClassCastException
      // at the cast.
      return new LayoutIndicatorTabBottomBinding((ConstraintLayout) rootView, ivTabIndicator,
          tvTabIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
