/*
 * Shows the logged-in user's real-name details (name, phone, ID number) and bound bank cards,
 * reloading them from the user API on every resume and on each tap of the refresh text.
 * getUserInfo sends the stored user token with a loading dialog shown. On success it hides the
 * error panel, shows the normal panel and fills the views through initView. Failure and error
 * either show a toast or swap in the error panel. The fragment stays subscribed to EventBus from
 * onCreate to onDestroy and finishes its activity when a logout-success session event arrives.
 */
package com.synerel.vf.android.usercenter.personal.fragment;

import de.greenrobot.event.EventBus;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.synerel.jr.finance.R;
import com.synerel.vf.android.ApiManager;
import com.synerel.vf.android.WalletApplication;
import com.synerel.vf.android.analytics.PageTracker;
import com.synerel.vf.android.api.callback.ApiCallback;
import com.synerel.vf.android.base.utils.StringUtils;
import com.synerel.vf.android.base.utils.ToastUtils;
import com.synerel.vf.android.common.fragment.BaseFragment;
import com.synerel.vf.android.comwebview.activity.CommonWebViewActivity;
import com.synerel.vf.android.uicomponent.VfMineItemView;
import com.synerel.vf.android.uicomponent.loading.LoadingDialog;
import com.synerel.vf.android.usercenter.api.model.BindCardInfo;
import com.synerel.vf.android.usercenter.api.model.UserCenterInfoV1;
import com.synerel.vf.android.usercenter.personal.adapter.UserBankCardInfoAdapter;
import com.synerel.vf.android.usercenter.session.event.SessionKey;

/*@desc 用户实名信息
*/
public class UserInfoFragment extends BaseFragment {
	/*@object name_item
	@desc 姓名
	*/
	@Bind(R.id.name_item)
	VfMineItemView mnameItem;
	/*@object phone_item
	@desc 手机号
	*/
	@Bind(R.id.phone_item)
	VfMineItemView mphoneItem;
	/*@object ID_card_item
	@desc 身份证号
	*/
	@Bind(R.id.ID_card_item)
	VfMineItemView mCardItem;
	@Bind(R.id.bank_lv)
	ListView bankLv;
	@Bind(R.id.normal_container)
	LinearLayout normalContainer;
	@Bind(R.id.tv_click_refresh)
	TextView tvClickRefresh;
	@Bind(R.id.net_error_container)
	LinearLayout netErrorContainer;
	String mUserMobile;

	/**
	 * The bundle is handed to setArguments unchanged, so Android restores it when it recreates the
	 * fragment.
	 */
	public static UserInfoFragment newInstance(Bundle args) {
		UserInfoFragment personalInfoFragment = new UserInfoFragment();
		personalInfoFragment.setArguments(args);
		return personalInfoFragment;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EventBus.getDefault().register(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloading on each resume refreshes the data after the user returns from a card's web
		// page.
		getUserInfo();
	}

	/**
	 * A text field is only overwritten when its value is non-empty, so an empty value leaves
	 * whatever an earlier load showed. Likewise, the adapter and click listener are only replaced
	 * when prods has at least one entry.
	 */
	public void initView(final UserCenterInfoV1 userCenterInfo) {
		if (!StringUtils.isEmpty(userCenterInfo.getIdentityName())) {
			mnameItem.setRightImgText(userCenterInfo.getIdentityName());
		}
		if (!StringUtils.isEmpty(userCenterInfo.getIdentityNo())) {
			mCardItem.setRightImgText(userCenterInfo.getIdentityNo());
		}
		if (!StringUtils.isEmpty(userCenterInfo.getBindmobile())) {
			mphoneItem.setRightImgText(userCenterInfo.getBindmobile());
		}
		if (userCenterInfo.getProds() != null && userCenterInfo.getProds().size() != 0) {
			UserBankCardInfoAdapter adapter = new UserBankCardInfoAdapter(getActivity(), userCenterInfo.getProds());
			bankLv.setAdapter(adapter);
			bankLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
					// position indexes the same prods list the adapter was built from, so the
					// tapped row maps to its card. A card without a textUrl does nothing on tap.
					BindCardInfo data = userCenterInfo.getProds().get(position);
					if (!StringUtils.isEmpty(data.getTextUrl())) {
						PageTracker.trackEvent(data.getActionPoint());
						Intent intent = CommonWebViewActivity.createIntent(getActivity(), null, data.getTextUrl());
						startActivityForFromRightIn(intent);
					}
				}
			});
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_mine;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	public void onEventMainThread(SessionKey sessionKey) {
		// EventBus calls this on the main thread for every posted SessionKey; only an exact match
		// of this key string closes the screen.
		if (sessionKey.getKey().equals("logout success")) {
			getActivity().finish();
		}
	}

	public void getUserInfo() {
		// With no logged-in user, no request is sent and no dialog appears, so the views keep
		// their current state.
		if (WalletApplication.getInstance().getUserInfo() != null) {
			LoadingDialog.show(getActivity());
			ApiManager.userApi.getUserCenterInfo(WalletApplication.getInstance().getUserInfo().getUserToken())
					.enqueue(new ApiCallback<UserCenterInfoV1>() {

						@Override
						public void onSuccess(UserCenterInfoV1 data) {
							// The dialog is dismissed before the isAdded check, so it closes even
							// when the fragment was detached while the request was running.
							LoadingDialog.dismiss();
							if (!isAdded() || getActivity() == null) {
								return;
							}
							netErrorContainer.setVisibility(View.GONE);
							normalContainer.setVisibility(View.VISIBLE);
							if (data != null) {
								initView(data);
							}
						}

						@Override
						public void onFailure(String errorCode, String errorMsg) {
							LoadingDialog.dismiss();
							if (!isAdded() || getActivity() == null) {
								return;
							}
							// If data is already on screen, a toast keeps it visible; only when
							// nothing has loaded yet does the error panel replace the normal one.
							if (normalContainer.getVisibility() == View.VISIBLE) {
								ToastUtils.show(getActivity(), getString(R.string.no_network));
							} else {
								netErrorContainer.setVisibility(View.VISIBLE);
								normalContainer.setVisibility(View.GONE);
							}
						}

						@Override
						public void onError(Throwable e) {
							LoadingDialog.dismiss();
							if (!isAdded() || getActivity() == null) {
								return;
							}
							// Same display rule as onFailure, applied when the call throws.
							if (normalContainer.getVisibility() == View.VISIBLE) {
								ToastUtils.show(getActivity(), getString(R.string.no_network));
							} else {
								netErrorContainer.setVisibility(View.VISIBLE);
								normalContainer.setVisibility(View.GONE);
							}
						}
					});
		}
	}


	@OnClick(R.id.tv_click_refresh)
	void tvClickRefresh() {
		getUserInfo();
	}
}
