/*
 * Binds the search_label_layout layout, a LinearLayout root around one TagCloudLayout found under
 * id tag_cloud. inflate delegates to bind, which either returns a binding with that child set or
 * throws an exception naming the missing id.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.view.TagCloudLayout;

public final class SearchLabelLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TagCloudLayout, so the view under tag_cloud must be of that class or a subclass;
   * otherwise bind fails with a ClassCastException.
   */
  @NonNull
  public final TagCloudLayout tagCloud;

  private SearchLabelLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TagCloudLayout tagCloud) {
    this.rootView = rootView;
    this.tagCloud = tagCloud;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchLabelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchLabelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_label_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchLabelLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tag_cloud;
      TagCloudLayout tagCloud = ViewBindings.findChildViewById(rootView, id);
      if (tagCloud == null) {
        break missingId;
      }

      // The root is cast only after the child is found, so a root that is not a LinearLayout fails
      // here with a ClassCastException rather than a missing-id error.
      return new SearchLabelLayoutBinding((LinearLayout) rootView, tagCloud);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
