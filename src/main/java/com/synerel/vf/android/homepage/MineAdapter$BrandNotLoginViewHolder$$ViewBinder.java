/*
 * Binds the single ivBrand field of MineAdapter's BrandNotLoginViewHolder, failing in bind if
 * source lacks that id, and nulls the field again in unbind.
 */
package com.synerel.vf.android.homepage;

import android.view.View;

import butterknife.ButterKnife;

import com.synerel.jr.finance.R;

public class MineAdapter$BrandNotLoginViewHolder$$ViewBinder<T extends MineAdapter.BrandNotLoginViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_brand, "field 'ivBrand'");
    target.ivBrand = finder.castView(view, R.id.iv_brand, "field 'ivBrand'");
  }

  @Override public void unbind(T target) {
    target.ivBrand = null;
  }
}
