package com.synerel.vf.android.analyse.piechart;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.renderer.PieChartRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.HashMap;

/**
 * 自定义饼形图绘制：每块从饼边画一条折线到名称，记录每条折线的点击区域
 */

public class CustomPieChartRenderer extends PieChartRenderer {
    private boolean leadLineLimitEnable;
    private boolean verySmallDrawCircleEnable;
    private float leadLineLimitValue = 5f;
    private boolean leadLineClickEnable = true;
    private boolean leadLineShowSameBlock;
    private HashMap<Integer, RectF> leadLineRects = new HashMap<Integer, RectF>();
    private Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CustomPieChartRenderer(PieChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2);
        textPaint.setColor(Color.parseColor("#656565"));
        textPaint.setTextSize(24);
    }

    //画折线和名称，百分比小于过滤值的块不画（或画最小折线），相同方向只画一条
    @Override
    public void drawValues(Canvas c) {
        leadLineRects.clear();
        PieData data = mChart.getData();
        float sum = data.getDataSet().getYValueSum();
        float[] drawAngles = mChart.getDrawAngles();
        float[] absoluteAngles = mChart.getAbsoluteAngles();
        MPPointF center = mChart.getCenter();
        float radius = mChart.getRadius();
        int lastBlock = -1;
        for (int i = 0; i < drawAngles.length; i++) {
            float percent = sum == 0 ? 0 : data.getDataSet().getYVals().get(i).getVal() / sum * 100f;
            boolean small = leadLineLimitEnable && percent < leadLineLimitValue;
            if (small && !verySmallDrawCircleEnable) {
                continue;
            }
            float middle = mChart.getRotationAngle() + absoluteAngles[i] - drawAngles[i] / 2f;
            int block = (int) ((middle % 360f + 360f) % 360f / 90f);
            if (leadLineShowSameBlock && block == lastBlock) {
                continue;
            }
            lastBlock = block;
            float cos = (float) Math.cos(Math.toRadians(middle));
            float sin = (float) Math.sin(Math.toRadians(middle));
            float length = radius * (small ? 0.1f : 0.2f);
            float x1 = center.getX() + radius * cos;
            float y1 = center.getY() + radius * sin;
            float x2 = center.getX() + (radius + length) * cos;
            float y2 = center.getY() + (radius + length) * sin;
            float x3 = x2 + (cos < 0 ? -1 : 1) * radius * 0.3f;
            linePaint.setColor(getColor(i));
            c.drawLine(x1, y1, x2, y2, linePaint);
            c.drawLine(x2, y2, x3, y2, linePaint);
            if (small) {
                c.drawCircle(x1, y1, 3, linePaint);
            }
            textPaint.setTextAlign(cos < 0 ? Paint.Align.RIGHT : Paint.Align.LEFT);
            c.drawText(data.getXVals().get(i), x3, y2 - 4, textPaint);
            RectF rect = new RectF(Math.min(x1, x3), Math.min(y1, y2), Math.max(x1, x3), Math.max(y1, y2));
            rect.inset(-radius * 0.1f, -radius * 0.1f);
            leadLineRects.put(i, rect);
        }
    }

    public void setLeadLineLimitEnable(boolean enabled) {
        leadLineLimitEnable = enabled;
    }

    public boolean isLeadLineLimitEnable() {
        return leadLineLimitEnable;
    }

    public void setVerySmallDrawCircleEnable(boolean enabled) {
        verySmallDrawCircleEnable = enabled;
    }

    public void setLeadLineLimitValue(float value) {
        leadLineLimitValue = value;
    }

    public float getLeadLineLimitValue() {
        return leadLineLimitValue;
    }

    public void setLeadLineClickEnable(boolean enabled) {
        leadLineClickEnable = enabled;
    }

    public boolean isLeadLineClickEnable() {
        return leadLineClickEnable;
    }

    public void setLeadLineShowSameBlock(boolean one) {
        leadLineShowSameBlock = one;
    }

    public boolean isLeadLineShowSameBlock() {
        return leadLineShowSameBlock;
    }

    public HashMap<Integer, RectF> getLeadLineRects() {
        return leadLineRects;
    }
}
