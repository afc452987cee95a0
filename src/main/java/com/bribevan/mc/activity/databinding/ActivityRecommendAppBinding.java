/*
 * Binds a ListView, a GenericTitle and a plain View from activity_recommend_app to final fields
 * under a LinearLayout root. inflate leads into bind, which checks each id in order, throws naming
 * the first missing id, and otherwise builds the object.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.view.GenericTitle;

public final class ActivityRecommendAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView appList;

  /**
   * Filled from R.id.id_title, not from an id named after this field.
   */
  @NonNull
  public final GenericTitle relativeRecommend;

  /**
   * Typed as plain View, so the lookup accepts whatever view type carries the view1 id.
   */
  @NonNull
  public final View view1;

  /**
   * Private, so only bind creates instances, after every lookup has succeeded.
   */
  private ActivityRecommendAppBinding(@NonNull LinearLayout rootView, @NonNull ListView appList,
      @NonNull GenericTitle relativeRecommend, @NonNull View view1) {
    this.rootView = rootView;
    this.appList = appList;
    this.relativeRecommend = relativeRecommend;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecommendAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecommendAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, because the add below calls a method on
    // it.
    View root = inflater.inflate(R.layout.activity_recommend_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecommendAppBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves id set to the failing lookup. For example, if app_list is missing, the
    // message names app_list and no other id is checked.
    missingId: {
      id = R.id.app_list;
      ListView appList = ViewBindings.findChildViewById(rootView, id);
      if (appList == null) {
        break missingId;
      }

      id = R.id.id_title;
      GenericTitle relativeRecommend = ViewBindings.findChildViewById(rootView, id);
      if (relativeRecommend == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException for any other root type, but only after
      // all lookups succeed.
      return new ActivityRecommendAppBinding((LinearLayout) rootView, appList, relativeRecommend,
          view1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
