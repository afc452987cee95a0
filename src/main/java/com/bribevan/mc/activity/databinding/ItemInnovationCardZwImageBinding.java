/*
 * Binds the item_innovation_card_zw_image layout under a ConstraintLayout root, keeping its card,
 * image, bottom, scroll and text children in final fields after a single lookup pass. Both inflate
 * overloads reach bind. Bind matches the zw binding except that it looks up iv_img in place of
 * iv_top_bg and tv_source as the middle text view.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.view.EventInterceptScrollView;
import com.calbedor.bj.zxs.view.InnovationCardBottomView;

public final class ItemInnovationCardZwImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final InnovationCardBottomView bottomView;

  @NonNull
  public final EventInterceptScrollView scrollView;

  @NonNull
  public final TextView firstText;

  /**
   * Found through R.id.tv_source, while the first and third text views use numeric literals.
   */
  @NonNull
  public final TextView sourceText;

  @NonNull
  public final TextView thirdText;

  private ItemInnovationCardZwImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull ImageView image,
      @NonNull InnovationCardBottomView bottomView, @NonNull EventInterceptScrollView scrollView,
      @NonNull TextView firstText, @NonNull TextView sourceText, @NonNull TextView thirdText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.image = image;
    this.bottomView = bottomView;
    this.scrollView = scrollView;
    this.firstText = firstText;
    this.sourceText = sourceText;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInnovationCardZwImageBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInnovationCardZwImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false defers attaching to the addView below, which requires a non-null parent if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_innovation_card_zw_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInnovationCardZwImageBinding bind(@NonNull View rootView) {
    // A missing required child view ends in an exception naming its ID.
    int id;
    // The id is updated before every search. The first view not found ends the block with its ID
    // in id, and later lookups are skipped.
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      InnovationCardBottomView bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      // Assigning to EventInterceptScrollView casts the result, so a view of another class with
      // this ID throws ClassCastException.
      EventInterceptScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // This literal is the same value the zw binding uses for its first text view.
      id = 2131298177;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView sourceText = ViewBindings.findChildViewById(rootView, id);
      if (sourceText == null) {
        break missingId;
      }

      id = 2131298349;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here. A different root class throws
      // ClassCastException after all children were found.
      return new ItemInnovationCardZwImageBinding((ConstraintLayout) rootView, cardView, image,
          bottomView, scrollView, firstText, sourceText, thirdText);
    }
    // The message gives the missing view's package:type/name. An ID the resources do not contain
    // makes getResourceName throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
