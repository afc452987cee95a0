/*
 * Holds the ten required child views of the item_news_list_large_zb layout, plus its root, as
 * final fields. inflate creates the tree from the layout and calls bind. bind finds each child by
 * id in a fixed order, casts the root to ConstraintLayout, and throws a NullPointerException
 * naming the first id it cannot find. The root is kept as rootView for getRoot and is also
 * published as contentLayout. clContainer is a separate child found by id.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bilibili.magicasakura.sizechange.ChangeSizeTextview;
import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.view.videoplayer.ListLiveVideoPlayer;

public final class ItemNewsListLargeZbBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  /**
   * The same object as rootView; bind passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView ivBottom;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView largeZbTime;

  @NonNull
  public final ChangeSizeTextview largeZbTitle;

  @NonNull
  public final TextView tvStartTimeOrCount;

  @NonNull
  public final View vGrayMask;

  @NonNull
  public final ListLiveVideoPlayer videoPlayer;

  /**
   * In this layout the view_content child is a CardView, and bind types the lookup that way.
   */
  @NonNull
  public final CardView viewContent;

  @NonNull
  public final View viewDivider;

  /**
   * The first and third arguments are the same root object.
   */
  private ItemNewsListLargeZbBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView ivBottom, @NonNull ImageView ivStatus, @NonNull TextView largeZbTime,
      @NonNull ChangeSizeTextview largeZbTitle, @NonNull TextView tvStartTimeOrCount,
      @NonNull View vGrayMask, @NonNull ListLiveVideoPlayer videoPlayer,
      @NonNull CardView viewContent, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.contentLayout = contentLayout;
    this.ivBottom = ivBottom;
    this.ivStatus = ivStatus;
    this.largeZbTime = largeZbTime;
    this.largeZbTitle = largeZbTitle;
    this.tvStartTimeOrCount = tvStartTimeOrCount;
    this.vGrayMask = vGrayMask;
    this.videoPlayer = videoPlayer;
    this.viewContent = viewContent;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsListLargeZbBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params come from a parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsListLargeZbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false, so the parent only lends layout params; attaching happens
    // through addView when requested.
    View root = inflater.inflate(R.layout.item_news_list_large_zb, parent, false);
    // This branch needs a non-null parent; passing true with null makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsListLargeZbBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // Here cl_container is looked up before the root is cast, so a missing cl_container is
      // reported even when the root has the wrong type.
      id = R.id.cl_container;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, but only after
      // cl_container has been found.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.iv_bottom;
      ImageView ivBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivBottom == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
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

      id = R.id.tv_start_time_or_count;
      TextView tvStartTimeOrCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTimeOrCount == null) {
        break missingId;
      }

      id = R.id.v_gray_mask;
      View vGrayMask = ViewBindings.findChildViewById(rootView, id);
      if (vGrayMask == null) {
        break missingId;
      }

      // An integer literal stands in place of an R.id constant. It is resolved and reported in the
      // same way as the named ids.
      id = 2131298442;
      ListLiveVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.view_content;
      // findChildViewById returns a generic type, so if the view_content view is not a CardView,
      // the ClassCastException is raised at this assignment.
      CardView viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Arguments follow the constructor order: the root goes first as rootView and again third as
      // contentLayout.
      return new ItemNewsListLargeZbBinding(contentLayout, clContainer,
          contentLayout, ivBottom, ivStatus, largeZbTime, largeZbTitle, tvStartTimeOrCount,
          vGrayMask, videoPlayer, viewContent, viewDivider);
    }
    // id still holds the id whose lookup returned null. For example, if every view up to
    // v_gray_mask is found but view_divider is absent, the message names view_divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
