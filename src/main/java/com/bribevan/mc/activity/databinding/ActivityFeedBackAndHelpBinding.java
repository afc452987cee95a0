/*
 * Binds the activity_feed_back_and_help layout to typed references. Either inflate overload builds
 * the view tree from that layout and passes its root to bind. bind looks up the button, title and
 * recyclerView children by id and wraps them, with the root, in one object whose fields never
 * change. The constructor is private and only bind calls it, so every instance holds three
 * non-null children and a LinearLayout root.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.view.GenericTitle;

public final class ActivityFeedBackAndHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final GenericTitle title;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityFeedBackAndHelpBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull GenericTitle title, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.button = button;
    this.title = title;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedBackAndHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedBackAndHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the parent only supplies layout params here; the view is attached by
    // hand below, and only when asked.
    View root = inflater.inflate(R.layout.activity_feed_back_and_help, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedBackAndHelpBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.title;
      GenericTitle title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Any other root type throws
      // ClassCastException here, after all three lookups have passed.
      return new ActivityFeedBackAndHelpBinding((LinearLayout) rootView, button, title,
          recyclerView);
    }
    // id still holds the id that failed. For example, if title is absent, this yields a name of
    // the form package:id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
