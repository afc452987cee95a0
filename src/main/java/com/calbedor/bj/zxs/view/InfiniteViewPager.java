package com.calbedor.bj.zxs.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.calbedor.bj.zxs.adapter.InfinitePagerAdapter;

/**
 * A ViewPager for an InfinitePagerAdapter: it starts far enough from page 0 that the user can swipe
 * back as well as on, at a page that shows the first real page. getCurrentItem and setCurrentItem
 * use real positions; getSuperCurrentItem and setSuperCurrentItem the pager's own (the page-change
 * listener gets the pager's own; callers reduce them by the real count).
 */
public class InfiniteViewPager extends ViewPager {

    public InfiniteViewPager(Context context) {
        super(context);
    }

    public InfiniteViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        setCurrentItem(0);
    }

    @Override
    public void setCurrentItem(int item) {
        setCurrentItem(item, false);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (realCount() == 0) {
            super.setCurrentItem(item, smoothScroll);
            return;
        }
        item = getOffsetAmount() + (item % realCount());
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public int getCurrentItem() {
        int n = realCount();
        return n == 0 ? super.getCurrentItem() : super.getCurrentItem() % n;
    }

    public int getSuperCurrentItem() {
        return super.getCurrentItem();
    }

    public void setSuperCurrentItem(int item) {
        super.setCurrentItem(item, true);
    }

    private int realCount() {
        PagerAdapter adapter = getAdapter();
        return adapter instanceof InfinitePagerAdapter ? ((InfinitePagerAdapter) adapter).getRealCount() : 0;
    }

    private int getOffsetAmount() {
        return realCount() * 100;
    }
}
