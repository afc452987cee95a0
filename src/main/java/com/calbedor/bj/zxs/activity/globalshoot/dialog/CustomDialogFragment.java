package com.calbedor.bj.zxs.activity.globalshoot.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.api.entity.OptionsEntity;
import com.bribevan.mc.activity.databinding.DialogSelectCategoryFragmentLayoutBinding;
import com.calbedor.bj.zxs.activity.globalshoot.adapter.OptionsAdapter;

import java.util.ArrayList;

/**
 * 单选框：标题和选项列表，点选一项后标为选中、报给监听并关闭；取消按钮直接关闭。
 */
public class CustomDialogFragment extends DialogFragment {

    private final ArrayList<OptionsEntity> options;
    private final String title;
    private OptionsAdapter.OnSelectListener listener;

    public CustomDialogFragment() {
        this(new ArrayList<>(), "");
    }

    public CustomDialogFragment(ArrayList<OptionsEntity> options, String title) {
        this.options = options;
        this.title = title;
    }

    public void setOnSelected(OptionsAdapter.OnSelectListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DialogSelectCategoryFragmentLayoutBinding binding = DialogSelectCategoryFragmentLayoutBinding.inflate(inflater, container, false);
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        binding.title.setText(title);
        binding.recyclerViewOptions.setLayoutManager(new LinearLayoutManager(getContext()));
        OptionsAdapter adapter = new OptionsAdapter(options);
        adapter.setOnSelectListener(option -> {
            for (OptionsEntity entity : options) {
                entity.setSelected(entity == option);
            }
            adapter.notifyDataSetChanged();
            if (listener != null) {
                listener.onSelect(option);
            }
            dismiss();
        });
        binding.recyclerViewOptions.setAdapter(adapter);
        binding.cancelButton.setOnClickListener(v -> dismiss());
        return binding.getRoot();
    }
}
