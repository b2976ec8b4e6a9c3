/*
 * Fills the four fields of MineFinanceGridAdapter.FinanceGridViewHolder. The holder's constructor
 * calls ButterKnife.bind, which runs this bind with the cell view as source. No listeners are set
 * here; the adapter's bindItem handles clicks. unbind nulls all four fields.
 */
package com.synerel.vf.android.homepage;

import android.view.View;

import butterknife.ButterKnife;

import com.synerel.jr.finance.R;

public class MineFinanceGridAdapter$FinanceGridViewHolder$$ViewBinder<T extends MineFinanceGridAdapter.FinanceGridViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_finance_name, "field 'tvFinanceName'");
    target.tvFinanceName = finder.castView(view, R.id.tv_finance_name, "field 'tvFinanceName'");
    view = finder.findRequiredView(source, R.id.tv_finance_profit, "field 'tvFinanceProfit'");
    target.tvFinanceProfit = finder.castView(view, R.id.tv_finance_profit, "field 'tvFinanceProfit'");
    // financeContainer is a plain View, so it is assigned without a cast.
    view = finder.findRequiredView(source, R.id.ll_finance_container, "field 'financeContainer'");
    target.financeContainer = view;
    view = finder.findRequiredView(source, R.id.iv_finance_show, "field 'ivFinanceShow'");
    target.ivFinanceShow = finder.castView(view, R.id.iv_finance_show, "field 'ivFinanceShow'");
  }

  @Override public void unbind(T target) {
    target.tvFinanceName = null;
    target.tvFinanceProfit = null;
    target.financeContainer = null;
    target.ivFinanceShow = null;
  }
}
