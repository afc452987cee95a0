/*
 * Binds the dialog_ai_perspective_select_item layout to a typed holder. inflate builds the view
 * tree from the layout resource, can add it to a parent, and hands the root to bind. bind looks up
 * the tv_perspective child and wraps the root and that child in an immutable instance. If the
 * child is absent, bind throws instead of returning a partial binding.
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

public final class DialogAiPerspectiveSelectItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvPerspective;

  private DialogAiPerspectiveSelectItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvPerspective) {
    this.rootView = rootView;
    this.tvPerspective = tvPerspective;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiPerspectiveSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiPerspectiveSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, so bind
    // receives the right view, while a given parent still supplies layout params. Passing
    // attachToParent true requires a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_ai_perspective_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiPerspectiveSelectItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_perspective;
      TextView tvPerspective = ViewBindings.findChildViewById(rootView, id);
      if (tvPerspective == null) {
        break missingId;
      }

      return new DialogAiPerspectiveSelectItemBinding((RelativeLayout) rootView, tvPerspective);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
