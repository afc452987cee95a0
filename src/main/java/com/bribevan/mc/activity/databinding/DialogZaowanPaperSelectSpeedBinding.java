/*
 * Binds the dialog_zaowan_paper_select_speed layout, a RelativeLayout root, to a close icon, a
 * RecyclerView and a title text. inflate builds the tree and passes it to bind. bind resolves
 * iv_close, mDragRv and tvSpeedTitle in that order and throws, naming the first missing ID, so
 * every returned binding has all three views.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;

public final class DialogZaowanPaperSelectSpeedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final RecyclerView dragRecycler;

  /**
   * Bound to the resource tvSpeedTitle.
   */
  @NonNull
  public final TextView speedText;

  /**
   * Private; only bind constructs instances.
   */
  private DialogZaowanPaperSelectSpeedBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeIcon, @NonNull RecyclerView dragRecycler,
      @NonNull TextView speedText) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.dragRecycler = dragRecycler;
    this.speedText = speedText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogZaowanPaperSelectSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogZaowanPaperSelectSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root that bind expects. Manual
    // attachment follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_zaowan_paper_select_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogZaowanPaperSelectSpeedBinding bind(@NonNull View rootView) {
    // Look up each required child view; on the first missing one, report its ID.
    int id;
    // If iv_close is found but mDragRv is not, id is R.id.mDragRv at the break, and tvSpeedTitle
    // is not checked.
    missingId: {
      id = R.id.iv_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.mDragRv;
      RecyclerView dragRecycler = ViewBindings.findChildViewById(rootView, id);
      if (dragRecycler == null) {
        break missingId;
      }

      id = R.id.tvSpeedTitle;
      TextView speedText = ViewBindings.findChildViewById(rootView, id);
      if (speedText == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout, or this cast throws ClassCastException.
      return new DialogZaowanPaperSelectSpeedBinding((RelativeLayout) rootView, closeIcon,
          dragRecycler, speedText);
    }
    // Converts the failing numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
