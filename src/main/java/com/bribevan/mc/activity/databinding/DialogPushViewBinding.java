/*
 * Binds the dialog_push_view layout: a ConstraintLayout root plus eight children, namely a
 * Barrier, two TextViews used as buttons, a divider View, two ImageViews, and title and subtitle
 * TextViews. bind resolves the eight in a fixed order. It either returns a binding holding all of
 * them or throws naming the first absent id. inflate reaches the same bind after optionally
 * attaching the new tree to a parent.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;

public final class DialogPushViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier is a ConstraintLayout helper view, so it is found by id like any other child.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * btnCancel and btnUpdate are typed TextView here, while the same R.id names are bound as Button
   * in DialogStyleCommonBinding. Each binding's declared type must match the widget its own layout
   * puts under that id.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnUpdate;

  /**
   * A plain View field: the lookup needs only the id, not a widget subtype.
   */
  @NonNull
  public final View dividerH;

  @NonNull
  public final ImageView imgLong;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private DialogPushViewBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull TextView btnCancel, @NonNull TextView btnUpdate, @NonNull View dividerH,
      @NonNull ImageView imgLong, @NonNull ImageView imgRight, @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnCancel = btnCancel;
    this.btnUpdate = btnUpdate;
    this.dividerH = dividerH;
    this.imgLong = imgLong;
    this.imgRight = imgRight;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPushViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPushViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view this layout's root; attaching, when asked,
    // happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_push_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPushViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The order of these eight blocks fixes which id is reported when more than one is missing;
      // reordering changes only the error message, not the result on success.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_update;
      TextView btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.dividerH;
      View dividerH = ViewBindings.findChildViewById(rootView, id);
      if (dividerH == null) {
        break missingId;
      }

      id = R.id.imgLong;
      ImageView imgLong = ViewBindings.findChildViewById(rootView, id);
      if (imgLong == null) {
        break missingId;
      }

      id = R.id.imgRight;
      ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all eight are non-null; the root must be a ConstraintLayout or the cast
      // throws ClassCastException.
      return new DialogPushViewBinding((ConstraintLayout) rootView, barrier, btnCancel, btnUpdate,
          dividerH, imgLong, imgRight, subtitle, title);
    }
    // getResourceName gives the name in the form package:id/name, so a crash shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
