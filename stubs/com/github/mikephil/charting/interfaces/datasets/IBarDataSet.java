// Stand-in for MPAndroidChart (IBarDataSet), which no registry serves: what the bar chart reads of a data set.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

public interface IBarDataSet {

    List<BarEntry> getEntries();

    /** The colour of the bar at the given index (the colours repeat). */
    int getColor(int index);

    boolean isDrawValuesEnabled();
}
