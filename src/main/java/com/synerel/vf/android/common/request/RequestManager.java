package com.synerel.vf.android.common.request;

import java.util.ArrayList;
import java.util.List;

import retrofit.Call;

/**
 * Keeps the calls a presenter has started so that they can be cancelled together.
 */
public class RequestManager {

    private final List<Call> requests = new ArrayList<Call>();

    public void addRequest(Call call) {
        requests.add(call);
    }

    public void cancelAll() {
        for (Call call : requests) {
            call.cancel();
        }
        requests.clear();
    }
}
