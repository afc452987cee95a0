/*
 * Scroll view that claims vertical drags for itself, then gives them back to its parent once it is
 * at the top or bottom edge in the drag's direction. Horizontal drags are handed to the parent
 * straight away. Each ACTION_DOWN resets the gesture state, and every event is still passed on to
 * ScrollView.
 */
package com.calbedor.bj.zxs.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

public class EventInterceptScrollView extends ScrollView {
    /**
     * Set once this view has scrolled during the current gesture; after that, the parent never
     * regains the gesture until the next ACTION_DOWN.
     */
    boolean childConsumed = false;

    public EventInterceptScrollView(Context context) {
        super(context);
        initScrolling();
    }

    public EventInterceptScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScrolling();
    }

    public EventInterceptScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initScrolling();
    }

    public EventInterceptScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initScrolling();
    }

    /**
     * The system's touch slop in pixels; any movement smaller than this changes nothing.
     */
    protected int touchSlop;

    private void initScrolling() {
        // 获取基本滑动距离
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    /**
     * 滑动到底了？
     */
    public boolean isAtBottom() {
        // The scroll range is the content height. Example: scrollY 500 plus height 800 against a
        // range of 1300 counts as the bottom.
        return getScrollY() + getHeight() >= computeVerticalScrollRange();
    }

    public boolean isAtTop() {
        return getScrollY() == 0;
    }

    /**
     * Gesture origin; deltas are measured from here, not from the previous move.
     */
    float downY, downX;

    /**
     * 纵向滑动到顶部或底部时，把事件交还给父控件；横向滑动直接交给父控件
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downX = event.getX();
                childConsumed = false;
                // Blocks the parent from intercepting at the start, so this view handles the drag
                // until a rule below releases it.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float moveY = event.getY();
                float moveX = event.getX();
                float deltaY = moveY - downY;
                float deltaX = moveX - downX;
                float ydis = Math.abs(deltaY), xdis = Math.abs(deltaX);
                if (ydis >= touchSlop || xdis >= touchSlop) {
                    // A drag with equal distances on both axes counts as vertical.
                    if (ydis < xdis) {
                        // 横向滑动 放行 移交父控件
                        getParent().requestDisallowInterceptTouchEvent(false);
                        return super.dispatchTouchEvent(event);
                    }

                    // 上滑
                    if (deltaY < 0) {
                        // A finger moving up scrolls the content down, so the parent may take over
                        // only if the view is already at the bottom and has not scrolled in this
                        // gesture.
                        if (isAtBottom() && !childConsumed) {
                            getParent().requestDisallowInterceptTouchEvent(false);
                        } else {
                            childConsumed = true;
                        }
                    } else {
                        // A finger moving down can scroll the content only when it is not at the
                        // top; otherwise the parent takes the gesture.
                        if (!isAtTop() || childConsumed) {
                            // 我可以看到上面item
                            childConsumed = true;
                        } else {
                            getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }

                }
                break;
            default:

        }
        return super.dispatchTouchEvent(event);
    }
}
