/*
 * Binds the share_events layout, a RelativeLayout root holding an event container LinearLayout, a
 * ConstraintLayout, code and logo images, a title and a text view. bind resolves eventContainer,
 * shareBottom, shareCode, shareLogo, shareTitle and txt in that order. contentLayout is never
 * looked up; it is the root itself, so a successful bind always sets it to the same object that
 * getRoot returns.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;

public final class ShareEventsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView, made public so that callers can reach the root through a
   * field as well as through getRoot.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final LinearLayout eventContainer;

  @NonNull
  public final ConstraintLayout shareBottom;

  @NonNull
  public final ImageView shareCode;

  @NonNull
  public final ImageView shareLogo;

  @NonNull
  public final TextView shareTitle;

  @NonNull
  public final TextView shareText;

  /**
   * The parameters are ordered differently from the fields, with contentLayout fourth; the body
   * assigns each one by name, so the field order does not matter.
   */
  private ShareEventsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout eventContainer, @NonNull ConstraintLayout shareBottom,
      @NonNull ImageView shareCode, @NonNull RelativeLayout contentLayout,
      @NonNull ImageView shareLogo, @NonNull TextView shareTitle, @NonNull TextView shareText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.eventContainer = eventContainer;
    this.shareBottom = shareBottom;
    this.shareCode = shareCode;
    this.shareLogo = shareLogo;
    this.shareTitle = shareTitle;
    this.shareText = shareText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.share_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareEventsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.eventContainer;
      LinearLayout eventContainer = ViewBindings.findChildViewById(rootView, id);
      if (eventContainer == null) {
        break missingId;
      }

      id = R.id.shareBottom;
      ConstraintLayout shareBottom = ViewBindings.findChildViewById(rootView, id);
      if (shareBottom == null) {
        break missingId;
      }

      id = R.id.shareCode;
      ImageView shareCode = ViewBindings.findChildViewById(rootView, id);
      if (shareCode == null) {
        break missingId;
      }

      // No lookup here: contentLayout aliases rootView, so a root that is not a RelativeLayout
      // fails at this cast with a ClassCastException before shareLogo is checked.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.shareLogo;
      ImageView shareLogo = ViewBindings.findChildViewById(rootView, id);
      if (shareLogo == null) {
        break missingId;
      }

      id = R.id.shareTitle;
      TextView shareTitle = ViewBindings.findChildViewById(rootView, id);
      if (shareTitle == null) {
        break missingId;
      }

      // The view under id txt is held as shareText, so a missing view is reported under the id
      // name txt, not as shareText.
      id = R.id.txt;
      TextView shareText = ViewBindings.findChildViewById(rootView, id);
      if (shareText == null) {
        break missingId;
      }

      // Arguments follow the constructor's own order, with contentLayout fourth. The root is the
      // only other RelativeLayout argument, so moving contentLayout to that slot would still
      // compile.
      return new ShareEventsBinding((RelativeLayout) rootView, eventContainer, shareBottom,
          shareCode, contentLayout, shareLogo, shareTitle, shareText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
