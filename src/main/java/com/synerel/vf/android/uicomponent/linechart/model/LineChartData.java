/*
 * Adds the list of series to the pair of axes.
 */
package com.synerel.vf.android.uicomponent.linechart.model;

import java.util.List;

public class LineChartData extends AxisPair {

    public LineChartData() {
        super();
    }

    private List<ChartSeries> series;

    public List<ChartSeries> getSeries() {
        return series;
    }

    public void setSeries(List<ChartSeries> series) {
        this.series = series;
    }

    /**
     * Throws if setSeries was never called or was given an empty list.
     */
    public ChartSeries getFirstSeries() {
        return series.get(0);
    }
}
