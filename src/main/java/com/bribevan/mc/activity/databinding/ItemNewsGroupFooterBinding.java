/*
 * Binds the item_news_group_footer layout: a ConstraintLayout root whose required children are a
 * TextView, a nested ConstraintLayout and a divider view. inflate creates the tree, optionally
 * attaches it, and passes the root to bind. bind resolves the three children in order and either
 * builds the object or throws, naming the first id it could not find.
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

public final class ItemNewsGroupFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final View dividerView;

  private ItemNewsGroupFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView footerText, @NonNull ConstraintLayout contentView,
      @NonNull View dividerView) {
    this.rootView = rootView;
    this.footerText = footerText;
    this.contentView = contentView;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsGroupFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsGroupFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, this call returns the layout root, not parent, and that root
    // is what bind requires.
    View root = inflater.inflate(R.layout.item_news_group_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsGroupFooterBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id, which is then reported.
    int id;
    missingId: {
      TextView footerText = ViewBindings.findChildViewById(rootView, R.id.tv_footer);
      if (footerText == null) {
        id = R.id.tv_footer;
        break missingId;
      }

      // The generic return of findChildViewById is cast at this assignment, so a view_content that
      // is not a ConstraintLayout fails here with ClassCastException rather than coming back null.
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, R.id.view_content);
      if (contentView == null) {
        id = R.id.view_content;
        break missingId;
      }

      View dividerView = ViewBindings.findChildViewById(rootView, R.id.view_divider);
      if (dividerView == null) {
        id = R.id.view_divider;
        break missingId;
      }

      return new ItemNewsGroupFooterBinding((ConstraintLayout) rootView, footerText, contentView,
          dividerView);
    }
    // Reached only through a break above, so id is always assigned before use.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
