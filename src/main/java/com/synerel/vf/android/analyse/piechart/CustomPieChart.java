/*
 * Extends the MPAndroidChart pie chart so that a listener hears about taps on slices, on lead-line
 * areas, or on blank space. init makes the chart its own value-selected listener and swaps in
 * CustomPieChartRenderer and CustomPieChartTouchListener, which the setters and getters then reach
 * by casting. onTouchEvent stores the latest touch before the base class handles it.
 * onNothingSelected later reads that stored position to test the rectangles the renderer reports,
 * and falls back to a blank-click callback.
 */
package com.synerel.vf.android.analyse.piechart;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.HashMap;
import java.util.Map;

public class CustomPieChart extends PieChart implements OnChartValueSelectedListener {
    private ChartClickListener chartClickListener;
    protected MotionEvent curMotionEvent;
    private boolean oneDateClickNotWork;

    public CustomPieChart(Context context) {
        super(context);
    }

    public CustomPieChart(Context context, AttributeSet attS) {
        super(context, attS);
    }

    public CustomPieChart(Context context, AttributeSet attS, int defStyle) {
        super(context, attS, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        setOnChartValueSelectedListener(this);
        // The accessors below cast mRenderer and mChartTouchListener to these custom types, so
        // replacing either one after init would make those casts throw ClassCastException.
        mRenderer = new CustomPieChartRenderer(this, mAnimator, mViewPortHandler);
        mChartTouchListener = new CustomPieChartTouchListener(this);
    }

    //设置是否节点之间过滤小图形（不画折线）
    public void setLeadLineLimitEnable(boolean enabled) {
        ((CustomPieChartRenderer) mRenderer).setLeadLineLimitEnable(enabled);
    }

    //获取是否节点之间过滤小图形（不画折线）
    public boolean getLeadLineLimitEnable() {
        return ((CustomPieChartRenderer) mRenderer).isLeadLineLimitEnable();
    }

    //是否非常小图形画最小折线
    public void setVerySmallDrawCircleEnable(boolean enabled) {
        ((CustomPieChartRenderer) mRenderer).setVerySmallDrawCircleEnable(enabled);
    }

    //设置过滤百分比，小于值不画折线
    public void setLeadLineLimitValue(float value) {
        ((CustomPieChartRenderer) mRenderer).setLeadLineLimitValue(value);
    }

    //获取过滤百分比，小于值不画折线
    public float getLeadLineLimitValue() {
        return ((CustomPieChartRenderer) mRenderer).getLeadLineLimitValue();
    }

    //只有一个数据时，是否可以点击
    public void setOneDateClickNotWork(boolean enable) {
        oneDateClickNotWork = enable;
    }

    //获取只有一个数据时，是否可以点击
    public boolean getOneDateClickNotWork() {
        return oneDateClickNotWork;
    }

    //是否可以点击其它块
    public void setOutClickEnable(boolean enabled) {
        ((CustomPieChartTouchListener) mChartTouchListener).setOutClickEnable(enabled);
    }

    //获取是否可以点击其它块
    public boolean getOutClickEnable() {
        return ((CustomPieChartTouchListener) mChartTouchListener).isOutClickEnable();
    }

    //设置折线是否可点击
    public void setLeadLineClickEnable(boolean enabled) {
        ((CustomPieChartRenderer) mRenderer).setLeadLineClickEnable(enabled);
    }

    //获取折线是否可点击
    public boolean getLeadLineClickEnable() {
        return ((CustomPieChartRenderer) mRenderer).isLeadLineClickEnable();
    }

    //设置相同方向数据是否只显示一个折线
    public void setLeadLineShowSameBlock(boolean one) {
        ((CustomPieChartRenderer) mRenderer).setLeadLineShowSameBlock(one);
    }

    //获取相同方向数据是否只显示一个折线
    public boolean getLeadLineShowSameBlock(boolean one) {
        return ((CustomPieChartRenderer) mRenderer).isLeadLineShowSameBlock();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The event is saved before super runs so that selection callbacks fired during this touch
        // can read its coordinates.
        curMotionEvent = event;
        return super.onTouchEvent(event);
    }

    @Override
    public void onValueSelected(Entry e, Highlight highlight) {
        if (chartClickListener != null) {
            // The highlight's x index is passed as the data set index and the entry is always
            // null, so listeners must rely on the index or the highlight.
            chartClickListener.onItemClick(highlight.getXIndex(), null, highlight);
        }
    }

    //未选中任何块时，检查是否点到了其它块或折线区域
    @Override
    public void onNothingSelected() {
        // The extra hit tests run only when lead-line clicks are enabled. A hit on another block
        // stops before the lead-line rectangle check.
        if (getLeadLineClickEnable()) {
            if (checkIsOtherBlock()) {
                return;
            }
            checkIsLeadSelect();
        }
    }

    /**
     * 点击其它块
     *
     * @return true：相应了其它块的点击，false：未相应其它块的点击
     */
    private boolean checkIsOtherBlock() {
        // Only the first key that the map's iterator yields is tested. Only touches up and to the
        // left of the chart center can match.
        HashMap<Integer, RectF> fSelects = ((CustomPieChartRenderer) mRenderer).getLeadLineRects();
        if (fSelects != null && fSelects.size() > 0) {
            MPPointF center = getCenter();
            float xCenter = center.getX();
            float yCenter = center.getY();
            float x = curMotionEvent.getX();
            float y = curMotionEvent.getY();
            if (x > xCenter || y > yCenter) {
                return false;
            }
            // Both offsets are made positive, so atan2 gives degrees from 0 to 90 measured up from
            // the horizontal. For example, a center of (200,200) and a touch at (100,100) give 45.
            x = Math.abs(xCenter - x);
            y = Math.abs(y - yCenter);
            double angle = Math.atan2(y, x) / Math.PI * 180;
            int dataSetIndex = fSelects.entrySet().iterator().next().getKey();
            float[] angles = getAbsoluteAngles();
            // The touch angle is compared with the absolute slice angles shifted by 270, and the
            // check needs more than two slices. For example, angles [100,250,300,360] with index 3
            // give the range (30,90], so a 45 degree touch highlights block 3 and reports it with
            // a null entry and highlight.
            float startAngle = dataSetIndex > 0 ? angles[dataSetIndex - 1] : 0;
            if (angles.length > 2 && angle > startAngle - 270 && angle <= angles[dataSetIndex] - 270) {
                Highlight[] highlights = {new Highlight(dataSetIndex, 0)};
                highlightValues(highlights);
                if (chartClickListener != null) {
                    chartClickListener.onItemClick(dataSetIndex, null, null);
                }
                return true;
            }
        }
        return false;
    }

    //判断点击位置是否落在某条折线的区域内，否则回调点击空白区域
    private void checkIsLeadSelect() {
        if (curMotionEvent == null) {
            return;
        }
        // The first rectangle that contains the touch is highlighted and reported. Without a
        // listener the loop goes on, and no callback of either kind is sent.
        float x = curMotionEvent.getX();
        float y = curMotionEvent.getY();
        HashMap<Integer, RectF> fSelects = ((CustomPieChartRenderer) mRenderer).getLeadLineRects();
        if (fSelects == null || fSelects.size() == 0) {
            return;
        }
        boolean isSelect = false;
        for (Map.Entry<Integer, RectF> item : fSelects.entrySet()) {
            RectF rect = item.getValue();
            if (rect.contains(x, y)) {
                isSelect = true;
                if (chartClickListener != null) {
                    int dataSetIndex = item.getKey();
                    Highlight[] highlights = {new Highlight(dataSetIndex, 0)};
                    highlightValues(highlights);
                    chartClickListener.onItemClick(dataSetIndex, null, null);
                    return;
                }
            }
        }
        // A blank click is sent only when rectangles exist and none of them contains the touch. An
        // empty or null map returns earlier with no callback.
        if (isSelect == false && chartClickListener != null) {
            chartClickListener.onBlankClick();
        }
    }

    public void setOnChartClickListener(ChartClickListener listener) {
        chartClickListener = listener;
    }

    public ChartClickListener getChartClickListener() {
        return chartClickListener;
    }

}
