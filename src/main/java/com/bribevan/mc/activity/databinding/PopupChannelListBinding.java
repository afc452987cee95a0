/*
 * Binds the popup_channel_list layout. Its RelativeLayout root holds six required children: a
 * ConstraintLayout found under ID cl, three images, a RecyclerView and a plain background view.
 * inflate builds the view tree and passes its root to bind. bind searches the children in
 * declaration order and throws at the first one missing, so later children are never looked up.
 * Here layout is a child container, not the root. The root is reachable only through getRoot and
 * is cast once all six lookups succeed.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;

public final class PopupChannelListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The child with ID cl, not the root. This differs from bindings where layout aliases rootView.
   */
  @NonNull
  public final ConstraintLayout layout;

  /**
   * Found under ID iv_arrow.
   */
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView imageSecond;

  @NonNull
  public final ImageView imageThird;

  /**
   * Found under ID rv_channels.
   */
  @NonNull
  public final RecyclerView channelList;

  /**
   * Found under ID v_bg. It is typed as a plain View, so any view class under that ID is accepted
   * without a cast failure.
   */
  @NonNull
  public final View background;

  private PopupChannelListBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull ImageView arrow, @NonNull ImageView imageSecond,
      @NonNull ImageView imageThird, @NonNull RecyclerView channelList,
      @NonNull View background) {
    this.rootView = rootView;
    this.layout = layout;
    this.arrow = arrow;
    this.imageSecond = imageSecond;
    this.imageThird = imageThird;
    this.channelList = channelList;
    this.background = background;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupChannelListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent gives the root no layout params from its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupChannelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides the layout params type only. addView attaches the root afterwards and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_channel_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupChannelListBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups share this block, and id is reassigned before each one. For example, if the
    // first five children are found and v_bg is not, id is R.id.v_bg when control reaches the
    // throw.
    missingId: {
      id = R.id.cl;
      // A view under cl that is not a ConstraintLayout throws ClassCastException here instead of
      // producing the missing-ID error.
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.image_second;
      ImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }

      id = R.id.image_third;
      ImageView imageThird = ViewBindings.findChildViewById(rootView, id);
      if (imageThird == null) {
        break missingId;
      }

      id = R.id.rv_channels;
      // Assigning to RecyclerView throws ClassCastException if another view type sits under
      // rv_channels.
      RecyclerView rvChannels = ViewBindings.findChildViewById(rootView, id);
      if (rvChannels == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here. A root of any other type throws
      // ClassCastException after all six lookups have passed.
      return new PopupChannelListBinding((RelativeLayout) rootView, cl, ivArrow, imageSecond,
          imageThird, rvChannels, vBg);
    }
    // Resolves whichever ID ended the search to its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
