/*
 * Shows the mine page as a pull-to-refresh list backed by MineAdapter, and acts as the View in
 * MineContract. User gestures go to the presenter, which calls back into this class to navigate,
 * show data, toggle the loading dialog or error page, and open the update or advert dialog.
 * setPresenter must run before onActivityCreated and onResume, because initView hands mPresenter
 * to the adapter and onResume calls start(). Scrolling drives changeBarStatue, which fades the
 * title in as the list leaves its top. mViewIsDestroyed is cleared in onActivityCreated and set
 * when the view or the fragment is destroyed.
 */
package com.synerel.vf.android.homepage;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.synerel.jr.finance.R;
import com.synerel.vf.android.MainActivity;
import com.synerel.vf.android.base.utils.DimenUtil;
import com.synerel.vf.android.base.utils.ToastUtils;
import com.synerel.vf.android.common.dialog.CustomerViewProvider;
import com.synerel.vf.android.common.dialog.DialogHelper;
import com.synerel.vf.android.common.fragment.BaseFragment;
import com.synerel.vf.android.common.util.PrefsUtil;
import com.synerel.vf.android.common.util.ScreenUtil;
import com.synerel.vf.android.comwebview.activity.CommonWebViewActivity;
import com.synerel.vf.android.homepage.api.model.MineConvertModel;
import com.synerel.vf.android.homepage.api.model.ModuleModel;
import com.synerel.vf.android.analytics.PageTracker;
import com.synerel.vf.android.uicomponent.loading.LoadingDialog;
import com.synerel.vf.android.usercenter.api.model.VersionInfo;
import com.synerel.vf.android.usercenter.personal.activity.UserCenterActivity;
import com.synerel.vf.android.usercenter.session.activity.LoginActivity;

import java.util.List;

public class MineFragment extends BaseFragment implements CustomerViewProvider, MineContract.View {

	/**
	 * Tag under which DialogHelper shows the update dialog and later dismisses it.
	 */
	private final String UPDATE_VERSION_DIALOG = "update_version_dialog";

	/**
	 * Set to the host activity in onCreate. It is used for intents and dialogs, and for the
	 * MainActivity check in toXjdTab.
	 */
	protected Context mContext;

	@Bind(R.id.tv_title)
	TextView tvTitle;

	@Bind(R.id.ll_bar_container)
	View llBarContainer;

	@Bind(R.id.ll_empty)
	View emptyView;

	@Bind(R.id.view_mine_divider)
	View mineDivider;

	protected boolean mViewIsDestroyed;

	protected MineAdapter mineAdapter;

	protected MineContract.Presenter mPresenter;

	/**
	 * Scroll distance in pixels over which the title fades in. initView replaces the starting
	 * value of 300 with 150dp converted to pixels.
	 */
	protected int BAR_STATE_DIS = 300;

	/**
	 * Holds the inflated update dialog content, which getCustomerView returns when DialogHelper
	 * asks this fragment as the provider.
	 */
	protected View mUpdateDialogView;

	private PullToRefreshListView mListView;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = getActivity();
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_home_page;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		mViewIsDestroyed = false;
		initView();
	}

	private void initView() {
		BAR_STATE_DIS = DimenUtil.dp2px(mContext, 150.0F);
		mListView = (PullToRefreshListView) rootView.findViewById(R.id.pull_to_refresh_list_view);
		mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
			@Override
			public void onRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
				// A pull-down asks the presenter for fresh data, and dismissLoading later ends the
				// refresh indicator.
				mPresenter.onRefresh();
			}
		});

		// The adapter is created only on the first initView, with the presenter current at that
		// moment.
		if (mineAdapter == null) {
			mineAdapter = new MineAdapter(mContext, mPresenter);
			mListView.setAdapter(mineAdapter);
		} else {
			mineAdapter.notifyDataSetChanged();
		}
		mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				// The first child's top turns negative as the list scrolls up, so changeBarStatue
				// uses its absolute value. It falls back to 0 when no child is laid out yet.
				View child = mListView.getRefreshableView().getChildAt(0);
				changeBarStatue(firstVisibleItem, child == null ? 0 : child.getTop());
			}
		});
	}

	@Override
	public void setPresenter(@NonNull MineContract.Presenter presenter) {
		// The explicit check is needed because @NonNull is only an annotation and does not stop a
		// null at runtime.
		if (presenter == null) {
			throw new NullPointerException();
		}
		mPresenter = presenter;
	}

	@Override
	public void onResume() {
		super.onResume();
		// The presenter starts again each time the page returns to the front.
		mPresenter.start();
	}

	public void close() {
		getActivity().finish();
	}

	@Override
	public void toPersonCenter() {
		startActivity(UserCenterActivity.createIntent(mContext, 1));
		// overridePendingTransition has to follow startActivity to apply to that transition.
		getActivity().overridePendingTransition(R.anim.activity_left_in, R.anim.activity_left_out);
	}

	@Override
	public void toHelpCenter(String url) {
		mContext.startActivity(CommonWebViewActivity.createIntent(mContext, "", url));
	}

	@Override
	public void toHideOrShowIncome() {
		mineAdapter.toggleAmountVisible();
	}

	@Override
	public void toLoginOrRegister() {
		mContext.startActivity(LoginActivity.createSingleTopIntent(mContext));
	}

	@Override
	public void toLinkPage(String url) {
		mContext.startActivity(CommonWebViewActivity.createIntent(mContext, "", url));
	}

	@Override
	public void showPageError() {
		emptyView.setVisibility(View.VISIBLE);
	}

	@Override
	public boolean isShowPageError() {
		return emptyView.getVisibility() == View.VISIBLE;
	}

	@Override
	public void toWphTab(String url) {
		// A null or empty URL opens nothing.
		if (null == url || url.equals("")) return;
		startActivity(CommonWebViewActivity.createIntent(mContext, "", url));
	}

	@Override
	public void toXjdTab(String url) {
		// Only a MainActivity host can open this page; any other host ignores the call.
		if (mContext instanceof MainActivity) {
			((MainActivity) mContext).openXjdPage(url);
		}
	}

	@Override
	public void toNotLoginClickToPerson() {
		mContext.startActivity(LoginActivity.createIntent(mContext, LoginActivity.typeFromValue, LoginActivity.typeToValue));
	}

	@Override
	public void showNetError(String msg) {
		// Skips the toast once the view or the fragment has been destroyed.
		if (isDestroy()) {
			return;
		}
		ToastUtils.showToast(mContext, msg);
	}

	@Override
	public void showData(List<MineConvertModel> list) {
		// Hides the error page, if it is showing, before handing the items to the adapter.
		if (emptyView != null && emptyView.getVisibility() == View.VISIBLE) {
			emptyView.setVisibility(View.GONE);
		}
		mineAdapter.setItems(list);

	}

	@Override
	public void showLoading() {
		LoadingDialog.show(mContext);
	}

	@Override
	public void dismissLoading() {
		LoadingDialog.dismiss();
		// Also ends the pull-to-refresh indicator, so a single call stops both kinds of loading
		// feedback.
		if (mListView.isRefreshing()) {
			mListView.onRefreshComplete();
		}
	}

	@Override
	public void showAppUpdate(final boolean forceUpdate, final VersionInfo versionInfo) {
		View.OnClickListener dialogClick = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.go_update:
					// Forced and normal updates are tracked under different event names.
					if (forceUpdate) {
						PageTracker.trackEvent("active_jr_imposed_update_update");
					} else {
						PageTracker.trackEvent("active_jr_normal_update_update");
					}
					// Opens updateURL in whichever app handles a view intent; the dialog stays
					// open.
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(versionInfo.updateURL));
					startActivity(intent);
					break;
				case R.id.refuse_update:
					// Records the refusal in preferences under is_update_show, then closes the
					// dialog by its tag.
					PrefsUtil.putString(getActivity(), "is_update_show", "1");
					PageTracker.trackEvent("active_jr_normal_update_cancel");
					DialogHelper.dismissDialog(getChildFragmentManager(), UPDATE_VERSION_DIALOG);
					break;
				default:
					break;
				}
			}
		};
		View contentView = this.getActivity().getLayoutInflater().inflate(R.layout.update_version_dialog_layout, null);
		contentView.findViewById(R.id.go_update).setOnClickListener(dialogClick);
		TextView close = (TextView) contentView.findViewById(R.id.refuse_update);
		TextView text = (TextView) contentView.findViewById(R.id.update_info);
		text.setText(versionInfo.update_info);

		// A forced update hides the refuse button, so the dialog offers no way to decline.
		if (forceUpdate) {
			close.setVisibility(View.GONE);
		} else {
			close.setVisibility(View.VISIBLE);
		}
		close.setOnClickListener(dialogClick);

		ViewGroup.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
		contentView.setLayoutParams(params);
		// This must be set before showCustomDialog, which obtains the content from this fragment
		// through getCustomerView.
		mUpdateDialogView = contentView;
		DialogHelper.showCustomDialog(null, this, UPDATE_VERSION_DIALOG);
	}

	@Override
	public void showActivityAd(final ModuleModel module) {
		LinearLayout content = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.window_home_alert, null);
		// setCancelable(false) blocks dismissal by outside touch and by the default back handling;
		// the key listener below handles back instead.
		final Dialog dialog = new Dialog(mContext, R.style.NoTitleDialog);
		dialog.setCancelable(false);
		dialog.show();
		PageTracker.trackPage("page_jr_ads_popups");
		// The content is set on the window after show(), and the findViewById calls below then
		// search that content.
		dialog.getWindow().setContentView(content);
		final ImageView image = (ImageView) dialog.findViewById(R.id.image);
		// 设置弹窗图片尺寸 固定比例720*588
		int width = ScreenUtil.getScreenWidth(mContext);
		DimenUtil.resizeImage(image, 720, 588, width);
		DimenUtil.resizeContent(mContext, image, 720, 563, width);
		// Only the first activity in module.activities is used, for both the image and the link,
		// so the list must not be empty.
		ImageLoader.getInstance().displayImage(module.activities.get(0).appPicURL, image, new SimpleImageLoadingListener() {
			@Override
			public void onLoadingComplete(String s, View view, Bitmap bitmap) {
				ImageView iv=(ImageView)view;
				iv.setScaleType(ImageView.ScaleType.FIT_XY);
			}
		});

		image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(CommonWebViewActivity.createIntent(mContext, "", module.activities.get(0).destinationURL));
				dialog.dismiss();
				PageTracker.trackEvent("active_jr_ads_popups");
			}
		});
		View delete = dialog.findViewById(R.id.delete);
		delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				PageTracker.trackEvent("active_jr_ads_popups_close");
			}
		});
		dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
				// Back closes the dialog and is tracked as a close. Returning false leaves the key
				// event unconsumed.
				if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK) {
					dialog.dismiss();
					PageTracker.trackEvent("active_jr_ads_popups_close");
				}
				return false;
			}
		});
	}

	// Fades the title bar in as the first list item scrolls away
	public void changeBarStatue(int firstVisibleItem, int top) {
		// Worked example with BAR_STATE_DIS 300: item 0 first hides the bar. Item 1 with top -150
		// gives a ratio of 150/300 = 0.5. Item 1 with top -450 is capped at 1. Item 2 or later
		// shows the title fully. The divider alpha is 0 in every branch.
		if (firstVisibleItem == 0) {
			tvTitle.setAlpha(0);
			mineDivider.setAlpha(0);
			llBarContainer.setVisibility(View.INVISIBLE);
		} else if (1 < firstVisibleItem) {
			tvTitle.setAlpha(1f);
			mineDivider.setAlpha(0);
			llBarContainer.setVisibility(View.VISIBLE);
		} else {
			llBarContainer.setVisibility(View.VISIBLE);
			final float ratio = (float) Math.min(BAR_STATE_DIS, Math.abs(top)) / BAR_STATE_DIS;
			tvTitle.setAlpha(ratio);
			mineDivider.setAlpha(0);
		}
	}

	@Override
	public void scrollToTop() {
		mListView.getRefreshableView().smoothScrollToPosition(0);
	}

	@Override
	public boolean isDestroy() {
		return mViewIsDestroyed;
	}

	@Override
	public void toFinanceAsset(String url) {
		toLinkPage(url);
	}

	@Override
	public View getCustomerView(String key) {
		// Ignores the key and returns the last inflated update dialog view.
		return mUpdateDialogView;
	}

	@Override
	public void onStop() {
		super.onStop();
		getActivity().getWindow().getDecorView().clearFocus();
	}

	@OnClick({ R.id.ll_empty, R.id.iv_person_center, R.id.iv_help_center, R.id.tv_click_refresh, R.id.iv_net_error_help_center, R.id.iv_net_error_person_center })
	public void onClick(View view) {
		// ll_empty also routes here but matches no case, so a tap on the error page does nothing;
		// retrying goes through tv_click_refresh.
		switch (view.getId()) {
		case R.id.iv_person_center:
		case R.id.iv_net_error_person_center:// 网络异常时点击个人中心
			mPresenter.onPersonCenterClick();
			break;
		case R.id.iv_help_center:
		case R.id.iv_net_error_help_center:// 网络异常时点击客服中心
			mPresenter.onHelpCenterClick();
			break;
		case R.id.tv_click_refresh:
			mPresenter.onRetryClick();
			break;
		default:
			break;
		}

	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Both hooks set the flag because the view can be destroyed while the fragment itself
		// lives on.
		mViewIsDestroyed = true;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		mViewIsDestroyed = true;
	}

}
