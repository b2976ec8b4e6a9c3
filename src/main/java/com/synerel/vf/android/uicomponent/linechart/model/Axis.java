package com.synerel.vf.android.uicomponent.linechart.model;

import java.util.List;

/**
 * 描述:坐标轴及其刻度
 */

public class Axis {

    private List<AxisLabel> values;

    public Axis(List<AxisLabel> values) {
        this.values = values;
    }

    public List<AxisLabel> getValues() {
        return values;
    }
}
