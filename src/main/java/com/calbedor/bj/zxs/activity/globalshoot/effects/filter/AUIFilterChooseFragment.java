package com.calbedor.bj.zxs.activity.globalshoot.effects.filter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bribevan.mc.activity.databinding.UgsvRecorderChooserFilterBinding;
import com.bribevan.mc.activity.databinding.UgsvRecorderChooserFilterItemBinding;
import com.calbedor.bj.zxs.activity.globalshoot.dialog.AUIIPageTab;
import com.calbedor.bj.zxs.activity.globalshoot.utils.RecordCommon;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 滤镜选择页：第一项“无滤镜”，其后是滤镜目录下的每个滤镜；选中项盖上遮罩，点击报给监听。
 */
public class AUIFilterChooseFragment extends Fragment implements AUIIPageTab {

    private String title;
    private int selectedIndex;
    private OnFilterItemClickListener listener;
    private final List<AUIEffectInfo> filters = new ArrayList<>();
    private RecyclerView.Adapter<FilterHolder> adapter;

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public int getIconResId() {
        return 0;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    public void setOnFilterItemClickListener(OnFilterItemClickListener listener) {
        this.listener = listener;
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        UgsvRecorderChooserFilterBinding binding = UgsvRecorderChooserFilterBinding.inflate(inflater, root);
        loadFilters();
        binding.progressBar.hide();
        binding.filterList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        adapter = new RecyclerView.Adapter<FilterHolder>() {
            @NonNull
            @Override
            public FilterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new FilterHolder(UgsvRecorderChooserFilterItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull FilterHolder holder, int position) {
                AUIEffectInfo info = filters.get(position);
                holder.item.nameText.setText(info.name);
                if (info.iconResId != 0) {
                    holder.item.icon.setImageResource(info.iconResId);
                }
                holder.item.mask.setVisibility(position == selectedIndex ? View.VISIBLE : View.GONE);
                holder.itemView.setOnClickListener(v -> {
                    int pos = holder.getAdapterPosition();
                    setSelectedIndex(pos);
                    if (listener != null) {
                        listener.onItemClick(filters.get(pos), pos);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return filters.size();
            }
        };
        binding.filterList.setAdapter(adapter);
        return root;
    }

    private void loadFilters() {
        filters.clear();
        filters.add(new AUIEffectInfo("无", 0, null));
        File[] dirs = new File(RecordCommon.getFilterPath(requireContext())).listFiles(File::isDirectory);
        if (dirs != null) {
            for (File dir : dirs) {
                filters.add(new AUIEffectInfo(dir.getName(), 0, dir.getAbsolutePath()));
            }
        }
    }

    static class FilterHolder extends RecyclerView.ViewHolder {
        final UgsvRecorderChooserFilterItemBinding item;

        FilterHolder(UgsvRecorderChooserFilterItemBinding item) {
            super(item.getRoot());
            this.item = item;
        }
    }
}
