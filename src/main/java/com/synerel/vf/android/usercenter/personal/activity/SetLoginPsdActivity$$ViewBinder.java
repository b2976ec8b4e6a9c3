/*
 * Connects a SetLoginPsdActivity's views to its fields and handlers. bind looks up each required
 * view by id in source, casts it into the matching target field, and attaches listeners: a text
 * watcher on each of the three password inputs that calls that input's refresh method on every
 * change, and a debounced click listener on the next button that starts validation. unbind clears
 * the same thirteen fields. bind has to run after the layout holding these ids is in place,
 * because a required view that is missing makes the lookup fail.
 */
package com.synerel.vf.android.usercenter.personal.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synerel.jr.finance.R;

public class SetLoginPsdActivity$$ViewBinder<T extends SetLoginPsdActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method that need this view, so a failed lookup
    // can report what depended on it.
    view = finder.findRequiredView(source, R.id.pass_et, "field 'pass_et' and method 'showDeletBtn'");
    target.pass_et = finder.castView(view, R.id.pass_et, "field 'pass_et'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.showDeletBtn();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
    // The new-password input gets its own watcher so each keystroke refreshes its own clear icon
    // and the shared next-button state.
    view = finder.findRequiredView(source, R.id.setpass_et, "field 'setpass_et' and method 'showdele'");
    target.setpass_et = finder.castView(view, R.id.setpass_et, "field 'setpass_et'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.showdele();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
    // The confirmation input is wired the same way, to showdeleimg.
    view = finder.findRequiredView(source, R.id.setsure_pass_et, "field 'setsure_pass_et' and method 'showdeleimg'");
    target.setsure_pass_et = finder.castView(view, R.id.setsure_pass_et, "field 'setsure_pass_et'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.showdeleimg();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
    // These views get no handler here; the activity attaches its own click listener to the six
    // icons in initData, and the three labels only show validation messages.
    target.showSurepsd = finder.castView((View) finder.findRequiredView(source, R.id.show_surepsd_btn, "field 'showSurepsd'"), R.id.show_surepsd_btn, "field 'showSurepsd'");
    target.mShowpsd = finder.castView((View) finder.findRequiredView(source, R.id.show_pass_btn, "field 'mShowpsd'"), R.id.show_pass_btn, "field 'mShowpsd'");
    target.mshowpsdBtn = finder.castView((View) finder.findRequiredView(source, R.id.show_psd_btn, "field 'mshowpsdBtn'"), R.id.show_psd_btn, "field 'mshowpsdBtn'");
    target.psddelet = finder.castView((View) finder.findRequiredView(source, R.id.pass_close_btn, "field 'psddelet'"), R.id.pass_close_btn, "field 'psddelet'");
    target.psdCloseDelet = finder.castView((View) finder.findRequiredView(source, R.id.psd_close_btn, "field 'psdCloseDelet'"), R.id.psd_close_btn, "field 'psdCloseDelet'");
    target.suerPsdClose = finder.castView((View) finder.findRequiredView(source, R.id.surepsd_close_btn, "field 'suerPsdClose'"), R.id.surepsd_close_btn, "field 'suerPsdClose'");
    target.notice_number_err = finder.castView((View) finder.findRequiredView(source, R.id.notice_number_err, "field 'notice_number_err'"), R.id.notice_number_err, "field 'notice_number_err'");
    target.notice_number_err2 = finder.castView((View) finder.findRequiredView(source, R.id.notice_number_err2, "field 'notice_number_err2'"), R.id.notice_number_err2, "field 'notice_number_err2'");
    target.notice_number_err3 = finder.castView((View) finder.findRequiredView(source, R.id.notice_number_err3, "field 'notice_number_err3'"), R.id.notice_number_err3, "field 'notice_number_err3'");
    view = finder.findRequiredView(source, R.id.setting_loginpsd_next, "field 'settingLoginpsdNext' and method 'topersonCenter'");
    target.settingLoginpsdNext = finder.castView(view, R.id.setting_loginpsd_next, "field 'settingLoginpsdNext'");
    // After one click is handled, the debouncing listener ignores further clicks in the same
    // burst, so a double tap does not run topersonCenter twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.topersonCenter();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the watchers and click listener attached in bind stay
    // on the views.
    target.pass_et = null;
    target.setpass_et = null;
    target.setsure_pass_et = null;
    target.showSurepsd = null;
    target.mShowpsd = null;
    target.mshowpsdBtn = null;
    target.psddelet = null;
    target.psdCloseDelet = null;
    target.suerPsdClose = null;
    target.notice_number_err = null;
    target.notice_number_err2 = null;
    target.notice_number_err3 = null;
    target.settingLoginpsdNext = null;
  }
}
