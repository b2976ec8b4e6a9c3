/*
 * Runs the login screen: it checks the typed account and password, asks the server for a security
 * check, then sends the login. The security check (checkAccount) returns a session id and may
 * return a captcha image, and submitLogin refuses to log in until sessionId and checkedAccount
 * match the current trimmed account. doLogin sends the encoded username, the encrypted password,
 * the session id and the captcha if one is needed. On success it saves the user, fetches the home
 * URL and base user info, sets RESULT_OK and finishes. Every network callback checks destroyed
 * before touching views, and EventBus registration is tied to onCreate and onDestroy.
 */
package com.synerel.vf.android.usercenter.session.activity;

import de.greenrobot.event.EventBus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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
import com.synerel.vf.android.WalletApplication;
import com.synerel.vf.android.analytics.PageTracker;
import com.synerel.vf.android.api.callback.ApiCallback;
import com.synerel.vf.android.api.utils.CryptoUtils;
import com.synerel.vf.android.api.utils.EncodeUtils;
import com.synerel.vf.android.base.utils.CaptchaImageUtils;
import com.synerel.vf.android.base.utils.PasswordValidator;
import com.synerel.vf.android.base.utils.StringUtils;
import com.synerel.vf.android.base.utils.ToastUtils;
import com.synerel.vf.android.common.activities.BaseActivity;
import com.synerel.vf.android.common.api.model.HomeUrl;
import com.synerel.vf.android.common.login.LoginHelper;
import com.synerel.vf.android.common.util.PrefsUtil;
import com.synerel.vf.android.ApiManager;
import com.synerel.vf.android.uicomponent.loading.LoadingDialog;
import com.synerel.vf.android.usercenter.api.model.CheckResponse;
import com.synerel.vf.android.usercenter.api.model.LoginAndRegResponse;
import com.synerel.vf.android.usercenter.api.model.User;
import com.synerel.vf.android.usercenter.api.model.UserInfo;
import com.synerel.vf.android.usercenter.personal.activity.UserCenterActivity;
import com.synerel.vf.android.usercenter.session.constant.SessionType;
import com.synerel.vf.android.usercenter.session.event.SessionBase;
import com.synerel.vf.android.usercenter.session.event.SessionRequest;
import com.synerel.vf.android.usercenter.session.event.SessionStatus;
import com.synerel.vf.android.usercenter.session.event.SessionToken;

import java.io.UnsupportedEncodingException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.HashMap;

public class LoginActivity extends BaseActivity {

    /**
     * Intent extra keys and the values compared after login: only when both extras equal 1 does a
     * successful login also open UserCenterActivity. getIntExtra defaults to 0, so an intent
     * without these extras never matches.
     */
    public static String typeFromExtra = "type_from";
    public static String typeToExtra = "type_to";
    public static int typeFromValue = 1;
    public static int typeToValue = 1;

    @Bind(R.id.check_code_et)
    EditText mCheckCodeText;
    @Bind(R.id.secure_check_pic_IV)
    ImageView mSecureCheckPic;
    @Bind(R.id.secure_check_refresh_IV)
    ImageView mSecureCheckRefresh;

    @Bind(R.id.secure_check_layout)
    View mSecureView;
    @Bind(R.id.secure_close_btn)
    ImageView secure_close_btn;

    @Bind(R.id.account_et)
    EditText accountEt;
    @Bind(R.id.account_close_btn)
    ImageView accountCloseBtn;
    @Bind(R.id.account_notice)
    TextView accountNotice;
    @Bind(R.id.pass_et)
    EditText passEt;
    @Bind(R.id.pass_close_btn)
    ImageView passCloseBtn;
    @Bind(R.id.show_pass_btn)
    ImageView showPassBtn;
    @Bind(R.id.pass_notice)
    TextView passNotice;
    @Bind(R.id.failed_notice)
    TextView failedTv;
    @Bind(R.id.error_verify_notice)
    TextView error_verify_notice;

    /**
     * Session id from the last successful secure check. When it is null or empty, submitLogin runs
     * checkAccount(true) first; a failed login resets it to empty so the next attempt re-checks.
     */
    String sessionId;
    /**
     * Trimmed account that sessionId belongs to. It is cleared when the check fails, so editing
     * the account or a failed check forces a new check.
     */
    private String checkedAccount;

    @Bind(R.id.login_submit_btn)
    TextView loginSubmitBtn;
    @Bind(R.id.forget_pass_tv)
    TextView forgetPassTv;

    private boolean passVisible = false;

    LoginHelper.LoginCallback loginCallback;

    /**
     * Set by checkAccount from whether the response carried a captcha picture; it decides whether
     * submitLogin demands and sends captchaCode.
     */
    private boolean captchaRequired = false;
    Drawable captchaDrawable;

    /**
     * Holds the encoded form of the account: it is loaded from the "nick" preference, set by
     * submitLogin and written back on login success.
     */
    String username;

    /**
     * For example, createIntent(ctx, 1, 1) makes a successful login also start UserCenterActivity;
     * any other pair just finishes with RESULT_OK.
     */
    public static Intent createIntent(Context context, int typeFrom, int typeTo) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra(typeFromExtra, typeFrom);
        intent.putExtra(typeToExtra, typeTo);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        // Registered after ButterKnife.bind so onEventMainThread can touch bound views, and
        // unregistered in onDestroy.
        EventBus.getDefault().register(this);
    }


    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void initViews() {

        // Keeps the current loginCallback when the static one in LoginHelper is null.
        if (LoginHelper.loginCallback != null) {
            loginCallback = LoginHelper.loginCallback;
        }
        // The stored nick is the encoded account saved after a previous login, so it is decoded
        // before display. A decode failure only prints the stack trace and leaves the field as it
        // was.
        username = PrefsUtil.getString(this, "nick");
        if (!StringUtils.isEmpty(username)) {
            try {
                accountEt.setText(EncodeUtils.decode(username));
                accountEt.setSelection(accountEt.getText().toString().length());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * CLEAR_TOP with SINGLE_TOP reuses an existing LoginActivity in the task and removes the
     * activities above it instead of stacking a new copy.
     */
    public static Intent createSingleTopIntent(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }

    @Override
    protected void onResume() {
        super.onResume();
        PageTracker.trackPage("page_jr_login");
    }

    @Override
    protected void initData() {
        // The button starts disabled; the text watchers enable it later. Clickable is set back to
        // true only after a successful secure check.
        loginSubmitBtn.setEnabled(false);
        loginSubmitBtn.setClickable(false);
    }

    /**
     * Only checks that both fields are non-empty; account format is checked in submitLogin.
     */
    private void updateLoginButtonState() {
        if (accountEt.getText().toString().isEmpty() || passEt.getText().toString().isEmpty()) {
            loginSubmitBtn.setEnabled(false);
        } else {
            loginSubmitBtn.setEnabled(true);
        }
    }

    @OnClick(R.id.forget_pass_tv)
    void forgetPassTvClick() {
        startActivity(FindPassInputAccountActivity.createIntent(this, ""));
    }

    @OnClick(R.id.right_register)
    void rightRegisterBtnClick() {
        startActivity(RegisterFirstStepActivity.newIntent(this, ""));
    }

    @OnFocusChange(R.id.check_code_et)
    void inputCheckCode() {
        if (mCheckCodeText.hasFocus()) {
            hideNotices();
        }
    }

    @OnClick(R.id.back_toindex)
    void toIndex() {
        finish();
    }

    @OnTextChanged(R.id.account_et)
    void accountEtChange() {
        if (accountEt.getText().toString().isEmpty()) {
            accountCloseBtn.setVisibility(View.INVISIBLE);
        } else {
            accountCloseBtn.setVisibility(View.VISIBLE);
        }
        updateLoginButtonState();
    }

    /**
     * Two handlers are bound to the same captcha field, and both run on every change: this one
     * toggles the clear button, the next one hides the notices.
     */
    @OnTextChanged(R.id.check_code_et)
    void checkCodeEtChange() {
        if (mCheckCodeText.getText().toString().isEmpty()) {
            secure_close_btn.setVisibility(View.INVISIBLE);
        } else {
            secure_close_btn.setVisibility(View.VISIBLE);
        }
    }

    @OnTextChanged(R.id.check_code_et)
    void changeCheckCode() {
        hideNotices();
    }

    /**
     * Losing focus with an invalid account shows the hint and leaves the clear button as it was; a
     * valid account hides the clear button.
     */
    @OnFocusChange(R.id.account_et)
    void accountEtFocusChange() {
        String account = accountEt.getText().toString();
        if (accountEt.hasFocus()) {
            hideNotices();
            if (!accountEt.getText().toString().isEmpty()) {
                accountCloseBtn.setVisibility(View.VISIBLE);
            }
        } else {
            if (PasswordValidator.isValidAccount(account)) {
                accountCloseBtn.setVisibility(View.INVISIBLE);

            } else {
                accountNotice.setVisibility(View.VISIBLE);
                accountNotice.setText(getString(R.string.hint_account));
            }
        }
    }

    /**
     * Gaining focus hides all notices, including the account hint set when the account field lost
     * focus.
     */
    @OnFocusChange(R.id.pass_et)
    void passEtFocusChange() {
        if (passEt.hasFocus()) {
            hideNotices();
            accountNotice.setVisibility(View.GONE);
            if (!passEt.getText().toString().isEmpty()) {
                passCloseBtn.setVisibility(View.VISIBLE);
            }
        } else {
            passCloseBtn.setVisibility(View.INVISIBLE);
        }
    }

    @OnTextChanged(R.id.pass_et)
    void passEtChange() {
        if (passEt.getText().toString().isEmpty()) {
            passCloseBtn.setVisibility(View.INVISIBLE);
        } else {
            passCloseBtn.setVisibility(View.VISIBLE);
        }
        updateLoginButtonState();
    }

    @OnClick(R.id.account_close_btn)
    void accountCloseBtnClick() {
        accountEt.setText("");
        accountCloseBtn.setVisibility(View.INVISIBLE);
    }

    @OnClick(R.id.secure_close_btn)
    void secureCloseClick() {
        mCheckCodeText.setText("");
        secure_close_btn.setVisibility(View.INVISIBLE);
    }

    @OnClick(R.id.pass_close_btn)
    void setPassCloseBtnClick() {
        passEt.setText("");
        passCloseBtn.setVisibility(View.INVISIBLE);
    }

    /**
     * Flips between visible and masked password input. The selected state of the eye icon mirrors
     * passVisible, and the cursor is put back at the end of the text after the input type change.
     */
    @OnClick(R.id.show_pass_btn)
    void showPassBtnClick() {
        if (!passVisible) {
            passVisible = true;
            passEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            passVisible = false;
            passEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        showPassBtn.setSelected(passVisible);
        passEt.setSelection(passEt.getText().length());
    }

    @OnClick(R.id.login_submit_btn)
    void loginSubmitBtnClick() {
        submitLogin();
    }

    /**
     * Fetches a fresh session id and captcha without submitting (isLogin false); checkAccount also
     * clears the typed captcha.
     */
    @OnClick(R.id.secure_check_refresh_IV)
    void refreshSecure() {
        checkAccount(false);
    }

    /**
     * Sends the login request. On success it runs two follow-up requests with the returned access
     * token: home URL (fire and forget) and base user info, which decides when the screen
     * finishes.
     */
    protected void doLogin(HashMap<String, String> map) {
        LoadingDialog.show(this);
        ApiManager.userApi.login(map).enqueue(new ApiCallback<LoginAndRegResponse>() {
            @Override
            public void onSuccess(final LoginAndRegResponse response) {
                // When the activity is already destroyed, nothing after this runs, including the
                // dialog dismiss.
                if (destroyed) {
                    return;
                }
                LoadingDialog.dismiss();
                // Saves the login response before the user info request so that save can be read
                // back in its callback. Posting "login success" also reaches this activity's own
                // onEventMainThread, which sets RESULT_OK.
                WalletApplication.getInstance().saveUserInfo(new UserInfo(response));
                PrefsUtil.putString(LoginActivity.this, "nick", username);
                PageTracker.setUserId(username);
                EventBus.getDefault().post(new SessionToken("login success"));

                // Its only effect is posting HAS_XJDURL_KEY when xjdUrl is non-empty; its failure
                // and error are ignored.
                ApiManager.requestHomeUrl(response.access_token)
                        .enqueue(new ApiCallback<HomeUrl>() {
                            @Override
                            public void onSuccess(HomeUrl homeUrl) {
                                if (!StringUtils.isEmpty(homeUrl.xjdUrl)) {
                                    EventBus.getDefault().post(new SessionStatus(SessionStatus.HAS_XJDURL_KEY));
                                }
                            }

                            @Override
                            public void onFailure(String errCode, String message) {
                            }

                            @Override
                            public void onError(Throwable t) {
                            }
                        });

                ApiManager.userApi.getUserBaseInfo(response.access_token).enqueue(new ApiCallback<User>() {

                    @Override
                    public void onSuccess(User user) {
                        if (destroyed) return;
                        // Reads the saved UserInfo first, attaches the fetched User, then saves
                        // that same object again.
                        UserInfo save = WalletApplication.getInstance().getUserInfo();
                        WalletApplication.getInstance().setUser(user);
                        WalletApplication.getInstance().saveUserInfo(save);
                        setResult(Activity.RESULT_OK);
                        if (getIntent().getIntExtra(typeFromExtra, 0) == typeFromValue &&
                                getIntent().getIntExtra(typeToExtra, 0) == typeToValue) {
                            startActivity(new Intent(LoginActivity.this, UserCenterActivity.class));
                        }
                        // finish() comes before the event post, so subscribers see "login with
                        // user" after the screen has started closing.
                        finish();
                        EventBus.getDefault().post(new SessionToken("login with user"));
                    }

                    // Login itself succeeded, so a failed user fetch still returns RESULT_OK and
                    // finishes, and only the event text ("login without user") differs.
                    @Override
                    public void onFailure(String code, String msg) {
                        if (!destroyed) {
                            setResult(Activity.RESULT_OK);
                            if (getIntent().getIntExtra(typeFromExtra, 0) == typeFromValue &&
                                    getIntent().getIntExtra(typeToExtra, 0) == typeToValue) {
                                startActivity(new Intent(LoginActivity.this, UserCenterActivity.class));
                            }
                            finish();
                            //通知取用户失败
                            EventBus.getDefault().post(new SessionToken("login without user"));
                            LoadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Network errors get a no-network toast, then fall through to onFailure
                        // with an empty code, so the screen still finishes.
                        if (destroyed) return;
                        if (t instanceof ConnectException || t instanceof UnknownHostException) {
                            ToastUtils.showToast(LoginActivity.this, getString(R.string.no_network));
                        }
                        onFailure("", t.getMessage());
                    }
                });

            }

            @Override
            public void onFailure(String code, String msg) {
                if (!destroyed) {

                    // The server session is treated as spent: sessionId is cleared and a new check
                    // (without auto-submit) loads a fresh captcha. The error is shown afterwards.
                    sessionId = "";
                    LoadingDialog.dismiss();
                    checkAccount(false);
                    handleLoginError(code, msg);
                }
            }

            @Override
            public void onError(Throwable t) {
                if (!destroyed) {
                    sessionId = "";
                    LoadingDialog.dismiss();
                    checkAccount(false);
                    handleLoginError("", t.getMessage());
                }
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Asks the server whether the account needs a captcha and gets a session id. With isLogin true
     * and no captcha, it calls submitLogin again, which now passes the session check and reaches
     * doLogin. With a captcha, the user must type it and press login again.
     */
    protected void checkAccount(final boolean isLogin) {
        final String account = accountEt.getText().toString().trim();
        String encodeStr = account;
        try {
            // If encoding throws, the raw trimmed account is sent instead.
            encodeStr = EncodeUtils.encode(account);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Any old captcha answer is cleared because this request replaces the captcha image.
        mCheckCodeText.setText("");
        LoadingDialog.show(this);
        ApiManager.userApi.secureCheck(SessionType.loginType, encodeStr)
                .enqueue(new ApiCallback<CheckResponse>() {
                    @Override
                    public void onSuccess(CheckResponse response) {
                        if (!destroyed) {
                            LoadingDialog.dismiss();

                            sessionId = response.getSessionId();
                            // Records the account captured when the request started, not the
                            // current text, so an edit during the request makes the next submit
                            // check again.
                            checkedAccount = account;
                            loginSubmitBtn.setClickable(true);
                            if (!StringUtils.isEmpty(response.getCaptchaPic())) {
                                mSecureView.setVisibility(View.VISIBLE);
                                captchaDrawable = CaptchaImageUtils.decodeImage(response.getCaptchaPic());
                                mSecureCheckPic.setImageDrawable(captchaDrawable);
                                captchaRequired = true;
                            } else {
                                mSecureView.setVisibility(View.GONE);
                                captchaRequired = false;
                                // Auto-submit only happens without a captcha. If the account text
                                // changed during the request, submitLogin starts another check
                                // instead of logging in.
                                if (isLogin)
                                    submitLogin();
                            }
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        if (!destroyed) {
                            // Only checkedAccount is cleared, and any older sessionId stays. The
                            // empty checkedAccount still forces a new check on the next submit.
                            checkedAccount = "";
                            ToastUtils.showToast(LoginActivity.this, msg);
                            LoadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (!destroyed) {
                            checkedAccount = "";
                            if (t instanceof ConnectException || t instanceof UnknownHostException) {
                                ToastUtils.showToast(LoginActivity.this, getString(R.string.no_network));
                            }
                            LoadingDialog.dismiss();
                        }
                    }
                });
    }

    /**
     * Checks run in this order: account format, non-empty password, session matching the account,
     * then the captcha if needed. Each failure shows one notice and stops. For example, the first
     * submit of a valid account with no sessionId goes to checkAccount(true) instead of logging
     * in.
     */
    void submitLogin() {
        hideNotices();
        String account = accountEt.getText().toString().trim();
        if (!PasswordValidator.isValidAccount(account)) {
            accountNotice.setVisibility(View.VISIBLE);
            accountNotice.setText(getString(R.string.hint_account));
            return;
        }
        if (TextUtils.isEmpty(passEt.getText().toString())) {
            passNotice.setVisibility(View.VISIBLE);
            passNotice.setText(getString(R.string.please_input_login_password));
            return;
        }
        // 账号未校验或已变更时先校验账号, 取得 sessionId 后再登录
        if (StringUtils.isEmpty(sessionId) || StringUtils.isEmpty(checkedAccount) || !checkedAccount.trim().equals(account)) {
            checkAccount(true);
            return;
        }
        String captchaCode = mCheckCodeText.getText().toString().trim();
        // Only a required captcha blocks submission; otherwise any typed captcha is ignored.
        if (captchaRequired && TextUtils.isEmpty(captchaCode)) {
            error_verify_notice.setVisibility(View.VISIBLE);
            error_verify_notice.setText(getString(R.string.check_veri));
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        // Reads the field again and encodes it the same way as checkAccount, falling back to the
        // raw text if encoding fails.
        String accountStr = accountEt.getText().toString().trim();
        try {
            accountStr = EncodeUtils.encode(accountStr);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The encoded account is kept for the "nick" preference and PageTracker on success.
        username = accountStr;
        map.put("username", accountStr);
        // The password is turned into bytes with the platform default charset before CryptoUtils
        // encrypts it.
        map.put("password", CryptoUtils.encrypt(passEt.getText().toString().getBytes()));
        map.put("sessionId", sessionId);
        if (captchaRequired) {
            map.put("captchaCode", captchaCode);
        }
        doLogin(map);
    }

    /**
     * Codes 10008 and 10032 clear the captcha input and show the server message inline. 10005
     * shows the server message as a toast. Any other code, including the empty code passed from
     * onError, shows a generic business error. A null code would throw NullPointerException at the
     * String switch.
     */
    void handleLoginError(String code, String msg) {
        switch (code) {
            case "10005":
                ToastUtils.showToast(this, msg);
                break;
            case "10008":
                mCheckCodeText.setText("");
                error_verify_notice.setVisibility(View.VISIBLE);
                error_verify_notice.setText(msg);
                break;
            case "10032":
                mCheckCodeText.setText("");
                error_verify_notice.setVisibility(View.VISIBLE);
                error_verify_notice.setText(msg);
                break;
            default:
                ToastUtils.showToast(this, getString(R.string.net_business));
                break;
        }
    }

    /**
     * Hides the four inline notices but leaves the captcha panel and the clear buttons as they
     * are.
     */
    void hideNotices() {
        accountNotice.setVisibility(View.GONE);
        passNotice.setVisibility(View.GONE);
        failedTv.setVisibility(View.GONE);
        error_verify_notice.setVisibility(View.GONE);
    }

    /**
     * EventBus delivers this on the main thread by its method name. "login success" comes from
     * doLogin and sets RESULT_OK. "reset success" carries a name in payload that is put in the
     * account field as given, without decoding.
     */
    public void onEventMainThread(SessionBase event) {
        if (event instanceof SessionToken) {
            if ("login success".equals(((SessionToken) event).getToken())) {
                setResult(Activity.RESULT_OK);
            }
        } else if (event instanceof SessionRequest) {
            //修改密码成功
            if ("reset success".equals(((SessionRequest) event).header)) {
                String name = ((SessionRequest) event).payload;
                if (!StringUtils.isEmpty(name)) {
                    accountEt.setText(name);
                }
            }
        }
    }
}
