/*
 * Holds typed references to the three child views of one inflated item_special_news_list_text
 * layout. inflate supplies the root, and bind resolves a title, a content container and a divider
 * in that order. bind throws with the name of the first id it cannot find. The layout and two of
 * the ids go through com.bribevan.mc.activity.R, while the title id goes through the imported R.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.jpush.client.android.R;

import com.bilibili.magicasakura.sizechange.ChangeSizeTextview;

/**
 * A view Binding object for the layout {@code item_special_news_list_text}.
 *
 * <p>A new instance can be inflated using:
 * <pre><code>ItemSpecialNewsListTextBinding.inflate(layoutInflater)</code></pre>
 */
public final class ItemSpecialNewsListTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ChangeSizeTextview textTitle;

  @NonNull
  public final ConstraintLayout viewContent;

  @NonNull
  public final View viewDivider;

  private ItemSpecialNewsListTextBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ChangeSizeTextview textTitle, @NonNull ConstraintLayout viewContent,
      @NonNull View viewDivider) {
    this.rootLayout = rootLayout;
    this.textTitle = textTitle;
    this.viewContent = viewContent;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemSpecialNewsListTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root, so the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecialNewsListTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Named through com.bribevan.mc.activity.R explicitly, because the unqualified R in this file is
    // the imported one.
    View root = inflater.inflate(com.bribevan.mc.activity.R.layout.item_special_news_list_text, parent,
        false);
    // addView throws NullPointerException here if attachToParent is true while parent is null,
    // since inflate was told not to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecialNewsListTextBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // This id is the one read from the imported R class; the two lookups below name
      // com.bribevan.mc.activity.R in full.
      id = R.id.text_title;
      ChangeSizeTextview textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = com.bribevan.mc.activity.R.id.view_content;
      ConstraintLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = com.bribevan.mc.activity.R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // rootView is cast only at construction, after the three lookups, so a root that is not a
      // ConstraintLayout fails with ClassCastException rather than with a missing-view error.
      return new ItemSpecialNewsListTextBinding((ConstraintLayout) rootView, textTitle,
          viewContent, viewDivider);
    }
    // Only a break gets here. getResourceName turns the failing id into its resource name for the
    // message, and it throws Resources.NotFoundException instead if rootView's resources do not
    // know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
