/*
 * Binds the item_zaowan_sp_type_item layout, which pairs a resizable text view and a list video
 * player with a touch view, a content container and a divider. Layout inflation goes through the
 * inflate overloads, and both of them finish in bind. bind resolves the five children by ID in a
 * fixed order, stopping at the first one it cannot find. It then throws a NullPointerException
 * that carries that view's resource name. On success, the ConstraintLayout root is kept for
 * getRoot and the children are exposed as final public fields.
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
import com.calbedor.bj.zxs.view.videoplayer.ListNormalVideoPlayer;

public final class ItemZaowanSpTypeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field is named textView, but its type is the library's ChangeSizeTextview, not a plain
   * TextView. It is bound to R.id.text, so this layout must declare that view type under that ID.
   */
  @NonNull
  public final ChangeSizeTextview textView;

  /**
   * This is held only as a plain View, so bind requires that something with the touch_view ID
   * exists and does not check its type.
   */
  @NonNull
  public final View touchView;

  /**
   * The video player is a custom view found under R.id.videoPlayer. bind only finds and stores it
   * here; it does not configure or start playback.
   */
  @NonNull
  public final ListNormalVideoPlayer videoPlayer;

  @NonNull
  public final ConstraintLayout viewContent;

  @NonNull
  public final View viewDivider;

  private ItemZaowanSpTypeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChangeSizeTextview textView, @NonNull View touchView,
      @NonNull ListNormalVideoPlayer videoPlayer, @NonNull ConstraintLayout viewContent,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.textView = textView;
    this.touchView = touchView;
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
  public static ItemZaowanSpTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates with no parent and does not attach the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZaowanSpTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach the view. When attachToParent is true, addView does it
    // below, and parent must not be null then.
    View root = inflater.inflate(R.layout.item_zaowan_sp_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZaowanSpTypeItemBinding bind(@NonNull View rootView) {
    // This keeps the ID of the lookup in progress so that the code after the labelled block can
    // report which view was missing.
    int id;
    missingId: {
      id = R.id.text;
      ChangeSizeTextview textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.touch_view;
      View touchView = ViewBindings.findChildViewById(rootView, id);
      if (touchView == null) {
        break missingId;
      }

      id = R.id.videoPlayer;
      ListNormalVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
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

      // The root is cast here only after all five children were found. A root that is not a
      // ConstraintLayout therefore fails with ClassCastException at this step.
      return new ItemZaowanSpTypeItemBinding((ConstraintLayout) rootView, textView, touchView,
          videoPlayer, viewContent, viewDivider);
    }
    // The ID left by the failed lookup is resolved to its resource name and thrown as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
