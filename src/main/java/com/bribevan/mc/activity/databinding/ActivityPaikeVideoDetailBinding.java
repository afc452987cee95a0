/*
 * Binds the views of activity_paike_video_detail, including a video player, a comment view and
 * several text counters, to typed final fields. Either inflate overload inflates the layout and
 * then calls bind. bind checks each required id in a fixed order and throws with the name of the
 * first id it cannot find; otherwise it hands all the views to the private constructor. The root
 * must be a ConstraintLayout, because bind casts it before building the object.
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

import cn.jzvd.tiktok.TikTokVideoPlayerStandard;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.view.CommentView;
import com.calbedor.bj.zxs.view.TextViewWithSuffix;

public final class ActivityPaikeVideoDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final TikTokVideoPlayerStandard jcVideo;

  /**
   * Filled from R.id.comment_view. The similarly named R.id.rl_comment goes to rlCommentNumber
   * instead.
   */
  @NonNull
  public final CommentView rlComment;

  /**
   * Filled from R.id.rl_comment, not from an id named after this field.
   */
  @NonNull
  public final RelativeLayout rlCommentNumber;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvCommonCount;

  @NonNull
  public final TextView tvReadCount;

  @NonNull
  public final TextView tvSentComments;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextViewWithSuffix tvTextNumber;

  @NonNull
  public final TextView tvZan;

  /**
   * Private, so a binding exists only after bind has found every view. Each view is stored exactly
   * as found.
   */
  private ActivityPaikeVideoDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView image1, @NonNull ImageView image2,
      @NonNull TikTokVideoPlayerStandard jcVideo, @NonNull CommentView rlComment,
      @NonNull RelativeLayout rlCommentNumber, @NonNull TextView tvCollect,
      @NonNull TextView tvCommonCount, @NonNull TextView tvReadCount,
      @NonNull TextView tvSentComments, @NonNull TextView tvSource, @NonNull TextView tvText,
      @NonNull TextViewWithSuffix tvTextNumber, @NonNull TextView tvZan) {
    this.rootView = rootView;
    this.image1 = image1;
    this.image2 = image2;
    this.jcVideo = jcVideo;
    this.rlComment = rlComment;
    this.rlCommentNumber = rlCommentNumber;
    this.tvCollect = tvCollect;
    this.tvCommonCount = tvCommonCount;
    this.tvReadCount = tvReadCount;
    this.tvSentComments = tvSentComments;
    this.tvSource = tvSource;
    this.tvText = tvText;
    this.tvTextNumber = tvTextNumber;
    this.tvZan = tvZan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaikeVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToParent false, so the caller must
    // add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true with a null parent throws NullPointerException at parent.addView.
   */
  @NonNull
  public static ActivityPaikeVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the add below happens only on request. Passing parent still lets the
    // root's layout params match that container.
    View root = inflater.inflate(R.layout.activity_paike_video_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any addView, so a missing view throws while root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPaikeVideoDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id still set to the failing id. For example, if image1 and
    // image2 are found but jc_video is absent, no later ids are checked and the message names
    // jc_video.
    missingId: {
      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.jc_video;
      TikTokVideoPlayerStandard jcVideo = ViewBindings.findChildViewById(rootView, id);
      if (jcVideo == null) {
        break missingId;
      }

      // The comment_view lookup runs before rl_comment, so when both ids are missing the message
      // names comment_view.
      id = R.id.comment_view;
      CommentView rlComment = ViewBindings.findChildViewById(rootView, id);
      if (rlComment == null) {
        break missingId;
      }

      id = R.id.rl_comment;
      RelativeLayout rlCommentNumber = ViewBindings.findChildViewById(rootView, id);
      if (rlCommentNumber == null) {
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

      id = R.id.tv_sent_comments;
      TextView tvSentComments = ViewBindings.findChildViewById(rootView, id);
      if (tvSentComments == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_text_number;
      TextViewWithSuffix tvTextNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTextNumber == null) {
        break missingId;
      }

      id = R.id.tvZan;
      TextView tvZan = ViewBindings.findChildViewById(rootView, id);
      if (tvZan == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. Several TextViews sit in a row, so a swapped
      // pair would still compile and bind the wrong view.
      return new ActivityPaikeVideoDetailBinding((ConstraintLayout) rootView, image1, image2,
          jcVideo, rlComment, rlCommentNumber, tvCollect, tvCommonCount, tvReadCount,
          tvSentComments, tvSource, tvText, tvTextNumber, tvZan);
    }
    // Resolves the failing integer id to its package:type/entry name so the message identifies the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
