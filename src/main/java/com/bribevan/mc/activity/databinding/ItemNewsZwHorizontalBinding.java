/*
 * Binds item_news_zw_horizontal and its eleven child views: a header RecyclerView, a
 * CropRightImageView background, thumbnail and title-logo images, day and month texts, a title,
 * two LinearLayouts, and placeholder and top divider views. inflate passes the inflated root to
 * bind. bind resolves the eleven ids one after another and throws on the first absent one, so a
 * partly bound instance never exists.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.view.CropRightImageView;

public final class ItemNewsZwHorizontalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CropRightImageView bgHorizontalNews;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final RecyclerView listHead;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final ImageView titleLogo;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout viewContent;

  @NonNull
  public final View viewHolder;

  @NonNull
  public final View viewTopDivider;

  /**
   * Constructor parameters run in a different order from the field declarations, starting with
   * listHead. Assignments are by name, so the order only has to agree with the single call in
   * bind. There, swapping two arguments of the same type, such as tvDay and tvMonth, would compile
   * but bind the wrong views.
   */
  private ItemNewsZwHorizontalBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView listHead, @NonNull CropRightImageView bgHorizontalNews,
      @NonNull ImageView thumbImage, @NonNull ImageView titleLogo, @NonNull LinearLayout llData,
      @NonNull TextView tvDay, @NonNull TextView tvMonth, @NonNull TextView tvTitle,
      @NonNull LinearLayout viewContent, @NonNull View viewHolder, @NonNull View viewTopDivider) {
    this.rootView = rootView;
    this.bgHorizontalNews = bgHorizontalNews;
    this.llData = llData;
    this.listHead = listHead;
    this.thumbImage = thumbImage;
    this.titleLogo = titleLogo;
    this.tvDay = tvDay;
    this.tvMonth = tvMonth;
    this.tvTitle = tvTitle;
    this.viewContent = viewContent;
    this.viewHolder = viewHolder;
    this.viewTopDivider = viewTopDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsZwHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsZwHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. When attachToParent is true, a
    // null parent makes addView throw a NullPointerException after inflation has already run.
    View root = inflater.inflate(R.layout.item_news_zw_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsZwHorizontalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.list_head;
      RecyclerView listHead = ViewBindings.findChildViewById(rootView, id);
      if (listHead == null) {
        break missingId;
      }

      // bgHorizontalNews is looked up under iv_bg_horizontal_news, and titleLogo below under
      // iv_title_logo; both field names drop the iv_ prefix.
      id = R.id.iv_bg_horizontal_news;
      CropRightImageView bgHorizontalNews = ViewBindings.findChildViewById(rootView, id);
      if (bgHorizontalNews == null) {
        break missingId;
      }

      id = R.id.thumb_image;
      ImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      id = R.id.iv_title_logo;
      ImageView titleLogo = ViewBindings.findChildViewById(rootView, id);
      if (titleLogo == null) {
        break missingId;
      }

      id = R.id.ll_data;
      LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_content;
      LinearLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      // viewHolder and viewTopDivider come from view_holder and view_divider_top; the second id
      // puts its words in a different order than the field name.
      id = R.id.view_holder;
      View viewHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewHolder == null) {
        break missingId;
      }

      id = R.id.view_divider_top;
      View viewTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewTopDivider == null) {
        break missingId;
      }

      return new ItemNewsZwHorizontalBinding((ConstraintLayout) rootView, listHead,
          bgHorizontalNews, thumbImage, titleLogo, llData, tvDay, tvMonth, tvTitle, viewContent,
          viewHolder, viewTopDivider);
    }
    // At this point id holds the last id tried, which is the one that failed. For example, if only
    // tv_month is absent, seven lookups run, the first six succeed, and the message names
    // tv_month.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
