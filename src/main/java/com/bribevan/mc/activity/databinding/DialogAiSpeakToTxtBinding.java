/*
 * Holds typed references to the nine id-bearing views of the dialog_ai_speak_to_txt layout, one of
 * which is a Lottie animation view. Callers get an instance from either inflate method, which
 * builds the view tree and passes its root to bind. They can also call bind directly on a view
 * already inflated from that layout. bind looks up each child in a fixed order and builds the
 * instance only after every lookup has succeeded, so none of the public fields is ever null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.bribevan.mc.activity.R;

public final class DialogAiSpeakToTxtBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAILogo;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LottieAnimationView lottieRecognizer;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvThree;

  @NonNull
  public final TextView tvTipOne;

  @NonNull
  public final TextView tvTipTwo;

  @NonNull
  public final TextView tvTwo;

  /**
   * Private, so instances come only from bind after every view has been found. Each field is
   * assigned once here and never changes.
   */
  private DialogAiSpeakToTxtBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAILogo,
      @NonNull ImageView ivStart, @NonNull LinearLayout llTop,
      @NonNull LottieAnimationView lottieRecognizer, @NonNull TextView tvOne,
      @NonNull TextView tvThree, @NonNull TextView tvTipOne, @NonNull TextView tvTipTwo,
      @NonNull TextView tvTwo) {
    this.rootView = rootView;
    this.ivAILogo = ivAILogo;
    this.ivStart = ivStart;
    this.llTop = llTop;
    this.lottieRecognizer = lottieRecognizer;
    this.tvOne = tvOne;
    this.tvThree = tvThree;
    this.tvTipOne = tvTipOne;
    this.tvTipTwo = tvTipTwo;
    this.tvTwo = tvTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiSpeakToTxtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiSpeakToTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by addView below rather than by the inflater, so root is always the
    // layout's ConstraintLayout and not the parent.
    View root = inflater.inflate(R.layout.dialog_ai_speak_to_txt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiSpeakToTxtBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names the view that
    // was missing.
    int id;
    // Breaking out of this labeled block skips the constructor and falls through to the error
    // path. Getting to the end of the block means the return has already run.
    missingId: {
      id = R.id.ivAILogo;
      ImageView ivAILogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAILogo == null) {
        break missingId;
      }

      id = R.id.iv_start;
      ImageView ivStart = ViewBindings.findChildViewById(rootView, id);
      if (ivStart == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.lottie_recognizer;
      LottieAnimationView lottieRecognizer = ViewBindings.findChildViewById(rootView, id);
      if (lottieRecognizer == null) {
        break missingId;
      }

      id = R.id.tv_one;
      TextView tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tv_three;
      TextView tvThree = ViewBindings.findChildViewById(rootView, id);
      if (tvThree == null) {
        break missingId;
      }

      id = R.id.tv_tip_one;
      TextView tvTipOne = ViewBindings.findChildViewById(rootView, id);
      if (tvTipOne == null) {
        break missingId;
      }

      id = R.id.tv_tip_two;
      TextView tvTipTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTipTwo == null) {
        break missingId;
      }

      id = R.id.tv_two;
      TextView tvTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTwo == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if bind is given a root of
      // another type.
      return new DialogAiSpeakToTxtBinding((ConstraintLayout) rootView, ivAILogo, ivStart, llTop,
          lottieRecognizer, tvOne, tvThree, tvTipOne, tvTipTwo, tvTwo);
    }
    // Only the first missing view in lookup order is reported. For example, if both iv_start and
    // tv_two are absent, the message names iv_start. getResourceName turns the int id into its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
