/*
 * Binds a chat list row whose LinearLayout root holds an expandable text view for user and content
 * and a circular user icon. The row is inflated, then bind finds the text view first and the icon
 * second. It returns a wrapper that keeps both views plus the root.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.view.ChatRoomExpandableTextView;
import com.calbedor.bj.zxs.view.CircularImage;

public final class ItemListChatroomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChatRoomExpandableTextView etvUserAndContent;

  @NonNull
  public final CircularImage userIcon;

  private ItemListChatroomBinding(@NonNull LinearLayout rootView,
      @NonNull ChatRoomExpandableTextView etvUserAndContent, @NonNull CircularImage userIcon) {
    this.rootView = rootView;
    this.etvUserAndContent = etvUserAndContent;
    this.userIcon = userIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListChatroomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListChatroomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the parent's layout params on the row.
    // false leaves attaching to the caller, while true adds the row here and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_list_chatroom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListChatroomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.etv_user_and_content;
      ChatRoomExpandableTextView etvUserAndContent = ViewBindings.findChildViewById(rootView, id);
      if (etvUserAndContent == null) {
        break missingId;
      }

      // Reached only when the text view was found. If the icon is missing, the message carries the
      // full resource name of user_icon.
      id = R.id.user_icon;
      CircularImage userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemListChatroomBinding((LinearLayout) rootView, etvUserAndContent, userIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
