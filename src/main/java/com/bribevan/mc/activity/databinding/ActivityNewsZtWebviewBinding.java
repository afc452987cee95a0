/*
 * Wraps the view tree of one layout resource and exposes its FrameLayout root, a progress bar, a
 * RelativeLayout and a WebView as typed final fields. inflate builds the tree and passes it to
 * bind, which looks up the three children in order and throws on the first one that is absent, so
 * any binding it returns has every field set.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;

public final class ActivityNewsZtWebviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar myProgressBar;

  @NonNull
  public final RelativeLayout relateNewsDetailLayout;

  @NonNull
  public final WebView webView;

  /**
   * The constructor only stores references and is private, so instances come only from bind after
   * all three lookups have succeeded.
   */
  private ActivityNewsZtWebviewBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar myProgressBar, @NonNull RelativeLayout relateNewsDetailLayout,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.myProgressBar = myProgressBar;
    this.relateNewsDetailLayout = relateNewsDetailLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsZtWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsZtWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView leaves attachToParent in control. A
    // null parent is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_news_zt_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsZtWebviewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // A break skips the constructor call and reaches the throw with id still set to the failing
    // lookup. For example, a missing webView is reported even when the other two views were found.
    missingId: {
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

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout, otherwise ClassCastException is thrown.
      return new ActivityNewsZtWebviewBinding((FrameLayout) rootView, myProgressBar,
          relateNewsDetailLayout, webView);
    }
    // The numeric id is turned into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
