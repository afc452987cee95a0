/*
 * Binds the item_zt_tw_zbj_item_more_new layout's views, an icon and a text child, to typed
 * fields. The inflate overloads build the tree and then call bind, which can also be called
 * directly with an existing root. bind fills the fields only if every child is found; otherwise it
 * throws with the name of the first missing id.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;

public final class ItemZtTwZbjItemMoreNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView textView;

  private ItemZtTwZbjItemMoreNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMore, @NonNull TextView textView) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZtTwZbjItemMoreNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout params during inflation; the view is attached afterwards,
   * and only when attachToParent is true.
   */
  @NonNull
  public static ItemZtTwZbjItemMoreNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_zt_tw_zbj_item_more_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZtTwZbjItemMoreNewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Lookups run in a fixed order, iv_more and then textView. If both are missing, only iv_more
    // is reported, because the first failure breaks out at once.
    missingId: {
      ImageView ivMore = ViewBindings.findChildViewById(rootView, R.id.iv_more);
      if (ivMore == null) {
        id = R.id.iv_more;
        break missingId;
      }

      TextView textView = ViewBindings.findChildViewById(rootView, R.id.textView);
      if (textView == null) {
        id = R.id.textView;
        break missingId;
      }

      // The cast requires a ConstraintLayout as the layout's root element.
      return new ItemZtTwZbjItemMoreNewBinding((ConstraintLayout) rootView, ivMore, textView);
    }
    // The message ends with the resolved resource name, for example package:id/textView when only
    // the text child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
