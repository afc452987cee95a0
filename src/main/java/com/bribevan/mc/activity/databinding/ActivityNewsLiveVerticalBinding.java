/*
 * Binds the views of the activity_news_live_vertical layout. inflate builds the tree, bind finds
 * each required descendant by id in a fixed order and hands them all to the private constructor,
 * and getRoot returns the root ConstraintLayout. A binding exists only if every lookup succeeded;
 * the first id not found ends the search and is reported by resource name in a
 * NullPointerException. Some ids, such as heart_layout, tvBookLive and video, are also looked up
 * by ActivityNewsLiveBinding, but here video is typed as LiveVerticalVideoPlayer.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.view.LiveVerticalVideoPlayer;
import com.calbedor.bj.zxs.view.zananimator.HeartView;

public final class ActivityNewsLiveVerticalBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it is the view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HeartView heartLayout;

  @NonNull
  public final ImageView ivHeaderIcon;

  @NonNull
  public final ImageView ivEye;

  @NonNull
  public final ImageView ivInput;

  @NonNull
  public final ImageView ivLiveState;

  @NonNull
  public final ImageView ivLiveIcon;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivZan;

  /**
   * Filled from the view with id mLottieView; the field name drops that prefix, so searching the
   * layout for lottieView finds nothing.
   */
  @NonNull
  public final LottieAnimationView lottieView;

  /**
   * Filled from id mLottieViewHappy, with the same prefix dropped in the field name.
   */
  @NonNull
  public final LottieAnimationView lottieViewHappy;

  @NonNull
  public final RelativeLayout rlBooking;

  @NonNull
  public final RelativeLayout rlInput;

  @NonNull
  public final RelativeLayout rlReadCount;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout rvCommendContainer;

  @NonNull
  public final ConstraintLayout scrollDes;

  @NonNull
  public final TextView tvBookLive;

  @NonNull
  public final TextView tvBookingTime;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvInput;

  @NonNull
  public final TextView tvReadCount;

  @NonNull
  public final View v1;

  /**
   * Typed as plain View, so whatever view class the layout uses for v_zan_bg is accepted without a
   * type check.
   */
  @NonNull
  public final View vZanBg;

  @NonNull
  public final LiveVerticalVideoPlayer video;

  /**
   * Private, so instances come only from bind after every view was found; each reference is final
   * and set exactly once here.
   */
  private ActivityNewsLiveVerticalBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeartView heartLayout, @NonNull ImageView ivHeaderIcon, @NonNull ImageView ivEye,
      @NonNull ImageView ivInput, @NonNull ImageView ivLiveState, @NonNull ImageView ivLiveIcon,
      @NonNull ImageView ivPreview, @NonNull ImageView ivShare, @NonNull ImageView ivZan,
      @NonNull LottieAnimationView lottieView, @NonNull LottieAnimationView lottieViewHappy,
      @NonNull RelativeLayout rlBooking, @NonNull RelativeLayout rlInput,
      @NonNull RelativeLayout rlReadCount, @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout rvCommendContainer, @NonNull ConstraintLayout scrollDes,
      @NonNull TextView tvBookLive, @NonNull TextView tvBookingTime, @NonNull TextView tvCount,
      @NonNull TextView tvDes, @NonNull TextView tvInput, @NonNull TextView tvReadCount,
      @NonNull View v1, @NonNull View vZanBg, @NonNull LiveVerticalVideoPlayer video) {
    this.rootView = rootView;
    this.heartLayout = heartLayout;
    this.ivHeaderIcon = ivHeaderIcon;
    this.ivEye = ivEye;
    this.ivInput = ivInput;
    this.ivLiveState = ivLiveState;
    this.ivLiveIcon = ivLiveIcon;
    this.ivPreview = ivPreview;
    this.ivShare = ivShare;
    this.ivZan = ivZan;
    this.lottieView = lottieView;
    this.lottieViewHappy = lottieViewHappy;
    this.rlBooking = rlBooking;
    this.rlInput = rlInput;
    this.rlReadCount = rlReadCount;
    this.recyclerView = recyclerView;
    this.rvCommendContainer = rvCommendContainer;
    this.scrollDes = scrollDes;
    this.tvBookLive = tvBookLive;
    this.tvBookingTime = tvBookingTime;
    this.tvCount = tvCount;
    this.tvDes = tvDes;
    this.tvInput = tvInput;
    this.tvReadCount = tvReadCount;
    this.v1 = v1;
    this.vZanBg = vZanBg;
    this.video = video;
  }

  /**
   * Returns the view this binding was bound to, so code that attaches it shows exactly the views
   * held in the fields.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsLiveVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root receives no container layout params and stays detached, the form
    // setContentView expects.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsLiveVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout params, and attaching happens
    // below, so when attachToParent is true a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_news_live_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing child throws while the root is already a child
    // of parent.
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere from this layout; only its descendants are searched, so
   * rootView itself can never satisfy a lookup.
   */
  @NonNull
  public static ActivityNewsLiveVerticalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every null result breaks out of this block and skips the constructor; because id is assigned
    // before each lookup, it still holds the failing id when control reaches the error code below.
    missingId: {
      // Example: with heart_layout missing, the search ends on this first lookup and the message
      // names the heart_layout resource, whatever else is also absent.
      id = R.id.heart_layout;
      HeartView heartLayout = ViewBindings.findChildViewById(rootView, id);
      if (heartLayout == null) {
        break missingId;
      }

      // A literal integer id takes the same lookup and failure path as the R.id constants.
      id = 2131296990;
      ImageView ivHeaderIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderIcon == null) {
        break missingId;
      }

      id = R.id.iv_eye;
      ImageView ivEye = ViewBindings.findChildViewById(rootView, id);
      if (ivEye == null) {
        break missingId;
      }

      id = R.id.ivInput;
      ImageView ivInput = ViewBindings.findChildViewById(rootView, id);
      if (ivInput == null) {
        break missingId;
      }

      id = R.id.ivLiveState;
      ImageView ivLiveState = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveState == null) {
        break missingId;
      }

      id = 2131297008;
      ImageView ivLiveIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveIcon == null) {
        break missingId;
      }

      id = R.id.ivPreview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivZan;
      ImageView ivZan = ViewBindings.findChildViewById(rootView, id);
      if (ivZan == null) {
        break missingId;
      }

      id = R.id.mLottieView;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.mLottieViewHappy;
      LottieAnimationView lottieViewHappy = ViewBindings.findChildViewById(rootView, id);
      if (lottieViewHappy == null) {
        break missingId;
      }

      id = R.id.rlBooking;
      RelativeLayout rlBooking = ViewBindings.findChildViewById(rootView, id);
      if (rlBooking == null) {
        break missingId;
      }

      id = R.id.rlInput;
      RelativeLayout rlInput = ViewBindings.findChildViewById(rootView, id);
      if (rlInput == null) {
        break missingId;
      }

      id = R.id.rlReadCount;
      RelativeLayout rlReadCount = ViewBindings.findChildViewById(rootView, id);
      if (rlReadCount == null) {
        break missingId;
      }

      // Another literal id; a miss reports the resource name that integer resolves to.
      id = 2131297776;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rvCommendContainer;
      ConstraintLayout rvCommendContainer = ViewBindings.findChildViewById(rootView, id);
      if (rvCommendContainer == null) {
        break missingId;
      }

      id = R.id.scrollDes;
      ConstraintLayout scrollDes = ViewBindings.findChildViewById(rootView, id);
      if (scrollDes == null) {
        break missingId;
      }

      id = R.id.tvBookLive;
      TextView tvBookLive = ViewBindings.findChildViewById(rootView, id);
      if (tvBookLive == null) {
        break missingId;
      }

      id = R.id.tvBookingTime;
      TextView tvBookingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingTime == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvInput;
      TextView tvInput = ViewBindings.findChildViewById(rootView, id);
      if (tvInput == null) {
        break missingId;
      }

      id = R.id.tvReadCount;
      TextView tvReadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReadCount == null) {
        break missingId;
      }

      id = R.id.v1;
      // Stored as a plain View, so the lookup fails only on absence, never on the view's class.
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v_zan_bg;
      View vZanBg = ViewBindings.findChildViewById(rootView, id);
      if (vZanBg == null) {
        break missingId;
      }

      id = R.id.video;
      // The result is cast unchecked to the declared type, so a video view of another class in
      // this layout throws ClassCastException at this assignment instead of breaking out.
      LiveVerticalVideoPlayer video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      // Requires the layout's root element to be a ConstraintLayout; otherwise this cast throws
      // ClassCastException after all lookups passed.
      return new ActivityNewsLiveVerticalBinding((ConstraintLayout) rootView, heartLayout,
          ivHeaderIcon, ivEye, ivInput, ivLiveState, ivLiveIcon, ivPreview, ivShare, ivZan,
          lottieView, lottieViewHappy, rlBooking, rlInput, rlReadCount, recyclerView,
          rvCommendContainer, scrollDes, tvBookLive, tvBookingTime, tvCount, tvDes, tvInput,
          tvReadCount, v1, vZanBg, video);
    }
    // If id is not a known resource, getResourceName throws Resources.NotFoundException, which
    // escapes in place of the message below.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that lacks a required view, not a null dereference; the named id shows
    // which view to restore or which lookup to remove.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
