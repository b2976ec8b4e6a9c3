/*
 * Defines the version-check contract. The presenter exposes checkVersion, and the view offers
 * callbacks to show the version, show an update dialog for given VersionInfo, show a no-update
 * dialog, and end loading with a message.
 */
package com.synerel.vf.android.usercenter.personal.contract;

import com.synerel.vf.android.common.mvp.ActiveView;
import com.synerel.vf.android.common.mvp.BasePresenter;
import com.synerel.vf.android.usercenter.api.model.VersionInfo;

/**
 * 更新契约类
 */
public interface UpdateContract {
    /**
     * 显示更新界面
     */
    interface VersionView extends ActiveView<VersionPresenter>{
        void showVersion();
        void showUpdateDailog(VersionInfo data);
        void dissMissLoading(String mesage);
        void showNoUpDailog();
    }
    /**
     * 检查是否需要更新Presenter
     */
    interface VersionPresenter extends BasePresenter{
        void checkVersion();
    }
}
