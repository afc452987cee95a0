/*
 * Binds the item_innovation_card_zw layout, whose root must be a ConstraintLayout, by finding its
 * card, image, bottom, scroll and text children once and keeping them in final fields. Both
 * inflate overloads end in bind. Bind returns only when all seven children are found; otherwise it
 * throws, naming the first one missing.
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

public final class ItemInnovationCardZwBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView topBackground;

  @NonNull
  public final InnovationCardBottomView bottomView;

  /**
   * Typed as the app's EventInterceptScrollView, so a plain ScrollView with this ID fails the cast
   * in bind.
   */
  @NonNull
  public final EventInterceptScrollView scrollView;

  /**
   * The three text views are named only by their order in the lookup sequence. Two of them are
   * found through numeric literals.
   */
  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  private ItemInnovationCardZwBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull ImageView topBackground,
      @NonNull InnovationCardBottomView bottomView, @NonNull EventInterceptScrollView scrollView,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.topBackground = topBackground;
    this.bottomView = bottomView;
    this.scrollView = scrollView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInnovationCardZwBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the caller receives a detached root without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInnovationCardZwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens afterwards via addView, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_innovation_card_zw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInnovationCardZwBinding bind(@NonNull View rootView) {
    // A missing required child view ends in an exception naming its ID.
    int id;
    // Lookups follow a fixed order. If, say, scroll_view is missing, id still equals
    // R.id.scroll_view at the break, and none of the three text views is searched.
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView topBackground = ViewBindings.findChildViewById(rootView, id);
      if (topBackground == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      InnovationCardBottomView bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      EventInterceptScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Numeric literal IDs are used for the first and third text views. The last literal matches
      // the one the sp bindings use for their text view.
      id = 2131298177;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131298245;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = 2131298349;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemInnovationCardZwBinding((ConstraintLayout) rootView, cardView, topBackground,
          bottomView, scrollView, firstText, secondText, thirdText);
    }
    // getResourceName maps the failing ID to its package:type/name string. It throws
    // Resources.NotFoundException if the ID is not in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
