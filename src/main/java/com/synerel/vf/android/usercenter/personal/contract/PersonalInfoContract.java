/*
 * Pairs a view and a presenter for the personal info screen. The view receives the user's base
 * info and the financial item list, each with a success flag, and the presenter declares nothing
 * beyond BasePresenter.
 */
package com.synerel.vf.android.usercenter.personal.contract;

import com.synerel.vf.android.common.mvp.ActiveView;
import com.synerel.vf.android.common.mvp.BasePresenter;
import com.synerel.vf.android.usercenter.api.model.FinancialInfo;
import com.synerel.vf.android.usercenter.api.model.UserBaseInfoV2;

import java.util.List;

// 个人信息契约类，用于定义 个人信息展示界面和处理业务的 分离
public interface PersonalInfoContract {


    interface PersonalInfoView extends ActiveView<PersonalInfoPresenter> {
        /**
         * 获取用户的信息更新UI
         */
        void updateUserBaseInfo(boolean success, UserBaseInfoV2 data);

        /**
         * 获取理财项目列表，更新UI
         */
        void updateUserFinancialUI(boolean success, List<FinancialInfo> data);
    }

    interface PersonalInfoPresenter extends BasePresenter{
    }
}
