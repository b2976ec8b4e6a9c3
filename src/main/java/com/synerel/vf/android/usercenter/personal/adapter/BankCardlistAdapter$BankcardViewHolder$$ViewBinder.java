/*
 * Binds the eight views of one bank card row into a BankcardViewHolder and releases them in
 * unbind. The holder's constructor calls ButterKnife.bind(this, view), which runs bind with the
 * row view as source. Every lookup is therefore scoped to that row, not to the activity.
 */
package com.synerel.vf.android.usercenter.personal.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.synerel.jr.finance.R;

public class BankCardlistAdapter$BankcardViewHolder$$ViewBinder<T extends com.synerel.vf.android.usercenter.personal.adapter.BankCardlistAdapter.BankcardViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each findRequiredView reports the quoted field description if the id is missing from the
        // row layout. castView then converts the found view to the field's declared type, TextView
        // or ImageView.
        view = finder.findRequiredView(source, R.id.bank_name, "field 'bankname'");
        target.bankname = finder.castView(view, R.id.bank_name, "field 'bankname'");
        view = finder.findRequiredView(source, R.id.bank_icon, "field 'bankicon'");
        target.bankicon = finder.castView(view, R.id.bank_icon, "field 'bankicon'");
        view = finder.findRequiredView(source, R.id.bank_cardtype, "field 'bankcardType'");
        target.bankcardType = finder.castView(view, R.id.bank_cardtype, "field 'bankcardType'");
        view = finder.findRequiredView(source, R.id.phone_last_text, "field 'lastPhonetext'");
        target.lastPhonetext = finder.castView(view, R.id.phone_last_text, "field 'lastPhonetext'");
        // All four card number views must exist in the row layout for binding to succeed.
        view = finder.findRequiredView(source, R.id.bank_cardnum1, "field 'bankCardnum1'");
        target.bankCardnum1 = finder.castView(view, R.id.bank_cardnum1, "field 'bankCardnum1'");
        view = finder.findRequiredView(source, R.id.bank_cardnum2, "field 'bankCardnum2'");
        target.bankCardnum2 = finder.castView(view, R.id.bank_cardnum2, "field 'bankCardnum2'");
        view = finder.findRequiredView(source, R.id.bank_cardnum3, "field 'bankCardnum3'");
        target.bankCardnum3 = finder.castView(view, R.id.bank_cardnum3, "field 'bankCardnum3'");
        view = finder.findRequiredView(source, R.id.bank_cardnum4, "field 'bank_cardnum4'");
        target.bank_cardnum4 = finder.castView(view, R.id.bank_cardnum4, "field 'bank_cardnum4'");
    }

    /**
     * Nulls all eight fields so a released holder no longer references its row views.
     */
    @Override public void unbind(T target) {
        target.bankname = null;
        target.bankicon = null;
        target.bankcardType = null;
        target.lastPhonetext = null;
        target.bankCardnum1 = null;
        target.bankCardnum2 = null;
        target.bankCardnum3 = null;
        target.bank_cardnum4 = null;
    }
}
