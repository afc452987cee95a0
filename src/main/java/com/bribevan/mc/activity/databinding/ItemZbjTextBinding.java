/*
 * Binds a row whose root is a LinearLayout to typed references for ten child views: two image
 * views, link text, two divider-like views, the author icon and name, a summary container and the
 * summary, time and title texts. Both inflate overloads pass the inflated root to bind. bind
 * resolves each child by id in a fixed order and throws a NullPointerException naming the first id
 * it cannot find. It builds the binding only when every lookup succeeds, and the private
 * constructor sets each final field exactly once.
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

public final class ItemZbjTextBinding implements ViewBinding {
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
  public final RelativeLayout summary;

  @NonNull
  public final ChangeSizeTextview listSummary;

  @NonNull
  public final ChangeSizeTextview listTime;

  @NonNull
  public final ChangeSizeTextview listTitle;

  private ItemZbjTextBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView setTop,
      @NonNull TextView tvLink, @NonNull View line, @NonNull View lineTop,
      @NonNull CircularImage authorIcon, @NonNull ChangeSizeTextview authorName,
      @NonNull RelativeLayout summary, @NonNull ChangeSizeTextview listSummary,
      @NonNull ChangeSizeTextview listTime, @NonNull ChangeSizeTextview listTitle) {
    this.rootLayout = rootLayout;
    this.setTop = setTop;
    this.tvLink = tvLink;
    this.line = line;
    this.lineTop = lineTop;
    this.authorIcon = authorIcon;
    this.authorName = authorName;
    this.summary = summary;
    this.listSummary = listSummary;
    this.listTime = listTime;
    this.listTitle = listTitle;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    // This returns the same view that bind received, cast to LinearLayout.
    return rootLayout;
  }

  @NonNull
  public static ItemZbjTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZbjTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params because attachToRoot is false, so this returns the
    // row root that bind expects. The row is attached afterwards when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_zbj_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZbjTextBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Because the block ends in a return, the error code after it is reached only by break, and id
    // is declared outside so it keeps the failing value.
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

      // Ids are taken from the layout's names, such as vLine and zbj_summery, while the fields use
      // other names, such as line and summary; changing a field name does not change the id that
      // is looked up.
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

      // The LinearLayout cast happens only after all ten lookups pass, so a root of another type
      // is reported as ClassCastException and not as a missing view.
      return new ItemZbjTextBinding((LinearLayout) rootView, setTop, tvLink, line, lineTop,
          authorIcon, authorName, summary, listSummary, listTime, listTitle);
    }
    // Example: if set_top and tv_link are found but vLine is not, id equals R.id.vLine and the
    // message names that entry; only the first missing id in lookup order is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
