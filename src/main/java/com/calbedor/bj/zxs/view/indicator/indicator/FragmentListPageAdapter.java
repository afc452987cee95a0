package com.calbedor.bj.zxs.view.indicator.indicator;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * A pager adapter of a list of fragment pages: pages far from the current one give up their
 * fragment and keep only its saved state.
 */
public abstract class FragmentListPageAdapter extends FragmentStatePagerAdapter {

    public FragmentListPageAdapter(FragmentManager fm) {
        super(fm);
    }
}
