/*
 * Binds item_feedback_tab, a ConstraintLayout whose only looked-up child is the AppCompatTextView
 * feedbackTab. inflate inflates the layout and passes it to bind, which throws a
 * NullPointerException naming feedbackTab if that view is absent.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;

public final class ItemFeedbackTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView feedbackTab;

  private ItemFeedbackTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView feedbackTab) {
    this.rootView = rootView;
    this.feedbackTab = feedbackTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaches by hand after inflating, so the returned binding's root is always the item view and
   * never the parent; attaching requires a non-null parent.
   */
  @NonNull
  public static ItemFeedbackTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_feedback_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackTabBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so it can be reported.
    int id;
    // With only one lookup, any failure here reports feedbackTab.
    missingId: {
      id = R.id.feedbackTab;
      AppCompatTextView feedbackTab = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTab == null) {
        break missingId;
      }

      // The cast expects the layout's top-level view to be a ConstraintLayout.
      return new ItemFeedbackTabBinding((ConstraintLayout) rootView, feedbackTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
