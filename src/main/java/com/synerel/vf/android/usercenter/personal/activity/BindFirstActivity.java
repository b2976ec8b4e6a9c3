/*
 * Collects a phone number for binding. The next button and the refresh link both validate the
 * input and, when it passes, ask the server whether the encoded number already belongs to a user.
 * A free number goes straight on, while a taken one first raises a confirm dialog. Either path
 * opens ReBindPhoneActivity when bindType is 1 and BindPhoneActivity otherwise, passing on the
 * caller's tag and login password from the intent. The screen listens on EventBus and closes when
 * a reset or bind success event arrives.
 */
package com.synerel.vf.android.usercenter.personal.activity;

import de.greenrobot.event.EventBus;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.synerel.jr.finance.R;
import com.synerel.vf.android.ApiManager;
import com.synerel.vf.android.api.callback.ApiCallback;
import com.synerel.vf.android.api.utils.EncodeUtils;
import com.synerel.vf.android.common.activities.BaseActivity;
import com.synerel.vf.android.base.utils.StringUtils;
import com.synerel.vf.android.base.utils.ToastUtils;
import com.synerel.vf.android.uicomponent.dialog.CommonDialog;
import com.synerel.vf.android.uicomponent.dialog.ConfirmDialogListener;
import com.synerel.vf.android.uicomponent.loading.LoadingDialog;
import com.synerel.vf.android.usercenter.personal.event.UserSession;
import com.synerel.vf.android.usercenter.personal.model.BindUser;

import java.io.UnsupportedEncodingException;

public class BindFirstActivity extends BaseActivity {
    @Bind(R.id.phone_number_et)
    EditText phoneNumet;
    @Bind(R.id.notice_number_noexit)
    TextView notice_number_noexit;
    @Bind(R.id.bind_phone_next)
    TextView toBindPhone;
    @Bind(R.id.net_error_view)
    View netErrorView;

    /**
     * Holds the plain, trimmed number captured when the check starts, which is what gets passed to
     * the next screen. The request itself sends the encoded form.
     */
    String phoneNumber = "";
    /**
     * Comes from the intent extra and defaults to 0. A value of 1 selects the rebind flow.
     */
    public int bindType = 0;
    /**
     * Both this and loginPassword are null when the activity is started from newIntent, which sets
     * only the bind type. They are forwarded unchanged to BindPhoneActivity.
     */
    private String sourceActivityTag = "";
    private String loginPassword = "";

    private CommonDialog changePhoneDialog = null;

    /**
     * Refreshed from the existing dialog before each success, so a second confirm dialog is not
     * stacked over one still showing.
     */
    private boolean dialogShowing = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rebind_first);
        // Paired with the unregister in onDestroy so events stop reaching a destroyed screen.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initViews() {
        setTitle(this.getString(R.string.bind_phone));
        setLeftButton(R.drawable.title_left_drawable, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        bindType = this.getIntent().getIntExtra("bind_phone_type", 0);
        sourceActivityTag = getIntent().getStringExtra("BindPhoneActivity");
        loginPassword = getIntent().getStringExtra("loginpsd");
    }

    @OnClick(R.id.bind_phone_next)
    void toNextPage() {
        // validatePhone returns true on error, so the server check runs only for a valid number.
        if (!validatePhone()) {
            checkPhoneRegistered();
        }
    }

    @OnClick(R.id.tv_click_refresh)
    void toRefreshSecureCode() {
        if (!validatePhone()) {
            checkPhoneRegistered();
        }
    }

    public static Intent newIntent(Context context, int bindType) {
        Intent intent = new Intent(context, BindFirstActivity.class);
        intent.putExtra("bind_phone_type", bindType);
        return intent;
    }

    /**
     * Returns whether there is an error, not whether the number is valid. For example, empty input
     * shows the et_mobile notice and returns true, and a well-formed number hides the notice and
     * returns false.
     */
    public boolean validatePhone() {
        boolean hasError = true;
        if (StringUtils.isEmpty(phoneNumet.getText().toString())) {
            notice_number_noexit.setText(getResources().getString(R.string.et_mobile));
            notice_number_noexit.setVisibility(View.VISIBLE);
        } else if (StringUtils.isInvalidPhone(phoneNumet.getText().toString())) {
            notice_number_noexit.setText(getResources().getString(R.string.et_right_num));
            notice_number_noexit.setVisibility(View.VISIBLE);
        } else {
            hasError = false;
            notice_number_noexit.setVisibility(View.GONE);
        }
        return hasError;

    }

    /**
     * 获取编码之后的手机号码
     *
     * @return
     */
    public String getEncodedPhone() {
        // Trimmed before encoding. If encoding throws, the trimmed raw number is returned.
        String encodedPhone = phoneNumet.getText().toString().trim();
        try {
            encodedPhone = EncodeUtils.encode(encodedPhone);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return encodedPhone;
    }

    public void checkPhoneRegistered() {
        LoadingDialog.show(BindFirstActivity.this);// 弹出加载对话框
        phoneNumber = phoneNumet.getText().toString().trim();
        ApiManager.userApi.getBindUser(getEncodedPhone()).enqueue(new ApiCallback<BindUser>() {

            @Override
            public void onError(Throwable throwable) {
                LoadingDialog.dismiss();
                ToastUtils.show(BindFirstActivity.this, getString(R.string.no_network));
            }

            @Override
            public void onFailure(String code, String msg) {
                LoadingDialog.dismiss();
                ToastUtils.show(BindFirstActivity.this, msg);
            }

            @Override
            public void onSuccess(BindUser data) {
                LoadingDialog.dismiss();
                // An empty username means no user holds the number, so navigation proceeds without
                // asking.
                if (StringUtils.isEmpty(data.username)) {
                    if (bindType == 1) {
                        startActivity(ReBindPhoneActivity.createIntent(BindFirstActivity.this, phoneNumber));
                    } else {
                        startActivity(BindPhoneActivity.newIntent(BindFirstActivity.this, phoneNumber, sourceActivityTag,
                                loginPassword));
                    }
                } else {
                    if (changePhoneDialog != null) {
                        dialogShowing = changePhoneDialog.isShowing();
                    }
                    if(!dialogShowing) {
                        changePhoneDialog = new CommonDialog(BindFirstActivity.this, getString(R.string.change_phone), 0,
                                null, getString(R.string.yes_text), getString(R.string.no_text), new ConfirmDialogListener() {
                            @Override
                            public void onButtonClick(Dialog dialog, boolean isPositive, boolean isDismiss) {
                                // Closing is controlled by isDismiss, separately from the choice,
                                // so a positive click may navigate with or without dismissing.
                                if (isDismiss) {
                                    dialog.dismiss();
                                }
                                if (isPositive) {
                                    if (bindType == 1) {
                                        startActivity(ReBindPhoneActivity.createIntent(BindFirstActivity.this, phoneNumber));
                                    } else {
                                        startActivity(BindPhoneActivity.newIntent(BindFirstActivity.this, phoneNumber,
                                                sourceActivityTag, loginPassword));
                                    }
                                }
                            }
                        });
                        changePhoneDialog.show();
                    }
                }
            }
        });
    }


    /**
     * Either success token closes this screen, so it does not remain after the later bind or reset
     * step completes.
     */
    public void onEventMainThread(UserSession message) {
        if ("reset_phone_success".equals(message.getToken())) {
            finish();
        }

        if ("bind_phone_success".equals(message.getToken())) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
