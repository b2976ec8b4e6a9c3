/*
 * Binds MineAdapter's BannerViewHolder. bind fills vfViewFlow, rgRadioGroup and contain from
 * required views in source, casting each to the type its field declares. unbind nulls the same
 * three fields.
 */
package com.synerel.vf.android.homepage;

import android.view.View;

import butterknife.ButterKnife;

import com.synerel.jr.finance.R;

public class MineAdapter$BannerViewHolder$$ViewBinder<T extends MineAdapter.BannerViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vf_view_flow, "field 'vfViewFlow'");
    target.vfViewFlow = finder.castView(view, R.id.vf_view_flow, "field 'vfViewFlow'");
    view = finder.findRequiredView(source, R.id.rg_radio_group, "field 'rgRadioGroup'");
    target.rgRadioGroup = finder.castView(view, R.id.rg_radio_group, "field 'rgRadioGroup'");
    view = finder.findRequiredView(source, R.id.contain, "field 'contain'");
    target.contain = finder.castView(view, R.id.contain, "field 'contain'");
  }

  /**
   * Clears exactly the fields that bind set, so the holder does not keep a bound view alive.
   */
  @Override public void unbind(T target) {
    target.vfViewFlow = null;
    target.rgRadioGroup = null;
    target.contain = null;
  }
}
