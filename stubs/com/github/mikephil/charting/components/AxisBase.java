// Stand-in for MPAndroidChart (AxisBase), which no registry serves: an axis's labels, grid lines and range settings.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class AxisBase extends ComponentBase {

    protected boolean drawGridLines = true;
    protected boolean drawAxisLine = true;
    protected float granularity = 0f;
    protected float axisLineWidth = 1f;
    protected Float axisMinimum;
    protected int labelCount = 6;
    protected ValueFormatter valueFormatter = new ValueFormatter();

    /** Whether grid lines are drawn at the labels. */
    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    /** Whether the axis line is drawn. */
    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    /** The smallest step between two labels. */
    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    /** The axis line width, in dp. */
    public void setAxisLineWidth(float width) {
        axisLineWidth = width;
    }

    /** Fixes the lowest value of the axis. */
    public void setAxisMinimum(float minimum) {
        axisMinimum = minimum;
    }

    /** The number of labels; force is taken as a hint only. */
    public void setLabelCount(int count, boolean force) {
        labelCount = Math.max(2, count);
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter != null ? formatter : new ValueFormatter();
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public float getGranularity() {
        return granularity;
    }

    public float getAxisLineWidth() {
        return axisLineWidth;
    }

    public Float getAxisMinimum() {
        return axisMinimum;
    }

    public int getLabelCount() {
        return labelCount;
    }
}
