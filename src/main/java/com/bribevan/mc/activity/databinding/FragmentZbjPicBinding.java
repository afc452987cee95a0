package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.view.VerticalBarrageView;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for R.layout.fragment_zbj_pic: the collapsing head (cover, title, control bar with back, collect and more), the room's list in its refresh layout, the no-data text, the barrage, the comment and share bar and the two floating buttons; the older fragment looks up the rest of the ids.
 */
public final class FragmentZbjPicBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout zbjHeadLayout;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout controlHeader;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvZbj;

  @NonNull
  public final TextView tvNodata;

  @NonNull
  public final VerticalBarrageView barrageView;

  @NonNull
  public final TextView commentTextView;

  @NonNull
  public final TextView commentCount;

  @NonNull
  public final TextView btnShare;

  @NonNull
  public final TextView btnSharePoster;

  @NonNull
  public final TextView tvSharePoster;

  @NonNull
  public final TextView btnShareLive;

  @NonNull
  public final ImageView chatFab;

  @NonNull
  public final ImageView fab;

  private FragmentZbjPicBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar,
      @NonNull LinearLayout zbjHeadLayout,
      @NonNull ImageView ivCover,
      @NonNull TextView tvTitle,
      @NonNull LinearLayout controlHeader,
      @NonNull ImageView ivBack,
      @NonNull TextView toolbarTitle,
      @NonNull ImageView ivCollect,
      @NonNull ImageView ivMore,
      @NonNull SmartRefreshLayout refresh,
      @NonNull RecyclerView rvZbj,
      @NonNull TextView tvNodata,
      @NonNull VerticalBarrageView barrageView,
      @NonNull TextView commentTextView,
      @NonNull TextView commentCount,
      @NonNull TextView btnShare,
      @NonNull TextView btnSharePoster,
      @NonNull TextView tvSharePoster,
      @NonNull TextView btnShareLive,
      @NonNull ImageView chatFab,
      @NonNull ImageView fab) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.zbjHeadLayout = zbjHeadLayout;
    this.ivCover = ivCover;
    this.tvTitle = tvTitle;
    this.controlHeader = controlHeader;
    this.ivBack = ivBack;
    this.toolbarTitle = toolbarTitle;
    this.ivCollect = ivCollect;
    this.ivMore = ivMore;
    this.refresh = refresh;
    this.rvZbj = rvZbj;
    this.tvNodata = tvNodata;
    this.barrageView = barrageView;
    this.commentTextView = commentTextView;
    this.commentCount = commentCount;
    this.btnShare = btnShare;
    this.btnSharePoster = btnSharePoster;
    this.tvSharePoster = tvSharePoster;
    this.btnShareLive = btnShareLive;
    this.chatFab = chatFab;
    this.fab = fab;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZbjPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZbjPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_zbj_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZbjPicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.zbjHeadLayout;
      LinearLayout zbjHeadLayout = ViewBindings.findChildViewById(rootView, id);
      if (zbjHeadLayout == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.controlHeader;
      LinearLayout controlHeader = ViewBindings.findChildViewById(rootView, id);
      if (controlHeader == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.ivCollect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rvZbj;
      RecyclerView rvZbj = ViewBindings.findChildViewById(rootView, id);
      if (rvZbj == null) {
        break missingId;
      }

      id = R.id.tvNodata;
      TextView tvNodata = ViewBindings.findChildViewById(rootView, id);
      if (tvNodata == null) {
        break missingId;
      }

      id = R.id.barrageView;
      VerticalBarrageView barrageView = ViewBindings.findChildViewById(rootView, id);
      if (barrageView == null) {
        break missingId;
      }

      id = R.id.commentTextView;
      TextView commentTextView = ViewBindings.findChildViewById(rootView, id);
      if (commentTextView == null) {
        break missingId;
      }

      id = R.id.commentCount;
      TextView commentCount = ViewBindings.findChildViewById(rootView, id);
      if (commentCount == null) {
        break missingId;
      }

      id = R.id.btnShare;
      TextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btnSharePoster;
      TextView btnSharePoster = ViewBindings.findChildViewById(rootView, id);
      if (btnSharePoster == null) {
        break missingId;
      }

      id = R.id.tvSharePoster;
      TextView tvSharePoster = ViewBindings.findChildViewById(rootView, id);
      if (tvSharePoster == null) {
        break missingId;
      }

      id = R.id.btnShareLive;
      TextView btnShareLive = ViewBindings.findChildViewById(rootView, id);
      if (btnShareLive == null) {
        break missingId;
      }

      id = R.id.chatFab;
      ImageView chatFab = ViewBindings.findChildViewById(rootView, id);
      if (chatFab == null) {
        break missingId;
      }

      id = R.id.fab;
      ImageView fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      return new FragmentZbjPicBinding((CoordinatorLayout) rootView, appbar, zbjHeadLayout, ivCover, tvTitle, controlHeader, ivBack, toolbarTitle, ivCollect, ivMore, refresh, rvZbj, tvNodata, barrageView, commentTextView, commentCount, btnShare, btnSharePoster, tvSharePoster, btnShareLive, chatFab, fab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
