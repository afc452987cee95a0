/*
 * Binds the dialog_version_update layout, a RelativeLayout root, to seven typed children: a cancel
 * image, an update text, a group-name text, a content container, an AspectRatioImageView header, a
 * ScrollView and a description text. inflate builds the tree and hands it to bind. bind resolves
 * the seven IDs in order and throws, naming the ID, at the first one missing. The field types
 * follow the views' actual classes, not their roles, so the two controls are an ImageView and a
 * TextView rather than Buttons.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;
import com.jalriro.widget.AspectRatioImageView;

public final class DialogVersionUpdateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed ImageView although named like a button; only View and ImageView methods, such as click
   * listeners, are available on it.
   */
  @NonNull
  public final ImageView cancelButton;

  /**
   * A TextView bound to btn_update; clicks are handled through View listeners, not Button-specific
   * API.
   */
  @NonNull
  public final TextView updateButton;

  @NonNull
  public final TextView groupNameText;

  @NonNull
  public final LinearLayout updateContent;

  @NonNull
  public final AspectRatioImageView updateHead;

  @NonNull
  public final ScrollView updateScrollView;

  /**
   * Bound to the resource version_shuoming.
   */
  @NonNull
  public final TextView versionDescriptionText;

  /**
   * Private; bind passes it seven views that have each been checked for null.
   */
  private DialogVersionUpdateBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cancelButton, @NonNull TextView updateButton,
      @NonNull TextView groupNameText, @NonNull LinearLayout updateContent,
      @NonNull AspectRatioImageView updateHead, @NonNull ScrollView updateScrollView,
      @NonNull TextView versionDescriptionText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.updateButton = updateButton;
    this.groupNameText = groupNameText;
    this.updateContent = updateContent;
    this.updateHead = updateHead;
    this.updateScrollView = updateScrollView;
    this.versionDescriptionText = versionDescriptionText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVersionUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVersionUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the returned view is the dialog's RelativeLayout itself,
    // which bind needs for its cast. Attaching with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.dialog_version_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVersionUpdateBinding bind(@NonNull View rootView) {
    // Look up each required child view; on the first missing one, report its ID.
    int id;
    // Seven lookups run in order, and the first null ends the block. For example, if
    // update_content is absent, id is R.id.update_content, and update_head, update_scrollview and
    // version_shuoming are never searched.
    missingId: {
      id = R.id.btn_cancel;
      ImageView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btn_update;
      TextView updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      id = R.id.tv_groupname;
      TextView groupNameText = ViewBindings.findChildViewById(rootView, id);
      if (groupNameText == null) {
        break missingId;
      }

      id = R.id.update_content;
      LinearLayout updateContent = ViewBindings.findChildViewById(rootView, id);
      if (updateContent == null) {
        break missingId;
      }

      id = R.id.update_head;
      // The generic result is assigned to AspectRatioImageView. A view of another class under
      // update_head therefore throws ClassCastException here instead of taking the missing-ID
      // path.
      AspectRatioImageView updateHead = ViewBindings.findChildViewById(rootView, id);
      if (updateHead == null) {
        break missingId;
      }

      id = R.id.update_scrollview;
      ScrollView updateScrollView = ViewBindings.findChildViewById(rootView, id);
      if (updateScrollView == null) {
        break missingId;
      }

      id = R.id.version_shuoming;
      TextView versionDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (versionDescriptionText == null) {
        break missingId;
      }

      // The top element must be a RelativeLayout for this cast.
      return new DialogVersionUpdateBinding((RelativeLayout) rootView, cancelButton, updateButton,
          groupNameText, updateContent, updateHead, updateScrollView, versionDescriptionText);
    }
    // Only reached by a break, so id always names one of the seven lookups above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
