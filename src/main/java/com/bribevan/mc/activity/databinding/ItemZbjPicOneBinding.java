/*
 * Holds typed references to the thirteen child views of a row whose root is a LinearLayout. These
 * are the views of the multi-image row, less its image grid, plus a play button image, a single
 * image and a RelativeLayout from zbj_pic_one. Both inflate overloads end in bind, which resolves
 * each child by id in the listed order. bind throws a NullPointerException naming the first id it
 * cannot find, so a binding is only ever built with every field present. Fields are final and are
 * assigned once by the private constructor.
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

public final class ItemZbjPicOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final ImageView imageOne;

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
  public final RelativeLayout picOne;

  @NonNull
  public final RelativeLayout summary;

  @NonNull
  public final ChangeSizeTextview listSummary;

  @NonNull
  public final ChangeSizeTextview listTime;

  @NonNull
  public final ChangeSizeTextview listTitle;

  private ItemZbjPicOneBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView playButton,
      @NonNull ImageView imageOne, @NonNull ImageView setTop, @NonNull TextView tvLink,
      @NonNull View line, @NonNull View lineTop, @NonNull CircularImage authorIcon,
      @NonNull ChangeSizeTextview authorName, @NonNull RelativeLayout picOne,
      @NonNull RelativeLayout summary, @NonNull ChangeSizeTextview listSummary,
      @NonNull ChangeSizeTextview listTime, @NonNull ChangeSizeTextview listTitle) {
    this.rootLayout = rootLayout;
    this.playButton = playButton;
    this.imageOne = imageOne;
    this.setTop = setTop;
    this.tvLink = tvLink;
    this.line = line;
    this.lineTop = lineTop;
    this.authorIcon = authorIcon;
    this.authorName = authorName;
    this.picOne = picOne;
    this.summary = summary;
    this.listSummary = listSummary;
    this.listTime = listTime;
    this.listTitle = listTitle;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    // This returns the view that was handed to bind, cast to LinearLayout, not one of its
    // children.
    return rootLayout;
  }

  @NonNull
  public static ItemZbjPicOneBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated without parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZbjPicOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false lets the inflater build layout params
    // for the root but still returns the root itself for bind. The row is added by the following
    // addView only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_zbj_pic_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZbjPicOneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every break jumps past the return at the end of the block, so the lines after it run only
    // for a failed lookup, and id then holds the failed id.
    missingId: {
      // bt_play is searched first, so when it is absent the error names it even if other views are
      // also missing.
      id = R.id.bt_play;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.image_one;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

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

      // Lookup order is alphabetical by id name rather than field order, which is why zbj_pic_one
      // is checked after the author views; the order decides which missing id gets reported.
      id = R.id.zbj_pic_one;
      RelativeLayout picOne = ViewBindings.findChildViewById(rootView, id);
      if (picOne == null) {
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

      // The cast to LinearLayout comes only after all thirteen lookups have succeeded, so a root
      // of a different type surfaces as ClassCastException at this point rather than as a
      // missing-view error.
      return new ItemZbjPicOneBinding((LinearLayout) rootView, playButton, imageOne, setTop,
          tvLink, line, lineTop, authorIcon, authorName, picOne, summary, listSummary, listTime,
          listTitle);
    }
    // Example: with bt_play and image_one present but set_top absent, id holds R.id.set_top and
    // the message ends with its package-qualified name. getResourceName gives that name in the
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
