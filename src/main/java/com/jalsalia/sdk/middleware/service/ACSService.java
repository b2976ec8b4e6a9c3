/*
 * Client for the customer-service question catalogue. Each public method builds a BaseParam naming
 * one remote service and lets ParametersUtils turn it into a request URL. It fetches that URL with
 * a GET through the nested ACSAPI and maps the JSON body onto a result model. Every body goes
 * through BaseService.validateMessage first, so an empty body yields null while a recognised error
 * string raises its mapped exception. Each call overwrites the inherited jsonData field with its
 * raw response.
 */
package com.jalsalia.sdk.middleware.service;

import android.content.Context;

import com.jalsalia.sdk.middleware.api.BaseAPI;
import com.jalsalia.sdk.middleware.model.ACSResult;
import com.jalsalia.sdk.middleware.model.ProblemDetailResult;
import com.jalsalia.sdk.middleware.param.BaseParam;
import com.jalsalia.sdk.middleware.param.ParametersUtils;
import com.jalsalia.sdk.util.JsonUtils;

public class ACSService extends BaseService {

    /**
     * Overrides doGet only to delegate to BaseAPI, which gives the service a subclass whose doGet
     * is public and callable from here.
     */
    class ACSAPI extends BaseAPI {

        public ACSAPI(Context context) {
            super(context);

        }

        @Override
        public String doGet(Context context, String url) throws Exception {
            return super.doGet(context, url);
        }
    }

    private ACSAPI api;
    private Context context;

    public ACSService(Context context) {
        this.api = new ACSAPI(context);
        this.context = context;
    }

    /**
     * 获取问题列表
     *
     * @return
     * @throws Exception
     */
    public ACSResult getOrderTree() throws Exception {
        ACSResult result = null;

        BaseParam param = new BaseParam();
        param.setService("jalsalia.csc.all.level.get");
        ParametersUtils parametersUtils = new ParametersUtils(param);

        // The result stays null when the body is null, empty, '{}', '[]' or the no-data text. A
        // recognised error string throws instead of returning.
        this.jsonData = api.doGet(context, parametersUtils.getReqURL(true));

        if (validateMessage(jsonData))
            result = JsonUtils.parseJson2Obj(jsonData, ACSResult.class);

        return result;
    }

    /**
     * 获取问题列表
     *
     * @return
     * @throws Exception
     */
    public ACSResult getOrderTreeByProduct() throws Exception {
        ACSResult result = null;
        BaseParam param = new BaseParam();
        param.setService("mobile.jalsalia.consumer.problemList");
        ParametersUtils parametersUtils = new ParametersUtils(param);
        this.jsonData = api.doGet(context, parametersUtils.getReqURL(true));
        if (validateMessage(jsonData))
            result = JsonUtils.parseJson2Obj(jsonData, ACSResult.class);
        return result;
    }

    /**
     * 获取问题二级列表
     *
     * @param service
     * @return
     * @throws Exception
     */
    public ACSResult getQuestion(String service) throws Exception {
        ACSResult result = null;

        BaseParam param = new BaseParam();
        param.setService("jalsalia.csc.question.get");
        ParametersUtils parametersUtils = new ParametersUtils(param);
        // The caller's value, despite its parameter name, is sent as qs_pid. The service name
        // stays fixed above.
        parametersUtils.addStringParam("qs_pid", service);

        this.jsonData = api.doGet(context, parametersUtils.getReqURL(true));
        if (validateMessage(jsonData))
            result = JsonUtils.parseJson2Obj(jsonData, ACSResult.class);
        return result;
    }

    /**
     * 获取问题详细列表
     *
     * @param ques_id
     * @return
     * @throws Exception
     */
    public ProblemDetailResult getProblemDetail(String ques_id) throws Exception {
        ProblemDetailResult result = null;
        BaseParam param = new BaseParam();
        param.setService("mobile.jalsalia.consumer.problemDetail");
        ParametersUtils parametersUtils = new ParametersUtils(param);
        // Unlike getQuestion, the id goes out as qs_id and the body is mapped onto
        // ProblemDetailResult instead of ACSResult.
        parametersUtils.addStringParam("qs_id", ques_id);
        this.jsonData = api.doGet(context, parametersUtils.getReqURL(true));
        if (validateMessage(jsonData))
            result = JsonUtils.parseJson2Obj(jsonData, ProblemDetailResult.class);
        return result;
    }
}
