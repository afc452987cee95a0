/*
 * Binds the item_zt_tw_zbj_item_more layout's views to typed fields. Either inflate builds the
 * view tree and passes it to bind, or a caller passes an already inflated root straight to bind.
 * bind looks up the one text child and keeps it with the root, so a returned binding never holds a
 * null view.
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

public final class ItemZtTwZbjItemMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textView;

  private ItemZtTwZbjItemMoreBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZtTwZbjItemMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attach set to false, so the parent can supply layout
   * params without the view being added. The view is then added by hand only when attachToParent
   * is true, before bind runs.
   */
  @NonNull
  public static ItemZtTwZbjItemMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_zt_tw_zbj_item_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZtTwZbjItemMoreBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      TextView textView = ViewBindings.findChildViewById(rootView, R.id.textView);
      if (textView == null) {
        id = R.id.textView;
        break missingId;
      }

      // The layout's root element must be a ConstraintLayout; any other root type fails here with
      // a ClassCastException.
      return new ItemZtTwZbjItemMoreBinding((ConstraintLayout) rootView, textView);
    }
    // getResourceName turns the int id into a readable name such as package:id/textView for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
