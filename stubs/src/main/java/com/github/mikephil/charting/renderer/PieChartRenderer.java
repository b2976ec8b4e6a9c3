/* Stand-in for MPAndroidChart's PieChartRenderer (not on Maven Central): draws the slices. */
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class PieChartRenderer {
    private static final int[] COLORS = {Color.rgb(247, 170, 60), Color.rgb(255, 64, 129),
            Color.rgb(64, 160, 255), Color.rgb(120, 200, 80), Color.rgb(166, 166, 166)};
    protected PieChart mChart;
    protected ChartAnimator mAnimator;
    protected ViewPortHandler mViewPortHandler;
    protected Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PieChartRenderer(PieChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        mChart = chart;
        mAnimator = animator;
        mViewPortHandler = viewPortHandler;
    }

    public int getColor(int index) {
        return COLORS[index % COLORS.length];
    }

    public void drawData(Canvas c) {
        MPPointF center = mChart.getCenter();
        float[] drawAngles = mChart.getDrawAngles();
        Highlight[] highs = mChart.getHighlighted();
        float angle = mChart.getRotationAngle();
        for (int i = 0; i < drawAngles.length; i++) {
            boolean high = highs != null && highs.length > 0 && highs[0] != null && highs[0].getXIndex() == i;
            float r = mChart.getRadius() * (high ? 1.05f : 1f);
            mRenderPaint.setColor(getColor(i));
            c.drawArc(new RectF(center.getX() - r, center.getY() - r, center.getX() + r, center.getY() + r), angle, drawAngles[i], true, mRenderPaint);
            angle += drawAngles[i];
        }
    }

    /** Values are not written on the slices; subclasses may draw them. */
    public void drawValues(Canvas c) {
    }
}
