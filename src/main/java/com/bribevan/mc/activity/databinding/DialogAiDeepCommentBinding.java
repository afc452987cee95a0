/*
 * Wraps a dialog layout with a RelativeLayout root that holds a constraint group, three icons, a
 * tip row, three labels, a divider view and a WebView. bind resolves ten children by id in field
 * order inside a labeled block, keeping the current id so the shared throw after the block names
 * the first child that was not found. The inflate methods inflate the layout against parent
 * without attaching, add it only when attachToParent is true, and pass the view to bind. Once
 * built, the binding only hands out the stored views and does no further lookups.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;

public final class DialogAiDeepCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by id clThink.
   */
  @NonNull
  public final ConstraintLayout clThink;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final RelativeLayout rlDeepTip;

  /**
   * Holds the view with id tv_Think, not a view with an id named textView.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvText;

  /**
   * Declared as plain View, so any view type under id vLine satisfies the lookup.
   */
  @NonNull
  public final View vLine;

  /**
   * The WebView is returned as inflated; nothing in this class configures it.
   */
  @NonNull
  public final WebView webView;

  private DialogAiDeepCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clThink, @NonNull ImageView ivClose, @NonNull ImageView ivLogo,
      @NonNull ImageView ivRightArrow, @NonNull RelativeLayout rlDeepTip, @NonNull TextView textView,
      @NonNull TextView tvSubtitle, @NonNull TextView tvText, @NonNull View vLine,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.clThink = clThink;
    this.ivClose = ivClose;
    this.ivLogo = ivLogo;
    this.ivRightArrow = ivRightArrow;
    this.rlDeepTip = rlDeepTip;
    this.textView = textView;
    this.tvSubtitle = tvSubtitle;
    this.tvText = tvText;
    this.vLine = vLine;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiDeepCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiDeepCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent given, the inflater builds layout params for it even though attach is false
    // here.
    View root = inflater.inflate(R.layout.dialog_ai_deep_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiDeepCommentBinding bind(@NonNull View rootView) {
    int id;
    // Any break from this block skips the constructor and ends at the throw below.
    missingId: {
      id = R.id.clThink;
      ConstraintLayout clThink = ViewBindings.findChildViewById(rootView, id);
      if (clThink == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivRightArrow;
      ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.rlDeepTip;
      RelativeLayout rlDeepTip = ViewBindings.findChildViewById(rootView, id);
      if (rlDeepTip == null) {
        break missingId;
      }

      id = R.id.tv_Think;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // This lookup and the ones after it run only if every earlier one succeeded.
      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast last, so a non-RelativeLayout root surfaces only after all ten children
      // were found.
      return new DialogAiDeepCommentBinding((RelativeLayout) rootView, clThink, ivClose, ivLogo,
          ivRightArrow, rlDeepTip, textView, tvSubtitle, tvText, vLine, webView);
    }
    // For example, a layout missing only the WebView reaches here with id set to R.id.webView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
