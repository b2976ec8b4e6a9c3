/*
 * Binds MineAdapter's HeaderNewUserViewHolder. Two text views are looked up and cast into fields.
 * Two more views get no field at all, only a click listener that forwards to target.onClick, so
 * onClick must tell them apart by the view it receives. unbind nulls only the two fields; the
 * listeners stay on their views.
 */
package com.synerel.vf.android.homepage;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synerel.jr.finance.R;

public class MineAdapter$HeaderNewUserViewHolder$$ViewBinder<T extends MineAdapter.HeaderNewUserViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_new_user_header_title, "field 'tvNewUserHeaderTitle'");
    target.tvNewUserHeaderTitle = finder.castView(view, R.id.tv_new_user_header_title, "field 'tvNewUserHeaderTitle'");
    view = finder.findRequiredView(source, R.id.tv_new_user_sub_title, "field 'tvNewUserSubTitle'");
    target.tvNewUserSubTitle = finder.castView(view, R.id.tv_new_user_sub_title, "field 'tvNewUserSubTitle'");
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a quick double tap calls onClick only once.
    view = finder.findRequiredView(source, R.id.iv_new_user_person_center, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_new_user_help_center, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick(view);
        }
      });
  }

  @Override public void unbind(T target) {
    target.tvNewUserHeaderTitle = null;
    target.tvNewUserSubTitle = null;
  }
}
