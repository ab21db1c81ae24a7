package com.raltenia.xhlpw.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.raltenia.xhlpw.UserConfig;
import com.raltenia.xhlpw.activity.OrderListActivity;
import com.raltenia.xhlpw.activity.ChangeOrderActivity;
import com.raltenia.xhlpw.activity.OrderDetailActivity;
import com.raltenia.xhlpw.activity.WuLiuActivity;
import com.raltenia.xhlpw.host.AppHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
    private String sid = "";

    @Before
    public void setUp() {
        AppHost.pointAppAtServer();
    }

    /** Posts to the shop server in this test's session; answers the reply's Datas. */
    private JSONObject post(String path, String... kv) throws Exception {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2)
            b.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        HttpURLConnection c = (HttpURLConnection) new URL(AppHost.serverUrl() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Cookie", "ASP.NET_SessionId=" + sid);
        try (OutputStream o = c.getOutputStream()) {
            o.write(b.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            JSONObject r = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            sid = r.getString("HuaSessionId");
            assertEquals(r.toString(), 0, r.getIntValue("DataStatus"));
            return r.getJSONObject("Datas");
        }
    }

    private static String sign(String text) throws Exception {
        return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))));
    }

    /** The seed user logs in (the app shares the session), adds an address and buys one item now: the order id. */
    private String order(String item, boolean pay) throws Exception {
        if (sid.isEmpty()) {
            String m = "13800138000";
            post("/AppYanXuan/loginYX/", "act", "login_pwd", "login_name", m, "pass", "Test1234", "guid", "g",
                    "sign", sign("login_pwd" + m + "Test1234gYOUR_SIGN_KEY"));
            post("/AppYanXuan/myinfoYX/AddOrUpdateAddressInfoV1", "toName", "王小花", "toMobile", "13900001111",
                    "toAreaCode", "110105", "toAddress", "建国路1号", "addCode", "1");
            UserConfig.getInstantce().setHuaSessionId(sid);
            UserConfig.getInstantce().setIsLogin(true);
            UserConfig.getInstantce().setUsername(m);
        }
        post("/AppYanXuan/TradedYX/AddCart", "itemCode", item, "num", "1", "actionType", "soonBuy");
        String id = post("/AppYanXuan/TradedYX/SubmitOrderV2").getString("OrderId");
        if (pay) {
            post("/AppYanXuan/OrderInfoYX/ValidateLiPinKa", "orderId", id, "code", "8800002026", "password", "202611");
            post("/AppYanXuan/OrderInfoYX/PayWithOnlyGiftCard", "orderId", id);
        }
        return id;
    }

    private static Activity start(AppHost h, Class<? extends Activity> cls, String... extras) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), cls);
        for (int k = 0; k < extras.length; k += 2)
            i.putExtra(extras[k], extras[k + 1]);
        return h.launch(i);
    }

    private static String text(AppHost h, String id) {
        return ((TextView) h.view(id)).getText().toString();
    }

    @Test
    public void orderListShowsOrdersAndOpensDetail() throws Exception {
        String id = order("9030021", false);
        AppHost h = new AppHost();
        start(h, OrderListActivity.class, "index", "1");
        assertTrue(h.screen(), h.screen().contains("香薰蜡烛礼盒") && h.screen().contains("去支付"));
        h.click("香薰蜡烛礼盒");
        assertTrue(h.top() instanceof OrderDetailActivity);
        assertEquals(id, text(h, "tv_order_id"));
    }

    @Test
    public void cancelThenRestoreOrder() throws Exception {
        String id = order("9030011", false);
        AppHost h = new AppHost();
        start(h, OrderDetailActivity.class, "orderId", id);
        assertEquals(id, text(h, "tv_order_id"));
        h.click("tv_cancle");
        h.click("sure");
        assertEquals("已取消", text(h, "tv_status"));
        h.click("恢复订单");
        assertEquals("待付款", text(h, "tv_status"));
    }

    @Test
    public void changeOrderSavesCardMessageAndRemarks() throws Exception {
        String id = order("9010021", false);
        AppHost h = new AppHost();
        start(h, ChangeOrderActivity.class, "orderId", id);
        h.type("et_heka", "生日快乐");
        h.type("et_bz", "请上午送达");
        assertEquals("4/200", text(h, "tv_number"));
        h.click("tv_submit");
        JSONObject d = post("/AppYanXuan/OrderInfoYX/OrderDetailV2", "orderId", id);
        assertTrue(d.toString(), d.toString().contains("请上午送达") && d.toString().contains("生日快乐"));
    }

    @Test
    public void logisticsShowsParcelAndTraces() throws Exception {
        String id = order("9010011", true);
        AppHost.server().deliver(id);
        AppHost h = new AppHost();
        start(h, WuLiuActivity.class, "orderId", id);
        assertEquals("SD" + id, text(h, "wuliu_id"));
        assertTrue(h.screen().contains("已签收"));
    }
}
