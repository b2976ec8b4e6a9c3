/*
 * Binds TabFragment's view fields from its layout by resource id and routes two clicks to its
 * methods. bind looks up each view with findRequiredView, which fails with the quoted field
 * description if the id is missing, then casts it to the field's type. unbind clears the same five
 * fields, so the fragment holds no views after it is called.
 */
package com.synerel.vf.android.comwebview.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synerel.jr.finance.R;

public class TabFragment$$ViewBinder<T extends TabFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.prwv_web, "field 'pullToRefreshWebView'");
    target.pullToRefreshWebView = finder.castView(view, R.id.prwv_web, "field 'pullToRefreshWebView'");
    view = finder.findRequiredView(source, R.id.view_empty, "field 'netErrorContainer'");
    // netErrorContainer is a plain View field, so the view is stored without a cast.
    target.netErrorContainer =view;
    view = finder.findRequiredView(source, R.id.tv_click_refresh, "field 'tvClickRefresh' and method 'tvClickRefresh'");
    target.tvClickRefresh = finder.castView(view, R.id.tv_click_refresh, "field 'tvClickRefresh'");
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap on the retry text sends
    // one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.tvClickRefresh();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tab_fragment_title, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.tv_tab_fragment_title, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.iv_tab_fragment_back, "field 'backIv' and method 'backAction'");
    target.backIv = finder.castView(view, R.id.iv_tab_fragment_back, "field 'backIv'");
    // The back arrow is debounced the same way and calls backAction.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.backAction();
      }
    });
  }

  @Override public void unbind(T target) {
    target.pullToRefreshWebView = null;
    target.netErrorContainer = null;
    target.tvClickRefresh = null;
    target.titleTv = null;
    target.backIv = null;
  }
}
