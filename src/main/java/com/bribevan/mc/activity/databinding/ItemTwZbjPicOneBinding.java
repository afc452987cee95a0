/*
 * Gives typed access to the views of the item_tw_zbj_pic_one layout so a list item can be filled
 * without repeated id lookups. Both inflate overloads end in bind, which searches for ten children
 * under the root in a fixed order. It then either builds the binding or throws for the first child
 * that is absent. All fields are final, so a binding stays tied to the one view tree it was built
 * from.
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

public final class ItemTwZbjPicOneBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns. bind casts it to LinearLayout, so a
   * layout whose top element is another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btPlay;

  @NonNull
  public final ImageView imageOne;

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

  /**
   * Private, so instances come only from bind, after each of the ten lookups has returned a
   * non-null view.
   */
  private ItemTwZbjPicOneBinding(@NonNull LinearLayout rootView, @NonNull ImageView btPlay,
      @NonNull ImageView imageOne, @NonNull ImageView setTop, @NonNull TextView tvLink,
      @NonNull View vLine, @NonNull View vLineTop, @NonNull ImageView zbjAuthorIcon,
      @NonNull RelativeLayout zbjSummery, @NonNull ExpandableTextView zhiboListSummary,
      @NonNull ChangeSizeTextview zhiboListTitle) {
    this.rootView = rootView;
    this.btPlay = btPlay;
    this.imageOne = imageOne;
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
   * Overrides ViewBinding.getRoot with the narrower LinearLayout return type, so callers can use
   * layout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the root gets no parent-derived layout params.
   */
  @NonNull
  public static ItemTwZbjPicOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView below is called
   * on it.
   */
  @NonNull
  public static ItemTwZbjPicOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout's own root rather than
    // parent, which bind needs. parent is still passed so that matching layout params are
    // generated.
    View root = inflater.inflate(R.layout.item_tw_zbj_pic_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTwZbjPicOneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Any failed lookup breaks to the code after this block with id still set to the failing id;
    // reaching the return means all ten were found. For example, if bt_play is found but image_one
    // is not, id is R.id.image_one at the break and set_top onward are never searched.
    missingId: {
      id = R.id.bt_play;
      ImageView btPlay = ViewBindings.findChildViewById(rootView, id);
      if (btPlay == null) {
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

      return new ItemTwZbjPicOneBinding((LinearLayout) rootView, btPlay, imageOne, setTop, tvLink,
          vLine, vLineTop, zbjAuthorIcon, zbjSummery, zhiboListSummary, zhiboListTitle);
    }
    // Turns the failed id into its full resource name, such as one ending in id/image_one, so the
    // exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
