/*
 * Gives one object holding the ten required child views of the item_news_group_header layout under
 * its ConstraintLayout root: two images, two LinearLayouts, three TextViews and three plain
 * divider views. The inflate overloads produce the root and delegate to bind. bind checks each
 * child in a fixed order and throws on the first absent one, so a returned binding never has a
 * null field. Because several fields are plain View, any view class with those ids is accepted.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;

public final class ItemNewsGroupHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final LinearLayout dataLayout;

  @NonNull
  public final ImageView titleImage;

  @NonNull
  public final TextView dayText;

  @NonNull
  public final TextView monthText;

  @NonNull
  public final TextView yearText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final View firstDividerView;

  @NonNull
  public final View secondDividerView;

  @NonNull
  public final View dividerTopPlaceholder;

  private ItemNewsGroupHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView headerImage, @NonNull LinearLayout dataLayout,
      @NonNull ImageView titleImage, @NonNull TextView dayText, @NonNull TextView monthText,
      @NonNull TextView yearText, @NonNull LinearLayout contentLayout,
      @NonNull View firstDividerView, @NonNull View secondDividerView,
      @NonNull View dividerTopPlaceholder) {
    this.rootView = rootView;
    this.headerImage = headerImage;
    this.dataLayout = dataLayout;
    this.titleImage = titleImage;
    this.dayText = dayText;
    this.monthText = monthText;
    this.yearText = yearText;
    this.contentLayout = contentLayout;
    this.firstDividerView = firstDividerView;
    this.secondDividerView = secondDividerView;
    this.dividerTopPlaceholder = dividerTopPlaceholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsGroupHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent, so the header comes back detached and without parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsGroupHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the result is the header's own ConstraintLayout root, which
    // the cast in bind relies on; parent only shapes its LayoutParams.
    View root = inflater.inflate(R.layout.item_news_group_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsGroupHeaderBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id, which is then reported.
    int id;
    missingId: {
      // Lookup order sets what is reported. If dlf_header_img and ll_data exist but titleImg is
      // missing, id is set to R.id.titleImg and the remaining seven lookups are skipped.
      ImageView headerImage = ViewBindings.findChildViewById(rootView, R.id.dlf_header_img);
      if (headerImage == null) {
        id = R.id.dlf_header_img;
        break missingId;
      }

      LinearLayout dataLayout = ViewBindings.findChildViewById(rootView, R.id.ll_data);
      if (dataLayout == null) {
        id = R.id.ll_data;
        break missingId;
      }

      ImageView titleImage = ViewBindings.findChildViewById(rootView, R.id.titleImg);
      if (titleImage == null) {
        id = R.id.titleImg;
        break missingId;
      }

      TextView dayText = ViewBindings.findChildViewById(rootView, R.id.tv_day);
      if (dayText == null) {
        id = R.id.tv_day;
        break missingId;
      }

      TextView monthText = ViewBindings.findChildViewById(rootView, R.id.tv_month);
      if (monthText == null) {
        id = R.id.tv_month;
        break missingId;
      }

      // The field yearText is filled from the view carrying R.id.tv_title in this layout.
      TextView yearText = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (yearText == null) {
        id = R.id.tv_title;
        break missingId;
      }

      // view_content must be a LinearLayout here. A view of another class fails at this assignment
      // with ClassCastException, since the generic return type is cast at the call site.
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, R.id.view_content);
      if (contentLayout == null) {
        id = R.id.view_content;
        break missingId;
      }

      // This child is found by a literal resource id number instead of an R.id name. If it is
      // absent, that same number is what getResourceName receives below for the message.
      View firstDividerView = ViewBindings.findChildViewById(rootView, 2131298458);
      if (firstDividerView == null) {
        id = 2131298458;
        break missingId;
      }

      View secondDividerView = ViewBindings.findChildViewById(rootView, R.id.view_divider_top);
      if (secondDividerView == null) {
        id = R.id.view_divider_top;
        break missingId;
      }

      View dividerTopPlaceholder = ViewBindings.findChildViewById(rootView, R.id.view_divider_top_placeholder);
      if (dividerTopPlaceholder == null) {
        id = R.id.view_divider_top_placeholder;
        break missingId;
      }

      // Only reached when all ten lookups returned non-null, so every @NonNull field holds a view.
      return new ItemNewsGroupHeaderBinding((ConstraintLayout) rootView, headerImage, dataLayout,
          titleImage, dayText, monthText, yearText, contentLayout, firstDividerView,
          secondDividerView, dividerTopPlaceholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
