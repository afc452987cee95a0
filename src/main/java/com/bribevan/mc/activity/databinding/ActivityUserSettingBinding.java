/*
 * Wraps the inflated user-setting layout and gives typed references to thirty-one of its views
 * plus its LinearLayout root. A caller gets an instance from inflate, which builds the layout and
 * passes its root to bind, or from bind directly with a root it already holds. bind looks each
 * view up by id in a fixed order and constructs the binding only when every one is found.
 * Otherwise it throws, naming the first missing id. After construction every field is final and
 * non-null, so callers can use them without checks.
 */
package com.bribevan.mc.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.view.CircleImageView;
import com.calbedor.bj.zxs.view.GenericTitle;

/**
 * Holds one reference per required view. The constructor is private, so instances come only from
 * bind, and no binding exists with a missing view.
 */
public final class ActivityUserSettingBinding implements ViewBinding {
  /**
   * The root that the lookups ran against, kept private and exposed through getRoot. It is the
   * view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBindPhoneMore;

  @NonNull
  public final GenericTitle titleBar;

  @NonNull
  public final CircleImageView civIconHead;

  @NonNull
  public final TextView tvIconHead;

  /**
   * Filled from the view with id iv2. Field names and ids differ in several places here, so check
   * bind before renaming either side.
   */
  @NonNull
  public final ImageView ivIcon2;

  @NonNull
  public final ImageView ivArrowRight;

  /**
   * Filled from the view with id longinout.
   */
  @NonNull
  public final Button btnLoginInOut;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final RelativeLayout rlBindPhone;

  @NonNull
  public final RelativeLayout rlBindQQ;

  @NonNull
  public final RelativeLayout rlBindSina;

  @NonNull
  public final RelativeLayout rlBindWechat;

  @NonNull
  public final RelativeLayout rlBirthday;

  @NonNull
  public final RelativeLayout rlNickName;

  @NonNull
  public final RelativeLayout rlSex;

  @NonNull
  public final TextView tvBindPhone;

  @NonNull
  public final TextView tvBindQQ;

  @NonNull
  public final TextView tvBindQQMore;

  @NonNull
  public final TextView tvBindSina;

  @NonNull
  public final TextView tvBindSinaMore;

  @NonNull
  public final TextView tvBindWechat;

  @NonNull
  public final TextView tvBindWechatMore;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvBirthdayMore;

  @NonNull
  public final TextView tvHeaderStatus;

  /**
   * Filled from tv_is_bind_phone, which is a different view from tvBindPhone's tv_bind_phone.
   */
  @NonNull
  public final TextView tvIsBindPhone;

  /**
   * Filled from the view whose id is tvNickName, while the field tvNickName holds the view with id
   * nickname_tv. Pairing these by name would bind the wrong views.
   */
  @NonNull
  public final TextView tvExtraStatus;

  @NonNull
  public final TextView tvNickNameStatus;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvSexMore;

  @NonNull
  public final TextView tvUnRegister;

  /**
   * Only stores views that bind has already found and checked for null, and does no lookups of its
   * own. Its parameter order must match the argument order of the call at the end of bind.
   */
  private ActivityUserSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBindPhoneMore, @NonNull GenericTitle titleBar,
      @NonNull CircleImageView civIconHead, @NonNull TextView tvIconHead,
      @NonNull ImageView ivIcon2, @NonNull ImageView ivArrowRight, @NonNull Button btnLoginInOut,
      @NonNull TextView tvNickName, @NonNull RelativeLayout rlBindPhone,
      @NonNull RelativeLayout rlBindQQ, @NonNull RelativeLayout rlBindSina,
      @NonNull RelativeLayout rlBindWechat, @NonNull RelativeLayout rlBirthday,
      @NonNull RelativeLayout rlNickName, @NonNull RelativeLayout rlSex,
      @NonNull TextView tvBindPhone, @NonNull TextView tvBindQQ, @NonNull TextView tvBindQQMore,
      @NonNull TextView tvBindSina, @NonNull TextView tvBindSinaMore,
      @NonNull TextView tvBindWechat, @NonNull TextView tvBindWechatMore,
      @NonNull TextView tvBirthday, @NonNull TextView tvBirthdayMore,
      @NonNull TextView tvHeaderStatus, @NonNull TextView tvIsBindPhone,
      @NonNull TextView tvExtraStatus, @NonNull TextView tvNickNameStatus,
      @NonNull TextView tvSex, @NonNull TextView tvSexMore, @NonNull TextView tvUnRegister) {
    this.rootView = rootView;
    this.ivBindPhoneMore = ivBindPhoneMore;
    this.titleBar = titleBar;
    this.civIconHead = civIconHead;
    this.tvIconHead = tvIconHead;
    this.ivIcon2 = ivIcon2;
    this.ivArrowRight = ivArrowRight;
    this.btnLoginInOut = btnLoginInOut;
    this.tvNickName = tvNickName;
    this.rlBindPhone = rlBindPhone;
    this.rlBindQQ = rlBindQQ;
    this.rlBindSina = rlBindSina;
    this.rlBindWechat = rlBindWechat;
    this.rlBirthday = rlBirthday;
    this.rlNickName = rlNickName;
    this.rlSex = rlSex;
    this.tvBindPhone = tvBindPhone;
    this.tvBindQQ = tvBindQQ;
    this.tvBindQQMore = tvBindQQMore;
    this.tvBindSina = tvBindSina;
    this.tvBindSinaMore = tvBindSinaMore;
    this.tvBindWechat = tvBindWechat;
    this.tvBindWechatMore = tvBindWechatMore;
    this.tvBirthday = tvBirthday;
    this.tvBirthdayMore = tvBirthdayMore;
    this.tvHeaderStatus = tvHeaderStatus;
    this.tvIsBindPhone = tvIsBindPhone;
    this.tvExtraStatus = tvExtraStatus;
    this.tvNickNameStatus = tvNickNameStatus;
    this.tvSex = tvSex;
    this.tvSexMore = tvSexMore;
    this.tvUnRegister = tvUnRegister;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root stored at construction, the view under which every field was found.
    return rootView;
  }

  @NonNull
  public static ActivityUserSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the layout's root gets no LayoutParams
    // from a container until someone adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutInflater can build the root's LayoutParams from it.
    // attachToRoot stays false so the inflater returns the layout's own root rather than the
    // parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_user_setting, parent, false);
    // When attachToParent is true, parent must be non-null. The root is appended as the parent's
    // last child before any view is looked up.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run on the new root, so a layout lacking a required id fails here, possibly after
    // the root was already added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the required ids. The root itself must be a LinearLayout,
   * or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static ActivityUserSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with break,
    // skipping the constructor call. Control never falls off the block's end, because the block
    // ends in a return.
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so when several views are
      // missing only the earliest is reported. For example, if both title_bar and unRegister are
      // absent, the message names title_bar.
      id = R.id.bindPhoneMoreIv;
      // findChildViewById returns null when no view under rootView carries the id. A view of the
      // wrong type fails with ClassCastException at this assignment instead of yielding null.
      ImageView ivBindPhoneMore = ViewBindings.findChildViewById(rootView, id);
      if (ivBindPhoneMore == null) {
        break missingId;
      }

      id = R.id.title_bar;
      GenericTitle titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.icon_head;
      CircleImageView civIconHead = ViewBindings.findChildViewById(rootView, id);
      if (civIconHead == null) {
        break missingId;
      }

      id = R.id.icon_head_tv;
      TextView tvIconHead = ViewBindings.findChildViewById(rootView, id);
      if (tvIconHead == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView ivIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon2 == null) {
        break missingId;
      }

      id = R.id.iv_arrow_right;
      ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.longinout;
      Button btnLoginInOut = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginInOut == null) {
        break missingId;
      }

      id = R.id.nickname_tv;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.rl_bind_phone;
      RelativeLayout rlBindPhone = ViewBindings.findChildViewById(rootView, id);
      if (rlBindPhone == null) {
        break missingId;
      }

      id = R.id.rl_bind_QQ;
      RelativeLayout rlBindQQ = ViewBindings.findChildViewById(rootView, id);
      if (rlBindQQ == null) {
        break missingId;
      }

      id = R.id.rl_bind_sina;
      RelativeLayout rlBindSina = ViewBindings.findChildViewById(rootView, id);
      if (rlBindSina == null) {
        break missingId;
      }

      id = R.id.rl_bind_wechat;
      RelativeLayout rlBindWechat = ViewBindings.findChildViewById(rootView, id);
      if (rlBindWechat == null) {
        break missingId;
      }

      id = R.id.rl_birthday;
      RelativeLayout rlBirthday = ViewBindings.findChildViewById(rootView, id);
      if (rlBirthday == null) {
        break missingId;
      }

      id = R.id.rl_nick_name;
      RelativeLayout rlNickName = ViewBindings.findChildViewById(rootView, id);
      if (rlNickName == null) {
        break missingId;
      }

      id = R.id.rl_sex;
      RelativeLayout rlSex = ViewBindings.findChildViewById(rootView, id);
      if (rlSex == null) {
        break missingId;
      }

      id = R.id.tv_bind_phone;
      TextView tvBindPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvBindPhone == null) {
        break missingId;
      }

      id = R.id.tv_bind_QQ;
      TextView tvBindQQ = ViewBindings.findChildViewById(rootView, id);
      if (tvBindQQ == null) {
        break missingId;
      }

      id = R.id.tv_bind_QQ_more;
      TextView tvBindQQMore = ViewBindings.findChildViewById(rootView, id);
      if (tvBindQQMore == null) {
        break missingId;
      }

      id = R.id.tv_bind_sina;
      TextView tvBindSina = ViewBindings.findChildViewById(rootView, id);
      if (tvBindSina == null) {
        break missingId;
      }

      id = R.id.tv_bind_sina_more;
      TextView tvBindSinaMore = ViewBindings.findChildViewById(rootView, id);
      if (tvBindSinaMore == null) {
        break missingId;
      }

      id = R.id.tv_bind_wechat;
      TextView tvBindWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvBindWechat == null) {
        break missingId;
      }

      id = R.id.tv_bind_wechat_more;
      TextView tvBindWechatMore = ViewBindings.findChildViewById(rootView, id);
      if (tvBindWechatMore == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_birthday_more;
      TextView tvBirthdayMore = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthdayMore == null) {
        break missingId;
      }

      id = R.id.tvHeaderStatus;
      TextView tvHeaderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderStatus == null) {
        break missingId;
      }

      id = R.id.tv_is_bind_phone;
      TextView tvIsBindPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvIsBindPhone == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvExtraStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraStatus == null) {
        break missingId;
      }

      id = R.id.tvNickNameStatus;
      TextView tvNickNameStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvNickNameStatus == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_sex_more;
      TextView tvSexMore = ViewBindings.findChildViewById(rootView, id);
      if (tvSexMore == null) {
        break missingId;
      }

      id = R.id.unRegister;
      TextView tvUnRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvUnRegister == null) {
        break missingId;
      }

      // Reached only when all thirty-one lookups returned non-null views, which the @NonNull
      // fields rely on.
      return new ActivityUserSettingBinding((LinearLayout) rootView, ivBindPhoneMore, titleBar,
          civIconHead, tvIconHead, ivIcon2, ivArrowRight, btnLoginInOut, tvNickName, rlBindPhone,
          rlBindQQ, rlBindSina, rlBindWechat, rlBirthday, rlNickName, rlSex, tvBindPhone, tvBindQQ,
          tvBindQQMore, tvBindSina, tvBindSinaMore, tvBindWechat, tvBindWechatMore, tvBirthday,
          tvBirthdayMore, tvHeaderStatus, tvIsBindPhone, tvExtraStatus, tvNickNameStatus, tvSex,
          tvSexMore, tvUnRegister);
    }
    // id still holds the value set just before the failing lookup, so the name resolved here is
    // the missing view's, in the package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException rather than returning null, so callers never receive a partly
    // bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
