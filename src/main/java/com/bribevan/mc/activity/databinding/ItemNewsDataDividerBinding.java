/*
 * Binds the item_news_data_divider layout, a LinearLayout root with one required TextView, into an
 * object whose fields hold both views. Inflating and binding share one path: either inflate
 * overload inflates the layout and hands its root to bind, which resolves the TextView by id
 * before the constructor runs.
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

public final class ItemNewsDataDividerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dividerText;

  private ItemNewsDataDividerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dividerText) {
    this.rootView = rootView;
    this.dividerText = dividerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsDataDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsDataDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_news_data_divider, parent, false);
    // Reached only when attachToParent is true, so that case needs a non-null parent to call
    // addView on.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsDataDividerBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id, which is then reported.
    int id;
    missingId: {
      TextView dividerText = ViewBindings.findChildViewById(rootView, R.id.tv_item_data_divider);
      if (dividerText == null) {
        id = R.id.tv_item_data_divider;
        break missingId;
      }

      // The root is cast to LinearLayout only after the child lookup succeeds, so a root of
      // another type fails here with ClassCastException, not in the lookup.
      return new ItemNewsDataDividerBinding((LinearLayout) rootView, dividerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
