/*
 * Holds typed references to one card layout: a nested ConstraintLayout, two ImageViews, a
 * RecyclerView, three ChangeSizeTextview views, one TextView and a plain View with the id vClick,
 * all under a ConstraintLayout root. inflate builds the tree from the layout resource, adds it to
 * a parent only on request, and passes it to bind. bind looks up all nine children once, in a
 * fixed order, and constructs the binding only when every one is present. Callers then set texts,
 * fill the list and attach listeners through the public fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bilibili.magicasakura.sizechange.ChangeSizeTextview;
import com.bribevan.mc.activity.R;

public final class LayoutAiImportantBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id below the root, so this is a nested container and never the same object that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageView arrowImage;

  /**
   * Only the view itself is bound here; it shows no items until the caller gives it an adapter and
   * a layout manager.
   */
  @NonNull
  public final RecyclerView importantList;

  @NonNull
  public final ChangeSizeTextview perspectiveText;

  @NonNull
  public final ChangeSizeTextview subtitleText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ChangeSizeTextview timeText;

  @NonNull
  public final View clickArea;

  private LayoutAiImportantBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout parentLayout, @NonNull ImageView logoImage,
      @NonNull ImageView arrowImage, @NonNull RecyclerView importantList,
      @NonNull ChangeSizeTextview perspectiveText, @NonNull ChangeSizeTextview subtitleText,
      @NonNull TextView footerText, @NonNull ChangeSizeTextview timeText,
      @NonNull View clickArea) {
    this.rootView = rootView;
    this.parentLayout = parentLayout;
    this.logoImage = logoImage;
    this.arrowImage = arrowImage;
    this.importantList = importantList;
    this.perspectiveText = perspectiveText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
    this.timeText = timeText;
    this.clickArea = clickArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAiImportantBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching yields a detached root whose parent-dependent layout
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAiImportantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; parent is passed only so the root gets matching
    // layout params, and a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_ai_important, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAiImportantBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required child that is missing.
    int id;
    missingId: {
      id = R.id.clParent;
      // findChildViewById searches below the root and returns null on no match, which the check
      // below turns into a break.
      ConstraintLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.iv_ai_important_logo;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.rvImportant;
      RecyclerView importantList = ViewBindings.findChildViewById(rootView, id);
      if (importantList == null) {
        break missingId;
      }

      id = R.id.tv_perspective;
      ChangeSizeTextview perspectiveText = ViewBindings.findChildViewById(rootView, id);
      if (perspectiveText == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      ChangeSizeTextview subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tvTipFooter;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.tvTipTime;
      ChangeSizeTextview timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.vClick;
      View clickArea = ViewBindings.findChildViewById(rootView, id);
      if (clickArea == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups succeed; a root of another type then throws
      // ClassCastException rather than the missing-id error.
      return new LayoutAiImportantBinding((ConstraintLayout) rootView, parentLayout, logoImage,
          arrowImage, importantList, perspectiveText, subtitleText, footerText, timeText,
          clickArea);
    }
    // The message uses the full resource name from getResourceName; with the lookup order
    // clParent, iv_ai_important_logo, ivArrow, rvImportant, tv_perspective, tv_subtitle,
    // tvTipFooter, tvTipTime, vClick, a tree missing both ivArrow and vClick reports ivArrow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
