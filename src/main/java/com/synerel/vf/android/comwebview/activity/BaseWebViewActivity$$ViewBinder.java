/*
 * ButterKnife view binder for BaseWebViewActivity: bind looks up the required base_webview_wb view
 * in the source and stores it in the activity's WebView field, and unbind clears that field again.
 */
package com.synerel.vf.android.comwebview.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.synerel.jr.finance.R;

public class BaseWebViewActivity$$ViewBinder<T extends BaseWebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description is what the failure reports if the layout has no view with this id.
    view = finder.findRequiredView(source, R.id.base_webview_wb, "field 'baseWebviewWb'");
    target.baseWebviewWb = finder.castView(view, R.id.base_webview_wb, "field 'baseWebviewWb'");
  }

  @Override public void unbind(T target) {
    target.baseWebviewWb = null;
  }
}
