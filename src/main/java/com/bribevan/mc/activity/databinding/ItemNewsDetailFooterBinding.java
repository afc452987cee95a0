/*
 * Holds the views of the item_news_detail_footer layout: its LinearLayout root and the one
 * TextView that bind requires under it. Callers get an instance from either inflate overload, or
 * from bind on a view they already have. All three routes resolve the TextView once and reject a
 * layout without it.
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

public final class ItemNewsDetailFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView moreText;

  private ItemNewsDetailFooterBinding(@NonNull LinearLayout rootView, @NonNull TextView moreText) {
    this.rootView = rootView;
    this.moreText = moreText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsDetailFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers that will add the root themselves; with no parent the root gets no
    // parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsDetailFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_news_detail_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsDetailFooterBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id, which is then reported.
    int id;
    missingId: {
      TextView moreText = ViewBindings.findChildViewById(rootView, R.id.tvNewsDetailMore);
      if (moreText == null) {
        id = R.id.tvNewsDetailMore;
        break missingId;
      }

      return new ItemNewsDetailFooterBinding((LinearLayout) rootView, moreText);
    }
    // getResourceName gives the full name in the form package:type/entry, so the message names the
    // missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
