/*
 * Binds the activity_location_change layout, whose LinearLayout root holds a back button image, a
 * list view and a text view, to typed fields. inflate creates the views and passes the root to
 * bind, which finds the three children in a fixed order. If one is absent, bind throws a
 * NullPointerException naming that view's id and builds no instance.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;

public final class ActivityLocationChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ListView locationList;

  @NonNull
  public final TextView locationText;

  /**
   * Reached only from bind after all three views were found, so no field is null.
   */
  private ActivityLocationChangeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backButton, @NonNull ListView locationList,
      @NonNull TextView locationText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.locationList = locationList;
    this.locationText = locationText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; addView does that only when asked, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_location_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationChangeBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // A null lookup breaks here straight to the throw, with id naming the failed view.
    missingId: {
      id = R.id.back_bt;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.location_listview;
      ListView locationList = ViewBindings.findChildViewById(rootView, id);
      if (locationList == null) {
        break missingId;
      }

      id = R.id.now_location;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout for this cast to hold.
      return new ActivityLocationChangeBinding((LinearLayout) rootView, backButton, locationList,
          locationText);
    }
    // For example, if location_listview is missing while back_bt was found, id is
    // R.id.location_listview and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
