/*
 * Binds the xinwen_app_tuijian_more_item layout: one image view and three text views under a
 * LinearLayout root. inflate builds the tree and hands it to bind. bind finds the four children by
 * id in a fixed order, then constructs the binding or throws an exception naming the first missing
 * one.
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

public final class XinwenAppTuijianMoreItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView appTjImg;

  @NonNull
  public final TextView appTuijianContent;

  @NonNull
  public final TextView appTuijianName;

  @NonNull
  public final TextView appTuijianOpenAndDownload;

  /**
   * Private, so every instance comes from bind with four non-null views.
   */
  private XinwenAppTuijianMoreItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView appTjImg, @NonNull TextView appTuijianContent,
      @NonNull TextView appTuijianName, @NonNull TextView appTuijianOpenAndDownload) {
    this.rootView = rootView;
    this.appTjImg = appTjImg;
    this.appTuijianContent = appTuijianContent;
    this.appTuijianName = appTuijianName;
    this.appTuijianOpenAndDownload = appTuijianOpenAndDownload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XinwenAppTuijianMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller decides where getRoot() is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XinwenAppTuijianMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A view being added to parent needs attachToParent true and a non-null parent; a null parent
    // with true fails at addView.
    View root = inflater.inflate(R.layout.xinwen_app_tuijian_more_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XinwenAppTuijianMoreItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to that lookup, which is how
    // the code below knows which view to report.
    missingId: {
      id = R.id.app_tj_img;
      ImageView appTjImg = ViewBindings.findChildViewById(rootView, id);
      if (appTjImg == null) {
        break missingId;
      }

      id = R.id.app_tuijian_content;
      TextView appTuijianContent = ViewBindings.findChildViewById(rootView, id);
      if (appTuijianContent == null) {
        break missingId;
      }

      id = R.id.app_tuijian_name;
      TextView appTuijianName = ViewBindings.findChildViewById(rootView, id);
      if (appTuijianName == null) {
        break missingId;
      }

      // Checked last, so the message names this id only when the first three children were all
      // found.
      id = R.id.app_tuijian_open_and_download;
      TextView appTuijianOpenAndDownload = ViewBindings.findChildViewById(rootView, id);
      if (appTuijianOpenAndDownload == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new XinwenAppTuijianMoreItemBinding((LinearLayout) rootView, appTjImg,
          appTuijianContent, appTuijianName, appTuijianOpenAndDownload);
    }
    // getResourceName gives a readable name for id, such as one ending in id/app_tj_img when the
    // image view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
