/*
 * Binds the header_news_zw_bottom layout's four text views to final fields. The inflate overloads
 * build the tree and pass its root to bind. bind finds tv_unlike_count, tv_zan_count, unlike and
 * zan_1 in that order and constructs the binding only when all four exist.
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

public final class HeaderNewsZwBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvUnlikeCount;

  @NonNull
  public final TextView tvZanCount;

  @NonNull
  public final TextView unlike;

  @NonNull
  public final TextView zan1;

  private HeaderNewsZwBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvUnlikeCount, @NonNull TextView tvZanCount, @NonNull TextView unlike,
      @NonNull TextView zan1) {
    this.rootView = rootView;
    this.tvUnlikeCount = tvUnlikeCount;
    this.tvZanCount = tvZanCount;
    this.unlike = unlike;
    this.zan1 = zan1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderNewsZwBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree with no container layout parameters; the caller attaches getRoot()
    // where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderNewsZwBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's own root. That root is what bind
    // is given, and addView attaches it only on request.
    View root = inflater.inflate(R.layout.header_news_zw_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderNewsZwBottomBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block collects the lookups; the first null breaks to the exception below with id
    // naming that view.
    missingId: {
      id = R.id.tv_unlike_count;
      TextView tvUnlikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlikeCount == null) {
        break missingId;
      }

      id = R.id.tv_zan_count;
      TextView tvZanCount = ViewBindings.findChildViewById(rootView, id);
      if (tvZanCount == null) {
        break missingId;
      }

      id = R.id.unlike;
      TextView unlike = ViewBindings.findChildViewById(rootView, id);
      if (unlike == null) {
        break missingId;
      }

      id = R.id.zan_1;
      TextView zan1 = ViewBindings.findChildViewById(rootView, id);
      if (zan1 == null) {
        break missingId;
      }

      // Reached only when all four views were found. The root must be a ConstraintLayout for this
      // cast.
      return new HeaderNewsZwBottomBinding((ConstraintLayout) rootView, tvUnlikeCount, tvZanCount,
          unlike, zan1);
    }
    // Example: if only zan_1 is missing, the three earlier lookups succeed and the message names
    // zan_1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
