package com.synerel.vf.android.uicomponent.linechart;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

import com.synerel.vf.android.AppTestRunner;
import com.synerel.vf.android.uicomponent.linechart.model.Axis;
import com.synerel.vf.android.uicomponent.linechart.model.AxisLabel;
import com.synerel.vf.android.uicomponent.linechart.model.ChartSeries;
import com.synerel.vf.android.uicomponent.linechart.model.LineChartData;
import com.synerel.vf.android.uicomponent.linechart.model.PointValue;
import com.synerel.vf.android.uicomponent.linechart.view.LineChartView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(AppTestRunner.class)
public class LineChartViewTest {

    @Test
    public void drawsEachPointInsideTheChartArea() {
        // 440x340 with 40 padding: x steps of 180, y from 0.10 (top, 40) to 0.00 (bottom, 300).
        List<PointF> points = drawPoints(new String[]{"01-01", "01-02", "01-03"}, new String[]{"0.10", "0.05", "0.00"},
                new String[]{"0.10", "0.00", "0.05"});
        assertEquals(3, points.size());
        assertPoint(40, 40, points.get(0));
        assertPoint(220, 300, points.get(1));
        assertPoint(400, 170, points.get(2));
    }

    @Test
    public void drawsASinglePointWithoutDividingByZero() {
        List<PointF> points = drawPoints(new String[]{"01-01"}, new String[]{"0.05"}, new String[]{"0.05"});
        assertEquals(1, points.size());
        assertPoint(40, 40, points.get(0));
    }

    private static List<PointF> drawPoints(String[] xLabels, String[] yLabels, String[] values) {
        ChartSeries series = new ChartSeries();
        for (String value : values) {
            series.getPoints().add(new PointValue().setLabel(value));
        }
        LineChartData data = new LineChartData();
        data.setXAxis(new Axis(labels(xLabels)));
        data.setYAxis(new Axis(labels(yLabels)));
        data.setSeries(Collections.singletonList(series));
        LineChartView view = new LineChartView(RuntimeEnvironment.getApplication());
        view.setPadding(40, 40, 40, 40);
        view.setLineChartData(data);
        view.layout(0, 0, 440, 340);
        final List<PointF> circles = new ArrayList<PointF>();
        view.draw(new Canvas(Bitmap.createBitmap(440, 340, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                circles.add(new PointF(cx, cy));
            }
        });
        return circles;
    }

    private static List<AxisLabel> labels(String[] texts) {
        List<AxisLabel> labels = new ArrayList<AxisLabel>();
        for (String text : texts) {
            labels.add(new AxisLabel().setLabel(text));
        }
        return labels;
    }

    private static void assertPoint(float x, float y, PointF point) {
        assertEquals(x, point.x, 0.5f);
        assertEquals(y, point.y, 0.5f);
    }
}
