/*
 * Wraps the item_news_extend layout, whose LinearLayout root must contain a divider view and a
 * TextView, in an object that hands both out as fields. The static methods form one path: inflate
 * builds the view tree, and bind checks for the two children in turn and throws for the first one
 * missing.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;

public final class ItemNewsExtendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so bind accepts any view class under divider_view; callers get only View
   * methods unless they cast.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView extendText;

  private ItemNewsExtendBinding(@NonNull LinearLayout rootView, @NonNull View dividerView,
      @NonNull TextView extendText) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.extendText = extendText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsExtendBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is neither attached nor given LayoutParams from its layout
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsExtendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_news_extend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsExtendBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id, which is then reported.
    int id;
    missingId: {
      // Checked first, so when both children are absent the message names divider_view, not
      // tv_extend_more.
      View dividerView = ViewBindings.findChildViewById(rootView, R.id.divider_view);
      if (dividerView == null) {
        id = R.id.divider_view;
        break missingId;
      }

      TextView extendText = ViewBindings.findChildViewById(rootView, R.id.tv_extend_more);
      if (extendText == null) {
        id = R.id.tv_extend_more;
        break missingId;
      }

      return new ItemNewsExtendBinding((LinearLayout) rootView, dividerView, extendText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
