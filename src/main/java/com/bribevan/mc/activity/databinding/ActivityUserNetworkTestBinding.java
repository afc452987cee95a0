/*
 * Maps the activity_user_network_test layout onto typed fields: a title bar, a progress bar, a
 * status text, a button, an image and four text views. inflate builds the tree from that layout
 * and passes it to bind. bind resolves the nine child ids in order and either returns a binding or
 * throws, naming the first id it did not find. The root must be a ConstraintLayout, and getRoot
 * returns it.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.view.GenericTitle;

public final class ActivityUserNetworkTestBinding implements ViewBinding {

  /**
   * Private; getRoot exposes it with the same ConstraintLayout type that bind casts to.
   */
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final GenericTitle titleBar;

  @NonNull public final ProgressBar progress;

  @NonNull public final TextView status;

  @NonNull public final Button toSet;

  @NonNull public final ImageView typeImage;

  @NonNull public final TextView typeNet1;

  @NonNull public final TextView typeNet2;

  @NonNull public final TextView typeNet3;

  @NonNull public final TextView typeNet4;

  private ActivityUserNetworkTestBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull GenericTitle titleBar,
      @NonNull ProgressBar progress,
      @NonNull TextView status,
      @NonNull Button toSet,
      @NonNull ImageView typeImage,
      @NonNull TextView typeNet1,
      @NonNull TextView typeNet2,
      @NonNull TextView typeNet3,
      @NonNull TextView typeNet4) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.progress = progress;
    this.status = status;
    this.toSet = toSet;
    this.typeImage = typeImage;
    this.typeNet1 = typeNet1;
    this.typeNet2 = typeNet2;
    this.typeNet3 = typeNet3;
    this.typeNet4 = typeNet4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserNetworkTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes from the XML are not applied as layout
    // params during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserNetworkTestBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView, because inflating with attach set to true would return the
    // parent instead of the root that bind needs.
    View root = inflater.inflate(R.layout.activity_user_network_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserNetworkTestBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the last id looked up as missing.
    int id;
    missingId:
    {
      // title_bar is checked first, so when it and later views are all absent, the exception names
      // title_bar.
      id = R.id.title_bar;
      GenericTitle titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.to_set;
      Button toSet = ViewBindings.findChildViewById(rootView, id);
      if (toSet == null) {
        break missingId;
      }

      id = R.id.type_image;
      ImageView typeImage = ViewBindings.findChildViewById(rootView, id);
      if (typeImage == null) {
        break missingId;
      }

      id = R.id.type_net1;
      TextView typeNet1 = ViewBindings.findChildViewById(rootView, id);
      if (typeNet1 == null) {
        break missingId;
      }

      id = R.id.type_net2;
      TextView typeNet2 = ViewBindings.findChildViewById(rootView, id);
      if (typeNet2 == null) {
        break missingId;
      }

      id = R.id.type_net3;
      TextView typeNet3 = ViewBindings.findChildViewById(rootView, id);
      if (typeNet3 == null) {
        break missingId;
      }

      id = R.id.type_net4;
      TextView typeNet4 = ViewBindings.findChildViewById(rootView, id);
      if (typeNet4 == null) {
        break missingId;
      }

      // The cast throws ClassCastException, not the missing-id NullPointerException, when the root
      // is not a ConstraintLayout.
      return new ActivityUserNetworkTestBinding(
          (ConstraintLayout) rootView,
          titleBar,
          progress,
          status,
          toSet,
          typeImage,
          typeNet1,
          typeNet2,
          typeNet3,
          typeNet4);
    }
    // Turns the id left from the failed lookup into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
