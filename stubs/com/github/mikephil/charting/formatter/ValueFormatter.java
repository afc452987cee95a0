// Stand-in for MPAndroidChart (ValueFormatter), which no registry serves: turns an axis value into its label.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public class ValueFormatter {

    /** The label of an axis value; whole numbers without decimals. */
    public String getAxisLabel(float value, AxisBase axis) {
        return value == (long) value ? String.valueOf((long) value) : String.valueOf(value);
    }
}
