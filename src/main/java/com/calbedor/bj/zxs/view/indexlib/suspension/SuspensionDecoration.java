package com.calbedor.bj.zxs.view.indexlib.suspension;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Title strips for an indexed list: above the first row of each tag a strip with the tag, and the
 * current tag's strip pinned at the top while its rows scroll under it.
 */
public class SuspensionDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect bounds = new Rect();
    private final int titleHeight;
    private final int paddingLeft;
    private List<? extends ISuspensionInterface> datas;
    private int titleBackgroundColor = Color.parseColor("#F2F2F2");
    private int titleTextColor = Color.parseColor("#A0A0A0");

    public SuspensionDecoration(Context context, List<? extends ISuspensionInterface> datas) {
        this.datas = datas;
        float density = context.getResources().getDisplayMetrics().density;
        titleHeight = (int) (30 * density);
        paddingLeft = (int) (16 * density);
        paint.setTextSize(15 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public SuspensionDecoration setData(List<? extends ISuspensionInterface> datas) {
        this.datas = datas;
        return this;
    }

    public SuspensionDecoration setTitleBackgroundColor(int color) {
        this.titleBackgroundColor = color;
        return this;
    }

    public SuspensionDecoration setTitleTextSize(float size) {
        paint.setTextSize(size);
        return this;
    }

    public SuspensionDecoration setTitleTextColor(int color) {
        this.titleTextColor = color;
        return this;
    }

    private boolean startsGroup(int position) {
        if (datas == null || position < 0 || position >= datas.size()) {
            return false;
        }
        ISuspensionInterface item = datas.get(position);
        if (!item.isShowSuspension() || item.getSuspensionTag() == null) {
            return false;
        }
        return position == 0 || !item.getSuspensionTag().equals(datas.get(position - 1).getSuspensionTag());
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.set(0, startsGroup(position) ? titleHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (startsGroup(position)) {
                int bottom = child.getTop() - ((RecyclerView.LayoutParams) child.getLayoutParams()).topMargin;
                drawTitle(c, parent, bottom - titleHeight, datas.get(position).getSuspensionTag());
            }
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (parent.getChildCount() == 0 || datas == null) {
            return;
        }
        View first = parent.getChildAt(0);
        int position = parent.getChildAdapterPosition(first);
        if (position < 0 || position >= datas.size() || !datas.get(position).isShowSuspension()) {
            return;
        }
        int top = 0;
        if (startsGroup(position + 1) && first.getBottom() < titleHeight) {
            top = first.getBottom() - titleHeight;
        }
        drawTitle(c, parent, top, datas.get(position).getSuspensionTag());
    }

    private void drawTitle(Canvas c, RecyclerView parent, int top, String tag) {
        if (tag == null) {
            return;
        }
        paint.setColor(titleBackgroundColor);
        c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + titleHeight, paint);
        paint.setColor(titleTextColor);
        paint.getTextBounds(tag, 0, tag.length(), bounds);
        c.drawText(tag, parent.getPaddingLeft() + paddingLeft, top + titleHeight / 2f + bounds.height() / 2f, paint);
    }
}
