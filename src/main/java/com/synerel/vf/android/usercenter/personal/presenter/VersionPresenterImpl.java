/*
 * Presenter for the version screen that asks the server whether a newer app version exists and
 * turns the answer into one of the view's dialogs. start only asks the view to show the current
 * version; the request is sent only from checkVersion. Callbacks touch the view only while it is
 * active.
 */
package com.synerel.vf.android.usercenter.personal.presenter;

import com.synerel.vf.android.ApiManager;
import com.synerel.vf.android.WalletApplication;
import com.synerel.vf.android.api.callback.ApiCallback;
import com.synerel.vf.android.base.utils.NetworkUtils;
import com.synerel.vf.android.base.utils.StringUtils;
import com.synerel.vf.android.uicomponent.loading.LoadingDialog;
import com.synerel.vf.android.usercenter.api.model.VersionInfo;
import com.synerel.vf.android.usercenter.personal.contract.UpdateContract;

import java.util.HashMap;
import java.util.Map;

public class VersionPresenterImpl implements UpdateContract.VersionPresenter
{
    UpdateContract.VersionView view;

    public VersionPresenterImpl(UpdateContract.VersionView view)
    {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void start()
    {
        view.showVersion();

    }

    @Override
    public void stop()
    {

    }

    @Override
    public void checkVersion()
    {
        // Request parameters: the current network condition from NetworkUtils, a fixed app name,
        // and fixed channel id and name values.
        Map<String, String> params = new HashMap<String, String>();
        String netCondiction = NetworkUtils.getNetworkCondition(WalletApplication.getInstance());
        params.put("net_condiction", netCondiction);
        params.put("app_name", "sampleapp_android");
        params.put("cps_id", "19pn07uja:al80ssgp:wz6wvw80:19pn07vee");
        if("19pn07uja:al80ssgp:wz6wvw80:19pn07vee".equals("qed002b1:al80ssgp:fjrw0621:qed002ar")){
            params.put("cps_name","默认线上分类");
        }else{
            params.put("cps_name","示例应用_腾讯应用宝");
        }
        ApiCallback<VersionInfo> callBack = new ApiCallback<VersionInfo>()
        {

            @Override
            public void onSuccess(VersionInfo info)
            {
                if(view.isActive())
                {
                    // On success the shared loading dialog is dismissed here, while failure and
                    // error let the view dismiss it through dissMissLoading.
                    LoadingDialog.dismiss();
                    // A null info is treated as being up to date, so the no-update dialog is
                    // shown.
                    if (info != null && !StringUtils.isLatestVersion(info.app_version))
                    {
                        view.showUpdateDailog(info);
                    }
                    else
                    {
                        view.showNoUpDailog();
                    }
                }

            }

            @Override
            public void onFailure(String code, String msg)
            {
                if(view.isActive())
                {
                    // The server's message is shown as is; onError uses a fixed network-error text
                    // instead.
                    view.dissMissLoading(msg);
                }

            }

            @Override
            public void onError(Throwable t)
            {
                if(view.isActive())
                {
                    view.dissMissLoading("网络错误,请稍后再试");
                }

            }
        };

        ApiManager.userApi.getVersionInfo(params).enqueue(callBack);
    }
}
