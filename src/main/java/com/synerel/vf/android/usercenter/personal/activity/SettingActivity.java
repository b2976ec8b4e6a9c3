/*
 * Hosts the settings screen: it tracks the page on each resume, sets the title and back button,
 * and adds a SettingFragment wired to a VersionPresenterImpl. It also receives gesture-lock
 * callbacks from that fragment and updates login and lock-check state kept in the application and
 * BaseActivity.
 */
package com.synerel.vf.android.usercenter.personal.activity;

import android.os.Bundle;
import android.view.View;

import com.synerel.jr.finance.R;
import com.synerel.vf.android.WalletApplication;
import com.synerel.vf.android.analytics.PageTracker;
import com.synerel.vf.android.common.activities.BaseActivity;
import com.synerel.vf.android.usercenter.personal.presenter.VersionPresenterImpl;
import com.synerel.vf.android.usercenter.personal.fragment.SettingFragment;

public class SettingActivity extends BaseActivity implements SettingFragment.GestureLockListener{
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settting);
	}
	
	@Override
	protected void initViews() {
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		PageTracker.trackPage("page_jr_set");
	}

	@Override
	protected void initData() {
		setTitle("设置");
		setLeftButton(R.drawable.title_left_drawable,new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onBackPressed();
			}
		});
		SettingFragment settingFragment = SettingFragment.newInstance();
		// The presenter is built with the fragment and no reference is kept here, so it must
		// register itself with the fragment to stay in use.
		new VersionPresenterImpl(settingFragment);
		getSupportFragmentManager().beginTransaction().add(R.id.content_container, settingFragment).commit();
	}
	
	/**
	 * After a verified gesture the app is marked logged in and needLockCheck is cleared; setting
	 * or removing a gesture only clears needLockCheck.
	 */
	@Override
	public void onGestureVerified() {
		WalletApplication.getInstance().setLoggedIn(true);
		lockPatternLaunched = true;
		needLockCheck = false;
	}
	
	@Override
	public void onGestureSet() {
		needLockCheck = false;
	}
	
	@Override
	public void onGestureRemoved() {
		needLockCheck = false;
	}
	
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finishAnimated();
    }
	
}
