/*
 * Binds layout_header_huamei_search: a RelativeLayout root with two text views, a CircleImageView
 * and an ImageView as required children. inflate creates the tree and calls bind, which looks up
 * each child by id in declaration order. bind returns the binding when all four are present.
 * Otherwise it throws a NullPointerException whose message names the missing id.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.view.CircleImageView;

public final class LayoutHeaderHuameiSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView hmThemeDy;

  @NonNull
  public final CircleImageView hmThemeLogo;

  @NonNull
  public final TextView hmThemeName;

  @NonNull
  public final ImageView ivIconV;

  private LayoutHeaderHuameiSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView hmThemeDy, @NonNull CircleImageView hmThemeLogo,
      @NonNull TextView hmThemeName, @NonNull ImageView ivIconV) {
    this.rootView = rootView;
    this.hmThemeDy = hmThemeDy;
    this.hmThemeLogo = hmThemeLogo;
    this.hmThemeName = hmThemeName;
    this.ivIconV = ivIconV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderHuameiSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderHuameiSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_header_huamei_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderHuameiSearchBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below.
    int id;
    // id holds the last looked-up value. For example, if hm_theme_dy and iv_icon_v exist but
    // hm_theme_name does not, the break leaves R.id.hm_theme_name for the message.
    missingId: {
      id = R.id.hm_theme_dy;
      TextView hmThemeDy = ViewBindings.findChildViewById(rootView, id);
      if (hmThemeDy == null) {
        break missingId;
      }

      id = R.id.hm_theme_logo;
      // findChildViewById returns the view under the declared type, so a view of another class
      // under hm_theme_logo fails with a ClassCastException at this assignment.
      CircleImageView hmThemeLogo = ViewBindings.findChildViewById(rootView, id);
      if (hmThemeLogo == null) {
        break missingId;
      }

      id = R.id.hm_theme_name;
      TextView hmThemeName = ViewBindings.findChildViewById(rootView, id);
      if (hmThemeName == null) {
        break missingId;
      }

      id = R.id.iv_icon_v;
      ImageView ivIconV = ViewBindings.findChildViewById(rootView, id);
      if (ivIconV == null) {
        break missingId;
      }

      // The root cast happens last, after all four lookups, so a missing child is reported before
      // a wrong root type would be.
      return new LayoutHeaderHuameiSearchBinding((RelativeLayout) rootView, hmThemeDy, hmThemeLogo,
          hmThemeName, ivIconV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
