/*
 * Binds view_globalshoot_select, a ConstraintLayout row with an arrow image, left and right labels
 * and a tip label. The inflate overloads create the root, and bind resolves the four children by
 * ID in the order arrow, left, right, tip, throwing on the first one absent.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;

public final class ViewGlobalshootSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final TextView tipText;

  private ViewGlobalshootSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrow, @NonNull TextView leftText, @NonNull TextView rightText,
      @NonNull TextView tipText) {
    this.root = rootView;
    this.arrow = arrow;
    this.leftText = leftText;
    this.rightText = rightText;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewGlobalshootSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGlobalshootSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation attaches nothing; the parent only supplies layout params. The later addView needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_globalshoot_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGlobalshootSelectBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves the missing view's ID in place. For example,
    // with the arrow present but tv_left absent, the exception text ends with the resource name
    // for tv_left.
    missingId: {
      id = R.id.iv_arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      // tv_right is resolved as a TextView here, while ViewGlobalshootInputBinding resolves the
      // same ID as an EditText. Each layout must supply the type its own binding expects.
      id = R.id.tv_right;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      return new ViewGlobalshootSelectBinding((ConstraintLayout) rootView, arrow, leftText,
          rightText, tipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
