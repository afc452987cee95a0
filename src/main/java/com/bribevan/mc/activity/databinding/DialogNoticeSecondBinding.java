/*
 * Exposes the three text views of the dialog_notice_second layout and its LinearLayout root as
 * typed fields. bind looks up dealContent, tv_agree and tv_use_later in that order under the root
 * and fails fast on the first absent one. The inflate overloads only build the tree and defer to
 * bind.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;

public final class DialogNoticeSecondBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dealContentText;

  @NonNull
  public final TextView agreeText;

  @NonNull
  public final TextView useLaterText;

  /**
   * Reached only from bind, with every argument already checked non-null.
   */
  private DialogNoticeSecondBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dealContentText, @NonNull TextView agreeText,
      @NonNull TextView useLaterText) {
    this.rootView = rootView;
    this.dealContentText = dealContentText;
    this.agreeText = agreeText;
    this.useLaterText = useLaterText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoticeSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoticeSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the returned view equal to the layout root. Attachment,
    // when asked for, is a separate addView on a parent that must not be null.
    View root = inflater.inflate(R.layout.dialog_notice_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoticeSecondBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.dealContent;
      TextView dealContentText = ViewBindings.findChildViewById(rootView, id);
      if (dealContentText == null) {
        break missingId;
      }

      // The search covers the root's descendants, so tv_agree need not be a direct child of the
      // root.
      id = R.id.tv_agree;
      TextView agreeText = ViewBindings.findChildViewById(rootView, id);
      if (agreeText == null) {
        break missingId;
      }

      id = R.id.tv_use_later;
      TextView useLaterText = ViewBindings.findChildViewById(rootView, id);
      if (useLaterText == null) {
        break missingId;
      }

      return new DialogNoticeSecondBinding((LinearLayout) rootView, dealContentText, agreeText,
          useLaterText);
    }
    // This line is reachable only through a break, so id is always the value set just before the
    // failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
