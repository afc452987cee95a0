/*
 * Gives typed access to eight child views of the item_tw_zbj_text layout, the same set
 * ItemTwZbjPicOneBinding holds minus bt_play and image_one. inflate produces the view tree and
 * hands it to bind, which finds each child under the root in order. bind then either builds the
 * binding or throws, naming the first missing id. The fields are final, so one binding belongs to
 * one view tree.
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
import com.calbedor.bj.zxs.view.ExpandableTextView;

public final class ItemTwZbjTextBinding implements ViewBinding {
  /**
   * Held as LinearLayout because bind casts the root to that type. A different top element makes
   * bind throw ClassCastException, and only after all eight lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView setTop;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vLineTop;

  @NonNull
  public final ImageView zbjAuthorIcon;

  @NonNull
  public final RelativeLayout zbjSummery;

  @NonNull
  public final ExpandableTextView zhiboListSummary;

  @NonNull
  public final ChangeSizeTextview zhiboListTitle;

  private ItemTwZbjTextBinding(@NonNull LinearLayout rootView, @NonNull ImageView setTop,
      @NonNull TextView tvLink, @NonNull View vLine, @NonNull View vLineTop,
      @NonNull ImageView zbjAuthorIcon, @NonNull RelativeLayout zbjSummery,
      @NonNull ExpandableTextView zhiboListSummary, @NonNull ChangeSizeTextview zhiboListTitle) {
    this.rootView = rootView;
    this.setTop = setTop;
    this.tvLink = tvLink;
    this.vLine = vLine;
    this.vLineTop = vLineTop;
    this.zbjAuthorIcon = zbjAuthorIcon;
    this.zbjSummery = zbjSummery;
    this.zhiboListSummary = zhiboListSummary;
    this.zhiboListTitle = zhiboListTitle;
  }

  /**
   * Returns the root with its concrete LinearLayout type rather than plain View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): no parent, nothing attached.
   */
  @NonNull
  public static ItemTwZbjTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTwZbjTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns this layout's root, which bind
    // expects. The addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_tw_zbj_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTwZbjTextBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Breaking out of this block skips the return and leaves id at the lookup that failed. If
    // set_top and tv_link are found but vLine is not, the break happens with id = R.id.vLine and
    // the five later lookups never run.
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

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.vLineTop;
      View vLineTop = ViewBindings.findChildViewById(rootView, id);
      if (vLineTop == null) {
        break missingId;
      }

      id = R.id.zbj_author_icon;
      ImageView zbjAuthorIcon = ViewBindings.findChildViewById(rootView, id);
      if (zbjAuthorIcon == null) {
        break missingId;
      }

      id = R.id.zbj_summery;
      RelativeLayout zbjSummery = ViewBindings.findChildViewById(rootView, id);
      if (zbjSummery == null) {
        break missingId;
      }

      id = R.id.zhibo_list_summary;
      ExpandableTextView zhiboListSummary = ViewBindings.findChildViewById(rootView, id);
      if (zhiboListSummary == null) {
        break missingId;
      }

      id = R.id.zhibo_list_title;
      ChangeSizeTextview zhiboListTitle = ViewBindings.findChildViewById(rootView, id);
      if (zhiboListTitle == null) {
        break missingId;
      }

      return new ItemTwZbjTextBinding((LinearLayout) rootView, setTop, tvLink, vLine, vLineTop,
          zbjAuthorIcon, zbjSummery, zhiboListSummary, zhiboListTitle);
    }
    // getResourceName expands the id into package:type/entry form, so the message ends with
    // something like id/vLine.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
