/*
 * Binds the bottom information block of a news item. It holds a round logo, three event text
 * labels, a channel label, a title-style image, and a speaking indicator made of an image plus an
 * animation view. inflate produces the tree, and bind resolves eight children in a fixed order,
 * throwing with the first missing id's resource name. contentLayout is not looked up; it is the
 * root cast again, so it and getRoot return the same view.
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
import com.calbedor.bj.zxs.view.CircleImageView;
import com.calbedor.bj.zxs.view.SpeakAnimView;

public final class ItemNewsBottomInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView logo;

  @NonNull
  public final TextView eventInfo;

  @NonNull
  public final TextView eventTitle;

  @NonNull
  public final TextView eventDetail;

  @NonNull
  public final ImageView titleStyle;

  @NonNull
  public final ImageView speakLogo;

  /**
   * Refers to the same ConstraintLayout as rootView, so changes made through either affect both.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final SpeakAnimView speakAnim;

  @NonNull
  public final TextView channelText;

  /**
   * Private so that instances come only from bind, which guarantees every argument was found.
   */
  private ItemNewsBottomInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView logo, @NonNull TextView eventInfo, @NonNull TextView eventTitle,
      @NonNull TextView eventDetail, @NonNull ImageView titleStyle, @NonNull ImageView speakLogo,
      @NonNull ConstraintLayout contentLayout, @NonNull SpeakAnimView speakAnim,
      @NonNull TextView channelText) {
    this.rootView = rootView;
    this.logo = logo;
    this.eventInfo = eventInfo;
    this.eventTitle = eventTitle;
    this.eventDetail = eventDetail;
    this.titleStyle = titleStyle;
    this.speakLogo = speakLogo;
    this.contentLayout = contentLayout;
    this.speakAnim = speakAnim;
    this.channelText = channelText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsBottomInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsBottomInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params for that container.
    // Attaching waits for addView, so the returned tree stays the layout's own root.
    View root = inflater.inflate(R.layout.item_news_bottom_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsBottomInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.civ_logo;
      CircleImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.eventInfo;
      TextView eventInfo = ViewBindings.findChildViewById(rootView, id);
      if (eventInfo == null) {
        break missingId;
      }

      id = R.id.eventTitle;
      TextView eventTitle = ViewBindings.findChildViewById(rootView, id);
      if (eventTitle == null) {
        break missingId;
      }

      id = R.id.eventDetail;
      TextView eventDetail = ViewBindings.findChildViewById(rootView, id);
      if (eventDetail == null) {
        break missingId;
      }

      id = R.id.info_titleStyle;
      ImageView titleStyle = ViewBindings.findChildViewById(rootView, id);
      if (titleStyle == null) {
        break missingId;
      }

      id = R.id.iv_logo_speak;
      ImageView speakLogo = ViewBindings.findChildViewById(rootView, id);
      if (speakLogo == null) {
        break missingId;
      }

      // findChildViewById searches only descendants, so the root must be taken by cast. A root
      // that is not a ConstraintLayout throws ClassCastException here, after six children have
      // been found.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // Lookups continue after the cast, so a missing speak_anim or tv_ecns_channel is still
      // reported through the break path.
      id = R.id.speak_anim;
      SpeakAnimView speakAnim = ViewBindings.findChildViewById(rootView, id);
      if (speakAnim == null) {
        break missingId;
      }

      id = R.id.tv_ecns_channel;
      TextView channelText = ViewBindings.findChildViewById(rootView, id);
      if (channelText == null) {
        break missingId;
      }

      return new ItemNewsBottomInfoBinding((ConstraintLayout) rootView, logo, eventInfo,
          eventTitle, eventDetail, titleStyle, speakLogo, contentLayout, speakAnim, channelText);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message, so a
    // missing speak_anim is named as speak_anim.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
