/*
 * Binds a layout whose root is a RelativeLayout holding one required image view, exposing both as
 * final fields. inflate builds the tree and passes it to bind, which casts the root and then looks
 * up the single child, failing with its resource name if it is absent.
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

public final class ItemHorizontalRecyclerviewMoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The root itself, cast to RelativeLayout, so it is the same object as rootView.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final ImageView ivDlfMore;

  private ItemHorizontalRecyclerviewMoreBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layout, @NonNull ImageView ivDlfMore) {
    this.rootView = rootView;
    this.layout = layout;
    this.ivDlfMore = ivDlfMore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHorizontalRecyclerviewMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHorizontalRecyclerviewMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the parent only supplies layout params; attaching is done by the add
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_horizontal_recyclerview_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHorizontalRecyclerviewMoreBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The cast comes before the lookup, so a root of the wrong type fails with
      // ClassCastException first.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.iv_dlf_more;
      ImageView ivDlfMore = ViewBindings.findChildViewById(rootView, id);
      if (ivDlfMore == null) {
        break missingId;
      }

      return new ItemHorizontalRecyclerviewMoreBinding((RelativeLayout) rootView, layout, ivDlfMore);
    }
    // Only the single lookup can break here, so the message always names the iv_dlf_more id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
