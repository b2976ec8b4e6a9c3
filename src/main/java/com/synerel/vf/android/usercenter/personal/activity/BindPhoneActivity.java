/*
 * Walks the user through binding the phone number passed in the intent to their account. At start
 * it runs a security check for the encoded number. If the check returns a captcha picture, it
 * shows the picture panel and waits for the typed code; otherwise it asks for an SMS code straight
 * away. The next button uses checkDone and picCaptchaShown to choose whether to rerun the check,
 * request the SMS with the captcha, or submit the SMS code with the token returned by the SMS
 * request. On success it posts a UserSession event, stores the masked number on the current user
 * and opens either the pay password screen or settings.
 */
package com.synerel.vf.android.usercenter.personal.activity;

import de.greenrobot.event.EventBus;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.synerel.vf.android.api.response.ApiResponse;
import com.synerel.vf.android.api.utils.EncodeUtils;
import com.synerel.vf.android.base.utils.CaptchaImageUtils;
import com.synerel.vf.android.base.utils.DeviceIdProvider;
import com.synerel.vf.android.base.utils.StringUtils;
import com.synerel.vf.android.base.utils.ToastUtils;
import com.synerel.vf.android.common.activities.BaseActivity;
import com.synerel.vf.android.common.login.LoginHelper;
import com.synerel.vf.android.uicomponent.CountDownTextView;
import com.synerel.vf.android.uicomponent.loading.LoadingDialog;
import com.synerel.vf.android.usercenter.api.model.CheckResponse;
import com.synerel.vf.android.usercenter.api.model.ModifyPhoneCode;
import com.synerel.vf.android.usercenter.personal.event.UserSession;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * 绑定手机活动
 */
public class BindPhoneActivity extends BaseActivity {
    /**
     * Its countdown starts only after an SMS request succeeds, and it is cleared in onDestroy.
     */
    @Bind(R.id.verti_btn)
    CountDownTextView vertiBtn;

    @Bind(R.id.message_verti_et)
    EditText message_verti_et;

    @Bind(R.id.notice_number_err1)
    TextView notice_number_err1;

    @Bind(R.id.bind_phone_next)
    TextView toBindPhone;

    @Bind(R.id.secure_contain)
    View secureContain;

    @Bind(R.id.check_code_et)
    EditText checkCodeEt;

    @Bind(R.id.secure_check_pic_IV)
    ImageView secureCheckPicIV;

    @Bind(R.id.secure_check_refresh_IV)
    ImageView secureCheckRefreshIV;

    @Bind(R.id.smscode_content)
    View smscode_content;

    @Bind(R.id.phonecode_line)
    View phonecode_line;

    @Bind(R.id.error_verify_notice)
    TextView errorVerifyNotice;

    @Bind(R.id.topphone_sms_notice)
    TextView topphone_sms_notice;

    @Bind(R.id.net_error_view)
    View netErrorView;

    @Bind(R.id.normal_view_contain)
    View normalViewContain;

    @Bind(R.id.secure_close_btn)
    ImageView secure_close_btn;

    ModifyPhoneCode phoneCodeModel = new ModifyPhoneCode();

    private String verifyCode = "";//后台获取验证码
    /**
     * Set from the SMS request's response and sent back with the typed code in verifySmsCode, so
     * binding needs a successful SMS request first.
     */
    private String token = "";
    /**
     * Read from the intent extra keyed "BindPhoneActivity". When it is non-empty, a successful
     * bind leads to pay password setup instead of settings.
     */
    private String bindFrom = "";
    private String loginPassword = "";

    private String spareText = "";
    private String spareValue = "";
    /**
     * Set only by a successful loadSecureCode. requestSmsCode reads its captcha picture and
     * session id, so the check must succeed before an SMS can be requested.
     */
    private CheckResponse checkResponse = null;

    /**
     * Chooses the branch in toNextPage. It becomes true when the check returns a picture and false
     * once an SMS has been sent.
     */
    private boolean picCaptchaShown = false;//是否在显示图形验证

    /**
     * Stays false until a check succeeds. Until then, the next button reruns the check instead of
     * submitting anything.
     */
    private boolean checkDone = false;//是否请求过校验接口
    private boolean spareFlag = false;

    private boolean codeSent = false;//短信是否已经发过了

    private String lastErrorCode = "";

    private String phoneNumber = "";
    private String smsCodeHint = "";
    /**
     * Sent as the mobile value in the check, SMS and bind requests.
     */
    private String encodedPhone = "";
    private String picCodeHint = "";
    /**
     * The readable masked number shown in hints, posted in the success event and stored on the
     * user.
     */
    private String maskedPhone = "";

    private String deviceInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        ButterKnife.bind(this);
        if (getIntent() != null) {
            // The extra keys read here must match the ones newIntent writes.
            bindFrom = getIntent().getStringExtra("BindPhoneActivity");
            loginPassword = getIntent().getStringExtra("loginpsd"); // 登录密码
        }
    }

    /**
     * Puts the number, origin and login password under the keys that onCreate and initData read
     * back.
     */
    public static Intent newIntent(Context context, String phone, String from, String loginpsd) {
        Intent intent = new Intent(context, BindPhoneActivity.class);
        intent.putExtra("binde_phone_num", phone); // 绑定手机号码
        intent.putExtra("BindPhoneActivity", from);
        intent.putExtra("loginpsd", loginpsd); // 登录密码
        return intent;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initViews() {
        setTitle(getString(R.string.bind_phone));
        setLeftButton(R.drawable.title_left_drawable, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        deviceInfo = new DeviceIdProvider(WalletApplication.getInstance()).getDeviceId().toString();
        smsCodeHint = getString(R.string.eit_msg_code);
        picCodeHint = getString(R.string.pic_msg_code);

        phoneNumber = getIntent().getStringExtra("binde_phone_num");
        // Keeps characters 0 to 2 and 7 to 10, with the j_star string between them. For example,
        // 13812345678 becomes 138, then the star text, then 5678. The number needs at least 11
        // characters.
        maskedPhone = phoneNumber.substring(0, 3) + getString(R.string.j_star) + phoneNumber.substring(7, 11);

        // Must run before loadSecureCode, which sends encodedPhone with the check.
        encodedPhone = encodePhone(phoneNumber);
        loadSecureCode();
    }

    @OnClick(R.id.verti_btn)
    void sendSMS() {
        requestSmsCode();
    }

    /**
     * Returns an empty string when encoding throws UnsupportedEncodingException.
     */
    public String encodePhone(String phone) {
        String encode_phone = "";
        try {
            encode_phone = EncodeUtils.encode(phone);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return encode_phone;
    }

    @OnClick(R.id.secure_close_btn)
    void secureCloseClick() {
        // Clearing the text also fires checkTextChange, which hides the button as well.
        checkCodeEt.setText("");
        secure_close_btn.setVisibility(View.INVISIBLE);
    }

    @OnTextChanged(R.id.check_code_et)
    void checkTextChange() {
        if (StringUtils.isEmpty(checkCodeEt.getText().toString().trim())) {
            secure_close_btn.setVisibility(View.INVISIBLE);
        } else {
            secure_close_btn.setVisibility(View.VISIBLE);
        }
    }

    @OnFocusChange(R.id.check_code_et)
    void checkChangeFocus() {
        if (checkCodeEt.hasFocus()) {
            if (!checkCodeEt.getText().toString().trim().isEmpty())
                secure_close_btn.setVisibility(View.VISIBLE);
        } else
            secure_close_btn.setVisibility(View.INVISIBLE);
    }

    @OnClick(R.id.tv_click_refresh)
    void toRefreshSecureCode() {
        loadSecureCode();
    }

    @OnClick(R.id.secure_check_refresh_IV)
    void refreshSecureCode() {
        loadSecureCode();
    }

    @OnClick(R.id.bind_phone_next)
    void toNextPage() {
        // With no check done, the check reruns. With a captcha shown, the captcha is validated and
        // the SMS is requested. Otherwise the SMS code is validated and submitted.
        if (checkDone) { // checkDone表示已经请求过校验接口
            if (picCaptchaShown) { // 图形验证
                // checkCaptchaInput returns true on error, so the negation means the input passed.
                if (!checkCaptchaInput()) // 如果数据通过验证 OK
                    requestSmsCode(); // 尝试发送短信验证码
            } else {// 短信验证码
                if (!validateSmsCode())// 如果数据通过验证 OK
                    verifySmsCode(); // 尝试提交短信验证
            }
        } else {
            loadSecureCode();
        }
    }

    /**
     * Returns true and shows the empty-code notice when the trimmed captcha is empty. Otherwise it
     * hides the notice and returns false.
     */
    public boolean checkCaptchaInput() {
        boolean hasError = false;
        String captcha = checkCodeEt.getText().toString().trim();
        if (TextUtils.isEmpty(captcha)) {// 验证码为空显示错误
            errorVerifyNotice.setVisibility(View.VISIBLE);
            errorVerifyNotice.setText(getString(R.string.error_empty_code));
            hasError = true;
        } else {
            errorVerifyNotice.setVisibility(View.GONE);
        }
        return hasError;
    }

    /**
     * 短信验证码
     */
    public boolean validateSmsCode() {
        boolean hasError = true;
        String smsCode = message_verti_et.getText().toString().trim();
        if (StringUtils.isEmpty(smsCode)) {// 短信验证码为空
            notice_number_err1.setText(getResources().getString(R.string.et_phone_code));
            notice_number_err1.setVisibility(View.VISIBLE);
        } else if (smsCode.length() < 4 || smsCode.length() > 6) { // 短信验证码格式错误
            notice_number_err1.setText(getString(R.string.error_code_format_error));
            notice_number_err1.setVisibility(View.VISIBLE);
        } else { // 短信验证码格式正确
            notice_number_err1.setVisibility(View.GONE);
            hasError = false;
        }
        return hasError;
    }

    public void loadSecureCode() {
        LoadingDialog.show(this);
        // The main content stays hidden until the check succeeds. A failed check leaves it hidden
        // behind the network error view.
        normalViewContain.setVisibility(View.GONE);
        ApiManager.userApi
                .secureCheck("BINDPHONE", encodedPhone)
                .enqueue(new ApiCallback<CheckResponse>() {
                    @Override
                    public void onSuccess(CheckResponse checkResponse) {
                        LoadingDialog.dismiss();
                        netErrorView.setVisibility(View.GONE);
                        normalViewContain.setVisibility(View.VISIBLE);
                        checkDone = true;
                        BindPhoneActivity.this.checkResponse = checkResponse;
                        // A non-empty captcha picture means the user must type its code before an
                        // SMS can be requested.
                        if (!StringUtils.isEmpty(checkResponse.getCaptchaPic())) {// 显示图形验证
                            topphone_sms_notice.setText(String.format(picCodeHint, maskedPhone));
                            picCaptchaShown = true;
                            // Clears any earlier captcha input, since the new picture needs a new
                            // code.
                            checkCodeEt.setText("");
                            secureContain.setVisibility(View.VISIBLE);
                            smscode_content.setVisibility(View.GONE);
                            phonecode_line.setVisibility(View.GONE);
                            secureCheckPicIV.setImageDrawable(CaptchaImageUtils
                                    .toDrawable(BindPhoneActivity.this.checkResponse.getCaptchaPic()));
                            PageTracker.trackPage("page_jr_personal_bindphone_pic");
                        } else {
                            // With no picture required, the SMS is requested immediately with an
                            // empty captcha.
                            requestSmsCode();
                        }
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMessage) {
                        LoadingDialog.dismiss();
                        netErrorView.setVisibility(View.VISIBLE);
                        normalViewContain.setVisibility(View.GONE);
                        ToastUtils.show(BindPhoneActivity.this, errorMessage);
                    }

                    @Override
                    public void onError(Throwable t) {
                        LoadingDialog.dismiss();
                        netErrorView.setVisibility(View.VISIBLE);
                    }
                });
    }

    @Override
    public String getUserToken() {
        String user_token = "";
        if (LoginHelper.isLogin()) {
            user_token = WalletApplication.getInstance().getUserInfo().getUserToken();
        }
        return user_token;
    }

    public void requestSmsCode() {
        LoadingDialog.show(this);
        String captcha = "";
        // The typed captcha is sent only when the last check returned a picture; otherwise
        // captchaCode is empty.
        if (!StringUtils.isEmpty(checkResponse.getCaptchaPic())) {
            captcha = checkCodeEt.getText().toString().trim();
        }
        Map<String, String> codeMap = new HashMap<String, String>();
        codeMap.put("userToken", getUserToken());
        codeMap.put("mobile", encodedPhone);
        codeMap.put("captchaCode", captcha);
        // The session id from the check ties this request to the captcha that was shown.
        codeMap.put("sessionId", checkResponse.getSessionId());

        ApiManager.userApi
                .getBindVerificationCode(codeMap)
                .enqueue(new ApiCallback<ModifyPhoneCode>() {
                    @Override
                    public void onSuccess(ModifyPhoneCode modifyPhoneCode) {
                        topphone_sms_notice.setText(String.format(smsCodeHint, maskedPhone));
                        // After the SMS is sent, the screen switches from the captcha panel to the
                        // SMS code panel, and picCaptchaShown false makes the next button submit
                        // the code.
                        toBindPhone.setText("完成");
                        LoadingDialog.dismiss();
                        PageTracker.trackPage("page_jr_personal_bindphone");
                        picCaptchaShown = false;
                        codeSent = true;
                        verifyCode = modifyPhoneCode.verify;
                        token = modifyPhoneCode.token;
                        vertiBtn.start();
                        secureContain.setVisibility(View.GONE);
                        smscode_content.setVisibility(View.VISIBLE);
                        phonecode_line.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onResponse(ApiResponse<ModifyPhoneCode> response) {
                        super.onResponse(response);
                        token = response.getResults().token;
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMessage) {
                        LoadingDialog.dismiss();
                        lastErrorCode = errorCode;
                        // Error code "10008" reruns the security check, which gets a new session
                        // and possibly a new picture, and the error message is shown too.
                        if ("10008".equals(errorCode)) {// 验证失败 刷新验证
                            loadSecureCode();
                        }
                        ToastUtils.show(BindPhoneActivity.this, errorMessage);
                    }

                    @Override
                    public void onError(Throwable t) {
                        LoadingDialog.dismiss();
                        ToastUtils.show(BindPhoneActivity.this, getString(R.string.no_network));

                    }
                });
    }

    public void verifySmsCode() {
        LoadingDialog.show(this);
        Map<String, String> codeMap = new HashMap<String, String>();
        codeMap.put("userToken", getUserToken());
        // Sends the trimmed typed SMS code together with the token saved from requestSmsCode.
        codeMap.put("verify", message_verti_et.getText().toString().trim());
        codeMap.put("token", token);
        codeMap.put("mobile", encodedPhone);

        ApiManager.userApi
                .bindNumber(codeMap)
                .enqueue(new ApiCallback<Object>() {
                    @Override
                    public void onSuccess(Object checkCodeModel) {
                        LoadingDialog.dismiss();
                        // The event and the stored masked number are set before navigating, so
                        // listeners and the next screen see the bound number.
                        EventBus.getDefault().post(new UserSession("bind_phone_success", maskedPhone));
                        WalletApplication.getInstance().getCurrentUser().bindmobile = maskedPhone;
                        if (!StringUtils.isEmpty(bindFrom)) {
                            // Bindings that came from another flow continue to pay password setup,
                            // which receives the login password, and the login is completed.
                            startActivity(SetPaypsdActivity.createIntent(BindPhoneActivity.this, 1, loginPassword));// 前往设置支付密码
                            LoginHelper.completeLogin();
                        } else {
                            startActivity(new Intent(BindPhoneActivity.this, SettingActivity.class));
                        }
                        // The activity finishes on either path, so back does not return to the
                        // binding screen.
                        finish();
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMessage) {
                        LoadingDialog.dismiss();
                        ToastUtils.show(BindPhoneActivity.this, errorMessage);
                    }

                    @Override
                    public void onError(Throwable t) {
                        LoadingDialog.dismiss();
                        ToastUtils.show(BindPhoneActivity.this, getString(R.string.no_network));
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // clear is called only when the countdown view field is bound.
        if (vertiBtn != null) {
            vertiBtn.clear();
        }
        super.onDestroy();
    }
}
