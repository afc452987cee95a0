/*
 * Binds the dialog_save_img layout: a LinearLayout root holding three TextViews. inflate creates
 * the tree, optionally attaches it to a parent, and passes its root to bind. bind resolves the
 * three ids in order and builds the binding only if all are found; otherwise it throws with the
 * first missing id's name.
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

public final class DialogSaveImgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancle;

  @NonNull
  public final TextView identifyQRCode;

  @NonNull
  public final TextView saveImg;

  private DialogSaveImgBinding(@NonNull LinearLayout rootView, @NonNull TextView cancle,
      @NonNull TextView identifyQRCode, @NonNull TextView saveImg) {
    this.rootView = rootView;
    this.cancle = cancle;
    this.identifyQRCode = identifyQRCode;
    this.saveImg = saveImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSaveImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSaveImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and attaching afterwards means bind always receives the layout's own root
    // even when a parent is given. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.dialog_save_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSaveImgBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Checked first, so cancle is the id reported when several are missing.
      id = R.id.cancle;
      TextView cancle = ViewBindings.findChildViewById(rootView, id);
      if (cancle == null) {
        break missingId;
      }

      id = R.id.identifyQRCode;
      TextView identifyQRCode = ViewBindings.findChildViewById(rootView, id);
      if (identifyQRCode == null) {
        break missingId;
      }

      id = R.id.saveImg;
      TextView saveImg = ViewBindings.findChildViewById(rootView, id);
      if (saveImg == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here.
      return new DialogSaveImgBinding((LinearLayout) rootView, cancle, identifyQRCode, saveImg);
    }
    // Reached only through a break; getResourceName turns the failing id into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
