/*
 * Holds the views of one detail row: a divider View and three TextViews under a ConstraintLayout
 * root. The inflate overloads create the row from its layout and pass it to bind. bind resolves
 * the four children by id in a set order and stops at the first one that is absent. The private
 * constructor only stores what bind found.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;

public final class ItemIntegralDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvIntegration;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvScore;

  private ItemIntegralDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView tvIntegration, @NonNull TextView tvTitle, @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.divider = divider;
    this.tvIntegration = tvIntegration;
    this.tvTitle = tvTitle;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntegralDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to resolve the root's layout_ attributes
    // against, so they are dropped. Use the three-argument form when the row goes into a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntegralDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_integral_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntegralDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, then breaks out of this block on null. The code after the block
    // reports that id, and no later lookups run once one fails.
    missingId: {
      id = 2131296664;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tvIntegration;
      TextView tvIntegration = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegration == null) {
        break missingId;
      }

      id = 2131298123;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = 2131298129;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      return new ItemIntegralDetailsBinding((ConstraintLayout) rootView, divider, tvIntegration,
          tvTitle, tvScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
