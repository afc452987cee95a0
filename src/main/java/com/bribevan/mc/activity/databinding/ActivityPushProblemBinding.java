/*
 * Binds the button, GenericTitle and RecyclerView of activity_push_problem to final fields.
 * inflate leads into bind, which checks each id in order, throws with the name of the first
 * missing one, and otherwise builds the object around the ConstraintLayout root.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.view.GenericTitle;

public final class ActivityPushProblemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btPushNext;

  @NonNull
  public final GenericTitle idTitle;

  @NonNull
  public final RecyclerView rlProblem;

  /**
   * Private, so instances exist only once bind has found all three views.
   */
  private ActivityPushProblemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btPushNext, @NonNull GenericTitle idTitle,
      @NonNull RecyclerView rlProblem) {
    this.rootView = rootView;
    this.btPushNext = btPushNext;
    this.idTitle = idTitle;
    this.rlProblem = rlProblem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPushProblemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPushProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, because the add below calls a method on
    // it.
    View root = inflater.inflate(R.layout.activity_push_problem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPushProblemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves id set to the failing lookup. For example, if bt_push_next is found but
    // id_title is not, the message names id_title and rl_problem is never checked.
    missingId: {
      id = R.id.bt_push_next;
      Button btPushNext = ViewBindings.findChildViewById(rootView, id);
      if (btPushNext == null) {
        break missingId;
      }

      id = R.id.id_title;
      GenericTitle idTitle = ViewBindings.findChildViewById(rootView, id);
      if (idTitle == null) {
        break missingId;
      }

      id = R.id.rl_problem;
      RecyclerView rlProblem = ViewBindings.findChildViewById(rootView, id);
      if (rlProblem == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, which happens
      // only after all three lookups succeed.
      return new ActivityPushProblemBinding((ConstraintLayout) rootView, btPushNext, idTitle,
          rlProblem);
    }
    // Only the first missing id appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
