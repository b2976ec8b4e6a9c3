/*
 * Screen that hosts UserInfoFragment in content_container, handing it this activity's intent
 * extras, and records a page view on each resume. The back arrow goes through onBackPressed, which
 * ends with the animated finish.
 */
package com.synerel.vf.android.usercenter.personal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.synerel.jr.finance.R;
import com.synerel.vf.android.analytics.PageTracker;
import com.synerel.vf.android.common.activities.BaseActivity;
import com.synerel.vf.android.usercenter.personal.fragment.UserInfoFragment;

public class PersonalInfoActivity extends BaseActivity {

    private UserInfoFragment userInfoFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_info);
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from another screen counts as a new page view.
        PageTracker.trackPage("page_jr_grxx");
    }

    @Override
    protected void initData() {
        setTitle("个人信息");
        setLeftButton(R.drawable.title_left_drawable, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // After recreation the fragment manager restores the earlier fragment, so adding only when
        // the container is empty avoids a second copy. In that case userInfoFragment stays null.
        if (getSupportFragmentManager().findFragmentById(R.id.content_container) == null) { // none restored after a recreation
            userInfoFragment = UserInfoFragment.newInstance(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(R.id.content_container, userInfoFragment).commit();
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        // Only calls super and does not call setIntent, so getIntent still returns the original
        // intent and the new extras never reach the fragment.
        super.onNewIntent(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finishAnimated();
    }

}
