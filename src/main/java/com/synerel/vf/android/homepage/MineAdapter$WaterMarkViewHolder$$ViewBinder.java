/*
 * Binds ivWaterMark of MineAdapter's WaterMarkViewHolder from the required iv_water_mark view in
 * bind, throwing if it is absent, and sets it back to null in unbind.
 */
package com.synerel.vf.android.homepage;

import android.view.View;

import butterknife.ButterKnife;

import com.synerel.jr.finance.R;

public class MineAdapter$WaterMarkViewHolder$$ViewBinder<T extends MineAdapter.WaterMarkViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_water_mark, "field 'ivWaterMark'");
    target.ivWaterMark = finder.castView(view, R.id.iv_water_mark, "field 'ivWaterMark'");
  }

  @Override public void unbind(T target) {
    target.ivWaterMark = null;
  }
}
