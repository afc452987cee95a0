/*
 * Binds the jpush_popwin_layout layout, a LinearLayout root holding a web view, to typed fields.
 * inflate builds the tree and delegates to bind, which also accepts an existing root. bind needs
 * only one lookup, because the container field is the root itself.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;

public final class JpushPopwinLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object that getRoot returns, exposed under a second name.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final WebView webView;

  private JpushPopwinLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.container = container;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JpushPopwinLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params; the view is added to it only when attachToParent is true.
   */
  @NonNull
  public static JpushPopwinLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jpush_popwin_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JpushPopwinLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // Cast directly from the root rather than looked up, so it can never be reported missing. A
      // non-LinearLayout root fails here with a ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

      // Only wvPopwin can trigger the missing-view exception in this binding.
      WebView webView = ViewBindings.findChildViewById(rootView, R.id.wvPopwin);
      if (webView == null) {
        id = R.id.wvPopwin;
        break missingId;
      }

      return new JpushPopwinLayoutBinding((LinearLayout) rootView, container, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
