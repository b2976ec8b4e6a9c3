/*
 * Generated ButterKnife binder that wires up ModifyPayPsdActivity. bind looks up five required
 * views in the source and stores each one in the matching field of the target. It also attaches
 * two callbacks: a text watcher on the password field that calls showDelet on every change, and a
 * debounced click listener on the next button that calls toNextPage. unbind clears the same five
 * fields.
 */
package com.synerel.vf.android.usercenter.personal.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synerel.jr.finance.R;

public class ModifyPayPsdActivity$$ViewBinder<T extends ModifyPayPsdActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error built from the description string when the id is
        // not in the source, so every id here must exist in the inflated layout.
        view = finder.findRequiredView(source, R.id.pass_et, "field 'psdEt' and method 'showDelet'");
        target.psdEt = finder.castView(view, R.id.pass_et, "field 'psdEt'");
        ((TextView) view).addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires on every edit, including a programmatic setText, so clearing the field
                // also refreshes the clear button and the next button.
                target.showDelet();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        view = finder.findRequiredView(source, R.id.show_pass_btn, "field 'show_pass_btn'");
        target.show_pass_btn = finder.castView(view, R.id.show_pass_btn, "field 'show_pass_btn'");
        view = finder.findRequiredView(source, R.id.pass_close_btn, "field 'pass_close_btn'");
        target.pass_close_btn = finder.castView(view, R.id.pass_close_btn, "field 'pass_close_btn'");
        view = finder.findRequiredView(source, R.id.notice_number_noexit, "field 'notice_number_noexit'");
        target.notice_number_noexit = finder.castView(view, R.id.notice_number_noexit, "field 'notice_number_noexit'");
        view = finder.findRequiredView(source, R.id.setting_paypsd_next, "field 'settingPaypsdNext' and method 'toNextPage'");
        target.settingPaypsdNext = finder.castView(view, R.id.setting_paypsd_next, "field 'settingPaypsdNext'");
        // The debouncing listener drops rapid repeat clicks, in addition to the clickable flag
        // that toNextPage switches off.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.toNextPage();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are released; the listeners attached in bind stay on the
        // views.
        target.psdEt = null;
        target.show_pass_btn = null;
        target.pass_close_btn = null;
        target.notice_number_noexit = null;
        target.settingPaypsdNext = null;
    }
}
