/*
 * Runs the feedback screen, where the user types feedback and an optional phone number that are
 * posted to the user API. onCreate binds the views and caches the current user and user info,
 * which commitFeedback later reads for the nickname and token. A text watcher on the feedback
 * field refreshes the remaining-character hint and enables the commit view only for lengths from
 * 20 to 500. commitFeedback shows a loading dialog, sends the request asynchronously and hides the
 * dialog in each of its three callbacks.
 */
package com.synerel.vf.android.usercenter.personal.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.synerel.jr.finance.R;
import com.synerel.vf.android.ApiManager;
import com.synerel.vf.android.WalletApplication;
import com.synerel.vf.android.analytics.PageTracker;
import com.synerel.vf.android.api.callback.ApiCallback;
import com.synerel.vf.android.api.utils.EncodeUtils;
import com.synerel.vf.android.base.utils.StringUtils;
import com.synerel.vf.android.base.utils.ToastUtils;
import com.synerel.vf.android.common.activities.BaseActivity;
import com.synerel.vf.android.uicomponent.dialog.CommonDialog;
import com.synerel.vf.android.uicomponent.dialog.ConfirmDialogListener;
import com.synerel.vf.android.uicomponent.loading.LoadingDialog;
import com.synerel.vf.android.usercenter.api.model.User;
import com.synerel.vf.android.usercenter.api.model.UserInfo;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * 意见反馈
 */
public class FeedBackActivity extends BaseActivity {

    @Bind(R.id.feedback_content_et)
    EditText feedbackEt;
    @Bind(R.id.phone_et)
    EditText phoneEt;

    @Bind(R.id.tv_commit)
    View commitTxt;

    @Bind(R.id.can_et_text)
    TextView canEtNumText;
    private String noticeText;

    private User user;
    private UserInfo userInfo;
    /**
     * These are inclusive bounds checked in afterTextChanged, and maxLength also fills in the
     * remaining-count hint.
     */
    private final int maxLength = 500;
    private final int minLength = 20;
    private int textLength;
    private Spanned countHint = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        ButterKnife.bind(this);
        noticeText = getString(R.string.feedback_notice_string);
        user = WalletApplication.getInstance().getCurrentUser();
        userInfo = WalletApplication.getInstance().getUserInfo();
        // The initial hint shows the full 500 as remaining because no text has been typed yet.
        countHint = Html.fromHtml("最少输入20个字，您还可以输入<font color=#f45870>" + maxLength + "</font>个字");
        canEtNumText.setText(countHint);
    }

    @Override
    protected void initViews() {
    }


    @Override
    protected void initData() {
        setTitle("意见反馈");
        setLeftButton(R.drawable.title_left_drawable, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAnimated();
            }
        });
        /**
         * 监听输入框字数，更新剩余字数提示和提交按钮状态
         */
        feedbackEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recomputed on every edit from the whole text: 120 characters gives dif 380 and
                // enables the commit view, while 12 characters gives 488 but leaves it disabled.
                textLength = s.length();
                int dif = maxLength - textLength;
                countHint = Html.fromHtml("最少输入20个字，您还可以输入<font color=#f45870>" + dif + "</font>个字");
                canEtNumText.setText(countHint);
                if (textLength < minLength || textLength > maxLength) {
                    commitTxt.setEnabled(false);
                } else {
                    commitTxt.setEnabled(true);
                }
            }
        });
    }

    /**
     * 提交反馈 数据
     */
    @OnClick(R.id.tv_commit)
    public void commitFeedback() {
        // The phone field is optional, so an empty value skips validation, and only a non-empty
        // invalid number stops the submission before the loading dialog appears.
        if (!StringUtils.isEmpty(phoneEt.getText().toString()) && StringUtils.isInvalidPhone
                (phoneEt.getText().toString())) {
            ToastUtils.show(this, "请输入正确的手机号");
            return;
        }
        LoadingDialog.showLoading(this);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userToken", userInfo.getUserToken());
        String userName = "";
        String phone = "";
        // If encoding throws, the nickname and contact stay as empty strings and the request is
        // still sent.
        try {
            userName = EncodeUtils.encode(user.nickname);
            phone = EncodeUtils.encode(phoneEt.getText().toString());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        map.put("userName", userName);
        map.put("contact", phone);
        // The feedback text is sent as typed, without the encoding applied to the name and phone.
        map.put("userOption", feedbackEt.getText().toString());
        ApiManager.userApi.submitFeedback(map).enqueue(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                ToastUtils.show(FeedBackActivity.this, "提交成功");
                finish();
                LoadingDialog.hideLoading();
            }

            @Override
            public void onFailure(String code, String message) {
                // A failure with this specific code shows the server message in a confirm dialog,
                // and any other code shows it as a toast.
                if (code.equals("10050")) {
                    showDialog(message);
                } else {
                    ToastUtils.show(FeedBackActivity.this, message);
                }
                LoadingDialog.hideLoading();
            }

            @Override
            public void onError(Throwable t) {
                // onError shows the generic no-network string instead of any message from the
                // server.
                LoadingDialog.hideLoading();
                ToastUtils.show(FeedBackActivity.this, getString(R.string.no_network));

            }
        });
    }

    /**
     * Builds a single-button confirm dialog with the given text. Its listener dismisses it only
     * when leftClicked is true, and setDismissible(false) is applied before it is shown.
     */
    public void showDialog(String test) {
        CommonDialog commonDialog = new CommonDialog(FeedBackActivity.this, test,
                0, null, "确认", new ConfirmDialogListener() {
            @Override
            public void onButtonClick(Dialog dialog, boolean leftClicked, boolean rightClicked) {
                if (leftClicked) {
                    dialog.dismiss();
                }
            }
        });
        commonDialog.setDismissible(false);
        commonDialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Records a page view each time the screen comes to the foreground, not only when it is
        // first created.
        PageTracker.trackPage("page_jr_yjfk");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finishAnimated();
    }
}
