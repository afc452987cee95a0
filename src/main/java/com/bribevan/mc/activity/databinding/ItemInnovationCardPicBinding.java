/*
 * Binds a ConstraintLayout-rooted layout to nine children: a card, left and right arrow images, a
 * background image, a tip row with its text, a count text, an extra text and a ViewPager2. inflate
 * builds the tree from the layout resource and hands it to bind. bind looks up the nine children
 * in a fixed order and ends at the first missing one with an exception naming its id. The root is
 * cast only once all children are found, and the final fields keep the binding tied to that tree.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.bribevan.mc.activity.R;

public final class ItemInnovationCardPicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivArrowLeft;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final ImageView ivBg;

  /**
   * Looked up from the root like every other field, so bind does not check that tvTipMore actually
   * sits inside this row.
   */
  @NonNull
  public final LinearLayout llTipMore;

  @NonNull
  public final TextView tvPicCount;

  @NonNull
  public final TextView tvTipMore;

  @NonNull
  public final TextView tvExtra;

  /**
   * Only the pager reference is held; bind sets no adapter on it.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private ItemInnovationCardPicBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull ImageView ivArrowLeft, @NonNull ImageView ivArrowRight,
      @NonNull ImageView ivBg, @NonNull LinearLayout llTipMore, @NonNull TextView tvPicCount,
      @NonNull TextView tvTipMore, @NonNull TextView tvExtra, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivArrowLeft = ivArrowLeft;
    this.ivArrowRight = ivArrowRight;
    this.ivBg = ivBg;
    this.llTipMore = llTipMore;
    this.tvPicCount = tvPicCount;
    this.tvTipMore = tvTipMore;
    this.tvExtra = tvExtra;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInnovationCardPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInnovationCardPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the parent only supplies layout params; the add below does the
    // attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_innovation_card_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInnovationCardPicBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.iv_arrow_left;
      ImageView ivArrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowLeft == null) {
        break missingId;
      }

      id = R.id.iv_arrow_right;
      ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ll_tip_more;
      LinearLayout llTipMore = ViewBindings.findChildViewById(rootView, id);
      if (llTipMore == null) {
        break missingId;
      }

      id = R.id.tv_pic_count;
      TextView tvPicCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPicCount == null) {
        break missingId;
      }

      id = R.id.tv_tip_more;
      TextView tvTipMore = ViewBindings.findChildViewById(rootView, id);
      if (tvTipMore == null) {
        break missingId;
      }

      id = R.id.tv_extra;
      TextView tvExtra = ViewBindings.findChildViewById(rootView, id);
      if (tvExtra == null) {
        break missingId;
      }

      // The pager field is named viewPager but is read from id vp; if vp and tv_extra were both
      // absent, the error would name tv_extra, since it is looked up first.
      id = R.id.vp;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast comes last, so a root that is not a ConstraintLayout throws ClassCastException
      // only when all nine children exist.
      return new ItemInnovationCardPicBinding((ConstraintLayout) rootView, cardView, ivArrowLeft,
          ivArrowRight, ivBg, llTipMore, tvPicCount, tvTipMore, tvExtra, viewPager);
    }
    // id holds the id of the first view not found, and it is reported by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
