/*
 * Binds the fragment_concern_list_recommend_view_item layout, whose LinearLayout root holds a
 * CircleImageView and three TextViews. inflate produces the view, and bind resolves each child by
 * id in a fixed order. bind throws a NullPointerException naming the first missing id, and creates
 * a binding only once all four are found.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.view.CircleImageView;

public final class FragmentConcernListRecommendViewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as CircleImageView, so the iv_img element must be of that type for the lookup's cast
   * to succeed.
   */
  @NonNull
  public final CircleImageView ivImg;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvConcern;

  @NonNull
  public final TextView tvNum;

  private FragmentConcernListRecommendViewItemBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivImg, @NonNull TextView tvName, @NonNull TextView tvConcern,
      @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.tvName = tvName;
    this.tvConcern = tvConcern;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConcernListRecommendViewItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConcernListRecommendViewItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_concern_list_recommend_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConcernListRecommendViewItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_img;
      CircleImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      // The id is tv_Name with a capital N; the lookup matches that exact resource.
      id = R.id.tv_Name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_concern;
      TextView tvConcern = ViewBindings.findChildViewById(rootView, id);
      if (tvConcern == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout whose top element has another type would throw
      // ClassCastException here.
      return new FragmentConcernListRecommendViewItemBinding((LinearLayout) rootView, ivImg,
          tvName, tvConcern, tvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
