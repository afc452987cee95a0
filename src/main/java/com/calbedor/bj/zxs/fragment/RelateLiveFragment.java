/*
 * Shows a two-column grid of live entries passed in the "data" argument and marks one of them as
 * selected. onAttach reads the list, and onCreateView selects the first entry and builds the
 * adapter. A click moves the selection and posts a ChangeVideoEvent carrying the clicked entry on
 * EventBus. bindItem colours the selected entry's title and thumbnail background, and uses day or
 * night text colours for the others.
 */
package com.calbedor.bj.zxs.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.api.entity.NewsLiveEntity;
import com.bilibili.magicasakura.manage.SkinCompatManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.base.BaseFragment;
import com.calbedor.bj.zxs.event.ChangeVideoEvent;
import com.calbedor.bj.zxs.glide.GlideHelper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RelateLiveFragment extends BaseFragment {
    /**
     * Read from the "data" argument in onAttach; it must hold at least one entry, because
     * onCreateView calls get(0).
     */
    private List<NewsLiveEntity.DataLivsEntity> entities;
    private View rootView;
    /**
     * Index of the selected entry; it stays at 100 from the constructor until onCreateView sets it
     * to 0.
     */
    private int selectedPosition;

    public RelateLiveFragment() {
        selectedPosition = 100;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Bundle arguments = getArguments();
        //noinspection unchecked
        entities = (List<NewsLiveEntity.DataLivsEntity>) arguments.getSerializable("data");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Returns the cached view so the adapter and the current selection are not rebuilt when
        // the view is recreated.
        if (rootView != null) {
            return rootView;
        }
        rootView = inflater.inflate(R.layout.fragment_relate_news, null);

        RecyclerView recyclerView = rootView.findViewById(R.id.relate_news_rv);

        GridLayoutManager layoutManager = new GridLayoutManager(activity, 2);
        recyclerView.setLayoutManager(layoutManager);
        entities.get(0).setSelect(true);
        selectedPosition = 0;
        MyAdapter adapter = new MyAdapter(R.layout.item_dlzb, entities);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Skips the deselect when selectedPosition is out of range for the list, for
                // example the initial 100 with fewer than 101 entries.
                if (entities.size() > selectedPosition) {
                    entities.get(selectedPosition).setSelect(false);
                }
                NewsLiveEntity.DataLivsEntity dataLivsEntity = entities.get(position);
                dataLivsEntity.setSelect(true);
                // A full refresh redraws both the previously selected row and the new one.
                adapter.notifyDataSetChanged();
                selectedPosition = position;
                EventBus.getDefault().post(new ChangeVideoEvent(dataLivsEntity));
            }
        });
        recyclerView.setAdapter(adapter);
        adapter.bindToRecyclerView(recyclerView);
        return rootView;
    }

    private class MyAdapter extends BaseQuickAdapter<NewsLiveEntity.DataLivsEntity, BaseViewHolder> {

        public MyAdapter(int layoutResId, @Nullable List<NewsLiveEntity.DataLivsEntity> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, NewsLiveEntity.DataLivsEntity item) {
            bindItem(helper, item);
        }

        /**
         * Each branch sets both the title colour and the thumbnail background, so a recycled row
         * never keeps the previous item's selection colours.
         */
        protected void bindItem(BaseViewHolder helper, NewsLiveEntity.DataLivsEntity item) {
            GlideHelper.loadImageNoAnimate(activity, item.getPic(), helper.getView(R.id.iv_thumb));
            helper.setText(R.id.tv_relate_title, item.getTitle());
            if (item.isSelect()) {
                //设置字体和背景选中状态
                helper.setTextColor(R.id.tv_relate_title, getResources().getColor(R.color.local_push_tip));
                helper.setBackgroundColor(R.id.iv_thumb, getResources().getColor(R.color.local_push_tip));
            } else {
                helper.setBackgroundColor(R.id.iv_thumb, getResources().getColor(R.color.transparent));
                if (SkinCompatManager.getInstance().isInNightMode()) {
                    helper.setTextColor(R.id.tv_relate_title, getResources().getColor(R.color.white));
                } else {
                    helper.setTextColor(R.id.tv_relate_title, getResources().getColor(R.color.black));
                }
            }
        }
    }
}
