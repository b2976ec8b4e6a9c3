/*
 * Lists the kinds of row shown on the home and mine screens, from headers for each login state
 * through banner, recommendation, watermark and mall rows to the two consumption rows. Each
 * constant is bound to an R.id resource, and getId exposes that value as a distinct integer per
 * kind.
 */
package com.synerel.vf.android.homepage.api.model;

import android.support.annotation.IdRes;

import com.synerel.jr.finance.R;

/**
 *  抽离出来的 枚举 内部存储类型和 view的对应关系id
 *  用简单的数字表示 使用时 根据需求来
 */

 public enum MineConvertType {
     //老用户
     TYPE_HEADER_OLD_USER(R.id.type_header_old_user),
     //新用户
    TYPE_HEADER_NEW_USER (R.id.type_header_new_user),
     //未登录用户
     TYPE_HEADER_NOT_LOGIN(R.id.type_header_not_login),
     //首页资产头部
     TYPE_HEADER_SUMMARIZE_FINANCE(R.id.type_header_summarize_finance),
     //banner
    TYPE_BANNER (R.id.type_banner),
     //首页金融推荐头
     TYPE_HEADER_RECOMMEND_FINANCE (R.id.type_header_recommend_finance),
     //首页金融推荐item
     TYPE_ITEM_RECOMMEND_FINANCE(R.id.type_item_recommend_finance),
     //水印
    TYPE_WATER_MARK (R.id.type_water_mark),
     //首页商城未登录专区头
     TYPE_PRODUCT_NOT_LOGIN(R.id.type_product_not_login),

     //首页商城未登录品牌推荐头
     TYPE_BRAND_NOT_LOGIN(R.id.type_brand_not_login),
     //即期转出
     TYPE_ADVANCE_CONSUME_WPH(R.id.type_advance_consume_wph),
     //生息点
     TYPE_ADVANCE_CONSUME_XJD(R.id.type_advance_consume_xjd);

    private int id;

    MineConvertType(@IdRes int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    /**
     * Prints only the numeric id, not the constant name, so a log line shows a resource number
     * instead of, say, TYPE_BANNER.
     */
    @Override
    public String toString() {
        return "MineConvertType{" +
                "id=" + id +
                '}';
    }
}
