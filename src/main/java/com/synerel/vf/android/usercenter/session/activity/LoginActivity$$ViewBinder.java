/*
 * Connects the login screen's views to a LoginActivity instance. bind looks up each required view
 * in source by resource id, casts it to the target field's type and stores it. It also attaches
 * listeners that forward focus, text and click events to no-argument methods on the target. unbind
 * clears only the stored field references; the listeners attached in bind stay on the views. Every
 * forwarded callback can rely on the fields only after bind has returned.
 */
package com.synerel.vf.android.usercenter.session.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synerel.jr.finance.R;

/**
 * T is bounded by LoginActivity so the generated code can assign the target's fields and call its
 * handler methods directly.
 */
public class LoginActivity$$ViewBinder<T extends com.synerel.vf.android.usercenter.session.activity.LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for each lookup, so each listener registration must directly follow its own
    // findRequiredView, or it would attach to the previous view.
    View view;
    // findRequiredView throws when the id is absent from source; the description string names the
    // field and methods for that exception's message.
    view = finder.findRequiredView(source, R.id.account_et, "field 'accountEt', method 'accountEtFocusChange', and method 'accountEtChange'");
    target.accountEt = finder.castView(view, R.id.account_et, "field 'accountEt'");
    // hasFocus is not passed on, so accountEtFocusChange runs on both gaining and losing focus and
    // must read the focus state itself if it needs it.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.accountEtFocusChange();
      }
    });
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.accountEtChange();
      }
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }
      @Override
      public void afterTextChanged(Editable s) {
      }
    });
    view = finder.findRequiredView(source, R.id.account_close_btn, "field 'accountCloseBtn' and method 'accountCloseBtnClick'");
    target.accountCloseBtn = finder.castView(view, R.id.account_close_btn, "field 'accountCloseBtn'");
    // DebouncingOnClickListener ignores clicks that arrive before the previous dispatched click
    // has been handled, so a quick double tap calls accountCloseBtnClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.accountCloseBtnClick();
        }
      });
    view = finder.findRequiredView(source, R.id.pass_et, "field 'passEt', method 'passEtFocusChange', and method 'passEtChange'");
    target.passEt = finder.castView(view, R.id.pass_et, "field 'passEt'");
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        // As with the account field, passEtFocusChange runs on both focus gain and focus loss.
        target.passEtFocusChange();
      }
    });
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.passEtChange();
      }
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }
      @Override
      public void afterTextChanged(Editable s) {
      }
    });
    view = finder.findRequiredView(source, R.id.show_pass_btn, "field 'showPassBtn' and method 'showPassBtnClick'");
    target.showPassBtn = finder.castView(view, R.id.show_pass_btn, "field 'showPassBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.showPassBtnClick();
        }
      });
    view = finder.findRequiredView(source, R.id.pass_close_btn, "field 'passCloseBtn' and method 'setPassCloseBtnClick'");
    target.passCloseBtn = finder.castView(view, R.id.pass_close_btn, "field 'passCloseBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.setPassCloseBtnClick();
        }
      });
    // The submit button uses the same debouncing listener, which keeps a rapid double tap from
    // calling loginSubmitBtnClick twice.
    view = finder.findRequiredView(source, R.id.login_submit_btn, "field 'loginSubmitBtn' and method 'loginSubmitBtnClick'");
    target.loginSubmitBtn = finder.castView(view, R.id.login_submit_btn, "field 'loginSubmitBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.loginSubmitBtnClick();
        }
      });
    view = finder.findRequiredView(source, R.id.forget_pass_tv, "field 'forgetPassTv' and method 'forgetPassTvClick'");
    target.forgetPassTv = finder.castView(view, R.id.forget_pass_tv, "field 'forgetPassTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.forgetPassTvClick();
        }
      });
    view = finder.findRequiredView(source, R.id.account_notice, "field 'accountNotice'");
    target.accountNotice = finder.castView(view, R.id.account_notice, "field 'accountNotice'");
    view = finder.findRequiredView(source, R.id.pass_notice, "field 'passNotice'");
    target.passNotice = finder.castView(view, R.id.pass_notice, "field 'passNotice'");
    // mSecureCheckPic is only stored; no listener is attached, while the neighbouring refresh view
    // does get one.
    view = finder.findRequiredView(source, R.id.secure_check_pic_IV, "field 'mSecureCheckPic'");
    target.mSecureCheckPic = finder.castView(view, R.id.secure_check_pic_IV, "field 'mSecureCheckPic'");
    view = finder.findRequiredView(source, R.id.secure_check_refresh_IV, "field 'mSecureCheckRefresh' and method 'refreshSecure'");
    target.mSecureCheckRefresh = finder.castView(view, R.id.secure_check_refresh_IV, "field 'mSecureCheckRefresh'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.refreshSecure();
        }
      });
    // The check code field is wired to three methods: one for focus changes and two for text
    // changes.
    view = finder.findRequiredView(source, R.id.check_code_et, "field 'mCheckCodeText', method 'inputCheckCode', method 'checkCodeEtChange', and method 'changeCheckCode'");
    target.mCheckCodeText = finder.castView(view, R.id.check_code_et, "field 'mCheckCodeText'");
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        // inputCheckCode also ignores hasFocus and runs on every focus change.
        target.inputCheckCode();
      }
    });
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // On each edit checkCodeEtChange runs first and changeCheckCode second, so the second
        // always sees any state the first has updated.
        target.checkCodeEtChange();
        target.changeCheckCode();
      }
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }
      @Override
      public void afterTextChanged(Editable s) {
      }
    });
    view = finder.findRequiredView(source, R.id.secure_check_layout, "field 'mSecureView'");
    // This view is stored without castView, so the field receives the plain View that was found.
    target.mSecureView = view;
    view = finder.findRequiredView(source, R.id.failed_notice, "field 'failedTv'");
    target.failedTv = finder.castView(view, R.id.failed_notice, "field 'failedTv'");
    view = finder.findRequiredView(source, R.id.secure_close_btn, "field 'secure_close_btn' and method 'secureCloseClick'");
    target.secure_close_btn = finder.castView(view, R.id.secure_close_btn, "field 'secure_close_btn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.secureCloseClick();
        }
      });
    view = finder.findRequiredView(source, R.id.error_verify_notice, "field 'error_verify_notice'");
    target.error_verify_notice = finder.castView(view, R.id.error_verify_notice, "field 'error_verify_notice'");
    // right_register and back_toindex get click handlers but no field, which is why unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.right_register, "method 'rightRegisterBtnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.rightRegisterBtnClick();
        }
      });
    view = finder.findRequiredView(source, R.id.back_toindex, "method 'toIndex'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.toIndex();
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.accountEt = null;
    target.accountCloseBtn = null;
    target.passEt = null;
    target.showPassBtn = null;
    target.passCloseBtn = null;
    target.loginSubmitBtn = null;
    target.forgetPassTv = null;
    target.accountNotice = null;
    target.passNotice = null;
    target.mSecureCheckPic = null;
    target.mSecureCheckRefresh = null;
    target.mCheckCodeText = null;
    target.mSecureView = null;
    target.failedTv = null;
    target.secure_close_btn = null;
    target.error_verify_notice = null;
  }
}
