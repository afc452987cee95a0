/*
 * Binds the header_news_zw_events layout, with a LinearLayout root, to its title text view and a
 * LinearLayout container. The inflate overloads build the tree and call bind. bind finds both
 * views by ID and throws naming the first one missing.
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

public final class HeaderNewsZwEventsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView eventsTitle;

  @NonNull
  public final LinearLayout llEventsContainer;

  private HeaderNewsZwEventsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView eventsTitle, @NonNull LinearLayout llEventsContainer) {
    this.rootView = rootView;
    this.eventsTitle = eventsTitle;
    this.llEventsContainer = llEventsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderNewsZwEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderNewsZwEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's own root is returned because attachToRoot is false. It is attached only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.header_news_zw_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderNewsZwEventsBinding bind(@NonNull View rootView) {
    int id;
    // events_title is looked up before ll_events_container, so if both are missing only
    // events_title is reported.
    missingId: {
      id = R.id.events_title;
      TextView eventsTitle = ViewBindings.findChildViewById(rootView, id);
      if (eventsTitle == null) {
        break missingId;
      }

      id = R.id.ll_events_container;
      LinearLayout llEventsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llEventsContainer == null) {
        break missingId;
      }

      // The root passed to bind must itself be a LinearLayout, separate from the llEventsContainer
      // child found above.
      return new HeaderNewsZwEventsBinding((LinearLayout) rootView, eventsTitle, llEventsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
