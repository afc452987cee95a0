/*
 * Wires the views of a MineFragment's layout into the fragment's fields and routes their taps to
 * one handler, then undoes that wiring on request. The constructor looks up each view by resource
 * id under the given source, casts it to the field's type and stores it on the fragment. Tappable
 * views also get a debouncing listener that calls target.onViewClicked with the tapped view,
 * bracketed by NBSActionInstrumentation enter and exit calls. Those views are also kept in this
 * object's own fields, so unbind can detach their listeners after clearing the fragment's fields.
 * The constructor runs first, and unbind may follow only once.
 */
package com.calbedor.bj.zxs.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.calbedor.bj.zxs.view.CircleImageView;
import com.calbedor.bj.zxs.view.SettingItemView;
import com.calbedor.bj.zxs.view.indicator.indicator.ScrollIndicatorView;

/**
 * Holds the bound fragment and the views that carry its click listeners. An instance is usable
 * from construction until unbind; after that it can't be reused, because target stays null.
 */
public class MineFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields get filled. It becomes null on unbind, and unbind uses that null
     * as its guard against a second call.
     */
    private MineFragment target;

    /**
     * Each viewXxx field keeps the same view that was stored on the fragment and given a listener.
     * unbind can then still reach it to remove the listener once the fragment's own field is
     * already null. Only tappable views have such a field; views bound without a listener, such as
     * tvTopRightSetting, have none.
     */
    private View viewAuthorHead;
    private View viewAuthorName;
    private View viewTvNoLoginInfo;
    private View viewTvShopScore;
    private View viewLlTopSetting;
    private View viewIntegralSignCon;
    private View viewItemIntegral;
    private View viewTvShop;
    private View viewTvCollection;
    private View viewTvHistory;
    private View viewTvRecommend;
    private View viewItemShareToFriends;
    private View viewItemChangeTheme;
    private View viewTvNightMode;
    private View viewIvSwitch2;
    private View viewItemNightmode;
    private View viewTvMore;
    private View viewItemPushSetting;
    private View viewItemMoreSetting;
    private View viewItemVideoDownload;
    private View viewItemFeedback;
    private View viewItemNetTest;
    private View viewItemAbout;
    private View viewContainerCl;

    /**
     * Must run on the main thread, since it reads the view tree and attaches listeners. If a
     * required id is absent under source, or its view has another type, an IllegalStateException
     * is thrown at that lookup. Fields assigned before the failing lookup stay set on the
     * fragment, later ones are left untouched, and no binding object is returned.
     */
    @UiThread
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        // A scratch slot reused for every tappable view. Each lookup assigns it inside the call
        // expression, so the same reference can be cast for the fragment field, saved in a viewXxx
        // field and given a listener.
        View view;
        // The description text only feeds the error message. If R.id.author_head were missing from
        // source, the exception would name field 'authorHead' and method 'onViewClicked', pointing
        // at the binding that failed. castView then checks the found view against CircleImageView
        // before the assignment.
        target.authorHead = Utils.castView(view = Utils.findRequiredView(source, R.id.author_head, "field 'authorHead' and method 'onViewClicked'"), R.id.author_head, "field 'authorHead'", CircleImageView.class);
        // Saved before the listener is set. unbind later clears the listener through this
        // reference, independently of target.authorHead.
        viewAuthorHead = view;
        // DebouncingOnClickListener shares one enabled flag across all its instances and
        // re-enables it with a post to the view's message queue. So after a tap on authorHead, a
        // tap on any other debounced view, say tvShop, that arrives before that post runs is
        // dropped, and onViewClicked runs once. doClick is what runs for the accepted tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Enter is called before the handler and exit after it, in that order, so the
                // instrumentation spans the onViewClicked call for this view.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Every tappable view in this binding calls this same method, so the fragment has
                // to tell sources apart through the v it receives, for example by v.getId().
                target.onViewClicked(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Same sequence as authorHead: look up, cast to the field type, remember the view, attach
        // a listener. Only the id, the field and the type change from block to block.
        target.authorName = Utils.castView(view = Utils.findRequiredView(source, R.id.author_name, "field 'authorName' and method 'onViewClicked'"), R.id.author_name, "field 'authorName'", TextView.class);
        viewAuthorName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClicked(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.tvNoLoginInfo = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_no_login_info, "field 'tvNoLoginInfo' and method 'onViewClicked'"), R.id.tv_no_login_info, "field 'tvNoLoginInfo'", TextView.class);
        viewTvNoLoginInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClicked(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.tvShopScore = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_shop_score, "field 'tvShopScore' and method 'onViewClicked'"), R.id.tv_shop_score, "field 'tvShopScore'", TextView.class);
        viewTvShopScore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClicked(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // findRequiredViewAsType does the lookup and the type check in one call and keeps no
        // reference here. So tvTopRightSetting gets a field on the fragment but no listener, and
        // unbind only has to null it.
        target.tvTopRightSetting = Utils.findRequiredViewAsType(source, R.id.tv_top_right_setting, "field 'tvTopRightSetting'", TextView.class);
        // Declared as LinearLayout. If the element with id ll_top_setting is ever a different
        // class, castView fails here at bind time rather than at a later use of the field.
        target.llTopSetting = Utils.castView(view = Utils.findRequiredView(source, R.id.ll_top_setting, "field 'llTopSetting' and method 'onViewClicked'"), R.id.ll_top_setting, "field 'llTopSetting'", LinearLayout.class);
        viewLlTopSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClicked(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // constraintUserInfo and the integral sign name and icon are only stored here: found and
        // typed, but given no listener.
        target.constraintUserInfo = Utils.findRequiredViewAsType(source, R.id.constraint_user_info, "field 'constraintUserInfo'", ConstraintLayout.class);
        target.mIntegralSignName = Utils.findRequiredViewAsType(source, R.id.mine_integral_sign_name, "field 'mIntegralSignName'", TextView.class);
        target.mIntegralSignIcon = Utils.findRequiredViewAsType(source, R.id.mine_integral_sign_icon, "field 'mIntegralSignIcon'", ImageView.class);
        // The container gets a listener, while mIntegralSignName and mIntegralSignIcon, bound just
        // before, get none here.
        target.mIntegralSignCon = Utils.castView(view = Utils.findRequiredView(source, R.id.mine_integral_sign_container, "field 'mIntegralSignCon' and method 'onViewClicked'"), R.id.mine_integral_sign_container, "field 'mIntegralSignCon'", LinearLayout.class);
        viewIntegralSignCon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClicked(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.itemIntegral = Utils.castView(view = Utils.findRequiredView(source, R.id.item_integral, "field 'itemIntegral' and method 'onViewClicked'"), R.id.item_integral, "field 'itemIntegral'", TextView.class);
        viewItemIntegral = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClicked(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.tvShop = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_shop, "field 'tvShop' and method 'onViewClicked'"), R.id.tv_shop, "field 'tvShop'", TextView.class);
        viewTvShop = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClicked(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.tvCollection = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_collection, "field 'tvCollection' and method 'onViewClicked'"), R.id.tv_collection, "field 'tvCollection'", TextView.class);
        viewTvCollection = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClicked(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.tvHistory = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_history, "field 'tvHistory' and method 'onViewClicked'"), R.id.tv_history, "field 'tvHistory'", TextView.class);
        viewTvHistory = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClicked(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.tvRecommend = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_recommend, "field 'tvRecommend' and method 'onViewClicked'"), R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
        viewTvRecommend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClicked(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The ViewPager and the ScrollIndicatorView are only stored; any adapter or link between
        // them is left to the fragment.
        target.viewpagerActivity = Utils.findRequiredViewAsType(source, R.id.viewpager_activity, "field 'viewpagerActivity'", ViewPager.class);
        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator_item_hot_topic, "field 'mIndicator'", ScrollIndicatorView.class);
        // SettingItemView items take their listener through the plain View.setOnClickListener. The
        // cast type matters only for the fragment field, not for the click wiring.
        target.itemShareToFriends = Utils.castView(view = Utils.findRequiredView(source, R.id.item_share_to_friends, "field 'itemShareToFriends' and method 'onViewClicked'"), R.id.item_share_to_friends, "field 'itemShareToFriends'", SettingItemView.class);
        viewItemShareToFriends = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClicked(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.itemChangeTheme = Utils.castView(view = Utils.findRequiredView(source, R.id.item_change_theme, "field 'itemChangeTheme' and method 'onViewClicked'"), R.id.item_change_theme, "field 'itemChangeTheme'", SettingItemView.class);
        viewItemChangeTheme = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClicked(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.tvNightMode = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_night_mode, "field 'tvNightMode' and method 'onViewClicked'"), R.id.tv_night_mode, "field 'tvNightMode'", TextView.class);
        viewTvNightMode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClicked(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.ivSwitch2 = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_switch2, "field 'ivSwitch2' and method 'onViewClicked'"), R.id.iv_switch2, "field 'ivSwitch2'", ImageView.class);
        viewIvSwitch2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClicked(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // ivSwitchBtnOn2 and ivSwitchBtnOff2 get no listener, unlike ivSwitch2 above; any change
        // to them on a tap has to come from the fragment's handler.
        target.ivSwitchBtnOn2 = Utils.findRequiredViewAsType(source, R.id.iv_switch_btn_on2, "field 'ivSwitchBtnOn2'", ImageView.class);
        target.ivSwitchBtnOff2 = Utils.findRequiredViewAsType(source, R.id.iv_switch_btn_off2, "field 'ivSwitchBtnOff2'", ImageView.class);
        target.itemNightmode = Utils.castView(view = Utils.findRequiredView(source, R.id.item_nightmode, "field 'itemNightmode' and method 'onViewClicked'"), R.id.item_nightmode, "field 'itemNightmode'", RelativeLayout.class);
        viewItemNightmode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClicked(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // itemPushLogo, itemPushTitle and itemPushTip are stored without listeners.
        // itemPushSetting, bound after tvMore, is the one given a listener.
        target.itemPushLogo = Utils.findRequiredViewAsType(source, R.id.item_push_logo, "field 'itemPushLogo'", ImageView.class);
        target.itemPushTitle = Utils.findRequiredViewAsType(source, R.id.item_push_title, "field 'itemPushTitle'", TextView.class);
        target.itemPushTip = Utils.findRequiredViewAsType(source, R.id.item_push_tip, "field 'itemPushTip'", TextView.class);
        target.tvMore = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onViewClicked'"), R.id.tv_more, "field 'tvMore'", TextView.class);
        viewTvMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClicked(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Cast as ConstraintLayout, unlike the neighbouring SettingItemView items, so the view
        // with id item_push_setting must be of that type or the bind fails here.
        target.itemPushSetting = Utils.castView(view = Utils.findRequiredView(source, R.id.item_push_setting, "field 'itemPushSetting' and method 'onViewClicked'"), R.id.item_push_setting, "field 'itemPushSetting'", ConstraintLayout.class);
        viewItemPushSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClicked(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.itemMoreSetting = Utils.castView(view = Utils.findRequiredView(source, R.id.item_more_setting, "field 'itemMoreSetting' and method 'onViewClicked'"), R.id.item_more_setting, "field 'itemMoreSetting'", SettingItemView.class);
        viewItemMoreSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClicked(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.itemVideoDownload = Utils.castView(view = Utils.findRequiredView(source, R.id.item_video_download, "field 'itemVideoDownload' and method 'onViewClicked'"), R.id.item_video_download, "field 'itemVideoDownload'", SettingItemView.class);
        viewItemVideoDownload = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClicked(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.itemFeedback = Utils.castView(view = Utils.findRequiredView(source, R.id.item_feedback, "field 'itemFeedback' and method 'onViewClicked'"), R.id.item_feedback, "field 'itemFeedback'", SettingItemView.class);
        viewItemFeedback = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClicked(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.itemNetTest = Utils.castView(view = Utils.findRequiredView(source, R.id.item_network_test, "field 'itemNetTest' and method 'onViewClicked'"), R.id.item_network_test, "field 'itemNetTest'", SettingItemView.class);
        viewItemNetTest = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClicked(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.itemAbout = Utils.castView(view = Utils.findRequiredView(source, R.id.item_about, "field 'itemAbout' and method 'onViewClicked'"), R.id.item_about, "field 'itemAbout'", SettingItemView.class);
        viewItemAbout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClicked(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // mContainerCl also routes to onViewClicked, so a tap on it arrives with v being the
        // container itself.
        target.mContainerCl = Utils.castView(view = Utils.findRequiredView(source, R.id.containerCl, "field 'mContainerCl' and method 'onViewClicked'"), R.id.containerCl, "field 'mContainerCl'", ConstraintLayout.class);
        viewContainerCl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClicked(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The last lookup; the refresh layout is stored without a listener. Reaching the end of
        // the constructor means every required id was found with the expected type.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy is taken so the field can be cleared at once while the resets below still
        // reach the fragment.
        MineFragment target = this.target;
        // A second call finds target null and throws, so each binding has to be unbound exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Afterwards the fragment no longer holds any of the old views, and any use of these
        // fields after unbind sees null.
        target.authorHead = null;
        target.authorName = null;
        target.tvNoLoginInfo = null;
        target.tvShopScore = null;
        target.tvTopRightSetting = null;
        target.llTopSetting = null;
        target.constraintUserInfo = null;
        target.mIntegralSignName = null;
        target.mIntegralSignIcon = null;
        target.mIntegralSignCon = null;
        target.itemIntegral = null;
        target.tvShop = null;
        target.tvCollection = null;
        target.tvHistory = null;
        target.tvRecommend = null;
        target.viewpagerActivity = null;
        target.mIndicator = null;
        target.itemShareToFriends = null;
        target.itemChangeTheme = null;
        target.tvNightMode = null;
        target.ivSwitch2 = null;
        target.ivSwitchBtnOn2 = null;
        target.ivSwitchBtnOff2 = null;
        target.itemNightmode = null;
        target.itemPushLogo = null;
        target.itemPushTitle = null;
        target.itemPushTip = null;
        target.tvMore = null;
        target.itemPushSetting = null;
        target.itemMoreSetting = null;
        target.itemVideoDownload = null;
        target.itemFeedback = null;
        target.itemNetTest = null;
        target.itemAbout = null;
        target.mContainerCl = null;
        target.mRefreshLayout = null;

        // Each listener is an inner object that captures target, so removing it from the view cuts
        // the path from the views back to the fragment. The viewXxx field is then nulled so this
        // binding stops holding the view. Views bound without a listener need no step here.
        viewAuthorHead.setOnClickListener(null);
        viewAuthorHead = null;
        viewAuthorName.setOnClickListener(null);
        viewAuthorName = null;
        viewTvNoLoginInfo.setOnClickListener(null);
        viewTvNoLoginInfo = null;
        viewTvShopScore.setOnClickListener(null);
        viewTvShopScore = null;
        viewLlTopSetting.setOnClickListener(null);
        viewLlTopSetting = null;
        viewIntegralSignCon.setOnClickListener(null);
        viewIntegralSignCon = null;
        viewItemIntegral.setOnClickListener(null);
        viewItemIntegral = null;
        viewTvShop.setOnClickListener(null);
        viewTvShop = null;
        viewTvCollection.setOnClickListener(null);
        viewTvCollection = null;
        viewTvHistory.setOnClickListener(null);
        viewTvHistory = null;
        viewTvRecommend.setOnClickListener(null);
        viewTvRecommend = null;
        viewItemShareToFriends.setOnClickListener(null);
        viewItemShareToFriends = null;
        viewItemChangeTheme.setOnClickListener(null);
        viewItemChangeTheme = null;
        viewTvNightMode.setOnClickListener(null);
        viewTvNightMode = null;
        viewIvSwitch2.setOnClickListener(null);
        viewIvSwitch2 = null;
        viewItemNightmode.setOnClickListener(null);
        viewItemNightmode = null;
        viewTvMore.setOnClickListener(null);
        viewTvMore = null;
        viewItemPushSetting.setOnClickListener(null);
        viewItemPushSetting = null;
        viewItemMoreSetting.setOnClickListener(null);
        viewItemMoreSetting = null;
        viewItemVideoDownload.setOnClickListener(null);
        viewItemVideoDownload = null;
        viewItemFeedback.setOnClickListener(null);
        viewItemFeedback = null;
        viewItemNetTest.setOnClickListener(null);
        viewItemNetTest = null;
        viewItemAbout.setOnClickListener(null);
        viewItemAbout = null;
        // The last tappable view. The listener removals cover the same views, in the same order,
        // as the listener setups in the constructor.
        viewContainerCl.setOnClickListener(null);
        viewContainerCl = null;
    }
}
