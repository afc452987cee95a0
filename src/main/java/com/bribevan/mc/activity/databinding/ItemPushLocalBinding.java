/*
 * Binds the item_push_local layout. The root RelativeLayout also serves as container. Five
 * children are looked up by id in this order: name text, setting icon, off icon, on icon, tip
 * text. inflate creates the tree detached and hands it to bind. bind either returns a holder with
 * every field non-null or throws NullPointerException naming the first id it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;

public final class ItemPushLocalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView settingIcon;

  @NonNull
  public final ImageView settingOffIcon;

  @NonNull
  public final ImageView settingOnIcon;

  @NonNull
  public final TextView tipText;

  private ItemPushLocalBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container,
      @NonNull TextView nameText, @NonNull ImageView settingIcon,
      @NonNull ImageView settingOffIcon, @NonNull ImageView settingOnIcon,
      @NonNull TextView tipText) {
    this.rootView = rootView;
    this.container = container;
    this.nameText = nameText;
    this.settingIcon = settingIcon;
    this.settingOffIcon = settingOffIcon;
    this.settingOnIcon = settingOnIcon;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPushLocalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPushLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by a separate addView call after inflation, so the value passed to bind
    // is the layout's root and not parent; passing true with a null parent throws
    // NullPointerException at that addView.
    View root = inflater.inflate(R.layout.item_push_local, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPushLocalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // container is the root view itself, so container and getRoot() refer to the same object and
      // need no id lookup. If the root is not a RelativeLayout, this cast throws
      // ClassCastException before any child is searched.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.local_push_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.local_push_setting;
      ImageView settingIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingIcon == null) {
        break missingId;
      }

      id = R.id.local_push_setting_off;
      ImageView settingOffIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingOffIcon == null) {
        break missingId;
      }

      id = R.id.local_push_setting_on;
      ImageView settingOnIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingOnIcon == null) {
        break missingId;
      }

      id = R.id.local_push_tip;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      return new ItemPushLocalBinding((RelativeLayout) rootView, container, nameText, settingIcon,
          settingOffIcon, settingOnIcon, tipText);
    }
    // Example: if both local_push_setting_off and local_push_tip are absent, the checks stop at
    // the off icon. Only its resource name, ending in id/local_push_setting_off, appears in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
