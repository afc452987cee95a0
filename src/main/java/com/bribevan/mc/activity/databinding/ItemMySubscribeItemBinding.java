/*
 * Binds a subscription row: a circular logo image, a name TextView and a second ImageView under a
 * ConstraintLayout root. inflate creates the row, and bind finds the three children in the order
 * logo, name, subscribeV. The wrapper is built only when all three exist.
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
import com.calbedor.bj.zxs.view.CircleImageView;

public final class ItemMySubscribeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView subscribeLogo;

  @NonNull
  public final TextView subscribeName;

  @NonNull
  public final ImageView subscribeV;

  private ItemMySubscribeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView subscribeLogo, @NonNull TextView subscribeName,
      @NonNull ImageView subscribeV) {
    this.rootView = rootView;
    this.subscribeLogo = subscribeLogo;
    this.subscribeName = subscribeName;
    this.subscribeV = subscribeV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMySubscribeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root's layout_ attributes are dropped. The caller must add the
    // view with params of its own or accept the container's defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMySubscribeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build matching layout params, and attachment is
    // left to the addView call.
    View root = inflater.inflate(R.layout.item_my_subscribe_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMySubscribeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.subscribeLogo;
      CircleImageView subscribeLogo = ViewBindings.findChildViewById(rootView, id);
      if (subscribeLogo == null) {
        break missingId;
      }

      id = R.id.subscribeName;
      TextView subscribeName = ViewBindings.findChildViewById(rootView, id);
      if (subscribeName == null) {
        break missingId;
      }

      id = R.id.subscribeV;
      ImageView subscribeV = ViewBindings.findChildViewById(rootView, id);
      if (subscribeV == null) {
        break missingId;
      }

      return new ItemMySubscribeItemBinding((ConstraintLayout) rootView, subscribeLogo,
          subscribeName, subscribeV);
    }
    // id is updated before each lookup, and the block is left at the first null. So a row missing
    // both name and subscribeV reports only the name id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
