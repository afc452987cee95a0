/*
 * Holds the seventeen required children of the item_news_list_large_zb_old layout, plus its root,
 * as final fields. inflate builds the tree from that layout and hands it to bind. bind first casts
 * the root to ConstraintLayout, then finds each child by id in a fixed sequence. It stops at the
 * first lookup that returns null, and then throws a NullPointerException carrying that id's
 * resource name. The root serves both as rootView for getRoot and as the public content field.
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

import com.bilibili.magicasakura.sizechange.ChangeSizeTextview;
import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.view.CircleImageView;
import com.calbedor.bj.zxs.view.videoplayer.ListLiveVideoPlayer;

public final class ItemNewsListLargeZbOldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView; bind passes the root for both.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView largeZbImage;

  @NonNull
  public final TextView largeZbSource;

  @NonNull
  public final TextView largeZbTime;

  @NonNull
  public final ChangeSizeTextview largeZbTitle;

  @NonNull
  public final ImageView largeZbTitlestyle;

  @NonNull
  public final CircleImageView leftHmType;

  @NonNull
  public final ImageView liveImg;

  @NonNull
  public final TextView tvStartTime;

  /**
   * Found through an integer literal id rather than an R.id constant.
   */
  @NonNull
  public final ListLiveVideoPlayer videoPlayer;

  @NonNull
  public final ConstraintLayout viewContent;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final ImageView zbBiaoshiHistory;

  @NonNull
  public final ImageView zbBiaoshiNow;

  @NonNull
  public final TextView zbHistory;

  @NonNull
  public final TextView zbNow;

  @NonNull
  public final TextView zbWait;

  /**
   * Only bind calls this, after all seventeen lookups have succeeded, so no field is null.
   */
  private ItemNewsListLargeZbOldBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content,
      @NonNull ImageView largeZbImage, @NonNull TextView largeZbSource, @NonNull TextView largeZbTime,
      @NonNull ChangeSizeTextview largeZbTitle, @NonNull ImageView largeZbTitlestyle,
      @NonNull CircleImageView leftHmType, @NonNull ImageView liveImg, @NonNull TextView tvStartTime,
      @NonNull ListLiveVideoPlayer videoPlayer, @NonNull ConstraintLayout viewContent,
      @NonNull View viewDivider, @NonNull ImageView zbBiaoshiHistory,
      @NonNull ImageView zbBiaoshiNow, @NonNull TextView zbHistory, @NonNull TextView zbNow,
      @NonNull TextView zbWait) {
    this.rootView = rootView;
    this.content = content;
    this.largeZbImage = largeZbImage;
    this.largeZbSource = largeZbSource;
    this.largeZbTime = largeZbTime;
    this.largeZbTitle = largeZbTitle;
    this.largeZbTitlestyle = largeZbTitlestyle;
    this.leftHmType = leftHmType;
    this.liveImg = liveImg;
    this.tvStartTime = tvStartTime;
    this.videoPlayer = videoPlayer;
    this.viewContent = viewContent;
    this.viewDivider = viewDivider;
    this.zbBiaoshiHistory = zbBiaoshiHistory;
    this.zbBiaoshiNow = zbBiaoshiNow;
    this.zbHistory = zbHistory;
    this.zbNow = zbNow;
    this.zbWait = zbWait;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsListLargeZbOldBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent gives the root no parent layout params, and the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsListLargeZbOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout params here because attachToRoot is false;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.item_news_list_large_zb_old, parent, false);
    // Requesting attachment needs a non-null parent, or addView cannot be called.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsListLargeZbOldBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // The cast precedes every lookup, so a root of the wrong type throws ClassCastException
      // before any id is checked.
      ConstraintLayout content = (ConstraintLayout) rootView;

      // The order of these lookups decides which id is reported when several are absent. For
      // example, if both zb_now and zb_wait are missing, only zb_now is named.
      id = R.id.large_zb_image;
      ImageView largeZbImage = ViewBindings.findChildViewById(rootView, id);
      if (largeZbImage == null) {
        break missingId;
      }

      id = R.id.large_zb_source;
      TextView largeZbSource = ViewBindings.findChildViewById(rootView, id);
      if (largeZbSource == null) {
        break missingId;
      }

      id = R.id.large_zb_time;
      TextView largeZbTime = ViewBindings.findChildViewById(rootView, id);
      if (largeZbTime == null) {
        break missingId;
      }

      id = R.id.large_zb_title;
      ChangeSizeTextview largeZbTitle = ViewBindings.findChildViewById(rootView, id);
      if (largeZbTitle == null) {
        break missingId;
      }

      id = R.id.large_zb_titlestyle;
      ImageView largeZbTitlestyle = ViewBindings.findChildViewById(rootView, id);
      if (largeZbTitlestyle == null) {
        break missingId;
      }

      id = R.id.left_hm_type;
      CircleImageView leftHmType = ViewBindings.findChildViewById(rootView, id);
      if (leftHmType == null) {
        break missingId;
      }

      id = R.id.live_img;
      ImageView liveImg = ViewBindings.findChildViewById(rootView, id);
      if (liveImg == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // The integer literal is resolved like the named ids, and getResourceName reports it if the
      // view is absent.
      id = 2131298442;
      ListLiveVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.view_content;
      ConstraintLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // zb_biaoshi_history and zb_biaoshi_now are ImageViews. zb_history and zb_now, found next,
      // are TextViews, so each pair gets separate fields.
      id = R.id.zb_biaoshi_history;
      ImageView zbBiaoshiHistory = ViewBindings.findChildViewById(rootView, id);
      if (zbBiaoshiHistory == null) {
        break missingId;
      }

      id = R.id.zb_biaoshi_now;
      ImageView zbBiaoshiNow = ViewBindings.findChildViewById(rootView, id);
      if (zbBiaoshiNow == null) {
        break missingId;
      }

      id = R.id.zb_history;
      TextView zbHistory = ViewBindings.findChildViewById(rootView, id);
      if (zbHistory == null) {
        break missingId;
      }

      id = R.id.zb_now;
      TextView zbNow = ViewBindings.findChildViewById(rootView, id);
      if (zbNow == null) {
        break missingId;
      }

      id = R.id.zb_wait;
      TextView zbWait = ViewBindings.findChildViewById(rootView, id);
      if (zbWait == null) {
        break missingId;
      }

      // The root object is passed twice: first for rootView, then for content.
      return new ItemNewsListLargeZbOldBinding(content, content,
          largeZbImage, largeZbSource, largeZbTime, largeZbTitle, largeZbTitlestyle, leftHmType,
          liveImg, tvStartTime, videoPlayer, viewContent, viewDivider, zbBiaoshiHistory,
          zbBiaoshiNow, zbHistory, zbNow, zbWait);
    }
    // id holds the last assigned value, which belongs to the failed lookup. For example, if
    // live_img is absent, the lookups after it never run and the message names live_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
