/*
 * Gives typed access to the views of the item_zaowan_lives_calendar_type_item layout: a large
 * image, a title, a booking block with its status text, a remaining-time text, a content container
 * and a divider. The inflate overloads inflate the layout and pass the root to bind, and bind
 * resolves each child by ID in the order the fields are declared. If any child is missing, the ID
 * of the first failed lookup is turned into its resource name and thrown in a
 * NullPointerException. The root view is held twice, as the private rootView returned by getRoot
 * and as the public rootLayout.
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

public final class ItemZaowanLivesCalendarTypeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the root view itself, taken by casting in bind, not a separate child. Code that needs
   * the root can use either this field or getRoot.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView largeZbImage;

  @NonNull
  public final TextView largeZbTitle;

  /**
   * This is only the container found under ll_booking. tvBookingStatus is looked up separately
   * from the root, so bind does not require it to be inside this LinearLayout.
   */
  @NonNull
  public final LinearLayout llBooking;

  @NonNull
  public final TextView tvBookingStatus;

  @NonNull
  public final TextView tvRemainingTime;

  @NonNull
  public final ConstraintLayout viewContent;

  @NonNull
  public final View viewDivider;

  private ItemZaowanLivesCalendarTypeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull ImageView largeZbImage,
      @NonNull TextView largeZbTitle, @NonNull LinearLayout llBooking,
      @NonNull TextView tvBookingStatus, @NonNull TextView tvRemainingTime,
      @NonNull ConstraintLayout viewContent, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.largeZbImage = largeZbImage;
    this.largeZbTitle = largeZbTitle;
    this.llBooking = llBooking;
    this.tvBookingStatus = tvBookingStatus;
    this.tvRemainingTime = tvRemainingTime;
    this.viewContent = viewContent;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZaowanLivesCalendarTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as calling the three-argument overload with no parent and no attachment.
    // The caller must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZaowanLivesCalendarTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent here while never attaching lets the root pick up layout params that suit
    // that parent. The addView step below then attaches the view only when the caller asks for it.
    View root = inflater.inflate(R.layout.item_zaowan_lives_calendar_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZaowanLivesCalendarTypeItemBinding bind(@NonNull View rootView) {
    // Each lookup first stores its ID here. After a break, this value is the only record of which
    // of the seven lookups failed.
    int id;
    missingId: {
      // This cast runs before any child lookup, so a root that is not a ConstraintLayout fails
      // with ClassCastException rather than with the missing-view message.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // The lookups stop at the first null. For example, if both ll_booking and tv_remaining_time
      // are absent, the exception names only ll_booking, because that lookup comes first.
      id = R.id.large_zb_image;
      ImageView largeZbImage = ViewBindings.findChildViewById(rootView, id);
      if (largeZbImage == null) {
        break missingId;
      }

      id = R.id.large_zb_title;
      TextView largeZbTitle = ViewBindings.findChildViewById(rootView, id);
      if (largeZbTitle == null) {
        break missingId;
      }

      id = R.id.ll_booking;
      LinearLayout llBooking = ViewBindings.findChildViewById(rootView, id);
      if (llBooking == null) {
        break missingId;
      }

      id = R.id.tvBookingStatus;
      TextView tvBookingStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingStatus == null) {
        break missingId;
      }

      id = R.id.tv_remaining_time;
      TextView tvRemainingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingTime == null) {
        break missingId;
      }

      id = R.id.view_content;
      ConstraintLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // rootView and rootLayout are given the same cast root, so both fields refer to one view.
      return new ItemZaowanLivesCalendarTypeItemBinding((ConstraintLayout) rootView, rootLayout,
          largeZbImage, largeZbTitle, llBooking, tvBookingStatus, tvRemainingTime, viewContent,
          viewDivider);
    }
    // This is reached only when a lookup returned null. The numeric ID is resolved to its resource
    // name so the message points at the layout entry that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
