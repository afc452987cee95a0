/*
 * Wraps a dialog layout whose root is a CardView containing a RecyclerView and two labels. bind
 * finds rv_perspective, tv_confirm and tv_modetip in that order and throws a NullPointerException
 * naming the first one missing; the inflate methods inflate the layout and delegate to bind.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;

public final class DialogAiPerspectiveSelectBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Bound as inflated, with no adapter or layout manager set by this class.
   */
  @NonNull
  public final RecyclerView rvPerspective;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvModetip;

  private DialogAiPerspectiveSelectBinding(@NonNull CardView rootView,
      @NonNull RecyclerView rvPerspective, @NonNull TextView tvConfirm,
      @NonNull TextView tvModetip) {
    this.rootView = rootView;
    this.rvPerspective = rvPerspective;
    this.tvConfirm = tvConfirm;
    this.tvModetip = tvModetip;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiPerspectiveSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiPerspectiveSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_ai_perspective_select, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiPerspectiveSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_perspective;
      RecyclerView rvPerspective = ViewBindings.findChildViewById(rootView, id);
      if (rvPerspective == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_modetip;
      TextView tvModetip = ViewBindings.findChildViewById(rootView, id);
      if (tvModetip == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CardView, and only after all three
      // children were found.
      return new DialogAiPerspectiveSelectBinding((CardView) rootView, rvPerspective, tvConfirm,
          tvModetip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full name of the id, so the message identifies the missing view in
    // the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
