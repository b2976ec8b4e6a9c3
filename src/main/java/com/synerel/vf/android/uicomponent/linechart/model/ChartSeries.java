/*
 * One data series: a list of points plus line and point styling defaults.
 */
package com.synerel.vf.android.uicomponent.linechart.model;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class ChartSeries {
    private static final int DEFAULT_LINE_COLOR = Color.parseColor("#DFDFDF");
    private static final int DEFAULT_POINT_COLOR = Color.parseColor("#DFDFDF");

    private int lineWidth = 1;
    private int pointRadius = 3;
    private int lineColor = DEFAULT_LINE_COLOR;
    private int pointColor = DEFAULT_POINT_COLOR;
    private boolean smooth = false;
    private boolean showPoints = true;
    private PointShape shape = PointShape.CIRCLE;

    /**
     * getPoints returns this list itself, so callers add points to it directly. The renderer reads
     * only the labels of the first series' points.
     */
    private List<PointValue> points = new ArrayList<>();

    public ChartSeries() {

    }

    public List<PointValue> getPoints() {
        return points;
    }
}
