/*
 * Gives typed access to the item_news_common_empty_bottomsheet layout: a ConstraintLayout root
 * holding one required ImageView. Both inflate overloads end in bind, which finds that ImageView
 * once and throws if it is absent. Any instance returned therefore holds non-null views, and
 * callers never repeat the lookup.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;

public final class ItemNewsCommonEmptyBottomsheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView emptyImage;

  private ItemNewsCommonEmptyBottomsheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView emptyImage) {
    this.rootView = rootView;
    this.emptyImage = emptyImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsCommonEmptyBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no LayoutParams are built from the root's layout_* attributes, and the
    // view stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsCommonEmptyBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root rather than parent. When
    // parent is given it still supplies LayoutParams, and attaching is done by hand next.
    View root = inflater.inflate(R.layout.item_news_common_empty_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsCommonEmptyBottomsheetBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id, which is then reported.
    int id;
    missingId: {
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, R.id.iv_empty);
      if (emptyImage == null) {
        id = R.id.iv_empty;
        break missingId;
      }

      return new ItemNewsCommonEmptyBottomsheetBinding((ConstraintLayout) rootView, emptyImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
