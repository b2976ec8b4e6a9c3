/*
 * Binds MineAdapter's ProductNotLoginViewHolder. ivProduct is cast to its field type, while
 * vBootomDivider is a plain View and is assigned straight from the lookup. Both ids must exist in
 * source or bind throws, and unbind nulls both.
 */
package com.synerel.vf.android.homepage;

import android.view.View;

import butterknife.ButterKnife;

import com.synerel.jr.finance.R;

public class MineAdapter$ProductNotLoginViewHolder$$ViewBinder<T extends MineAdapter.ProductNotLoginViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_product, "field 'ivProduct'");
    target.ivProduct = finder.castView(view, R.id.iv_product, "field 'ivProduct'");
    view = finder.findRequiredView(source, R.id.view_bottom_divider, "field 'vBootomDivider'");
    target.vBootomDivider = view;
  }

  @Override public void unbind(T target) {
    target.ivProduct = null;
    target.vBootomDivider = null;
  }
}
