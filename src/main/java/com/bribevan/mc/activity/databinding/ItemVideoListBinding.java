/*
 * Binds the views of the item_video_list layout to typed fields, so callers can reach them without
 * repeated lookups. Either inflate overload builds the view tree and passes it to bind. bind looks
 * up fourteen child views by resource ID in a fixed order and stores them, along with the
 * ConstraintLayout root, in a new instance whose fields are all final. If any lookup finds
 * nothing, bind stops there and throws a NullPointerException naming the missing ID, so a returned
 * instance has every field set.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.view.ListVideoPlayer;

public final class ItemVideoListBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot; bind casts the given
   * view to ConstraintLayout, so the root must really be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below refers to a view that bind found under the root, and none is null on a
   * constructed instance.
   */
  @NonNull
  public final Group groupZan;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivZan;

  /**
   * The declared type matters: the view with ID jc_video must be a ListVideoPlayer or a subclass,
   * or the assignment inside bind throws ClassCastException.
   */
  @NonNull
  public final ListVideoPlayer jcVideo;

  @NonNull
  public final RecyclerView rvRecom;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvZanCount;

  @NonNull
  public final ConstraintLayout videoShare;

  @NonNull
  public final ImageView videoShareWeibo;

  @NonNull
  public final ImageView videoShareWeixin;

  @NonNull
  public final TextView videoSource;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final TextView yingxiangVideoTime;

  @NonNull
  public final TextView zan1;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private ItemVideoListBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupZan,
      @NonNull ImageView ivMore, @NonNull ImageView ivZan, @NonNull ListVideoPlayer jcVideo,
      @NonNull RecyclerView rvRecom, @NonNull TextView tvShare, @NonNull TextView tvZanCount,
      @NonNull ConstraintLayout videoShare, @NonNull ImageView videoShareWeibo,
      @NonNull ImageView videoShareWeixin, @NonNull TextView videoSource, @NonNull View viewDivider,
      @NonNull TextView yingxiangVideoTime, @NonNull TextView zan1) {
    this.rootView = rootView;
    this.groupZan = groupZan;
    this.ivMore = ivMore;
    this.ivZan = ivZan;
    this.jcVideo = jcVideo;
    this.rvRecom = rvRecom;
    this.tvShare = tvShare;
    this.tvZanCount = tvZanCount;
    this.videoShare = videoShare;
    this.videoShareWeibo = videoShareWeibo;
    this.videoShareWeixin = videoShareWeixin;
    this.videoSource = videoSource;
    this.viewDivider = viewDivider;
    this.yingxiangVideoTime = yingxiangVideoTime;
    this.zan1 = zan1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not resolved against any
   * container.
   */
  @NonNull
  public static ItemVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so layout attributes resolve against it, but attach is always false;
    // with attach true, inflate would return the parent instead of the inflated root that bind
    // needs.
    View root = inflater.inflate(R.layout.item_video_list, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoListBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id holding the first view
    // not found; lookups run in field order, so if both iv_more and tv_share are absent, the error
    // names iv_more.
    missingId: {
      id = R.id.group_zan;
      Group groupZan = ViewBindings.findChildViewById(rootView, id);
      if (groupZan == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_zan;
      ImageView ivZan = ViewBindings.findChildViewById(rootView, id);
      if (ivZan == null) {
        break missingId;
      }

      id = R.id.jc_video;
      ListVideoPlayer jcVideo = ViewBindings.findChildViewById(rootView, id);
      if (jcVideo == null) {
        break missingId;
      }

      id = R.id.rv_recom;
      RecyclerView rvRecom = ViewBindings.findChildViewById(rootView, id);
      if (rvRecom == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_zan_count;
      TextView tvZanCount = ViewBindings.findChildViewById(rootView, id);
      if (tvZanCount == null) {
        break missingId;
      }

      id = R.id.video_share;
      ConstraintLayout videoShare = ViewBindings.findChildViewById(rootView, id);
      if (videoShare == null) {
        break missingId;
      }

      id = R.id.video_share_weibo;
      ImageView videoShareWeibo = ViewBindings.findChildViewById(rootView, id);
      if (videoShareWeibo == null) {
        break missingId;
      }

      id = R.id.video_share_weixin;
      ImageView videoShareWeixin = ViewBindings.findChildViewById(rootView, id);
      if (videoShareWeixin == null) {
        break missingId;
      }

      id = R.id.video_source;
      TextView videoSource = ViewBindings.findChildViewById(rootView, id);
      if (videoSource == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.yingxiang_video_time;
      TextView yingxiangVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (yingxiangVideoTime == null) {
        break missingId;
      }

      id = R.id.zan_1;
      TextView zan1 = ViewBindings.findChildViewById(rootView, id);
      if (zan1 == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ItemVideoListBinding((ConstraintLayout) rootView, groupZan, ivMore, ivZan,
          jcVideo, rvRecom, tvShare, tvZanCount, videoShare, videoShareWeibo, videoShareWeixin,
          videoSource, viewDivider, yingxiangVideoTime, zan1);
    }
    // getResourceName turns the numeric ID into a package:type/entry name for the message; it
    // throws Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
