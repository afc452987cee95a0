/*
 * Binds a read history row whose root is a LinearLayout with date, source, summary and title text
 * views plus a thumbnail image. The inflate overloads inflate without attaching, add the root to
 * the parent only on request, and hand it to bind, which finds all five children once and stores
 * them in final fields, so the instance can serve as a holder for that row.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;

public final class ItemHistoryReadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView sourceText;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final ImageView thumb;

  @NonNull
  public final TextView titleText;

  private ItemHistoryReadBinding(@NonNull LinearLayout rootView, @NonNull TextView dateText,
      @NonNull TextView sourceText, @NonNull TextView summaryText, @NonNull ImageView thumb,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.sourceText = sourceText;
    this.summaryText = summaryText;
    this.thumb = thumb;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent because the root is added through
    // parent.addView.
    View root = inflater.inflate(R.layout.item_history_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryReadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first four searches use literal integer ids; a miss breaks out with id holding that
      // literal, and the exception text is whatever resource name it resolves to.
      id = 2131296940;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = 2131296941;
      TextView sourceText = ViewBindings.findChildViewById(rootView, id);
      if (sourceText == null) {
        break missingId;
      }

      id = 2131297224;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = 2131297699;
      ImageView thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      // titleText is searched last, so it is only reached when all four earlier children exist.
      id = R.id.tv_date;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Constructor order dateText, sourceText, summaryText, thumb, titleText matches field order;
      // the root must be a LinearLayout or the cast throws.
      return new ItemHistoryReadBinding((LinearLayout) rootView, dateText, sourceText,
          summaryText, thumb, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
