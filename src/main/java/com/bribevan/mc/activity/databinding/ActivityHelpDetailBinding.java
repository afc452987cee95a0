/*
 * Binds the title bar, the no-data text and the WebView of activity_help_detail, a layout with a
 * LinearLayout root. The inflate overloads feed the root to bind, which builds an instance only
 * when all three views are found.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.view.GenericTitle;

public final class ActivityHelpDetailBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so binding a view of another type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GenericTitle title;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final WebView webPages;

  private ActivityHelpDetailBinding(@NonNull LinearLayout rootView, @NonNull GenericTitle title,
      @NonNull TextView tvNoData, @NonNull WebView webPages) {
    this.rootView = rootView;
    this.title = title;
    this.tvNoData = tvNoData;
    this.webPages = webPages;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the caller must place getRoot() in a window or
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root here, so the returned view is the layout root rather than
    // parent.
    View root = inflater.inflate(R.layout.activity_help_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run as title, then tv_no_data, then web_pages. The first id that comes back null is
    // the one reported.
    missingId: {
      id = R.id.title;
      GenericTitle title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.web_pages;
      WebView webPages = ViewBindings.findChildViewById(rootView, id);
      if (webPages == null) {
        break missingId;
      }

      return new ActivityHelpDetailBinding((LinearLayout) rootView, title, tvNoData, webPages);
    }
    // For example, with title and tv_no_data present but web_pages absent, id still holds
    // R.id.web_pages and the exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
