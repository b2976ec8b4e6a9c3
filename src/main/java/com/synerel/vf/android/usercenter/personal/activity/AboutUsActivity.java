/*
 * Shows the app's about screen. onCreate fills the version label and calls loadVersionInfo, which
 * sends the network type and fixed app and channel fields to the version API while a loading
 * dialog is up. A successful reply is kept in versionInfo, and whether app_version is empty
 * decides if the update button is shown. Tapping that button runs toUpdate, which picks an
 * optional or a forced update dialog. The dialog's view is built in showUpdateDialog and handed
 * out through getCustomerView. onResume reports a page event flagged by whether a newer version is
 * known.
 */
package com.synerel.vf.android.usercenter.personal.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.synerel.jr.finance.R;
import com.synerel.vf.android.ApiManager;
import com.synerel.vf.android.api.callback.ApiCallback;
import com.synerel.vf.android.common.activities.BaseActivity;
import com.synerel.vf.android.common.dialog.CustomerViewProvider;
import com.synerel.vf.android.common.dialog.DialogHelper;
import com.synerel.vf.android.analytics.PageTracker;
import com.synerel.vf.android.support.utils.AppUtils;
import com.synerel.vf.android.base.utils.NetworkUtils;
import com.synerel.vf.android.base.utils.StringUtils;
import com.synerel.vf.android.base.utils.ToastUtils;
import com.synerel.vf.android.uicomponent.loading.LoadingDialog;
import com.synerel.vf.android.usercenter.api.model.VersionInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class AboutUsActivity extends BaseActivity implements CustomerViewProvider {

    @Bind(R.id.update_version)
    TextView updateBtn;
    @Bind(R.id.version_name)
    TextView version_name;


    /**
     * Builds the dialog content on every call. In the forced case the refuse button is hidden, so
     * only go_update remains. Both buttons share one listener that branches on the clicked view's
     * id, and updateMsg is shown as-is in update_info.
     */
    public void showUpdateDialog(final boolean isForce, String updateMsg) {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.go_update:
                        if (isForce) {
                            PageTracker.trackEvent("active_jr_imposed_update_update");
                        } else {
                            PageTracker.trackEvent("active_jr_normal_update_update");
                        }
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        // The field is read at click time, not when the dialog is built, so it
                        // sees the https-prefixed URL set in toUpdate. The URL is opened through
                        // ACTION_VIEW by whichever app handles it.
                        intent.setData(Uri.parse(versionInfo.updateURL));
                        startActivity(intent);
                        break;
                    case R.id.refuse_update:
                        PageTracker.trackEvent("active_jr_normal_update_cancel");
                        // Dismissal uses the same tag the dialog was shown with. In the forced
                        // case this branch cannot be reached because refuse_update is hidden.
                        DialogHelper.dismissDialog(getSupportFragmentManager(),
                                updateDialogTag);
                        break;
                    default:
                        break;
                }
            }

        };
        View updateView = getLayoutInflater().inflate(R.layout.update_version_dialog_layout, null);
        TextView updateTv = (TextView) updateView.findViewById(R.id.go_update);
        TextView refuseTv = (TextView) updateView.findViewById(R.id.refuse_update);
        TextView infoTv = (TextView) updateView.findViewById(R.id.update_info);
        infoTv.setText(updateMsg);
        if (isForce) {
            refuseTv.setVisibility(View.GONE);
        } else {
            refuseTv.setVisibility(View.VISIBLE);
        }
        updateTv.setOnClickListener(onClickListener);
        refuseTv.setOnClickListener(onClickListener);
        // Kept in a field because getCustomerView returns it for the CustomerViewProvider
        // interface, so it must be assigned before showCustomDialog runs.
        updateDialogView = updateView;
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        updateDialogView.setLayoutParams(layoutParams);
        DialogHelper.showCustomDialog(this, null, updateDialogTag);
    }

    /**
     * One tag shared by the show and dismiss calls, so both name the same dialog.
     */
    private String updateDialogTag = "uapdate_version_dialog";
    private String versionName;
    /**
     * Null until the version request succeeds. While it is null, toUpdate only records its
     * tracking event.
     */
    private VersionInfo versionInfo;
    private View updateDialogView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        ButterKnife.bind(this);
        // A failure here is only logged, leaving versionName unset while the label is still
        // filled.
        try {
            versionName = AppUtils.getVersionName(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        version_name.setText(getString(R.string.version_string) + versionName);
        loadVersionInfo();
    }

    @Override
    public View getCustomerView(String dialogTag) {
        return updateDialogView;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        setTitle(getString(R.string.about_us));
        setLeftButton(R.drawable.title_left_drawable, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @OnClick(R.id.update_version)
    void toUpdate() {
        // All three values must be present, otherwise the tap is only tracked.
        if (versionInfo != null && versionInfo.updateURL != null && versionInfo.update_type != null) {
            if (!versionInfo.updateURL.startsWith("http")) {
                versionInfo.updateURL = "https://" + versionInfo.updateURL;
            }
            // Types "0" and "1" both give the optional dialog and "2" gives the forced one. Any
            // other value shows no dialog.
            switch (versionInfo.update_type) {
                case "0":
                case "1":
                    showUpdateDialog(false, versionInfo.update_info);
                    break;

                case "2":
                    showUpdateDialog(true, versionInfo.update_info);
                    break;
            }
        }
        PageTracker.trackEvent("active_jr_appinfo_update");
    }

    @OnClick(R.id.big_img_logo)
    void toDownLoad() {
    }

    public void loadVersionInfo() {
        // Every callback below dismisses this loading dialog, so it closes on error, failure and
        // success alike.
        LoadingDialog.show(this);
        Map<String,String>requestMap=new HashMap<>();
        requestMap.put("net_condiction", NetworkUtils.getNetworkType(this));
        requestMap.put("app_name","vipfinance_android");
        // If encoding throws, the exception is only logged and the remaining cps fields are left
        // out of the request.
        try {
            requestMap.put("cps_id", URLEncoder.encode("11a603f7m:al80ssgp:o3g6ycxq:11a603g2g", "utf-8"));
            requestMap.put("cps_name", URLEncoder.encode("\u9ed8\u8ba4\u7ebf\u4e0a\u914d\u7f6e", "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        ApiManager.userApi.getVersionInfo(requestMap).enqueue(new ApiCallback<VersionInfo>() {

            @Override
            public void onError(Throwable throwable) {
                // A network error dismisses the loading dialog without a message, leaving
                // versionInfo null.
                LoadingDialog.dismiss();
            }

            @Override
            public void onFailure(String code, String msg) {
                LoadingDialog.dismiss();
                ToastUtils.show(AboutUsActivity.this, msg);
            }

            @Override
            public void onSuccess(VersionInfo data) {
                LoadingDialog.dismiss();
                versionInfo = data;
                // An empty app_version hides the update button. Otherwise the label is the
                // now_update text followed by the returned version.
                if (StringUtils.isEmpty(data.app_version)) {
                    updateBtn.setVisibility(View.GONE);
                } else {
                    updateBtn.setText(getResources().getString(R.string.now_update) + data.app_version);
                    updateBtn.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // versionInfo is set only by the asynchronous success callback, so the flag reflects
        // whatever reply has arrived by the time the screen resumes.
        if (AppUtils.hasNewVersion(versionInfo)) {
            PageTracker.trackPageWithProperty("page_jr_appinfo", "{\"newVer\":\"1\"}");
        } else {
            PageTracker.trackPageWithProperty("page_jr_appinfo", "{\"newVer\":\"0\"}");
        }

    }
}
