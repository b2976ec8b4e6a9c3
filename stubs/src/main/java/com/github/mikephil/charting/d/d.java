/*
 * Stand-in for MPAndroidChart's Highlight (not on Maven Central), under the obfuscated name the app
 * calls: new d(xIndex, dataSetIndex); a() = getXIndex().
 */
package com.github.mikephil.charting.d;

public class d {
    private final int xIndex;
    private final int dataSetIndex;

    public d(int xIndex, int dataSetIndex) {
        this.xIndex = xIndex;
        this.dataSetIndex = dataSetIndex;
    }

    public int a() {
        return xIndex;
    }
}
