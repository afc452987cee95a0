/*
 * Binds the recorder_control_panel layout, a ConstraintLayout root holding a FrameLayout, an
 * AUIRecordProgressView, a close icon, and icon and label pairs for beautiful, filter, switch
 * camera and take photo. bind resolves all eleven children in alphabetical order of their id names
 * and stops at the first missing one. Only then does it build the binding, so callers get either
 * every field non-null or an exception. The constructor's parameter order differs from the lookup
 * order, so arguments are matched by position at the return.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.activity.globalshoot.view.AUIRecordProgressView;

public final class RecorderControlPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView beautifulIcon;

  @NonNull
  public final TextView beautifulText;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView filterIcon;

  @NonNull
  public final TextView filterText;

  @NonNull
  public final FrameLayout recordLayout;

  /**
   * Held as its own view class, so the view under record_progress must be an
   * AUIRecordProgressView; any other type fails with a ClassCastException during bind.
   */
  @NonNull
  public final AUIRecordProgressView recordProgress;

  @NonNull
  public final ImageView switchCameraIcon;

  @NonNull
  public final TextView switchCameraText;

  @NonNull
  public final ImageView takePhotoIcon;

  @NonNull
  public final TextView takePhotoText;

  private RecorderControlPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView beautifulIcon, @NonNull TextView beautifulText,
      @NonNull ImageView closeIcon, @NonNull ImageView filterIcon, @NonNull TextView filterText,
      @NonNull FrameLayout recordLayout, @NonNull AUIRecordProgressView recordProgress,
      @NonNull ImageView switchCameraIcon, @NonNull TextView switchCameraText,
      @NonNull ImageView takePhotoIcon, @NonNull TextView takePhotoText) {
    this.rootView = rootView;
    this.beautifulIcon = beautifulIcon;
    this.beautifulText = beautifulText;
    this.closeIcon = closeIcon;
    this.filterIcon = filterIcon;
    this.filterText = filterText;
    this.recordLayout = recordLayout;
    this.recordProgress = recordProgress;
    this.switchCameraIcon = switchCameraIcon;
    this.switchCameraText = switchCameraText;
    this.takePhotoIcon = takePhotoIcon;
    this.takePhotoText = takePhotoText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecorderControlPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecorderControlPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding by hand returns the panel's own ConstraintLayout, which
    // getRoot exposes, instead of the parent that an attached inflate would return.
    View root = inflater.inflate(R.layout.recorder_control_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecorderControlPanelBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it is the first id in the sequence
    // that was not found.
    int id;
    missingId: {
      // Lookups run alphabetically by id name, not in field order: if both iv_close and tv_filter
      // were missing, only iv_close would be reported.
      id = R.id.fl_record;
      FrameLayout recordLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordLayout == null) {
        break missingId;
      }

      id = R.id.iv_beautiful;
      ImageView beautifulIcon = ViewBindings.findChildViewById(rootView, id);
      if (beautifulIcon == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView filterIcon = ViewBindings.findChildViewById(rootView, id);
      if (filterIcon == null) {
        break missingId;
      }

      id = R.id.iv_switch_camera;
      ImageView switchCameraIcon = ViewBindings.findChildViewById(rootView, id);
      if (switchCameraIcon == null) {
        break missingId;
      }

      id = R.id.iv_take_photo;
      ImageView takePhotoIcon = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoIcon == null) {
        break missingId;
      }

      id = R.id.record_progress;
      // findChildViewById returns whatever type the assignment asks for, so a wrong view type
      // under this id shows up as a cast failure, not a null.
      AUIRecordProgressView recordProgress = ViewBindings.findChildViewById(rootView, id);
      if (recordProgress == null) {
        break missingId;
      }

      id = R.id.tv_beautiful;
      TextView beautifulText = ViewBindings.findChildViewById(rootView, id);
      if (beautifulText == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView filterText = ViewBindings.findChildViewById(rootView, id);
      if (filterText == null) {
        break missingId;
      }

      id = R.id.tv_switch_camera;
      TextView switchCameraText = ViewBindings.findChildViewById(rootView, id);
      if (switchCameraText == null) {
        break missingId;
      }

      id = R.id.tv_take_photo;
      TextView takePhotoText = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoText == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which is neither the lookup order nor
      // the field order. Swapping two arguments of the same type, such as two ImageViews, would
      // still compile and bind the wrong views.
      return new RecorderControlPanelBinding((ConstraintLayout) rootView, beautifulIcon,
          beautifulText, closeIcon, filterIcon, filterText, recordLayout, recordProgress,
          switchCameraIcon, switchCameraText, takePhotoIcon, takePhotoText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
