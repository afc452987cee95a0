/*
 * Holds typed references to the views of the view_innovation_card_bottom layout, so callers reach
 * its four image views, four relative layouts and two counter texts without repeated lookups. Both
 * inflate overloads build the view tree and pass it to bind. bind looks up each required child by
 * id, stops at the first one that is absent and throws, and otherwise hands all ten views to the
 * private constructor. The only state is the final fields, which are set once at construction.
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

public final class ViewInnovationCardBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivZan;

  @NonNull
  public final RelativeLayout rlComment;

  @NonNull
  public final RelativeLayout rlMore;

  @NonNull
  public final RelativeLayout rlShare;

  @NonNull
  public final RelativeLayout rlZan;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvZanNum;

  /**
   * Private, so bind is the only way to get an instance, and it passes only views it has already
   * checked for null.
   */
  private ViewInnovationCardBottomBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivComment, @NonNull ImageView ivMore, @NonNull ImageView ivShare,
      @NonNull ImageView ivZan, @NonNull RelativeLayout rlComment, @NonNull RelativeLayout rlMore,
      @NonNull RelativeLayout rlShare, @NonNull RelativeLayout rlZan,
      @NonNull TextView tvCommentNum, @NonNull TextView tvZanNum) {
    this.rootView = rootView;
    this.ivComment = ivComment;
    this.ivMore = ivMore;
    this.ivShare = ivShare;
    this.ivZan = ivZan;
    this.rlComment = rlComment;
    this.rlMore = rlMore;
    this.rlShare = rlShare;
    this.rlZan = rlZan;
    this.tvCommentNum = tvCommentNum;
    this.tvZanNum = tvZanNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInnovationCardBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a container and is not
    // attached; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInnovationCardBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards lets parent supply layout
    // params while this method decides on attachment; when attachToParent is true, parent must not
    // be null or addView fails.
    View root = inflater.inflate(R.layout.view_innovation_card_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInnovationCardBottomBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    missingId: {
      id = R.id.iv_comment;
      // Lookups run in this fixed order and the block is left at the first null, so if both
      // iv_comment and iv_more were absent, the exception would name iv_comment.
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_zan;
      ImageView ivZan = ViewBindings.findChildViewById(rootView, id);
      if (ivZan == null) {
        break missingId;
      }

      id = R.id.rl_comment;
      RelativeLayout rlComment = ViewBindings.findChildViewById(rootView, id);
      if (rlComment == null) {
        break missingId;
      }

      id = R.id.rl_more;
      RelativeLayout rlMore = ViewBindings.findChildViewById(rootView, id);
      if (rlMore == null) {
        break missingId;
      }

      id = R.id.rl_share;
      RelativeLayout rlShare = ViewBindings.findChildViewById(rootView, id);
      if (rlShare == null) {
        break missingId;
      }

      id = R.id.rl_zan;
      RelativeLayout rlZan = ViewBindings.findChildViewById(rootView, id);
      if (rlZan == null) {
        break missingId;
      }

      id = R.id.tv_comment_num;
      TextView tvCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNum == null) {
        break missingId;
      }

      id = R.id.tv_zan_num;
      TextView tvZanNum = ViewBindings.findChildViewById(rootView, id);
      if (tvZanNum == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; passing bind a root of another type raises
      // ClassCastException here, after all ten lookups have succeeded.
      return new ViewInnovationCardBottomBinding((LinearLayout) rootView, ivComment, ivMore,
          ivShare, ivZan, rlComment, rlMore, rlShare, rlZan, tvCommentNum, tvZanNum);
    }
    // Reached only through a break; getResourceName turns the numeric id into its readable name,
    // for example one ending in id/tv_zan_num, so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
