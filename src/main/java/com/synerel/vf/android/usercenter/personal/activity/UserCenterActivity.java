/*
 * Hosts the user-center screen. createIntent records which page opened it under the from_page
 * extra, and initData reads that extra back to build a UserCenterFragment, attaches a
 * FinancialPresenterImpl to it and adds it to content_container. The same extra decides how back
 * navigation exits, and each resume reports the page to PageTracker.
 */
package com.synerel.vf.android.usercenter.personal.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.synerel.jr.finance.R;
import com.synerel.vf.android.common.activities.BaseActivity;
import com.synerel.vf.android.analytics.PageTracker;
import com.synerel.vf.android.usercenter.personal.fragment.UserCenterFragment;
import com.synerel.vf.android.usercenter.personal.presenter.FinancialPresenterImpl;

public class UserCenterActivity extends BaseActivity {

    /**
     * from_page is read back with a default of 0, so an intent built without this method behaves
     * like fromPage 0.
     */
    public static Intent createIntent(Context ctx, int fromPage){
        Intent intent = new Intent(ctx, UserCenterActivity.class);
        intent.putExtra("from_page", fromPage);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_center);
    }

    @Override
    protected void onResume(){
        super.onResume();
        PageTracker.trackPage("page_jr_personal");
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initData() {
        UserCenterFragment userCenterFragment = UserCenterFragment.newInstance(getIntent().getIntExtra("from_page", 0));
        // The presenter is not kept here; it receives the fragment in its constructor, and any
        // link between the two is made there.
        new FinancialPresenterImpl(userCenterFragment);
        getSupportFragmentManager().beginTransaction().add(R.id.content_container, userCenterFragment).commit();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Opened with from_page 1: leave with the slide-out animation
        if(getIntent().getIntExtra("from_page", 0) ==1){
            finish();
            overridePendingTransition(R.anim.activity_right_in, R.anim.activity_right_out);
        }else {
            finish();
        }

    }
}
