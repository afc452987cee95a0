/*
 * Wraps the view tree of one layout resource and exposes its FrameLayout root and five required
 * child views as typed final fields. Callers get an instance either from inflate, which builds the
 * tree and passes it to bind, or by calling bind on a tree they already hold. bind looks up each
 * child by id, stops at the first one that is absent and throws, so any binding it returns has
 * every field set.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;

public final class ActivityNewsZtDetailesBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, typed as FrameLayout to match the cast that bind
   * applies to the root.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView centerLoading;

  @NonNull
  public final ProgressBar myProgressBar;

  @NonNull
  public final RelativeLayout relateNewsDetailLayout;

  @NonNull
  public final View view1;

  @NonNull
  public final WebView webView;

  private ActivityNewsZtDetailesBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView centerLoading, @NonNull ProgressBar myProgressBar,
      @NonNull RelativeLayout relateNewsDetailLayout, @NonNull View view1,
      @NonNull WebView webView) {
    // The constructor only stores references and is private, so every instance comes from bind,
    // where each argument has already been checked for null.
    this.rootView = rootView;
    this.centerLoading = centerLoading;
    this.myProgressBar = myProgressBar;
    this.relateNewsDetailLayout = relateNewsDetailLayout;
    this.view1 = view1;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsZtDetailesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the returned root has no parent and carries no
    // layout params taken from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsZtDetailesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the root by hand means attachToParent alone decides attaching,
    // while a non-null parent still lets the inflater build layout params for the root. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_news_zt_detailes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsZtDetailesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // A break from this labelled block skips the constructor call and lands on the throw with id
    // still holding the id that failed. For example, if center_loading is found but myProgressBar
    // is not, the message names the myProgressBar resource.
    missingId: {
      id = R.id.center_loading;
      ImageView centerLoading = ViewBindings.findChildViewById(rootView, id);
      if (centerLoading == null) {
        break missingId;
      }

      id = R.id.myProgressBar;
      ProgressBar myProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (myProgressBar == null) {
        break missingId;
      }

      id = R.id.relate_news_detail_layout;
      RelativeLayout relateNewsDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (relateNewsDetailLayout == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new ActivityNewsZtDetailesBinding((FrameLayout) rootView, centerLoading, myProgressBar,
          relateNewsDetailLayout, view1, webView);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message shows
    // a readable name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
