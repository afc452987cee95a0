/*
 * Gives typed access to one video list item: a PointsTikTokVideoPlayer, a CommentView, a comment
 * container, a TextViewWithSuffix title and several TextViews for counts, time, source and user
 * name. inflate creates the layout, and bind checks every required child before the private
 * constructor stores them. The root is exposed both by getRoot and as contentRoot. If any child is
 * missing, bind throws a NullPointerException that names the id, and no binding is created.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentTiktokVideoListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, because bind casts the root itself instead of searching for a
   * child.
   */
  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final PointsTikTokVideoPlayer jcVideo;

  @NonNull
  public final CommentView rl;

  @NonNull
  public final RelativeLayout rlComment;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvCommonCount;

  @NonNull
  public final TextView tvReadCount;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvUserName;

  /**
   * The title must be a TextViewWithSuffix in the layout. bind assigns it to that type, so a plain
   * TextView under tv_title fails with ClassCastException.
   */
  @NonNull
  public final TextViewWithSuffix tvTitle;

  @NonNull
  public final TextView tvZan;

  /**
   * Private, so every instance comes from bind with all twelve child references non-null.
   */
  private FragmentTiktokVideoListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentRoot, @NonNull PointsTikTokVideoPlayer jcVideo,
      @NonNull CommentView rl, @NonNull RelativeLayout rlComment, @NonNull TextView tvCollect,
      @NonNull TextView tvCommonCount, @NonNull TextView tvReadCount, @NonNull TextView tvTime,
      @NonNull TextView tvSource, @NonNull TextView tvUserName,
      @NonNull TextViewWithSuffix tvTitle, @NonNull TextView tvZan) {
    this.rootView = rootView;
    this.contentRoot = contentRoot;
    this.jcVideo = jcVideo;
    this.rl = rl;
    this.rlComment = rlComment;
    this.tvCollect = tvCollect;
    this.tvCommonCount = tvCommonCount;
    this.tvReadCount = tvReadCount;
    this.tvTime = tvTime;
    this.tvSource = tvSource;
    this.tvUserName = tvUserName;
    this.tvTitle = tvTitle;
    this.tvZan = tvZan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTiktokVideoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTiktokVideoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false resolves the root's layout_ attributes
    // against that parent, and still returns the item root to bind.
    View root = inflater.inflate(R.layout.fragment_tiktok_video_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTiktokVideoListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // This cast comes before any id is assigned, so a root of the wrong type fails with
      // ClassCastException before the first lookup runs. No break can happen before id receives
      // its first value.
      ConstraintLayout contentRoot = (ConstraintLayout) rootView;

      // The lookups run in the order jc_video, rl, rl_comment, tvCollect, tvCommonCount,
      // tvReadCount, tvTime, tv_source, tvUserName, tv_title, tvZan. The ids mix camelCase and
      // underscore forms, so each one must match the layout exactly.
      id = R.id.jc_video;
      PointsTikTokVideoPlayer jcVideo = ViewBindings.findChildViewById(rootView, id);
      if (jcVideo == null) {
        break missingId;
      }

      id = R.id.rl;
      CommentView rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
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

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The id is tv_source with an underscore, unlike the camelCase ids just before and after it.
      id = R.id.tv_source;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextViewWithSuffix tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvZan;
      TextView tvZan = ViewBindings.findChildViewById(rootView, id);
      if (tvZan == null) {
        break missingId;
      }

      // Reached only after all eleven lookups return views. contentRoot and rootView are the same
      // object.
      return new FragmentTiktokVideoListItemBinding((ConstraintLayout) rootView, contentRoot,
          jcVideo, rl, rlComment, tvCollect, tvCommonCount, tvReadCount, tvTime, tvSource, tvUserName,
          tvTitle, tvZan);
    }
    // The reported name comes from id as it was at the failing lookup. Example: if only tvZan is
    // missing, the message ends in id/tvZan.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
