/*
 * Holds the chart's outer size, padding and inner drawing size. A renderer sets the origin, calls
 * layout with the view's size and padding, and then reads the inner width, inner height and
 * padding to place grid lines and data.
 */
package com.synerel.vf.android.uicomponent.linechart.area;

import android.graphics.Rect;

public class ChartArea {
    protected int width, height, innerWidth, innerHeight;
    protected int paddingLeft, paddingTop, paddingBottom, paddingRight;
    protected Rect rect = new Rect();
    protected int x, y;

    public ChartArea() {
        this(0, 0);
    }

    public ChartArea(int x, int y) {
        this.x = x;
        this.y = y;
    }

    /**
     * 绘制内容边界，用来绘制轴和数据
     */
    public void layout(int width, int height, int left, int top, int right, int bottom) {
        this.width = width;
        this.height = height;
        paddingLeft = left;
        paddingTop = top;
        paddingRight = right;
        paddingBottom = bottom;
        innerWidth = width - left - right;
        innerHeight = height - top - bottom;
        this.rect.set(x, y, x + width, y + height);
    }

    public int getHeight() {
        return height;
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }

    public int getPaddingLeft() {
        return paddingLeft;
    }

    public int getPaddingTop() {
        return paddingTop;
    }

    public int getPaddingBottom() {
        return paddingBottom;
    }

    public Rect getRect() {
        return rect;
    }

    public int getInnerWidth() {
        return innerWidth;
    }

    public int getInnerHeight() {
        return innerHeight;
    }
}
