/*
 * Binds the activity_user_third_identify layout to eight typed views: the title bar, an inner
 * ConstraintLayout, five TextViews and an ImageView. inflate creates the view tree and delegates
 * to bind, which resolves each id in turn. The private constructor is called only after all eight
 * are found. A missing id ends binding with a NullPointerException naming it, so a returned
 * binding never has a null field.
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
import com.calbedor.bj.zxs.view.GenericTitle;

public final class ActivityUserThirdIdentifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GenericTitle titleBar;

  /**
   * A ConstraintLayout nested inside the root, found by id mIndentifyContentLayout. It is distinct
   * from rootView, which getRoot returns.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Field names differ from the ids: tvExtraTitle comes from mTestExtraTitle, tvSubTitle from
   * mTestSubTitle and tvTitle from mTestTitle.
   */
  @NonNull
  public final TextView tvExtraTitle;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Filled from mUserThirdImage. The two label fields below come from mUserThirdLabelOne and
   * mUserThirdLabelTwo.
   */
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvLabelOne;

  @NonNull
  public final TextView tvLabelTwo;

  /**
   * Parameter order must match the argument order in bind's return statement, since several
   * neighbouring parameters share the TextView type and a swap would still compile.
   */
  private ActivityUserThirdIdentifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull GenericTitle titleBar, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView tvExtraTitle, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle,
      @NonNull ImageView ivIcon, @NonNull TextView tvLabelOne, @NonNull TextView tvLabelTwo) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.contentLayout = contentLayout;
    this.tvExtraTitle = tvExtraTitle;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.ivIcon = ivIcon;
    this.tvLabelOne = tvLabelOne;
    this.tvLabelTwo = tvLabelTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserThirdIdentifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserThirdIdentifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams, but attaching happens only through the addView below. That
    // call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_user_third_identify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserThirdIdentifyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.title_bar;
      GenericTitle titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // id is reassigned before each lookup, so if the content layout is absent the throw below
      // resolves exactly this id.
      id = R.id.mIndentifyContentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.mTestExtraTitle;
      TextView tvExtraTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraTitle == null) {
        break missingId;
      }

      id = R.id.mTestSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.mTestTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.mUserThirdImage;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.mUserThirdLabelOne;
      TextView tvLabelOne = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelOne == null) {
        break missingId;
      }

      id = R.id.mUserThirdLabelTwo;
      TextView tvLabelTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelTwo == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; the eight children were already checked
      // for null above.
      return new ActivityUserThirdIdentifyBinding((ConstraintLayout) rootView, titleBar,
          contentLayout, tvExtraTitle, tvSubTitle, tvTitle, ivIcon, tvLabelOne, tvLabelTwo);
    }
    // Reached only through a break, with id naming the first view in lookup order that could not
    // be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
