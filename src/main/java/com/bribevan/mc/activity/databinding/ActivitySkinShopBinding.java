/*
 * Binds the activity_skin_shop layout to a GenericTitle, a LoadDefaultView and a RecyclerView
 * under a ConstraintLayout root. The inflate overloads build the tree and defer to bind. bind
 * looks the three ids up in order and throws a NullPointerException with the resource name of the
 * first missing one. If all three are found, it builds a binding whose final fields are all
 * non-null.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.view.GenericTitle;
import com.calbedor.bj.zxs.view.LoadDefaultView;

public final class ActivitySkinShopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GenericTitle genericTitle;

  @NonNull
  public final LoadDefaultView loadDefaultView;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivitySkinShopBinding(@NonNull ConstraintLayout rootView,
      @NonNull GenericTitle genericTitle, @NonNull LoadDefaultView loadDefaultView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.genericTitle = genericTitle;
    this.loadDefaultView = loadDefaultView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySkinShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no parent layout params and is left unattached for the caller
    // to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySkinShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout root; attaching, when requested, is
    // done by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_skin_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySkinShopBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.genericTitle;
      GenericTitle genericTitle = ViewBindings.findChildViewById(rootView, id);
      if (genericTitle == null) {
        break missingId;
      }

      id = R.id.load_default_view;
      LoadDefaultView loadDefaultView = ViewBindings.findChildViewById(rootView, id);
      if (loadDefaultView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This is reached only when all three ids resolved; the root must also be a
      // ConstraintLayout, or the cast throws.
      return new ActivitySkinShopBinding((ConstraintLayout) rootView, genericTitle, loadDefaultView,
          recyclerView);
    }
    // For example, with genericTitle present and load_default_view absent, id still holds
    // load_default_view here and recycler_view is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
