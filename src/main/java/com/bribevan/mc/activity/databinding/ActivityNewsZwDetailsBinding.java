/*
 * Binds the views of the activity_news_zw_details layout to typed, final fields, so callers can
 * reach them without doing their own lookups. A caller either inflates the layout through one of
 * the inflate overloads, both of which end in bind, or passes an already inflated tree to bind
 * directly. bind looks up each required id in a fixed order and stops at the first one it cannot
 * find, throwing an exception that names that id. An object is therefore built only when every
 * required view and the footer include are present. The private constructor only stores what bind
 * found, and the fields never change afterwards.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.view.CircleImageView;
import com.calbedor.bj.zxs.view.SpeakAnimView;

public final class ActivityNewsZwDetailsBinding implements ViewBinding {
  /**
   * The tree passed to bind, cast to ConstraintLayout. getRoot hands it back so a caller can place
   * the whole layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView centerLoading;

  @NonNull
  public final ConstraintLayout clSp;

  @NonNull
  public final ConstraintLayout clZwsp;

  @NonNull
  public final ImageView detailSetting;

  @NonNull
  public final TextView detailTitle;

  /**
   * Filled from R.id.id_title, not from an id that matches this field's name, so changing id_title
   * in the layout is what affects this field.
   */
  @NonNull
  public final RelativeLayout idDividerLineTop;

  /**
   * Holds a nested binding built over the included footer view rather than the raw view, so the
   * footer's children are reached through it.
   */
  @NonNull
  public final LayoutDetailsFootBinding includeFoot;

  @NonNull
  public final ImageView ivHuameiLogoV;

  @NonNull
  public final ImageView ivMask;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivSp;

  @NonNull
  public final ImageView ivZwsp;

  @NonNull
  public final LinearLayout llHuameiLeftTitle;

  @NonNull
  public final LinearLayout llMask;

  @NonNull
  public final WebView newsWebMain;

  @NonNull
  public final ImageView mainLogo;

  @NonNull
  public final ImageView onback;

  @NonNull
  public final ImageView qrcodePoster;

  @NonNull
  public final RecyclerView rlNews;

  /**
   * Filled from R.id.rl_center_title, so renaming that id in the layout is what breaks this field.
   */
  @NonNull
  public final RelativeLayout rlNewsMainBottom;

  @NonNull
  public final RelativeLayout rlPlaceholder;

  @NonNull
  public final CircleImageView sourceImg;

  @NonNull
  public final SpeakAnimView speechAnim;

  @NonNull
  public final ImageView speechNormal;

  @NonNull
  public final ScrollView svLongPicContainer;

  @NonNull
  public final TextView tvAreaName;

  @NonNull
  public final TextView tvLookMore;

  @NonNull
  public final TextView tvRemainder;

  @NonNull
  public final TextView tvSourceTime;

  @NonNull
  public final TextView tvTextColor;

  @NonNull
  public final TextView tvTopHmDy;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. Each argument is
   * stored as given, which is why every field can be marked NonNull.
   */
  private ActivityNewsZwDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView centerLoading, @NonNull ConstraintLayout clSp,
      @NonNull ConstraintLayout clZwsp, @NonNull ImageView detailSetting,
      @NonNull TextView detailTitle, @NonNull RelativeLayout idDividerLineTop,
      @NonNull LayoutDetailsFootBinding includeFoot, @NonNull ImageView ivHuameiLogoV,
      @NonNull ImageView ivMask, @NonNull ImageView ivMore, @NonNull ImageView ivSp,
      @NonNull ImageView ivZwsp, @NonNull LinearLayout llHuameiLeftTitle,
      @NonNull LinearLayout llMask, @NonNull WebView newsWebMain, @NonNull ImageView mainLogo,
      @NonNull ImageView onback,
      @NonNull ImageView qrcodePoster, @NonNull RecyclerView rlNews,
      @NonNull RelativeLayout rlNewsMainBottom, @NonNull RelativeLayout rlPlaceholder,
      @NonNull CircleImageView sourceImg, @NonNull SpeakAnimView speechAnim,
      @NonNull ImageView speechNormal, @NonNull ScrollView svLongPicContainer,
      @NonNull TextView tvAreaName, @NonNull TextView tvLookMore, @NonNull TextView tvRemainder,
      @NonNull TextView tvSourceTime, @NonNull TextView tvTextColor,
      @NonNull TextView tvTopHmDy) {
    this.rootView = rootView;
    this.centerLoading = centerLoading;
    this.clSp = clSp;
    this.clZwsp = clZwsp;
    this.detailSetting = detailSetting;
    this.detailTitle = detailTitle;
    this.idDividerLineTop = idDividerLineTop;
    this.includeFoot = includeFoot;
    this.ivHuameiLogoV = ivHuameiLogoV;
    this.ivMask = ivMask;
    this.ivMore = ivMore;
    this.ivSp = ivSp;
    this.ivZwsp = ivZwsp;
    this.llHuameiLeftTitle = llHuameiLeftTitle;
    this.llMask = llMask;
    this.newsWebMain = newsWebMain;
    this.mainLogo = mainLogo;
    this.onback = onback;
    this.qrcodePoster = qrcodePoster;
    this.rlNews = rlNews;
    this.rlNewsMainBottom = rlNewsMainBottom;
    this.rlPlaceholder = rlPlaceholder;
    this.sourceImg = sourceImg;
    this.speechAnim = speechAnim;
    this.speechNormal = speechNormal;
    this.svLongPicContainer = svLongPicContainer;
    this.tvAreaName = tvAreaName;
    this.tvLookMore = tvLookMore;
    this.tvRemainder = tvRemainder;
    this.tvSourceTime = tvSourceTime;
    this.tvTextColor = tvTextColor;
    this.tvTopHmDy = tvTopHmDy;
  }

  /**
   * Returns the same root view that was passed to bind, not a new inflation.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout params from a parent, and
   * the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static ActivityNewsZwDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With true, parent.addView is called on
   * it, and a null parent throws NullPointerException.
   */
  @NonNull
  public static ActivityNewsZwDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the root's layout params are built for that container. Attach is false
    // here so that the add below is done explicitly by this method and only when asked.
    View root = inflater.inflate(R.layout.activity_news_zw_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView. If a view is missing, the exception is thrown while root is
    // already a child of parent.
    return bind(root);
  }

  /**
   * Accepts any inflated tree whose root is a ConstraintLayout and contains every required id. The
   * cast at the end throws ClassCastException for any other root type, but only after all lookups
   * succeed.
   */
  @NonNull
  public static ActivityNewsZwDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that
    // failed, and the return inside is reached only when all lookups succeed. For example, if
    // center_loading is found but cl_sp is not, the break happens with id equal to R.id.cl_sp, no
    // later ids are checked, and the message names cl_sp.
    missingId: {
      id = R.id.center_loading;
      ImageView centerLoading = ViewBindings.findChildViewById(rootView, id);
      if (centerLoading == null) {
        break missingId;
      }

      id = R.id.cl_sp;
      ConstraintLayout clSp = ViewBindings.findChildViewById(rootView, id);
      if (clSp == null) {
        break missingId;
      }

      id = R.id.cl_zwsp;
      ConstraintLayout clZwsp = ViewBindings.findChildViewById(rootView, id);
      if (clZwsp == null) {
        break missingId;
      }

      id = R.id.detail_setting;
      ImageView detailSetting = ViewBindings.findChildViewById(rootView, id);
      if (detailSetting == null) {
        break missingId;
      }

      id = R.id.detail_title;
      TextView detailTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailTitle == null) {
        break missingId;
      }

      id = R.id.id_title;
      RelativeLayout idDividerLineTop = ViewBindings.findChildViewById(rootView, id);
      if (idDividerLineTop == null) {
        break missingId;
      }

      id = R.id.include_foot;
      View includeFoot = ViewBindings.findChildViewById(rootView, id);
      if (includeFoot == null) {
        break missingId;
      }
      // The footer view is wrapped right away, so anything thrown by LayoutDetailsFootBinding.bind
      // propagates from here before the remaining lookups of this layout run.
      LayoutDetailsFootBinding binding_includeFoot = LayoutDetailsFootBinding.bind(includeFoot);

      id = R.id.iv_huamei_logo_v;
      ImageView ivHuameiLogoV = ViewBindings.findChildViewById(rootView, id);
      if (ivHuameiLogoV == null) {
        break missingId;
      }

      id = R.id.iv_mask;
      ImageView ivMask = ViewBindings.findChildViewById(rootView, id);
      if (ivMask == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_sp;
      ImageView ivSp = ViewBindings.findChildViewById(rootView, id);
      if (ivSp == null) {
        break missingId;
      }

      id = R.id.iv_zwsp;
      ImageView ivZwsp = ViewBindings.findChildViewById(rootView, id);
      if (ivZwsp == null) {
        break missingId;
      }

      id = R.id.ll_huamei_left_title;
      LinearLayout llHuameiLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (llHuameiLeftTitle == null) {
        break missingId;
      }

      id = R.id.ll_mask;
      LinearLayout llMask = ViewBindings.findChildViewById(rootView, id);
      if (llMask == null) {
        break missingId;
      }

      id = R.id.news_web_main;
      WebView newsWebMain = ViewBindings.findChildViewById(rootView, id);
      if (newsWebMain == null) {
        break missingId;
      }

      id = R.id.main_logo;
      ImageView mainLogo = ViewBindings.findChildViewById(rootView, id);
      if (mainLogo == null) {
        break missingId;
      }

      id = R.id.onback;
      ImageView onback = ViewBindings.findChildViewById(rootView, id);
      if (onback == null) {
        break missingId;
      }

      id = R.id.qrcode_poster;
      ImageView qrcodePoster = ViewBindings.findChildViewById(rootView, id);
      if (qrcodePoster == null) {
        break missingId;
      }

      id = R.id.rl_news;
      RecyclerView rlNews = ViewBindings.findChildViewById(rootView, id);
      if (rlNews == null) {
        break missingId;
      }

      id = R.id.rl_center_title;
      RelativeLayout rlNewsMainBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlNewsMainBottom == null) {
        break missingId;
      }

      id = R.id.rl_placeholder;
      RelativeLayout rlPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (rlPlaceholder == null) {
        break missingId;
      }

      id = R.id.source_img;
      CircleImageView sourceImg = ViewBindings.findChildViewById(rootView, id);
      if (sourceImg == null) {
        break missingId;
      }

      id = R.id.speech_anim;
      SpeakAnimView speechAnim = ViewBindings.findChildViewById(rootView, id);
      if (speechAnim == null) {
        break missingId;
      }

      id = R.id.speech_normal;
      ImageView speechNormal = ViewBindings.findChildViewById(rootView, id);
      if (speechNormal == null) {
        break missingId;
      }

      id = R.id.sv_long_pic_container;
      ScrollView svLongPicContainer = ViewBindings.findChildViewById(rootView, id);
      if (svLongPicContainer == null) {
        break missingId;
      }

      id = R.id.tv_area_name;
      TextView tvAreaName = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaName == null) {
        break missingId;
      }

      id = R.id.tv_look_more;
      TextView tvLookMore = ViewBindings.findChildViewById(rootView, id);
      if (tvLookMore == null) {
        break missingId;
      }

      id = R.id.tv_remainder;
      TextView tvRemainder = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainder == null) {
        break missingId;
      }

      id = R.id.tv_source_time;
      TextView tvSourceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSourceTime == null) {
        break missingId;
      }

      id = R.id.tv_text_color;
      TextView tvTextColor = ViewBindings.findChildViewById(rootView, id);
      if (tvTextColor == null) {
        break missingId;
      }

      id = R.id.tv_top_hm_dy;
      TextView tvTopHmDy = ViewBindings.findChildViewById(rootView, id);
      if (tvTopHmDy == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Many neighbours share a
      // type such as ImageView or TextView, so a swapped pair would still compile and would bind
      // the wrong view to a field.
      return new ActivityNewsZwDetailsBinding((ConstraintLayout) rootView, centerLoading, clSp,
          clZwsp, detailSetting, detailTitle, idDividerLineTop, binding_includeFoot,
          ivHuameiLogoV, ivMask, ivMore, ivSp, ivZwsp, llHuameiLeftTitle, llMask, newsWebMain,
          mainLogo, onback, qrcodePoster, rlNews, rlNewsMainBottom, rlPlaceholder, sourceImg,
          speechAnim, speechNormal, svLongPicContainer, tvAreaName, tvLookMore, tvRemainder,
          tvSourceTime, tvTextColor, tvTopHmDy);
    }
    // getResourceName returns the full package:type/entry form of the failing id, so the message
    // shows which layout id is absent rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported. Any later missing id shows up only once the earlier
    // one is present.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
