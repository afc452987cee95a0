/*
 * Binds view_home_channel_tab_with_icon, a LinearLayout whose required child is an
 * AutoWidthImageView under iv_channel_icon. inflate builds the tree, and bind checks for that
 * image before wrapping the root.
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
import com.calbedor.bj.zxs.view.AutoWidthImageView;

public final class ViewHomeChannelTabWithIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final AutoWidthImageView channelIcon;

  private ViewHomeChannelTabWithIconBinding(@NonNull LinearLayout rootView,
      @NonNull AutoWidthImageView channelIcon) {
    this.root = rootView;
    this.channelIcon = channelIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewHomeChannelTabWithIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeChannelTabWithIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attach keeps the inflater from adding the root; the parent only supplies
    // layout params. addView below does the attaching, so a true flag with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_home_channel_tab_with_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeChannelTabWithIconBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If the image is absent, id stays set and the code after the block looks up its resource
      // name for the NullPointerException message.
      id = R.id.iv_channel_icon;
      AutoWidthImageView channelIcon = ViewBindings.findChildViewById(rootView, id);
      if (channelIcon == null) {
        break missingId;
      }

      return new ViewHomeChannelTabWithIconBinding((LinearLayout) rootView, channelIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
