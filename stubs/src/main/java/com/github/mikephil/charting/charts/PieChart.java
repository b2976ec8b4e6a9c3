/*
 * Stand-in for MPAndroidChart's PieChart (JitPack only, not on Maven Central): a plain pie that
 * starts at the top and goes clockwise, one slice per entry; a tap selects the slice under it.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.listener.PieRadarChartTouchListener;
import com.github.mikephil.charting.renderer.PieChartRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

public class PieChart extends View {
    protected PieChartRenderer mRenderer;
    protected ChartAnimator mAnimator;
    protected ViewPortHandler mViewPortHandler;
    protected PieRadarChartTouchListener mChartTouchListener;
    private PieData mData;
    private float[] mDrawAngles = new float[0];
    private float[] mAbsoluteAngles = new float[0];
    private Highlight[] mIndicesToHighlight;
    private OnChartValueSelectedListener mSelectionListener;

    public PieChart(Context context) {
        super(context);
        init();
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    protected void init() {
        mAnimator = new ChartAnimator();
        mViewPortHandler = new ViewPortHandler();
        mRenderer = new PieChartRenderer(this, mAnimator, mViewPortHandler);
        mChartTouchListener = new PieRadarChartTouchListener(this);
    }

    public void setData(PieData data) {
        mData = data;
        List<com.github.mikephil.charting.data.Entry> entries = data.getDataSet().getYVals();
        float sum = data.getDataSet().getYValueSum();
        mDrawAngles = new float[entries.size()];
        mAbsoluteAngles = new float[entries.size()];
        for (int i = 0; i < entries.size(); i++) {
            mDrawAngles[i] = sum == 0 ? 0 : entries.get(i).getVal() / sum * 360f;
            mAbsoluteAngles[i] = (i == 0 ? 0 : mAbsoluteAngles[i - 1]) + mDrawAngles[i];
        }
        mIndicesToHighlight = null;
        invalidate();
    }

    public PieData getData() {
        return mData;
    }

    public float[] getDrawAngles() {
        return mDrawAngles;
    }

    /** End angle of each slice, from the top clockwise. */
    public float[] getAbsoluteAngles() {
        return mAbsoluteAngles;
    }

    public float getRotationAngle() {
        return 270f;
    }

    public MPPointF getCenter() {
        return new MPPointF(getWidth() / 2f, getHeight() / 2f);
    }

    /** Leaves room around the pie for lines and labels. */
    public float getRadius() {
        return Math.min(getWidth(), getHeight()) * 0.3f;
    }

    public float distanceToCenter(float x, float y) {
        return (float) Math.hypot(x - getWidth() / 2f, y - getHeight() / 2f);
    }

    /** Angle of a point from the top clockwise, 0..360. */
    public float getAngleForPoint(float x, float y) {
        float angle = (float) Math.toDegrees(Math.atan2(y - getHeight() / 2f, x - getWidth() / 2f)) - getRotationAngle();
        return (angle % 360f + 360f) % 360f;
    }

    public int getIndexForAngle(float angle) {
        for (int i = 0; i < mAbsoluteAngles.length; i++) {
            if (mAbsoluteAngles[i] > angle) {
                return i;
            }
        }
        return -1;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    public void highlightValues(Highlight[] highs) {
        mIndicesToHighlight = highs;
        invalidate();
    }

    public Highlight[] getHighlighted() {
        return mIndicesToHighlight;
    }

    /** A tap: highlights the slice (or none) and tells the listener. */
    public void highlightTouch(Highlight high) {
        highlightValues(high == null ? null : new Highlight[]{high});
        if (mSelectionListener != null) {
            if (high == null) {
                mSelectionListener.onNothingSelected();
            } else {
                mSelectionListener.onValueSelected(mData.getDataSet().getYVals().get(high.getXIndex()), high);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData == null) {
            return;
        }
        mRenderer.drawData(canvas);
        mRenderer.drawValues(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mChartTouchListener.onTouch(this, event);
    }
}
