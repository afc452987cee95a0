/*
 * Binds the item_innovation_card_sp layout by finding its container, image, player, bottom and
 * text children once under a ConstraintLayout root and keeping them in final fields. Both inflate
 * overloads lead to bind. Bind either returns a binding with every field set or throws at the
 * first child it cannot find, so it never returns a partly filled binding.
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

public final class ItemInnovationCardSpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final ImageView play;

  @NonNull
  public final ListVideoPlayer videoPlayer;

  @NonNull
  public final InnovationCardBottomView bottomView;

  @NonNull
  public final TextView textView;

  private ItemInnovationCardSpBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView background,
      @NonNull ImageView cover, @NonNull ImageView play, @NonNull ListVideoPlayer videoPlayer,
      @NonNull InnovationCardBottomView bottomView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.container = container;
    this.background = background;
    this.cover = cover;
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
  public static ItemInnovationCardSpBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInnovationCardSpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching; the addView below does the attaching. A true
    // attachToParent with a null parent fails at that call.
    View root = inflater.inflate(R.layout.item_innovation_card_sp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInnovationCardSpBinding bind(@NonNull View rootView) {
    // A missing required child view ends in an exception naming its ID.
    int id;
    // Lookups run in a fixed order and stop at the first miss. For example, if iv_cover is absent,
    // id still holds R.id.iv_cover, the message names it, and jc_video and the later views are
    // never searched.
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

      id = R.id.iv_cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.jc_video;
      // Assigning the generic result to ListVideoPlayer casts it, so a view with this ID but of
      // another type throws ClassCastException here instead of failing the null check.
      ListVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      InnovationCardBottomView bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      // This lookup uses a numeric literal instead of an R.id field. A missing view is still
      // reported through the name that getResourceName finds for it.
      id = 2131298349;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ItemInnovationCardSpBinding((ConstraintLayout) rootView, container, background,
          cover, play, videoPlayer, bottomView, textView);
    }
    // getResourceName turns the int ID into its full package:type/name form for the message. It
    // throws Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
