/*
 * Serializable data holder for one sub-product row in MineFinanceModel.prods, so it can be
 * serialized together with its parent. It carries the row's key, icon link, display name, value,
 * description link, tracking codes and sort position, all as strings.
 */
package com.synerel.vf.android.homepage.api.model;

import java.io.Serializable;

/**
 * 子内容
 */

public class ItemFinanceModel implements Serializable {
    // 子产品key
    public String moduleCode;
    // 子产品icon_url地址
    public String moduleIconUrl;
    // 子产品名称
    public String moduleShowName;
    // 子产品内容
    public String value;
    // 子产品描述url
    public String textUrl;
    public String textShowName;
    // 埋码
    public String actionPoint;
    // 埋码
    public String textEp;
    // 排序
    public String index;

    /**
     * index is a string, so sorting rows by it without parsing compares text: "10" would come
     * before "2".
     */
    @Override
    public String toString() {
        return "ItemFinanceModel{" +
                "moduleCode='" + moduleCode + '\'' +
                ", moduleIconUrl='" + moduleIconUrl + '\'' +
                ", moduleShowName='" + moduleShowName + '\'' +
                ", value='" + value + '\'' +
                ", textUrl='" + textUrl + '\'' +
                ", textShowName='" + textShowName + '\'' +
                ", actionPoint='" + actionPoint + '\'' +
                ", textEp='" + textEp + '\'' +
                ", index='" + index + '\'' +
                '}';
    }
}
