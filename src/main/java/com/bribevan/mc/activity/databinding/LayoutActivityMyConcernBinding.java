/*
 * Binds the layout_activity_my_concern screen layout, a ConstraintLayout root, to typed fields: an
 * inner layout, a back image, a title text, a divider, a SmartRefreshLayout and a RecyclerView.
 * inflate builds the tree and calls bind. bind finds each child in turn and either returns a
 * binding holding every view or throws on the first id it cannot find. Field names differ from ids
 * for the image and text.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class LayoutActivityMyConcernBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id R.id.layout among the root's descendants, so it is a separate view from the root
   * even though both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout layout;

  /**
   * Filled from iv_back_left.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView mRv;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  /**
   * Filled from tv_title.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final View viewDivider;

  private LayoutActivityMyConcernBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull ImageView imageView, @NonNull RecyclerView mRv,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull TextView textView,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.layout = layout;
    this.imageView = imageView;
    this.mRv = mRv;
    this.smartRefresh = smartRefresh;
    this.textView = textView;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActivityMyConcernBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params only; the view joins it when attachToParent is true.
   */
  @NonNull
  public static LayoutActivityMyConcernBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_activity_my_concern, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActivityMyConcernBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Lookups go layout, iv_back_left, mRv, smartRefresh, tv_title, view_divider. If both mRv and
    // view_divider are absent, only mRv appears in the error.
    missingId: {
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, R.id.layout);
      if (layout == null) {
        id = R.id.layout;
        break missingId;
      }

      ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.iv_back_left);
      if (imageView == null) {
        id = R.id.iv_back_left;
        break missingId;
      }

      RecyclerView mRv = ViewBindings.findChildViewById(rootView, R.id.mRv);
      if (mRv == null) {
        id = R.id.mRv;
        break missingId;
      }

      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, R.id.smartRefresh);
      if (smartRefresh == null) {
        id = R.id.smartRefresh;
        break missingId;
      }

      TextView textView = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (textView == null) {
        id = R.id.tv_title;
        break missingId;
      }

      View viewDivider = ViewBindings.findChildViewById(rootView, R.id.view_divider);
      if (viewDivider == null) {
        id = R.id.view_divider;
        break missingId;
      }

      // The root must be a ConstraintLayout; the constructor keeps it apart from the inner layout
      // field.
      return new LayoutActivityMyConcernBinding((ConstraintLayout) rootView, layout, imageView, mRv,
          smartRefresh, textView, viewDivider);
    }
    // The exception text is the fixed prefix plus the resolved name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
