/*
 * Binds user_head_big_pic, a RelativeLayout whose single required child is the ImageView under
 * iv_head_big_pic. inflate builds the tree, and bind checks for that image before wrapping the
 * root.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;

public final class UserHeadBigPicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView bigPic;

  private UserHeadBigPicBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bigPic) {
    this.root = rootView;
    this.bigPic = bigPic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static UserHeadBigPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserHeadBigPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_head_big_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserHeadBigPicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A missing image breaks out of the block with id still set. The lines after the block then
      // raise NullPointerException carrying the resource name rather than the raw integer.
      id = R.id.iv_head_big_pic;
      ImageView bigPic = ViewBindings.findChildViewById(rootView, id);
      if (bigPic == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after the child is found, so a layout with another
      // root type fails here with ClassCastException.
      return new UserHeadBigPicBinding((RelativeLayout) rootView, bigPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
