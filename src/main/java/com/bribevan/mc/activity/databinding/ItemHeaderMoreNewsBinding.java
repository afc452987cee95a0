/*
 * Binds the more-news header layout, a ConstraintLayout root with a top divider and two text
 * views. bind resolves the children by id once and keeps them in final fields; both inflate
 * overloads finish by calling it on the freshly inflated root.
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

public final class ItemHeaderMoreNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so only View methods such as visibility are available without a cast.
   */
  @NonNull
  public final View dividerTop;

  @NonNull
  public final TextView newestText;

  @NonNull
  public final TextView titleText;

  private ItemHeaderMoreNewsBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerTop,
      @NonNull TextView newestText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.dividerTop = dividerTop;
    this.newestText = newestText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderMoreNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderMoreNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_header_more_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderMoreNewsBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups share one id variable; the first missing view stops the chain, so with
    // dividerTop absent the later ids are never searched and the message names dividerTop.
    missingId: {
      id = R.id.dividerTop;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      // newestText comes from s_item_text and titleText from xinwen_pull_list_newset_tv, so layout
      // edits must keep these ids on those views.
      id = R.id.s_item_text;
      TextView newestText = ViewBindings.findChildViewById(rootView, id);
      if (newestText == null) {
        break missingId;
      }

      id = R.id.xinwen_pull_list_newset_tv;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ItemHeaderMoreNewsBinding((ConstraintLayout) rootView, dividerTop, newestText,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
