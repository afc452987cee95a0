/*
 * Gives typed access to a layout holding an icon, a ProgressBar, a Barrier and six TextViews
 * inside a ConstraintLayout root. Creation runs inflate, then bind, then the private constructor.
 * bind checks nine ids one after another and either hands every found view to the constructor or
 * throws for the first absent one. The Barrier is bound like any other child, so removing it from
 * the layout breaks binding even if no caller uses the field.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;

public final class ItemIntegrationCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier is a ConstraintLayout helper that positions other views rather than showing content.
   * It is still a required child here.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView imgIntegralLogo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvIntegralFinish;

  @NonNull
  public final TextView tvIntegralValue;

  @NonNull
  public final TextView tvIntegralTitle;

  @NonNull
  public final TextView tvIntegralUnFinish;

  @NonNull
  public final TextView tvProgress;

  private ItemIntegrationCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull ImageView imgIntegralLogo,
      @NonNull ProgressBar progressBar, @NonNull TextView tvDescription,
      @NonNull TextView tvIntegralFinish, @NonNull TextView tvIntegralValue,
      @NonNull TextView tvIntegralTitle, @NonNull TextView tvIntegralUnFinish,
      @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.imgIntegralLogo = imgIntegralLogo;
    this.progressBar = progressBar;
    this.tvDescription = tvDescription;
    this.tvIntegralFinish = tvIntegralFinish;
    this.tvIntegralValue = tvIntegralValue;
    this.tvIntegralTitle = tvIntegralTitle;
    this.tvIntegralUnFinish = tvIntegralUnFinish;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntegrationCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntegrationCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false in this call, so the addView below is the only place the root joins
    // parent. attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.item_integration_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntegrationCenterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, and id is overwritten before each one, which lets the
    // failure path name the exact missing view.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.imgIntegralLogo;
      ImageView imgIntegralLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgIntegralLogo == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvIntegralFinish;
      TextView tvIntegralFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralFinish == null) {
        break missingId;
      }

      // This id is written as a literal int instead of an R.id field. It is still turned back into
      // a resource name if the lookup fails.
      id = 2131298086;
      TextView tvIntegralValue = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralValue == null) {
        break missingId;
      }

      id = R.id.tvIntegralTitle;
      TextView tvIntegralTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralTitle == null) {
        break missingId;
      }

      id = R.id.tvIntegralUnFinish;
      TextView tvIntegralUnFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralUnFinish == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose top element is another type fails
      // here with ClassCastException rather than with the missing-view message.
      return new ItemIntegrationCenterBinding((ConstraintLayout) rootView, barrier, imgIntegralLogo,
          progressBar, tvDescription, tvIntegralFinish, tvIntegralValue, tvIntegralTitle,
          tvIntegralUnFinish, tvProgress);
    }
    // getResourceName throws Resources.NotFoundException for an id the resources do not know, and
    // that exception would take the place of the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
