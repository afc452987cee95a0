/*
 * Binds the item_skin_default layout, a ConstraintLayout with a button and two text views. Both
 * inflate overloads create the view tree and call bind, which finds bt_default_use, tv_default and
 * tv_default_used by id, in that order. The first missing one stops the search, and its resource
 * id is converted to a name and thrown inside a NullPointerException. A layout edit that drops or
 * renames one of these ids therefore fails at bind time, not later when the field is used.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;

public final class ItemSkinDefaultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btDefaultUse;

  @NonNull
  public final TextView tvDefault;

  @NonNull
  public final TextView tvDefaultUsed;

  private ItemSkinDefaultBinding(@NonNull ConstraintLayout rootView, @NonNull Button btDefaultUse,
      @NonNull TextView tvDefault, @NonNull TextView tvDefaultUsed) {
    this.rootView = rootView;
    this.btDefaultUse = btDefaultUse;
    this.tvDefault = tvDefault;
    this.tvDefaultUsed = tvDefaultUsed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkinDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkinDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent given here only shapes the root's layout params; attaching is a separate step so
    // that it happens only on request.
    View root = inflater.inflate(R.layout.item_skin_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkinDefaultBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    missingId: {
      id = R.id.bt_default_use;
      // ViewBindings.findChildViewById searches below rootView and returns null when nothing
      // matches, which the check after it turns into a break.
      Button btDefaultUse = ViewBindings.findChildViewById(rootView, id);
      if (btDefaultUse == null) {
        break missingId;
      }

      id = R.id.tv_default;
      TextView tvDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvDefault == null) {
        break missingId;
      }

      id = R.id.tv_default_used;
      TextView tvDefaultUsed = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultUsed == null) {
        break missingId;
      }

      return new ItemSkinDefaultBinding((ConstraintLayout) rootView, btDefaultUse, tvDefault,
          tvDefaultUsed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
