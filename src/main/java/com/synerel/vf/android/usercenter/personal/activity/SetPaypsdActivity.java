/*
 * Drives the screen where a user first sets or later changes a wallet payment password after
 * confirming an SMS code. On open it decides, from the cached or freshly fetched user's
 * setPassword flag (0 or 1), which verification-code endpoint to call and which title to show, and
 * sends the first code automatically. The three inputs are checked live on typing and focus loss
 * and again in order on submit, then the new password is double-digested with the user's salt and
 * posted to the set or reset endpoint. On success it updates the cached flag, posts an
 * AccountToken on EventBus and closes.
 */
package com.synerel.vf.android.usercenter.personal.activity;

import de.greenrobot.event.EventBus;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.synerel.jr.finance.R;
import com.synerel.vf.android.ApiManager;
import com.synerel.vf.android.WalletApplication;
import com.synerel.vf.android.api.callback.ApiCallback;
import com.synerel.vf.android.api.utils.CryptoUtils;
import com.synerel.vf.android.base.utils.PasswordValidator;
import com.synerel.vf.android.base.utils.StringUtils;
import com.synerel.vf.android.base.utils.ToastUtils;
import com.synerel.vf.android.common.activities.BaseActivity;
import com.synerel.vf.android.uicomponent.CountDownTextView;
import com.synerel.vf.android.uicomponent.loading.LoadingDialog;
import com.synerel.vf.android.usercenter.api.model.ModifyPhoneCode;
import com.synerel.vf.android.usercenter.api.model.User;
import com.synerel.vf.android.usercenter.personal.PersonalEntry;
import com.synerel.vf.android.usercenter.personal.event.AccountToken;

import java.util.HashMap;
import java.util.Map;

public class SetPaypsdActivity extends BaseActivity implements View.OnClickListener{

	@Bind(R.id.verti_btn)
	CountDownTextView vertiBtn;
	@Bind(R.id.setting_paypsd_next)
	TextView settingPaypsdNext;
	@Bind(R.id.pass_et)
	EditText pass_et;
	@Bind(R.id.more_psd_et)
	EditText morePsdet;
	@Bind(R.id.message_verti_et)
	EditText mesg_et;
	@Bind(R.id.show_pass_btn)
	ImageView showPsd;
	@Bind(R.id.show_psd_btn)
	ImageView showPsd2;
	@Bind(R.id.message_phone)
	TextView messagePhone;
	@Bind(R.id.pass_close_btn)
	ImageView pass_close_btn;
	@Bind(R.id.psd_close_btn)
	ImageView psd_close_btn;
	@Bind(R.id.notice_number_err1)
	TextView notice_number_err1;
	@Bind(R.id.notice_number_err2)
	TextView notice_number_err2;
	@Bind(R.id.notice_number_err3)
	TextView notice_number_err3;
	
	/**
	 * pageFrom and loginPsd come from intent extras; loginPsd must hold the login password in the
	 * same CryptoUtils.encode form used in toNextFinish for the equality check there to work.
	 */
	private int pageFrom;
	private String loginPsd;
	/**
	 * Filled once by initToolbar from the application's current user; refreshUi, setPsdcode,
	 * toNextFinish and both submit methods read its setPassword, bindmobile and salt.
	 */
	private User user;
	
	/**
	 * One flag shared by both eye icons; it only holds the last toggled state, while each icon's
	 * selected state tracks its own field.
	 */
	private boolean passwordVisible = false;
	
	private SetPaypsdHandler handler2;
	
	public void onEventMainThread(PersonalEntry body) {
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_set_paypsd);
		
		// The bound views must already be set when setContentView returns, because these listener
		// calls use them right away.
		handler2 = new SetPaypsdHandler();
		showPsd.setOnClickListener(this);
		showPsd2.setOnClickListener(this);
		pass_close_btn.setOnClickListener(this);
		psd_close_btn.setOnClickListener(this);
		
		// Extras are read before initToolbar, which needs pageFrom to decide whether to refetch
		// the user.
		if (getIntent().hasExtra("LOGINPSD")) {
			loginPsd = getIntent().getStringExtra("LOGINPSD");
		}
		if (getIntent().hasExtra("page_from")) {
			pageFrom = getIntent().getIntExtra("page_from", 0);
		}
		initToolbar();
	}
	
	/**
	 * Builds the launch intent with the two extras onCreate reads; pageFrom 1 makes the screen
	 * refetch user info before showing.
	 */
	public static Intent createIntent(Context context, int pageFrom,
			String psd) {
		Intent intent = new Intent(context, SetPaypsdActivity.class);
		intent.putExtra("page_from", pageFrom);
		intent.putExtra("LOGINPSD", psd);
		return intent;
	}

	@Override
	protected void initViews() {
	}

	@Override
	protected void initData() {
	}

	public void initToolbar() {
		setLeftButton(R.drawable.title_left_drawable,new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onBackPressed();
			}
		});
		// With pageFrom 1 and a non-empty token the server copy of the user is fetched first;
		// otherwise the cached user is used directly.
		if (pageFrom == 1 && !StringUtils.isEmpty(WalletApplication.getInstance().getUserInfo().getUserToken())) {
				ApiManager.userApi.getUserBaseInfo(WalletApplication.getInstance().getUserInfo().getUserToken()).enqueue(new ApiCallback<User>(){
					@Override
					public void onSuccess(User user) {
						if(user!=null){
							WalletApplication.getInstance().setUser(user);
						}
						// All three outcomes fall back to the application's current user, so
						// refreshUi runs whether the fetch succeeded, was rejected or never
						// reached the server.
						SetPaypsdActivity.this.user = WalletApplication.getInstance().getCurrentUser();
						refreshUi();
					}

					@Override
					public void onFailure(String code, String message) {
						SetPaypsdActivity.this.user = WalletApplication.getInstance().getCurrentUser();
						refreshUi();
					}

					@Override
					public void onError(Throwable t) {
						SetPaypsdActivity.this.user = WalletApplication.getInstance().getCurrentUser();
						refreshUi();
					}
					
				});
		}else{
			this.user = WalletApplication.getInstance().getCurrentUser();
			refreshUi();
		}
	}
	
	private void refreshUi() {
		// setPassword 0 selects the set-password flow and 1 the modify flow; for any other value
		// the title stays unchanged and no code is sent.
		if (user.setPassword == 0) {// 未设置过支付密码
			setTitle("设置支付密码");
		} else if (user.setPassword == 1) {
			setTitle("修改支付密码");
		}
		messagePhone.setText("请输入"+StringUtils.formatMobile(user.bindmobile)+"收到的短信验证码");

		// Opening the screen already sends a verification code, so the user does not have to tap
		// the code button first.
		if (user.setPassword == 0) {// 未设置过支付密码
			sendSetPasswordCode();
		} else if (user.setPassword == 1) {
			sendModifyPasswordCode();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.show_pass_btn:
			togglePasswordVisibility(v, this.pass_et);
			break;
		case R.id.show_psd_btn:
			togglePasswordVisibility(v, this.morePsdet);
			break;
		case R.id.pass_close_btn:
			clearInput(this.pass_et, v);
			break;
		case R.id.psd_close_btn:
			clearInput(this.morePsdet, v);
			break;
		}
	}


	/**
	 * Resends the SMS code through the same endpoint choice refreshUi makes, based on setPassword.
	 */
	@OnClick(R.id.verti_btn)
	void setPsdcode(){
		if (user.setPassword == 0) {// 未设置过支付密码
			sendSetPasswordCode();
		} else if (user.setPassword == 1) {
			sendModifyPasswordCode();
		}
	}

	/**
	 * Checks run in a fixed order and stop at the first failure: SMS code present, password
	 * present, password valid, password differs from the login password, confirmation present,
	 * confirmation equal. Each passing check hides its error label so stale messages disappear.
	 */
	@OnClick(R.id.setting_paypsd_next)
	void toNextFinish(){
		if (StringUtils.isEmpty(mesg_et.getText().toString().trim())) {
			notice_number_err1.setText(getResources().getString(R.string.et_phone_code));
			notice_number_err1.setVisibility(View.VISIBLE);
			return;
		}else{
			notice_number_err1.setVisibility(View.GONE);
		}
		String newPass = pass_et.getText().toString().trim();
		if (StringUtils.isEmpty(newPass)) {
			notice_number_err2.setText(getResources().getString(R.string.et_psd));
			notice_number_err2.setVisibility(View.VISIBLE);
			return;
		} else {
			notice_number_err2.setVisibility(View.GONE);
		}

		if (!PasswordValidator.isValid(newPass)) {
			notice_number_err2.setText(getResources().getString(R.string.et_psd_err));
			notice_number_err2.setVisibility(View.VISIBLE);
			return;
		}else{
			notice_number_err2.setVisibility(View.GONE);
		}
		// Example: for a new password that encodes to the same string as loginPsd the user gets a
		// toast and nothing is submitted; this check reports by toast instead of an error label.
		String encodedPass = CryptoUtils.encode(pass_et.getText().toString().trim().getBytes());
		if(loginPsd.equals(encodedPass)){
			ToastUtils.show(this, getString(R.string.ppsd_eq_psd));
			return;
		}

		String newPassAgain = morePsdet.getText().toString().trim();
		if (StringUtils.isEmpty(newPassAgain)) {
			notice_number_err3.setText(getResources().getString(R.string.et_psd_again));
			notice_number_err3.setVisibility(View.VISIBLE);
			return;
		} else {
			notice_number_err3.setVisibility(View.GONE);
		}
		
		if (!newPassAgain.equals(newPass)) {
			notice_number_err3.setText(getResources().getString(R.string.two_psd));
			notice_number_err3.setVisibility(View.VISIBLE);
			return;
		}else{
			notice_number_err3.setVisibility(View.GONE);
		}

		 // Blocking clicks before the request stops a second submit; every submit callback makes
		 // the button clickable again.
		 settingPaypsdNext.setClickable(false);
		if (user.setPassword == 0) {// 未设置过支付密码
			 submitSetPassword();
		} else if (user.setPassword == 1) {
			 submitModifyPassword();
		}
	}
	
	/**
	 * The icon's selected state decides the direction: selected means currently visible, so a tap
	 * switches to masked input and unselects it, and the reverse.
	 */
	public void togglePasswordVisibility(View v, EditText editText) {
		if (v.isSelected()) {
			passwordVisible = false;
			editText.setInputType(InputType.TYPE_CLASS_TEXT
					| InputType.TYPE_TEXT_VARIATION_PASSWORD);
		} else {
			passwordVisible = true;
			editText.setInputType(InputType.TYPE_CLASS_TEXT
					| InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
		}
		v.setSelected(passwordVisible);
		// Changing the input type can move the cursor, so it is put back at the end of the text.
		editText.setSelection(editText.getText().length());
	}
	
	/**
	 * Shows the clear icon only while the field has text, then re-evaluates the next button, so
	 * password edits also affect its enabled state.
	 */
	public void updateClearButton(EditText source, View clearButton) {
		if (StringUtils.isEmpty(source.getText().toString())) {
			clearButton.setVisibility(View.INVISIBLE);
		} else {
			clearButton.setVisibility(View.VISIBLE);
		}

		updateNextButton();
	}
	
	/**
	 * Setting empty text also fires the text watcher, which recomputes the next button.
	 */
	public void clearInput(EditText editText, View clearButton) {
		editText.setText("");
		clearButton.setVisibility(View.INVISIBLE);
	}

	@OnTextChanged(R.id.pass_et)
	void noticeimgPsd(){
		updateClearButton(pass_et, pass_close_btn);
	}

	@OnTextChanged(R.id.more_psd_et)
	void showImg(){
		updateClearButton(morePsdet, psd_close_btn);
	}

	/**
	 * Validates only when focus leaves the password field, showing the invalid-password message in
	 * the second error label.
	 */
	@OnFocusChange(R.id.pass_et)
	void noticeFirstpsd(){
		if(!pass_et.hasFocus()){
			if (!PasswordValidator.isValid(pass_et.getText().toString().trim())) {
				notice_number_err2.setText(getResources().getString(R.string.et_psd_err));
				notice_number_err2.setVisibility(View.VISIBLE);
			}else{
				notice_number_err2.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * On leaving the confirmation field, any difference from the first password shows the mismatch
	 * message; two empty fields count as equal.
	 */
	@OnFocusChange(R.id.more_psd_et)
	void noticePsd(){
		String newPass = pass_et.getText().toString().trim();
		String newPassAgain = morePsdet.getText().toString().trim();
		if (!morePsdet.hasFocus()) {
			if (!newPassAgain.equals(newPass)) {
				notice_number_err3.setText(getResources().getString(R.string.two_psd));
				notice_number_err3.setVisibility(View.VISIBLE);
			}else{
				notice_number_err3.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * 发送设置支付密码时的短信验证码
	 */
	public void sendSetPasswordCode() {
		// The token is added only when present, and mode 1 is sent with the code request; both
		// send methods build the same parameters and differ only in endpoint.
		Map<String, String> params = new HashMap<String, String>();
		if (!StringUtils.isEmpty(WalletApplication.getInstance().getUserInfo().getUserToken())) {
			params.put("userToken", WalletApplication.getInstance().getUserInfo().getUserToken());
		}
		params.put("mode", "1");
		LoadingDialog.show(this);
		ApiManager.userApi.setWalletPasswordVerify(params).enqueue(new ApiCallback<ModifyPhoneCode>() {

			@Override
			public void onSuccess(ModifyPhoneCode response) {
				LoadingDialog.dismiss();
				// The countdown on the code button starts only after the server accepts the
				// request, not on failure.
				vertiBtn.start();
			}

			@Override
			public void onFailure(String code, String message) {
				LoadingDialog.dismiss();
				ToastUtils.show(SetPaypsdActivity.this, message);
			}

			@Override
			public void onError(Throwable t) {
				LoadingDialog.dismiss();
				ToastUtils.show(SetPaypsdActivity.this, getString(R.string.no_network));
			}
		});
	}


	/**
	 * 发送修改支付密码的短信验证码
	 */
	public void sendModifyPasswordCode() {
		Map<String, String> params = new HashMap<String, String>();
		if (!StringUtils.isEmpty(WalletApplication.getInstance().getUserInfo().getUserToken())) {
			params.put("userToken", WalletApplication.getInstance().getUserInfo().getUserToken());
		}
		params.put("mode", "1");
		LoadingDialog.show(this);
		ApiManager.userApi.resetWalletPasswordVerify(params).enqueue(new ApiCallback<ModifyPhoneCode>() {

			@Override
			public void onSuccess(ModifyPhoneCode response) {
				LoadingDialog.dismiss();
				vertiBtn.start();
			}

			@Override
			public void onFailure(String code, String message) {
				LoadingDialog.dismiss();
				ToastUtils.show(SetPaypsdActivity.this, message);
			}

			@Override
			public void onError(Throwable t) {
				LoadingDialog.dismiss();
				ToastUtils.show(SetPaypsdActivity.this, getString(R.string.no_network));
			}
		});
	}

	/**
	 * 提交设置支付密码
	 */
	public void submitSetPassword() {
		Map<String, String> params = new HashMap<String, String>();
		if (!StringUtils.isEmpty(WalletApplication.getInstance().getUserInfo().getUserToken())) {
			params.put("userToken", WalletApplication.getInstance().getUserInfo().getUserToken());
		}
		params.put("mode", "2");
		// The stored password is digest(digest(plain bytes) + salt): for input "abc123" the digest
		// string of its bytes is joined with user.salt, and that joined string is digested again.
		params.put("password", CryptoUtils.digest((CryptoUtils.digest(pass_et.getText().toString().trim().getBytes()) + user.salt).getBytes()));
		params.put("verifyCode", mesg_et.getText().toString().trim());
		
		LoadingDialog.show(this);
		ApiManager.userApi.setWalletPassword(params).enqueue(new ApiCallback<Object>() {

			@Override
			public void onSuccess(Object response) {
				LoadingDialog.dismiss();
				settingPaypsdNext.setClickable(true);
				ToastUtils.show(SetPaypsdActivity.this, "密码设置成功");
				// Marking the cached user as having a password lets later screens treat it as set
				// without refetching.
				if(WalletApplication.getInstance().getCurrentUser()!=null){
					WalletApplication.getInstance().getCurrentUser().setSetPassword(1);
				}
				// Posted so other screens subscribed to AccountToken can react to the completed
				// change before this one finishes.
				AccountToken token = new AccountToken("modify_pass_success");
				EventBus.getDefault().post(token);
				finish();
			}

			@Override
			public void onFailure(String code, String message) {
				LoadingDialog.dismiss();
				if (settingPaypsdNext != null)
					settingPaypsdNext.setClickable(true);

				showApiError(code, message);
			}
			
			@Override
			public void onError(Throwable t) {
				LoadingDialog.dismiss();
				if (settingPaypsdNext != null)
					settingPaypsdNext.setClickable(true);
				ToastUtils.show(SetPaypsdActivity.this, getString(R.string.no_network));
			}
		});
	}

	/**
	 * 提交修改支付密码
	 */
	public void submitModifyPassword() {
		Map<String, String> params = new HashMap<String, String>();
		if (!StringUtils.isEmpty(WalletApplication.getInstance().getUserInfo().getUserToken())) {
			params.put("userToken", WalletApplication.getInstance().getUserInfo().getUserToken());
		}
		params.put("mode", "2");
		params.put("password", CryptoUtils.digest((CryptoUtils.digest(pass_et.getText().toString().trim().getBytes()) + user.salt).getBytes()));
		params.put("verifyCode", mesg_et.getText().toString().trim());
		
		LoadingDialog.show(this);
		// Uses the same parameters as submitSetPassword but the reset endpoint, and leaves the
		// cached setPassword flag as it is.
		ApiManager.userApi.resetWalletPassword(params).enqueue(new ApiCallback<Object>() {

			@Override
			public void onSuccess(Object response) {
				LoadingDialog.dismiss();
				settingPaypsdNext.setClickable(true);
				Toast.makeText(SetPaypsdActivity.this, "密码设置成功", Toast.LENGTH_SHORT).show();
				AccountToken token = new AccountToken("modify_pass_success");
				EventBus.getDefault().post(token);
				finish();
			}

			@Override
			public void onFailure(String code, String message) {
				LoadingDialog.dismiss();
				
				if (settingPaypsdNext != null)
					settingPaypsdNext.setClickable(true);

				showApiError(code, message);
			}
			
			@Override
			public void onError(Throwable t) {
				LoadingDialog.dismiss();
				
				if (settingPaypsdNext != null)
					settingPaypsdNext.setClickable(true);
				
				ToastUtils.show(SetPaypsdActivity.this, getString(R.string.no_network));
			}
		});
	}

	/**
	 * Two specific server codes are shown with local resource strings; any other code shows the
	 * server's own message.
	 */
	public void showApiError(String code, String message) {
		if ("10009".equals(code)) {
			ToastUtils.show(this, getString(R.string.phone_codeerror));
		} else if ("1058".equals(code)) {
			ToastUtils.show(this, getString(R.string.code_usedmore));
		} else {
			ToastUtils.show(this, message);
		}
	}
	
    /**
     * Enabled only when all three trimmed fields are non-empty; for example a filled password and
     * code with an empty confirmation keeps it disabled.
     */
    @OnTextChanged(R.id.message_verti_et)
    void updateNextButton() {
        if (StringUtils.isEmpty(pass_et.getText().toString().trim()) || StringUtils.isEmpty(mesg_et.getText().toString().trim()) || StringUtils.isEmpty(morePsdet.getText().toString().trim()))
            settingPaypsdNext.setEnabled(false);
        else
            settingPaypsdNext.setEnabled(true);
    }
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finishAnimated();
	}
	
	@Override
	protected void onDestroy() {
		// Stops the code button's countdown so it does not keep running after the screen is gone.
		if (vertiBtn != null) {
			vertiBtn.clear();
		}
		super.onDestroy();
	}
	
	public static class SetPaypsdHandler extends Handler {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

		}

	}

}
