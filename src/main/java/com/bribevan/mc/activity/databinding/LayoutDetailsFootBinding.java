/*
 * Binds a layout holding back, collect, translate and share ImageViews, a CommentView, a
 * comment-count TextView and a RelativeLayout, all under a ConstraintLayout root. inflate builds
 * the tree from the layout resource and passes it to bind. bind finds each child once, in a fixed
 * order, and stores it in a final field. The root doubles as contentLayout, so getRoot and
 * contentLayout return the same object.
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

public final class LayoutDetailsFootBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImage;

  /**
   * Not looked up by id; bind assigns the root itself here.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView collectImage;

  @NonNull
  public final ImageView translateImage;

  @NonNull
  public final CommentView commentView;

  @NonNull
  public final TextView commentCountText;

  @NonNull
  public final RelativeLayout moreCommentLayout;

  @NonNull
  public final ImageView shareImage;

  private LayoutDetailsFootBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backImage, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView collectImage, @NonNull ImageView translateImage,
      @NonNull CommentView commentView, @NonNull TextView commentCountText,
      @NonNull RelativeLayout moreCommentLayout, @NonNull ImageView shareImage) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.contentLayout = contentLayout;
    this.collectImage = collectImage;
    this.translateImage = translateImage;
    this.commentView = commentView;
    this.commentCountText = commentCountText;
    this.moreCommentLayout = moreCommentLayout;
    this.shareImage = shareImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDetailsFootBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's parent-dependent layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDetailsFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout params, and a true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_details_foot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDetailsFootBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required child that is missing.
    int id;
    missingId: {
      id = R.id.iv_news_content_back;
      // findChildViewById searches below the root and returns null rather than throwing when the
      // id is absent.
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      // The cast sits between the first and second lookups: a root of the wrong type throws
      // ClassCastException only when iv_news_content_back exists; otherwise the missing-id
      // exception is thrown first.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.iv_news_content_collect;
      ImageView collectImage = ViewBindings.findChildViewById(rootView, id);
      if (collectImage == null) {
        break missingId;
      }

      id = R.id.iv_news_content_translate;
      ImageView translateImage = ViewBindings.findChildViewById(rootView, id);
      if (translateImage == null) {
        break missingId;
      }

      id = R.id.news_content_main_comment_view;
      CommentView commentView = ViewBindings.findChildViewById(rootView, id);
      if (commentView == null) {
        break missingId;
      }

      id = R.id.tv_news_content_foot_comment_count;
      TextView commentCountText = ViewBindings.findChildViewById(rootView, id);
      if (commentCountText == null) {
        break missingId;
      }

      id = R.id.rl_more_comment;
      // rl_more_comment is required like the others, so a layout that leaves it out cannot be
      // bound at all.
      RelativeLayout moreCommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreCommentLayout == null) {
        break missingId;
      }

      id = R.id.iv_news_content_share;
      ImageView shareImage = ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as contentLayout.
      return new LayoutDetailsFootBinding((ConstraintLayout) rootView, backImage, contentLayout,
          collectImage, translateImage, commentView, commentCountText, moreCommentLayout,
          shareImage);
    }
    // With the order iv_news_content_back, iv_news_content_collect, iv_news_content_translate,
    // news_content_main_comment_view, tv_news_content_foot_comment_count, rl_more_comment,
    // iv_news_content_share, a tree missing both the CommentView and the share image reports
    // news_content_main_comment_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
