/*
 * Binds the fragment_headline_news layout. inflate creates the tree and bind resolves eight child
 * views under the ConstraintLayout root, from ImageViews and layouts to a RecyclerView, a
 * SmartRefreshLayout and a TextView. Lookups run in a fixed chain, and the first missing view
 * aborts it with an exception naming that resource. The constructor is reached only when every
 * lookup returned a view.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentHeadlineNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from the mContainer ID and distinct from rootView, which getRoot returns; both are
   * ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivCloseLucky;

  /**
   * Declared as FrameLayout; if the view under ll_lucky has another type, the typed assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout llLucky;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final ImageView luckyDrawBtn;

  @NonNull
  public final RecyclerView mRv;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView xwRefesh;

  private FragmentHeadlineNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView ivCloseLucky,
      @NonNull FrameLayout llLucky, @NonNull LinearLayout llShare,
      @NonNull ImageView luckyDrawBtn, @NonNull RecyclerView mRv,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull TextView xwRefesh) {
    this.rootView = rootView;
    this.container = container;
    this.ivCloseLucky = ivCloseLucky;
    this.llLucky = llLucky;
    this.llShare = llShare;
    this.luckyDrawBtn = luckyDrawBtn;
    this.mRv = mRv;
    this.smartRefresh = smartRefresh;
    this.xwRefesh = xwRefesh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHeadlineNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHeadlineNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the single addView below is the only
    // attach. That call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_headline_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHeadlineNewsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_close_lucky;
      ImageView ivCloseLucky = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseLucky == null) {
        break missingId;
      }

      id = R.id.ll_lucky;
      FrameLayout llLucky = ViewBindings.findChildViewById(rootView, id);
      if (llLucky == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.lucky_draw_btn;
      ImageView luckyDrawBtn = ViewBindings.findChildViewById(rootView, id);
      if (luckyDrawBtn == null) {
        break missingId;
      }

      // Looked up fifth although declared first; the lookup order only decides which missing view
      // gets reported, not the field values.
      id = R.id.mContainer;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // This step and the next use numeric IDs rather than R.id names. When one is not found,
      // getResourceName still reports its resource name.
      id = 2131297670;
      RecyclerView mRv = ViewBindings.findChildViewById(rootView, id);
      if (mRv == null) {
        break missingId;
      }

      id = 2131297674;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.xw_refesh;
      TextView xwRefesh = ViewBindings.findChildViewById(rootView, id);
      if (xwRefesh == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which differs from the lookup order
      // above.
      return new FragmentHeadlineNewsBinding((ConstraintLayout) rootView, container, ivCloseLucky,
          llLucky, llShare, luckyDrawBtn, mRv, smartRefresh, xwRefesh);
    }
    // Reached only through a break, with id holding the failed lookup's ID. For example, it holds
    // ll_share's ID when iv_close_lucky and ll_lucky were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
