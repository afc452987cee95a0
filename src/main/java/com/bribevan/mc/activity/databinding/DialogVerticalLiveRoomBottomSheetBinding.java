/*
 * Binds the dialog_vertical_live_room_bottom_sheet layout, a RelativeLayout root, to a close icon,
 * a RecyclerView and two placeholder sections. inflate creates the tree and hands it to bind. bind
 * resolves the four children in order and throws, naming the ID, on the first one absent. The
 * placeholders are found by ID and then wrapped by their own binding classes' bind, so the fields
 * expose nested bindings rather than raw views.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;

public final class DialogVerticalLiveRoomBottomSheetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final RecyclerView dragRecycler;

  /**
   * The type is ItemNewsCommonEmptyBottomsheetBinding, a separate class from
   * ItemNewsCommentEmptyBottomsheetBinding, so the view under placeholdEmpty is bound by that
   * class's bind.
   */
  @NonNull
  public final ItemNewsCommonEmptyBottomsheetBinding emptyPlaceholder;

  @NonNull
  public final PlaceholderFailBinding failPlaceholder;

  /**
   * Private; reached only from bind after all four lookups succeed.
   */
  private DialogVerticalLiveRoomBottomSheetBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeIcon, @NonNull RecyclerView dragRecycler,
      @NonNull ItemNewsCommonEmptyBottomsheetBinding emptyPlaceholder,
      @NonNull PlaceholderFailBinding failPlaceholder) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.dragRecycler = dragRecycler;
    this.emptyPlaceholder = emptyPlaceholder;
    this.failPlaceholder = failPlaceholder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVerticalLiveRoomBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVerticalLiveRoomBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout root, not the parent, comes back.
    // attachToParent true then adds it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_vertical_live_room_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVerticalLiveRoomBottomSheetBinding bind(@NonNull View rootView) {
    // Look up each required child view; on the first missing one, report its ID.
    int id;
    // A break skips straight to the error lines with id set to the failed lookup.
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

      id = R.id.placeholdEmpty;
      View emptyPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (emptyPlaceholder == null) {
        break missingId;
      }
      // Runs before placeholdFail is searched, so this nested binding is built even when that
      // later lookup fails.
      ItemNewsCommonEmptyBottomsheetBinding binding_emptyPlaceholder = ItemNewsCommonEmptyBottomsheetBinding.bind(emptyPlaceholder);

      id = R.id.placeholdFail;
      View failPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (failPlaceholder == null) {
        break missingId;
      }
      PlaceholderFailBinding binding_failPlaceholder = PlaceholderFailBinding.bind(failPlaceholder);

      // The cast requires a RelativeLayout root.
      return new DialogVerticalLiveRoomBottomSheetBinding((RelativeLayout) rootView, closeIcon,
          dragRecycler, binding_emptyPlaceholder, binding_failPlaceholder);
    }
    // For example, with placeholdFail absent, id equals R.id.placeholdFail here, and the
    // empty-placeholder binding built above is dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
