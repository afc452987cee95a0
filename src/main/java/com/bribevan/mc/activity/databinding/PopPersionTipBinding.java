/*
 * Binds the pop_persion_tip layout, a ConstraintLayout root with a CardView and two text views,
 * one for content and one for the title. inflate builds the view tree and forwards its root to
 * bind. bind finds the card, then the content text, then the title text. It stops with an
 * exception at the first one that is absent. The root cast comes last, after all three lookups
 * have succeeded.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;

public final class PopPersionTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under ID mCardView.
   */
  @NonNull
  public final CardView card;

  /**
   * Found under ID tv_tips_content.
   */
  @NonNull
  public final TextView contentText;

  /**
   * Found under ID tv_tips_title.
   */
  @NonNull
  public final TextView titleText;

  private PopPersionTipBinding(@NonNull ConstraintLayout rootView, @NonNull CardView mCardView,
      @NonNull TextView tvTipsContent, @NonNull TextView tvTipsTitle) {
    this.rootView = rootView;
    this.card = mCardView;
    this.contentText = tvTipsContent;
    this.titleText = tvTipsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopPersionTipBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopPersionTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies the layout params type, and the root is attached separately by addView.
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.pop_persion_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopPersionTipBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the most recent lookup. For example, if mCardView is present but
    // tv_tips_content is missing, id is R.id.tv_tips_content when the block is left, and the title
    // text is never searched.
    missingId: {
      id = R.id.mCardView;
      // A view under mCardView that is not a CardView throws ClassCastException here.
      CardView mCardView = ViewBindings.findChildViewById(rootView, id);
      if (mCardView == null) {
        break missingId;
      }

      id = R.id.tv_tips_content;
      TextView tvTipsContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsContent == null) {
        break missingId;
      }

      id = R.id.tv_tips_title;
      TextView tvTipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsTitle == null) {
        break missingId;
      }

      // The root is cast only at this point, so a root that is not a ConstraintLayout surfaces
      // only after all three lookups have passed.
      return new PopPersionTipBinding((ConstraintLayout) rootView, mCardView, tvTipsContent,
          tvTipsTitle);
    }
    // The message gives the missing ID's full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
