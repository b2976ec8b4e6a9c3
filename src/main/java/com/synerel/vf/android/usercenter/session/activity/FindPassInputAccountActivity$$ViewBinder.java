/*
 * Connects the find-password activity's layout views to its fields and forwards view events to its
 * handler methods. bind looks up each view by id in source through the Finder, casts it into the
 * matching field of target, and attaches focus, text or click listeners that call the target's
 * methods. unbind nulls the same eleven fields. The activity's handlers read these fields, so bind
 * has to run before any of them is used.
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

/**
 * Each required id is looked up once; when a view carries both a field and a listener, the same
 * lookup result is reused for both.
 */
public class FindPassInputAccountActivity$$ViewBinder<T extends FindPassInputAccountActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is missing from source, and the
    // description string names the field and methods that depended on it.
    view = finder.findRequiredView(source, R.id.account_et, "field 'accountEt', method 'accountEtFocusChange', and method 'accountEtChange'");
    target.accountEt = finder.castView(view, R.id.account_et, "field 'accountEt'");
    // The listener fires on both gaining and losing focus and ignores the hasFocus flag;
    // accountEtFocusChange reads the focus state from the view itself.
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
    // The debouncing listener drops clicks that arrive while an earlier click is still being
    // handled, so a quick double tap does not run the handler twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.accountCloseBtnClick();
        }
      });
    view = finder.findRequiredView(source, R.id.findpass_first_step_submit_btn, "field 'findPassNextStep' and method 'findPassNextStep'");
    target.findPassNextStep = finder.castView(view, R.id.findpass_first_step_submit_btn, "field 'findPassNextStep'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.findPassNextStep();
        }
      });
    // Views with no listener are found and cast in one expression because the looked-up view is
    // not needed again.
    target.noticeTv = finder.castView(finder.findRequiredView(source, R.id.notice_tv, "field 'noticeTv'"), R.id.notice_tv, "field 'noticeTv'");
    // mSecureView is stored as a plain View, so no cast is needed.
    target.mSecureView = finder.findRequiredView(source, R.id.secure_view_tv, "field 'mSecureView'");
    // The code field gets a text watcher but no focus listener, unlike the account field.
    view = finder.findRequiredView(source, R.id.check_code_et, "field 'mCheckCodeText' and method 'checkCodeChange'");
    target.mCheckCodeText = finder.castView(view, R.id.check_code_et, "field 'mCheckCodeText'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.checkCodeChange();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
    target.mSecureCheckPic = finder.castView(finder.findRequiredView(source, R.id.secure_check_pic_IV, "field 'mSecureCheckPic'"), R.id.secure_check_pic_IV, "field 'mSecureCheckPic'");
    view = finder.findRequiredView(source, R.id.secure_check_refresh_IV, "field 'mSecureCheckRefresh' and method 'toRefrsh'");
    target.mSecureCheckRefresh = finder.castView(view, R.id.secure_check_refresh_IV, "field 'mSecureCheckRefresh'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.toRefrsh();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'toRegister'");
    target.tvRegister = finder.castView(view, R.id.tv_register, "field 'tvRegister'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.toRegister();
        }
      });
    target.verifyNotice = finder.castView(finder.findRequiredView(source, R.id.error_verify_notice, "field 'verifyNotice'"), R.id.error_verify_notice, "field 'verifyNotice'");
    view = finder.findRequiredView(source, R.id.secure_close_btn, "field 'secure_close_btn' and method 'secureCloseClick'");
    target.secure_close_btn = finder.castView(view, R.id.secure_close_btn, "field 'secure_close_btn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.secureCloseClick();
        }
      });
  }

  /**
   * Clearing the fields drops the activity's references to its views; the listeners set in bind
   * stay attached to the views.
   */
  @Override
  public void unbind(T target) {
    target.accountEt = null;
    target.accountCloseBtn = null;
    target.findPassNextStep = null;
    target.noticeTv = null;
    target.mSecureView = null;
    target.mCheckCodeText = null;
    target.mSecureCheckPic = null;
    target.mSecureCheckRefresh = null;
    target.tvRegister = null;
    target.verifyNotice = null;
    target.secure_close_btn = null;
  }
}
