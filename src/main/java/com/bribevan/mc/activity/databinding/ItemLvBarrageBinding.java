/*
 * Wraps a one-view item layout: a LinearLayout root with a NoTouchTextview. inflate creates the
 * row, and bind confirms the text view exists before building the wrapper. A missing view raises
 * NullPointerException with its resource name.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.view.NoTouchTextview;

public final class ItemLvBarrageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoTouchTextview tvItem;

  private ItemLvBarrageBinding(@NonNull LinearLayout rootView,
      @NonNull NoTouchTextview tvItem) {
    this.rootView = rootView;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLvBarrageBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so its layout_ width and height attributes are not
    // applied. The container's default params take effect when the view is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLvBarrageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_lv_barrage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLvBarrageBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives one exit for failure: break skips the return and falls through to
    // the throw.
    missingId: {
      id = R.id.tv_item;
      NoTouchTextview tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      return new ItemLvBarrageBinding((LinearLayout) rootView, tvItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
