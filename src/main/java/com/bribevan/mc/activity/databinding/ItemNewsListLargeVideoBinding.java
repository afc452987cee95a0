/*
 * Binds the large-video news row to typed fields: a nested bottom-info binding, an image, a title,
 * two plain views, two video player views, a CardView content area and a divider. inflate creates
 * the row from item_news_list_large_video detached, adds it to the parent when asked, and calls
 * bind. bind resolves bottom_info first and wraps it with ItemNewsBottomInfoBinding.bind. It then
 * looks up the rest in a fixed order. It throws naming the first missing id, or returns one
 * binding holding every view.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bilibili.magicasakura.sizechange.ChangeSizeTextview;
import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.view.DetailVideoPlayer;
import com.calbedor.bj.zxs.view.videoplayer.ListNormalVideoPlayer;

public final class ItemNewsListLargeVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding built from the bottom_info sub-view, not the view itself.
   */
  @NonNull
  public final ItemNewsBottomInfoBinding bottomInfo;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivBottom;

  /**
   * Filled from R.id.large_title.
   */
  @NonNull
  public final ChangeSizeTextview title;

  @NonNull
  public final View touchView;

  @NonNull
  public final View vGrayMask;

  /**
   * Both player views are required. bind fails if either one is absent from the layout.
   */
  @NonNull
  public final ListNormalVideoPlayer videoPlayerList;

  @NonNull
  public final DetailVideoPlayer videoPlayerNormal;

  /**
   * Here the content area is a CardView, whereas the other rows use a ConstraintLayout. A view
   * with this id of another type makes bind throw ClassCastException.
   */
  @NonNull
  public final CardView content;

  @NonNull
  public final View viewDivider;

  private ItemNewsListLargeVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemNewsBottomInfoBinding bottomInfo, @NonNull ConstraintLayout root,
      @NonNull ImageView ivBottom, @NonNull ChangeSizeTextview title,
      @NonNull View touchView, @NonNull View vGrayMask,
      @NonNull ListNormalVideoPlayer videoPlayerList, @NonNull DetailVideoPlayer videoPlayerNormal,
      @NonNull CardView content, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.bottomInfo = bottomInfo;
    this.root = root;
    this.ivBottom = ivBottom;
    this.title = title;
    this.touchView = touchView;
    this.vGrayMask = vGrayMask;
    this.videoPlayerList = videoPlayerList;
    this.videoPlayerNormal = videoPlayerNormal;
    this.content = content;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsListLargeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsListLargeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only supplies layout params. attachToParent with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.item_news_list_large_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsListLargeVideoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    // Each assignment to id precedes its lookup, so the name reported after a break is always the
    // view that was missing. For example, if v_gray_mask is absent, bottom_info, iv_bottom,
    // large_title and touch_view have already succeeded and the message names v_gray_mask.
    missingId: {
      id = R.id.bottom_info;
      View bottomInfo = ViewBindings.findChildViewById(rootView, id);
      if (bottomInfo == null) {
        break missingId;
      }
      // Runs before every later lookup, so a failure inside the nested bind surfaces here first.
      ItemNewsBottomInfoBinding binding_bottomInfo = ItemNewsBottomInfoBinding.bind(bottomInfo);

      // Throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.iv_bottom;
      ImageView ivBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivBottom == null) {
        break missingId;
      }

      id = R.id.large_title;
      ChangeSizeTextview title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.touch_view;
      View touchView = ViewBindings.findChildViewById(rootView, id);
      if (touchView == null) {
        break missingId;
      }

      id = R.id.v_gray_mask;
      View vGrayMask = ViewBindings.findChildViewById(rootView, id);
      if (vGrayMask == null) {
        break missingId;
      }

      id = R.id.video_player_list;
      // findChildViewById returns the type the variable expects. A view under this id that is not
      // a ListNormalVideoPlayer throws ClassCastException at this assignment.
      ListNormalVideoPlayer videoPlayerList = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerList == null) {
        break missingId;
      }

      id = R.id.video_player_normal;
      DetailVideoPlayer videoPlayerNormal = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerNormal == null) {
        break missingId;
      }

      id = R.id.view_content;
      CardView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new ItemNewsListLargeVideoBinding((ConstraintLayout) rootView,
          binding_bottomInfo, root, ivBottom, title, touchView, vGrayMask, videoPlayerList,
          videoPlayerNormal, content, viewDivider);
    }
    // Builds the message from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
