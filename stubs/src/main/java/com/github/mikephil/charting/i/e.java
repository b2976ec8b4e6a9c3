/*
 * Stand-in for MPAndroidChart's chart point (not on Maven Central), under the obfuscated name the app
 * calls: a() = x, c() = y.
 */
package com.github.mikephil.charting.i;

public class e {
    private final float x;
    private final float y;

    public e(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float a() {
        return x;
    }

    public float c() {
        return y;
    }
}
