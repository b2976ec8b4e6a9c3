package com.synerel.vf.android.homepage;

import com.synerel.vf.android.common.mvp.BasePresenter;
import com.synerel.vf.android.common.mvp.BaseView;
import com.synerel.vf.android.homepage.api.model.MineConvertModel;
import com.synerel.vf.android.homepage.api.model.ModuleModel;
import com.synerel.vf.android.usercenter.api.model.VersionInfo;

import java.util.List;

public interface MineContract {

    interface View extends BaseView<Presenter>{

        void toPersonCenter();

        void toHelpCenter(String url);

        void toHideOrShowIncome();

        void toLoginOrRegister();

        void toLinkPage(String url);

        void toWphTab(String url);

        void toXjdTab(String url);

        void toNotLoginClickToPerson();

        void showNetError(String error);

        void showPageError();

        boolean isShowPageError();

        void showData(List<MineConvertModel> tabModel);

        void showAppUpdate(boolean isForce,VersionInfo info);

        void showActivityAd(ModuleModel models);

        void showLoading();

        void dismissLoading();

        void scrollToTop();

        boolean isDestroy();

        void toFinanceAsset(String url);

    }

    interface Presenter extends BasePresenter{

        void onLoginClick();

        void onPersonCenterClick();

        void onHelpCenterClick();

        void onTabSelected(String url,String destinationURL, int index);

        void onTabsOpen(String... args);

        void onRetryClick();

        void onCardPositionSaved(String url, String id, int position);

        void onRefresh();

        void onIncomeVisibilityChange(String module,boolean need);

        void onActiveItemClick(int position, String link, String linkId,String... args);

        void onMineLinkClick(String a, String url, String... args);

        void onIncomeToggle(boolean need);

        void onUrlNavigate(String url);
    }

}
