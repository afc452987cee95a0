/*
 * Binds the fragment_past_week_new layout, rooted at a RelativeLayout, to typed fields for its app
 * bar, collapsing toolbar, refresh container, list and header views. Both inflate overloads end in
 * bind, which resolves eleven children by id in a fixed order and passes them, with the cast root,
 * to the private constructor. A missing child stops the lookups and raises an exception naming it,
 * so a binding exists only when every view is present.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentPastWeekNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView cnwBack;

  @NonNull
  public final FrameLayout flArrow;

  /**
   * headTop is a child RelativeLayout looked up by id, distinct from the private root although
   * both have the same type.
   */
  @NonNull
  public final RelativeLayout headTop;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivLogoPastWeek;

  @NonNull
  public final RecyclerView pastWeekRecyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ImageView shouyeName;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  /**
   * The field name and its id differ: it is bound from R.id.tv_title_past_week.
   */
  @NonNull
  public final TextView tvTitlePastWeak;

  /**
   * Stores references only, without checks; bind has already rejected null for every child view
   * argument.
   */
  private FragmentPastWeekNewBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ImageView cnwBack, @NonNull FrameLayout flArrow, @NonNull RelativeLayout headTop,
      @NonNull ImageView ivArrow, @NonNull ImageView ivLogoPastWeek,
      @NonNull RecyclerView pastWeekRecyclerview, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ImageView shouyeName, @NonNull CollapsingToolbarLayout toolbarLayout,
      @NonNull TextView tvTitlePastWeak) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.cnwBack = cnwBack;
    this.flArrow = flArrow;
    this.headTop = headTop;
    this.ivArrow = ivArrow;
    this.ivLogoPastWeek = ivLogoPastWeek;
    this.pastWeekRecyclerview = pastWeekRecyclerview;
    this.refreshLayout = refreshLayout;
    this.shouyeName = shouyeName;
    this.toolbarLayout = toolbarLayout;
    this.tvTitlePastWeak = tvTitlePastWeak;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPastWeekNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching; the returned root is detached and has
    // no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPastWeekNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout parameters; with attach false, inflate returns the layout's
    // own root, which bind needs for its cast to RelativeLayout.
    View root = inflater.inflate(R.layout.fragment_past_week_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPastWeekNewBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by name.
    int id;
    // id is overwritten before every lookup, so on break it holds exactly the id that failed; for
    // example, with appbar present but cnw_back absent, the message names cnw_back and no later
    // view is searched.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.cnw_back;
      ImageView cnwBack = ViewBindings.findChildViewById(rootView, id);
      if (cnwBack == null) {
        break missingId;
      }

      id = R.id.fl_arrow;
      FrameLayout flArrow = ViewBindings.findChildViewById(rootView, id);
      if (flArrow == null) {
        break missingId;
      }

      id = R.id.head_top;
      RelativeLayout headTop = ViewBindings.findChildViewById(rootView, id);
      if (headTop == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_logo_past_week;
      ImageView ivLogoPastWeek = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoPastWeek == null) {
        break missingId;
      }

      id = R.id.pastWeekRecyclerview;
      RecyclerView pastWeekRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (pastWeekRecyclerview == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.shouye_name;
      ImageView shouyeName = ViewBindings.findChildViewById(rootView, id);
      if (shouyeName == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tv_title_past_week;
      TextView tvTitlePastWeak = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePastWeak == null) {
        break missingId;
      }

      // All eleven lookups succeeded; the cast throws ClassCastException if the layout root is not
      // a RelativeLayout.
      return new FragmentPastWeekNewBinding((RelativeLayout) rootView, appbar, cnwBack, flArrow,
          headTop, ivArrow, ivLogoPastWeek, pastWeekRecyclerview, refreshLayout, shouyeName,
          toolbarLayout, tvTitlePastWeak);
    }
    // Resolves the integer id to its full resource name for the message; an id unknown to these
    // resources would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
