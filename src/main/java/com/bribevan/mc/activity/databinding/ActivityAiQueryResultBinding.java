/*
 * View binding for the layout activity_ai_query_result, exposing the root ConstraintLayout, a
 * CardView, five ImageViews, two LinearLayouts and two TextViews as typed fields. inflate creates
 * the tree from the layout without attaching it, adds it to the parent only on request, and then
 * calls bind. bind checks the ten children one after another. It builds the binding only if all of
 * them are found, and otherwise throws with the resource name of the first one missing.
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

import com.bribevan.mc.activity.R;

public final class ActivityAiQueryResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivAiLogo;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLink;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLink;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is null.
   */
  private ActivityAiQueryResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull ImageView ivAiLogo, @NonNull ImageView ivClose,
      @NonNull ImageView ivLink, @NonNull ImageView ivLoading, @NonNull ImageView ivLogo,
      @NonNull LinearLayout llError, @NonNull LinearLayout llLoading, @NonNull TextView tvContent,
      @NonNull TextView tvLink) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivAiLogo = ivAiLogo;
    this.ivClose = ivClose;
    this.ivLink = ivLink;
    this.ivLoading = ivLoading;
    this.ivLogo = ivLogo;
    this.llError = llError;
    this.llLoading = llLoading;
    this.tvContent = tvContent;
    this.tvLink = tvLink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiQueryResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent ignores the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiQueryResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent passed with attachToParent false still supplies layout params; with true, the
    // parent must not be null.
    View root = inflater.inflate(R.layout.activity_ai_query_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiQueryResultBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves the block early, skipping the constructor and reaching the throw with id
    // set to the failed lookup.
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // The resource name ivAILogo differs in case from the field ivAiLogo; the lookup goes by
      // resource id, not by field name.
      id = R.id.ivAILogo;
      ImageView ivAiLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAiLogo == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivLink;
      ImageView ivLink = ViewBindings.findChildViewById(rootView, id);
      if (ivLink == null) {
        break missingId;
      }

      id = R.id.ivLoading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.llError;
      LinearLayout llError = ViewBindings.findChildViewById(rootView, id);
      if (llError == null) {
        break missingId;
      }

      id = R.id.llLoading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvLink;
      TextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with another root type fails here with
      // ClassCastException.
      return new ActivityAiQueryResultBinding((ConstraintLayout) rootView, cardView, ivAiLogo,
          ivClose, ivLink, ivLoading, ivLogo, llError, llLoading, tvContent, tvLink);
    }
    // Turns the numeric id into its readable "package:id/name" form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
