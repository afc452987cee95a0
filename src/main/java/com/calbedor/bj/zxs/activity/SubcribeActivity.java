/*
 * Shows subscription entries from SubscribeDataManager in a single RecyclerView, swapping between
 * six lists through radio-button tabs, and tabType records which list the adapter is showing so
 * that row clicks index into that same list. onCreate reads the starting tab from the intent and
 * loads the subscribed list, then calls initView, initData, initListener and selectDefaultTab in
 * that order. A row's child views toggle a subscription, open a dialog that sets or clears the
 * home entity, or start MainActivityZD for that entity. Changes go to SubscribeDataManager and are
 * posted on EventBus as CancelDingYueEvent or CancelShouYeEvent, and the two @Subscribe handlers
 * refetch the lists and rebind the current tab.
 */
package com.calbedor.bj.zxs.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.api.entity.SubscribeEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.calbedor.bj.zxs.adapter.SubscribeAdapter;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.base.BaseActivity;
import com.calbedor.bj.zxs.event.CancelDingYueEvent;
import com.calbedor.bj.zxs.event.CancelShouYeEvent;
import com.calbedor.bj.zxs.utils.DialogUtil;
import com.calbedor.bj.zxs.utils.SubscribeDataManager;
import com.calbedor.bj.zxs.utils.ToastUtils;
import com.calbedor.bj.zxs.view.ScrollLinearlayoutManager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 功能：  订阅页
 */

@NBSInstrumented
@SuppressWarnings("rawtypes")
public class SubcribeActivity extends BaseActivity implements View.OnClickListener {

    private RadioButton rbMine;
    private RadioButton rbPlace;
    private RadioButton rbChinaMedia;
    private RadioButton rbOverseas;
    private RadioButton rbCns;
    private RadioButton rbEcns;
    private ImageView ecnsStationIcon;
    private RecyclerView recyclerView;
    /**
     * Filled in onCreate and later refilled in place by onClick, so the row click handler keeps
     * reading the same list instance.
     */
    private List<SubscribeEntity> mineList;//我的订阅
    private List<SubscribeEntity> dfList;//地方台
    private List<SubscribeEntity> hmList;//华媒
    private List<SubscribeEntity> qxList;//侨乡台
    private List<SubscribeEntity> cnsList;//CNS产品
    private List<SubscribeEntity> ecnsList;//ECNS
    /**
     * Shared by every tab: each tab switch swaps its data with setNewData instead of building a
     * new adapter.
     */
    private SubscribeAdapter adapter;
    private ImageView backButton;
    private RadioGroup radioGroup;
    private TextView titleText;
    /**
     * Non-null only while the set-home dialog is open; showSetHomeDialog checks it so that a
     * second tap cannot open a second dialog.
     */
    private AlertDialog dialog;
    private TextView moreButton;
    private LinearLayout emptyLayout;
    // 0:我的 1:地方台 2:华媒 3:侨乡台 4:CNS 5:ECNS
    private int tabType = 1;
    /**
     * Extra key written by newIntent and read back in onCreate.
     */
    private static final String TAB_TYPE = "tab_type";

    public NBSTraceUnit _nbs_trace;

    @Override
    protected boolean isSimpleSpeakMode() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so that the base class's setup is included in the
        // measured create time.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        addContentLayout(R.layout.activity_subcribe);
        setStatusBarStyle(2);
        // With no extra the screen opens on tab 1, the place tab, the same tab initView checks.
        tabType = getIntent().getIntExtra(TAB_TYPE, 1);
        // onClick later calls clear and addAll on this list, so the list returned here must
        // support both.
        mineList = SubscribeDataManager.getInstance().getSortedSubscribed();
        // initView runs before initData, so the adapter is built before the tab lists are fetched;
        // selectDefaultTab then gives it the list for the chosen tab.
        initView();
        initData();
        initListener();
        selectDefaultTab();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * 添加默认选择的订阅Tab
     */
    public void selectDefaultTab() {
        // Tabs 0 to 5 are mapped here. Any other value keeps the place tab that initView
        // checked.
        switch (tabType) {

            // Checking a button through radioGroup.check does not fire the buttons'
            // OnClickListener, so each case also sets the adapter data itself. Unlike onClick,
            // these cases leave emptyLayout and the group-by-code flag unchanged.
            case 1:
                radioGroup.check(R.id.rbt_df);
                adapter.setNewData(dfList);
                break;
            case 0:
                radioGroup.check(R.id.rbt_mine);
                adapter.setNewData(mineList);
                break;
            case 2:
                radioGroup.check(R.id.rbt_hm);
                adapter.setNewData(hmList);
                break;
            case 3:
                radioGroup.check(R.id.rbt_qx);
                adapter.setNewData(qxList);
                break;
            case 4:
                radioGroup.check(R.id.rbt_cns);
                adapter.setNewData(cnsList);
                break;
            // The ECNS button is not checked through radioGroup.check; selectEcns clears the group
            // and checks rbEcns by hand.
            case 5:
                selectEcns();
                adapter.setNewData(ecnsList);
                break;
            default:
                break;
        }
    }

    /**
     * 设置各标签的文字，初始化数据集合
     */
    private void initData() {
        // Simplified Chinese uses the j_ strings; any other language value falls through to the f_
        // strings.
        if (AppConstant.LANG_SIMPLIFIED.equals(AppApplication.language)) {
            RadioButton rbtdf = (RadioButton) findViewById(R.id.rbt_df);
            rbtdf.setText(getString(R.string.j_place));
            RadioButton rbthm = (RadioButton) findViewById(R.id.rbt_hm);
            rbthm.setText(R.string.j_chinamedia);
            RadioButton rbtqx = (RadioButton) findViewById(R.id.rbt_qx);
            rbtqx.setText(R.string.j_overseas_chinesehometown);
            RadioButton rbtcns = (RadioButton) findViewById(R.id.rbt_cns);
            rbtcns.setText(getString(R.string.j_cns_product));
        } else {
            RadioButton rbtdf = (RadioButton) findViewById(R.id.rbt_df);
            rbtdf.setText(getString(R.string.f_place));
            RadioButton rbthm = (RadioButton) findViewById(R.id.rbt_hm);
            rbthm.setText(R.string.f_chinamedia);
            RadioButton rbtqx = (RadioButton) findViewById(R.id.rbt_qx);
            rbtqx.setText(R.string.f_overseas_chinesehometown);
            RadioButton rbtcns = (RadioButton) findViewById(R.id.rbt_cns);
            rbtcns.setText(getString(R.string.f_cns_product));
        }
        // Each call fetches fresh list references. reloadList relies on this and then passes the
        // new list to the adapter with setNewData.
        hmList = SubscribeDataManager.getInstance().getHuameiList();
        dfList = SubscribeDataManager.getInstance().getDifangList();
        qxList = SubscribeDataManager.getInstance().getQiaoxiangList();
        cnsList = SubscribeDataManager.getInstance().getCnsproductList();
        ecnsList = SubscribeDataManager.getInstance().getEcnsproductList();
    }

    /**
     * 点击“获取更多”切换到华媒标签
     */
    public void initListener() {
        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                // performClick goes through onClick, so tabType, the adapter data and the ECNS
                // state change exactly as they would on a user tap of the hm tab.
                findViewById(R.id.rbt_hm).performClick();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * 初始化控件，通过RecyclerView加载订阅的数据
     */
    private void initView() {
        emptyLayout = (LinearLayout) findViewById(R.id.emptyLl);
        moreButton = (TextView) findViewById(R.id.getmore);
        radioGroup = (RadioGroup) findViewById(R.id.radiogroup_dy);
        rbMine = (RadioButton) findViewById(R.id.rbt_mine);
        rbMine.setOnClickListener(this);
        rbPlace = (RadioButton) findViewById(R.id.rbt_df);
        rbPlace.setOnClickListener(this);
        rbChinaMedia = (RadioButton) findViewById(R.id.rbt_hm);
        rbChinaMedia.setOnClickListener(this);
        rbOverseas = (RadioButton) findViewById(R.id.rbt_qx);
        rbOverseas.setOnClickListener(this);
        rbCns = (RadioButton) findViewById(R.id.rbt_cns);
        rbCns.setOnClickListener(this);
        rbEcns = (RadioButton) findViewById(R.id.rbt_ecns);
        rbEcns.setOnClickListener(this);
        ecnsStationIcon = (ImageView) findViewById(R.id.iv_ecns_zhandian);
        // The place tab starts checked to match the default tabType of 1, and resetEcnsSelection
        // makes sure the separately handled ECNS button starts unchecked.
        radioGroup.check(R.id.rbt_df);
        resetEcnsSelection();

        recyclerView = (RecyclerView) findViewById(R.id.rv_right);
        recyclerView.setLayoutManager(new ScrollLinearlayoutManager(this));
        // A change duration of zero stops notifyItemChanged, called after a subscription toggle,
        // from cross-fading the row.
        recyclerView.getItemAnimator().setChangeDuration(0);

        // The adapter takes the list dfList holds at this moment, together with the current
        // language and this activity.
        adapter = new SubscribeAdapter(R.layout.dish_item_layout_new, dfList, AppApplication.language, this);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Three child ids are handled: dingyue toggles the subscription, shouye opens the
                // home dialog, and the text view opens the channel. Clicks on any other child are
                // ignored.
                int id = view.getId();
                if (id == R.id.dingyue) {
                    // The position indexes the list for the current tabType, so tabType has to
                    // match the list the adapter is showing. The last argument is a type index:
                    // fixed at 0 to 4 for place, media, hometown, CNS and ECNS, and looked up per
                    // entity on the mine tab, because that tab mixes types. For example, a tap on
                    // row 3 of tab 2 calls toggleSubscribe(hmList.get(3), 3, 1).
                    switch (tabType) {
                        case 0:
                            toggleSubscribe(mineList.get(position), position, SubscribeDataManager.getInstance().getTypeIndex(mineList.get(position)));//我的订阅
                            break;
                        case 1:
                            toggleSubscribe(dfList.get(position), position, 0);//地方台
                            break;
                        case 2:
                            toggleSubscribe(hmList.get(position), position, 1);//华媒
                            break;
                        case 3:
                            toggleSubscribe(qxList.get(position), position, 2);//侨乡台
                            break;
                        case 4:
                            toggleSubscribe(cnsList.get(position), position, 3);//CNS产品
                            break;
                        case 5:
                            toggleSubscribe(ecnsList.get(position), position, 4);//ECNS
                            break;
                        default:
                            break;
                    }
                } else if (id == R.id.shouye) {
                    switch (tabType) {
                        case 0:
                            showSetHomeDialog(mineList.get(position), position, SubscribeDataManager.getInstance().getTypeIndex(mineList.get(position)));//我的订阅
                            break;
                        case 1:
                            showSetHomeDialog(dfList.get(position), position, 0);//地方台
                            break;
                        case 2:
                            showSetHomeDialog(hmList.get(position), position, 1);//华媒
                            break;
                        case 3:
                            showSetHomeDialog(qxList.get(position), position, 2);//侨乡台
                            break;
                        case 4:
                            showSetHomeDialog(cnsList.get(position), position, 3);//CNS产品
                            break;
                        case 5:
                            showSetHomeDialog(ecnsList.get(position), position, 4);//ECNS
                            break;
                        default:
                            break;
                    }
                } else {
                    // This id comes from the com.lihang library's R class, not from the app's own
                    // R.
                    if (id == com.lihang.R.id.text) {
                        switch (tabType) {
                            case 0:
                                openHomeChannel(mineList, position);
                                break;
                            case 1:
                                openHomeChannel(dfList, position);
                                break;
                            case 2:
                                openHomeChannel(hmList, position);
                                break;
                            case 3:
                                openHomeChannel(qxList, position);
                                break;
                            case 4:
                                openHomeChannel(cnsList, position);
                                break;
                            case 5:
                                openHomeChannel(ecnsList, position);
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
        });
        recyclerView.setNestedScrollingEnabled(false);
        // BaseQuickAdapter's bindToRecyclerView attaches the adapter to the list view that was
        // just configured.
        adapter.bindToRecyclerView(recyclerView);

        backButton = (ImageView) findViewById(R.id.onback);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        titleText = (TextView) findViewById(R.id.detail_title);
        // The title uses the same language rule as initData: simplified, or the f_ string for any
        // other value.
        if (AppConstant.LANG_SIMPLIFIED.equals(AppApplication.language)) {
            titleText.setText(activity.getResources().getString(R.string.j_allsite));
        } else {
            titleText.setText(activity.getResources().getString(R.string.f_allsite));
        }

    }

    /**
     * Passes the entity's name, code, cname and fname under the shouye keys. is_shouye is "yes"
     * only when the entity's name equals the current home entity's name. This assumes
     * getHomeEntity() and its name are non-null.
     */
    private void openHomeChannel(List<SubscribeEntity> subscribeEntityList, int position) {
        Intent ishow = new Intent(this, MainActivityZD.class);
        ishow.putExtra("shouye", subscribeEntityList.get(position).getName());
        ishow.putExtra("shouye_code", subscribeEntityList.get(position).getCode());
        ishow.putExtra("shouye_cname", subscribeEntityList.get(position).getCname());
        ishow.putExtra("shouye_fname", subscribeEntityList.get(position).getFname());
        if (SubscribeDataManager.getInstance().getHomeEntity().getName().equals(subscribeEntityList.get(position).getName())) {
            ishow.putExtra("is_shouye", "yes");
        } else {
            ishow.putExtra("is_shouye", "no");
        }
        startActivity(ishow);
    }

    /**
     * dy is the state before the change, and the guide dialog is shown with that earlier state. A
     * subscribed entity that is also the home entity is left as it is and only toast 2 is shown,
     * so the home entity cannot be unsubscribed from this screen. Otherwise a subscribed entity is
     * removed (toast 1) and an unsubscribed one is added (toast 0), and each path posts its own
     * form of CancelDingYueEvent.
     */
    private void toggleSubscribe(SubscribeEntity entity, int position, int headFlag) {
        boolean dy = SubscribeDataManager.getInstance().isSubscribed(entity);
        DialogUtil.showSubscribeGuide(activity, dy);
        if (dy) {
            if (SubscribeDataManager.getInstance().getHomeEntity().getName().equals(entity.getName())) {
                ToastUtils.showSubscribeToast(this, 2);
            } else {
                ToastUtils.showSubscribeToast(this, 1);
                SubscribeDataManager.getInstance().unsubscribe(entity);
                EventBus.getDefault().post(new CancelDingYueEvent(null, false));
            }
        } else {
            ToastUtils.showSubscribeToast(this, 0);
            SubscribeDataManager.getInstance().subscribe(entity);
            EventBus.getDefault().post(new CancelDingYueEvent(null));
        }
        // Adapter positions count header views. With one header, the data row at position 2 is
        // refreshed at adapter position 3.
        adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());
    }

    /**
     * The whole body runs only while no dialog is held. A call made while a dialog is open does
     * nothing.
     */
    private void showSetHomeDialog(SubscribeEntity entity, int position, int headFlag) {
        if (dialog == null) {
            dialog = new AlertDialog.Builder(this).create();
            // An AlertDialog installs its own content on its first show, so show runs before
            // window.setContentView; otherwise the custom layout would be replaced.
            dialog.show();
            // Cancelling, by the back key or a touch outside, clears the field so that the next
            // call builds a new dialog.
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    if (dialog != null) {
                        dialog.dismiss();
                        dialog = null;
                    }
                }
            });
            Window window = dialog.getWindow();
            window.setContentView(R.layout.dialog_zhandian_delete_new);
            TextView msg = (TextView) window.findViewById(R.id.version_shuoming);
            Button btn_shouye = (Button) window.findViewById(R.id.btn_update);
            Button btn_quxiao = (Button) window.findViewById(R.id.btn_cancel);
            ImageView close = (ImageView) window.findViewById(R.id.close);
            // Both names are captured when the dialog is built, and the confirm listener compares
            // them as they were at that moment.
            final String homeName = SubscribeDataManager.getInstance().getHomeEntity().getName();
            final String entityName = entity.getName();
            // When the entity is not the home entity, the text offers to set it as home; otherwise
            // it offers to clear home. Only simplified and traditional are handled, and any other
            // language keeps the layout's text.
            if (!homeName.equals(entityName)) {
                if (AppConstant.LANG_SIMPLIFIED.equals(AppApplication.language)) {
                    msg.setText(getString(R.string.j_set_subscription_home));
                    btn_shouye.setText(getString(R.string.j_ok));
                } else if (AppConstant.LANG_TRADITIONAL.equals(AppApplication.language)) {
                    msg.setText(getString(R.string.f_set_subscription_home));
                    btn_shouye.setText(getString(R.string.f_ok));
                }

            } else {
                if (AppConstant.LANG_SIMPLIFIED.equals(AppApplication.language)) {
                    msg.setText(getString(R.string.j_cancel_subscription_home));
                    btn_shouye.setText(getString(R.string.j_ok));
                } else if (AppConstant.LANG_TRADITIONAL.equals(AppApplication.language)) {
                    msg.setText(getString(R.string.f_cancel_subscription_home));
                    btn_shouye.setText(getString(R.string.f_ok));
                }
            }

            btn_shouye.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A homeName of "main" and a different home both subscribe the entity if
                    // needed and make it the new home. Tapping the current home clears it by
                    // saving null. For example, with home "A", confirming on "B" makes "B" home,
                    // and confirming on "A" leaves no home.
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    //1:先判断是否是主界面
                    if ("main".equals(homeName)) {
                        //2:先判断是否已经订阅
                        if (!SubscribeDataManager.getInstance().isSubscribed(entity)) {
                            SubscribeDataManager.getInstance().subscribe(entity);
                            EventBus.getDefault().post(new CancelDingYueEvent(null));
                        }
                        //3:修改主页数据
                        SubscribeDataManager.getInstance().saveHomeEntity(entity);
                    } else if (!homeName.equals(entityName)) {
                        //2:先判断是否已经订阅
                        if (!SubscribeDataManager.getInstance().isSubscribed(entity)) {
                            SubscribeDataManager.getInstance().subscribe(entity);
                            EventBus.getDefault().post(new CancelDingYueEvent(null));
                        }
                        //3:修改主页数据
                        SubscribeDataManager.getInstance().saveHomeEntity(entity);
                    } else {
                        SubscribeDataManager.getInstance().saveHomeEntity((SubscribeEntity) null);
                    }
                    // The dialog is dismissed and the field cleared before the list redraws, so
                    // the next tap can open a fresh dialog.
                    if (dialog != null) {
                        dialog.dismiss();
                        dialog = null;
                    }
                    // The whole list redraws because the home marker can move between two rows:
                    // the old home and the new one.
                    adapter.notifyDataSetChanged();
                    EventBus.getDefault().post(new CancelShouYeEvent(null));
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            // Cancel and the close icon only dismiss the dialog and clear the field, without
            // changing any data.
            btn_quxiao.setOnClickListener(new View.OnClickListener() {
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

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
    }

    /**
     * 订阅取消的事件
     *
     * @param event
     */
    @Subscribe
    public void onCancelDingYueEvent(CancelDingYueEvent event) {
        // Any subscription change posted on EventBus leads to a refetch and a rebind of the
        // current tab.
        reloadList();
    }

    /**
     * initData runs first, so the list fields and tab labels are refreshed even when the adapter
     * is not yet built. Tab 0 falls to default and is not rebound here; the mine list is refilled
     * only when its tab is clicked.
     */
    private void reloadList() {
        initData();
        if (adapter == null) return;
        switch (tabType) {
            case 1:
                adapter.setGroupByCode(false);
                adapter.setNewData(dfList);
                break;
            case 2:
                adapter.setGroupByCode(false);
                adapter.setNewData(hmList);
                break;
            case 3:
                adapter.setGroupByCode(false);
                adapter.setNewData(qxList);
                break;
            case 4:
                adapter.setGroupByCode(false);
                adapter.setNewData(cnsList);
                break;
            case 5:
                adapter.setGroupByCode(false);
                adapter.setNewData(ecnsList);
                break;
            default:
                break;
        }
    }

    /**
     * 取消首页订阅滞空
     *
     * @param event
     */
    @Subscribe
    public void onCancelShouYeEvent(CancelShouYeEvent event) {
        reloadList();
    }

    /**
     * Builds the intent that opens this screen on a given tab; values 0 to 5 select a tab in
     * selectDefaultTab.
     */
    public static Intent newIntent(Context context, int tabType) {
        Intent intent = new Intent(context, SubcribeActivity.class);
        intent.putExtra(TAB_TYPE, tabType);
        return intent;
    }

    @Override
    public void onClick(View view) {
        // Every exit path, including the early return, closes the instrumentation call opened
        // here.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (adapter == null) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        switch (view.getId()) {
            case R.id.rbt_mine:
                // The list is refilled in place, not replaced, so the row click handler and the
                // adapter keep sharing one instance.
                mineList.clear();
                mineList.addAll(SubscribeDataManager.getInstance().getSortedSubscribed());
                // The empty layout is shown only on the mine tab when nothing is subscribed; every
                // other tab hides it.
                if (mineList.size() > 0) {
                    emptyLayout.setVisibility(View.GONE);
                } else {
                    emptyLayout.setVisibility(View.VISIBLE);
                }
                // Grouping by code is turned on only for the mine tab, whose entries mix types;
                // all other tabs turn it off.
                adapter.setGroupByCode(true);
                adapter.setNewData(mineList);
                tabType = 0;
                resetEcnsSelection();
                break;
            case R.id.rbt_df:
                emptyLayout.setVisibility(View.GONE);
                adapter.setGroupByCode(false);
                adapter.setNewData(dfList);
                tabType = 1;
                // Each non-ECNS tab unchecks the ECNS button and restores its icon, because that
                // button is not unchecked by the radio group.
                resetEcnsSelection();
                break;
            case R.id.rbt_hm:
                emptyLayout.setVisibility(View.GONE);
                adapter.setGroupByCode(false);
                adapter.setNewData(hmList);
                tabType = 2;
                resetEcnsSelection();
                break;
            case R.id.rbt_qx:
                emptyLayout.setVisibility(View.GONE);
                adapter.setGroupByCode(false);
                adapter.setNewData(qxList);
                tabType = 3;
                resetEcnsSelection();
                break;
            case R.id.rbt_cns:
                emptyLayout.setVisibility(View.GONE);
                adapter.setGroupByCode(false);
                adapter.setNewData(cnsList);
                tabType = 4;
                resetEcnsSelection();
                break;
            case R.id.rbt_ecns:
                emptyLayout.setVisibility(View.GONE);
                adapter.setGroupByCode(false);
                adapter.setNewData(ecnsList);
                tabType = 5;
                selectEcns();
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void selectEcns() {
        // Clearing the group first means no other tab stays checked while ECNS is checked and its
        // icon shows as selected.
        radioGroup.clearCheck();
        rbEcns.setChecked(true);
        ecnsStationIcon.setImageResource(R.drawable.ic_radio_btn_ecns_zhandian_selected);
    }

    private void resetEcnsSelection() {
        // The reverse of selectEcns: unchecks the ECNS button and restores its normal icon.
        rbEcns.setChecked(false);
        ecnsStationIcon.setImageResource(R.drawable.ic_radio_btn_ecns_zhandian_normal);
    }


    @Override
    public void onRestart() {
        // Each lifecycle override wraps its super call in agent begin and end calls so that the
        // agent can time the call.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();

    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }


    @Override
    public void onStart() {
        // The state monitor is told the activity has started before super.onStart runs, and is
        // told it has stopped before super.onStop runs.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key code is reported to the agent, and the event is then handled as usual by the
        // superclass.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Pointer capture changes are ignored here.
     */
    @Override
	public void onPointerCaptureChanged(boolean hasCapture) {

	}
	
	
}
