/*
 * Describes one home-page module. It is returned directly by getHomeAd and listed in
 * NewIndexInfo.modules. It holds identity, weight, code and type, picture dimensions, a list of
 * ActiveModel activities, and links for more detail and profit history. Weight and picture sizes
 * are strings, so any ordering or layout math must parse them first.
 */
package com.synerel.vf.android.homepage.api.model;

import java.util.ArrayList;

/**
 * 用于定义一组相关视图 例如用户其资产推荐视图
 */

public class ModuleModel {
    /**
     * 模块id
     */
    public String moduleId;
    /**
     * 模块权重
     */
    public String moduleWeight;
    /**
     * 模块名称
     */
    public String moduleName;
    /**
     * 模块代码
     */
    public String code;

    /**
     * The only boolean field; it stays false when not set.
     */
    public boolean isOpen;
    /**
     * 模块类型
     */
    public String moduleType;
    //图片宽度
    public String appPicWidth;
    //图片高度
    public String appPicHeight;
    //活动列表 子项
    public ArrayList<ActiveModel> activities;
    //查看更多超链接
    public String detailURL;
    //上期收益
    public String lastProfit;
    //历史收益链接
    public String moduleUrl;
    //活动备注
    public String text;

    /**
     * Prints every field, including each nested activity through ActiveModel.toString.
     */
    @Override
    public String toString() {
        return "ModuleModel{" +
                "moduleId='" + moduleId + '\'' +
                ", moduleWeight='" + moduleWeight + '\'' +
                ", moduleName='" + moduleName + '\'' +
                ", code='" + code + '\'' +
                ", isOpen=" + isOpen +
                ", moduleType='" + moduleType + '\'' +
                ", appPicWidth='" + appPicWidth + '\'' +
                ", appPicHeight='" + appPicHeight + '\'' +
                ", activities=" + activities +
                ", detailURL='" + detailURL + '\'' +
                ", lastProfit='" + lastProfit + '\'' +
                ", moduleUrl='" + moduleUrl + '\'' +
                ", text='" + text + '\'' +
                '}';
    }
}
