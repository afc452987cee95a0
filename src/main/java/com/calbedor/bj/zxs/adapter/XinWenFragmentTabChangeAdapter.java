package com.calbedor.bj.zxs.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * The channel pages of the news screens: puts itself on the given ViewPager and tells the
 * OnExtraPageChangeListener which page the user swiped to, so the tab strip can follow.
 */
public class XinWenFragmentTabChangeAdapter extends FragmentPagerAdapter implements ViewPager.OnPageChangeListener {

    private final List<? extends Fragment> fragments;
    private OnExtraPageChangeListener onExtraPageChangeListener;

    public XinWenFragmentTabChangeAdapter(FragmentManager fragmentManager, ViewPager viewPager, List<? extends Fragment> fragments) {
        super(fragmentManager);
        this.fragments = fragments;
        viewPager.setAdapter(this);
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    public void setOnExtraPageChangeListener(OnExtraPageChangeListener onExtraPageChangeListener) {
        this.onExtraPageChangeListener = onExtraPageChangeListener;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (onExtraPageChangeListener != null) {
            onExtraPageChangeListener.onExtraPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public interface OnExtraPageChangeListener {
        void onExtraPageSelected(int i);
    }
}
