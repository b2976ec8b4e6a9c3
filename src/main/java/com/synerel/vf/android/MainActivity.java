package com.synerel.vf.android;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.synerel.jr.finance.R;
import com.synerel.vf.android.common.activities.BaseActivity;
import com.synerel.vf.android.comwebview.fragment.TabFragment;
import com.synerel.vf.android.homepage.HomePresenter;
import com.synerel.vf.android.homepage.MineFragment;

import java.util.HashMap;
import java.util.Map;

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

    private final Map<String, Fragment> tabs = new HashMap<String, Fragment>();
    private String currentTab;

    /** Back to the home tab. */
    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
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
    public void initToolbar() {
        showTab(TAB_HOME);
    }

    public void openXjdPage(String url) {
        showTab(TAB_XJD);
    }

    private void showTab(String tab) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentTab != null) {
            transaction.hide(tabs.get(currentTab));
        }
        Fragment fragment = tabs.get(tab);
        if (fragment == null) {
            fragment = createTab(tab);
            tabs.put(tab, fragment);
            transaction.add(R.id.main_container, fragment, tab);
        } else {
            transaction.show(fragment);
        }
        transaction.commitAllowingStateLoss();
        currentTab = tab;
        for (int i = 0; i < TAB_VIEWS.length; i++) {
            findViewById(TAB_VIEWS[i]).setSelected(TAB_NAMES[i].equals(tab));
        }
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
