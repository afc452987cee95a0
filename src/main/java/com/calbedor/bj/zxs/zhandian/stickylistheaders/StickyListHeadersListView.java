package com.calbedor.bj.zxs.zhandian.stickylistheaders;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

/**
 * A ListView whose items come in groups (StickyListHeadersAdapter.getHeaderId): the group's header
 * is shown above its first item, and the header of the group at the top stays pinned while the
 * group scrolls. Listeners hear of taps on a header and of the pinned header changing or moving.
 */
public class StickyListHeadersListView extends ListView {

    public interface OnHeaderClickListener {
        void onHeaderClick(StickyListHeadersListView l, View header, int itemPosition, long headerId, boolean currentlySticky);
    }

    public interface OnStickyHeaderOffsetChangedListener {
        void onStickyHeaderOffsetChanged(StickyListHeadersListView l, View header, int offset);
    }

    public interface OnStickyHeaderChangedListener {
        void onStickyHeaderChanged(StickyListHeadersListView l, View header, int itemPosition, long headerId);
    }

    private StickyListHeadersAdapter stickyAdapter;
    private SectionAdapter sectionAdapter;
    private boolean headerTouched;
    private float headerDownX;
    private float headerDownY;
    private OnHeaderClickListener headerClickListener;
    private OnStickyHeaderOffsetChangedListener offsetChangedListener;
    private OnStickyHeaderChangedListener headerChangedListener;
    private View stickyHeader;
    private int stickyPosition = -1;
    private long stickyHeaderId = Long.MIN_VALUE;
    private int stickyOffset;

    public StickyListHeadersListView(Context context) {
        this(context, null);
    }

    public StickyListHeadersListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                updateStickyHeader(firstVisibleItem - getHeaderViewsCount());
            }
        });
    }

    public void setOnHeaderClickListener(OnHeaderClickListener listener) {
        headerClickListener = listener;
    }

    public void setOnStickyHeaderOffsetChangedListener(OnStickyHeaderOffsetChangedListener listener) {
        offsetChangedListener = listener;
    }

    public void setOnStickyHeaderChangedListener(OnStickyHeaderChangedListener listener) {
        headerChangedListener = listener;
    }

    public void setAdapter(StickyListHeadersAdapter adapter) {
        stickyAdapter = adapter;
        stickyPosition = -1;
        stickyHeaderId = Long.MIN_VALUE;
        stickyHeader = null;
        if (sectionAdapter != null) {
            sectionAdapter.inner.unregisterDataSetObserver(sectionAdapter.observer);
        }
        sectionAdapter = adapter == null ? null : new SectionAdapter(adapter);
        super.setAdapter(sectionAdapter);
    }

    private boolean startsGroup(int position) {
        return position == 0 || stickyAdapter.getHeaderId(position) != stickyAdapter.getHeaderId(position - 1);
    }

    private void updateStickyHeader(int position) {
        if (stickyAdapter == null || position < 0 || position >= stickyAdapter.getCount()) {
            stickyHeader = null;
            return;
        }
        long headerId = stickyAdapter.getHeaderId(position);
        if (headerId != stickyHeaderId || stickyHeader == null) {
            stickyHeader = stickyAdapter.getHeaderView(position, stickyHeader, this);
            int widthSpec = MeasureSpec.makeMeasureSpec(getWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
            stickyHeader.measure(widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            stickyHeader.layout(0, 0, stickyHeader.getMeasuredWidth(), stickyHeader.getMeasuredHeight());
            stickyHeaderId = headerId;
            stickyPosition = position;
            if (headerChangedListener != null) {
                headerChangedListener.onStickyHeaderChanged(this, stickyHeader, position, headerId);
            }
        }
        // The next group's header pushes the pinned one up as it reaches it.
        int offset = 0;
        int next = position + 1;
        if (next < stickyAdapter.getCount() && startsGroup(next) && getChildCount() > 1) {
            int nextTop = getChildAt(1).getTop();
            offset = Math.min(0, nextTop - stickyHeader.getMeasuredHeight());
        }
        if (offset != stickyOffset) {
            stickyOffset = offset;
            if (offsetChangedListener != null) {
                offsetChangedListener.onStickyHeaderOffsetChanged(this, stickyHeader, offset);
            }
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (stickyHeader != null && getFirstVisiblePosition() >= getHeaderViewsCount()) {
            canvas.save();
            canvas.translate(getPaddingLeft(), stickyOffset);
            stickyHeader.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            headerDownX = ev.getX();
            headerDownY = ev.getY();
            headerTouched = stickyHeader != null && ev.getY() < stickyHeader.getMeasuredHeight() + stickyOffset;
        } else if (action == MotionEvent.ACTION_MOVE) {
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            if (Math.abs(ev.getX() - headerDownX) > slop || Math.abs(ev.getY() - headerDownY) > slop) {
                headerTouched = false;
            }
        }
        if (stickyHeader != null && action == MotionEvent.ACTION_UP && headerClickListener != null && headerTouched
                && ev.getY() < stickyHeader.getMeasuredHeight() + stickyOffset) {
            headerTouched = false;
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
            headerClickListener.onHeaderClick(this, stickyHeader, stickyPosition, stickyHeaderId, true);
            return true;
        }
        return super.onTouchEvent(ev);
    }

    /** Shows the group header above the first item of each group. */
    private class SectionAdapter extends BaseAdapter {
        private final StickyListHeadersAdapter inner;
        private DataSetObserver observer;

        SectionAdapter(StickyListHeadersAdapter inner) {
            this.inner = inner;
            inner.registerDataSetObserver(observer = new DataSetObserver() {
                @Override
                public void onChanged() {
                    stickyHeaderId = Long.MIN_VALUE;
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    notifyDataSetInvalidated();
                }
            });
        }

        @Override
        public int getCount() {
            return inner.getCount();
        }

        @Override
        public Object getItem(int position) {
            return inner.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return inner.getItemId(position);
        }

        @Override
        public boolean areAllItemsEnabled() {
            return inner.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return inner.isEnabled(position);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            LinearLayout wrapper;
            View oldItem = null;
            View oldHeader = null;
            if (convertView instanceof LinearLayout && convertView.getTag() == SectionAdapter.class) {
                wrapper = (LinearLayout) convertView;
                oldHeader = wrapper.getChildAt(0);
                oldItem = wrapper.getChildAt(1);
                wrapper.removeAllViews();
            } else {
                wrapper = new LinearLayout(parent.getContext());
                wrapper.setOrientation(LinearLayout.VERTICAL);
                wrapper.setTag(SectionAdapter.class);
            }
            View header = inner.getHeaderView(position, oldHeader, wrapper);
            header.setVisibility(startsGroup(position) ? View.VISIBLE : View.GONE);
            header.setOnClickListener(v -> {
                if (headerClickListener != null) {
                    headerClickListener.onHeaderClick(StickyListHeadersListView.this, v, position, inner.getHeaderId(position), false);
                }
            });
            wrapper.addView(header, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            View item = inner.getView(position, oldItem, wrapper);
            wrapper.addView(item, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            return wrapper;
        }
    }
}
