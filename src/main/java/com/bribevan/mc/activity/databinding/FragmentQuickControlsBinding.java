/*
 * Gives callers typed references to every view in the quick controls layout, so they never search
 * the view tree themselves. Both inflate overloads build the layout and pass its root to bind.
 * Calling bind directly wraps a view tree that already exists. bind checks that each required
 * child is present and only then calls the private constructor. The resulting object never
 * changes: every field is final, and getRoot returns the outer ConstraintLayout.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.view.BarChartView;
import com.calbedor.bj.zxs.view.CircleImageView;
import com.calbedor.bj.zxs.view.MarqueeTextView;
import com.calbedor.bj.zxs.view.TasksCompletedView;

public final class FragmentQuickControlsBinding implements ViewBinding {
  /**
   * The view that was passed to bind, kept after the cast to ConstraintLayout and handed back by
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView animBuffer;

  @NonNull
  public final BarChartView animPlay;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final FrameLayout flHeader;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final CircleImageView ivLogo;

  @NonNull
  public final ImageView ivList;

  @NonNull
  public final ImageView ivPlay;

  /**
   * Filled from the child whose id is pb, so searching for the field name will not find it in the
   * layout.
   */
  @NonNull
  public final TasksCompletedView progressBar;

  @NonNull
  public final MarqueeTextView titleText;

  /**
   * Private, so the only way to get an instance is through bind, after every lookup returned a
   * non-null view.
   */
  private FragmentQuickControlsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView animBuffer, @NonNull BarChartView animPlay,
      @NonNull ConstraintLayout clContainer, @NonNull FrameLayout flHeader,
      @NonNull ImageView ivClose, @NonNull CircleImageView ivLogo, @NonNull ImageView ivList,
      @NonNull ImageView ivPlay, @NonNull TasksCompletedView progressBar,
      @NonNull MarqueeTextView titleText) {
    this.rootView = rootView;
    this.animBuffer = animBuffer;
    this.animPlay = animPlay;
    this.clContainer = clContainer;
    this.flHeader = flHeader;
    this.ivClose = ivClose;
    this.ivLogo = ivLogo;
    this.ivList = ivList;
    this.ivPlay = ivPlay;
    this.progressBar = progressBar;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuickControlsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuickControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. With true, LayoutInflater returns the parent
    // instead of the layout root, and bind would then search the wrong view. When attaching is
    // wanted, addView does it afterwards.
    View root = inflater.inflate(R.layout.fragment_quick_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuickControlsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each step writes its id into id before testing for null, so a break leaves id pointing at
    // the view that failed. Example: if anim_play and iv_logo are both absent, anim_play is
    // reported because it is checked earlier.
    missingId: {
      id = R.id.anim_buffer;
      ImageView animBuffer = ViewBindings.findChildViewById(rootView, id);
      if (animBuffer == null) {
        break missingId;
      }

      id = R.id.anim_play;
      BarChartView animPlay = ViewBindings.findChildViewById(rootView, id);
      if (animPlay == null) {
        break missingId;
      }

      id = R.id.cl_container;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.fl_header;
      FrameLayout flHeader = ViewBindings.findChildViewById(rootView, id);
      if (flHeader == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      CircleImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_list;
      ImageView ivList = ViewBindings.findChildViewById(rootView, id);
      if (ivList == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.pb;
      TasksCompletedView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.titleText;
      MarqueeTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. A root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new FragmentQuickControlsBinding((ConstraintLayout) rootView, animBuffer, animPlay,
          clContainer, flHeader, ivClose, ivLogo, ivList, ivPlay, progressBar, titleText);
    }
    // getResourceName returns the full package:type/entry name, for example one ending in
    // id/anim_play, and that name is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
