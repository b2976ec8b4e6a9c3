/*
 * Shows the current user's bank cards in a list, or the noBankcard view when none come back.
 * onCreate inflates the layout and binds the two views. initData then sets the title, adds a back
 * button that finishes the activity, attaches the adapter and calls loadBankCards, so it depends
 * on binding having happened first. The request is enqueued behind a loading dialog, and each
 * callback dismisses that dialog. Any cards that arrive are copied into the adapter, which redraws
 * the list.
 */
package com.synerel.vf.android.usercenter.personal.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.synerel.jr.finance.R;
import com.synerel.vf.android.WalletApplication;
import com.synerel.vf.android.api.callback.ApiCallback;
import com.synerel.vf.android.base.utils.ToastUtils;
import com.synerel.vf.android.common.activities.BaseActivity;
import com.synerel.vf.android.ApiManager;
import com.synerel.vf.android.uicomponent.ContentRelateListView;
import com.synerel.vf.android.uicomponent.loading.LoadingDialog;
import com.synerel.vf.android.usercenter.personal.adapter.BankCardlistAdapter;
import com.synerel.vf.android.usercenter.personal.model.BankCardModel;
import com.synerel.vf.android.usercenter.personal.model.BankcardResponse;

import java.net.ConnectException;
import java.util.ArrayList;

public class ShowBankCardActivity extends BaseActivity {

    @Bind(R.id.bank_cardlist)
    ContentRelateListView mbankListview;
    @Bind(R.id.no_bankcard)
    View noBankcard;

    private BankCardlistAdapter bankCardAdapter;

    private ArrayList<BankCardModel> bankCards;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_bank_card);
        ButterKnife.bind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initData() {
        setTitle("银行卡");
        setLeftButton(R.drawable.title_left_drawable, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The adapter copies what it is given, so the bankCards field only holds the last response
        // and is not what the list shows.
        bankCardAdapter = new BankCardlistAdapter(this);
        mbankListview.setAdapter(bankCardAdapter);
        bankCards = new ArrayList<BankCardModel>();
        loadBankCards();
    }

    public void loadBankCards() {
        LoadingDialog.show(this);
        // enqueue returns at once, and results arrive later through the callbacks below.
        ApiManager.userApi.getBankInfo(WalletApplication.getInstance().getUserInfo().getUserToken()).enqueue(new ApiCallback<BankcardResponse>() {

            @Override
            public void onSuccess(BankcardResponse response) {
                bankCards = response.bank_info;
                // Null and empty responses are treated alike: the placeholder is made visible and
                // the adapter keeps whatever rows it already had.
                if (bankCards != null && bankCards.size() > 0) {
                    bankCardAdapter.replaceBankCards(bankCards);

                } else {
                    noBankcard.setVisibility(View.VISIBLE);
                }
                LoadingDialog.dismiss();
            }

            @Override
            public void onFailure(String code, String msg) {
                LoadingDialog.dismiss();
                ToastUtils.show(ShowBankCardActivity.this, msg);
            }

            @Override
            public void onError(Throwable exception) {
                LoadingDialog.dismiss();
                // A ConnectException means no connection could be made, so it gets the no-network
                // text; any other throwable gets the generic network text.
                if (exception instanceof ConnectException) {
                    ToastUtils.show(ShowBankCardActivity.this, getString(R.string.no_network));
                } else {
                    ToastUtils.show(ShowBankCardActivity.this, getString(R.string.net_business));
                }

            }
        });

    }

}
