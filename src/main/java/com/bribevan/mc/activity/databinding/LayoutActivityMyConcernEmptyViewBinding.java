/*
 * Binds the layout_activity_my_concern_empty_view layout, a LinearLayout root with one text child,
 * to typed fields. inflate builds the view and delegates to bind, which can also take an existing
 * root. The container field is the root itself, so tv_find is the only lookup that can fail.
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

public final class LayoutActivityMyConcernEmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as getRoot's result, obtained by casting the root.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView findText;

  private LayoutActivityMyConcernEmptyViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView findText) {
    this.rootView = rootView;
    this.container = container;
    this.findText = findText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActivityMyConcernEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent gives layout params during inflation; the view is added to it only if
   * attachToParent is true.
   */
  @NonNull
  public static LayoutActivityMyConcernEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_activity_my_concern_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActivityMyConcernEmptyViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // The cast requires a LinearLayout root and throws ClassCastException otherwise. It is not
      // an id lookup, so it never reaches the missing-view branch.
      LinearLayout container = (LinearLayout) rootView;

      TextView findText = ViewBindings.findChildViewById(rootView, R.id.tv_find);
      if (findText == null) {
        id = R.id.tv_find;
        break missingId;
      }

      return new LayoutActivityMyConcernEmptyViewBinding((LinearLayout) rootView, container,
          findText);
    }
    // Reached only when tv_find is absent, so the message always ends with that id's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
