/*
 * Binds the activity_xinwen_details_imageshow layout, whose root is a RelativeLayout, to typed
 * fields: a download image, an ImageShowViewPager, a back image and a page-number text. inflate
 * inflates the layout and hands its root to bind; bind can also be called on a root inflated
 * elsewhere. bind checks four child ids in order and throws a NullPointerException naming the
 * first one that is absent. The layout field is not looked up by id but is the root itself, so it
 * and getRoot return the same object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.view.imageshow.ImageShowViewPager;

public final class ActivityXinwenDetailsImageshowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView download;

  /**
   * Same object as rootView, taken by cast rather than by id lookup.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final ImageShowViewPager imagePager;

  @NonNull
  public final ImageView mBack;

  @NonNull
  public final TextView pageNumber;

  private ActivityXinwenDetailsImageshowBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView download, @NonNull RelativeLayout layout,
      @NonNull ImageShowViewPager imagePager, @NonNull ImageView mBack,
      @NonNull TextView pageNumber) {
    this.rootView = rootView;
    this.download = download;
    this.layout = layout;
    this.imagePager = imagePager;
    this.mBack = mBack;
    this.pageNumber = pageNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityXinwenDetailsImageshowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXinwenDetailsImageshowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching happens below, so the view handed to
    // bind is always the layout root.
    View root = inflater.inflate(R.layout.activity_xinwen_details_imageshow, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXinwenDetailsImageshowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches below rootView and not rootView itself. That is
      // why the layout field is taken by casting the root instead of by looking up an id.
      id = R.id.download;
      ImageView download = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      // The root view itself is also exposed as a field.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.image_pager;
      ImageShowViewPager imagePager = (ImageShowViewPager) ViewBindings.findChildViewById(rootView, id);
      if (imagePager == null) {
        break missingId;
      }

      id = R.id.mBack;
      ImageView mBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mBack == null) {
        break missingId;
      }

      id = R.id.page_number;
      TextView pageNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pageNumber == null) {
        break missingId;
      }

      return new ActivityXinwenDetailsImageshowBinding((RelativeLayout) rootView, download, layout,
          imagePager, mBack, pageNumber);
    }
    // Reached only through a break, with id still set to the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
