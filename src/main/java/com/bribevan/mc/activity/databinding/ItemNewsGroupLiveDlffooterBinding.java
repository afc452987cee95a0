/*
 * Wraps the item_news_group_live_dlffooter layout, a ConstraintLayout root whose only required
 * child is a divider view with id view_divider_top. inflate builds the tree and passes it to bind,
 * which confirms that child exists before the binding is constructed.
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

public final class ItemNewsGroupLiveDlffooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Plain View type, so any view class carrying view_divider_top satisfies bind.
   */
  @NonNull
  public final View dividerTop;

  private ItemNewsGroupLiveDlffooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerTop) {
    this.rootView = rootView;
    this.dividerTop = dividerTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsGroupLiveDlffooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsGroupLiveDlffooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call yields the layout root rather than parent. This keeps the
    // ConstraintLayout cast in bind valid even when attaching.
    View root = inflater.inflate(R.layout.item_news_group_live_dlffooter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsGroupLiveDlffooterBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id, which is then reported.
    int id;
    missingId: {
      View dividerTop = ViewBindings.findChildViewById(rootView, R.id.view_divider_top);
      if (dividerTop == null) {
        id = R.id.view_divider_top;
        break missingId;
      }

      return new ItemNewsGroupLiveDlffooterBinding((ConstraintLayout) rootView, dividerTop);
    }
    // For example, a missing divider gives a message ending in the full name of view_divider_top,
    // package:id/view_divider_top.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
