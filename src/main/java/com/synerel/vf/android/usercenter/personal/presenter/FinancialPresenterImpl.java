/*
 * Presenter for the personal info screen that, on start, fires three independent asynchronous
 * requests through ApiManager.userApi using the current user's token from WalletApplication: one
 * refreshes the stored User, one fetches base profile info and one fetches financial products.
 * Each response reaches the view only while view.isActive() is true, so callbacks that arrive
 * after the screen goes away change nothing. Every enqueued call is passed to addRequest, and stop
 * calls cancelAll from the RequestManager base class. With no user info present, the two
 * view-facing loads report failure at once without a network call.
 */
package com.synerel.vf.android.usercenter.personal.presenter;

import com.synerel.vf.android.ApiManager;
import com.synerel.vf.android.WalletApplication;
import com.synerel.vf.android.api.callback.ApiCallback;
import com.synerel.vf.android.api.response.ApiResponse;
import com.synerel.vf.android.base.utils.StringUtils;
import com.synerel.vf.android.common.request.RequestManager;
import com.synerel.vf.android.usercenter.api.model.FinancailInfoModel;
import com.synerel.vf.android.usercenter.api.model.User;
import com.synerel.vf.android.usercenter.api.model.UserBaseInfoV2;
import com.synerel.vf.android.usercenter.personal.contract.PersonalInfoContract;

import java.util.HashMap;
import java.util.Map;

import retrofit.Call;

public class FinancialPresenterImpl extends RequestManager implements PersonalInfoContract.PersonalInfoPresenter
{

    private PersonalInfoContract.PersonalInfoView view;


    /**
     * Links presenter and view both ways; view must be non-null because setPresenter is called on
     * it immediately.
     */
    public FinancialPresenterImpl(PersonalInfoContract.PersonalInfoView view)
    {
        this.view = view;
        this.view.setPresenter(this);
    }


    @Override
    public void start()
    {

        // The three loads run in parallel, so callbacks can arrive in any order; the view updates
        // use only their own responses and do not wait for loadUserInfo.
        this.loadUserInfo();
        this.loadUserBaseInfo();
        this.loadFinancialProducts();
    }

    @Override
    public void stop()
    {
        this.cancelAll();
    }

    public void loadFinancialProducts()
    {
        // Logged-out case: the view is told there is no product data, and no request is sent.
        if(WalletApplication.getInstance().getUserInfo() == null)
        {
            view.updateUserFinancialUI(false, null);
        }
        else
        {
            String vipToken = WalletApplication.getInstance().getUserInfo().getUserToken();
            Call<ApiResponse<FinancailInfoModel>> call = ApiManager.userApi.getLicaiInfo(vipToken);
            call.enqueue(new ApiCallback<FinancailInfoModel>()
            {

                @Override
                public void onSuccess(FinancailInfoModel response)
                {
                    if(view.isActive())
                    {
                        // A success with a null body or a null product list leaves the view
                        // untouched, while failure and error both report false.
                        if(response != null && response.getProds() != null)
                        {
                            view.updateUserFinancialUI(true, response.getProds());
                        }
                    }
                }

                @Override
                public void onFailure(String code, String msg)
                {
                    if(view.isActive())
                    {
                        view.updateUserFinancialUI(false, null);
                    }
                }

                @Override
                public void onError(Throwable t)
                {
                    if(view.isActive())
                    {
                        view.updateUserFinancialUI(false, null);
                    }
                }
            });

            addRequest(call);
        }

    }

    public void loadUserBaseInfo()
    {
        if(WalletApplication.getInstance().getUserInfo() == null)
        {
            view.updateUserBaseInfo(false, null);
        }
        else
        {
            String userToken = WalletApplication.getInstance().getUserInfo().getUserToken();
            // Query map sent to getUserBaseInfoV2; width and height are both fixed at 200.
            Map<String, String> map = new HashMap<String, String>();
            map.put("userToken",userToken);
            map.put("width","200");
            map.put("height","200");
            Call<ApiResponse<UserBaseInfoV2>> call = ApiManager.userApi.getUserBaseInfoV2(map);
            call.enqueue(new ApiCallback<UserBaseInfoV2>()
            {
                @Override
                public void onSuccess(UserBaseInfoV2 response)
                {
                    if(view.isActive())
                    {
                        // A null body on success is shown the same way as a failed request.
                        if (response != null)
                        {
                            view.updateUserBaseInfo(true, response);
                        }else{
                            view.updateUserBaseInfo(false,null);
                        }
                    }
                }

                @Override
                public void onFailure(String code, String msg)
                {
                    if(view.isActive())
                    {
                        view.updateUserBaseInfo(false,null);
                    }
                }

                @Override
                public void onError(Throwable t)
                {
                    if(view.isActive())
                    {
                        view.updateUserBaseInfo(false,null);
                    }
                }
            });

            addRequest(call);
        }
    }

    private void loadUserInfo()
    {
        if(WalletApplication.getInstance().getUserInfo() != null )
        {
            // Unlike the other loads, this one also skips an empty token, and it never calls the
            // view when there is no user.
            if(!StringUtils.isEmpty(WalletApplication.getInstance().getUserInfo().getUserToken()))
            {
                Call<ApiResponse<User>> call = ApiManager.userApi.getUserBaseInfo(WalletApplication.getInstance().getUserInfo().getUserToken());
                call.enqueue(new ApiCallback<User>()
                {
                    @Override
                    public void onSuccess(User user)
                    {
                        if(view.isActive())
                        {
                            if(user != null)
                            {
                                // Replaces the application-wide User, but only while the view is
                                // active and the response is non-null.
                                WalletApplication.getInstance().setUser(user);
                            }

                        }
                    }

                    // Failures and errors are ignored, so the previously stored User stays in
                    // place.
                    @Override
                    public void onFailure(String code, String msg)
                    {
                    }

                    @Override
                    public void onError(Throwable t)
                    {
                    }
                });
                addRequest(call);
            }
        }
    }

}
