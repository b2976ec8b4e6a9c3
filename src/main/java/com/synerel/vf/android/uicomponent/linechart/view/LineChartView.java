package com.synerel.vf.android.uicomponent.linechart.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.synerel.vf.android.uicomponent.linechart.area.ChartArea;
import com.synerel.vf.android.uicomponent.linechart.model.LineChartData;
import com.synerel.vf.android.uicomponent.linechart.renderer.ChartDrawer;
import com.synerel.vf.android.uicomponent.linechart.renderer.ChartRenderer;

/**
 * 描述:折线图，由ChartRenderer按LineChartData绘制
 */

public class LineChartView extends View {
    private LineChartData lineChartData;
    private ChartDrawer chartDrawer;

    public LineChartView(Context context) {
        this(context, null);
    }

    public LineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        chartDrawer = new ChartRenderer(context, new ChartArea(), this);
    }

    public LineChartData getLineChartData() {
        return lineChartData;
    }

    public void setLineChartData(LineChartData lineChartData) {
        this.lineChartData = lineChartData;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (lineChartData != null) {
            chartDrawer.draw(canvas);
        }
    }
}
