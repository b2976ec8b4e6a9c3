/*
 * Binds the one ivImageView field of MineAdapter's RecommendFinanceViewHolder from source, cast to
 * its declared type, and nulls it in unbind so the holder stops referencing the view.
 */
package com.synerel.vf.android.homepage;

import android.view.View;

import butterknife.ButterKnife;

import com.synerel.jr.finance.R;

public class MineAdapter$RecommendFinanceViewHolder$$ViewBinder<T extends MineAdapter.RecommendFinanceViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_image_view, "field 'ivImageView'");
    target.ivImageView = finder.castView(view, R.id.iv_image_view, "field 'ivImageView'");
  }

  @Override public void unbind(T target) {
    target.ivImageView = null;
  }
}
