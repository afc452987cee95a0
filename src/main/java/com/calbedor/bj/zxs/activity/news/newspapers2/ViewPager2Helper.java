/*
 * Forwards ViewPager2 page events to a MagicIndicator so the indicator follows swipes and
 * selections. Each call to bindIndicator registers a new callback, so binding the same pager twice
 * delivers every event twice.
 */
package com.calbedor.bj.zxs.activity.news.newspapers2;

import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ViewPager2Helper {
    public static void bindIndicator(final MagicIndicator indicator, ViewPager2 viewPager) {
        // Each override passes its arguments unchanged to the indicator method of the same name.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                indicator.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                indicator.onPageSelected(position);
            }
        });
    }
}
