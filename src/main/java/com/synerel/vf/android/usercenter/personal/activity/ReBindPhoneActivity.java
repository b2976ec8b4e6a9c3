/*
 * Rebinds the account's phone number in two server steps. The first step is a security check that
 * may return a picture captcha, and the second sends an SMS code to the number. initData reads the
 * number from the intent, masks and encodes it, and calls loadSecureCode. If the check returns a
 * captcha picture, the captcha panel is shown and the next button calls sendSmsCode with the typed
 * text; otherwise sendSmsCode runs at once. Once the SMS is sent, the next button validates the
 * typed code, and submitNewPhone sends it with the stored token. dataLoaded, picCaptchaShown,
 * checkResponse and token carry state between these asynchronous callbacks.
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

public class ReBindPhoneActivity extends BaseActivity {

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

    ModifyPhoneCode modifyPhoneCode = new ModifyPhoneCode();

    private String verifyCode = "";
    /**
     * Filled from sendSmsCode's response and sent as "token" by submitNewPhone; it stays "" until
     * an SMS request has answered.
     */
    private String token = "";
    /**
     * Holds the latest security check result; sendSmsCode reads its captcha picture and session
     * id, so that check must have succeeded first.
     */
    private CheckResponse checkResponse = null;
    /**
     * True while the captcha panel is showing; it decides whether the next button requests an SMS
     * or submits the SMS code.
     */
    private boolean picCaptchaShown = false;
    /**
     * Set once the security check succeeds and never reset here; toNextPage does nothing until
     * then.
     */
    private boolean dataLoaded = false;
    private boolean unusedFlag = false;
    private boolean smsSent = false;
    private String errorCode = "";
    private String phoneNumber = "";
    /**
     * The two hint strings are format patterns that receive maskedPhone as their argument.
     */
    private String smsCodeHint = "";
    private String encodedPhone = "";

    private String picCodeHint = "";
    private String maskedPhone = "";
    private String deviceId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before ButterKnife.bind, because bind looks the views up in it.
        setContentView(R.layout.activity_bind_phone);
        ButterKnife.bind(this);
    }

    /**
     * Stores the number under "binde_phone_num", the same key initData reads back.
     */
    public static Intent createIntent(Context context, String phone) {
        Intent intent = new Intent(context, ReBindPhoneActivity.class);
        intent.putExtra("binde_phone_num", phone);
        return intent;
    }

    @Override
    protected void initViews() {

        this.setTitle(getString(R.string.bind_phone));
        this.setLeftButton(R.drawable.title_left_drawable, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ReBindPhoneActivity.this.finish();
            }
        });
    }

    @Override
    protected void initData() {

        deviceId = new DeviceIdProvider(WalletApplication.getInstance()).getDeviceId().toString();
        smsCodeHint = getString(R.string.eit_msg_code);
        picCodeHint = getString(R.string.pic_msg_code);


        // The extra must hold at least 11 characters, or substring(7, 11) throws; for
        // "13812345678" maskedPhone becomes "138", then the j_star text, then "5678".
        phoneNumber = getIntent().getStringExtra("binde_phone_num");
        // keep the first three and the last four digits, mask the middle
        maskedPhone = phoneNumber.substring(0, 3) + getString(R.string.j_star) + phoneNumber.substring(7, 11);
        // The encoded form goes into every server request, while the masked form is only shown to
        // the user or stored as the display value.
        encodedPhone = encodePhone(phoneNumber);

        // Starts the flow; every later step depends on this check succeeding.
        loadSecureCode();

    }

    @OnClick(R.id.verti_btn)
    void sendSMS() {
        // Resending from the countdown button skips toNextPage's checks, so the captcha field is
        // sent as it stands whenever the last check returned a picture.
        sendSmsCode();
    }

    @OnClick(R.id.tv_click_refresh)
    void toRefreshSecureCode() {
        loadSecureCode();
    }

    @OnClick(R.id.secure_close_btn)
    void secureCloseClick() {
        // setText also fires checkTextChange, which hides the button too, so the button ends
        // hidden either way.
        checkCodeEt.setText("");
        secure_close_btn.setVisibility(View.INVISIBLE);
    }

    @OnTextChanged(R.id.check_code_et)
    void checkTextChange() {
        // Trimming means text of only spaces counts as empty and keeps the clear button hidden.
        if (StringUtils.isEmpty(checkCodeEt.getText().toString().trim())) {
            secure_close_btn.setVisibility(View.INVISIBLE);
        } else {
            secure_close_btn.setVisibility(View.VISIBLE);
        }
    }

    @OnFocusChange(R.id.check_code_et)
    void checkChangeFocus() {
        // Gaining focus shows the clear button only when there is text; losing focus always hides
        // it.
        if (checkCodeEt.hasFocus()) {
            if (!checkCodeEt.getText().toString().trim().isEmpty()) {
                secure_close_btn.setVisibility(View.VISIBLE);
            }
        } else {
            secure_close_btn.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick(R.id.secure_check_refresh_IV)
    void refreshSecureCode() {
        loadSecureCode();
    }

    @OnClick(R.id.bind_phone_next)
    void toNextPage() {
        if (dataLoaded) {

            // In the captcha step, a blank captcha only shows the error notice; any other text
            // goes to sendSmsCode, which reads it from checkCodeEt.
            if (picCaptchaShown) {
                if (TextUtils.isEmpty(checkCodeEt.getText().toString().trim())) {
                    errorVerifyNotice.setVisibility(View.VISIBLE);
                    errorVerifyNotice.setText(getString(R.string.error_empty_code));
                } else {
                    errorVerifyNotice.setVisibility(View.GONE);
                    sendSmsCode();
                }
            } else {
                // validateVerifyCode returns true on error, so the negation submits only a code
                // that passed the checks.
                if (!validateVerifyCode()) {
                    submitNewPhone();
                }
            }
        }
    }

    /**
     * Returns true when the code is invalid and shows the reason. The trimmed length must be 4 to
     * 6 inclusive: "12345" passes, while "123" and "1234567" get the format message.
     */
    public boolean validateVerifyCode() {

        boolean hasError = true;
        String code = message_verti_et.getText().toString().trim();

        if (StringUtils.isEmpty(code)) {
            notice_number_err1.setText(this.getResources().getString(R.string.et_phone_code));

            notice_number_err1.setVisibility(View.VISIBLE);
        } else if (code.length() < 4 || code.length() > 6) {
            notice_number_err1.setText(getString(R.string.error_code_format_error));

            notice_number_err1.setVisibility(View.VISIBLE);

        } else {
            notice_number_err1.setVisibility(View.GONE);
            hasError = false;
        }
        return hasError;
    }

    public void loadSecureCode() {

        LoadingDialog.show(this);
        // The main content stays hidden until a callback decides whether to show it or the network
        // error view.
        normalViewContain.setVisibility(View.GONE);
        // The check is sent with the "BINDPHONE" type and the encoded number; its response carries
        // the captcha picture and the session id that sendSmsCode needs.
        ApiManager.userApi.secureCheck("BINDPHONE", encodedPhone).enqueue(new ApiCallback<CheckResponse>() {
            @Override
            public void onSuccess(CheckResponse data) {

                LoadingDialog.dismiss();
                netErrorView.setVisibility(View.GONE);
                normalViewContain.setVisibility(View.VISIBLE);

                dataLoaded = true;
                checkResponse = data;


                // A non-empty captcha picture switches to captcha mode; clearing checkCodeEt drops
                // any text typed for a previous picture.
                if (!StringUtils.isEmpty(data.getCaptchaPic())) {

                    topphone_sms_notice.setText(String.format(picCodeHint, maskedPhone));
                    picCaptchaShown = true;
                    checkCodeEt.setText("");
                    secureContain.setVisibility(View.VISIBLE);
                    smscode_content.setVisibility(View.GONE);
                    phonecode_line.setVisibility(View.GONE);


                    // CaptchaImageUtils turns the picture string from the response into the
                    // drawable shown above the captcha field.
                    secureCheckPicIV.setImageDrawable(CaptchaImageUtils.decodeImage(data.getCaptchaPic()));
                    PageTracker.trackPage("page_jr_personal_bindphone_pic");

                } else {
                    // Without a captcha the SMS is requested immediately, so the captcha panel
                    // never appears.
                    sendSmsCode();
                }
            }

            @Override
            public void onFailure(String code, String message) {
                // The failure and error callbacks both swap in netErrorView, whose
                // tv_click_refresh runs loadSecureCode again.
                LoadingDialog.dismiss();
                netErrorView.setVisibility(View.VISIBLE);
                normalViewContain.setVisibility(View.GONE);
            }

            @Override
            public void onError(Throwable e) {
                LoadingDialog.dismiss();
                netErrorView.setVisibility(View.VISIBLE);
                normalViewContain.setVisibility(View.GONE);
            }
        });
    }

    public String encodePhone(String phoneNumber) {
        String encodePhone = "";
        try {
            // If EncodeUtils throws UnsupportedEncodingException, the stack trace is printed and
            // "" is returned, and that empty value becomes the mobile field of later requests.
            encodePhone = EncodeUtils.encode(phoneNumber);

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return encodePhone;
    }

    @Override
    public String getUserToken() {

        // Returns "" when nobody is logged in, and that empty token goes into the request maps.
        String result = "";
        if (LoginHelper.isLoggedIn()) {
            result = WalletApplication.getInstance().getUserInfo().getUserToken();
        }
        return result;
    }

    public void sendSmsCode() {


        LoadingDialog.show(this);
        String captcha = "";
        // The captcha text is sent only when the last security check returned a picture; otherwise
        // captchaCode is "".
        if (!StringUtils.isEmpty(checkResponse.getCaptchaPic())) {
            captcha = checkCodeEt.getText().toString().trim();
        }

        Map<String, String> queryMap = new HashMap<String, String>();
        queryMap.put("userToken", this.getUserToken());
        queryMap.put("mobile", this.encodedPhone);
        queryMap.put("captchaCode", captcha);
        // The session id from the security check links this request to the captcha the user
        // answered.
        queryMap.put("sessionId", checkResponse.getSessionId());
        ApiManager.userApi.getRebindVerificationCode(queryMap).enqueue(new ApiCallback<ModifyPhoneCode>() {
            @Override
            public void onSuccess(ModifyPhoneCode data) {
                topphone_sms_notice.setText(String.format(smsCodeHint, maskedPhone));
                toBindPhone.setText("完成");
                LoadingDialog.dismiss();
                PageTracker.trackPage("page_jr_personal_bindphone");

                smsSent = true;

                // token here and in onResponse both come from the same response model;
                // submitNewPhone uses whichever value is stored last.
                token = data.token;

                // Starts the countdown on the resend button; onDestroy clears it.
                vertiBtn.start();


                // Clearing the flag switches the next button to SMS code validation, and the
                // panels swap to match.
                picCaptchaShown = false;
                secureContain.setVisibility(View.GONE);
                smscode_content.setVisibility(View.VISIBLE);
                phonecode_line.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResponse(ApiResponse<ModifyPhoneCode> response) {
                // After the base handling, the token is also copied from the raw response's
                // results.
                super.onResponse(response);
                token = response.getResults().token;
            }

            @Override
            public void onFailure(String code, String message) {
                LoadingDialog.dismiss();
                errorCode = code;

                // Code "10008" reloads the security check, which brings a fresh captcha and
                // session, before the message is shown; every other code only shows the server
                // message.
                if ("10008".equals(code)) {

                    loadSecureCode();
                    ToastUtils.show(ReBindPhoneActivity.this, message);

                } else if ("10013".equals(code)) {
                    ToastUtils.show(ReBindPhoneActivity.this, message);

                } else {
                    ToastUtils.show(ReBindPhoneActivity.this, message);

                }
            }

            @Override
            public void onError(Throwable e) {
                LoadingDialog.dismiss();
                // A transport error shows the generic no-network text instead of a server message.
                ToastUtils.show(ReBindPhoneActivity.this, getString(R.string.no_network));
            }
        });
    }

    public void submitNewPhone() {
        LoadingDialog.show(this);
        Map<String, String> queryMapBindMobile = new HashMap<>();
        queryMapBindMobile.put("userToken", this.getUserToken());
        // The code is read and trimmed again here; it is the same text validateVerifyCode
        // accepted.
        verifyCode = message_verti_et.getText().toString().trim();
        queryMapBindMobile.put("verify", verifyCode);

        // The token is the value stored by the last sendSmsCode response.
        queryMapBindMobile.put("token", token);

        queryMapBindMobile.put("mobile", encodedPhone);

        ApiManager.userApi.rebindNumber(queryMapBindMobile).enqueue(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                LoadingDialog.dismiss();
                ToastUtils.show(ReBindPhoneActivity.this, "绑定成功");
                // Posts the masked number so that subscribers to UserSession can update. The
                // cached user's bindmobile also gets the masked form, not the full number.
                EventBus.getDefault().post(new UserSession("reset_phone_success", maskedPhone));
                WalletApplication.getInstance().getCurrentUser().bindmobile = maskedPhone;


                // Opens SettingActivity and then finishes this screen, so back navigation does not
                // return to this form.
                startActivity
                        (new Intent(ReBindPhoneActivity.this, SettingActivity.class));
                ReBindPhoneActivity.this.finish();
            }

            @Override
            public void onFailure(String code, String message) {
                LoadingDialog.dismiss();
                ToastUtils.show(ReBindPhoneActivity.this, message);
            }

            @Override
            public void onError(Throwable e) {
                LoadingDialog.dismiss();
                ToastUtils.show(ReBindPhoneActivity.this, getString(R.string.no_network));
            }
        });
    }

    @Override
    protected void onDestroy() {
        // clear stops the countdown before the activity goes away; the null check covers a destroy
        // that happens with no bound view.
        if(vertiBtn != null){
            vertiBtn.clear();
        }
        super.onDestroy();
    }
}
