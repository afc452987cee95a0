/*
 * Shows news sites in six tabs: the user's subscriptions, place, China media, hometown, cns and
 * ecns. Users can subscribe or unsubscribe a site, set or clear the home site, and open a site's
 * channel. onCreateView loads the category lists from the SubscribeDataManager singleton, builds
 * the views and shows the place tab by default. The tab buttons swap the adapter's data and set
 * tabIndex, and item clicks use tabIndex to pick which list a position belongs to. Subscription
 * and home changes post CancelDingYueEvent or CancelShouYeEvent; this fragment also receives these
 * events and reloads its lists, and a ChangeTextFont event relabels the screen.
 */
package com.calbedor.bj.zxs.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.api.entity.SubscribeEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bribevan.mc.activity.R;
import com.gyf.barlibrary.ImmersionBar;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.calbedor.bj.zxs.activity.MainActivity;
import com.calbedor.bj.zxs.activity.MainActivityZD;
import com.calbedor.bj.zxs.adapter.SubscribeAdapter;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.base.BaseFragment;
import com.calbedor.bj.zxs.event.CancelDingYueEvent;
import com.calbedor.bj.zxs.event.CancelShouYeEvent;
import com.calbedor.bj.zxs.event.ChangeChannelEvent;
import com.calbedor.bj.zxs.event.ChangeTextFont;
import com.calbedor.bj.zxs.utils.DialogUtil;
import com.calbedor.bj.zxs.utils.SubscribeDataManager;
import com.calbedor.bj.zxs.utils.ToastUtils;
import com.calbedor.bj.zxs.view.ScrollLinearlayoutManager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @Description: 首页-站点
 */
@NBSInstrumented
public class ZhanDianListFragmentNew extends BaseFragment implements View.OnClickListener {

    private View rootView;
    private TextView mySubscribeText, allSiteText, noSubscribeText, getMoreText;
    /**
     * Each list is read from SubscribeDataManager; the adapter is switched between them, and
     * tabIndex records which one is shown, so an item position always indexes the list for the
     * current tab.
     */
    private List<SubscribeEntity> mineEntities,//我的订阅
            chinaMediaEntities,//华媒
            hometownEntities,//侨乡
            cnsEntities,//中新
            ecnsEntities,//ecns
            placeEntities;//地方
    private RecyclerView recyclerView;
    private SubscribeAdapter adapter;
    private AlertDialog dialog;
    private RadioGroup radioGroup;
    private RadioButton mineButton, placeButton, chinaMediaButton, hometownButton, cnsButton, ecnsButton;
    private ImageView ecnsIcon;
    private LinearLayout emptyLayout;
    /**
     * 0：我的  1：地方  2 ： 华媒  3：侨乡   4. 中新   5.ecns
     */
    private int tabIndex = 1;
    /**
     * Trace unit field kept for the NBS instrumentation agent, which also wraps the lifecycle
     * methods below.
     */
    public NBSTraceUnit _nbs_trace;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Registers in onAttach so the @Subscribe handlers below receive events even before the
        // view exists; refreshAdapterData guards against a null adapter for that case.
        EventBus.getDefault().register(this);//注册EventBus
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.calbedor.bj.zxs.fragment.ZhanDianListFragmentNew", container);

        rootView = inflater.inflate(R.layout.zhandian_main_new, container, false);
        // Loaded here so the list is non-null before the mine tab is tapped, because onClick
        // clears and refills this same list object.
        mineEntities = SubscribeDataManager.getInstance().getSortedSubscribed();
        // initViews must run first: setClickListeners and refreshTexts dereference the views it
        // finds, and it creates the adapter.
        initViews();
        setClickListeners();
        refreshTexts();
        loadSubscribeLists();

        //设置站点的布局
        adapter.setNewData(placeEntities);

        // Closes the instrumentation span opened at the start of this method, just before the view
        // is returned.
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.calbedor.bj.zxs.fragment.ZhanDianListFragmentNew");
        return rootView;
    }

    /**
     * Reassigns the five category lists from the manager. mineEntities is not touched here; it is
     * refreshed only by the mine tab click and by onHiddenChanged.
     */
    private void loadSubscribeLists() {
        chinaMediaEntities = SubscribeDataManager.getInstance().getHuameiList();
        placeEntities = SubscribeDataManager.getInstance().getDifangList();
        hometownEntities = SubscribeDataManager.getInstance().getQiaoxiangList();
        cnsEntities = SubscribeDataManager.getInstance().getCnsproductList();
        ecnsEntities = SubscribeDataManager.getInstance().getEcnsproductList();
    }

    /**
     * 根据语言设置文案
     */
    private void refreshTexts() {
        // Constant-first equals means a null textFont falls into the else branch. Any value other
        // than THEME_JIAN gets the f_ strings.
        if (AppConstant.THEME_JIAN.equals(AppApplication.textFont)) {
            ((RadioButton) rootView.findViewById(R.id.rbt_df)).setText(getString(R.string.j_place));
            ((RadioButton) rootView.findViewById(R.id.rbt_hm)).setText(R.string.j_chinamedia);
            ((RadioButton) rootView.findViewById(R.id.rbt_qx)).setText(R.string.j_overseas_chinesehometown);
            ((RadioButton) rootView.findViewById(R.id.rbt_cns)).setText(getString(R.string.j_cns_product));
            mySubscribeText.setText(activity.getResources().getString(R.string.j_mysubscriptions));
            allSiteText.setText(activity.getResources().getString(R.string.j_allsite));
        } else {
            ((RadioButton) rootView.findViewById(R.id.rbt_df)).setText(getString(R.string.f_place));
            ((RadioButton) rootView.findViewById(R.id.rbt_hm)).setText(R.string.f_chinamedia);
            ((RadioButton) rootView.findViewById(R.id.rbt_qx)).setText(R.string.f_overseas_chinesehometown);
            ((RadioButton) rootView.findViewById(R.id.rbt_cns)).setText(getString(R.string.f_cns_product));
            mySubscribeText.setText(activity.getResources().getString(R.string.f_mysubscriptions));
            allSiteText.setText(activity.getResources().getString(R.string.f_allsite));
        }
        ((RadioButton) rootView.findViewById(R.id.rbt_mine)).setText(getString(R.string.subscribe_mine));
        // The mine tab label and empty-state text are the same in both font modes.
        noSubscribeText.setText(activity.getResources().getString(R.string.no_dingyue_string));
    }

    //fragment显示的时候重新获取订阅的数据
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the mine tab is re-read on show, because subscriptions may have changed on another
        // screen while this fragment was hidden. Other tabs are reloaded through the subscription
        // events instead.
        if (!hidden) {
            //显示
            if (tabIndex == 0) {
                mineEntities = SubscribeDataManager.getInstance().getSortedSubscribed();
                if (mineEntities != null && mineEntities.size() > 0) {
                    emptyLayout.setVisibility(View.GONE);
                } else {
                    emptyLayout.setVisibility(View.VISIBLE);
                }
                // Grouping by code is switched on only for the mixed mine list. Every category tab
                // turns it off.
                adapter.setGroupByCode(true);
                adapter.setNewData(mineEntities);
            }
        }
    }

    /**
     * 设置监听器
     */
    private void setClickListeners() {
        mySubscribeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Only a MainActivity host can switch tabs. The ChangeChannelEvent is posted
                // sticky, so a subscriber that registers after the tab switch still receives "dy".
                if (activity instanceof MainActivity) {
                    ((MainActivity) activity).selectTab(0);
                    EventBus.getDefault().postSticky(new ChangeChannelEvent("dy"));
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        getMoreText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Simulates a tap on the China media button, so the switch goes through onClick
                // exactly as a real tap would.
                rootView.findViewById(R.id.rbt_hm).performClick();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        emptyLayout = rootView.findViewById(R.id.emptyLl);
        getMoreText = rootView.findViewById(R.id.getmore);
        noSubscribeText = rootView.findViewById(R.id.tvNoSubscribe);

        ConstraintLayout repairLayout = rootView.findViewById(R.id.repairLayout);
        // Pushes the header below the status bar by that bar's measured height.
        repairLayout.setPadding(0, ImmersionBar.getStatusBarHeight(activity), 0, 0);

        allSiteText = rootView.findViewById(R.id.detail_title);
        mySubscribeText = rootView.findViewById(R.id.goto_dy);
        mySubscribeText.setVisibility(View.VISIBLE);
        //站点筛选切换组
        radioGroup = rootView.findViewById(R.id.radiogroup_dy);
        mineButton = rootView.findViewById(R.id.rbt_mine);
        mineButton.setOnClickListener(this);
        placeButton = rootView.findViewById(R.id.rbt_df);
        placeButton.setOnClickListener(this);
        chinaMediaButton = rootView.findViewById(R.id.rbt_hm);
        chinaMediaButton.setOnClickListener(this);
        hometownButton = rootView.findViewById(R.id.rbt_qx);
        hometownButton.setOnClickListener(this);
        cnsButton = rootView.findViewById(R.id.rbt_cns);
        cnsButton.setOnClickListener(this);
        ecnsButton = rootView.findViewById(R.id.rbt_ecns);
        ecnsButton.setOnClickListener(this);
        ecnsIcon = rootView.findViewById(R.id.iv_ecns_zhandian);
        // Place is the default tab, matching tabIndex = 1 and the data set at the end of
        // onCreateView. The ecns highlight is drawn separately through ecnsIcon, so it is reset
        // here too.
        radioGroup.check(R.id.rbt_df);
        hideEcnsChecked();

        // 右边内容
        recyclerView = rootView.findViewById(R.id.rv_right);
        recyclerView.setLayoutManager(new ScrollLinearlayoutManager(activity));
        // A zero change duration makes the notifyItemChanged in toggleSubscription redraw a row at
        // once, without a cross-fade.
        recyclerView.getItemAnimator().setChangeDuration(0);
        // placeEntities is still null at this point, because loadSubscribeLists runs after
        // initViews; onCreateView later hands the loaded list to setNewData.
        adapter = new SubscribeAdapter(R.layout.dish_item_layout_new, placeEntities, AppApplication.textFont, activity);
        // Each row has three clickable children: shouye opens the set or clear home dialog,
        // dingyue toggles the subscription, and text opens the site. The list is chosen by
        // tabIndex.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.shouye:
                        switch (tabIndex) {
                            case 0:
                                // The mine list mixes categories, so the category index is looked
                                // up per entity instead of being fixed by the tab.
                                showDeleteDialog(mineEntities.get(position), position, SubscribeDataManager.getInstance().getTypeIndex(mineEntities.get(position)));
                                break;
                            case 1:
                                // For category tabs the index passed is tabIndex minus one; for
                                // example, hometown (tabIndex 3) passes 2 and ecns (tabIndex 5)
                                // passes 4.
                                showDeleteDialog(placeEntities.get(position), position, 0);
                                break;
                            case 2:
                                showDeleteDialog(chinaMediaEntities.get(position), position, 1);
                                break;
                            case 3:
                                showDeleteDialog(hometownEntities.get(position), position, 2);
                                break;
                            case 4:
                                showDeleteDialog(cnsEntities.get(position), position, 3);
                                break;
                            case 5:
                                showDeleteDialog(ecnsEntities.get(position), position, 4);
                                break;
                        }
                        break;
                    case R.id.dingyue:
                        switch (tabIndex) {
                            case 0:
                                // Same mapping as for the shouye child above: a looked-up index on
                                // the mine tab, tabIndex minus one on the others.
                                toggleSubscription(mineEntities.get(position), position, SubscribeDataManager.getInstance().getTypeIndex(mineEntities.get(position)));
                                break;
                            case 1:
                                toggleSubscription(placeEntities.get(position), position, 0);
                                break;
                            case 2:
                                toggleSubscription(chinaMediaEntities.get(position), position, 1);
                                break;
                            case 3:
                                toggleSubscription(hometownEntities.get(position), position, 2);
                                break;
                            case 4:
                                toggleSubscription(cnsEntities.get(position), position, 3);
                                break;
                            case 5:
                                toggleSubscription(ecnsEntities.get(position), position, 4);
                                break;
                        }
                        break;
                    case R.id.text:
                        switch (tabIndex) {
                            case 0:
                                startChannelDetail(mineEntities, position);
                                break;
                            case 1:
                                startChannelDetail(placeEntities, position);
                                break;
                            case 2:
                                startChannelDetail(chinaMediaEntities, position);
                                break;
                            case 3:
                                startChannelDetail(hometownEntities, position);
                                break;
                            case 4:
                                startChannelDetail(cnsEntities, position);
                                break;
                            case 5:
                                startChannelDetail(ecnsEntities, position);
                                break;
                        }
                        break;
                }
            }
        });
        // Nested scrolling is off, so the list does not pass scroll deltas to a scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Opens MainActivityZD for the entity at position, passing its name, code, cname and fname as
     * extras.
     */
    private void startChannelDetail(List<SubscribeEntity> entities, int position) {
        Intent intent = new Intent(getActivity(), MainActivityZD.class);
        intent.putExtra("shouye", entities.get(position).getName());
        intent.putExtra("shouye_code", entities.get(position).getCode());
        intent.putExtra("shouye_cname", entities.get(position).getCname());
        intent.putExtra("shouye_fname", entities.get(position).getFname());
        intent.putExtra("shouye_logo", entities.get(position).getFname());
        // Home is matched by name. For the home site, FLAG_ACTIVITY_CLEAR_TOP reuses an existing
        // MainActivityZD in the task and finishes any activities above it.
        if (SubscribeDataManager.getInstance().getHomeEntity().getName().equals(entities.get(position).getName())) {//是首页
            intent.putExtra("is_shouye", "yes");
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        } else {//不是首页
            intent.putExtra("is_shouye", "no");
        }
        startActivity(intent);
    }

    /**
     * 订阅与取消订阅
     *
     * @param subscribeEntity
     * @param position
     */
    private void toggleSubscription(final SubscribeEntity subscribeEntity, int position, int items) {
        // The state is read before any change, so the guide dialog and the toasts describe the
        // action about to be taken.
        boolean hasSubscribe = SubscribeDataManager.getInstance().isSubscribed(subscribeEntity);
        DialogUtil.showSubscribeGuide(activity,hasSubscribe);
        if (hasSubscribe) {
            // The current home site cannot be unsubscribed. It only gets toast code 2, and its
            // state is left as is.
            if (SubscribeDataManager.getInstance().getHomeEntity().getName().equals(subscribeEntity.getName())) {
                ToastUtils.showSubscribeToast(getActivity(), 2);
            } else {
                ToastUtils.showSubscribeToast(getActivity(), 1);
                //执行取消订阅操作
                SubscribeDataManager.getInstance().unsubscribe(subscribeEntity);
                EventBus.getDefault().post(new CancelDingYueEvent(null, false));
            }
        } else {
            ToastUtils.showSubscribeToast(getActivity(), 0);
            SubscribeDataManager.getInstance().subscribe(subscribeEntity);
            EventBus.getDefault().post(new CancelDingYueEvent(null));
        }

        // Item positions here exclude header views, while notifyItemChanged expects adapter
        // positions, so the header count is added back.
        adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());
    }

    /**
     * Only one dialog exists at a time. While the field is non-null, further calls do nothing;
     * every dismissal path nulls the field so the next call can build a new dialog.
     */
    private void showDeleteDialog(final SubscribeEntity entity, final int position, final int code) {
        if (dialog == null) {
            dialog = new AlertDialog.Builder(getActivity()).create();
            // show() creates the AlertDialog first, so the window.setContentView below replaces
            // the default dialog layout with the custom one.
            dialog.show();
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    // Back or outside-touch cancel nulls the field the same way the buttons do, so
                    // showDeleteDialog can build a new dialog next time.
                    if (ZhanDianListFragmentNew.this.dialog != null) {
                        ZhanDianListFragmentNew.this.dialog.dismiss();
                        ZhanDianListFragmentNew.this.dialog = null;
                    }
                }
            });
            Window window = dialog.getWindow();
            window.setContentView(R.layout.dialog_zhandian_delete_new);
            TextView version_shuoming = (TextView) window
                    .findViewById(R.id.version_shuoming);
            Button update = (Button) window.findViewById(R.id.btn_update);
            Button cancel = (Button) window.findViewById(R.id.btn_cancel);
            ImageView close = (ImageView) window.findViewById(R.id.close);
            // The home name is captured when the dialog is built, and the confirm handler compares
            // against this snapshot.
            final String homeName = SubscribeDataManager.getInstance().getHomeEntity().getName();
            final String entityName = entity.getName();
            // For a site that is not home, the dialog offers to make it home; for the current
            // home, it offers to clear it. Only THEME_JIAN and THEME_FAN set text, so other values
            // keep the layout's text.
            if (!homeName.equals(entityName)) {
                if (AppConstant.THEME_JIAN.equals(AppApplication.textFont)) {
                    version_shuoming.setText(getString(R.string.j_set_subscription_home));
                    update.setText(getString(R.string.j_ok));
                } else if (AppConstant.THEME_FAN.equals(AppApplication.textFont)) {
                    version_shuoming.setText(getString(R.string.f_set_subscription_home));
                    update.setText(getString(R.string.f_ok));
                }
            } else {
                if (AppConstant.THEME_JIAN.equals(AppApplication.textFont)) {
                    version_shuoming.setText(getString(R.string.j_cancel_subscription_home));
                    update.setText(getString(R.string.j_ok));
                } else if (AppConstant.THEME_FAN.equals(AppApplication.textFont)) {
                    version_shuoming.setText(getString(R.string.f_cancel_subscription_home));
                    update.setText(getString(R.string.f_ok));
                }
            }
            update.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    // Case example: the home is still "main" and the user confirms site X. X is
                    // subscribed if it was not, and then saved as home. The same happens for any
                    // other non-home site, while confirming on the current home saves null and
                    // clears it.
                    if ("main".equals(homeName)) {//默认获取的是main
                        if (!SubscribeDataManager.getInstance().isSubscribed(entity)) {
                            SubscribeDataManager.getInstance().subscribe(entity);
                            // Posted only when a subscription was actually added, so the
                            // subscription lists reload once per change.
                            EventBus.getDefault().post(new CancelDingYueEvent(null));
                        }
                        SubscribeDataManager.getInstance().saveHomeEntity(entity);
                    } else {//设置成别的主页
                        if (!homeName.equals(entityName)) {
                            if (!SubscribeDataManager.getInstance().isSubscribed(entity)) {
                                SubscribeDataManager.getInstance().subscribe(entity);
                                EventBus.getDefault().post(new CancelDingYueEvent(null));
                            }
                            SubscribeDataManager.getInstance().saveHomeEntity(entity);
                        } else {//取消当前主页
                            SubscribeDataManager.getInstance().saveHomeEntity((SubscribeEntity) null);
                        }
                    }

                    if (dialog != null) {
                        dialog.dismiss();
                        dialog = null;
                    }
                    // Redraws every row so the home markers update. The CancelShouYeEvent is also
                    // delivered to this fragment, which reloads the lists for the current tab.
                    adapter.notifyDataSetChanged();
                    EventBus.getDefault().post(new CancelShouYeEvent(null));
                    NBSActionInstrumentation.onClickEventExit();
                }
            });

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    if (dialog != null) {
                        dialog.dismiss();
                        dialog = null;
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });

            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    if (dialog != null) {
                        dialog.dismiss();
                        dialog = null;
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            dialog.show();
        }
    }

    //字体切换了，刷新页面
    @Subscribe
    public void onChangeTextFont(ChangeTextFont event) {
        // Relabels the tabs and headers, then passes the new font to the adapter so the rows
        // follow it.
        refreshTexts();
        adapter.setLanguage(AppApplication.textFont);
    }


    //取消订阅――修改我的订阅列表
    @Subscribe
    public void onCancelDingYue(CancelDingYueEvent event) {
        // Handles the event this fragment posts itself after a subscribe or unsubscribe, as well
        // as posts from elsewhere in the app.
        refreshAdapterData();
    }

    /**
     * The lists are reloaded even when the adapter is still null, so they are current when the
     * view is built. On the mine tab (0) the shown list is left as is.
     */
    private void refreshAdapterData() {
        loadSubscribeLists();
        if (adapter == null) return;
        switch (tabIndex) {
            case 0:
                break;
            case 1://地方
                adapter.setGroupByCode(false);
                adapter.setNewData(placeEntities);
                break;
            case 2://华媒
                adapter.setGroupByCode(false);
                adapter.setNewData(chinaMediaEntities);
                break;
            case 3://侨乡
                adapter.setGroupByCode(false);
                adapter.setNewData(hometownEntities);
                break;
            case 4://中新
                adapter.setGroupByCode(false);
                adapter.setNewData(cnsEntities);
                break;
            case 5://ecns
                adapter.setGroupByCode(false);
                adapter.setNewData(ecnsEntities);
                break;
        }
    }

    //设置成主页列表修改――修改首页列表
    @Subscribe
    public void onCancelShouYe(CancelShouYeEvent event) {
        // Posted after the home site is set or cleared, including by this fragment's own dialog.
        refreshAdapterData();
    }

    /**
     * Handles the six tab buttons. Each case swaps the adapter data, sets the matching tabIndex
     * and resets the ecns highlight; clicks are ignored while the adapter is null.
     */
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (adapter != null) {
            switch (v.getId()) {
                case R.id.rbt_cns://中新
                    emptyLayout.setVisibility(View.GONE);
                    adapter.setGroupByCode(false);
                    adapter.setNewData(cnsEntities);
                    tabIndex = 4;
                    hideEcnsChecked();
                    break;
                case R.id.rbt_df://地方
                    emptyLayout.setVisibility(View.GONE);
                    adapter.setGroupByCode(false);
                    adapter.setNewData(placeEntities);
                    tabIndex = 1;
                    hideEcnsChecked();
                    break;
                case R.id.rbt_ecns://ecns
                    emptyLayout.setVisibility(View.GONE);
                    adapter.setGroupByCode(false);
                    adapter.setNewData(ecnsEntities);
                    tabIndex = 5;
                    showEcnsChecked();
                    break;
                case R.id.rbt_hm://华媒
                    emptyLayout.setVisibility(View.GONE);
                    adapter.setGroupByCode(false);
                    adapter.setNewData(chinaMediaEntities);
                    tabIndex = 2;
                    hideEcnsChecked();
                    break;
                case R.id.rbt_mine://我的订阅
                    // The existing list object is refilled in place, then handed back to the
                    // adapter.
                    mineEntities.clear();
                    mineEntities.addAll(SubscribeDataManager.getInstance().getSortedSubscribed());
                    // Only the mine tab can show the empty layout; every category tab hides it.
                    if (mineEntities.size() > 0) {
                        emptyLayout.setVisibility(View.GONE);
                    } else {
                        emptyLayout.setVisibility(View.VISIBLE);
                    }
                    adapter.setGroupByCode(true);
                    adapter.setNewData(mineEntities);
                    tabIndex = 0;
                    hideEcnsChecked();
                    break;
                case R.id.rbt_qx://侨乡
                    emptyLayout.setVisibility(View.GONE);
                    adapter.setGroupByCode(false);
                    adapter.setNewData(hometownEntities);
                    tabIndex = 3;
                    hideEcnsChecked();
                    break;
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Clears the group check, checks ecns by hand and switches its icon to the selected image.
     * Every other tab calls hideEcnsChecked, which reverses both steps.
     */
    private void showEcnsChecked() {
        radioGroup.clearCheck();
        ecnsButton.setChecked(true);
        ecnsIcon.setImageResource(R.drawable.ic_radio_btn_ecns_zhandian_selected);
    }

    private void hideEcnsChecked() {
        ecnsButton.setChecked(false);
        ecnsIcon.setImageResource(R.drawable.ic_radio_btn_ecns_zhandian_normal);
    }

    /**
     * Each lifecycle override below brackets the super call with NBS session calls, starting a
     * span before super and ending it after.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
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
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.calbedor.bj.zxs.fragment.ZhanDianListFragmentNew");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.calbedor.bj.zxs.fragment.ZhanDianListFragmentNew");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.calbedor.bj.zxs.fragment.ZhanDianListFragmentNew");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.calbedor.bj.zxs.fragment.ZhanDianListFragmentNew");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }}
