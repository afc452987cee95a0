// Stand-in for SwipeBackLayout (me.imid.swipebacklayout) (SwipeBackLayout), which no registry serves: wraps an activity's
// content; a drag from the tracked edge slides the content away (through androidx ViewDragHelper) and,
// once past a third of the width, finishes the activity.
package me.imid.swipebacklayout.lib;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.customview.widget.ViewDragHelper;

public class SwipeBackLayout extends FrameLayout {

    public static final int EDGE_LEFT = ViewDragHelper.EDGE_LEFT;
    public static final int EDGE_RIGHT = ViewDragHelper.EDGE_RIGHT;

    private final ViewDragHelper dragHelper;
    private Activity activity;
    private View content;
    private boolean enabled = true;
    private int edges = EDGE_LEFT;

    public SwipeBackLayout(Context context) {
        super(context);
        dragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                return child == content && dragHelper.isEdgeTouched(edges, pointerId);
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                return getWidth();
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                return (edges & EDGE_LEFT) != 0 ? Math.max(0, Math.min(getWidth(), left))
                        : Math.min(0, Math.max(-getWidth(), left));
            }

            @Override
            public void onViewReleased(View child, float xvel, float yvel) {
                int left = child.getLeft();
                int target = 0;
                if (Math.abs(left) > getWidth() / 3 || Math.abs(xvel) > dragHelper.getMinVelocity() * 10) {
                    target = left >= 0 ? getWidth() : -getWidth();
                }
                dragHelper.settleCapturedViewAt(target, 0);
                invalidate();
            }

            @Override
            public void onViewPositionChanged(View child, int left, int top, int dx, int dy) {
                if (activity != null && Math.abs(left) >= getWidth() && !activity.isFinishing()) {
                    activity.finish();
                    activity.overridePendingTransition(0, 0);
                }
            }
        });
        dragHelper.setEdgeTrackingEnabled(edges);
    }

    /** Which edge a swipe may start from (EDGE_LEFT or EDGE_RIGHT). */
    public void setSwipeMode(int edge) {
        setEdgeTrackingEnabled(edge);
    }

    public void setEdgeTrackingEnabled(int edgeFlags) {
        edges = edgeFlags;
        dragHelper.setEdgeTrackingEnabled(edgeFlags);
    }

    public void setEnableGesture(boolean enable) {
        enabled = enable;
    }

    /** Slides the content out and finishes the activity. */
    public void scrollToFinishActivity() {
        if (content == null) {
            return;
        }
        int target = (edges & EDGE_LEFT) != 0 ? getWidth() : -getWidth();
        if (dragHelper.smoothSlideViewTo(content, target, 0)) {
            invalidate();
        } else if (activity != null) {
            activity.finish();
        }
    }

    /** Moves the activity's content into this layout and this layout into the window. */
    public void attachToActivity(Activity activity) {
        this.activity = activity;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View decorChild = decor.getChildAt(0);
        // The window background is cleared; the content takes it over, so it stays opaque.
        android.content.res.TypedArray a = activity.getTheme().obtainStyledAttributes(
                new int[]{android.R.attr.windowBackground});
        if (decorChild.getBackground() == null) {
            decorChild.setBackgroundResource(a.getResourceId(0, 0));
        }
        a.recycle();
        decor.removeView(decorChild);
        addView(decorChild);
        content = decorChild;
        decor.addView(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return enabled && dragHelper.shouldInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enabled) {
            return false;
        }
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            postInvalidateOnAnimation();
        }
    }
}
