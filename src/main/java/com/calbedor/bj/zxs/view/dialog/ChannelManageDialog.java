/*
 * A full-screen, bottom-anchored dialog fragment with two lists: a four-column grid of channels
 * split into visible and hidden sets, and a tabbed list of subscription entries. initViews builds
 * both lists and then calls loadChannels, which reads stored channels and the subscription lists
 * off the main thread and fills the adapters on it. Each tab sets currentTab, and onItemChildClick
 * uses it to pick the list that a tapped row position refers to: to toggle a subscription, to set
 * or clear the home entry, or to open a page. On dismissal, the visible and then the hidden
 * channels are merged into channelList, saved on a thread pool, and handed to the dismiss listener
 * with the selected channel name.
 */
package com.calbedor.bj.zxs.view.dialog;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.api.entity.ChannelEntity;
import com.api.entity.SubscribeEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.calbedor.bj.zxs.activity.MainActivityZD;
import com.calbedor.bj.zxs.adapter.ChannelAdapter;
import com.calbedor.bj.zxs.adapter.SubscribeAdapter;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.db.ChannelManager;
import com.calbedor.bj.zxs.event.CancelDingYueEvent;
import com.calbedor.bj.zxs.event.CancelShouYeEvent;
import com.calbedor.bj.zxs.listener.ItemDragHelperCallback;
import com.calbedor.bj.zxs.utils.DialogUtil;
import com.calbedor.bj.zxs.utils.SubscribeDataManager;
import com.calbedor.bj.zxs.utils.ThreadPool;
import com.calbedor.bj.zxs.utils.ToastUtils;
import com.calbedor.bj.zxs.view.ScrollLinearlayoutManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@NBSInstrumented
public class ChannelManageDialog extends BaseDialogFragment implements View.OnClickListener {
    /**
     * Bundle keys: onSaveInstanceState writes the layout, height, dim and cancel-outside values
     * under them, and onCreate reads them back.
     */
    private static final String heightKey = "bottom_height";
    private static final String dimKey = "bottom_dim";
    private static final String cancelOutsideKey = "bottom_cancel_outside";
    private static final String layoutResKey = "bottom_layout_res";
    private AlertDialog deleteDialog;
    private SubscribeAdapter subscribeAdapter;
    private ChannelAdapter channelAdapter;
    private OnDismissListener dismissListener;
    /**
     * After splitChannelVisibility this is the same list object as storedChannels. It stays null
     * until loading reaches that step, and onDismiss uses that null to skip saving.
     */
    private ArrayList<ChannelEntity> channelList;
    private ArrayList<ChannelEntity> storedChannels;
    /**
     * ChannelAdapter receives these two list objects in findViews. They must be filled in place,
     * never replaced, or the adapter would keep showing the old lists.
     */
    private ArrayList<ChannelEntity> visibleChannels = new ArrayList<>();
    private ArrayList<ChannelEntity> hiddenChannels = new ArrayList<>();
    private RadioButton rbtMine;
    private RadioButton rbtDf;
    private RadioButton rbtHm;
    private RadioButton rbtQx;
    private RadioButton rbtCns;
    private RadioButton rbtEcns;
    private ImageView ecnsZhandianIcon;
    private RadioGroup radioGroup;
    private LinearLayout emptyLayout;
    private TextView getMoreView;
    /**
     * The six subscription lists are assigned by loadSubscribeData on an IO thread and stay null
     * until then.
     */
    private List<SubscribeEntity> chinaMediaList;
    private List<SubscribeEntity> placeList;
    private List<SubscribeEntity> overseasList;
    private List<SubscribeEntity> mineList;
    private List<SubscribeEntity> cnsList;
    private List<SubscribeEntity> ecnsList;
    /**
     * Tab codes: 0 mine, 1 place, 2 china media, 3 overseas, 4 cns, 5 ecns. It starts at 1 to
     * match the rbt_df check and the placeList data set up at load.
     */
    private int currentTab = 1;
    /**
     * These defaults come from the superclass and are replaced by saved values when onCreate
     * restores state.
     */
    private boolean cancelOutside = super.isCanceledOnTouchOutside();
    private float dimAmount = super.getDimAmount();
    @LayoutRes
    private int layoutRes;
    private int bottomHeight = super.getDialogHeight();
    /**
     * Set by showDialog, where null becomes "", and by a grid channel click. It goes to
     * ChannelAdapter in findViews and to the dismiss listener.
     */
    private String selectedChannelName;

    public ChannelManageDialog() {
        super();

        // The listener fields are declared further down without initializers, so the constructor
        // is where they get their values.
        this.itemChildClickListener = (adapter, view, position) -> onItemChildClick(adapter,view,position);

        this.myChannelClickListener = new ChannelAdapter.OnMyChannelClickListener() {
            @Override
            public void onChannelClick(String channelName) {
                // The name is stored before dismiss() so that onDismiss passes it to the listener.
                selectedChannelName = channelName;
                ChannelManageDialog.this.dismiss();
            }
        };
    }

    public interface OnDismissListener {
        void onDismiss(ArrayList<ChannelEntity> channelList, String channelName);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.TopInDialog);
        // Values are restored only when the fragment is recreated; on a fresh start the field
        // defaults stay.
        if (savedInstanceState != null) {
            layoutRes = savedInstanceState.getInt(layoutResKey);
            bottomHeight = savedInstanceState.getInt(heightKey);
            dimAmount = savedInstanceState.getFloat(dimKey);
            cancelOutside = savedInstanceState.getBoolean(cancelOutsideKey);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_channel_manage;
    }

    @Override
    public void initViews(View parentView) {
        findViews(parentView);
        loadChannels();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();

        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // lp.dimAmount takes getDimAmount() rather than the restored dimAmount field.
        lp.dimAmount = getDimAmount();
        // The window fills the screen and is anchored to the bottom.
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Writes the four values under the same keys that onCreate reads, before the superclass
        // saves its own state.
        outState.putInt(layoutResKey, this.layoutRes);
        outState.putInt(heightKey, this.bottomHeight);
        outState.putFloat(dimKey, this.dimAmount);
        outState.putBoolean(cancelOutsideKey, this.cancelOutside);
        super.onSaveInstanceState(outState);
    }

    /**
     * Loads the channels and the subscription lists, switching between the background and the main thread.
     */
    @SuppressLint({"CheckResult"})
    private final void loadChannels() {
        // The order matters: loadStoredChannels runs on IO; the split and the notify run on the
        // main thread because they change lists the grid adapter reads; the subscription lists
        // load on IO; the place list is then shown on the main thread. The Integer 0 is only a
        // token passed from step to step.
        Observable.just(0)
                .observeOn(Schedulers.io())
                .map(it -> loadStoredChannels(it))
                .observeOn(AndroidSchedulers.mainThread())
                .map(it -> splitChannelVisibility(it))
                .map(it -> notifyChannelChanged(it))
                .observeOn(Schedulers.io())
                .map(it -> loadSubscribeData(it))
                .observeOn(AndroidSchedulers.mainThread())
                .map(it -> this.refreshSubscribeList(it))
                .subscribe();
    }

    /**
     * Must run after loadStoredChannels. Each channel's stable id is its stored index, and only
     * isShow equal to "Y" counts as visible (null goes to hidden). For example, stored [A(Y),
     * B(N), C(Y)] gets ids 0, 1, 2, with visible [A, C] and hidden [B].
     */
    private final Integer splitChannelVisibility(Integer preferred) throws Exception {
        this.channelList = this.storedChannels;

        int i = 0;
        int j = this.channelList.size();

        while (i < j) {
            ChannelEntity channel = this.channelList.get(i);
            channel.setStablId(i);
            if ("Y".equals(channel.isShow)) {
                this.visibleChannels.add(channel);
            } else {
                this.hiddenChannels.add(channel);
            }

            i++;
        }

        return preferred;
    }

    private final Integer notifyChannelChanged(Integer any) throws Exception {
        // Runs after the split, so the grid redraws with the newly filled visible and hidden
        // lists.
        this.channelAdapter.notifyDataSetChanged();
        return any;
    }

    private final Integer loadStoredChannels(Integer any) throws Exception {
        this.storedChannels = ChannelManager.getInstance().getAll();
        return any;
    }

    /**
     * Assigns fresh list references, so a tab picks up new data only when onClick passes it to the
     * adapter again.
     */
    private final Integer loadSubscribeData(Integer any) throws Exception {
        this.chinaMediaList = SubscribeDataManager.getInstance().getHuameiList();
        this.placeList = SubscribeDataManager.getInstance().getDifangList();
        this.overseasList = SubscribeDataManager.getInstance().getQiaoxiangList();
        this.cnsList = SubscribeDataManager.getInstance().getCnsproductList();
        this.ecnsList = SubscribeDataManager.getInstance().getEcnsproductList();
        this.mineList = SubscribeDataManager.getInstance().getSortedSubscribed();
        return any;
    }

    private final Integer refreshSubscribeList(Integer any) throws Exception {
        // Shows placeList because the default tab is 1 and rbt_df is checked in findViews.
        this.subscribeAdapter.setNewData(this.placeList);
        return any;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Tab clicks do nothing until findViews has created subscribeAdapter.
        if (this.subscribeAdapter != null) {
            switch (v.getId()) {
                case R.id.rbt_cns:
                    this.emptyLayout.setVisibility(View.GONE);
                    this.subscribeAdapter.setGroupByCode(false);
                    this.subscribeAdapter.setNewData(this.cnsList);
                    this.currentTab = 4;
                    // Other tabs uncheck rbtEcns and reset its icon, because selectEcnsTab checks
                    // it outside the group's own check state.
                    deselectEcnsTab();
                    break;
                case R.id.rbt_df:
                    this.emptyLayout.setVisibility(View.GONE);
                    this.subscribeAdapter.setGroupByCode(false);
                    this.subscribeAdapter.setNewData(this.placeList);
                    this.currentTab = 1;
                    deselectEcnsTab();
                    break;
                case R.id.rbt_ecns:
                    this.emptyLayout.setVisibility(View.GONE);
                    this.subscribeAdapter.setGroupByCode(false);
                    this.subscribeAdapter.setNewData(this.ecnsList);
                    this.currentTab = 5;
                    // Clears the group's check before checking rbtEcns, so only the ecns tab shows
                    // as selected.
                    selectEcnsTab();
                    break;
                case R.id.rbt_hm:
                    this.emptyLayout.setVisibility(View.GONE);
                    this.subscribeAdapter.setGroupByCode(false);
                    this.subscribeAdapter.setNewData(this.chinaMediaList);
                    this.currentTab = 2;
                    deselectEcnsTab();
                    break;
                case R.id.rbt_mine:
                    // mineList can still be null if this tab is tapped before loadSubscribeData
                    // has run.
                    if (this.mineList == null) {
                        this.mineList = new ArrayList<>();
                    }
                    // The list is refilled in place from the manager each time, so subscriptions
                    // changed on other tabs show up here.
                    this.mineList.clear();
                    this.mineList.addAll(SubscribeDataManager.getInstance().getSortedSubscribed());
                    // The empty layout shows only on this tab, and only when nothing is
                    // subscribed; every other tab hides it.
                    if (this.mineList.size() > 0) {
                        this.emptyLayout.setVisibility(View.GONE);
                    } else {
                        this.emptyLayout.setVisibility(View.VISIBLE);
                    }
                    // Only this tab groups rows by code; the other tabs turn grouping off.
                    this.subscribeAdapter.setGroupByCode(true);
                    this.subscribeAdapter.setNewData(this.mineList);
                    this.currentTab = 0;
                    deselectEcnsTab();
                    break;
                case R.id.rbt_qx:
                    this.emptyLayout.setVisibility(View.GONE);
                    this.subscribeAdapter.setGroupByCode(false);
                    this.subscribeAdapter.setNewData(this.overseasList);
                    this.currentTab = 3;
                    deselectEcnsTab();
                    break;
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private final void findViews(View view) {
        this.emptyLayout = (LinearLayout) view.findViewById(R.id.emptyLl);
        this.getMoreView = (TextView) view.findViewById(R.id.getmore);
        ImageView imageView = (ImageView) view.findViewById(R.id.channel_close);
        imageView.setOnClickListener((v) -> onCloseClick(v));
        TextView tv_title = (TextView) view.findViewById(R.id.channel_title);
        // Titles and tab labels pick a string set by comparing AppApplication.textFont with
        // THEME_JIAN; any other value gets the f_ strings.
        if (AppConstant.THEME_JIAN.equals(AppApplication.textFont)) {
            tv_title.setText(this.getResources().getString(R.string.j_channelmanagement));
        } else {
            tv_title.setText(this.getResources().getString(R.string.f_channelmanagement));
        }

        RecyclerView channelRcv = (RecyclerView) view.findViewById(R.id.recy_channel);

        // Four spans per row; the span lookup below decides how many cells each item takes.
        final GridLayoutManager manager = new GridLayoutManager(this.getActivity(), 4);
        channelRcv.setLayoutManager(manager);
        channelRcv.setNestedScrollingEnabled(false);

        final ItemDragHelperCallback callback = new ItemDragHelperCallback();
        final ItemTouchHelper helper = new ItemTouchHelper((ItemTouchHelper.Callback) callback);
        // Attaching the drag helper lets grid items be reordered. The adapter receives the helper
        // so it can start drags.
        helper.attachToRecyclerView(channelRcv);

        // selectedChannelName is read at this point, so showDialog must have set it before the
        // view is created.
        this.channelAdapter = new ChannelAdapter(this.getActivity(), helper, this.visibleChannels,
                this.hiddenChannels, AppApplication.textFont, this.selectedChannelName);
        this.channelAdapter.setClickListener(this.myChannelClickListener);

        manager.setSpanSizeLookup((GridLayoutManager.SpanSizeLookup) (new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int it = channelAdapter.getItemViewType(position);
                // View types 1 and 3 take one cell, four to a row. Every other type takes the full
                // width of four spans.
                if (it == 1 || it == 3) return 1;

                return 4;
            }
        }));

        channelRcv.setAdapter(this.channelAdapter);
        radioGroup = (RadioGroup) view.findViewById(R.id.radiogroup_dy);
        rbtMine= (RadioButton) view.findViewById(R.id.rbt_mine);
        rbtMine.setOnClickListener(this);
        rbtDf = (RadioButton) view.findViewById(R.id.rbt_df);
        rbtDf.setOnClickListener(this);
        rbtHm = (RadioButton) view.findViewById(R.id.rbt_hm);
        rbtHm.setOnClickListener(this);
        rbtQx = (RadioButton) view.findViewById(R.id.rbt_qx);
        rbtQx.setOnClickListener(this);
        rbtCns = (RadioButton) view.findViewById(R.id.rbt_cns);
        rbtCns.setOnClickListener(this);
        rbtEcns = (RadioButton) view.findViewById(R.id.rbt_ecns);
        rbtEcns.setOnClickListener(this);
        ecnsZhandianIcon = (ImageView) view.findViewById(R.id.iv_ecns_zhandian);
        // rbt_df starts checked, matching the initial currentTab of 1.
        radioGroup.check(R.id.rbt_df);
        deselectEcnsTab();
        RecyclerView subscriptionRcv = (RecyclerView) view.findViewById(R.id.rv_right);
        subscriptionRcv.setLayoutManager(new ScrollLinearlayoutManager(this.getActivity()));
        if (subscriptionRcv.getItemAnimator() != null) {
            // A zero change duration makes the notifyItemChanged calls after a subscribe toggle
            // redraw rows without animation.
            subscriptionRcv.getItemAnimator().setChangeDuration(0L);
        }
        // placeList is normally still unset here, since loading starts after findViews;
        // refreshSubscribeList supplies the data once loaded.
        this.subscribeAdapter = new SubscribeAdapter(R.layout.dish_item_layout_new, this.placeList, AppApplication.textFont, this.getActivity());
        this.subscribeAdapter.setOnItemChildClickListener(this.itemChildClickListener);
        subscriptionRcv.setNestedScrollingEnabled(false);
        subscriptionRcv.setAdapter(this.subscribeAdapter);
        if (AppConstant.THEME_JIAN.equals(AppApplication.textFont)) {
            ((RadioButton) view.findViewById(R.id.rbt_df)).setText(this.getString(R.string.j_place));
            ((RadioButton) view.findViewById(R.id.rbt_hm)).setText(R.string.j_chinamedia);
            ((RadioButton) view.findViewById(R.id.rbt_qx)).setText(R.string.j_overseas_chinesehometown);
            ((RadioButton) view.findViewById(R.id.rbt_cns)).setText(this.getString(R.string.j_cns_product));
        } else {
            ((RadioButton) view.findViewById(R.id.rbt_df)).setText(this.getString(R.string.f_place));
            ((RadioButton) view.findViewById(R.id.rbt_hm)).setText(R.string.f_chinamedia);
            ((RadioButton) view.findViewById(R.id.rbt_qx)).setText(R.string.f_overseas_chinesehometown);
            ((RadioButton) view.findViewById(R.id.rbt_cns)).setText(this.getString(R.string.f_cns_product));
        }

        // The captured root view is used to find rbt_hm, so "get more" switches to tab 2 through
        // the normal onClick path.
        getMoreView.setOnClickListener((v) -> onMoreClick(view,v));
    }

    private final void onCloseClick(View view) {
        this.dismiss();
    }

    private static void onMoreClick(View view, View clickView) {
        view.findViewById(R.id.rbt_hm).performClick();
    }

    private BaseQuickAdapter.OnItemChildClickListener itemChildClickListener;
    private ChannelAdapter.OnMyChannelClickListener myChannelClickListener;

    /**
     * The position is used as an index into the list chosen by currentTab, so that list must be
     * the one the adapter currently shows.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.dingyue:
                switch (this.currentTab) {
                    case 0:
                        toggleSubscribe(this.mineList.get(position), position);
                        break;
                    case 1:
                        toggleSubscribe(this.placeList.get(position), position);
                        break;
                    case 2:
                        toggleSubscribe(this.chinaMediaList.get(position), position);
                        break;
                    case 3:
                        toggleSubscribe(this.overseasList.get(position), position);
                        break;
                    case 4:
                        toggleSubscribe(this.cnsList.get(position), position);
                        break;
                    case 5:
                        toggleSubscribe(this.ecnsList.get(position), position);
                }
                break;
            case R.id.shouye:
                switch (this.currentTab) {
                    case 0:
                        // Tabs 1 to 5 pass fixed type indexes 0 to 4. The mine tab asks the
                        // manager, because its rows come from several types. For example, tab 3 at
                        // position 2 calls showDeleteDialog(overseasList.get(2), 2, 2).
                        this.showDeleteDialog(this.mineList.get(position), SubscribeDataManager.getInstance().getTypeIndex(this.mineList.get(position)), position);
                        break;
                    case 1:
                        this.showDeleteDialog(this.placeList.get(position), 0, position);
                        break;
                    case 2:
                        this.showDeleteDialog(this.chinaMediaList.get(position), 1, position);
                        break;
                    case 3:
                        this.showDeleteDialog(this.overseasList.get(position), 2, position);
                        break;
                    case 4:
                        this.showDeleteDialog(this.cnsList.get(position), 3, position);
                        break;
                    case 5:
                        this.showDeleteDialog(this.ecnsList.get(position), 4, position);
                }
                break;
            case com.lihang.R.id.text:
                switch (this.currentTab) {
                    case 0:
                        openChannelPage(this.mineList, position);
                        break;
                    case 1:
                        openChannelPage(this.placeList, position);
                        break;
                    case 2:
                        openChannelPage(this.chinaMediaList, position);
                        break;
                    case 3:
                        openChannelPage(this.overseasList, position);
                        break;
                    case 4:
                        openChannelPage(this.cnsList, position);
                        break;
                    case 5:
                        openChannelPage(this.ecnsList, position);
                        break;
                    default:
                        break;
                }
        }
    }

    /**
     * Must be called instead of the superclass showDialog so that selectedChannelName is set
     * before the views are built.
     */
    public void showDialog(String selectedChannelName, FragmentManager manager) {
        this.selectedChannelName = selectedChannelName != null ? selectedChannelName : "";
        super.showDialog(manager);
    }

    private final void openChannelPage(List<SubscribeEntity> entities, int index) {
        Intent intent = new Intent(this.getActivity(), MainActivityZD.class);
        intent.putExtra("shouye", entities.get(index).getName());
        intent.putExtra("shouye_code", entities.get(index).getCode());
        intent.putExtra("shouye_cname", entities.get(index).getCname());
        intent.putExtra("shouye_fname", entities.get(index).getFname());
        // An entry whose name matches the home entity opens with is_shouye "yes" and
        // FLAG_ACTIVITY_CLEAR_TOP; any other entry gets "no".
        if (SubscribeDataManager.getInstance().getHomeEntity().getName().equals(entities.get(index).getName())) {
            intent.putExtra("is_shouye", "yes");
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        } else {
            intent.putExtra("is_shouye", "no");
        }
        this.startActivity(intent);
        // Dismissing runs onDismiss, so the channel order is saved and the listener is notified
        // after the activity starts.
        this.dismiss();
    }

    private final void toggleSubscribe(SubscribeEntity entity, int position) {
        // The guide receives the state before the change.
        boolean isSubscribed = SubscribeDataManager.getInstance().isSubscribed(entity);
        DialogUtil.showSubscribeGuide(getActivity(), isSubscribed);
        if (isSubscribed) {
            // The current home entity is never unsubscribed here; only toast code 2 is shown and
            // the state stays as it is.
            if (SubscribeDataManager.getInstance().getHomeEntity().getName().equals(entity.getName())) {
                ToastUtils.showSubscribeToast(getActivity(), 2);
            } else {
                ToastUtils.showSubscribeToast(getActivity(), 1);
                SubscribeDataManager.getInstance().unsubscribe(entity);
                EventBus.getDefault().post(new CancelDingYueEvent(null, false));
            }
        } else {
            ToastUtils.showSubscribeToast(getActivity(), 0);
            SubscribeDataManager.getInstance().subscribe(entity);
            EventBus.getDefault().post(new CancelDingYueEvent(null));
        }
        // Adapter positions include header rows. With 1 header, data position 3 refreshes adapter
        // item 4.
        this.subscribeAdapter.notifyItemChanged(position + this.subscribeAdapter.getHeaderLayoutCount());
    }

    private final void showDeleteDialog(final SubscribeEntity entity, final int typeIndex, final int position) {
        // Only one confirmation dialog exists at a time. While deleteDialog is non-null, further
        // calls do nothing, and each closing path resets it to null so the next call builds a new
        // one for the tapped entry.
        if (this.deleteDialog == null) {
            this.deleteDialog = (new AlertDialog.Builder(this.getActivity())).create();
            this.deleteDialog.show();

            this.deleteDialog.setOnCancelListener(dialog -> onDeleteDialogCancel(dialog));

            Window window = this.deleteDialog.getWindow();
            if (window == null) {
                return;
            }

            window.setContentView(R.layout.dialog_zhandian_delete_new);
            View findViewById = window.findViewById(R.id.version_shuoming);
            final TextView versionShuoMing = (TextView) findViewById;
            findViewById = window.findViewById(R.id.btn_update);
            final Button btnUpdate = (Button) findViewById;
            findViewById = window.findViewById(R.id.btn_cancel);
            final Button btnCancel = (Button) findViewById;
            findViewById = window.findViewById(R.id.close);
            final ImageView ivUpdateClose = (ImageView) findViewById;
            // The home name is read when the dialog is built and passed to onDeleteConfirm, which
            // bases its choice on that value.
            final String homeMainEntityName = SubscribeDataManager.getInstance().getHomeEntity().getName();
            String entityName = entity.getName();
            // The prompt offers to make the entry home when it is not the current home, and to
            // clear it when it is. Text is set only for THEME_JIAN or THEME_FAN; any other font
            // value keeps the layout's own text.
            if (!homeMainEntityName.equals(entityName)) {
                if (AppConstant.THEME_JIAN.equals(AppApplication.textFont)) {
                    versionShuoMing.setText(this.getString(R.string.j_set_subscription_home));
                    btnUpdate.setText(this.getString(R.string.j_ok));
                } else if (AppConstant.THEME_FAN.equals(AppApplication.textFont)) {
                    versionShuoMing.setText(this.getString(R.string.f_set_subscription_home));
                    btnUpdate.setText(this.getString(R.string.f_ok));
                }
            } else if (AppConstant.THEME_JIAN.equals(AppApplication.textFont)) {
                versionShuoMing.setText(this.getString(R.string.j_cancel_subscription_home));
                btnUpdate.setText(this.getString(R.string.j_ok));
            } else if (AppConstant.THEME_FAN.equals(AppApplication.textFont)) {
                versionShuoMing.setText(this.getString(R.string.f_cancel_subscription_home));
                btnUpdate.setText(this.getString(R.string.f_ok));
            }

            btnUpdate.setOnClickListener((v) -> onDeleteConfirm(homeMainEntityName,entity,entityName,position,v));
            btnCancel.setOnClickListener((v) -> onDeleteCancelClick(v));
            ivUpdateClose.setOnClickListener((v) -> onDeleteCloseClick(v));

            this.deleteDialog.show();

        }
    }
    private void onDeleteDialogCancel(DialogInterface dialog) {
        if (this.deleteDialog != null) {
            // All three closing paths dismiss the dialog and clear the field, so showDeleteDialog
            // can build a new one next time.
            this.deleteDialog.dismiss();
            this.deleteDialog = null;
        }
    }

    private void onDeleteConfirm(String homeMainEntityName, SubscribeEntity entity, String entityName, int position, View v) {
        // The "main" check comes first. An entry named "main" while the home name is "main" is
        // therefore set as home, not cleared. The first two branches both subscribe if needed and
        // then save the entry as home; only a matching name clears the home entry with null.
        if ("main".equals(homeMainEntityName)) {
            if (!SubscribeDataManager.getInstance().isSubscribed(entity)) {
                SubscribeDataManager.getInstance().subscribe(entity);
                EventBus.getDefault().post(new CancelDingYueEvent(null));
            }
            SubscribeDataManager.getInstance().saveHomeEntity(entity);
        } else if (!homeMainEntityName.equals(entityName)) {
            if (!SubscribeDataManager.getInstance().isSubscribed(entity)) {
                SubscribeDataManager.getInstance().subscribe(entity);
                EventBus.getDefault().post(new CancelDingYueEvent(null));
            }
            SubscribeDataManager.getInstance().saveHomeEntity(entity);
        } else {
            SubscribeDataManager.getInstance().saveHomeEntity((SubscribeEntity) null);
        }

        if (deleteDialog != null) {
            deleteDialog.dismiss();
            deleteDialog = null;
        }
        // Refreshes the tapped row, offset by the header count, and then posts CancelShouYeEvent
        // so that other listeners learn the home entry changed.
        subscribeAdapter.notifyItemChanged(position + subscribeAdapter.getHeaderLayoutCount());
        EventBus.getDefault().post(new CancelShouYeEvent(null));
    }

    private void onDeleteCancelClick(View v) {
        if (this.deleteDialog != null) {
            this.deleteDialog.dismiss();
            this.deleteDialog = null;
        }

    }

    private void onDeleteCloseClick(View v) {
        if (this.deleteDialog != null) {
            this.deleteDialog.dismiss();
            this.deleteDialog = null;
        }
    }

    private final void saveChannelOrder() {
        // channelList is the stored list object, cleared and refilled with visible channels first
        // and hidden ones after. For example, visible [A, C] and hidden [B] become [A, C, B], in
        // whatever order those lists hold at dismissal.
        channelList.clear();

        channelList.addAll(visibleChannels);
        channelList.addAll(hiddenChannels);

        // The save runs on the thread pool and reads channelList when it executes, after onDismiss
        // has passed the same list object to the listener.
        ThreadPool.getInstance().submit(() -> persistChannels());
    }

    private void persistChannels() {
        ChannelManager.getInstance().saveChannels(channelList);
    }

    @Override
    public void onDismiss(DialogInterface p0) {
        // The list is rebuilt before the listener runs, so the listener sees the merged order.
        // Closed before the channels have loaded, nothing is saved and the listener gets the
        // stored list.
        if (channelList != null) {
            saveChannelOrder();
        }
        if (dismissListener != null) {
            dismissListener.onDismiss(channelList != null ? channelList : ChannelManager.getInstance().getAll(), selectedChannelName);
        }
        // The superclass runs last, after the save has been queued and the listener has been
        // called.
        super.onDismiss(p0);
    }

    /**
     * With no listener set, channels are still saved on dismissal but no one is notified.
     */
    public void setOnDismissListener(OnDismissListener listener) {
        this.dismissListener = listener;
    }

    private void selectEcnsTab() {
        radioGroup.clearCheck();
        rbtEcns.setChecked(true);
        // Swaps in the selected icon; deselectEcnsTab restores the normal one.
        ecnsZhandianIcon.setImageResource(R.drawable.ic_radio_btn_ecns_zhandian_selected);
    }

    private void deselectEcnsTab() {
        rbtEcns.setChecked(false);
        ecnsZhandianIcon.setImageResource(R.drawable.ic_radio_btn_ecns_zhandian_normal);
    }
}
