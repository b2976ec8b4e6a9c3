/*
 * Wires the three widgets of an asset row into an AssetViewHolder for ButterKnife. bind looks each
 * widget up by its resource id in the inflated row and casts it into the matching holder field,
 * and unbind clears those fields again.
 */
package com.synerel.vf.android.analyse.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.synerel.jr.finance.R;

public class AssetAnalyseAdapter$AssetViewHolder$$ViewBinder<T extends AssetAnalyseAdapter.AssetViewHolder> implements ButterKnife.ViewBinder<T> {

  /**
   * findRequiredView fails with the quoted field description when an id is absent, so the row
   * layout must contain all three ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.product_name, "field 'productName'");
    target.productName = finder.castView(view, R.id.product_name, "field 'productName'");
    view = finder.findRequiredView(source, R.id.product_amount, "field 'amountText'");
    target.amountText = finder.castView(view, R.id.product_amount, "field 'amountText'");
    view = finder.findRequiredView(source, R.id.icon_image, "field 'iconImage'");
    target.iconImage = finder.castView(view, R.id.icon_image, "field 'iconImage'");
  }

  @Override public void unbind(T target) {
    target.productName = null;
    target.amountText = null;
    target.iconImage = null;
  }
}
