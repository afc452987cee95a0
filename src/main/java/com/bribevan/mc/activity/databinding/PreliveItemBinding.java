/*
 * Binds the prelive_item layout, a LinearLayout root holding two TextViews for prelive text and
 * time. bind looks up prelive_text and then prelive_time, each under the shared id variable. It
 * leaves the labeled block at the first miss, so only one id is ever reported.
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

public final class PreliveItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView preliveText;

  @NonNull
  public final TextView preliveTime;

  private PreliveItemBinding(@NonNull LinearLayout rootView, @NonNull TextView preliveText,
      @NonNull TextView preliveTime) {
    this.rootView = rootView;
    this.preliveText = preliveText;
    this.preliveTime = preliveTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreliveItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreliveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.prelive_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreliveItemBinding bind(@NonNull View rootView) {
    // id is declared outside the block so that the value of the failing lookup survives the break
    // and can be named in the exception.
    int id;
    missingId: {
      id = R.id.prelive_text;
      TextView preliveText = ViewBindings.findChildViewById(rootView, id);
      if (preliveText == null) {
        break missingId;
      }

      // id is reassigned before each lookup to keep the error accurate: if prelive_text is found
      // but prelive_time is not, the message names prelive_time.
      id = R.id.prelive_time;
      TextView preliveTime = ViewBindings.findChildViewById(rootView, id);
      if (preliveTime == null) {
        break missingId;
      }

      return new PreliveItemBinding((LinearLayout) rootView, preliveText, preliveTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
