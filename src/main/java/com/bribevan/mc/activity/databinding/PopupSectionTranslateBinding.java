/*
 * Binds the popup_section_translate layout, whose root must be a LinearLayout, and exposes the one
 * TextView found under id tv_translate_result. Both inflate overloads end in bind, so a layout
 * edited without that id fails when the binding is created rather than at first use.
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

public final class PopupSectionTranslateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView translateResult;

  private PopupSectionTranslateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView translateResult) {
    this.rootView = rootView;
    this.translateResult = translateResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSectionTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSectionTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets it supply layout params while keeping the return value
    // the inflated root; addView then attaches it by hand, which throws if attachToParent is true
    // and parent is null.
    View root = inflater.inflate(R.layout.popup_section_translate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSectionTranslateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_translate_result;
      TextView translateResult = ViewBindings.findChildViewById(rootView, id);
      if (translateResult == null) {
        break missingId;
      }

      return new PopupSectionTranslateBinding((LinearLayout) rootView, translateResult);
    }
    // Reached only through the break: id still holds the id that was not found, so the message
    // names it, for example ending in id/tv_translate_result.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
