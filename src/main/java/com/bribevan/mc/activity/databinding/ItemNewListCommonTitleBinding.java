/*
 * Binds the inflated row layout that holds a round avatar and three text labels, so callers get
 * typed view references instead of repeated findViewById calls. Both inflate overloads build the
 * view tree and pass it to bind. bind can also be called directly on a view inflated elsewhere. It
 * looks up every required child and stops at the first absent one, throwing with that child's
 * resource name.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.view.CircleImageView;

public final class ItemNewListCommonTitleBinding implements ViewBinding {
  /**
   * This is the same object as wrapper, because bind casts the root view for both fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final LinearLayout wrapper;

  @NonNull
  public final TextView concernText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView titleText;

  /**
   * Only bind calls this, and only after every view has been found, so no field is ever null.
   */
  private ItemNewListCommonTitleBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView avatar, @NonNull LinearLayout wrapper,
      @NonNull TextView concernText, @NonNull TextView descText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.wrapper = wrapper;
    this.concernText = concernText;
    this.descText = descText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewListCommonTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewListCommonTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for it, but attaching is done
    // separately below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_new_list_common_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewListCommonTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.common_concern_iv_head;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // The wrapper is the root itself and not a child, because findChildViewById searches only
      // below the root. A root that is not a LinearLayout throws ClassCastException here, after
      // the avatar check.
      LinearLayout wrapper = (LinearLayout) rootView;

      id = R.id.common_concern_tv_concern;
      TextView concernText = ViewBindings.findChildViewById(rootView, id);
      if (concernText == null) {
        break missingId;
      }

      id = R.id.common_concern_tv_desc;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.common_concern_tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ItemNewListCommonTitleBinding((LinearLayout) rootView, avatar, wrapper,
          concernText, descText, titleText);
    }
    // This is reached only through a break, so id holds the first lookup that failed, for example
    // the title id when the three earlier views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
