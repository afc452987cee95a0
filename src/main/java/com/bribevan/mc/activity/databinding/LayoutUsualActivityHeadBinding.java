/*
 * Binds the layout_usual_activity_head layout, a RelativeLayout header with a clear Button, a back
 * ImageView, a right-hand TextView and a title TextView. The inflate overloads inflate the layout
 * and pass its root to bind. bind looks up all four children by id in order and builds the binding
 * only when every one is found. A missing child ends in a NullPointerException whose message
 * carries that view's resource name.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;

public final class LayoutUsualActivityHeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button clearButton;

  /**
   * Bound from the id main_title_back.
   */
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView rightText;

  /**
   * Bound from the id tv_usual_activity_head.
   */
  @NonNull
  public final TextView titleText;

  private LayoutUsualActivityHeadBinding(@NonNull RelativeLayout rootView,
      @NonNull Button clearButton, @NonNull ImageView backImage, @NonNull TextView rightText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.clearButton = clearButton;
    this.backImage = backImage;
    this.rightText = rightText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUsualActivityHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUsualActivityHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent only for layout params and attached below when requested;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_usual_activity_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUsualActivityHeadBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked first, so it is the one named when every child is missing.
      id = R.id.btn_clear;
      Button clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.main_title_back;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.tv_usual_activity_head;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new LayoutUsualActivityHeadBinding((RelativeLayout) rootView, clearButton, backImage,
          rightText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
