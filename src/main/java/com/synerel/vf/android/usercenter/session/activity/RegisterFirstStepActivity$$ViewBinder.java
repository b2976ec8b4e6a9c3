/*
 * Binds the registration form's views to fields of the target activity and routes their focus,
 * text and click events to its handler methods. `bind` looks up each required view by id, stores
 * it in the matching field and attaches a listener that calls into the target; `unbind` clears the
 * same twelve fields. The phone and code text fields get `TextWatcher` callbacks, while the
 * buttons and the captcha refresh image get debounced click listeners.
 */
package com.synerel.vf.android.usercenter.session.activity;

import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synerel.jr.finance.R;

public class RegisterFirstStepActivity$$ViewBinder<T extends RegisterFirstStepActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // `findRequiredView` fails when the id is absent from the layout, and the description string
    // names the field and methods in that failure message.
    view = finder.findRequiredView(source, R.id.phone_number_et, "field 'phoneNumberEt', method 'accountEtFocusChange', and method 'phoneNumberEtChange'");
    // `castView` converts the found view to the type of the target field, here the `EditText`
    // phone field.
    target.phoneNumberEt = finder.castView(view, R.id.phone_number_et, "field 'phoneNumberEt'");
    ((View) view).setOnFocusChangeListener(
      new android.view.View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(
          android.view.View v,
          boolean hasFocus
        ) {
          // Runs on both gaining and losing focus; the target method reads `hasFocus()` itself to
          // tell the two apart.
          target.accountEtFocusChange();
        }
      });
    ((TextView) view).addTextChangedListener(
      new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
          // Fires on every change, including `setText` calls made by the activity itself, such as
          // clearing or restoring the number.
          target.phoneNumberEtChange();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(android.text.Editable s) {
        }
      });
    view = finder.findRequiredView(source, R.id.account_close_btn, "field 'accountCloseBtn' and method 'accountCloseBtnClick'");
    target.accountCloseBtn = finder.castView(view, R.id.account_close_btn, "field 'accountCloseBtn'");
    // The debouncing listener drops a repeated click arriving before its reset runs, so a quick
    // double tap does not trigger the handler twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.accountCloseBtnClick();
        }
      });
    view = finder.findRequiredView(source, R.id.register_first_step_submit_btn, "field 'registerFirstStepSubmitBtn' and method 'registerFirstStepSubmitBtnClick'");
    target.registerFirstStepSubmitBtn = finder.castView(view, R.id.register_first_step_submit_btn, "field 'registerFirstStepSubmitBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          // A debounced tap here matters most, because the submit handler can start a network
          // request.
          target.registerFirstStepSubmitBtnClick();
        }
      });
    view = finder.findRequiredView(source, R.id.login_forget_pass_btn, "field 'loginForgetPassBtn' and method 'toForgetPassword'");
    target.loginForgetPassBtn = finder.castView(view, R.id.login_forget_pass_btn, "field 'loginForgetPassBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.toForgetPassword();
        }
      });
    // The error tip is only stored; the activity toggles its visibility and text.
    view = finder.findRequiredView(source, R.id.register_one_error_tip, "field 'registerOneErrorTip'");
    target.registerOneErrorTip = finder.castView(view, R.id.register_one_error_tip, "field 'registerOneErrorTip'");
    view = finder.findRequiredView(source, R.id.secure_view_tv, "field 'mSecureView'");
    // Kept as a plain `View` with no cast, since the activity only shows and hides this captcha
    // block.
    target.mSecureView = view;
    view = finder.findRequiredView(source, R.id.check_code_et, "field 'mCheckCodeText', method 'verifyChange', and method 'checkCodeEtChange'");
    target.mCheckCodeText = finder.castView(view, R.id.check_code_et, "field 'mCheckCodeText'");
    ((TextView) view).addTextChangedListener(
      new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
          // Two handlers share one watcher and run in this order: notices are hidden first, then
          // the clear button's visibility follows the new text.
          target.verifyChange();
          target.checkCodeEtChange();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(android.text.Editable s) {
        }
      });
    view = finder.findRequiredView(source, R.id.error_verify_notice, "field 'error_verify_notice'");
    target.error_verify_notice = finder.castView(view, R.id.error_verify_notice, "field 'error_verify_notice'");
    // The captcha image receives its drawable from the activity after each phone check.
    view = finder.findRequiredView(source, R.id.secure_check_pic_IV, "field 'mSecureCheckPic'");
    target.mSecureCheckPic = finder.castView(view, R.id.secure_check_pic_IV, "field 'mSecureCheckPic'");
    view = finder.findRequiredView(source, R.id.secure_check_refresh_IV, "field 'mSecureCheckRefresh' and method 'toRefreshVerify'");
    target.mSecureCheckRefresh = finder.castView(view, R.id.secure_check_refresh_IV, "field 'mSecureCheckRefresh'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          // Each tap asks the activity to re-check the number, which also fetches a new captcha
          // when the server returns one.
          target.toRefreshVerify();
        }
      });
    view = finder.findRequiredView(source, R.id.failed_notice, "field 'failedTv'");
    target.failedTv = finder.castView(view, R.id.failed_notice, "field 'failedTv'");
    view = finder.findRequiredView(source, R.id.secure_close_btn, "field 'secure_close_btn' and method 'secureCloseClick'");
    target.secure_close_btn = finder.castView(view, R.id.secure_close_btn, "field 'secure_close_btn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.secureCloseClick();
        }
      });
  }

  /**
   * Only the field references are cleared; listeners added in `bind` stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.phoneNumberEt = null;
    target.accountCloseBtn = null;
    target.registerFirstStepSubmitBtn = null;
    target.loginForgetPassBtn = null;
    target.registerOneErrorTip = null;
    target.mSecureView = null;
    target.mCheckCodeText = null;
    target.error_verify_notice = null;
    target.mSecureCheckPic = null;
    target.mSecureCheckRefresh = null;
    target.failedTv = null;
    target.secure_close_btn = null;
  }
}
