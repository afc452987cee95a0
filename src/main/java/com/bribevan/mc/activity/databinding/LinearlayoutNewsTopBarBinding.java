/*
 * Binds the news top bar layout, whose root is a ConstraintLayout, to typed fields: inflate
 * creates the tree and bind fetches seven children by id, in the order detail_setting,
 * detail_title, ll_toolbar_center, onClose, onback, source_img, toGetPoints. lineTitlebar is the
 * root itself rather than a looked-up child. sourceImg is typed as the imported CircleImageView
 * class, so the view with that id must be of that class or a subclass for the assignment to
 * succeed.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.view.CircleImageView;

public final class LinearlayoutNewsTopBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView detailSetting;

  @NonNull
  public final TextView detailTitle;

  @NonNull
  public final ConstraintLayout lineTitlebar;

  @NonNull
  public final LinearLayout llToolbarCenter;

  @NonNull
  public final ImageView onClose;

  @NonNull
  public final ImageView onback;

  @NonNull
  public final CircleImageView sourceImg;

  @NonNull
  public final TextView toGetPoints;

  private LinearlayoutNewsTopBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView detailSetting, @NonNull TextView detailTitle,
      @NonNull ConstraintLayout lineTitlebar, @NonNull LinearLayout llToolbarCenter,
      @NonNull ImageView onClose, @NonNull ImageView onback, @NonNull CircleImageView sourceImg,
      @NonNull TextView toGetPoints) {
    this.rootView = rootView;
    this.detailSetting = detailSetting;
    this.detailTitle = detailTitle;
    this.lineTitlebar = lineTitlebar;
    this.llToolbarCenter = llToolbarCenter;
    this.onClose = onClose;
    this.onback = onback;
    this.sourceImg = sourceImg;
    this.toGetPoints = toGetPoints;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearlayoutNewsTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, so the returned root is detached and has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinearlayoutNewsTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so the inflater returns the new root; attachment, if
    // requested, happens through addView on the next lines.
    View root = inflater.inflate(R.layout.linearlayout_news_top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinearlayoutNewsTopBarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Breaking out skips every later lookup and the constructor, so at most one missing id is
    // reported per call.
    missingId: {
      id = R.id.detail_setting;
      ImageView detailSetting = ViewBindings.findChildViewById(rootView, id);
      if (detailSetting == null) {
        break missingId;
      }

      id = R.id.detail_title;
      TextView detailTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailTitle == null) {
        break missingId;
      }

      // The root doubles as lineTitlebar, so this step has no id and cannot break out; it only
      // casts.
      ConstraintLayout lineTitlebar = (ConstraintLayout) rootView;

      id = R.id.ll_toolbar_center;
      LinearLayout llToolbarCenter = ViewBindings.findChildViewById(rootView, id);
      if (llToolbarCenter == null) {
        break missingId;
      }

      id = R.id.onClose;
      ImageView onClose = ViewBindings.findChildViewById(rootView, id);
      if (onClose == null) {
        break missingId;
      }

      id = R.id.onback;
      ImageView onback = ViewBindings.findChildViewById(rootView, id);
      if (onback == null) {
        break missingId;
      }

      id = R.id.source_img;
      // If a view with this id exists but is not a CircleImageView, this assignment throws
      // ClassCastException rather than reaching the missing-id path.
      CircleImageView sourceImg = ViewBindings.findChildViewById(rootView, id);
      if (sourceImg == null) {
        break missingId;
      }

      id = R.id.toGetPoints;
      TextView toGetPoints = ViewBindings.findChildViewById(rootView, id);
      if (toGetPoints == null) {
        break missingId;
      }

      // The root is cast again here; both casts refer to the same object, so rootView and
      // lineTitlebar are identical.
      return new LinearlayoutNewsTopBarBinding((ConstraintLayout) rootView, detailSetting,
          detailTitle, lineTitlebar, llToolbarCenter, onClose, onback, sourceImg, toGetPoints);
    }
    // Example: if onClose is absent, the three earlier lookups pass, id equals R.id.onClose, and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
