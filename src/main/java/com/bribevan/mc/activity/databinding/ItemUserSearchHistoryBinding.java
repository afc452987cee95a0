/*
 * Gives typed access to four children of the item_user_search_history layout under a
 * ConstraintLayout root: a plain View, a FlexboxLayout, an ImageView and a TextView. inflate
 * builds the tree and calls bind, which finds each child under the root in order. bind then either
 * builds the binding or throws, naming the first absent id.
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
import com.google.android.flexbox.FlexboxLayout;

public final class ItemUserSearchHistoryBinding implements ViewBinding {
  /**
   * The cast in bind fixes this as ConstraintLayout. Another root type makes bind throw
   * ClassCastException after the four lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View historyExtraView;

  @NonNull
  public final FlexboxLayout flexbox;

  @NonNull
  public final ImageView iconDel;

  @NonNull
  public final TextView historyText;

  private ItemUserSearchHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull View historyExtraView, @NonNull FlexboxLayout flexbox, @NonNull ImageView iconDel,
      @NonNull TextView historyText) {
    this.rootView = rootView;
    this.historyExtraView = historyExtraView;
    this.flexbox = flexbox;
    this.iconDel = iconDel;
    this.historyText = historyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates unattached with no parent.
   */
  @NonNull
  public static ItemUserSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the result is this layout's own root for bind; parent,
    // if given, only supplies layout params here.
    View root = inflater.inflate(R.layout.item_user_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserSearchHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A null lookup breaks here with id still set to it. For example, if history_extra_view and
    // flexbox are found but icon_del is not, the message names icon_del and history_text is not
    // searched.
    missingId: {
      id = R.id.history_extra_view;
      View historyExtraView = ViewBindings.findChildViewById(rootView, id);
      if (historyExtraView == null) {
        break missingId;
      }

      id = R.id.flexbox;
      FlexboxLayout flexbox = ViewBindings.findChildViewById(rootView, id);
      if (flexbox == null) {
        break missingId;
      }

      id = R.id.icon_del;
      ImageView iconDel = ViewBindings.findChildViewById(rootView, id);
      if (iconDel == null) {
        break missingId;
      }

      id = R.id.history_text;
      TextView historyText = ViewBindings.findChildViewById(rootView, id);
      if (historyText == null) {
        break missingId;
      }

      return new ItemUserSearchHistoryBinding((ConstraintLayout) rootView, historyExtraView,
          flexbox, iconDel, historyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
