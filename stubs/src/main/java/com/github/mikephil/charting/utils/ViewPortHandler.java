/* Stand-in for MPAndroidChart's ViewPortHandler (not on Maven Central): the pie uses the whole view. */
package com.github.mikephil.charting.utils;

public class ViewPortHandler {
}
