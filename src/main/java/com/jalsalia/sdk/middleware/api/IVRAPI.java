/*
 * Sends one request built from an IVRParam: card number, amount, holder name and id, a value and
 * an external reference number are added as string parameters, and the URL from getReqURL is
 * passed with the inherited context to doGet, whose response string is returned.
 */
package com.jalsalia.sdk.middleware.api;

import android.content.Context;

import com.jalsalia.sdk.middleware.param.IVRParam;
import com.jalsalia.sdk.middleware.param.ParametersUtils;

public class IVRAPI extends BaseAPI {

    public IVRAPI(Context context) {
        super(context);
    }

    public String ivr(IVRParam param) throws Exception {
        ParametersUtils parameter = new ParametersUtils(param);
        parameter.addStringParam("cardNo", param.getCardNo());
        parameter.addStringParam("amount", param.getAmount());
        parameter.addStringParam("cardHolderName", param.getCardHolderName());
        parameter.addStringParam("value", param.getValue());
        parameter.addStringParam("cardHolderId", param.getCardHolderId());
        parameter.addStringParam("externalRefNumber", param.getExternalRefNumber());
        return doGet(this.context, parameter.getReqURL());
    }

}
