/*
 * Binds the weather header layout: inflate turns the layout resource into a view tree, and bind
 * then pulls out five required children by id and stores them in final fields beside the
 * LinearLayout root. Callers read the public fields rather than searching the tree themselves.
 * bind also works on a view tree inflated elsewhere, as long as it has every id and its root is a
 * LinearLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;

public final class LayoutWeatherHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView weatherIcon;

  @NonNull
  public final LinearLayout locationLayout;

  @NonNull
  public final TextView temperatureText;

  @NonNull
  public final TextView cityText;

  @NonNull
  public final ConstraintLayout weatherLayout;

  private LayoutWeatherHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView weatherIcon,
      @NonNull LinearLayout locationLayout, @NonNull TextView temperatureText,
      @NonNull TextView cityText, @NonNull ConstraintLayout weatherLayout) {
    this.rootView = rootView;
    this.weatherIcon = weatherIcon;
    this.locationLayout = locationLayout;
    this.temperatureText = temperatureText;
    this.cityText = cityText;
    this.weatherLayout = weatherLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWeatherHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWeatherHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root instead of the parent; attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.layout_weather_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWeatherHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Any failed lookup breaks out of this block with id still holding the id that failed,
    // skipping the constructor.
    missingId: {
      id = R.id.weather_icon;
      ImageView weatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (weatherIcon == null) {
        break missingId;
      }

      id = R.id.ll_change_location;
      LinearLayout locationLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationLayout == null) {
        break missingId;
      }

      id = R.id.temperatureText;
      TextView temperatureText = ViewBindings.findChildViewById(rootView, id);
      if (temperatureText == null) {
        break missingId;
      }

      id = R.id.city;
      TextView cityText = ViewBindings.findChildViewById(rootView, id);
      if (cityText == null) {
        break missingId;
      }

      id = R.id.weatherLayout;
      ConstraintLayout weatherLayout = ViewBindings.findChildViewById(rootView, id);
      if (weatherLayout == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root cast throws ClassCastException if
      // the layout's root is not a LinearLayout.
      return new LayoutWeatherHeaderBinding((LinearLayout) rootView, weatherIcon, locationLayout,
          temperatureText, cityText, weatherLayout);
    }
    // Example: if weather_icon is found but ll_change_location is not, id is
    // R.id.ll_change_location and the message ends in that id's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
