/*
 * Binds the dialog_tiktok_zw_detail_bottom_sheet layout, whose root is a RelativeLayout, to three
 * typed fields: a close icon, a RecyclerView and a title text. inflate builds the tree and passes
 * it to bind, which resolves iv_close, mDragRv and tvDragTitle in that order. bind throws on the
 * first absent view, so a returned binding always holds all three.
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

public final class DialogTiktokZwDetailBottomSheetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final RecyclerView dragRecycler;

  @NonNull
  public final TextView dragTitleText;

  /**
   * Private; the only caller is bind, after every lookup has returned a view.
   */
  private DialogTiktokZwDetailBottomSheetBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeIcon, @NonNull RecyclerView dragRecycler,
      @NonNull TextView dragTitleText) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.dragRecycler = dragRecycler;
    this.dragTitleText = dragTitleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTiktokZwDetailBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent; the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTiktokZwDetailBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, which bind
    // needs. Attaching is done manually afterwards, and only when requested.
    View root = inflater.inflate(R.layout.dialog_tiktok_zw_detail_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTiktokZwDetailBottomSheetBinding bind(@NonNull View rootView) {
    // Look up each required child view; on the first missing one, report its ID.
    int id;
    // Because the lookups run in order, when both mDragRv and tvDragTitle are absent only
    // R.id.mDragRv is reported; the later ID is never assigned.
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

      id = R.id.tvDragTitle;
      TextView dragTitleText = ViewBindings.findChildViewById(rootView, id);
      if (dragTitleText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout and throws ClassCastException
      // otherwise.
      return new DialogTiktokZwDetailBottomSheetBinding((RelativeLayout) rootView, closeIcon,
          dragRecycler, dragTitleText);
    }
    // id still holds whichever of the three IDs broke out of the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
