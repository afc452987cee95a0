/*
 * Binds a layout holding one ImageView and two TextViews, whose ids are marked source and title,
 * under a ConstraintLayout root. inflate builds the tree from the layout resource and passes it to
 * bind. bind checks the three children in order. It either returns the filled binding or throws a
 * NullPointerException naming the first missing id.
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

public final class LayoutDetailAdBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView adImage;

  @NonNull
  public final TextView sourceText;

  @NonNull
  public final TextView titleText;

  private LayoutDetailAdBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView adImage, @NonNull TextView sourceText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.adImage = adImage;
    this.sourceText = sourceText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDetailAdBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent-derived layout params, so its parent-dependent
    // layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDetailAdBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_detail_ad_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDetailAdBottomBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required child that is missing.
    int id;
    missingId: {
      id = R.id.iv_adBottom;
      // findChildViewById searches below the root and returns null on no match.
      ImageView adImage = ViewBindings.findChildViewById(rootView, id);
      if (adImage == null) {
        break missingId;
      }

      id = R.id.tv_adBottom_source;
      TextView sourceText = ViewBindings.findChildViewById(rootView, id);
      if (sourceText == null) {
        break missingId;
      }

      id = R.id.tv_adBottom_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three lookups succeed; another root
      // type throws ClassCastException here.
      return new LayoutDetailAdBottomBinding((ConstraintLayout) rootView, adImage, sourceText,
          titleText);
    }
    // With the order iv_adBottom, tv_adBottom_source, tv_adBottom_title, a tree missing both text
    // views reports tv_adBottom_source.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
