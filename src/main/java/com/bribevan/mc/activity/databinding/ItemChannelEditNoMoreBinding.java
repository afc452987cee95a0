/*
 * Wraps the item_channel_edit_no_more layout, whose root is a single TextView with no child views
 * to look up, so bind only checks for null and casts.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bribevan.mc.activity.R;

public final class ItemChannelEditNoMoreBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemChannelEditNoMoreBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChannelEditNoMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChannelEditNoMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_channel_edit_no_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChannelEditNoMoreBinding bind(@NonNull View rootView) {
    // The explicit check throws NullPointerException with the message rootView. Without it, the
    // cast below would let null through and return a binding whose root is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemChannelEditNoMoreBinding((TextView) rootView);
  }
}
