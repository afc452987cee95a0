/*
 * Binds the two text views of a hot-search item in the search page into fields. inflate builds the
 * tree from layout_search_page_hot_search_item and passes its root to bind. bind returns a binding
 * only when both text views are found, and otherwise throws naming the first one missing.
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

public final class LayoutSearchPageHotSearchItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  private LayoutSearchPageHotSearchItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textFirst, @NonNull TextView textSecond) {
    this.rootView = rootView;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchPageHotSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchPageHotSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params at inflate time only, and addView below needs it to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_search_page_hot_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchPageHotSearchItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Both lookups use literal ids rather than R.id constants. A missing view is still reported
      // by the resource name that these numbers resolve to.
      id = 2131298215;
      TextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = 2131298218;
      TextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new LayoutSearchPageHotSearchItemBinding((LinearLayout) rootView, textFirst,
          textSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
