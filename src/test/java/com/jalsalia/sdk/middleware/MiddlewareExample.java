package com.jalsalia.sdk.middleware;

import static com.jalsalia.sdk.middleware.SdkHarness.offMain;

import android.content.Context;

import com.jalsalia.sdk.middleware.model.OtherLoginResult;
import com.jalsalia.sdk.middleware.model.cart.MultiSupplierCart;
import com.jalsalia.sdk.middleware.service.AddressService;
import com.jalsalia.sdk.middleware.service.BagService;
import com.jalsalia.sdk.middleware.service.OrderService;
import com.jalsalia.sdk.middleware.service.ProductService;
import com.jalsalia.sdk.middleware.service.UserService;
import com.jalsalia.sdk.stub.ApiRouterServer;
import com.synerel.vf.android.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The README's example of a caller of the middleware SDK: starts the API router stand-in, points
 * SdkConfig at it (SdkHarness) and shops once, printing what each service returns. Run with
 * mvn -q test-compile exec:java -Dstart.class=com.jalsalia.sdk.middleware.MiddlewareExample
 */
@RunWith(AppTestRunner.class)
@Config(application = android.app.Application.class)
public class MiddlewareExample {

    @Test
    public void shop() throws Exception {
        ApiRouterServer router = SdkHarness.startRouter();
        Context ctx = RuntimeEnvironment.getApplication();
        try {
            OtherLoginResult user = offMain(() -> new UserService(ctx).wapRegist("demo@example", "email", "Demo", "pass123", 1, null, null, null));
            String token = user.getUser_token();
            System.out.println("registered, user_token=" + token);
            System.out.println("product 1001: " + offMain(() -> new ProductService(ctx).getProductNew(1001)).getProduct_name());
            String address = offMain(() -> new AddressService(ctx).addAddress(token, "Demo", "104104101103", "1 Park Rd", "510630", "13800000000", 1));
            System.out.println("address_id=" + address);
            offMain(() -> new BagService(ctx).newAddCart(null, token, 1, 2, 101, 1001, null, false));
            MultiSupplierCart cart = offMain(() -> new BagService(ctx).getNewCart(token, null, null, null, null));
            System.out.println("cart: " + cart.getGoods_count() + " goods, total " + cart.getOrders_total());
            System.out.println("order: " + offMain(() -> new OrderService(ctx).submitOrders(token, null, address, "0", "1", "2")).order_sn);
            System.out.println("unpaid orders: " + offMain(() -> new OrderService(ctx).getOrderCountForMenu(token, 1, 0, 0)));
            try {
                offMain(() -> new UserService(ctx).wapLogin("demo@example", "wrong"));
            } catch (Exception e) {
                System.out.println("log-in with a wrong password: " + e.getClass().getSimpleName());
            }
        } finally {
            router.stop();
        }
    }
}
