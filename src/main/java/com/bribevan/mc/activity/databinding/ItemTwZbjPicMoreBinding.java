/*
 * Binds item_tw_zbj_pic_more, a LinearLayout root with nine required children. These are two line
 * views, two ImageViews, a link TextView, an OtherGridView, a RelativeLayout with an
 * ExpandableTextView, and a ChangeSizeTextview title. Several fields are named differently from
 * their layout ids, so the lookups in bind are the reference for which id fills which field.
 * inflate hands its root to bind, which returns a binding only when all nine are present and
 * otherwise throws naming the first missing id.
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
import com.calbedor.bj.zxs.view.OtherGridView;

public final class ItemTwZbjPicMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from id set_top.
   */
  @NonNull
  public final ImageView setTopIcon;

  /**
   * Filled from id tv_link.
   */
  @NonNull
  public final TextView linkText;

  /**
   * line and topLine come from ids vLine and vLineTop respectively.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View topLine;

  /**
   * Filled from id zbj_author_icon.
   */
  @NonNull
  public final ImageView authorIcon;

  /**
   * Filled from id zbj_ls_image_more; the view in the layout must be an OtherGridView or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final OtherGridView imageGrid;

  /**
   * summary is the RelativeLayout with id zbj_summery, while summaryText is the ExpandableTextView
   * with id zhibo_list_summary, so the two fields point at separate views.
   */
  @NonNull
  public final RelativeLayout summary;

  @NonNull
  public final ExpandableTextView summaryText;

  /**
   * Filled from id zhibo_list_title.
   */
  @NonNull
  public final ChangeSizeTextview titleView;

  private ItemTwZbjPicMoreBinding(@NonNull LinearLayout rootView, @NonNull ImageView setTopIcon,
      @NonNull TextView linkText, @NonNull View line, @NonNull View topLine,
      @NonNull ImageView authorIcon, @NonNull OtherGridView imageGrid,
      @NonNull RelativeLayout summary, @NonNull ExpandableTextView summaryText,
      @NonNull ChangeSizeTextview titleView) {
    this.rootView = rootView;
    this.setTopIcon = setTopIcon;
    this.linkText = linkText;
    this.line = line;
    this.topLine = topLine;
    this.authorIcon = authorIcon;
    this.imageGrid = imageGrid;
    this.summary = summary;
    this.summaryText = summaryText;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTwZbjPicMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTwZbjPicMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching so the root itself is returned; a true attachToParent then
    // adds it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.item_tw_zbj_pic_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTwZbjPicMoreBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the order set_top through zhibo_list_title. If both vLineTop and
    // zhibo_list_title were absent, the break happens at vLineTop with id holding it, so only that
    // name appears in the message.
    missingId: {
      id = R.id.set_top;
      ImageView setTopIcon = ViewBindings.findChildViewById(rootView, id);
      if (setTopIcon == null) {
        break missingId;
      }

      id = R.id.tv_link;
      TextView linkText = ViewBindings.findChildViewById(rootView, id);
      if (linkText == null) {
        break missingId;
      }

      id = R.id.vLine;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.vLineTop;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.zbj_author_icon;
      ImageView authorIcon = ViewBindings.findChildViewById(rootView, id);
      if (authorIcon == null) {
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
      ExpandableTextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.zhibo_list_title;
      ChangeSizeTextview titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // This line is reached only when all nine lookups succeeded, and the cast requires the
      // layout root to be a LinearLayout.
      return new ItemTwZbjPicMoreBinding((LinearLayout) rootView, setTopIcon, linkText, line,
          topLine, authorIcon, imageGrid, summary, summaryText, titleView);
    }
    // The failing id is turned into its resource name so the exception identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
