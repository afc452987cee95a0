/*
 * Holds typed references to the views of the layout_details_foot_zt layout, so callers need no
 * findViewById lookups. The inflate overloads build the view tree and hand its root to bind. bind
 * looks up six required children by id and passes them, with the root, to the private constructor.
 * If any child is missing, bind instead throws a NullPointerException naming the first id it could
 * not find. All fields are final and set once, so a binding stays tied to the one tree it was
 * built from.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.view.CommentView;

public final class LayoutDetailsFootZtBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. rootLayout refers to this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CommentView comment;

  @NonNull
  public final TextView text;

  @NonNull
  public final RelativeLayout moreComment;

  @NonNull
  public final ImageView closeIcon;

  private LayoutDetailsFootZtBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull ConstraintLayout rootLayout, @NonNull ImageView image, @NonNull CommentView comment,
      @NonNull TextView text, @NonNull RelativeLayout moreComment, @NonNull ImageView closeIcon) {
    this.rootView = rootView;
    this.icon = icon;
    this.rootLayout = rootLayout;
    this.image = image;
    this.comment = comment;
    this.text = text;
    this.moreComment = moreComment;
    this.closeIcon = closeIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDetailsFootZtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attach set to false, so the parent only supplies layout
   * params. Attaching is done afterwards by addView, which needs a non-null parent when
   * attachToParent is true.
   */
  @NonNull
  public static LayoutDetailsFootZtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_details_foot_zt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDetailsFootZtBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below.
    int id;
    // id is set before each lookup, so after a break it still holds the id that came back null.
    // For example, a missing comment view leaves R.id.comment for the message.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // rootLayout is not looked up: it is rootView itself, cast. A root that is not a
      // ConstraintLayout fails here with a ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.comment;
      CommentView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.rl_more_comment;
      RelativeLayout moreComment = ViewBindings.findChildViewById(rootView, id);
      if (moreComment == null) {
        break missingId;
      }

      id = R.id.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      return new LayoutDetailsFootZtBinding((ConstraintLayout) rootView, icon, rootLayout, image,
          comment, text, moreComment, closeIcon);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
