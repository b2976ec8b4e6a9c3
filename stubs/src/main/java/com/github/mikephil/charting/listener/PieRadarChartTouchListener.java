/* Stand-in for MPAndroidChart's PieRadarChartTouchListener (not on Maven Central): a tap selects a slice. */
package com.github.mikephil.charting.listener;

import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.highlight.Highlight;

public class PieRadarChartTouchListener implements View.OnTouchListener {
    protected PieChart mChart;

    public PieRadarChartTouchListener(PieChart chart) {
        mChart = chart;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            onSingleTapUp(event);
        }
        return true;
    }

    /** Outside the pie or on no slice: nothing selected. */
    public boolean onSingleTapUp(MotionEvent e) {
        if (mChart.getData() == null) {
            return false;
        }
        int index = -1;
        if (mChart.distanceToCenter(e.getX(), e.getY()) <= mChart.getRadius()) {
            index = mChart.getIndexForAngle(mChart.getAngleForPoint(e.getX(), e.getY()));
        }
        mChart.highlightTouch(index < 0 ? null : new Highlight(index, 0));
        return true;
    }
}
