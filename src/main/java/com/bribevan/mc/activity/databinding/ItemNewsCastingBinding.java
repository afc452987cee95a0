/*
 * Binds a news item row under a ConstraintLayout root. The row shows a picture, a title, a
 * size-adjustable text label, a divider line, a speaking indicator and a layout Barrier. Both
 * inflate overloads build the tree and pass it to bind. bind fetches seven children in order and
 * stops at the first absent one, throwing an exception whose message carries that child's resource
 * name. Nothing is cached, so every call to inflate or bind creates a new binding.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bilibili.magicasakura.sizechange.ChangeSizeTextview;
import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.view.SpeakAnimView;

public final class ItemNewsCastingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper that takes its position from the views it references
   * and draws nothing itself, yet bind still requires it.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView speakLogo;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final SpeakAnimView speakAnim;

  @NonNull
  public final TextView titleText;

  /**
   * Found under the tv_time id but typed as ChangeSizeTextview, so the layout must declare that
   * class there.
   */
  @NonNull
  public final ChangeSizeTextview sizeText;

  @NonNull
  public final View dividerLine;

  private ItemNewsCastingBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ImageView speakLogo, @NonNull ImageView picture,
      @NonNull SpeakAnimView speakAnim, @NonNull TextView titleText,
      @NonNull ChangeSizeTextview sizeText, @NonNull View dividerLine) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.speakLogo = speakLogo;
    this.picture = picture;
    this.speakAnim = speakAnim;
    this.titleText = titleText;
    this.sizeText = sizeText;
    this.dividerLine = dividerLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsCastingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must attach getRoot itself before it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsCastingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false so the returned root is the layout's own, and attaching
    // happens through addView. A true flag therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_news_casting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsCastingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each of the seven lookups assigns id first, so the error path knows which one failed. For
    // example, if iv_pic is missing, barrier and iv_logo_speak were found and id is iv_pic.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.iv_logo_speak;
      ImageView speakLogo = ViewBindings.findChildViewById(rootView, id);
      if (speakLogo == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.speak_anim;
      SpeakAnimView speakAnim = ViewBindings.findChildViewById(rootView, id);
      if (speakAnim == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      ChangeSizeTextview sizeText = ViewBindings.findChildViewById(rootView, id);
      if (sizeText == null) {
        break missingId;
      }

      id = R.id.v_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      // Reached only when all seven views exist. The root cast then throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new ItemNewsCastingBinding((ConstraintLayout) rootView, barrier, speakLogo, picture,
          speakAnim, titleText, sizeText, dividerLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
