package com.synerel.vf.android.analyse.piechart;

import android.view.MotionEvent;

import com.github.mikephil.charting.listener.PieRadarChartTouchListener;

/**
 * 自定义饼形图点击：只有一个数据时可不响应，饼外（折线、其它块）的点击可关闭
 */

public class CustomPieChartTouchListener extends PieRadarChartTouchListener {
    private CustomPieChart chart;
    private boolean outClickEnable = true;

    public CustomPieChartTouchListener(CustomPieChart chart) {
        super(chart);
        this.chart = chart;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        if (chart.getData() == null) {
            return false;
        }
        if (chart.getOneDateClickNotWork() && chart.getData().getDataSet().getYVals().size() == 1) {
            return false;
        }
        if (!outClickEnable && chart.distanceToCenter(e.getX(), e.getY()) > chart.getRadius()) {
            return false;
        }
        return super.onSingleTapUp(e);
    }

    public void setOutClickEnable(boolean enabled) {
        outClickEnable = enabled;
    }

    public boolean isOutClickEnable() {
        return outClickEnable;
    }
}
