/*
 * Gives typed access to three text children of the item_tw_zbj_title_area layout, whose root is a
 * RelativeLayout. inflate builds the tree and calls bind. bind looks up tv_status, zbj_author_name
 * and zbj_count in that order and throws for the first one absent.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;

public final class ItemTwZbjTitleAreaBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so a layout with another top element throws
   * ClassCastException once all three lookups pass.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView zbjAuthorName;

  @NonNull
  public final TextView zbjCount;

  private ItemTwZbjTitleAreaBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvStatus,
      @NonNull TextView zbjAuthorName, @NonNull TextView zbjCount) {
    this.rootView = rootView;
    this.tvStatus = tvStatus;
    this.zbjAuthorName = zbjAuthorName;
    this.zbjCount = zbjCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attach; the same as passing null and false.
   */
  @NonNull
  public static ItemTwZbjTitleAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTwZbjTitleAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept at false so the returned view is this layout's root. The addView below does any
    // attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_tw_zbj_title_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTwZbjTitleAreaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // id holds the last lookup tried, so after a break it is the one missing; for example, with
    // zbj_count absent the message names zbj_count.
    missingId: {
      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.zbj_author_name;
      TextView zbjAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (zbjAuthorName == null) {
        break missingId;
      }

      id = R.id.zbj_count;
      TextView zbjCount = ViewBindings.findChildViewById(rootView, id);
      if (zbjCount == null) {
        break missingId;
      }

      return new ItemTwZbjTitleAreaBinding((RelativeLayout) rootView, tvStatus, zbjAuthorName,
          zbjCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
