// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): drives indicators for a container
// that switches fragments itself (no ViewPager): a selection is replayed to them as page events, moving
// from the last index to the new one, animated when smooth.
package net.lucode.hackware.magicindicator;

import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class FragmentContainerHelper {
    private final List<MagicIndicator> mMagicIndicators = new ArrayList<>();
    private ValueAnimator mScrollAnimator;
    private int mLastSelectedIndex;

    public FragmentContainerHelper() {
    }

    public FragmentContainerHelper(MagicIndicator magicIndicator) {
        mMagicIndicators.add(magicIndicator);
    }

    public void attachMagicIndicator(MagicIndicator magicIndicator) {
        mMagicIndicators.add(magicIndicator);
    }

    public void handlePageSelected(int selectedIndex) {
        handlePageSelected(selectedIndex, true);
    }

    public void handlePageSelected(final int selectedIndex, boolean smooth) {
        if (mLastSelectedIndex == selectedIndex) {
            return;
        }
        if (mScrollAnimator != null) {
            mScrollAnimator.cancel();
        }
        if (!smooth) {
            for (MagicIndicator indicator : mMagicIndicators) {
                indicator.onPageSelected(selectedIndex);
                indicator.onPageScrolled(selectedIndex, 0f, 0);
                indicator.onPageScrollStateChanged(ViewPager.SCROLL_STATE_IDLE);
            }
            mLastSelectedIndex = selectedIndex;
            return;
        }
        final int from = mLastSelectedIndex;
        mLastSelectedIndex = selectedIndex;
        for (MagicIndicator indicator : mMagicIndicators) {
            indicator.onPageSelected(selectedIndex);
            indicator.onPageScrollStateChanged(ViewPager.SCROLL_STATE_SETTLING);
        }
        mScrollAnimator = ValueAnimator.ofFloat(from, selectedIndex);
        mScrollAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        mScrollAnimator.setDuration(150);
        mScrollAnimator.addUpdateListener(animation -> {
            float value = (Float) animation.getAnimatedValue();
            int position = (int) value;
            float offset = value - position;
            if (value < 0) {
                position -= 1;
                offset += 1f;
            }
            for (MagicIndicator indicator : mMagicIndicators) {
                indicator.onPageScrolled(position, offset, 0);
            }
            if (value == selectedIndex) {
                for (MagicIndicator indicator : mMagicIndicators) {
                    indicator.onPageScrollStateChanged(ViewPager.SCROLL_STATE_IDLE);
                }
            }
        });
        mScrollAnimator.start();
    }
}
