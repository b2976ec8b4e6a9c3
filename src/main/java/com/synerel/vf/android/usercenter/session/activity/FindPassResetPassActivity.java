/*
 * Runs the last step of resetting a forgotten login password. The caller passes a phone number,
 * session id and token through newIntent; initData reads them, masks the number into a prompt and
 * starts the resend countdown. Text and focus handlers keep the clear buttons, notices and submit
 * button in step with the three inputs, and the eye icons switch the password fields between
 * hidden and plain text. Resend refreshes the shared token field, and submit checks the two
 * passwords locally before sending the username, token, encrypted password and code. On success it
 * logs out any current user, posts a SessionRequest and returns to login.
 */
package com.synerel.vf.android.usercenter.session.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.synerel.jr.finance.R;
import com.synerel.vf.android.WalletApplication;
import com.synerel.vf.android.analytics.PageTracker;
import com.synerel.vf.android.api.callback.ApiCallback;
import com.synerel.vf.android.api.utils.CryptoUtils;
import com.synerel.vf.android.api.utils.EncodeUtils;
import com.synerel.vf.android.base.utils.Logger;
import com.synerel.vf.android.base.utils.PasswordValidator;
import com.synerel.vf.android.base.utils.ToastUtils;
import com.synerel.vf.android.common.login.LoginHelper;
import com.synerel.vf.android.common.activities.BaseActivity;
import com.synerel.vf.android.ApiManager;
import com.synerel.vf.android.uicomponent.CountDownTextView;
import com.synerel.vf.android.uicomponent.loading.LoadingDialog;
import com.synerel.vf.android.usercenter.api.model.ResetVerifyResponse;
import com.synerel.vf.android.usercenter.session.event.SessionRequest;

import de.greenrobot.event.EventBus;

import java.io.UnsupportedEncodingException;
import java.net.ConnectException;
import java.util.HashMap;
import java.util.Map;

/**
 * 忘记密码重置密码
 */
public class FindPassResetPassActivity extends BaseActivity {

    @Bind(R.id.register_phone_tv)
    TextView registerPhoneTv;
    @Bind(R.id.verti_btn)
    CountDownTextView vertiBtn;
    @Bind(R.id.label_verti_et)
    EditText labelVertiEt;
    @Bind(R.id.pass_et)
    EditText passEt;
    @Bind(R.id.new_pass_close_btn)
    ImageButton newPassCloseBtn;
    @Bind(R.id.pass_again_et)
    EditText passAgainEt;
    @Bind(R.id.pass_again_close_btn)
    ImageButton passAgainCloseBtn;
    @Bind(R.id.findpass_third_step_submit_btn)
    TextView findpassThirdStepSubmitBtn;
    @Bind(R.id.notice_tv)
    TextView noticeTv;
    @Bind(R.id.pass_tv)
    TextView passTv;

    /**
     * These are the extra keys used by both newIntent and initData, so changing one side alone
     * breaks the lookup.
     */
    public static String phoneNumberExtra = "phone_number";
    public static String sessionIdExtra = "session_id";
    public static String tokenExtra = "tiken";

    /**
     * phoneNumber is set only when the extra has exactly 11 characters. Each successful resend
     * replaces token, so submit carries the latest value.
     */
    private String phoneNumber;
    protected String sessionId;
    private String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, because the binder looks every
        // field up in the inflated layout and throws on a missing id.
        setContentView(R.layout.activity_find_pass_third_step);
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        setTitle("重置登录密码");
        setLeftButton(R.drawable.title_left_drawable, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // initData uses registerPhoneTv and vertiBtn, so it depends on bind having populated them.
        token = getIntent().getStringExtra(tokenExtra);
        sessionId = getIntent().getStringExtra(sessionIdExtra);
        // Only an exactly 11-character number is shown, masked as its first three characters, four
        // asterisks and its last four: "12345678901" becomes "123****8901" inside the prompt.
        // Otherwise the prompt line is hidden.
        if (getIntent().hasExtra(phoneNumberExtra) && getIntent().getStringExtra(phoneNumberExtra).length() == 11) {
            phoneNumber = getIntent().getStringExtra(phoneNumberExtra);
            registerPhoneTv.setText("请输入" + phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(phoneNumber.length() - 4, phoneNumber.length()) + "收到的短信验证码");
        } else {
            registerPhoneTv.setVisibility(View.GONE);
        }

        // The countdown starts on entry without sending a request from this screen. A new code is
        // requested only through vertiBtnClick.
        vertiBtn.start();
    }

    /**
     * Builds the intent this screen expects, keyed by the three static names so initData can read
     * the values back.
     */
    public static Intent newIntent(Context context, String phoneNumber, String sessionId, String token) {
        Intent i = new Intent(context, FindPassResetPassActivity.class);
        i.putExtra(phoneNumberExtra, phoneNumber);
        i.putExtra(sessionIdExtra, sessionId);
        i.putExtra(tokenExtra, token);
        return i;
    }

    /**
     * setText("") already fires passEtChange, which hides the button and disables submit. The
     * explicit hide keeps the state correct either way.
     */
    @OnClick(R.id.new_pass_close_btn)
    void setPassCloseBtnClick() {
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
        updateSubmitButton();
    }

    /**
     * The binder calls this on both gain and loss of focus, so the hasFocus check limits it to
     * gaining focus, which clears stale error notices.
     */
    @OnFocusChange(R.id.label_verti_et)
    void vertiFocus() {
        if (labelVertiEt.hasFocus()) {
            hideNotices();
        }
    }

    @OnTextChanged(R.id.pass_et)
    void passEtChange() {
        // The clear button is visible exactly when there is text. Submit enablement is then
        // recomputed from all three fields.
        if (passEt.getText().toString().isEmpty()) {
            newPassCloseBtn.setVisibility(View.INVISIBLE);
        } else {
            newPassCloseBtn.setVisibility(View.VISIBLE);
        }
        updateSubmitButton();
    }

    /**
     * The clear button shows only while the field is focused and non-empty. Focusing also hides
     * the password error in passTv.
     */
    @OnFocusChange(R.id.pass_et)
    void passEtFocusChange() {
        if (passEt.hasFocus()) {
            passTv.setVisibility(View.GONE);
            if (!passEt.getText().toString().isEmpty()) {
                newPassCloseBtn.setVisibility(View.VISIBLE);
            }
        } else {
            newPassCloseBtn.setVisibility(View.INVISIBLE);
        }
    }

    @OnTextChanged(R.id.pass_again_et)
    void passAgainEtChange() {
        if (passAgainEt.getText().toString().isEmpty()) {
            passAgainCloseBtn.setVisibility(View.INVISIBLE);
        } else {
            passAgainCloseBtn.setVisibility(View.VISIBLE);
        }
        updateSubmitButton();
    }

    @OnFocusChange(R.id.pass_again_et)
    void passEtAgainFocusChange() {
        if (passAgainEt.hasFocus()) {
            if (!passAgainEt.getText().toString().isEmpty()) {
                passAgainCloseBtn.setVisibility(View.VISIBLE);
            }
        } else {
            passAgainCloseBtn.setVisibility(View.INVISIBLE);
        }
    }

    @Bind(R.id.iv_login_pass_show)
    ImageView ivLoginPassIsShow;
    @Bind(R.id.iv_confirm_pass_show)
    ImageView ivConfirmPassShow;
    /**
     * Both flags start false, so the first tap on an eye icon reveals the password and
     * setSelected(true) switches the icon state.
     */
    private boolean loginPassVisible;
    private boolean confirmPassVisible;

    @OnClick(R.id.iv_login_pass_show)
    void hideShowLoginPass() {
        loginPassVisible = !loginPassVisible;
        // The text class is combined with one variation: TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        // shows the characters and TYPE_TEXT_VARIATION_PASSWORD masks them.
        passEt.setInputType(InputType.TYPE_CLASS_TEXT | (loginPassVisible ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD));
        ivLoginPassIsShow.setSelected(loginPassVisible);
    }

    @OnClick(R.id.iv_confirm_pass_show)
    void hideShowConfimPass() {
        confirmPassVisible = !confirmPassVisible;
        passAgainEt.setInputType(InputType.TYPE_CLASS_TEXT | (confirmPassVisible ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD));
        ivConfirmPassShow.setSelected(confirmPassVisible);
    }

    @OnClick(R.id.verti_btn)
    void vertiBtnClick() {
        hideNotices();
        // If encoding throws, the unencoded phone number is sent instead.
        String username = phoneNumber;
        try {
            username = EncodeUtils.encode(phoneNumber);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        LoadingDialog.show(this);
        ApiManager.sendVerifyCode(username, "", sessionId)
                .enqueue(new ApiCallback<ResetVerifyResponse>() {
                    @Override
                    public void onSuccess(ResetVerifyResponse response) {
                        // The dialog is dismissed in every outcome, but UI and field updates are
                        // skipped once destroyed is set, so a torn-down screen is not touched.
                        LoadingDialog.dismiss();
                        if (!destroyed) {
                            // Stores the token from the resend so the next submit uses it, then
                            // restarts the countdown. On failure, vertiBtn.err() updates the
                            // button instead.
                            token = response.token;
                            vertiBtn.start();
                        }
                    }

                    @Override
                    public void onFailure(String code, String message) {
                        LoadingDialog.dismiss();
                        if (!destroyed) {
                            ToastUtils.show(WalletApplication.getInstance(), message);
                            vertiBtn.err();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        LoadingDialog.dismiss();
                        if (!destroyed) {
                            // A ConnectException gets the no-network toast, and any other
                            // throwable gets the generic business-error toast.
                            if (t instanceof ConnectException) {
                                ToastUtils.show(FindPassResetPassActivity.this, getString(R.string.no_network));
                            } else {
                                ToastUtils.show(WalletApplication.getInstance(), getString(R.string.net_business));
                            }
                        }
                    }
                });
    }

    @OnClick(R.id.findpass_third_step_submit_btn)
    void findpassThirdStepSubmitBtnClick() {
        hideNotices();

        // The mismatch check runs before the strength check, so when both fail the user sees only
        // the mismatch message.
        if (!passEt.getText().toString().equals(passAgainEt.getText().toString())) {
            passTv.setVisibility(View.VISIBLE);
            passTv.setText(getString(R.string.not_equals));
            return;
        }

        if (!PasswordValidator.isValid(passEt.getText().toString())) {
            passTv.setVisibility(View.VISIBLE);
            passTv.setText(getString(R.string.hint_pass_tip));
            return;
        }

        String username = phoneNumber;
        try {
            username = EncodeUtils.encode(phoneNumber);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        Map<String, String> map = new HashMap<>();
        map.put("username", username);
        map.put("token", token);
        // The password is turned into bytes with the platform default charset before
        // CryptoUtils.encrypt. The verification code is sent as typed.
        map.put("newPassword", CryptoUtils.encrypt(passEt.getText().toString().getBytes()));
        map.put("verify", labelVertiEt.getText().toString());

        LoadingDialog.show(this);
        ApiManager.resetPassword(map)
                .enqueue(new ApiCallback<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        LoadingDialog.dismiss();
                        if (!destroyed) {
                            if (WalletApplication.getInstance().getUserInfo() != null) {
                                // When user info is present, the current session is logged out.
                                // The phone number is then posted in a SessionRequest event, and
                                // LoginActivity is started single-top before this screen finishes.
                                LoginHelper.logoutWithoutContext();
                            }
                            EventBus.getDefault().post(new SessionRequest("reset success").withPayload(phoneNumber));
                            startActivity(LoginActivity.createSingleTopIntent(FindPassResetPassActivity.this));
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(String code, String message) {
                        LoadingDialog.dismiss();
                        if (!destroyed) {
                            // Integer.decode parses the code string, so "10009" becomes 10009,
                            // which shows the message inline in noticeTv. Any other code becomes a
                            // toast.
                            showError(Integer.decode(code), message);
                            Logger.log(message);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        LoadingDialog.dismiss();
                        if (!destroyed) {
                            if (t instanceof ConnectException) {
                                ToastUtils.show(FindPassResetPassActivity.this, getString(R.string.no_network));
                            } else {
                                ToastUtils.show(WalletApplication.getInstance(), getString(R.string.net_business));
                            }
                        }
                    }
                });
    }


    /**
     * Submit is enabled only when the code, password and confirmation are all non-empty. The white
     * text colour is applied when enabling and left unchanged when disabling.
     */
    private void updateSubmitButton() {
        if (!labelVertiEt.getText().toString().isEmpty() && !passAgainEt.getText().toString().isEmpty() && !passEt.getText().toString().isEmpty()) {
            findpassThirdStepSubmitBtn.setEnabled(true);
            findpassThirdStepSubmitBtn.setTextColor(getResources().getColor(R.color.vfWhiteColor));
        } else {
            findpassThirdStepSubmitBtn.setEnabled(false);
        }
    }

    /**
     * Called at the start of resend and submit and when the code field gains focus, so earlier
     * errors are cleared before a new attempt.
     */
    void hideNotices() {
        passTv.setVisibility(View.GONE);
        noticeTv.setVisibility(View.GONE);
    }

    /**
     * 10009 is the only code routed to the inline notice. Every other code falls through to a
     * toast.
     */
    void showError(int errorCode, String errorMsg) {
        switch (errorCode) {
            case 10009:
                noticeTv.setVisibility(View.VISIBLE);
                noticeTv.setText(errorMsg);
                break;
            default:
                ToastUtils.show(this, errorMsg);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports this page name to PageTracker each time the screen resumes.
        PageTracker.trackPage("page_jr_resetloginpwd_pwd");
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown before the activity is torn down. The null check covers a destroy
        // that happens before the views were bound.
        if (vertiBtn != null) {
            vertiBtn.clear();
        }
        super.onDestroy();
    }
}
