package com.synerel.vf.android;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jalsalia.sdk.viplog.CpClient;
import com.synerel.jr.finance.R;
import com.synerel.vf.android.common.activities.BaseActivity;
import com.synerel.vf.android.comwebview.fragment.TabFragment;
import com.synerel.vf.android.homepage.HomePresenter;
import com.synerel.vf.android.homepage.MineFragment;

/**
 * 首页: the home tab (MineFragment) and the licai, wph and xjd web tabs.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    /** Argument of a TabFragment: which web tab it is. */
    public static String KEY_TAB = "key_tab";
    public static final String TAB_HOME = "home";
    public static final String TAB_LICAI = "licai";
    public static final String TAB_WPH = "wph";
    public static final String TAB_XJD = "xjd";

    private static final int[] TAB_VIEWS = {R.id.tab_home, R.id.tab_licai, R.id.tab_wph, R.id.tab_xjd};
    private static final String[] TAB_NAMES = {TAB_HOME, TAB_LICAI, TAB_WPH, TAB_XJD};

    /** Back to the home tab. */
    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fragment home = getSupportFragmentManager().findFragmentByTag(TAB_HOME);
        if (home != null) {
            // restored by the system without its presenter
            new HomePresenter((MineFragment) home);
        }
        setContentView(R.layout.activity_main);
        if (savedInstanceState == null) {
            CpClient.summit(this);
        }
    }

    @Override
    protected void initViews() {
        for (int id : TAB_VIEWS) {
            findViewById(id).setOnClickListener(this);
        }
        showTab(TAB_HOME);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        showTab(TAB_HOME);
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < TAB_VIEWS.length; i++) {
            if (TAB_VIEWS[i] == v.getId()) {
                showTab(TAB_NAMES[i]);
            }
        }
    }

    /** The page's "go home": back to the home tab. */
    public void showHomeTab() {
        showTab(TAB_HOME);
    }

    public void openXjdPage(String url) {
        showTab(TAB_XJD);
    }

    private void showTab(String tab) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < TAB_VIEWS.length; i++) {
            Fragment other = manager.findFragmentByTag(TAB_NAMES[i]);
            if (other != null && !TAB_NAMES[i].equals(tab)) {
                transaction.hide(other);
            }
            findViewById(TAB_VIEWS[i]).setSelected(TAB_NAMES[i].equals(tab));
        }
        Fragment fragment = manager.findFragmentByTag(tab);
        if (fragment == null) {
            transaction.add(R.id.main_container, createTab(tab), tab);
        } else {
            transaction.show(fragment);
        }
        transaction.commitAllowingStateLoss();
        manager.executePendingTransactions();
    }

    private Fragment createTab(String tab) {
        if (TAB_HOME.equals(tab)) {
            MineFragment fragment = new MineFragment();
            new HomePresenter(fragment);
            return fragment;
        }
        TabFragment fragment = new TabFragment();
        Bundle args = new Bundle();
        args.putString(KEY_TAB, tab);
        fragment.setArguments(args);
        return fragment;
    }
}
