/*
 * Binds the large-video card-style row, whose root is a LinearLayout, to typed fields. These are
 * an inner layout, the title, a view under touch_view, two video player views, the content area
 * and the divider. inflate builds it from item_news_list_large_video_card_style detached, attaches
 * on request, and calls bind. bind looks each child up in order and throws naming the first
 * missing id. Unlike the large-video row, it has no nested binding, no image or gray-mask view,
 * and no public root field.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bilibili.magicasakura.sizechange.ChangeSizeTextview;
import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.view.DetailVideoPlayer;
import com.calbedor.bj.zxs.view.videoplayer.ListNormalVideoPlayer;

public final class ItemNewsListLargeVideoCardStyleBinding implements ViewBinding {
  /**
   * Reached only through getRoot; there is no public alias for it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from R.id.item_large_image_layout.
   */
  @NonNull
  public final ConstraintLayout itemLargeImageLayout;

  /**
   * Filled from R.id.large_title.
   */
  @NonNull
  public final ChangeSizeTextview title;

  @NonNull
  public final View touchView;

  /**
   * Both player views must be present for bind to succeed.
   */
  @NonNull
  public final ListNormalVideoPlayer videoPlayerList;

  @NonNull
  public final DetailVideoPlayer videoPlayerNormal;

  /**
   * A ConstraintLayout here, unlike the CardView content area of the non-card large-video row.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final View viewDivider;

  private ItemNewsListLargeVideoCardStyleBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout itemLargeImageLayout, @NonNull ChangeSizeTextview title,
      @NonNull View touchView, @NonNull ListNormalVideoPlayer videoPlayerList,
      @NonNull DetailVideoPlayer videoPlayerNormal, @NonNull ConstraintLayout content,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.itemLargeImageLayout = itemLargeImageLayout;
    this.title = title;
    this.touchView = touchView;
    this.videoPlayerList = videoPlayerList;
    this.videoPlayerNormal = videoPlayerNormal;
    this.content = content;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsListLargeVideoCardStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, so no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsListLargeVideoCardStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_news_list_large_video_card_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsListLargeVideoCardStyleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    // id is updated before each lookup, so a break reports the first missing id in order. For
    // example, with item_large_image_layout present but touch_view missing, the message names
    // touch_view.
    missingId: {
      // No cast of the root happens before the lookups. A root that is not a LinearLayout throws
      // ClassCastException only at the constructor call, after every child was found.
      id = R.id.item_large_image_layout;
      ConstraintLayout itemLargeImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLargeImageLayout == null) {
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

      id = R.id.video_player_list;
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
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new ItemNewsListLargeVideoCardStyleBinding((LinearLayout) rootView,
          itemLargeImageLayout, title, touchView, videoPlayerList, videoPlayerNormal, content,
          viewDivider);
    }
    // Turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
