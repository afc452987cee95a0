/*
 * Binds the header item layout whose root is a ConstraintLayout, exposing a nested
 * ConstraintLayout, a logo image and a channel text view. Inflating, or binding an existing root,
 * both lead into bind, which resolves the three children once and keeps them in final fields for
 * the life of the instance.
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

public final class ItemHeaderCreativeFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consraintlayoutIv;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvChannel;

  private ItemHeaderCreativeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consraintlayoutIv, @NonNull ImageView ivLogo,
      @NonNull TextView tvChannel) {
    this.rootView = rootView;
    this.consraintlayoutIv = consraintlayoutIv;
    this.ivLogo = ivLogo;
    this.tvChannel = tvChannel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderCreativeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderCreativeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a true attachToParent needs a non-null parent, since the
    // root is then added through parent.addView.
    View root = inflater.inflate(R.layout.item_header_creative_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderCreativeFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order consraintlayout_iv, iv_logo, tv_channel; the first null breaks out
    // with id still holding that value, which becomes the exception text, so a layout lacking only
    // iv_logo reports iv_logo.
    missingId: {
      id = R.id.consraintlayout_iv;
      ConstraintLayout consraintlayoutIv = ViewBindings.findChildViewById(rootView, id);
      if (consraintlayoutIv == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_channel;
      TextView tvChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvChannel == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; consraintlayoutIv is a separate child, not the
      // root.
      return new ItemHeaderCreativeFragmentBinding((ConstraintLayout) rootView, consraintlayoutIv,
          ivLogo, tvChannel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
