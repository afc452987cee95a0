/*
 * Wraps the item_ttdlf layout, whose ConstraintLayout root carries four icon ImageViews, four
 * title TextViews, a title background image and a divider. Inflating goes through bind, which
 * resolves all ten children in a fixed order. The binding is constructed only when every child is
 * found, so no instance ever holds a null field. A missing child ends bind with a
 * NullPointerException naming its id.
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

public final class ItemTtdlfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon0;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final ImageView ivTitleBg;

  @NonNull
  public final TextView textTitle0;

  @NonNull
  public final TextView textTitle1;

  @NonNull
  public final TextView textTitle2;

  @NonNull
  public final TextView textTitle3;

  @NonNull
  public final View viewDivider;

  private ItemTtdlfBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon0,
      @NonNull ImageView icon1, @NonNull ImageView icon2, @NonNull ImageView icon3,
      @NonNull ImageView ivTitleBg, @NonNull TextView textTitle0, @NonNull TextView textTitle1,
      @NonNull TextView textTitle2, @NonNull TextView textTitle3, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.icon0 = icon0;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.ivTitleBg = ivTitleBg;
    this.textTitle0 = textTitle0;
    this.textTitle1 = textTitle1;
    this.textTitle2 = textTitle2;
    this.textTitle3 = textTitle3;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTtdlfBinding inflate(@NonNull LayoutInflater inflater) {
    // This shortcut uses no parent: the root is created without container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTtdlfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from attaching and makes it return the root. With
    // attachToParent true, the root is added to parent by hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_ttdlf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTtdlfBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, icon0 first and viewDivider last, and id is updated before each
    // search. For example, if only text_title2 were absent, seven lookups succeed, the eighth
    // breaks with id set to R.id.text_title2, and the message names that id.
    missingId: {
      id = 2131297076;
      ImageView icon0 = ViewBindings.findChildViewById(rootView, id);
      if (icon0 == null) {
        break missingId;
      }

      // icon1 to icon3 are found under ids iv_icon1 to iv_icon3.
      id = R.id.iv_icon1;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.iv_icon2;
      ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.iv_icon3;
      ImageView icon3 = ViewBindings.findChildViewById(rootView, id);
      if (icon3 == null) {
        break missingId;
      }

      id = R.id.iv_title_bg;
      ImageView ivTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBg == null) {
        break missingId;
      }

      // The four title texts use ids text_title0 to text_title3, matching the field suffixes.
      id = R.id.text_title0;
      TextView textTitle0 = ViewBindings.findChildViewById(rootView, id);
      if (textTitle0 == null) {
        break missingId;
      }

      id = R.id.text_title1;
      TextView textTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (textTitle1 == null) {
        break missingId;
      }

      id = R.id.text_title2;
      TextView textTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (textTitle2 == null) {
        break missingId;
      }

      id = R.id.text_title3;
      TextView textTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (textTitle3 == null) {
        break missingId;
      }

      // viewDivider is typed as plain View, so any view class under id view_divider satisfies this
      // lookup.
      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // This line is reached only when all ten lookups returned views, and the cast assumes a
      // ConstraintLayout root.
      return new ItemTtdlfBinding((ConstraintLayout) rootView, icon0, icon1, icon2, icon3,
          ivTitleBg, textTitle0, textTitle1, textTitle2, textTitle3, viewDivider);
    }
    // The numeric id becomes its resource name so the exception states which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
