/*
 * Wraps three message requests on BaseAPI. Each method builds a fresh ParametersUtils from its
 * parameter object, adds its named string fields, turns them into a request URL and returns the
 * string the inherited doGet gives back for it. Adding a message uses getEncodeReqURL, while both
 * read requests use getReqURL.
 */
package com.jalsalia.sdk.middleware.api;

import android.content.Context;

import com.jalsalia.sdk.middleware.param.AddMessageParam;
import com.jalsalia.sdk.middleware.param.MessageDetailParam;
import com.jalsalia.sdk.middleware.param.MessagesParam;
import com.jalsalia.sdk.middleware.param.ParametersUtils;

public class MessageAPI extends BaseAPI {
    public MessageAPI(Context context) {
        super(context);
    }

    /**
     * Sends the user's content and title along with user, device, system, app, version and network
     * details; the getter getApp_name feeds the key appName.
     */
    public String addMessage(AddMessageParam param) throws Exception {
        ParametersUtils parameter = new ParametersUtils(param);
        parameter.addStringParam("user_token", param.getUser_token());
        parameter.addStringParam("content", param.getContent());
        parameter.addStringParam("title", param.getTitle());
        parameter.addStringParam("userName", param.getUserName());
        parameter.addStringParam("deviceName", param.getDeviceName());
        parameter.addStringParam("systemVersion", param.getSystemVersion());
        parameter.addStringParam("appName", param.getApp_name());
        parameter.addStringParam("softVersion", param.getSoftVersion());
        parameter.addStringParam("networkType", param.getNetworkType());
        // Unlike the two read methods, this one builds its URL through getEncodeReqURL.
        return doGet(context, parameter.getEncodeReqURL());
    }

    public String getMessages(MessagesParam param) throws Exception {
        ParametersUtils parameter = new ParametersUtils(param);
        parameter.addStringParam("user_token", param.getUser_token());
        parameter.addStringParam("self", param.getSelf());
        parameter.addStringParam("page", param.getPage());
        parameter.addStringParam("page_size", param.getPage_size());
        return doGet(context, parameter.getReqURL());
    }

    /**
     * Uses the same paging keys as getMessages, but is scoped by message_id instead of the self
     * field.
     */
    public String getMessageDetail(MessageDetailParam param) throws Exception {
        ParametersUtils parameter = new ParametersUtils(param);
        parameter.addStringParam("user_token", param.getUser_token());
        parameter.addStringParam("message_id", param.getMessage_id());
        parameter.addStringParam("page", param.getPage());
        parameter.addStringParam("page_size", param.getPage_size());
        return doGet(context, parameter.getReqURL());
    }
}
