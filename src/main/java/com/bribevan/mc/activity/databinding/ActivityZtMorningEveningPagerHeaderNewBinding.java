/*
 * Binds the activity_zt_morning_evening_pager_header_new layout, rooted in a ConstraintLayout, to
 * four images and three text views held in final fields. inflate inflates the layout unattached,
 * optionally adds it to the given parent, and passes the layout root to bind. bind can also wrap a
 * root inflated elsewhere. It checks seven required ids one after another and either builds the
 * binding through the private constructor or throws a NullPointerException naming the first id
 * that was not found.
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

public final class ActivityZtMorningEveningPagerHeaderNewBinding implements ViewBinding {
  /**
   * Returned by getRoot. It comes from casting the view passed to bind, so that view must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPlayAudio;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvWeekDay;

  @NonNull
  public final TextView tvYear;

  private ActivityZtMorningEveningPagerHeaderNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPlayAudio, @NonNull ImageView ivShare, @NonNull ImageView ivTip,
      @NonNull ImageView ivTopBg, @NonNull TextView tvDate, @NonNull TextView tvWeekDay,
      @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.ivPlayAudio = ivPlayAudio;
    this.ivShare = ivShare;
    this.ivTip = ivTip;
    this.ivTopBg = ivTopBg;
    this.tvDate = tvDate;
    this.tvWeekDay = tvWeekDay;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so no parent layout params are applied to the
   * root.
   */
  @NonNull
  public static ActivityZtMorningEveningPagerHeaderNewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZtMorningEveningPagerHeaderNewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself, which is what bind expects. The
    // parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_zt_morning_evening_pager_header_new, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZtMorningEveningPagerHeaderNewBinding bind(@NonNull View rootView) {
    int id;
    // Assigning id before each lookup means a break leaves id naming the view that was absent. For
    // example, if the first four images are found but tvDate is missing, control leaves with id
    // equal to R.id.tvDate, and tvWeekDay and tvYear are never searched.
    missingId: {
      id = R.id.ivPlayAudio;
      ImageView ivPlayAudio = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPlayAudio == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivTip;
      ImageView ivTip = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.ivTopBg;
      ImageView ivTopBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvWeekDay;
      TextView tvWeekDay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWeekDay == null) {
        break missingId;
      }

      id = R.id.tvYear;
      TextView tvYear = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // Only reached when all seven views were found. A root of a class other than
      // ConstraintLayout fails this cast with ClassCastException.
      return new ActivityZtMorningEveningPagerHeaderNewBinding((ConstraintLayout) rootView,
          ivPlayAudio, ivShare, ivTip, ivTopBg, tvDate, tvWeekDay, tvYear);
    }
    // getResourceName expands the id into its full resource name, so the exception message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
