/*
 * Binds item_news_viewpager_head: a floating logo image, a floating text, a placeholder view and a
 * ViewPager, rooted in a ConstraintLayout. The two inflate overloads share one path ending in
 * bind, and bind can also be called on its own for a view inflated elsewhere. Lookups run in a
 * fixed order and stop at the first missing id.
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
import androidx.viewpager.widget.ViewPager;

import com.bribevan.mc.activity.R;

public final class ItemNewsViewpagerHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names differ from their ids: logoView comes from lb_floating_logo, textView from
   * lb_floating_txt and topView from view_holder. Search the layout by id, not by field name.
   */
  @NonNull
  public final ImageView logoView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final View topView;

  @NonNull
  public final ViewPager viewpager;

  private ItemNewsViewpagerHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView logoView, @NonNull TextView textView, @NonNull View topView,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.logoView = logoView;
    this.textView = textView;
    this.topView = topView;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsViewpagerHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsViewpagerHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the parent's layout params apply;
    // addView then attaches the root once, and only when asked.
    View root = inflater.inflate(R.layout.item_news_viewpager_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsViewpagerHeadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lb_floating_logo;
      ImageView logoView = ViewBindings.findChildViewById(rootView, id);
      if (logoView == null) {
        break missingId;
      }

      id = R.id.lb_floating_txt;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.view_holder;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Returning here skips the throw below, so reaching the statements after the block always
      // means a lookup failed.
      return new ItemNewsViewpagerHeadBinding((ConstraintLayout) rootView, logoView, textView,
          topView, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
