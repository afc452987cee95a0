/*
 * Binds a detail screen whose root is a CoordinatorLayout holding an app bar, toolbar,
 * pull-to-refresh container, list, header images and several text views, and exposes each of them
 * as a typed final field. The inflate overloads create the root without attaching it and hand it
 * to bind. bind resolves eighteen children by id in a fixed order, from appbar through xw_refesh,
 * and builds the binding only when every one is present. The first missing child stops the
 * sequence and surfaces as a NullPointerException carrying its resource name. Each field's class
 * must match the view declared under its id, because the typed assignments in bind cast the lookup
 * result.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;
import com.google.android.material.appbar.AppBarLayout;
import com.lihang.ShadowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.calbedor.bj.zxs.view.CircleImageView;

public final class ActivityLayoutConcernDetail2Binding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private; getRoot returns it typed as CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Backed by R.id.cl_container, so the field name and the layout id differ.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView actionImage;

  @NonNull
  public final CircleImageView avatarImage;

  /**
   * Backed by R.id.iv_head_bg.
   */
  @NonNull
  public final ImageView headBgImage;

  /**
   * Backed by R.id.ivShare.
   */
  @NonNull
  public final ImageView shareImage;

  /**
   * Backed by R.id.concernRecyclerView rather than a generic recyclerView id.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShadowLayout shadowLayout;

  /**
   * Held as found; the binding sets no refresh listeners or state on it.
   */
  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  /**
   * Backed by R.id.tv_setting_home.
   */
  @NonNull
  public final TextView settingText;

  @NonNull
  public final TextView thirdText;

  /**
   * Backed by R.id.tv_toolbar_title, a separate TextView from the Toolbar itself.
   */
  @NonNull
  public final TextView toolbarTitle;

  /**
   * Plain View under R.id.view_divider; any widget class there satisfies it.
   */
  @NonNull
  public final View divider;

  /**
   * Backed by R.id.xw_refesh, so the field name and the layout id differ.
   */
  @NonNull
  public final TextView refreshText;

  private ActivityLayoutConcernDetail2Binding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ConstraintLayout containerLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView actionImage,
      @NonNull CircleImageView avatarImage, @NonNull ImageView headBgImage,
      @NonNull ImageView shareImage, @NonNull RecyclerView recyclerView,
      @NonNull ShadowLayout shadowLayout, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull Toolbar toolbar, @NonNull TextView firstText, @NonNull TextView secondText,
      @NonNull TextView settingText, @NonNull TextView thirdText, @NonNull TextView toolbarTitle,
      @NonNull View divider, @NonNull TextView refreshText) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.containerLayout = containerLayout;
    this.contentLayout = contentLayout;
    this.actionImage = actionImage;
    this.avatarImage = avatarImage;
    this.headBgImage = headBgImage;
    this.shareImage = shareImage;
    this.recyclerView = recyclerView;
    this.shadowLayout = shadowLayout;
    this.smartRefresh = smartRefresh;
    this.toolbar = toolbar;
    this.firstText = firstText;
    this.secondText = secondText;
    this.settingText = settingText;
    this.thirdText = thirdText;
    this.toolbarTitle = toolbarTitle;
    this.divider = divider;
    this.refreshText = refreshText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLayoutConcernDetail2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLayoutConcernDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself rather than parent, which
    // bind requires.
    View root = inflater.inflate(R.layout.activity_layout_concern_detail2, parent, false);
    // attachToParent true needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLayoutConcernDetail2Binding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being searched, so a break leaves it at the missing view. If every
    // view through toolbar exists but concernFirstText is missing, id stays R.id.concernFirstText,
    // the six remaining lookups are skipped, and the message names it.
    missingId: {
      id = R.id.appbar;
      // The typed assignment casts the lookup result; a view of another class under this id throws
      // ClassCastException here.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.cl_container;
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.title;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.actionImage;
      ImageView actionImage = ViewBindings.findChildViewById(rootView, id);
      if (actionImage == null) {
        break missingId;
      }

      id = R.id.avatarImage;
      CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.iv_head_bg;
      ImageView headBgImage = ViewBindings.findChildViewById(rootView, id);
      if (headBgImage == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView shareImage = ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.concernRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shadowLayout;
      ShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.concernFirstText;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.concernSecondText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.tv_setting_home;
      TextView settingText = ViewBindings.findChildViewById(rootView, id);
      if (settingText == null) {
        break missingId;
      }

      id = R.id.concernThirdText;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.xw_refesh;
      TextView refreshText = ViewBindings.findChildViewById(rootView, id);
      if (refreshText == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout runs only after all eighteen lookups succeed; a root of
      // another class throws ClassCastException at this point.
      return new ActivityLayoutConcernDetail2Binding((CoordinatorLayout) rootView, appBar,
          containerLayout, contentLayout, actionImage, avatarImage, headBgImage, shareImage,
          recyclerView, shadowLayout, smartRefresh, toolbar, firstText, secondText, settingText,
          thirdText, toolbarTitle, divider, refreshText);
    }
    // getResourceName produces the package:type/name form of the missing id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
