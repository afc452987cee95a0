// Stand-in for MPAndroidChart (BarChart), which no registry serves: draws the bars of a BarData on a
// Canvas with a bottom or top x-axis, left and right y-axes with labels and grid lines, and value
// texts; a tap selects the bar under it (shown darker, with the marker over it) and tells the listener.
// Only the members the app calls; scaling and pinch zoom are not offered, so their switches keep nothing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.List;

public class BarChart extends View {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF content = new RectF();
    private final float density;
    private BarData data;
    private MarkerView marker;
    private String description;
    private Highlight highlight;
    private OnChartValueSelectedListener listener;
    private boolean drawBarShadow;
    private boolean drawValueAboveBar = true;
    private boolean drawGridBackground;
    private boolean fitBars;
    private int maxVisibleValueCount = 100;
    private float extraBottomOffset;
    private float yMin;
    private float yMax;
    private float xMin;
    private float xMax;

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public String getDescription() {
        return description;
    }

    /** A text drawn in the bottom right corner; null draws none. */
    public void setDescription(String description) {
        this.description = description;
    }

    public BarData getData() {
        return data;
    }

    public void setData(BarData data) {
        this.data = data;
        highlight = null;
        notifyDataSetChanged();
    }

    public MarkerView getMarker() {
        return marker;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    /** Value texts are drawn only while there are fewer bars than this. */
    public void setMaxVisibleValueCount(int count) {
        maxVisibleValueCount = count;
    }

    /** Adds room under the chart, in dp. */
    public void setExtraBottomOffset(float offset) {
        extraBottomOffset = offset;
    }

    /** Pads the x range by half a bar on each side so the outer bars show whole. */
    public void setFitBars(boolean enabled) {
        fitBars = enabled;
        notifyDataSetChanged();
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    /** Selects the given bar (null clears the selection); callListener tells the listener. */
    public void highlightValue(Highlight h, boolean callListener) {
        highlight = h;
        if (callListener && listener != null) {
            BarEntry e = h == null ? null : entryAt(h.getDataSetIndex(), h.getX());
            if (e == null) {
                listener.onNothingSelected();
            } else {
                listener.onValueSelected(e, h);
            }
        }
        invalidate();
    }

    /** Recomputes the ranges after the data changed. */
    public void notifyDataSetChanged() {
        if (data == null) {
            return;
        }
        data.notifyDataChanged();
        float half = fitBars ? data.getBarWidth() / 2 : 0;
        xMin = data.getXMin() - half;
        xMax = data.getXMax() + half;
        if (xMax <= xMin) {
            xMax = xMin + 1;
        }
        Float minimum = axisLeft.isEnabled() ? axisLeft.getAxisMinimum() : axisRight.getAxisMinimum();
        yMin = minimum != null ? minimum : data.getYMin();
        float range = Math.max(data.getYMax() - yMin, 1f);
        YAxis axis = axisLeft.isEnabled() ? axisLeft : axisRight;
        yMax = yMin + range * (1 + axis.getSpaceTop() / 100f);
        invalidate();
    }

    private BarEntry entryAt(int set, float x) {
        if (data == null || set < 0 || set >= data.getDataSetCount()) {
            return null;
        }
        for (BarEntry e : data.getDataSetByIndex(set).getEntries()) {
            if (e.getX() == x) {
                return e;
            }
        }
        return null;
    }

    private float px(float x) {
        return content.left + (x - xMin) / (xMax - xMin) * content.width();
    }

    private float py(float y) {
        return content.bottom - (y - yMin) / (yMax - yMin) * content.height();
    }

    private String label(AxisBase axis, float value) {
        return axis.getValueFormatter().getAxisLabel(value, axis);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float labelGap = 4 * density;
        float xText = xAxis.getTextSize() * density;
        boolean xBottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float leftRoom = axisLeft.isEnabled() ? widest(axisLeft) + labelGap * 2 : labelGap;
        float rightRoom = axisRight.isEnabled() ? widest(axisRight) + labelGap * 2 : labelGap;
        float xRoom = xAxis.isEnabled() ? xText + labelGap * 2 : labelGap;
        content.set(getPaddingLeft() + leftRoom, getPaddingTop() + (xBottom ? labelGap : xRoom),
                getWidth() - getPaddingRight() - rightRoom,
                getHeight() - getPaddingBottom() - extraBottomOffset * density - (xBottom ? xRoom : labelGap));
        if (content.width() <= 0 || content.height() <= 0) {
            return;
        }
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFFF0F0F0);
            canvas.drawRect(content, paint);
        }
        if (data == null) {
            return;
        }
        drawYAxis(canvas, axisLeft, true);
        drawYAxis(canvas, axisRight, false);
        drawXAxis(canvas, xBottom, xText, labelGap);
        drawBars(canvas);
        if (description != null) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFF000000);
            paint.setTextSize(8 * density);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description, getWidth() - getPaddingRight() - labelGap, getHeight() - labelGap, paint);
        }
    }

    private float widest(YAxis axis) {
        paint.setTextSize(axis.getTextSize() * density);
        float width = 0;
        int n = axis.getLabelCount();
        for (int k = 0; k < n; k++) {
            width = Math.max(width, paint.measureText(label(axis, yValue(axis, k, n))));
        }
        return width;
    }

    private float yValue(AxisBase axis, int k, int n) {
        float step = (yMax - yMin) / (n - 1);
        if (axis.getGranularity() > 0) {
            step = Math.max(axis.getGranularity(), Math.round(step / axis.getGranularity()) * axis.getGranularity());
        }
        return yMin + step * k;
    }

    private void drawYAxis(Canvas canvas, YAxis axis, boolean left) {
        if (!axis.isEnabled()) {
            return;
        }
        paint.setTextSize(axis.getTextSize() * density);
        paint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float textX = left ? content.left - 4 * density : content.right + 4 * density;
        int n = axis.getLabelCount();
        for (int k = 0; k < n; k++) {
            float value = yValue(axis, k, n);
            if (value > yMax) {
                break;
            }
            float y = py(value);
            if (axis.isDrawGridLinesEnabled()) {
                paint.setStrokeWidth(density / 2);
                paint.setColor(0xFFE0E0E0);
                canvas.drawLine(content.left, y, content.right, y, paint);
            }
            paint.setColor(axis.getTextColor());
            canvas.drawText(label(axis, value), textX, y + paint.getTextSize() / 3, paint);
        }
        if (axis.isDrawAxisLineEnabled()) {
            paint.setStrokeWidth(axis.getAxisLineWidth() * density);
            paint.setColor(0xFF888888);
            float x = left ? content.left : content.right;
            canvas.drawLine(x, content.top, x, content.bottom, paint);
        }
    }

    private void drawXAxis(Canvas canvas, boolean bottom, float textSize, float gap) {
        if (!xAxis.isEnabled()) {
            return;
        }
        float step = Math.max(xAxis.getGranularity(), (xMax - xMin) / xAxis.getLabelCount());
        if (xAxis.getGranularity() > 0) {
            step = (float) Math.ceil(step / xAxis.getGranularity()) * xAxis.getGranularity();
        }
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        float textY = bottom ? content.bottom + gap + textSize : content.top - gap;
        for (float x = (float) Math.ceil(xMin / step) * step; x <= xMax; x += step) {
            if (xAxis.isDrawGridLinesEnabled()) {
                paint.setStrokeWidth(density / 2);
                paint.setColor(0xFFE0E0E0);
                canvas.drawLine(px(x), content.top, px(x), content.bottom, paint);
            }
            paint.setColor(xAxis.getTextColor());
            canvas.drawText(label(xAxis, x), px(x), textY, paint);
        }
        if (xAxis.isDrawAxisLineEnabled()) {
            paint.setStrokeWidth(xAxis.getAxisLineWidth() * density);
            paint.setColor(0xFF888888);
            float y = bottom ? content.bottom : content.top;
            canvas.drawLine(content.left, y, content.right, y, paint);
        }
    }

    private void drawBars(Canvas canvas) {
        float half = data.getBarWidth() / 2;
        int count = 0;
        for (IBarDataSet set : data.getDataSets()) {
            count += set.getEntries().size();
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(data.getValueTextSize() * density);
        for (int s = 0; s < data.getDataSetCount(); s++) {
            IBarDataSet set = data.getDataSetByIndex(s);
            List<BarEntry> entries = set.getEntries();
            for (int k = 0; k < entries.size(); k++) {
                BarEntry e = entries.get(k);
                float left = px(e.getX() - half);
                float right = px(e.getX() + half);
                if (drawBarShadow) {
                    paint.setColor(0x20000000);
                    canvas.drawRect(left, content.top, right, content.bottom, paint);
                }
                float top = py(Math.max(e.getY(), yMin));
                float base = py(Math.max(0, yMin));
                paint.setColor(set.getColor(k));
                canvas.drawRect(left, Math.min(top, base), right, Math.max(top, base), paint);
                boolean selected = highlight != null && highlight.getDataSetIndex() == s && highlight.getX() == e.getX();
                if (selected) {
                    paint.setColor(0x55000000);
                    canvas.drawRect(left, Math.min(top, base), right, Math.max(top, base), paint);
                }
                if (set.isDrawValuesEnabled() && count < maxVisibleValueCount) {
                    paint.setColor(0xFF333333);
                    float y = drawValueAboveBar ? top - 2 * density : top + paint.getTextSize();
                    canvas.drawText(label(axisLeft, e.getY()), (left + right) / 2, y, paint);
                }
                if (selected && marker != null) {
                    marker.refreshContent(e, highlight);
                    marker.draw(canvas, (left + right) / 2, top);
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data == null) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float half = data.getBarWidth() / 2;
            float x = xMin + (event.getX() - content.left) / content.width() * (xMax - xMin);
            for (int s = 0; s < data.getDataSetCount(); s++) {
                for (BarEntry e : data.getDataSetByIndex(s).getEntries()) {
                    if (Math.abs(e.getX() - x) <= half) {
                        highlightValue(new Highlight(e.getX(), e.getY(), s), true);
                        return true;
                    }
                }
            }
            highlightValue(null, true);
        }
        return true;
    }
}
