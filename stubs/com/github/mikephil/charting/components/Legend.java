// Stand-in for MPAndroidChart (Legend), which no registry serves: the chart's legend; the bar chart here draws none, and the
// app only switches it off.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
