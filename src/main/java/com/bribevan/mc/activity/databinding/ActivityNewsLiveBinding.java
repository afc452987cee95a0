/*
 * Binds the views of the activity_news_live layout into one object. inflate builds the view tree
 * from that layout, and bind looks up each required descendant by id and passes them all to the
 * private constructor, which stores them in public final fields. Callers get either a complete
 * binding or an exception, never a partly filled instance, because the constructor runs only after
 * every lookup has returned a view. getRoot hands back the layout's root ConstraintLayout, the
 * view an activity would pass to setContentView before using the fields.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.view.CommentView;
import com.calbedor.bj.zxs.view.LiveVideoPlayer;
import com.calbedor.bj.zxs.view.NotouchListview;
import com.calbedor.bj.zxs.view.zananimator.HeartView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityNewsLiveBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the same view bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView centerLoading;

  @NonNull
  public final ConstraintLayout clLiveLeftTip;

  @NonNull
  public final ImageView clLiveLeftTipIcon;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility or elevation applies to
   * every view it references in the layout.
   */
  @NonNull
  public final Group groupBottom;

  /**
   * A Guideline is invisible and only positions other views, so moving it from code shifts
   * whatever is constrained to it.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final HeartView heartLayout;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llComments;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final NotouchListview lvBarrage;

  @NonNull
  public final ImageView onback;

  @NonNull
  public final ConstraintLayout placeholdLay;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rlZan;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvBeginTip;

  @NonNull
  public final TextView tvBookLive;

  @NonNull
  public final TextView tvLiveTimeLeft;

  @NonNull
  public final TextView tvReadcount;

  @NonNull
  public final TextView tvLiveInfo;

  @NonNull
  public final LiveVideoPlayer video;

  @NonNull
  public final ViewPager viewpager;

  @NonNull
  public final CommentView writeComment;

  @NonNull
  public final ImageView zan;

  @NonNull
  public final TextView zanCount;

  @NonNull
  public final ImageView zbShared;

  @NonNull
  public final ImageView zhiboImage;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null; the fields are final, so the view references stay fixed for the life of the
   * binding.
   */
  private ActivityNewsLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView centerLoading, @NonNull ConstraintLayout clLiveLeftTip,
      @NonNull ImageView clLiveLeftTipIcon, @NonNull Group groupBottom,
      @NonNull Guideline guideline, @NonNull HeartView heartLayout,
      @NonNull MagicIndicator indicator, @NonNull ImageView ivArrow, @NonNull ImageView ivBack,
      @NonNull LinearLayout llComments, @NonNull LottieAnimationView lottieView,
      @NonNull NotouchListview lvBarrage, @NonNull ImageView onback,
      @NonNull ConstraintLayout placeholdLay, @NonNull RelativeLayout rlTitle,
      @NonNull RelativeLayout rlZan, @NonNull TextView title, @NonNull TextView tvBeginTip,
      @NonNull TextView tvBookLive, @NonNull TextView tvLiveTimeLeft,
      @NonNull TextView tvReadcount, @NonNull TextView tvLiveInfo, @NonNull LiveVideoPlayer video,
      @NonNull ViewPager viewpager, @NonNull CommentView writeComment, @NonNull ImageView zan,
      @NonNull TextView zanCount, @NonNull ImageView zbShared, @NonNull ImageView zhiboImage) {
    this.rootView = rootView;
    this.centerLoading = centerLoading;
    this.clLiveLeftTip = clLiveLeftTip;
    this.clLiveLeftTipIcon = clLiveLeftTipIcon;
    this.groupBottom = groupBottom;
    this.guideline = guideline;
    this.heartLayout = heartLayout;
    this.indicator = indicator;
    this.ivArrow = ivArrow;
    this.ivBack = ivBack;
    this.llComments = llComments;
    this.lottieView = lottieView;
    this.lvBarrage = lvBarrage;
    this.onback = onback;
    this.placeholdLay = placeholdLay;
    this.rlTitle = rlTitle;
    this.rlZan = rlZan;
    this.title = title;
    this.tvBeginTip = tvBeginTip;
    this.tvBookLive = tvBookLive;
    this.tvLiveTimeLeft = tvLiveTimeLeft;
    this.tvReadcount = tvReadcount;
    this.tvLiveInfo = tvLiveInfo;
    this.video = video;
    this.viewpager = viewpager;
    this.writeComment = writeComment;
    this.zan = zan;
    this.zanCount = zanCount;
    this.zbShared = zbShared;
    this.zhiboImage = zhiboImage;
  }

  /**
   * Returns the root view the binding was created from, not a copy, so adding it to a parent or to
   * setContentView places the same views the fields point at.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere; setContentView supplies its own params.
   */
  @NonNull
  public static ActivityNewsLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand afterward, so the parent is used
    // here only to build layout params for the root; when attachToParent is true, parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_news_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child is missing the exception is thrown while the root
    // is already inside parent.
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout; ViewBindings.findChildViewById searches
   * rootView's descendants, so rootView must be a ViewGroup for any lookup to succeed.
   */
  @NonNull
  public static ActivityNewsLiveBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block replaces a chain of nested ifs: a lookup that returns null breaks out,
    // skipping the constructor call and falling through to the error code with id still holding
    // the failed lookup's id. Lookups stop at the first miss, so only one id is reported even if
    // several views are absent.
    missingId: {
      // Example: if center_loading is absent, id holds R.id.center_loading at the break, and the
      // message ends with the name getResourceName gives for it, in the form
      // package:id/center_loading.
      id = R.id.center_loading;
      ImageView centerLoading = ViewBindings.findChildViewById(rootView, id);
      if (centerLoading == null) {
        break missingId;
      }

      id = R.id.clLiveLeftTip;
      ConstraintLayout clLiveLeftTip = ViewBindings.findChildViewById(rootView, id);
      if (clLiveLeftTip == null) {
        break missingId;
      }

      // A literal integer id takes the same path as the named constants; on a miss, the message
      // names whatever resource that integer resolves to.
      id = 2131296581;
      ImageView clLiveLeftTipIcon = ViewBindings.findChildViewById(rootView, id);
      if (clLiveLeftTipIcon == null) {
        break missingId;
      }

      id = R.id.group_bottom;
      Group groupBottom = ViewBindings.findChildViewById(rootView, id);
      if (groupBottom == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.heart_layout;
      HeartView heartLayout = ViewBindings.findChildViewById(rootView, id);
      if (heartLayout == null) {
        break missingId;
      }

      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_comments;
      LinearLayout llComments = ViewBindings.findChildViewById(rootView, id);
      if (llComments == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.lv_barrage;
      NotouchListview lvBarrage = ViewBindings.findChildViewById(rootView, id);
      if (lvBarrage == null) {
        break missingId;
      }

      id = R.id.onback;
      ImageView onback = ViewBindings.findChildViewById(rootView, id);
      if (onback == null) {
        break missingId;
      }

      id = R.id.placeholdLay;
      ConstraintLayout placeholdLay = ViewBindings.findChildViewById(rootView, id);
      if (placeholdLay == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rl_zan;
      RelativeLayout rlZan = ViewBindings.findChildViewById(rootView, id);
      if (rlZan == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_begin_tip;
      TextView tvBeginTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBeginTip == null) {
        break missingId;
      }

      id = R.id.tvBookLive;
      TextView tvBookLive = ViewBindings.findChildViewById(rootView, id);
      if (tvBookLive == null) {
        break missingId;
      }

      id = R.id.tvLiveTimeLeft;
      TextView tvLiveTimeLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTimeLeft == null) {
        break missingId;
      }

      id = R.id.tv_readcount;
      TextView tvReadcount = ViewBindings.findChildViewById(rootView, id);
      if (tvReadcount == null) {
        break missingId;
      }

      id = 2131298349;
      TextView tvLiveInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveInfo == null) {
        break missingId;
      }

      id = R.id.video;
      LiveVideoPlayer video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      id = R.id.write_comment;
      CommentView writeComment = ViewBindings.findChildViewById(rootView, id);
      if (writeComment == null) {
        break missingId;
      }

      id = R.id.zan;
      ImageView zan = ViewBindings.findChildViewById(rootView, id);
      if (zan == null) {
        break missingId;
      }

      id = R.id.zanCount;
      TextView zanCount = ViewBindings.findChildViewById(rootView, id);
      if (zanCount == null) {
        break missingId;
      }

      id = R.id.zb_shared;
      ImageView zbShared = ViewBindings.findChildViewById(rootView, id);
      if (zbShared == null) {
        break missingId;
      }

      id = R.id.zhibo_image;
      ImageView zhiboImage = ViewBindings.findChildViewById(rootView, id);
      if (zhiboImage == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type
      // throws ClassCastException here, after every child lookup has already passed.
      return new ActivityNewsLiveBinding((ConstraintLayout) rootView, centerLoading, clLiveLeftTip,
          clLiveLeftTipIcon, groupBottom, guideline, heartLayout, indicator, ivArrow, ivBack,
          llComments, lottieView, lvBarrage, onback, placeholdLay, rlTitle, rlZan, title,
          tvBeginTip, tvBookLive, tvLiveTimeLeft, tvReadcount, tvLiveInfo, video, viewpager,
          writeComment, zan, zanCount, zbShared, zhiboImage);
    }
    // Reached only through a break. getResourceName throws Resources.NotFoundException if id is
    // not a known resource, and that exception then replaces the message below.
    String missingId = rootView.getResources().getResourceName(id);
    // The type is NullPointerException although nothing was dereferenced; it means the inflated
    // layout lacks the named view, so the layout file and this class must agree on every id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
