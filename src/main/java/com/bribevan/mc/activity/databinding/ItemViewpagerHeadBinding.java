/*
 * Binds the item_viewpager_head layout, whose root is a ShadowLayout, to typed fields. bind looks
 * up a TextView and an ImageView under that root and reuses the root itself as slContent. It
 * throws a NullPointerException naming the first of the two child IDs that is not found.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;
import com.lihang.ShadowLayout;

public final class ItemViewpagerHeadBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ImageView imageView;

  /**
   * slContent is the same object as rootView: bind assigns it the cast root instead of looking up
   * a child, so it is never reported as missing.
   */
  @NonNull
  public final ShadowLayout slContent;

  private ItemViewpagerHeadBinding(@NonNull ShadowLayout rootView, @NonNull TextView contentTv,
      @NonNull ImageView imageView, @NonNull ShadowLayout slContent) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.imageView = imageView;
    this.slContent = slContent;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewpagerHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewpagerHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so that inflate returns the ShadowLayout root, which bind requires;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_viewpager_head, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewpagerHeadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // contentTv is filled from the view with ID headlines_view_title_tv, so the field name does
      // not match its ID.
      id = R.id.headlines_view_title_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.iv_viewpager_head;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ShadowLayout.
      ShadowLayout slContent = (ShadowLayout) rootView;

      return new ItemViewpagerHeadBinding((ShadowLayout) rootView, contentTv, imageView, slContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
