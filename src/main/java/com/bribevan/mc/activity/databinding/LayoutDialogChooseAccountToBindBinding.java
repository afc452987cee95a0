/*
 * Binds the layout_dialog_choose_account_to_bind layout: two ChooseBindAccountView entries, cancel
 * and submit text views, a hint text and two divider views. inflate creates the tree and delegates
 * to bind, which resolves each child by id in a fixed order. The binding is built only when all
 * seven children are found; the first missing one ends the search and is reported by resource
 * name. The root must be a ConstraintLayout, because bind casts it when calling the constructor.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.view.ChooseBindAccountView;

public final class LayoutDialogChooseAccountToBindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChooseBindAccountView accountView1;

  @NonNull
  public final ChooseBindAccountView accountView2;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView tvHint;

  /**
   * Plain View references for the dividers: only their presence is checked, and no widget type is
   * required.
   */
  @NonNull
  public final View viewDividerCenter;

  @NonNull
  public final View viewDividerTop;

  private LayoutDialogChooseAccountToBindBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChooseBindAccountView accountView1, @NonNull ChooseBindAccountView accountView2,
      @NonNull TextView cancel, @NonNull TextView submit, @NonNull TextView tvHint,
      @NonNull View viewDividerCenter, @NonNull View viewDividerTop) {
    this.rootView = rootView;
    this.accountView1 = accountView1;
    this.accountView2 = accountView2;
    this.cancel = cancel;
    this.submit = submit;
    this.tvHint = tvHint;
    this.viewDividerCenter = viewDividerCenter;
    this.viewDividerTop = viewDividerTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent, so the root gets no parent-derived layout params and stays detached.
   */
  @NonNull
  public static LayoutDialogChooseAccountToBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogChooseAccountToBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater read layout params from the parent
    // without adding the view. Adding happens below, and only on request.
    View root = inflater.inflate(R.layout.layout_dialog_choose_account_to_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogChooseAccountToBindBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below.
    int id;
    // Lookups run in declaration order and stop at the first null. So when both accountView1 and
    // accountView2 are missing, the message names only accountView1.
    missingId: {
      id = R.id.accountView1;
      ChooseBindAccountView accountView1 = ViewBindings.findChildViewById(rootView, id);
      if (accountView1 == null) {
        break missingId;
      }

      id = R.id.accountView2;
      ChooseBindAccountView accountView2 = ViewBindings.findChildViewById(rootView, id);
      if (accountView2 == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.view_divider_center;
      View viewDividerCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerCenter == null) {
        break missingId;
      }

      id = R.id.view_divider_top;
      View viewDividerTop = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerTop == null) {
        break missingId;
      }

      // This cast runs only after all lookups succeed. A root of the wrong type therefore surfaces
      // as a ClassCastException, not as the missing-view error.
      return new LayoutDialogChooseAccountToBindBinding((ConstraintLayout) rootView, accountView1,
          accountView2, cancel, submit, tvHint, viewDividerCenter, viewDividerTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
