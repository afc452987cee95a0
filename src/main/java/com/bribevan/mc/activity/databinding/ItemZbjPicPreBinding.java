/*
 * Binds a LinearLayout row to typed references for two texts, two divider-like views and an icon
 * image, which here is a plain ImageView. inflate builds the row and passes it to bind. bind
 * checks each id in order and either builds the binding with all five children or throws a
 * NullPointerException naming the first one missing.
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

public final class ItemZbjPicPreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView bookText;

  @NonNull
  public final TextView subText;

  @NonNull
  public final View line;

  @NonNull
  public final View lineTop;

  @NonNull
  public final ImageView authorIcon;

  private ItemZbjPicPreBinding(@NonNull LinearLayout rootLayout, @NonNull TextView bookText,
      @NonNull TextView subText, @NonNull View line, @NonNull View lineTop,
      @NonNull ImageView authorIcon) {
    this.rootLayout = rootLayout;
    this.bookText = bookText;
    this.subText = subText;
    this.line = line;
    this.lineTop = lineTop;
    this.authorIcon = authorIcon;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemZbjPicPreBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated without parent-derived layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZbjPicPreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the row itself for bind; the row is attached
    // separately, and only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_zbj_pic_pre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZbjPicPreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The block exits normally only through its return, so the code after it runs only after a
    // break, with id naming the lookup that failed.
    missingId: {
      id = R.id.tvBook;
      TextView bookText = ViewBindings.findChildViewById(rootView, id);
      if (bookText == null) {
        break missingId;
      }

      id = R.id.tvSub;
      TextView subText = ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      id = R.id.vLine;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.vLineTop;
      View lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.zbj_author_icon;
      ImageView authorIcon = ViewBindings.findChildViewById(rootView, id);
      if (authorIcon == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all five lookups, so a root of another type fails here
      // with ClassCastException.
      return new ItemZbjPicPreBinding((LinearLayout) rootView, bookText, subText, line, lineTop,
          authorIcon);
    }
    // For example, if tvBook and tvSub exist but vLine does not, id is R.id.vLine and the message
    // names it; later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
