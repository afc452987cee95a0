/*
 * Binds the hot-live item layout, a ConstraintLayout holding two images and a time label, to a
 * typed object. inflate builds the tree and calls bind. bind looks up the item image, then the
 * logo image, then the time text, and returns a binding only if all three are present; otherwise
 * it throws naming the first missing id.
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

public final class LayoutItemHotLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemHotLive;

  @NonNull
  public final ImageView ivLogoHotLive;

  @NonNull
  public final TextView tvTimeHotLive;

  private LayoutItemHotLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemHotLive, @NonNull ImageView ivLogoHotLive,
      @NonNull TextView tvTimeHotLive) {
    this.rootView = rootView;
    this.ivItemHotLive = ivItemHotLive;
    this.ivLogoHotLive = ivLogoHotLive;
    this.tvTimeHotLive = tvTimeHotLive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemHotLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, inflate cannot build layout params for the root, so its XML layout
    // attributes take effect only once the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemHotLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root; a parent, if
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.layout_item_hot_live, parent, false);
    if (attachToParent) {
      // Attaching by hand here lets bind still receive the inflated root; a true flag with a null
      // parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemHotLiveBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_item_hot_live;
      ImageView ivItemHotLive = ViewBindings.findChildViewById(rootView, id);
      if (ivItemHotLive == null) {
        break missingId;
      }

      id = R.id.iv_logo_hot_live;
      ImageView ivLogoHotLive = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoHotLive == null) {
        break missingId;
      }

      id = R.id.tv_time_hot_live;
      TextView tvTimeHotLive = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeHotLive == null) {
        break missingId;
      }

      // All three views exist by this point; the cast still throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new LayoutItemHotLiveBinding((ConstraintLayout) rootView, ivItemHotLive, ivLogoHotLive,
          tvTimeHotLive);
    }
    // id is the lookup that failed; if only the logo image is absent, the message names its id and
    // the time label is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
