/*
 * Binds the item_innovation_card_zwpaper layout, whose root must be a ConstraintLayout, by finding
 * its card, layout containers, image, text views and two plain View dividers once and storing them
 * in final fields. Both inflate overloads end in bind. Bind searches the sixteen children in a
 * fixed order and returns only when every one is found. Otherwise it throws, naming the first
 * missing child, so callers never see a binding with a null field.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;

public final class ItemInnovationCardZwpaperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * A RelativeLayout; a view of another layout class under rl_left fails the cast in bind.
   */
  @NonNull
  public final RelativeLayout leftLayout;

  @NonNull
  public final TextView dayText;

  @NonNull
  public final TextView dayTipText;

  @NonNull
  public final TextView monthText;

  @NonNull
  public final TextView monthEText;

  @NonNull
  public final TextView monthTipText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView weekText;

  @NonNull
  public final TextView weekEText;

  @NonNull
  public final TextView yearText;

  /**
   * Declared as plain View, so any view class with this ID is accepted, with no cast failure
   * possible.
   */
  @NonNull
  public final View leftDivider;

  @NonNull
  public final View rightDivider;

  /**
   * Stores the views exactly as bind found them. The argument order matches bind's lookup order,
   * and any reordering has to be mirrored at the single call in bind.
   */
  private ItemInnovationCardZwpaperBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull ConstraintLayout topLayout, @NonNull ImageView image,
      @NonNull LinearLayout contentLayout, @NonNull RelativeLayout leftLayout,
      @NonNull TextView dayText, @NonNull TextView dayTipText, @NonNull TextView monthText,
      @NonNull TextView monthEText, @NonNull TextView monthTipText, @NonNull TextView tipText,
      @NonNull TextView weekText, @NonNull TextView weekEText, @NonNull TextView yearText,
      @NonNull View leftDivider, @NonNull View rightDivider) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.topLayout = topLayout;
    this.image = image;
    this.contentLayout = contentLayout;
    this.leftLayout = leftLayout;
    this.dayText = dayText;
    this.dayTipText = dayTipText;
    this.monthText = monthText;
    this.monthEText = monthEText;
    this.monthTipText = monthTipText;
    this.tipText = tipText;
    this.weekText = weekText;
    this.weekEText = weekEText;
    this.yearText = yearText;
    this.leftDivider = leftDivider;
    this.rightDivider = rightDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInnovationCardZwpaperBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInnovationCardZwpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. Attaching is done by the addView below, which throws
    // if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_innovation_card_zwpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInnovationCardZwpaperBinding bind(@NonNull View rootView) {
    // A missing required child view ends in an exception naming its ID.
    int id;
    // Sixteen lookups run in order, and each sets id first. For example, if tv_month_e is missing,
    // the break leaves id at R.id.tv_month_e and tv_month_tip onward are never searched.
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // Both the root and this child are ConstraintLayouts. The child is found by its own ID,
      // while the root is taken from rootView directly.
      id = R.id.cl_top;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.rl_left;
      RelativeLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView dayText = ViewBindings.findChildViewById(rootView, id);
      if (dayText == null) {
        break missingId;
      }

      id = R.id.tv_day_tip;
      TextView dayTipText = ViewBindings.findChildViewById(rootView, id);
      if (dayTipText == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView monthText = ViewBindings.findChildViewById(rootView, id);
      if (monthText == null) {
        break missingId;
      }

      id = R.id.tv_month_e;
      TextView monthEText = ViewBindings.findChildViewById(rootView, id);
      if (monthEText == null) {
        break missingId;
      }

      id = R.id.tv_month_tip;
      TextView monthTipText = ViewBindings.findChildViewById(rootView, id);
      if (monthTipText == null) {
        break missingId;
      }

      // This is a numeric literal rather than an R.id field. The same value is the second text
      // view's ID in the zw binding.
      id = 2131298245;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView weekText = ViewBindings.findChildViewById(rootView, id);
      if (weekText == null) {
        break missingId;
      }

      id = R.id.tv_week_e;
      TextView weekEText = ViewBindings.findChildViewById(rootView, id);
      if (weekEText == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView yearText = ViewBindings.findChildViewById(rootView, id);
      if (yearText == null) {
        break missingId;
      }

      // Plain View results need no narrowing, so only a missing view, not a wrong class, can stop
      // binding here.
      id = R.id.v_left;
      View leftDivider = ViewBindings.findChildViewById(rootView, id);
      if (leftDivider == null) {
        break missingId;
      }

      id = R.id.v_right;
      View rightDivider = ViewBindings.findChildViewById(rootView, id);
      if (rightDivider == null) {
        break missingId;
      }

      // The rootView cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemInnovationCardZwpaperBinding((ConstraintLayout) rootView, cardView, topLayout,
          image, contentLayout, leftLayout, dayText, dayTipText, monthText, monthEText,
          monthTipText, tipText, weekText, weekEText, yearText, leftDivider, rightDivider);
    }
    // getResourceName turns the failing ID into a package:type/name string for the message. It
    // throws Resources.NotFoundException if these resources lack the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
