/*
 * Verifies the user's currently bound phone with an SMS code, optionally preceded by an image
 * captcha, before opening the page for binding a new number. initData reads the "phone" extra and
 * calls loadSecureCode, which asks the server whether a captcha is needed. If a captcha picture
 * comes back, the captcha panel is shown and the finish button sends the typed captcha through
 * sendVerifyCode. Otherwise sendVerifyCode is called right away. A successful sendVerifyCode
 * stores verifyToken, swaps in the SMS input and starts the countdown. After that the finish
 * button validates the code and submitVerify posts it with the token. captchaShown decides which
 * stage the finish button serves. The activity listens on EventBus from onCreate to onDestroy and
 * closes itself when a "reset_phone_success" session event arrives.
 */
package com.synerel.vf.android.usercenter.personal.activity;

import de.greenrobot.event.EventBus;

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
import com.synerel.vf.android.api.callback.ApiCallback;
import com.synerel.vf.android.base.utils.CaptchaImageUtils;
import com.synerel.vf.android.base.utils.DeviceIdProvider;
import com.synerel.vf.android.base.utils.StringUtils;
import com.synerel.vf.android.base.utils.ToastUtils;
import com.synerel.vf.android.common.activities.BaseActivity;
import com.synerel.vf.android.common.login.LoginHelper;
import com.synerel.vf.android.analytics.PageTracker;
import com.synerel.vf.android.uicomponent.CountDownTextView;
import com.synerel.vf.android.uicomponent.loading.LoadingDialog;
import com.synerel.vf.android.usercenter.api.model.CheckNum;
import com.synerel.vf.android.usercenter.api.model.CheckResponse;
import com.synerel.vf.android.usercenter.api.model.ModifyPhoneCode;
import com.synerel.vf.android.usercenter.personal.event.UserSession;

import java.util.HashMap;
import java.util.Map;

/**
 * 绑定手机界面
 */
public class ModifyBindPhoneActivity extends BaseActivity {

    @Bind(R.id.notice_codetext)
    TextView noticeText;
    @Bind(R.id.verti_btn)
    CountDownTextView vertiBtn;
    @Bind(R.id.message_verti_et)
    EditText message_et;
    @Bind(R.id.notice_number_noexit)
    TextView noticeNumberErr;
    @Bind(R.id.check_code_et)
    EditText checkCodeEt;
    @Bind(R.id.secure_check_pic_IV)
    ImageView secureCheckPicIV;
    @Bind(R.id.secure_check_refresh_IV)
    ImageView secureCheckRefreshIV;
    @Bind(R.id.error_verify_img)
    ImageView errorVerifyImg;
    @Bind(R.id.error_verify_notice)
    TextView errorVerifyNotice;
    @Bind(R.id.secure_contain)
    View mSecureContain;
    @Bind(R.id.et_contain)
    View etContain;
    @Bind(R.id.modify_phone_finish)
    TextView modify_phone_finish;
    @Bind(R.id.net_error_view)
    View netErrorView;
    @Bind(R.id.normal_view_contain)
    View normalViewContain;
    @Bind(R.id.line_next)
    View lineView;
    @Bind(R.id.secure_close_btn)
    ImageView secure_close_btn;

    /**
     * Set to true when the captcha panel is shown, and to false once an SMS code has been
     * requested or no captcha is required. toBindPhonePage branches on it.
     */
    private boolean captchaShown = false;
    /**
     * The latest captcha-check result; its session id accompanies every code request. It stays
     * null until loadSecureCode succeeds for the first time.
     */
    private CheckResponse checkResponse = null;
    private ModifyPhoneCode modifyPhoneCode = new ModifyPhoneCode();

    /**
     * Token returned by a successful code request and sent as "token" in submitVerify. It is null
     * until such a request succeeds.
     */
    private String verifyToken;
    private String verifyCode;
    private String phoneNumber;
    /**
     * Used as format patterns with phoneNumber as the argument. They start empty so they are never
     * null before initData fills them from string resources.
     */
    private String msgCodeHint = "";
    private String picCodeHint = "";

    private String deviceId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.synerel.jr.finance.R.layout.activity_modify_bind_phone);
        // Binding must follow setContentView, because each field lookup needs the inflated layout.
        ButterKnife.bind(this);
        // This registration is paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initViews() {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initData() {
        this.setTitle(getString(com.synerel.jr.finance.R.string.yanzheng_bind_phone));
        this.setLeftButton(R.drawable.title_left_drawable, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The extra may be absent. Every later use checks it with StringUtils.isEmpty before
        // formatting.
        phoneNumber = getIntent().getStringExtra("phone");
        msgCodeHint = getString(R.string.eit_msg_code);
        picCodeHint = getString(R.string.pic_msg_code);
        loadSecureCode();

        deviceId = new DeviceIdProvider(WalletApplication.getInstance()).getDeviceId().toString();
    }

    @OnClick(R.id.tv_click_refresh)
    void toRefreshSecureCode() {
        loadSecureCode();
    }

    @OnClick(R.id.secure_check_refresh_IV)
    void refreshSecureCode() {
        loadSecureCode();
    }

    @OnClick(R.id.secure_close_btn)
    void secureCloseClick() {
        // Clearing the text also fires checkTextChange, which hides the button again through its
        // empty-text branch.
        checkCodeEt.setText("");
        secure_close_btn.setVisibility(View.INVISIBLE);
    }

    @OnTextChanged(R.id.check_code_et)
    void checkTextChange() {
        // The text is trimmed here, so a field holding only spaces counts as empty and hides the
        // clear button.
        if (StringUtils.isEmpty(checkCodeEt.getText().toString().trim())) {
            secure_close_btn.setVisibility(View.INVISIBLE);
        } else {
            secure_close_btn.setVisibility(View.VISIBLE);

        }
    }

    @OnFocusChange(R.id.check_code_et)
    void checkChangeFocus() {
        // Runs on both focus gain and focus loss. The clear button is shown only when the field
        // has focus and holds some text, and it is always hidden once the field loses focus.
        if (checkCodeEt.hasFocus()) {
            if (!checkCodeEt.getText().toString().isEmpty()) {
                secure_close_btn.setVisibility(View.VISIBLE);
            }
        } else {
            secure_close_btn.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 检查是否需要图片验证码，不需要时直接发送短信验证码
     */
    public void loadSecureCode() {

        // The dialog and the hidden content cover the time until the reply arrives. All three
        // callbacks dismiss the dialog.
        LoadingDialog.show(ModifyBindPhoneActivity.this);
        normalViewContain.setVisibility(View.GONE);
        lineView.setVisibility(View.GONE);
        // The type string selects which captcha check the server performs for this flow.
        ApiManager.userApi.secureCheckByType("VERIFYMODIFYPHONE").enqueue(new ApiCallback<CheckResponse>() {
            @Override
            public void onSuccess(CheckResponse data) {
                netErrorView.setVisibility(View.GONE);
                normalViewContain.setVisibility(View.VISIBLE);
                modify_phone_finish.setVisibility(View.VISIBLE);
                lineView.setVisibility(View.VISIBLE);
                LoadingDialog.dismiss();
                checkResponse = data;
                // A non-empty captcha picture means the server wants the image captcha solved
                // before it will send an SMS code.
                if (!StringUtils.isEmpty(data.getCaptchaPic())) {  //显示安全验证的状态
                    captchaShown = true;

                    if (!StringUtils.isEmpty(phoneNumber)) {
                        noticeText.setText(String.format(picCodeHint, phoneNumber));
                    }
                    // Clearing the old input makes each newly loaded captcha start from an empty
                    // field.
                    checkCodeEt.setText("");
                    mSecureContain.setVisibility(View.VISIBLE);
                    etContain.setVisibility(View.GONE);
                    noticeNumberErr.setVisibility(View.GONE);
                    secureCheckPicIV.setImageDrawable(CaptchaImageUtils.toDrawable(data.getCaptchaPic()));
                    PageTracker.trackPage("page_jr_personal_modifyphone_pic");

                } else {  //直接发送短信验证码
                    captchaShown = false;
                    if (!StringUtils.isEmpty(phoneNumber)) {
                        noticeText.setText(String.format(msgCodeHint, phoneNumber));
                    }
                    // On this branch the response's captcha-picture value is empty, and that value
                    // is passed as the captcha code together with the session id.
                    sendVerifyCode(checkResponse.getCaptchaPic(), checkResponse.getSessionId());
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                // Failure and error are handled the same way. The network-error view is shown, and
                // its tv_click_refresh button retries loadSecureCode.
                LoadingDialog.dismiss();
                netErrorView.setVisibility(View.VISIBLE);
                normalViewContain.setVisibility(View.GONE);
            }

            @Override
            public void onError(Throwable throwable) {
                LoadingDialog.dismiss();
                netErrorView.setVisibility(View.VISIBLE);
                normalViewContain.setVisibility(View.GONE);

            }
        });

    }

    @OnFocusChange(R.id.message_verti_et)
    void noticeCode() {
        // Validates only when focus is leaving the field, so the user is not warned while still
        // typing.
        if (!message_et.hasFocus()) {
            if (StringUtils.isEmpty(message_et.getText().toString())) {
                noticeNumberErr.setText(getResources().getString(R.string.et_phone_code));
                noticeNumberErr.setVisibility(View.VISIBLE);
            } else {
                noticeNumberErr.setVisibility(View.GONE);
            }
        }
    }

    @OnClick(R.id.modify_phone_finish)
    void toBindPhonePage() {
        // With a captcha pending, the button submits the captcha. Otherwise it verifies the SMS
        // code already received.
        if (captchaShown) {
            String captcha = checkCodeEt.getText().toString().trim();
            if (TextUtils.isEmpty(captcha)) {
                errorVerifyNotice.setVisibility(View.VISIBLE);
                errorVerifyNotice.setText(getString(R.string.error_empty_code));
            } else if ((captcha.length() < 4 || captcha.length() > 6)){
                errorVerifyNotice.setVisibility(View.VISIBLE);
                errorVerifyNotice.setText(getString(R.string.error_code_format_error));
            } else {
                errorVerifyNotice.setVisibility(View.GONE);
                sendVerifyCode(captcha, checkResponse.getSessionId());
            }
        } else {
            if (!hasCodeError()) {
                submitVerify();
            }
        }
    }

    /**
     * Returns true and shows the matching message when the trimmed SMS code is empty or not 4–6
     * characters long. For example, "" leads to the empty-code text, "12" to the format text, and
     * "1234" hides the error and returns false.
     */
    public boolean hasCodeError() {
        String code = message_et.getText().toString().trim();
        boolean result = false;

        if (StringUtils.isEmpty(code)) {
            noticeNumberErr.setText(getResources().getString(R.string.et_phone_code));
            noticeNumberErr.setVisibility(View.VISIBLE);
            result = true;
        } else if (code.length() < 4 || code.length() > 6) {  //输入的验证码如果不是4~6位
            noticeNumberErr.setText(getString(R.string.error_code_format_error));
            noticeNumberErr.setVisibility(View.VISIBLE);
            result = true;
        } else {
            noticeNumberErr.setVisibility(View.GONE);
        }
        return result;   //将结果返回
    }

    @OnClick(R.id.verti_btn)
    void sendCode() {
        // The resend button reuses whatever is in the captcha field and the stored session id.
        // checkResponse must already be set by loadSecureCode.
        sendVerifyCode(checkCodeEt.getText().toString().trim(), checkResponse.getSessionId());
    }

    /**
     * 获取usertoken，未登录时返回空串
     */
    @Override
    public String getUserToken() {
        // Returns an empty string rather than null when nobody is logged in.
        String result = "";
        if (LoginHelper.isLoggedIn()) {
            result = WalletApplication.getInstance().getUserInfo().getUserToken();
        }
        return result;
    }

    public void sendVerifyCode(String captchaCode, String sessionId) {
        LoadingDialog.show(ModifyBindPhoneActivity.this);

        // Sends the user token, the captcha code and the session id. The returned token is what
        // ties the later SMS check to this request.
        ApiManager.userApi.getCheckVerificationCode(getUserToken(), captchaCode, sessionId).enqueue(new ApiCallback<ModifyPhoneCode>() {
            @Override
            public void onSuccess(ModifyPhoneCode modifyPhoneCode) {
                if (!StringUtils.isEmpty(phoneNumber)) {
                    noticeText.setText(String.format(msgCodeHint, phoneNumber));
                }
                mSecureContain.setVisibility(View.GONE);
                etContain.setVisibility(View.VISIBLE);
                captchaShown = false;
                LoadingDialog.dismiss();
                // Saved for submitVerify, which returns it to the server alongside the typed SMS
                // code.
                verifyToken = modifyPhoneCode.token;
                // Starts the resend countdown, which onDestroy clears.
                vertiBtn.start();
                PageTracker.trackPage("page_jr_personal_modifyphone");

            }

            @Override
            public void onFailure(String code, String msg) {
                LoadingDialog.dismiss();
                // Only these two failure codes trigger a fresh captcha check. Every failure,
                // whatever its code, shows the server message as a toast.
                if ("10008".equals(code) || "10032".equals(code)) { //重新刷新安全验证码
                    loadSecureCode();
                }
                ToastUtils.show(ModifyBindPhoneActivity.this, msg);
            }

            @Override
            public void onError(Throwable t) {
                LoadingDialog.dismiss();
                ToastUtils.show(ModifyBindPhoneActivity.this, getString(R.string.no_network));
            }
        });
    }

    public void submitVerify() {
        LoadingDialog.show(ModifyBindPhoneActivity.this);
        Map<String, String> params = new HashMap<>();
        // All three values go in one map. verifyToken is still null if no code request has
        // succeeded.
        params.put("userToken", this.getUserToken());
        verifyCode = message_et.getText().toString().trim();
        params.put("verify", verifyCode);
        params.put("token", verifyToken);
        ApiManager.userApi.checkNumber(params).enqueue(new ApiCallback<CheckNum>() {
            @Override
            public void onSuccess(CheckNum checkNum) {

                LoadingDialog.dismiss();
                // Argument 1 is handed to BindFirstActivity.newIntent. This activity stays open
                // and is closed later by the reset_phone_success event.
                Intent intent = BindFirstActivity.newIntent(ModifyBindPhoneActivity.this, 1);
                startActivity(intent);
            }

            @Override
            public void onFailure(String code, String msg) {
                ToastUtils.show(ModifyBindPhoneActivity.this, msg);
                LoadingDialog.dismiss();
            }

            @Override
            public void onError(Throwable t) {
                LoadingDialog.dismiss();
                ToastUtils.show(ModifyBindPhoneActivity.this, getString(R.string.no_network));
            }
        });
    }

    /**
     * EventBus delivers methods with this name on the main thread, so the activity can call finish
     * directly.
     */
    public void onEventMainThread(UserSession session) {
        if ("reset_phone_success".equals(session.getToken())) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The null check covers the case where the field was never bound, for example if onCreate
        // stopped before binding.
        if (vertiBtn != null) {
            vertiBtn.clear();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
