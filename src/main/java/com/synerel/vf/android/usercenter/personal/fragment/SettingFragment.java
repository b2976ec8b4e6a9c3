/*
 * Runs the settings screen: on each resume it reflects the stored notification flag, the stored
 * gesture pattern and the bound phone number, and each row's click handler opens a screen or
 * toggles a feature. Version checks go through an UpdateContract presenter, which must be supplied
 * with setPresenter before onResume. The host activity must implement GestureLockListener and is
 * told about gesture verification, setup and removal. Lock-pattern results and logout completion
 * arrive as EventBus events, received between registration in onCreate and unregistration in
 * onDestroy. The update dialog is built here and handed out through getCustomerView.
 */
package com.synerel.vf.android.usercenter.personal.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import de.greenrobot.event.EventBus;

import com.synerel.jr.finance.R;
import com.synerel.vf.android.WalletApplication;
import com.synerel.vf.android.analytics.PageTracker;
import com.synerel.vf.android.base.utils.PreferenceHelper;
import com.synerel.vf.android.base.utils.StringUtils;
import com.synerel.vf.android.base.utils.ToastUtils;
import com.synerel.vf.android.common.fragment.BaseFragment;
import com.synerel.vf.android.common.login.LoginHelper;
import com.synerel.vf.android.common.util.PrefsUtil;
import com.synerel.vf.android.common.dialog.CustomerViewProvider;
import com.synerel.vf.android.common.dialog.DialogHelper;
import com.synerel.vf.android.push.PushService;
import com.synerel.vf.android.uicomponent.VfMineItemView;
import com.synerel.vf.android.uicomponent.dialog.CommonDialog;
import com.synerel.vf.android.uicomponent.dialog.ConfirmDialogListener;
import com.synerel.vf.android.uicomponent.loading.LoadingDialog;
import com.synerel.vf.android.usercenter.api.model.User;
import com.synerel.vf.android.usercenter.api.model.VersionInfo;
import com.synerel.vf.android.usercenter.personal.activity.BindFirstActivity;
import com.synerel.vf.android.usercenter.personal.activity.FeedBackActivity;
import com.synerel.vf.android.usercenter.personal.activity.ModifyBindPhoneActivity;
import com.synerel.vf.android.usercenter.personal.activity.ModifyPayPsdActivity;
import com.synerel.vf.android.usercenter.personal.activity.SetLoginPsdActivity;
import com.synerel.vf.android.usercenter.personal.contract.UpdateContract;
import com.synerel.vf.android.usercenter.session.activity.LoginActivity;
import com.synerel.vf.android.usercenter.session.event.SessionKey;

import haibison.android.lockpattern.LockPatternActivity;

/**
 * 设置页面
 */
public class SettingFragment extends BaseFragment implements CustomerViewProvider,UpdateContract.VersionView {

    /**
     * Uses the lock-pattern library's preference key name; initUI and switchGesturePwd read the
     * saved pattern from PreferenceHelper under this key.
     */
    public static String GESTURE_PWD_SP_KEY = LockPatternActivity.PREF_KEY_PATTERN;
    @Bind(R.id.pay_password_item)
    VfMineItemView payPasswordItem;
    @Bind(R.id.login_password_item)
    VfMineItemView loginPasswordItem;
    @Bind(R.id.iv_gesture_pwd)
    ImageView gesturePwdIv;
    @Bind(R.id.password_contian)
    LinearLayout passwordContian;
    @Bind(R.id.switcher_img)
    ImageView switcher;

    @Bind(R.id.feed_back_item)
    VfMineItemView feedBackItem;

    @Bind(R.id.ll_receive_notice)
    LinearLayout llReceiveNotice;

    @Bind(R.id.safe_exit)
    TextView safeExit;

    @Bind(R.id.about_version_item)
    VfMineItemView aboutVersionItem;

    @Bind(R.id.phone_item)
    VfMineItemView phoneItem;


    /**
     * The host activity, cast in onAttach; every gesture callback goes to it.
     */
    private GestureLockListener mLockListener;
    private User mUser;
    /**
     * Tag used both to show and to dismiss the update dialog, so the two calls must use the same
     * value.
     */
    private String UAPDATE_VERSION_DIALOG = "uapdate_version_dialog";
    /**
     * Null until setPresenter is called; onResume and toCheckVersion call it without a check.
     */
    private UpdateContract.VersionPresenter mPresenter;


    public static SettingFragment newInstance(){
        SettingFragment settingFragment = new SettingFragment();
        return settingFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException at attach time if the host does not implement
        // GestureLockListener.
        mLockListener = (GestureLockListener) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // The user is read once per fragment creation; initUI and bindPhone both use this copy.
        mUser = WalletApplication.getInstance().getCurrentUser();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so switch states and the phone number are refreshed after
        // returning from the screens this fragment opens.
        mPresenter.start();
        initUI();
    }

    /**
     * 初始化界面
     */
    private void initUI() {

        // Defaults to true, so with no stored flag the notification switch shows as on.
        switcher.setSelected(PrefsUtil.getBoolean(getActivity(),"notification",true));
        String password = PreferenceHelper.getInstance(getActivity()).getString(GESTURE_PWD_SP_KEY);
        // A null or empty stored pattern leaves the gesture switch off.
        gesturePwdIv.setSelected(password!=null && !"".equals(password));



        // Without a bound number the row keeps its existing text, which bindPhone inspects to
        // choose a screen.
        if(mUser != null && !StringUtils.isEmpty(mUser.bindmobile)) {
            phoneItem.mRihgtTv.setText(mUser.bindmobile);
        }

    }

    /** 页面是否仍然可用 */
    @Override
    public boolean isActive() {
        return isAdded() && getActivity() != null;
    }

    @Override
    public void setPresenter(UpdateContract.VersionPresenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void showVersion() {
        String version = LoginHelper.getVersionName(getActivity());
        aboutVersionItem.mRihgtTv.setText("版本"+version);
    }

    @Override
    public void showUpdateDailog(VersionInfo entity) {
        if(!StringUtils.isEmpty(entity)){
            if(!StringUtils.isEmpty(entity.updateURL)){
                if(!entity.updateURL.startsWith("http")) {
                    entity.updateURL = "https://" + entity.updateURL;
                }
            }
        }
        // No dialog is shown when the entity is empty or carries no update_type.
        if(StringUtils.isEmpty(entity) || entity.update_type == null){
            return;
        }
        // "0" means no update, "1" shows an optional dialog, "2" a forced one; any other value is
        // ignored.
        switch (entity.update_type){
            case "0":
                break;
            case "1":
                showDialog(false,entity.update_info,entity.updateURL);
                break;
            case "2":
                showDialog(true,entity.update_info,entity.updateURL);
                break;
            default:
                break;
        }
    }

    //显示自定义dialog
    public void showDialog(final boolean forceUpdate, String info, final String url) {

        // One listener serves all three buttons. to_update and must_update both open url with
        // ACTION_VIEW; only refuse_update dismisses, by tag, so the forced dialog stays open after
        // launching the download.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.to_update:
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        break;
                    case R.id.refuse_update:
                        DialogHelper.dismissDialog(getChildFragmentManager(), UAPDATE_VERSION_DIALOG);
                        break;
                    case R.id.must_update:
                        Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent2);
                        break;
                    default:
                        break;
                }
            }
        };

        View dialog = getActivity().getLayoutInflater().inflate(R.layout.update_dialog_layout, null);

        TextView toUpdate =  (TextView) dialog.findViewById(R.id.to_update);
        TextView refuseUpdate =  (TextView) dialog.findViewById(R.id.refuse_update);
        TextView updateInfo =  (TextView) dialog.findViewById(R.id.update_info);
        TextView mustUpdate = (TextView) dialog.findViewById(R.id.must_update);
        LinearLayout dialogBottom=(LinearLayout) dialog.findViewById(R.id.update_bt_contian);

        updateInfo.setText(info);
        // A forced update hides the bottom container and shows must_update alone; an optional one
        // shows the container and hides must_update.
        if (forceUpdate) {
            dialogBottom.setVisibility(View.GONE);
            mustUpdate.setVisibility(View.VISIBLE);
        } else {
            dialogBottom.setVisibility(View.VISIBLE);
            mustUpdate.setVisibility(View.GONE);
        }
        toUpdate.setOnClickListener(onClickListener);
        refuseUpdate.setOnClickListener(onClickListener);
        mustUpdate.setOnClickListener(onClickListener);
        // Stored before DialogHelper.showDialog is given this fragment, which provides the dialog
        // view through getCustomerView.
        mDialogView = dialog;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams
                .WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        mDialogView.setLayoutParams(params);
        DialogHelper.showDialog(null, SettingFragment.this, UAPDATE_VERSION_DIALOG);
    }

    private View mDialogView;

    @Override
    public View getCustomerView(String dialogName) {
        // Returns the last view built by showDialog whatever dialogName is, or null before any
        // dialog was built.
        return mDialogView;
    }

    public void showLoading() {
        LoadingDialog.show(getActivity());
    }

    @Override
    public void dissMissLoading(String msg) {
        // Closes the loading dialog opened in toCheckVersion and shows msg as a toast.
        LoadingDialog.dismiss();
        ToastUtils.showToast(getActivity(), msg);
    }

    @Override
    public void showNoUpDailog() {
        CommonDialog commonDialog = new CommonDialog(getActivity(),"您已经是最新版本了", 0, null, "我知道了", new ConfirmDialogListener() {
            @Override
            public void onButtonClick(Dialog dialog, boolean leftClicked, boolean rightClicked) {
                // The dialog has one button; only leftClicked closes it, and setDismissible(false)
                // is set before showing.
                if (leftClicked)
                    dialog.dismiss();
            }
        });
        commonDialog.setDismissible(false);
        commonDialog.show();
    }

    @OnClick(R.id.phone_item)
    void bindPhone() {
        // Routes on whether the right-hand text contains a fixed marker string. With no marker the
        // number is passed on as the "phone" extra, so mUser must be non-null on that path.
        if(phoneItem.mRihgtTv.getText().toString().contains("未绑定")) {
            startActivityForFromRightIn(new Intent(getActivity(), BindFirstActivity.class));
        }else{
            Intent intent = new Intent(getActivity(), ModifyBindPhoneActivity.class);
            intent.putExtra("phone",mUser.bindmobile);
            startActivityForFromRightIn(intent);
        }
    }

    @OnClick(R.id.about_version_item)
    void toCheckVersion() {
        PageTracker.trackEvent("active_jr_about");
        // The loading dialog opened here is closed by dissMissLoading.
        LoadingDialog.show(getActivity());
        mPresenter.checkVersion();
    }


    @OnClick(R.id.pay_password_item)
    void tonextSetpsd() {
        startActivityForFromRightIn(new Intent(getActivity(), ModifyPayPsdActivity.class));
    }

    @OnClick(R.id.login_password_item)
    void toSetLoginPsd() {
        startActivityForFromRightIn(new Intent(getActivity(), SetLoginPsdActivity.class));
    }


    @OnClick(R.id.feed_back_item)
    void toFeedBackActivity() {
        startActivityForFromRightIn(new Intent(getActivity(), FeedBackActivity.class));
    }

    @OnClick(R.id.switcher_img)
    void switcherClick() {
        // Flips the current state; the tracked status is "0" when switching off and "1" when
        // switching on.
        if (switcher.isSelected()) {
            switchPush(false);
            PageTracker.trackEventWithProperty("active_jr_push_withhold_switch", "{\"status\":\"0\"}");
        } else {
            switchPush(true);
            PageTracker.trackEventWithProperty("active_jr_push_withhold_switch", "{\"status\":\"1\"}");
        }

    }

    @OnClick(R.id.iv_gesture_pwd)
    void switchGesturePwd() {
        // When a pattern is set, the comparator is started with the stored pattern and reset_pass
        // true to verify it. Otherwise the creator is started. Both paths call onGestureVerified
        // before launching, and the outcome comes back as a LockPatternEvent.
        if (gesturePwdIv.isSelected()) {
            PageTracker.trackEventWithProperty("active_jr_ssmm_withhold_switch", "{\"status\":\"0\"}");
            char[] password = PreferenceHelper.getInstance(getActivity()).getString(GESTURE_PWD_SP_KEY).toCharArray();
            Intent intent = LockPatternActivity.IntentBuilder.newPatternComparator(getActivity(), password).build();
            if(WalletApplication.getInstance().getUserInfo() != null){
                intent.putExtra("user_token",WalletApplication.getInstance().getUserInfo().getUserToken());
            }
            intent.putExtra("reset_pass",true);
            mLockListener.onGestureVerified();
            startActivityForFromDownIn(intent );
        } else {
            PageTracker.trackEventWithProperty("active_jr_ssmm_withhold_switch", "{\"status\":\"1\"}");
            Intent intent = LockPatternActivity.IntentBuilder.newPatternCreator(getActivity()).build();
            if(WalletApplication.getInstance().getUserInfo() != null){
                intent.putExtra("user_token",WalletApplication.getInstance().getUserInfo().getUserToken());
            }
            mLockListener.onGestureVerified();
            startActivityForFromDownIn(intent);
        }
    }

    @OnClick(R.id.safe_exit)
    void logout() {
        // The button stays disabled until a dialog button is pressed, so repeated taps cannot
        // stack exit dialogs.
        safeExit.setClickable(false);
        CommonDialog exitAppDialog = new CommonDialog(getActivity(),getContext().getString(R.string.exit_app_sure), 0,null,"否","是",new ConfirmDialogListener() {
            @Override
            public void onButtonClick(Dialog dialog, boolean leftClicked, boolean rightClicked) {
                safeExit.setClickable(true);
                if(leftClicked)
                    dialog.dismiss();
                // The right button logs out and opens the login screen. This activity is finished
                // later, when the "logout success" SessionKey event arrives.
                if(rightClicked) {
                    //注销登录
                    LoginHelper.logout(getActivity());
                    //跳转登录页面
                    getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
                }
            }
        });
        exitAppDialog.setDismissible(false);
        exitAppDialog.show();
    }

    /**
     * Turning off sends the shutdown broadcast and stores false; turning on starts PushService and
     * stores true. switcher is updated last, so the icon matches the stored flag that initUI reads
     * on the next resume.
     */
    protected void switchPush(boolean isOpen) {
        //当前是开启状况，点击要关闭
        if(!isOpen){
            Intent  intent1 = new Intent("com.synerel.vf.android.push.shutdown");
            getActivity().sendBroadcast(intent1);
            PrefsUtil.putBoolean(getActivity(),"notification",false);
            showToast("接收通知已关闭", Toast.LENGTH_SHORT);
        } else {
            Intent intent = new Intent(getActivity(),
                    PushService.class);
            getActivity().startService(intent);
            PrefsUtil.putBoolean(getActivity(),"notification",true);
            showToast("接收通知已开启", Toast.LENGTH_SHORT);
        }
        switcher.setSelected(isOpen);
    }

    public void onEventMainThread(haibison.android.lockpattern.LockPatternEvent event) {
        // SUCCESS and DELETE update the switch at once and notify the host later; any other event
        // type is ignored.
        switch (event.getType()) {
            case SUCCESS:
                gesturePwdIv.setSelected(true);
                // The Handler is created on the main thread, since this is the main-thread event
                // method. post defers onGestureSet and the toast until after the current event
                // dispatch.
                Handler handler = new Handler();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        mLockListener.onGestureSet();
                        showToast(getString(R.string.tip_add_lock_success), Toast.LENGTH_SHORT);
                    }
                });

                break;
            case DELETE:
                gesturePwdIv.setSelected(false);
                Handler handler2 = new Handler();
                // Runs 500 ms later, by which time the fragment may be detached. The isActive
                // check guards getString and showToast, which need the activity, while
                // onGestureRemoved is called regardless.
                handler2.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mLockListener.onGestureRemoved();
                        if (isActive()) {
                            showToast(getString(R.string.tip_close_pass), Toast.LENGTH_SHORT);
                        }
                    }
                }, 500);
                break;
        }
    }

    //销毁当前页面
    public void onEventMainThread(SessionKey sessionKey){
        // Finishes the host activity only for the exact key "logout success"; other keys are
        // ignored.
        if(sessionKey.getKey().equals("logout success")){
            getActivity().finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so events stop reaching this fragment once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }

    private void showToast(String message, int duration) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // Inflates the custom toast layout with toast_container as its parent hint and shows it
        // centered for the given duration.
        View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.toast_container));
        TextView text = (TextView) layout.findViewById(R.id.toastTv);
        text.setText(message);
        Toast toast = new Toast(getActivity());
        toast.setDuration(duration);
        toast.setView(layout);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Callbacks to the host activity: onGestureVerified fires before a lock screen is launched,
     * onGestureSet after a SUCCESS event and onGestureRemoved after a DELETE event.
     */
    public static interface GestureLockListener {
        void onGestureSet();

        void onGestureRemoved();

        void onGestureVerified();
    }

}
