/*
 * Paints a line chart for a LineChartView. Each draw call first lays out the shared ChartArea from
 * the view's size and padding and strokes a border. It then draws the grid, with one horizontal
 * line per y label and one vertical line per x label, followed by the label texts. Last come a
 * smoothed curve through the first series with a filled region below it, point markers, and the
 * last value highlighted. Y labels and point labels are text parsed as numbers and shown
 * multiplied by 100. Size fields are in dp or sp and are converted with DimenUtils, using
 * densities cached in the constructor.
 */
package com.synerel.vf.android.uicomponent.linechart.renderer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;

import com.synerel.vf.android.uicomponent.linechart.DimenUtils;
import com.synerel.vf.android.uicomponent.linechart.area.ChartArea;
import com.synerel.vf.android.uicomponent.linechart.model.AxisLabel;
import com.synerel.vf.android.uicomponent.linechart.model.LineChartData;
import com.synerel.vf.android.uicomponent.linechart.view.LineChartView;

import java.text.NumberFormat;
import java.util.List;

public class ChartRenderer implements ChartDrawer {

    private static final int COLOR_ORANGE = Color.parseColor("#F7AA3C");
    private static final int COLOR_ORANGE_LIGHT = Color.parseColor("#f7aa3c");
    private static final int COLOR_GRAY_DARK = Color.parseColor("#656565");
    private static final int COLOR_GRAY = Color.parseColor("#a6a6a6");
    private static final int COLOR_LIGHT_GRAY = Color.parseColor("#f2f2f2");
    private static final int COLOR_DIVIDER = Color.parseColor("#dedede");
    private static final int COLOR_SHADOW = Color.parseColor("#99fff7ec");
    private static final int COLOR_PINK = Color.parseColor("#FF4081");
    /**
     * Shared between the two drawing steps: drawAxes lays it out and drawSeries reads its padding
     * and inner size.
     */
    protected ChartArea area;
    /**
     * 数据线的宽度dp
     */
    private int dataLineWidth = 1;
    /**
     * 数据线的颜色
     */
    private int dataLineColor = COLOR_ORANGE;
    /**
     * Stroke width in dp for the point markers.
     */
    private int pointStrokeWidth = 3;
    private int pointStrokeColor = COLOR_ORANGE_LIGHT;
    /**
     * The x label size is in sp, as is yLabelTextSize.
     */
    private int labelTextSize = 12;
    private int xLabelColor = COLOR_GRAY_DARK;
    private int yLabelTextSize = 10;
    private int yLabelColor = COLOR_GRAY;
    private int gridLineWidth = 1;
    private int gridColor = COLOR_LIGHT_GRAY;
    private int axisWidth = 2;
    private int axisColor = COLOR_DIVIDER;
    private int pointFillColor = COLOR_SHADOW;
    protected float density;
    protected float scaledDensity;
    private LineChartView chartView;
    private LineChartData lineChartData;

    public ChartRenderer(Context context, ChartArea area, LineChartView chartView) {

        this.area = area;
        density = context.getResources().getDisplayMetrics().density;
        scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        this.chartView = chartView;
    }

    @Override
    public void draw(Canvas canvas) {
        // This order matters, because drawSeries uses the area that drawAxes has just laid out for
        // the current view size.
        drawAxes(canvas);
        drawSeries(canvas);
    }

    protected void drawAxes(Canvas canvas) {
        //得到内容边界
        int left = chartView.getLeft();
        int top = chartView.getTop();
        // Width and height come from the view's bounds, so the area matches the view's current
        // size.
        int width = chartView.getRight() - left;
        int height = chartView.getBottom() - top;
        int paddingLeft = chartView.getPaddingLeft();
        int paddingRight = chartView.getPaddingRight();
        int paddingTop = chartView.getPaddingTop();
        int paddingBottom = chartView.getPaddingBottom();
        // The origin is reset to 0,0 because the canvas uses the view's own coordinates, and
        // layout builds the border rect from x and y.
        area.setX(0);
        area.setY(0);
        area.layout(width, height, paddingLeft, paddingTop, paddingRight, paddingBottom);

        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(DimenUtils.dpToPx(density, axisWidth));
        paint.setColor(axisColor);
        // The border surrounds the whole view, padding included, not just the inner area.
        canvas.drawRect(area.getRect(), paint);

    }

    private void drawSeries(Canvas canvas) {
        //画网格线
        Paint gridPaint = new Paint();
        gridPaint.setAntiAlias(true);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeCap(Paint.Cap.ROUND);
        gridPaint.setStrokeWidth(DimenUtils.dpToPx(density, gridLineWidth));
        gridPaint.setColor(gridColor);

        lineChartData = chartView.getLineChartData();
        // The grid needs one row per y label and one column per x label.
        int yItemCount = lineChartData.getYAxis().getValues().size();
        int xItemCount = lineChartData.getXAxis().getValues().size();
        // Integer steps spread the labels edge to edge. An innerWidth of 350 with 8 x labels gives
        // 350 / 7 = 50. Math.max keeps the divisor at least 1 when there are zero or one labels.
        int xAxisStep = area.getInnerWidth() / Math.max(xItemCount - 1, 1);
        int yAxisStep = area.getInnerHeight() / Math.max(yItemCount - 1, 1);
        // drawLines reads four floats per line (x0, y0, x1, y1). The first yItemCount lines are
        // the rows and the rest are the columns.
        float[] points = new float[(yItemCount + xItemCount) * 4];
        int left = area.getPaddingLeft();
        int top = area.getPaddingTop();
        // y轴的网络线，每个坐标值画一条线
        for (int i = 0; i < yItemCount; i++) {
            points[i * 4] = left;
            // Row i sits i steps below the top padding, so the first y label's row lies on the top
            // edge of the inner area.
            points[i * 4 + 1] = top + yAxisStep * i;
            points[i * 4 + 2] = left + area.getInnerWidth();
            points[i * 4 + 3] = top + yAxisStep * i;

        }
        // X轴的网络线
        for (int i = yItemCount; i < yItemCount + xItemCount; i++) {
            // Subtracting yItemCount turns the array slot back into a column index starting at 0.
            points[i * 4] = left + (i - yItemCount) * xAxisStep;
            points[i * 4 + 1] = top;
            points[i * 4 + 2] = left + (i - yItemCount) * xAxisStep;
            points[i * 4 + 3] = top + area.getInnerHeight();
        }
        canvas.drawLines(points, gridPaint);

        //y坐标轴
        Paint yTextPaint = new Paint();
        yTextPaint.setAntiAlias(true);
        yTextPaint.setTextSize(DimenUtils.spToPx(scaledDensity, yLabelTextSize));
        yTextPaint.setTextAlign(Paint.Align.CENTER);
        yTextPaint.setColor(yLabelColor);
        NumberFormat numberFormat = NumberFormat.getInstance();
        // 设置精确到小数点后3位
        numberFormat.setMaximumFractionDigits(3);
        for (int i = 0; i < yItemCount; i++) {
            // A non-numeric label throws here. The label "0.0525" is shown as 5.25, with grouping
            // and decimal marks taken from the default locale. The text is centred in the left
            // padding and lowered 10 px, a raw pixel offset.
            canvas.drawText(numberFormat.format(Double.parseDouble(String.valueOf(lineChartData.getYAxis().getValues().get(i).getLabel())) * 100), area.getPaddingLeft() / 2, area.getPaddingTop() + i * yAxisStep + 10, yTextPaint);
        }

        //x坐标轴
        Paint xTextPaint = new Paint();
        xTextPaint.setAntiAlias(true);
        xTextPaint.setTextSize(DimenUtils.spToPx(scaledDensity, labelTextSize));
        yTextPaint.setTextAlign(Paint.Align.CENTER);
        xTextPaint.setColor(xLabelColor);
        for (int i = 0; i < xItemCount; i++) {
            // Each x label starts 30 px left of its column, and its baseline sits halfway down the
            // bottom padding.
            canvas.drawText(String.valueOf(lineChartData.getXAxis().getValues().get(i).getLabel()), area.getPaddingLeft() + i * xAxisStep - 30, area.getHeight() - area.getPaddingBottom() / 2, xTextPaint);
        }

        Paint dataPaint = new Paint();
        Paint pointOutPaint = new Paint();
        Paint pointFillPaint = new Paint();
        dataPaint.setAntiAlias(true);
        dataPaint.setStyle(Paint.Style.STROKE);
        dataPaint.setStrokeCap(Paint.Cap.ROUND);
        dataPaint.setStrokeWidth(DimenUtils.dpToPx(density, dataLineWidth));
        dataPaint.setColor(dataLineColor);

        pointFillPaint.setAntiAlias(true);
        pointFillPaint.setStyle(Paint.Style.FILL);
        pointFillPaint.setStrokeCap(Paint.Cap.ROUND);
        pointFillPaint.setStrokeWidth(1);
        pointFillPaint.setColor(pointFillColor);

        pointOutPaint.setAntiAlias(true);
        pointOutPaint.setStyle(Paint.Style.STROKE);
        pointOutPaint.setStrokeWidth(DimenUtils.dpToPx(density, pointStrokeWidth));
        pointOutPaint.setColor(pointStrokeColor);

        List<AxisLabel> xLabelList = lineChartData.getXAxis().getValues();
        List<AxisLabel> yLabelList = lineChartData.getYAxis().getValues();
        // One screen y per x label, taken from the point labels of the first series. That series
        // therefore needs at least as many points as there are x labels.
        float[] interpolate = new float[xLabelList.size()];
        for (int i = 0; i < interpolate.length; i++) {
            // The first and last y labels set the range that is mapped onto the inner height.
            float firstYLabel = Float.parseFloat(String.valueOf(yLabelList.get(0).getLabel()));
            float lastYLabel = Float.parseFloat(String.valueOf(yLabelList.get(yLabelList.size() - 1).getLabel()));
            float presentYValue = Float.parseFloat(String.valueOf(lineChartData.getSeries().get(0).getPoints().get(i).getLabel()));
            interpolate[i] = interpolateY(i, firstYLabel, lastYLabel, presentYValue);
        }
        Path path = new Path();
        Path fillPath = new Path();
        // Starting at the bottom-left of the inner area lets the fill close along the bottom edge.
        fillPath.moveTo(left, area.getHeight() - area.getPaddingBottom());//确保path闭合
        for (int i = 0; i < interpolate.length; i++) {
            if (i == 0) {
                path.moveTo(area.getPaddingLeft(), interpolate[i]);
                fillPath.lineTo(area.getPaddingLeft(), interpolate[i]);
            } else {
                // Both control points sit halfway between neighbours, one at the previous y and
                // one at the current y, which gives a smooth S curve. With a paddingLeft of 40 and
                // a step of 50, point 2 has controls at x = 115 and ends at x = 140.
                path.cubicTo(area.getPaddingLeft() + i * xAxisStep - xAxisStep / 2, interpolate[i - 1], area.getPaddingLeft() + i * xAxisStep - xAxisStep / 2, interpolate[i], area.getPaddingLeft() + i * xAxisStep, interpolate[i]);
                fillPath.cubicTo(area.getPaddingLeft() + i * xAxisStep - xAxisStep / 2, interpolate[i - 1], area.getPaddingLeft() + i * xAxisStep - xAxisStep / 2, interpolate[i], area.getPaddingLeft() + i * xAxisStep, interpolate[i]);
            }
        }
        // Ends the fill at the bottom-right corner, closing the area under the curve.
        fillPath.lineTo(area.getPaddingLeft() + area.getInnerWidth(), area.getPaddingTop() + area.getInnerHeight());
        canvas.drawPath(path, dataPaint);
        // The fill is painted after the line, so it lies over the line.
        canvas.drawPath(fillPath, pointFillPaint);
        //绘制点
        for (int i = 0; i < interpolate.length; i++) {
            // The radius of 3 is in raw pixels; it is not converted from dp.
            canvas.drawCircle(area.getPaddingLeft() + i * xAxisStep, interpolate[i], 3, pointOutPaint);
        }

        xTextPaint.setColor(COLOR_PINK);
        xTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
        Rect textRect = new Rect();
        // The last point's label is formatted like the y labels (×100) and drawn bold in pink, 20
        // px above the last point.
        String endVal = numberFormat.format(Float.parseFloat(new String(lineChartData.getFirstSeries().getPoints().get(interpolate.length - 1).getLabel())) * 100);
        xTextPaint.getTextBounds(endVal, 0, endVal.length(), textRect);
        canvas.drawText(endVal, area.getPaddingLeft() + area.getInnerWidth() - xAxisStep / 2 - textRect.width() / 2 + 10, interpolate[xLabelList.size() - 1] - 20, xTextPaint);
    }

    /**
     * The value is mapped linearly from the first label (at the top padding) down across the inner
     * height. With a first label of 0.10, a last label of 0.00, a value of 0.04, an innerHeight of
     * 300 and a top of 20: 300 × 0.06 / 0.10 + 20 = 200. If the first and last labels are equal,
     * the result is the top padding, which also avoids dividing by zero.
     */
    private float interpolateY(int x, float firstYLabel, float lastYLabel, float yValue) {
        return lastYLabel == firstYLabel ? area.getPaddingTop() : area.getInnerHeight() * Math.abs(yValue - firstYLabel) / Math.abs(lastYLabel - firstYLabel) + area.getPaddingTop();
    }
}
