/*
 * Binds ShowBankCardActivity's two views from its layout by id and clears them again.
 * ButterKnife.bind(this) in the activity runs bind, and unbind nulls both fields so the activity
 * stops holding the views.
 */
package com.synerel.vf.android.usercenter.personal.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.synerel.jr.finance.R;
import com.synerel.vf.android.uicomponent.ContentRelateListView;

public class ShowBankCardActivity$$ViewBinder<T extends com.synerel.vf.android.usercenter.personal.activity.ShowBankCardActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description if the id is absent, so both
        // ids must exist in activity_show_bank_card.
        view = finder.findRequiredView(source, R.id.bank_cardlist, "field 'mbankListview'");
        target.mbankListview = finder.castView(view, R.id.bank_cardlist, "field 'mbankListview'");
        view = finder.findRequiredView(source, R.id.no_bankcard, "field 'noBankcard'");
        target.noBankcard = view;
    }

    @Override public void unbind(T target) {
        target.mbankListview = null;
        target.noBankcard = null;
    }
}
