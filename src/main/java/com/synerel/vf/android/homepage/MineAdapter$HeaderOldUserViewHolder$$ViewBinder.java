/*
 * Binds MineAdapter's HeaderOldUserViewHolder: a finance container, three amount texts, a
 * show/hide toggle and ivBuyAqx. The toggle and two header icons send their clicks through
 * debounced listeners to target.onClick. unbind nulls the six fields and leaves the listeners in
 * place.
 */
package com.synerel.vf.android.homepage;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synerel.jr.finance.R;

public class MineAdapter$HeaderOldUserViewHolder$$ViewBinder<T extends MineAdapter.HeaderOldUserViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // financeContainer is declared as a plain View, so the found view is assigned without a cast.
    view = finder.findRequiredView(source, R.id.ll_finance_container, "field 'financeContainer'");
    target.financeContainer = view;
    view = finder.findRequiredView(source, R.id.tv_yesterday_profit, "field 'tvYesterdayProfit'");
    target.tvYesterdayProfit = finder.castView(view, R.id.tv_yesterday_profit, "field 'tvYesterdayProfit'");
    view = finder.findRequiredView(source, R.id.tv_total_money, "field 'tvTotalMoney'");
    target.tvTotalMoney = finder.castView(view, R.id.tv_total_money, "field 'tvTotalMoney'");
    view = finder.findRequiredView(source, R.id.tv_total_profit, "field 'tvTotalProfit'");
    target.tvTotalProfit = finder.castView(view, R.id.tv_total_profit, "field 'tvTotalProfit'");
    // This id serves both as the field hideOrShowAmount and as a click source. One lookup feeds
    // both the cast and the listener, and the description string names both for the error message.
    view = finder.findRequiredView(source, R.id.iv_show_hide_amount, "field 'hideOrShowAmount' and method 'onClick'");
    target.hideOrShowAmount = finder.castView(view, R.id.iv_show_hide_amount, "field 'hideOrShowAmount'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_buy_aqx, "field 'ivBuyAqx'");
    target.ivBuyAqx = finder.castView(view, R.id.iv_buy_aqx, "field 'ivBuyAqx'");
    // These two icons have no field, so nothing for them appears in unbind.
    view = finder.findRequiredView(source, R.id.iv_login_person_center, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_login_help_center, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick(view);
        }
      });
  }

  @Override public void unbind(T target) {
    target.financeContainer = null;
    target.tvYesterdayProfit = null;
    target.tvTotalMoney = null;
    target.tvTotalProfit = null;
    target.hideOrShowAmount = null;
    target.ivBuyAqx = null;
  }
}
