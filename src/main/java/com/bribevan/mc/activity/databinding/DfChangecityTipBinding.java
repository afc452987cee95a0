/*
 * Wraps a tip layout with a ConstraintLayout root holding a close icon, a card and five labels.
 * bind looks up seven children in field order inside a labeled block; the first missing one breaks
 * to a shared throw that names its resource, so a layout lacking several of them reports only the
 * earliest. The inflate methods inflate the layout, add it to parent only on request, and hand the
 * view to bind. Callers reach the children through the public final fields, which are set once in
 * the constructor.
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

public final class DfChangecityTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Found by id mCardView; a view of another type there makes the assignment in bind throw
   * ClassCastException.
   */
  @NonNull
  public final CardView mCardView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvLocationTip;

  /**
   * Holds the view with id tvSubtitle, not a view with an id named tvText.
   */
  @NonNull
  public final TextView tvText;

  private DfChangecityTipBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull CardView mCardView, @NonNull TextView textView, @NonNull TextView tvContinue,
      @NonNull TextView tvLocation, @NonNull TextView tvLocationTip, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.mCardView = mCardView;
    this.textView = textView;
    this.tvContinue = tvContinue;
    this.tvLocation = tvLocation;
    this.tvLocationTip = tvLocationTip;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DfChangecityTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DfChangecityTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.df_changecity_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DfChangecityTipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.mCardView;
      CardView mCardView = ViewBindings.findChildViewById(rootView, id);
      if (mCardView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tvContinue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvLocationTip;
      TextView tvLocationTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationTip == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // All seven children were found by this point; only the root cast can still fail.
      return new DfChangecityTipBinding((ConstraintLayout) rootView, ivClose, mCardView, textView,
          tvContinue, tvLocation, tvLocationTip, tvText);
    }
    // Example: if tvContinue and tvLocation are both absent, id equals R.id.tvContinue here, so
    // only tvContinue is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
