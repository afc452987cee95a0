/*
 * Binds the activity_zt_morning_evening_pager_header layout, rooted in a ConstraintLayout, to four
 * images and three text views. inflate inflates the layout without attaching it, adds it to the
 * parent by hand if asked, and passes the layout root to bind. bind can also be used on a root
 * inflated elsewhere. It checks seven required ids in a fixed order and either returns a new
 * binding or throws a NullPointerException naming the first id not found.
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

public final class ActivityZtMorningEveningPagerHeaderBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it by casting the given view, so that view must be a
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

  private ActivityZtMorningEveningPagerHeaderBinding(@NonNull ConstraintLayout rootView,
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
   * Inflates with no parent and without attaching, so the root gets no parent layout params.
   */
  @NonNull
  public static ActivityZtMorningEveningPagerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZtMorningEveningPagerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the returned view is the layout root. The parent only supplies
    // layout params when present.
    View root = inflater.inflate(R.layout.activity_zt_morning_evening_pager_header, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZtMorningEveningPagerHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the failed view. For example, if
    // ivPlayAudio, ivShare and ivTip are found but ivTopBg is not, control leaves with id equal to
    // R.id.ivTopBg. The three text views are then never searched.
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

      // Reached only when all seven lookups returned non-null. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ActivityZtMorningEveningPagerHeaderBinding((ConstraintLayout) rootView, ivPlayAudio,
          ivShare, ivTip, ivTopBg, tvDate, tvWeekDay, tvYear);
    }
    // getResourceName turns the id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
