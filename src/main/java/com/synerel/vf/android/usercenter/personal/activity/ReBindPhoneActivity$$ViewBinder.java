/*
 * Binds the views of a ReBindPhoneActivity to its fields and wires its event handlers. bind looks
 * up each view by resource id through the Finder, casts it to the field's declared type, and
 * stores it on the target. It also attaches click, focus or text listeners that call the target's
 * handler methods. unbind clears the same view fields. bind has to run before the activity touches
 * any of these fields or expects any handler to fire.
 */
package com.synerel.vf.android.usercenter.personal.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synerel.jr.finance.R;

public class ReBindPhoneActivity$$ViewBinder<T extends ReBindPhoneActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the given description when an id is missing from source, so every
   * id listed here must exist in the inflated layout; the description strings only feed that
   * failure message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The local view is reused for each id that needs both a field and a listener, so the listener
    // is attached to the very view just stored on the target.
    view = finder.findRequiredView(source, R.id.verti_btn, "field 'vertiBtn' and method 'sendSMS'");
    target.vertiBtn = finder.castView(view, R.id.verti_btn, "field 'vertiBtn'");
    // ButterKnife's debouncing listener ignores clicks that arrive in quick succession, so a fast
    // double tap on this button reaches sendSMS only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.sendSMS();
      }
    });
    target.message_verti_et = finder.castView(finder.findRequiredView(source, R.id.message_verti_et, "field 'message_verti_et'"), R.id.message_verti_et, "field 'message_verti_et'");
    target.notice_number_err1 = finder.castView(finder.findRequiredView(source, R.id.notice_number_err1, "field 'notice_number_err1'"), R.id.notice_number_err1, "field 'notice_number_err1'");
    view = finder.findRequiredView(source, R.id.bind_phone_next, "field 'toBindPhone' and method 'toNextPage'");
    target.toBindPhone = finder.castView(view, R.id.bind_phone_next, "field 'toBindPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toNextPage();
      }
    });
    // secureContain is a plain View field, so no castView step is needed; the same holds for the
    // other bare View fields below.
    target.secureContain = finder.findRequiredView(source, R.id.secure_contain, "field 'secureContain'");
    view = finder.findRequiredView(source, R.id.check_code_et, "field 'checkCodeEt', method 'checkChangeFocus', and method 'checkTextChange'");
    target.checkCodeEt = finder.castView(view, R.id.check_code_et, "field 'checkCodeEt'");
    // The focus flag p1 is not passed on; checkChangeFocus reads hasFocus from the field itself.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override public void onFocusChange(View p0, boolean p1) {
        target.checkChangeFocus();
      }
    });
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      // Only onTextChanged forwards to the activity; the before and after callbacks are left
      // empty.
      @Override public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.checkTextChange();
      }
      @Override public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }
      @Override public void afterTextChanged(Editable p0) {
      }
    });
    target.secureCheckPicIV = finder.castView(finder.findRequiredView(source, R.id.secure_check_pic_IV, "field 'secureCheckPicIV'"), R.id.secure_check_pic_IV, "field 'secureCheckPicIV'");
    view = finder.findRequiredView(source, R.id.secure_check_refresh_IV, "field 'secureCheckRefreshIV' and method 'refreshSecureCode'");
    target.secureCheckRefreshIV = finder.castView(view, R.id.secure_check_refresh_IV, "field 'secureCheckRefreshIV'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.refreshSecureCode();
      }
    });
    target.smscode_content = finder.findRequiredView(source, R.id.smscode_content, "field 'smscode_content'");
    target.phonecode_line = finder.findRequiredView(source, R.id.phonecode_line, "field 'phonecode_line'");
    target.errorVerifyNotice = finder.castView(finder.findRequiredView(source, R.id.error_verify_notice, "field 'errorVerifyNotice'"), R.id.error_verify_notice, "field 'errorVerifyNotice'");
    target.topphone_sms_notice = finder.castView(finder.findRequiredView(source, R.id.topphone_sms_notice, "field 'topphone_sms_notice'"), R.id.topphone_sms_notice, "field 'topphone_sms_notice'");
    target.netErrorView = finder.findRequiredView(source, R.id.net_error_view, "field 'netErrorView'");
    target.normalViewContain = finder.findRequiredView(source, R.id.normal_view_contain, "field 'normalViewContain'");
    view = finder.findRequiredView(source, R.id.secure_close_btn, "field 'secure_close_btn' and method 'secureCloseClick'");
    target.secure_close_btn = finder.castView(view, R.id.secure_close_btn, "field 'secure_close_btn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.secureCloseClick();
      }
    });
    // tv_click_refresh gets a click handler but no field, which is why unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.tv_click_refresh, "method 'toRefreshSecureCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toRefreshSecureCode();
      }
    });
  }

  /**
   * Nulls every field that bind assigned; the listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.vertiBtn = null;
    target.message_verti_et = null;
    target.notice_number_err1 = null;
    target.toBindPhone = null;
    target.secureContain = null;
    target.checkCodeEt = null;
    target.secureCheckPicIV = null;
    target.secureCheckRefreshIV = null;
    target.smscode_content = null;
    target.phonecode_line = null;
    target.errorVerifyNotice = null;
    target.topphone_sms_notice = null;
    target.netErrorView = null;
    target.normalViewContain = null;
    target.secure_close_btn = null;
  }
}
