/*
 * Wraps a payload of any type together with a MineConvertType tag. This lets one list hold mixed
 * rows, with each row's view picked from the tag's id.
 */
package com.synerel.vf.android.homepage.api.model;

/**
 * 包含数据和类型（头表示） 的封装类
 */
public class MineConvertModel<T> {

    /**
     * Neither field is null-checked, in the constructor or in the setters.
     */
    private MineConvertType curType;
    //当前数据
    private T curData;

    public MineConvertModel(MineConvertType curType, T curData) {
        this.curType = curType;
        this.curData = curData;
    }
    public MineConvertType getCurType() {
        return curType;
    }

    /**
     * Both setters return the raw MineConvertModel type, so a chained call loses T and needs a
     * cast to get typed data back.
     */
    public MineConvertModel setCurType(MineConvertType curType) {
        this.curType = curType;
        return this;
    }

    public T getCurData() {
        return curData;
    }

    public MineConvertModel setCurData(T curData) {
        this.curData = curData;
        return this;
    }

    @Override
    public String toString() {
        return "MineConvertModel{" +
                "curType=" + curType +
                ", curData=" + curData +
                '}';
    }
}
