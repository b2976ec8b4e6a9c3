/*
 * Lets a signed-in user change the login password by entering the old password, a new one and a
 * confirmation. Each text change updates that input's clear icon and enables the next button only
 * when all three inputs hold non-blank text. The eye and clear icons go through onClick, which
 * dispatches by view id. Tapping next checks the inputs in a fixed order and shows the first
 * failure in an error label; if all checks pass, changeLoginPassword sends both encoded passwords
 * with the user token and, on success, logs the session out and asks for a new login. EventBus
 * registration in onCreate is paired with unregistration in onDestroy.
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
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.synerel.jr.finance.R;
import com.synerel.vf.android.ApiManager;
import com.synerel.vf.android.WalletApplication;
import com.synerel.vf.android.analytics.PageTracker;
import com.synerel.vf.android.api.callback.ApiCallback;
import com.synerel.vf.android.api.utils.CryptoUtils;
import com.synerel.vf.android.base.utils.PasswordValidator;
import com.synerel.vf.android.base.utils.StringUtils;
import com.synerel.vf.android.base.utils.ToastUtils;
import com.synerel.vf.android.common.activities.BaseActivity;
import com.synerel.vf.android.common.login.LoginHelper;
import com.synerel.vf.android.uicomponent.loading.LoadingDialog;
import com.synerel.vf.android.usercenter.api.model.UserInfo;
import com.synerel.vf.android.usercenter.session.event.SessionToken;

import java.net.ConnectException;
import java.util.HashMap;
import java.util.Map;

/**
 *  设置登录密码
 */
public class SetLoginPsdActivity extends BaseActivity implements View.OnClickListener{
    //密码是否为可见状态
    private boolean passwordVisible = false;
    /**
     * Fields are package-visible so the view binder can assign them and set them back to null.
     */
    @Bind(R.id.pass_et)     EditText pass_et;
    @Bind(R.id.setpass_et)  EditText setpass_et;
    @Bind(R.id.setsure_pass_et)    EditText setsure_pass_et;
    @Bind(R.id.show_surepsd_btn) ImageView showSurepsd;
    @Bind(R.id.show_pass_btn) ImageView mShowpsd;
    @Bind(R.id.show_psd_btn)  ImageView mshowpsdBtn;
    @Bind(R.id.pass_close_btn)ImageView psddelet;
    @Bind(R.id.psd_close_btn) ImageView psdCloseDelet;
    @Bind(R.id.surepsd_close_btn)ImageView suerPsdClose;
    @Bind(R.id.notice_number_err)TextView notice_number_err;
    @Bind(R.id.notice_number_err2)TextView notice_number_err2;
    @Bind(R.id.notice_number_err3)TextView notice_number_err3;
    @Bind(R.id.setting_loginpsd_next)    TextView settingLoginpsdNext;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_login_psd);
        // Without this registration onEventMainThread never receives SessionToken events;
        // onDestroy undoes it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        setTitle("\u8bbe\u7f6e\u767b\u5f55\u5bc6\u7801");
        setLeftButton(R.drawable.title_left_drawable, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAnimated();
            }
        });
        // All six icons share this activity's onClick, so an icon added later also needs a case in
        // the switch.
        showSurepsd.setOnClickListener(this);
        mShowpsd.setOnClickListener(this);
        mshowpsdBtn.setOnClickListener(this);
        psddelet.setOnClickListener(this);
        psdCloseDelet.setOnClickListener(this);
        suerPsdClose.setOnClickListener(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        PageTracker.trackPage("page_jr_personal_modifyloginpwd");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.pass_close_btn://清空密码输入框
                clearText(pass_et,psddelet);
                break;
            case R.id.show_pass_btn:
                togglePasswordVisibility(v, pass_et);
                break;
            case R.id.show_psd_btn://新密码明文暗文的切换
                togglePasswordVisibility(v, setpass_et);
                break;
            case R.id.psd_close_btn://清空密码输入框
                clearText(setpass_et,psdCloseDelet);
                break;
            case R.id.show_surepsd_btn://新密码确认输入框状态切换
                togglePasswordVisibility(v, setsure_pass_et);
                break;
            case R.id.surepsd_close_btn://清空确认密码输入框
                clearText(setsure_pass_et,suerPsdClose);
                break;
            default:
                break;
        }
    }
    /**
     * The icon's selected state is the real toggle state; passwordVisible is overwritten from it
     * on every call, so one field serves all three inputs. Example: for an unselected icon,
     * passwordVisible is read as false, the input switches to visible-password mode, and the icon
     * becomes selected; the next tap reverses both.
     */
    public void togglePasswordVisibility(View v , EditText editText){
        passwordVisible = v.isSelected();
        if (passwordVisible) {
            passwordVisible = false;
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            passwordVisible = true;
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }
        v.setSelected(passwordVisible);
        // Changing the input type can move the caret, so it is put back after the last character.
        editText.setSelection(editText.getText().length());
    }
    /**
     * 监听原始密码输入框输入
     */
    @OnTextChanged(R.id.pass_et)
    void showDeletBtn(){
        updateClearButton(pass_et,psddelet);
    }
    /**
     * 监听新密码输入框输入
     */
    @OnTextChanged(R.id.setpass_et)
    void showdele(){
        updateClearButton(setpass_et,psdCloseDelet);

    }
    /**
     * 监听确认密码输入框输入
     */
    @OnTextChanged(R.id.setsure_pass_et)
    void showdeleimg(){
        updateClearButton(setsure_pass_et,suerPsdClose);
    }

    /**
     *  监听输入框控制清除按钮变化
     */
    public void updateClearButton(EditText editText, View v){
        String inputStr = editText.getText().toString();
        if (StringUtils.isEmpty(inputStr)){
            v.setVisibility(View.INVISIBLE);
        }else {
            v.setVisibility(View.VISIBLE);
        }
        updateNextButtonState();
    }
    /**
     * 清空编辑框内容
     */
    public void clearText(EditText editText, View v){
        // Emptying the text also fires the input's watcher, which runs updateClearButton again and
        // disables the next button.
        editText.setText("");
        v.setVisibility(View.INVISIBLE);
    }

    /**
     * 下一步，进行校验，发起修改登录密码api请求
     */
    @OnClick(R.id.setting_loginpsd_next)
    void topersonCenter() {
        if (StringUtils.isEmpty(pass_et.getText().toString().trim())){
            notice_number_err3.setText(getResources().getString(R.string.et_origin_psd));
            notice_number_err3.setVisibility(View.VISIBLE);
        }else{
            notice_number_err3.setVisibility(View.GONE);
            if (StringUtils.isEmpty(setpass_et.getText().toString().trim())){
                notice_number_err.setText(getResources().getString(R.string.et_new_psd));
                notice_number_err.setVisibility(View.VISIBLE);
            }else {
                notice_number_err3.setVisibility(View.GONE);
                String newPwd = setpass_et.getText().toString().trim();
                if (!PasswordValidator.isValidPassword(newPwd)){
                    notice_number_err.setText(getResources().getString(R.string.et_psd_err));
                    notice_number_err.setVisibility(View.VISIBLE);
                }else{
                    notice_number_err.setVisibility(View.GONE);
                    if (StringUtils.isEmpty(setsure_pass_et.getText().toString().trim())){
                        notice_number_err2.setText(getResources().getString(R.string.et_again_new_psd));
                        notice_number_err2.setVisibility(View.VISIBLE);
                    }else{
                        notice_number_err2.setVisibility(View.GONE);
                        if (!setsure_pass_et.getText().toString().trim().equals(newPwd)){
                            notice_number_err2.setText(getResources().getString(R.string.two_psd));
                            notice_number_err2.setVisibility(View.VISIBLE);
                        }else{
                            notice_number_err2.setVisibility(View.GONE);
                            // The button is made unclickable before the request so repeated taps
                            // cannot send it again; each of the three callbacks makes it clickable
                            // again.
                            settingLoginpsdNext.setClickable(false);
                            changeLoginPassword();
                        }
                    }

                }
            }

        }
    }
    public void changeLoginPassword() {
        Map<String,String> params = new HashMap<>();
        // getUserToken is called directly on the application's user info, so that info must be
        // present when this runs.
        params.put("userToken", WalletApplication.getInstance().getUserInfo().getUserToken());
        // Both passwords are trimmed, turned into bytes with the platform default charset, and
        // passed through CryptoUtils.encode before sending.
        params.put("oldPassword", CryptoUtils.encode(pass_et.getText().toString().trim().getBytes()));
        params.put("newPassword", CryptoUtils.encode(setpass_et.getText().toString().trim().getBytes()));
        // The loading dialog shown here is dismissed in each of the three callbacks.
        LoadingDialog.show(this);
        ApiManager.userApi.modifyPassword(params).enqueue(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
                settingLoginpsdNext.setClickable(true);
                LoadingDialog.dismiss();
                // After the password changes, the local session is ended and a new login is
                // required; only after that login does PersonalInfoActivity open and this screen
                // close.
                LoginHelper.logoutWithoutContext();
                LoginHelper.requireLogin(SetLoginPsdActivity.this,new LoginHelper.LoginCallback(){
                    @Override
                    public void onLoggedIn(UserInfo userInfo) {
                        startActivity(new Intent(SetLoginPsdActivity.this,PersonalInfoActivity.class));
                        SetLoginPsdActivity.this.finish();
                    }
                });
            }

            @Override
            public void onError(Throwable throwable) {
                LoadingDialog.dismiss();
                // The button field is checked before use because it may already have been set to
                // null when the callback arrives.
                if(null != settingLoginpsdNext) {
                    settingLoginpsdNext.setClickable(true);
                }
                // A ConnectException shows the no-network message; any other throwable shows the
                // general network message.
                if (throwable instanceof ConnectException){
                    ToastUtils.show(SetLoginPsdActivity.this, getString(R.string.no_network));
                } else {
                    ToastUtils.show(SetLoginPsdActivity.this, getString(R.string.net_business));
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                LoadingDialog.dismiss();
                if(null != settingLoginpsdNext) {
                    settingLoginpsdNext.setClickable(true);
                }
                // A business failure shows the message text that came back with the response.
                ToastUtils.show(SetLoginPsdActivity.this, msg);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    /**
     * EventBus delivers this handler's events on the main thread. Only the exact token text "login
     * success" closes the screen; any other token is ignored.
     */
    public void onEventMainThread(SessionToken sessionToken) {
        if("login success".equals(sessionToken.getToken())) {
            finish();
        }
    }
    @Override
    public void onBackPressed(){
        super.onBackPressed();
        finishAnimated();
    }
    /**
     * 检查各项是否不为空
     *
     */
    private void updateNextButtonState() {
        String oldPwd = pass_et.getText().toString().trim();
        String newPwd = setpass_et.getText().toString().trim();
        String surePwd = setsure_pass_et.getText().toString().trim();
        if (StringUtils.isEmpty(oldPwd)||
                StringUtils.isEmpty(newPwd)||
                StringUtils.isEmpty(surePwd)) {
            settingLoginpsdNext.setEnabled(false);
        } else {
            settingLoginpsdNext.setEnabled(true);
        }
    }
}
