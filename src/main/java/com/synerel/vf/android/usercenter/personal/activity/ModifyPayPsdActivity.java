/*
 * Screen that checks the user's login password before the user may set or change the payment
 * password. The bound password field controls whether the clear button shows and whether the next
 * button is enabled. Pressing next sends the encoded password and a check type to checkPassword,
 * and further clicks are blocked until the success, failure or error callback turns them back on.
 * On success the same encoded password goes to SetPaypsdActivity when a mobile number is bound,
 * and to BindFirstActivity otherwise. Between onCreate and onDestroy the activity listens on
 * EventBus and finishes itself on login, logout or password-change events.
 */
package com.synerel.vf.android.usercenter.personal.activity;

import de.greenrobot.event.EventBus;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.synerel.jr.finance.R;
import com.synerel.vf.android.ApiManager;
import com.synerel.vf.android.WalletApplication;
import com.synerel.vf.android.analytics.PageTracker;
import com.synerel.vf.android.api.callback.ApiCallback;
import com.synerel.vf.android.api.utils.CryptoUtils;
import com.synerel.vf.android.base.utils.StringUtils;
import com.synerel.vf.android.base.utils.ToastUtils;
import com.synerel.vf.android.common.activities.BaseActivity;
import com.synerel.vf.android.uicomponent.loading.LoadingDialog;
import com.synerel.vf.android.usercenter.api.model.User;
import com.synerel.vf.android.usercenter.personal.event.AccountToken;
import com.synerel.vf.android.usercenter.session.activity.FindPassInputAccountActivity;
import com.synerel.vf.android.usercenter.session.event.SessionKey;
import com.synerel.vf.android.usercenter.session.event.SessionToken;
import com.synerel.vf.android.usercenter.session.constant.SessionType;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改支付密码的页面
 */
public class ModifyPayPsdActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.pass_et)
    EditText psdEt; // 登录密码输入框
    @Bind(R.id.show_pass_btn)
    ImageView show_pass_btn; // 显示密码
    @Bind(R.id.pass_close_btn)
    ImageView pass_close_btn;// 删除密码
    @Bind(R.id.notice_number_noexit)
    TextView notice_number_noexit;// 密码错误提示

    @Bind(R.id.setting_paypsd_next)
    TextView settingPaypsdNext; // 下一步

    /**
     * Whether psdEt currently shows plain text; it starts false, meaning hidden, and flips on each
     * click of the show button.
     */
    private boolean passwordVisible = false;
    /**
     * Read once, when the activity object is constructed. A setPassword of 0 means no payment
     * password yet and 1 means one exists; any other value skips the titles, the page tracking and
     * the check type below.
     */
    User currentUser = WalletApplication.getInstance().getCurrentUser();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_pay_psd);
        // Registered here and unregistered in onDestroy, so the three onEventMainThread handlers
        // can close the screen at any point between the two.
        EventBus.getDefault().register(this);

        ButterKnife.bind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only values 0 and 1 are tracked; a null user or any other value records no page.
        if (currentUser != null) {
            if (currentUser.setPassword == 0) {
                PageTracker.trackPage("page_jr_personal_setpaypwd");
            } else if (currentUser.setPassword == 1) {
                PageTracker.trackPage("page_jr_personal_modifypaypwd");
            }
        }
    }


    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {

        // Uses show_pass_btn and pass_close_btn further down, so this depends on ButterKnife.bind
        // having already run.
        if (currentUser.setPassword == 0) {//没设置过密码
            setTitle("设置支付密码");
        } else if (currentUser.setPassword == 1) {//设置过密码
            setTitle("修改支付密码");
        }
        //如果执行忘记密码
        setRightTitle("忘记密码", getResources().getColor(R.color.color_35), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ModifyPayPsdActivity.this, FindPassInputAccountActivity.class));
            }
        });
        setLeftButton(R.drawable.title_left_drawable, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAnimated();
            }
        });
        // Both small buttons go through this activity's onClick; the next button gets its listener
        // from the generated binder instead.
        show_pass_btn.setOnClickListener(this);
        pass_close_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pass_close_btn:
                clearInput(psdEt, v);
                break;
            case R.id.show_pass_btn:
                togglePasswordVisibility(v, psdEt);
                break;
        }
    }

    //输入框内容改变时触发
    @OnTextChanged(R.id.pass_et)
    void showDelet() {
        // Called by the binder's text watcher after each change, and refreshes both the clear
        // button and the next button.
        updateClearButton(psdEt, pass_close_btn);
    }

    /**
     * Switches between the password and visible-password input types. Changing the input type
     * moves the cursor, so the last line puts it back at the end; with "abc" typed, the cursor
     * goes to position 3. The button's selected state follows passwordVisible.
     */
    public void togglePasswordVisibility(View showBtn, EditText passwordEditText) {
        if (passwordVisible) {
            passwordVisible = false;
            passwordEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);//隐藏密码
        } else {
            passwordVisible = true;
            passwordEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);//显示密码
        }
        showBtn.setSelected(passwordVisible);
        passwordEditText.setSelection(passwordEditText.getText().length());
    }

    public void updateClearButton(EditText mEditText, View clearBtn) {
        // Checks the untrimmed text, while updateNextButtonState trims. For "  " the clear button
        // shows, but next stays disabled.
        if (StringUtils.isEmpty(mEditText.getText().toString())) {
            clearBtn.setVisibility(View.INVISIBLE);
        } else {
            clearBtn.setVisibility(View.VISIBLE);
        }
        updateNextButtonState();
    }


    //清除文字
    public void clearInput(EditText mEditText, View clearBtn) {
        // setText("") also triggers the text watcher, which hides the clear button and disables
        // next through updateClearButton.
        mEditText.setText("");
        clearBtn.setVisibility(View.INVISIBLE);
    }


    @OnClick(R.id.setting_paypsd_next)
    //下一步时使用的密码就是之前的登录密码
    void toNextPage() {
        // Whitespace-only input counts as empty and only shows a toast.
        if (StringUtils.isEmpty(psdEt.getText().toString().trim())) {
            ToastUtils.show(this, "请输入登录密码");
        } else {
            // With no user token nothing happens: no toast, no request, and the button stays
            // clickable.
            if (!StringUtils.isEmpty(WalletApplication.getInstance().getUserInfo().getUserToken())) {
                // Turned off so a second request cannot start while one is running; each of the
                // three callbacks below turns it back on.
                settingPaypsdNext.setClickable(false);  // 运行一次之后,必须等到onfailure和onsuccessful 才可以再次点击
                checkLoginPassword();
            }

        }
    }

    public void checkLoginPassword() {
        Map<String, String> modifyPayParamsMap = new HashMap<String, String>();
        // When the token is missing, the key is left out instead of being sent empty.
        if (!StringUtils.isEmpty(WalletApplication.getInstance().getUserInfo().getUserToken())) {
            modifyPayParamsMap.put("userToken", WalletApplication.getInstance().getUserInfo().getUserToken());
        }

        // getBytes() uses the platform default charset. onSuccess reads the field again instead of
        // reusing this value, so any edit made during the request is what gets forwarded.
        modifyPayParamsMap.put("password", CryptoUtils.encode(psdEt.getText().toString().trim().getBytes()));

        // If setPassword is neither 0 nor 1, no checktype entry is sent.
        if (currentUser.setPassword == 0) {//没设置过密码
            modifyPayParamsMap.put("checktype", SessionType.walletSetPwdType);
        } else if (currentUser.setPassword == 1) {//设置过密码
            modifyPayParamsMap.put("checktype", SessionType.walletResetPwdType);
        }

        // The loading dialog is dismissed in all three callbacks.
        LoadingDialog.show(this);
        ApiManager.userApi.checkPassword(modifyPayParamsMap)
                .enqueue(new ApiCallback<Object>() {

                    @Override
                    public void onSuccess(Object result) {
                        settingPaypsdNext.setClickable(true);
                        LoadingDialog.dismiss();
                        // A successful check hides any earlier inline error.
                        notice_number_noexit.setVisibility(View.GONE);
                        // 已绑定手机则进入设置支付密码页面,否则先去绑定手机
                        if (!StringUtils.isEmpty(currentUser.bindmobile)) {
                            // Passes the encoded login password, together with the argument 0, to
                            // the next screen.
                            Intent intent = SetPaypsdActivity.createIntent(ModifyPayPsdActivity.this, 0, CryptoUtils.encode(psdEt.getText().toString().trim().getBytes()));
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(ModifyPayPsdActivity.this, BindFirstActivity.class);
                            // The extras tell BindFirstActivity which screen opened it and carry
                            // the encoded login password under "loginpsd".
                            intent.putExtra("BindPhoneActivity", "ModifyPayPsdActivity");
                            intent.putExtra("loginpsd", CryptoUtils.encode(psdEt.getText().toString().trim().getBytes()));
                            startActivityAnimated(intent);
                        }

                    }

                    @Override
                    public void onFailure(String code, String message) {
                        LoadingDialog.dismiss();
                        if (settingPaypsdNext != null) {
                            settingPaypsdNext.setClickable(true);
                        }
                        // For code "10003" the server message is shown inline under the field; any
                        // other failure hides that line and shows the message as a toast.
                        if ("10003".equals(code)) {
                            notice_number_noexit.setText(message);
                            notice_number_noexit.setVisibility(View.VISIBLE);
                        } else {
                            notice_number_noexit.setVisibility(View.GONE);
                            ToastUtils.show(ModifyPayPsdActivity.this, message);
                        }

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        LoadingDialog.dismiss();
                        if (settingPaypsdNext != null) {
                            settingPaypsdNext.setClickable(true);
                        }
                        // Errors show the no_network string, not the throwable's own message.
                        ToastUtils.show(ModifyPayPsdActivity.this, getString(R.string.no_network));
                    }

                });
    }


    // EventBus事件回调,登录成功后关闭页面
    public void onEventMainThread(SessionToken sessionToken) {
        // Compared against a fixed string; a token with any other value leaves the screen open.
        if ("login success".equals(sessionToken.getToken())) {
            finish();
        }
    }

    // EventBus事件回调,退出登录后关闭页面
    public void onEventMainThread(SessionKey sessionKey) {
        if (sessionKey.getKey().equals("logout success")) {
            finish();
        }
    }

    /**
     * eventbus 回传
     */
    public void onEventMainThread(AccountToken accountToken) {
        // Only the value modify_pass_success closes this screen; other values are ignored.
        if (accountToken.getValue().equals("modify_pass_success")) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, EventBus would keep a reference to the destroyed activity and could still
        // deliver events to it.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finishAnimated();
    }

    private void updateNextButtonState() {
        // Next is enabled only when the trimmed text is non-empty; for example "ab " enables it
        // and "   " disables it.
        if (!StringUtils.isEmpty(psdEt.getText().toString().trim())) {
            settingPaypsdNext.setEnabled(true);
        } else {
            settingPaypsdNext.setEnabled(false);
        }
    }
}
