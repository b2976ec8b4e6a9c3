/*
 * Axis tick label held as characters, with value equality.
 */
package com.synerel.vf.android.uicomponent.linechart.model;

import java.util.Arrays;

public class AxisLabel {

    private float value;
    private char[] label;

    public AxisLabel() {

    }

    public char[] getLabel() {
        return label;
    }

    public AxisLabel setLabel(String label) {
        // Throws if label is null. Renderers later parse this text as a number.
        this.label = label.toCharArray();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AxisLabel axisLabel = (AxisLabel) o;

        if (Float.compare(axisLabel.value, value) != 0) return false;
        //noinspection RedundantIfStatement
        if (!Arrays.equals(label, axisLabel.label)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Both 0.0 and -0.0 compare equal to +0.0f here, so both hash to 0. Equal labels still get
        // equal hashes.
        int result = (value != +0.0f ? Float.floatToIntBits(value) : 0);
        result = 31 * result + Arrays.hashCode(label);
        return result;
    }
}
