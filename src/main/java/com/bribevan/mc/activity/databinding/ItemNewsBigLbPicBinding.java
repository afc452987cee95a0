/*
 * Binds the carousel row, which holds a Banner, a floating logo image with a caption, and a
 * placeholder view, all under a ConstraintLayout root. bind walks the four ids in order and stops
 * at the first one with no matching descendant, turning it into an exception that carries the id's
 * resource name. The inflate overloads only produce the view tree for bind.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;
import com.youth.banner.Banner;

public final class ItemNewsBigLbPicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and set once in the constructor, so callers read views directly
   * with no null checks.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView floatingLogo;

  @NonNull
  public final TextView floatingText;

  @NonNull
  public final View placeholderView;

  private ItemNewsBigLbPicBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull ImageView floatingLogo, @NonNull TextView floatingText,
      @NonNull View placeholderView) {
    this.rootView = rootView;
    this.banner = banner;
    this.floatingLogo = floatingLogo;
    this.floatingText = floatingText;
    this.placeholderView = placeholderView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsBigLbPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsBigLbPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attachToParent is true, so the binding always
    // wraps the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.item_news_big_lb_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsBigLbPicBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.lb_floating_logo;
      // The local's declared type makes the generic lookup cast. A view with this id but of
      // another class throws ClassCastException rather than breaking to the error path.
      ImageView floatingLogo = ViewBindings.findChildViewById(rootView, id);
      if (floatingLogo == null) {
        break missingId;
      }

      id = R.id.lb_floating_txt;
      TextView floatingText = ViewBindings.findChildViewById(rootView, id);
      if (floatingText == null) {
        break missingId;
      }

      id = R.id.placeholder_view;
      View placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      return new ItemNewsBigLbPicBinding((ConstraintLayout) rootView, banner, floatingLogo,
          floatingText, placeholderView);
    }
    // id still holds the value set just before the failing lookup, for example lb_floating_txt
    // when only the caption is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
