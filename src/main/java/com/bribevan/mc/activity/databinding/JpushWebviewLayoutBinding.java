/*
 * Binds the jpush_webview_layout layout, rooted in the library's FullScreenView, to typed fields:
 * a web view, back button, image, progress bar, title bar and title text. inflate builds the tree
 * and calls bind. bind casts the root to get the container and looks up the six children one by
 * one. It returns a binding only if all six are present and otherwise throws naming the first id
 * not found.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.jpush.android.ui.FullScreenView;

import com.bribevan.mc.activity.R;

public final class JpushWebviewLayoutBinding implements ViewBinding {
  @NonNull
  private final FullScreenView rootView;

  /**
   * Identical to the root returned by getRoot; it is taken by cast, not by id lookup.
   */
  @NonNull
  public final FullScreenView container;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView title;

  @NonNull
  public final WebView webView;

  private JpushWebviewLayoutBinding(@NonNull FullScreenView rootView,
      @NonNull FullScreenView container, @NonNull ImageButton backButton,
      @NonNull ImageView imageView, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout titleBar, @NonNull TextView title, @NonNull WebView webView) {
    this.rootView = rootView;
    this.container = container;
    this.backButton = backButton;
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.titleBar = titleBar;
    this.title = title;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FullScreenView getRoot() {
    return rootView;
  }

  @NonNull
  public static JpushWebviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed for layout params only; the view is attached when attachToParent is true,
   * and bind runs after that.
   */
  @NonNull
  public static JpushWebviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jpush_webview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JpushWebviewLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // The root element must be a FullScreenView, or this cast throws ClassCastException before
      // any child lookup.
      FullScreenView container = (FullScreenView) rootView;

      // Lookups run in this order: fullWebView, imgRichpushBtnBack, imgView, pushPrograssBar,
      // rlRichpushTitleBar, tvRichpushTitle. If the web view is present but the title bar and
      // title are both missing, the message names rlRichpushTitleBar, because the search stops at
      // the first gap.
      WebView webView = ViewBindings.findChildViewById(rootView, R.id.fullWebView);
      if (webView == null) {
        id = R.id.fullWebView;
        break missingId;
      }

      ImageButton backButton = ViewBindings.findChildViewById(rootView, R.id.imgRichpushBtnBack);
      if (backButton == null) {
        id = R.id.imgRichpushBtnBack;
        break missingId;
      }

      ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.imgView);
      if (imageView == null) {
        id = R.id.imgView;
        break missingId;
      }

      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.pushPrograssBar);
      if (progressBar == null) {
        id = R.id.pushPrograssBar;
        break missingId;
      }

      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, R.id.rlRichpushTitleBar);
      if (titleBar == null) {
        id = R.id.rlRichpushTitleBar;
        break missingId;
      }

      TextView title = ViewBindings.findChildViewById(rootView, R.id.tvRichpushTitle);
      if (title == null) {
        id = R.id.tvRichpushTitle;
        break missingId;
      }

      // The root is cast a second time for the root field; container and rootView therefore point
      // to the same view.
      return new JpushWebviewLayoutBinding((FullScreenView) rootView, container, backButton,
          imageView, progressBar, titleBar, title, webView);
    }
    // The resolved name, such as package:id/tvRichpushTitle, is appended to the fixed message
    // prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
