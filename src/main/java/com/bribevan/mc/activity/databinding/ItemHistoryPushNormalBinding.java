/*
 * Binds the normal push history row, a RelativeLayout with three text views for a subtitle, a time
 * and a title. Both inflate overloads end in bind, which resolves each child once by id and keeps
 * it in a final field for reuse.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;

public final class ItemHistoryPushNormalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView subText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  private ItemHistoryPushNormalBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView subText, @NonNull TextView timeText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.subText = subText;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryPushNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryPushNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_history_push_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryPushNormalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // subText is read from the id text and titleText from title, so those ids must stay on the
      // matching views; lookups go text, timeText, title and stop at the first miss.
      id = R.id.text;
      TextView subText = ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a RelativeLayout.
      return new ItemHistoryPushNormalBinding((RelativeLayout) rootView, subText, timeText,
          titleText);
    }
    // id still holds the value of the failed lookup; if text and timeText exist but title does
    // not, the message ends with the title resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
