/*
 * Binds the item_news_top_dlf_news layout, exposing a title-style image, a source-and-time text
 * and a ChangeSizeTextview title under a ConstraintLayout root. inflate builds the tree from the
 * layout resource and hands it to bind. bind checks the three children in order and throws a
 * NullPointerException naming the first absent id.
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

import com.bilibili.magicasakura.sizechange.ChangeSizeTextview;
import com.bribevan.mc.activity.R;

public final class ItemNewsTopDlfNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView infoTitleStyle;

  @NonNull
  public final TextView tvSourceAndTime;

  @NonNull
  public final ChangeSizeTextview tvTitle;

  /**
   * Only bind calls this private constructor, and only after all three lookups have returned
   * non-null views.
   */
  private ItemNewsTopDlfNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView infoTitleStyle, @NonNull TextView tvSourceAndTime,
      @NonNull ChangeSizeTextview tvTitle) {
    this.rootView = rootView;
    this.infoTitleStyle = infoTitleStyle;
    this.tvSourceAndTime = tvSourceAndTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsTopDlfNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsTopDlfNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_news_top_dlf_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsTopDlfNewsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.info_titleStyle;
      ImageView infoTitleStyle = ViewBindings.findChildViewById(rootView, id);
      if (infoTitleStyle == null) {
        break missingId;
      }

      id = R.id.tv_source_and_time;
      TextView tvSourceAndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSourceAndTime == null) {
        break missingId;
      }

      // The view under tv_title is typed as ChangeSizeTextview. If that id resolves to a different
      // view class in the layout, this assignment fails with ClassCastException rather than the
      // missing-id exception.
      id = R.id.tv_title;
      ChangeSizeTextview tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemNewsTopDlfNewsBinding((ConstraintLayout) rootView, infoTitleStyle,
          tvSourceAndTime, tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // readable name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
