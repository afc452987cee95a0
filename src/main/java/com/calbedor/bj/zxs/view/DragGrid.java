package com.calbedor.bj.zxs.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.GridView;
import android.widget.ListAdapter;

/**
 * The channel grid of the subscription pages. It shows all its rows (it sits in a scrolling page).
 * Out of edit mode a long press asks to enter edit mode (the to-edit listener); in edit mode an item
 * picked up and dragged follows the finger, and passing over another item moves it there through
 * the adapter's exchange.
 */
public class DragGrid extends GridView {
    private final int touchSlop;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private boolean editMode;
    private Runnable toEditListener;
    private int downX;
    private int downY;
    private int dragPosition = INVALID_POSITION;
    private Bitmap dragBitmap;
    private int dragOffsetX;
    private int dragOffsetY;
    private int lastX;
    private int lastY;
    private boolean longPressed;
    private final Runnable longPress = new Runnable() {
        @Override
        public void run() {
            longPressed = true;
            if (!editMode && toEditListener != null) {
                toEditListener.run();
            }
        }
    };

    public DragGrid(Context context) {
        this(context, null);
    }

    public DragGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public void setToEditListener(Runnable toEditListener) {
        this.toEditListener = toEditListener;
    }

    /** Whether an item may be picked up now. */
    protected boolean canDrag() {
        return editMode;
    }

    /** Moves the item at from to to. */
    protected void exchange(int from, int to) {
        ListAdapter adapter = getAdapter();
        if (adapter instanceof ExchangeAdapter) {
            ((ExchangeAdapter) adapter).exchange(from, to);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = (int) ev.getX();
            downY = (int) ev.getY();
            longPressed = false;
            removeCallbacks(longPress);
            if (!canDrag() && pointToPosition(downX, downY) != INVALID_POSITION) {
                postDelayed(longPress, ViewConfiguration.getLongPressTimeout());
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (dragPosition == INVALID_POSITION) {
                    if (Math.abs(x - downX) > touchSlop || Math.abs(y - downY) > touchSlop) {
                        removeCallbacks(longPress);
                        if (canDrag() && startDrag(downX, downY)) {
                            cancelPress(ev);
                        }
                    }
                }
                if (dragPosition != INVALID_POSITION) {
                    lastX = x;
                    lastY = y;
                    int over = pointToPosition(x, y);
                    if (over != INVALID_POSITION && over != dragPosition) {
                        exchange(dragPosition, over);
                        dragPosition = over;
                    }
                    invalidate();
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(longPress);
                if (dragPosition != INVALID_POSITION) {
                    endDrag();
                    return true;
                }
                if (longPressed) {
                    cancelPress(ev);
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void cancelPress(MotionEvent ev) {
        MotionEvent cancel = MotionEvent.obtain(ev);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.onTouchEvent(cancel);
        cancel.recycle();
    }

    private boolean startDrag(int x, int y) {
        int position = pointToPosition(x, y);
        if (position == INVALID_POSITION) {
            return false;
        }
        View child = getChildAt(position - getFirstVisiblePosition());
        if (child == null || child.getWidth() == 0 || child.getHeight() == 0) {
            return false;
        }
        dragBitmap = Bitmap.createBitmap(child.getWidth(), child.getHeight(), Bitmap.Config.ARGB_8888);
        child.draw(new Canvas(dragBitmap));
        dragOffsetX = x - child.getLeft();
        dragOffsetY = y - child.getTop();
        lastX = x;
        lastY = y;
        dragPosition = position;
        paint.setAlpha(200);
        return true;
    }

    private void endDrag() {
        dragPosition = INVALID_POSITION;
        if (dragBitmap != null) {
            dragBitmap.recycle();
            dragBitmap = null;
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (dragBitmap != null) {
            canvas.drawBitmap(dragBitmap, lastX - dragOffsetX, lastY - dragOffsetY, paint);
        }
    }

    /** An adapter whose items the grid can move: exchange moves the item at from to to. */
    public interface ExchangeAdapter {
        void exchange(int from, int to);
    }
}
