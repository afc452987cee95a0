/*
 * Holds typed references to the views of the zt_new_item_tw_zbj_text layout, whose root is a
 * LinearLayout. Both inflate overloads create the layout and pass its root to bind, and bind also
 * works on a view that was inflated elsewhere. bind looks up each required child by ID and builds
 * the binding through the private constructor. The lookups run in a fixed order, and the first one
 * that finds nothing ends the search, so the thrown exception names only that ID.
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

public final class ZtNewItemTwZbjTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLink;

  /**
   * Same object as the root view, because bind casts the root itself instead of searching for a
   * child.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vLineTop;

  @NonNull
  public final ImageView zbjAuthorIcon;

  /**
   * Private, so every instance comes from bind after all of its lookups have succeeded.
   */
  private ZtNewItemTwZbjTextBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llLink,
      @NonNull LinearLayout rootLayout, @NonNull TextView textView, @NonNull TextView tvDate,
      @NonNull TextView tvLink, @NonNull TextView tvTag, @NonNull View vLine,
      @NonNull View vLineTop, @NonNull ImageView zbjAuthorIcon) {
    this.rootView = rootView;
    this.llLink = llLink;
    this.rootLayout = rootLayout;
    this.textView = textView;
    this.tvDate = tvDate;
    this.tvLink = tvLink;
    this.tvTag = tvTag;
    this.vLine = vLine;
    this.vLineTop = vLineTop;
    this.zbjAuthorIcon = zbjAuthorIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZtNewItemTwZbjTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout params declared on the XML root are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZtNewItemTwZbjTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand afterwards, so parent
    // only supplies layout params here; passing attachToParent as true requires a non-null parent.
    View root = inflater.inflate(R.layout.zt_new_item_tw_zbj_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZtNewItemTwZbjTextBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block while id still holds the ID that was searched, and
    // the code after the block turns that ID into the error message.
    missingId: {
      id = R.id.ll_link;
      LinearLayout llLink = ViewBindings.findChildViewById(rootView, id);
      if (llLink == null) {
        break missingId;
      }

      // Throws ClassCastException if the given view is not a LinearLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_link;
      TextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.vLineTop;
      View vLineTop = ViewBindings.findChildViewById(rootView, id);
      if (vLineTop == null) {
        break missingId;
      }

      id = R.id.zbj_author_icon;
      ImageView zbjAuthorIcon = ViewBindings.findChildViewById(rootView, id);
      if (zbjAuthorIcon == null) {
        break missingId;
      }

      // Reached only when all eight child lookups have found a view.
      return new ZtNewItemTwZbjTextBinding((LinearLayout) rootView, llLink, rootLayout, textView,
          tvDate, tvLink, tvTag, vLine, vLineTop, zbjAuthorIcon);
    }
    // getResourceName gives the name in the form package:type/entry, which makes the missing view
    // easy to find in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
