/*
 * Runs the first registration step: the user enters a phone number, the server checks it and may
 * return a session id and captcha, and then a verification code is requested before moving to the
 * second step. `checkPhone` fills `sessionId`, `checkedPhone` and the captcha state, and
 * `registerFirstStepSubmitBtnClick` uses them to decide between checking again and requesting the
 * code. Server error codes decide whether to show a tip, offer the forgot-password link, or start
 * a fresh check. After another screen is opened from here, the form is reset on stop. The activity
 * closes when an EventBus session event reports login or reset success.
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
import com.synerel.vf.android.usercenter.api.model.VerifyResponse;
import com.synerel.vf.android.usercenter.session.constant.SessionType;
import com.synerel.vf.android.usercenter.session.event.SessionBase;
import com.synerel.vf.android.usercenter.session.event.SessionRequest;
import com.synerel.vf.android.usercenter.session.event.SessionToken;

import java.io.UnsupportedEncodingException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class RegisterFirstStepActivity extends BaseActivity {
    @Bind(R.id.phone_number_et)
    EditText phoneNumberEt;
    @Bind(R.id.account_close_btn)
    ImageButton accountCloseBtn;
    @Bind(R.id.register_first_step_submit_btn)
    TextView registerFirstStepSubmitBtn;
    @Bind(R.id.login_forget_pass_btn)
    TextView loginForgetPassBtn;
    @Bind(R.id.register_one_error_tip)
    TextView registerOneErrorTip;
    @Bind(R.id.secure_view_tv)
    View mSecureView;
    @Bind(R.id.check_code_et)
    TextView mCheckCodeText;
    @Bind(R.id.error_verify_notice)
    TextView error_verify_notice;
    @Bind(R.id.secure_check_pic_IV)
    ImageView mSecureCheckPic;
    @Bind(R.id.failed_notice)
    TextView failedTv;
    @Bind(R.id.secure_close_btn)
    ImageView secure_close_btn;
    @Bind(R.id.secure_check_refresh_IV)
    ImageView mSecureCheckRefresh;
    public static String phoneNumberExtraKey = "phoneNumber";
    /**
     * Session id returned by the last successful phone check; it is sent with the code request and
     * is only valid for `checkedPhone`.
     */
    private String sessionId;
    /**
     * Number that `sessionId` belongs to; set to empty on check failure so the next submit forces
     * a new check.
     */
    private String checkedPhone;
    /**
     * Number from the last submit; `resetState` does not clear it, so `onResume` can put it back
     * and the forgot-password flow receives it.
     */
    private String submittedPhone;
    // numbers for which the forgot-password link is offered
    private ArrayList<String> failedPhones = new ArrayList<>();
    private Drawable captchaDrawable;
    /**
     * True while a captcha is displayed; only then is `captchaCode` required and sent.
     */
    private boolean captchaShown;
    private boolean shouldResetOnStop;
    private enum NextStepAction {noWork,goToRegisterNextStep}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_first_step);
        ButterKnife.bind(this);
        // Registration here is paired with `unregister` in `onDestroy`, so events are received for
        // the activity's whole lifetime.
        EventBus.getDefault().register(this);
    }
    public static Intent newIntent(Context context, @Nullable String phoneNumber){
        Intent intent = new Intent(context, RegisterFirstStepActivity.class).putExtra(phoneNumberExtraKey,phoneNumber);
        // With these flags, an existing instance on the back stack is brought forward instead of a
        // new one being stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Example: after a submit opens the second step, `onStop` clears the field; on return the
        // field is empty and `submittedPhone` is set, so the number is written back and the text
        // watcher re-evaluates the submit button.
        if (!StringUtils.isEmpty(submittedPhone) && StringUtils.isEmpty(phoneNumberEt.getText().toString())) {
            phoneNumberEt.setText(submittedPhone);
        }
        PageTracker.trackPage("page_jr_register");
    }
    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        setTitle(getString(R.string.menu_register));
        setLeftButton(R.drawable.title_left_drawable, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String phoneNumber = getIntent().getStringExtra(phoneNumberExtraKey);
        // An empty or missing extra leaves the field as it is.
        if (!StringUtils.isEmpty(phoneNumber)) {
            phoneNumberEt.setText(phoneNumber);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // the form is cleared once another screen has been opened from here
        if(shouldResetOnStop){
            resetState();
            shouldResetOnStop = false;
        }
    }

    @OnClick(R.id.secure_check_refresh_IV)
    void toRefreshVerify(){
        // `updateButtonState` shows the link again if this number is in `failedPhones`, so the net
        // effect is a recomputation followed by a fresh check.
        loginForgetPassBtn.setVisibility(View.GONE);
        updateButtonState();
        checkPhone(NextStepAction.noWork);
    }

    @OnClick(R.id.account_close_btn)
    void accountCloseBtnClick(){
        phoneNumberEt.setText("");
        accountCloseBtn.setVisibility(View.INVISIBLE);
    }
    @OnClick(R.id.secure_close_btn)
    void secureCloseClick(){
        mCheckCodeText.setText("");
        secure_close_btn.setVisibility(View.INVISIBLE);
    }

    @OnTextChanged(R.id.phone_number_et)
    void phoneNumberEtChange(){
        // Any edit of the number hides all three notices before the button state is recomputed.
        hideNotices();
        updateButtonState();
    }

    /**
     * Example: "12345678901" (11 characters, not in `failedPhones`) hides the link and enables
     * submit; the same number after a failure shows the link and disables submit; any other length
     * disables submit.
     */
    private void updateButtonState() {
        String accNumber = phoneNumberEt.getText().toString();
        if(failedPhones.size()!= 0 && failedPhones.contains(accNumber)){
            loginForgetPassBtn.setVisibility(View.VISIBLE);
        }else{
            loginForgetPassBtn.setVisibility(View.GONE);
        }
        if(TextUtils.isEmpty(accNumber)){
            accountCloseBtn.setVisibility(View.INVISIBLE);
        }else {
            accountCloseBtn.setVisibility(View.VISIBLE);
        }
        if(TextUtils.isEmpty(accNumber) || accNumber.length() != 11){
            registerFirstStepSubmitBtn.setEnabled(false);
        }else {
            // The link check above must run first, because enabling depends on the visibility it
            // just set.
            registerFirstStepSubmitBtn.setEnabled(loginForgetPassBtn.getVisibility()==View.GONE);
        }
    }

    @OnTextChanged(R.id.check_code_et)
    void verifyChange(){
        hideNotices();
    }
    @OnFocusChange(R.id.phone_number_et)
    void accountEtFocusChange(){
        // On gaining focus with empty text, the clear button's visibility is left unchanged.
        if(phoneNumberEt.hasFocus()){
            if(!phoneNumberEt.getText().toString().isEmpty()){
                accountCloseBtn.setVisibility(View.VISIBLE);
            }
        }else{
            accountCloseBtn.setVisibility(View.INVISIBLE);
        }
    }
    @OnTextChanged(R.id.check_code_et)
    void checkCodeEtChange(){
        if(mCheckCodeText.getText().toString().isEmpty()){
            secure_close_btn.setVisibility(View.INVISIBLE);
        }else{
            secure_close_btn.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.register_first_step_submit_btn)
    void registerFirstStepSubmitBtnClick(){
        submittedPhone = phoneNumberEt.getText().toString();
        // Validation uses the trimmed text, but the untrimmed text is stored and later compared
        // with `checkedPhone`.
        if(!PasswordValidator.isMobile(submittedPhone.trim())){
            registerOneErrorTip.setVisibility(View.VISIBLE);
            registerOneErrorTip.setText(getString(R.string.j_enter_correct_phone));
        }else if(StringUtils.isEmpty(sessionId) || StringUtils.isEmpty(checkedPhone) || !checkedPhone.equals(submittedPhone)){
            checkPhone(NextStepAction.goToRegisterNextStep);
        }else{
            String captchaCode = mCheckCodeText.getText().toString().trim();
            // An empty code blocks the request only when a captcha is on screen; without a
            // captcha, the code field is ignored.
            if(captchaShown && TextUtils.isEmpty(captchaCode)){
                error_verify_notice.setText(getString(R.string.check_veri));
                error_verify_notice.setVisibility(View.VISIBLE);
            }else{
                String account = this.submittedPhone;
                try {
                    // If encoding throws, the raw number is sent instead.
                    account = EncodeUtils.encode(submittedPhone);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                Map<String, String> map = new HashMap<>();
                map.put("mobile", account);
                map.put("sessionId", sessionId);
                if(captchaShown){
                    map.put("captchaCode", captchaCode);
                }
                requestVerify(map);
            }
        }
    }
    @OnClick(R.id.login_forget_pass_btn)
    void toForgetPassword(){
        startActivity(FindPassInputAccountActivity.createIntent(this, submittedPhone));
        // The form resets when this activity stops behind the forgot-password screen.
        shouldResetOnStop = true;
    }

    /**
     * 获取验证码
     */
    private void requestVerify(Map<String, String> map) {
        // The loading dialog stays up until one of the three callbacks dismisses it.
        LoadingDialog.show(this);
        ApiManager.userApi.getRegisterVerification(map).enqueue(new ApiCallback<VerifyResponse>() {
            @Override
            public void onSuccess(VerifyResponse response) {
                // Once the activity is flagged destroyed, callbacks return before touching any
                // views.
                if(destroyed){
                    return;
                }
                LoadingDialog.dismiss();
                registerFirstStepSubmitBtn.setEnabled(true);
                // A null response dismisses the dialog but does not navigate.
                if (null != response) {
                    ToastUtils.show(WalletApplication.getInstance(), getString(R.string.j_send_success));
                    // The second step receives the field's current text, the response token and
                    // the session id used for this request.
                    Intent intent = RegisterSecondStepActivity.createIntent(RegisterFirstStepActivity.this,phoneNumberEt.getText().toString(),response.getToken(),sessionId);
                    startActivity(intent);
                    shouldResetOnStop = true;
                }
            }
            @Override
            public void onFailure(String errorCode, String errorMessage) {
                if(destroyed){
                    return;
                }
                LoadingDialog.dismiss();
                handleErrorCode(errorCode, errorMessage);
            }

            @Override
            public void onError(Throwable t) {
                if(destroyed){
                    return;
                }
                LoadingDialog.dismiss();
                // An error with no server code is passed as an empty code, which falls into the
                // default branch of `handleErrorCode`.
                handleErrorCode("", t.getMessage());
            }
        });
    }
    /**
     * Clearing the two text fields fires their watchers, which hide notices and recompute the
     * buttons; submit is then explicitly disabled so the empty form starts inert.
     */
    private void resetState(){
        sessionId = "";
        checkedPhone = "";
        captchaShown = false;
        mCheckCodeText.setText("");
        phoneNumberEt.setText("");
        failedPhones.clear();
        mSecureView.setVisibility(View.GONE);
        loginForgetPassBtn.setVisibility(View.GONE);
        registerFirstStepSubmitBtn.setVisibility(View.VISIBLE);
        registerFirstStepSubmitBtn.setEnabled(false);
    }

    protected void checkPhone(final NextStepAction action) {
        // The number is captured when the call is made, so `checkedPhone` records what was
        // actually checked even if the field changes during the request.
        final String phone = phoneNumberEt.getText().toString();
        String account = phone;
        try {
            account = EncodeUtils.encode(phone);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        LoadingDialog.show(this);
        // Clearing the code fires its watcher, which hides every notice; skipping the clear when
        // the field is already empty keeps a notice shown just before, as in the `10032` branch.
        if(!TextUtils.isEmpty(mCheckCodeText.getText())){
            mCheckCodeText.setText("");
        }
        ApiManager.userApi.secureCheck(SessionType.registerType, account).enqueue(
                new ApiCallback<CheckResponse>() {
                    @Override
                    public void onSuccess(CheckResponse response) {
                        if(destroyed){
                            return;
                        }
                        LoadingDialog.dismiss();
                        // The session id is replaced even when a captcha is returned, so the next
                        // submit pairs it with the new captcha.
                        sessionId = response.getSessionId();
                        checkedPhone = phone;
                        if (!StringUtils.isEmpty(response.getCaptchaPic())) {
                            mSecureView.setVisibility(View.VISIBLE);
                            captchaDrawable = CaptchaImageUtils.toDrawable(response.getCaptchaPic());
                            mSecureCheckPic.setImageDrawable(captchaDrawable);
                            captchaShown = true;
                        } else {
                            mSecureView.setVisibility(View.GONE);
                            captchaShown = false;
                            // Continuing only without a captcha re-enters submit, which now finds
                            // a session and proceeds to `requestVerify` when the field still holds
                            // the checked number; with a captcha, the user must type it and submit
                            // again.
                            if(NextStepAction.goToRegisterNextStep.equals(action)){
                                registerFirstStepSubmitBtnClick();
                            }
                        }
                    }
                    @Override
                    public void onFailure(String errorCode, String errorMessage) {
                        if(destroyed){
                            return;
                        }
                        LoadingDialog.dismiss();
                        ToastUtils.show(RegisterFirstStepActivity.this, errorMessage);
                        // Clearing the checked number makes the next submit run a new check.
                        checkedPhone = "";
                    }
                    @Override
                    public void onError(Throwable t) {
                        if(destroyed){
                            return;
                        }
                        LoadingDialog.dismiss();
                        checkedPhone = "";
                        // Connection and host-lookup failures get the no-network message; any
                        // other throwable gets the general one.
                        if(t instanceof ConnectException || t instanceof UnknownHostException) {
                            ToastUtils.show(RegisterFirstStepActivity.this, getString(R.string.no_network));
                        } else {
                            ToastUtils.show(RegisterFirstStepActivity.this, getString(R.string.net_business));
                        }
                    }
                });
    }

    /**
     * Error codes fall into four groups: tip plus new check, offer of forgot-password, wrong
     * captcha, and toast plus new check for everything else.
     */
    protected void handleErrorCode(String errorCode, String errorMessage) {
        switch (errorCode) {
            case "10047":
            case "10001":
            case "4002":
                registerOneErrorTip.setText(errorMessage);
                registerOneErrorTip.setVisibility(View.VISIBLE);
                checkPhone(NextStepAction.noWork);
                // This runs right after `checkPhone` has started, so `sessionId` is empty until
                // that check succeeds and sets a new one.
                sessionId = "";
                break;
            case "10004":
            case "10011":
                loginForgetPassBtn.setVisibility(View.VISIBLE);
                registerOneErrorTip.setVisibility(View.VISIBLE);
                registerFirstStepSubmitBtn.setEnabled(false);
                // Recording the number lets `updateButtonState` show the link and keep submit
                // disabled whenever the user types this number again.
                failedPhones.add(submittedPhone);
                registerOneErrorTip.setText(errorMessage);
                break;
            case "10032":
                // The field is cleared before the notice is shown, because clearing fires the
                // watcher that hides notices.
                mCheckCodeText.setText("");
                error_verify_notice.setVisibility(View.VISIBLE);
                error_verify_notice.setText(errorMessage);
                // `sessionId` is kept here; the new check replaces it and sends a new captcha.
                checkPhone(NextStepAction.noWork);
                break;
            default:
                ToastUtils.show(this, errorMessage);
                checkPhone(NextStepAction.noWork);
                sessionId = "";
                break;
        }
    }
    protected void hideNotices() {
        registerOneErrorTip.setVisibility(View.GONE);
        error_verify_notice.setVisibility(View.GONE);
        failedTv.setVisibility(View.GONE);
    }

    /**
     * EventBus delivers `SessionBase` events to this method on the main thread. A token of "login
     * success" or a request header of "reset success" closes this screen, and other events are
     * ignored.
     */
    public void onEventMainThread(SessionBase sessionBase) {
        if(sessionBase instanceof SessionToken){
            SessionToken token = (SessionToken) sessionBase;
            if("login success".equals(token.getToken())){
                finish();
            }
        }else if(sessionBase instanceof SessionRequest){
            SessionRequest sessionRequest = (SessionRequest) sessionBase;
            if("reset success".equals(sessionRequest.header)){
                finish();
            }
        }
    }
}
