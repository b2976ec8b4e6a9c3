/*
 * Connects a SettingFragment's view fields and click handlers to its inflated layout. bind looks
 * up each required view id in source and casts it into the matching target field. For eight of
 * those views it also attaches a debounced click listener that calls the target's handler method.
 * unbind clears the same ten fields again, so bind must run first and unbind after the views are
 * no longer needed.
 */
package com.synerel.vf.android.usercenter.personal.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synerel.jr.finance.R;
import com.synerel.vf.android.uicomponent.VfMineItemView;

public class SettingFragment$$ViewBinder<T extends SettingFragment> implements ButterKnife.ViewBinder<T> {

    /**
     * findRequiredView fails when the id is absent, and castView fails when the view has the wrong
     * type; the quoted description names the field and method for that error. Each view's field is
     * assigned before its listener is attached, so a failed lookup stops binding before any
     * handler exists.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The same View local is reused for every lookup, so each listener is attached right after
        // its own lookup and before the next one overwrites it.
        view = finder.findRequiredView(source, R.id.pay_password_item, "field 'payPasswordItem' and method 'tonextSetpsd'");
        target.payPasswordItem = (VfMineItemView) finder.castView(view, R.id.pay_password_item, "field 'payPasswordItem'");
        // DebouncingOnClickListener drops a click that arrives while a previous one is still being
        // handled. A quick double tap therefore calls tonextSetpsd once instead of opening two
        // screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.tonextSetpsd();
            }
        });
        view = finder.findRequiredView(source, R.id.login_password_item, "field 'loginPasswordItem' and method 'toSetLoginPsd'");
        target.loginPasswordItem = (VfMineItemView) finder.castView(view, R.id.login_password_item, "field 'loginPasswordItem'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.toSetLoginPsd();
            }
        });
        view = finder.findRequiredView(source, R.id.iv_gesture_pwd, "field 'gesturePwdIv' and method 'switchGesturePwd'");
        target.gesturePwdIv = (ImageView) finder.castView(view, R.id.iv_gesture_pwd, "field 'gesturePwdIv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.switchGesturePwd();
            }
        });
        // password_contian and ll_receive_notice are bound as fields only, with no click handler.
        // The looked-up view goes straight into castView without the shared local.
        target.passwordContian = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.password_contian, "field 'passwordContian'"), R.id.password_contian, "field 'passwordContian'");
        view = finder.findRequiredView(source, R.id.switcher_img, "field 'switcher' and method 'switcherClick'");
        target.switcher = (ImageView) finder.castView(view, R.id.switcher_img, "field 'switcher'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.switcherClick();
            }
        });
        view = finder.findRequiredView(source, R.id.feed_back_item, "field 'feedBackItem' and method 'toFeedBackActivity'");
        target.feedBackItem = (VfMineItemView) finder.castView(view, R.id.feed_back_item, "field 'feedBackItem'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.toFeedBackActivity();
            }
        });
        target.llReceiveNotice = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_receive_notice, "field 'llReceiveNotice'"), R.id.ll_receive_notice, "field 'llReceiveNotice'");
        view = finder.findRequiredView(source, R.id.safe_exit, "field 'safeExit' and method 'logout'");
        target.safeExit = (TextView) finder.castView(view, R.id.safe_exit, "field 'safeExit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.logout();
            }
        });
        view = finder.findRequiredView(source, R.id.about_version_item, "field 'aboutVersionItem' and method 'toCheckVersion'");
        target.aboutVersionItem = (VfMineItemView) finder.castView(view, R.id.about_version_item, "field 'aboutVersionItem'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.toCheckVersion();
            }
        });
        view = finder.findRequiredView(source, R.id.phone_item, "field 'phoneItem' and method 'bindPhone'");
        target.phoneItem = (VfMineItemView) finder.castView(view, R.id.phone_item, "field 'phoneItem'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.bindPhone();
            }
        });
    }

    /**
     * Nulls exactly the ten fields set in bind, so the fragment stops holding references to its
     * views. The click listeners stay on the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.payPasswordItem = null;
        target.loginPasswordItem = null;
        target.gesturePwdIv = null;
        target.passwordContian = null;
        target.switcher = null;
        target.feedBackItem = null;
        target.llReceiveNotice = null;
        target.safeExit = null;
        target.aboutVersionItem = null;
        target.phoneItem = null;
    }
}
