/*
 * Binds the placeholder_zt_web_loading layout, whose RelativeLayout root holds one required image
 * found under ID center_loading. inflate creates the view tree and passes its root to bind. bind
 * looks up the image and only then casts the root. The root is exposed through both getRoot and
 * the layout field.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;

public final class PlaceholderZtWebLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled from the center_loading child, which the constructor receives under the parameter name
   * centerLoading.
   */
  @NonNull
  public final ImageView loadingImage;

  @NonNull
  public final RelativeLayout layout;

  private PlaceholderZtWebLoadingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView centerLoading, @NonNull RelativeLayout layout) {
    this.rootView = rootView;
    this.loadingImage = centerLoading;
    this.layout = layout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceholderZtWebLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaceholderZtWebLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only the type of layout params. addView attaches the root afterwards and
    // fails if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.placeholder_zt_web_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaceholderZtWebLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Here the child lookup runs before the root cast. A missing center_loading is therefore
      // reported even when the root type would also be wrong.
      id = R.id.center_loading;
      ImageView centerLoading = ViewBindings.findChildViewById(rootView, id);
      if (centerLoading == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout. This is the same object
      // later passed as rootView.
      RelativeLayout layout = (RelativeLayout) rootView;

      return new PlaceholderZtWebLoadingBinding((RelativeLayout) rootView, centerLoading, layout);
    }
    // Resolves R.id.center_loading to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
