/*
 * Wraps the view tree of one layout resource whose ConstraintLayout root holds 21 required child
 * views, exposed as typed final fields. These include AppCompat, Material, RecyclerView and
 * MagicIndicator widgets. inflate builds the tree and passes it to bind, or a caller can bind a
 * tree it already holds. bind looks up the children one by one and returns only when all of them
 * are present. Otherwise it throws, naming the first id it could not find, so callers never get a
 * partly filled binding.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityNewsZtNewBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, typed as ConstraintLayout to match the cast that
   * bind applies to the root view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and non-null once built, so callers can use the views directly
   * without null checks for as long as the binding lives.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView imageHeader;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ImageView imageBanner;

  @NonNull
  public final ImageView imageShare;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView ivShowAll;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final ConstraintLayout layoutTopContent;

  @NonNull
  public final LinearLayout llChannelArea;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final Toolbar toolbarStub;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvTitleTop;

  /**
   * The parameter order must match the argument order of the single call in bind. Several
   * parameters share a type, such as the ImageViews and the TextViews, so swapping two of them
   * would still compile but would wire the wrong views to the fields.
   */
  private ActivityNewsZtNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout clBottom,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull ImageView imageHeader,
      @NonNull CoordinatorLayout coordinator, @NonNull ConstraintLayout clHeader,
      @NonNull ImageView imageBanner, @NonNull ImageView imageShare, @NonNull ImageView imageBack,
      @NonNull ImageView ivShowAll, @NonNull ImageView ivTop,
      @NonNull ConstraintLayout layoutTopContent, @NonNull LinearLayout llChannelArea,
      @NonNull MagicIndicator magicIndicator, @NonNull RecyclerView recyclerView,
      @NonNull ImageView imageIcon, @NonNull Toolbar toolbarStub, @NonNull TextView tvCommentCount,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView tvTitleTop) {
    // The constructor only stores references and is private, so every instance comes from bind
    // after all 21 lookups have succeeded.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clBottom = clBottom;
    this.collapsingToolbar = collapsingToolbar;
    this.imageHeader = imageHeader;
    this.coordinator = coordinator;
    this.clHeader = clHeader;
    this.imageBanner = imageBanner;
    this.imageShare = imageShare;
    this.imageBack = imageBack;
    this.ivShowAll = ivShowAll;
    this.ivTop = ivTop;
    this.layoutTopContent = layoutTopContent;
    this.llChannelArea = llChannelArea;
    this.magicIndicator = magicIndicator;
    this.recyclerView = recyclerView;
    this.imageIcon = imageIcon;
    this.toolbarStub = toolbarStub;
    this.tvCommentCount = tvCommentCount;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.tvTitleTop = tvTitleTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsZtNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root is returned detached and without
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsZtNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below. A non-null
    // parent still supplies layout params for the root, while attachToParent alone decides whether
    // addView runs.
    View root = inflater.inflate(R.layout.activity_news_zt_new, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must then be non-null or addView
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsZtNewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Any break leaves this labelled block before the constructor call and falls through to the
    // throw below. Because id is reassigned just before each lookup, it always holds the id of the
    // view that came back null.
    missingId: {
      // Lookups run in the same order as the fields, and the search stops at the first failure. If
      // the layout lacks both cl_bottom and recycler_view, the message names only cl_bottom, and
      // the later lookups never run.
      id = R.id.app_bar_layout;
      // The lookup result is cast to the declared variable type on assignment. If the view found
      // under this id has an incompatible class, a ClassCastException is thrown here rather than
      // the missing-view exception.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.image_header;
      ImageView imageHeader = ViewBindings.findChildViewById(rootView, id);
      if (imageHeader == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.image_banner;
      ImageView imageBanner = ViewBindings.findChildViewById(rootView, id);
      if (imageBanner == null) {
        break missingId;
      }

      id = R.id.image_share;
      ImageView imageShare = ViewBindings.findChildViewById(rootView, id);
      if (imageShare == null) {
        break missingId;
      }

      id = R.id.image_back;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.iv_show_all;
      ImageView ivShowAll = ViewBindings.findChildViewById(rootView, id);
      if (ivShowAll == null) {
        break missingId;
      }

      id = R.id.ivTop;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.layout_top_content;
      ConstraintLayout layoutTopContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopContent == null) {
        break missingId;
      }

      id = R.id.ll_channel_area;
      LinearLayout llChannelArea = ViewBindings.findChildViewById(rootView, id);
      if (llChannelArea == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      // MagicIndicator comes from a third-party library, so the view with this id in the layout
      // must be that class or a subclass for the assignment to succeed.
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.image_icon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.toolbar_stub;
      // The variable is the AndroidX AppCompat Toolbar, not the platform android.widget.Toolbar,
      // so the view with this id must be of the AppCompat class.
      Toolbar toolbarStub = ViewBindings.findChildViewById(rootView, id);
      if (toolbarStub == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tvTitleTop;
      TextView tvTitleTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTop == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException even when all 21 children were found.
      return new ActivityNewsZtNewBinding((ConstraintLayout) rootView, appBarLayout, clBottom,
          collapsingToolbar, imageHeader, coordinator, clHeader, imageBanner, imageShare, imageBack,
          ivShowAll, ivTop, layoutTopContent, llChannelArea, magicIndicator, recyclerView,
          imageIcon, toolbarStub, tvCommentCount, textView1, textView2, tvTitleTop);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message, and
    // the failure is thrown as a NullPointerException carrying that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
