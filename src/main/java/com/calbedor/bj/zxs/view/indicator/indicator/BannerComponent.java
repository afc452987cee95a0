package com.calbedor.bj.zxs.view.indicator.indicator;

import androidx.viewpager.widget.ViewPager;

/**
 * A banner: an IndicatorViewPager whose pages turn by themselves every auto-play interval (from the
 * last back to the first) while auto-play runs. With the indicator not clickable its tabs are dots
 * only.
 */
public class BannerComponent extends IndicatorViewPager {
    private long autoPlayTime = 3000;
    private boolean playing;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (!playing) {
                return;
            }
            if (viewPager.getAdapter() != null && viewPager.getAdapter().getCount() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % viewPager.getAdapter().getCount(), true);
            }
            viewPager.postDelayed(this, autoPlayTime);
        }
    };

    public BannerComponent(Indicator indicator, ViewPager viewPager, boolean indicatorClickable) {
        super(indicator, viewPager);
        if (!indicatorClickable) {
            indicator.setOnIndicatorItemClickListener((clickItemView, position) -> true);
        }
    }

    public void setAutoPlayTime(long autoPlayTime) {
        this.autoPlayTime = autoPlayTime;
    }

    public void startAutoPlay() {
        playing = true;
        viewPager.removeCallbacks(next);
        viewPager.postDelayed(next, autoPlayTime);
    }

    public void stopAutoPlay() {
        playing = false;
        viewPager.removeCallbacks(next);
    }
}
