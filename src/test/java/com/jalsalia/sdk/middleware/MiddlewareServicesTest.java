package com.jalsalia.sdk.middleware;

import static com.jalsalia.sdk.middleware.SdkHarness.offMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.jalsalia.sdk.event.SdkEvent;
import com.jalsalia.sdk.exception.ErrorPasswordException;
import com.jalsalia.sdk.exception.NotConnectionException;
import com.jalsalia.sdk.exception.ServerErrorlException;
import com.jalsalia.sdk.exception.UserTokenErrorException;
import com.jalsalia.sdk.middleware.model.AddressRegisterResult;
import com.jalsalia.sdk.middleware.model.AddressResult;
import com.jalsalia.sdk.middleware.model.CustomPhoneResult;
import com.jalsalia.sdk.middleware.model.OrderResult;
import com.jalsalia.sdk.middleware.model.OtherLoginResult;
import com.jalsalia.sdk.middleware.model.UserResult;
import com.jalsalia.sdk.middleware.param.AddMessageParam;
import com.jalsalia.sdk.middleware.service.*;
import com.jalsalia.sdk.stub.ApiRouterServer;
import com.jalsalia.sdk.util.SdkConfig;
import com.synerel.vf.android.AppTestRunner;

import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

/** Each area of the middleware SDK through its Service calls against the API router stand-in. */
@RunWith(AppTestRunner.class)
@Config(application = android.app.Application.class)
public class MiddlewareServicesTest {

    private ApiRouterServer router;
    private Context ctx;
    private String token;
    private String userId;

    @Before
    public void setUp() throws Exception {
        router = SdkHarness.startRouter();
        ctx = RuntimeEnvironment.getApplication();
        OtherLoginResult reg = offMain(() -> new UserService(ctx).wapRegist("ann@x", "email", "Ann", "secret1", 1, "1990-01-01", null, null));
        token = reg.getUser_token();
        userId = offMain(() -> new UserService(ctx).getUserBaseInfo(token)).user_id;
    }

    @After
    public void tearDown() {
        router.stop();
    }

    @Test
    public void users() throws Exception {
        SdkConfig.self().setEnableHttps(true); // log-in goes as a form POST
        OtherLoginResult login = offMain(() -> (OtherLoginResult) new UserService(ctx).wapLogin("ann@x", "secret1"));
        SdkConfig.self().setEnableHttps(false);
        UserResult info = offMain(() -> new UserService(ctx).getUserBaseInfo(login.getUser_token()));
        assertEquals("Ann", info.getUser_name());
        assertNotNull(offMain(() -> new UserService(ctx).getTempToken()).getUser_token());
        OtherLoginResult other = offMain(() -> new UserService(ctx).loginOther(2, "weibo-key"));
        assertEquals(1, other.getCode());
        assertEquals(1, (int) offMain(() -> new UserService(ctx).bindBlog(3, "qq-key", token)));
    }

    @Test
    public void passwordsGoInFormBodies() throws Exception {
        SdkConfig.self().setDebug(true); // the SDK logs each request's address
        try {
            String bob = offMain(() -> new UserService(ctx).wapRegist("bob@x", "email", "Bob", "secret1", 1, null, null, null)).getUser_token();
            offMain(() -> new FreeRegisterService(ctx).resetPasswork("bob@x", "secret2", "secret1", bob));
            assertNotNull(offMain(() -> new UserService(ctx).wapLogin("bob@x", "secret2")));
            assertEquals(1, offMain(() -> new WalletService(ctx).bindWalletMobile(null, "13900000001", "123456", bob)).code);
            assertEquals(1, offMain(() -> new WalletService(ctx).walletResetPassword("13900000001", "654321", bob)).code);
        } finally {
            SdkConfig.self().setDebug(false);
        }
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) assertFalse(item.msg, item.msg.contains("password="));
    }

    @Test
    public void addresses() throws Exception {
        AddressService s = new AddressService(ctx);
        String id = offMain(() -> s.addAddress(token, "Ann", "104104101103", "1 Park Rd", "510630", "13800000000", 1));
        assertEquals("Tianhe", offMain(() -> s.getAddress(token)).get(0).area_name);
        AddressResult up = offMain(() -> s.upAddress(token, id, "Ann Lee", "101101101", "2 Main St", "100000", "13800000000", 2));
        assertEquals("Ann Lee", up.consignee);
        assertEquals("Guangzhou", offMain(() -> s.getAreaCopyList("104104", AddressService.CityType)).list.get(0).name);
        assertEquals("510630", offMain(() -> s.getZipcode("104104101103")).get(0).postcode);
        assertTrue(offMain(() -> new AreadeliveryService(ctx).checkAreadelivery("104104101103")));
        assertFalse(offMain(() -> new AreadeliveryService(ctx).checkAreadelivery("109109")));
        assertEquals("VIP_BJ", offMain(() -> s.getWarehouse("101101101")));
        offMain(() -> { s.deleteAddress(token, id); return null; });
        assertNull(offMain(() -> s.getAddress(token)));
        String guest = offMain(() -> new UserService(ctx).getTempToken()).getUser_token();
        AddressRegisterResult reg = offMain(() -> s.addAddressWithRegister("Guest", "104104101103", "3 Side St", "510630", "138", null, "1", guest));
        new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(reg); // e.g. as an intent's extra
    }

    @Test
    public void brandsAndProducts() throws Exception {
        List<String> names = new ArrayList<>();
        offMain(() -> new BrandService(ctx).getNewJalsaliaSelling("1", "2", userId, 0, null, "0")).getData().forEach(b -> names.add(b.getBrand_name()));
        assertEquals("[Beta Beauty, Alpha Shoes]", names.toString()); // by sell_mark
        assertEquals(1, offMain(() -> new BrandService(ctx).getJalsaliaDateBrand_mobile("1", "2", userId)).data.size());
        assertEquals(2, offMain(() -> new VipProductService(ctx).getNewProducts(101, 1, 20, null, 0, 0, null, "10001", userId, "127.0.0.1", "1")).getProducts().size());
        assertEquals("shoes", offMain(() -> new VipProductService(ctx).getJalsaliaBrandCat(101)).cats.get(0).cat_name);
        assertEquals("Runner", offMain(() -> new ProductService(ctx).getProductNew(1001)).getProduct_name());
        assertEquals(5, offMain(() -> new ProductSkuService(ctx).getSkuStock(1001)).get(0).getLeavings());
        CustomPhoneResult phone = offMain(() -> new CustomPhoneService(ctx).getCustomPhone("101", null));
        assertEquals("400-800-0101", phone.getData().getVendor_phone());
        new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(phone);
        assertEquals(10, offMain(() -> new FreightService(ctx).getFreight()).carriage);
    }

    @Test
    public void cart() throws Exception {
        BagService bag = new BagService(ctx);
        assertEquals(2, offMain(() -> bag.newAddCart(null, token, 1, 2, 101, 1001, userId, false)).cart_num);
        offMain(() -> bag.newAddCart(null, token, 4, 1, 102, 2001, userId, false));
        assertEquals(3, BagService.getCartCount(offMain(() -> bag.getVipCart(token, 104104))));
        assertEquals(2, offMain(() -> bag.getNewCart(token, null, null, null, userId)).getOrders_num());
        String guest = offMain(() -> new UserService(ctx).getTempToken()).getUser_token();
        offMain(() -> bag.newAddCart(null, guest, 5, 1, 103, 3001, null, true));
        assertEquals(1, offMain(() -> bag.mergeCart(token, guest)).code);
        assertEquals(4, BagService.getCartCount(offMain(() -> bag.getVipCart(token, 104104))));
        assertTrue(offMain(() -> bag.clearCart(token, "VIP_NH")));
        assertNull(offMain(() -> bag.getVipCart(token, 104104)));
        String page = bag.getCartUrlFlex(offMain(() -> new UserService(ctx).getUserBaseInfo(token)), token, "cart", null);
        assertTrue(page, page.contains("&token=" + token) && page.contains("&from=Ann"));
    }

    @Test
    public void settlementAndSubmit() throws Exception {
        String address = offMain(() -> new AddressService(ctx).addAddress(token, "Ann", "104104101103", "1 Park Rd", "510630", "138", 1));
        offMain(() -> new BagService(ctx).newAddCart(null, token, 1, 1, 101, 1001, userId, false));
        assertEquals(209f, offMain(() -> new ActivepaymentsService(ctx).getSettlement(token, userId, "104104101103", null, null, null, null)).orders_total, 0.01);
        assertEquals(3, offMain(() -> new PayTypeService(ctx).getPayTyles(token, address, "104104101103")).size());
        assertEquals(2, offMain(() -> new PayListTipsService(ctx).getPayListTipsList(209, "101", token, address, "104104101103", true)).payments.size());
        assertEquals("credit card", offMain(() -> new PayChannelService(ctx).getPayChannel()).getCredit().get(0).channel_name);
        String sn = offMain(() -> new OrderService(ctx).submitNewOrders(false, "ann@x", token, null, address, "0", "1", "2", null, null, "101", 0, null, 0, null, userId, null)).order_sn;
        assertEquals(4, offMain(() -> new ProductSkuService(ctx).getSku(1001)).get(0).getLeavings());
        String payUrl = new PayOrderService(ctx).getPayOrderUrl(sn, "pay", "2", "b1");
        assertTrue(payUrl, payUrl.startsWith(router.url() + "?") && payUrl.contains("orders=" + sn) && payUrl.contains("api_key="));
    }

    @Test
    public void orders() throws Exception {
        OrderService os = new OrderService(ctx);
        String address = offMain(() -> new AddressService(ctx).addAddress(token, "Ann", "104104101103", "1 Park Rd", "510630", "138", 1));
        offMain(() -> new BagService(ctx).newAddCart(null, token, 1, 1, 101, 1001, userId, false));
        offMain(() -> new BagService(ctx).newAddCart(null, token, 4, 2, 102, 2001, userId, false));
        String[] sns = offMain(() -> os.submitOrders(token, null, address, "0", "1", "2")).order_sn.split(",");
        assertEquals(2, offMain(() -> os.getOrdersByStatus(token, 1, 10, 0, 0)).size());
        assertEquals(2, (int) offMain(() -> os.getOrderCountForMenu(token, 1, 0, 0)));
        assertEquals(1, offMain(() -> os.getMerge(token, sns[0], null)).size());
        assertEquals(1, offMain(() -> os.mergeOrders(token, sns[0], sns[1], 0)).code);
        OrderResult merged = offMain(() -> os.getOrder(token, sns[0]));
        assertEquals(2, merged.goods.size());
        assertEquals(1, offMain(() -> os.editPayOrderBySec(token, sns[0], 1, 0, null)).code);
        assertEquals(1, offMain(() -> os.editOrder(token, address, sns[0])).code);
        assertTrue(offMain(() -> os.repayOrder(token, sns[0])).pay_url.contains(sns[0]));
        router.deliver(sns[0]);
        assertEquals("Returns desk", offMain(() -> os.getReturnAddress(token, sns[0])).getResult().getAddress().getConsignee());
        assertEquals(2, offMain(() -> new ReturnService(ctx).returnGoods(token, sns[0])).goods.size());
        assertEquals(1, offMain(() -> new ReturnService(ctx).returnOrder(token, 1, sns[0], "Ann", "6222", "br", "bank", "1001", "1", "2")).code);
        offMain(() -> new BagService(ctx).newAddCart(null, token, 5, 1, 103, 3001, userId, false));
        String other = offMain(() -> os.submitOrders(token, null, address, "0", "1", "2")).order_sn;
        assertEquals(1, offMain(() -> os.cancelOrder(token, other)).code);
        assertEquals(97, offMain(() -> os.getOrder(token, other)).order_status);
    }

    @Test
    public void couponsCodesAndFavourites() throws Exception {
        String coupon = router.issueCode("coupon", 20);
        assertEquals(1, offMain(() -> new CouponService(ctx).activeCoupon("ann@x", token, coupon)).code);
        assertEquals(1, offMain(() -> new CouponService(ctx).getCoupons(token, 0, 10, null)).total);
        assertEquals(1, offMain(() -> new FavourablesService(ctx).addFavourablesResult("ann@x", token, router.issueCode("favourable", 30))).ok);
        assertEquals("30.0", offMain(() -> new FavourablesService(ctx).getFavourablesResult("ann@x", token)).get(0).money);
        offMain(() -> new GiftsService(ctx).addGiftsResult(token, router.issueCode("giftcard", 100)));
        assertEquals("100.0", offMain(() -> new GiftsService(ctx).getGiftsResult(token)).money);
        MyFavorService fav = new MyFavorService(ctx);
        offMain(() -> fav.addFavorBrand(userId, token, 0, 0, "101", "10001"));
        assertEquals("1", offMain(() -> fav.isBrandFavor(userId, "10001")).data);
        assertEquals(1, ((com.jalsalia.sdk.middleware.model.FavorsResult) offMain(() -> fav.getFavorBrands(userId, 1, 10))).getData().get(0).getBrands().size());
        offMain(() -> fav.deleteFavorBrand(userId, "10001"));
        assertEquals("0", offMain(() -> fav.isBrandFavor(userId, "10001")).data);
        offMain(() -> fav.addFavorProduct(userId, token, "2", "1001", "101", "0"));
        assertEquals("1", offMain(() -> fav.isProductFavorMarked(userId, "2")).data);
        offMain(() -> fav.removeFavorProduct(userId, "2"));
        assertEquals("0", offMain(() -> fav.isProductFavorMarked(userId, "2")).data);
    }

    @Test
    public void walletMessagesAndStartup() throws Exception {
        WalletService w = new WalletService(ctx);
        assertEquals("0", offMain(() -> w.isBindPhone(token)).is_bind);
        offMain(() -> w.WalletGetVerifyCode("13900000000", "bind"));
        assertEquals(1, offMain(() -> w.WalletCheckVerifyCode("13900000000", "bind", router.smsCode("13900000000"))).code);
        assertEquals(1, offMain(() -> w.bindWalletMobile(null, "13900000000", "123456", token)).code);
        assertEquals("13900000000", offMain(() -> w.isBindPhone(token)).mobile);
        assertEquals(1, offMain(() -> w.walletResetPassword("13900000000", "654321", token)).code);
        router.credit(userId, 25.5, "refund");
        assertEquals(1, offMain(() -> w.walletGet(token, 1, 10, 0)).size());
        assertEquals(25.5, offMain(() -> w.walletSummary(token)).getTotal_money(), 0.001);
        assertNotNull(offMain(() -> w.getPublicKey(userId)).public_key);
        AddMessageParam m = new AddMessageParam();
        m.setTitle("late parcel");
        m.setContent("where is it?");
        String mid = offMain(() -> new MessageService(ctx).addMessage(token, m)).message_id;
        assertEquals("late parcel", offMain(() -> new MessageService(ctx).getMessages(1, token, 1, 10)).get(0).title);
        assertEquals("where is it?", offMain(() -> new MessageService(ctx).getMessageDetail(token, Integer.parseInt(mid), 1, 10)).content);
        assertEquals("Orders", offMain(() -> new ACSService(ctx).getOrderTree()).getResult().get(0).getQs_content());
        assertTrue(offMain(() -> new ACSService(ctx).getProblemDetail("2")).getResult().getQs_answer().startsWith("Cancel"));
        assertTrue(Long.parseLong(offMain(() -> new TimeService(ctx).getSerTime())) > 0);
        assertEquals(2, offMain(() -> new TimeService(ctx).getNewAppStartInfo(userId, null)).menus.size());
        assertEquals(2, offMain(() -> new SwitchService(ctx).getSwitches(null)).data.size());
        assertTrue(offMain(() -> new HostRouterService(ctx).getHostRouterList(1)).getData().get(0).getServices().contains("jalsalia.user.orders.get"));
        assertEquals("Sale on {brand}", offMain(() -> new ShareService(ctx).getTemplet()).data.android_brand_share_text);
        assertEquals(1, offMain(() -> new VersionService(ctx).getVersion("1.0.0", "wifi")).getUpdate_type());
    }

    @Test
    public void idCardsAndBankChecks() throws Exception {
        IDCardService ids = new IDCardService(ctx);
        assertEquals("0", offMain(() -> ids.getIDCard(userId, "Ann")).status);
        assertEquals(0, offMain(() -> ids.verifyIDCard(userId, "Ann", "110105199001011233")).code); // wrong check digit
        assertEquals("0", offMain(() -> ids.getIDCard(userId, "Ann")).status);
        assertEquals(1, offMain(() -> ids.verifyIDCard(userId, "Ann", "110105199001011232")).code);
        assertEquals("1", offMain(() -> ids.getIDCard(userId, "Ann")).status);
        new IVRService(ctx);
        assertEquals(1, offMain(() -> IVRService.ivr("4111111111111111", 209, "Ann", "bank", "110105199001011232", "SN1", null)).code);
        assertEquals(0, offMain(() -> IVRService.ivr("4111111111111112", 209, "Ann", "bank", "110105199001011232", "SN1", null)).code);
        assertEquals(0, offMain(() -> IVRService.ivr("4111111111111111", 0, "Ann", "bank", "110105199001011232", "SN1", null)).code);
    }

    @Test(expected = ErrorPasswordException.class)
    public void wrongPassword() throws Exception {
        offMain(() -> new UserService(ctx).wapLogin("ann@x", "wrong"));
    }

    @Test
    public void tokenExpiry() throws Exception {
        router.setTokenTtlMillis(0);
        String expired = ((OtherLoginResult) offMain(() -> new UserService(ctx).wapLogin("ann@x", "secret1"))).getUser_token();
        TokenEvents subscriber = new TokenEvents();
        EventBus.getDefault().register(subscriber);
        try {
            offMain(() -> new UserService(ctx).getUserBaseInfo(expired));
            fail();
        } catch (UserTokenErrorException expected) {
            assertEquals(1, subscriber.events.size());
        } finally {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    /** A caller's subscriber to the SDK's token event (EventBus needs a public class). */
    public static class TokenEvents {
        final List<Object> events = new ArrayList<>();

        public void onEvent(SdkEvent.UserTokenInvalidEvent e) {
            events.add(e);
        }
    }

    @Test(expected = NotConnectionException.class)
    public void noNetwork() throws Exception {
        shadowOf((ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        offMain(() -> new UserService(ctx).getUserBaseInfo(token));
    }

    @Test(expected = ServerErrorlException.class)
    public void serverErrorCode() throws Exception {
        offMain(() -> new CustomPhoneService(ctx).getCustomPhone("not-a-brand-id", null)); // the router fails: SERVER_ERROR
    }
}
