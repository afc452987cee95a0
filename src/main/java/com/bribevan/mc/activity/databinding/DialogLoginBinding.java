/*
 * Gives typed access to the dialog_login layout: a cancel image, a title and four login-option
 * texts, plus the root LinearLayout, which is stored twice, as rootView and as contentLayout.
 * inflate builds the view tree from the layout and passes its root to bind. bind resolves the six
 * child ids in a fixed order. It either returns a fully populated instance or throws naming the
 * first absent id. Callers read the public final fields directly, and no static state is kept.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;

public final class DialogLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final TextView moreLoginText;

  @NonNull
  public final TextView phoneLoginText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView qqLoginText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView weichatLoginText;

  /**
   * Only bind calls this constructor, after confirming that every view argument is non-null.
   */
  private DialogLoginBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnCancel,
      @NonNull TextView moreLoginText, @NonNull TextView phoneLoginText,
      @NonNull LinearLayout contentLayout, @NonNull TextView qqLoginText,
      @NonNull TextView titleText, @NonNull TextView weichatLoginText) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.moreLoginText = moreLoginText;
    this.phoneLoginText = phoneLoginText;
    this.contentLayout = contentLayout;
    this.qqLoginText = qqLoginText;
    this.titleText = titleText;
    this.weichatLoginText = weichatLoginText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no parent layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation so that bind receives the layout root rather than
    // the parent. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      ImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.more_login;
      TextView moreLoginText = ViewBindings.findChildViewById(rootView, id);
      if (moreLoginText == null) {
        break missingId;
      }

      id = R.id.phone_login;
      TextView phoneLoginText = ViewBindings.findChildViewById(rootView, id);
      if (phoneLoginText == null) {
        break missingId;
      }

      // The cast sits between lookups. If btn_cancel is missing and the root is not a
      // LinearLayout, the missing-id exception is thrown first; the cast only fails once the first
      // three children are found.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.qq_login;
      TextView qqLoginText = ViewBindings.findChildViewById(rootView, id);
      if (qqLoginText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.weichat_login;
      TextView weichatLoginText = ViewBindings.findChildViewById(rootView, id);
      if (weichatLoginText == null) {
        break missingId;
      }

      return new DialogLoginBinding((LinearLayout) rootView, btnCancel, moreLoginText,
          phoneLoginText, contentLayout, qqLoginText, titleText, weichatLoginText);
    }
    // If only weichat_login is absent, the five earlier checks pass and id ends as that resource's
    // id. The message then carries its full resource name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
