/*
 * View binding for the layout activity_ai_search_webview, whose root is itself the only bound
 * view. bind checks the root for null and casts it to WebContainer. The root field and
 * webContainer therefore refer to the same object.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.webview.WebContainer;

public final class ActivityAiSearchWebviewBinding implements ViewBinding {
  @NonNull
  private final WebContainer rootView;

  @NonNull
  public final WebContainer webContainer;

  private ActivityAiSearchWebviewBinding(@NonNull WebContainer rootView,
      @NonNull WebContainer webContainer) {
    this.rootView = rootView;
    this.webContainer = webContainer;
  }

  @Override
  @NonNull
  public WebContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiSearchWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiSearchWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; with attachToParent true, the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_ai_search_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiSearchWebviewBinding bind(@NonNull View rootView) {
    // Throws with the message "rootView" as soon as a null root is passed, rather than failing
    // later in the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the container itself, so no child lookup is needed; a root of another type
    // raises ClassCastException.
    WebContainer webContainer = (WebContainer) rootView;

    return new ActivityAiSearchWebviewBinding((WebContainer) rootView, webContainer);
  }
}
