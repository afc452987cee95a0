/*
 * Gives typed, non-null access to the fragment_channel_zt layout: the placehold LinearLayout, the
 * WebView, and the SmartRefreshLayout that is itself the root. Either inflate overload inflates
 * the layout and passes its root to bind, or callers can call bind on a view inflated elsewhere.
 * bind resolves each required child and throws if one is absent, so a constructed binding always
 * holds every view.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentChannelZtBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final LinearLayout placehold;

  /**
   * Same object as rootView. bind casts the root rather than searching for it, because the child
   * lookup only searches below the root.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final WebView webView;

  private FragmentChannelZtBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull LinearLayout placehold, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.placehold = placehold;
    this.refreshLayout = refreshLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChannelZtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChannelZtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still uses parent to build layout params, and it returns the new
    // view rather than the parent. A true attachToParent needs a non-null parent, or addView
    // fails.
    View root = inflater.inflate(R.layout.fragment_channel_zt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChannelZtBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.placehold;
      LinearLayout placehold = ViewBindings.findChildViewById(rootView, id);
      if (placehold == null) {
        break missingId;
      }

      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentChannelZtBinding((SmartRefreshLayout) rootView, placehold,
          refreshLayout, webView);
    }
    // id still holds the last id tried, so the message names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
