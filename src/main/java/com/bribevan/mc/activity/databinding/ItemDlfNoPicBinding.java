/*
 * Gives typed access to the views of the item_dlf_no_pic layout, rooted in a CardView that holds a
 * ConstraintLayout, an image, a LinearLayout, an InfiniteViewPager and two text views. Callers can
 * use either inflate overload or bind an existing view; both paths end in bind. bind checks the
 * six children one by one and constructs the binding only after all of them resolve.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.view.InfiniteViewPager;

public final class ItemDlfNoPicBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed as CardView because bind casts the root to that class.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView picImage;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final InfiniteViewPager bannerPager;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final TextView titleText;

  private ItemDlfNoPicBinding(@NonNull CardView rootView, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView picImage, @NonNull LinearLayout infoLayout,
      @NonNull InfiniteViewPager bannerPager, @NonNull TextView moreText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.picImage = picImage;
    this.infoLayout = infoLayout;
    this.bannerPager = bannerPager;
    this.moreText = moreText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDlfNoPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDlfNoPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below, and only when
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_dlf_no_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDlfNoPicBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so on a break it identifies the child that was not
    // found. If the first five resolve and title does not, id equals R.id.title.
    missingId: {
      id = 2131296561;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131297089;
      ImageView picImage = ViewBindings.findChildViewById(rootView, id);
      if (picImage == null) {
        break missingId;
      }

      id = 2131297363;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = 2131297381;
      // The found view must actually be an InfiniteViewPager; a view of another class at this id
      // throws ClassCastException at the assignment.
      InfiniteViewPager bannerPager = ViewBindings.findChildViewById(rootView, id);
      if (bannerPager == null) {
        break missingId;
      }

      id = R.id.more;
      TextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ItemDlfNoPicBinding((CardView) rootView, contentLayout, picImage, infoLayout,
          bannerPager, moreText, titleText);
    }
    // getResourceName turns the numeric id of the failed lookup into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
