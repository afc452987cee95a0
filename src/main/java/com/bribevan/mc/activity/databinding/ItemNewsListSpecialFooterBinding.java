/*
 * Binds the special-footer list item: inflate builds the layout and bind looks up its text view
 * and image by ID, returning a holder of both or throwing with the name of the missing ID.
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

public final class ItemNewsListSpecialFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound to the view with ID all_textview, not a matching-named ID, so layout changes must keep
   * that ID.
   */
  @NonNull
  public final TextView garyTextview;

  @NonNull
  public final ImageView more;

  private ItemNewsListSpecialFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView garyTextview, @NonNull ImageView more) {
    this.rootView = rootView;
    this.garyTextview = garyTextview;
    this.more = more;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsListSpecialFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsListSpecialFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the footer root itself; a non-null parent lends its layout parameters.
    View root = inflater.inflate(R.layout.item_news_list_special_footer, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsListSpecialFooterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the last ID tried names the missing view.
    int id;
    missingId: {
      id = R.id.all_textview;
      TextView garyTextview = ViewBindings.findChildViewById(rootView, id);
      if (garyTextview == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      return new ItemNewsListSpecialFooterBinding((ConstraintLayout) rootView, garyTextview, more);
    }
    // If the text view is missing, more is never looked up and the message names all_textview; if
    // only the image is missing, it names more.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
