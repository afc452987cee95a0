/*
 * Binds the item_special_news_list_large_image layout, a ConstraintLayout with an image, a
 * resizable text view, a content area, a divider and an included bottom-info block. bind walks the
 * children by id in a fixed order. The included view found at img_bottom_lin is wrapped in its own
 * ItemNewsBottomInfoBinding, and the root itself doubles as the container field. Any missing id
 * stops the search and is reported by name in a NullPointerException.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bilibili.magicasakura.sizechange.ChangeSizeTextview;
import com.bribevan.mc.activity.R;

public final class ItemSpecialNewsListLargeImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding for the view found at img_bottom_lin, not a plain view; that block's children
   * are reached through this object.
   */
  @NonNull
  public final ItemNewsBottomInfoBinding bottomInfo;

  /**
   * Same object as the root, not a separate child.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView largeImage;

  @NonNull
  public final ChangeSizeTextview contentText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View divider;

  private ItemSpecialNewsListLargeImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemNewsBottomInfoBinding bottomInfo, @NonNull ConstraintLayout container,
      @NonNull ImageView largeImage, @NonNull ChangeSizeTextview contentText,
      @NonNull ConstraintLayout contentLayout, @NonNull View divider) {
    this.rootView = rootView;
    this.bottomInfo = bottomInfo;
    this.container = container;
    this.largeImage = largeImage;
    this.contentText = contentText;
    this.contentLayout = contentLayout;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpecialNewsListLargeImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecialNewsListLargeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only sets the root's layout params here; adding the root to it happens next, on
    // request, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_special_news_list_large_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecialNewsListLargeImageBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    missingId: {
      id = R.id.img_bottom_lin;
      View imgBottomLin = ViewBindings.findChildViewById(rootView, id);
      if (imgBottomLin == null) {
        break missingId;
      }
      // The included view goes to the nested binding's bind before the remaining lookups run.
      ItemNewsBottomInfoBinding bottomInfo = ItemNewsBottomInfoBinding.bind(imgBottomLin);

      // No lookup is needed here: the root is cast directly, so a root that is not a
      // ConstraintLayout throws ClassCastException at this point, before the later children are
      // checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.large_image;
      ImageView largeImage = ViewBindings.findChildViewById(rootView, id);
      if (largeImage == null) {
        break missingId;
      }

      id = R.id.content_text;
      ChangeSizeTextview contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      // The layout id is view_content while the field is contentLayout; if the view is missing,
      // the error names it by view_content.
      id = R.id.view_content;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new ItemSpecialNewsListLargeImageBinding((ConstraintLayout) rootView, bottomInfo,
          container, largeImage, contentText, contentLayout, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
