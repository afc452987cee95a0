/*
 * Binds the item_city layout, whose LinearLayout root doubles as the container field, plus three
 * TextViews found by id. inflate loads the layout and delegates to bind. bind takes the container
 * straight from the root, then looks up tvCity, tv_code and tvSettingHome in that order. It throws
 * NullPointerException naming the first one that is absent.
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

public final class ItemCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvSettingHome;

  private ItemCityBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView tvCity, @NonNull TextView tvCode, @NonNull TextView tvSettingHome) {
    this.rootView = rootView;
    this.container = container;
    this.tvCity = tvCity;
    this.tvCode = tvCode;
    this.tvSettingHome = tvSettingHome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCityBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id still set.
    int id;
    missingId: {
      // container is the root itself, cast rather than looked up, so it can never be missing.
      // container and getRoot() return the same object, and the cast throws ClassCastException if
      // the root is not a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tvCity;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvSettingHome;
      TextView tvSettingHome = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingHome == null) {
        break missingId;
      }

      // rootView is cast a second time here, so the first two constructor arguments refer to the
      // same view.
      return new ItemCityBinding((LinearLayout) rootView, container, tvCity, tvCode, tvSettingHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
