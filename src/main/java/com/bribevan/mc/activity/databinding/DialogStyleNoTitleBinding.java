/*
 * Wraps the dialog_style_no_title layout so callers reach its two buttons, its content text and
 * its two divider views through typed final fields instead of repeated ID lookups. There are two
 * ways in: inflate builds the view tree and hands it to bind, or a caller passes bind a tree it
 * already holds. bind resolves the five children in a fixed order and constructs the object only
 * when all of them are found. Once built, the root and the fields never change.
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

public final class DialogStyleNoTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button okButton;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final View dividerHorizontal;

  @NonNull
  public final View dividerVertical;

  /**
   * Private, so instances only come from bind, which has already checked every argument for null.
   */
  private DialogStyleNoTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button cancelButton, @NonNull Button okButton, @NonNull TextView contentText,
      @NonNull View dividerHorizontal, @NonNull View dividerVertical) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.okButton = okButton;
    this.contentText = contentText;
    this.dividerHorizontal = dividerHorizontal;
    this.dividerVertical = dividerVertical;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStyleNoTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStyleNoTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root for that parent without attaching
    // it. With true, inflate would return the parent rather than the layout root, and bind would
    // search the wrong tree. The parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_style_no_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStyleNoTitleBinding bind(@NonNull View rootView) {
    // Look up each required child view; on the first missing one, report its ID.
    int id;
    // A break jumps past the constructor to the error lines below, with id still holding the
    // lookup that failed. For example, if btn_cancel is found but btn_ok is not, id is R.id.btn_ok
    // when the message is built.
    missingId: {
      id = R.id.btn_cancel;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.divider_h;
      View dividerHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (dividerHorizontal == null) {
        break missingId;
      }

      id = R.id.divider_v;
      View dividerVertical = ViewBindings.findChildViewById(rootView, id);
      if (dividerVertical == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here instead of the missing-view exception.
      return new DialogStyleNoTitleBinding((ConstraintLayout) rootView, cancelButton, okButton,
          contentText, dividerHorizontal, dividerVertical);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message names
    // the absent view, for example ending in id/btn_ok, rather than printing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
