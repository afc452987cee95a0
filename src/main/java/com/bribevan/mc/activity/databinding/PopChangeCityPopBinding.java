/*
 * Binds the pop_change_city_pop layout, which exposes only its ConstraintLayout root and no child
 * views. inflate builds the view tree and passes its root to bind, which casts and wraps it. No ID
 * lookups take place, so bind's only failure cases are a null view or a root of the wrong type.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bribevan.mc.activity.R;

public final class PopChangeCityPopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private PopChangeCityPopBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopChangeCityPopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout_ attributes yield no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopChangeCityPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only sets the layout params type. Attaching needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.pop_change_city_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopChangeCityPopBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at run time, so a null argument is caught here and reported with the
    // parameter name rather than failing inside the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a ConstraintLayout.
    return new PopChangeCityPopBinding((ConstraintLayout) rootView);
  }
}
