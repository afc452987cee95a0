/*
 * Holds typed references to the eleven child views of a row whose root is a LinearLayout: two
 * image views, link text, two divider-like views, the author icon and name, an image grid, a
 * summary container and its summary, time and title texts. Both inflate overloads funnel into
 * bind, which resolves every child by id in a fixed order and throws on the first one that is
 * absent. All fields are final and are set only through the private constructor, so a binding
 * exists only after every lookup has succeeded.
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

import com.bilibili.magicasakura.sizechange.ChangeSizeTextview;
import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.view.CircularImage;
import com.calbedor.bj.zxs.view.OtherGridView;

public final class ItemZbjPicMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ImageView setTop;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final View line;

  @NonNull
  public final View lineTop;

  @NonNull
  public final CircularImage authorIcon;

  @NonNull
  public final ChangeSizeTextview authorName;

  @NonNull
  public final OtherGridView imageGrid;

  @NonNull
  public final RelativeLayout summary;

  @NonNull
  public final ChangeSizeTextview listSummary;

  @NonNull
  public final ChangeSizeTextview listTime;

  @NonNull
  public final ChangeSizeTextview listTitle;

  private ItemZbjPicMoreBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView setTop,
      @NonNull TextView tvLink, @NonNull View line, @NonNull View lineTop,
      @NonNull CircularImage authorIcon, @NonNull ChangeSizeTextview authorName,
      @NonNull OtherGridView imageGrid, @NonNull RelativeLayout summary,
      @NonNull ChangeSizeTextview listSummary, @NonNull ChangeSizeTextview listTime,
      @NonNull ChangeSizeTextview listTitle) {
    this.rootLayout = rootLayout;
    this.setTop = setTop;
    this.tvLink = tvLink;
    this.line = line;
    this.lineTop = lineTop;
    this.authorIcon = authorIcon;
    this.authorName = authorName;
    this.imageGrid = imageGrid;
    this.summary = summary;
    this.listSummary = listSummary;
    this.listTime = listTime;
    this.listTitle = listTitle;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    // This is the same object that was passed to bind, typed as LinearLayout; it is the view that
    // inflate added to the parent when attachToParent was true.
    return rootLayout;
  }

  @NonNull
  public static ItemZbjPicMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated without parent-derived layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZbjPicMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the row root rather than the parent, which
    // bind needs; the addView below then attaches it on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_zbj_pic_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZbjPicMoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The block ends in a return, so control reaches the error code after it only through one of
    // the breaks, with id still set to the lookup that failed.
    missingId: {
      id = R.id.set_top;
      ImageView setTop = ViewBindings.findChildViewById(rootView, id);
      if (setTop == null) {
        break missingId;
      }

      id = R.id.tv_link;
      TextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      // Lookups use the layout's id names, such as vLine and vLineTop, while the fields use other
      // names, such as line and lineTop; renaming a field does not change which id is searched.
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
      CircularImage authorIcon = ViewBindings.findChildViewById(rootView, id);
      if (authorIcon == null) {
        break missingId;
      }

      id = R.id.zbj_author_name;
      ChangeSizeTextview authorName = ViewBindings.findChildViewById(rootView, id);
      if (authorName == null) {
        break missingId;
      }

      id = R.id.zbj_ls_image_more;
      OtherGridView imageGrid = ViewBindings.findChildViewById(rootView, id);
      if (imageGrid == null) {
        break missingId;
      }

      id = R.id.zbj_summery;
      RelativeLayout summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.zhibo_list_summary;
      ChangeSizeTextview listSummary = ViewBindings.findChildViewById(rootView, id);
      if (listSummary == null) {
        break missingId;
      }

      id = R.id.zhibo_list_time;
      ChangeSizeTextview listTime = ViewBindings.findChildViewById(rootView, id);
      if (listTime == null) {
        break missingId;
      }

      id = R.id.zhibo_list_title;
      ChangeSizeTextview listTitle = ViewBindings.findChildViewById(rootView, id);
      if (listTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all eleven lookups succeed, so a root of
      // another type passes every lookup and then fails with ClassCastException instead of the
      // missing-view error.
      return new ItemZbjPicMoreBinding((LinearLayout) rootView, setTop, tvLink, line, lineTop,
          authorIcon, authorName, imageGrid, summary, listSummary, listTime, listTitle);
    }
    // Example: if only zbj_ls_image_more is missing, the six lookups before it succeed, id equals
    // R.id.zbj_ls_image_more, and the message names that entry. If several views are missing, only
    // the earliest in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
