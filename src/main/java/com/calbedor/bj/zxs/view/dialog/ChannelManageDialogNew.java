/*
 * Bottom dialog for arranging channels and browsing concern groups. bindView builds a four-column
 * grid of channels plus two lists: groups on the left and the selected group's concerns on the
 * right. Channels are read from ChannelManager on an io thread, split by isShow, and handed to the
 * adapter on the main thread. Groups and concerns come from GetNewsListApi. On dismiss, the
 * channel order is rebuilt from the adapter's lists, saved on a pool thread, and reported to the
 * OnDismissListener together with the chosen channel code.
 */
package com.calbedor.bj.zxs.view.dialog;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.api.HttpCallback;
import com.api.entity.ChannelEntity;
import com.api.entity.ConCernEntity;
import com.api.entity.ConcernGroupEntity;
import com.api.exception.ApiException;
import com.api.service.GetNewsListApi;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.calbedor.bj.zxs.adapter.ChannelAdapter;
import com.calbedor.bj.zxs.adapter.ConcernCenterAdapter;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.db.ChannelManager;
import com.calbedor.bj.zxs.fragment.ConcernMoreListFragment;
import com.calbedor.bj.zxs.listener.ItemDragHelperCallback;
import com.calbedor.bj.zxs.utils.DialogUtil;
import com.calbedor.bj.zxs.utils.ThreadPool;
import com.calbedor.bj.zxs.view.BaseBottomDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：频道管理
 */
@NBSInstrumented
public class ChannelManageDialogNew extends BaseBottomDialog {
    private RecyclerView rightRecycler;
    private RecyclerView leftRecycler;
    ConcernMoreListFragment.LeftAdapter leftAdapter;
    ConcernCenterAdapter rightAdapter;
    /**
     * Shared with the left adapter; it is refilled in place so the adapter sees new items.
     */
    List<ConcernGroupEntity> concernGroups = new ArrayList<>();
    /**
     * Group whose concerns are shown; loadConcerns compares replies against it by reference.
     */
    ConcernGroupEntity selectedGroup;
    /**
     * Shared with the right adapter and refilled in place.
     */
    List<ConCernEntity> concerns = new ArrayList<>();
    private static final String KEY_LAYOUT_RES = "bottom_layout_res";
    private static final String KEY_HEIGHT = "bottom_height";
    private static final String KEY_DIM = "bottom_dim";
    private static final String KEY_CANCEL_OUTSIDE = "bottom_cancel_outside";
    /**
     * Null until notifyChannelsChanged runs; onDismiss and persistChannelOrder treat null as not
     * loaded.
     */
    private ArrayList<ChannelEntity> channels;
    private OnDismissListener dismissListener;
    /**
     * Passed to ChannelAdapter when the views are built, so showDialog must set it before the
     * dialog is shown.
     */
    private String selectedChannel;
    @LayoutRes
    private int layoutRes;
    /**
     * Passed by reference to ChannelAdapter; persistChannelOrder reads their order back on
     * dismiss.
     */
    private ArrayList<ChannelEntity> myChannels = new ArrayList<>();
    private ArrayList<ChannelEntity> otherChannels = new ArrayList<>();
    private ArrayList<ChannelEntity> loadedChannels;
    /**
     * Filled on the io thread and only copied into the adapter's lists on the main thread.
     */
    private final ArrayList<ChannelEntity> loadedMyChannels = new ArrayList<>();
    private final ArrayList<ChannelEntity> loadedOtherChannels = new ArrayList<>();
    /**
     * These start from the base dialog's values and are replaced by the saved state in onCreate.
     */
    private boolean cancelOutside = super.getCancelOutside();
    private float dimAmount = super.getDimAmount();
    private int bottomHeight = super.getHeight();
    private ChannelAdapter channelAdapter;
    private ChannelAdapter.OnMyChannelClickListener channelClickListener = new ChannelAdapter.OnMyChannelClickListener() {
        @Override
        public void onChannelClick(String selectedChannelCode) {
            // Tapping a channel records its code and closes the dialog; onDismiss then reports it.
            selectedChannel = selectedChannelCode;
            dismiss();
        }
    };
    private void loadConcernGroups() {
        new GetNewsListApi(getContext()).getConcernGroupList(new HttpCallback<List<ConcernGroupEntity>>() {
            @Override
            public void onSuccess(List<ConcernGroupEntity> entity) {
                // Refilled in place because the left adapter holds this list; the first group is
                // then selected, which loads its concerns.
                concernGroups.clear();
                concernGroups.addAll(entity);
                leftAdapter.notifyDataSetChanged();
                selectGroup(0);
            }

            // A failed request leaves the group list as it was.
            @Override
            public void onError(ApiException error) {
            }
        });
    }


    private void loadConcerns(ConcernGroupEntity groupEntity) {
        new GetNewsListApi(getContext()).getGroupConcernList(groupEntity.getCode(), new HttpCallback<List<ConCernEntity>>() {
            @Override
            public void onSuccess(List<ConCernEntity> entity) {
                // Requests can overlap when groups are switched quickly; a reply for a group that
                // is no longer selected is dropped so it cannot overwrite the current list.
                if (groupEntity != selectedGroup) {
                    return;
                }
                // dealHMData is applied only to groups flagged isHuaMei, before the list is shown.
                if (groupEntity.isHuaMei()) {
                    groupEntity.dealHMData(entity);
                }
                concerns.clear();
                concerns.addAll(entity);
                rightAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(ApiException error) {
                // On failure the right list is emptied instead of keeping the previous group's
                // concerns.
                if (groupEntity != selectedGroup) {
                    return;
                }
                concerns.clear();
                rightAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_channel_manage_new;
    }

    @SuppressLint("CheckResult")
    private void loadChannels() {
        // Observable.just(0) only drives the chain: splitChannels runs on an io thread and
        // notifyChannelsChanged on the main thread. loadConcernGroups starts straight away without
        // waiting for the channels.
        Observable.just(0)
                .observeOn(Schedulers.io())
                .map(this::splitChannels)
                .observeOn(AndroidSchedulers.mainThread())
                .map(this::notifyChannelsChanged)
                .subscribe();
        loadConcernGroups();
    }

    private void initViews(View view) {
        View btnClose = view.findViewById(R.id.channel_close);
        btnClose.setOnClickListener(this::onCloseClick);
        TextView channel_title = (TextView) view.findViewById(R.id.channel_title);
        // Title text is picked by the app language setting.
        if (AppConstant.LANGUAGE_SIMPLIFIED.equals(AppApplication.language)){
            channel_title.setText(getResources().getString(R.string.j_channelmanagement));
        }else {
            channel_title.setText(getResources().getString(R.string.f_channelmanagement));
        }



        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recy_channel);
        final GridLayoutManager manager = new GridLayoutManager(getActivity(), 4);
        recyclerView.setLayoutManager(manager);

        recyclerView.setNestedScrollingEnabled(false);

        // The same helper is attached to the grid and handed to the adapter.
        ItemDragHelperCallback callback = new ItemDragHelperCallback();
        final ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(recyclerView);

        // The adapter receives the lists while they are still empty; they are filled in place
        // later.
        channelAdapter = new ChannelAdapter(getActivity(), helper, myChannels, otherChannels, AppApplication.language, selectedChannel);
        channelAdapter.setClickListener(channelClickListener);

        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int viewType = channelAdapter.getItemViewType(position);
                // View types 1 and 3 take one of the four columns, so four fit in a row; every
                // other type spans the whole row.
                return (viewType == 1 || viewType == 3) ? 1 : 4;
            }
        });

        recyclerView.setAdapter(channelAdapter);


        // Both adapters are created here and used by the network callbacks, so initViews must run
        // before loadChannels.
        leftRecycler = view.findViewById(R.id.rvLeft);
        leftRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        leftRecycler.setAdapter(leftAdapter = new ConcernMoreListFragment.LeftAdapter(concernGroups));
        leftAdapter.setOnItemClickListener(this::onItemClick);

        rightRecycler = view.findViewById(R.id.rvRight);
        rightRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        rightRecycler.setAdapter(rightAdapter = new ConcernCenterAdapter(concerns));
        rightAdapter.setOpreationListener(this::onConcernClick);

    }




    // 将数据分成“我的频道”和“其他频道”
    private Integer splitChannels(Integer integer) throws Exception {
        // Appends to loadedMyChannels and loadedOtherChannels without clearing them. Order inside
        // each group follows the stored list.
        loadedChannels = ChannelManager.getInstance().getAll();

        // Each channel's stable id is set to its index in the stored list; for example, the third
        // stored channel gets 2.
        for (int i = 0; i < loadedChannels.size(); i++) {
            ChannelEntity channel = loadedChannels.get(i);
            channel.setStablId(i);

            // Only the exact string "Y" counts as shown; null or any other value puts the channel
            // in the other group.
            if ("Y".equals(channel.isShow)) {
                loadedMyChannels.add(channel);
            } else {
                loadedOtherChannels.add(channel);
            }
        }

        return integer;
    }

    private Integer notifyChannelsChanged(Integer integer) throws Exception {
        // Runs on the main thread and appends to the lists the adapter already holds before
        // refreshing it. channels takes the loaded list instance, which persistChannelOrder later
        // overwrites in place.
        myChannels.addAll(loadedMyChannels);
        otherChannels.addAll(loadedOtherChannels);
        channels = loadedChannels;
        channelAdapter.notifyDataSetChanged();
        return integer;
    }


    private void onCloseClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }


    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectGroup(position);
    }

    private void onConcernClick(ConCernEntity concernEntity, int position) {
        // The dialog is opened with the opposite of the concern's current state; position is not
        // used.
        DialogUtil.showConcernDialog(getContext(), !concernEntity.isAlreadyConcerned());
    }

    private void saveChannels() {
        ChannelManager.getInstance().saveChannels(channels);
    }

    /**
     * Rebuilds channels as the shown channels first, then the others, in the adapter lists'
     * current order, and writes it on a pool thread. channels is the same instance later passed to
     * the listener, so the listener sees the new order.
     */
    private void persistChannelOrder() {
        if (channels == null) {
            return;
        }
        channels.clear();
        channels.addAll(myChannels);
        channels.addAll(otherChannels);

        ThreadPool.getInstance().submit(() -> saveChannels());
    }

    public void selectGroup(int position) {
        // Positions past the end are ignored, so selectGroup(0) does nothing while the group list
        // is empty.
        if (position >= concernGroups.size()) {
            return;
        }
        selectedGroup = concernGroups.get(position);
        // Exactly one group is marked selected, compared by reference.
        for (ConcernGroupEntity concernGroupEntity : concernGroups) {
            concernGroupEntity.setSelect(selectedGroup == concernGroupEntity);
        }
        leftAdapter.notifyDataSetChanged();
        loadConcerns(selectedGroup);
    }

    public void setOnDismissListener(OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }


    public void showDialog(String selectedChannel, FragmentManager manager) {
        // Null becomes an empty string, so the adapter gets a non-null value from here.
        this.selectedChannel = selectedChannel == null ? "" : selectedChannel;
        super.show(manager);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, which happens after onCreate.
        setStyle(STYLE_NO_TITLE, R.style.TopInDialog);
        // Restores the values written by onSaveInstanceState.
        if (savedInstanceState != null) {
            layoutRes = savedInstanceState.getInt(KEY_LAYOUT_RES);
            bottomHeight = savedInstanceState.getInt(KEY_HEIGHT);
            dimAmount = savedInstanceState.getFloat(KEY_DIM);
            cancelOutside = savedInstanceState.getBoolean(KEY_CANCEL_OUTSIDE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        // The order is rebuilt before the listener runs, so the listener receives the rebuilt
        // list.
        persistChannelOrder();
        if (dismissListener != null) {
            // selectedChannel is the tapped channel's code, or the value given to showDialog if
            // none was tapped. Closed before the channels have loaded, the stored list is passed.
            dismissListener.onChannelsChanged(channels != null ? channels : ChannelManager.getInstance().getAll(), selectedChannel);
        }
        super.onDismiss(dialog);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(KEY_LAYOUT_RES, layoutRes);
        outState.putInt(KEY_HEIGHT, bottomHeight);
        outState.putFloat(KEY_DIM, dimAmount);
        outState.putBoolean(KEY_CANCEL_OUTSIDE, cancelOutside);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();

        params.dimAmount = getDimAmount();
        // -1 is MATCH_PARENT, so the window fills the screen and is anchored to the bottom.
        params.width = -1;
        params.height = -1;
        params.gravity = Gravity.BOTTOM;

        window.setAttributes(params);
    }

    @Override
    public void bindView(View view) {
        // Views and adapters must exist before loadChannels, because its callbacks update them.
        initViews(view);
        loadChannels();
    }

    /**
     * Called on each dismiss with the channel list and the selected channel code.
     */
    public interface OnDismissListener {
        void onChannelsChanged(ArrayList<ChannelEntity> channels, String selectedChannel);
    }
}
