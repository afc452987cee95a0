/*
 * Binds the share-panel layout: inflate creates the view tree and bind collects its cancel image,
 * grid background, grid view and two plain views by id, alongside the LinearLayout root. llMain is
 * not looked up; it is the root view itself, so getRoot() and llMain return the same object. The
 * binding holds references only and adds no listeners or adapters.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;

public final class LayoutZtUmengShareLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final LinearLayout gridBg;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final GridView shareGridview;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewGe;

  private LayoutZtUmengShareLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnCancel, @NonNull LinearLayout gridBg, @NonNull LinearLayout llMain,
      @NonNull GridView shareGridview, @NonNull View viewBg, @NonNull View viewGe) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.gridBg = gridBg;
    this.llMain = llMain;
    this.shareGridview = shareGridview;
    this.viewBg = viewBg;
    this.viewGe = viewGe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutZtUmengShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutZtUmengShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; when attachToParent is true the parent must be
    // non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.layout_zt_umeng_share_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutZtUmengShareLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // A break leaves id set to the lookup that failed, which the code after the block turns into
    // the error message.
    missingId: {
      id = R.id.btn_cancel;
      ImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.grid_bg;
      LinearLayout gridBg = ViewBindings.findChildViewById(rootView, id);
      if (gridBg == null) {
        break missingId;
      }

      // No lookup or null check for llMain: the root is reused, so a root that is not a
      // LinearLayout fails with ClassCastException here, before the grid view is searched.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.share_gridview;
      GridView shareGridview = ViewBindings.findChildViewById(rootView, id);
      if (shareGridview == null) {
        break missingId;
      }

      id = R.id.view_bg;
      // viewBg and viewGe are typed as plain View, so any widget carrying these ids satisfies the
      // lookup.
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_ge;
      View viewGe = ViewBindings.findChildViewById(rootView, id);
      if (viewGe == null) {
        break missingId;
      }

      return new LayoutZtUmengShareLayoutBinding((LinearLayout) rootView, btnCancel, gridBg, llMain,
          shareGridview, viewBg, viewGe);
    }
    // Only reached after a break; getResourceName gives the id's package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
