/*
 * Exposes the five required child views of the item_news_dlf_hot_rank layout as final fields: an
 * image, a LinearLayout and three TextViews under a RelativeLayout root. bind looks them up one at
 * a time in a fixed order and stops at the first that is absent, so an instance exists only when
 * all five were found. The inflate overloads only create the root and delegate to bind.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;

public final class ItemNewsDlfHotRankBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView rankImage;

  @NonNull
  public final LinearLayout titleArea;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView rankText;

  @NonNull
  public final TextView extraText;

  private ItemNewsDlfHotRankBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView rankImage, @NonNull LinearLayout titleArea, @NonNull TextView titleText,
      @NonNull TextView rankText, @NonNull TextView extraText) {
    this.rootView = rootView;
    this.rankImage = rankImage;
    this.titleArea = titleArea;
    this.titleText = titleText;
    this.rankText = rankText;
    this.extraText = extraText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsDlfHotRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsDlfHotRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false keeps the returned view as the layout root, which bind needs,
    // while still letting parent shape its LayoutParams.
    View root = inflater.inflate(R.layout.item_news_dlf_hot_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsDlfHotRankBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id, which is then reported.
    int id;
    missingId: {
      // Lookup order decides which id is reported. With iv_rank_num and ll_title_are present but
      // tv_title absent, id becomes R.id.tv_title and the later lookups are skipped. The exception
      // then names tv_title even if tv_rank is also missing.
      ImageView rankImage = ViewBindings.findChildViewById(rootView, R.id.iv_rank_num);
      if (rankImage == null) {
        id = R.id.iv_rank_num;
        break missingId;
      }

      LinearLayout titleArea = ViewBindings.findChildViewById(rootView, R.id.ll_title_are);
      if (titleArea == null) {
        id = R.id.ll_title_are;
        break missingId;
      }

      TextView titleText = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (titleText == null) {
        id = R.id.tv_title;
        break missingId;
      }

      TextView rankText = ViewBindings.findChildViewById(rootView, R.id.tv_rank);
      if (rankText == null) {
        id = R.id.tv_rank;
        break missingId;
      }

      TextView extraText = ViewBindings.findChildViewById(rootView, R.id.tv_rank_extra);
      if (extraText == null) {
        id = R.id.tv_rank_extra;
        break missingId;
      }

      // All five locals are non-null here, matching the @NonNull fields; only the root cast can
      // still fail.
      return new ItemNewsDlfHotRankBinding((RelativeLayout) rootView, rankImage, titleArea,
          titleText, rankText, extraText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
