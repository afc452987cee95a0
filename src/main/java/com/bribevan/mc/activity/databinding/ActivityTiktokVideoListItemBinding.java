/*
 * Builds a typed view holder for one item of a video list layout by inflating the layout or
 * wrapping an already inflated root. The inflate overloads pass their root to bind, which looks up
 * each required child by ID. bind builds the holder only when every lookup succeeds; otherwise it
 * throws, naming the first missing ID. The root ConstraintLayout is stored both as the private
 * root and as the public bottom container, so both names refer to one view object.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.view.CommentView;
import com.calbedor.bj.zxs.view.PointsTikTokVideoPlayer;
import com.calbedor.bj.zxs.view.TextViewWithSuffix;

public final class ActivityTiktokVideoListItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it with the same object it puts in clBottom.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Unlike the other fields, this one comes from no ID lookup. It is the root view cast to
   * ConstraintLayout, so changes to it apply to the whole item.
   */
  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivHead;

  /**
   * The list item's video player, found under R.id.jc_video. Its own behaviour comes from
   * PointsTikTokVideoPlayer.
   */
  @NonNull
  public final PointsTikTokVideoPlayer jcVideo;

  @NonNull
  public final CommentView mCommonView;

  @NonNull
  public final RelativeLayout rlComment;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvCommonCount;

  @NonNull
  public final TextView tvReadCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextViewWithSuffix tvUserName;

  @NonNull
  public final TextView tvZan;

  private ActivityTiktokVideoListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull ImageView iv, @NonNull ImageView ivHead,
      @NonNull PointsTikTokVideoPlayer jcVideo, @NonNull CommentView mCommonView,
      @NonNull RelativeLayout rlComment, @NonNull TextView tvCollect,
      @NonNull TextView tvCommonCount, @NonNull TextView tvReadCount, @NonNull TextView tvTitle,
      @NonNull TextView tvSource, @NonNull TextView tvTime, @NonNull TextViewWithSuffix tvUserName,
      @NonNull TextView tvZan) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.iv = iv;
    this.ivHead = ivHead;
    this.jcVideo = jcVideo;
    this.mCommonView = mCommonView;
    this.rlComment = rlComment;
    this.tvCollect = tvCollect;
    this.tvCommonCount = tvCommonCount;
    this.tvReadCount = tvReadCount;
    this.tvTitle = tvTitle;
    this.tvSource = tvSource;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
    this.tvZan = tvZan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTiktokVideoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent. The caller
    // must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTiktokVideoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build the root's layout params
    // for that parent type without adding it yet. The explicit addView below then does the
    // attaching.
    View root = inflater.inflate(R.layout.activity_tiktok_video_list_item, parent, false);
    // When attachToParent is true, parent must be non-null; a null parent here fails inside
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTiktokVideoListItemBinding bind(@NonNull View rootView) {
    // The root layout itself serves as the bottom container.
    ConstraintLayout clBottom = (ConstraintLayout) rootView;
    // After a break, id still holds the ID whose lookup failed, which the code after the block
    // uses for the error message.
    int id;
    // Each lookup runs in the order written, and the first null breaks out of the labeled block.
    // The return inside is reached only when all lookups succeed. For example, if iv is found but
    // iv_head is not, id equals R.id.iv_head at the break and the exception names that entry.
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.jc_video;
      PointsTikTokVideoPlayer jcVideo = ViewBindings.findChildViewById(rootView, id);
      if (jcVideo == null) {
        break missingId;
      }

      id = R.id.mCommonView;
      CommentView mCommonView = ViewBindings.findChildViewById(rootView, id);
      if (mCommonView == null) {
        break missingId;
      }

      id = R.id.rl_comment;
      RelativeLayout rlComment = ViewBindings.findChildViewById(rootView, id);
      if (rlComment == null) {
        break missingId;
      }

      id = R.id.tvCollect;
      TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tvCommonCount;
      TextView tvCommonCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonCount == null) {
        break missingId;
      }

      id = R.id.tvReadCount;
      TextView tvReadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReadCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextViewWithSuffix tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvZan;
      TextView tvZan = ViewBindings.findChildViewById(rootView, id);
      if (tvZan == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as clBottom.
      return new ActivityTiktokVideoListItemBinding(clBottom, clBottom, iv,
          ivHead, jcVideo, mCommonView, rlComment, tvCollect, tvCommonCount, tvReadCount, tvTitle,
          tvSource, tvTime, tvUserName, tvZan);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing rather than by returning a partly filled holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
