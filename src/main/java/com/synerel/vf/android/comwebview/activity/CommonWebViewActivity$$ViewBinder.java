/*
 * ButterKnife view binder for CommonWebViewActivity: bind resolves six required views from the
 * source into the activity's fields and attaches click listeners that call refresh, turnOff and
 * retry, while unbind nulls the same six fields.
 */
package com.synerel.vf.android.comwebview.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synerel.jr.finance.R;

public class CommonWebViewActivity$$ViewBinder<T extends CommonWebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted description if the view is missing, so the layout must
    // contain every one of these ids.
    view = finder.findRequiredView(source, R.id.progressbar, "field 'bar'");
    target.bar = finder.castView(view, R.id.progressbar, "field 'bar'");
    view = finder.findRequiredView(source, R.id.base_webview_wb, "field 'baseWebviewWb'");
    target.baseWebviewWb = finder.castView(view, R.id.base_webview_wb, "field 'baseWebviewWb'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh' and method 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
    // The debouncing listener ignores repeat clicks that arrive before it re-enables itself on the
    // next main-thread pass, so a quick double tap runs refresh once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.refresh();
      }
    });
    view = finder.findRequiredView(source, R.id.turn_off, "field 'turnOff' and method 'turnOff'");
    target.turnOff = finder.castView(view, R.id.turn_off, "field 'turnOff'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.turnOff();
      }
    });
    view = finder.findRequiredView(source, R.id.net_error_container, "field 'netError'");
    target.netError = finder.castView(view, R.id.net_error_container, "field 'netError'");
    // Both the error container's text and the refresh icon end in a WebView reload, through retry
    // and refresh respectively.
    view = finder.findRequiredView(source, R.id.tv_click_refresh, "field 'refreshTv' and method 'retry'");
    target.refreshTv = finder.castView(view, R.id.tv_click_refresh, "field 'refreshTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.retry();
      }
    });
  }

  /**
   * Nulling the fields drops the activity's references to the views after unbinding.
   */
  @Override public void unbind(T target) {
    target.bar = null;
    target.baseWebviewWb = null;
    target.refresh = null;
    target.turnOff = null;
    target.netError = null;
    target.refreshTv = null;
  }
}
