/*
 * Binds the xinwen_detail_list_item layout: four text views and a CircularImage under a
 * LinearLayout root. inflate builds the tree and passes it to bind. bind checks the five children
 * by id in order, then returns the binding or throws naming the first id that was not found.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.view.CircularImage;

public final class XinwenDetailListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView creatTime;

  @NonNull
  public final TextView desc;

  /**
   * Typed as com.calbedor.bj.zxs.view.CircularImage, so the view under R.id.user_icon must be that
   * class or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircularImage userIcon;

  @NonNull
  public final TextView userName;

  /**
   * Private; bind calls it only once every lookup has returned a view.
   */
  private XinwenDetailListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull TextView creatTime, @NonNull TextView desc, @NonNull CircularImage userIcon,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.address = address;
    this.creatTime = creatTime;
    this.desc = desc;
    this.userIcon = userIcon;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XinwenDetailListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root is not placed anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XinwenDetailListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params even when attachToParent is false; the view is added only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.xinwen_detail_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XinwenDetailListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first check; if address and user_name were both absent, the exception would name
      // address.
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.creat_time;
      TextView creatTime = ViewBindings.findChildViewById(rootView, id);
      if (creatTime == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.user_icon;
      // The custom image view is found by the same child lookup as the text views.
      CircularImage userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Casts the root to LinearLayout to match getRoot's return type.
      return new XinwenDetailListItemBinding((LinearLayout) rootView, address, creatTime, desc,
          userIcon, userName);
    }
    // Turns the failed id into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
