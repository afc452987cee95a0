/*
 * Feeds the chooser's pager from a list it keeps by reference, and gives the tab strip each page's
 * title and icon. Pages that implement AUIIPageTab supply both values. Any other fragment gets an
 * empty title and icon id 0.
 */
package com.calbedor.bj.zxs.activity.globalshoot.dialog;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.calbedor.bj.zxs.activity.globalshoot.view.PagerSlidingTabStrip;

import java.util.List;

public class AUIDialogPageAdapter extends FragmentPagerAdapter implements PagerSlidingTabStrip.IconTabProvider {

    private List<Fragment> fragments;

    public AUIDialogPageAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getPageIconResId(int position) {
        Fragment fragment = fragments.get(position);
        if (fragment instanceof AUIIPageTab){
            return ((AUIIPageTab) fragment).getIconResId();
        } else {
            return 0;
        }
    }

    @Override
    public int getCount() {
        // The count is read from the shared list on each call, so a change to that list also
        // changes the page count the pager sees.
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        Fragment fragment = fragments.get(position);
        if (fragment instanceof AUIIPageTab){
            return ((AUIIPageTab) fragment).getTitle();
        } else {
            return "";
        }
    }
}
