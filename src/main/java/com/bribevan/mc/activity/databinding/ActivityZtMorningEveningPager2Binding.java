/*
 * Binds the activity_zt_morning_evening_pager2 layout, rooted in a CoordinatorLayout, to typed
 * fields for its app bar, toolbar, container, four images, a RecyclerView and a
 * SmartRefreshLayout. inflate builds the view tree and passes its root to bind, which can also
 * take a root inflated elsewhere. bind looks up nine required ids in a fixed order, stops at the
 * first one that is absent and throws a NullPointerException naming it. Only when all nine are
 * found does it call the private constructor, so no binding exists with an unset field.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityZtMorningEveningPager2Binding implements ViewBinding {
  /**
   * bind casts the given root to CoordinatorLayout only after all lookups succeed. A root of
   * another class therefore fails with ClassCastException just before the binding is built.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ImageView exaImage;

  @NonNull
  public final ImageView ivPlayAudio;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed from the SmartRefreshLayout library class, so the view under the smartRefresh id must be
   * that class or a subclass.
   */
  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final Toolbar toolbar;

  private ActivityZtMorningEveningPager2Binding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ConstraintLayout clContainer,
      @NonNull ImageView exaImage, @NonNull ImageView ivPlayAudio, @NonNull ImageView ivShare,
      @NonNull ImageView ivTopBg, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.clContainer = clContainer;
    this.exaImage = exaImage;
    this.ivPlayAudio = ivPlayAudio;
    this.ivShare = ivShare;
    this.ivTopBg = ivTopBg;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and without attaching.
   */
  @NonNull
  public static ActivityZtMorningEveningPager2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZtMorningEveningPager2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root rather than the parent. The parent,
    // when non-null, still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_zt_morning_evening_pager2, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZtMorningEveningPager2Binding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump straight to the error code after the block. Because id
    // is assigned just before each lookup, it names the failed one. For example, with appbar
    // through ivShare present but ivTopBg absent, the message reports ivTopBg and the last three
    // ids are never searched.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.cl_container;
      ConstraintLayout clContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.exa_image;
      ImageView exaImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (exaImage == null) {
        break missingId;
      }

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

      id = R.id.ivTopBg;
      ImageView ivTopBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityZtMorningEveningPager2Binding((CoordinatorLayout) rootView, appbar,
          clContainer, exaImage, ivPlayAudio, ivShare, ivTopBg, recyclerView, smartRefresh,
          toolbar);
    }
    // getResourceName gives the full resource name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
