/*
 * View binding for activity_base, whose content is inflated straight into a caller-supplied
 * parent. That parent then becomes the binding's root. bind finds six direct views by id plus the
 * point_to_login view, which is wrapped in its own DialogPointToastToLoginBinding. bind either
 * returns a binding with every reference set or throws an exception naming the first missing id.
 * getRoot returns the parent that was passed in, not a newly created view.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.view.PushTextview;

public final class ActivityBaseBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever parent was passed in, not a view made from
   * this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout bottomContainer;

  @NonNull
  public final FrameLayout contentContain;

  @NonNull
  public final ImageView ivScreenshot;

  /**
   * A nested binding rather than a view, so the included dialog's own children are reached through
   * it.
   */
  @NonNull
  public final DialogPointToastToLoginBinding pointToLogin;

  @NonNull
  public final LinearLayout pushNewsRl;

  @NonNull
  public final PushTextview pushTextView;

  @NonNull
  public final RelativeLayout rlScreenshot;

  private ActivityBaseBinding(@NonNull View rootView, @NonNull FrameLayout bottomContainer,
      @NonNull FrameLayout contentContain, @NonNull ImageView ivScreenshot,
      @NonNull DialogPointToastToLoginBinding pointToLogin, @NonNull LinearLayout pushNewsRl,
      @NonNull PushTextview pushTextView, @NonNull RelativeLayout rlScreenshot) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.contentContain = contentContain;
    this.ivScreenshot = ivScreenshot;
    this.pointToLogin = pointToLogin;
    this.pushNewsRl = pushNewsRl;
    this.pushTextView = pushTextView;
    this.rlScreenshot = rlScreenshot;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required here, because the layout is attached to it and the binding runs over
    // it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so the lookups in bind start
    // from the parent.
    inflater.inflate(R.layout.activity_base, parent);
    // Binding the parent, not the return value, makes the parent the root of this binding.
    return bind(parent);
  }

  @NonNull
  public static ActivityBaseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_container;
      FrameLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.content_contain;
      FrameLayout contentContain = ViewBindings.findChildViewById(rootView, id);
      if (contentContain == null) {
        break missingId;
      }

      id = R.id.iv_screenshot;
      ImageView ivScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (ivScreenshot == null) {
        break missingId;
      }

      id = R.id.point_to_login;
      // Found as a plain View because it is only the root of an included layout, which is bound
      // separately below.
      View pointToLogin = ViewBindings.findChildViewById(rootView, id);
      if (pointToLogin == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups, so any failure inside it stops
      // this bind before push_news_rl is checked.
      DialogPointToastToLoginBinding binding_pointToLogin = DialogPointToastToLoginBinding.bind(pointToLogin);

      id = R.id.push_news_rl;
      LinearLayout pushNewsRl = ViewBindings.findChildViewById(rootView, id);
      if (pushNewsRl == null) {
        break missingId;
      }

      id = R.id.push_textView;
      PushTextview pushTextView = ViewBindings.findChildViewById(rootView, id);
      if (pushTextView == null) {
        break missingId;
      }

      id = R.id.rl_screenshot;
      RelativeLayout rlScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (rlScreenshot == null) {
        break missingId;
      }

      // No cast is needed here, since the root field is a plain View.
      return new ActivityBaseBinding(rootView, bottomContainer, contentContain, ivScreenshot,
          binding_pointToLogin, pushNewsRl, pushTextView, rlScreenshot);
    }
    // Reached only through a break, with id naming the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
