// Stand-in for the com.cn.daming drag-grid library (GragGridView), which no registry serves: a GridView
// of DragAdapter cells paired with a second grid. A tap moves a cell to the end of the paired grid;
// a long press lifts the cell (drawn from the drag item layout, with the chosen background) to follow
// the finger, and dropping it puts it at the cell under the finger, in this grid or the paired one.
package com.cn.daming.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

public class GragGridView extends GridView {

    private GragGridView partner;
    private int dragImageId;
    private int chosenBackground;
    private int dragItemLayout;
    private int originBackground;
    private int targetBackground;
    private int imageViewId;
    private int textViewId;
    private int dragPosition = INVALID_POSITION;
    private BitmapDrawable dragImage;
    private int grabX;
    private int grabY;

    public GragGridView(Context context) {
        this(context, null);
    }

    public GragGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnItemClickListener((parent, view, position, id) -> moveTo(position, partner, Integer.MAX_VALUE));
        setOnItemLongClickListener((parent, view, position, id) -> {
            startDrag(position, view);
            return true;
        });
    }

    /** The grid that cells move to and from. */
    public void setGridview(GragGridView partner) {
        this.partner = partner;
    }

    /** Whether this is the upper grid of the pair; both grids of a pair behave alike here. */
    public void setIstop(boolean isTop) {
    }

    /** The id, inside a cell, of the view whose picture is lifted when no drag item layout is set. */
    public void setDragImageId(int id) {
        dragImageId = id;
    }

    /** The background of the lifted cell's image view. */
    public void setChoseback(int drawable) {
        chosenBackground = drawable;
    }

    /** The layout drawn for the lifted cell. */
    public void setDraggriditem(int layout) {
        dragItemLayout = layout;
    }

    /** The image background of the cell under the finger while dragging. */
    public void setY_tu1(int drawable) {
        targetBackground = drawable;
    }

    /** The image background of the emptied cell while dragging. */
    public void setY_tu2(int drawable) {
        originBackground = drawable;
    }

    public void setImageviewid(int id) {
        imageViewId = id;
    }

    public void setTextviewid(int id) {
        textViewId = id;
    }

    private DragAdapter dragAdapter() {
        return getAdapter() instanceof DragAdapter ? (DragAdapter) getAdapter() : null;
    }

    private void moveTo(int position, GragGridView target, int targetPosition) {
        DragAdapter from = dragAdapter();
        DragAdapter to = target != null ? target.dragAdapter() : null;
        if (from == null || to == null || position < 0 || position >= from.getCount()) {
            return;
        }
        to.insert(from.remove(position), targetPosition);
    }

    private void setImageBackground(View cell, int drawable) {
        View image = cell == null || imageViewId == 0 ? null : cell.findViewById(imageViewId);
        if (image != null && drawable != 0) {
            image.setBackgroundResource(drawable);
        }
    }

    private void startDrag(int position, View cell) {
        View picture = cell;
        if (dragItemLayout != 0) {
            picture = LayoutInflater.from(getContext()).inflate(dragItemLayout, this, false);
            TextView text = textViewId == 0 ? null : (TextView) picture.findViewById(textViewId);
            if (text != null) {
                text.setText(dragAdapter().getItem(position).msg);
            }
            setImageBackground(picture, chosenBackground);
            picture.measure(MeasureSpec.makeMeasureSpec(cell.getWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(cell.getHeight(), MeasureSpec.EXACTLY));
            picture.layout(0, 0, cell.getWidth(), cell.getHeight());
        } else if (dragImageId != 0 && cell.findViewById(dragImageId) != null) {
            picture = cell.findViewById(dragImageId);
        }
        if (picture.getWidth() == 0 || picture.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(picture.getWidth(), picture.getHeight(), Bitmap.Config.ARGB_8888);
        picture.draw(new Canvas(bitmap));
        dragImage = new BitmapDrawable(getResources(), bitmap);
        dragImage.setBounds(cell.getLeft(), cell.getTop(), cell.getLeft() + bitmap.getWidth(), cell.getTop() + bitmap.getHeight());
        getOverlay().add(dragImage);
        dragPosition = position;
        setImageBackground(cell, originBackground);
        getParent().requestDisallowInterceptTouchEvent(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            int position = pointToPosition((int) event.getX(), (int) event.getY());
            View cell = position == INVALID_POSITION ? null : getChildAt(position - getFirstVisiblePosition());
            grabX = cell == null ? 0 : (int) event.getX() - cell.getLeft();
            grabY = cell == null ? 0 : (int) event.getY() - cell.getTop();
        }
        if (dragImage == null) {
            return super.onTouchEvent(event);
        }
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                dragImage.setBounds(x - grabX, y - grabY, x - grabX + dragImage.getBitmap().getWidth(),
                        y - grabY + dragImage.getBitmap().getHeight());
                int over = pointToPosition(x, y);
                if (over != INVALID_POSITION && over != dragPosition) {
                    setImageBackground(getChildAt(over - getFirstVisiblePosition()), targetBackground);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                drop(x, y);
                return true;
            case MotionEvent.ACTION_CANCEL:
                endDrag();
                return true;
            default:
                return true;
        }
    }

    private void drop(int x, int y) {
        int position = dragPosition;
        endDrag();
        int target = pointToPosition(x, y);
        if (target != INVALID_POSITION) {
            moveTo(position, this, target);
        } else if (partner != null) {
            int[] here = new int[2];
            int[] there = new int[2];
            getLocationOnScreen(here);
            partner.getLocationOnScreen(there);
            int px = x + here[0] - there[0];
            int py = y + here[1] - there[1];
            if (px >= 0 && py >= 0 && px < partner.getWidth() && py < partner.getHeight()) {
                int at = partner.pointToPosition(px, py);
                moveTo(position, partner, at == INVALID_POSITION ? Integer.MAX_VALUE : at);
            }
        }
    }

    private void endDrag() {
        getOverlay().remove(dragImage);
        dragImage = null;
        dragPosition = INVALID_POSITION;
        DragAdapter adapter = dragAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
