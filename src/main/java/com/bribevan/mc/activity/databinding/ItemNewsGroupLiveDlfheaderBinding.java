/*
 * Holds the four required children of the item_news_group_live_dlfheader layout, two TextViews and
 * two divider views, together with its ConstraintLayout root. Both inflate overloads inflate that
 * layout and delegate to bind. bind resolves the children in order and throws for the first
 * missing one, so a returned object carries four non-null views.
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

public final class ItemNewsGroupLiveDlfheaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View contentDivider;

  @NonNull
  public final View dividerTop;

  private ItemNewsGroupLiveDlfheaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView moreText, @NonNull TextView titleText, @NonNull View contentDivider,
      @NonNull View dividerTop) {
    this.rootView = rootView;
    this.moreText = moreText;
    this.titleText = titleText;
    this.contentDivider = contentDivider;
    this.dividerTop = dividerTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsGroupLiveDlfheaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root comes back detached, and its layout_* attributes get no parent
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsGroupLiveDlfheaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_news_group_live_dlfheader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsGroupLiveDlfheaderBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id, which is then reported.
    int id;
    missingId: {
      // Order matters for the report. If tv_dlf_more is present but tv_title is missing, id
      // becomes R.id.tv_title and the last two lookups never run.
      TextView moreText = ViewBindings.findChildViewById(rootView, R.id.tv_dlf_more);
      if (moreText == null) {
        id = R.id.tv_dlf_more;
        break missingId;
      }

      TextView titleText = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (titleText == null) {
        id = R.id.tv_title;
        break missingId;
      }

      // Looked up by a literal resource id number rather than an R.id name. When the view is
      // absent, that number is stored in id and passed to getResourceName below.
      View contentDivider = ViewBindings.findChildViewById(rootView, 2131298458);
      if (contentDivider == null) {
        id = 2131298458;
        break missingId;
      }

      View dividerTop = ViewBindings.findChildViewById(rootView, R.id.view_divider_top);
      if (dividerTop == null) {
        id = R.id.view_divider_top;
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all four children are found.
      return new ItemNewsGroupLiveDlfheaderBinding((ConstraintLayout) rootView, moreText, titleText,
          contentDivider, dividerTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
