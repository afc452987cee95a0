/*
 * Wraps a version-update screen layout rooted in a ConstraintLayout, holding its title bar, prompt
 * image and text, prompt button, update label and one more image. Both inflate overloads end in
 * bind, which finds every child by ID and builds the holder only if all six are present. Otherwise
 * it throws, naming the first ID not found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.view.GenericTitle;

public final class ActivityUpdateNewversionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView allNews;

  /**
   * Typed as plain View, so any view class placed at R.id.btn_promt binds without a cast failure.
   */
  @NonNull
  public final View btnPromt;

  @NonNull
  public final GenericTitle mavTitle;

  @NonNull
  public final ImageView promtImage;

  @NonNull
  public final TextView promtText;

  @NonNull
  public final TextView tvUpdate;

  private ActivityUpdateNewversionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView allNews, @NonNull View btnPromt, @NonNull GenericTitle mavTitle,
      @NonNull ImageView promtImage, @NonNull TextView promtText, @NonNull TextView tvUpdate) {
    this.rootView = rootView;
    this.allNews = allNews;
    this.btnPromt = btnPromt;
    this.mavTitle = mavTitle;
    this.promtImage = promtImage;
    this.promtText = promtText;
    this.tvUpdate = tvUpdate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateNewversionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateNewversionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent without attaching, then added explicitly when asked.
    // parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_update_newversion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateNewversionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the written order and the first null breaks out with id set to that view's
    // ID. Only the path where all six are found reaches the return.
    missingId: {
      id = R.id.all_news;
      ImageView allNews = ViewBindings.findChildViewById(rootView, id);
      if (allNews == null) {
        break missingId;
      }

      id = R.id.btn_promt;
      View btnPromt = ViewBindings.findChildViewById(rootView, id);
      if (btnPromt == null) {
        break missingId;
      }

      id = R.id.mavTitle;
      GenericTitle mavTitle = ViewBindings.findChildViewById(rootView, id);
      if (mavTitle == null) {
        break missingId;
      }

      id = R.id.promt_image;
      ImageView promtImage = ViewBindings.findChildViewById(rootView, id);
      if (promtImage == null) {
        break missingId;
      }

      id = R.id.promt_text;
      TextView promtText = ViewBindings.findChildViewById(rootView, id);
      if (promtText == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      // The cast happens only after all lookups succeed, so a root that is not a ConstraintLayout
      // throws ClassCastException, not the missing-view error.
      return new ActivityUpdateNewversionBinding((ConstraintLayout) rootView, allNews, btnPromt,
          mavTitle, promtImage, promtText, tvUpdate);
    }
    // id holds the ID of the first failed lookup, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
