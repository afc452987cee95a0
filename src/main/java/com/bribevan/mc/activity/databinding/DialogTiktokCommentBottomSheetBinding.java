/*
 * Binds the dialog_tiktok_comment_bottom_sheet layout to typed fields: a close icon, a
 * CommentView, a RecyclerView, a comment-count text and two placeholder sections. inflate creates
 * the tree and passes it to bind. bind looks up the six children in order and stops at the first
 * absent one with an exception that names it. The two placeholder children are not stored as raw
 * views; each is handed to its own binding class's bind, so callers reach their inner views
 * through emptyPlaceholder and failPlaceholder.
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
import com.calbedor.bj.zxs.view.CommentView;

public final class DialogTiktokCommentBottomSheetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final CommentView commentView;

  @NonNull
  public final RecyclerView dragRecycler;

  /**
   * A nested binding built from the view found under placeholdEmpty, not the view itself; reach
   * its contents through this object's own fields.
   */
  @NonNull
  public final ItemNewsCommentEmptyBottomsheetBinding emptyPlaceholder;

  /**
   * A nested binding built from the view found under placeholdFail by PlaceholderFailBinding.bind.
   */
  @NonNull
  public final PlaceholderFailBinding failPlaceholder;

  @NonNull
  public final TextView commentCountText;

  /**
   * Private, so that every instance is assembled by bind after all six lookups have succeeded.
   */
  private DialogTiktokCommentBottomSheetBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeIcon, @NonNull CommentView commentView,
      @NonNull RecyclerView dragRecycler,
      @NonNull ItemNewsCommentEmptyBottomsheetBinding emptyPlaceholder,
      @NonNull PlaceholderFailBinding failPlaceholder, @NonNull TextView commentCountText) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.commentView = commentView;
    this.dragRecycler = dragRecycler;
    this.emptyPlaceholder = emptyPlaceholder;
    this.failPlaceholder = failPlaceholder;
    this.commentCountText = commentCountText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTiktokCommentBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTiktokCommentBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. Attaching happens in a separate step so that
    // bind receives the layout's own root. attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_tiktok_comment_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTiktokCommentBottomSheetBinding bind(@NonNull View rootView) {
    // Look up each required child view; on the first missing one, report its ID.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      // The lookup's generic return is assigned to CommentView, so a view of another type under
      // mCommentView throws ClassCastException here rather than taking the missing-ID path.
      id = R.id.mCommentView;
      CommentView commentView = ViewBindings.findChildViewById(rootView, id);
      if (commentView == null) {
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
      // The nested bind runs as soon as the view is found, before tv_comment_count is checked. Its
      // work is therefore done even when a later lookup fails and the whole call throws.
      ItemNewsCommentEmptyBottomsheetBinding binding_emptyPlaceholder = ItemNewsCommentEmptyBottomsheetBinding.bind(emptyPlaceholder);

      id = R.id.placeholdFail;
      View failPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (failPlaceholder == null) {
        break missingId;
      }
      PlaceholderFailBinding binding_failPlaceholder = PlaceholderFailBinding.bind(failPlaceholder);

      id = R.id.tv_comment_count;
      TextView commentCountText = ViewBindings.findChildViewById(rootView, id);
      if (commentCountText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new DialogTiktokCommentBottomSheetBinding((RelativeLayout) rootView, closeIcon,
          commentView, dragRecycler, binding_emptyPlaceholder, binding_failPlaceholder,
          commentCountText);
    }
    // Reached only through a break. If every view except tv_comment_count exists, id is
    // R.id.tv_comment_count here, and the two placeholder bindings already built are discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
