/*
 * Sends a caller-built URL unchanged as a GET, with the default timeout and one try.
 */
package com.jalsalia.sdk.middleware.api;

import android.content.Context;

public class IDCardAPI extends BaseAPI {

	public IDCardAPI(Context context) {
		super(context);
	}

	public String doGet(String url) throws Exception {
		return doGet(context, url);
	}
	
}
