/*
 * Binds six views of activity_history_push, a layout with a LinearLayout root: an add icon, four
 * TextViews and a ViewPager. The inflate overloads produce the root and delegate to bind. bind
 * checks each id in order and either returns a fully populated binding or throws naming the first
 * missing view. The fields are final and fixed once the constructor runs.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.bribevan.mc.activity.R;

public final class ActivityHistoryPushBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to LinearLayout, so a root of another type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final TextView tvHistoryNotReadTitle;

  @NonNull
  public final TextView tvHistoryPushTitle;

  @NonNull
  public final TextView tvHistoryReadTitle;

  @NonNull
  public final TextView tvHistoryRead;

  /**
   * Bound to R.id.vp_push_history_view_pager, so its name does not follow from the id. Renaming
   * the id in the layout means changing the lookup in bind, not this field.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Four consecutive TextView parameters share a type. The call in bind must keep this exact
   * order, or fields would silently point at the wrong views.
   */
  private ActivityHistoryPushBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdd,
      @NonNull TextView tvHistoryNotReadTitle, @NonNull TextView tvHistoryPushTitle,
      @NonNull TextView tvHistoryReadTitle, @NonNull TextView tvHistoryRead,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.tvHistoryNotReadTitle = tvHistoryNotReadTitle;
    this.tvHistoryPushTitle = tvHistoryPushTitle;
    this.tvHistoryReadTitle = tvHistoryReadTitle;
    this.tvHistoryRead = tvHistoryRead;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryPushBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root has no parent LayoutParams until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater returns the layout's own root. Attachment, if
    // requested, is done by addView just after.
    View root = inflater.inflate(R.layout.activity_history_push, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryPushBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The lookup order runs from iv_add through vp_push_history_view_pager. When several views are
    // absent, only the earliest in this order is reported.
    missingId: {
      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.tv_history_not_read_title;
      TextView tvHistoryNotReadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryNotReadTitle == null) {
        break missingId;
      }

      id = R.id.tv_history_push_title;
      TextView tvHistoryPushTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryPushTitle == null) {
        break missingId;
      }

      id = R.id.tv_history_read_title;
      TextView tvHistoryReadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryReadTitle == null) {
        break missingId;
      }

      id = R.id.tv_history_read;
      TextView tvHistoryRead = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryRead == null) {
        break missingId;
      }

      id = R.id.vp_push_history_view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityHistoryPushBinding((LinearLayout) rootView, ivAdd, tvHistoryNotReadTitle,
          tvHistoryPushTitle, tvHistoryReadTitle, tvHistoryRead, viewPager);
    }
    // For example, if tv_history_read is absent, the four earlier lookups succeed, the break
    // leaves id at R.id.tv_history_read, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
