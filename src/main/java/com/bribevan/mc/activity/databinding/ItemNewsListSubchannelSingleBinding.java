/*
 * Binds a single sub-channel list item that contains a RecyclerView: inflate builds the layout and
 * bind resolves its children by ID into one holder, throwing on the first absent one. The holder
 * only stores references and does no setup of the views it holds.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;

public final class ItemNewsListSubchannelSingleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  /**
   * Found by ID only; bind attaches no adapter or layout manager to it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvChannelTitle;

  @NonNull
  public final TextView tvMore;

  private ItemNewsListSubchannelSingleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArrow, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvChannelTitle, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.recyclerView = recyclerView;
    this.tvChannelTitle = tvChannelTitle;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsListSubchannelSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsListSubchannelSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the item root itself, while a non-null parent still supplies
    // its layout parameters.
    View root = inflater.inflate(R.layout.item_news_list_subchannel_single, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsListSubchannelSingleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the last ID tried names the missing view.
    int id;
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_channel_title;
      TextView tvChannelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelTitle == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // The ConstraintLayout cast is reached only after all four lookups succeed, and throws
      // ClassCastException if the root is of another type.
      return new ItemNewsListSubchannelSingleBinding((ConstraintLayout) rootView, ivArrow,
          recyclerView, tvChannelTitle, tvMore);
    }
    // For example, a layout without tv_more passes the first three checks and the message carries
    // the resource name of tv_more.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
