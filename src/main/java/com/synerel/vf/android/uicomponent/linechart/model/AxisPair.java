/*
 * Holds the x and y Axis of a chart. Both start null and must be set before the renderer reads
 * their values.
 */
package com.synerel.vf.android.uicomponent.linechart.model;

import android.graphics.Color;

public class AxisPair extends ChartModel {

    private static final int DEFAULT_AXIS_COLOR = Color.parseColor("#DFDFDF");
    //x轴
    protected Axis xAxis;
    //y轴
    protected Axis yAxis;

    public AxisPair() {
    }

    public Axis getXAxis() {
        return xAxis;
    }

    public Axis getYAxis() {
        return yAxis;
    }

    public void setXAxis(Axis xAxis) {
        this.xAxis = xAxis;
    }

    public void setYAxis(Axis yAxis) {
        this.yAxis = yAxis;
    }
}
