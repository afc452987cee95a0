/*
 * Serves a list of fragments to a pager through FragmentStatePagerAdapter, which removes fragments
 * that leave the screen and keeps their saved state. getItem returns the instance already held in
 * the list at that position rather than building a new one, and the count follows the list's
 * current size.
 */
package com.calbedor.bj.zxs.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.calbedor.bj.zxs.base.BaseFragment;

import java.util.List;

public class XinWenViewPagerAdapter extends FragmentStatePagerAdapter {
    private List<BaseFragment> fragments;

    public XinWenViewPagerAdapter(FragmentManager fm, List<BaseFragment> fragments
    ) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }
}
