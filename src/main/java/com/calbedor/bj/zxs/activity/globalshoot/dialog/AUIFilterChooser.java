/*
 * Chooser with a single filter page under a fixed title, which forwards taps on filter items to
 * the listener set by the caller. The index given to setSelectedIndex is pushed into the page on
 * every start, after the base class has wired the pager.
 */
package com.calbedor.bj.zxs.activity.globalshoot.dialog;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.activity.globalshoot.effects.filter.AUIEffectInfo;
import com.calbedor.bj.zxs.activity.globalshoot.effects.filter.AUIFilterChooseFragment;
import com.calbedor.bj.zxs.activity.globalshoot.effects.filter.OnFilterItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class AUIFilterChooser extends AUIBaseChooser {

    private OnFilterItemClickListener filterClickListener;
    private AUIFilterChooseFragment filterFragment;
    /**
     * The index is kept here until onStart because the caller may set it before the page fragment
     * exists.
     */
    private int selectedIndex;

    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
    }

    public void setFilterClickListener(OnFilterItemClickListener filterClickListener) {
        this.filterClickListener = filterClickListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.ChooserStyle);
    }

    @Override
    public void onStart() {
        super.onStart();
        // filterFragment is not null here because onViewCreated, which runs before onStart, has
        // already called createFragments.
        filterFragment.setSelectedIndex(selectedIndex);
    }

    @Override
    public List<Fragment> createFragments() {
        List<Fragment> list = new ArrayList<>();
        filterFragment = new AUIFilterChooseFragment();
        filterFragment.setTitle("滤镜");
        bindFilterListener();
        list.add(filterFragment);
        return list;
    }

    private void bindFilterListener() {
        // filterClickListener is read at tap time, so the caller may set it after the page exists.
        // Taps are dropped while it is null.
        filterFragment.setOnFilterItemClickListener((info, position) -> onFilterItemClick(info, position));
    }

    private void onFilterItemClick(AUIEffectInfo info, int position) {
        if (filterClickListener != null) {
            filterClickListener.onItemClick(info, position);
        }
    }
}
