/*
 * Binds item_tw_zbj_beader_control, a ConstraintLayout root with two CheckBox views, two TextView
 * views and a SwitchButton. Both inflate overloads end in bind, which resolves the five children
 * in the order the fields are declared. bind either returns a fully filled binding or throws a
 * NullPointerException naming the first id it could not find. The binding holds view references
 * only, and any checked or switch state stays in the views themselves.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.view.SwitchButton;

public final class ItemTwZbjBeaderControlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbCollapse;

  @NonNull
  public final CheckBox cbImport;

  @NonNull
  public final SwitchButton swState;

  @NonNull
  public final TextView tvCollapse;

  @NonNull
  public final TextView tvImport;

  private ItemTwZbjBeaderControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbCollapse, @NonNull CheckBox cbImport, @NonNull SwitchButton swState,
      @NonNull TextView tvCollapse, @NonNull TextView tvImport) {
    this.rootView = rootView;
    this.cbCollapse = cbCollapse;
    this.cbImport = cbImport;
    this.swState = swState;
    this.tvCollapse = tvCollapse;
    this.tvImport = tvImport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTwZbjBeaderControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching, so the caller places getRoot() in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTwZbjBeaderControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the layout root is returned. Attaching is done below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_tw_zbj_beader_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTwZbjBeaderControlBinding bind(@NonNull View rootView) {
    int id;
    // If cb_collapse and tv_import were both missing, the block breaks at the first lookup with id
    // still R.id.cb_collapse, and only that name is reported.
    missingId: {
      id = R.id.cb_collapse;
      CheckBox cbCollapse = ViewBindings.findChildViewById(rootView, id);
      if (cbCollapse == null) {
        break missingId;
      }

      id = R.id.cb_import;
      CheckBox cbImport = ViewBindings.findChildViewById(rootView, id);
      if (cbImport == null) {
        break missingId;
      }

      // The generic lookup's result is cast to SwitchButton on assignment, so a view of another
      // class under id swState fails with ClassCastException instead of a null check.
      id = R.id.swState;
      SwitchButton swState = ViewBindings.findChildViewById(rootView, id);
      if (swState == null) {
        break missingId;
      }

      id = R.id.tv_collapse;
      TextView tvCollapse = ViewBindings.findChildViewById(rootView, id);
      if (tvCollapse == null) {
        break missingId;
      }

      id = R.id.tv_import;
      TextView tvImport = ViewBindings.findChildViewById(rootView, id);
      if (tvImport == null) {
        break missingId;
      }

      return new ItemTwZbjBeaderControlBinding((ConstraintLayout) rootView, cbCollapse, cbImport,
          swState, tvCollapse, tvImport);
    }
    // The message is built from getResourceName, so it shows the full id name rather than the
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
