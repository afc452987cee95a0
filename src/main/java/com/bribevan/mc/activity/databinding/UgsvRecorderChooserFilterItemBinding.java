/*
 * Binds ugsv_recorder_chooser_filter_item, a LinearLayout holding an icon image, a mask image and
 * a name label. The inflate overloads produce the root, and bind resolves the three children by ID
 * in order, throwing on the first one missing.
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

import com.bribevan.mc.activity.R;

public final class UgsvRecorderChooserFilterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView mask;

  @NonNull
  public final TextView nameText;

  private UgsvRecorderChooserFilterItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView icon, @NonNull ImageView mask, @NonNull TextView nameText) {
    this.root = rootView;
    this.icon = icon;
    this.mask = mask;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static UgsvRecorderChooserFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UgsvRecorderChooserFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the real parent but attach false lets the root take layout params from it.
    // When attachToParent is true, the view is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.ugsv_recorder_chooser_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UgsvRecorderChooserFilterItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so on a break it names exactly the absent view. For
    // example, with icon and mask present but the name TextView missing, the message ends with the
    // resource name of ugsv_recorder_filter_name.
    missingId: {
      id = R.id.ugsv_recorder_filter_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ugsv_recorder_filter_mask;
      ImageView mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.ugsv_recorder_filter_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The root cast comes last, so a wrong root type surfaces as ClassCastException only after
      // all three children were found.
      return new UgsvRecorderChooserFilterItemBinding((LinearLayout) rootView, icon, mask,
          nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
