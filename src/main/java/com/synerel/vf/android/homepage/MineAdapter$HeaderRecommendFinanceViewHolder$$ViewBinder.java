/*
 * Binds the single tvHeaderName text of MineAdapter's HeaderRecommendFinanceViewHolder in bind,
 * throwing if source lacks the id. unbind sets it back to null so the holder drops the view.
 */
package com.synerel.vf.android.homepage;

import android.view.View;

import butterknife.ButterKnife;

import com.synerel.jr.finance.R;

public class MineAdapter$HeaderRecommendFinanceViewHolder$$ViewBinder<T extends MineAdapter.HeaderRecommendFinanceViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_header_name, "field 'tvHeaderName'");
    target.tvHeaderName = finder.castView(view, R.id.tv_header_name, "field 'tvHeaderName'");
  }

  @Override public void unbind(T target) {
    target.tvHeaderName = null;
  }
}
