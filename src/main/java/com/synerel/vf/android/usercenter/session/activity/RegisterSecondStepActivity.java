/*
 * Collects an SMS verification code and a password typed twice, then sends them to the user API to
 * create an account. The phone number, ssid and session id arrive as intent extras. initViews
 * reads them into fields, and initData uses them to mask the number and start the resend
 * countdown. Text and focus handlers switch clear buttons and error tips on and off, and keep
 * submit enabled only while all three inputs are non-empty. A resend through requestSmsCode
 * replaces ssid with the returned token, and submitRegister sends that latest ssid. A successful
 * registration stores the user, posts a SessionToken event and closes the screen.
 */
package com.synerel.vf.android.usercenter.session.activity;

import de.greenrobot.event.EventBus;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.synerel.jr.finance.R;
import com.synerel.vf.android.ApiManager;
import com.synerel.vf.android.WalletApplication;
import com.synerel.vf.android.analytics.PageTracker;
import com.synerel.vf.android.api.callback.ApiCallback;
import com.synerel.vf.android.api.utils.CryptoUtils;
import com.synerel.vf.android.api.utils.EncodeUtils;
import com.synerel.vf.android.base.utils.NetworkUtils;
import com.synerel.vf.android.base.utils.PasswordValidator;
import com.synerel.vf.android.base.utils.ToastUtils;
import com.synerel.vf.android.common.activities.BaseActivity;
import com.synerel.vf.android.comwebview.activity.CommonWebViewActivity;
import com.synerel.vf.android.uicomponent.CountDownTextView;
import com.synerel.vf.android.uicomponent.loading.LoadingDialog;
import com.synerel.vf.android.usercenter.api.model.UserInfo;
import com.synerel.vf.android.usercenter.api.model.VerifyResponse;
import com.synerel.vf.android.usercenter.session.event.SessionToken;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public class RegisterSecondStepActivity extends BaseActivity {

	/**
	 * Extra keys written by createIntent and read back by initViews and initData.
	 */
	public static String PHONE_NUMBER_EXTRA = "phone_number";

	public static String SSID_EXTRA = "ssid";
	public static String SESSION_ID_EXTRA = "sessionId";

	/**
	 * Copied from the intent in initViews. ssid is later overwritten by the token from each
	 * successful resend.
	 */
	private String phoneNumber;
	private String ssid;
	private String sessionId;

	/**
	 * Both start false, meaning hidden. Each click on the matching eye icon flips one of them and
	 * reapplies the input type.
	 */
	private boolean passwordVisible;
	private boolean confirmPasswordVisible;

	@Bind(R.id.phone_tip_tv)
	TextView phoneTipTv;

	@Bind(R.id.verti_btn)
	CountDownTextView vertiBtn;

	@Bind(R.id.label_verti_et)
	EditText labelVertiEt;

	@Bind(R.id.pass_et)
	EditText passEt;

	@Bind(R.id.new_pass_close_btn)
	ImageView newPassCloseBtn;

	@Bind(R.id.pass_again_et)
	EditText passAgainEt;

	@Bind(R.id.pass_again_close_btn)
	ImageView passAgainCloseBtn;

	@Bind(R.id.register_second_step_submit_btn)
	TextView registerSecondStepSubmitBtn;

	@Bind(R.id.register_two_sms_error_tip)
	TextView registerTwoSmsErrorTip;

	@Bind(R.id.register_two_register_error_tip)
	TextView registerTwoRegisterErrorTip;

	@Bind(R.id.iv_set_pass_show)
	ImageView ivSetPassShow;

	@Bind(R.id.iv_confirm_pass_show)
	ImageView ivConfirmPassShow;
	@Bind(R.id.error_pass_again_tip_tv)
	TextView error_pass_again_tip_tv;

	/**
	 * Packs the three values under the keys above. For the masked tip to show, the phone number
	 * must be exactly 11 characters long.
	 */
	public static Intent createIntent(Context context, String phoneNumber,
			String ssid, String sessionId) {


		Intent intent = new Intent(context, RegisterSecondStepActivity.class);
		intent.putExtra(PHONE_NUMBER_EXTRA, phoneNumber);
		intent.putExtra(SSID_EXTRA, ssid);
		intent.putExtra(SESSION_ID_EXTRA, sessionId);

		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// ButterKnife.bind must come after setContentView, because the binder requires every bound
		// id to exist in the inflated layout.
		setContentView(R.layout.activity_register_second_step);
		ButterKnife.bind(this);
	}

	@Override
	protected void initViews() {
		// Read once here. initData relies on phoneNumber already being set when it builds the
		// masked tip.
		phoneNumber = getIntent().getStringExtra(PHONE_NUMBER_EXTRA);
		ssid = getIntent().getStringExtra(SSID_EXTRA);
		sessionId = getIntent().getStringExtra(SESSION_ID_EXTRA);
	}

	@Override
	protected void onResume() {
		// Records the page view every time the screen comes back to the foreground, not only when
		// it is first created.
		PageTracker.trackPage("page_jr_setloginpwd");
		super.onResume();
	}



	@Override
	protected void initData() {
		setTitle(getString(R.string.j_title_set_login_pass));
		setLeftButton(R.drawable.title_left_drawable, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// The length check reads the extra, but the substring calls use the phoneNumber field, so
		// initViews must have run first. For 12345678901 the tip is j_send + 123 + j_star + 8901 +
		// j_sms_end, which keeps the first three and last four characters.
		if (getIntent().hasExtra(PHONE_NUMBER_EXTRA) &&
				getIntent().getStringExtra(PHONE_NUMBER_EXTRA).length() == 11) {
			phoneTipTv.setText(getString(R.string.j_send) + phoneNumber.substring(0, 3) + getString(R.string.j_star)
					+ phoneNumber.substring(7, 11) + getString(R.string.j_sms_end));
		}else{
			phoneTipTv.setVisibility(View.GONE);
		}



		// Starts the resend countdown as soon as the screen opens. requestSmsCode restarts it
		// after each successful resend.
		vertiBtn.start();
	}


	@OnClick(R.id.iv_set_pass_show)
	void hideShowLoginPass() {
		// The input type is rebuilt as TYPE_CLASS_TEXT plus either the visible or the hidden
		// password variation. setSelected lets the icon's state drawable show which mode is
		// active.
		passwordVisible = !passwordVisible;
		// 显示或者隐藏密码
		passEt.setInputType(InputType.TYPE_CLASS_TEXT
				| (passwordVisible ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
						: InputType.TYPE_TEXT_VARIATION_PASSWORD));
		ivSetPassShow.setSelected(passwordVisible);
	}

	@OnClick(R.id.iv_confirm_pass_show)
	void hideShowConfimPass() {
		// Same toggle as hideShowLoginPass, with its own flag so each field keeps its own
		// visibility.
		confirmPasswordVisible = !confirmPasswordVisible;
		// 显示或者隐藏密码
		passAgainEt.setInputType(InputType.TYPE_CLASS_TEXT
				| (confirmPasswordVisible ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
						: InputType.TYPE_TEXT_VARIATION_PASSWORD));
		ivConfirmPassShow.setSelected(confirmPasswordVisible);
	}

	/**
	 * Requests a new SMS code. mobile and sessionId are added only when non-empty, and an encoding
	 * failure just leaves mobile out. captchaCode is always sent empty. Each callback dismisses
	 * the loading dialog shown here, except in the failure and error paths when the activity is
	 * already destroyed.
	 */
	private void requestSmsCode() {
		LoadingDialog.show(this);
		Map<String, String> body = new HashMap<>();
		if (!TextUtils.isEmpty(phoneNumber)) {
			try {
				body.put("mobile", EncodeUtils.encode(phoneNumber));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (!TextUtils.isEmpty(sessionId)) {
			body.put("sessionId", sessionId);
		}
		body.put("captchaCode", "");
		ApiManager.userApi.getRegisterVerification(body).enqueue(
				new ApiCallback<VerifyResponse>() {
					@Override
					public void onSuccess(VerifyResponse verifyResponse) {
						LoadingDialog.dismiss();
						// A null response still dismisses the dialog, but it leaves ssid, the tip
						// and the countdown unchanged.
						if (verifyResponse == null || destroyed) {
							return;
						}

						registerTwoSmsErrorTip.setVisibility(View.GONE);
						ToastUtils.showToast(WalletApplication.getInstance(), getString(R.string.j_send_success));
						// The new token replaces ssid, so a later submitRegister sends the ssid
						// that belongs to the latest code instead of the one from the intent.
						ssid = verifyResponse.getToken();
						vertiBtn.start();
					}

					@Override
					public void onFailure(String errorCode, String message) {
						if (destroyed) {
							return;
						}
						LoadingDialog.dismiss();
						// Four listed codes each get their own resource text. Any other code,
						// including null, shows the generic send-failure text. The server's
						// message is not used here.
						if ("10004".equals(errorCode)) {
							registerTwoSmsErrorTip.setText(getString(R.string.j_has_exist));
						} else if ("10047".equals(errorCode)) {
							registerTwoSmsErrorTip.setText(getString(R.string.j_wrong_phone));
						} else if ("10001".equals(errorCode)) {
							registerTwoSmsErrorTip.setText(getString(R.string.j_phone_more_times));
						} else if("10011".equals(errorCode)){
							registerTwoSmsErrorTip.setText(getString(R.string.j_has_bind));
						}else {
							registerTwoSmsErrorTip.setText(getString(R.string.j_send_fail));
						}

						registerTwoSmsErrorTip.setVisibility(View.VISIBLE);
					}

					@Override
					public void onError(Throwable t) {
						if (destroyed) {
							return;
						}
						LoadingDialog.dismiss();
						// The exception message is shown as it is. A null message leaves the tip
						// empty.
						registerTwoSmsErrorTip.setText(t.getMessage());
						registerTwoSmsErrorTip.setVisibility(View.VISIBLE);
					}
				});

	}

	/**
	 * Sends mobile, verifyCode, the password encrypted by CryptoUtils from its default-charset
	 * bytes, and the current ssid. If encoding the phone number fails, mobile is left out without
	 * any notice. The caller has already disabled the submit button, and only the failure and
	 * error callbacks enable it again.
	 */
	private void submitRegister() {
		LoadingDialog.show(this);
		Map<String, String> body = new HashMap<>();
		try {
			body.put("mobile", EncodeUtils.encode(phoneNumber));
		} catch (UnsupportedEncodingException e) {

		}
		body.put("verifyCode", labelVertiEt.getText().toString());
		body.put("password", CryptoUtils.encrypt(passEt.getText().toString().getBytes()));
		body.put("ssid", ssid);
		ApiManager.userApi.register(
				body).enqueue(
				new ApiCallback<UserInfo>() {
					@Override
					public void onSuccess(UserInfo userInfo) {
						if (destroyed) {
							return;
						}

						LoadingDialog.dismiss();
						registerTwoSmsErrorTip.setVisibility(View.GONE);
						registerTwoRegisterErrorTip.setVisibility(View.GONE);
						// Only a non-null user ends the flow: it is stored, a SessionToken event
						// goes out to subscribers, and the screen finishes. A null user leaves the
						// screen open with submit still disabled.
						if (userInfo != null) {
							WalletApplication.getInstance().saveUserInfo(userInfo);
							EventBus.getDefault().post(new SessionToken("login success"));
							finish();
						}
					}

					@Override
					public void onFailure(String errorCode, String message) {
						if (destroyed) {
							return;
						}

						LoadingDialog.dismiss();
						registerSecondStepSubmitBtn.setEnabled(true);
						// 10009, 10006 and 10016 show resource text in the SMS tip and hide the
						// password tip. 10008 shows the server message word for word. Any other
						// code only raises a toast with that message.
						if ("10009".equals(errorCode) || "10006".equals(errorCode)) {
							if ("10009".equals(errorCode)) {
								registerTwoSmsErrorTip.setText(getString(R.string.j_e_register_10009));
							} else {
								registerTwoSmsErrorTip.setText(getString(R.string.j_e_register_10006));
							}
							registerTwoRegisterErrorTip.setVisibility(View.GONE);
							registerTwoSmsErrorTip.setVisibility(View.VISIBLE);
						} else if ("10016".equals(errorCode)) {
							registerTwoSmsErrorTip.setText(getString(R.string.j_e_register_10016));
							registerTwoSmsErrorTip.setVisibility(View.VISIBLE);
							registerTwoRegisterErrorTip.setVisibility(View.GONE);
						} else if ("10008".equals(errorCode)) {
							registerTwoSmsErrorTip.setText(message);
							registerTwoSmsErrorTip.setVisibility(View.VISIBLE);
							registerTwoRegisterErrorTip.setVisibility(View.GONE);
						}else{
							ToastUtils.showToast(WalletApplication.getInstance(), message);
						}
					}

					@Override
					public void onError(Throwable t) {
						if (destroyed) {
							return;
						}
						LoadingDialog.dismiss();
						registerSecondStepSubmitBtn.setEnabled(true);
						ToastUtils.showToast(WalletApplication.getInstance(),
								getString(R.string.j_e_register_other));
					}
				});
	}

	@OnClick(R.id.new_pass_close_btn)
	void setPassCloseBtnClick() {
		// setText fires passEtChange through the text watcher, which also hides this button and
		// recomputes the submit state.
		passEt.setText("");
		newPassCloseBtn.setVisibility(View.INVISIBLE);
	}

	@OnClick(R.id.pass_again_close_btn)
	void passAgainCloseBtnClick() {
		passAgainEt.setText("");
		passAgainCloseBtn.setVisibility(View.INVISIBLE);
	}

	@OnTextChanged(R.id.label_verti_et)
	void labelVertiEtChange() {
		updateSubmitButtonState();
	}

	@OnFocusChange(R.id.label_verti_et)
	void vertiEtChange() {
		// Only gaining focus hides the SMS error. Losing focus leaves it as it was.
		if (labelVertiEt.hasFocus()) {
			registerTwoSmsErrorTip.setVisibility(View.GONE);
		}
	}

	@OnClick(R.id.accept_rule)
	void toRulewebView() {
		startActivity(CommonWebViewActivity.createIntent(this, getString(
				R.string.j_user_protocol), "https://api.wallet.example/frontend/userAgreement.html"));
	}

	@OnTextChanged(R.id.pass_et)
	void passEtChange() {
		// The clear button follows whether the field has text, and then submit availability is
		// recomputed.
		if (passEt.getText().toString().isEmpty()) {
			newPassCloseBtn.setVisibility(View.INVISIBLE);
		} else {
			newPassCloseBtn.setVisibility(View.VISIBLE);
		}
		updateSubmitButtonState();
	}

	@OnFocusChange(R.id.pass_et)
	void passEtFocusChange() {
		// Focusing the field hides both password error tips. The clear button shows only while the
		// field is focused and non-empty, and it hides when focus leaves.
		if (passEt.hasFocus()) {
			registerTwoRegisterErrorTip.setVisibility(View.GONE);
			error_pass_again_tip_tv.setVisibility(View.GONE);
			if (!passEt.getText().toString().isEmpty()) {
				newPassCloseBtn.setVisibility(View.VISIBLE);
			}
		} else {
			newPassCloseBtn.setVisibility(View.INVISIBLE);
		}
	}

	@OnTextChanged(R.id.pass_again_et)
	void passAgainEtChange() {
		// Mirrors passEtChange for the confirmation field and its own clear button.
		if (passAgainEt.getText().toString().isEmpty()) {
			passAgainCloseBtn.setVisibility(View.INVISIBLE);
		} else {
			passAgainCloseBtn.setVisibility(View.VISIBLE);
		}
		updateSubmitButtonState();
	}

	@OnFocusChange(R.id.pass_again_et)
	void passEtAgainFocusChange() {
		if (passAgainEt.hasFocus()) {
			registerTwoRegisterErrorTip.setVisibility(View.GONE);
			error_pass_again_tip_tv.setVisibility(View.GONE);
			if (!passAgainEt.getText().toString().isEmpty()) {
				passAgainCloseBtn.setVisibility(View.VISIBLE);
			}
		} else {
			passAgainCloseBtn.setVisibility(View.INVISIBLE);
		}
	}

	@OnClick(R.id.verti_btn)
	void vertiBtnClick() {
		// With no network, only a toast appears and no request is made, so the countdown is not
		// restarted.
		if (!NetworkUtils.isNetworkAvailable(RegisterSecondStepActivity.this)) {
			ToastUtils.showToast(RegisterSecondStepActivity.this, getString(R.string.j_no_net));
			return;
		}
		requestSmsCode();
	}

	@OnClick(R.id.register_second_step_submit_btn)
	void registerSecondStepSubmitBtnClick() {
		// The checks run in a fixed order and stop at the first failure: password format, then a
		// match with the confirmation, then the network. The button is disabled only after all
		// three pass, so a failed check leaves it enabled.
		if (!PasswordValidator.isValidPassword(passEt.getText().toString())) {
			registerTwoRegisterErrorTip.setText(getString(R.string.j_wrong_format));
			registerTwoRegisterErrorTip.setVisibility(View.VISIBLE);
			return;
		}
		if (!passEt.getText().toString().equals(passAgainEt.getText().toString())) {
			error_pass_again_tip_tv.setText(getString(R.string.j_not_same));
			error_pass_again_tip_tv.setVisibility(View.VISIBLE);
			return;
		}

		if (!NetworkUtils.isNetworkAvailable(RegisterSecondStepActivity.this)) {
			ToastUtils.showToast(RegisterSecondStepActivity.this, getString(R.string.j_no_net));
			return;
		}

		registerSecondStepSubmitBtn.setEnabled(false);
		submitRegister();
	}

	/**
	 * Enables submit only when the code, the password and the confirmation are all non-empty. The
	 * content itself is checked only later, on click.
	 */
	private void updateSubmitButtonState() {
		if (labelVertiEt.getText().toString().isEmpty() || passAgainEt
				.getText()
				.toString().isEmpty() ||
				passEt.getText().toString().isEmpty()) {
			registerSecondStepSubmitBtn.setEnabled(false);
		} else {
			registerSecondStepSubmitBtn.setEnabled(true);
		}
	}

	@Override
	protected void onDestroy() {
		// Calls clear on the countdown view before the base teardown. The null check skips it when
		// the field was never bound.
		if (vertiBtn != null) {
			vertiBtn.clear();
		}
		super.onDestroy();
	}
}
