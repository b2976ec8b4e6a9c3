/*
 * Empty base type of AxisPair and LineChartData; holds no state.
 */
package com.synerel.vf.android.uicomponent.linechart.model;

/**
 * 数据模型
 */

public class ChartModel {

    public ChartModel() {

    }
}
