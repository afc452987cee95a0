/*
 * Bundles bar-chart input for the MPAndroidChart library: BarEntry points, a color list, x-axis
 * label strings, a BigDecimal average and a long total. The three lists start as empty ArrayLists,
 * but each setter stores the given reference as it is, null included. averagePoint stays null and
 * totalPoints stays 0 until they are set.
 */
package com.api.entity;

import com.github.mikephil.charting.data.BarEntry;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class HistogramEntity {

    private List<BarEntry> xAndYs = new ArrayList<>();
    private List<Integer> colors = new ArrayList<>();
    private List<String> xValues = new ArrayList<>();
    private BigDecimal averagePoint;
    private long totalPoints;

    public BigDecimal getAveragePoint() {
        return averagePoint;
    }

    public List<Integer> getColors() {
        return colors;
    }

    public List<BarEntry> getEntries() {
        return xAndYs;
    }

    public long getTotalPoints() {
        return totalPoints;
    }

    public List<String> getxValues() {
        return xValues;
    }

    public void setAveragePoint(BigDecimal averagePoint) {
        this.averagePoint = averagePoint;
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    public void setEntries(List<BarEntry> xAndYs) {
        this.xAndYs = xAndYs;
    }

    public void setTotalPoints(long totalPoints) {
        this.totalPoints = totalPoints;
    }

    public void setxValues(List<String> xValues) {
        this.xValues = xValues;
    }
}
