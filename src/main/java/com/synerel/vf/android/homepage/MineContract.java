/*
 * Pairs the mine screen with its presenter. The View side declares navigation targets, error and
 * loading display, the update and advert dialogs, and the isDestroy and isShowPageError queries.
 * The Presenter side receives user events such as clicks, refresh, retry and the income toggle.
 * The fragment implements View and gets its Presenter through setPresenter; ActiveAdapter sends
 * banner taps to the same Presenter.
 */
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

        /**
         * Reports whether the full-page error view is currently visible.
         */
        boolean isShowPageError();

        void showData(List<MineConvertModel> tabModel);

        void showAppUpdate(boolean isForce,VersionInfo info);

        void showActivityAd(ModuleModel models);

        void showLoading();

        void dismissLoading();

        void scrollToTop();

        /**
         * Returns true once the fragment or its view has been destroyed, so callbacks can skip UI
         * work.
         */
        boolean isDestroy();

        void toFinanceAsset(String url);

    }

    interface Presenter extends BasePresenter{

        void onLoginClick();

        void onPersonCenterClick();

        void onHelpCenterClick();

        void onBrandClick(String url, String activityId, int position);

        void onRecommendClick(String... args);

        void onRetryClick();

        void onProductClick(String url, String activityId, int position);

        void onRefresh();

        void onAdvanceConsumeClick(String url, boolean wph);

        /**
         * ActiveAdapter passes the wrapped list index, the destination URL, the product id (an
         * empty string when missing) and an empty args array.
         */
        void onActiveItemClick(int position, String link, String linkId,String... args);

        void onMineLinkClick(String url, String type, String... args);

        void onIncomeToggle(boolean amountVisible);

        void onAssetsClick(String url);
    }

}
