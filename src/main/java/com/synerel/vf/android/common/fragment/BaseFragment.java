package com.synerel.vf.android.common.fragment;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.synerel.jr.finance.R;

/**
 * Fragment template: inflates {@link #getLayoutId()}, binds its views, then {@link #initialView()}.
 */
public abstract class BaseFragment extends Fragment {

    protected View rootView;

    public abstract int getLayoutId();

    public void initialView() {
    }

    public void refresh() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, rootView);
        initialView();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    public void startActivityForFromRightIn(Intent intent) {
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.activity_in_from_right, R.anim.activity_out_to_normal);
    }

    public void startActivityForFromDownIn(Intent intent) {
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.activity_down_in, R.anim.activity_out_to_normal);
    }
}
