package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.bribevan.mc.activity.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding for R.layout.activity_zt_morning_evening_pager_new: the paper's collapsing head (picture, titles, back and share), the column tabs and pages, the read-aloud bar and the comment, collect and share bar.
 */
public final class ActivityZtMorningEveningPagerNewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView ivPaperBg;

  @NonNull
  public final ImageView ivPaperTip;

  @NonNull
  public final TextView tvPaperTitle;

  @NonNull
  public final TextView tvPaperSubtitle;

  @NonNull
  public final TextView tvPaperDesc;

  @NonNull
  public final ImageView ivBackWhite;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final LinearLayout layoutSpeakTitle;

  @NonNull
  public final TextView tvSpeakTitle;

  @NonNull
  public final TextView tvSpeakTime;

  @NonNull
  public final TextView tvSpeakContent;

  @NonNull
  public final SeekBar speakProgress;

  @NonNull
  public final TextView btnSpeed;

  @NonNull
  public final ImageView ivPrevious;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView btnSpeaker;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivBottomShare;

  private ActivityZtMorningEveningPagerNewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull ImageView ivPaperBg,
      @NonNull ImageView ivPaperTip,
      @NonNull TextView tvPaperTitle,
      @NonNull TextView tvPaperSubtitle,
      @NonNull TextView tvPaperDesc,
      @NonNull ImageView ivBackWhite,
      @NonNull ImageView ivShare,
      @NonNull MagicIndicator magicIndicator,
      @NonNull ViewPager2 viewPager,
      @NonNull LinearLayout layoutSpeakTitle,
      @NonNull TextView tvSpeakTitle,
      @NonNull TextView tvSpeakTime,
      @NonNull TextView tvSpeakContent,
      @NonNull SeekBar speakProgress,
      @NonNull TextView btnSpeed,
      @NonNull ImageView ivPrevious,
      @NonNull ImageView ivPlay,
      @NonNull ImageView ivNext,
      @NonNull ImageView btnSpeaker,
      @NonNull ImageView ivComment,
      @NonNull TextView tvCommentCount,
      @NonNull ImageView ivCollect,
      @NonNull ImageView ivBottomShare) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.ivPaperBg = ivPaperBg;
    this.ivPaperTip = ivPaperTip;
    this.tvPaperTitle = tvPaperTitle;
    this.tvPaperSubtitle = tvPaperSubtitle;
    this.tvPaperDesc = tvPaperDesc;
    this.ivBackWhite = ivBackWhite;
    this.ivShare = ivShare;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
    this.layoutSpeakTitle = layoutSpeakTitle;
    this.tvSpeakTitle = tvSpeakTitle;
    this.tvSpeakTime = tvSpeakTime;
    this.tvSpeakContent = tvSpeakContent;
    this.speakProgress = speakProgress;
    this.btnSpeed = btnSpeed;
    this.ivPrevious = ivPrevious;
    this.ivPlay = ivPlay;
    this.ivNext = ivNext;
    this.btnSpeaker = btnSpeaker;
    this.ivComment = ivComment;
    this.tvCommentCount = tvCommentCount;
    this.ivCollect = ivCollect;
    this.ivBottomShare = ivBottomShare;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZtMorningEveningPagerNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZtMorningEveningPagerNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_zt_morning_evening_pager_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZtMorningEveningPagerNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.ivPaperBg;
      ImageView ivPaperBg = ViewBindings.findChildViewById(rootView, id);
      if (ivPaperBg == null) {
        break missingId;
      }

      id = R.id.ivPaperTip;
      ImageView ivPaperTip = ViewBindings.findChildViewById(rootView, id);
      if (ivPaperTip == null) {
        break missingId;
      }

      id = R.id.tvPaperTitle;
      TextView tvPaperTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaperTitle == null) {
        break missingId;
      }

      id = R.id.tvPaperSubtitle;
      TextView tvPaperSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaperSubtitle == null) {
        break missingId;
      }

      id = R.id.tvPaperDesc;
      TextView tvPaperDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPaperDesc == null) {
        break missingId;
      }

      id = R.id.ivBackWhite;
      ImageView ivBackWhite = ViewBindings.findChildViewById(rootView, id);
      if (ivBackWhite == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.layoutSpeakTitle;
      LinearLayout layoutSpeakTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpeakTitle == null) {
        break missingId;
      }

      id = R.id.tvSpeakTitle;
      TextView tvSpeakTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeakTitle == null) {
        break missingId;
      }

      id = R.id.tvSpeakTime;
      TextView tvSpeakTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeakTime == null) {
        break missingId;
      }

      id = R.id.tvSpeakContent;
      TextView tvSpeakContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeakContent == null) {
        break missingId;
      }

      id = R.id.speakProgress;
      SeekBar speakProgress = ViewBindings.findChildViewById(rootView, id);
      if (speakProgress == null) {
        break missingId;
      }

      id = R.id.btnSpeed;
      TextView btnSpeed = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeed == null) {
        break missingId;
      }

      id = R.id.ivPrevious;
      ImageView ivPrevious = ViewBindings.findChildViewById(rootView, id);
      if (ivPrevious == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivNext;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.btnSpeaker;
      ImageView btnSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeaker == null) {
        break missingId;
      }

      id = R.id.ivComment;
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.tvCommentCount;
      TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.ivCollect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.ivBottomShare;
      ImageView ivBottomShare = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomShare == null) {
        break missingId;
      }

      return new ActivityZtMorningEveningPagerNewBinding((CoordinatorLayout) rootView, appBarLayout, collapsingToolbar, ivPaperBg, ivPaperTip, tvPaperTitle, tvPaperSubtitle, tvPaperDesc, ivBackWhite, ivShare, magicIndicator, viewPager, layoutSpeakTitle, tvSpeakTitle, tvSpeakTime, tvSpeakContent, speakProgress, btnSpeed, ivPrevious, ivPlay, ivNext, btnSpeaker, ivComment, tvCommentCount, ivCollect, ivBottomShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
