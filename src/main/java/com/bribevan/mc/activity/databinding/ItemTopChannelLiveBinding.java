/*
 * Binds item_top_channel_live, whose LinearLayout root holds an ImageView and a TextView. The
 * inflate overloads lead into bind, which looks up both children by id and throws if either is
 * absent.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;

public final class ItemTopChannelLiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to the view with id iv_logo_top_channel; the field name differs from the id, so search
   * the layout under that id.
   */
  @NonNull
  public final ImageView logo;

  /**
   * Bound to the view with id tv_top_channel.
   */
  @NonNull
  public final TextView topChannelText;

  private ItemTopChannelLiveBinding(@NonNull LinearLayout rootView, @NonNull ImageView logo,
      @NonNull TextView topChannelText) {
    this.rootView = rootView;
    this.logo = logo;
    this.topChannelText = topChannelText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopChannelLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopChannelLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, if given, only supplies layout params here. Attaching happens in the next step and
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_top_channel_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopChannelLiveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_logo_top_channel;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.tv_top_channel;
      TextView topChannelText = ViewBindings.findChildViewById(rootView, id);
      if (topChannelText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is another type throws
      // ClassCastException once both children are found.
      return new ItemTopChannelLiveBinding((LinearLayout) rootView, logo, topChannelText);
    }
    // If the logo lookup fails first, id still holds R.id.iv_logo_top_channel, and its resource
    // name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
