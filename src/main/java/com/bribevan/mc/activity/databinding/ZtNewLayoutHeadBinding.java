/*
 * Binds the zt_new_layout_head layout to typed fields for its text view, blank spacer and divider.
 * The LinearLayout root also serves as headerLayout. The inflate overloads create the view and
 * pass it to bind, which checks the three children in order and throws on the first one that is
 * missing.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;

public final class ZtNewLayoutHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a looked-up child: bind assigns the root view itself here.
   */
  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView parentTextView;

  @NonNull
  public final View titleBottomBlank;

  @NonNull
  public final View viewDivider;

  private ZtNewLayoutHeadBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout headerLayout,
      @NonNull TextView parentTextView, @NonNull View titleBottomBlank,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.parentTextView = parentTextView;
    this.titleBottomBlank = titleBottomBlank;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZtNewLayoutHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZtNewLayoutHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards only if asked, so attachToParent set
    // to true needs a non-null parent.
    View root = inflater.inflate(R.layout.zt_new_layout_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZtNewLayoutHeadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast directly, so bind throws ClassCastException for a root that is not a
      // LinearLayout.
      LinearLayout headerLayout = (LinearLayout) rootView;

      id = R.id.parent_textview;
      TextView parentTextView = ViewBindings.findChildViewById(rootView, id);
      if (parentTextView == null) {
        break missingId;
      }

      id = R.id.title_bottom_blank;
      View titleBottomBlank = ViewBindings.findChildViewById(rootView, id);
      if (titleBottomBlank == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new ZtNewLayoutHeadBinding((LinearLayout) rootView, headerLayout, parentTextView,
          titleBottomBlank, viewDivider);
    }
    // id still holds the last ID tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
