/*
 * Wires UserInfoFragment's views from a layout source. bind looks up each required view by
 * resource id and casts it into the matching target field. It also gives the refresh text a
 * debounced click listener that calls the target's tvClickRefresh method. unbind sets all seven
 * bound fields back to null, so the fragment no longer holds those views once it is torn down.
 */
package com.synerel.vf.android.usercenter.personal.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synerel.jr.finance.R;
import com.synerel.vf.android.uicomponent.VfMineItemView;

public class UserInfoFragment$$ViewBinder<T extends UserInfoFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null when the id is absent; the quoted text
    // names the field in that error message.
    view = finder.findRequiredView(source, R.id.name_item, "field 'mnameItem'");
    target.mnameItem = finder.castView(view, R.id.name_item, "field 'mnameItem'");
    view = finder.findRequiredView(source, R.id.phone_item, "field 'mphoneItem'");
    target.mphoneItem = finder.castView(view, R.id.phone_item, "field 'mphoneItem'");
    view = finder.findRequiredView(source, R.id.ID_card_item, "field 'mCardItem'");
    target.mCardItem = finder.castView(view, R.id.ID_card_item, "field 'mCardItem'");
    view = finder.findRequiredView(source, R.id.bank_lv, "field 'bankLv'");
    target.bankLv = finder.castView(view, R.id.bank_lv, "field 'bankLv'");
    view = finder.findRequiredView(source, R.id.normal_container, "field 'normalContainer'");
    target.normalContainer = finder.castView(view, R.id.normal_container, "field 'normalContainer'");
    view = finder.findRequiredView(source, R.id.tv_click_refresh, "field 'tvClickRefresh' and method 'tvClickRefresh'");
    target.tvClickRefresh = finder.castView(view, R.id.tv_click_refresh, "field 'tvClickRefresh'");
    // DebouncingOnClickListener ignores taps that arrive in quick succession, so repeated tapping
    // does not start several reloads at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvClickRefresh();
      }
    });
    view = finder.findRequiredView(source, R.id.net_error_container, "field 'netErrorContainer'");
    target.netErrorContainer = finder.castView(view, R.id.net_error_container, "field 'netErrorContainer'");
  }

  @Override
  public void unbind(T target) {
    target.mnameItem = null;
    target.mphoneItem = null;
    target.mCardItem = null;
    target.bankLv = null;
    target.normalContainer = null;
    target.tvClickRefresh = null;
    target.netErrorContainer = null;
  }
}
