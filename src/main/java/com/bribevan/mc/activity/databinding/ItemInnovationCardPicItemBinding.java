/*
 * Binds a ConstraintLayout-rooted layout to a card, an image view of a custom type, a tip
 * container and a scroll view of a custom type. inflate builds the tree and passes it to bind.
 * bind finds the four children in the order card_view, iv_img, ll_look_long_img_tip, scroll_view
 * and throws on the first one missing. The root is cast only after those lookups, so a wrong root
 * type is reported only when every child exists.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.view.AutoHeightImageView;
import com.calbedor.bj.zxs.view.EventInterceptScrollView;

public final class ItemInnovationCardPicItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * The generic lookup result is cast to this declared type on assignment, so a view of another
   * class under iv_img fails with ClassCastException there rather than with the missing-id error.
   */
  @NonNull
  public final AutoHeightImageView ivImg;

  @NonNull
  public final LinearLayout llLookLongImgTip;

  @NonNull
  public final EventInterceptScrollView scrollView;

  private ItemInnovationCardPicItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull AutoHeightImageView ivImg,
      @NonNull LinearLayout llLookLongImgTip, @NonNull EventInterceptScrollView scrollView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivImg = ivImg;
    this.llLookLongImgTip = llLookLongImgTip;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInnovationCardPicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInnovationCardPicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the parent only supplies layout params; attaching is done below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_innovation_card_pic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInnovationCardPicItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.iv_img;
      AutoHeightImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ll_look_long_img_tip;
      LinearLayout llLookLongImgTip = ViewBindings.findChildViewById(rootView, id);
      if (llLookLongImgTip == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      EventInterceptScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // All four children were found by this point; only the root cast can still fail.
      return new ItemInnovationCardPicItemBinding((ConstraintLayout) rootView, cardView, ivImg,
          llLookLongImgTip, scrollView);
    }
    // id holds the id of the first view not found; for example, if iv_img and scroll_view are both
    // absent, the message names iv_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
