/*
 * Exposes the inherited doGet for a URL the caller builds, adding no parameters of its own.
 */
package com.jalsalia.sdk.middleware.api;

import android.content.Context;

public class MyFavorAPI extends BaseAPI {

    public MyFavorAPI(Context context) {
        super(context);
    }

    public String doAPIGet(String url) throws Exception {
        return doGet(this.context, url);
    }
}
