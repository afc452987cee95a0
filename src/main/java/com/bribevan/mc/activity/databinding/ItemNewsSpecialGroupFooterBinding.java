/*
 * Wraps item_news_special_group_footer: bind finds a nested ConstraintLayout under ID more and a
 * plain View under view_divider beneath the ConstraintLayout root; either one missing makes bind
 * throw with that view's resource name.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;

public final class ItemNewsSpecialGroupFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found among the root's descendants by ID, so it is a separate view from the root.
   */
  @NonNull
  public final ConstraintLayout more;

  @NonNull
  public final View viewDivider;

  /**
   * Private; instances exist only after bind's lookups succeed.
   */
  private ItemNewsSpecialGroupFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout more, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.more = more;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsSpecialGroupFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsSpecialGroupFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; a given parent only supplies layout params, and attaching through addView
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_news_special_group_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsSpecialGroupFooterBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    // more is checked before view_divider; id holds the failing ID at the break.
    missingId: {
      id = R.id.more;
      ConstraintLayout more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemNewsSpecialGroupFooterBinding((ConstraintLayout) rootView, more, viewDivider);
    }
    // Converts the failing ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
