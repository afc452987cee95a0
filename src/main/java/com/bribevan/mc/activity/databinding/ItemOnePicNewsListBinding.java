/*
 * Binds item_one_pic_news_list: an image, a ChangeSizeTextview title, a ConstraintLayout content
 * area, a divider, and an included bottom-info section exposed as its own
 * ItemNewsBottomInfoBinding. bind first finds the include's root view by id and binds it through
 * that binding's bind. Only then does it look up the remaining four views, so the nested section
 * is checked first. Any failure stops binding, and missing ids in this class are reported by name.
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

public final class ItemOnePicNewsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a binding object rather than a View, so callers reach the included section's children
   * through this field's own members.
   */
  @NonNull
  public final ItemNewsBottomInfoBinding itemNewsBottomInfo;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final ConstraintLayout viewContent;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final ChangeSizeTextview viewTitle;

  private ItemOnePicNewsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemNewsBottomInfoBinding itemNewsBottomInfo, @NonNull ImageView ivContent,
      @NonNull ChangeSizeTextview viewTitle, @NonNull ConstraintLayout viewContent,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.itemNewsBottomInfo = itemNewsBottomInfo;
    this.ivContent = ivContent;
    this.viewContent = viewContent;
    this.viewDivider = viewDivider;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnePicNewsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnePicNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_one_pic_news_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnePicNewsListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_news_bottom_info;
      View itemNewsBottomInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemNewsBottomInfo == null) {
        break missingId;
      }
      // This call runs before the remaining lookups. Anything it throws passes straight out of
      // bind, because nothing here catches it and it is outside the break path.
      ItemNewsBottomInfoBinding binditemNewsBottomInfo = ItemNewsBottomInfoBinding.bind(
          itemNewsBottomInfo);

      id = R.id.iv_content;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      // viewTitle is bound from tv_title. The viewContent found below is typed ConstraintLayout
      // and sits inside the ConstraintLayout root.
      id = R.id.tv_title;
      ChangeSizeTextview viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      id = R.id.view_content;
      ConstraintLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, with the title before the content view, which
      // differs from the field declaration order.
      return new ItemOnePicNewsListBinding((ConstraintLayout) rootView, binditemNewsBottomInfo,
          ivContent, viewTitle, viewContent, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
