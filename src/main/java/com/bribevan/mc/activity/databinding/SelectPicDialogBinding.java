/*
 * Binds the select_pic_dialog layout, a LinearLayout root with four TextViews used as buttons:
 * cancel, pick photo, show big picture and take photo. bind checks btn_cancel, btn_pick_photo,
 * btn_show_big_pic and btn_take_photo in that order and stops at the first one absent, throwing
 * with its resource name. Only when all four exist does it cast the root and build the binding.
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

public final class SelectPicDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * SelectSexDialogBinding also looks up btn_cancel; lookups are made within each root, so the two
   * layouts can share the id.
   */
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView pickPhotoButton;

  @NonNull
  public final TextView showBigPicButton;

  @NonNull
  public final TextView takePhotoButton;

  private SelectPicDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelButton,
      @NonNull TextView pickPhotoButton, @NonNull TextView showBigPicButton,
      @NonNull TextView takePhotoButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.pickPhotoButton = pickPhotoButton;
    this.showBigPicButton = showBigPicButton;
    this.takePhotoButton = takePhotoButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectPicDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectPicDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.select_pic_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectPicDialogBinding bind(@NonNull View rootView) {
    // id keeps the last attempted lookup: with btn_show_big_pic missing it holds that id, since
    // the two earlier lookups succeeded and the last is never reached.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btn_pick_photo;
      TextView pickPhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (pickPhotoButton == null) {
        break missingId;
      }

      id = R.id.btn_show_big_pic;
      TextView showBigPicButton = ViewBindings.findChildViewById(rootView, id);
      if (showBigPicButton == null) {
        break missingId;
      }

      id = R.id.btn_take_photo;
      TextView takePhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoButton == null) {
        break missingId;
      }

      // Argument order matches the constructor, which takes the four TextViews in the same
      // alphabetical order as the lookups; all share one type, so a swap would still compile.
      return new SelectPicDialogBinding((LinearLayout) rootView, cancelButton, pickPhotoButton,
          showBigPicButton, takePhotoButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
