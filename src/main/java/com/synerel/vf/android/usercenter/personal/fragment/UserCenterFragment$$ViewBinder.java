/*
 * Connects a UserCenterFragment to its layout views and click handlers. bind looks up each
 * required view in source through the Finder, casts it to the type of the matching field and
 * stores it on the target. Four of those views also get a DebouncingOnClickListener that forwards
 * a tap to a method on the target. unbind later sets every stored view field to null so the target
 * stops holding views, while the listeners stay on the views. bind has to run before the target
 * reads any of these fields.
 */
package com.synerel.vf.android.usercenter.personal.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synerel.jr.finance.R;

public class UserCenterFragment$$ViewBinder<T extends UserCenterFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for each lookup that also needs a click listener, so the same reference gets
    // both the field cast and setOnClickListener.
    View view;
    // The description string names the field and method this view serves, and findRequiredView
    // puts it in the error it raises when the view is absent. A layout that lacks the view
    // therefore fails here, not later with a null field.
    view = finder.findRequiredView(source, 2131558732, "field 'mcomeback' and method 'backthispage'");
    target.mcomeback = finder.castView(view, 2131558732, "field 'mcomeback'");
    // DebouncingOnClickListener ignores a second tap that arrives while an earlier one is still
    // being handled, so a quick double tap does not run backthispage twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backthispage();
      }
    });
    // Views that only need a field are found and cast in one expression. The id and description
    // are passed to castView too, so a view of the wrong type is reported with the field it was
    // meant for.
    target.nickeName = finder.castView(finder.findRequiredView(source, R.id.nick_name, "field 'nickeName'"), R.id.nick_name, "field 'nickeName'");
    view = finder.findRequiredView(source, 2131558661, "field 'userInfoContainer' and method 'toAccountInfoPage'");
    target.userInfoContainer = finder.castView(view, 2131558661, "field 'userInfoContainer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAccountInfoPage();
      }
    });
    target.userIcon = finder.castView(finder.findRequiredView(source, R.id.user_icon, "field 'userIcon'"), R.id.user_icon, "field 'userIcon'");
    target.financialLv = finder.castView(finder.findRequiredView(source, R.id.financial_lv, "field 'financialLv'"), R.id.financial_lv, "field 'financialLv'");
    view = finder.findRequiredView(source, 2131558742, "field 'menuSetting' and method 'toSettingPage'");
    target.menuSetting = finder.castView(view, 2131558742, "field 'menuSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSettingPage();
      }
    });
    target.unbindCardTv = finder.castView(finder.findRequiredView(source, R.id.unbind_card_tv, "field 'unbindCardTv'"), R.id.unbind_card_tv, "field 'unbindCardTv'");
    target.bindCardIv = finder.castView(finder.findRequiredView(source, R.id.bind_card_iv, "field 'bindCardIv'"), R.id.bind_card_iv, "field 'bindCardIv'");
    target.nameUnverifyTv = finder.castView(finder.findRequiredView(source, R.id.name_unverify_tv, "field 'nameUnverifyTv'"), R.id.name_unverify_tv, "field 'nameUnverifyTv'");
    target.nameVerifyIv = finder.castView(finder.findRequiredView(source, R.id.name_verify_iv, "field 'nameVerifyIv'"), R.id.name_verify_iv, "field 'nameVerifyIv'");
    target.userInfoIv = finder.castView(finder.findRequiredView(source, R.id.user_info_iv, "field 'userInfoIv'"), R.id.user_info_iv, "field 'userInfoIv'");
    target.userSecurityCloseIv = finder.castView(finder.findRequiredView(source, R.id.user_security_close_iv, "field 'userSecurityCloseIv'"), R.id.user_security_close_iv, "field 'userSecurityCloseIv'");
    target.userSecurityIv = finder.castView(finder.findRequiredView(source, R.id.user_security_iv, "field 'userSecurityIv'"), R.id.user_security_iv, "field 'userSecurityIv'");
    target.accountSecurityContainer = finder.castView(finder.findRequiredView(source, R.id.account_security_container, "field 'accountSecurityContainer'"), R.id.account_security_container, "field 'accountSecurityContainer'");
    target.accountSecurityLabel = finder.castView(finder.findRequiredView(source, R.id.account_security_label, "field 'accountSecurityLabel'"), R.id.account_security_label, "field 'accountSecurityLabel'");
    target.normalContainer = finder.castView(finder.findRequiredView(source, R.id.normal_container, "field 'normalContainer'"), R.id.normal_container, "field 'normalContainer'");
    target.netErrorContainer = finder.castView(finder.findRequiredView(source, R.id.net_error_container, "field 'netErrorContainer'"), R.id.net_error_container, "field 'netErrorContainer'");
    // This view gets only a click listener and no field, which is why unbind below has nothing to
    // clear for it.
    view = finder.findRequiredView(source, 2131558795, "method 'tvClickRefresh'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvClickRefresh();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only fields are reset here. The listeners set in bind keep their references to target for as
    // long as the views themselves live.
    target.mcomeback = null;
    target.nickeName = null;
    target.userInfoContainer = null;
    target.userIcon = null;
    target.financialLv = null;
    target.menuSetting = null;
    target.unbindCardTv = null;
    target.bindCardIv = null;
    target.nameUnverifyTv = null;
    target.nameVerifyIv = null;
    target.userInfoIv = null;
    target.userSecurityCloseIv = null;
    target.userSecurityIv = null;
    target.accountSecurityContainer = null;
    target.accountSecurityLabel = null;
    target.normalContainer = null;
    target.netErrorContainer = null;
  }
}
