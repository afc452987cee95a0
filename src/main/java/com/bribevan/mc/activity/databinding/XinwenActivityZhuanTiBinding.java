/*
 * Binds the xinwen_activity_zhuan_ti screen layout, exposing a nested footer binding, three image
 * views, a RecyclerView, a ProgressBar, a SmartRefreshLayout, a title ConstraintLayout and a title
 * text. inflate creates the tree and calls bind. bind checks each child by id in order and, for
 * the footer, also binds the found view through LayoutDetailsFootZtBinding.bind. If any lookup
 * returns null, bind throws naming that id; otherwise it passes every part to the private
 * constructor.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class XinwenActivityZhuanTiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a binding object rather than a view, so code reaches the footer's children through this
   * object instead of looking them up again.
   */
  @NonNull
  public final LayoutDetailsFootZtBinding detailFootLayout;

  @NonNull
  public final ImageView detailSetting;

  @NonNull
  public final ImageView ivClickToHead;

  @NonNull
  public final ImageView mBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final SmartRefreshLayout refreshLayoutSingle;

  @NonNull
  public final ConstraintLayout titleTopRela;

  @NonNull
  public final TextView ztTitle;

  /**
   * Private; bind is the only caller, and it passes in the footer binding it has already built.
   */
  private XinwenActivityZhuanTiBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutDetailsFootZtBinding detailFootLayout, @NonNull ImageView detailSetting,
      @NonNull ImageView ivClickToHead, @NonNull ImageView mBack,
      @NonNull RecyclerView recyclerView, @NonNull ProgressBar progress,
      @NonNull SmartRefreshLayout refreshLayoutSingle, @NonNull ConstraintLayout titleTopRela,
      @NonNull TextView ztTitle) {
    this.rootView = rootView;
    this.detailFootLayout = detailFootLayout;
    this.detailSetting = detailSetting;
    this.ivClickToHead = ivClickToHead;
    this.mBack = mBack;
    this.recyclerView = recyclerView;
    this.progress = progress;
    this.refreshLayoutSingle = refreshLayoutSingle;
    this.titleTopRela = titleTopRela;
    this.ztTitle = ztTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XinwenActivityZhuanTiBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the screen root stays detached and gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XinwenActivityZhuanTiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the root only on request; attachToParent true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.xinwen_activity_zhuan_ti, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XinwenActivityZhuanTiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.detail_foot_layout;
      // Fetched as a plain View because only its presence is checked here; typed access to its
      // children is left to the nested bind call.
      View detailFootLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailFootLayout == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so an exception thrown by the nested bind passes
      // through uncaught, and detail_setting and later ids are never checked.
      LayoutDetailsFootZtBinding binding_detailFootLayout = LayoutDetailsFootZtBinding.bind(detailFootLayout);

      id = R.id.detail_setting;
      ImageView detailSetting = ViewBindings.findChildViewById(rootView, id);
      if (detailSetting == null) {
        break missingId;
      }

      id = R.id.iv_click_to_head;
      ImageView ivClickToHead = ViewBindings.findChildViewById(rootView, id);
      if (ivClickToHead == null) {
        break missingId;
      }

      id = R.id.mBack;
      ImageView mBack = ViewBindings.findChildViewById(rootView, id);
      if (mBack == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The id is refreshLayout_single, while the field is named refreshLayoutSingle; a rename in
      // the layout has to change this reference.
      id = R.id.refreshLayout_single;
      SmartRefreshLayout refreshLayoutSingle = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayoutSingle == null) {
        break missingId;
      }

      id = R.id.title_top_rela;
      // A ConstraintLayout nested inside the root is bound as an ordinary child, separate from the
      // root itself.
      ConstraintLayout titleTopRela = ViewBindings.findChildViewById(rootView, id);
      if (titleTopRela == null) {
        break missingId;
      }

      id = R.id.zt_title;
      TextView ztTitle = ViewBindings.findChildViewById(rootView, id);
      if (ztTitle == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; the nested footer binding goes in second, in the order
      // the constructor expects.
      return new XinwenActivityZhuanTiBinding((ConstraintLayout) rootView, binding_detailFootLayout,
          detailSetting, ivClickToHead, mBack, recyclerView, progress, refreshLayoutSingle,
          titleTopRela, ztTitle);
    }
    // Only null results from the lookups in this method lead here; failures inside the nested bind
    // never reach this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
