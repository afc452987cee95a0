/*
 * Wraps a drag-aware frame layout that contains a grid view, exposing the root both through
 * getRoot and as layout. bind casts the root, finds the grid child by id, and throws with the
 * missing resource name when it is absent; the inflate methods inflate the layout and delegate to
 * bind.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.view.DragFrameLayout;
import com.calbedor.bj.zxs.view.OtherGridView;

public final class DetailsImageshowItem2Binding implements ViewBinding {
  @NonNull
  private final DragFrameLayout rootView;

  @NonNull
  public final DragFrameLayout layout;

  @NonNull
  public final OtherGridView otherGridView;

  private DetailsImageshowItem2Binding(@NonNull DragFrameLayout rootView,
      @NonNull DragFrameLayout layout, @NonNull OtherGridView otherGridView) {
    this.rootView = rootView;
    this.layout = layout;
    this.otherGridView = otherGridView;
  }

  @Override
  @NonNull
  public DragFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsImageshowItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsImageshowItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.details_imageshow_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsImageshowItem2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // instead of the missing-view error.
      DragFrameLayout layout = (DragFrameLayout) rootView;

      id = R.id.otherGridView;
      OtherGridView otherGridView = ViewBindings.findChildViewById(rootView, id);
      if (otherGridView == null) {
        // This is the only break, and it follows the assignment of id, so the error path reads a
        // set value.
        break missingId;
      }

      return new DetailsImageshowItem2Binding((DragFrameLayout) rootView, layout, otherGridView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
