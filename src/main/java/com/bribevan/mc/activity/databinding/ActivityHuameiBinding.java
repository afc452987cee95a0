/*
 * Binds fourteen views of activity_huamei, a layout with a CoordinatorLayout root. The views are
 * an app bar with a collapsing toolbar, a RecyclerView, a toolbar, a SmartRefreshLayout, a
 * CircleImageView and several text and image views. inflate builds the tree and hands its root to
 * bind. bind looks up each id in a fixed order, stops at the first absent one and throws with its
 * name; otherwise it passes all fourteen views to the private constructor. A returned binding
 * therefore has every field set, and none can change later.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.calbedor.bj.zxs.view.CircleImageView;

public final class ActivityHuameiBinding implements ViewBinding {
  /**
   * getRoot returns this view. bind casts the given root to CoordinatorLayout, so a root of
   * another type fails with ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Field names come from the ids with underscores dropped and the following letter upper-cased,
   * and the first letter lower-cased. For example, AppFragment_AppBarLayout becomes
   * appFragmentAppBarLayout.
   */
  @NonNull
  public final AppBarLayout appFragmentAppBarLayout;

  @NonNull
  public final CollapsingToolbarLayout appFragmentCollapsingToolbarLayout;

  @NonNull
  public final RecyclerView appFragmentRecyclerView;

  @NonNull
  public final Toolbar appFragmentToolbar;

  @NonNull
  public final SmartRefreshLayout hmRefreshLayout;

  @NonNull
  public final TextView hmThemeDy;

  @NonNull
  public final CircleImageView hmThemeLogo;

  @NonNull
  public final TextView hmThemeName;

  @NonNull
  public final TextView hmThemeSetHome;

  @NonNull
  public final TextView hmThemeSummary;

  @NonNull
  public final ImageView hmToolbarBack;

  @NonNull
  public final ImageView hmToolbarSetting;

  @NonNull
  public final TextView hmToolbarTitle;

  /**
   * Bound to R.id.xw_refesh and named after it as spelled there. Renaming either one requires
   * changing the other in bind.
   */
  @NonNull
  public final TextView xwRefesh;

  /**
   * Parameter order must match the call in bind. Many parameters share TextView or ImageView, so a
   * swap would compile but bind the wrong views.
   */
  private ActivityHuameiBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appFragmentAppBarLayout,
      @NonNull CollapsingToolbarLayout appFragmentCollapsingToolbarLayout,
      @NonNull RecyclerView appFragmentRecyclerView, @NonNull Toolbar appFragmentToolbar,
      @NonNull SmartRefreshLayout hmRefreshLayout, @NonNull TextView hmThemeDy,
      @NonNull CircleImageView hmThemeLogo, @NonNull TextView hmThemeName,
      @NonNull TextView hmThemeSetHome, @NonNull TextView hmThemeSummary,
      @NonNull ImageView hmToolbarBack, @NonNull ImageView hmToolbarSetting,
      @NonNull TextView hmToolbarTitle, @NonNull TextView xwRefesh) {
    this.rootView = rootView;
    this.appFragmentAppBarLayout = appFragmentAppBarLayout;
    this.appFragmentCollapsingToolbarLayout = appFragmentCollapsingToolbarLayout;
    this.appFragmentRecyclerView = appFragmentRecyclerView;
    this.appFragmentToolbar = appFragmentToolbar;
    this.hmRefreshLayout = hmRefreshLayout;
    this.hmThemeDy = hmThemeDy;
    this.hmThemeLogo = hmThemeLogo;
    this.hmThemeName = hmThemeName;
    this.hmThemeSetHome = hmThemeSetHome;
    this.hmThemeSummary = hmThemeSummary;
    this.hmToolbarBack = hmToolbarBack;
    this.hmToolbarSetting = hmToolbarSetting;
    this.hmToolbarTitle = hmToolbarTitle;
    this.xwRefesh = xwRefesh;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHuameiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to place getRoot() in the
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHuameiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the CoordinatorLayout root and not parent.
    // bind relies on this to search the layout's own tree.
    View root = inflater.inflate(R.layout.activity_huamei, parent, false);
    // addView on a null parent throws NullPointerException, so attachToParent true requires a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHuameiBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A break from any null check below leaves id naming the view that failed. Code after the
    // block uses that id to build the message.
    missingId: {
      id = R.id.AppFragment_AppBarLayout;
      AppBarLayout appFragmentAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appFragmentAppBarLayout == null) {
        break missingId;
      }

      id = R.id.AppFragment_CollapsingToolbarLayout;
      CollapsingToolbarLayout appFragmentCollapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appFragmentCollapsingToolbarLayout == null) {
        break missingId;
      }

      // The lookup order is not the field order in the layout. The recycler view is checked before
      // the toolbar, which decides which id is reported when both are absent.
      id = R.id.AppFragment_recyclerView;
      RecyclerView appFragmentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (appFragmentRecyclerView == null) {
        break missingId;
      }

      id = R.id.AppFragment_Toolbar;
      Toolbar appFragmentToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appFragmentToolbar == null) {
        break missingId;
      }

      id = R.id.hm_refresh_layout;
      SmartRefreshLayout hmRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (hmRefreshLayout == null) {
        break missingId;
      }

      id = R.id.hm_theme_dy;
      TextView hmThemeDy = ViewBindings.findChildViewById(rootView, id);
      if (hmThemeDy == null) {
        break missingId;
      }

      // The view under hm_theme_logo must be a CircleImageView. A plain ImageView with this id
      // would be found, but assigning it here would throw ClassCastException.
      id = R.id.hm_theme_logo;
      CircleImageView hmThemeLogo = ViewBindings.findChildViewById(rootView, id);
      if (hmThemeLogo == null) {
        break missingId;
      }

      id = R.id.hm_theme_name;
      TextView hmThemeName = ViewBindings.findChildViewById(rootView, id);
      if (hmThemeName == null) {
        break missingId;
      }

      id = R.id.hm_theme_set_home;
      TextView hmThemeSetHome = ViewBindings.findChildViewById(rootView, id);
      if (hmThemeSetHome == null) {
        break missingId;
      }

      id = R.id.hm_theme_summary;
      TextView hmThemeSummary = ViewBindings.findChildViewById(rootView, id);
      if (hmThemeSummary == null) {
        break missingId;
      }

      id = R.id.hm_toolbar_back;
      ImageView hmToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (hmToolbarBack == null) {
        break missingId;
      }

      id = R.id.hm_toolbar_setting;
      ImageView hmToolbarSetting = ViewBindings.findChildViewById(rootView, id);
      if (hmToolbarSetting == null) {
        break missingId;
      }

      id = R.id.hm_toolbar_title;
      TextView hmToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (hmToolbarTitle == null) {
        break missingId;
      }

      id = R.id.xw_refesh;
      TextView xwRefesh = ViewBindings.findChildViewById(rootView, id);
      if (xwRefesh == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null, so the constructor never
      // receives a null view.
      return new ActivityHuameiBinding((CoordinatorLayout) rootView, appFragmentAppBarLayout,
          appFragmentCollapsingToolbarLayout, appFragmentRecyclerView, appFragmentToolbar,
          hmRefreshLayout, hmThemeDy, hmThemeLogo, hmThemeName, hmThemeSetHome, hmThemeSummary,
          hmToolbarBack, hmToolbarSetting, hmToolbarTitle, xwRefesh);
    }
    // For example, if hm_theme_set_home is absent, the eight earlier lookups succeed, id holds
    // R.id.hm_theme_set_home, and the exception carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
