/*
 * Binds the fragment_paper_zt_new_sub_list_item layout, a ConstraintLayout holding two image views
 * and four text views, to public fields. inflate builds the tree and forwards its root to bind.
 * bind resolves the six children by id in a fixed order and constructs the binding only if all are
 * present; otherwise it throws with the resource name of the first absent id. The resulting fields
 * are final, so one binding stays tied to one view tree.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;

public final class FragmentPaperZtNewSubListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelectTip;

  @NonNull
  public final ImageView ivTimer;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only caller, so callers get instances only after all six views were
   * found.
   */
  private FragmentPaperZtNewSubListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSelectTip, @NonNull ImageView ivTimer, @NonNull TextView tvProgress,
      @NonNull TextView tvSource, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivSelectTip = ivSelectTip;
    this.ivTimer = ivTimer;
    this.tvProgress = tvProgress;
    this.tvSource = tvSource;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaperZtNewSubListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaperZtNewSubListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate never attaches here, so the returned view is this layout's root; attaching is done
    // afterwards and needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_paper_zt_new_sub_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaperZtNewSubListItemBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by name.
    int id;
    // When a lookup fails, break leaves this block with id still naming that view; for example, a
    // missing tvSubTitle stops the chain before tvTitle is searched, and tvSubTitle is reported.
    missingId: {
      id = R.id.iv_select_tip;
      ImageView ivSelectTip = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectTip == null) {
        break missingId;
      }

      id = R.id.iv_timer;
      ImageView ivTimer = ViewBindings.findChildViewById(rootView, id);
      if (ivTimer == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentPaperZtNewSubListItemBinding((ConstraintLayout) rootView, ivSelectTip,
          ivTimer, tvProgress, tvSource, tvSubTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
