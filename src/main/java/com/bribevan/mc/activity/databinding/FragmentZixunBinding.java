/*
 * Binds the views of the fragment_zixun layout to typed, final fields. Either inflate overload
 * builds the tree and passes it to bind. bind looks up five child views by ID in order and builds
 * the binding only when all five exist; otherwise it throws a NullPointerException naming the
 * first missing ID.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.view.indicator.indicator.ScrollIndicatorView;

public final class FragmentZixunBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTitleBg;

  @NonNull
  public final ScrollIndicatorView llHeads;

  @NonNull
  public final ViewPager newsMain;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final View zhezhao;

  private FragmentZixunBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTitleBg,
      @NonNull ScrollIndicatorView llHeads, @NonNull ViewPager newsMain,
      @NonNull RelativeLayout rlContent, @NonNull View zhezhao) {
    this.rootView = rootView;
    this.ivTitleBg = ivTitleBg;
    this.llHeads = llHeads;
    this.newsMain = newsMain;
    this.rlContent = rlContent;
    this.zhezhao = zhezhao;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZixunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZixunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout's own root instead of parent, while
    // still taking layout parameters from parent when one is given. A true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_zixun, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZixunBinding bind(@NonNull View rootView) {
    int id;
    // Each break jumps past the constructor call with id still set to the ID that failed, which
    // the error message then reports.
    missingId: {
      id = R.id.iv_title_bg;
      ImageView ivTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBg == null) {
        break missingId;
      }

      id = R.id.ll_heads;
      ScrollIndicatorView llHeads = ViewBindings.findChildViewById(rootView, id);
      if (llHeads == null) {
        break missingId;
      }

      id = R.id.news_main;
      ViewPager newsMain = ViewBindings.findChildViewById(rootView, id);
      if (newsMain == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      // Declared as plain View, so the view with this ID may be of any class without a cast
      // failing.
      id = R.id.zhezhao;
      View zhezhao = ViewBindings.findChildViewById(rootView, id);
      if (zhezhao == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a RelativeLayout.
      return new FragmentZixunBinding((RelativeLayout) rootView, ivTitleBg, llHeads, newsMain,
          rlContent, zhezhao);
    }
    // Example: if ll_heads is absent, the four later lookups never run and the message names
    // ll_heads, even if later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
