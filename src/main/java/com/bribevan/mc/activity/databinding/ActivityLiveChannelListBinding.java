/*
 * Binds the views of the activity_live_channel_list layout to typed fields, so callers need no
 * findViewById calls. Both inflate overloads build the layout and pass its root to bind, and bind
 * can also be called on a root inflated elsewhere. bind looks up six views in a fixed order and
 * stops at the first one that is absent, throwing a NullPointerException that names its id. An
 * instance is created only when every lookup succeeds.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.view.SmartRecyclerView;

/**
 * Each public field points at a view inside the tree held by rootView, and none is null once an
 * instance exists.
 */
public final class ActivityLiveChannelListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final SmartRecyclerView recyclerView;

  @NonNull
  public final TextView refreshText;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Private so that bind is the only caller, and bind reaches it only after all six lookups have
   * succeeded.
   */
  private ActivityLiveChannelListBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout titleLayout, @NonNull ImageView actionIcon,
      @NonNull ImageView backIcon, @NonNull SmartRecyclerView recyclerView,
      @NonNull TextView refreshText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.actionIcon = actionIcon;
    this.backIcon = backIcon;
    this.recyclerView = recyclerView;
    this.refreshText = refreshText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveChannelListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back detached and gets no layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveChannelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build the root's layout params from the
    // parent without adding it; the view is attached separately below, so a non-null parent is
    // needed whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_live_channel_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveChannelListBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block and skips the return, so control reaches the
    // throw with id still set to the view that was missing.
    missingId: {
      id = R.id.include_title;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.ivAction;
      ImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      id = R.id.mBack;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.smart_recyclerview;
      SmartRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.xw_refesh;
      TextView refreshText = ViewBindings.findChildViewById(rootView, id);
      if (refreshText == null) {
        break missingId;
      }

      id = R.id.zt_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type makes bind
      // throw ClassCastException.
      return new ActivityLiveChannelListBinding((LinearLayout) rootView, titleLayout, actionIcon,
          backIcon, recyclerView, refreshText, titleText);
    }
    // For example, if only the ivAction lookup fails, id still holds R.id.ivAction and the message
    // carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
