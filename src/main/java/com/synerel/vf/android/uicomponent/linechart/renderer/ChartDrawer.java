/*
 * Single drawing callback that ChartRenderer implements.
 */
package com.synerel.vf.android.uicomponent.linechart.renderer;

import android.graphics.Canvas;

/**
 * 描述:绘制图表的抽象接口
 */

public interface ChartDrawer {

    void draw(Canvas canvas);
}
