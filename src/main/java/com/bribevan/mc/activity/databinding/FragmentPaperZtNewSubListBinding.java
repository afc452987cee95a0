/*
 * Binds the fragment_paper_zt_new_sub_list layout, whose root is a ConstraintLayout, to a binding
 * holding its single required child, the playRv list view. The inflate overloads build the tree
 * and pass its root to bind, which looks up playRv by id and either builds the binding or throws
 * naming the missing id.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.activity.news.newspapers2.ZaoWanPaperRv;

public final class FragmentPaperZtNewSubListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ZaoWanPaperRv playRv;

  private FragmentPaperZtNewSubListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ZaoWanPaperRv playRv) {
    this.rootView = rootView;
    this.playRv = playRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaperZtNewSubListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaperZtNewSubListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so bind gets this layout's root even when a parent is given; a
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_paper_zt_new_sub_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaperZtNewSubListBinding bind(@NonNull View rootView) {
    // The required child view is looked up; if it is missing it is reported by name.
    int id;
    missingId: {
      id = R.id.playRv;
      ZaoWanPaperRv playRv = ViewBindings.findChildViewById(rootView, id);
      if (playRv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, else ClassCastException is
      // thrown.
      return new FragmentPaperZtNewSubListBinding((ConstraintLayout) rootView, playRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
