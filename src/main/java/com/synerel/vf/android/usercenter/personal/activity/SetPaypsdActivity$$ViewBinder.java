/*
 * Binds the payment-password screen's views into fields of SetPaypsdActivity and routes their
 * events to its handler methods. bind looks up each layout id in turn, casts the view into the
 * matching target field, and attaches listeners to five of them: debounced clicks for the code and
 * next buttons, focus and text listeners for the two password fields, and a text listener for the
 * code field. unbind sets every one of the thirteen fields back to null.
 */
package com.synerel.vf.android.usercenter.personal.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synerel.jr.finance.R;

/**
 * The type parameter lets the same binder fill in a subclass of SetPaypsdActivity, since it only
 * touches fields and methods declared there.
 */
public class SetPaypsdActivity$$ViewBinder<T extends SetPaypsdActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is what finder searches for views, typically the activity itself, and target receives
   * the fields; each listener captures target and calls into it later, so it must stay valid while
   * the views live.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that includes the description string when the id is
    // absent from the layout, so each listed id must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.verti_btn, "field 'vertiBtn' and method 'setPsdcode'");
    target.vertiBtn = finder.castView(view, R.id.verti_btn, "field 'vertiBtn'");
    // DebouncingOnClickListener collapses rapid repeated taps into one call, so a double tap does
    // not request two verification codes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setPsdcode();
      }
    });
    view = finder.findRequiredView(source, R.id.setting_paypsd_next, "field 'settingPaypsdNext' and method 'toNextFinish'");
    target.settingPaypsdNext = finder.castView(view, R.id.setting_paypsd_next, "field 'settingPaypsdNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toNextFinish();
      }
    });
    // The password field gets both a focus listener and a text listener, so validation runs on
    // focus change and clear-button updates run on every keystroke.
    view = finder.findRequiredView(source, R.id.pass_et, "field 'pass_et', method 'noticeFirstpsd', and method 'noticeimgPsd'");
    target.pass_et = finder.castView(view, R.id.pass_et, "field 'pass_et'");
    ((View) view).setOnFocusChangeListener(new android.view.View.OnFocusChangeListener() {
      @Override public void onFocusChange(View p0, boolean p1) {
        target.noticeFirstpsd();
      }
    });
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      // Only onTextChanged forwards to the activity; the before and after callbacks stay empty, so
      // noticeimgPsd sees the text already updated.
      @Override public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.noticeimgPsd();
      }
      @Override public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }
      @Override public void afterTextChanged(Editable p0) {
      }
    });
    view = finder.findRequiredView(source, R.id.more_psd_et, "field 'morePsdet', method 'noticePsd', and method 'showImg'");
    target.morePsdet = finder.castView(view, R.id.more_psd_et, "field 'morePsdet'");
    ((View) view).setOnFocusChangeListener(new android.view.View.OnFocusChangeListener() {
      @Override public void onFocusChange(View p0, boolean p1) {
        target.noticePsd();
      }
    });
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.showImg();
      }
      @Override public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }
      @Override public void afterTextChanged(Editable p0) {
      }
    });
    // Typing in the SMS code field calls updateNextButton, which recomputes the next button's
    // enabled state from all three inputs.
    view = finder.findRequiredView(source, R.id.message_verti_et, "field 'mesg_et' and method 'updateNextButton'");
    target.mesg_et = finder.castView(view, R.id.message_verti_et, "field 'mesg_et'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.updateNextButton();
      }
      @Override public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }
      @Override public void afterTextChanged(Editable p0) {
      }
    });
    // The remaining views are only stored in fields with no listeners here; the activity attaches
    // click handlers to the eye and clear icons itself in onCreate.
    target.showPsd = finder.castView((View) finder.findRequiredView(source, R.id.show_pass_btn, "field 'showPsd'"), R.id.show_pass_btn, "field 'showPsd'");
    target.showPsd2 = finder.castView((View) finder.findRequiredView(source, R.id.show_psd_btn, "field 'showPsd2'"), R.id.show_psd_btn, "field 'showPsd2'");
    target.messagePhone = finder.castView((View) finder.findRequiredView(source, R.id.message_phone, "field 'messagePhone'"), R.id.message_phone, "field 'messagePhone'");
    target.pass_close_btn = finder.castView((View) finder.findRequiredView(source, R.id.pass_close_btn, "field 'pass_close_btn'"), R.id.pass_close_btn, "field 'pass_close_btn'");
    target.psd_close_btn = finder.castView((View) finder.findRequiredView(source, R.id.psd_close_btn, "field 'psd_close_btn'"), R.id.psd_close_btn, "field 'psd_close_btn'");
    target.notice_number_err1 = finder.castView((View) finder.findRequiredView(source, R.id.notice_number_err1, "field 'notice_number_err1'"), R.id.notice_number_err1, "field 'notice_number_err1'");
    target.notice_number_err2 = finder.castView((View) finder.findRequiredView(source, R.id.notice_number_err2, "field 'notice_number_err2'"), R.id.notice_number_err2, "field 'notice_number_err2'");
    target.notice_number_err3 = finder.castView((View) finder.findRequiredView(source, R.id.notice_number_err3, "field 'notice_number_err3'"), R.id.notice_number_err3, "field 'notice_number_err3'");
  }

  /**
   * unbind clears only the field references; listeners already attached stay on the views.
   */
  @Override public void unbind(T target) {
    target.vertiBtn = null;
    target.settingPaypsdNext = null;
    target.pass_et = null;
    target.morePsdet = null;
    target.mesg_et = null;
    target.showPsd = null;
    target.showPsd2 = null;
    target.messagePhone = null;
    target.pass_close_btn = null;
    target.psd_close_btn = null;
    target.notice_number_err1 = null;
    target.notice_number_err2 = null;
    target.notice_number_err3 = null;
  }
}
