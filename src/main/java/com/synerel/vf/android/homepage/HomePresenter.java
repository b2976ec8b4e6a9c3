/*
 * Drives a home page: each start requests the page configuration and, for a logged-in user, a
 * finance summary, then merges both into one ordered list of typed rows for the view. The fields
 * indexInfo, financeInfo and items hold the latest responses and the last built list, so
 * assembleItems rebuilds from whatever arrived most recently. onLoadError uses items to choose
 * between an inline message and a full-page error. The first start also checks for an app update
 * and may show an activity ad, which is skipped for ids among the last ten kept in preferences.
 * Network callbacks return early once the view reports it is destroyed.
 */
package com.synerel.vf.android.homepage;

import android.support.annotation.NonNull;

import com.synerel.vf.android.ApiManager;
import com.synerel.vf.android.WalletApplication;
import com.synerel.vf.android.analytics.PageTracker;
import com.synerel.vf.android.api.callback.ApiCallback;
import com.synerel.vf.android.base.util.JsonUtils;
import com.synerel.vf.android.base.utils.NetworkUtils;
import com.synerel.vf.android.base.utils.StringUtils;
import com.synerel.vf.android.common.login.LoginHelper;
import com.synerel.vf.android.common.util.PrefsUtil;
import com.synerel.vf.android.homepage.api.model.ActiveModel;
import com.synerel.vf.android.homepage.api.model.MineConvertModel;
import com.synerel.vf.android.homepage.api.model.MineConvertType;
import com.synerel.vf.android.homepage.api.model.MineFinanceModel;
import com.synerel.vf.android.homepage.api.model.ModuleModel;
import com.synerel.vf.android.homepage.api.model.NewIndexInfo;
import com.synerel.vf.android.usercenter.api.model.VersionInfo;
import com.jalsalia.sdk.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomePresenter implements
        MineContract.Presenter {
    protected NewIndexInfo indexInfo;
    protected MineFinanceModel financeInfo;
    protected List<MineConvertModel> items;

    //是否首次加载
    protected boolean firstLoad = true;

    /**
     * Sent as the type argument of every home configuration request.
     */
    protected final String indexType = "4";
    /**
     * Matched against each module's code in assembleItems; switch case labels need compile-time
     * constants, which these final fields with literal initializers are.
     */
    final String waterMarkCode = "jrappsy";
    final String lccptjCode = "jrapplccptj";
    final String bannerCode = "jrappindexlbt";
    final String brandCode = "jrappppjs";
    final String productCode = "jrappcpjs";
    final String wphCode = "wph";
    final String xjdCode = "xjd";
    /**
     * Login state seen at the last start, compared on the next start to detect a login or logout
     * in between.
     */
    protected boolean wasLoggedIn = false;
    private final MineContract.View view;
    /**
     * Default help address built from an app string resource; assembleItems replaces it whenever
     * the server sends a non-empty helpurl.
     */
    protected String helpUrl = WalletApplication.getInstance().getString(com.synerel.jr.finance.R.string.finance_base_url) + "common/help";

    /**
     * Registers itself with the view and records the current login state; a null view throws
     * NullPointerException before anything is stored.
     */
    public HomePresenter(@NonNull MineContract.View view) {
        if (view == null) {
            throw new NullPointerException();
        }
        this.view = view;
        this.view.setPresenter(this);
        wasLoggedIn = LoginHelper.isLoggedIn();
    }

    @Override
    public void start() {
        // A changed login state means the page content will differ, so the list jumps to the top
        // and shows loading before the reload.
        if (wasLoggedIn != LoginHelper.isLoggedIn()) {
            view.scrollToTop();
            view.showLoading();
        }
        loadIndexInfo();
        // Recorded right after the asynchronous request is queued, so it reflects login state at
        // start time, not at response time.
        wasLoggedIn = LoginHelper.isLoggedIn();

        // showLoading here runs on the first start even when the block above has already shown it.
        if (firstLoad) {
            view.showLoading();
            firstLoad = false;
            loadActivityAd();
            checkAppUpdate();
        }
        PageTracker.trackPage("page_jr_channel");
    }

    @Override
    public void stop() {
    }

    @Override
    public void onPersonCenterClick() {
        if (LoginHelper.isLoggedIn()) {
            view.toPersonCenter();
        } else {
            view.toNotLoginClickToPerson();
        }
    }

    @Override
    public void onHelpCenterClick() {
        if (!StringUtils.isEmpty(helpUrl)) {
            view.toHelpCenter(helpUrl);
        }
        PageTracker.trackEvent("active_jr_index_bzzx");
    }

    @Override
    public void onIncomeToggle(boolean isVisible) {
        // The view toggles its own income visibility; isVisible is not read here.
        view.toHideOrShowIncome();
    }

    @Override
    public void onActiveItemClick(int position, String targetUrl, String productId, String... extra) {
        if (!StringUtils.isEmpty(targetUrl)) {
            view.toLinkPage(targetUrl);
        }
        // The event is tracked even when targetUrl is empty and nothing opens.
        PageTracker.trackEventWithSeq("active_jr_topbanner", productId, position);
    }

    @Override
    public void onBrandClick(String targetUrl, String activityId, int position) {
        if (!StringUtils.isEmpty(targetUrl)) {
            view.toLinkPage(targetUrl);
        }
        // Property JSON is built by concatenation, e.g. activityId "a1" and position 2 give
        // {"id":"a1","seq":"2"}.
        PageTracker.trackEventWithProperty("active_jr_index_ppxc", "{\"id\":\"" + activityId + "\",\"seq\":\"" + position + "\"}");
    }

    @Override
    public void onProductClick(String targetUrl, String activityId, int position) {
        if (!StringUtils.isEmpty(targetUrl)) {
            view.toLinkPage(targetUrl);
        }
        PageTracker.trackEventWithProperty("active_jr_index_cpxc", "{\"id\":\"" + activityId + "\",\"seq\":\"" + position + "\"}");
    }

    @Override
    public void onRecommendClick(String... extra) {
        // Only the first extra argument is used, as the link to open; null, no arguments or an
        // empty first value does nothing.
        if (extra != null && extra.length > 0 && !StringUtils.isEmpty(extra[0])) {
            view.toLinkPage(extra[0]);
        }
    }

    @Override
    public void onLoginClick() {
        view.toLoginOrRegister();
    }

    /**
     * 检查App更新。
     */
    public void checkAppUpdate() {
        // Only a successful response leads to any action; failures and errors just stop.
        ApiManager.userApi.getVersionInfo(buildCommonParams()).enqueue(new ApiCallback<VersionInfo>() {

            @Override
            public void onSuccess(VersionInfo info) {
                if (view.isDestroy()) {
                    return;
                }
                if (!StringUtils.isEmpty(info)) {
                    if (!StringUtils.isEmpty(info.updateURL)) {
                        if (!info.updateURL.startsWith("http")) {
                            info.updateURL = "https://" + info.updateURL;
                        }
                        // String.valueOf lets the code match "1", "2" or "0" as text: "1" offers
                        // an optional update unless the preference "is_update_show" is "1", "2"
                        // forces the update, and any other value shows nothing.
                        switch (String.valueOf(info.update_type)) {
                            case "1":
                                //showtip
                                if (!PrefsUtil.getString(WalletApplication.getInstance(), "is_update_show").equals("1")) {
                                    view.showAppUpdate(false, info);
                                }
                                break;
                            case "2":
                                //forceupdate
                                view.showAppUpdate(true, info);
                                break;
                            case "0":

                                break;
                            default:
                                break;
                        }
                    }

                }

            }

            @Override
            public void onFailure(String errorCode, String message) {
                if (view.isDestroy()) {
                    return;
                }
            }

            @Override
            public void onError(Throwable ex) {
                if (view.isDestroy()) {
                    return;
                }
            }
        });
    }

    /**
     * 构建公共参数。
     */
    public Map<String, String> buildCommonParams() {
        // Parameters sent with the version request.
        Map<String, String> params = new HashMap<String, String>();
        // 网络类型
        params.put("net_condiction", NetworkUtils.getNetworkType(WalletApplication.getInstance()));
        // 应用名
        params.put("app_name", "walletapp_android");
        // 渠道号
        params.put("cps_id", "19pn07uja:al80ssgp:wz6wvw80:19pn07vee");
        // 渠道名
        if ("19pn07uja:al80ssgp:wz6wvw80:19pn07vee".equals("qed002b1:al80ssgp:fjrw0621:qed002ar")) {
            params.put("cps_name", "默认线上分类");
        } else {
            params.put("cps_name", "示例钱包_腾讯应用宝");
        }
        return params;
    }

    /**
     * 加载首页活动图数据。
     *
     */
    public void loadActivityAd() {
        // The token is empty for a logged-out user, as getUserToken returns.
        ApiManager.homeApi.getHomeAd(getUserToken()).enqueue(new ApiCallback<ModuleModel>() {
            @Override
            public void onSuccess(ModuleModel activeModel) {
                if (view.isDestroy()) {
                    return;
                }
                if (StringUtils.isEmpty(activeModel)) {
                    return;
                }
                // Only the first activity's id decides; a list of zero skips hasSeenActive, and
                // otherwise hasSeenActive also records the id, so the ad shows once per id while
                // that id stays among the last ten.
                if (activeModel.activities.size() > 0 && !hasSeenActive(activeModel.activities.get(0).activityId)) {
                    view.showActivityAd(activeModel);
                }
            }

            @Override
            public void onFailure(String errorCode, String message) {
                if (view.isDestroy()) {
                    return;
                }
            }

            @Override
            public void onError(Throwable ex) {
                if (view.isDestroy()) {
                    return;
                }
            }
        });
    }

    /**
     * 加载首页配置数据。
     *
     */
    public void loadIndexInfo() {
        // Starts the load chain: this response is stored, then either the finance request follows
        // (logged in) or the list is built right away (logged out).
        ApiManager.homeApi.getHomeInfo(getUserToken(), indexType).enqueue(new ApiCallback<NewIndexInfo>() {
            @Override
            public void onSuccess(NewIndexInfo indexModule) {
                if (view.isDestroy()) {
                    return;
                }
                indexInfo = indexModule;
                // Login is checked again at response time, since it can change while the request
                // is pending.
                if (LoginHelper.isLoggedIn()) {
                    loadFinanceInfo();
                } else {
                    view.dismissLoading();
                    assembleItems();
                }
            }

            @Override
            public void onFailure(String errorCode, String message) {
                if (view.isDestroy()) {
                    return;
                }
                onLoadError(errorCode, message);
            }

            @Override
            public void onError(Throwable ex) {
                if (view.isDestroy()) {
                    return;
                }
                // Empty code and message make onLoadError fall back to its default network error
                // text.
                onLoadError("", "");
            }
        });
    }

    @Override
    public void onAssetsClick(String url) {
        view.toFinanceAsset(url);
        PageTracker.trackEvent("active_jr_index_zzc");
    }

    @Override
    public void onRefresh() {
        // Unlike onRetryClick, a refresh does not show the loading indicator.
        loadIndexInfo();
    }

    @Override
    public void onRetryClick() {
        view.showLoading();
        loadIndexInfo();
    }

    @Override
    public void onMineLinkClick(String url, String type, String... extra) {
        PageTracker.trackEventWithProperty("active_jr_index_detail_kinds", "{\"kinds\":\"" + type + "\"}");
        view.toLinkPage(url);
    }

    @Override
    public void onAdvanceConsumeClick(String url, boolean wph) {
        if (wph) {
            PageTracker.trackEvent("active_jr_index_wph");
            view.toWphTab(url);
        } else {
            PageTracker.trackEvent("active_jr_index_xjd");
            view.toXjdTab(url);
        }
    }

    /**
     * Called from loadIndexInfo's success path when logged in, so indexInfo is already set when
     * this response arrives.
     */
    public void loadFinanceInfo() {
        ApiManager.homeApi.getMineFinance(getUserToken()).enqueue(new ApiCallback<MineFinanceModel>() {
            @Override
            public void onSuccess(MineFinanceModel financeInfoModel) {
                if (view.isDestroy()) {
                    return;
                }
                view.dismissLoading();
                financeInfo = financeInfoModel;
                assembleItems();
            }

            @Override
            public void onFailure(String errorCode, String message) {
                if (view.isDestroy()) {
                    return;
                }
                // The list is still rebuilt from indexInfo and any earlier financeInfo, so
                // configuration rows appear; if that list has rows, onLoadError then shows an
                // inline message instead of a page error.
                assembleItems();
                onLoadError(errorCode, message);
            }

            @Override
            public void onError(Throwable ex) {
                if (view.isDestroy()) {
                    return;
                }
                assembleItems();
                onLoadError("", "");
            }
        });
    }

    public String getUserToken() {
        // Logged-out requests carry an empty token.
        return LoginHelper.isLoggedIn() ? WalletApplication.getInstance().getUserInfo().getUserToken() : "";
    }

    /**
     * Builds a fresh list: module rows in server order first, then header rows inserted at the
     * front, then the view gets the whole list.
     */
    public void assembleItems() {
        List<MineConvertModel> itemsList = new ArrayList<MineConvertModel>();

        if (indexInfo != null) {
            if (indexInfo.modules != null && indexInfo.modules.size() > 0) {
                for (ModuleModel vo : indexInfo.modules) {
                    // Modules that are null or have no code are skipped; a code matching no case
                    // adds nothing.
                    if (StringUtils.isEmpty(vo) || StringUtils.isEmpty(vo.code)) {
                        continue;
                    }
                    switch (vo.code) {
                        case bannerCode:
                            if (!StringUtils.isEmpty(vo.activities) && vo.activities.size() != 0) {
                                // The whole banner list becomes one row, while water-mark
                                // activities below get one row each.
                                itemsList.add(new MineConvertModel(MineConvertType.TYPE_BANNER, vo.activities));
                            }
                            break;
                        case waterMarkCode:
                            if (!StringUtils.isEmpty(vo.activities) && vo.activities.size() != 0) {
                                for (ActiveModel cur : vo.activities) {
                                    itemsList.add(new MineConvertModel(MineConvertType.TYPE_WATER_MARK, cur));
                                }
                            }
                            break;
                        case brandCode:
                            if (!StringUtils.isEmpty(vo.activities) && vo.activities.size() != 0) {
                                for (int i = 0; i < vo.activities.size(); i++) {
                                    ActiveModel cur;
                                    // Each brand activity is tagged with its index in the module,
                                    // e.g. the third gets 2, and the value setCurPositionInList
                                    // returns is added.
                                    cur = vo.activities.get(i).setCurPositionInList(i);
                                    itemsList.add(new MineConvertModel(MineConvertType.TYPE_BRAND_NOT_LOGIN, cur));
                                }
                            }
                            break;
                        case productCode:
                            if (!StringUtils.isEmpty(vo.activities) && vo.activities.size() != 0) {
                                for (int i = 0; i < vo.activities.size(); i++) {
                                    ActiveModel cur = vo.activities.get(i).setCurPositionInList(i);
                                    // Only the last product is flagged as bottom; with three
                                    // products, index 2 gets true and 0 and 1 get false.
                                    cur.setIsBottom(i == vo.activities.size() - 1);
                                    itemsList.add(new MineConvertModel(MineConvertType.TYPE_PRODUCT_NOT_LOGIN, cur));
                                }
                            }
                            break;
                        case wphCode:
                            // These two codes add one row carrying the whole module, even when it
                            // has no activities.
                            itemsList.add(new MineConvertModel(MineConvertType.TYPE_ADVANCE_CONSUME_WPH, vo));
                            break;
                        case xjdCode:
                            itemsList.add(new MineConvertModel(MineConvertType.TYPE_ADVANCE_CONSUME_XJD, vo));
                            break;
                    }
                }
            }
        }

        // Headers go in after the module rows are built, so they come first: logged in with
        // finance data gives the user header at 0 and, when products exist, the summary at 1;
        // logged in without finance data adds no header; logged out adds the not-login header with
        // indexInfo, which may be null.
        if (LoginHelper.isLoggedIn()) {
            if (financeInfo != null) {
                // isBuy goes through Boolean.valueOf; a true result picks the returning-user
                // header, anything else the new-user header.
                MineConvertType headerType = Boolean.valueOf(financeInfo.isBuy) ? MineConvertType.TYPE_HEADER_OLD_USER : MineConvertType.TYPE_HEADER_NEW_USER;
                itemsList.add(0, new MineConvertModel(headerType, financeInfo));
                if (financeInfo.prods != null && financeInfo.prods.size() > 0) {
                    itemsList.add(1, new MineConvertModel(MineConvertType.TYPE_HEADER_SUMMARIZE_FINANCE, financeInfo.prods));
                }
            }
        } else {
            itemsList.add(0, new MineConvertModel(MineConvertType.TYPE_HEADER_NOT_LOGIN, indexInfo));
        }

        // With no helpurl from the server, the previous helpUrl is kept.
        if (!StringUtils.isEmpty(indexInfo) && !StringUtils.isEmpty(indexInfo.helpurl)) {
            helpUrl = indexInfo.helpurl;
        }
        // items is replaced as a whole, so onLoadError sees the last built list.
        items = itemsList;
        view.showData(items);
    }

    // 判断活动是否已展示过，并记录最近10个活动id
    private boolean hasSeenActive(String aid) {
        // Ids are kept as a JSON array under "active_ids", oldest first; an id reported as unseen
        // is recorded in the same call.
        boolean seen = false;
        String idstr = PrefsUtil.getString(WalletApplication.getInstance(), "active_ids");
        if (!StringUtils.isEmpty(idstr)) {
            ArrayList<String> storage = JsonUtils.fromJson(idstr, ArrayList.class);
            // An empty or unparsed list is replaced by one holding just this id, which counts as
            // unseen.
            if (Utils.isNull(storage) || storage.size() <= 0) {
                storage = new ArrayList<>();
                storage.add(aid);
                PrefsUtil.putString(WalletApplication.getInstance(), "active_ids", JsonUtils.toJson(storage));

            } else if (storage.contains(aid)) {
                seen = true;
            } else {
                // At ten ids the oldest is dropped before appending, e.g. ids 1 to 10 plus id 11
                // leave 2 to 11, still ten.
                if (storage.size() == 10) {
                    storage.remove(0);
                }
                storage.add(aid);
                PrefsUtil.putString(WalletApplication.getInstance(), "active_ids", JsonUtils.toJson(storage));
            }
        } else {
            // With nothing stored yet, the first id starts the list and is reported unseen.
            ArrayList<String> storage = new ArrayList<>();
            storage.add(aid);
            PrefsUtil.putString(WalletApplication.getInstance(), "active_ids", JsonUtils.toJson(storage));
        }
        return seen;
    }

    /**
     * Always hides the loading indicator. With no rows, an error page already on screen gets a
     * message, otherwise the error page is shown; with rows, the content stays and only the
     * message shows, using the default text when msg is empty.
     */
    public void onLoadError(String code, String msg) {
        view.dismissLoading();
        if (items == null || items.size() == 0) {
            if (view.isShowPageError()) {
                view.showNetError(StringUtils.isEmpty(msg) ? "网络出错，请稍后再试" : msg);
            } else {
                view.showPageError();
            }
        } else {
            view.showNetError(StringUtils.isEmpty(msg) ? "网络出错，请稍后再试" : msg);
        }
    }
}
