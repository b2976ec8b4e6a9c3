/*
 * Stand-in for MPAndroidChart's MPPointF (not on Maven Central), the chart point the app
 * reads: getX(), getY().
 */
package com.github.mikephil.charting.utils;

public class MPPointF {
    private final float x;
    private final float y;

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
