/*
 * Holds the views of the item_news_list_large_video_old layout as final fields. inflate builds the
 * view tree from that layout and passes it to bind. bind looks up each required child by id in a
 * fixed order and returns one object holding them all. The root must be a ConstraintLayout; it is
 * returned by getRoot and is also the content field. The first child that cannot be found ends
 * binding with a NullPointerException naming its resource id.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bilibili.magicasakura.sizechange.ChangeSizeTextview;
import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.view.DetailVideoPlayer;
import com.calbedor.bj.zxs.view.videoplayer.ListNormalVideoPlayer;

public final class ItemNewsListLargeVideoOldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ChangeSizeTextview title;

  @NonNull
  public final View touchView;

  @NonNull
  public final ListNormalVideoPlayer videoPlayer;

  @NonNull
  public final DetailVideoPlayer videoPlayerNormal;

  @NonNull
  public final ConstraintLayout viewContent;

  @NonNull
  public final View viewDivider;

  /**
   * Only bind calls this, after every lookup has returned a non-null view, so each field is
   * non-null.
   */
  private ItemNewsListLargeVideoOldBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull ChangeSizeTextview title,
      @NonNull View touchView, @NonNull ListNormalVideoPlayer videoPlayer,
      @NonNull DetailVideoPlayer videoPlayerNormal, @NonNull ConstraintLayout viewContent,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.content = content;
    this.title = title;
    this.touchView = touchView;
    this.videoPlayer = videoPlayer;
    this.videoPlayerNormal = videoPlayerNormal;
    this.viewContent = viewContent;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsListLargeVideoOldBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsListLargeVideoOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so a given parent only supplies layout params; attaching is
    // left to addView below.
    View root = inflater.inflate(R.layout.item_news_list_large_video_old, parent, false);
    // A true attachToParent needs a non-null parent, or addView has nothing to be called on; the
    // one-argument inflate always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsListLargeVideoOldBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even if every child is present.
      ConstraintLayout content = (ConstraintLayout) rootView;

      // The id is an integer literal, not an R.id constant, but it is looked up the same way, and
      // getResourceName still names it if the view is absent.
      id = 2131297199;
      ChangeSizeTextview title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.touch_view;
      View touchView = ViewBindings.findChildViewById(rootView, id);
      if (touchView == null) {
        break missingId;
      }

      id = 2131298442;
      ListNormalVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.video_player_normal;
      DetailVideoPlayer videoPlayerNormal = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerNormal == null) {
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

      return new ItemNewsListLargeVideoOldBinding(content, content, title, touchView,
          videoPlayer, videoPlayerNormal, viewContent, viewDivider);
    }
    // id still holds the value assigned just before the failed lookup. For example, if title and
    // touch_view are found but the view_content lookup returns null, the message ends with the
    // resource name of view_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
