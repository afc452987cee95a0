/*
 * Serves a fixed list of fragments to a ViewPager and titles each page from the sub-channel entry
 * at the same position. The title uses the entry's fname or name depending on
 * AppApplication.textFont. It falls back to the superclass title when listData is null or has no
 * entry at that position.
 */
package com.calbedor.bj.zxs.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.api.entity.NewsSubChannelEntity;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.base.BaseFragment;

import java.util.List;

public class MoreNewsListPagerAdapter extends FragmentPagerAdapter {

    private List<BaseFragment> fragments;
    private List<NewsSubChannelEntity> listData;

    public MoreNewsListPagerAdapter(FragmentManager fm, List<BaseFragment> fragments, List<NewsSubChannelEntity> listData) {
        super(fm);
        this.fragments = fragments;
        this.listData = listData;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null fragment list gives zero pages instead of throwing.
        return (fragments == null) ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (listData != null) {
            if (position < listData.size()) {
                return AppApplication.textFont == AppConstant.THEME_FAN ? listData.get(position).getFname()
                        : listData.get(position).getName();
            } else {
                return super.getPageTitle(position);
            }
        } else {
            return super.getPageTitle(position);
        }
    }
}
