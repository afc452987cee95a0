/*
 * Binds a comment row under a ConstraintLayout root. The row holds a round avatar, an expandable
 * content text, and labels for source, time-and-place info and reply. bind looks the five children
 * up in order and either builds the binding or throws with the resource name of the first one
 * missing. Both inflate overloads end in bind.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.view.CircleImageView;
import com.calbedor.bj.zxs.view.ExpandableTextView;

public final class ItemNewsCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  /**
   * Typed as ExpandableTextView, so the layout's tvContent must be that class or the lookup's cast
   * throws ClassCastException.
   */
  @NonNull
  public final ExpandableTextView contentText;

  @NonNull
  public final TextView sourceText;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView replyText;

  private ItemNewsCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView avatar, @NonNull ExpandableTextView contentText,
      @NonNull TextView sourceText, @NonNull TextView infoText, @NonNull TextView replyText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.contentText = contentText;
    this.sourceText = sourceText;
    this.infoText = infoText;
    this.replyText = replyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent layout params, so callers add getRoot to a
    // container themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, so the method returns a binding
    // over the inflated root, not over the parent.
    View root = inflater.inflate(R.layout.item_news_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsCommentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The label lets any failed lookup exit to the shared error path below. A pass in which every
    // view is found leaves the block only by return.
    missingId: {
      id = R.id.civHead;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.tvContent;
      ExpandableTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tvSource;
      TextView sourceText = ViewBindings.findChildViewById(rootView, id);
      if (sourceText == null) {
        break missingId;
      }

      id = R.id.tvTimeAddr;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.tvReply;
      TextView replyText = ViewBindings.findChildViewById(rootView, id);
      if (replyText == null) {
        break missingId;
      }

      return new ItemNewsCommentBinding((ConstraintLayout) rootView, avatar, contentText,
          sourceText, infoText, replyText);
    }
    // getResourceName turns id into a readable name for the message, for example the tvReply id
    // when only the reply label is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
