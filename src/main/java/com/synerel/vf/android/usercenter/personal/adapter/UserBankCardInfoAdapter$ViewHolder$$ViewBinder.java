/*
 * Binds the label, description and arrow views of a bound-card row into a
 * UserBankCardInfoAdapter.ViewHolder when its constructor calls ButterKnife.bind, and nulls them
 * in unbind.
 */
package com.synerel.vf.android.usercenter.personal.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.synerel.jr.finance.R;

public class UserBankCardInfoAdapter$ViewHolder$$ViewBinder<T extends com.synerel.vf.android.usercenter.personal.adapter.UserBankCardInfoAdapter.ViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Lookups are scoped to the row passed as source. The ids must exist in item_back_card,
        // and castView narrows each view to its field's type.
        view = finder.findRequiredView(source, R.id.item_label_tv, "field 'itemLabelTv'");
        target.itemLabelTv = finder.castView(view, R.id.item_label_tv, "field 'itemLabelTv'");
        view = finder.findRequiredView(source, R.id.item_desc_tv, "field 'itemDescTv'");
        target.itemDescTv = finder.castView(view, R.id.item_desc_tv, "field 'itemDescTv'");
        view = finder.findRequiredView(source, R.id.arrow_img, "field 'arrowImg'");
        target.arrowImg = finder.castView(view, R.id.arrow_img, "field 'arrowImg'");
    }

    @Override public void unbind(T target) {
        target.itemLabelTv = null;
        target.itemDescTv = null;
        target.arrowImg = null;
    }
}
