/*
 * Stand-in for MPAndroidChart's OnChartValueSelectedListener (not on Maven Central), under the
 * obfuscated name the app calls.
 */
package com.github.mikephil.charting.g;

import com.github.mikephil.charting.data.Entry;

public interface d {

    void onValueSelected(Entry e, com.github.mikephil.charting.d.d h);

    void onNothingSelected();
}
