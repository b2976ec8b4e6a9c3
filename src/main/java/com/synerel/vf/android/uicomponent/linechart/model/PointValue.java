/*
 * A data point with x and y positions and an optional text label, compared by value. The renderer
 * parses the label of each point in the first series as the number to plot.
 */
package com.synerel.vf.android.uicomponent.linechart.model;

import java.util.Arrays;

/**
 * 描述:数据点
 */

public class PointValue {

    private float x;
    private float y;
    private char[] label;

    public PointValue() {
        this.setPosition(0.0F, 0.0F);
    }

    public PointValue setPosition(float x, float y) {
        this.x = x;

        this.y = y;

        return this;
    }

    public float getX() {
        return this.x;
    }

    public float getY() {
        return this.y;
    }

    public char[] getLabel() {
        return label;
    }

    /**
     * Throws on a null label. The label must be numeric text for the renderer, which parses it.
     */
    public PointValue setLabel(String label) {
        this.label = label.toCharArray();
        return this;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof PointValue)) {
            return false;
        } else {
            PointValue pointValue = (PointValue) o;
            // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0. Labels
            // are compared by content.
            return Float.compare(pointValue.getX(), this.getX()) != 0 ? false : (Float.compare(pointValue.getY(), this.getY()) != 0 ? false : Arrays.equals(this.getLabel(), pointValue.getLabel()));
        }
    }

    public int hashCode() {
        // Each coordinate equal to zero, whether 0.0 or -0.0, hashes as 0. So points that equals
        // treats as the same always get the same hash.
        int result = this.getX() != 0.0F ? Float.floatToIntBits(this.getX()) : 0;
        result = 31 * result + (this.getY() != 0.0F ? Float.floatToIntBits(this.getY()) : 0);
        result = 31 * result + Arrays.hashCode(this.getLabel());
        return result;
    }
}
