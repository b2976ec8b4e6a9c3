/*
 * Connects FindPassResetPassActivity's layout to its fields and handlers. bind looks up each
 * required view in source by resource id, casts it into the matching target field, and attaches
 * click, focus or text listeners that call straight into the activity's package-private methods.
 * Every listener forwards without arguments, so each handler reads the view state itself. unbind
 * clears the view fields again.
 */
package com.synerel.vf.android.usercenter.session.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synerel.jr.finance.R;
import com.synerel.vf.android.uicomponent.CountDownTextView;

/**
 * Typed on T so the same binder serves FindPassResetPassActivity and any subclass, reaching the
 * inherited fields and handler methods directly.
 */
public class FindPassResetPassActivity$$ViewBinder<T extends FindPassResetPassActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws with the description string when the id is absent from source,
        // and castView reports the named field if the view has the wrong type. This text view gets
        // no listener.
        target.registerPhoneTv = finder.castView((View) finder.findRequiredView(source, R.id.register_phone_tv, "field 'registerPhoneTv'"), R.id.register_phone_tv, "field 'registerPhoneTv'");
        // One lookup serves both the field and the click handler, which is why the description
        // names both.
        View view2 = (View) finder.findRequiredView(source, R.id.verti_btn, "field 'vertiBtn' and method 'vertiBtnClick'");
        target.vertiBtn = finder.castView(view2, R.id.verti_btn, "field 'vertiBtn'");
        // DebouncingOnClickListener drops a click that arrives while a previous one is still
        // pending, so a fast double tap on the resend button fires vertiBtnClick once.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.vertiBtnClick();
            }
        });
        View view3 = (View) finder.findRequiredView(source, R.id.label_verti_et, "field 'labelVertiEt', method 'vertiFocus', and method 'labelVertiEtChange'");
        target.labelVertiEt = finder.castView(view3, R.id.label_verti_et, "field 'labelVertiEt'");
        // The listener fires on both gaining and losing focus and ignores hasFocus, so vertiFocus
        // re-reads labelVertiEt.hasFocus() to tell them apart.
        view3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                target.vertiFocus();
            }
        });
        ((TextView) view3).addTextChangedListener(new TextWatcher() {
            // The TextView cast works because the bound view is an EditText. Of the three
            // TextWatcher callbacks only onTextChanged forwards; the other two stay empty.
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This also runs when the activity calls setText(""), so code that empties a field
                // re-evaluates the submit button through this path.
                target.labelVertiEtChange();
            }
        });
        View view4 = (View) finder.findRequiredView(source, R.id.pass_et, "field 'passEt', method 'passEtFocusChange', and method 'passEtChange'");
        target.passEt = finder.castView(view4, R.id.pass_et, "field 'passEt'");
        // This follows the same pattern as the code field. passEtFocusChange checks the focus
        // itself to toggle passTv and the clear button.
        view4.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                target.passEtFocusChange();
            }
        });
        ((TextView) view4).addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires on each edit, including the setText("") from the clear button, keeping the
                // clear button's visibility in step with whether passEt is empty.
                target.passEtChange();
            }
        });
        View view5 = (View) finder.findRequiredView(source, R.id.new_pass_close_btn, "field 'newPassCloseBtn' and method 'setPassCloseBtnClick'");
        target.newPassCloseBtn = finder.castView(view5, R.id.new_pass_close_btn, "field 'newPassCloseBtn'");
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setPassCloseBtnClick();
            }
        });
        View view6 = (View) finder.findRequiredView(source, R.id.pass_again_et, "field 'passAgainEt', method 'passEtAgainFocusChange', and method 'passAgainEtChange'");
        target.passAgainEt = finder.castView(view6, R.id.pass_again_et, "field 'passAgainEt'");
        view6.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                target.passEtAgainFocusChange();
            }
        });
        ((TextView) view6).addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Like the first password field, each edit of the confirmation recomputes its
                // clear button and the submit button's enabled state.
                target.passAgainEtChange();
            }
        });
        View view7 = (View) finder.findRequiredView(source, R.id.pass_again_close_btn, "field 'passAgainCloseBtn' and method 'passAgainCloseBtnClick'");
        target.passAgainCloseBtn = finder.castView(view7, R.id.pass_again_close_btn, "field 'passAgainCloseBtn'");
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.passAgainCloseBtnClick();
            }
        });
        // The submit click also goes through the debounce, which limits duplicate reset requests
        // from a double tap.
        View view8 = (View) finder.findRequiredView(source, R.id.findpass_third_step_submit_btn, "field 'findpassThirdStepSubmitBtn' and method 'findpassThirdStepSubmitBtnClick'");
        target.findpassThirdStepSubmitBtn = finder.castView(view8, R.id.findpass_third_step_submit_btn, "field 'findpassThirdStepSubmitBtn'");
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.findpassThirdStepSubmitBtnClick();
            }
        });
        target.noticeTv = finder.castView((View) finder.findRequiredView(source, R.id.notice_tv, "field 'noticeTv'"), R.id.notice_tv, "field 'noticeTv'");
        target.passTv = finder.castView((View) finder.findRequiredView(source, R.id.pass_tv, "field 'passTv'"), R.id.pass_tv, "field 'passTv'");
        // These are the eye icons for the two password fields. Each click flips the matching
        // visibility flag in the activity.
        View view9 = (View) finder.findRequiredView(source, R.id.iv_login_pass_show, "field 'ivLoginPassIsShow' and method 'hideShowLoginPass'");
        target.ivLoginPassIsShow = finder.castView(view9, R.id.iv_login_pass_show, "field 'ivLoginPassIsShow'");
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.hideShowLoginPass();
            }
        });
        View view10 = (View) finder.findRequiredView(source, R.id.iv_confirm_pass_show, "field 'ivConfirmPassShow' and method 'hideShowConfimPass'");
        target.ivConfirmPassShow = finder.castView(view10, R.id.iv_confirm_pass_show, "field 'ivConfirmPassShow'");
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.hideShowConfimPass();
            }
        });
    }

    /**
     * Nulls only the field references. Listeners attached in bind remain on the views, and a
     * handler that ran afterwards would see null fields.
     */
    @Override
    public void unbind(T target) {
        target.registerPhoneTv = null;
        target.vertiBtn = null;
        target.labelVertiEt = null;
        target.passEt = null;
        target.newPassCloseBtn = null;
        target.passAgainEt = null;
        target.passAgainCloseBtn = null;
        target.findpassThirdStepSubmitBtn = null;
        target.noticeTv = null;
        target.passTv = null;
        target.ivLoginPassIsShow = null;
        target.ivConfirmPassShow = null;
    }
}
