/*
 * Binds mGridView of MineAdapter's HeaderSummarizeFinanceViewHolder from the mine_item_header_grid
 * id, cast to the field's type, and clears it in unbind. A missing id makes bind throw.
 */
package com.synerel.vf.android.homepage;

import android.view.View;

import butterknife.ButterKnife;

import com.synerel.jr.finance.R;

public class MineAdapter$HeaderSummarizeFinanceViewHolder$$ViewBinder<T extends MineAdapter.HeaderSummarizeFinanceViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mine_item_header_grid, "field 'mGridView'");
    target.mGridView = finder.castView(view, R.id.mine_item_header_grid, "field 'mGridView'");
  }

  @Override public void unbind(T target) {
    target.mGridView = null;
  }
}
