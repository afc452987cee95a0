/*
 * Gives typed access to the nine children of the item_tw_zbj_text_long_poster layout, including
 * the author name and count views. Unlike the two bindings above, its title and summary are held
 * as plain TextViews. inflate builds the tree and passes it to bind, which checks each id in a
 * fixed order. bind returns a binding only when all nine are present, and otherwise throws for the
 * first one missing.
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

public final class ItemTwZbjTextLongPosterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vLineTop;

  @NonNull
  public final ImageView zbjAuthorIcon;

  @NonNull
  public final TextView zbjAuthorName;

  @NonNull
  public final TextView zbjCount;

  @NonNull
  public final RelativeLayout zbjSummery;

  @NonNull
  public final TextView zhiboListSummary;

  @NonNull
  public final TextView zhiboListTitle;

  /**
   * Reached only from bind, so every field it sets has already been checked non-null.
   */
  private ItemTwZbjTextLongPosterBinding(@NonNull LinearLayout rootView, @NonNull TextView tvStatus,
      @NonNull View vLine, @NonNull View vLineTop, @NonNull ImageView zbjAuthorIcon,
      @NonNull TextView zbjAuthorName, @NonNull TextView zbjCount,
      @NonNull RelativeLayout zbjSummery, @NonNull TextView zhiboListSummary,
      @NonNull TextView zhiboListTitle) {
    this.rootView = rootView;
    this.tvStatus = tvStatus;
    this.vLine = vLine;
    this.vLineTop = vLineTop;
    this.zbjAuthorIcon = zbjAuthorIcon;
    this.zbjAuthorName = zbjAuthorName;
    this.zbjCount = zbjCount;
    this.zbjSummery = zbjSummery;
    this.zhiboListSummary = zhiboListSummary;
    this.zhiboListTitle = zhiboListTitle;
  }

  /**
   * Returns the root as a LinearLayout; bind's cast is what makes this type hold.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent, so the caller adds the root to a container itself if needed.
   */
  @NonNull
  public static ItemTwZbjTextLongPosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTwZbjTextLongPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false keeps the returned view as this layout's root, so bind can search under it.
    // Passing parent still lets the inflater create layout params that fit it.
    View root = inflater.inflate(R.layout.item_tw_zbj_text_long_poster, parent, false);
    // Manual attach in place of inflate's own; parent must not be null when this branch runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTwZbjTextLongPosterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A null from any lookup breaks out with id left at that lookup's id. The first check is
    // tv_status, so if it is missing the exception names tv_status and none of the other eight ids
    // are searched.
    missingId: {
      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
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

      id = R.id.zbj_author_name;
      TextView zbjAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (zbjAuthorName == null) {
        break missingId;
      }

      id = R.id.zbj_count;
      TextView zbjCount = ViewBindings.findChildViewById(rootView, id);
      if (zbjCount == null) {
        break missingId;
      }

      id = R.id.zbj_summery;
      RelativeLayout zbjSummery = ViewBindings.findChildViewById(rootView, id);
      if (zbjSummery == null) {
        break missingId;
      }

      id = R.id.zhibo_list_summary;
      TextView zhiboListSummary = ViewBindings.findChildViewById(rootView, id);
      if (zhiboListSummary == null) {
        break missingId;
      }

      id = R.id.zhibo_list_title;
      TextView zhiboListTitle = ViewBindings.findChildViewById(rootView, id);
      if (zhiboListTitle == null) {
        break missingId;
      }

      return new ItemTwZbjTextLongPosterBinding((LinearLayout) rootView, tvStatus, vLine, vLineTop,
          zbjAuthorIcon, zbjAuthorName, zbjCount, zbjSummery, zhiboListSummary, zhiboListTitle);
    }
    // Reached only by a break; converts the failing id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
