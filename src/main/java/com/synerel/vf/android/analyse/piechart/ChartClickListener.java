package com.synerel.vf.android.analyse.piechart;

import android.support.annotation.Nullable;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * 自定义饼形图 item点击事件
 */

public interface ChartClickListener {

    //点击某一块的回调接口
    public void onItemClick(int dataSetIndex, @Nullable Entry e, @Nullable Highlight h);

    //点击空白区域的回调接口
    public void onBlankClick();

}
