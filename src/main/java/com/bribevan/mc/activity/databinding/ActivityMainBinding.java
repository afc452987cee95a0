/*
 * Binds the activity_main layout, whose root is a ConstraintLayout, to sixteen typed fields
 * covering images, layouts, text views, an indicator, a frame container and one plain view. Both
 * inflate overloads create the tree and pass its root to bind; bind can also wrap a root inflated
 * elsewhere. bind resolves each id in a fixed sequence, sorted by id name rather than by field
 * order. At the first view not found it throws a NullPointerException naming that id, so an
 * instance exists only when all sixteen views were found. The fields are final, so a binding stays
 * tied to the tree it was built from.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Holds non-null references into one view tree; callers read the public fields directly.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView autoNextButton;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final MagicIndicator bottomIndicator;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final RelativeLayout firstBgLayout;

  @NonNull
  public final ImageView firstUserGuideImage;

  @NonNull
  public final RelativeLayout firstUseGuideLayout;

  @NonNull
  public final TextView knowText;

  /**
   * Declared as a plain View, so the zhezhao id may sit on a view of any type.
   */
  @NonNull
  public final View maskView;

  @NonNull
  public final ImageView nextButton;

  @NonNull
  public final ImageView nextButton2;

  @NonNull
  public final LinearLayout nextButtonLayout;

  @NonNull
  public final ImageView screenshotImage;

  @NonNull
  public final RelativeLayout screenshotLayout;

  @NonNull
  public final TextView screenshotText;

  @NonNull
  public final ImageView settingImage;

  /**
   * The parameter order differs from the lookup order in bind, and several parameters share the
   * ImageView type, so swapping two arguments compiles without error; keep call and signature
   * aligned by name.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView autoNextButton,
      @NonNull ImageView backgroundImage, @NonNull MagicIndicator bottomIndicator,
      @NonNull FrameLayout frameContainer, @NonNull RelativeLayout firstBgLayout,
      @NonNull ImageView firstUserGuideImage, @NonNull RelativeLayout firstUseGuideLayout,
      @NonNull TextView knowText, @NonNull View maskView, @NonNull ImageView nextButton,
      @NonNull ImageView nextButton2, @NonNull LinearLayout nextButtonLayout,
      @NonNull ImageView screenshotImage, @NonNull RelativeLayout screenshotLayout,
      @NonNull TextView screenshotText, @NonNull ImageView settingImage) {
    this.rootView = rootView;
    this.autoNextButton = autoNextButton;
    this.backgroundImage = backgroundImage;
    this.bottomIndicator = bottomIndicator;
    this.frameContainer = frameContainer;
    this.firstBgLayout = firstBgLayout;
    this.firstUserGuideImage = firstUserGuideImage;
    this.firstUseGuideLayout = firstUseGuideLayout;
    this.knowText = knowText;
    this.maskView = maskView;
    this.nextButton = nextButton;
    this.nextButton2 = nextButton2;
    this.nextButtonLayout = nextButtonLayout;
    this.screenshotImage = screenshotImage;
    this.screenshotLayout = screenshotLayout;
    this.screenshotText = screenshotText;
    this.settingImage = settingImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root is detached and carries no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root layout params from that parent without
    // attaching it; addView below does the attaching, which fails if attachToParent is true but
    // parent is null.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run in id-name order, from first_bg to zhezhao. When several views are missing, only
    // the first in this order is reported. Any failed lookup breaks out past the return to the
    // throw.
    missingId: {
      id = R.id.first_bg;
      RelativeLayout firstBgLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstBgLayout == null) {
        break missingId;
      }

      id = R.id.frame_container;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.indicator_bottom;
      MagicIndicator bottomIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bottomIndicator == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.iv_first_user_guide;
      ImageView firstUserGuideImage = ViewBindings.findChildViewById(rootView, id);
      if (firstUserGuideImage == null) {
        break missingId;
      }

      id = R.id.iv_screenshot;
      ImageView screenshotImage = ViewBindings.findChildViewById(rootView, id);
      if (screenshotImage == null) {
        break missingId;
      }

      id = R.id.next_bt;
      ImageView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.next_bt2;
      ImageView nextButton2 = ViewBindings.findChildViewById(rootView, id);
      if (nextButton2 == null) {
        break missingId;
      }

      // This id is bound as a LinearLayout, unlike next_bt and next_bt2, which are images.
      id = R.id.next_bt22;
      LinearLayout nextButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (nextButtonLayout == null) {
        break missingId;
      }

      id = R.id.rl_first_use_guide;
      RelativeLayout firstUseGuideLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstUseGuideLayout == null) {
        break missingId;
      }

      id = R.id.rl_screenshot;
      RelativeLayout screenshotLayout = ViewBindings.findChildViewById(rootView, id);
      if (screenshotLayout == null) {
        break missingId;
      }

      id = R.id.shouye_setting_zz;
      ImageView settingImage = ViewBindings.findChildViewById(rootView, id);
      if (settingImage == null) {
        break missingId;
      }

      id = R.id.tv_know;
      TextView knowText = ViewBindings.findChildViewById(rootView, id);
      if (knowText == null) {
        break missingId;
      }

      id = R.id.tv_screenshot;
      TextView screenshotText = ViewBindings.findChildViewById(rootView, id);
      if (screenshotText == null) {
        break missingId;
      }

      id = R.id.zd_next_bt;
      ImageView autoNextButton = ViewBindings.findChildViewById(rootView, id);
      if (autoNextButton == null) {
        break missingId;
      }

      // Being the last check, a missing zhezhao is reported only when all fifteen earlier views
      // were found.
      id = R.id.zhezhao;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ActivityMainBinding((ConstraintLayout) rootView, autoNextButton, backgroundImage,
          bottomIndicator, frameContainer, firstBgLayout, firstUserGuideImage, firstUseGuideLayout,
          knowText, maskView, nextButton, nextButton2, nextButtonLayout, screenshotImage,
          screenshotLayout, screenshotText, settingImage);
    }
    // For example, if both tv_know and zhezhao are absent, tv_know is checked first, so id holds
    // R.id.tv_know and that name is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
