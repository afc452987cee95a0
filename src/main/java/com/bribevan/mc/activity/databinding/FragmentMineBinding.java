/*
 * Holds direct references to the views of the fragment_mine layout, so callers can reach them
 * without repeated lookups. An instance comes from inflate, which inflates the layout and hands
 * the new root to bind, or from bind called on a view tree that is already inflated. bind looks up
 * forty-one child views by id in a fixed order. It then either builds the binding or throws,
 * naming the first id it could not find. getRoot returns the outer RelativeLayout for the caller
 * to place in a view hierarchy.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.bribevan.mc.activity.R;
import com.google.android.flexbox.FlexboxLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.calbedor.bj.zxs.view.CircleImageView;
import com.calbedor.bj.zxs.view.SettingItemView;
import com.calbedor.bj.zxs.view.indicator.indicator.ScrollIndicatorView;

/**
 * Every field is final and assigned once in the private constructor, so a binding always points at
 * the one view tree it was built from. A newly inflated layout needs a new instance.
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; typed as RelativeLayout because bind casts the root
   * it is given to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field matches one R.id lookup in bind. None is null once the constructor has run,
   * because bind refuses to build the binding when any lookup fails.
   */
  @NonNull
  public final CircleImageView authorHead;

  @NonNull
  public final TextView authorName;

  @NonNull
  public final ConstraintLayout constraintUserInfo;

  @NonNull
  public final ConstraintLayout containerCl;

  @NonNull
  public final FlexboxLayout flFunctionView1;

  @NonNull
  public final ScrollIndicatorView indicatorItemHotTopic;

  @NonNull
  public final SettingItemView itemAbout;

  @NonNull
  public final SettingItemView itemChangeTheme;

  @NonNull
  public final SettingItemView itemContentTranslate;

  @NonNull
  public final SettingItemView itemFeedback;

  @NonNull
  public final SettingItemView itemGloballyShoot;

  @NonNull
  public final TextView itemIntegral;

  @NonNull
  public final SettingItemView itemMoreSetting;

  /**
   * Unlike the SettingItemView rows around it, this one is held as a plain RelativeLayout, so only
   * RelativeLayout and View methods are available on it without a cast.
   */
  @NonNull
  public final RelativeLayout itemNightmode;

  @NonNull
  public final ImageView itemPushLogo;

  @NonNull
  public final ConstraintLayout itemPushSetting;

  @NonNull
  public final TextView itemPushTip;

  @NonNull
  public final TextView itemPushTitle;

  @NonNull
  public final SettingItemView itemShareToFriends;

  @NonNull
  public final ImageView ivSwitch2;

  @NonNull
  public final ImageView ivSwitchBtnOff2;

  @NonNull
  public final ImageView ivSwitchBtnOn2;

  @NonNull
  public final LinearLayout llTopSetting;

  @NonNull
  public final LinearLayout mineIntegralSignContainer;

  @NonNull
  public final ImageView mineIntegralSignIcon;

  @NonNull
  public final TextView mineIntegralSignName;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvCollection;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvNightMode;

  @NonNull
  public final TextView tvNoLoginInfo;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final TextView tvShop;

  @NonNull
  public final TextView tvShopScore;

  @NonNull
  public final TextView tvTopRightSetting;

  @NonNull
  public final CardView vFunctionBg;

  /**
   * vSpace, vSpace2 and viewDivider2 are typed as plain View, so only View-level operations such
   * as visibility or layout params are available without a cast.
   */
  @NonNull
  public final View vSpace;

  @NonNull
  public final View vSpace2;

  @NonNull
  public final View viewDivider2;

  @NonNull
  public final ViewPager viewpagerActivity;

  /**
   * Private, so instances come only from bind, which guarantees that every argument was found in
   * the same tree. The parameter order must match the argument order of the call at the end of
   * bind. Many neighbouring parameters share a type, such as the run of TextViews, so a swap would
   * still compile but bind the wrong views.
   */
  private FragmentMineBinding(@NonNull RelativeLayout rootView, @NonNull CircleImageView authorHead,
      @NonNull TextView authorName, @NonNull ConstraintLayout constraintUserInfo,
      @NonNull ConstraintLayout containerCl, @NonNull FlexboxLayout flFunctionView1,
      @NonNull ScrollIndicatorView indicatorItemHotTopic, @NonNull SettingItemView itemAbout,
      @NonNull SettingItemView itemChangeTheme, @NonNull SettingItemView itemContentTranslate,
      @NonNull SettingItemView itemFeedback, @NonNull SettingItemView itemGloballyShoot,
      @NonNull TextView itemIntegral, @NonNull SettingItemView itemMoreSetting,
      @NonNull RelativeLayout itemNightmode, @NonNull ImageView itemPushLogo,
      @NonNull ConstraintLayout itemPushSetting, @NonNull TextView itemPushTip,
      @NonNull TextView itemPushTitle, @NonNull SettingItemView itemShareToFriends,
      @NonNull ImageView ivSwitch2, @NonNull ImageView ivSwitchBtnOff2,
      @NonNull ImageView ivSwitchBtnOn2, @NonNull LinearLayout llTopSetting,
      @NonNull LinearLayout mineIntegralSignContainer, @NonNull ImageView mineIntegralSignIcon,
      @NonNull TextView mineIntegralSignName, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvCollection, @NonNull TextView tvHistory, @NonNull TextView tvLabel,
      @NonNull TextView tvNightMode, @NonNull TextView tvNoLoginInfo, @NonNull TextView tvRecommend,
      @NonNull TextView tvShop, @NonNull TextView tvShopScore, @NonNull TextView tvTopRightSetting,
      @NonNull CardView vFunctionBg, @NonNull View vSpace, @NonNull View vSpace2,
      @NonNull View viewDivider2, @NonNull ViewPager viewpagerActivity) {
    this.rootView = rootView;
    this.authorHead = authorHead;
    this.authorName = authorName;
    this.constraintUserInfo = constraintUserInfo;
    this.containerCl = containerCl;
    this.flFunctionView1 = flFunctionView1;
    this.indicatorItemHotTopic = indicatorItemHotTopic;
    this.itemAbout = itemAbout;
    this.itemChangeTheme = itemChangeTheme;
    this.itemContentTranslate = itemContentTranslate;
    this.itemFeedback = itemFeedback;
    this.itemGloballyShoot = itemGloballyShoot;
    this.itemIntegral = itemIntegral;
    this.itemMoreSetting = itemMoreSetting;
    this.itemNightmode = itemNightmode;
    this.itemPushLogo = itemPushLogo;
    this.itemPushSetting = itemPushSetting;
    this.itemPushTip = itemPushTip;
    this.itemPushTitle = itemPushTitle;
    this.itemShareToFriends = itemShareToFriends;
    this.ivSwitch2 = ivSwitch2;
    this.ivSwitchBtnOff2 = ivSwitchBtnOff2;
    this.ivSwitchBtnOn2 = ivSwitchBtnOn2;
    this.llTopSetting = llTopSetting;
    this.mineIntegralSignContainer = mineIntegralSignContainer;
    this.mineIntegralSignIcon = mineIntegralSignIcon;
    this.mineIntegralSignName = mineIntegralSignName;
    this.refreshLayout = refreshLayout;
    this.tvCollection = tvCollection;
    this.tvHistory = tvHistory;
    this.tvLabel = tvLabel;
    this.tvNightMode = tvNightMode;
    this.tvNoLoginInfo = tvNoLoginInfo;
    this.tvRecommend = tvRecommend;
    this.tvShop = tvShop;
    this.tvShopScore = tvShopScore;
    this.tvTopRightSetting = tvTopRightSetting;
    this.vFunctionBg = vFunctionBg;
    this.vSpace = vSpace;
    this.vSpace2 = vSpace2;
    this.viewDivider2 = viewDivider2;
    this.viewpagerActivity = viewpagerActivity;
  }

  /**
   * Returns the same view that was passed to bind, which is the layout's outermost view rather
   * than a child found by id.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container and is not
   * attached; the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, the inflater uses it to create LayoutParams for the root from the
   * layout's attributes. Attaching is left to the explicit addView below.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root. With true, the inflater would
    // return parent instead, and bind would then cast and search the wrong view.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // Attaching happens before bind, so if a required view is missing the exception is thrown
    // after the root has already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is looked up with ViewBindings.findChildViewById, which searches below rootView, so
   * the views may sit at any depth. The order of the lookups decides which id is reported when
   * several are missing.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The labeled block lets every failed lookup jump to the same error path with a single break.
    // The success path returns from inside the block and never reaches the code after it.
    missingId: {
      // id is reassigned before each lookup. For example, if author_head exists but author_name
      // does not, the second break leaves id equal to R.id.author_name, and the error names that
      // view.
      id = R.id.author_head;
      // findChildViewById is generic, and its result is cast to the declared type at this
      // assignment. If the layout changed author_head to another view class, bind would fail with
      // ClassCastException instead of the missing-view error.
      CircleImageView authorHead = ViewBindings.findChildViewById(rootView, id);
      if (authorHead == null) {
        break missingId;
      }

      id = R.id.author_name;
      TextView authorName = ViewBindings.findChildViewById(rootView, id);
      if (authorName == null) {
        break missingId;
      }

      id = R.id.constraint_user_info;
      ConstraintLayout constraintUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (constraintUserInfo == null) {
        break missingId;
      }

      id = R.id.containerCl;
      ConstraintLayout containerCl = ViewBindings.findChildViewById(rootView, id);
      if (containerCl == null) {
        break missingId;
      }

      id = R.id.fl_function_view_1;
      FlexboxLayout flFunctionView1 = ViewBindings.findChildViewById(rootView, id);
      if (flFunctionView1 == null) {
        break missingId;
      }

      id = R.id.indicator_item_hot_topic;
      ScrollIndicatorView indicatorItemHotTopic = ViewBindings.findChildViewById(rootView, id);
      if (indicatorItemHotTopic == null) {
        break missingId;
      }

      id = R.id.item_about;
      SettingItemView itemAbout = ViewBindings.findChildViewById(rootView, id);
      if (itemAbout == null) {
        break missingId;
      }

      id = R.id.item_change_theme;
      SettingItemView itemChangeTheme = ViewBindings.findChildViewById(rootView, id);
      if (itemChangeTheme == null) {
        break missingId;
      }

      id = R.id.item_content_translate;
      SettingItemView itemContentTranslate = ViewBindings.findChildViewById(rootView, id);
      if (itemContentTranslate == null) {
        break missingId;
      }

      id = R.id.item_feedback;
      SettingItemView itemFeedback = ViewBindings.findChildViewById(rootView, id);
      if (itemFeedback == null) {
        break missingId;
      }

      id = R.id.item_globally_shoot;
      SettingItemView itemGloballyShoot = ViewBindings.findChildViewById(rootView, id);
      if (itemGloballyShoot == null) {
        break missingId;
      }

      id = R.id.item_integral;
      TextView itemIntegral = ViewBindings.findChildViewById(rootView, id);
      if (itemIntegral == null) {
        break missingId;
      }

      id = R.id.item_more_setting;
      SettingItemView itemMoreSetting = ViewBindings.findChildViewById(rootView, id);
      if (itemMoreSetting == null) {
        break missingId;
      }

      id = R.id.item_nightmode;
      RelativeLayout itemNightmode = ViewBindings.findChildViewById(rootView, id);
      if (itemNightmode == null) {
        break missingId;
      }

      id = R.id.item_push_logo;
      ImageView itemPushLogo = ViewBindings.findChildViewById(rootView, id);
      if (itemPushLogo == null) {
        break missingId;
      }

      id = R.id.item_push_setting;
      ConstraintLayout itemPushSetting = ViewBindings.findChildViewById(rootView, id);
      if (itemPushSetting == null) {
        break missingId;
      }

      id = R.id.item_push_tip;
      TextView itemPushTip = ViewBindings.findChildViewById(rootView, id);
      if (itemPushTip == null) {
        break missingId;
      }

      id = R.id.item_push_title;
      TextView itemPushTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemPushTitle == null) {
        break missingId;
      }

      id = R.id.item_share_to_friends;
      SettingItemView itemShareToFriends = ViewBindings.findChildViewById(rootView, id);
      if (itemShareToFriends == null) {
        break missingId;
      }

      id = R.id.iv_switch2;
      ImageView ivSwitch2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch2 == null) {
        break missingId;
      }

      id = R.id.iv_switch_btn_off2;
      ImageView ivSwitchBtnOff2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchBtnOff2 == null) {
        break missingId;
      }

      id = R.id.iv_switch_btn_on2;
      ImageView ivSwitchBtnOn2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchBtnOn2 == null) {
        break missingId;
      }

      id = R.id.ll_top_setting;
      LinearLayout llTopSetting = ViewBindings.findChildViewById(rootView, id);
      if (llTopSetting == null) {
        break missingId;
      }

      id = R.id.mine_integral_sign_container;
      LinearLayout mineIntegralSignContainer = ViewBindings.findChildViewById(rootView, id);
      if (mineIntegralSignContainer == null) {
        break missingId;
      }

      id = R.id.mine_integral_sign_icon;
      ImageView mineIntegralSignIcon = ViewBindings.findChildViewById(rootView, id);
      if (mineIntegralSignIcon == null) {
        break missingId;
      }

      id = R.id.mine_integral_sign_name;
      TextView mineIntegralSignName = ViewBindings.findChildViewById(rootView, id);
      if (mineIntegralSignName == null) {
        break missingId;
      }

      // This id is camel-cased, unlike its snake-case neighbours. The lookup must use the exact
      // name declared in the layout, because the R.id field is generated from that name.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_collection;
      TextView tvCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvCollection == null) {
        break missingId;
      }

      id = R.id.tv_history;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_night_mode;
      TextView tvNightMode = ViewBindings.findChildViewById(rootView, id);
      if (tvNightMode == null) {
        break missingId;
      }

      id = R.id.tv_no_login_info;
      TextView tvNoLoginInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvNoLoginInfo == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = R.id.tv_shop;
      TextView tvShop = ViewBindings.findChildViewById(rootView, id);
      if (tvShop == null) {
        break missingId;
      }

      id = R.id.tv_shop_score;
      TextView tvShopScore = ViewBindings.findChildViewById(rootView, id);
      if (tvShopScore == null) {
        break missingId;
      }

      id = R.id.tv_top_right_setting;
      TextView tvTopRightSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvTopRightSetting == null) {
        break missingId;
      }

      id = R.id.v_function_bg;
      CardView vFunctionBg = ViewBindings.findChildViewById(rootView, id);
      if (vFunctionBg == null) {
        break missingId;
      }

      // Because vSpace is matched as a plain View, any view class declared under this id satisfies
      // the lookup; only its presence is checked.
      id = R.id.v_space;
      View vSpace = ViewBindings.findChildViewById(rootView, id);
      if (vSpace == null) {
        break missingId;
      }

      id = R.id.v_space_2;
      View vSpace2 = ViewBindings.findChildViewById(rootView, id);
      if (vSpace2 == null) {
        break missingId;
      }

      id = R.id.view_divider2;
      View viewDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider2 == null) {
        break missingId;
      }

      id = R.id.viewpager_activity;
      ViewPager viewpagerActivity = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerActivity == null) {
        break missingId;
      }

      // Reached only when all forty-one lookups returned non-null. If the passed root is not a
      // RelativeLayout, for example when bind is called on a view other than this layout's root,
      // the cast throws ClassCastException rather than the missing-view exception.
      return new FragmentMineBinding((RelativeLayout) rootView, authorHead, authorName,
          constraintUserInfo, containerCl, flFunctionView1, indicatorItemHotTopic, itemAbout,
          itemChangeTheme, itemContentTranslate, itemFeedback, itemGloballyShoot, itemIntegral,
          itemMoreSetting, itemNightmode, itemPushLogo, itemPushSetting, itemPushTip, itemPushTitle,
          itemShareToFriends, ivSwitch2, ivSwitchBtnOff2, ivSwitchBtnOn2, llTopSetting,
          mineIntegralSignContainer, mineIntegralSignIcon, mineIntegralSignName, refreshLayout,
          tvCollection, tvHistory, tvLabel, tvNightMode, tvNoLoginInfo, tvRecommend, tvShop,
          tvShopScore, tvTopRightSetting, vFunctionBg, vSpace, vSpace2, viewDivider2,
          viewpagerActivity);
    }
    // getResourceName turns the numeric id back into its full resource name, in the form
    // package:type/entry, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the @NonNull return of bind true, so callers never
    // receive a partly built binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
