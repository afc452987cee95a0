/*
 * Binds the item_city_list layout, a LinearLayout root with one TextView. inflate builds the
 * layout and hands the root to bind. bind either returns the binding or throws
 * NullPointerException with the resource name of the missing id.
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

public final class ItemCityListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cityListTv;

  private ItemCityListBinding(@NonNull LinearLayout rootView, @NonNull TextView cityListTv) {
    this.rootView = rootView;
    this.cityListTv = cityListTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_city_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCityListBinding bind(@NonNull View rootView) {
    // There is only one lookup, so whenever the exception path runs, id holds R.id.city_list_tv
    // and the message names that view.
    int id;
    missingId: {
      id = R.id.city_list_tv;
      TextView cityListTv = ViewBindings.findChildViewById(rootView, id);
      if (cityListTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root throws
      // ClassCastException here after the child was found.
      return new ItemCityListBinding((LinearLayout) rootView, cityListTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
