/*
 * Binds MineAdapter's HeaderNotLoginViewHolder. Title, subtitle and acbLogin are found and cast
 * into fields. The two header icons only get debounced click listeners, which pass the clicked
 * view to target.onClick.
 */
package com.synerel.vf.android.homepage;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synerel.jr.finance.R;

public class MineAdapter$HeaderNotLoginViewHolder$$ViewBinder<T extends MineAdapter.HeaderNotLoginViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_header_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_header_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_sub_title, "field 'tvSubTitle'");
    target.tvSubTitle = finder.castView(view, R.id.tv_sub_title, "field 'tvSubTitle'");
    // acbLogin gets a field but no listener from this binder.
    view = finder.findRequiredView(source, R.id.acb_login, "field 'acbLogin'");
    target.acbLogin = finder.castView(view, R.id.acb_login, "field 'acbLogin'");
    view = finder.findRequiredView(source, R.id.iv_not_login_person_center, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_not_login_help_center, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick(view);
        }
      });
  }

  /**
   * Only the three fields are nulled. The icon listeners stay attached and still reference target
   * until the views themselves are dropped.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.acbLogin = null;
  }
}
