/*
 * Shows the personal center page: the user's avatar, nickname, two status labels, an
 * account-security banner and a list of financial entries, with a full-page error view when
 * loading fails. The fragment is the view side of a presenter that setPresenter injects. onResume
 * and the refresh button reset loadedCount, show the loading dialog and call mPresenter.start, and
 * the presenter answers through updateUserBaseInfo and updateUserFinancialUI. The content
 * container is revealed only once both callbacks have succeeded since the last reset. Taps open
 * personal info, settings or web pages, and an EventBus logout event finishes the hosting
 * activity.
 */
package com.synerel.vf.android.usercenter.personal.fragment;

import de.greenrobot.event.EventBus;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.synerel.jr.finance.R;
import com.synerel.vf.android.base.utils.StringUtils;
import com.synerel.vf.android.base.utils.ToastUtils;
import com.synerel.vf.android.imageloader.ImageLoaderHelper;
import com.synerel.vf.android.common.fragment.BaseFragment;
import com.synerel.vf.android.common.util.ScreenUtil;
import com.synerel.vf.android.comwebview.activity.CommonWebViewActivity;
import com.synerel.vf.android.analytics.PageTracker;
import com.synerel.vf.android.uicomponent.RoundImageView;
import com.synerel.vf.android.uicomponent.loading.LoadingDialog;
import com.synerel.vf.android.usercenter.api.model.FinancialInfo;
import com.synerel.vf.android.usercenter.api.model.UserBaseInfoV2;
import com.synerel.vf.android.usercenter.api.model.UserLabel;
import com.synerel.vf.android.usercenter.personal.activity.PersonalInfoActivity;
import com.synerel.vf.android.usercenter.personal.activity.SettingActivity;
import com.synerel.vf.android.usercenter.personal.adapter.FinancialListAdapter;
import com.synerel.vf.android.usercenter.personal.contract.PersonalInfoContract;
import com.synerel.vf.android.usercenter.session.event.SessionKey;

import java.util.List;

/**
 * 个人主页
 */

public class UserCenterFragment extends BaseFragment implements PersonalInfoContract.PersonalInfoView {


    @Bind(R.id.user_info_container)
    RelativeLayout userInfoContainer;
    @Bind(R.id.user_icon)
    RoundImageView userIcon;
    @Bind(R.id.nick_name)
    TextView nickeName;
    @Bind(R.id.financial_lv)
    ListView financialLv;
    @Bind(R.id.menu_setting)
    RelativeLayout menuSetting;
    @Bind(R.id.unbind_card_tv)
    TextView unbindCardTv;
    @Bind(R.id.bind_card_iv)
    ImageView bindCardIv;
    @Bind(R.id.name_unverify_tv)
    TextView nameUnverifyTv;
    @Bind(R.id.name_verify_iv)
    ImageView nameVerifyIv;
    @Bind(R.id.come_back)
    ImageView mcomeback;
    @Bind(R.id.user_info_iv)
    ImageView userInfoIv;

    @Bind(R.id.user_security_close_iv)
    ImageView userSecurityCloseIv;
    @Bind(R.id.user_security_iv)
    ImageView userSecurityIv;
    @Bind(R.id.account_security_container)
    RelativeLayout accountSecurityContainer;
    @Bind(R.id.account_security_label)
    TextView accountSecurityLabel;
    @Bind(R.id.normal_container)
    LinearLayout normalContainer;
    @Bind(R.id.net_error_container)
    LinearLayout netErrorContainer ;

    private PersonalInfoContract.PersonalInfoPresenter mPresenter;

    /**
     * Counts successful callbacks since the last start. A value of two (base info plus financial
     * list) means the page has all its data. It is reset to zero before each mPresenter.start.
     */
    private int loadedCount = 0;

    /**
     * 用户标签的展示类型
     */
    private static final int TYPE_IMAGE = 0;
    /**
     * Only TYPE_IMAGE is compared below, so a label of any other type, TYPE_TEXT included, falls
     * into the text branch.
     */
    private static final int TYPE_TEXT = 1;

    /**
     * Stores fromPageIn as the from_page argument, which backthispage reads to choose how the
     * activity closes.
     */
    public static UserCenterFragment newInstance(int fromPageIn) {
        UserCenterFragment fragment = new UserCenterFragment();
        Bundle args = new Bundle();
        args.putInt("from_page", fromPageIn);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unregistered in onDestroy, so the subscription spans the whole fragment lifetime and not
        // only the time it is visible.
        EventBus.getDefault().register(this); // 订阅事件（收到退出登录的消息时关闭主页）
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_usercenter;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads both parts, so the counter restarts. mPresenter is used without a
        // check, so setPresenter must have run before the first resume.
        loadedCount = 0;
        LoadingDialog.show(getActivity());
        mPresenter.start();
    }

    public void initView() {

    }


    @Override
    public boolean isActive() {
        // True only while the fragment is attached and has an activity; the callbacks below call
        // getActivity and the views.
        return isAdded() && getActivity() != null;
    }


    @Override
    public void setPresenter(PersonalInfoContract.PersonalInfoPresenter presenter) {
        this.mPresenter = presenter;
    }

    @OnClick(R.id.user_info_container)
    void toAccountInfoPage() {
        Intent intent = new Intent(getActivity(), PersonalInfoActivity.class);
        startActivityForFromRightIn(intent);
    }

    @OnClick(R.id.menu_setting)
    void toSettingPage() {
        Intent intent = new Intent(getActivity(), SettingActivity.class);
        startActivityForFromRightIn(intent);
    }

    @OnClick(R.id.come_back)
    void backthispage() {
        Bundle args = getArguments();

        // A from_page of 1 finishes with the right-in/right-out transition. Any other value,
        // including a missing one since the default is 0, finishes with the default animation.
        // overridePendingTransition is called right after finish so it applies to this close.
        if (args.getInt("from_page", 0) == 1) {// 右切左，左切右
            getActivity().finish();
            getActivity().overridePendingTransition(R.anim.activity_right_in, R.anim.activity_right_out);
        } else {
            getActivity().finish();
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void refresh() {

    }


    @Override
    public void updateUserFinancialUI(boolean isSuccess, final List<FinancialInfo> financialInfos) {

        // The dialog is dismissed by whichever callback arrives first, success or failure, so the
        // second part keeps loading without it.
        LoadingDialog.dismiss();

        if (isSuccess) {
            loadedCount++;

            // Example: after a reset, base info succeeds (count 1) and then the list succeeds
            // (count 2), so the content is shown. If either one fails, the count stays below 2 for
            // that round and this block is not reached.
            if (loadedCount == 2) {
                netErrorContainer.setVisibility(View.GONE);
                normalContainer.setVisibility(View.VISIBLE);
            }
            // Every successful call builds a new adapter and item listener from financialInfos,
            // replacing what an earlier load set.
            FinancialListAdapter adapter = new FinancialListAdapter(getActivity(), financialInfos);

            financialLv.setAdapter(adapter);

            financialLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Items with an empty text URL do nothing on tap. Otherwise the tap logs the
                    // item's action point and opens the URL, titled with its module name.
                    if (!StringUtils.isEmpty(financialInfos.get(position).getTextUrl())) {
                        Intent intent = CommonWebViewActivity.createIntent(getActivity(), financialInfos.get(position).getModuleShowName(), financialInfos.get(position).getTextUrl());
                        PageTracker.onEvent(financialInfos.get(position).getActionPoint());
                        startActivityForFromRightIn(intent);
                    }
                }
            });
        } else {
            // If content from an earlier load is on screen, a failure only shows a no-network
            // toast and keeps that content. Otherwise the error view replaces the content.
            if(normalContainer.getVisibility() == View.VISIBLE){
                ToastUtils.showToast(getActivity(),getString(R.string.no_network));
            }else{
                netErrorContainer.setVisibility(View.VISIBLE);
                normalContainer.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void updateUserBaseInfo(boolean isSuccess, final UserBaseInfoV2 userInfo) {

        LoadingDialog.dismiss();

        if (isSuccess) {
            // Shares loadedCount with updateUserFinancialUI, so whichever of the two succeeds
            // second reveals the content.
            loadedCount++;
            if (loadedCount == 2) {
                normalContainer.setVisibility(View.VISIBLE);
                netErrorContainer.setVisibility(View.GONE);
            }

            // Avatar and nickname change only for non-empty values, so an empty value leaves what
            // the views showed before.
            if (!StringUtils.isEmpty(userInfo.getAvatarImg())) {
                DisplayImageOptions options = new DisplayImageOptions.Builder()
                        .showImageOnLoading(getResources().getDrawable(R.drawable.icon_default))
                        .build();
                ImageLoaderHelper.display(userInfo.getAvatarImg(), userIcon, options);
            }

            if (!StringUtils.isEmpty(userInfo.getNickname())) {
                nickeName.setText(userInfo.getNickname());
            }

            // Only indexes 0 and 1 are read. The first label drives the card views and the second
            // drives the name-verification views. Any further labels are ignored, and an empty
            // list leaves both pairs unchanged.
            for (int i = 0; i < userInfo.getUserlabels().size(); i++) {

                if (i == 0) {
                    final UserLabel userLabel = userInfo.getUserlabels().get(i);
                    // An image label hides the text view and shows the icon, with a placeholder
                    // while it loads. A text label shows its message instead. Either way the
                    // visible view opens the label's URL on tap when that URL is non-empty.
                    if (userLabel.getType() == TYPE_IMAGE) {
                        unbindCardTv.setVisibility(View.GONE);
                        bindCardIv.setVisibility(View.VISIBLE);
                        if (!StringUtils.isEmpty(userLabel.getIcon())) {
                            DisplayImageOptions options = new DisplayImageOptions.Builder()
                                    .showImageOnLoading(getResources().getDrawable(R.drawable.other_icon_01))
                                    .build();
                            ImageLoaderHelper.display(userLabel.getIcon(), bindCardIv, options);
                        }

                        bindCardIv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!StringUtils.isEmpty(userLabel.getUrl())) {
                                    Intent intent = CommonWebViewActivity.createIntent(getActivity(), null, userLabel.getUrl());
                                    startActivityForFromRightIn(intent);
                                }
                            }
                        });

                    } else {

                        unbindCardTv.setVisibility(View.VISIBLE);
                        unbindCardTv.setText(userLabel.getMessage());
                        bindCardIv.setVisibility(View.GONE);
                        unbindCardTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!StringUtils.isEmpty(userLabel.getUrl())) {
                                    Intent intent = CommonWebViewActivity.createIntent(getActivity(), null, userLabel.getUrl());
                                    startActivityForFromRightIn(intent);
                                }
                            }
                        });
                    }
                }

                if (i == 1) {
                    final UserLabel userLabel = userInfo.getUserlabels().get(i);
                    // Same image-or-text switch as for index 0, applied to the name-verification
                    // views with their own placeholder.
                    if (userLabel.getType() == TYPE_IMAGE) {
                        nameUnverifyTv.setVisibility(View.GONE);
                        nameVerifyIv.setVisibility(View.VISIBLE);
                        if (!StringUtils.isEmpty(userLabel.getIcon())) {
                            DisplayImageOptions options = new DisplayImageOptions.Builder()
                                    .showImageOnLoading(getResources().getDrawable(R.drawable.other_icon_02))
                                    .build();
                            ImageLoaderHelper.display(userLabel.getIcon(), nameVerifyIv, options);
                        }
                        nameVerifyIv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!StringUtils.isEmpty(userLabel.getUrl())) {
                                    Intent intent = CommonWebViewActivity.createIntent(getActivity(), null, userLabel.getUrl());
                                    startActivityForFromRightIn(intent);
                                }
                            }
                        });
                    } else {

                        nameUnverifyTv.setVisibility(View.VISIBLE);
                        nameUnverifyTv.setText(userLabel.getMessage());
                        nameVerifyIv.setVisibility(View.GONE);

                        nameUnverifyTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!StringUtils.isEmpty(userLabel.getUrl())) {
                                    Intent intent = CommonWebViewActivity.createIntent(getActivity(), null, userLabel.getUrl());
                                    startActivityForFromRightIn(intent);
                                }
                            }
                        });
                    }
                }
            }

            // The outcome depends on two flags. If the service is not opened, both the banner and
            // the label are hidden. If it is opened and the user is insured, only the label shows.
            // If it is opened and the user is not insured, the label is hidden and the banner
            // shows only while ScreenUtil.enabled is true.
            if (!userInfo.isOpenlicai()) {// 未开通理财
                accountSecurityContainer.setVisibility(View.GONE);
                accountSecurityLabel.setVisibility(View.GONE);

            } else {// 显示账户安全文案
                if (userInfo.isBuyAqx()) {// 是安全险用户
                    accountSecurityContainer.setVisibility(View.GONE);
                    accountSecurityLabel.setVisibility(View.VISIBLE);
                } else { // 不是安全险用户
                    // ScreenUtil.enabled is a static field. Once the close button sets it false,
                    // the banner is not shown again on later loads for as long as that value lasts
                    // in the process. While the flag is false, the container's visibility is left
                    // as it is.
                    if (ScreenUtil.enabled) {//检查开关

                        accountSecurityContainer.setVisibility(View.VISIBLE);

                        userSecurityCloseIv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ScreenUtil.enabled = false;
                                accountSecurityContainer.setVisibility(View.GONE);
                            }
                        });

                        accountSecurityContainer.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // 点击跳转h5页
                                if (!StringUtils.isEmpty(userInfo.getAqxuRL())) {
                                    Intent intent = CommonWebViewActivity.createIntent(getActivity(), null, userInfo.getAqxuRL());
                                    // The tap is logged only when there is a URL to open.
                                    PageTracker.onEvent("active_jr_grzx_aqxlq");
                                    startActivityForFromRightIn(intent);
                                }
                            }
                        });
                    }
                    accountSecurityLabel.setVisibility(View.GONE);
                }
            }

        } else {
            // Same failure handling as the financial list: a toast if content is already visible,
            // otherwise the error view.
            if(normalContainer.getVisibility() == View.VISIBLE){
                ToastUtils.showToast(getActivity(),getString(R.string.no_network));
            }else{
                netErrorContainer.setVisibility(View.VISIBLE);
                normalContainer.setVisibility(View.GONE);
            }
        }

    }

    /**
     * EventBus calls this on the main thread for SessionKey events because of the registration in
     * onCreate. Only that exact key string closes the activity, and any other key is ignored.
     */
    public void onEventMainThread(SessionKey sessionKey) {
        if (sessionKey.getKey().equals("logout success")) {// 收到退出登录的消息
            getActivity().finish();// 关闭主页
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register in onCreate so no further events reach this destroyed fragment.
        // The presenter is then stopped, pairing with the start calls.
        EventBus.getDefault().unregister(this);
        mPresenter.stop();
    }


    @OnClick(R.id.tv_click_refresh)
    void tvClickRefresh() {
        // Same sequence as onResume, started from the refresh view. The counter is reset first so
        // the two callbacks of this round can reach 2 again.
        loadedCount = 0;
        LoadingDialog.show(getActivity());
        mPresenter.start();
    }


}
