/*
 * Binds the dialog_user_push layout, a LinearLayout root holding three TextViews, to three typed
 * fields. inflate builds the tree and passes it to bind. bind looks up tv_1, tv_2 and tv_3 in that
 * order and returns a binding only when all three exist; otherwise it throws naming the first
 * absent ID.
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

public final class DialogUserPushBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to tv_1; secondTextView and thirdTextView follow the same numbering with tv_2 and tv_3.
   */
  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;

  /**
   * Private; instances come only from bind.
   */
  private DialogUserPushBinding(@NonNull LinearLayout rootView, @NonNull TextView firstTextView,
      @NonNull TextView secondTextView, @NonNull TextView thirdTextView) {
    this.rootView = rootView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserPushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout parameters but is not attached here. If attachToParent
    // is true, the parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.dialog_user_push, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserPushBinding bind(@NonNull View rootView) {
    // Look up each required child view; on the first missing one, report its ID.
    int id;
    // With tv_1 present but tv_2 absent, the second break fires with id equal to R.id.tv_2, and
    // tv_3 is never looked up.
    missingId: {
      id = R.id.tv_1;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new DialogUserPushBinding((LinearLayout) rootView, firstTextView, secondTextView,
          thirdTextView);
    }
    // Converts the failing ID into its resource name so the exception message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
