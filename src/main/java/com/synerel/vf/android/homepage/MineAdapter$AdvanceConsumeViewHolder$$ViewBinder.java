/*
 * Connects MineAdapter's AdvanceConsumeViewHolder to its layout. bind looks up four required views
 * in source and casts each one into the matching holder field. unbind sets those same four fields
 * back to null, so the holder no longer refers to the views.
 */
package com.synerel.vf.android.homepage;

import android.view.View;

import butterknife.ButterKnife;

import com.synerel.jr.finance.R;

public class MineAdapter$AdvanceConsumeViewHolder$$ViewBinder<T extends MineAdapter.AdvanceConsumeViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if source has no view with this id. The quoted string only names the
    // field in that error message.
    view = finder.findRequiredView(source, R.id.tv_advance_consume_name, "field 'tvAdvanceConsumeName'");
    target.tvAdvanceConsumeName = finder.castView(view, R.id.tv_advance_consume_name, "field 'tvAdvanceConsumeName'");
    view = finder.findRequiredView(source, R.id.tv_advance_consume_value, "field 'tvAdvanceConsumeValue'");
    target.tvAdvanceConsumeValue = finder.castView(view, R.id.tv_advance_consume_value, "field 'tvAdvanceConsumeValue'");
    view = finder.findRequiredView(source, R.id.ll_container, "field 'llContainer'");
    target.llContainer = finder.castView(view, R.id.ll_container, "field 'llContainer'");
    view = finder.findRequiredView(source, R.id.iv_look_detail, "field 'ivLookDetail'");
    target.ivLookDetail = finder.castView(view, R.id.iv_look_detail, "field 'ivLookDetail'");
  }

  @Override public void unbind(T target) {
    target.tvAdvanceConsumeName = null;
    target.tvAdvanceConsumeValue = null;
    target.llContainer = null;
    target.ivLookDetail = null;
  }
}
