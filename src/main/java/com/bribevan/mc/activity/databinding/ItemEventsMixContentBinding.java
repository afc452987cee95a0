/*
 * Binds the item_events_mix_content layout, a ConstraintLayout holding a divider, a timeline
 * circle and line, a summary, a time and a set of image slots. The image slots come in pairs, each
 * an ImageView plus a matching play overlay, in two families of three: left, center and right, and
 * first, second and third. bind resolves all nineteen children in a fixed order and builds the
 * binding only when none are missing. The layout's ids are shorter than the field names
 * (imgCenter, imgVFirst, itemBg), so renaming a layout id means changing the matching lookup here,
 * not the field.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;

public final class ItemEventsMixContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final ImageView imageCenter;

  @NonNull
  public final ImageView imageCenterPlay;

  /**
   * A ConstraintLayout Group changes visibility for the views it references in one call rather
   * than view by view.
   */
  @NonNull
  public final Group imageGroup;

  @NonNull
  public final ImageView imageLeft;

  @NonNull
  public final ImageView imageLeftPlay;

  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final ImageView imageRightPlay;

  /**
   * Looked up through R.id.imgVFirst; the second and third slots follow the same imgV naming.
   */
  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView imageFirstPlay;

  @NonNull
  public final ImageView imageSecond;

  @NonNull
  public final ImageView imageSecondPlay;

  @NonNull
  public final ImageView imageThird;

  @NonNull
  public final ImageView imageThirdPlay;

  /**
   * A nested ConstraintLayout inside the root, looked up through R.id.itemBg.
   */
  @NonNull
  public final ConstraintLayout itemBackground;

  @NonNull
  public final ImageView leftCircle;

  @NonNull
  public final View line;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView time;

  /**
   * Parameter order must match the argument order in bind, because many of the arguments share the
   * ImageView type and a swap would still compile.
   */
  private ItemEventsMixContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerTop, @NonNull ImageView imageCenter,
      @NonNull ImageView imageCenterPlay, @NonNull Group imageGroup,
      @NonNull ImageView imageLeft, @NonNull ImageView imageLeftPlay,
      @NonNull ImageView imageRight, @NonNull ImageView imageRightPlay,
      @NonNull ImageView imageFirst, @NonNull ImageView imageFirstPlay,
      @NonNull ImageView imageSecond, @NonNull ImageView imageSecondPlay,
      @NonNull ImageView imageThird, @NonNull ImageView imageThirdPlay,
      @NonNull ConstraintLayout itemBackground, @NonNull ImageView leftCircle, @NonNull View line,
      @NonNull TextView summary, @NonNull TextView time) {
    this.rootView = rootView;
    this.dividerTop = dividerTop;
    this.imageCenter = imageCenter;
    this.imageCenterPlay = imageCenterPlay;
    this.imageGroup = imageGroup;
    this.imageLeft = imageLeft;
    this.imageLeftPlay = imageLeftPlay;
    this.imageRight = imageRight;
    this.imageRightPlay = imageRightPlay;
    this.imageFirst = imageFirst;
    this.imageFirstPlay = imageFirstPlay;
    this.imageSecond = imageSecond;
    this.imageSecondPlay = imageSecondPlay;
    this.imageThird = imageThird;
    this.imageThirdPlay = imageThirdPlay;
    this.itemBackground = itemBackground;
    this.leftCircle = leftCircle;
    this.line = line;
    this.summary = summary;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent, so the root is not attached and gets no layout params
   * from a container.
   */
  @NonNull
  public static ItemEventsMixContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventsMixContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned root is the layout itself; a caller asking
    // to attach must pass a non-null parent.
    View root = inflater.inflate(R.layout.item_events_mix_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventsMixContentBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id so it can be reported.
    int id;
    // Lookups run in a fixed order and the first null ends them; with imgLeft and time both
    // missing, id holds R.id.imgLeft and the message names only imgLeft.
    missingId: {
      id = R.id.dividerTop;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      // From here on the lookups use the layout's img-prefixed ids while the locals and fields use
      // image-prefixed names.
      id = R.id.imgCenter;
      ImageView imageCenter = ViewBindings.findChildViewById(rootView, id);
      if (imageCenter == null) {
        break missingId;
      }

      id = R.id.imgCenterPlay;
      ImageView imageCenterPlay = ViewBindings.findChildViewById(rootView, id);
      if (imageCenterPlay == null) {
        break missingId;
      }

      id = R.id.imgGroup;
      Group imageGroup = ViewBindings.findChildViewById(rootView, id);
      if (imageGroup == null) {
        break missingId;
      }

      id = R.id.imgLeft;
      ImageView imageLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageLeft == null) {
        break missingId;
      }

      id = R.id.imgLeftPlay;
      ImageView imageLeftPlay = ViewBindings.findChildViewById(rootView, id);
      if (imageLeftPlay == null) {
        break missingId;
      }

      id = R.id.imgRight;
      ImageView imageRight = ViewBindings.findChildViewById(rootView, id);
      if (imageRight == null) {
        break missingId;
      }

      id = R.id.imgRightPlay;
      ImageView imageRightPlay = ViewBindings.findChildViewById(rootView, id);
      if (imageRightPlay == null) {
        break missingId;
      }

      id = R.id.imgVFirst;
      ImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      id = R.id.imgVFirstPlay;
      ImageView imageFirstPlay = ViewBindings.findChildViewById(rootView, id);
      if (imageFirstPlay == null) {
        break missingId;
      }

      id = R.id.imgVSecond;
      ImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }

      id = R.id.imgVSecondPlay;
      ImageView imageSecondPlay = ViewBindings.findChildViewById(rootView, id);
      if (imageSecondPlay == null) {
        break missingId;
      }

      id = R.id.imgVThird;
      ImageView imageThird = ViewBindings.findChildViewById(rootView, id);
      if (imageThird == null) {
        break missingId;
      }

      id = R.id.imgVThirdPlay;
      ImageView imageThirdPlay = ViewBindings.findChildViewById(rootView, id);
      if (imageThirdPlay == null) {
        break missingId;
      }

      // The id itemBg fills the itemBackground field.
      id = R.id.itemBg;
      ConstraintLayout itemBackground = ViewBindings.findChildViewById(rootView, id);
      if (itemBackground == null) {
        break missingId;
      }

      id = R.id.leftCircle;
      ImageView leftCircle = ViewBindings.findChildViewById(rootView, id);
      if (leftCircle == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.summary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Every lookup has passed by this point; the cast needs the layout's root to be a
      // ConstraintLayout.
      return new ItemEventsMixContentBinding((ConstraintLayout) rootView, dividerTop, imageCenter,
          imageCenterPlay, imageGroup, imageLeft, imageLeftPlay, imageRight, imageRightPlay,
          imageFirst, imageFirstPlay, imageSecond, imageSecondPlay, imageThird, imageThirdPlay,
          itemBackground, leftCircle, line, summary, time);
    }
    // id still holds the lookup that failed and is turned into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
