/*
 * Connects the activity to its layout. bind finds each view by resource id, stores it in the
 * matching package-visible field of the activity, and attaches click, focus and text-change
 * listeners that call the activity's handler methods. unbind later sets to null the fields that
 * bind filled. bind has to run after the layout is in place on the source, because every lookup is
 * required and fails when an id is absent. The listeners pass none of their arguments on, so each
 * handler reads its own state from the bound fields.
 */
package com.synerel.vf.android.usercenter.session.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synerel.jr.finance.R;

// Generated code from Butter Knife. Do not modify!
public class RegisterSecondStepActivity$$ViewBinder<T extends com.synerel.vf.android.usercenter.session.activity.RegisterSecondStepActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each step reuses the one local view: it looks up the id, casts the view and assigns the field,
   * then attaches listeners to that same view before moving on. The string passed to
   * findRequiredView and castView only describes the binding for the error raised when a view is
   * missing or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.phone_tip_tv, "field 'phoneTipTv'");
    target.phoneTipTv = finder.castView(view, R.id.phone_tip_tv, "field 'phoneTipTv'");
    view = finder.findRequiredView(source, R.id.verti_btn, "field 'vertiBtn' and method 'vertiBtnClick'");
    target.vertiBtn = finder.castView(view, R.id.verti_btn, "field 'vertiBtn'");
    // DebouncingOnClickListener suppresses repeat clicks that arrive in quick succession, so a
    // fast double tap normally reaches vertiBtnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.vertiBtnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.label_verti_et, "field 'labelVertiEt', method 'vertiEtChange', and method 'labelVertiEtChange'");
    target.labelVertiEt = finder.castView(view, R.id.label_verti_et, "field 'labelVertiEt'");
    // The focus flag p1 is dropped. vertiEtChange checks labelVertiEt.hasFocus() itself, so it is
    // called both when focus is gained and when it is lost.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override public void onFocusChange(View p0, boolean p1) {
        target.vertiEtChange();
      }
    });
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      // Only onTextChanged calls the handler, and the buffer already holds the new text by then.
      // The before and after callbacks are left empty.
      @Override public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.labelVertiEtChange();
      }

      @Override public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override public void afterTextChanged(Editable p0) {
      }
    });
    // Same pattern as the code field. The view must be a TextView subclass, or the cast made
    // before addTextChangedListener fails.
    view = finder.findRequiredView(source, R.id.pass_et, "field 'passEt', method 'passEtFocusChange', and method 'passEtChange'");
    target.passEt = finder.castView(view, R.id.pass_et, "field 'passEt'");
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override public void onFocusChange(View p0, boolean p1) {
        target.passEtFocusChange();
      }
    });
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.passEtChange();
      }

      @Override public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override public void afterTextChanged(Editable p0) {
      }
    });
    view = finder.findRequiredView(source, R.id.new_pass_close_btn, "field 'newPassCloseBtn' and method 'setPassCloseBtnClick'");
    target.newPassCloseBtn = finder.castView(view, R.id.new_pass_close_btn, "field 'newPassCloseBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setPassCloseBtnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.pass_again_et, "field 'passAgainEt', method 'passEtAgainFocusChange', and method 'passAgainEtChange'");
    target.passAgainEt = finder.castView(view, R.id.pass_again_et, "field 'passAgainEt'");
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override public void onFocusChange(View p0, boolean p1) {
        target.passEtAgainFocusChange();
      }
    });
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.passAgainEtChange();
      }

      @Override public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override public void afterTextChanged(Editable p0) {
      }
    });
    view = finder.findRequiredView(source, R.id.pass_again_close_btn, "field 'passAgainCloseBtn' and method 'passAgainCloseBtnClick'");
    target.passAgainCloseBtn = finder.castView(view, R.id.pass_again_close_btn, "field 'passAgainCloseBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.passAgainCloseBtnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.register_second_step_submit_btn, "field 'registerSecondStepSubmitBtn' and method 'registerSecondStepSubmitBtnClick'");
    target.registerSecondStepSubmitBtn = finder.castView(view, R.id.register_second_step_submit_btn, "field 'registerSecondStepSubmitBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.registerSecondStepSubmitBtnClick();
      }
    });
    // The two error tips, like the mismatch tip further down, are bound as plain fields with no
    // listeners.
    view = finder.findRequiredView(source, R.id.register_two_sms_error_tip, "field 'registerTwoSmsErrorTip'");
    target.registerTwoSmsErrorTip = finder.castView(view, R.id.register_two_sms_error_tip, "field 'registerTwoSmsErrorTip'");
    view = finder.findRequiredView(source, R.id.register_two_register_error_tip, "field 'registerTwoRegisterErrorTip'");
    target.registerTwoRegisterErrorTip = finder.castView(view, R.id.register_two_register_error_tip, "field 'registerTwoRegisterErrorTip'");
    view = finder.findRequiredView(source, R.id.iv_set_pass_show, "field 'ivSetPassShow' and method 'hideShowLoginPass'");
    target.ivSetPassShow = finder.castView(view, R.id.iv_set_pass_show, "field 'ivSetPassShow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.hideShowLoginPass();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_confirm_pass_show, "field 'ivConfirmPassShow' and method 'hideShowConfimPass'");
    target.ivConfirmPassShow = finder.castView(view, R.id.iv_confirm_pass_show, "field 'ivConfirmPassShow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.hideShowConfimPass();
      }
    });
    view = finder.findRequiredView(source, R.id.error_pass_again_tip_tv, "field 'error_pass_again_tip_tv'");
    target.error_pass_again_tip_tv = finder.castView(view, R.id.error_pass_again_tip_tv, "field 'error_pass_again_tip_tv'");
    // accept_rule is looked up only to attach a click listener. No field receives it, which is why
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.accept_rule, "method 'toRulewebView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toRulewebView();
      }
    });
  }

  /**
   * Sets to null each of the 13 fields that bind assigned, so the activity no longer refers to its
   * views.
   */
  @Override public void unbind(T target) {
    target.phoneTipTv = null;
    target.vertiBtn = null;
    target.labelVertiEt = null;
    target.passEt = null;
    target.newPassCloseBtn = null;
    target.passAgainEt = null;
    target.passAgainCloseBtn = null;
    target.registerSecondStepSubmitBtn = null;
    target.registerTwoSmsErrorTip = null;
    target.registerTwoRegisterErrorTip = null;
    target.ivSetPassShow = null;
    target.ivConfirmPassShow = null;
    target.error_pass_again_tip_tv = null;
  }
}
