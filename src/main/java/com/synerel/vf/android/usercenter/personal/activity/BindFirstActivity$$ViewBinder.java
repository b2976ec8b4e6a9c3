/*
 * Wires the bind-phone screen. bind looks up the phone input, the error notice, the next button
 * and the network error view into the target's fields. It attaches debounced listeners so the next
 * button calls toNextPage and the refresh link calls toRefreshSecureCode. unbind nulls only the
 * four view fields.
 */
package com.synerel.vf.android.usercenter.personal.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synerel.jr.finance.R;

public class BindFirstActivity$$ViewBinder<T extends BindFirstActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.phoneNumet = finder.castView(finder.findRequiredView(source, R.id.phone_number_et, "field 'phoneNumet'"), R.id.phone_number_et, "field 'phoneNumet'");
    target.notice_number_noexit = finder.castView(finder.findRequiredView(source, R.id.notice_number_noexit, "field 'notice_number_noexit'"), R.id.notice_number_noexit, "field 'notice_number_noexit'");
    // One lookup serves both the toBindPhone field and its click listener.
    view = finder.findRequiredView(source, R.id.bind_phone_next, "field 'toBindPhone' and method 'toNextPage'");
    target.toBindPhone = finder.castView(view, R.id.bind_phone_next, "field 'toBindPhone'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.toNextPage();
        }
      });
    // Kept as a plain View, so no cast is made.
    target.netErrorView = finder.findRequiredView(source, R.id.net_error_view, "field 'netErrorView'");
    // The refresh link has no field and is looked up only to attach its listener.
    view = finder.findRequiredView(source, R.id.tv_click_refresh, "method 'toRefreshSecureCode'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.toRefreshSecureCode();
        }
      });
  }

  @Override public void unbind(T target) {
    target.phoneNumet = null;
    target.notice_number_noexit = null;
    target.toBindPhone = null;
    target.netErrorView = null;
  }
}
