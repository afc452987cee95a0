/*
 * Binds the item_innovation_card_sp_h layout by finding its container, image, player, bottom and
 * text children once under a ConstraintLayout root and keeping them in final fields. Both inflate
 * overloads lead to bind. Unlike the sp binding, bind here looks up no iv_cover, so a layout
 * without that view still binds. Bind returns only when all six children are found.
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

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.view.InnovationCardBottomView;
import com.calbedor.bj.zxs.view.ListVideoPlayer;

public final class ItemInnovationCardSpHBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView play;

  @NonNull
  public final ListVideoPlayer videoPlayer;

  @NonNull
  public final InnovationCardBottomView bottomView;

  @NonNull
  public final TextView textView;

  private ItemInnovationCardSpHBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView background,
      @NonNull ImageView play, @NonNull ListVideoPlayer videoPlayer,
      @NonNull InnovationCardBottomView bottomView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.container = container;
    this.background = background;
    this.play = play;
    this.videoPlayer = videoPlayer;
    this.bottomView = bottomView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInnovationCardSpHBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is built without parent layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInnovationCardSpHBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching happens through addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_innovation_card_sp_h, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInnovationCardSpHBinding bind(@NonNull View rootView) {
    // A missing required child view ends in an exception naming its ID.
    int id;
    // Each step records the ID before searching. The first missing view breaks out with that ID,
    // and no later lookups run.
    missingId: {
      id = R.id.cl_container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.jc_video;
      // The assignment casts the found view to ListVideoPlayer, so a view of another type under
      // jc_video throws ClassCastException.
      ListVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      InnovationCardBottomView bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      // This is a numeric literal, not an R.id field. It is the same literal the sp binding uses
      // for its text view.
      id = 2131298349;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Casting rootView fails with ClassCastException if the layout root is not a
      // ConstraintLayout, even when every child was found.
      return new ItemInnovationCardSpHBinding((ConstraintLayout) rootView, container, background,
          play, videoPlayer, bottomView, textView);
    }
    // The message names the missing view in package:type/name form. An ID that the resources do
    // not know makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
