/*
 * Connects each view in the phone-verification layout to a field of the activity and routes its
 * clicks, focus changes and text edits to the activity's handler methods. bind runs through the
 * layout ids in a fixed order. For each id it finds the required view, casts it to the field's
 * type, assigns it, and attaches a listener when a handler is declared. unbind sets every field
 * back to null. The listeners stay attached to the views. bind can only work after the activity
 * has inflated its layout, because every lookup needs the view to exist.
 */
package com.synerel.vf.android.usercenter.personal.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synerel.jr.finance.R;
import com.synerel.vf.android.uicomponent.CountDownTextView;

/**
 * T is bounded by ModifyBindPhoneActivity, so this one binder also serves any subclass of the
 * activity.
 */
public class ModifyBindPhoneActivity$$ViewBinder<T extends ModifyBindPhoneActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for every lookup, so each listener must be attached
        // before the variable is reassigned to the next view.
        View view;
        // findRequiredView fails with the quoted description when the id is absent from the
        // layout. Every view here is therefore mandatory.
        view = (View) finder.findRequiredView(source, R.id.notice_codetext, "field 'noticeText'");
        target.noticeText = (TextView) finder.castView(view, R.id.notice_codetext, "field 'noticeText'");
        view = (View) finder.findRequiredView(source, R.id.verti_btn, "field 'vertiBtn' and method 'sendCode'");
        target.vertiBtn = (CountDownTextView) finder.castView(view, R.id.verti_btn, "field 'vertiBtn'");
        // The debouncing listener ignores clicks that follow one another too quickly, so a double
        // tap starts only one code request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sendCode();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.message_verti_et, "field 'message_et' and method 'noticeCode'");
        target.message_et = (EditText) finder.castView(view, R.id.message_verti_et, "field 'message_et'");
        // The focus listener fires both when the field gains focus and when it loses it. The
        // boolean is dropped, so noticeCode reads hasFocus itself to tell the two apart.
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View p0, boolean p1) {
                target.noticeCode();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.notice_number_noexit, "field 'noticeNumberErr'");
        target.noticeNumberErr = (TextView) finder.castView(view, R.id.notice_number_noexit, "field 'noticeNumberErr'");
        // Two handlers are bound to this single field: one for focus changes and one for text
        // edits.
        view = (View) finder.findRequiredView(source, R.id.check_code_et, "field 'checkCodeEt', method 'checkChangeFocus', and method 'checkTextChange'");
        target.checkCodeEt = (EditText) finder.castView(view, R.id.check_code_et, "field 'checkCodeEt'");
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View p0, boolean p1) {
                target.checkChangeFocus();
            }
        });
        ((TextView) view).addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.checkTextChange();
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
            }
        });
        view = (View) finder.findRequiredView(source, R.id.secure_check_pic_IV, "field 'secureCheckPicIV'");
        target.secureCheckPicIV = (ImageView) finder.castView(view, R.id.secure_check_pic_IV, "field 'secureCheckPicIV'");
        view = (View) finder.findRequiredView(source, R.id.secure_check_refresh_IV, "field 'secureCheckRefreshIV' and method 'refreshSecureCode'");
        target.secureCheckRefreshIV = (ImageView) finder.castView(view, R.id.secure_check_refresh_IV, "field 'secureCheckRefreshIV'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.refreshSecureCode();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.error_verify_img, "field 'errorVerifyImg'");
        target.errorVerifyImg = (ImageView) finder.castView(view, R.id.error_verify_img, "field 'errorVerifyImg'");
        view = (View) finder.findRequiredView(source, R.id.error_verify_notice, "field 'errorVerifyNotice'");
        target.errorVerifyNotice = (TextView) finder.castView(view, R.id.error_verify_notice, "field 'errorVerifyNotice'");
        view = (View) finder.findRequiredView(source, R.id.secure_contain, "field 'mSecureContain'");
        // Fields typed as plain View need no cast and are assigned directly.
        target.mSecureContain = view;
        view = (View) finder.findRequiredView(source, R.id.et_contain, "field 'etContain'");
        target.etContain = view;
        view = (View) finder.findRequiredView(source, R.id.modify_phone_finish, "field 'modify_phone_finish' and method 'toBindPhonePage'");
        target.modify_phone_finish = (TextView) finder.castView(view, R.id.modify_phone_finish, "field 'modify_phone_finish'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toBindPhonePage();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.net_error_view, "field 'netErrorView'");
        target.netErrorView = view;
        view = (View) finder.findRequiredView(source, R.id.normal_view_contain, "field 'normalViewContain'");
        target.normalViewContain = view;
        view = (View) finder.findRequiredView(source, R.id.line_next, "field 'lineView'");
        target.lineView = view;
        view = (View) finder.findRequiredView(source, R.id.secure_close_btn, "field 'secure_close_btn' and method 'secureCloseClick'");
        target.secure_close_btn = (ImageView) finder.castView(view, R.id.secure_close_btn, "field 'secure_close_btn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.secureCloseClick();
            }
        });
        // tv_click_refresh has a click handler but no field, so unbind has nothing to clear for
        // it.
        view = (View) finder.findRequiredView(source, R.id.tv_click_refresh, "method 'toRefreshSecureCode'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toRefreshSecureCode();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.noticeText = null;
        target.vertiBtn = null;
        target.message_et = null;
        target.noticeNumberErr = null;
        target.checkCodeEt = null;
        target.secureCheckPicIV = null;
        target.secureCheckRefreshIV = null;
        target.errorVerifyImg = null;
        target.errorVerifyNotice = null;
        target.mSecureContain = null;
        target.etContain = null;
        target.modify_phone_finish = null;
        target.netErrorView = null;
        target.normalViewContain = null;
        target.lineView = null;
        target.secure_close_btn = null;
    }
}
