/*
 * Binds the eight child views of the item_zt_tw_zbj_text layout, under a LinearLayout root, to
 * typed fields. inflate builds the tree and delegates to bind, which finds each child by id and
 * either builds a fully populated binding or throws on the first id it cannot find. Several field
 * names differ from their ids, so the mapping below is set only in bind.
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
import com.calbedor.bj.zxs.view.ExpandableTextViewAutoSize;

public final class ItemZtTwZbjTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView authorIcon;

  /**
   * Filled from the set_top view.
   */
  @NonNull
  public final ImageView setTopIcon;

  /**
   * Filled from zbj_summery; listSummary (zhibo_list_summary) is a separate lookup and is not read
   * from inside this layout.
   */
  @NonNull
  public final RelativeLayout summary;

  @NonNull
  public final ExpandableTextViewAutoSize listSummary;

  @NonNull
  public final ChangeSizeTextview listTitle;

  /**
   * Filled from tv_link. line and lineTop come from vLine and vLineTop.
   */
  @NonNull
  public final TextView link;

  @NonNull
  public final View line;

  @NonNull
  public final View lineTop;

  private ItemZtTwZbjTextBinding(@NonNull LinearLayout rootView, @NonNull ImageView authorIcon,
      @NonNull ImageView setTopIcon, @NonNull RelativeLayout summary,
      @NonNull ExpandableTextViewAutoSize listSummary, @NonNull ChangeSizeTextview listTitle,
      @NonNull TextView link, @NonNull View line, @NonNull View lineTop) {
    this.rootView = rootView;
    this.authorIcon = authorIcon;
    this.setTopIcon = setTopIcon;
    this.summary = summary;
    this.listSummary = listSummary;
    this.listTitle = listTitle;
    this.link = link;
    this.line = line;
    this.lineTop = lineTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZtTwZbjTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params only; it receives the view only when attachToParent is true.
   */
  @NonNull
  public static ItemZtTwZbjTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_zt_tw_zbj_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZtTwZbjTextBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // The search order here (set_top, tv_link, vLine, vLineTop, zbj_author_icon, zbj_summery,
    // zhibo_list_summary, zhibo_list_title) differs from the constructor's argument order. It
    // alone decides which id is reported. For example, if both tv_link and zhibo_list_title are
    // missing, the error names tv_link.
    missingId: {
      ImageView setTopIcon = ViewBindings.findChildViewById(rootView, R.id.set_top);
      if (setTopIcon == null) {
        id = R.id.set_top;
        break missingId;
      }

      TextView link = ViewBindings.findChildViewById(rootView, R.id.tv_link);
      if (link == null) {
        id = R.id.tv_link;
        break missingId;
      }

      View line = ViewBindings.findChildViewById(rootView, R.id.vLine);
      if (line == null) {
        id = R.id.vLine;
        break missingId;
      }

      View lineTop = ViewBindings.findChildViewById(rootView, R.id.vLineTop);
      if (lineTop == null) {
        id = R.id.vLineTop;
        break missingId;
      }

      ImageView authorIcon = ViewBindings.findChildViewById(rootView, R.id.zbj_author_icon);
      if (authorIcon == null) {
        id = R.id.zbj_author_icon;
        break missingId;
      }

      RelativeLayout summary = ViewBindings.findChildViewById(rootView, R.id.zbj_summery);
      if (summary == null) {
        id = R.id.zbj_summery;
        break missingId;
      }

      // The lookup is generic, so the result is typed as the declared custom views without an
      // explicit cast. A view of a different class under this id would fail with a
      // ClassCastException rather than read as missing.
      ExpandableTextViewAutoSize listSummary = ViewBindings.findChildViewById(rootView, R.id.zhibo_list_summary);
      if (listSummary == null) {
        id = R.id.zhibo_list_summary;
        break missingId;
      }

      ChangeSizeTextview listTitle = ViewBindings.findChildViewById(rootView, R.id.zhibo_list_title);
      if (listTitle == null) {
        id = R.id.zhibo_list_title;
        break missingId;
      }

      // Arguments are reordered here to match the constructor. The root must be a LinearLayout.
      return new ItemZtTwZbjTextBinding((LinearLayout) rootView, authorIcon, setTopIcon, summary,
          listSummary, listTitle, link, line, lineTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
