/*
 * Binds a single-line news item: a RelativeLayout root holding one AutoStopMarqueeTextView.
 * inflate builds the view and passes it to bind, which finds the text view by id and returns the
 * wrapper. If the text view is absent, bind throws and names the id.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.jpush.client.android.R;

import com.calbedor.bj.zxs.view.AutoStopMarqueeTextView;

public final class ItemLevel0NewsViewflipperBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoStopMarqueeTextView textTitle;

  private ItemLevel0NewsViewflipperBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoStopMarqueeTextView textTitle) {
    this.rootView = rootView;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLevel0NewsViewflipperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLevel0NewsViewflipperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from the app's own R class, and the fully qualified name is needed because
    // the imported R belongs to another package.
    View root = inflater.inflate(com.bribevan.mc.activity.R.layout.item_level0_news_viewflipper, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLevel0NewsViewflipperBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This id is read from the imported R class, not from the app's R that supplies the layout.
      // The lookup succeeds only if the view in that layout carries this same id value.
      id = R.id.text_title;
      AutoStopMarqueeTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new ItemLevel0NewsViewflipperBinding((RelativeLayout) rootView, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
