/*
 * Shows the concerns of one concern group as one page of the concern center. The lazy-load hooks
 * start a pull-to-refresh, whose listener calls loadConcerns. The result replaces the contents of
 * the concerns list that the adapter shares. EventBus events, received from onAttach until
 * onDetach, update a single item's follow state or trigger a reload.
 */
package com.calbedor.bj.zxs.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.api.HttpCallback;
import com.api.entity.ConCernEntity;
import com.api.entity.ConcernGroupEntity;
import com.api.exception.ApiException;
import com.api.exception.FactoryException;
import com.api.service.GetNewsListApi;
import com.bribevan.mc.activity.databinding.FragmentConcernMoreViewpageBinding;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.calbedor.bj.zxs.adapter.ConcernCenterAdapter;
import com.calbedor.bj.zxs.base.BaseLazyFragment;
import com.calbedor.bj.zxs.event.ConcernItemChangeEvent;
import com.calbedor.bj.zxs.event.ConcernRefreshData;
import com.calbedor.bj.zxs.utils.DialogUtil;
import com.calbedor.bj.zxs.view.RefreshHeader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConcernMoreViewpageFragment extends BaseLazyFragment {

    private FragmentConcernMoreViewpageBinding binding;
    private View rootView;
    ConcernCenterAdapter adapter;
    /**
     * Supplied by the constructor. Its code selects the concern list to request, and isHuaMei
     * decides whether dealHMData is applied first.
     */
    ConcernGroupEntity group;
    /**
     * Shared with ConcernCenterAdapter, so it is cleared and refilled, never replaced.
     */
    List<ConCernEntity> concerns = new ArrayList<>();

    public ConcernMoreViewpageFragment(ConcernGroupEntity group) {
        this.group = group;
    }

    /**
     * Both outcomes end the refresh animation and drop the result once binding is null after
     * onDestroy. NO_DATA empties the list; any other error keeps the items already shown.
     */
    private void loadConcerns() {
        GetNewsListApi newsListApi = new GetNewsListApi(getContext());
        newsListApi.getGroupConcernList(group.getCode(), new HttpCallback<List<ConCernEntity>>() {
            @Override
            public void onSuccess(List<ConCernEntity> data) {
                if (binding == null)
                    return;
                binding.refreshLayout.finishRefresh();
                // dealHMData runs on the fetched list before it is copied into concerns.
                if (group.isHuaMei())
                    group.dealHMData(data);
                concerns.clear();
                concerns.addAll(data);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(ApiException e) {
                if (binding == null)
                    return;
                binding.refreshLayout.finishRefresh();
                if (e.getCode() == FactoryException.NO_DATA) {
                    concerns.clear();
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Must follow initViews, which creates the adapter.
     */
    private void bindListeners() {
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        adapter.setOpreationListener(this::onItemClick);
    }

    private void initViews() {
        binding.refreshLayout.setRefreshHeader(new RefreshHeader(getContext()));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter = new ConcernCenterAdapter(concerns));
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        loadConcerns();
    }

    /**
     * The dialog flag is the inverse of the item's current follow state: true when it is not yet
     * followed.
     */
    private void onItemClick(ConCernEntity item, int position) {
        DialogUtil.showConcernDialog(getContext(), !item.isAlreadyConcerned());
    }

    /**
     * autoRefresh shows the refresh header and fires the refresh listener, which calls
     * loadConcerns.
     */
    @Override
    protected void lazyLoad() {
        binding.refreshLayout.autoRefresh();
    }

    @Override
    public View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentConcernMoreViewpageBinding.inflate(inflater, container, false);
        rootView = binding.getRoot();
        initViews();
        bindListeners();
        return rootView;
    }

    /**
     * Unloading also starts an automatic refresh, and with it another loadConcerns.
     */
    @Override
    protected void lazyUnload() {

        binding.refreshLayout.autoRefresh();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The check is needed because EventBus throws when an already registered subscriber
        // registers again.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    /**
     * Finds the first item whose cnsMediaUnique matches the event and copies its follow state. It
     * then redraws the whole list, even when no item matched.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onConcernChanged(ConcernItemChangeEvent event) {
        // 关注或取消关注事件
        for (ConCernEntity data : adapter.getData()) {
            if (data.getCnsMediaUnique().equals(event.concernEntity.getCnsMediaUnique())) {
                data.setIsAlreadyConcerned(event.concernEntity.getIsAlreadyConcerned());
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Refetches this group's concerns on request, without the refresh animation being started.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onRefreshDataEvent(ConcernRefreshData event) {
        loadConcerns();
    }
}
