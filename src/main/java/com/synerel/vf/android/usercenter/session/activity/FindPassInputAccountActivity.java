/*
 * Runs the first step of password recovery: the user enters an 11-digit mobile number and, when
 * the server asks for one, a captcha. findPassNextStep validates the number. If no session exists
 * yet for that exact number, it calls requestCheck, which fetches a sessionId and possibly a
 * captcha image. When no captcha comes back, requestCheck calls findPassNextStep again by itself.
 * Otherwise getResetVerificationCode is sent with number, captcha and sessionId, and success opens
 * FindPassResetPassActivity with the returned token. sessionId, checkedAccount, hasCaptcha and
 * unregisteredAccounts carry state between these calls and are cleared in onStop after leaving for
 * another screen. EventBus events close the screen once a login or reset succeeds.
 */
package com.synerel.vf.android.usercenter.session.activity;

import de.greenrobot.event.EventBus;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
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
import com.synerel.vf.android.ApiManager;
import com.synerel.vf.android.WalletApplication;
import com.synerel.vf.android.analytics.PageTracker;
import com.synerel.vf.android.api.callback.ApiCallback;
import com.synerel.vf.android.api.utils.EncodeUtils;
import com.synerel.vf.android.base.utils.CaptchaImageUtils;
import com.synerel.vf.android.base.utils.PasswordValidator;
import com.synerel.vf.android.base.utils.StringUtils;
import com.synerel.vf.android.base.utils.ToastUtils;
import com.synerel.vf.android.common.activities.BaseActivity;
import com.synerel.vf.android.uicomponent.loading.LoadingDialog;
import com.synerel.vf.android.usercenter.api.model.CheckResponse;
import com.synerel.vf.android.usercenter.api.model.ResetVerifyResponse;
import com.synerel.vf.android.usercenter.session.constant.SessionType;
import com.synerel.vf.android.usercenter.session.event.SessionBase;
import com.synerel.vf.android.usercenter.session.event.SessionRequest;
import com.synerel.vf.android.usercenter.session.event.SessionToken;

import java.io.UnsupportedEncodingException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.ArrayList;

public class FindPassInputAccountActivity extends BaseActivity {

    @Bind(R.id.account_et)
    EditText accountEt;
    @Bind(R.id.account_close_btn)
    ImageButton accountCloseBtn;
    @Bind(R.id.findpass_first_step_submit_btn)
    TextView findPassNextStep;
    @Bind(R.id.notice_tv)
    TextView noticeTv;
    @Bind(R.id.secure_view_tv)
    View mSecureView;
    @Bind(R.id.check_code_et)
    TextView mCheckCodeText;
    @Bind(R.id.secure_check_pic_IV)
    ImageView mSecureCheckPic;
    @Bind(R.id.secure_check_refresh_IV)
    ImageView mSecureCheckRefresh;
    @Bind(R.id.tv_register)
    TextView tvRegister;
    @Bind(R.id.error_verify_notice)
    TextView verifyNotice;
    @Bind(R.id.secure_close_btn)
    ImageView secure_close_btn;

    public static String phoneNumberExtra = "phone_number";
    public static String sessionIdExtra = "sessionId";
    /**
     * Comes from secureCheck. It is blanked by a captcha refresh and by resetInputState, and an
     * empty value makes findPassNextStep request a new session first.
     */
    private String sessionId;
    /**
     * Set to true only when the last secureCheck returned a captcha picture; findPassNextStep then
     * refuses an empty captcha field.
     */
    private boolean hasCaptcha = false;
    //存储已确认未注册的手机号
    private ArrayList<String> unregisteredAccounts = new ArrayList<>();

    /**
     * Set when leaving for the register or reset screen; onStop consumes it, so returning to this
     * screen starts from empty input.
     */
    private boolean shouldResetOnStop;

    String intentAccount;
    /**
     * The number the current sessionId was issued for. Comparing it in findPassNextStep means that
     * editing the number forces a new session, and blanking it on a secureCheck failure does the
     * same.
     */
    private String checkedAccount;
    /**
     * The last number read from the field, overwritten by both findPassNextStep and requestCheck;
     * onResume puts it back if the field was emptied.
     */
    private String account;

    @Override
    protected void initViews() {}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_pass_first_step);
        ButterKnife.bind(this);
        // Registration is needed for onEventMainThread to receive session events; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
    }

    public static Intent createIntent(Context context, @Nullable String phoneNumber) {
        Intent intent = new Intent(context, FindPassInputAccountActivity.class)
                .putExtra(phoneNumberExtra, phoneNumber);
        // With CLEAR_TOP and SINGLE_TOP, an instance already in the task is brought forward with
        // the activities above it closed, and it receives the number through onNewIntent instead
        // of a new instance being created.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }

    @Override
    protected void initData() {
        setTitle("\u5fd8\u8bb0\u5bc6\u7801");
        setLeftButton(R.drawable.title_left_drawable, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String phoneNumber = getIntent().getStringExtra(phoneNumberExtra);
        if (!StringUtils.isEmpty(phoneNumber)) {
            // setText fires accountEtChange, so the clear button and the next button update for
            // the prefilled number.
            accountEt.setText(phoneNumber);
        }
    }

    @OnClick(R.id.account_close_btn)
    void accountCloseBtnClick() {
        // Clearing the text also fires accountEtChange, which disables the next button.
        accountEt.setText("");
        accountCloseBtn.setVisibility(View.INVISIBLE);
    }

    @OnClick(R.id.secure_check_refresh_IV)
    void toRefrsh() {
        // Blanking sessionId makes the next submit fetch a session again; requestCheck(false)
        // loads a fresh captcha without continuing to the next step.
        sessionId = "";
        requestCheck(false);
    }

    @OnClick(R.id.tv_register)
    void toRegister() {
        startActivity(RegisterFirstStepActivity.newIntent(this, account));
        // Sends the current number to registration and marks this screen to be reset when it
        // stops.
        shouldResetOnStop = true;
    }

    @OnTextChanged(R.id.account_et)
    void accountEtChange() {
        updateNextButtonState();
    }

    /**
     * Recomputes the whole error and button state from the account text on every edit. Example:
     * "12345678901" (11 chars, not in unregisteredAccounts) enables next; a 10-character value
     * disables it; a listed number shows the register link and disables next.
     */
    private void updateNextButtonState() {
        hideNotices();
        String accountTxt = accountEt.getText().toString();
        if (TextUtils.isEmpty(accountTxt)) {
            accountCloseBtn.setVisibility(View.INVISIBLE);
        } else {
            accountCloseBtn.setVisibility(View.VISIBLE);
        }
        // A number listed in unregisteredAccounts keeps the register link visible whenever it is
        // typed again.
        if (!unregisteredAccounts.isEmpty() && unregisteredAccounts.contains(accountTxt)) {
            tvRegister.setVisibility(View.VISIBLE);
        } else {
            tvRegister.setVisibility(View.GONE);
        }
        // Reads tvRegister's visibility, which was just set above, so that check has to come
        // first. The length check only gates the button; the format is validated on submit.
        boolean nextButtonEnabled = !TextUtils.isEmpty(accountTxt) && accountTxt.length() == 11 && tvRegister.getVisibility() == View.GONE;
        findPassNextStep.setEnabled(nextButtonEnabled);
    }

    @OnFocusChange(R.id.account_et)
    void accountEtFocusChange() {
        // The clear button shows only while the field is focused and non-empty.
        if (accountEt.hasFocus()) {
            hideNotices();
            if (!accountEt.getText().toString().isEmpty()) {
                accountCloseBtn.setVisibility(View.VISIBLE);
            }
        } else {
            accountCloseBtn.setVisibility(View.INVISIBLE);
        }
    }

    @OnTextChanged(R.id.check_code_et)
    void checkCodeChange() {
        hideNotices();
        // The captcha clear button follows the same rule as the account one: hidden when the field
        // is empty.
        if (mCheckCodeText.getText().toString().isEmpty()) {
            secure_close_btn.setVisibility(View.INVISIBLE);
        } else {
            secure_close_btn.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.secure_close_btn)
    void secureCloseClick () {
        mCheckCodeText.setText("");
        secure_close_btn.setVisibility(View.INVISIBLE);
    }

    // ｜｜｜｜｜｜｜｜｜｜｜｜｜｜｜｜｜｜｜｜｜｜｜｜｜  step 1  ｜｜｜｜｜｜｜｜｜｜｜｜｜｜｜｜｜｜｜｜｜｜｜｜｜｜｜｜｜｜
    @OnClick(R.id.findpass_first_step_submit_btn)
    void findPassNextStep() {
        // The number is trimmed here; this trimmed value is what unregisteredAccounts and
        // checkedAccount are compared against.
        account = accountEt.getText().toString().trim();
        if (!PasswordValidator.isMobileNumber(account)) {
            noticeTv.setVisibility(View.VISIBLE);
            noticeTv.setText(getString(R.string.err_mobile));
            return;
        }
        // Example: a session was fetched for number A and the user then types B. checkedAccount is
        // A, which is not B, so a new session is requested for B, and the flow continues
        // automatically if no captcha is needed.
        if (StringUtils.isEmpty(sessionId) || StringUtils.isEmpty(checkedAccount) || !checkedAccount.equals(account)) {
            //如果未验证过账号则会自动触发验证流程
            requestCheck(true);
            return;
        }
        String mCheckCode = mCheckCodeText.getText().toString().trim();
        // The captcha is required only when the session came with one.
        if (hasCaptcha && TextUtils.isEmpty(mCheckCode)) {
            ToastUtils.show(WalletApplication.getInstance(), getString(R.string.check_veri));
            return;
        }
        String encodeAccount = account;
        try {
            // If encoding throws, the unencoded number is sent.
            encodeAccount = EncodeUtils.encode(account);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        LoadingDialog.show(this);
        ApiManager.userApi.getResetVerificationCode(encodeAccount, mCheckCode, sessionId).enqueue(
                new ApiCallback<ResetVerifyResponse>() {
                    @Override
                    public void onSuccess(ResetVerifyResponse responseData) {
                        // The callback can arrive after the activity is destroyed; returning early
                        // keeps it from touching views or starting activities.
                        if (destroyed) {
                            return;
                        }
                        LoadingDialog.dismiss();
                        intentAccount = account;
                        // The reset screen gets the number, the sessionId used for this request
                        // and the token from the response.
                        Intent intent = FindPassResetPassActivity.newIntent(FindPassInputAccountActivity.this, intentAccount, sessionId, responseData.token);
                        startActivityForResult(intent, 4099);
                        shouldResetOnStop = true;
                    }

                    @Override
                    public void onFailure(String code, String message) {
                        if (destroyed) {
                            return;
                        }
                        // The code string is parsed with Integer.decode; handleCheckError
                        // dismisses the loading dialog itself.
                        handleCheckError(Integer.decode(code), message);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        LoadingDialog.dismiss();
                        if (destroyed) {
                            return;
                        }
                        // Only ConnectException gets the no-network message here; every other
                        // throwable gets the generic one.
                        if (throwable instanceof ConnectException) {
                            ToastUtils.show(FindPassInputAccountActivity.this, getString(R.string.no_network));
                        } else {
                            ToastUtils.show(FindPassInputAccountActivity.this, getString(R.string.net_business));
                        }
                    }
                });
    }

    // ｜｜｜｜｜｜｜｜｜｜｜｜｜｜｜｜｜｜｜｜｜｜｜｜｜｜ request for sessionId and check image ｜｜｜｜｜｜｜｜ //
    protected void requestCheck(final boolean autoNext) {
        // Fetches a new sessionId and optional captcha for the number in the field. autoNext
        // decides whether findPassNextStep is re-entered when no captcha is returned.
        account = accountEt.getText().toString();
        String encodeAccount = account;
        try {
            encodeAccount = EncodeUtils.encode(account);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Any captcha typed earlier belongs to the previous image, so it is cleared before a new
        // one is fetched.
        if (!TextUtils.isEmpty(mCheckCodeText.getText())) {
            mCheckCodeText.setText("");
        }
        LoadingDialog.show(this);
        ApiManager.userApi.secureCheck(SessionType.resetPasswordType, encodeAccount).enqueue(
                new ApiCallback<CheckResponse>() {
                    @Override
                    public void onSuccess(CheckResponse responseData) {
                        if (destroyed) {
                            return;
                        }
                        LoadingDialog.dismiss();
                        sessionId = responseData.getSessionId();
                        //记录已获取会话的账号
                        checkedAccount = account;
                        // With a picture, the flow stops so the user can type the captcha. Without
                        // one, autoNext re-enters findPassNextStep, which now finds a matching
                        // session and sends the reset request.
                        if (!StringUtils.isEmpty(responseData.getCaptchaPic())) {
                            mSecureView.setVisibility(View.VISIBLE);
                            Drawable pic = CaptchaImageUtils.toDrawable(responseData.getCaptchaPic());
                            mSecureCheckPic.setImageDrawable(pic);
                            hasCaptcha = true;
                        } else {
                            mSecureView.setVisibility(View.GONE);
                            hasCaptcha = false;
                            if (autoNext) {
                                findPassNextStep();
                            }
                        }
                    }

                    @Override
                    public void onFailure(String code, String message) {
                        if (destroyed) {
                            return;
                        }
                        LoadingDialog.dismiss();
                        ToastUtils.show(FindPassInputAccountActivity.this, message);
                        // Blanking checkedAccount makes the next submit retry the session request.
                        checkedAccount = "";
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (destroyed) {
                            return;
                        }
                        LoadingDialog.dismiss();
                        checkedAccount = "";
                        if (throwable instanceof ConnectException || throwable instanceof UnknownHostException) {
                            ToastUtils.show(FindPassInputAccountActivity.this, getString(R.string.no_network));
                        } else {
                            ToastUtils.show(FindPassInputAccountActivity.this, getString(R.string.net_business));
                        }
                    }
                });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Receives the number when this screen is reused through createIntent's flags; an empty
        // extra leaves the field as it is.
        intentAccount = intent.getStringExtra(phoneNumberExtra);
        if (!StringUtils.isEmpty(intentAccount)) {
            accountEt.setText(intentAccount);
        }
    }

    /**
     * Code 10032 clears the captcha field and then falls through into default. Default fetches a
     * fresh session and captcha without continuing and shows the message under the captcha. Code
     * 10010 shows the message under the number, shows the register link, disables next and
     * remembers the number.
     */
    void handleCheckError(int code, String message) {
        LoadingDialog.dismiss();
        switch (code) {
            case 10032:
                mCheckCodeText.setText("");
            default:
                requestCheck(false);
                verifyNotice.setVisibility(View.VISIBLE);
                verifyNotice.setText(message);
                break;
            case 10010:
                noticeTv.setVisibility(View.VISIBLE);
                noticeTv.setText(message);
                tvRegister.setVisibility(View.VISIBLE);
                tvRegister.setEnabled(true);
                findPassNextStep.setEnabled(false);
                // Stores the trimmed number from findPassNextStep, so updateNextButtonState keeps
                // the register link up whenever that number is typed again.
                unregisteredAccounts.add(account);
                break;
        }
    }
    /**
     * 隐藏账号与验证码的错误提示
     */
    protected void hideNotices() {
        noticeTv.setVisibility(View.GONE);
        verifyNotice.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Example: after returning from the register screen, onStop has emptied the field, so the
        // last submitted number is put back; this fires accountEtChange.
        if (! StringUtils.isEmpty(account) && StringUtils.isEmpty(accountEt.getText().toString())) {
            accountEt.setText(account);
        }
        PageTracker.trackPage("page_jr_resetloginpwd_account");
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (shouldResetOnStop) {
            resetInputState();
            shouldResetOnStop = false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * checkedAccount is kept but sessionId is blanked, so the next submit still requests a new
     * session.
     */
    private void resetInputState() {
        tvRegister.setVisibility(View.GONE);
        mSecureView.setVisibility(View.GONE);
        mCheckCodeText.setText("");
        // Clearing the field fires accountEtChange; the explicit disable below sets the same end
        // state.
        accountEt.setText("");
        sessionId = "";
        hasCaptcha = false;
        unregisteredAccounts.clear();
        findPassNextStep.setEnabled(false);
    }

    /**
     * EventBus calls methods with this name on the main thread. A SessionToken whose token is
     * "login success", or a SessionRequest whose header is "reset success", closes this screen;
     * other events are ignored.
     */
    public void onEventMainThread(SessionBase event) {
        if (event instanceof SessionToken) {
            String eventName = ((SessionToken) event).getToken();
            if ("login success".equals(eventName)) {
                finish();
            }
        } else if (event instanceof SessionRequest) {
            if ("reset success".equals(((SessionRequest) event).header)) {
                finish();
            }
        }
    }
}
