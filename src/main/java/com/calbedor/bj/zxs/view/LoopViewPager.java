package com.calbedor.bj.zxs.view;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * A ViewPager that loops: with boundary looping on, a copy of the last page stands before the first
 * and a copy of the first after the last; settling on a copy jumps to the page it copies, so a swipe
 * past either end goes on round. Callers see only the real pages: getAdapter, getCurrentItem,
 * setCurrentItem and the page-change listeners use real positions.
 */
public class LoopViewPager extends ViewPager {
    private boolean boundaryLooping = true;
    private LoopAdapter loopAdapter;
    private final List<OnPageChangeListener> listeners = new ArrayList<>();

    public LoopViewPager(@NonNull Context context) {
        super(context);
        init();
    }

    public LoopViewPager(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        super.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                int real = toReal(position);
                for (OnPageChangeListener l : new ArrayList<>(listeners)) {
                    l.onPageScrolled(real, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                int real = toReal(position);
                for (OnPageChangeListener l : new ArrayList<>(listeners)) {
                    l.onPageSelected(real);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (loopAdapter != null && state == SCROLL_STATE_IDLE) {
                    int inner = LoopViewPager.super.getCurrentItem();
                    int real = toReal(inner);
                    if (inner != toInner(real)) {
                        LoopViewPager.super.setCurrentItem(toInner(real), false);
                    }
                }
                for (OnPageChangeListener l : new ArrayList<>(listeners)) {
                    l.onPageScrollStateChanged(state);
                }
            }
        });
    }

    /**
     * Turns the copies at both ends on or off (one page needs no looping); a set adapter stays on the
     * same real page.
     */
    public void setBoundaryLooping(boolean boundaryLooping) {
        int real = getCurrentItem();
        this.boundaryLooping = boundaryLooping;
        if (loopAdapter != null) {
            loopAdapter.notifyDataSetChanged();
            super.setCurrentItem(toInner(real), false);
        }
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        loopAdapter = adapter == null ? null : new LoopAdapter(adapter);
        super.setAdapter(loopAdapter);
        if (loopAdapter != null) {
            super.setCurrentItem(toInner(0), false);
        }
    }

    @Override
    public PagerAdapter getAdapter() {
        return loopAdapter == null ? null : loopAdapter.real;
    }

    @Override
    public int getCurrentItem() {
        return toReal(super.getCurrentItem());
    }

    @Override
    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(toInner(item), smoothScroll);
    }

    @Override
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        listeners.clear();
        if (listener != null) {
            listeners.add(listener);
        }
    }

    @Override
    public void addOnPageChangeListener(@NonNull OnPageChangeListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeOnPageChangeListener(@NonNull OnPageChangeListener listener) {
        listeners.remove(listener);
    }

    private boolean looping() {
        return boundaryLooping && loopAdapter != null && loopAdapter.realCount() > 1;
    }

    int toReal(int inner) {
        if (!looping()) {
            return inner;
        }
        int n = loopAdapter.realCount();
        return ((inner - 1) % n + n) % n;
    }

    int toInner(int real) {
        return looping() ? real + 1 : real;
    }

    /** Wraps the caller's adapter with the two end copies. */
    private class LoopAdapter extends PagerAdapter {
        final PagerAdapter real;

        LoopAdapter(PagerAdapter real) {
            this.real = real;
            real.registerDataSetObserver(new android.database.DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }
            });
        }

        int realCount() {
            return real.getCount();
        }

        @Override
        public int getCount() {
            return looping() ? realCount() + 2 : realCount();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            return real.instantiateItem(container, toReal(position));
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            real.destroyItem(container, toReal(position), object);
        }

        @Override
        public boolean isViewFromObject(@NonNull android.view.View view, @NonNull Object object) {
            return real.isViewFromObject(view, object);
        }

        @Override
        public void startUpdate(@NonNull ViewGroup container) {
            real.startUpdate(container);
        }

        @Override
        public void finishUpdate(@NonNull ViewGroup container) {
            real.finishUpdate(container);
        }

        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            real.setPrimaryItem(container, toReal(position), object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }

        @Override
        public Parcelable saveState() {
            return real.saveState();
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
            real.restoreState(state, loader);
        }
    }
}
