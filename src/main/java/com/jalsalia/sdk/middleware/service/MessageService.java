/*
 * Adds user messages, lists them and reads one message's detail through MessageAPI, all keyed by a
 * user token. Each method creates its own MessageAPI and stores the reply in the inherited
 * jsonData field. It parses the reply with JsonUtils only when validateMessage accepts it and
 * returns null otherwise. Request and parse errors propagate.
 */
package com.jalsalia.sdk.middleware.service;

import android.content.Context;

import com.jalsalia.sdk.middleware.api.MessageAPI;
import com.jalsalia.sdk.middleware.model.MessageDetailResult;
import com.jalsalia.sdk.middleware.model.MessageListResult;
import com.jalsalia.sdk.middleware.model.MessageResult;
import com.jalsalia.sdk.middleware.param.AddMessageParam;
import com.jalsalia.sdk.middleware.param.MessageDetailParam;
import com.jalsalia.sdk.middleware.param.MessagesParam;
import com.jalsalia.sdk.util.JsonUtils;

import java.util.List;

public class MessageService extends BaseService {

	private Context context;

	public MessageService(Context context) {
		this.context = context;
	}

	public MessageResult addMessage(String token, AddMessageParam param)
			throws Exception {
		MessageAPI messageAPI = new MessageAPI(context);
		MessageResult messageResult = null;
		// The caller's param is changed in place: its service, token and fields are overwritten
		// before sending.
		param.setService("jalsalia.user.message.add");
		param.setUser_token(token);
		param.setFields(MessageResult.class);
		jsonData = messageAPI.addMessage(param);
		if (this.validateMessage(jsonData)) {
			messageResult = JsonUtils.parseJson2Obj(jsonData, MessageResult.class);
		}
		return messageResult;
	}

	/**
	 * self, page and page_size are passed through unchanged, and the reply is parsed as a list of
	 * MessageListResult.
	 */
	public List<MessageListResult> getMessages(int self, String token,
			int page, int page_size) throws Exception {
		MessageAPI messageAPI = new MessageAPI(context);
		MessagesParam messagesParams = new MessagesParam();
		messagesParams.setService("jalsalia.user.message.get");
		messagesParams.setUser_token(token);
		messagesParams.setSelf(self);
		messagesParams.setPage(page);
		messagesParams.setPage_size(page_size);
		messagesParams.setFields(MessageListResult.class);
		
		jsonData = messageAPI.getMessages(messagesParams);
		if (this.validateMessage(jsonData)) {
			return JsonUtils.parseJson2List(jsonData, MessageListResult.class);
		}
		return null;
	}

	/**
	 * message_id selects the message, and page and page_size are passed on with the detail
	 * request.
	 */
	public MessageDetailResult getMessageDetail(String token, int message_id,
			int page, int page_size) throws Exception {
		MessageAPI messageAPI = new MessageAPI(context);
		MessageDetailParam messageDetailParam = new MessageDetailParam();
		messageDetailParam.setService("jalsalia.user.message.detail");
		messageDetailParam.setUser_token(token);
		messageDetailParam.setMessage_id(message_id);
		messageDetailParam.setPage(page);
		messageDetailParam.setPage_size(page_size);
		messageDetailParam.setFields(MessageDetailResult.class);

		jsonData = messageAPI.getMessageDetail(messageDetailParam);
		if (this.validateMessage(jsonData)) {
			return JsonUtils.parseJson2Obj(jsonData, MessageDetailResult.class);
		} else {
			return null;
		}
	}
}
