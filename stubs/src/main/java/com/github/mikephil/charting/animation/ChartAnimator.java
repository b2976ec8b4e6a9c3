/* Stand-in for MPAndroidChart's ChartAnimator (not on Maven Central): charts are drawn without animation. */
package com.github.mikephil.charting.animation;

public class ChartAnimator {
}
