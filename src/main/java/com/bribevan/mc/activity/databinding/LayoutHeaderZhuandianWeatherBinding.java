/*
 * Binds the weather header layout, rooted in a LinearLayout, to an icon, a now text, four numbered
 * text views and a divider. inflate builds the tree and passes its root to bind. bind resolves the
 * seven children one at a time in the order they are assigned and stops at the first that is
 * missing. The public fields are set once in the private constructor and never reassigned, so
 * callers can hold the binding and read them at any time.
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

public final class LayoutHeaderZhuandianWeatherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView now;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final View viewDivider;

  private LayoutHeaderZhuandianWeatherBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView icon, @NonNull TextView now, @NonNull TextView textOne,
      @NonNull TextView textTwo, @NonNull TextView textThree, @NonNull TextView textFour,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.icon = icon;
    this.now = now;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderZhuandianWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderZhuandianWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root rather than the parent; the
    // optional parent only shapes layout params.
    View root = inflater.inflate(R.layout.layout_header_zhuandian_weather, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps bind working on the inflated root; a true flag with a null parent
      // throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderZhuandianWeatherBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Several ids in this method are integer literals rather than R.id names; they are searched
      // exactly like the named ones, and if one is absent, getResourceName below turns it into a
      // readable name for the message.
      id = 2131297172;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.now;
      TextView now = ViewBindings.findChildViewById(rootView, id);
      if (now == null) {
        break missingId;
      }

      id = 2131298185;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = 2131298186;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = 2131298188;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = 2131298189;
      TextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reaching this line means all seven lookups succeeded; the cast additionally requires the
      // root to be a LinearLayout.
      return new LayoutHeaderZhuandianWeatherBinding((LinearLayout) rootView, icon, now, textOne,
          textTwo, textThree, textFour, viewDivider);
    }
    // Because each id is assigned just before its lookup, id holds the one that returned null; if
    // the textTwo view is absent, the message names that id and the textThree, textFour and
    // divider lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
