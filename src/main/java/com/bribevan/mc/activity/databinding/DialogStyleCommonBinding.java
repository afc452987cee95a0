/*
 * Binds the dialog_style_common layout: a ConstraintLayout root with two Buttons, two divider
 * Views, title and subtitle TextViews and a nested ConstraintLayout. bind looks up these seven ids
 * in order. If every one is found, it passes them with the cast root to the private constructor.
 * The first missing id ends the lookup and becomes the exception message. inflate adds inflation
 * and an optional attach to a parent ahead of bind.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;

public final class DialogStyleCommonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btn_cancel and btn_update are Buttons here but TextViews in DialogPushViewBinding; the ids are
   * shared, and the widget type must match what this layout declares.
   */
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnUpdate;

  /**
   * The dividers are plain Views, found by id only.
   */
  @NonNull
  public final View hDivider;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  /**
   * topContainer is a ConstraintLayout found under the root ConstraintLayout; the binding holds
   * both separately.
   */
  @NonNull
  public final ConstraintLayout topContainer;

  @NonNull
  public final View vDivider;

  private DialogStyleCommonBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnUpdate, @NonNull View hDivider, @NonNull TextView subTitle,
      @NonNull TextView title, @NonNull ConstraintLayout topContainer, @NonNull View vDivider) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnUpdate = btnUpdate;
    this.hDivider = hDivider;
    this.subTitle = subTitle;
    this.title = title;
    this.topContainer = topContainer;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStyleCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStyleCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view this layout's root, so bind's cast works;
    // attaching happens only on request.
    View root = inflater.inflate(R.layout.dialog_style_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStyleCommonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The seven lookups run in this order, and the earliest missing one is the id reported.
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_update;
      Button btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.hDivider;
      View hDivider = ViewBindings.findChildViewById(rootView, id);
      if (hDivider == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topContainer;
      // The lookup casts to ConstraintLayout; another view type under this id throws
      // ClassCastException instead of the missing-view exception.
      ConstraintLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // Reached only when all seven are non-null; the root must be a ConstraintLayout or the cast
      // throws.
      return new DialogStyleCommonBinding((ConstraintLayout) rootView, btnCancel, btnUpdate,
          hDivider, subTitle, title, topContainer, vDivider);
    }
    // The failing id is converted to its package-qualified resource name so the crash message
    // names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
