/*
 * Binds the item_news_huamei layout to typed fields, so callers reach its eighteen child views
 * without repeated lookups. A caller either inflates the layout through one of the inflate
 * overloads, which both end in bind, or passes an existing root straight to bind. bind resolves
 * every child id in a fixed order. It builds the instance through the private constructor only
 * when all ids are found, so no field is ever null. The binding only holds references and does no
 * later lookups.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bilibili.magicasakura.sizechange.ChangeSizeTextview;
import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.view.CircleImageView;
import com.calbedor.bj.zxs.view.DrawableTextView;
import com.calbedor.bj.zxs.view.RightImgViewGroup;
import com.calbedor.bj.zxs.view.SpeakAnimView;

public final class ItemNewsHuameiBinding implements ViewBinding {
  /**
   * Root of the layout, cast to ConstraintLayout in bind. The cast runs after every lookup, so a
   * layout whose top element has another type fails with ClassCastException only once all ids were
   * found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView logoImage;

  @NonNull
  public final RelativeLayout topContainer;

  @NonNull
  public final TextView eventInfo;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final ImageView titleStyleImage;

  @NonNull
  public final ImageView speakLogoImage;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final TextView picCountText;

  @NonNull
  public final ChangeSizeTextview titleText;

  @NonNull
  public final ImageView liveBadge;

  @NonNull
  public final ConstraintLayout sourceLayout;

  @NonNull
  public final RelativeLayout imageLayout;

  @NonNull
  public final SpeakAnimView speakAnim;

  /**
   * Bound to R.id.text_primary, which matches neither this field's name nor the info_primary id
   * used for primaryText. Check the id, not the name, before changing either view.
   */
  @NonNull
  public final TextView timeText;

  @NonNull
  public final DrawableTextView durationView;

  @NonNull
  public final RightImgViewGroup contentView;

  /**
   * Typed as plain View, so any view type carrying view_divider is accepted.
   */
  @NonNull
  public final View dividerView;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null.
   */
  private ItemNewsHuameiBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView logoImage, @NonNull RelativeLayout topContainer,
      @NonNull TextView eventInfo, @NonNull TextView primaryText, @NonNull TextView secondaryText,
      @NonNull ImageView titleStyleImage, @NonNull ImageView speakLogoImage,
      @NonNull ImageView leftImage, @NonNull TextView picCountText,
      @NonNull ChangeSizeTextview titleText, @NonNull ImageView liveBadge,
      @NonNull ConstraintLayout sourceLayout, @NonNull RelativeLayout imageLayout,
      @NonNull SpeakAnimView speakAnim, @NonNull TextView timeText,
      @NonNull DrawableTextView durationView, @NonNull RightImgViewGroup contentView,
      @NonNull View dividerView) {
    this.rootView = rootView;
    this.logoImage = logoImage;
    this.topContainer = topContainer;
    this.eventInfo = eventInfo;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.titleStyleImage = titleStyleImage;
    this.speakLogoImage = speakLogoImage;
    this.leftImage = leftImage;
    this.picCountText = picCountText;
    this.titleText = titleText;
    this.liveBadge = liveBadge;
    this.sourceLayout = sourceLayout;
    this.imageLayout = imageLayout;
    this.speakAnim = speakAnim;
    this.timeText = timeText;
    this.durationView = durationView;
    this.contentView = contentView;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes are not resolved against any
   * container. Use the three-argument overload when the item goes into a ViewGroup such as a list.
   */
  @NonNull
  public static ItemNewsHuameiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsHuameiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand below. That way the returned
    // view is the item's own root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.item_news_huamei, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsHuameiBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by resource name.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the id being tried,
    // so the code after the block knows which view was absent. Lookups run top to bottom, so only
    // the first missing id is reported, even if several are gone.
    missingId: {
      id = R.id.civ_logo;
      CircleImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.cl_top_view;
      RelativeLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.eventInfo;
      TextView eventInfo = ViewBindings.findChildViewById(rootView, id);
      if (eventInfo == null) {
        break missingId;
      }

      id = R.id.info_primary;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.info_secondary;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.info_titleStyle;
      ImageView titleStyleImage = ViewBindings.findChildViewById(rootView, id);
      if (titleStyleImage == null) {
        break missingId;
      }

      id = R.id.iv_logo_speak;
      ImageView speakLogoImage = ViewBindings.findChildViewById(rootView, id);
      if (speakLogoImage == null) {
        break missingId;
      }

      id = R.id.left_image;
      ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.left_picCount;
      TextView picCountText = ViewBindings.findChildViewById(rootView, id);
      if (picCountText == null) {
        break missingId;
      }

      id = R.id.left_title;
      ChangeSizeTextview titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.left_zhibo;
      ImageView liveBadge = ViewBindings.findChildViewById(rootView, id);
      if (liveBadge == null) {
        break missingId;
      }

      id = R.id.ll_source;
      ConstraintLayout sourceLayout = ViewBindings.findChildViewById(rootView, id);
      if (sourceLayout == null) {
        break missingId;
      }

      id = R.id.rl_image;
      RelativeLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.speak_anim;
      SpeakAnimView speakAnim = ViewBindings.findChildViewById(rootView, id);
      if (speakAnim == null) {
        break missingId;
      }

      id = R.id.text_primary;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.videoDuration;
      DrawableTextView durationView = ViewBindings.findChildViewById(rootView, id);
      if (durationView == null) {
        break missingId;
      }

      id = R.id.view_content;
      RightImgViewGroup contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned a view.
      return new ItemNewsHuameiBinding((ConstraintLayout) rootView, logoImage, topContainer,
          eventInfo, primaryText, secondaryText, titleStyleImage, speakLogoImage, leftImage,
          picCountText, titleText, liveBadge, sourceLayout, imageLayout, speakAnim, timeText,
          durationView, contentView, dividerView);
    }
    // Example: civ_logo is found but cl_top_view is not. The second check breaks with id equal to
    // R.id.cl_top_view, and the message ends with that id's full resource name in
    // package:id/cl_top_view form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
