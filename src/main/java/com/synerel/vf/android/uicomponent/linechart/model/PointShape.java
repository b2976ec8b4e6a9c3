/*
 * Shapes a point marker can take; ChartSeries defaults to CIRCLE.
 */
package com.synerel.vf.android.uicomponent.linechart.model;

/**
 * 描述:点的形状
 */

public enum PointShape {
    CIRCLE(), SQUARE(), DIAMOND();

    PointShape() {
    }
}
