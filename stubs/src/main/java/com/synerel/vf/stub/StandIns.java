/*
 * Starts every stand-in server on its default port on 127.0.0.1, the addresses the shipped settings
 * name: finance backend 8700, middleware API router 8090, viplog collector 8091, push registrar 8702
 * (MQTT broker expected at 127.0.0.1:1883), device-data collector 8610.
 */
package com.synerel.vf.stub;

import cn.lorreren.stub.CollectorServer;
import com.jalsalia.sdk.stub.ApiRouterServer;
import com.jalsalia.sdk.stub.LogCollectorServer;

import java.io.IOException;

public class StandIns {

    public static void main(String[] args) throws IOException {
        String[] none = new String[0];
        FinanceServer.main(none);
        ApiRouterServer.main(none);
        LogCollectorServer.main(none);
        PushRegistrarServer.main(none);
        CollectorServer.main(none);
    }
}
