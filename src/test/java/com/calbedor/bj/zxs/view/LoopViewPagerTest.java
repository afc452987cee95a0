package com.calbedor.bj.zxs.view;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** A banner of three pages stays on its page when looping over the ends is turned off and on again. */
@RunWith(RobolectricTestRunner.class)
public class LoopViewPagerTest {
    @Test
    public void turningBoundaryLoopingOffAndOnKeepsThePage() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LoopViewPager pager = new LoopViewPager(activity);
        activity.setContentView(pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 3;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                TextView page = new TextView(container.getContext());
                page.setText("page " + position);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        });
        pager.setCurrentItem(1, false);
        ShadowLooper.idleMainLooper();

        pager.setBoundaryLooping(false);
        ShadowLooper.idleMainLooper();
        assertEquals(1, pager.getCurrentItem());

        pager.setBoundaryLooping(true);
        ShadowLooper.idleMainLooper();
        assertEquals(1, pager.getCurrentItem());
    }
}
