/*
 * Wraps the item_news_live_list_main layout: inflate builds the view tree and hands it to bind,
 * which looks up ten children by ID and stores them with the root in final fields. The root is
 * held twice, as the private root returned by getRoot and as the public container field. If any
 * looked-up child is absent, bind throws before an instance exists, so a binding that is returned
 * has no null field.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;

public final class ItemNewsLiveListMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the root passed to bind; it is not looked up among the children.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivZbRightBorder;

  @NonNull
  public final LinearLayout llImage;

  @NonNull
  public final TextView personNum;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView totalNum;

  @NonNull
  public final TextView tvTotalNumUp;

  @NonNull
  public final View unnamedView;

  @NonNull
  public final ImageView zbBiaoshiNow;

  @NonNull
  public final ImageView zbImage;

  /**
   * Private, so every instance passes through bind and its checks first.
   */
  private ItemNewsLiveListMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView ivZbRightBorder,
      @NonNull LinearLayout llImage, @NonNull TextView personNum, @NonNull TextView time,
      @NonNull TextView title, @NonNull TextView totalNum, @NonNull TextView tvTotalNumUp,
      @NonNull View unnamedView, @NonNull ImageView zbBiaoshiNow, @NonNull ImageView zbImage) {
    this.rootView = rootView;
    this.container = container;
    this.ivZbRightBorder = ivZbRightBorder;
    this.llImage = llImage;
    this.personNum = personNum;
    this.time = time;
    this.title = title;
    this.totalNum = totalNum;
    this.tvTotalNumUp = tvTotalNumUp;
    this.unnamedView = unnamedView;
    this.zbBiaoshiNow = zbBiaoshiNow;
    this.zbImage = zbImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsLiveListMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsLiveListMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a given parent only lets it build layout params that suit
    // that container.
    View root = inflater.inflate(R.layout.item_news_live_list_main, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it; the view
    // is added before bind checks its children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsLiveListMainBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    // id is set before each lookup, so after a break it holds the failing ID; the lookup order
    // decides which ID is reported when several are absent, e.g. with ll_image and zb_title both
    // missing, ll_image is named.
    missingId: {
      id = R.id.iv_zb_right_border;
      ImageView ivZbRightBorder = ViewBindings.findChildViewById(rootView, id);
      if (ivZbRightBorder == null) {
        break missingId;
      }

      id = R.id.ll_image;
      LinearLayout llImage = ViewBindings.findChildViewById(rootView, id);
      if (llImage == null) {
        break missingId;
      }

      id = R.id.tv_total_num_up;
      TextView tvTotalNumUp = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalNumUp == null) {
        break missingId;
      }

      id = R.id.unnamed_view;
      View unnamedView = ViewBindings.findChildViewById(rootView, id);
      if (unnamedView == null) {
        break missingId;
      }

      id = R.id.zb_biaoshi_now;
      ImageView zbBiaoshiNow = ViewBindings.findChildViewById(rootView, id);
      if (zbBiaoshiNow == null) {
        break missingId;
      }

      id = R.id.zb_image;
      ImageView zbImage = ViewBindings.findChildViewById(rootView, id);
      if (zbImage == null) {
        break missingId;
      }

      // The root itself serves as container; the cast throws ClassCastException if the layout root
      // is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.zb_person_num;
      TextView personNum = ViewBindings.findChildViewById(rootView, id);
      if (personNum == null) {
        break missingId;
      }

      id = R.id.zb_time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.zb_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.zb_total_num;
      TextView totalNum = ViewBindings.findChildViewById(rootView, id);
      if (totalNum == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views.
      return new ItemNewsLiveListMainBinding((ConstraintLayout) rootView, container,
          ivZbRightBorder, llImage, personNum, time, title, totalNum, tvTotalNumUp, unnamedView,
          zbBiaoshiNow, zbImage);
    }
    // Turns the numeric ID into its full resource name for the message; runs only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
