/*
 * Holds typed references to the views of one inflated item_special_news_list_large_video layout,
 * among them a DetailVideoPlayer, a CircleImageView and a plain View. Callers get an instance from
 * either inflate overload or from bind directly. Both routes run the same checks, which resolve
 * ten child ids in a fixed order and stop at the first one that is absent. Every field is final
 * and assigned once in the private constructor, so the bound views cannot change afterwards. The
 * root ConstraintLayout is exposed both through getRoot and as the public contentLayout field.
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
import com.calbedor.bj.zxs.view.DetailVideoPlayer;

/**
 * A view Binding object for the layout {@code item_special_news_list_large_video}.
 *
 * <p>A new instance can be inflated using:
 * <pre><code>ItemSpecialNewsListLargeVideoBinding.inflate(layoutInflater)</code></pre>
 */
public final class ItemSpecialNewsListLargeVideoBinding implements ViewBinding {
  /**
   * Same object as contentLayout; getRoot hands it out as the ViewBinding root.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView largeCommentCount;

  @NonNull
  public final TextView largeSource;

  @NonNull
  public final TextView largeTime;

  @NonNull
  public final ChangeSizeTextview largeTitle;

  /**
   * Resolved from R.id.large_titleStylr, whose spelling differs from the field name.
   */
  @NonNull
  public final ImageView largeTitleStyle;

  @NonNull
  public final CircleImageView leftHmType;

  /**
   * Typed only as View, so callers get no widget-specific methods on it without a cast.
   */
  @NonNull
  public final View touchView;

  /**
   * Bound from R.id.video_player_normal rather than from an id matching the field name.
   */
  @NonNull
  public final DetailVideoPlayer videoPlayer;

  @NonNull
  public final ConstraintLayout viewContent;

  @NonNull
  public final View viewDivider;

  private ItemSpecialNewsListLargeVideoBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView largeCommentCount,
      @NonNull TextView largeSource, @NonNull TextView largeTime,
      @NonNull ChangeSizeTextview largeTitle, @NonNull ImageView largeTitleStyle,
      @NonNull CircleImageView leftHmType, @NonNull View touchView,
      @NonNull DetailVideoPlayer videoPlayer, @NonNull ConstraintLayout viewContent,
      @NonNull View viewDivider) {
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.largeCommentCount = largeCommentCount;
    this.largeSource = largeSource;
    this.largeTime = largeTime;
    this.largeTitle = largeTitle;
    this.largeTitleStyle = largeTitleStyle;
    this.leftHmType = leftHmType;
    this.touchView = touchView;
    this.videoPlayer = videoPlayer;
    this.viewContent = viewContent;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemSpecialNewsListLargeVideoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, which leaves the caller to add getRoot to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecialNewsListLargeVideoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the parent only supplies layout parameters;
    // attachToParent true with a null parent makes the addView call below throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_special_news_list_large_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecialNewsListLargeVideoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Cast up front, so a root of another type fails here with ClassCastException before any
      // child is searched.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.large_comment_count;
      TextView largeCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (largeCommentCount == null) {
        break missingId;
      }

      id = R.id.large_source;
      TextView largeSource = ViewBindings.findChildViewById(rootView, id);
      if (largeSource == null) {
        break missingId;
      }

      id = R.id.large_time;
      TextView largeTime = ViewBindings.findChildViewById(rootView, id);
      if (largeTime == null) {
        break missingId;
      }

      id = R.id.large_title;
      ChangeSizeTextview largeTitle = ViewBindings.findChildViewById(rootView, id);
      if (largeTitle == null) {
        break missingId;
      }

      id = R.id.large_titleStylr;
      ImageView largeTitleStyle = ViewBindings.findChildViewById(rootView, id);
      if (largeTitleStyle == null) {
        break missingId;
      }

      id = R.id.left_hm_type;
      CircleImageView leftHmType = ViewBindings.findChildViewById(rootView, id);
      if (leftHmType == null) {
        break missingId;
      }

      id = R.id.touch_view;
      View touchView = ViewBindings.findChildViewById(rootView, id);
      if (touchView == null) {
        break missingId;
      }

      id = R.id.video_player_normal;
      // Only a null result triggers a break, so a found element of another class fails this
      // assignment with ClassCastException rather than taking the missing-view path.
      DetailVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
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

      return new ItemSpecialNewsListLargeVideoBinding((ConstraintLayout) rootView, contentLayout,
          largeCommentCount, largeSource, largeTime, largeTitle, largeTitleStyle, leftHmType,
          touchView, videoPlayer, viewContent, viewDivider);
    }
    // Only a break reaches here, and id still holds the failing lookup; if large_time were
    // missing, the message names that id and the seven lookups after it are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
