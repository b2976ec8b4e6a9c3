package com.synerel.vf.android.analyse.piechart;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.google.gson.Gson;
import com.synerel.vf.android.AppTestRunner;
import com.synerel.vf.android.analyse.model.AssetAnalyseModel;
import com.synerel.vf.android.analyse.model.AssetItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(AppTestRunner.class)
public class CustomPieChartTest {

    @Test
    public void holdsOneSlicePerAssetAndReportsTheSliceOrLeadLineClicked() {
        AssetAnalyseModel model = new Gson().fromJson("{\"prods\":[{\"productName\":\"Fund\",\"amount\":\"40\"},"
                + "{\"productName\":\"Bond\",\"amount\":\"30\"},{\"productName\":\"Cash\",\"amount\":\"20\"},"
                + "{\"productName\":\"Gold\",\"amount\":\"10\"}]}", AssetAnalyseModel.class);
        List<Entry> entries = new ArrayList<Entry>();
        List<String> names = new ArrayList<String>();
        for (AssetItem item : model.getProds()) {
            entries.add(new Entry(Float.parseFloat(item.getAmount()), entries.size()));
            names.add(item.getProductName());
        }
        CustomPieChart chart = new CustomPieChart(RuntimeEnvironment.getApplication());
        chart.setData(new PieData(names, new PieDataSet(entries, "assets")));
        chart.layout(0, 0, 800, 600);
        chart.draw(new Canvas(Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888)));
        final List<Integer> clicks = new ArrayList<Integer>();
        chart.setOnChartClickListener(new ChartClickListener() {
            @Override
            public void onItemClick(int dataSetIndex, Entry e, Highlight h) {
                clicks.add(dataSetIndex);
            }

            @Override
            public void onBlankClick() {
                clicks.add(-1);
            }
        });

        float[] angles = chart.getAbsoluteAngles();
        assertArrayEquals(new float[]{144, 252, 324, 360}, angles, 0.01f);
        float radius = chart.getRadius();
        for (int i = 0; i < angles.length; i++) {
            // Middle of slice i, drawn clockwise from the top: inside the pie, then on its lead line.
            double middle = Math.toRadians(270 + angles[i] - (angles[i] - (i == 0 ? 0 : angles[i - 1])) / 2);
            tap(chart, 400 + (float) Math.cos(middle) * radius / 2, 300 + (float) Math.sin(middle) * radius / 2);
            tap(chart, 400 + (float) Math.cos(middle) * radius * 1.1f, 300 + (float) Math.sin(middle) * radius * 1.1f);
        }
        tap(chart, 795, 595);
        assertEquals(Arrays.asList(0, 0, 1, 1, 2, 2, 3, 3, -1), clicks);
    }

    private static void tap(CustomPieChart chart, float x, float y) {
        chart.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
    }
}
