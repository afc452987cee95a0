/*
 * Shows one site's home screen: a header with logo, back and settings buttons, a scrolling tab
 * strip of sub-channels, and a ViewPager holding one list fragment per sub-channel. onCreateView
 * reads the site's code and names from the arguments, finds the matching SubscribeEntity and
 * requests the sub-channel list; both the success and the error callback fill channels and then
 * call rebuildPages, which creates the fragments and installs a new adapter. onResume reloads the
 * push settings and calls refreshMenu, which rebuilds the settings popup from isHomeSite,
 * subscribed, the push areas and the share URL. Popup choices toggle the home site, the
 * subscription and the push tag; tag changes finish later in onJPushTagsResult, which edits popup
 * items by their position. The fragment stays registered on EventBus from onAttach to onDestroy
 * and rebuilds its menu and pages when the text font changes.
 */
package com.calbedor.bj.zxs.fragment.ecns;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;

import com.api.CallBack;
import com.api.entity.ChannelEntity;
import com.api.entity.SubscribeEntity;
import com.api.exception.ApiException;
import com.api.service.GetEcnsSubChannelListApi;
import com.bilibili.magicasakura.manage.SkinCompatManager;
import com.bilibili.magicasakura.manage.SkinCompatResources;
import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.calbedor.bj.zxs.activity.MainActivity;
import com.calbedor.bj.zxs.activity.MainActivityZD;
import com.calbedor.bj.zxs.activity.news.NewsSearchActivity;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.app.AppManager;
import com.calbedor.bj.zxs.base.BaseFragment;
import com.calbedor.bj.zxs.event.CancelDingYueEvent;
import com.calbedor.bj.zxs.event.ChangeTextFont;
import com.calbedor.bj.zxs.event.SetJPushTagsEvent;
import com.calbedor.bj.zxs.glide.GlideHelper;
import com.calbedor.bj.zxs.utils.OperationUtil;
import com.calbedor.bj.zxs.utils.StringUtil;
import com.calbedor.bj.zxs.utils.SubscribeDataManager;
import com.calbedor.bj.zxs.utils.ToastUtils;
import com.calbedor.bj.zxs.utils.UIUtils;
import com.calbedor.bj.zxs.utils.UserConfigurationUtils;
import com.calbedor.bj.zxs.view.indicator.indicator.Indicator;
import com.calbedor.bj.zxs.view.indicator.indicator.IndicatorViewPager;
import com.calbedor.bj.zxs.view.indicator.indicator.ScrollIndicatorView;
import com.calbedor.bj.zxs.view.indicator.indicator.transition.OnTransitionTextListener;
import com.calbedor.bj.zxs.view.righttopmenu.ActionItem;
import com.calbedor.bj.zxs.view.righttopmenu.TitlePopup;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * function:子频道首页
 */
@NBSInstrumented
public class EcnsNewsFragment extends BaseFragment implements View.OnClickListener, TitlePopup.OnItemOnClickListener {
    /**
     * onActivityResult rebuilds the pages only when both this request code and RESULT_CODE match;
     * any other pair only reaches the superclass call.
     */
    public static final int REQUEST_CODE = 1;  //跳转到选择订阅或者刊物 页面请求码
    public static final int RESULT_CODE = 10;  //跳转到选择页面的返回码

    public NBSTraceUnit traceUnit;

    /**
     * Holds one fragment per entry of channels, in the same order; rebuildPages recreates it from
     * scratch, and both tab taps and currentPage index into it.
     */
    private ArrayList<BaseFragment> pageFragments = new ArrayList<>();
    /**
     * Filled only by the sub-channel request callback. Tab titles and statistics names are read
     * from it by position, so it must stay aligned with pageFragments.
     */
    private List<ChannelEntity> channels = new ArrayList<>(); //频道列表
    /**
     * True when siteCname equals the stored home entity's cname. refreshMenu sets it and the home
     * dialog flips it, and onJPushTagsResult uses it to pick the popup index that holds the push
     * item.
     */
    private boolean isHomeSite = false;
    /**
     * Cnames whose local push tag is on, as stored under all_jpush_tags. It is reloaded on each
     * resume and changed only after a successful tag result.
     */
    private List<String> jpushTags = new ArrayList<>();
    /**
     * Stored string of sites that offer local push. The push item appears only when this string
     * contains siteCname as a substring.
     */
    private String pushAreas;

    /**
     * Non-null while the home-page dialog is open. showHomeDialog does nothing while it is set,
     * and every close path sets it back to null.
     */
    private AlertDialog homeDialog;
    private TitlePopup titlePopup;
    private ImageView logoView;
    private ImageView backView;
    private TextView titleView;
    private ImageView settingView;
    private ImageView titleLogoView;

    /**
     * refreshMenu recreates these items on every call. onItemClick matches a clicked item against
     * them by reference, not by title.
     */
    private ActionItem homeItem;
    private ActionItem switchSiteItem;
    private ActionItem subscribeItem;
    private ActionItem homeSiteItem;
    private ActionItem searchItem;
    /**
     * Assigned in refreshMenu only when pushAreas contains siteCname; otherwise it keeps whatever
     * value it had before.
     */
    private ActionItem localPushItem;
    private ActionItem shareItem;

    /**
     * Site type key from the arguments. It selects the subscribe list in loadSubscribeEntity, the
     * title size in onResume and the share title format.
     */
    private String siteCode;
    private String siteName;
    /**
     * Identifies this site: it is compared with currentCname to decide home status, used as the
     * push tag and used as the lookup key for subscribeEntity.
     */
    private String siteCname;
    private String siteFname;
    /**
     * Cname of the stored home entity. onResume reads it, and the home dialog sets it to siteCname
     * when this site becomes home.
     */
    private String currentCname;

    /**
     * The last entry of the site's list whose cname equals siteCname; it stays null if no entry
     * matches.
     */
    private SubscribeEntity subscribeEntity;
    private boolean subscribed;
    /**
     * Set to a value from 0 to 4 by siteCode in loadSubscribeEntity; any other code leaves it
     * unchanged.
     */
    private int channelType;

    private ScrollIndicatorView indicatorView;
    public ViewPager viewPager;
    private IndicatorViewPager indicatorViewPager;

    /**
     * Index of the shown sub-channel, updated by both swipes and tab taps. Every reader checks it
     * against pageFragments.size() before using it.
     */
    public int currentPage = 0;

    /**
     * Formed as the 新闻- prefix plus a channel name. For example, a channel named World gives
     * 新闻-World.
     */
    private String statChannelName; //统计频道名

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Registration spans onAttach to onDestroy. It must stay paired with the unregister call
        // in onDestroy, otherwise EventBus keeps a reference to this fragment.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState){
        // The begin and end calls to the tracing session bracket the view creation, and the end
        // call must run before the return.
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.calbedor.bj.zxs.fragment.ecns.EcnsNewsFragment", container);
        View rootView = inflater.inflate(R.layout.fragment_ecns_home,container,false);
        RelativeLayout headTop = (RelativeLayout) rootView.findViewById(R.id.head_top);
        applyStatusBarMargin(headTop);
        indicatorView = (ScrollIndicatorView) rootView.findViewById(R.id.indicator_view);
        viewPager = (ViewPager) rootView.findViewById(R.id.view_pager);
        // Swipes update currentPage and report statistics; the two scroll callbacks are left
        // empty.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                NBSActionInstrumentation.onPageSelectedEnter(position, this);
                currentPage = position;
                reportPageSelected(position);
                NBSActionInstrumentation.onPageSelectedExit();
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
        // When SkinCompatManager.getInstance().isUseFilter() is true, the selected tab text is black instead of the
        // skin color.
        indicatorView.setOnTransitionListener(new OnTransitionTextListener().setColor(
            SkinCompatManager.getInstance().isUseFilter() ? Color.BLACK : SkinCompatResources.getColor(activity, R.color.home_selected_title_color),
            SkinCompatResources.getColor(activity, R.color.home_unselected_title_color)).setSize(21, 19));
        indicatorView.setSplitAuto(true);

        // Binds the tab strip to the pager. rebuildPages replaces its adapter each time.
        indicatorViewPager = new IndicatorViewPager(indicatorView,viewPager);
        indicatorViewPager.setOnIndicatorItemClickListener(new Indicator.OnIndicatorItemClickListener() {
            @Override
            public boolean onItemClick(View clickItemView, int position) {
                // 重复点击刷新当前页，相当于刷新
                if(position == currentPage){
                    // The size check covers a tap on a position that rebuildPages has not yet
                    // filled.
                    if(pageFragments != null && pageFragments.size() > position){
                        pageFragments.get(position).onPrepare();
                    }
                }
                // currentPage is set here and in onPageSelected, so getCurrentFragment follows
                // both tapped tabs and swipes.
                currentPage = position;
                reportPageSelected(position);
                return false;
            }
        });
        // The fragment must have arguments before it is shown. The name, cname, fname and code
        // values describe the site and are passed on to every child page.
        Bundle arguments = getArguments();
        siteName = arguments.getString("name");
        siteCname = arguments.getString("cname");
        siteFname = arguments.getString("fname");
        siteCode = arguments.getString("code");

       String isShouye = arguments.getString("isShouye");
        // Only the exact string yes triggers loadPopupAd(false); a null or any other value skips
        // it.
        if("yes".equals(isShouye)){
            loadPopupAd(false);
        }
        logoView = (ImageView) rootView.findViewById(R.id.iv_logo_home);
        backView = (ImageView) rootView.findViewById(R.id.iv_back);
        titleView = (TextView) rootView.findViewById(R.id.shouye_name);
        titleLogoView = (ImageView) rootView.findViewById(R.id.shouye_name_cnw);

        ImageView topBg = (ImageView) rootView.findViewById(R.id.iv_title_bg);
        settingView = (ImageView) rootView.findViewById(R.id.shouye_setting);
        // 设置周刊样式的图标
        logoView.setImageResource(R.drawable.site_pic_home_zhoukan);
        backView.setImageResource(R.drawable.site_pic_back_zhoukan);
        topBg.setImageResource(R.drawable.navigation_top_bg_zhoukan);
        settingView.setImageResource(R.drawable.site_pic_setting_zhoukan);

        //如果频道Logo不为空，则替换频道Logo
        SubscribeEntity entity = SubscribeDataManager.getInstance().findEntity(siteCname,4);
        // If the site's entity is found and has a title logo, the image replaces the text title. A
        // missing entity or an empty logo URL keeps the text title.
        if(entity != null && !StringUtil.isEmpty(entity.getTitleLogo())){
            titleLogoView.setVisibility(View.VISIBLE);
            GlideHelper.loadUrlImage(activity, entity.getTitleLogo(), titleLogoView);
            titleView.setVisibility(View.GONE);
        }else{
            titleLogoView.setVisibility(View.GONE);
            titleView.setVisibility(View.VISIBLE);
        }

        logoView.setOnClickListener(this);
        backView.setOnClickListener(this);
        settingView.setOnClickListener(this);

        // Must run before the first onResume, because refreshMenu reads subscribed and
        // subscribeEntity.
        loadSubscribeEntity();

        titlePopup = new TitlePopup(activity,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        // Dismissing the popup hides the overlay that the settings click showed.
        titlePopup.setOnDismissListener(() -> hideMainTopBar());
        titlePopup.setItemOnClickListener(this);

        // 请求子频道
        new GetEcnsSubChannelListApi(activity).loadSubChannels(new CallBack<List<ChannelEntity>>(){
            @Override
            public void onSuccess(List<ChannelEntity> channelEntities) {
                // The list is replaced rather than appended, so a repeated response leaves only
                // the latest list. An empty list hides the tab strip but still rebuilds, which
                // gives a pager with no pages.
                channels.clear();
                channels.addAll(channelEntities);

                if (channels.size() == 0) {
                    indicatorView.setVisibility(View.GONE);
                } else {

                    indicatorView.setVisibility(View.VISIBLE);
                }
                rebuildPages();
            }

            @Override
            public void onError(ApiException e) {
                // On error the screen is treated like an empty list: no tabs and no pages.
                channels.clear();
                indicatorView.setVisibility(View.GONE);
                rebuildPages();
            }

        });
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.calbedor.bj.zxs.fragment.ecns.EcnsNewsFragment");
        return rootView;
    }

    private static void hideMainTopBar(){
        // When the top activity's local class name equals MainActivity's class name, the static
        // maskView is hidden. Otherwise the top activity is cast to MainActivityZD and its
        // overlayView2 is hidden.
        Activity topActivity = AppManager.getInstance().getTopActivity();
        if (!(MainActivity.class.getName().equals(topActivity.getLocalClassName()))) {
            MainActivityZD activityZD = (MainActivityZD) topActivity;
            if(activityZD.overlayView2 != null) {
                activityZD.overlayView2.setVisibility(View.GONE);
            }
        } else {
            if(MainActivity.maskView != null){
                MainActivity.maskView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 获取极光推送tags
     * 获取推送分类地区信息
     **/
    private void loadUserConfig() {
        // 取出设置的Tags
        jpushTags = UserConfigurationUtils.getStringList(activity,"all_jpush_tags");
        // The empty default means no push areas, which keeps the local push item out of the menu.
        pushAreas = UserConfigurationUtils.getString(activity,"areas_push_list","");
    }

    /**
     * 刷新当前menu
     **/
    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.calbedor.bj.zxs.fragment.ecns.EcnsNewsFragment");
        super.onResume();
        // Read again on every resume, so a home change made on another screen shows up in
        // refreshMenu.
        currentCname = SubscribeDataManager.getInstance().getHomeEntity().getCname();

        // The title uses size 18 for huamei and 22 for every other site code.
        if("huamei".equals(siteCode)) {
            titleView.setTextSize(18);
        } else {
            titleView.setTextSize(22);
        }

        // Must run before refreshMenu, which reads pushAreas and jpushTags.
        loadUserConfig();
        refreshMenu();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.calbedor.bj.zxs.fragment.ecns.EcnsNewsFragment");
    }

    /**
     * 刷新主页菜单
     **/
    public void refreshMenu() {
        if (AppConstant.THEME_JIAN.equals(AppApplication.textFont)){
            // The title follows the font theme: siteName for simplified and siteFname for
            // traditional. Any other theme value leaves the text unchanged.
            titleView.setText(siteName);
        } else if (AppConstant.THEME_FAN.equals(AppApplication.textFont)) {
            titleView.setText(siteFname);
        }

        // 判断是否为首页，首页则显示恢复默认首页
        if(siteCname.equals(currentCname)) {
            // On the home site the logo shows and the first item offers to restore the default
            // home page. On any other site the back button shows and the first item offers to make
            // this site home.
            isHomeSite = true;
            logoView.setVisibility(View.VISIBLE);
            if (AppConstant.THEME_JIAN.equals(AppApplication.textFont)){
                homeItem = new ActionItem(activity, activity.getResources().getString(R.string.j_restore_the_default_home_page), R.drawable.cancel_customized);
            } else if (AppConstant.THEME_FAN.equals(AppApplication.textFont)) {
                homeItem = new ActionItem(activity, activity.getResources().getString(R.string.f_restore_the_default_home_page), R.drawable.cancel_customized);
            }
        } else {
            isHomeSite = false;
            backView.setVisibility(View.VISIBLE);
            if (AppConstant.THEME_JIAN.equals(AppApplication.textFont)){
                homeItem = new ActionItem(activity, activity.getResources().getString(R.string.j_setto_thehomepage), R.drawable.set_customized);
            } else if (AppConstant.THEME_FAN.equals(AppApplication.textFont)) {
                homeItem = new ActionItem(activity, activity.getResources().getString(R.string.f_setto_thehomepage), R.drawable.set_customized);
            }
        }

        if (AppConstant.THEME_JIAN.equals(AppApplication.textFont)){
            // Labels and icons come from the simplified or the traditional string set.
            // subscribeItem shows cancel when subscribed and add otherwise.
            switchSiteItem = new ActionItem(activity, activity.getResources().getString(R.string.j_switch_site), R.drawable.set_edit);
            if(subscribed) {
                subscribeItem = new ActionItem(activity, activity.getString(R.string.j_cancel_subscribe), R.drawable.cancel_dy);
            } else {
                subscribeItem = new ActionItem(activity, activity.getString(R.string.j_tosubscribeto), R.drawable.set_add);
            }
            homeSiteItem = new ActionItem(activity, activity.getResources().getString(R.string.j_goto_the_home_site), R.drawable.go_zxs_home);

            // The push item exists only when pushAreas contains siteCname. Its label says close
            // when jpushTags holds siteCname and open otherwise; for example, a matching pushAreas
            // with an empty jpushTags gives the open item.
            if(!TextUtils.isEmpty(pushAreas) && pushAreas.contains(siteCname)) {
                if (jpushTags != null && jpushTags.size() > 0 && jpushTags.contains(siteCname)) {
                    localPushItem = new ActionItem(activity,getResources().getString(R.string.j_close_local_push),R.drawable.local_push_message_off);
                } else {
                    localPushItem = new ActionItem(activity,getResources().getString(R.string.j_open_local_push),R.drawable.local_push_message_on);
                }
            }
        } else if (AppConstant.THEME_FAN.equals(AppApplication.textFont)) {
            switchSiteItem = new ActionItem(activity, activity.getResources().getString(R.string.f_switch_site), R.drawable.set_edit);
            if(subscribed) {
                subscribeItem = new ActionItem(activity, activity.getString(R.string.f_cancel_subscribe), R.drawable.cancel_dy);
            } else {
                subscribeItem = new ActionItem(activity, activity.getString(R.string.f_tosubscribeto), R.drawable.set_add);
            }
            homeSiteItem = new ActionItem(activity, activity.getResources().getString(R.string.f_goto_the_home_site), R.drawable.go_zxs_home);

            if(!TextUtils.isEmpty(pushAreas) && pushAreas.contains(siteCname)) {
                if (jpushTags != null && jpushTags.size() > 0 && jpushTags.contains(siteCname)) {
                    localPushItem = new ActionItem(activity,getResources().getString(R.string.f_close_local_push),R.drawable.local_push_message_off);
                } else {
                    localPushItem = new ActionItem(activity,getResources().getString(R.string.f_open_local_push),R.drawable.local_push_message_on);
                }
            }
        }

        // These two labels are fixed text and do not follow the font theme.
        searchItem = new ActionItem(activity,"搜索",R.drawable.top_right_search);
        shareItem = new ActionItem(activity,"分享",R.drawable.ic_zd_pop_item_share);


        // 清除所有pop项
        titlePopup.cleanAction();
        // Resulting order: the home item first; then switch-site and home-site for the home site,
        // or the subscribe item otherwise; then the push item if present, search, and share. On
        // the home site with push this gives 0 home, 1 switch, 2 home-site, 3 push; on another
        // site it gives 0 home, 1 subscribe, 2 push. onJPushTagsResult and toggleSubscribe read
        // items by these positions.
        titlePopup.addAction(homeItem);

        if(siteCname.equals(currentCname)) {
            titlePopup.addAction(switchSiteItem);
            titlePopup.addAction(homeSiteItem);
        } else {
            titlePopup.addAction(subscribeItem);
        }

        if (!TextUtils.isEmpty(pushAreas) && pushAreas.contains(siteCname)) {
            titlePopup.addAction(localPushItem);
        }
        titlePopup.addAction(searchItem);
        // Share appears only when the entity exists and its simplified share URL is non-empty; the
        // check uses getShareUrl even in the traditional theme.
        if(subscribeEntity != null && !TextUtils.isEmpty(subscribeEntity.getShareUrl())){
            titlePopup.addAction(shareItem);
        }

    }

    /** 页面切换时，上报数据 **/
    private void reportPageSelected(int pos) {
        // 记录分类下的第一个子频道
        if((statChannelName == null || "".equals(statChannelName)) && channels.size() > 0) {
            // On the first call statChannelName is seeded from channel 0, so recordType4 has a
            // name to send. After that, recordType4 sends the previous selection's name. For
            // example, moving from tab 0 to tab 2 sends 新闻- plus channel 0 to recordType4 and 新闻-
            // plus channel 2 to recordType8.
            statChannelName = "新闻-"+channels.get(0).getName();
        }
        OperationUtil.recordType4("1",statChannelName);

        // 记录点击的子频道
        if(pos < channels.size()){
            statChannelName = "新闻-"+channels.get(pos).getName();
        }
        OperationUtil.recordType8("1",statChannelName);
    }

    /**
     * 重建子栏目
     **/
    private void rebuildPages() {
        // Each rebuild creates fresh fragment instances; the old ones are dropped once the new
        // adapter is set.
        pageFragments.clear();

        int size = channels.size();
        if(size > 0){
            for (int i = 0; i < size; i++) {
                // Each page receives the site's four values plus its own channel name and channel
                // cname.
                Bundle bundle = new Bundle();
                bundle.putString("code",siteCode);
                bundle.putString("name",siteName);
                bundle.putString("cname",siteCname);
                bundle.putString("fname", siteFname);
                String channelCname = channels.get(i).getCname();
                bundle.putString("channel",channels.get(i).getName());
                bundle.putString("channel_cname",channelCname);

                // The channel name picks the page type, ignoring case: photo, video and special
                // get their own fragments, and any other name gets the news list. For example, a
                // channel named Video gets EcnsVideoListFragment.
                if("photo".equalsIgnoreCase(channels.get(i).getName())) {
                    EcnsImageListFragment imageListFragment = new EcnsImageListFragment();
                    imageListFragment.setArguments(bundle);
                    pageFragments.add(imageListFragment);
                } else if ("video".equalsIgnoreCase(channels.get(i).getName())) {
                    EcnsVideoListFragment videoListFragment = new EcnsVideoListFragment();
                    videoListFragment.setArguments(bundle);
                    pageFragments.add(videoListFragment);
                } else if ("special".equalsIgnoreCase(channels.get(i).getName())) {

                    EcnsTopicListFragment ecnsTopicListFragment = new EcnsTopicListFragment();
                    ecnsTopicListFragment.setArguments(bundle);
                    pageFragments.add(ecnsTopicListFragment);
                } else {
                    EcnsNewsListFragment articleListFragment = new EcnsNewsListFragment();
                    articleListFragment.setArguments(bundle);
                    pageFragments.add(articleListFragment);
                }
            }
        }

        // A new adapter is installed on every rebuild, backed by getFragmentManager(), which is
        // the manager that holds this fragment rather than its child manager.
        indicatorViewPager.setAdapter(new IndicatorAdapter(getFragmentManager()));
    }

    /**
     * Serves pageFragments to the pager and one tab view per page, with tab titles read from
     * channels at the same index.
     */
    private class IndicatorAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

        private IndicatorAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return pageFragments.size();
        }

        @Override
        public View getItemView(int position, View convertView, ViewGroup container) {
            // A recycled view is reused. The inflated layout's root must be a TextView because of
            // the cast below.
            if(convertView == null){
                convertView = LayoutInflater.from(activity).inflate(R.layout.item_indicator_tab,container,false);
            }

            TextView textView = (TextView) convertView;
            // The title is the channel name at the same index; the text is empty only when
            // channels is empty.
            textView.setText(channels != null && channels.size() > 0?channels.get(position).getName():"");
            // Tab width is 1.3 times the measured text width plus 8dp. For example, 100 px of text
            // with a dip2px result of 16 px gives 130 + 16 = 146 px.
            textView.setWidth((int)(measureTextWidth(textView) * 1.3F) + UIUtils.dip2px(activity,8));
            convertView = textView;

            return convertView;
        }

        @Override
        public Fragment getItem(int position) {
            return pageFragments.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            return -1;
        }

        /** 计算indicator标签的width **/
        private int measureTextWidth(TextView view) {
            // A null view measures as 0.
            if (view == null) {
                return 0;
            }

            Rect bounds = new Rect();
            String text = view.getText().toString();
            Paint paint = view.getPaint();
            paint.getTextBounds(text, 0, text.length(), bounds);
            // left plus width is the right edge of the painted glyphs, so the result is the text's
            // ink extent measured from the origin.
            int width = bounds.left + bounds.width();

            return width;
        }
    }

    /**
     * 接收选择订阅或者刊物重新创建页面
     **/
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(REQUEST_CODE == requestCode && RESULT_CODE == resultCode){
            rebuildPages();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * logo监听
     **/
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Back finishes the host activity through AppManager. The logo opens MainActivity with
        // shouye=main and finishes the host. Settings opens the popup and shows an overlay.
        switch (v.getId()) {
            case R.id.iv_back:      // 返回键
                AppManager.getInstance().finishActivity(getActivity());
                break;
            case R.id.iv_logo_home:   //ZXS的Logo，返回ZXS首页
                Intent homeIntent = new Intent(activity, MainActivity.class);
                homeIntent.putExtra("shouye","main");
                activity.startActivity(homeIntent);
                getActivity().finish();
                break;
            case R.id.shouye_setting://右上角menu
                /* 显示窗口 */
                titlePopup.show(v);
                //显示蒙层
                Activity topActivity = AppManager.getInstance().getTopActivity();
                // Uses the same activity test as hideMainTopBar, so the overlay shown here is the
                // one hidden when the popup is dismissed.
                if (!(MainActivity.class.getName().equals(topActivity.getLocalClassName()))) {
                    MainActivityZD activityZD = (MainActivityZD) topActivity;
                    if(activityZD.overlayView2 != null) {
                        activityZD.overlayView2.setVisibility(View.VISIBLE);
                    }
                } else {
                    if(MainActivity.maskView != null){
                        MainActivity.maskView.setVisibility(View.VISIBLE);
                    }
                }
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onAttach.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 右上角更多pop监听
     **/
    @Override
    public void onItemClick(ActionItem item, int i) {
        // Items are matched by reference against the fields that refreshMenu and the home dialog
        // assign.
        if(item == homeItem) {
            toggleHomePage();
        }
        //切换至中国新闻网主页
        else if(item ==  switchSiteItem) {
            switchToZdTab();
        }
        else if(item == subscribeItem) {
            // Only a non-home site toggles the subscription; on the home site a subscribe click
            // shows toast type 2 instead.
            if(!isHomeSite) {
                toggleSubscribe();
            } else {

                ToastUtils.showSubscribeToast(activity,2);
            }

        }
        //返回主页
        else if(item == homeSiteItem) {
            Intent homeIntent = new Intent(activity, MainActivity.class);
            homeIntent.putExtra("shouye","main");
            startActivity(homeIntent);
            activity.finish();
        }
        //设置本地推送
        else if(item == localPushItem) {
            // The request carries a one-element tag set with this site's cname. Sequence 108 marks
            // an add and 109 a delete; onJPushTagsResult uses these numbers to tell the answers
            // apart, so they must match there. Local state changes only when the result arrives.
            Set<String> tag = new HashSet<>();
            tag.add(siteCname);
            if(jpushTags != null && jpushTags.size() > 0 && jpushTags.contains(siteCname)) {
                JPushInterface.deleteTags(activity,109,tag);        //删除
            } else {
                JPushInterface.addTags(activity,108, tag);         //添加
            }
        }
        //搜索
        else if(item == searchItem){
            Intent searchIntent = new Intent(activity, NewsSearchActivity.class);
            // The search screen receives the site code as type, plus the cname, fname and name as
            // shouye.
            searchIntent.putExtra("type",siteCode);
            searchIntent.putExtra("cname",siteCname);
            searchIntent.putExtra("fname",siteFname);
            searchIntent.putExtra("shouye",siteName);
            activity.startActivity(searchIntent);
        }
        // 分享
        else if(item == shareItem){
            showShareDialog();
        }
    }

    /**
     * 展示分享订阅面板
     **/
    private void showShareDialog() {
        String url = "", title = "", content = "";
        // Title and URL follow the font theme: simplified uses the entity's name and shareUrl,
        // traditional uses fname and fshareUrl, and any other theme leaves all three values empty.
        // huamei wraps the name in brackets with a suffix, cnsproduct uses the bare name, and
        // every other code puts a fixed site prefix before it.
        if (AppConstant.THEME_JIAN.equals(AppApplication.textFont)) {
            content = getResources().getString(R.string.j_come_from_zxsapp);

            if ("huamei".equals(siteCode)) {
                title = String.format("【%s】的主页", subscribeEntity.getName());
            } else if ("cnsproduct".equals(siteCode)) {
                title = String.format("%s", subscribeEntity.getName());
            } else {
                title = String.format("中新网|%s", subscribeEntity.getName());
            }
            url = subscribeEntity.getShareUrl();
        } else if (AppConstant.THEME_FAN.equals(AppApplication.textFont)) {
            if ("huamei".equals(siteCode)) {
                title = String.format("【%s】的主頁", subscribeEntity.getFname());
            } else if ("cnsproduct".equals(siteCode)) {
                title = String.format("%s", subscribeEntity.getFname());
            } else {
                title = String.format("中新網|%s", subscribeEntity.getFname());
            }
            content = getResources().getString(R.string.f_come_from_zxsapp);
            url = subscribeEntity.getFshareUrl();
        }

        // The site logo serves as the share image.
        String imageUrl = subscribeEntity.getLogo();
        // shareBuilder is a long-lived field, so title, text, image and URL are all set again here
        // to replace the values of any earlier share.
        shareBuilder.setTitle(title).setText(content).setImageUrl(imageUrl).setUrl(url);
        shareDialog = shareBuilder.setType(0).build();
        shareDialog.show2();
    }

    /**
     * 极光推送 设置tag结果，errorCode为0表示成功
     **/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJPushTagsResult(SetJPushTagsEvent setJPushTagsEvent){
        // Runs on the main thread. Only sequences 108 and 109 are handled, and results with any
        // other sequence are ignored.
        JPushMessage jPushMessage = setJPushTagsEvent.getPushMessage();
        int seq = jPushMessage.getSequence();

        // 添加
        if (seq == 108) {
            if (jPushMessage.getErrorCode() == 0) {
                ActionItem localPushItem;
                // The push item is looked up by position: index 3 on the home site and index 2
                // otherwise, matching the order refreshMenu builds (home, switch, home-site, push,
                // or home, subscribe, push).
                if(isHomeSite) {
                    localPushItem = titlePopup.getAction(3);
                } else {
                    localPushItem = titlePopup.getAction(2);
                }

                if (AppConstant.THEME_JIAN.equals(AppApplication.textFont)){
                    localPushItem.title = activity.getString(R.string.j_close_local_push);
                } else if (AppConstant.THEME_FAN.equals(AppApplication.textFont)) {
                    localPushItem.title = activity.getString(R.string.f_close_local_push);
                }
                Drawable localPushDrawable = activity.getResources().getDrawable(R.drawable.local_push_message_off);
                // Title and icon are changed on the item object itself; the popup is not rebuilt.
                localPushItem.drawable = localPushDrawable;
                // 单个TAG添加成功
                jpushTags.add(siteCname);
                UserConfigurationUtils.putStringList(activity, "all_jpush_tags", jpushTags);
                showTagAddedToast();
            } else {
                // 添加失败
                showSetFailedToast();
            }
        }
        // 删除
        else if (seq == 109) {
            if (jPushMessage.getErrorCode() == 0) {
                ActionItem localPushItem;
                if(isHomeSite) {
                    localPushItem = titlePopup.getAction(3);
                } else {
                    localPushItem = titlePopup.getAction(2);
                }

                if (AppConstant.THEME_JIAN.equals(AppApplication.textFont)){
                    localPushItem.title = activity.getString(R.string.j_open_local_push);
                } else if (AppConstant.THEME_FAN.equals(AppApplication.textFont)) {
                    localPushItem.title = activity.getString(R.string.f_open_local_push);
                }
                Drawable localPushDrawable = activity.getResources().getDrawable(R.drawable.local_push_message_on);
                localPushItem.drawable = localPushDrawable;
                // 删除成功，更新本地的tags
                jpushTags.remove(siteCname);
                UserConfigurationUtils.putStringList(activity, "all_jpush_tags", jpushTags);
                showTagDeletedToast();
            } else {
                // 删除失败
                showSetFailedToast();
            }
        }
    }

    /** 删除本地推送TAG成功 **/
    public void showTagDeletedToast() {
        String localTagDeledtedTs = null;
        // Any theme other than simplified falls through to the traditional string.
        if (AppConstant.THEME_JIAN.equals(AppApplication.textFont)) {
            localTagDeledtedTs = getResources().getString(R.string.j_set_del_tag_success);
        } else {
            localTagDeledtedTs = getResources().getString(R.string.f_set_del_tag_success);
        }
        ToastUtils.showMessage(localTagDeledtedTs);
    }

    /** 添加本地推送TAG成功 **/
    public void showTagAddedToast() {
        String localTagAddedTs = null;
        // Like the other toast helpers, any non-simplified theme uses the traditional text.
        if (AppConstant.THEME_JIAN.equals(AppApplication.textFont)) {
            localTagAddedTs = getResources().getString(R.string.j_set_add_tag_success);
        } else {
            localTagAddedTs = getResources().getString(R.string.f_set_add_tag_success);
        }
        ToastUtils.showMessage(localTagAddedTs);
    }

    /** 设置失败提示 **/
    public void showSetFailedToast() {
        String localTagSetFailedTs = null;
        // The failure text is shared by the add and delete paths.
        if (AppConstant.THEME_JIAN.equals(AppApplication.textFont)) {
            localTagSetFailedTs = getResources().getString(R.string.j_set_fail);
        } else {
            localTagSetFailedTs = getResources().getString(R.string.f_set_fail);
        }
        ToastUtils.showMessage(localTagSetFailedTs);
    }

    /** 切换到中新网主页 **/
    private void switchToZdTab() {
        // Opens MainActivity with shouye=main and change_tab=tab_zd, then finishes the host
        // activity.
        Intent setIntent = new Intent(getActivity(), MainActivity.class);
        setIntent.putExtra("shouye", "main");
        setIntent.putExtra("change_tab","tab_zd");
        getActivity().startActivity(setIntent);
        getActivity().finish();
    }

    /**
     * 设定刊物为首页 或者 恢复默认首页
     **/
    private void toggleHomePage(){
        // Dialog type 0 restores the default home page; type 1 makes this site the home page.
        if(isHomeSite){         //如果当前是首页 则恢复默认首页
            showHomeDialog(0);
        }else{                  //设置当前刊物为首页
            showHomeDialog(1);
        }
    }

    /**
     * 取消 或者 加入订阅
     **/
    private void toggleSubscribe(){
        if(subscribed){         //进行取消订阅操作
            // The unsubscribe path edits the item at popup index 1, which is subscribeItem in the
            // non-home layout, while the subscribe path edits the subscribeItem field directly.
            // Both paths post CancelDingYueEvent, and only the unsubscribe path adds false as the
            // second argument.
            SubscribeDataManager.getInstance().unsubscribe(subscribeEntity);
            ActionItem subscribeItem = titlePopup.getAction(1);
            if (AppConstant.THEME_JIAN.equals(AppApplication.textFont)){
                subscribeItem.title = activity.getString(R.string.j_tosubscribeto);
            } else if (AppConstant.THEME_FAN.equals(AppApplication.textFont)) {
                subscribeItem.title = activity.getString(R.string.f_tosubscribeto);
            }
            Drawable setAddDrawable = activity.getResources().getDrawable(R.drawable.set_add);
            subscribeItem.drawable = setAddDrawable;
            ToastUtils.showSubscribeToast(activity,1);
            EventBus.getDefault().post(new CancelDingYueEvent(null, false));
        }else{              //进行订阅操作
            SubscribeDataManager.getInstance().subscribe(subscribeEntity);
            if (AppConstant.THEME_JIAN.equals(AppApplication.textFont)){
                subscribeItem.title = activity.getString(R.string.j_cancel_subscribe);
            } else if (AppConstant.THEME_FAN.equals(AppApplication.textFont)) {
                subscribeItem.title = activity.getString(R.string.f_cancel_subscribe);
            }

            Drawable cancelDyDrawable = activity.getResources().getDrawable(R.drawable.cancel_dy);
            subscribeItem.drawable = cancelDyDrawable;
            ToastUtils.showSubscribeToast(activity,0);
            EventBus.getDefault().post(new CancelDingYueEvent(null));
        }
        // XOR with true flips the flag after the data change, so true becomes false and false
        // becomes true.
        subscribed ^= true;
    }

    /**
     * 订阅新频道
     **/
    private void subscribe(){
        // Called when this site becomes home. It subscribes only if not yet subscribed, always
        // saves the entity as the home entity, and then sets the menu item to cancel. Calling it
        // twice subscribes at most once.
        if(!subscribed){
            SubscribeDataManager.getInstance().subscribe(subscribeEntity);
        }
        SubscribeDataManager.getInstance().saveHomeEntity(subscribeEntity);
        if(!subscribed) {
            if (AppConstant.THEME_JIAN.equals(AppApplication.textFont)){
                subscribeItem.title = activity.getString(R.string.j_cancel_subscribe);
            } else if (AppConstant.THEME_FAN.equals(AppApplication.textFont)) {
                subscribeItem.title = activity.getString(R.string.f_cancel_subscribe);
            }
            Drawable cancelDyDrawable = activity.getResources().getDrawable(R.drawable.cancel_dy);
            subscribeItem.drawable = cancelDyDrawable;
            subscribed = true;
        }
    }

    /**
     * 载入订阅实体
     **/
    private void loadSubscribeEntity(){
        List<SubscribeEntity> subscribeEntities = new ArrayList<>();

        // siteCode picks both the list and channelType. An unknown code keeps the empty list, so
        // subscribeEntity keeps its previous value.
        if("difang".equals(siteCode)){
            subscribeEntities = SubscribeDataManager.getInstance().getDifangList();
            channelType = 0;
        }else if("huamei".equals(siteCode)){
            subscribeEntities = SubscribeDataManager.getInstance().getHuameiList();
            channelType = 1;
        }else if("qiaox".equals(siteCode)){
            subscribeEntities = SubscribeDataManager.getInstance().getQiaoxiangList();
            channelType = 2;
        } else if("cnsproduct".equals(siteCode)){
            subscribeEntities = SubscribeDataManager.getInstance().getCnsproductList();
            channelType = 3;
        } else if("ecnsproduct".equals(siteCode)){
            subscribeEntities = SubscribeDataManager.getInstance().getEcnsproductList();
            channelType = 4;
        }

        for(int i = 0; i < subscribeEntities.size(); i++) {
            // There is no break, so if several entries share the cname, the last match wins.
            if(subscribeEntities.get(i).getCname().equals(siteCname)) {
                subscribeEntity = subscribeEntities.get(i);
            }
        }
        // Runs even when no entry matched, in which case subscribeEntity may be null.
        subscribed = SubscribeDataManager.getInstance().isSubscribed(subscribeEntity);
    }

    /**
     * 首页对话框
     **/
    private void showHomeDialog(final int type) {
        // Only one dialog exists at a time: while homeDialog is set, further calls do nothing. The
        // dialog is shown before its window content is set, because AlertDialog installs its own
        // layout when first shown and would replace a layout set earlier.
        if (homeDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            homeDialog = builder.create();
            homeDialog.show();
            homeDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

                @Override
                public void onCancel(DialogInterface dialog) {
                    // Cancelling by back press or an outside touch clears the field, so the next
                    // call builds a new dialog.
                    if (homeDialog != null) {
                        homeDialog.dismiss();
                        homeDialog = null;
                    }
                }
            });

            Window window = homeDialog.getWindow();
            window.setContentView(R.layout.dialog_zhandian_delete_new);
            TextView versionText = (TextView) window.findViewById(R.id.version_shuoming);
            Button btnConfirm = (Button) window.findViewById(R.id.btn_update);
            Button btnCancel = (Button) window.findViewById(R.id.btn_cancel);
            ImageView ivClose = (ImageView) window.findViewById(R.id.close);

            //设置Dialog文案
            if (type == 0) {
                if (AppConstant.THEME_JIAN.equals(AppApplication.textFont)){
                    versionText.setText(activity.getResources().getString(R.string.j_restore_the_default_home_page_ts));
                } else if (AppConstant.THEME_FAN.equals(AppApplication.textFont)) {
                    versionText.setText(activity.getResources().getString(R.string.f_restore_the_default_home_page_ts));
                }
            } else if (type == 1) {
                if (AppConstant.THEME_JIAN.equals(AppApplication.textFont)){
                    versionText.setText(activity.getResources().getString(R.string.j_set_subscription_home));
                } else if (AppConstant.THEME_FAN.equals(AppApplication.textFont)) {
                    versionText.setText(activity.getResources().getString(R.string.f_set_subscription_home));
                }
            }

            if (AppConstant.THEME_JIAN.equals(AppApplication.textFont)){
                btnConfirm.setText(activity.getResources().getString(R.string.j_ok));
            } else if (AppConstant.THEME_FAN.equals(AppApplication.textFont)) {
                btnConfirm.setText(activity.getResources().getString(R.string.f_ok));
            }

            btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    NBSActionInstrumentation.onClickEventEnter(arg0, this);
                    // Restores the default home page: item 0 becomes set-as-home, the popup is
                    // rebuilt in the non-home order without share, the stored home entity is
                    // cleared, the app returns to MainActivity, and an event is posted.
                    if (type == 0) {
                        ActionItem homeItem = titlePopup.getAction(0);
                        if (AppConstant.THEME_JIAN.equals(AppApplication.textFont)){
                            homeItem.title = activity.getResources().getString(R.string.j_setto_thehomepage);
                        } else if (AppConstant.THEME_FAN.equals(AppApplication.textFont)) {
                            homeItem.title = activity.getResources().getString(R.string.f_setto_thehomepage);
                        }

                        Drawable homePageDrawable = activity.getResources().getDrawable(R.drawable.set_customized);
                        homeItem.drawable = homePageDrawable;

                        // 清除所有pop项
                        titlePopup.cleanAction();
                        titlePopup.addAction(EcnsNewsFragment.this.homeItem);
                        titlePopup.addAction(EcnsNewsFragment.this.subscribeItem);
                        if (!TextUtils.isEmpty(pushAreas) && pushAreas.contains(siteCname)) {
                            titlePopup.addAction(EcnsNewsFragment.this.localPushItem);
                        }
                        titlePopup.addAction(EcnsNewsFragment.this.searchItem);

                        isHomeSite = false;
                        logoView.setVisibility(View.GONE);
                        backView.setVisibility(View.VISIBLE);
                        SubscribeDataManager.getInstance().saveHomeEntity((SubscribeEntity) null);
                        Intent setIntent = new Intent(activity, MainActivity.class);
                        setIntent.putExtra("shouye","main");
                        activity.startActivity(setIntent);
                        activity.finish();
                        EventBus.getDefault().post(new CancelDingYueEvent(null));
                    } else if (type == 1) { //设置首页
                        // Makes this site home: items are relabelled and the popup is rebuilt in
                        // the home order. currentCname is set so that a later refreshMenu agrees,
                        // subscribe() also saves the home entity, and the pager jumps to page 0
                        // and reloads it.
                        if (AppConstant.THEME_JIAN.equals(AppApplication.textFont)){
                            EcnsNewsFragment.this.homeItem.title = activity.getResources().getString(R.string.j_restore_the_default_home_page);
                        } else if (AppConstant.THEME_FAN.equals(AppApplication.textFont)) {
                            EcnsNewsFragment.this.homeItem.title = activity.getResources().getString(R.string.f_restore_the_default_home_page);
                        }

                        Drawable cancelCustomizedDrawable = activity.getResources().getDrawable(R.drawable.cancel_customized);
                        EcnsNewsFragment.this.homeItem.drawable = cancelCustomizedDrawable;

                        if (AppConstant.THEME_JIAN.equals(AppApplication.textFont)){
                            EcnsNewsFragment.this.subscribeItem.title = activity.getResources().getString(R.string.j_cancel_subscribe);
                        } else if (AppConstant.THEME_FAN.equals(AppApplication.textFont)) {
                            EcnsNewsFragment.this.subscribeItem.title = activity.getResources().getString(R.string.f_cancel_subscribe);
                        }

                        // 清除所有pop项
                        titlePopup.cleanAction();
                        titlePopup.addAction(EcnsNewsFragment.this.homeItem);
                        titlePopup.addAction(EcnsNewsFragment.this.switchSiteItem);
                        titlePopup.addAction(EcnsNewsFragment.this.homeSiteItem);
                        if (!TextUtils.isEmpty(pushAreas) && pushAreas.contains(siteCname)) {
                            titlePopup.addAction(EcnsNewsFragment.this.localPushItem);
                        }
                        titlePopup.addAction(EcnsNewsFragment.this.searchItem);
                        if (subscribeEntity != null && !TextUtils.isEmpty(subscribeEntity.getShareUrl())) {
                            titlePopup.addAction(EcnsNewsFragment.this.shareItem);
                        }

                        isHomeSite = true;
                        backView.setVisibility(View.GONE);
                        logoView.setVisibility(View.VISIBLE);
                        currentCname = siteCname;
                        subscribe();
                        // false skips the scroll animation.
                        indicatorViewPager.setCurrentItem(0, false);
                        if (!pageFragments.isEmpty()) {
                            pageFragments.get(0).onPrepare();
                        }
                        EventBus.getDefault().post(new CancelDingYueEvent(null));
                    } else {
                        //返回主页
                        Intent homeIntent = new Intent(activity, MainActivity.class);
                        homeIntent.putExtra("shouye","main");
                        activity.startActivity(homeIntent);
                        activity.finish();
                    }

                    // Every confirm path dismisses the dialog and clears the field so that the
                    // next showHomeDialog builds a fresh dialog.
                    if (null != homeDialog) {
                        homeDialog.dismiss();
                        homeDialog = null;
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });

            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    // Cancel only closes the dialog and changes no state.
                    if (null != homeDialog) {
                        homeDialog.dismiss();
                        homeDialog = null;
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });

            ivClose.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    // The close icon behaves the same as Cancel.
                    if (null != homeDialog) {
                        homeDialog.dismiss();
                        homeDialog = null;
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });

            // The dialog is shown a second time after the listeners are attached.
            homeDialog.show();

        }
    }

    /**
     * No thread mode is given, so EventBus delivers on the posting thread.
     */
    @Subscribe
    public void onTextFontChanged(ChangeTextFont event) {
        // refreshMenu relabels the title and menu, rebuildPages recreates the pages with the new
        // tab titles, and reloadCurrentPage reports the position and selects it again.
        refreshMenu();
        rebuildPages();
        reloadCurrentPage();
    }

    public void reloadCurrentPage() {
        // Reads the pager's current index, reports it, then sets the same index again.
        int current = viewPager.getCurrentItem();
        reportPageSelected(current);
        viewPager.setCurrentItem(current);
    }

    public BaseFragment getCurrentFragment() {
        // Returns null when currentPage is past the list, for example before the channel request
        // has finished.
        if (currentPage < pageFragments.size()) {
            return pageFragments.get(currentPage);
        } else {
            return null;
        }
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
        // Rebuilds the pages from the current channels list without requesting the channels again.
        rebuildPages();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and ends after it; the lifecycle overrides below
        // wrap their super calls the same way.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.calbedor.bj.zxs.fragment.ecns.EcnsNewsFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.calbedor.bj.zxs.fragment.ecns.EcnsNewsFragment");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Visibility changes are reported to the tracing session before the superclass handles
        // them.
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, this.getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }
}
